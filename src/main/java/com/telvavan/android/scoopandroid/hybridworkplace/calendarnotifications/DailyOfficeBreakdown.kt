/*
 * Holds the data for one office day: work calendar days, the account, attendance status summaries
 * and today's calendar events. The events list is nullable, so callers must handle a missing list.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.calendarnotifications

import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.CalendarEventDomainModel
import com.telvavan.scoopapi.api.Account
import com.telvavan.scoopapi.api.workplaceplanner.calendar.WorkCalendarDay
import com.telvavan.scoopapi.api.workplaceplanner.workattendance.WorkAttendanceRecordStatusSummaries
import java.util.ArrayList

data class DailyOfficeBreakdown(
    val workCalendarDays: List<WorkCalendarDay>,
    val calendarEvents: ArrayList<CalendarEventDomainModel>?,
    val account: Account,
    val statusSummaries: List<WorkAttendanceRecordStatusSummaries>
)
