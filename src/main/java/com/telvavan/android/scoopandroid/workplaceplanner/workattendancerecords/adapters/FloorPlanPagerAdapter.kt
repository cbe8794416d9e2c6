/*
 * Pages through floor plans, with one FloorPlanViewHolder per Floor in floors. Each page inflates
 * view_floor_plan_pager and is set up by initWithFloor with the activity and lifecycle owner.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.telvavan.android.scoopandroid.R
import com.telvavan.scoopapi.api.workplaceplanner.calendar.Floor

class FloorPlanPagerAdapter(
	val context: Context,
	val lifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<FloorPlanViewHolder>() {

	var floors: List<Floor> = ArrayList()

	override fun getItemCount(): Int {
		return floors.size
	}

	/**
	 * Replaces the whole list reference; getItemCount and onBindViewHolder read from it
	 * afterwards.
	 */
	fun setData(floors: List<Floor>) {
		this.floors = floors
	}

	override fun onBindViewHolder(holder: FloorPlanViewHolder, position: Int) {
		val floor = floors[position]
		// The cast requires the adapter's context to be an Activity, or binding throws
		// ClassCastException.
		holder.initWithFloor(floor, context as Activity, lifecycleOwner)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FloorPlanViewHolder {
		return FloorPlanViewHolder(LayoutInflater.from(context).inflate(
			R.layout.view_floor_plan_pager,
			parent,
			false
		))
	}
}
