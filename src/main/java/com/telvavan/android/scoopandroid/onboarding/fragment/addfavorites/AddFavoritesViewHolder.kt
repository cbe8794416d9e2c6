/*
 * Looks up once the views of a favorite-coworker row, so AddFavoritesAdapter can bind them without
 * searching the tree again. Each cast throws if an id is missing or names a view of another type.
 */
package com.telvavan.android.scoopandroid.onboarding.fragment.addfavorites

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.widget.view.HybridWorkUserImageLayout

class AddFavoritesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * The id txtName must refer to a TextView, or the cast fails when the holder is created.
     */
    val teamMemberName: TextView = itemView.findViewById<View>(R.id.txtName) as TextView
    /**
     * The adapter shows or hides these three parts by account state.
     */
    val accountStatusStateDescriptionPart1: TextView =
        itemView.findViewById<View>(R.id.accountStatusStateDescriptionPart1) as TextView

    val accountStatusStateDescriptionPart2: TextView =
        itemView.findViewById<View>(R.id.accountStatusStateDescriptionPart2) as TextView

    val accountStatusStateDescriptionPart3: TextView =
        itemView.findViewById<View>(R.id.accountStatusStateDescriptionPart3) as TextView

    /**
     * imgFavorite shows the pending-favorite icon and also takes clicks.
     */
    val favoriteButton: ImageView = itemView.findViewById<View>(R.id.imgFavorite) as ImageView

    /**
     * The id must refer to a HybridWorkUserImageLayout, which receives the photo URL and first
     * name.
     */
    val imgProfile: HybridWorkUserImageLayout = itemView.findViewById<View>(R.id.imgProfile) as HybridWorkUserImageLayout

    /**
     * The adapter hides this divider on every bind.
     */
    val divider: View = itemView.findViewById<View>(R.id.divider)
}
