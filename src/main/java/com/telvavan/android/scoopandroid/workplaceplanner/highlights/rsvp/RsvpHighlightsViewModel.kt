/*
 * Holds the current user's RSVP for one calendar event and sends changes to the repository.
 * populateRsvp seeds the state from the attendee marked as the current account.
 * updateCurrentUserRSVP then posts Loading and calls the repository. It publishes Success with the
 * new status, or Failure carrying the last confirmed status that previousRSVPState keeps for
 * rolling back. A one-shot Consumable signals each successful update separately from the state
 * stream.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.highlights.rsvp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvavan.android.scoopandroid.utility.CalendarEventsUtil
import com.telvavan.android.scoopandroid.workplaceplanner.calendarevents.CalendarEventsRepository
import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.CalendarEventDomainModel
import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.CalendarEventDomainModel.Attendee.MeetingResponseRSVPStatus
import com.telvavan.android.scooputils.ResultOf
import com.telvavan.android.scooputils.asLiveData
import com.telvavan.android.scooputils.mvvmutils.Consumable
import com.telvavan.scoopapi.api.workplaceplanner.calendar.RSVPStatus

class RsvpHighlightsViewModel(
    val calendarEventsRepository: CalendarEventsRepository
) : ViewModel() {

    /**
     * Maps each UI choice to the string the API expects; no entry stands for "no response".
     */
    enum class RSVPUIStatus(val apiValue: String) {
        CONFIRMED(RSVPStatus.ACCEPTED.key),
        TENTATIVE(RSVPStatus.TENTATIVE.key),
        DECLINED(RSVPStatus.DECLINED.key)
    }

    private val rsvpStateMutable: MutableLiveData<ResultOf<RSVPUIStatus?, RSVPUIStatus?>> =
        MutableLiveData<ResultOf<RSVPUIStatus?, RSVPUIStatus?>>()

    /**
     * stores seen RSVP state local cache for performing
     * reverse actions in case rsvp remote operation fails
     */
    private var previousRSVPState: RSVPUIStatus? = null

    internal val rsvpStateLiveData: LiveData<ResultOf<RSVPUIStatus?, RSVPUIStatus?>> = rsvpStateMutable.asLiveData()

    private fun populateCurrentUserRSVP(
        currentUserAttendee: CalendarEventDomainModel.Attendee,
        calendarEvent: CalendarEventDomainModel
    ) {
        // For ended events the stream holds null rather than a ResultOf, and previousRSVPState is
        // left unchanged.
        if (CalendarEventsUtil.hasEnded(calendarEvent)) {
            rsvpStateMutable.value = null // don't show RSVP
            return
        }
        // No response and unknown both become null, so such an attendee yields Success(null), and
        // a later failure rolls back to null.
        val rsvpStatus = when (
            MeetingResponseRSVPStatus
                .from(currentUserAttendee.meetingResponseStatus)
        ) {
            MeetingResponseRSVPStatus.ACCEPTED -> RSVPUIStatus.CONFIRMED
            MeetingResponseRSVPStatus.TENTATIVE -> RSVPUIStatus.TENTATIVE
            MeetingResponseRSVPStatus.DECLINED -> RSVPUIStatus.DECLINED
            MeetingResponseRSVPStatus.NO_RESPONSE -> null
            MeetingResponseRSVPStatus.UNKNOWN -> null
        }
        rsvpStateMutable.value = ResultOf.Success(rsvpStatus)
        previousRSVPState = rsvpStatus
    }

    fun populateRsvp(calendarEvent: CalendarEventDomainModel) {
        // If no attendee is the current account, nothing is posted and the earlier value stays.
        calendarEvent.attendees.find { it.isCurrentAccount }?.let {
            populateCurrentUserRSVP(it, calendarEvent)
        }
    }

    private val rsvpUpdated = MutableLiveData<Consumable<Boolean>>()
    internal val rsvpUpdatedLiveData: LiveData<Consumable<Boolean>> = rsvpUpdated.asLiveData()

    /**
     * Updates the current user's rsvp to mark them as going to or not going to an event.
     */
    fun updateCurrentUserRSVP(externalEventId: String, rsvpType: RSVPUIStatus) {
        rsvpStateMutable.value = ResultOf.Loading
        calendarEventsRepository.updateRSVPForCalendarEvent(externalEventId, rsvpType.apiValue)
            .doOnSuccess {
                rsvpStateMutable.value = ResultOf.Success(rsvpType)
                previousRSVPState = rsvpType
                // A fresh Consumable per success lets an observer act once for each successful
                // update.
                rsvpUpdated.value = Consumable(true)
            }
            .doOnError {
                // On error the state returns to the last confirmed status, and no Consumable is
                // sent. For example, after CONFIRMED succeeded, a failed DECLINED request posts
                // Failure(CONFIRMED).
                rsvpStateMutable.value = ResultOf.Failure(previousRSVPState)
            }
            .subscribe()
    }
}
