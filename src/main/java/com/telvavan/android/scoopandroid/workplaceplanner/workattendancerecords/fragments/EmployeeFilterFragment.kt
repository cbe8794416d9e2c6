/*
 * Bottom sheet for choosing employee filters (favorites, team, manager's team and buildings), with
 * all filter state held in a view model shared across the work attendance summary navigation
 * graph. When the view is created, the fragment has the view model prepare its filterable state,
 * then builds the building list, wires the click listeners and attaches observers that show or
 * hide sections and set the checkboxes. Each user toggle goes to the view model, then the Clear
 * and Apply buttons are re-enabled from its answers. Apply calls applyFilter before dismissing,
 * and every dismissal ends in clearSelected.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.fragments

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.FragmentEmployeeFilterBinding
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.hybridworkplace.home.HomeNavigator
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.utility.configureDialogAsFullScreenExpanded
import com.telvavan.android.scoopandroid.utility.scoopNavigator
import com.telvavan.android.scoopandroid.utility.viewBinding
import com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.adapters.BuildingsFilterAdapter
import com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.viewmodels.EmployeeFilterViewModel
import com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.viewmodels.EmployeeFilterViewModel.FavoritesResult
import com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.viewmodels.EmployeeFilterViewModel.FilterableBuildingResult
import com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.viewmodels.EmployeeFilterViewModel.FilterableBuildings
import com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.viewmodels.EmployeeFilterViewModel.TeamFiltersResult
import com.telvavan.android.scooputils.dataclass.FormattableString
import com.telvavan.android.scooputils.utility.TrackEvent

class EmployeeFilterFragment : BottomSheetDialogFragment() {

    /**
     * Scoped to the navigation graph rather than to this fragment, so every fragment in that graph
     * that asks for this view model gets the same instance, and its state outlives this sheet; the
     * lambda supplies the factory from the app's injector.
     */
    private val employeeFilterViewModel by navGraphViewModels<EmployeeFilterViewModel>(R.id.nav_graph_workAttendanceSummary) {
        Injector.appContainer.hybridWork.viewModel.employeeFilterViewModelFactory
    }

    private val homeNavigator: HomeNavigator by scoopNavigator { HomeNavigator(it) }

    /**
     * Binds to the view inflated in onCreateView, so it is only touched from onViewCreated onward.
     */
    private val binding by viewBinding(FragmentEmployeeFilterBinding::bind)

    /**
     * Stays null until initAdapter runs; the building observer is attached after that, so by then
     * it normally holds the adapter.
     */
    var adapter: BuildingsFilterAdapter? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The helper is applied before the dialog is returned, so its setup is in place before the
        // sheet is first shown.
        configureDialogAsFullScreenExpanded(this, dialog)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs on every view creation and before the observers attach in onViewCreated, so the
        // first values they receive reflect the state prepared here.
        employeeFilterViewModel.populateFilterableFromSelected()
        return inflater.inflate(R.layout.fragment_employee_filter, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Reached by Apply, the toolbar navigation button and any other dismissal alike, so
        // clearSelected runs after every one of them.
        employeeFilterViewModel.clearSelected()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before observeLiveData, because the building observer pushes
        // lists into it.
        initAdapter()
        initButtonListeners()
        observeLiveData()
        // Sent once per view creation, so recreating the view sends it again.
        ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.workplacePlannerAction.viewAction.filterScreenView)
    }

    private fun initAdapter() {
        // The adapter's callback re-evaluates Clear and Apply whenever a building row changes.
        adapter = BuildingsFilterAdapter {
            updateVisibilityOfActionButtons()
        }
        binding.buildingsFilterRecyclerview.adapter = adapter
        binding.buildingsFilterRecyclerview.setHasFixedSize(true)
        binding.buildingsFilterRecyclerview.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
    }

    private fun initButtonListeners() {
        binding.favoritesGroupLayout.setOnClickListener {
            // Setting isChecked here also fires the checkbox's own listener below with the new
            // value, so a tap on the row reaches toggleFavoriteFilter and the button refresh from
            // both handlers with the same value.
            binding.favoriteCheckbox.isChecked = !binding.favoriteCheckbox.isChecked
            employeeFilterViewModel.toggleFavoriteFilter(binding.favoriteCheckbox.isChecked)
            updateVisibilityOfActionButtons()
        }

        binding.favoriteCheckbox.setOnCheckedChangeListener { _, isChecked ->
            employeeFilterViewModel.toggleFavoriteFilter(isChecked)
            updateVisibilityOfActionButtons()
        }

        binding.teamGroupLayout.setOnClickListener {
            // As with favorites, flipping the checkbox fires its listener as well, so the toggle
            // and refresh run from both handlers.
            binding.teamCheckbox.isChecked = !binding.teamCheckbox.isChecked
            employeeFilterViewModel.toggleTeamFilter(binding.teamCheckbox.isChecked)
            updateVisibilityOfActionButtons()
        }

        binding.teamCheckbox.setOnCheckedChangeListener { _, isChecked ->
            employeeFilterViewModel.toggleTeamFilter(isChecked)
            updateVisibilityOfActionButtons()
        }

        binding.managerTeamGroupLayout.setOnClickListener {
            // Same pattern: the programmatic flip also fires the manager-team checkbox listener.
            binding.managerTeamCheckbox.isChecked = !binding.managerTeamCheckbox.isChecked
            employeeFilterViewModel.toggleManagerTeamFilter(binding.managerTeamCheckbox.isChecked)
            updateVisibilityOfActionButtons()
        }

        binding.managerTeamCheckbox.setOnCheckedChangeListener { _, isChecked ->
            employeeFilterViewModel.toggleManagerTeamFilter(isChecked)
            updateVisibilityOfActionButtons()
        }

        binding.applyButton.setOnClickListener {
            // applyFilter must run before dismiss, because dismissing triggers onDismiss, which
            // calls clearSelected.
            employeeFilterViewModel.applyFilter()
            dismiss()
        }

        binding.btnClear.setOnClickListener {
            // Does not dismiss or refresh the buttons directly; the checkboxes and buttons only
            // change if the view model's live data emits and the observers below react.
            employeeFilterViewModel.clearSelected()
        }

        binding.buildingsFilterToolbar.setNavigationOnClickListener {
            // Leaves without calling applyFilter, but onDismiss still calls clearSelected.
            dismiss()
        }

        binding.btnAddFavorites.setOnClickListener {
            showAddFavoritesBottomSheet()
            ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.workplacePlannerAction.buttonPress.filterAddFavorites)
        }
    }

    private fun observeLiveData() {
        // Toggles between the Buildings and No Buildings layout
        employeeFilterViewModel.filterableBuildingsLiveData.observe(
            viewLifecycleOwner,
            Observer { result ->
                when (result) {
                    // Only the layout is hidden; the adapter keeps whatever list it last received.
                    FilterableBuildingResult.NoBuildings -> {
                        binding.buildingLayout.isVisible = false
                    }
                    is FilterableBuildingResult.Buildings -> {
                        binding.buildingLayout.isVisible = true
                        // Buttons are re-evaluated after the list is swapped, since the loaded
                        // buildings can change what counts as selected or applicable.
                        updateAdapterWithBuildings(result.buildings)
                        updateVisibilityOfActionButtons()
                    }
                    else -> {
                    }
                }
            }
        )

        // Toggles between showing favorites or no favorites
        employeeFilterViewModel.filterableFavoritesStateLiveData.observe(
            viewLifecycleOwner,
            Observer { result ->
                when (result) {
                    // Any value other than FAVORITES, including null, hides the favorites rows and
                    // sends the no-favorites analytics event on each such emission.
                    FavoritesResult.NO_FAVORITES -> toggleFavoritesSection(false)
                    FavoritesResult.FAVORITES -> toggleFavoritesSection(true)
                    else -> toggleFavoritesSection(false)
                }
            }
        )

        // Toggles both the Teams section and the Manager Teams section - Given the relation to each
        // other, both sections will be displayed or removed from view in concert
        employeeFilterViewModel.filterableTeamsLiveData.observe(
            viewLifecycleOwner,
            Observer { filterResults ->
                val mgrTeamColl = filterResults!!.filterIsInstance<TeamFiltersResult.ManagersTeam>()

                // Any result that provides a ManagersTeam result will show the ManagersTeam layout.
                // Let's just grab the first and present it if one exists.
                val result = mgrTeamColl.firstOrNull()

                // A null emission throws at the non-null assertion above. For example, [Team,
                // ManagersTeam(A), ManagersTeam(B)] shows both sections, titled with A's name,
                // while an empty list hides both.
                toggleManagersTeamSection(
                    isManagersTeamFilterAvailable = mgrTeamColl.isNotEmpty(),
                    managersName = result?.managersName
                )

                // Any result that provides a Team result will show the Team layout.
                // Let's go ahead and show it, no matter the specifics, if one exists.
                val isTeamFilterAvailable = filterResults.any { it is TeamFiltersResult.Team }

                toggleTeamSection(isTeamFilterAvailable = isTeamFilterAvailable)
            }
        )

        employeeFilterViewModel.favoriteFilterEnabledLiveData.observe(
            viewLifecycleOwner,
            Observer {
                // Null emissions leave the checkbox as it was; a real value that changes the
                // checkbox also fires its listener, which calls toggleFavoriteFilter and refreshes
                // the buttons, so the button state follows the view model.
                if (it != null) {
                    binding.favoriteCheckbox.isChecked = it
                }
            }
        )

        employeeFilterViewModel.teamFilterEnabledLiveData.observe(
            viewLifecycleOwner,
            Observer {
                // Same handling for the team checkbox: null is ignored, and a change fires the
                // listener.
                if (it != null) {
                    binding.teamCheckbox.isChecked = it
                }
            }
        )

        employeeFilterViewModel.managerTeamFilterEnabledLiveData.observe(
            viewLifecycleOwner,
            Observer {
                // Same handling for the manager-team checkbox.
                if (it != null) {
                    binding.managerTeamCheckbox.isChecked = it
                }
            }
        )
    }

    private fun showAddFavoritesBottomSheet() {
        // Navigates away without dismissing this sheet, so the current selections are not cleared
        // here.
        homeNavigator.toAddFavoritesFromEmployeeFilter()
    }

    private fun updateAdapterWithBuildings(buildings: List<FilterableBuildings>) {
        // Safe call, so a list arriving while the adapter is null is dropped.
        adapter?.updateBuildings(buildings)
    }

    private fun updateVisibilityOfActionButtons() {
        val areAnyFilterOptionsSelected = employeeFilterViewModel.areAnyFilterOptionsSelected()
        // Clear goes through setAppearsEnabled while Apply uses isEnabled, so the two buttons are
        // driven by different calls. With nothing selected and nothing to apply, both come out
        // false.
        binding.btnClear.setAppearsEnabled(areAnyFilterOptionsSelected)

        val anyChangesBeApplied = employeeFilterViewModel.canAnyChangesBeApplied()
        binding.applyButton.isEnabled = anyChangesBeApplied
    }

    /**
     * @param isFavoritesFilterAvailable True if should show and false if should hide
     */
    private fun toggleFavoritesSection(isFavoritesFilterAvailable: Boolean) {
        if (isFavoritesFilterAvailable) {
            // The favorites rows and the empty-favorites rows are kept mutually exclusive.
            binding.favoritesGroupLayout.visibility = View.VISIBLE
            binding.noFavoritesGroupLayout.visibility = View.GONE
        } else {
            binding.favoritesGroupLayout.visibility = View.GONE
            binding.noFavoritesGroupLayout.visibility = View.VISIBLE
            // Sent on every hide, so repeated emissions send repeated events.
            ScoopAnalytics.getInstance()
                .sendTrackEvent(TrackEvent.workplacePlannerAction.viewAction.filterNoFavoritesYet)
        }
    }

    /**
     * Toggles whether to show the Manager Team Layout
     * @param isManagersTeamFilterAvailable: True if should show and false if should hide
     */
    private fun toggleManagersTeamSection(
        isManagersTeamFilterAvailable: Boolean,
        managersName: FormattableString?
    ) {
        if (isManagersTeamFilterAvailable) {
            binding.managerTeamGroupLayout.visibility = View.VISIBLE
            // A null name sets the title text to null, which leaves the TextView empty.
            binding.managerTeamTitle.text = managersName?.format(resources)
        } else {
            binding.managerTeamGroupLayout.visibility = View.GONE
        }
    }

    /**
     * Toggles whether to hide the Team Layout
     * @param isTeamFilterAvailable: True if should show and false if should hide
     */
    private fun toggleTeamSection(isTeamFilterAvailable: Boolean) {
        if (isTeamFilterAvailable) {
            // Unlike the manager's team section, this section has no title to set; only its
            // visibility changes.
            binding.teamGroupLayout.visibility = View.VISIBLE
        } else {
            binding.teamGroupLayout.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Takes no arguments and sets none, so the sheet gets all its state from the shared view
         * model.
         */
        @JvmStatic
        fun newInstance(): EmployeeFilterFragment = EmployeeFilterFragment()
    }
}
