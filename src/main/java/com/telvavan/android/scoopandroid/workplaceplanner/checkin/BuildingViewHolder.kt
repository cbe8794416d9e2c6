/*
 * Holds a building row's name text and its two bottom dividers, looked up once per holder so
 * BuildingAdapter can set them on each bind.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.checkin

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvavan.android.scoopandroid.R

class BuildingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val buildingName: TextView = itemView.findViewById(R.id.txt)
    val fullDivider: View = itemView.findViewById(R.id.dividerBottomFull)
    val partialDivider: View = itemView.findViewById(R.id.dividerBottomPartial)
}
