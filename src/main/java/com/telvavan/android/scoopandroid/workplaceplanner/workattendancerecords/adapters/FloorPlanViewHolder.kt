/*
 * Binds one floor to a list row, drawing its plan in a FloorPlanView and its number in a TextView.
 * initWithFloor sets up the plan view and ties it to the caller's lifecycle, then fills the number
 * label.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.adapters

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.utility.desks.getFloorNumberFormattableString
import com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.views.FloorPlanView
import com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.views.FloorPlanViewLocation
import com.telvavan.scoopapi.api.workplaceplanner.calendar.Floor

class FloorPlanViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val floorPlanView: FloorPlanView = itemView.findViewById(R.id.view_floor_plan)
    private val txtFloorNumber: TextView = itemView.findViewById(R.id.txt_floor_number)

    fun initWithFloor(
        floor: Floor,
        activity: Activity,
        lifecycleOwner: LifecycleOwner
    ) {
        // Initialize FloorPlanView
        floorPlanView.initWithFloor(floor, activity, FloorPlanViewLocation.SEATING_SELECTION)
        // LifecycleRegistry ignores an observer that is already registered, so binding the same
        // holder again does not add a second registration for this view.
        lifecycleOwner.lifecycle.addObserver(floorPlanView)

        // Show floor number
        showFloorNumber(floor)
    }

    private fun showFloorNumber(floor: Floor) {
        val floorNumberFormattableString = floor.floorNumber.getFloorNumberFormattableString()
        // When no formattable string exists for the floor number, the text is set to null and the
        // label shows nothing.
        txtFloorNumber.text = floorNumberFormattableString?.format(itemView.resources)
    }

    fun getItemView(): View {
        return itemView
    }
}
