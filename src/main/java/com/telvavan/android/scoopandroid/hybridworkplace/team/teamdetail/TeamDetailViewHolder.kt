/*
 * Holds one TeamMemberInfoCell, which is also the row view.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.team.teamdetail

import androidx.recyclerview.widget.RecyclerView

import com.telvavan.android.scoopandroid.widget.cell.TeamMemberInfoCell

class TeamDetailViewHolder(
    val teamView: TeamMemberInfoCell
) : RecyclerView.ViewHolder(teamView)
