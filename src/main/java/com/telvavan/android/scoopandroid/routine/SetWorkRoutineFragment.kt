/*
 * Hosts the work-routine settings screen and swaps the routine content, floor detail and seating
 * selection fragments in and out of the child container R.id.content. The activity-scoped
 * workplace view model drives the screen: Loading shows a progress dialog, Failure hides it and
 * logs the error, and Success seeds the fragment-scoped day view model and then shows the content
 * fragment. Navigation requests arrive as Consumable values on the activity-scoped navigation view
 * model, and a request is acted on only when consuming it yields a value. The restoredView flag,
 * set in onViewCreated, stops a view restored with its content from being reseeded and replaced.
 */
package com.telvavan.android.scoopandroid.routine

import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.telvavan.android.scoopandroid.ErrorHandler
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.FragmentSettingsSetWorkRoutineBinding
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.settings.viewmodel.HybridWorkPlanAndBuilding
import com.telvavan.android.scoopandroid.settings.viewmodel.SettingsWorkplaceViewModel
import com.telvavan.android.scoopandroid.utility.createAndShowProgressDialog
import com.telvavan.android.scoopandroid.utility.hideProgressDialog
import com.telvavan.android.scoopandroid.utility.viewBinding
import com.telvavan.android.scoopandroid.workplaceplanner.checkin.fragment.SeatingSelectionFragment
import com.telvavan.android.scoopandroid.workplaceplanner.floors.CalendarDetailsNavigationViewModel
import com.telvavan.android.scoopandroid.workplaceplanner.floors.FloorAndDepartment
import com.telvavan.android.scoopandroid.workplaceplanner.floors.FloorDetailFragment
import com.telvavan.android.scoopandroid.workplaceplanner.floors.SeatingOpportunitiesAndSelectedSeatingInfo
import com.telvavan.android.scooputils.ResultOf
import com.telvavan.android.scooputils.mvvmutils.Consumable
import com.telvavan.scoopapi.api.workplaceplanner.calendar.Floor

class SetWorkRoutineFragment : Fragment(R.layout.fragment_settings_set_work_routine) {

    private val binding by viewBinding(FragmentSettingsSetWorkRoutineBinding::bind)

    /**
     * Activity-scoped, so every fragment in the activity that asks for it with activityViewModels
     * gets this same instance.
     */
    private val seatingNavigationViewModel: CalendarDetailsNavigationViewModel by activityViewModels {
        Injector.appContainer.hybridWork.viewModel
            .calendarDetailsNavigationViewModelFactory
    }

    /**
     * Scoped to this fragment, so it outlives view recreation and keeps its days across
     * configuration changes.
     */
    private val workRoutineDayViewModel: WorkRoutineDayViewModel by viewModels {
        Injector.appContainer.hybridWork.viewModel.workRoutineDayViewModelFactory
    }

    private val settingsWorkplaceViewModel: SettingsWorkplaceViewModel by activityViewModels {
        Injector.appContainer.hybridWork.viewModel
            .settingsWorkplaceViewModelFactory
    }

    /**
     * Created on Loading and hidden on Failure or Success; the utility helpers take the nullable
     * value directly.
     */
    var progressDialog: ProgressDialog? = null

    /**
     * True from a recreation with saved state until the next Loading or Success, so only the first
     * Success after a restore can skip reseeding.
     */
    private var restoredView = false

    private fun listenForSeatingSelectionNavigation() {
        // A null from getValueAndConsume is skipped, so no navigation happens for that emission.
        seatingNavigationViewModel.navigateToFloorDetailsLiveData.observe(viewLifecycleOwner) { consumable: Consumable<FloorAndDepartment> ->
            val floorAndDepartment = consumable.getValueAndConsume()
            if (floorAndDepartment != null) {
                // Passing false puts the floor details on the back stack, so Back returns to
                // whatever R.id.content held before.
                showFloorDetails(floorAndDepartment.floor, false, floorAndDepartment.department)
            }
        }
        seatingNavigationViewModel.navigateToPodSelectionLiveData.observe(viewLifecycleOwner) { consumable: Consumable<SeatingOpportunitiesAndSelectedSeatingInfo> ->
            val seatingOpportunitiesAndSelectedSeatingInfo = consumable.getValueAndConsume()
            if (seatingOpportunitiesAndSelectedSeatingInfo != null) {
                // The seating selection is always added to the back stack.
                showSeatingSelection(seatingOpportunitiesAndSelectedSeatingInfo)
            }
        }
    }

    private fun observeViewModel() {
        // LiveData hands its latest value to a newly registered observer, so a recreated view gets
        // the last Success again, and restoredView handles that case.
        settingsWorkplaceViewModel.hybridWorkPlanAndBuilding.observe(viewLifecycleOwner) { resultOf ->
            when (resultOf) {
                is ResultOf.Failure -> {
                    progressDialog.hideProgressDialog()
                    resultOf.error?.let { ErrorHandler.logError(it) }
                }
                ResultOf.Loading -> {
                    progressDialog = progressDialog.createAndShowProgressDialog(requireContext())
                    // A fresh load clears the flag, so the Success that follows always reseeds the
                    // days and replaces the content.
                    restoredView = false
                }
                is ResultOf.Success -> {
                    // After a rotation that leaves the content fragment in R.id.content,
                    // restoredView is true and findFragmentById is non-null, so this branch is
                    // skipped; if R.id.content is empty, it runs anyway.
                    if (!restoredView || childFragmentManager.findFragmentById(R.id.content) == null) {
                        // The day view model is seeded before the content fragment is created,
                        // so the data is already in place when that screen starts. A view
                        // restored with its content keeps the retained, possibly edited, days.
                        workRoutineDayViewModel.initializeWithHybridWorkPlanAndBuilding(
                            resultOf.result
                        )
                        progressDialog.hideProgressDialog()
                        showSetWorkRoutineContentFragment(resultOf.result)
                    }
                    // Clearing the flag here means any later Success always reseeds and replaces
                    // the content.
                    restoredView = false
                }
                else -> {}
            }
        }
    }

    private fun showFloorDetails(floor: Floor, isFirstFragment: Boolean, department: String?) {
        val floorDetailFragment = FloorDetailFragment.newInstance(floor, department)
        val transaction =
            childFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left,
                    R.anim.slide_in_left,
                    R.anim.slide_out_right
                ).replace(R.id.content, floorDetailFragment, "javaClass")
        // A first fragment is committed without a back stack entry, so Back does not leave an
        // empty container; the navigation observer is the only caller and always passes false.
        if (isFirstFragment) {
            transaction.commit()
        } else {
            transaction.addToBackStack("javaClass").commit()
        }
    }

    private fun showSeatingSelection(seatingInfo: SeatingOpportunitiesAndSelectedSeatingInfo) {
        val seatingSelectionFragment = SeatingSelectionFragment.newInstance(seatingInfo)
        childFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
            .replace(R.id.content, seatingSelectionFragment, "javaClass")
            .addToBackStack("javaClass")
            .commit()
    }

    private fun showSetWorkRoutineContentFragment(
        hybridWorkPlanAndBuilding: HybridWorkPlanAndBuilding
    ) {
        val setWorkRoutineContentFragment =
            SettingsSetWorkRoutineContentFragment.newInstance(hybridWorkPlanAndBuilding)
        // This is not added to the back stack. It replaces whatever is in R.id.content each time it
        // is called.
        childFragmentManager.beginTransaction()
            .replace(R.id.content, setWorkRoutineContentFragment, "javaClass")
            .commit()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A non-null bundle means the fragment is being recreated from saved state, for example
        // after a rotation.
        restoredView = savedInstanceState != null
        listenForSeatingSelectionNavigation()
        observeViewModel()
    }

    companion object {
        /**
         * Lets Java callers write SetWorkRoutineFragment.newInstance() without going through
         * Companion.
         */
        @JvmStatic
        fun newInstance() = SetWorkRoutineFragment()
    }
}
