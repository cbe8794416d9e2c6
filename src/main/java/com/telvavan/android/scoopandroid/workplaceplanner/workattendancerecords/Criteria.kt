package com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords

import com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.viewmodels.AttendanceRecordDetail

/**
 * One filter of the coworker attendance list. [filterType] is one of the FILTER_TYPE_* keys.
 */
abstract class Criteria(val filterType: String) {
    abstract fun meetsCriteria(employees: List<AttendanceRecordDetail>): List<AttendanceRecordDetail>

    /**
     * How many selected filter options this criteria adds to the total.
     */
    abstract fun criteriaCount(): Int
}
