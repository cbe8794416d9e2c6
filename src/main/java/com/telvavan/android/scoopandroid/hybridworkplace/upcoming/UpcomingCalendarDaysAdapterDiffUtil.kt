/*
 * Tells ListAdapter how to compare old and new upcoming-day items when a list is submitted.
 * areItemsTheSame compares the whole Pair with ==. areContentsTheSame compares a fixed set of
 * fields: tab index, calendar date, attendance indication, eligible check-in buildings, summary
 * date and statuses, and guideline id. A change in any field outside that set does not count as a
 * content change.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.upcoming

import androidx.recyclerview.widget.DiffUtil
import com.telvavan.android.scoopandroid.hybridworkplace.common.FilterGroupUtil
import kotlin.Pair

class UpcomingCalendarDaysAdapterDiffUtil : DiffUtil.ItemCallback
<Pair<FilterGroupUtil.CardInfo, FilterGroupUtil.CoworkerStatusesFilterGroup>>() {
    override fun areItemsTheSame(
        oldItem: Pair<FilterGroupUtil.CardInfo, FilterGroupUtil.CoworkerStatusesFilterGroup>,
        newItem: Pair<FilterGroupUtil.CardInfo, FilterGroupUtil.CoworkerStatusesFilterGroup>
    ): Boolean {
        // Relies on the Pair and its parts' equals, so any difference between the two items makes
        // them different items.
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: Pair<FilterGroupUtil.CardInfo, FilterGroupUtil.CoworkerStatusesFilterGroup>,
        newItem: Pair<FilterGroupUtil.CardInfo, FilterGroupUtil.CoworkerStatusesFilterGroup>
    ): Boolean {
        val (firstCardInfo, firstTab) = oldItem
        val (secondCardInfo, secondTab) = newItem
        // Safe calls let null summaries or guidelines compare as null. Two null summaries match,
        // and so do two null guideline ids. Example: two items with the same date, indication and
        // buildings whose status lists differ return false, so the row is rebound.
        return firstTab.tabIndex == secondTab.tabIndex &&
            firstCardInfo.workCalendarDayAndSummaryAndCalendar.workCalendarDay.localCalendarDate ==
            secondCardInfo.workCalendarDayAndSummaryAndCalendar.workCalendarDay
                .localCalendarDate &&
            firstCardInfo.workCalendarDayAndSummaryAndCalendar.workCalendarDay
                .workAttendanceIndication ==
            secondCardInfo.workCalendarDayAndSummaryAndCalendar.workCalendarDay
                .workAttendanceIndication &&
            firstCardInfo.workCalendarDayAndSummaryAndCalendar.workCalendarDay
                .eligibleCheckInBuildings ==
            secondCardInfo.workCalendarDayAndSummaryAndCalendar.workCalendarDay
                .eligibleCheckInBuildings &&
            firstCardInfo.workCalendarDayAndSummaryAndCalendar.workAttendanceStatusSummaries
                ?.localCalendarDate ==
            secondCardInfo.workCalendarDayAndSummaryAndCalendar.workAttendanceStatusSummaries
                ?.localCalendarDate &&
            firstCardInfo.workCalendarDayAndSummaryAndCalendar.workAttendanceStatusSummaries
                ?.statuses ==
            secondCardInfo.workCalendarDayAndSummaryAndCalendar.workAttendanceStatusSummaries
                ?.statuses &&
            firstCardInfo.attendanceGuidelines?.id == secondCardInfo.attendanceGuidelines?.id
    }
}
