/*
 * Shows one row per upcoming day in a list. Each item pairs a day's card info with the filter
 * group it came from, and UpcomingCalendarDaysAdapterDiffUtil decides which rows change on a new
 * list. Binding fills the date labels, attendance indication, guidelines and status summary, and
 * connects both click listeners to that row's day.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scooputils.DateUtils
import com.telvavan.scoopapi.api.workplaceplanner.calendar.WorkCalendarDay

private const val MAX_CHARACTER_LENGTH = 75
class UpcomingCalendarDaysAdapter(
    val editOrClickDayListener: ((workCalendarDay: WorkCalendarDay) -> Unit),
    val viewDayDetailsListener: ((workCalendarDay: WorkCalendarDay) -> Unit),
) : ListAdapter<Pair<FilterGroupUtil.CardInfo, FilterGroupUtil.CoworkerStatusesFilterGroup>, CalendarDayViewHolder>(UpcomingCalendarDaysAdapterDiffUtil()) {
    /**
     * attachToRoot is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarDayViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.upcoming_day_view, parent, false)
        return CalendarDayViewHolder(view)
    }

    /**
     * The filter group is passed along with the summary so the row is drawn for the active tab.
     */
    override fun onBindViewHolder(holder: CalendarDayViewHolder, position: Int) {
        val item = getItem(position)
        val cardInfo = item.first
        val coworkerStatusesFilterGroup = item.second

        val workCalendarDay = cardInfo.workCalendarDayAndSummaryAndCalendar.workCalendarDay
        val dayOfWeek = DateUtils.getDayOfWeekAbbreviationFromApiDate(workCalendarDay.localCalendarDate)
        val dayOfMonth = DateUtils.getDayOfMonthFromApiDate(workCalendarDay.localCalendarDate)
        holder.dayOfWeek.text = dayOfWeek
        holder.dayOfMonth.text = dayOfMonth

        holder.updateForIndication(workCalendarDay.workAttendanceIndication)

        holder.updateForAttendanceGuidelines(cardInfo.attendanceGuidelines, workCalendarDay)
        // Listeners are set again on every bind, so a recycled holder reports the day it currently
        // shows and not an earlier one.
        holder.listenForEditOrSetStatusClick{
            editOrClickDayListener.invoke(workCalendarDay)
        }

        holder.updateForStatusSummary(
            cardInfo.workCalendarDayAndSummaryAndCalendar.workAttendanceStatusSummaries,
            workCalendarDay,
            coworkerStatusesFilterGroup,
            cardInfo.workCalendarDayAndSummaryAndCalendar.calendarEvents)
        // A separate callback opens the day's details, distinct from editing the day or setting
        // its status.
        holder.listenForViewDay{
            viewDayDetailsListener.invoke(workCalendarDay)
        }
    }



}
