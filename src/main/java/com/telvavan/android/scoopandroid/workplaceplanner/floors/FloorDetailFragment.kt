/*
 * Shows one floor's details: a floor plan view, a list of desk labels grouped under pod headers,
 * and an action bar title. The companion packs a Floor and an optional department into the
 * arguments, and onViewCreated reads them back. It then adjusts the layout, fills the desk list,
 * initialises the floor plan view and updates the action bar, in that order. The floor plan view
 * is also registered as an observer of the view lifecycle. Because floor is lateinit and is set
 * only when the arguments hold one, the helpers must not run before that assignment.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.floors

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.FragmentFloorDetailsBinding
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.utility.desks.getNeighborhoodAndEligibility
import com.telvavan.android.scoopandroid.utility.viewBinding
import com.telvavan.android.scoopandroid.widget.cell.TitleAndSubtitleCellWithRightArrow
import com.telvavan.android.scoopandroid.widget.headers.ListHeaderWithTitleAndDividers
import com.telvavan.android.scoopandroid.workplaceplanner.CalendarDayDetailsOverlayContainerFragment
import com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.views.FloorPlanViewLocation
import com.telvavan.android.scooputils.dataclass.FormattableString
import com.telvavan.android.scooputils.utility.TrackEvent
import com.telvavan.scoopapi.api.workplaceplanner.calendar.Floor

import io.reactivex.observers.DisposableObserver

/**
 * Keys shared by getBundle, which writes them, and onViewCreated, which reads them; renaming one
 * side silently drops that argument.
 */
private const val FLOOR = "floor"
private const val DEPARTMENT = "department"

class FloorDetailFragment : Fragment(R.layout.fragment_floor_details) {
    private val binding by viewBinding(FragmentFloorDetailsBinding::bind)

    /**
     * Assigned only in onViewCreated when the arguments contain a Floor; reading it before then
     * throws.
     */
    lateinit var floor: Floor
    /**
     * Passed to getNeighborhoodAndEligibility for each pod header; it stays null when the
     * arguments carry no department.
     */
    private var department: String? = null
    var disposableObserver: DisposableObserver<Bitmap>? = null

    /**
     * If there is no floor plan, the floor plan view and the desk list only take the height
     * of their content.
     */
    private fun adjustLayoutWeightsForFloorPlan() {
        // Only overrides the params when there is no plan; otherwise the params inflated from the
        // layout stay in place.
        if (floor.floorPlan == null) {
            binding.viewFloorPlan.layoutParams =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            binding.deskLayoutScrollView.layoutParams =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * Displays listed desks, grouped under a header per pod and sorted by neighborhood.
     */
    private fun showDeskList() {
        // Cleared first so that calling this again does not append duplicate rows.
        binding.layoutDesks.removeAllViews()
        val sectionedPods =
            floor.eligiblePodsWithKnownTypes.sortedBy { it.neighborhood }
        sectionedPods.forEachIndexed { podIndex, pod ->
            val seatLabels = pod.seatLabels
            // Pods with null or empty labels add no header, yet podIndex still counts them, so
            // last-item styling appears only if the final sorted pod has labels.
            if (seatLabels != null && seatLabels.isNotEmpty()) {
                val neighborhood = getNeighborhoodAndEligibility(
                    pod.getParsedEligibilityType(),
                    department,
                    false,
                    pod.neighborhood
                )
                binding.layoutDesks.addView(ListHeaderWithTitleAndDividers(requireContext()).apply {
                    setTitle(neighborhood)
                })
                seatLabels.forEachIndexed { index, label ->
                    binding.layoutDesks.addView(TitleAndSubtitleCellWithRightArrow(requireContext()).apply {
                        setTitleAndSubtitle(FormattableString(label), null)
                        // For example, with pods holding 3 and 2 labels, the third row of pod 0
                        // hides its bottom divider, and the second row of pod 1 is marked as the
                        // last item.
                        if (index == seatLabels.size - 1) {
                            if (podIndex == sectionedPods.size - 1) {
                                setIsLastItem(true)
                            } else {
                                hideBottomDivider()
                            }
                        }
                    })
                }
            }
        }
    }

    private fun updateActionBar() {
        // When the fragment is nested in the overlay container, that container sets the action
        // bar; otherwise the activity's support action bar is set directly, and nothing changes if
        // it has none.
        if (parentFragment?.parentFragment is CalendarDayDetailsOverlayContainerFragment) {
            (parentFragment?.parentFragment as CalendarDayDetailsOverlayContainerFragment).updateActionBarForFloorView(
                floor
            )
        } else if (requireActivity() is AppCompatActivity) {
            (requireActivity() as AppCompatActivity).supportActionBar?.let { actionBar ->
                actionBar.apply {
                    title = getString(
                        R.string.floor_details_action_bar_title, floor.floorNumber.toString()
                    )
                    setDisplayHomeAsUpEnabled(true)
                    setHomeAsUpIndicator(R.drawable.ic_back_android_24)
                }
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the arguments or the Floor are missing, none of the setup runs, but the floor plan
        // view is still added as a lifecycle observer below.
        this.arguments?.let { bundle ->
            (bundle.getString(DEPARTMENT))?.let { department = it }
            bundle.getParcelable<Floor?>(FLOOR)?.let {
                floor = it
                // This event is sent on every view creation for a floor without a plan, including
                // re-creations.
                if (floor.floorPlan == null) {
                    ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.workplacePlannerAction.viewAction.noFloorPlanUploaded)
                }
                adjustLayoutWeightsForFloorPlan()
                showDeskList()
                binding.viewFloorPlan.initWithFloor(
                    floor, requireActivity(), FloorPlanViewLocation.FLOOR_DETAILS
                )
                updateActionBar()
            }
        }
        // Bound to viewLifecycleOwner so the observer follows the view's lifecycle rather than the
        // fragment's.
        viewLifecycleOwner.lifecycle.addObserver(binding.viewFloorPlan)
    }

    companion object {
        /**
         * A null department is stored as null, so onViewCreated leaves the field unset.
         */
        fun getBundle(floor: Floor, department: String?): Bundle {
            return Bundle().apply {
                putParcelable(FLOOR, floor)
                putString(DEPARTMENT, department)
            }
        }

        @JvmStatic
        fun newInstance(floor: Floor, department: String?) = FloorDetailFragment().apply {
            arguments = getBundle(floor, department)
        }
    }
}
