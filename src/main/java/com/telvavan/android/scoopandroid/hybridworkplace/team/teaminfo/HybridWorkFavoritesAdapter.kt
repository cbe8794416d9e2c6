/*
 * Feeds a list of favorites into a RecyclerView, creating one HybridWorkFavoriteView per holder
 * and binding each position with the same profile-click callback.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.team.teaminfo

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvavan.android.scoopandroid.hybridworkplace.team.models.TeamMemberData
import com.telvavan.android.scoopandroid.model.WorkAttendanceRecordAndRelationship

/**
 * favorites is a public var; assigning a new list does not notify the RecyclerView by itself, so
 * the caller must trigger a refresh afterwards.
 */
class HybridWorkFavoritesAdapter(
    var favorites: List<WorkAttendanceRecordAndRelationship>,
    private val userProfileClickListener: (TeamMemberData) -> Unit
) : RecyclerView.Adapter<HybridWorkFavoriteViewHolder>() {

    override fun getItemCount(): Int {
        return favorites.size
    }

    override fun onBindViewHolder(holder: HybridWorkFavoriteViewHolder, position: Int) {
        holder.initWithFavorite(
            favorites[position],
            userProfileClickListener
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HybridWorkFavoriteViewHolder {
        val context = parent.context
        val view = HybridWorkFavoriteView(context)
        return HybridWorkFavoriteViewHolder(view)
    }
}
