/*
 * Custom layout that shows a meetings-count heading and up to three meeting rows, each with a
 * start time, a title and an in-office count. Callers pass events to setFirstThreeEvents. It hides
 * every row, filters and sorts the events, then fills and reveals one row per remaining event, up
 * to three. All three constructors inflate the same binding and attach it to this layout, so
 * binding is set before any method can use it.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.ViewCalendarEventsBinding
import com.telvavan.android.scoopandroid.utility.CalendarEventsUtil
import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.CalendarEventDomainModel
import com.telvavan.android.scooputils.DateUtils
import org.threeten.bp.ZoneId

class CalendarEventsView : ConstraintLayout {
    private val binding: ViewCalendarEventsBinding

    constructor(context: Context) : super(context) {
        binding = ViewCalendarEventsBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet) : super(
        context,
        attrs
    ) {
        binding = ViewCalendarEventsBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = ViewCalendarEventsBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Every call starts here so that a shorter list than the previous one leaves no stale rows
     * visible. The meetingsTitle heading is not hidden and is always rewritten by the caller.
     */
    private fun hideAllViews() {
        binding.firstMeetingTime.visibility = View.GONE
        binding.firstMeetingTitle.visibility = View.GONE
        binding.firstMeetingInOfficeCount.visibility = View.GONE

        binding.secondMeetingTitle.visibility = View.GONE
        binding.secondMeetingTime.visibility = View.GONE
        binding.secondMeetingInOfficeCount.visibility = View.GONE

        binding.thirdMeetingTitle.visibility = View.GONE
        binding.thirdMeetingTime.visibility = View.GONE
        binding.thirdMeetingInOfficeCount.visibility = View.GONE
    }

    private fun setFirstEvent(event: CalendarEventDomainModel) {
        // The start time is formatted in the device's default time zone, and the result is
        // lowercased before display.
        binding.firstMeetingTime.text = DateUtils.getTimeFromIsoDate(
            event.startDateTime, ZoneId.systemDefault().id
        ).lowercase()

        // A null title falls back to the untitled_event string resource instead of leaving the row
        // blank.
        binding.firstMeetingTitle.text = event.title
            ?: context.getString(R.string.untitled_event)

        // The number shown comes from CalendarEventsUtil.getAcceptedAndInOfficeCount for this
        // event.
        binding.firstMeetingInOfficeCount.text =
            CalendarEventsUtil.getAcceptedAndInOfficeCount(event).toString()

        binding.firstMeetingTime.visibility = View.VISIBLE
        binding.firstMeetingTitle.visibility = View.VISIBLE
        binding.firstMeetingInOfficeCount.visibility = View.VISIBLE
    }

    /**
     * Same steps as setFirstEvent, applied to the second row's views.
     */
    private fun setSecondEvent(event: CalendarEventDomainModel) {
        binding.secondMeetingTime.text = DateUtils.getTimeFromIsoDate(
            event.startDateTime, ZoneId.systemDefault().id
        ).lowercase()

        binding.secondMeetingTitle.text = event.title
            ?: context.getString(R.string.untitled_event)

        binding.secondMeetingInOfficeCount.text =
            CalendarEventsUtil.getAcceptedAndInOfficeCount(event).toString()

        binding.secondMeetingTime.visibility = View.VISIBLE
        binding.secondMeetingTitle.visibility = View.VISIBLE
        binding.secondMeetingInOfficeCount.visibility = View.VISIBLE
    }

    /**
     * Same steps as setFirstEvent, applied to the third row's views.
     */
    private fun setThirdEvent(event: CalendarEventDomainModel) {
        binding.thirdMeetingTime.text = DateUtils.getTimeFromIsoDate(
            event.startDateTime, ZoneId.systemDefault().id
        ).lowercase()

        binding.thirdMeetingTitle.text = event.title
            ?: context.getString(R.string.untitled_event)

        binding.thirdMeetingInOfficeCount.text =
            CalendarEventsUtil.getAcceptedAndInOfficeCount(event).toString()

        binding.thirdMeetingTime.visibility = View.VISIBLE
        binding.thirdMeetingTitle.visibility = View.VISIBLE
        binding.thirdMeetingInOfficeCount.visibility = View.VISIBLE
    }

    fun setFirstThreeEvents(events: List<CalendarEventDomainModel>) {
        hideAllViews()
        // The heading uses the size of the unfiltered list. It can therefore show more meetings
        // than rows. For example, five events with three removed by the filters show a count of 5
        // with only two rows.
        binding.meetingsTitle.text = context.getString(R.string.meetings_count_title, events.size.toString())
        // The duration filter runs first and the attendee filter second. The survivors are then
        // ordered by startDateTime, so the rows follow that ordering.
        val resultEvents = CalendarEventsUtil.filterEventsWithOneAttendee(
            CalendarEventsUtil.filterEventsShorterThan30Minutes(events)
        ).sortedBy { it.startDateTime }
        resultEvents.firstOrNull()?.let {
            setFirstEvent(it)
        }
        // getOrNull returns null past the end of the list, so rows without a matching event stay
        // hidden from hideAllViews.
        resultEvents.getOrNull(SECOND_POSITION)?.let {
            setSecondEvent(it)
        }
        resultEvents.getOrNull(THIRD_POSITION)?.let {
            setThirdEvent(it)
        }
    }
}
