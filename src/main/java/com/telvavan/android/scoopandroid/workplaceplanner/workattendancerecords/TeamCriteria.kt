/*
 * Keeps only records whose isTeammateOrDirectManager flag is set, in their original order, and
 * always counts as one selected filter option.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords

import com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.viewmodels.AttendanceRecordDetail

class TeamCriteria : Criteria(FILTER_TYPE_TEAM) {
    override fun meetsCriteria(employees: List<AttendanceRecordDetail>): List<AttendanceRecordDetail> {
        return employees.filter { it.isTeammateOrDirectManager }
    }

    override fun criteriaCount(): Int {
        return 1
    }
}
