package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.telvavan.android.scoopandroid.ErrorHandler
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.hybridworkplace.home.HomeNavigator
import com.telvavan.android.scoopandroid.utility.SCIntent
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.utility.scoopNavigator
import com.telvavan.android.scooputils.ScoopLog
import com.telvavan.android.scooputils.utility.TrackEvent

class CalendarEventFragment : Fragment() {

    companion object {
        private const val KEY_CALENDAR_EVENT_ID = "KEY_CALENDAR_EVENT_ID"
        private const val KEY_CALENDAR_EVENT_START_DATE = "KEY_CALENDAR_EVENT_START_DATE"

        /**
         * Builds the arguments that onViewCreated reads back; startDateTime may be null.
         */
        fun getBundle(externalId: String, startDateTime: String?): Bundle {
            return Bundle().apply {
                putString(KEY_CALENDAR_EVENT_ID, externalId)
                putString(KEY_CALENDAR_EVENT_START_DATE, startDateTime)
            }
        }
    }

    /**
     * Scoped to this fragment, so the model outlives configuration changes; the factory comes from
     * the app container.
     */
    private val calendarEventViewModel: CalendarEventViewModel by viewModels {
        Injector.appContainer.hybridWork.viewModel.calendarEventViewModelFactory
    }
    private val homeNavigator: HomeNavigator by scoopNavigator(::HomeNavigator)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The UI is drawn with Compose, so no layout is inflated.
        return ComposeView(requireContext()).apply {
            // Dispose of the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                CalendarEventScreen(calendarEventViewModel,
                    navigateBack = {
                        homeNavigator.navigateBack()
                    },
                    sendRunningLateMessage = { message ->
                        calendarEventViewModel.sendRunningLateMessage(message)
                    },
                    openInSlack = { url ->
                        SCIntent.goToUrl(context, url)
                        ScoopAnalytics.getInstance().sendTrackEvent(
                            TrackEvent.workplacePlannerAction.buttonPress.openInSlackClicked(
                                "meeting_details"
                            )
                        )
                    },
                    eventSelected = { orgMeeting ->
                        calendarEventViewModel.eventSelected(orgMeeting)
                    },
                    changeRSVP = { newRsvp ->
                        calendarEventViewModel.updateCurrentUserRSVP(newRsvp)
                    },
                    openMeetingChannelClicked = { meetingChannelClickType ->
                        SCIntent.goToUrl(requireContext(), meetingChannelClickType.link)
                        calendarEventViewModel.openMeetingChannelClicked(
                            meetingChannelClickType
                        )
                    }
                )
            }

            // Observed with viewLifecycleOwner so the observer goes away with the view, not the
            // fragment. An error whose value was already consumed is ignored.
            calendarEventViewModel.errorLiveData.observe(viewLifecycleOwner) { errorEvent ->
                errorEvent.valueAndConsume?.let { error ->
                    when (error) {
                        is CalendarEventViewModel.CalendarError.Generic -> {
                            // The throwable is optional; the screen is left whether or not there
                            // is one to log.
                            error.throwable?.let { ErrorHandler.logError(it) }
                            homeNavigator.navigateBack()
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the event id is required here; a null start date is still passed to the fetch. A
        // missing id logs and leaves the screen instead of showing an empty event.
        arguments?.getString(KEY_CALENDAR_EVENT_ID)?.let { eventId ->
            val startDateTime = arguments?.getString(KEY_CALENDAR_EVENT_START_DATE)
            // This runs on every view creation, so returning from the back stack fetches the event
            // again.
            calendarEventViewModel.fetchCalendarEvent(
                eventId, startDateTime,
            )
        } ?: run {
            ScoopLog.logError("CalendarEventId or CalendarEventStartDate is null")
            homeNavigator.navigateBack()
        }
    }
}
