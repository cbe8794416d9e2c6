/*
 * Shows one calendar event's details in a full-screen expanded bottom sheet. onViewCreated reads
 * the event id and start date from arguments built by getBundle, asks CalendarEventViewModel to
 * fetch that event, then sets up the views and observes the event and error streams. Each event
 * emission fills the title, date, time, recurrence, room and video conferencing section. It also
 * rebuilds the guest list as a ConcatAdapter chain of header adapters and guest list adapters, and
 * a personal block shows only the current account's entry. Missing arguments or a Generic error
 * navigate back.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.telvavan.android.scoopandroid.ErrorHandler
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.BottomSheetFragmentCalendarEventBinding
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.hybridworkplace.home.HomeNavigator
import com.telvavan.android.scoopandroid.utility.SCIntent
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.utility.configureDialogAsFullScreenExpanded
import com.telvavan.android.scoopandroid.utility.scoopNavigator
import com.telvavan.android.scoopandroid.utility.viewBinding
import com.telvavan.android.scoopandroid.workplaceplanner.calendarevents.CalendarEventViewModel.CalendarEventWithGroupedAttendees
import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.CalendarEventDomainModel
import com.telvavan.android.scooputils.DateUtils
import com.telvavan.android.scooputils.ScoopLog
import com.telvavan.android.scooputils.utility.TrackEvent
import kotlin.jvm.JvmStatic
import org.threeten.bp.ZoneId

class CalendarEventBottomSheetFragment : BottomSheetDialogFragment() {

    internal val binding by viewBinding(BottomSheetFragmentCalendarEventBinding::bind)

    private val homeNavigator by scoopNavigator(::HomeNavigator)

    private val calendarEventViewModel: CalendarEventViewModel by viewModels {
        Injector.appContainer.hybridWork.viewModel.calendarEventViewModelFactory
    }

    /**
     * A single adapter for the fragment's life; each emission resubmits its list. Its click
     * callback sends analytics and then opens the join URL.
     */
    private val videoConferencingAdapter = VideoConferencingAdapter { onVideoConferencingInfoClicked(it) }
    
    /**
     * Created in initViews, so nothing may touch it before that call. Every emission removes all
     * of its child adapters and adds a fresh set.
     */
    private lateinit var concatAdapter: ConcatAdapter

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        configureDialogAsFullScreenExpanded(dialog)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.bottom_sheet_fragment_calendar_event, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both values come from the Bundle built by getBundle. A fragment made by newInstance
        // without those arguments gets null here.
        val calendarEventId = arguments?.getString(KEY_CALENDAR_EVENT_ID)
        val calendarEventStartDate = arguments?.getString(KEY_CALENDAR_EVENT_START_DATE)

        if (calendarEventId != null && calendarEventStartDate != null) {
            calendarEventViewModel.fetchCalendarEvent(calendarEventId, calendarEventStartDate)
        } else {
            // When either argument is missing, the error is logged and navigation goes back, but
            // initViews and observeViewModel still run below.
            ScoopLog.logError("CalendarEventId or CalendarEventStartDate is null")
            homeNavigator.navigateBack()
        }

        // initViews must run before observeViewModel, because the observer uses concatAdapter,
        // which is only assigned in initViews.
        initViews()
        observeViewModel()
    }

    private fun initViews() {
        binding.guestsRecyclerView.layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.VERTICAL,
            false
        )
        concatAdapter = ConcatAdapter()
        binding.guestsRecyclerView.adapter = concatAdapter
        binding.closeButton.setOnClickListener { homeNavigator.navigateBack() }

        binding.recyclerViewVideoInfo.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.recyclerViewVideoInfo.adapter = videoConferencingAdapter
    }

    private fun observeViewModel() {
        calendarEventViewModel.calendarEventLiveData.observe(viewLifecycleOwner) {
            // Each emission rebuilds the guest list, so the adapters of an earlier one go first.
            concatAdapter.adapters.forEach { adapter -> concatAdapter.removeAdapter(adapter) }
            binding.container.visibility = View.VISIBLE
            // A null title shows the untitled_event string.
            binding.title.text = it.calendarEvent.title ?: getString(R.string.untitled_event)
            // The date and both times are converted into the device's current system zone.
            binding.date.text = DateUtils.getDateFromISODate(it.calendarEvent.startDateTime, ZoneId.systemDefault().id)
            // The whole formatted range is lowercased, including the resource's own text around
            // the two times.
            binding.time.text = getString(
                R.string.calendar_event_time_range,
                DateUtils.getTimeFromIsoDate(it.calendarEvent.startDateTime, ZoneId.systemDefault().id),
                DateUtils.getTimeFromIsoDate(it.calendarEvent.endDateTime, ZoneId.systemDefault().id)
            ).lowercase()
            binding.recurring.visibility =
                if (it.calendarEvent.isEventRecurring) View.VISIBLE else View.GONE
            // Hidden for both a null and an empty location; the text is still set either way.
            binding.txtMeetingRoom.visibility = if (it.calendarEvent.location.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.txtMeetingRoom.text = it.calendarEvent.location
            showVideoConferencingInfo(it.calendarEvent)

            // A personal block gets one header and at most one entry. Other events get the grouped
            // attending and not-attending sections.
            if (it.calendarEvent.isPersonalBlock) {
                createAttendeeAdapterForPersonalEvent(it)
            } else {
                createAttendeeAdapterForNonPersonalEvent(it)
            }

            // True only when an online meeting exists and lists at least one video conference
            // entry, the same condition under which the video section is shown.
            val meetingDetailScreenViewType = !it.calendarEvent.onlineMeeting?.videoConferenceInfo.isNullOrEmpty()

            ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.workplacePlannerAction.viewAction.calendarMeetingDetailsView(meetingDetailScreenViewType))
        }

        calendarEventViewModel.errorLiveData.observe(viewLifecycleOwner) { calendarError ->
            calendarError.valueAndConsume?.let {
                when (it) {
                    is CalendarEventViewModel.CalendarError.Generic -> {
                        it.throwable?.let { error ->
                            ErrorHandler.logError(error)
                        }
                        homeNavigator.navigateBack()
                    }
                }
            }
        }
    }

    private fun onVideoConferencingInfoClicked(videoConferenceInfo: CalendarEventDomainModel.OnlineMeeting.VideoConferenceInfo) {
        ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.workplacePlannerAction.buttonPress.joinVideoMeetingClicked)
        // The analytics event is sent before the entry's joinUrl is opened.
        SCIntent.goToUrl(requireContext(), videoConferenceInfo.joinUrl)
    }

    /**
     * Show video conferencing information if available.
     */
    private fun showVideoConferencingInfo(calendarEvent: CalendarEventDomainModel) {
        val onlineMeeting = calendarEvent.onlineMeeting
        // Each branch hides the section and returns. Past this when, onlineMeeting is smart-cast
        // to non-null and its list is known to be non-empty.
        when {
            onlineMeeting == null -> {
                binding.layoutVideoConferencing.visibility = View.GONE
                return
            }

            onlineMeeting.videoConferenceInfo.isNullOrEmpty() -> {
                binding.layoutVideoConferencing.visibility = View.GONE
                return
            }
        }

        binding.layoutVideoConferencing.visibility = View.VISIBLE
        videoConferencingAdapter.submitList(onlineMeeting.videoConferenceInfo)
    }

    /**
     * Adds the personal_event header first, then a list adapter holding zero or one row.
     */
    private fun createAttendeeAdapterForPersonalEvent(viewModel: CalendarEventWithGroupedAttendees?) {
        concatAdapter.addAdapter(
            CalendarEventGuestHeaderAdapter(
                CalendarEventGuestHeaderAdapter.GuestHeaderType.TitleGuestCount(
                    guestCountTitle = getString(R.string.personal_event)
                )
            )
        )
        // Takes the first attendee group that holds the current account and uses that entry as the
        // organizer. When no group holds one (an empty attendee list, say), or the viewModel is
        // null, organizer is null and the list has no row.
        val organizer = viewModel?.groupedAttendees?.values?.firstNotNullOfOrNull { attendees -> attendees.find { it.isCurrentAccount } }
        val adapter = CalendarEventGuestsAdapter()
        adapter.submitList(listOfNotNull(organizer))
        concatAdapter.addAdapter(adapter)
    }

    /**
     * The resulting order is: attending title; then in office, remote and no-location subheaders,
     * each followed by its list; then the not-attending title, the declined subheader and the
     * declined list. Headers with a zero count are left out, while the list adapters are added
     * even when empty.
     */
    private fun createAttendeeAdapterForNonPersonalEvent(viewModel: CalendarEventWithGroupedAttendees) {
        createAttendingAndAddToAdapter(viewModel)
        createNotAttendingAndAddToAdapter(viewModel)
        concatAdapter.notifyItemChanged(0, concatAdapter.itemCount)
    }

    private fun createNotAttendingAndAddToAdapter(viewModel: CalendarEventWithGroupedAttendees) {
        getGuestCountNotAttendingTitle(viewModel)?.let {
            concatAdapter.addAdapter(it)
        }

        getCountWithStatusIndicator(
            CalendarEventViewModel.AttendeeStatusType.DECLINED_OR_OUT_OF_OFFICE,
            R.string.calendar_event_guests_declined_or_out_of_office,
            viewModel
        )?.let { adapter -> concatAdapter.addAdapter(adapter) }

        val adapter = CalendarEventGuestsAdapter()
        // A missing group passes null, which ListAdapter treats as an empty list.
        adapter.submitList(viewModel.groupedAttendees[CalendarEventViewModel.AttendeeStatusType.DECLINED_OR_OUT_OF_OFFICE])
        concatAdapter.addAdapter(adapter)
    }

    private fun createAttendingAndAddToAdapter(viewModel: CalendarEventWithGroupedAttendees) {
        getGuestCountAttendingTitle(viewModel)?.let {
            concatAdapter.addAdapter(it)
        }

        getCountWithStatusIndicator(
            CalendarEventViewModel.AttendeeStatusType.IN_OFFICE,
            R.string.calendar_event_guests_in_office,
            viewModel
        )?.let { adapter ->
            concatAdapter.addAdapter(adapter)
        }

        CalendarEventGuestsAdapter().apply {
            this.submitList(viewModel.groupedAttendees[CalendarEventViewModel.AttendeeStatusType.IN_OFFICE])
            concatAdapter.addAdapter(this)
        }

        getCountWithStatusIndicator(
            CalendarEventViewModel.AttendeeStatusType.REMOTE,
            R.string.calendar_event_guests_remote,
            viewModel
        )?.let { adapter -> concatAdapter.addAdapter(adapter) }

        CalendarEventGuestsAdapter().apply {
            this.submitList(viewModel.groupedAttendees[CalendarEventViewModel.AttendeeStatusType.REMOTE])
            concatAdapter.addAdapter(this)
        }

        getCountWithStatusIndicator(
            CalendarEventViewModel.AttendeeStatusType.UNKNOWN,
            R.string.calendar_event_guests_without_work_location,
            viewModel
        )?.let { adapter ->
            concatAdapter.addAdapter(adapter)
        }
        CalendarEventGuestsAdapter().apply {
            this.submitList(viewModel.groupedAttendees[CalendarEventViewModel.AttendeeStatusType.UNKNOWN])
            concatAdapter.addAdapter(this)
        }
    }

    private fun getCountWithStatusIndicator(
        statusType: CalendarEventViewModel.AttendeeStatusType,
        @StringRes titleStringRes: Int,
        viewModel: CalendarEventWithGroupedAttendees?
    ): CalendarEventGuestHeaderAdapter? {

        // A null viewModel or a missing group counts as 0, and a count of 0 returns null below, so
        // no subheader is added.
        val guestCount = viewModel?.groupedAttendees?.get(statusType)?.size ?: 0

        // DECLINED_OR_OUT_OF_OFFICE falls to else and gets the close icon.
        val iconRes = when (statusType) {
            CalendarEventViewModel.AttendeeStatusType.IN_OFFICE -> R.drawable.ic_office_16
            CalendarEventViewModel.AttendeeStatusType.REMOTE -> R.drawable.ic_video_dark_16
            CalendarEventViewModel.AttendeeStatusType.UNKNOWN -> R.drawable.ic_question_mark_16
            else -> R.drawable.ic_close_16
        }

        // For example, with 2 in-office guests the title resource is formatted with 2 and with the
        // guests plural for quantity 2.
        val guestCountTitle = if (guestCount > 0) {
            getString(
                titleStringRes,
                guestCount,
                resources.getQuantityString(R.plurals.guests, guestCount)
            )
        } else return null

        return CalendarEventGuestHeaderAdapter(
            CalendarEventGuestHeaderAdapter.GuestHeaderType.SubtitleStatusCount(
                iconRes = iconRes,
                guestCountSubtitle = guestCountTitle

            )
        )
    }

    /**
     * Counts every attendee outside the declined group. For example, 2 in office, 1 remote and 0
     * unknown give 3; a total of 0 returns null, so no title is shown.
     */
    private fun getGuestCountAttendingTitle(viewModel: CalendarEventWithGroupedAttendees): CalendarEventGuestHeaderAdapter? {
        val attendees = viewModel.groupedAttendees
            .filter { it.key != CalendarEventViewModel.AttendeeStatusType.DECLINED_OR_OUT_OF_OFFICE }
            .values
            .flatten()
        val guestCount = attendees.count()

        return if (guestCount > 0) {
            val guestCountTitle = getString(
                R.string.calendar_event_attendees_guest_count,
                guestCount.toString(),
                requireContext().resources.getQuantityString(R.plurals.guests, guestCount)
            )
            CalendarEventGuestHeaderAdapter(
                CalendarEventGuestHeaderAdapter.GuestHeaderType.TitleGuestCount(
                    guestCountTitle = guestCountTitle
                )
            )
        } else null
    }

    /**
     * Counts only the declined group. Unlike the attending title, only the count fills the string,
     * with no plural.
     */
    private fun getGuestCountNotAttendingTitle(viewModel: CalendarEventWithGroupedAttendees): CalendarEventGuestHeaderAdapter? {
        val attendees = viewModel.groupedAttendees
            .filter { it.key == CalendarEventViewModel.AttendeeStatusType.DECLINED_OR_OUT_OF_OFFICE }
            .values
            .flatten()
        val guestCount = attendees.count()

        return if (guestCount > 0) {
            val guestCountTitle = getString(
                R.string.calendar_event_guests_not_attending,
                guestCount.toString()
            )
            CalendarEventGuestHeaderAdapter(
                CalendarEventGuestHeaderAdapter.GuestHeaderType.TitleGuestCount(
                    guestCountTitle = guestCountTitle
                )
            )
        } else null
    }

    companion object {
        @JvmStatic
        fun newInstance() = CalendarEventBottomSheetFragment()

        /**
         * Builds the arguments that onViewCreated reads. Both must be set on the fragment, or the
         * sheet navigates back as soon as its view is created.
         */
        fun getBundle(eventId: String, startDateTime: String): Bundle {
            val bundle = Bundle()
            bundle.putString(KEY_CALENDAR_EVENT_ID, eventId)
            bundle.putString(KEY_CALENDAR_EVENT_START_DATE, startDateTime)
            return bundle
        }

        private const val KEY_CALENDAR_EVENT_ID = "KEY_CALENDAR_EVENT_ID"
        private const val KEY_CALENDAR_EVENT_START_DATE = "KEY_CALENDAR_EVENT_START_DATE"
    }
}
