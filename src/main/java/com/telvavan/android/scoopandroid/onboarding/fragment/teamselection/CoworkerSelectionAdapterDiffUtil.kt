/*
 * Tells RecyclerView's DiffUtil how two snapshots of the coworker-selection list line up.
 * Team-member rows are matched by account id, and every other row type is matched by its class.
 * Content equality also requires that a row's "is last" status is the same in both lists, so rows
 * whose last-row status changes get rebound.
 */
package com.telvavan.android.scoopandroid.onboarding.fragment.teamselection

import androidx.recyclerview.widget.DiffUtil
import com.telvavan.android.scoopandroid.onboarding.fragment.teamselection.CoWorkerSelectionAdapter.ListItemDataHolder
import com.telvavan.android.scoopandroid.onboarding.fragment.teamselection.CoWorkerSelectionAdapter.ListItemDataHolder.TeamMemberData

class CoworkerSelectionAdapterDiffUtil(
    private val oldList: List<ListItemDataHolder>,
    private val newList: List<ListItemDataHolder>
) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        // Two member rows with the same accountId count as the same item even if other fields
        // changed. Any two non-member rows of the same class count as the same item, so at most
        // one of each such type is expected.
        return if (oldItem is TeamMemberData && newItem is TeamMemberData)
            oldItem.teamMember.accountId == newItem.teamMember.accountId
        else oldItem.javaClass == newItem.javaClass
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        val oldTeamMember = (oldItem as? TeamMemberData)?.teamMember
        val newTeamMember = (newItem as? TeamMemberData)?.teamMember

        // The final clause compares two booleans. Old size 3 and new size 4, with both positions
        // 2, gives true == false, so the result is false and the row is rebound. Both positions
        // being last, or neither, passes that clause.
        return oldTeamMember == newTeamMember &&
                oldList[oldItemPosition] == newList[newItemPosition] &&
                oldItemPosition == oldListSize - 1 == (newItemPosition == newListSize - 1)
    }

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size
}
