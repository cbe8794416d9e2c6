package com.telvavan.android.scoopandroid.hybridworkplace.team.teamdetail

import androidx.recyclerview.widget.DiffUtil

import com.telvavan.android.scoopandroid.hybridworkplace.team.models.TeamMemberData

/**
 * Rows match by id, but contents count as changed when edit mode flips or when a row is last in
 * either list, so its divider is rebound.
 */
class TeamDetailAdapterDiffUtil(
    private val oldList: List<TeamMemberData>,
    private val newList: List<TeamMemberData>,
    private val previousIsEditMode: Boolean,
    private val newIsEditMode: Boolean
) : DiffUtil.Callback() {

    // Ensures that we update the item previously or currently at the bottom of the list,
    // since the last item has a full divider instead of a partial one.
    private fun wasLastItemInOldListOrIsNowLastItemInNewList(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean {
        return oldItemPosition == oldListSize - 1 ||
                newItemPosition == newListSize - 1
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].id == newList[newItemPosition].id
    }

    /**
     * With old size 3 and new size 4, any pair at old position 2 or new position 3 reports
     * changed, so both the former and the new last row rebind.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition] &&
                !wasLastItemInOldListOrIsNowLastItemInNewList(oldItemPosition, newItemPosition) &&
                previousIsEditMode == newIsEditMode
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }
}
