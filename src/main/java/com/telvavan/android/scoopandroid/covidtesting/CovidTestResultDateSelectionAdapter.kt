/*
 * Shows a list of dates as buttons, where each row holds a selected and an unselected button and
 * only one of them is visible, chosen by the date's isSelected flag. The owner replaces the whole
 * list through addSelectableDates, which redraws every row. A tap on either button passes that
 * row's date to the listener given at construction. The adapter never changes selection itself, so
 * new selection state must come back through addSelectableDates.
 */
package com.telvavan.android.scoopandroid.covidtesting

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.covidtesting.CovidTestResultViewModel.SelectableDate

class CovidTestResultDateSelectionAdapter(val itemClickedListener: (selectedItem: SelectableDate) -> Unit) :
    RecyclerView.Adapter<CovidTestResultDateSelectionAdapter.CovidTestDateViewHolder>() {

    /**
     * Backing list read by getItemCount and onBindViewHolder; it is public and mutable, so edits
     * made outside addSelectableDates are not shown until some notify call runs.
     */
    val selectableDates = mutableListOf<SelectableDate>()

    class CovidTestDateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val unselectedButton = itemView.findViewById<View>(R.id.unselectedButton) as Button
        val selectedButton = itemView.findViewById<View>(R.id.selectedButton) as Button
    }

    /**
     * Refreshes the displayed data with all new data.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addSelectableDates(updatedDates: List<SelectableDate>) {
        this.selectableDates.clear()
        this.selectableDates.addAll(updatedDates)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = selectableDates.size

    override fun onBindViewHolder(holder: CovidTestDateViewHolder, position: Int) {
        val date = selectableDates[position]
        holder.selectedButton.text = date.dateText
        holder.unselectedButton.text = date.dateText

        // Both buttons' visibility is set in each branch because holders are recycled; a holder
        // that last showed a selected date would otherwise keep its selected button visible.
        if (date.isSelected) {
            showSelectedButton(holder)
        } else {
            showUnselectedButton(holder)
        }

        // Listeners are set again on every bind so a recycled holder reports the date of its
        // current position.
        holder.selectedButton.setOnClickListener { itemClickedListener.invoke(date) }
        holder.unselectedButton.setOnClickListener { itemClickedListener.invoke(date) }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CovidTestDateViewHolder {
        val inflatedView = LayoutInflater.from(parent.context).inflate(
            R.layout.list_item_selectable_button,
            parent,
            false
        )
        return CovidTestDateViewHolder(inflatedView)
    }

    private fun showUnselectedButton(holder: CovidTestDateViewHolder) {
        holder.unselectedButton.isVisible = true
        holder.selectedButton.isVisible = false
    }

    private fun showSelectedButton(holder: CovidTestDateViewHolder) {
        holder.selectedButton.isVisible = true
        holder.unselectedButton.isVisible = false
    }

}
