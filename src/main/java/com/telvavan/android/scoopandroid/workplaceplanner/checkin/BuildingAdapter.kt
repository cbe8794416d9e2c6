/*
 * Lists eligible check-in buildings by name in a RecyclerView and reports the tapped building's id
 * through buildingClickListener.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.checkin

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvavan.android.scoopandroid.R
import com.telvavan.scoopapi.api.workplaceplanner.calendar.EligibleCheckInBuilding

class BuildingAdapter(
    private val buildings: List<EligibleCheckInBuilding>,
    private val buildingClickListener: (String) -> Unit
) : RecyclerView.Adapter<BuildingViewHolder>() {
    override fun getItemCount() = buildings.size

    override fun onBindViewHolder(holder: BuildingViewHolder, position: Int) {
        val building = buildings[position]
        holder.buildingName.text = building.name
        // The last row gets the full divider and every other row the partial one; with three
        // buildings, position 2 shows full and positions 0 and 1 partial. Both visibilities are
        // set each time because recycled holders keep earlier state.
        if (position == buildings.size - 1) {
            holder.fullDivider.visibility = View.VISIBLE
            holder.partialDivider.visibility = View.GONE
        } else {
            holder.fullDivider.visibility = View.GONE
            holder.partialDivider.visibility = View.VISIBLE
        }
        // Captures this row's building, so a rebound holder reports its current building's id.
        holder.itemView.setOnClickListener {
            buildingClickListener(building.id)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BuildingViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.list_item_simple_text,
                parent,
                false
            )
        )
}
