/*
 * Drives the workplace settings screen, which shows a hybrid work routine as day cells, a
 * default-building selector and prompts to add a building, all fed by an activity-scoped
 * SettingsWorkplaceViewModel. When the view is created, the fragment sets the action bar, hides
 * the account bottom menu, subscribes to two LiveData streams and wires up clicks. The
 * plan-and-buildings stream shows a progress dialog on Loading, fills the routine and selector on
 * Success, and restores the last known default building on Failure. Setting or editing the routine
 * swaps this fragment for SetWorkRoutineFragment on the activity back stack. When the shared
 * navigation view model reports a save, the editor is popped and the plan reloads.
 */
package com.telvavan.android.scoopandroid.settings.fragment

import android.app.ProgressDialog
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.telvavan.android.scoopandroid.ErrorHandler
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.activity.AccountActivity
import com.telvavan.android.scoopandroid.databinding.FragmentWorkplaceSettingsBinding
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.routine.SetWorkRoutineFragment
import com.telvavan.android.scoopandroid.routine.WorkRoutineNavigationViewModel
import com.telvavan.android.scoopandroid.settings.viewmodel.SettingsWorkplaceViewModel
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.utility.createAndShowProgressDialog
import com.telvavan.android.scoopandroid.utility.hideProgressDialog
import com.telvavan.android.scooputils.setClickableTextInTextView
import com.telvavan.android.scoopandroid.utility.viewBinding
import com.telvavan.android.scoopandroid.widget.view.HorizontalDivider
import com.telvavan.android.scoopandroid.widget.view.WorkRoutineDayCell
import com.telvavan.android.scooputils.ResultOf
import com.telvavan.android.scooputils.utility.TrackEvent
import com.telvavan.scoopapi.api.workplaceplanner.calendar.EligibleCheckInBuilding
import com.telvavan.scoopapi.api.workplaceplanner.settings.HybridWorkPlan

class SettingsWorkplaceFragment :
    Fragment(
        R.layout.fragment_workplace_settings,
    ) {
    /**
     * Scoped to the activity and built by the injected factory, so the loaded plan and buildings
     * outlive this fragment while it waits on the back stack behind the routine editor.
     */
    private val settingsWorkplaceViewModel: SettingsWorkplaceViewModel by activityViewModels {
        Injector.getAppContainer()
            .hybridWork
            .viewModel
            .settingsWorkplaceViewModelFactory
    }

    /** The same activity-scoped instance the routine editor tells of a saved routine. */
    private val workRoutineNavigationViewModel: WorkRoutineNavigationViewModel by activityViewModels { WorkRoutineNavigationViewModel.Factory() }

    /**
     * Valid only while the view exists, which is why the LiveData observers below use
     * viewLifecycleOwner rather than the fragment itself.
     */
    private val binding by viewBinding(FragmentWorkplaceSettingsBinding::bind)
    /**
     * Holds the dialog created on Loading so that a later Success or Failure can hide that same
     * instance; it stays null until the first Loading arrives.
     */
    var progressDialog: ProgressDialog? = null
    /**
     * Set only on Success, to the building whose id matches the plan's default building, or null
     * if none matches; the Failure branch uses it to put the selector back.
     */
    private var previouslySelectedBuilding: EligibleCheckInBuilding? = null

    /**
     * Shows either the empty-plan layout or one WorkRoutineDayCell per routine entry, each
     * followed by a divider; the buildings let each cell show building details.
     */
    private fun fillInWorkPlan(
        hybridWorkPlan: HybridWorkPlan?,
        buildings: List<EligibleCheckInBuilding>?,
    ) {
        // The plan must be non-null here, because it is force-unwrapped before hasRoutine is
        // checked.
        if (!hybridWorkPlan!!.hasRoutine()) {
            binding.layoutWorkPlanNotSet.visibility = View.VISIBLE
            binding.layoutWorkPlanSet.visibility = View.GONE

            binding.btnEditWorkRoutine.visibility = View.GONE
        } else {
            binding.layoutWorkPlanNotSet.visibility = View.GONE
            binding.layoutWorkPlanSet.visibility = View.VISIBLE
            binding.btnEditWorkRoutine.visibility = View.VISIBLE
            // Success can arrive more than once, for example after a routine save triggers a
            // refresh, so old cells are cleared first; a routine with 5 entries always ends with
            // exactly 10 children, not 20.
            binding.layoutWorkPlanSet.removeAllViews()

            for (week in hybridWorkPlan.routine) {
                binding.layoutWorkPlanSet.addView(WorkRoutineDayCell(requireContext())
                    .apply {
                        setWorkRoutineDay(week, buildings)
                    })
                binding.layoutWorkPlanSet.addView(HorizontalDivider(requireContext()))
            }
        }
    }

    /**
     * Only an AccountActivity host has a bottom menu to hide; any other host is left unchanged.
     */
    private fun hideBottomMenu() {
        if (requireActivity() is AccountActivity) {
            (requireActivity() as AccountActivity).setBottomMenuVisibility(false)
        }
    }

    private fun listenForClicks() {
        binding.btnSetWorkRoutine.setOnClickListener { onSetRoutineClick() }
        binding.btnEditWorkRoutine.setOnClickListener { onEditRoutineClick() }

        val text = getString(R.string.dont_your_building_add)
        val boldText = getString(R.string.add_a_new_one)
        // Only the boldText part inside text becomes tappable; it opens the add-building sheet in
        // this fragment's child manager, tagged with the sheet's class name.
        binding.txtAddBuildingWhenBuildingsExist.setClickableTextInTextView(text, boldText) {
            SettingsAddBuildingBottomSheetFragment.newInstance().show(
                childFragmentManager,
                SettingsAddBuildingBottomSheetFragment::class.java.canonicalName,
            )
            ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.workplacePlannerAction.buttonPress.addBuildingClicked)
        }

        binding.addBuildingButton.setOnClickListener {
            onAddFirstBuildingClick()
        }
    }

    private fun observeViewModel() {
        settingsWorkplaceViewModel.hybridWorkPlanAndBuilding.observe(
            viewLifecycleOwner,
        ) { hybridWorkPlanAndBuildingResultOf ->
            if (hybridWorkPlanAndBuildingResultOf is ResultOf.Failure) {
                // Failure hides any dialog left open by Loading and logs the error only when one
                // is attached.
                progressDialog.hideProgressDialog()
                hybridWorkPlanAndBuildingResultOf.error?.let { ErrorHandler.logError(it) }
                // If an earlier Success already filled the selector, its selection is reset to the
                // last default building from that Success; otherwise there is nothing to show, so
                // it stays hidden.
                if (binding.viewBuildingSelector.doesHaveBuildingsPopulated()) {
                    binding.viewBuildingSelector.setSelectedEligibleCheckInBuilding(previouslySelectedBuilding)
                    binding.viewBuildingSelector.visibility = View.VISIBLE
                } else {
                    binding.viewBuildingSelector.visibility = View.GONE
                }
            } else if (hybridWorkPlanAndBuildingResultOf == ResultOf.Loading) {
                // The helper returns the dialog it shows, and the field is reassigned so that the
                // next result can hide it.
                progressDialog = progressDialog.createAndShowProgressDialog(requireContext())
            } else if (hybridWorkPlanAndBuildingResultOf is ResultOf.Success) {
                progressDialog.hideProgressDialog()
                val hybridWorkPlanAndBuilding =
                    hybridWorkPlanAndBuildingResultOf.result
                fillInWorkPlan(
                    hybridWorkPlanAndBuilding.hybridWorkPlan,
                    hybridWorkPlanAndBuilding.buildings,
                )
                // When the buildings list is null, the selector and previouslySelectedBuilding
                // keep whatever an earlier Success left; an empty list instead hides the selector.
                hybridWorkPlanAndBuilding.buildings?.let { tempBuildings ->
                    previouslySelectedBuilding =
                        tempBuildings.firstOrNull { building ->
                            building.id ==
                                    hybridWorkPlanAndBuilding.hybridWorkPlan?.defaultBuilding?.id
                        }
                    setUpBuildingSelector(
                        tempBuildings,
                        previouslySelectedBuilding,
                        hybridWorkPlanAndBuilding.hybridWorkPlan,
                    )
                }
            }
        }

        // Maps each add-building state to two views: CannotAddBuilding hides both, NoneExist shows
        // only the first-building layout, and SomeExist shows only the inline link. Any other
        // value changes nothing.
        settingsWorkplaceViewModel.addBuildingStateLiveData.observe(
            viewLifecycleOwner,
        ) { addBuildingState ->
            if (addBuildingState ==
                SettingsWorkplaceViewModel.AddBuildingState.CannotAddBuilding
            ) {
                binding.noBuildingsLayout.visibility = View.GONE
                binding.txtAddBuildingWhenBuildingsExist.visibility = View.GONE
            } else if (addBuildingState == SettingsWorkplaceViewModel.AddBuildingState.NoneExist) {
                binding.noBuildingsLayout.visibility = View.VISIBLE
                binding.txtAddBuildingWhenBuildingsExist.visibility = View.GONE
            } else if (addBuildingState == SettingsWorkplaceViewModel.AddBuildingState.SomeExist) {
                binding.noBuildingsLayout.visibility = View.GONE
                binding.txtAddBuildingWhenBuildingsExist.visibility = View.VISIBLE
            }
        }
    }

    private fun replaceFragment(fragment: Fragment) {
        // Uses the activity's manager and container rather than childFragmentManager, so the
        // editor covers the whole screen. Adding to the back stack lets back, or the pop in
        // onCreate, return here. The editor slides in from the bottom on entry and out on pop,
        // with no animation for this fragment.
        requireActivity()
            .supportFragmentManager
            .beginTransaction()
            .setPrimaryNavigationFragment(fragment)
            .setCustomAnimations(
                R.anim.slide_in_bottom,
                0,
                0,
                R.anim.slide_out_bottom,
            )
            .replace(R.id.container_fragment, fragment)
            .addToBackStack(null)
            .commit()
    }

    private fun setUpBuildingSelector(
        buildings: List<EligibleCheckInBuilding>,
        selectedBuilding: EligibleCheckInBuilding?,
        hybridWorkPlan: HybridWorkPlan,
    ) {
        // An empty list hides the selector and both dividers and returns before any listener is
        // attached.
        if (buildings.isEmpty()) {
            binding.viewBuildingSelector.visibility = View.GONE
            binding.viewBuildingTopDivider.visibility = View.GONE
            binding.viewBuildingBottomDivider.visibility = View.GONE
            return
        }

        binding.viewBuildingSelector.visibility = View.VISIBLE
        binding.viewBuildingTopDivider.visibility = View.VISIBLE
        binding.viewBuildingBottomDivider.visibility = View.VISIBLE
        // The second argument is the label of the option that clears the default building.
        binding.viewBuildingSelector.setEligibleCheckInBuildings(
            buildings,
            getString(R.string.clear_primary_building),
        )
        binding.viewBuildingSelector.setSelectedEligibleCheckInBuilding(selectedBuilding)
        // Selecting the clear option gives a null building, which is logged with an empty id. The
        // save uses the plan captured at setup time, so it reflects the last Success.
        binding.viewBuildingSelector.setOnBuildingSelectedListener { building: EligibleCheckInBuilding? ->
            ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.workplacePlannerAction.buttonPress.defaultBuildingSelected(
                    building?.id ?: "",
                ),
            )
            settingsWorkplaceViewModel.saveDefaultBuilding(building, hybridWorkPlan)
        }

        // Tapping the dropdown field only records analytics; the selection itself comes through
        // the listener above.
        binding.viewBuildingSelector.binding.autocompleteBuilding.setOnClickListener {
            defaultBuildingClick()
        }
    }

    private fun defaultBuildingClick() {
        ScoopAnalytics.getInstance()
            .sendTrackEvent(TrackEvent.workplacePlannerAction.buttonPress.defaultBuilding)
    }

    /**
     * Opens the same editor as onSetRoutineClick; the two differ only in the analytics event sent.
     */
    private fun onEditRoutineClick() {
        ScoopAnalytics.getInstance()
            .sendTrackEvent(TrackEvent.workplacePlannerAction.buttonPress.editRoutine)
        replaceFragment(SetWorkRoutineFragment.newInstance())
    }

    private fun onSetRoutineClick() {
        ScoopAnalytics.getInstance()
            .sendTrackEvent(TrackEvent.workplacePlannerAction.buttonPress.setWorkRoutine)
        replaceFragment(SetWorkRoutineFragment.newInstance())
    }

    private fun onAddFirstBuildingClick() {
        // Shares the sheet and tag with the inline link in listenForClicks but sends its own
        // first-building event.
        SettingsAddBuildingBottomSheetFragment.newInstance().show(
            childFragmentManager,
            SettingsAddBuildingBottomSheetFragment::class.java.canonicalName,
        )
        ScoopAnalytics.getInstance()
            .sendTrackEvent(TrackEvent.workplacePlannerAction.buttonPress.addFirstBuildingClicked)
    }

    private fun updateActionBarText(s: String) {
        // The cast assumes an AppCompatActivity host; if it has no support action bar, the title
        // and back arrow are left unchanged.
        val activity = requireActivity() as AppCompatActivity
        val actionBar = activity.supportActionBar ?: return
        actionBar.title = s
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setHomeAsUpIndicator(R.drawable.ic_back_android_24)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed for the activity's lifecycle: the routine editor replaces this fragment, whose
        // own lifecycle waits stopped on the back stack while the routine is saved. The editor is
        // popped before the plan reloads, so only this screen shows the reload's progress.
        workRoutineNavigationViewModel.routineSaveCompletedLiveData.observe(requireActivity()) { consumable ->
            consumable.valueAndConsume?.let {
                requireActivity().supportFragmentManager.popBackStackImmediate()
                settingsWorkplaceViewModel.refreshWorkplacePlan()
            }
        }
    }

    override fun onDestroy() {
        // The observer above is tied to the activity, so it leaves with this fragment.
        workRoutineNavigationViewModel.routineSaveCompletedLiveData.removeObservers(requireActivity())
        super.onDestroy()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        ScoopAnalytics.getInstance()
            .sendTrackEvent(TrackEvent.workplacePlannerAction.viewAction.workplaceSettingsView)
        updateActionBarText(getString(R.string.settings_workplace))
        hideBottomMenu()
        // Runs on every view creation, including a return from the back stack; observers bound to
        // viewLifecycleOwner are dropped with the old view, so they are never doubled.
        observeViewModel()
        listenForClicks()
    }

    companion object {
        /**
         * Takes no arguments, so the screen relies entirely on the activity-scoped view models for
         * its data.
         */
        @JvmStatic
        fun newInstance(): SettingsWorkplaceFragment {
            return SettingsWorkplaceFragment()
        }
    }
}
