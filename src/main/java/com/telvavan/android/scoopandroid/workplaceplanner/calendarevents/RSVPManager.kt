/*
 * Tracks the current user's RSVP for a calendar event and publishes it through a LiveData supplied
 * by the caller, so whoever owns that LiveData observes every change. populateCurrentUserRSVP
 * seeds the state from the attendee's stored response and remembers it. updateCurrentUserRSVP
 * emits Loading, sends the new choice through the repository, then emits Success with that choice
 * or Failure carrying the remembered state. Calling populate first is what gives a failed update
 * something to fall back to; without it the Failure holds null. Both paths also send analytics
 * track events.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

import androidx.lifecycle.MutableLiveData
import com.telvavan.android.scoopandroid.utility.CalendarEventsUtil
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.CalendarEventDomainModel
import com.telvavan.android.scooputils.ResultOf
import com.telvavan.android.scooputils.utility.TrackEvent
import com.telvavan.scoopapi.api.workplaceplanner.calendar.RSVPStatus

/**
 * In charge of updating the current user's attending status for a meeting and updating
 * the state for the UI that holds the attending status.
 */
class RSVPManager(
    private val calendarEventsRepository: CalendarEventsRepository,
    private val rsvpStateMutable: MutableLiveData<ResultOf<RSVPUIStatus?, RSVPUIStatus?>>,
) {

    /**
     * Written only by populateCurrentUserRSVP. A successful update does not change it, so a later
     * failed update reports the state from the last populate, not from the last successful change.
     */
    private var previousRSVPState: RSVPUIStatus? = null

    fun populateCurrentUserRSVP(
        currentUser: CalendarEventDomainModel.Attendee?,
        calendarEvent: CalendarEventDomainModel,
    ) {
        // For an ended event or a missing current user, the LiveData gets a plain null instead of
        // a ResultOf. Observers must therefore tell this apart from Success(null).
        if (!CalendarEventsUtil.hasEnded(calendarEvent) && currentUser != null) {
            // ACCEPTED, TENTATIVE and DECLINED map one-to-one to UI states. NO_RESPONSE and
            // UNKNOWN both collapse to null, which is still wrapped as Success(null). They are
            // reported to analytics as "none".
            when (CalendarEventDomainModel.Attendee.MeetingResponseRSVPStatus.from(
                currentUser.meetingResponseStatus
            )) {
                CalendarEventDomainModel.Attendee.MeetingResponseRSVPStatus.ACCEPTED ->
                    RSVPUIStatus.CONFIRMED
                CalendarEventDomainModel.Attendee.MeetingResponseRSVPStatus.TENTATIVE ->
                    RSVPUIStatus.TENTATIVE
                CalendarEventDomainModel.Attendee.MeetingResponseRSVPStatus.DECLINED ->
                    RSVPUIStatus.DECLINED
                CalendarEventDomainModel.Attendee.MeetingResponseRSVPStatus.NO_RESPONSE,
                CalendarEventDomainModel.Attendee.MeetingResponseRSVPStatus.UNKNOWN -> {
                    // We don't use an enum for all possible responses for the UI, so return null
                    null
                }
            }.let { rsvpUIStatus ->
                rsvpStateMutable.value = ResultOf.Success(rsvpUIStatus)
                previousRSVPState = rsvpUIStatus
                sendViewAnalyticsEvent(rsvpUIStatus)
            }
        } else {
            rsvpStateMutable.value = null
        }
    }

    fun updateCurrentUserRSVP(externalEventId: String, rsvpType: RSVPUIStatus) {
        rsvpStateMutable.value = ResultOf.Loading
        // The request sends the enum's apiValue, for example CONFIRMED sends
        // RSVPStatus.ACCEPTED.key.
        calendarEventsRepository.updateRSVPForCalendarEvent(
            externalEventId,
            rsvpType.apiValue
        )
            .doOnSuccess { calendarEventResponse ->
                rsvpStateMutable.value = ResultOf.Success(rsvpType)
            }
            .doOnError {
                // On error the UI state reverts to the last populated status, so the screen can
                // restore the earlier selection. It is not left showing the choice that failed.
                rsvpStateMutable.value = ResultOf.Failure(previousRSVPState)
            }
            .subscribe()
        // The change event is sent right after subscribing, regardless of whether the request
        // later succeeds or fails.
        sendRsvpChangedAnalyticsEvent(rsvpType)
    }

    private fun sendRsvpChangedAnalyticsEvent(rsvpUIStatus: RSVPUIStatus) {
        // The parameter is non-null, so the three enum cases cover every input. Each case maps to
        // the lowercase label the analytics event expects, for example CONFIRMED sends "accepted".
        when (rsvpUIStatus) {
            RSVPUIStatus.CONFIRMED -> {
                ScoopAnalytics.getInstance().sendTrackEvent(
                    TrackEvent.workplacePlannerAction
                        .buttonPress
                        .rsvpSelect(
                            "accepted",
                            HIGHLIGHTS_ANALYTICS_SOURCE,
                        )
                )
            }
            RSVPUIStatus.TENTATIVE -> {
                ScoopAnalytics.getInstance().sendTrackEvent(
                    TrackEvent.workplacePlannerAction
                        .buttonPress
                        .rsvpSelect(
                            "tentative",
                            HIGHLIGHTS_ANALYTICS_SOURCE,
                        )
                )
            }
            RSVPUIStatus.DECLINED -> {
                ScoopAnalytics.getInstance().sendTrackEvent(
                    TrackEvent.workplacePlannerAction
                        .buttonPress
                        .rsvpSelect(
                            "declined",
                            HIGHLIGHTS_ANALYTICS_SOURCE,
                        )
                )
            }
        }
    }

    /**
     * Unlike the change event, this view event also handles null. A user with no or an unknown
     * response is reported as "none".
     */
    private fun sendViewAnalyticsEvent(attendingStatus: RSVPUIStatus?) {
        when (attendingStatus) {
            RSVPUIStatus.CONFIRMED -> {
                ScoopAnalytics.getInstance().sendTrackEvent(
                    TrackEvent.workplacePlannerAction.viewAction.meetingDetailRsvpView("accepted")
                )
            }
            RSVPUIStatus.TENTATIVE -> {
                ScoopAnalytics.getInstance().sendTrackEvent(
                    TrackEvent.workplacePlannerAction.viewAction.meetingDetailRsvpView("tentative")
                )
            }
            RSVPUIStatus.DECLINED -> {
                ScoopAnalytics.getInstance().sendTrackEvent(
                    TrackEvent.workplacePlannerAction.viewAction.meetingDetailRsvpView("declined")
                )
            }
            null -> {
                ScoopAnalytics.getInstance().sendTrackEvent(
                    TrackEvent.workplacePlannerAction.viewAction.meetingDetailRsvpView("none")
                )
            }
        }
    }

    /**
     * RSVP states shown in the UI; a missing or unknown response is represented by null.
     */
    enum class RSVPUIStatus(val apiValue: String) {
        /**
         * Each UI state carries the API key sent to the repository when the user picks it.
         */
        CONFIRMED(RSVPStatus.ACCEPTED.key),
        TENTATIVE(RSVPStatus.TENTATIVE.key),
        DECLINED(RSVPStatus.DECLINED.key),
    }

    companion object {

        /**
         * Source label attached to every rsvpSelect analytics event sent by this class.
         */
        const val HIGHLIGHTS_ANALYTICS_SOURCE = "meeting_details_view"

    }
}
