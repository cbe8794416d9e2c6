/*
 * Renders and edits one weekday of a routine. The day and the plan arrive through fragment
 * arguments. Taps on the status options, the building selector and the skip button go to a view
 * model scoped two fragments up. That view model's per-day info comes back through a LiveData
 * observer into showBuildingAndDeskInfo, which sets the checks, visibility and desk texts. Desk
 * selection is handed to an activity-scoped navigation view model. Both lateinit fields are
 * assigned at the top of onViewCreated, before any listener or the observer that reads them is
 * attached.
 */
package com.telvavan.android.scoopandroid.settings

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.FragmentWorkRoutineDayBinding
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.routine.BuildingAndDeskInfo
import com.telvavan.android.scoopandroid.routine.WorkRoutineDayViewModel
import com.telvavan.android.scoopandroid.settings.viewmodel.HybridWorkPlanAndBuilding
import com.telvavan.android.scoopandroid.utility.desks.getDeskDescriptionWithFloorAndNeighborhoodAndSeatFormattableString
import com.telvavan.android.scoopandroid.utility.desks.getDeskHeaderFormattableStringDeskSelection
import com.telvavan.android.scoopandroid.utility.desks.getEligibilityFormattableString
import com.telvavan.android.scoopandroid.utility.viewBinding
import com.telvavan.android.scoopandroid.workplaceplanner.floors.CalendarDetailsNavigationViewModel
import com.telvavan.scoopapi.api.workplaceplanner.settings.DayOfWeek
import com.telvavan.scoopapi.api.workplaceplanner.settings.WorkRoutineStatus

/**
 * Bundle key for the plan; newInstance writes it and onViewCreated reads it, so both must use this
 * same constant.
 */
const val HYBRID_WORK_PLAN = "hybrid_work_plan"

const val SELECTED_DAY = "selected_day"

/**
 * One page of the weekly routine: the status for one day and, when working from the office, the
 * building and desk for it. Every choice is staged in the routine screen's view model, which the
 * pages share.
 */
class WorkRoutineDayFragment : Fragment(R.layout.fragment_work_routine_day) {

    private val binding by viewBinding(FragmentWorkRoutineDayBinding::bind)

    /**
     * The owner is the parent fragment's parent, so every page nested under the same ancestor gets
     * one shared instance. requireParentFragment throws if either level is missing. The factory is
     * only used when no instance exists yet.
     */
    private val workRoutineDayViewModel: WorkRoutineDayViewModel by viewModels(
        ownerProducer = { requireParentFragment().requireParentFragment() },
        factoryProducer = { WorkRoutineDayViewModel.Factory() },
    )

    /**
     * Scoped to the activity, so seating navigation requests reach whatever else in the activity
     * uses this view model.
     */
    private val calendarDetailsNavigationViewModel: CalendarDetailsNavigationViewModel by activityViewModels {
        Injector.appContainer.hybridWork.viewModel.calendarDetailsNavigationViewModelFactory
    }

    /**
     * Assigned in onViewCreated; reading either field earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dayOfWeek: DayOfWeek
    private lateinit var hybridWorkPlanAndBuilding: HybridWorkPlanAndBuilding

    companion object {
        fun newInstance(
            dayOfWeek: DayOfWeek,
            hybridWorkPlanAndBuilding: HybridWorkPlanAndBuilding
        ): WorkRoutineDayFragment = WorkRoutineDayFragment().apply {
            // Values go through arguments rather than the constructor because the fragment is
            // recreated with its no-argument constructor and its arguments restored. Both values
            // must therefore be Parcelable.
            arguments = Bundle().apply {
                putParcelable(SELECTED_DAY, dayOfWeek)
                putParcelable(HYBRID_WORK_PLAN, hybridWorkPlanAndBuilding)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both entries must be present. The !! throws otherwise, so instances must come from
        // newInstance.
        dayOfWeek = requireArguments().getParcelable(SELECTED_DAY)!!
        hybridWorkPlanAndBuilding = requireArguments().getParcelable(HYBRID_WORK_PLAN)!!

        binding.viewBuildingSelector.setEligibleCheckInBuildings(
            hybridWorkPlanAndBuilding.buildings.orEmpty(),
            null
        )
        // A null building is ignored, so clearing the selector stages nothing.
        binding.viewBuildingSelector.setOnBuildingSelectedListener { building ->
            building?.let { workRoutineDayViewModel.updateDayWithStagingBuilding(it, dayOfWeek) }
        }
        // Taps only: a check restored with the view or set from the staged day must not stage the
        // day again (that would drop its desk).
        binding.selectorViewWorkingFromHome.setOnClickListener {
            workRoutineDayViewModel.updateDayWithStagingStatus(WorkRoutineStatus.workingFromHome, dayOfWeek)
        }
        binding.selectorViewWorkingFromOffice.setOnClickListener {
            workRoutineDayViewModel.updateDayWithStagingStatus(WorkRoutineStatus.workingFromOffice, dayOfWeek)
        }
        // This day's status is cleared first; moving on is then left to the shared view model.
        binding.btnSkipDay.setOnClickListener {
            workRoutineDayViewModel.clearStatusForDay(dayOfWeek)
            workRoutineDayViewModel.advanceToNextDayIfPossible()
        }
        binding.btnSelectSeating.setOnClickListener {
            // A null list makes the tap do nothing. The lookup uses dayOfWeek.day, the same key
            // the observer uses.
            workRoutineDayViewModel.getSeatingOpportunitiesForSelectedBuilding(dayOfWeek.day)?.let {
                calendarDetailsNavigationViewModel.showPodSelectionForDefaultsScreen(
                    workRoutineDayViewModel.getSelectedSeatingOpportunityIfCompleted(dayOfWeek.day),
                    it,
                    hybridWorkPlanAndBuilding.department,
                    dayOfWeek
                )
            }
        }

        // Tied to viewLifecycleOwner so updates stop once the view is destroyed. Each emission
        // holds every day's info; this page looks up only its own entry, and a null entry clears
        // the status choice.
        workRoutineDayViewModel.buildingAndDeskInfo.observe(
            viewLifecycleOwner,
            WorkRoutineDayObserver { infoForAllDays -> showBuildingAndDeskInfo(infoForAllDays[dayOfWeek.day]) }
        )
    }

    /**
     * The office choices are shown only while working from the office is picked for this day.
     */
    private fun showBuildingAndDeskInfo(info: BuildingAndDeskInfo?) {
        // Each building variant falls into else. For example, BuildingSelectedNoDesksConfigured
        // checks the office option.
        when (info) {
            BuildingAndDeskInfo.WorkingFromHomeSelected -> binding.selectorViewWorkingFromHome.isChecked = true
            null, BuildingAndDeskInfo.NoStatusSelected, BuildingAndDeskInfo.PermanentlyRemote ->
                binding.radioGroup.clearCheck()
            else -> binding.selectorViewWorkingFromOffice.isChecked = true
        }
        // For any other state the building is null, and the selector keeps its previous selection.
        val building = when (info) {
            is BuildingAndDeskInfo.BuildingAndDeskSelected -> info.seatingOpportunity.building
            is BuildingAndDeskInfo.BuildingSelectedNoDeskSelected -> info.building
            is BuildingAndDeskInfo.BuildingSelectedNoDesksConfigured -> info.building
            else -> null
        }
        // This must run after the checks above, because it reads the check state they just set.
        binding.layoutBuilding.isVisible = binding.selectorViewWorkingFromOffice.isChecked
        building?.let { binding.viewBuildingSelector.setSelectedEligibleCheckInBuilding(it) }

        // A building without desks needs no desk choice.
        binding.layoutDesk.isVisible = info is BuildingAndDeskInfo.BuildingAndDeskSelected ||
            info is BuildingAndDeskInfo.BuildingSelectedNoDeskSelected
        // Only a fully selected desk fills the texts below. Every other state sets them to null,
        // so an earlier desk's text is not left behind.
        val seatingOpportunity = (info as? BuildingAndDeskInfo.BuildingAndDeskSelected)?.seatingOpportunity
        binding.txtDeskHeader.text = seatingOpportunity?.let {
            getDeskHeaderFormattableStringDeskSelection(it)?.format(resources)
        }
        // A missing pod or floor passes null for its neighborhood, seat labels or floor number.
        binding.txtDeskDetails1.text = seatingOpportunity?.let {
            getDeskDescriptionWithFloorAndNeighborhoodAndSeatFormattableString(
                it.isFlex,
                it.pod?.neighborhood,
                it.floor?.floorNumber,
                it.pod?.seatLabels
            )?.format(resources)
        }
        binding.txtDeskDetails2.text = seatingOpportunity?.let {
            // Eligibility wording uses the plan's department, not anything from the seating
            // opportunity.
            getEligibilityFormattableString(it.isFlex, it.eligibilityType, hybridWorkPlanAndBuilding.department)
                .format(resources)
        }
    }
}
