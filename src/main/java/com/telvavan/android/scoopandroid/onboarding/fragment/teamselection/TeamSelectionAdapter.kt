/*
 * RecyclerView adapter for the members chosen for a team during onboarding. It keeps its own copy
 * of the members and applies changes through TeamSelectionAdapterDiffUtil, so only changed rows
 * are rebound. Each row shows photo and name and offers a remove icon for pending invites, which
 * reports the account id to the caller's listener. The last row can switch to a full-width
 * divider, controlled by a flag passed with each update.
 */
package com.telvavan.android.scoopandroid.onboarding.fragment.teamselection

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.onboarding.viewmodel.TeamSelectionTeamMember
import com.telvavan.android.scoopandroid.widget.view.HybridWorkUserImageLayout

class TeamSelectionAdapter(
    val teamMemberRemovedListener: (String) -> Unit
) : RecyclerView.Adapter<TeamSelectionAdapter.TeamSelectionViewHolder>() {

    private val teamMembers = ArrayList<TeamSelectionTeamMember>()
    /**
     * Read at bind time by updateDividers. It is replaced on every updateItemsInAdapter call.
     */
    private var shouldShowFullDividerOnLastItem = true

    override fun getItemCount() = teamMembers.size

    /**
     * The full-width divider appears only on the last row and only when the flag is on. Every
     * other row gets the normal divider. Both views are set each time, because recycled holders
     * keep their old visibility.
     */
    fun updateDividers(isLastItemInList: Boolean, holder: TeamSelectionViewHolder) {
        if (isLastItemInList && shouldShowFullDividerOnLastItem) {
            holder.dividerFullWidth.visibility = View.VISIBLE
            holder.divider.visibility = View.GONE
        } else {
            holder.dividerFullWidth.visibility = View.GONE
            holder.divider.visibility = View.VISIBLE
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateItemsInAdapter(
        newListOfTeamMembers: List<TeamSelectionTeamMember>,
        shouldShowFullDividersOnLastItem: Boolean
    ) {
        // Stored before the diff is dispatched, so rows rebound by the dispatch already see the
        // new flag.
        shouldShowFullDividerOnLastItem = shouldShowFullDividersOnLastItem
        // The diff is computed while teamMembers still holds the old list. The callback reads that
        // same list object, so it must run before clear().
        val result = DiffUtil.calculateDiff(
            TeamSelectionAdapterDiffUtil(
                oldList = teamMembers,
                newList = newListOfTeamMembers
            )
        )
        // The items are copied into the adapter's own list, so later changes to the caller's list
        // do not change the rows.
        with(teamMembers) {
            clear()
            addAll(newListOfTeamMembers)
        }
        result.dispatchUpdatesTo(this)
    }

    override fun onBindViewHolder(holder: TeamSelectionViewHolder, position: Int) {
        val teamMember = teamMembers[position]

        // The remove icon is shown only for pending invites. Other members have no remove action
        // in this row.
        holder.imgRemove.visibility =
            if (teamMember.isPendingInvite) View.VISIBLE else View.GONE

        // The listener is reset on every bind so a recycled holder reports the id of the member it
        // now shows.
        holder.imgRemove.setOnClickListener {
            teamMemberRemovedListener(teamMember.accountId)
        }

        with(holder) {
            with(teamMember) {
                imgProfile.setPhotoForUser(profileImageUrl, firstName, true)

                // A null last name shows the first name alone. Otherwise first and last name are
                // joined with one space.
                teamMemberName.text = if (lastName != null) {
                    buildString {
                        append(firstName)
                        append(' ')
                        append(lastName)
                    }
                } else {
                    firstName
                }
            }
        }

        // The last row is determined from the current list, so after a change in the list size
        // only rows the diff rebinds get their divider updated.
        updateDividers(position == teamMembers.lastIndex, holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamSelectionViewHolder =
        TeamSelectionViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_team_member_team_selection, parent, false)
        )

    class TeamSelectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val teamMemberName: TextView = itemView.findViewById(R.id.txtName)
        val imgRemove: ImageView = itemView.findViewById(R.id.imgRemove)
        val imgProfile: HybridWorkUserImageLayout = itemView.findViewById(R.id.imgProfile)
        val divider: View = itemView.findViewById(R.id.divider)
        val dividerFullWidth: View = itemView.findViewById(R.id.dividerFullWidth)
    }
}
