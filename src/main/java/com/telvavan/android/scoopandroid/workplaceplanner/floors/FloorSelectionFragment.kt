/*
 * Shows one tappable row per floor of the building passed in the fragment arguments, each titled
 * with its floor number and subtitled with its desk count. Tapping a row hands that floor to a
 * view model shared across the activity, which handles the navigation. Once the rows are built,
 * the enclosing overlay container is told to adjust its action bar for this view.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.floors

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.FragmentFloorSelectionBinding
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.utility.desks.getFloorNumberFormattableString
import com.telvavan.android.scoopandroid.utility.desks.getNumDesksFormattableString
import com.telvavan.android.scoopandroid.utility.viewBinding
import com.telvavan.android.scoopandroid.widget.cell.TitleAndSubtitleCellWithRightArrow
import com.telvavan.android.scoopandroid.workplaceplanner.CalendarDayDetailsOverlayContainerFragment
import com.telvavan.scoopapi.api.workplaceplanner.calendar.EligibleCheckInBuilding
import com.telvavan.scoopapi.api.workplaceplanner.calendar.Floor

/**
 * Key that getBundle writes the building under and onViewCreated reads it back from.
 */
private const val BUILDING = "building"

class FloorSelectionFragment : Fragment(R.layout.fragment_floor_selection) {
    /**
     * Assigned only in onViewCreated, so any read before then throws.
     */
    lateinit var building: EligibleCheckInBuilding
    private val binding by viewBinding(FragmentFloorSelectionBinding::bind)

    /**
     * Scoped to the activity, so the showFloor call reaches the same instance that other fragments
     * observe.
     */
    private val calendarDetailsNavigationViewModel: CalendarDetailsNavigationViewModel by activityViewModels {
        Injector.appContainer.hybridWork.viewModel.calendarDetailsNavigationViewModelFactory
    }

    companion object {
        fun getBundle(building: EligibleCheckInBuilding): Bundle {
            return Bundle().apply { putParcelable(BUILDING, building) }
        }
    }

    private fun showFloorDetails(floor: Floor) {
        calendarDetailsNavigationViewModel.showFloor(floor)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a building argument this returns early, so no rows are built and the action bar
        // is left unchanged.
        building = (arguments?.getParcelable(BUILDING)) ?: return
        // Clears rows from any earlier pass so they are not duplicated.
        binding.layoutFloors.removeAllViews()
        building.floors.forEachIndexed { index, floor ->
            TitleAndSubtitleCellWithRightArrow(requireContext()).apply {
                setTitleAndSubtitle(floor.getFloorNumberFormattableString(), floor.getNumDesksFormattableString())
                // With three floors, index 0 is first and index 2 is last; a single floor is both.
                setIsFirstItem(index == 0)
                setIsLastItem(index == building.floors.size - 1)
            }.also {
                binding.layoutFloors.addView(it)
                it.setOnClickListener { showFloorDetails(floor) }
            }
        }
        // The overlay container sits two levels up and owns the action bar
        parentFragment?.parentFragment?.let { grandparent ->
            (grandparent as CalendarDayDetailsOverlayContainerFragment).updateActionBarForFloorSelectionView()
        }
    }
}
