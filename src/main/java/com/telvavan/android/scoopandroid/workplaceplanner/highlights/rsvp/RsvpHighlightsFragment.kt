/*
 * Shows one calendar event as a highlight card that asks whether the user will attend, with a
 * three-button toggle group for the answer. The event comes in as a Parcelable argument from
 * newInstance and is read in onCreate. It is then handed to the fragment-scoped
 * RsvpHighlightsViewModel, which drives the card through rsvpStateLiveData (loading, success,
 * failure) and rsvpUpdatedLiveData. Button presses go back to that view model with the event's
 * externalId; card taps and the final removal request go to the activity-scoped TodayViewModel. On
 * each reported state, the toggle listener is detached, the buttons are set to match, and the
 * listener is attached again.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.highlights.rsvp

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.material.button.MaterialButtonToggleGroup
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.FragmentRsvpHighlightsBinding
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.hybridworkplace.home.TodayViewModel
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.utility.viewBinding
import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.CalendarEventDomainModel
import com.telvavan.android.scooputils.DateUtils
import com.telvavan.android.scooputils.ResultOf
import com.telvavan.android.scooputils.ScoopLog
import com.telvavan.android.scooputils.utility.TrackEvent
import java.util.Locale
import org.threeten.bp.ZoneId

/**
 * Needs its arguments set by newInstance. With no event argument the card gets no listeners, no
 * event text and no populateRsvp call, though the observers are still attached.
 */
class RsvpHighlightsFragment : Fragment(R.layout.fragment_rsvp_highlights) {

    private val binding by viewBinding(FragmentRsvpHighlightsBinding::bind)

    /**
     * Scoped to the activity, so this instance is shared with anything else in the activity that
     * uses TodayViewModel; this card only sends it event selections and removal requests.
     */
    private val todayViewModel by activityViewModels<TodayViewModel> {
        Injector.appContainer.hybridWork.viewModel.todayViewModelFactory
    }
    /**
     * Scoped to this fragment, so each card keeps its own RSVP state.
     */
    private val rsvpHighlightsViewModel by viewModels<RsvpHighlightsViewModel> {
        Injector.appContainer.hybridWork.viewModel.rsvpHighlightsViewModelFactory
    }

    /**
     * Set once from the arguments in onCreate. updateRsvpButtonSelection and the delayed removal
     * runnable read this field rather than taking the event as a parameter.
     */
    private var calendarEvent: CalendarEventDomainModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let { arguments ->
            calendarEvent = arguments.getParcelable(CALENDAR_EVENT_KEY)
        }

        // Runs in onCreate rather than onViewCreated, so the RSVP load starts once per fragment
        // instance, not each time the view is recreated.
        calendarEvent?.let {
            rsvpHighlightsViewModel.populateRsvp(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are bound to viewLifecycleOwner, so they are dropped when the view is
        // destroyed and registered again for each new view.
        observeViewModel()

        calendarEvent?.let {
            listenForClicks(it)
            displayEventInfo(it)
        }
    }

    /**
     * The listener fires both when a button is checked and when it is unchecked. Only a check
     * acts: it sends the new status with the event's externalId and logs an analytics event naming
     * the choice and the "highlights" source. Unchecked callbacks are ignored, so moving from one
     * answer to another sends a single update.
     */
    private fun addButtonCheckedListener(calendarEvent: CalendarEventDomainModel) {
        binding.toggleButton.addOnButtonCheckedListener { _: MaterialButtonToggleGroup?, checkedId: Int, isChecked: Boolean ->
            when (checkedId) {
                R.id.confirmedButton -> {
                    if (isChecked) {
                        rsvpHighlightsViewModel.updateCurrentUserRSVP(
                            calendarEvent.externalId,
                            RsvpHighlightsViewModel.RSVPUIStatus.CONFIRMED
                        )

                        ScoopAnalytics.getInstance().sendTrackEvent(
                            TrackEvent.workplacePlannerAction.buttonPress.rsvpSelect(
                                "accepted",
                                "highlights"
                            )
                        )
                    }
                }
                R.id.tentativeButton -> {
                    if (isChecked) {
                        rsvpHighlightsViewModel.updateCurrentUserRSVP(
                            calendarEvent.externalId,
                            RsvpHighlightsViewModel.RSVPUIStatus.TENTATIVE
                        )

                        ScoopAnalytics.getInstance().sendTrackEvent(
                            TrackEvent.workplacePlannerAction.buttonPress.rsvpSelect(
                                "tentative",
                                "highlights"
                            )
                        )
                    }
                }
                R.id.declinedButton -> if (isChecked) {
                    rsvpHighlightsViewModel.updateCurrentUserRSVP(
                        calendarEvent.externalId,
                        RsvpHighlightsViewModel.RSVPUIStatus.DECLINED
                    )

                    ScoopAnalytics.getInstance().sendTrackEvent(
                        TrackEvent.workplacePlannerAction.buttonPress.rsvpSelect(
                            "declined",
                            "highlights"
                        )
                    )
                }
            }
        }
    }

    private fun displayEventInfo(calendarEvent: CalendarEventDomainModel) {
        binding.layoutEventInfo.txtMeetingTitle.text = calendarEvent.title

        // Both ends are formatted in the device's default zone. The whole string is then
        // lowercased with Locale.ROOT, so uppercase letters in the formatted times, such as an
        // AM/PM marker, come out lowercase whatever the user's locale.
        binding.layoutEventInfo.txtMeetingTime.text = getString(
            R.string.calendar_event_time_range,
            DateUtils.getTimeFromIsoDate(calendarEvent.startDateTime, ZoneId.systemDefault().id),
            DateUtils.getTimeFromIsoDate(calendarEvent.endDateTime, ZoneId.systemDefault().id)
        ).lowercase(Locale.ROOT)

        displayEventLocation(calendarEvent)

        displayHeader()

        setColor(calendarEvent)
    }

    private fun displayEventLocation(calendarEvent: CalendarEventDomainModel) {
        // A null onlineMeeting, or a null or empty videoConferenceInfo, hides the video-call row.
        // Only the row's visibility is set here, not its text.
        if (calendarEvent.onlineMeeting?.videoConferenceInfo.isNullOrEmpty()) {
            binding.layoutEventInfo.txtVideoCall.isVisible = false
        } else {
            binding.layoutEventInfo.txtVideoCall.isVisible = true
        }

        // Same rule for the room row, which also shows the location string when one is present.
        if (calendarEvent.location.isNullOrEmpty()) {
            binding.layoutEventInfo.txtConferenceRoom.isVisible = false
        } else {
            binding.layoutEventInfo.txtConferenceRoom.isVisible = true
            binding.layoutEventInfo.txtConferenceRoom.text = calendarEvent.location
        }
    }

    private fun displayHeader() {
        binding.txtHeader.text = getString(R.string.attending_question)
    }

    private fun listenForClicks(calendarEvent: CalendarEventDomainModel) {
        // A tap on the card's root view logs the details click and passes this event to
        // TodayViewModel.
        binding.root.setOnClickListener {
            ScoopAnalytics.getInstance()
                .sendTrackEvent(TrackEvent.workplacePlannerAction.buttonPress.highlightCalendarMeetingDetailsClicked)

            todayViewModel.onCalendarEventSelected(calendarEvent)
        }

        // updateRsvpButtonSelection also attaches this listener after it clears the group's
        // listeners, so this is not the only place it is added.
        addButtonCheckedListener(calendarEvent)
    }

    private fun observeViewModel() {
        rsvpHighlightsViewModel.rsvpStateLiveData.observe(viewLifecycleOwner) { rsvpState ->
            when (rsvpState) {
                is ResultOf.Failure -> {
                    // The failure's error carries a status, and the buttons are set back to it. A
                    // null error leaves the selection untouched.
                    binding.layoutSendingRsvp.isVisible = false
                    binding.txtSendYourRsvp.isVisible = true
                    rsvpState.error?.let { updateRsvpButtonSelection(it) }
                }
                // While the request is in flight, the sending indicator replaces the prompt and
                // the group is dimmed to 38% opacity; updateRsvpButtonSelection restores full
                // opacity.
                ResultOf.Loading -> {
                    binding.layoutSendingRsvp.isVisible = true
                    binding.txtSendYourRsvp.isVisible = false
                    binding.toggleButton.alpha = 0.38f
                }
                is ResultOf.Success -> {
                    // Success carries the current status, which may be null when there is no
                    // answer yet.
                    updateRsvpButtonSelection(rsvpState.result)
                }
                // A null state only restores the prompt and logs; the buttons are left as they
                // were.
                null -> {
                    binding.layoutSendingRsvp.isVisible = false
                    binding.txtSendYourRsvp.isVisible = true
                    ScoopLog.logError("RSVP state is null")
                }
            }
        }

        rsvpHighlightsViewModel.rsvpUpdatedLiveData.observe(viewLifecycleOwner) {
            // Acts only when the emitted wrapper's valueAndConsume is non-null.
            if (it?.valueAndConsume != null) {
                binding.txtSendYourRsvp.text = getString(R.string.your_response_was_sent)
                // After HIDE_CARD_DELAY (700 ms) with the confirmation text on screen, the card
                // asks TodayViewModel to remove it by externalId. The runnable reads the
                // calendarEvent field when it runs, so a null event removes nothing.
                binding.toggleButton.postDelayed({
                    calendarEvent?.externalId?.let { externalId ->
                        todayViewModel.removeRsvpHighlightCard(externalId)
                    }
                }, HIDE_CARD_DELAY)
            }
        }
    }

    private fun setColor(calendarEvent: CalendarEventDomainModel) {
        val calendarEventColor = calendarEvent.color
        // Color.parseColor accepts strings such as "#3366FF" or "#803366FF" and throws
        // IllegalArgumentException for anything it cannot parse. A null colour falls back to the
        // googleCalendarEventBlue resource. Both branches tint the bar's own background drawable.
        if (calendarEventColor != null) {
            val wrappedDrawable: Drawable = DrawableCompat.wrap(binding.calendarEventColorBar.background)
            DrawableCompat.setTint(wrappedDrawable, Color.parseColor(calendarEventColor))
        } else {
            val wrappedDrawable: Drawable = DrawableCompat.wrap(binding.calendarEventColorBar.background)
            DrawableCompat.setTint(
                wrappedDrawable,
                ContextCompat.getColor(binding.calendarEventColorBar.context, R.color.googleCalendarEventBlue)
            )
        }
    }

    private fun updateRsvpButtonSelection(rsvpState: RsvpHighlightsViewModel.RSVPUIStatus?) {
        // Listeners are removed first because check() and clearChecked() fire checked callbacks.
        // Without this, showing a state from the view model would send it back as a new user
        // choice and log a spurious analytics event. This removes every checked listener on the
        // group, not only the one added here.
        binding.toggleButton.clearOnButtonCheckedListeners()
        binding.layoutSendingRsvp.isVisible = false
        binding.txtSendYourRsvp.isVisible = true
        binding.toggleButton.alpha = 1f

        // For example, Success(TENTATIVE) checks tentativeButton, Success(null) clears all
        // buttons, and any other status keeps the current selection.
        when (rsvpState) {
            RsvpHighlightsViewModel.RSVPUIStatus.CONFIRMED -> {
                binding.toggleButton.check(R.id.confirmedButton)
            }
            RsvpHighlightsViewModel.RSVPUIStatus.TENTATIVE -> {
                binding.toggleButton.check(R.id.tentativeButton)
            }
            RsvpHighlightsViewModel.RSVPUIStatus.DECLINED -> {
                binding.toggleButton.check(R.id.declinedButton)
            }
            null -> {
                binding.toggleButton.clearChecked()
            }
            else -> {
                // no op
            }
        }

        // The listener is attached again only after the buttons are updated, so later user taps
        // are reported again.
        calendarEvent?.let {
            addButtonCheckedListener(
                calendarEvent = it
            )
        }
    }

    companion object {

        private const val CALENDAR_EVENT_KEY = "CALENDAR_EVENT_KEY"

        /**
         * Stores the event under CALENDAR_EVENT_KEY in the arguments bundle, which the framework
         * keeps across recreation, so onCreate can read it back.
         */
        @JvmStatic
        fun newInstance(param1: CalendarEventDomainModel): RsvpHighlightsFragment =
            RsvpHighlightsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(CALENDAR_EVENT_KEY, param1)
                }
            }
    }
}

/**
 * These are private to this file; they compile into RsvpHighlightsFragmentKt.
 */
private const val HIDE_CARD_DELAY: Long = 700
private const val HIGHLIGHTS_ANALYTICS_SOURCE = "highlights"
