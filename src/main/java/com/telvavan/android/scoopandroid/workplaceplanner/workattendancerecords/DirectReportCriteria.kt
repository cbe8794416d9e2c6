/*
 * Keeps only records whose isDirectReport flag is set, in their original order, and always counts
 * as one selected filter option.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords

import com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.viewmodels.AttendanceRecordDetail

class DirectReportCriteria : Criteria(FILTER_TYPE_DIRECT_REPORT) {
    override fun meetsCriteria(employees: List<AttendanceRecordDetail>): List<AttendanceRecordDetail> {
        return employees.filter { it.isDirectReport }
    }

    override fun criteriaCount(): Int {
        return 1
    }
}
