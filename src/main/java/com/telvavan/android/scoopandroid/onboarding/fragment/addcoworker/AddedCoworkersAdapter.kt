/*
 * Shows each added coworker's email in a RecyclerView row and keeps its own copy of the list. Each
 * update is diffed against the previous copy with CoworkerEmailsDiffUtil, so only changed rows are
 * updated instead of the whole list being rebound.
 */
package com.telvavan.android.scoopandroid.onboarding.fragment.addcoworker

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.telvavan.android.scoopandroid.R
import com.telvavan.scoopapi.api.workplaceplanner.coworker.Coworker

class AddedCoworkersAdapter : RecyclerView.Adapter<AddedCoworkersAdapter.EmailViewHolder>() {

  private val coworkers = mutableListOf<Coworker>()

  fun updateItemsInAdapter(newCoworkers: List<Coworker>) {
    val coworkersDiff = CoworkerEmailsDiffUtil(coworkers, newCoworkers)
    val result = DiffUtil.calculateDiff(coworkersDiff)
    // The diff above was computed while this list still held the old items, because the callback
    // reads this same list. The swap happens before dispatch so that getItemCount already matches
    // the new list when the RecyclerView applies the updates.
    coworkers.clear()
    coworkers.addAll(newCoworkers)
    result.dispatchUpdatesTo(this)
  }

  override fun getItemCount() = coworkers.size

  override fun onBindViewHolder(holder: EmailViewHolder, position: Int) {
    holder.text.text = coworkers[position].email
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmailViewHolder {
    val view =
        LayoutInflater.from(parent.context)
            .inflate(R.layout.cell_email_checkmark, parent, false)
    return EmailViewHolder(view)
  }

  class EmailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val text: TextView = itemView.findViewById(R.id.txtEmail)
  }
}
