/*
 * Binds one top-favorite cell to its data. The holder keeps the relationship it was last bound
 * with and forwards that relationship, along with three click callbacks, to its summary view.
 */
package com.telvavan.android.scoopandroid.community.adapter

import androidx.recyclerview.widget.RecyclerView

import com.telvavan.android.scoopandroid.community.view.TopFavoriteSummaryView
import com.telvavan.scoopapi.api.Relationship

/**
 * Class for view holder for each cell on the top favorites list
 */
class TopFavoriteViewHolder(val topFavoriteCell: TopFavoriteSummaryView): RecyclerView.ViewHolder(topFavoriteCell) {
    /**
     * This is null after a bind with no relationship, and every call to initWithRelationship
     * replaces it.
     */
    var relationship: Relationship? = null

    /**
     * This is called on each bind. A null relationship is stored and passed to the view unchanged.
     */
    fun initWithRelationship(relationship: Relationship?,
                             profilePhotoClickedListener: (Relationship) -> Unit,
                             addTopFavoriteClickListener: () -> Unit,
                             topFavoriteActionsClickListener: (Relationship) -> Unit) {
        this.relationship = relationship
        topFavoriteCell.setRelationship(relationship)
        topFavoriteCell.setOnProfilePhotoClickedListener(profilePhotoClickedListener)
        topFavoriteCell.setAddTopFavoriteListener(addTopFavoriteClickListener)
        topFavoriteCell.setTopFavoriteActionsListener(topFavoriteActionsClickListener)
    }
}
