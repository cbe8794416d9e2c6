/*
 * Unions the records passing either criterion, with each run on the same input. The first one's
 * matches come first, then any of the second's not already present.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords

import com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.viewmodels.AttendanceRecordDetail

class OrCriteria(private val criteria: Criteria, private val otherCriteria: Criteria) :
    Criteria(FILTER_TYPE_OR) {
    override fun meetsCriteria(employees: List<AttendanceRecordDetail>): List<AttendanceRecordDetail> {
        val combined =
            criteria.meetsCriteria(employees).toMutableList().also { combinedMutableList ->
                otherCriteria.meetsCriteria(
                    employees
                ).forEach {
                    // contains compares by equals, so a record that both criteria accept is added
                    // once. Duplicates already inside the first result are kept.
                    if (combinedMutableList.contains(it).not()) {
                        combinedMutableList.add(it)
                    }
                }
            }
        return combined
    }

    override fun criteriaCount(): Int {
        return 0
    }
}
