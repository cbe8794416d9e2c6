/*
 * Shows a compact card for one upcoming calendar event: its title, a start-to-end time range in
 * the device's zone, optional video-call and room labels, and either an in-progress or a next-up
 * label. The event arrives as a Parcelable in the fragment arguments. newInstance writes it under
 * CALENDAR_EVENT_KEY and onViewCreated reads it back, so a fragment built without newInstance only
 * logs an error. Tapping anywhere on the card hands the same event to the activity-scoped
 * TodayViewModel.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.FragmentUpcomingCalendarEventBinding
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.hybridworkplace.home.TodayViewModel
import com.telvavan.android.scoopandroid.utility.CalendarEventsUtil
import com.telvavan.android.scoopandroid.utility.viewBinding
import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.CalendarEventDomainModel
import com.telvavan.android.scooputils.DateUtils
import com.telvavan.android.scooputils.ScoopLog

import org.threeten.bp.ZoneId

class UpcomingCalendarEventFragment :
    Fragment(R.layout.fragment_upcoming_calendar_event) {

    companion object {
        /**
         * Returns a new instance of [UpcomingCalendarEventFragment].
         *
         * @param calendarEvent The [CalendarEventDomainModel] for which to display details for.
         */
        @JvmStatic
        fun newInstance(calendarEvent: CalendarEventDomainModel) =
            UpcomingCalendarEventFragment().apply {
                // Fragment arguments survive fragment recreation, which is why the event travels
                // here rather than through a constructor parameter.
                arguments = Bundle().apply {
                    putParcelable(CALENDAR_EVENT_KEY, calendarEvent)
                }
            }
    }
    /**
     * Scoped to the hosting activity, so the selection reaches anything else in that activity that
     * uses the same TodayViewModel; the factory comes from the app-wide Injector.
     */
    private val todayViewModel by activityViewModels<TodayViewModel> {
        Injector.appContainer.hybridWork.viewModel.todayViewModelFactory
    }
    private val binding by viewBinding(FragmentUpcomingCalendarEventBinding::bind)
    /**
     * Set from the arguments on each onViewCreated, and stays null when the arguments lack the
     * event.
     */
    private var calendarEvent: CalendarEventDomainModel? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            calendarEvent = it.getParcelable(CALENDAR_EVENT_KEY)
        }
        // If we're missing an event to display there is nothing to do
        if (calendarEvent != null) {
            // The !! is needed because calendarEvent is a mutable property, which Kotlin cannot
            // smart-cast after the null check.
            displayEventInfo(calendarEvent!!)
            listenForClicks(calendarEvent!!)
        } else {
            ScoopLog.logError("No calendar event to display in UpcomingCalendarEventFragment")
        }
    }

    private fun displayEventInfo(calendarEvent: CalendarEventDomainModel) {
        binding.txtMeetingTitle.text = calendarEvent.title
        // Both ends are converted with the device's current default zone id and placed into one
        // formatted string, which is then lowercased as a whole.
        binding.txtMeetingTime.text = getString(
            R.string.calendar_event_time_range,
            DateUtils.getTimeFromIsoDate(
                calendarEvent.startDateTime,
                ZoneId.systemDefault().id
            ),
            DateUtils.getTimeFromIsoDate(
                calendarEvent.endDateTime,
                ZoneId.systemDefault().id
            )
        ).lowercase()
        displayEventLocation(calendarEvent)
        displayInProgressOrNextUp(calendarEvent)
    }

    private fun displayEventLocation(calendarEvent: CalendarEventDomainModel) {
        // The video-call label appears only when the online meeting exists and its conference info
        // is non-empty; a null onlineMeeting makes the chain null and hides the label.
        if (!calendarEvent.onlineMeeting?.videoConferenceInfo.isNullOrEmpty()) {
            binding.txtVideoCall.visibility = View.VISIBLE
        } else {
            binding.txtVideoCall.visibility = View.GONE
        }

        // An empty location string is treated like a missing one and hides the room label.
        if (!calendarEvent.location.isNullOrEmpty()) {
            binding.txtConferenceRoom.visibility = View.VISIBLE
            binding.txtConferenceRoom.text = calendarEvent.location
        } else {
            binding.txtConferenceRoom.visibility = View.GONE
        }
    }

    private fun displayInProgressOrNextUp(calendarEvent: CalendarEventDomainModel) {
        // Exactly one of the two labels is visible: in progress when
        // CalendarEventsUtil.isInProgress returns true, otherwise next up.
        if (CalendarEventsUtil.isInProgress(calendarEvent)) {
            binding.txtInProgress.visibility = View.VISIBLE
            binding.txtNextUp.visibility = View.GONE
        } else {
            binding.txtInProgress.visibility = View.GONE
            binding.txtNextUp.visibility = View.VISIBLE
        }
    }

    private fun listenForClicks(calendarEvent: CalendarEventDomainModel) {
        // The listener sits on the root view, so the whole card is the tap target. It forwards the
        // event passed in rather than re-reading the property.
        binding.root.setOnClickListener {
            todayViewModel.onCalendarEventSelected(calendarEvent)
        }
    }
}

/**
 * Top-level and public, so newInstance and onViewCreated share one key for the same argument.
 */
const val CALENDAR_EVENT_KEY = "calendar_event"
