/*
 * Shows one fixed "add coworkers" cell in a RecyclerView and reports taps on it through the
 * callback passed in. The adapter keeps no data and its count is fixed.
 */
package com.telvavan.android.scoopandroid.onboarding.fragment.addfavorites

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvavan.android.scoopandroid.R

class AddCoworkersAdapter(
    val onAddCoworkersClicked: () -> Unit
) : RecyclerView.Adapter<AddCoworkerViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AddCoworkerViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        // Passing parent with attachToRoot false lets the cell take layout params from the
        // RecyclerView, which attaches the view itself.
        val contactView = inflater.inflate(R.layout.cell_add_coworker, parent, false)
        return AddCoworkerViewHolder(contactView)
    }

    override fun onBindViewHolder(
        holder: AddCoworkerViewHolder,
        position: Int
    ) {
        // The listener is set again on each bind, so a recycled holder still calls this adapter's
        // callback.
        holder.itemView.setOnClickListener {
            onAddCoworkersClicked()
        }
    }

    override fun getItemCount(): Int {
        // Always a single "add coworkers" cell
        return 1
    }
}
