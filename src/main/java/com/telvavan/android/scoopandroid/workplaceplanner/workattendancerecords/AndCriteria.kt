/*
 * Narrows records to those passing both criteria by running the second criterion on the first
 * one's output.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords

import com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.viewmodels.AttendanceRecordDetail

class AndCriteria(private val criteria: Criteria, private val otherCriteria: Criteria) :
    Criteria(FILTER_TYPE_AND) {
    override fun meetsCriteria(employees: List<AttendanceRecordDetail>): List<AttendanceRecordDetail> {
        return otherCriteria.meetsCriteria(criteria.meetsCriteria(employees))
    }

    /**
     * Returns 0, so this node adds nothing to the selected-options count.
     */
    override fun criteriaCount(): Int {
        return 0
    }
}
