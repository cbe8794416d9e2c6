/*
 * Pages calendar weeks in a RecyclerView, showing either one week per item or a vertical stack of
 * weeksPerPage weeks. updateAdapterWithData replaces the whole week list and triggers a full
 * rebind. onCreateViewHolder and onBindViewHolder both branch on weeksPerPage == 1, so the holder
 * type that is built matches the cast done at bind time. Taps on days in any row go to
 * onCalendarDaySelectedListener, which must be set before the first bind.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendar

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.telvavan.android.scoopandroid.workplaceplanner.calendar.WorkCalendarDaysViewModel.CalendarDayView

/**
 * Displays calendar weeks, either one week or several weeks per page.
 */
@StabilityInferred(parameters = 0)
class WorkCalendarDaysAdapter(val weeksPerPage: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Declared lateinit, so reading it throws until setDaySelectedListener has stored a non-null
     * listener. Every bind reads it.
     */
    lateinit var onCalendarDaySelectedListener: ((calendarDay: CalendarDayView) -> Unit)
    /**
     * Holds all weeks in order, one list of days per week. Pages are cut from it by position.
     */
    val weeks = mutableListOf<List<CalendarDayView>>()

    fun updateAdapterWithData(updatedWeeks: List<List<CalendarDayView>>) {
        weeks.clear()
        weeks.addAll(updatedWeeks)

        // Rebinds every page, because the list is replaced as a whole.
        notifyDataSetChanged()
    }

    inner class WeekViewHolder(private val weekView: WeekCellView, val context: Context) :
        RecyclerView.ViewHolder(weekView) {
        /**
         * A single-week page uses single-day selection styling.
         */
        internal fun bind(calendarWeek: List<CalendarDayView>) {
            weekView.updateWeekWithData(
                calendarWeek = calendarWeek,
                onCalendarDayClickedListener = onCalendarDaySelectedListener,
                isBulkCalendarSelector = false,
            )
        }
    }

    inner class MultiWeekViewHolder(private val rootLayout: LinearLayout, val context: Context) :
        RecyclerView.ViewHolder(rootLayout) {
        internal fun bind(calendarWeek: List<List<CalendarDayView>>) {
            // Holders are recycled, so the week rows from the previous page are dropped before the
            // new ones are built.
            rootLayout.removeAllViews()

            calendarWeek.forEach {
                val weekCellView = getNewWeekView(rootLayout)
                // Stacked weeks use bulk styling, with a blue circle for every selected day.
                weekCellView.updateWeekWithData(
                    calendarWeek = it,
                    onCalendarDayClickedListener = onCalendarDaySelectedListener,
                    isBulkCalendarSelector = true,
                )
                rootLayout.addView(weekCellView)
            }
        }
    }

    /**
     * Builds a fresh WeekCellView that fills its parent. It is used both for single-week items and
     * for each row of a multi-week page.
     */
    private fun getNewWeekView(parent: ViewGroup): WeekCellView {
        val weekCellView = WeekCellView(parent.context)
        weekCellView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT,
        )
        return weekCellView
    }

    /**
     * This is integer division. With 10 weeks at 4 per page it gives 2 pages, and the weeks after
     * the last full page get no item.
     */
    override fun getItemCount(): Int = weeks.size / weeksPerPage

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // For multi-week pages, page 1 at 4 weeks per page takes indices 4 to 7. The end of the
        // range is capped at lastIndex.
        if (weeksPerPage == 1) {
            (holder as WeekViewHolder).bind(weeks[position])
        } else {
            (holder as MultiWeekViewHolder).bind(
                weeks.slice(position * weeksPerPage..minOf(position * weeksPerPage + weeksPerPage - 1, weeks.lastIndex)),
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Must use the same condition as onBindViewHolder, or the cast there fails.
        return if (weeksPerPage == 1) {
            WeekViewHolder(
                weekView = getNewWeekView(parent),
                parent.context,
            )
        } else {
            MultiWeekViewHolder(
                rootLayout = LinearLayout(parent.context).apply {
                    this.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT,
                    )
                    // Vertical orientation stacks the weeks of one page as rows.
                    this.orientation = LinearLayout.VERTICAL
                },
                parent.context,
            )
        }
    }

    fun setDaySelectedListener(listener: ((calendarDay: CalendarDayView) -> Unit)?) {
        // A null listener is ignored, so the listener already set stays in place.
        listener?.let { onCalendarDaySelectedListener = it }
    }
}
