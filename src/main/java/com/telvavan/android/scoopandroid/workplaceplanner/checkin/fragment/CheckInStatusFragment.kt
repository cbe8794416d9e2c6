/*
 * Shows the check-in section for one office day: desk details, the manual check-in button or
 * checked-in text, and buttons for the day pass and the desk map. The day comes from the
 * arguments. When it is present, onViewCreated wires the click handlers, subscribes to three
 * activity-scoped view models and asks CheckInStatusViewModel for the current check-in state,
 * whose LiveData emissions then drive visibility. Manual check-in and the work pass open in
 * rounded bottom sheets. A building chosen in BuildingSelectionFragment arrives through
 * selectedBuildingLiveData and is submitted as a working-from-office check-in. Most handlers live
 * in the companion, either as extensions on the fragment or as functions that take it.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.checkin.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.FragmentCheckInStatusBinding
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.hybridworkplace.home.AnalyticsScreenIdentifier
import com.telvavan.android.scoopandroid.hybridworkplace.locationactuals.WorkLocationCheckInViewModel
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.utility.viewBinding
import com.telvavan.android.scoopandroid.widget.view.bottommenudialogs.RoundedBottomSheetDialogFragment
import com.telvavan.android.scoopandroid.workplaceplanner.WorkPassView
import com.telvavan.android.scoopandroid.workplaceplanner.checkin.BottomSheetManualCheckInView
import com.telvavan.android.scoopandroid.workplaceplanner.checkin.viewmodel.CheckInStatusViewModel
import com.telvavan.android.scoopandroid.workplaceplanner.checkin.viewmodel.DeskInfo
import com.telvavan.android.scoopandroid.workplaceplanner.viewmodels.SingleClickCheckInViewModel
import com.telvavan.android.scooputils.DateUtils
import com.telvavan.android.scooputils.ScoopLog
import com.telvavan.android.scooputils.mvvmutils.Consumable
import com.telvavan.android.scooputils.utility.TrackEvent
import com.telvavan.scoopapi.api.workplaceplanner.calendar.WorkAttendanceIndication
import com.telvavan.scoopapi.api.workplaceplanner.calendar.WorkCalendarDay
import com.telvavan.scoopapi.api.workplaceplanner.workattendance.IndicationStatus
import org.threeten.bp.ZoneId

private const val KEY_CHECK_IN_BOTTOM_SHEET = "KEY_CHECK_IN_BOTTOM_SHEET"

/**
 * Same string as ARG_WORK_CALENDAR_DAY below and as the literal key in SetWorkLocationFragment, so
 * a bundle built by any of their factories is read back under one key; BuildingSelectionFragment
 * reads this constant.
 */
const val KEY_WORK_CALENDAR_DAY = "WORK_CALENDAR_DAY"

/**
 * Same value as ARG_ANALYTICS_SCREEN_IDENTIFIER in the companion.
 */
const val ANALYTICS_SCREEN_SOURCE = "ANALYTICS_SCREEN_SOURCE"

class CheckInStatusFragment : Fragment(R.layout.fragment_check_in_status) {

    /**
     * All three view models come from activityViewModels, so they are shared with other fragments
     * of the same activity, such as SetWorkLocationFragment and BuildingSelectionFragment.
     */
    private val checkInStatusViewModel: CheckInStatusViewModel by activityViewModels {
        Injector.appContainer.hybridWork.viewModel
            .checkInStatusViewModelFactory
    }

    private val checkInViewModel: SingleClickCheckInViewModel by activityViewModels {
        Injector.appContainer.hybridWork.viewModel
            .singleClickCheckInViewModelFactory
    }

    private val workLocationCheckInViewModel: WorkLocationCheckInViewModel by activityViewModels {
        Injector.appContainer.hybridWork.viewModel
            .workLocationsViewModelFactory
    }

    private val binding: FragmentCheckInStatusBinding by viewBinding(
        FragmentCheckInStatusBinding::bind
    )

    /**
     * Set from the arguments in onViewCreated. When it stays null, none of the listeners or
     * observers are attached and the layout keeps its inflated state.
     */
    var workCalendarDay: WorkCalendarDay? = null

    private var analyticsScreenIdentifier: AnalyticsScreenIdentifier? = null

    /**
     * Also hides the going-to-office divider, so desk info that arrives incomplete overrides any
     * VISIBLE state that setButtonVisibility gave that divider.
     */
    private fun hideDesk() {
        binding.layoutDesk.visibility = View.GONE
        binding.dividerGoingToOfficeButtons.visibility = View.GONE
    }

    private fun listenForButtonClicks() {
        with(binding) {
            // The check-in and day-pass listeners are attached in a runnable posted to the view's
            // message queue rather than synchronously, so a tap before it runs reaches no
            // listener; inside with(binding), this refers to the binding.
            goingToOfficeButtonLayout.post {
                bindButtonClicks(this, this@CheckInStatusFragment)
            }
            btnViewDesk.setOnClickListener {
                this@CheckInStatusFragment.onViewDeskClicked(it)
            }
        }
    }

    private fun observeCheckInStatus() {
        checkInStatusViewModel.checkInStatusLiveData.observe(viewLifecycleOwner) {
            // Recomputed on each emission against the current date. Example: a CheckedIn emission
            // for a day that was yesterday in the device's zone yields false and hides the whole
            // group.
            val check = workCalendarDay != null &&
                // Only Show on today AND if the day indication status is working from office
                DateUtils.isDateToday(
                    workCalendarDay!!.localCalendarDate,
                    ZoneId.systemDefault()
                ) &&
                workCalendarDay?.workAttendanceIndication?.status == IndicationStatus.workingFromOffice
            when (it) {
                CheckInStatusViewModel.CheckInStatus.CheckInRequired -> {
                    if (check) {
                        binding.checkinGroup.visibility = View.VISIBLE
                        binding.dividerCheckIn.visibility = View.VISIBLE
                        binding.txtCheckedIn.visibility = View.GONE
                        binding.checkinButton.visibility = View.VISIBLE
                    } else {
                        binding.checkinGroup.visibility = View.GONE
                    }
                }
                CheckInStatusViewModel.CheckInStatus.CheckInNotRequired -> {
                    binding.checkinGroup.visibility = View.GONE
                }
                CheckInStatusViewModel.CheckInStatus.CheckedIn -> {
                    if (check) {
                        binding.checkinGroup.visibility = View.VISIBLE
                        binding.dividerCheckIn.visibility = View.VISIBLE
                        binding.txtCheckedIn.visibility = View.VISIBLE
                        // INVISIBLE rather than GONE keeps the button's space, so the row does not
                        // reflow when the checked-in text takes its place.
                        binding.checkinButton.visibility = View.INVISIBLE
                    } else {
                        binding.checkinGroup.visibility = View.GONE
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Desk info and check-in status are observed first, then pass navigation and building
     * selection; every observation is tied to viewLifecycleOwner and ends with the view.
     */
    private fun observeCheckInStatusViewModel() {
        observeDeskInfo()
        observeCheckInStatus()
        with(checkInStatusViewModel) {
            navigateToViewPassLiveData.observe(
                viewLifecycleOwner
            ) {
                onWorkAttendanceRequested(this@CheckInStatusFragment, it)
            }
            // getValueAndConsume is not called at all when this fragment has no day; otherwise a
            // non-null id it returns is submitted as working-from-office for this day.
            selectedBuildingLiveData.observe(viewLifecycleOwner) { consumableBuilding ->
                workCalendarDay?.let { day ->
                    consumableBuilding.getValueAndConsume()?.let { building ->
                        checkInViewModel.onSubmitClicked(
                            IndicationStatus.workingFromOffice,
                            day,
                            building
                        )
                    }
                }
            }
        }
    }

    private fun observeDeskInfo() {
        checkInStatusViewModel.showDeskInfoLiveData.observe(viewLifecycleOwner) {
            onDeskInfoChanged(this@CheckInStatusFragment, it)
        }
    }

    private fun observeLocationCheckInViewModel() {
        with(workLocationCheckInViewModel) {
            dismissManualCheckInBottomSheetLiveData
                .observe(viewLifecycleOwner) {
                    onLocationCheckInDismissRequested(this@CheckInStatusFragment, it)
                }
        }
    }

    /**
     * Buttons and divider appear only for workingFromOffice; any other status, a null indication
     * or a null day hides both.
     */
    private fun setButtonVisibility() {
        if (workCalendarDay?.workAttendanceIndication?.status == IndicationStatus.workingFromOffice) {
            binding.goingToOfficeButtonLayout.visibility = View.VISIBLE
            binding.dividerGoingToOfficeButtons.visibility = View.VISIBLE
        } else {
            binding.goingToOfficeButtonLayout.visibility = View.GONE
            binding.dividerGoingToOfficeButtons.visibility = View.GONE
        }
    }

    private fun setStatusText() {
        // A null indication does nothing. For any status other than workingFromOffice, only an
        // error is logged and desk info is never initialised.
        workCalendarDay?.workAttendanceIndication?.let { indication ->
            if (indication.status == IndicationStatus.workingFromOffice) {
                showDeskInfoIfNecessary(indication)
            } else {
                ScoopLog.logError("Tried to show CheckInStatusFragment but status is not workingFromOffice")
            }
        }
    }

    private fun showDeskInfoIfNecessary(indication: WorkAttendanceIndication) {
        // Passes the fragment's own nullable workCalendarDay, not a value from the caller,
        // together with the indication that was checked.
        checkInStatusViewModel.initializeDeskInfo(workCalendarDay, indication)
    }

    private fun showManualCheckInRoundedBottomSheet() {
        val manualCheckInView = BottomSheetManualCheckInView(context).apply {
            viewModel = workLocationCheckInViewModel
        }
        // Added to parentFragmentManager under KEY_CHECK_IN_BOTTOM_SHEET.
        // onLocationCheckInDismissRequested looks the sheet up in the same manager by that tag, so
        // the two must match.
        RoundedBottomSheetDialogFragment.newInstance(manualCheckInView)
            .show(parentFragmentManager, KEY_CHECK_IN_BOTTOM_SHEET)
    }

    private fun showWorkAttendance() {
        // Called only from the navigateToViewPassLiveData observer; a null day shows nothing.
        workCalendarDay?.let { day ->
            val view = WorkPassView(requireContext()).apply { populateWorkPass(day) }
            val fragment = RoundedBottomSheetDialogFragment.newInstance(
                view,
                RoundedBottomSheetDialogFragment.RoundedBottomSheetExpandedState.FULL_SCREEN_EXPANDED
            )
            view.binding.closeButton.setOnClickListener {
                onWorkPassCloseClicked(day, fragment, it)
            }
            // Unlike the manual check-in sheet, the pass is a child of this fragment, so its
            // fragment manager belongs to this fragment rather than to the parent.
            fragment.show(childFragmentManager, WORK_PASS_FRAGMENT_TAG)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bundle = arguments
        if (bundle != null) {
            workCalendarDay = bundle.getParcelable(ARG_WORK_CALENDAR_DAY)
            analyticsScreenIdentifier = bundle.getParcelable(ARG_ANALYTICS_SCREEN_IDENTIFIER)
        }

        // Every setup step needs the day. The check-in state request comes last, after the
        // observers that render its result are registered.
        workCalendarDay?.run {
            setStatusText()

            setButtonVisibility()

            listenForButtonClicks()

            observeCheckInStatusViewModel()

            observeLocationCheckInViewModel()

            checkInStatusViewModel.retrieveCheckInState()
        }
    }

    companion object {

        private const val ARG_WORK_CALENDAR_DAY = "WORK_CALENDAR_DAY"
        private const val ARG_ANALYTICS_SCREEN_IDENTIFIER = "ANALYTICS_SCREEN_SOURCE"

        /**
         * Shadows the file-level constant that has the same name and value; code in the companion
         * uses this one.
         */
        private const val KEY_CHECK_IN_BOTTOM_SHEET = "KEY_CHECK_IN_BOTTOM_SHEET"
        private const val WORK_PASS_FRAGMENT_TAG = "WORK_PASS_FRAGMENT_TAG"

        @JvmStatic
        fun newInstance(
            workCalendarDay: WorkCalendarDay,
            analyticsScreenIdentifier: AnalyticsScreenIdentifier?
        ): CheckInStatusFragment {
            // analyticsScreenIdentifier may be null. The bundle then holds null under its key, and
            // the field is still null after onViewCreated.
            return CheckInStatusFragment()
                .apply {
                    arguments = Bundle().apply {
                        putParcelable(ARG_WORK_CALENDAR_DAY, workCalendarDay)
                        putParcelable(ARG_ANALYTICS_SCREEN_IDENTIFIER, analyticsScreenIdentifier)
                    }
                }
        }

        /**
         * Kept in the companion. The handlers it calls are extension functions declared there,
         * which can still reach the fragment's private members.
         */
        private fun bindButtonClicks(
            binding: FragmentCheckInStatusBinding,
            fragment: CheckInStatusFragment
        ) {
            binding.checkinButton.setOnClickListener {
                fragment.onManualCheckInClicked(it)
            }
            binding.dayPassButton.setOnClickListener {
                fragment.onViewPassClicked(it)
            }
        }

        private fun CheckInStatusFragment.onManualCheckInClicked(view: View) {
            showManualCheckInRoundedBottomSheet()
            ScoopAnalytics.getInstance()
                .sendTrackEvent(TrackEvent.workplacePlannerAction.buttonPress.manualCheckIn)
        }

        /**
         * Only records analytics and tells the view model; the pass sheet itself opens when
         * navigateToViewPassLiveData emits.
         */
        private fun CheckInStatusFragment.onViewPassClicked(view: View) {
            workCalendarDay?.let { day ->
                ScoopAnalytics.getInstance().sendTrackEvent(
                    TrackEvent.workplacePlannerAction.buttonPress.viewPass(
                        day.localCalendarDate
                    )
                )
                checkInStatusViewModel.onViewPassTapped(day)
            }
        }

        private fun CheckInStatusFragment.onViewDeskClicked(view: View) {
            workCalendarDay?.let { day ->
                ScoopAnalytics.getInstance()
                    .sendTrackEvent(TrackEvent.workplacePlannerAction.buttonPress.viewFloorMapHomeScreen)
                checkInStatusViewModel.onViewDeskTapped(day)
            }
        }

        /**
         * All three of title, info1 and info2 must be non-null for the section to show. Example: a
         * null info2 hides the desk layout and the going-to-office divider even when title and
         * info1 are set. The view button shows only when shouldShowViewButton is exactly true, so
         * null hides it.
         */
        private fun onDeskInfoChanged(fragment: CheckInStatusFragment, it: DeskInfo?) {
            val deskHeader = it?.title
            val deskTitle = it?.info1
            val deskSubtitle = it?.info2
            if (deskHeader != null &&
                deskTitle != null &&
                deskSubtitle != null
            ) {
                with(fragment.binding) {
                    layoutDesk.visibility = View.VISIBLE
                    txtDeskHeader.text = deskHeader.format(fragment.resources)
                    txtDeskDetails1.text = deskTitle.format(fragment.resources)
                    txtDeskDetails2.text = deskSubtitle.format(fragment.resources)
                    if (it?.shouldShowViewButton == true) {
                        btnViewDesk.visibility = View.VISIBLE
                    } else {
                        btnViewDesk.visibility = View.GONE
                    }
                }
            } else {
                fragment.hideDesk()
            }
        }

        /**
         * The consumed day only gates the call; the pass is built from the fragment's
         * workCalendarDay, not from the value carried in the event.
         */
        private fun onWorkAttendanceRequested(
            fragment: CheckInStatusFragment,
            consumable: Consumable<WorkCalendarDay>?
        ) {
            consumable?.getValueAndConsume()?.let {
                fragment.showWorkAttendance()
            }
        }

        private fun onLocationCheckInDismissRequested(
            fragment: CheckInStatusFragment,
            consumable: Consumable<Boolean>?
        ) {
            // Any non-null consumed value, including false, triggers the refresh and the
            // dismissal.
            consumable?.getValueAndConsume()?.let {
                // State is refreshed only when a day is set. The sheet is dismissed either way,
                // provided a RoundedBottomSheetDialogFragment is found under the tag.
                fragment.workCalendarDay?.let {
                    fragment.checkInStatusViewModel.retrieveCheckInState()
                }
                val bottomSheet =
                    fragment.parentFragmentManager.findFragmentByTag(
                        KEY_CHECK_IN_BOTTOM_SHEET
                    )
                (bottomSheet as? RoundedBottomSheetDialogFragment)?.dismiss()
            }
        }

        private fun onWorkPassCloseClicked(
            day: WorkCalendarDay,
            fragment: RoundedBottomSheetDialogFragment,
            it: View
        ) {
            ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.workplacePlannerAction.buttonPress.workplaceDayPass(
                    day.localCalendarDate
                )
            )
            fragment.dismiss()
        }
    }
}
