/*
 * Tells ListAdapter how to compare upcoming-day rows, each a pair of card info and filter group.
 * An item is matched by equality of the whole pair; its contents count as unchanged when the tab,
 * date, indication, buildings, summary and guideline id agree.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home

import androidx.recyclerview.widget.DiffUtil

class UpcomingCalendarDaysAdapterDiffUtil :
    DiffUtil.ItemCallback<Pair<FilterGroupUtil.CardInfo, FilterGroupUtil.CoworkerStatusesFilterGroup>>() {
    /**
     * Pair equality compares both components with equals, so the row's identity depends on how
     * CardInfo and the filter group define equality.
     */
    override fun areItemsTheSame(
        oldItem: Pair<FilterGroupUtil.CardInfo, FilterGroupUtil.CoworkerStatusesFilterGroup>,
        newItem: Pair<FilterGroupUtil.CardInfo, FilterGroupUtil.CoworkerStatusesFilterGroup>,
    ): Boolean {
        return oldItem == newItem
    }

    /**
     * DiffUtil calls this only for pairs that areItemsTheSame has matched. Only the fields listed
     * below count, so a change elsewhere in the pair, such as to calendar events, is not reported
     * as a content change.
     */
    override fun areContentsTheSame(
        oldItem: Pair<FilterGroupUtil.CardInfo, FilterGroupUtil.CoworkerStatusesFilterGroup>,
        newItem: Pair<FilterGroupUtil.CardInfo, FilterGroupUtil.CoworkerStatusesFilterGroup>,
    ): Boolean {
        val oldCardInfo = oldItem.first
        val oldCoworkerStatusesFilterGroup = oldItem.second
        val newCardInfo = newItem.first
        val newCoworkerStatusesFilterGroup = newItem.second

        // Safe calls make two missing summaries compare equal on date and statuses, and guidelines
        // are compared by id alone.
        return oldCoworkerStatusesFilterGroup.tabIndex == newCoworkerStatusesFilterGroup.tabIndex &&
            oldCardInfo.workCalendarDayAndSummaryAndCalendar.workCalendarDay.localCalendarDate ==
            newCardInfo.workCalendarDayAndSummaryAndCalendar.workCalendarDay.localCalendarDate &&
            oldCardInfo.workCalendarDayAndSummaryAndCalendar.workCalendarDay.workAttendanceIndication ==
            newCardInfo.workCalendarDayAndSummaryAndCalendar.workCalendarDay.workAttendanceIndication &&
            oldCardInfo.workCalendarDayAndSummaryAndCalendar.workCalendarDay.eligibleCheckInBuildings ==
            newCardInfo.workCalendarDayAndSummaryAndCalendar.workCalendarDay.eligibleCheckInBuildings &&
            oldCardInfo.workCalendarDayAndSummaryAndCalendar.workAttendanceStatusSummaries?.localCalendarDate ==
            newCardInfo.workCalendarDayAndSummaryAndCalendar.workAttendanceStatusSummaries?.localCalendarDate &&
            oldCardInfo.workCalendarDayAndSummaryAndCalendar.workAttendanceStatusSummaries?.statuses ==
            newCardInfo.workCalendarDayAndSummaryAndCalendar.workAttendanceStatusSummaries?.statuses &&
            oldCardInfo.attendanceGuidelines?.id ==
            newCardInfo.attendanceGuidelines?.id
    }
}
