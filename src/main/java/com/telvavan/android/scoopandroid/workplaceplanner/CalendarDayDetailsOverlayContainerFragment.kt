/*
 * Hosts a nested navigation host that runs the check-in flow for one calendar day. onViewCreated
 * reads the day and a starting screen from the arguments, registers observers and the cancel
 * button, and then navigates. Later screens are reached through events from an activity-scoped
 * navigation view model. Every navigation is posted to the nav host view and goes through a
 * HomeNavigator built from its NavController. Child screens call the public action-bar methods to
 * switch the toolbar between a cancel button and a titled back arrow.
 */
package com.telvavan.android.scoopandroid.workplaceplanner

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.findNavController
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.FragmentWorkAttendanceIndicationContainerBinding
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.hybridworkplace.home.HomeNavigator
import com.telvavan.android.scoopandroid.utility.addBottomViewInsetPadding
import com.telvavan.android.scoopandroid.utility.viewBinding
import com.telvavan.android.scoopandroid.workplaceplanner.floors.CalendarDetailsNavigationViewModel
import com.telvavan.android.scoopandroid.workplaceplanner.floors.SeatingOpportunitiesAndSelectedSeatingInfo
import com.telvavan.android.scoopandroid.workplaceplanner.viewmodels.CheckInViewModel
import com.telvavan.android.scooputils.ScoopLog
import com.telvavan.scoopapi.api.workplaceplanner.calendar.EligibleCheckInBuilding
import com.telvavan.scoopapi.api.workplaceplanner.calendar.Floor
import com.telvavan.scoopapi.api.workplaceplanner.calendar.WorkCalendarDay

private const val WORK_CALENDAR_DAY_KEY = "WORK_CALENDAR_DAY"

private const val INITIAL_VIEW_STATE = "INITIAL_VIEW_STATE"

class CalendarDayDetailsOverlayContainerFragment :
    Fragment(R.layout.fragment_work_attendance_indication_container) {

    /**
     * This stays null when arguments or the parcelable are absent. Callers wrap it with
     * listOfNotNull, so a null day becomes an empty list.
     */
    private var workCalendarDay: WorkCalendarDay? = null

    /**
     * Both view models are activity-scoped, so events and cancel requests raised by child screens
     * in the same activity reach this fragment.
     */
    private val calendarDetailsNavigationViewModel: CalendarDetailsNavigationViewModel by activityViewModels {
        Injector.appContainer.hybridWork.viewModel.calendarDetailsNavigationViewModelFactory
    }

    private val viewModel: CheckInViewModel by activityViewModels {
        Injector.appContainer.hybridWork.viewModel.checkInViewModelFactory
    }

    private val binding: FragmentWorkAttendanceIndicationContainerBinding by viewBinding(
        FragmentWorkAttendanceIndicationContainerBinding::bind
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            // The key literal must match the one written in getBundle and newInstance. return@let
            // skips the assignment when the value is missing.
            workCalendarDay = it.getParcelable<WorkCalendarDay>("WORK_CALENDAR_DAY") ?: return@let
        }

        binding.navHostFragment.addBottomViewInsetPadding()
        // Observers are registered before the first navigation below is posted.
        listenForNavigation()
        listenForClicks()

        // A missing state falls back to standard check-in without building preselection, the same
        // as INDICATION_FRAGMENT.
        val initialViewState = arguments?.let {
            it.getParcelable<InitialViewState>("INITIAL_VIEW_STATE")
        }
        if (initialViewState != null) {
            when (initialViewState) {
                InitialViewState.INDICATION_FRAGMENT -> showCheckInScreen(
                    listOfNotNull(workCalendarDay),
                    CheckInState.STANDARD_CHECK_IN,
                    preSelectBuilding = false
                )

                // This does nothing at all when the day has no indicated building.
                InitialViewState.FLOOR_SELECTION -> showFloorMapIfPossible()

                InitialViewState.BULK_CALENDAR_SELECTION -> showBulkCalendarSelection()

                InitialViewState.BUILDING_SELECTION -> showCheckInScreen(
                    listOfNotNull(workCalendarDay),
                    CheckInState.STANDARD_CHECK_IN,
                    preSelectBuilding = true
                )
            }
        } else {
            showCheckInScreen(
                listOfNotNull(workCalendarDay),
                CheckInState.STANDARD_CHECK_IN,
                preSelectBuilding = false
            )
        }
    }

    private fun listenForNavigation() {
        // Each observer acts only when valueAndConsume yields a non-null value. The observers are
        // tied to the view lifecycle, so they stop when the view is destroyed.
        calendarDetailsNavigationViewModel.navigateToFloorDetailsLiveData.observe(viewLifecycleOwner) { event ->
            event.valueAndConsume?.let {
                showFloorDetails(
                    floor = it.floor, department = it.department
                )
            }
        }
        calendarDetailsNavigationViewModel.navigateToPodSelectionLiveData.observe(viewLifecycleOwner) { event ->
            event.valueAndConsume?.let {
                showSeatingSelection(
                    it
                )
            }
        }
        calendarDetailsNavigationViewModel.navigateToCheckInLiveData.observe(viewLifecycleOwner) { event ->
            event.valueAndConsume?.let {
                // Check-in requests arriving through this event always open in bulk mode, unlike
                // the initial screens.
                showCheckInScreen(
                    it, CheckInState.BULK_CHECK_IN, preSelectBuilding = false
                )
            }
        }
    }

    private fun showFloorMapIfPossible() {
        // If the indicated building id is not among the day's buildings, the error is logged and
        // the back action closes the overlay instead of navigating.
        workCalendarDay?.workAttendanceIndication?.building?.run {
            workCalendarDay?.getBuildingById(id)?.let {
                showFloorMap(
                    building = it,
                    department = workCalendarDay?.department
                )
            }
                ?: run {
                    ScoopLog.logError("Attempting to display floor map but no building exists for checked in building id.")
                    requireActivity().onBackPressed()
                }
        }
    }

    private fun showCheckInScreen(
        workCalendarDays: List<WorkCalendarDay>,
        checkInState: CheckInState,
        preSelectBuilding: Boolean
    ) {
        // An empty list, including one from a null day, never navigates; it logs and triggers
        // back.
        if (workCalendarDays.isEmpty()) {
            ScoopLog.logError("Attempting to start Check-in fragment without a valid workCalendarDay")
            requireActivity().onBackPressed()
        } else {
            // Posting defers the lookup and navigation to a later main-thread pass instead of
            // running them during the current call.
            binding.navHostFragment.post {
                val navigator = HomeNavigator(binding.navHostFragment.findNavController())
                // The list is copied into an ArrayList because that is the type the navigator call
                // takes.
                navigator.toCheckInFragment(ArrayList(workCalendarDays), checkInState, preSelectBuilding)
            }
        }
    }

    private fun showBulkCalendarSelection() {
        binding.navHostFragment.post {
            HomeNavigator(binding.navHostFragment.findNavController()).toBulkCalendarDaySelection()
        }
    }

    private fun showSeatingSelection(seatingInfo: SeatingOpportunitiesAndSelectedSeatingInfo) {
        binding.navHostFragment.post {
            HomeNavigator(binding.navHostFragment.findNavController()).toSeatingInfo(seatingInfo)
        }
    }

    private fun showFloorMap(
        building: EligibleCheckInBuilding?,
        department: String?
    ) {
        building?.let {
            // A building with exactly one floor skips floor selection and opens its details
            // directly. Zero floors, or two or more, go to the floor selection screen.
            if (it.floors.size == 1) {
                showFloorDetails(it.floors.first(), department)
            } else {
                binding.navHostFragment.post {
                    HomeNavigator(binding.navHostFragment.findNavController()).toFloorSelection(it)
                }
            }
        }
    }

    private fun showFloorDetails(floor: Floor, department: String?) {
        binding.navHostFragment.post {
            HomeNavigator(binding.navHostFragment.findNavController()).toFloorDetail(floor, department)
        }
    }

    private fun listenForClicks() = binding.run {
        // Cancel only notifies the shared view model; this fragment performs no navigation itself.
        btnCancel.setOnClickListener {
            viewModel.cancelSubmission()
        }
    }

    /**
     * Update the UI to show a cancel button.
     *
     */
    fun updateActionBarForIndicationView() = binding.run {
        btnCancel.isVisible = true
        txtActionBarTitle.text = getString(R.string.set_status)
        // Clearing the icon hides the back arrow. Any click listener set earlier on the navigation
        // icon is not removed here.
        toolbar.navigationIcon = null
    }

    /**
     * Update the UI to show a back button and displays the title of the view.
     *
     */
    fun updateActionBarForFloorView(floor: Floor) = binding.run {
        // The floor number is passed to the string resource as text, so floor 3 fills the title's
        // placeholder with "3".
        txtActionBarTitle.text =
            getString(R.string.floor_details_action_bar_title, floor.floorNumber.toString())
        btnCancel.isVisible = false
        toolbar.setNavigationIcon(R.drawable.ic_back_android_24)
        // Each call replaces the previous navigation listener, so repeated calls do not stack
        // handlers.
        toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    /**
     * Update the UI to show a back button and displays the title of the view.
     *
     */
    fun updateActionBarForSeatsView() = binding.run {
        txtActionBarTitle.text = getString(R.string.desks)
        btnCancel.isVisible = false
        toolbar.setNavigationIcon(R.drawable.ic_back_android_24)
        toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    /**
     * Update the UI to show a back button and displays the title of the view.
     *
     */
    fun updateActionBarForFloorSelectionView() = binding.run {
        txtActionBarTitle.text = getString(R.string.floors)
        btnCancel.isVisible = false
        toolbar.setNavigationIcon(R.drawable.ic_back_android_24)
        toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    companion object {
        /**
         * Writes the same two keys that onViewCreated reads. A null day is stored as null and
         * later leads to the empty-list path.
         */
        fun getBundle(
            calendarDay: WorkCalendarDay?,
            initialViewState: InitialViewState
        ): Bundle =
            Bundle().apply {
                putParcelable("WORK_CALENDAR_DAY", calendarDay)
                putParcelable(
                    "INITIAL_VIEW_STATE",
                    initialViewState
                )
            }

        @JvmStatic
        fun newInstance(
            calendarDay: WorkCalendarDay?,
            initialViewState: InitialViewState
        ): CalendarDayDetailsOverlayContainerFragment = CalendarDayDetailsOverlayContainerFragment()
            .apply {
                arguments = Bundle().apply {
                    putParcelable("WORK_CALENDAR_DAY", calendarDay)
                    putParcelable(
                        "INITIAL_VIEW_STATE",
                        initialViewState
                    )
                }
            }
    }
}
