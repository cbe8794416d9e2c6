/*
 * DiffUtil callback for TeamSelectionAdapter. Members are matched by account id. Contents compare
 * by equality, except that a row that was last in the old list, or is last in the new one, is
 * always treated as changed. That forces a rebind, so the divider moves when the end of the list
 * changes. Example: adding C to [A, B] rebinds B, which loses the last-row divider, and binds C as
 * the new last row.
 */
package com.telvavan.android.scoopandroid.onboarding.fragment.teamselection

import androidx.recyclerview.widget.DiffUtil
import com.telvavan.android.scoopandroid.onboarding.viewmodel.TeamSelectionTeamMember

class TeamSelectionAdapterDiffUtil(
    private val oldList: List<TeamSelectionTeamMember>,
    private val newList: List<TeamSelectionTeamMember>
) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].accountId == newList[newItemPosition].accountId

    private fun wasLastItemInOldListOrIsNowLastItemInNewList(
        oldItemPosition: Int,
        newItemPosition: Int
    ) = (oldItemPosition == oldListSize - 1) || (newItemPosition == newListSize - 1)

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition] == newList[newItemPosition] &&
                !wasLastItemInOldListOrIsNowLastItemInNewList(
                    oldItemPosition = oldItemPosition,
                    newItemPosition = newItemPosition
                )

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size
}
