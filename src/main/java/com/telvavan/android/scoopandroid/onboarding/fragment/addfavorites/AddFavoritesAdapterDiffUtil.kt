/*
 * Diffs coworker rows for a RecyclerView adapter, where rows match by coworker id.
 */
package com.telvavan.android.scoopandroid.onboarding.fragment.addfavorites

import androidx.recyclerview.widget.DiffUtil
import com.telvavan.android.scoopandroid.hybridworkplace.team.CoworkerForFavoriteSelection

class AddFavoritesAdapterDiffUtil : DiffUtil.ItemCallback<CoworkerForFavoriteSelection>() {
    /**
     * Rows are matched by the coworker's id.
     */
    override fun areItemsTheSame(
        oldItem: CoworkerForFavoriteSelection,
        newItem: CoworkerForFavoriteSelection
    ): Boolean = oldItem.id == newItem.id

    /**
     * Equality decides redraws: when ids match but the objects are unequal, DiffUtil reports a
     * change and rebinds the row in place rather than removing and inserting it.
     */
    override fun areContentsTheSame(
        oldItem: CoworkerForFavoriteSelection,
        newItem: CoworkerForFavoriteSelection
    ): Boolean = oldItem == newItem
}
