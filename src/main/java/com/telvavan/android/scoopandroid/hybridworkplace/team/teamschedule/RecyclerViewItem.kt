/*
 * One schedule list entry; a null record marks a date header row.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.team.teamschedule

internal data class RecyclerViewItem(
    val attendanceRecordAndRelationship: TeamScheduleViewModel.WorkAttendanceRecordAndFavoriteStatus?,
    val date: String,
)
