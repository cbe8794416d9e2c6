/*
 * Holds the views of a section header row, each looked up once when the holder is built so that
 * binding code can reuse them. ExpandableItemAnimator rotates imgExpand when the section opens or
 * closes.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvavan.android.scoopandroid.R

class CoworkerHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
	val statusHeaderLayout: ViewGroup = itemView.findViewById(R.id.statusHeaderLayout)
	val headerText: TextView = itemView.findViewById(R.id.txt_header)
	val dateHeaderText: TextView = itemView.findViewById(R.id.txt_status_date_header)
	val imgExpand: ImageView = itemView.findViewById(R.id.img_expand)
	val bottomDivider: View = itemView.findViewById(R.id.bottom_divider)
	val topDivider: View = itemView.findViewById(R.id.top_divider)
}
