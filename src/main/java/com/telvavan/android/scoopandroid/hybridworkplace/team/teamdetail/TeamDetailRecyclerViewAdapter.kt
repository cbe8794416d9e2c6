/*
 * Binds one TeamMemberInfoCell for each team member and keeps two pieces of state: the member list
 * and an edit mode flag. Both change only through TeamDetailAdapterDiffUtil, which reports every
 * row as changed when the mode flips, and always reports the old and new last rows as changed so
 * their full divider moves.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.team.teamdetail

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.telvavan.android.scoopandroid.hybridworkplace.team.models.TeamMemberData
import com.telvavan.android.scoopandroid.widget.cell.DividerType
import com.telvavan.android.scoopandroid.widget.cell.TeamMemberInfoCell

class TeamDetailRecyclerViewAdapter(
    var teamMembers: List<TeamMemberData>,
    val isListShowingFavoritesOnly: Boolean,
    val teamMemberPhotoClickedListener: (TeamMemberData) -> Unit,
    val removeTeammateClickedListener: (TeamMemberData) -> Unit,
    val favoriteClickedListener: (TeamMemberData) -> Unit
) : RecyclerView.Adapter<TeamDetailViewHolder>() {

    private var isEditMode = false

    /**
     * True only for the last index; with 3 members, position 2 gives 3 <= 3 and a full divider,
     * and position 1 gives 3 <= 2 and a partial one.
     */
    private fun isLastItemOnScreen(position: Int) = teamMembers.size <= (position + 1)

    override fun getItemCount(): Int {
        return teamMembers.size
    }

    /**
     * Diffs the list against itself with old and new modes, so every row counts as changed and is
     * rebound. The flag changes after the diff but before the dispatch, so the rebinds read the
     * new mode.
     */
    fun updateEditMode(isEditMode: Boolean) {
        if (this.isEditMode != isEditMode) {
            val diffUtil =
                TeamDetailAdapterDiffUtil(
                    teamMembers,
                    teamMembers,
                    previousIsEditMode = this.isEditMode,
                    newIsEditMode = isEditMode
                )
            val diffResult = DiffUtil.calculateDiff(diffUtil)
            this.isEditMode = isEditMode
            diffResult.dispatchUpdatesTo(this)
        }
    }

    /**
     * Keeps the current edit mode. The list is replaced before the dispatch so that the rebinds
     * read the new members.
     */
    fun updateForTeam(teamMembers: List<TeamMemberData>) {
        val diffUtil =
            TeamDetailAdapterDiffUtil(
                this.teamMembers,
                teamMembers,
                isEditMode,
                isEditMode
            )
        val diffResult = DiffUtil.calculateDiff(diffUtil)
        this.teamMembers = teamMembers
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onBindViewHolder(holder: TeamDetailViewHolder, position: Int) {
        val teamMemberData = teamMembers[position]

        val dividerType =
            if (isLastItemOnScreen(position)) DividerType.FULL else DividerType.PARTIAL

        holder.teamView.updateCellForTeamMemberData(
            teamMemberData,
            teamMemberPhotoClickedListener,
            favoriteClickedListener,
            isListShowingFavoritesOnly,
            dividerType
        )
        holder.teamView.updateRemoveIndicator(
            isEditMode
        )
        holder.teamView.setRemoveTeammateClickListener(
            removeTeammateClickedListener
        )
    }

    /**
     * There is one view type, so viewType is not used and each row is a cell built in code.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamDetailViewHolder {
        return TeamDetailViewHolder(
            TeamMemberInfoCell(parent.context)
        )
    }
}
