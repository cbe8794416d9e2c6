/*
 * Holds a date header row of the team schedule list and exposes its title text view, which the
 * adapter fills.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.team.teamschedule

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvavan.android.scoopandroid.R

internal class DateLabelViewHolder(val dateView: View) : RecyclerView.ViewHolder(dateView) {
    val date: TextView = dateView.findViewById(R.id.txt_title)
}
