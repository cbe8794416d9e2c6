/*
 * Lets the user pick a seat from a SeatingOpportunitiesAndSelectedSeatingInfo passed in the
 * arguments, in either the set-status flow or the weekly-defaults flow. onViewCreated reads the
 * info, sends viewing analytics, sets the action bar and creates the floor-plan pager. onResume
 * then rebuilds the radio list, grouped under floor headers, and feeds the floors to the pager, so
 * the pager adapter must exist before the first resume. A tap on an enabled seat stores it in
 * CheckInViewModel for the set-status flow, or in the parent fragment's WorkRoutineDayViewModel
 * for weekly defaults, and then goes back.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.checkin.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.FragmentSeatingSelectionBinding
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.routine.WorkRoutineDayViewModel
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.utility.desks.doesSeatingOpportunityHaveCapacityForAllDays
import com.telvavan.android.scoopandroid.utility.desks.getFloorsForSeatingOpportunities
import com.telvavan.android.scoopandroid.utility.desks.ifIndividualSeatingRemoveAllOtherTypes
import com.telvavan.android.scoopandroid.utility.desks.sortOpportunities
import com.telvavan.android.scoopandroid.utility.desks.getDeskHeaderFormattableStringDeskSelection
import com.telvavan.android.scoopandroid.utility.desks.getEligibilityFormattableString
import com.telvavan.android.scoopandroid.utility.desks.getFloorNumberFormattableString
import com.telvavan.android.scoopandroid.utility.desks.getSeatingCapacityFormattableString
import com.telvavan.android.scoopandroid.utility.viewBinding
import com.telvavan.android.scoopandroid.widget.headers.ListHeaderWithTitleAndDividers
import com.telvavan.android.scoopandroid.workplaceplanner.CalendarDayDetailsOverlayContainerFragment
import com.telvavan.android.scoopandroid.workplaceplanner.floors.CalendarDetailsNavigationViewModel
import com.telvavan.android.scoopandroid.workplaceplanner.floors.SeatingOpportunitiesAndSelectedSeatingInfo
import com.telvavan.android.scoopandroid.workplaceplanner.seating.TitleAndSubtitleRadioButtonCell
import com.telvavan.android.scoopandroid.workplaceplanner.viewmodels.CheckInViewModel
import com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.adapters.FloorPlanPagerAdapter
import com.telvavan.android.scooputils.ScoopLog
import com.telvavan.android.scooputils.dataclass.FormattableString
import com.telvavan.android.scooputils.utility.TrackEvent
import com.telvavan.scoopapi.api.workplaceplanner.calendar.EligibilityType
import com.telvavan.scoopapi.api.workplaceplanner.calendar.Floor
import com.telvavan.scoopapi.api.workplaceplanner.calendar.SeatingOpportunity
import com.telvavan.scoopapi.api.workplaceplanner.workattendance.IndicationStatus

/**
 * Same string as SEATING_INFO_KEY in the companion.
 */
const val KEY_SEATING_INFO = "SEATING_INFO"

/**
 * Allows users to select a seat from the available seating opportunities.
 */
class SeatingSelectionFragment :
    Fragment(R.layout.fragment_seating_selection) {

    val viewModel: CheckInViewModel by activityViewModels(
        factoryProducer = {
            Injector.appContainer.hybridWork.viewModel.checkInViewModelFactory
        }
    )

    /**
     * Scoped to the parent fragment. requireParentFragment throws IllegalStateException if this
     * fragment has no parent, but the delegate is resolved only on first use, which is a seat tap
     * in the weekly-defaults flow.
     */
    private val workRoutineDayViewModel: WorkRoutineDayViewModel by viewModels(
        ownerProducer = {
            requireParentFragment()
        },
        factoryProducer = {
            Injector.appContainer.hybridWork.viewModel.workRoutineDayViewModelFactory
        }
    )

    /**
     * Created in initFloorPlanPager during onViewCreated. passFloorsToPager reads it, so calling
     * that method earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: FloorPlanPagerAdapter

    private val binding by viewBinding(FragmentSeatingSelectionBinding::bind)

    /**
     * Null when the arguments are missing or hold no info under SEATING_INFO_KEY; onResume then
     * logs the problem and goes back.
     */
    private var seatingInfo: SeatingOpportunitiesAndSelectedSeatingInfo? = null

    private val calendarDetailsNavigationViewModel: CalendarDetailsNavigationViewModel by activityViewModels(
        factoryProducer = {
            Injector.appContainer.hybridWork.viewModel.calendarDetailsNavigationViewModelFactory
        }
    )

    companion object {
        private const val SEATING_INFO_KEY = "SEATING_INFO"

        // Builds the same argument bundle that newInstance attaches.
        fun getBundle(seatingInfo: SeatingOpportunitiesAndSelectedSeatingInfo): Bundle {
            return Bundle().apply {
                putParcelable(SEATING_INFO_KEY, seatingInfo)
            }
        }

        @JvmStatic
        fun newInstance(seatingInfo: SeatingOpportunitiesAndSelectedSeatingInfo): SeatingSelectionFragment {
            return SeatingSelectionFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(SEATING_INFO_KEY, seatingInfo)
                }
            }
        }
    }

    private fun addSeatingOptions(seatingOpportunities: List<SeatingOpportunity>) {
        // Cleared first because onResume calls this on every resume; without clearing, the list
        // would be appended again each time.
        binding.radioGroup.removeAllViews()

        // Starts at a placeholder so that the first opportunity, if it has any other id, opens a
        // header.
        var currentFloorId: String = "0"

        var currentItem: TitleAndSubtitleRadioButtonCell? = null
        // A header is added whenever the id differs from the previous seat's, so grouping depends
        // on the sorted order keeping equal ids adjacent. Example: ids A, A, B give header A, two
        // seats, header B, one seat; with the order A, B, A, floor A would get a second header.
        for (seatingOpportunity in ifIndividualSeatingRemoveAllOtherTypes(
            sortOpportunities(seatingOpportunities))) {
            // If the floor changes, add a new list header
            if (seatingOpportunity.floorOrBuildingId != currentFloorId) {
                currentFloorId = seatingOpportunity.floorOrBuildingId
                // Marks the previous seat as the last of its group before the next header starts.
                currentItem?.setIsLastItem(true)

                // Add floor header cell
                val floorHeader = ListHeaderWithTitleAndDividers(requireContext()).apply {
                    // A seat without a floor gets the all-floors title and reveals the flex
                    // explanation. With a floor, both the header and its view-details link open
                    // the floor details.
                    seatingOpportunity.floor?.let { floor ->
                        setTitle(getFloorNumberFormattableString(floor))
                        updateViewDetailsVisibility(true)
                        setOnClickListener { showFloorDetails(floor) }
                        setViewDetailsClickListener { showFloorDetails(floor) }
                    } ?: run {
                        setTitle(FormattableString(R.string.all_floors))
                        binding.txtWhatIsFlex.visibility = View.VISIBLE
                    }
                }
                binding.radioGroup.addView(floorHeader)
            }

            // Add the seat cell
            currentItem = TitleAndSubtitleRadioButtonCell(requireContext())
            updateRadioButtonCellForSeatingOpportunity(seatingOpportunity, currentItem)
            binding.radioGroup.addView(currentItem)
        }

        // Update last item
        currentItem?.setIsLastItem(true)
    }

    private fun initFloorPlanPager() {
        // Bound to viewLifecycleOwner, so a new adapter is created for each new view.
        adapter = FloorPlanPagerAdapter(requireContext(), viewLifecycleOwner)
        binding.viewPagerFloorPlans.adapter = adapter

        binding.tabLayoutFloorPlans.post {
            // The tab configuration callback sets nothing on each tab, so the tabs only mirror the
            // page count and the current position.
            TabLayoutMediator(binding.tabLayoutFloorPlans, binding.viewPagerFloorPlans) { _, _ -> }.attach()
        }

        binding.viewPagerFloorPlans.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                when (state) {
                    // SCROLL_STATE_DRAGGING is entered only when the user starts a drag, so
                    // programmatic page changes send no swipe event, and each new drag sends one.
                    ViewPager2.SCROLL_STATE_DRAGGING ->
                        ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.workplacePlannerAction.buttonPress.floorPlanImageSwipe)
                }
            }
        })
    }

    private fun passFloorsToPager(seatingOpportunities: List<SeatingOpportunity>) {
        adapter.setData(seatingOpportunities.getFloorsForSeatingOpportunities())
        // The floor list is computed a second time here. Tabs are hidden for zero or one floor and
        // shown for two or more.
        if (seatingOpportunities.getFloorsForSeatingOpportunities().size <= 1)
            binding.tabLayoutFloorPlans.visibility = View.GONE
        else
            binding.tabLayoutFloorPlans.visibility = View.VISIBLE
    }

    private fun sendAnalyticsForViewingSeats() {
        // Only the set-status flow reports; weekly defaults and null info send nothing.
        when (seatingInfo) {
            is SeatingOpportunitiesAndSelectedSeatingInfo.SetStatusFlow -> {
                (seatingInfo as SeatingOpportunitiesAndSelectedSeatingInfo.SetStatusFlow).run {
                    // Send an analytics event for each day we have set seating options for.
                    for (calendarDay in this.calendarDays) {
                        // One event is sent per calendar day. The open, department and flex counts
                        // come from the flow-wide list and are the same for every day, while the
                        // assigned flag checks that day's own list. Example: the list [open,
                        // department and flex, department] gives open 1, department 2 and flex 1,
                        // because a seat can count as both department and flex.
                        ScoopAnalytics.getInstance().sendTrackEvent(
                            TrackEvent.workplacePlannerAction.viewAction.viewSeats(
                                calendarDay.localCalendarDate,
                                // The status is always workingFromOffice when viewing seats
                                IndicationStatus.workingFromOffice.toString(),
                                // Count the number of open seats
                                this.seatingOpportunities.filter { it.eligibilityType == EligibilityType.open }.size,
                                // Count the number of department seats
                                this.seatingOpportunities.filter { it.eligibilityType == EligibilityType.department }.size,
                                // Count the number of flex seats
                                this.seatingOpportunities.filter { it.isFlex }.size,
                                // Check if an assigned seat is available
                                calendarDay.seatingOpportunities.firstOrNull { it.eligibilityType == EligibilityType.assigned } != null
                            )
                        )
                    }
                }
            }
            else -> Unit
        }
    }

    /**
     * Hands the floor to the activity-scoped navigation view model rather than navigating here,
     * then logs the tap.
     */
    private fun showFloorDetails(floor: Floor) {
        calendarDetailsNavigationViewModel.showFloor(floor)
        ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.workplacePlannerAction.buttonPress.viewFloorDetails)
    }

    private fun updateRadioButtonCellForSeatingOpportunity(
        seatingOpportunity: SeatingOpportunity,
        radioButtonCell: TitleAndSubtitleRadioButtonCell
    ) {
        // Both values are definitely assigned in each branch of the when below. The capacity
        // string stays null unless the set-status flow has exactly one day.
        val doesUserHaveSelectedSeatingOpportunity: Boolean
        val isSpotAvailable: Boolean
        var seatingCapacityFormattableString: FormattableString? = null

        // Determine if there is a seating opportunity to display.
        when (seatingInfo) {
            is SeatingOpportunitiesAndSelectedSeatingInfo.SetStatusFlow -> {
                // Display seating related information such as availability and alignment.
                (seatingInfo as SeatingOpportunitiesAndSelectedSeatingInfo.SetStatusFlow).run {
                    // Only display seating capacity if there is one day selected in the calendar.
                    if (this.calendarDays.size == 1) {
                        seatingCapacityFormattableString = getSeatingCapacityFormattableString(
                            seatingOpportunity.unfilledSeats,
                            seatingOpportunity.totalCapacity,
                            seatingOpportunity.isFlex
                        )
                    }

                    // Availability comes from doesSeatingOpportunityHaveCapacityForAllDays over
                    // all selected days, keyed by uniqueId, and a false result disables the cell.
                    isSpotAvailable = this.calendarDays.doesSeatingOpportunityHaveCapacityForAllDays(
                        seatingOpportunity.uniqueId
                    )
                        // Selection is matched by uniqueId against the flow's selected
                        // opportunity.
                        doesUserHaveSelectedSeatingOpportunity =
                            this.selectedSeatingOpportunity?.uniqueId == seatingOpportunity.uniqueId
                }
            }
            is SeatingOpportunitiesAndSelectedSeatingInfo.WeeklyDefaultsFlow -> {
                // Do not display availability or alignment for weekly defaults.
                (seatingInfo as SeatingOpportunitiesAndSelectedSeatingInfo.WeeklyDefaultsFlow).run {
                    // Weekly defaults enable every seat and show no capacity line.
                    isSpotAvailable = true
                    doesUserHaveSelectedSeatingOpportunity =
                        this.selectedSeatingOpportunity?.uniqueId ==
                        seatingOpportunity.uniqueId
                }
            }
            else -> {
                // Reached for null info and for any other subtype. Only null is logged, and the
                // seat is enabled but never preselected.
                isSpotAvailable = true
                if (seatingInfo == null) {
                    ScoopLog.logError("Attempting to display seating opportunity but seatingInfo is null.")
                }
                doesUserHaveSelectedSeatingOpportunity = false
            }
        }

        // Fill in information in the seating cell
        radioButtonCell.setTitle(
            getDeskHeaderFormattableStringDeskSelection(
                seatingOpportunity
            )
        )
        radioButtonCell.setSubtitle(
            getEligibilityFormattableString(
                seatingOpportunity.isFlex,
                seatingOpportunity.eligibilityType,
                seatingOpportunity.department
            )
        )
        // The second subtitle is set only when a capacity string exists; otherwise it is left
        // unset.
        if (seatingCapacityFormattableString != null) {
            radioButtonCell.setSubtitle2(seatingCapacityFormattableString)
        }
        radioButtonCell.setIsEnabled(isSpotAvailable)
        radioButtonCell.setIsSelected(doesUserHaveSelectedSeatingOpportunity)

        radioButtonCell.setClickListener {
            // Taps on disabled cells do nothing. A tap clears every cell first so that exactly one
            // stays selected, records the choice for the current flow and then backs out of this
            // screen.
            if (radioButtonCell.isRadioButtonEnabled) {
                unSelectAllRadioButtons()
                radioButtonCell.setIsSelected(true)

                // Null info or another subtype records nothing but still goes back.
                when (seatingInfo) {
                    is SeatingOpportunitiesAndSelectedSeatingInfo.SetStatusFlow -> {
                        viewModel.updateSelectedSeatingOpportunity(
                            seatingOpportunity
                        )
                    }

                    is SeatingOpportunitiesAndSelectedSeatingInfo.WeeklyDefaultsFlow -> {
                        (seatingInfo as SeatingOpportunitiesAndSelectedSeatingInfo.WeeklyDefaultsFlow).run {
                            workRoutineDayViewModel.updateDayWithStagingSeatingOpportunity(
                                seatingOpportunity,
                                this.dayOfWeek
                            )
                        }
                    }
                    else -> Unit
                }

                // TODO: This could be handled more elegantly by a navigation controller.
                requireActivity().onBackPressed()
            }
        }
    }

    /**
     * Clears all radio buttons.
     */
    private fun unSelectAllRadioButtons() {
        // The type check skips the floor headers that share the group.
        binding.radioGroup.children.forEach {
            if (it is TitleAndSubtitleRadioButtonCell) {
                it.setIsSelected(false)
            }
        }
    }

    /**
     * Updates actionbar title and options.
     */
    private fun updateActionBar() {

        // Set the title when navigating to floor details from the single day details page.
        if (parentFragment?.parentFragment is CalendarDayDetailsOverlayContainerFragment) {
            (parentFragment?.parentFragment as CalendarDayDetailsOverlayContainerFragment).updateActionBarForSeatsView()

        } else if (requireActivity() is AppCompatActivity) {
            (requireActivity() as AppCompatActivity).supportActionBar?.apply {
                // Used only when the grandparent is not a
                // CalendarDayDetailsOverlayContainerFragment and the activity is an
                // AppCompatActivity. Without a support action bar, the apply block is skipped and
                // the method returns.
                title = getString(R.string.desks)
                setDisplayHomeAsUpEnabled(true)
                setHomeAsUpIndicator(R.drawable.ic_back_android_24)
            } ?: return
        }
    }

    override fun onResume() {
        super.onResume()

        // The list and pager are rebuilt on every resume from the seatingInfo read in
        // onViewCreated, so the preselected seat reflects that info rather than earlier taps.
        when (seatingInfo) {
            is SeatingOpportunitiesAndSelectedSeatingInfo.WeeklyDefaultsFlow -> {
                (seatingInfo as SeatingOpportunitiesAndSelectedSeatingInfo.WeeklyDefaultsFlow).run {
                    // Display seat options in a radio group.
                    addSeatingOptions(this.seatingOpportunities)
                    passFloorsToPager(this.seatingOpportunities)
                }
            }

            is SeatingOpportunitiesAndSelectedSeatingInfo.SetStatusFlow -> {
                (seatingInfo as SeatingOpportunitiesAndSelectedSeatingInfo.SetStatusFlow).run {
                    // Display seat options in a radio group.
                    addSeatingOptions(this.seatingOpportunities)
                    passFloorsToPager(this.seatingOpportunities)
                }
            }
            // Missing info is logged, and the screen is left through the activity's back handling.
            null -> {
                ScoopLog.logError("No building passed to SeatingSelectionFragment")
                requireActivity().onBackPressed()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Arguments are read and viewing analytics sent on every view creation, so a recreated
        // view sends the events again; savedInstanceState is not consulted.
        arguments?.let {
            seatingInfo = it.getParcelable(SEATING_INFO_KEY)
            sendAnalyticsForViewingSeats()
        }

        // The pager is set up here, before onResume fills it.
        updateActionBar()
        initFloorPlanPager()
    }
}
