/*
 * Draws one calendar week as a horizontal row of equally wide day cells and reports taps on
 * available days. updateWeekWithData rebuilds the row from a list of CalendarDayView items. It
 * inflates a cell for each day and passes it to updateAvailabilityAppearance, which styles the
 * status indicator, then availability, then selection, in that order. Because selection is styled
 * last, its colors win over the availability colors. A tap on an available day sends an analytics
 * event and then calls the caller's listener.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendar

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import com.google.android.material.color.MaterialColors
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.CellCalendarDayBinding
import com.telvavan.android.scoopandroid.databinding.CellCalendarWeekBinding
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.utility.ScoopColorUtils
import com.telvavan.android.scoopandroid.workplaceplanner.calendar.WorkCalendarDaysViewModel.CalendarDayView
import com.telvavan.android.scooputils.DateUtils
import com.telvavan.android.scooputils.utility.TrackEvent
import com.telvavan.scoopapi.api.workplaceplanner.workattendance.IndicationStatus

/**
 * A view that displays a row of days in a calendar.
 */
@StabilityInferred(parameters = 0)
class WeekCellView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToParent set to true, so the week layout becomes a child of this view at
     * once. updateWeekWithData later removes all children and fills the row with day cells.
     */
    private val binding = CellCalendarWeekBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * This is a full week Display of a calendar row. This row should be clickable.
     *
     * @param [calendarWeek] the CalendarWeek to use to get dates for the row.
     * @param [onCalendarDayClickedListener] the action callback when the day is selected.
     */
    fun updateWeekWithData(
        calendarWeek: List<CalendarDayView>,
        onCalendarDayClickedListener: ((calendarDay: CalendarDayView) -> Unit)?,
        isBulkCalendarSelector: Boolean,
    ) {
        // Clears the cells from any earlier call, so a reused view shows only the days passed in
        // now.
        removeAllViews()

        calendarWeek.forEach { day ->
            val dayViewBinding = CellCalendarDayBinding.inflate(LayoutInflater.from(context), this, false)
            // Zero width with weight 1 splits the row evenly among the cells. With seven days,
            // each cell gets one seventh of the row width.
            dayViewBinding.root.layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f)
            dayViewBinding.dayOfMonth.text = DateUtils.getDayOfMonthFromLocalDate(day.displayableDate)

            updateAvailabilityAppearance(
                dayViewBinding,
                day,
                isBulkCalendarSelector,
            )
            // Only available days react to clicks.
            dayViewBinding.root.setOnClickListener {
                // Every cell gets a click listener, but a tap on an unavailable day does nothing.
                if (day.isAvailable) {
                    // The analytics event needs the backing day. When day is null the event is
                    // skipped, but the listener below is still called as long as the day is
                    // available.
                    day.day?.let {
                        ScoopAnalytics.getInstance().sendTrackEvent(
                            TrackEvent.workplacePlannerAction.buttonPress.plannerDateSelect(
                                it.localCalendarDate,
                                it.getGoingToWorkIndicationStringForAnalytics(),
                            ),
                        )
                    }
                    onCalendarDayClickedListener?.invoke(day)
                }
            }
            addView(dayViewBinding.root)
        }
    }

    private fun updateAvailabilityAppearance(
        dayViewBinding: CellCalendarDayBinding,
        calendarDay: CalendarDayView,
        isBulkCalendarSelector: Boolean,
    ) {
        // Order matters here. The availability step sets a base text color, and the selection step
        // after it may replace that color. So a selected day shows the surface color whatever
        // availability chose.
        updateStatusIndicator(calendarDay, dayViewBinding)
        updateViewUsingAvailability(calendarDay, dayViewBinding)
        if (!isBulkCalendarSelector) {
            updateDayForSingleDaySelection(calendarDay, dayViewBinding)
        } else {
            updateDayForBulkDaySelection(calendarDay, dayViewBinding)
        }
    }

    /**
     * Bulk mode gives every selected day the blue circle and surface-colored text. Today is marked
     * only with bold type, so a day can be both selected and bold.
     */
    private fun updateDayForBulkDaySelection(
        calendarDay: CalendarDayView,
        dayViewBinding: CellCalendarDayBinding,
    ) {
        if (calendarDay.isSelected) {
            dayViewBinding.dayOfMonth.setTextColor(MaterialColors.getColor(this, R.attr.colorSurface))
            dayViewBinding.dayOfMonth.background = ContextCompat.getDrawable(context, R.drawable.circle_filled_blue)
        }

        if (calendarDay.isCurrentDay) {
            dayViewBinding.dayOfMonth.setTypeface(dayViewBinding.dayOfMonth.typeface, Typeface.BOLD)
        }
    }

    private fun updateDayForSingleDaySelection(
        calendarDay: CalendarDayView,
        dayViewBinding: CellCalendarDayBinding,
    ) {
        // A selected day that is today gets the blue circle, and any other selected day gets the
        // black one. Today, when not selected, gets no circle but takes the primary color. Days
        // that are neither keep the color set by updateViewUsingAvailability.
        if (calendarDay.isSelected) {
            dayViewBinding.dayOfMonth.setTextColor(MaterialColors.getColor(this, R.attr.colorSurface))
            if (calendarDay.isCurrentDay) {
                dayViewBinding.dayOfMonth.background = ContextCompat.getDrawable(context, R.drawable.circle_filled_blue)
            } else {
                dayViewBinding.dayOfMonth.background = ContextCompat.getDrawable(context, R.drawable.circle_filled_black)
            }
        } else if (calendarDay.isCurrentDay) {
            dayViewBinding.dayOfMonth.setTextColor(MaterialColors.getColor(this, R.attr.colorPrimary))
        }
    }

    /**
     * Updates the status indicator but sets the status indicator to INVISIBLE (to mimic GONE from
     * a visual perspective).
     */
    private fun updateStatusIndicator(
        calendarDay: CalendarDayView,
        dayViewBinding: CellCalendarDayBinding,
    ) {
        // The status is read through two nullable links. A missing day, a missing indication or a
        // null status all fall to the null branch. That branch hides the indicator but keeps its
        // space in the layout.
        when (calendarDay.day?.workAttendanceIndication?.status) {
            null -> {
                dayViewBinding.statusIndicator.visibility = INVISIBLE
            }
            IndicationStatus.workingFromHome -> {
                // Each status makes the indicator visible and sets its text to a fixed glyph.
                dayViewBinding.statusIndicator.visibility = VISIBLE
                dayViewBinding.statusIndicator.text = "\ud83c\udfe1"
            }
            IndicationStatus.workingFromOffice -> {
                dayViewBinding.statusIndicator.visibility = VISIBLE
                dayViewBinding.statusIndicator.text = "\ud83c\udfe2"
            }
            IndicationStatus.outOfOffice -> {
                dayViewBinding.statusIndicator.visibility = VISIBLE
                dayViewBinding.statusIndicator.text = "\ud83c\udf34"
            }
        }
    }

    /**
     * Updates the given view to use the correct text colors.
     */
    private fun updateViewUsingAvailability(
        calendarDay: CalendarDayView,
        dayViewBinding: CellCalendarDayBinding,
    ) {
        // Available days are enabled and use the onBackground color. Days that cannot be picked
        // are disabled and use an alpha-adjusted onSurface color.
        if (calendarDay.isAvailable) {
            dayViewBinding.dayOfMonth.isEnabled = true
            dayViewBinding.dayOfMonth.setTextColor(MaterialColors.getColor(dayViewBinding.dayOfMonth, R.attr.colorOnBackground))
        } else {
            dayViewBinding.dayOfMonth.isEnabled = false
            dayViewBinding.dayOfMonth.setTextColor(
                ScoopColorUtils.toAlphaAdjustedColor(
                    MaterialColors.getColor(dayViewBinding.dayOfMonth, R.attr.colorOnSurface),
                ),
            )
        }
    }
}
