package com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.viewmodels

import com.telvavan.android.scooputils.dataclass.FormattableString

/**
 * To encapsulate whether a record should be displayed with a header,
 * or have a date header drawn above it.
 */
data class RecordOrStatusWithHeader(
    val recordDetail: AttendanceRecordDetail?,
    val sectionHeader: FormattableString?,
    val isDateHeader: Boolean
)
