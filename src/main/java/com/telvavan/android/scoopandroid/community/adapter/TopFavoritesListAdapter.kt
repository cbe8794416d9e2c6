package com.telvavan.android.scoopandroid.community.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvavan.android.scoopandroid.community.view.TopFavoriteSummaryView
import com.telvavan.scoopapi.api.Relationship

/**
 * Adapter for the recycler view for drawing each cell of the top favorites list
 */
class TopFavoritesListAdapter(var relationships: ArrayList<Relationship>,
                              var numTopFavoritesAllowed: Int,
                              var profilePhotoClickedListener: (Relationship) -> Unit,
                              var addTopFavoriteClickListener: () -> Unit,
                              var topFavoriteActionsClickListener: (Relationship) -> Unit): RecyclerView.Adapter<TopFavoriteViewHolder>(){

    /**
     * Determine how many items in recycler list - number of existing relationships + number of additional allowed top favorites
     */
    override fun getItemCount(): Int {
        // if the number of existing top favorites is less than the number allowed
        return if (relationships.size < numTopFavoritesAllowed) {
            // number of items to show is the number of allowed top favorites
            numTopFavoritesAllowed
        } else {
            // otherwise, number of items = number of existing relationships
            relationships.size
        }
    }

    /**
     * Update the relationships when they change
     */
    fun setNewRelationships(relationships: ArrayList<Relationship>) {
        // The passed list is kept by reference, so later edits to it only appear after another
        // notify call.
        this.relationships = relationships
        // Row count depends on relationships.size, so all rows are rebound; e.g. 2 relationships
        // with 3 allowed still show 3 rows, the third empty.
        notifyDataSetChanged()
    }

    /**
     * Bind the view holder
     */
    override fun onBindViewHolder(holder: TopFavoriteViewHolder, position: Int) {
        // if position associated with a relationship
        if (position < relationships.size) {
            // add the relationship to the view holder
            holder.initWithRelationship(
                relationship = relationships[position],
                profilePhotoClickedListener,
                addTopFavoriteClickListener,
                topFavoriteActionsClickListener
            )
        } else {
            // otherwise, make an empty cell without a relationship
            holder.initWithRelationship(
                null,
                profilePhotoClickedListener,
                addTopFavoriteClickListener,
                topFavoriteActionsClickListener
            )
        }
    }

    /**
     * Instantiate the holder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopFavoriteViewHolder {
        // getItemViewType is not overridden, so every row shares one view type and viewType is
        // unused.
        val context = parent.context
        // make a new top favorite summary view to show the relationship data
        val view = TopFavoriteSummaryView(context)
        // Relationship and listeners are attached later in onBindViewHolder, not here.
        return TopFavoriteViewHolder(view)
    }
}
