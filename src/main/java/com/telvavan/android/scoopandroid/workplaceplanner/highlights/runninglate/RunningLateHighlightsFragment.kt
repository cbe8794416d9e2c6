/*
 * Shows one calendar event as a "running late" highlight card and lets the user send a canned late
 * message for it through RunningLateHighlightsViewModel. newInstance puts the event into the
 * arguments. onCreateView reads it back and asks the view model for every event on that day.
 * onViewCreated then wires observers, fills the card, handles card clicks and builds the message
 * dropdown. The day's events LiveData drives the status label, and slackMessageSentLiveData drives
 * the Loading, Success and Failure states of the send controls. The fields calendarEvent and
 * runningLateMessage are shared by these steps, and a stored preference decides whether a
 * confirmation dialog appears before the first send.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.highlights.runninglate

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.AttrRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.google.android.material.color.MaterialColors
import com.google.android.material.textfield.TextInputLayout.END_ICON_CUSTOM
import com.google.android.material.textfield.TextInputLayout.END_ICON_DROPDOWN_MENU
import com.telvavan.android.scoopandroid.ErrorHandler
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.FragmentRunningLateHighlightsBinding
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.hybridworkplace.home.TodayViewModel
import com.telvavan.android.scoopandroid.utility.CalendarEventsUtil
import com.telvavan.android.scoopandroid.utility.SCIntent
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.utility.viewBinding
import com.telvavan.android.scoopandroid.widget.NoFilterArrayAdapter
import com.telvavan.android.scoopandroid.widget.view.Dialogs
import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.CalendarEventDomainModel
import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.EventStatus
import com.telvavan.android.scoopandroid.workplaceplanner.highlights.UpcomingCalendarEventSharedPreferenceUtils
import com.telvavan.android.scooputils.DateUtils.getTimeFromIsoDate
import com.telvavan.android.scooputils.ResultOf
import com.telvavan.android.scooputils.ScoopLog
import com.telvavan.android.scooputils.utility.TrackEvent
import com.telvavan.scoopapi.ScoopApiError
import org.threeten.bp.ZoneId

/**
 * Holds the same string as the private ARG_CALENDAR_EVENT, but newInstance and onCreateView read
 * and write the arguments through the private constant.
 */
const val CALENDAR_EVENT_KEY = "calendar_event"

class RunningLateHighlightsFragment :
    Fragment(R.layout.fragment_running_late_highlights) {

    /**
     * Stays null until onCreateView copies it from the arguments, so every later use null-checks
     * it or works on a local copy taken after the check.
     */
    private var calendarEvent: CalendarEventDomainModel? = null
    /**
     * Binds to the view inflated from the layout passed to the Fragment constructor, so it is only
     * usable between view creation and view destruction.
     */
    private val binding: FragmentRunningLateHighlightsBinding by viewBinding(
        FragmentRunningLateHighlightsBinding::bind
    )

    /**
     * Scoped to the activity, so a selection made here reaches whatever else in the activity
     * shares this TodayViewModel.
     */
    private val todayViewModel: TodayViewModel by activityViewModels {
        Injector.appContainer.hybridWork.viewModel.todayViewModelFactory
    }

    /**
     * Scoped to this fragment, so each card instance gets its own day's event list and its own
     * send result stream.
     */
    private val runningLateHighlightsViewModel: RunningLateHighlightsViewModel by viewModels {
        Injector.appContainer.hybridWork.viewModel.runningLateHighlightsViewModelFactory
    }

    /**
     * Kept in a field so the dialog's own button lambdas can dismiss it, and so its buttons can be
     * restyled after it is shown.
     */
    private var slackMessageConfirmationDialog: AlertDialog? = null
    /**
     * Holds the text in the field at the moment a send starts, because the Loading state replaces
     * that text with a "sending" label and a failure has to put the user's choice back.
     */
    private var runningLateMessage: String? = null

    /**
     * Fills the static parts of the card (title, time range, location, header, colour bar); the
     * status label is filled separately once the day's events arrive.
     */
    private fun displayEventInfo(calendarEvent: CalendarEventDomainModel) {
        binding.layoutEventInfo.txtMeetingTitle.setText(calendarEvent.title)

        // Both ends are formatted in the device's default zone, and the whole formatted string is
        // lowercased, including any letters the formatter or string resource adds.
        binding.layoutEventInfo.txtMeetingTime.text = getString(
            R.string.calendar_event_time_range,
            getTimeFromIsoDate(
                calendarEvent.startDateTime,
                ZoneId.systemDefault().id
            ),
            getTimeFromIsoDate(calendarEvent.endDateTime, ZoneId.systemDefault().id)
        ).lowercase()

        displayEventLocation(calendarEvent)
        displayInProgressOrNextUp()
        setColor(calendarEvent)
    }

    private fun displayEventLocation(calendarEvent: CalendarEventDomainModel) {
        // Only the visibility of the video-call line is set here; a null onlineMeeting and an
        // empty conference list both hide it.
        val videoCallList = calendarEvent.onlineMeeting?.videoConferenceInfo
        if (videoCallList.isNullOrEmpty()) {
            binding.layoutEventInfo.txtVideoCall.visibility = View.GONE
        } else {
            binding.layoutEventInfo.txtVideoCall.visibility = View.VISIBLE
        }

        // An empty location string is treated the same as null and hides the room line.
        if (calendarEvent.location.isNullOrEmpty()) {
            binding.layoutEventInfo.txtConferenceRoom.visibility = View.GONE
        } else {
            binding.layoutEventInfo.txtConferenceRoom.visibility = View.VISIBLE
            binding.layoutEventInfo.txtConferenceRoom.text = calendarEvent.location
        }
    }

    /**
     * Always sets the fixed running_late header and does not look at the event's status.
     */
    private fun displayInProgressOrNextUp() {
        binding.txtHeader.text = getString(R.string.running_late)
    }

    /**
     * The status depends on the whole day's events and not only on this one, because
     * CalendarEventsUtil.getEventStatus receives the full list. The label is made visible first
     * because the FUTURE branch hides it, and a later emission with another status has to show it
     * again.
     */
    private fun displayMeetingStatus(
        allCalendarEvents: List<CalendarEventDomainModel>,
        calendarEvent: CalendarEventDomainModel
    ) {
        binding.layoutEventInfo.txtMeetingStatus.visibility = View.VISIBLE
        when (CalendarEventsUtil.getEventStatus(allCalendarEvents, calendarEvent)) {
            EventStatus.IN_PROGRESS -> {
                binding.layoutEventInfo.txtMeetingStatus.text =
                    getString(R.string.in_progress).uppercase()
                // A theme attribute, not a colour, so MaterialColors resolves it against the
                // label's own context.
                @AttrRes val textColor = R.attr.colorPrimary
                binding.layoutEventInfo.txtMeetingStatus.setTextColor(
                    MaterialColors.getColor(
                        binding.layoutEventInfo.txtMeetingStatus,
                        textColor
                    )
                )
                // getDrawable can return null, which the null-safe tint and the compound-drawable
                // setter both accept.
                val drawable: Drawable? =
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_marker)
                drawable?.setTint(
                    MaterialColors.getColor(
                        binding.layoutEventInfo.txtMeetingStatus,
                        textColor
                    )
                )
                // The intrinsic-bounds variant sizes the icon from the drawable itself; without
                // bounds a drawable set this way would not be drawn.
                binding.layoutEventInfo.txtMeetingStatus
                    .setCompoundDrawablesWithIntrinsicBounds(
                        drawable,
                        null,
                        null,
                        null
                    )
            }
            EventStatus.STARTING_SOON -> {
                binding.layoutEventInfo.txtMeetingStatus.text =
                    getString(R.string.starting_soon).uppercase()
                @AttrRes val textColor = R.attr.colorIndigo
                binding.layoutEventInfo.txtMeetingStatus
                    .setTextColor(
                        MaterialColors.getColor(
                            binding.layoutEventInfo.txtMeetingStatus,
                            textColor
                        )
                    )
                val drawable: Drawable? =
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_clock_low_emphasis_opaque)
                drawable?.setTint(
                    MaterialColors.getColor(
                        binding.layoutEventInfo.txtMeetingStatus,
                        textColor
                    )
                )
                binding.layoutEventInfo.txtMeetingStatus
                    .setCompoundDrawablesWithIntrinsicBounds(
                        drawable,
                        null,
                        null,
                        null
                    )
            }
            // Clears any start icon left over from an earlier IN_PROGRESS or STARTING_SOON
            // emission, since the label view is reused across updates.
            EventStatus.NEXT_UP -> {
                binding.layoutEventInfo.txtMeetingStatus.text =
                    getString(R.string.next_up).uppercase()
                @AttrRes val textColor = R.attr.colorIndigo
                binding.layoutEventInfo.txtMeetingStatus
                    .setTextColor(
                        MaterialColors.getColor(
                            binding.layoutEventInfo.txtMeetingStatus,
                            textColor
                        )
                    )
                binding.layoutEventInfo.txtMeetingStatus
                    .setCompoundDrawables(
                        null,
                        null,
                        null,
                        null
                    )
            }
            EventStatus.TODAY -> {
                binding.layoutEventInfo.txtMeetingStatus.text =
                    getString(R.string.today_title)
                @AttrRes val textColor = R.attr.colorOnSurface
                binding.layoutEventInfo.txtMeetingStatus
                    .setTextColor(
                        MaterialColors.getColor(
                            binding.layoutEventInfo.txtMeetingStatus,
                            textColor
                        )
                    )
                binding.layoutEventInfo.txtMeetingStatus
                    .setCompoundDrawables(null, null, null, null)
            }
            // Only this branch hides the label; the text and colour from any earlier status are
            // left unchanged.
            EventStatus.FUTURE -> {
                binding.layoutEventInfo.txtMeetingStatus.visibility = View.GONE
            }
            EventStatus.CONCLUDED -> {
                binding.layoutEventInfo.txtMeetingStatus.text =
                    getString(R.string.event_has_concluded)
                @AttrRes val textColor = R.attr.colorOnSurface
                binding.layoutEventInfo.txtMeetingStatus
                    .setTextColor(
                        MaterialColors.getColor(
                            binding.layoutEventInfo.txtMeetingStatus,
                            textColor
                        )
                    )
                binding.layoutEventInfo.txtMeetingStatus
                    .setCompoundDrawables(null, null, null, null)
            }
        }
    }

    /**
     * Moves the send controls through three states: Loading disables input and shows a spinner,
     * Success swaps the input for an open button, and Failure restores the input with an error
     * line.
     */
    private fun handleSlackMessageResult(result: ResultOf<String, Throwable>) {
        when (result) {
            ResultOf.Loading -> {
                binding.autocompleteRunningLate.setText(getString(R.string.sending_message))
                binding.autocompleteRunningLate.isEnabled = false
                binding.inputLayoutRunningLate.isEnabled = false
                // END_ICON_CUSTOM lets the progress drawable below replace the dropdown arrow;
                // showErrorSendingRunningLateMessage switches back to END_ICON_DROPDOWN_MENU.
                binding.inputLayoutRunningLate.endIconMode = END_ICON_CUSTOM
                binding.txtMessageFailed.visibility = View.GONE
                binding.txtLetGuestsKnowHowLate.visibility = View.VISIBLE
                val progressDrawable = CircularProgressDrawable(requireContext()).apply {
                    setStyle(CircularProgressDrawable.DEFAULT)
                    setColorSchemeColors(
                        MaterialColors.getColor(binding.inputLayoutRunningLate, R.attr.colorOutline)
                    )
                }

                binding.inputLayoutRunningLate.endIconDrawable = progressDrawable
                // A CircularProgressDrawable does not animate until start() is called.
                progressDrawable.start()
            }
            is ResultOf.Success -> {
                // After success the input and send button stay hidden and are not restored
                // anywhere in this fragment.
                binding.txtMessageFailed.visibility = View.GONE
                binding.inputLayoutRunningLate.visibility = View.GONE
                binding.btnSendRunningLate.visibility = View.GONE
                binding.btnOpenInSlack.visibility = View.VISIBLE
                binding.txtMessageSent.visibility = View.VISIBLE
                binding.txtLetGuestsKnowHowLate.visibility = View.GONE

                // The listener captures this emission's result string and opens it as a URL with
                // SCIntent.goToUrl.
                binding.btnOpenInSlack.setOnClickListener {
                    SCIntent.goToUrl(requireContext(), result.result)
                    ScoopAnalytics.getInstance().sendTrackEvent(
                        TrackEvent.workplacePlannerAction.buttonPress.openInSlackClicked(SOURCE_NOW)
                    )
                }
            }
            is ResultOf.Failure -> {
                // A Failure without an error object falls through to the generic message in the
                // run block below.
                result.error?.let { error ->
                    val apiError = ScoopApiError.fromThrowable(error)
                    // The API error id picks the message; the two known ids get specific wording,
                    // and anything else gets the generic text.
                    when (apiError.errorId) {
                        NOT_ENOUGH_ATTENDEES -> {
                            ScoopAnalytics.getInstance().sendTrackEvent(
                                TrackEvent.workplacePlannerAction.viewAction.runningLateUnableSendError(
                                    SOURCE_NOW
                                )
                            )
                            showErrorSendingRunningLateMessage(
                                getString(R.string.error_sending_slack_message_no_accounts)
                            )
                        }
                        TOO_MANY_ATTENDEES -> {
                            showErrorSendingRunningLateMessage(
                                getString(R.string.running_late_slack_messaging_cannot_be_used_in_meetings_with_more_than_8_guests)
                            )
                            ScoopAnalytics.getInstance().sendTrackEvent(
                                TrackEvent.workplacePlannerAction.viewAction.cantUseRunningLateMoreThanEightView(
                                    SOURCE_NOW
                                )
                            )
                        }
                        else -> {
                            ScoopAnalytics.getInstance().sendTrackEvent(
                                TrackEvent.workplacePlannerAction.viewAction.runningLateError(SOURCE_NOW)
                            )
                            // Only unrecognised errors are passed to ErrorHandler; the two known
                            // attendee-count ids are only tracked and shown.
                            ErrorHandler.logError(error)
                            showErrorSendingRunningLateMessage(
                                getString(R.string.error_sending_slack_message)
                            )
                        }
                    }
                } ?: run {
                    ScoopAnalytics.getInstance().sendTrackEvent(
                        TrackEvent.workplacePlannerAction.viewAction.runningLateError(SOURCE_NOW)
                    )
                    showErrorSendingRunningLateMessage(getString(R.string.error_sending_slack_message))
                }
            }
        }
    }

    /**
     * The whole card root is clickable and passes the event captured here, not the calendarEvent
     * field, to the shared TodayViewModel.
     */
    private fun listenForClicks(calendarEvent: CalendarEventDomainModel) {
        binding.root.setOnClickListener {
            ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.workplacePlannerAction.buttonPress.highlightCalendarMeetingDetailsClicked
            )

            todayViewModel.onCalendarEventSelected(
                calendarEvent = calendarEvent
            )
        }
    }

    /**
     * Both observers use viewLifecycleOwner, so they are removed when the view is destroyed and
     * registered again if it is recreated.
     */
    private fun observeViewModel() {
        runningLateHighlightsViewModel.allCalendarEventsInDayLiveData.observe(
            viewLifecycleOwner
        ) { allCalendarEvents ->
            calendarEvent?.let { calendarEvent ->
                displayMeetingStatus(
                    allCalendarEvents,
                    calendarEvent
                )
            } ?: run {
                // Logs and skips the status label when no event is held.
                ScoopLog.logError("Trying to display event info but calendarEvent is null")
            }
        }

        // Every send result, including Loading, goes to handleSlackMessageResult.
        runningLateHighlightsViewModel.slackMessageSentLiveData.observe(
            viewLifecycleOwner,
            this::handleSlackMessageResult
        )
    }

    /**
     * Tints the colour bar's background with the event colour, or with googleCalendarEventBlue
     * when the colour is null.
     */
    private fun setColor(calendarEvent: CalendarEventDomainModel) {
        calendarEvent.color?.let { color ->
            val parsedColor = Color.parseColor(color)
            val wrappedDrawable = DrawableCompat.wrap(binding.calendarEventColorBar.background)
            DrawableCompat.setTint(
                wrappedDrawable,
                parsedColor
            )
        } ?: run {
            val wrappedDrawable = DrawableCompat.wrap(binding.calendarEventColorBar.background)
            DrawableCompat.setTint(
                wrappedDrawable,
                ContextCompat.getColor(
                    binding.calendarEventColorBar.context,
                    R.color.googleCalendarEventBlue
                )
            )
        }
    }

    /**
     * Offers five fixed messages and preselects index 1, the 5-minute option; the chosen text is
     * read from the field at send time, not stored on selection.
     */
    private fun setupRunningLateSelectionAdapter() {
        val timesLate: List<String> = mutableListOf<String>().apply {
            add(getString(R.string.running_late_2_min))
            add(getString(R.string.running_late_5_min))
            add(getString(R.string.running_late_10_min))
            add(getString(R.string.running_late_start_without_me))
            add(getString(R.string.running_late_be_there_soon))
        }
        val arrayAdapter = NoFilterArrayAdapter(
            requireContext(),
            timesLate,
            R.layout.autocomplete_list_item_multiline,
            R.id.txt
        )
        binding.autocompleteRunningLate.setAdapter(arrayAdapter)
        binding.autocompleteRunningLate.setText(timesLate[1])
        // The item click only records analytics; picking an item already puts its text into the
        // field.
        binding.autocompleteRunningLate.setOnItemClickListener { _, _, _, _ ->
            ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.workplacePlannerAction.buttonPress.runningLateMessageSelect(SOURCE_NOW)
            )
        }
    }

    /**
     * Resets the controls for selecting a running late message and gives an error message
     * to the user in plain language.
     *
     * @param errorMessageToDisplay User-facing error message to display
     */
    private fun showErrorSendingRunningLateMessage(errorMessageToDisplay: String) {
        // Puts back the text captured before sending. If no send has started yet,
        // runningLateMessage is null, which sets an empty field.
        binding.autocompleteRunningLate.setText(runningLateMessage)
        binding.inputLayoutRunningLate.endIconMode = END_ICON_DROPDOWN_MENU
        binding.autocompleteRunningLate.isEnabled = true
        binding.inputLayoutRunningLate.isEnabled = true

        binding.txtMessageFailed.visibility = View.VISIBLE
        binding.txtMessageFailed.text = errorMessageToDisplay
        binding.txtLetGuestsKnowHowLate.visibility = View.GONE
    }

    /**
     * Sends at once when the preference says a message was sent before. Otherwise it shows the
     * dialog, and only its positive button sets that preference, so cancelling keeps the dialog
     * for the next attempt.
     */
    private fun showRunningLateConfirmationModalIfNecessary() {
        // If the user has not sent a slack message to a meeting before, show a one-time-only
        // confirmation dialog before sending.
        if (UpcomingCalendarEventSharedPreferenceUtils.hasSentRunningLateMessage(requireContext())) {
            // Captured before the view model call, because a Loading emission overwrites the field
            // text.
            runningLateMessage = binding.autocompleteRunningLate.text.toString()
            calendarEvent?.let { calendarEvent ->
                runningLateHighlightsViewModel.sendRunningLateMessage(
                    binding.autocompleteRunningLate.text.toString(),
                    calendarEvent.externalId
                )
            } ?: run {
                showErrorSendingRunningLateMessage(
                    getString(R.string.unable_to_send)
                )
                ScoopLog.logError("Trying to send running late message but calendarEvent is null")
            }
            // Returns so the dialog and its analytics are skipped once the preference is set.
            return
        }

        ScoopAnalytics.getInstance().sendTrackEvent(
            TrackEvent.workplacePlannerAction.viewAction.runningLateConfirmationPopup(SOURCE_NOW)
        )

        // The dialog is kept in the field so the button lambdas below and the restyling after show
        // can reach it.
        slackMessageConfirmationDialog = Dialogs.showMaterialDialogWithPositiveAndNegativeButtons(
            R.style.AlertDialogDestructive,
            getString(R.string.slack_message_confirmation_title),
            getString(R.string.slack_message_confirmation_description),
            getString(R.string.send),
            getString(R.string.cancel),
            {
                ScoopAnalytics.getInstance().sendTrackEvent(
                    TrackEvent.workplacePlannerAction.buttonPress.runningLateConfirmationPopupSend(
                        SOURCE_NOW
                    )
                )
                // Captured before sending, for the same restore-on-failure reason as the direct
                // path.
                runningLateMessage = binding.autocompleteRunningLate.text.toString()

                calendarEvent?.let { calendarEvent ->
                    runningLateHighlightsViewModel.sendRunningLateMessage(
                        binding.autocompleteRunningLate.text.toString(),
                        calendarEvent.externalId
                    )
                } ?: run {
                    showErrorSendingRunningLateMessage(
                        getString(R.string.unable_to_send)
                    )
                    ScoopLog.logError("Trying to send running late message after confirmation dialog but calendarEvent is null")
                }

                // Dismisses the dialog after the send request is made, and the preference is
                // updated only after that, inside the positive action.
                slackMessageConfirmationDialog?.dismiss()

                // Set has sent running message to true
                UpcomingCalendarEventSharedPreferenceUtils.updateHasSentRunningLateMessage(requireContext(), true)
            },
            {
                ScoopAnalytics.getInstance().sendTrackEvent(
                    TrackEvent.workplacePlannerAction.buttonPress.runningLateConfirmationPopupCancel(
                        SOURCE_NOW
                    )
                )
                // Cancelling only dismisses, so the preference keeps its old value.
                slackMessageConfirmationDialog?.dismiss()
            },
            requireContext()
        ).show()

        // getButton returns the buttons only after the dialog is shown, which is why this runs
        // after show().
        slackMessageConfirmationDialog?.getButton(DialogInterface.BUTTON_POSITIVE)?.apply {
            isAllCaps = false
        }
        slackMessageConfirmationDialog?.getButton(DialogInterface.BUTTON_NEGATIVE)?.apply {
            isAllCaps = false
        }
    }

    /**
     * Shows the running-late section, fills the dropdown and ties the send button to the
     * confirmation logic.
     */
    private fun showRunningLateDropdown() {
        // Lets the user pick a running late message and send it
        binding.layoutRunningLate.visibility = View.VISIBLE

        setupRunningLateSelectionAdapter()

        // Records the selected text in analytics, then routes the send through the preference
        // check and possible dialog.
        binding.btnSendRunningLate.setOnClickListener {
            ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.workplacePlannerAction.buttonPress.runningLateMessageConfirm(
                    binding.autocompleteRunningLate.text.toString(),
                    SOURCE_NOW
                )
            )
            showRunningLateConfirmationModalIfNecessary()
        }
    }

    // TODO: make all intent extra keys use a central place so there is no conflict
    @Suppress("DEPRECATION")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates the layout given to the Fragment constructor; the binding delegate binds to
        // this view later.
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // The event is read here, before onViewCreated, so the day's events can start loading as
        // early as possible.
        arguments?.let {
            calendarEvent = it.getParcelable(ARG_CALENDAR_EVENT)
        }

        // Loads the day keyed by the event's startDateTime; without an event nothing is loaded.
        calendarEvent?.let {
            runningLateHighlightsViewModel.fetchAllCalendarEventsForDay(
                it.startDateTime
            )
        }

        return view
    }

    /**
     * Runs after onCreateView, so calendarEvent is already set or known to be null.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A local copy lets the compiler treat the event as non-null after the check.
        val nonNullCalendarEvent = calendarEvent

        // With no event the send section is hidden and nothing is observed, filled or wired.
        if (nonNullCalendarEvent == null) {
            binding.layoutRunningLate.visibility = View.GONE
            ScoopLog.logError("No calendar event to display in UpcomingCalendarEventFragment")
            return
        }

        // Observe view model
        observeViewModel()
        // Display data from the upcoming meeting
        displayEventInfo(nonNullCalendarEvent)
        // Listen for clicks on the upcoming meeting
        listenForClicks(nonNullCalendarEvent)
        // Allow the user to select a template message
        showRunningLateDropdown()
    }

    /**
     * SOURCE_NOW tags every analytics event sent from this card, and the two error ids are matched
     * against ScoopApiError.errorId.
     */
    companion object {
        private const val ARG_CALENDAR_EVENT = "calendar_event"
        private const val SOURCE_NOW = "now_tab"
        private const val NOT_ENOUGH_ATTENDEES = "NOT_ENOUGH_ATTENDEES"
        private const val TOO_MANY_ATTENDEES = "TOO_MANY_ATTENDEES"

        @JvmStatic
        fun newInstance(calendarEvent: CalendarEventDomainModel): RunningLateHighlightsFragment {
            val fragment = RunningLateHighlightsFragment()
            val args = Bundle()
            args.putParcelable(ARG_CALENDAR_EVENT, calendarEvent)
            fragment.arguments = args
            return fragment
        }
    }
}
