/*
 * Shows upcoming calendar days in a RecyclerView. Each item pairs the card info with the
 * coworker-status filter group used to filter that day's summaries. onCreateViewHolder inflates
 * upcoming_day_view into a CalendarDayViewHolder. onBindViewHolder takes the day out of the card
 * info and fills in the date labels. It then has the holder update its indication, guidelines and
 * summary sections and wire its click callbacks, which forward the day to the constructor
 * listeners. List diffing is handed to UpcomingCalendarDaysAdapterDiffUtil.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.upcoming

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.hybridworkplace.common.FilterGroupUtil
import com.telvavan.android.scooputils.DateUtils
import com.telvavan.scoopapi.api.response.Tier
import com.telvavan.scoopapi.api.workplaceplanner.calendar.WorkCalendarDay
import com.telvavan.scoopapi.api.workplaceplanner.workattendance.IndicationStatus
import kotlin.Pair

/**
 * The three listeners are called from holder clicks. tier and defaultBuildingId are passed
 * unchanged to the holder for every row.
 */
class UpcomingCalendarDaysAdapter(
    val workStatusSelectedListener:
        (workCalendarDay: WorkCalendarDay, indicationStatus: IndicationStatus, selectedBuildingId: String?) -> Unit,
    val selectBuildingListener: (workCalendarDay: WorkCalendarDay) -> Unit,
    val viewDayDetailsListener: (workCalendarDay: WorkCalendarDay) -> Unit,
    val tier: Tier,
    val defaultBuildingId: String?
) : ListAdapter<Pair<FilterGroupUtil.CardInfo, FilterGroupUtil.CoworkerStatusesFilterGroup>,
    CalendarDayViewHolder>(
    UpcomingCalendarDaysAdapterDiffUtil()
) {
    override fun onBindViewHolder(holder: CalendarDayViewHolder, position: Int) {
        // Each item is a Pair, destructured here into the card info and the filter group for this
        // position.
        val (cardInfo, coworkerStatusesFilterGroup) = getItem(position)
        val workCalendarDay = cardInfo.workCalendarDayAndSummaryAndCalendar.workCalendarDay

        val dayOfWeekAbbreviation =
            DateUtils.getDayOfWeekAbbreviationFromApiDate(workCalendarDay.localCalendarDate)
        // Both date labels are derived from the day's localCalendarDate API string.
        val dayOfMonth = DateUtils.getDayOfMonthFromApiDate(workCalendarDay.localCalendarDate)
        holder.dayOfWeek.text = dayOfWeekAbbreviation
        holder.dayOfMonth.text = dayOfMonth

        holder.updateForIndication(workCalendarDay.workAttendanceIndication)
        holder.updateForAttendanceGuidelines(cardInfo.attendanceGuidelines, workCalendarDay)
        // Each bind makes new lambdas that capture this position's workCalendarDay. Callbacks
        // therefore report the day being bound here. The first lambda adds that day to the status
        // and building chosen in the holder. The second lambda asks for building selection for
        // that day.
        holder.listenForEditOrSetStatusClick(
            { indicationStatus, selectedBuildingId ->
                workStatusSelectedListener(
                    workCalendarDay,
                    indicationStatus,
                    selectedBuildingId
                )
            },
            {
                selectBuildingListener(workCalendarDay)
            },
            workCalendarDay,
            tier,
            defaultBuildingId
        )
        // The filter group decides how the holder filters the summaries, alongside the day's
        // calendar events.
        holder.updateForStatusSummary(
            cardInfo.workCalendarDayAndSummaryAndCalendar.workAttendanceStatusSummaries,
            workCalendarDay,
            coworkerStatusesFilterGroup,
            cardInfo.workCalendarDayAndSummaryAndCalendar.calendarEvents
        )
        holder.listenForViewDay {
            viewDayDetailsListener(workCalendarDay)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarDayViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.upcoming_day_view, parent, false)
        return CalendarDayViewHolder(view)
    }
}

private const val MAX_CHARACTER_LENGTH = 75
