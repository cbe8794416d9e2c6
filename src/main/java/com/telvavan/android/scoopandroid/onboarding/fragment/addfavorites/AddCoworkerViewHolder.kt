/*
 * Holds the single tappable "add coworkers" cell that AddCoworkersAdapter inflates.
 */
package com.telvavan.android.scoopandroid.onboarding.fragment.addfavorites

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class AddCoworkerViewHolder(
    itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
}
