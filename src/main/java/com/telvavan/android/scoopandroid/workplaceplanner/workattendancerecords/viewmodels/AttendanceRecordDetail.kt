package com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.viewmodels

import com.telvavan.scoopapi.api.workplaceplanner.workattendance.WorkAttendanceRecord

/**
 * To carry around the attendance record, as well as information
 * about whether this coworker is a direct report for the user,
 * in the user's team, or their manager.
 */
data class AttendanceRecordDetail(
    val record: WorkAttendanceRecord,
    var isFavorite: Boolean,
    var isDirectReport: Boolean,
    var isTeammateOrDirectManager: Boolean
)
