/*
 * Shows the workplace planner calendar for picking several days, enables the Next button only
 * while at least one day is selected, and passes the chosen days to
 * CalendarDetailsNavigationViewModel.showCheckIn when Next is pressed. Day selection lives in a
 * fragment-scoped WorkCalendarDaysViewModel, while check-in, navigation and attendance-guideline
 * state come from activity-scoped view models shared with other screens. The shared check-in data
 * is cleared in onCreateView, before the view and its observers exist. Observers then drive the
 * Next button, a cancel-driven back navigation and an attendance-guidelines banner whose parts are
 * shown or hidden per guideline result.
 */
package com.telvavan.android.scoopandroid.workplaceplanner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.telvavan.android.scoopandroid.ErrorHandler
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.FragmentBulkCalendarDaySelectionBinding
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.hybridworkplace.team.attendanceguidelines.MyAttendanceGuidelinesViewModel
import com.telvavan.android.scoopandroid.hybridworkplace.team.attendanceguidelines.getDaysOfWeekGuidelinesFormattableString
import com.telvavan.android.scoopandroid.hybridworkplace.team.attendanceguidelines.getMinMaxBannerFormattableString
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.utility.viewBinding
import com.telvavan.android.scoopandroid.workplaceplanner.calendar.WorkCalendarDaysView
import com.telvavan.android.scoopandroid.workplaceplanner.calendar.WorkCalendarDaysViewModel
import com.telvavan.android.scoopandroid.workplaceplanner.floors.CalendarDetailsNavigationViewModel
import com.telvavan.android.scoopandroid.workplaceplanner.viewmodels.CheckInViewModel
import com.telvavan.android.scooputils.mvvmutils.Consumable
import com.telvavan.android.scooputils.utility.TrackEvent
import com.telvavan.scoopapi.api.workplaceplanner.attendanceguidelines.MyWorkAttendanceGuideline
import com.telvavan.scoopapi.api.workplaceplanner.calendar.WorkCalendarDay

/**
 * Displays the workplace planner's calendar to allow selecting multiple days and then progressing
 * to the status screen for all selected days. There is no reservation creation logic involved;
 * the selected days are passed on to check-in.
 */
class BulkCalendarDaySelectionFragment : Fragment(R.layout.fragment_bulk_calendar_day_selection) {

    /**
     * Binds to the layout that the Fragment constructor's layout id inflates.
     */
    internal val binding by viewBinding(FragmentBulkCalendarDaySelectionBinding::bind)

    /**
     * Scoped to this fragment, so the day selection is kept only as long as this fragment's view
     * model store.
     */
    internal val workCalendarDaysViewModel by viewModels<WorkCalendarDaysViewModel> {
        Injector.getAppContainer().hybridWork.viewModel.workCalendarDaysViewModelFactory
    }

    /**
     * Scoped to the activity, so the check-in screens opened from here read and write the same
     * instance.
     */
    internal val checkInViewModel by activityViewModels<CheckInViewModel> {
        Injector.getAppContainer().hybridWork.viewModel.checkInViewModelFactory
    }

    private val calendarDetailsNavigationViewModel by activityViewModels<CalendarDetailsNavigationViewModel> {
        Injector.getAppContainer().hybridWork.viewModel.calendarDetailsNavigationViewModelFactory
    }

    private val guidelinesViewModel: MyAttendanceGuidelinesViewModel by activityViewModels {
        Injector.getAppContainer().hybridWork.viewModel.myAttendanceGuidelinesViewModelFactory
    }

    /**
     * Last selection as a list; null until the selection LiveData first emits.
     */
    private var currentlySelectedDays: List<WorkCalendarDay>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs each time the view is created, so the shared check-in state is reset before this
        // screen starts a new selection.
        checkInViewModel.clearDataForFirstInit()
        // The superclass inflates the layout id given to the Fragment constructor.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.workplacePlannerAction.viewAction.viewedBulkStatusScreen)

        // Set up calendar and process its updates
        WorkCalendarDaysView.initWorkCalendarDaysViewModelAndProcessUpdates(
            this,
            workCalendarDaysViewModel,
            binding.trCalendarDays
        )

        // Both observers use viewLifecycleOwner, so they are removed when the view is destroyed
        // and re-added on the next onViewCreated.
        observeViewState()
        observeGuidelinesViewModel()

        binding.btnNextBulk.setOnClickListener {
            handleNextClicked()
        }
    }

    private fun observeViewState() {
        with(checkInViewModel) {
            // Reacts to a cancel signal raised on the shared check-in view model.
            getOnCanceledLiveData().observe(viewLifecycleOwner, ::onNavigateBackConsumed)
        }
        with(workCalendarDaysViewModel) {
            currentlySelectedDaysLiveData.observe(viewLifecycleOwner, ::onCurrentlySelectedDaysChanged)
        }
    }

    private fun onCurrentlySelectedDaysChanged(newSet: Set<WorkCalendarDay>) {
        // Stored as a list because showCheckIn takes one; an empty set, for example after
        // deselecting the last day, disables Next.
        currentlySelectedDays = newSet.toList()
        binding.btnNextBulk.isEnabled = newSet.isNotEmpty()
    }

    private fun handleNextClicked() {
        // Guards against a click before the first emission (null) and against an empty selection,
        // so showCheckIn never gets an empty list.
        currentlySelectedDays?.let {
            if (it.isNotEmpty()) {
                calendarDetailsNavigationViewModel.showCheckIn(it)
            }
        }

        // Sent on every click, even when no navigation happened.
        ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.workplacePlannerAction.buttonPress.setStatusCalendarNext)
    }

    private fun onNavigateBackConsumed(consumable: Consumable<Boolean>) {
        // Comparing with true means a null or false value leaves the screen unchanged.
        if (consumable.valueAndConsume == true) {
            requireActivity().onBackPressed()

            ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.workplacePlannerAction.buttonPress.setStatusCalendarNext)
        }
    }

    private fun observeGuidelinesViewModel() {
        guidelinesViewModel.myAttendanceGuidelinesLiveData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is MyAttendanceGuidelinesViewModel.MyAttendanceGuidelinesResult.Failed -> {
                    // A failed guideline load is logged and the banner hidden; day selection keeps
                    // working.
                    ErrorHandler.logError(result.throwable)
                    binding.layoutAttendanceGuidelines.isVisible = false
                }
                MyAttendanceGuidelinesViewModel.MyAttendanceGuidelinesResult.NoAttendanceGuidelinesConfigured -> {
                    binding.layoutAttendanceGuidelines.isVisible = false
                }
                is MyAttendanceGuidelinesViewModel.MyAttendanceGuidelinesResult.Success -> {
                    displayAttendanceGuidelines(result.attendanceGuidelines)
                }
            }
        }
    }

    private fun displayAttendanceGuidelines(myWorkAttendanceGuideline: MyWorkAttendanceGuideline) {
        val minMaxBannerFormattableString = getMinMaxBannerFormattableString(myWorkAttendanceGuideline)
        val daysOfWeekGuidelinesFormattableString = getDaysOfWeekGuidelinesFormattableString(myWorkAttendanceGuideline)

        // Nothing to show, so the whole guidelines layout is hidden rather than an empty frame.
        if (minMaxBannerFormattableString == null && daysOfWeekGuidelinesFormattableString == null) {
            binding.layoutAttendanceGuidelines.isVisible = false
            return
        }

        binding.layoutAttendanceGuidelines.isVisible = true

        // Each line is shown only when its string exists. For example, with a min/max string and
        // no days-of-week string, the layout and min/max text are visible while the days text and
        // divider are hidden.
        if (minMaxBannerFormattableString != null) {
            binding.txtGuidelineMinMax.isVisible = true
            binding.txtGuidelineMinMax.text = minMaxBannerFormattableString.format(resources)
        } else {
            binding.txtGuidelineMinMax.isVisible = false
            // This method only ever hides the divider, never shows it, so it appears only when the
            // layout's own visibility allows and neither string has been missing.
            binding.dividerGuidelines.isVisible = false
        }

        if (daysOfWeekGuidelinesFormattableString != null) {
            binding.txtGuidelineDaysOfWeek.isVisible = true
            binding.txtGuidelineDaysOfWeek.text = daysOfWeekGuidelinesFormattableString.format(resources)
        } else {
            binding.txtGuidelineDaysOfWeek.isVisible = false
            binding.dividerGuidelines.isVisible = false
        }
    }
}
