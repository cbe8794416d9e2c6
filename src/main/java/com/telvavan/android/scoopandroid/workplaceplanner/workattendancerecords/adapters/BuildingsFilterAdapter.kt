/*
 * Shows each filterable building as a row with a name and a check box, and keeps its own copy of
 * the list given to updateBuildings. Ticking a row writes the new state straight into that list's
 * FilterableBuildings object, then calls itemClickedListener with no arguments, so the listener
 * must read selections back from the objects it passed in. The last row swaps the short divider
 * for a full-width one.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.checkbox.MaterialCheckBox
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.viewmodels.EmployeeFilterViewModel

/**
 * The adapter for the list of selectable buildings in the employee filter
 */
class BuildingsFilterAdapter(
    val itemClickedListener: () -> Unit
) :
    RecyclerView.Adapter<BuildingsFilterAdapter.BuildingItemViewHolder>() {
    /**
     * Holds the same FilterableBuildings references the caller passed, so isSelected changes made
     * here show up in the caller's objects.
     */
    private val buildings: ArrayList<EmployeeFilterViewModel.FilterableBuildings> = ArrayList()

    class BuildingItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val selectedBuildingName: TextView = itemView.findViewById(R.id.building_name)
        val checkBox: MaterialCheckBox = itemView.findViewById(R.id.building_check_box)
        val divider: View = itemView.findViewById(R.id.divider)
        val dividerFullWidth: View = itemView.findViewById(R.id.divider_full_width)
    }

    /**
     * Replaces the whole list and rebinds every row; there is no diffing, so even one changed
     * selection redraws all rows.
     */
    fun updateBuildings(buildings: List<EmployeeFilterViewModel.FilterableBuildings>) {
        this.buildings.clear()
        this.buildings.addAll(buildings)

        notifyDataSetChanged()
    }

    override fun getItemCount() = buildings.size

    override fun onBindViewHolder(holder: BuildingItemViewHolder, position: Int) {
        holder.selectedBuildingName.text = buildings[position].building.name
        holder.checkBox.isChecked = buildings[position].isSelected
        if (isLastItemOnScreen(position)) {
            holder.divider.visibility = View.GONE
            holder.dividerFullWidth.visibility = View.VISIBLE
        } else {
            holder.divider.visibility = View.VISIBLE
            holder.dividerFullWidth.visibility = View.GONE
        }

        // Tapping the row toggles the check box itself
        holder.itemView.setOnClickListener {
            holder.checkBox.toggle()

            // Reads the state after toggle(), so a box that was checked ends with isSelected
            // false.
            buildings[position].isSelected = holder.checkBox.isChecked
            itemClickedListener.invoke()
        }
        holder.checkBox.setOnClickListener {
            // The check box has already toggled itself by the time this listener runs, so
            // isChecked is the new state.
            buildings[position].isSelected = holder.checkBox.isChecked
            itemClickedListener.invoke()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BuildingItemViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_building, parent, false)
        return BuildingItemViewHolder(view)
    }

    /**
     * True only for the final index: with three buildings, position 2 gives 3 <= 3.
     */
    private fun isLastItemOnScreen(position: Int): Boolean {
        return buildings.size <= position + 1
    }
}
