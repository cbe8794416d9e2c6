/*
 * Renders one weekday of a work routine as a text cell. setWorkRoutineDay picks one of three
 * display states from the day's status. For office days it hands off to
 * setBuildingAndNeighborhoodText, which matches the day's building, floor and pod ids against the
 * eligible buildings to fill two text rows. Every path sets the visibility of all four rows, so a
 * reused cell can be rebound to another day without stale rows staying visible.
 */
package com.telvavan.android.scoopandroid.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import com.telvavan.android.scoopandroid.databinding.ViewWorkPlanDayBinding
import com.telvavan.android.scoopandroid.utility.desks.getDeskDescriptionWithFloorAndNeighborhoodAndSeatFormattableString
import com.telvavan.scoopapi.api.workplaceplanner.calendar.EligibleCheckInBuilding
import com.telvavan.scoopapi.api.workplaceplanner.settings.DayOfWeek
import com.telvavan.scoopapi.api.workplaceplanner.settings.WorkRoutineStatus

class WorkRoutineDayCell @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToRoot true makes the layout's views children of this cell as soon as
     * it is constructed.
     */
    private val binding: ViewWorkPlanDayBinding =
        ViewWorkPlanDayBinding.inflate(LayoutInflater.from(context), this, true)

    fun setWorkRoutineDay(
        dayOfWeek: DayOfWeek,
        eligibleBuildings: List<EligibleCheckInBuilding>?
    ) {
        binding.txtDayOfWeek.text = dayOfWeek.day
        // Any status other than the two matched here falls through to the not-set branch.
        if (dayOfWeek.statusEnum == WorkRoutineStatus.workingFromHome) {
            binding.txtStatusIcon.text = "\uD83C\uDFE1"
            binding.txtStatusIcon.visibility = VISIBLE
            binding.txtNotSet.visibility = GONE
            binding.txtBuilding.visibility = GONE
            binding.txtNeighborhood.visibility = GONE
        } else if (dayOfWeek.statusEnum == WorkRoutineStatus.workingFromOffice) {
            binding.txtStatusIcon.text = "\uD83C\uDFE2"
            binding.txtStatusIcon.visibility = VISIBLE
            binding.txtNotSet.visibility = GONE

            // This branch leaves the building and desk rows to the helper, which shows or hides
            // each one.
            setBuildingAndNeighborhoodText(dayOfWeek, eligibleBuildings)
        } else {
            binding.txtStatusIcon.visibility = GONE
            binding.txtNotSet.visibility = VISIBLE
            binding.txtBuilding.visibility = GONE
            binding.txtNeighborhood.visibility = GONE
        }
    }

    private fun setBuildingAndNeighborhoodText(
        dayOfWeek: DayOfWeek,
        eligibleBuildings: List<EligibleCheckInBuilding>?
    ) {
        // A null list or an unmatched id makes that level null, and every level below it is then
        // null as well.
        val buildingId = dayOfWeek.building?.id
        val floorId = dayOfWeek.floor?.id
        val podId = dayOfWeek.pod?.id
        val building = eligibleBuildings?.firstOrNull { it.id == buildingId }
        val floor = building?.floors?.firstOrNull { it.id == floorId }
        val pod = floor?.eligiblePods?.firstOrNull { it.id == podId }

        val buildingName = building?.name
        if (building == null || buildingName == null) {
            binding.txtBuilding.visibility = GONE
        } else {
            binding.txtBuilding.text = buildingName
            binding.txtBuilding.visibility = VISIBLE
        }

        // This is true only when a building matched, it reports desks configured, and no floor
        // matched. For example, a known building with an unmatched floor id gives true, while an
        // unmatched building gives false.
        val hideFloor = floor == null && (building != null && !building.hasNoDesksConfigured())
        val deskLabel =
            getDeskDescriptionWithFloorAndNeighborhoodAndSeatFormattableString(
                hideFloor,
                pod?.neighborhood,
                floor?.floorNumber,
                pod?.seatLabels,
            )?.format(resources)
        // A null result from the formatter hides the desk row instead of showing empty text.
        if (deskLabel == null) {
            binding.txtNeighborhood.visibility = GONE
        } else {
            binding.txtNeighborhood.text = deskLabel
            binding.txtNeighborhood.visibility = VISIBLE
        }
    }
}
