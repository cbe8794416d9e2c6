/*
 * Custom LinearLayout that shows one team section: a header with the team name and size, an
 * optional attendance guidelines link, and a capped list of member rows. Callers set the name,
 * listeners and guideline visibility separately, then call addTeamMembersToTeam. That call clears
 * the container and inflates one row for each of at most the first six members. Each row gets the
 * member's name, a manager label when the member's id matches the team lead's, a favorite marker
 * taken from the relationships list, a photo click that reports a TeamMemberData, and a divider
 * style that differs for the last row.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.team.teamsoverview

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.ViewTeamSectionBinding
import com.telvavan.android.scoopandroid.hybridworkplace.team.models.TeamMemberData
import com.telvavan.android.scoopandroid.widget.view.HybridWorkUserImageLayout
import com.telvavan.scoopapi.api.Relationship
import com.telvavan.scoopapi.api.workplaceplanner.team.Team

class TeamGroupView(context: Context?) : LinearLayout(context) {
    /**
     * This is inflated into this view at construction; the teamContainer inside it holds the
     * member rows.
     */
    private val binding = ViewTeamSectionBinding.inflate(LayoutInflater.from(context), this, true)

    @SuppressLint("SetTextI18n")
    fun setTeamName(teamName: String, teamSize: Int) {
        // teamSize is shown as passed in, not counted from the members, so "Design" and 12 give
        // "Design (12)" even though at most six rows appear.
        binding.labelTeam.text = "$teamName ($teamSize)"
    }

    fun setViewAllClickListener(listener: () -> Unit) {
        // The listener takes no arguments, so the clicked View is not passed on.
        binding.viewDetailsTeam.setOnClickListener { listener() }
    }

    fun setAttendanceGuidelinesClickListener(listener: () -> Unit) {
        binding.attendanceGuidelines.setOnClickListener { listener() }
    }

    fun toggleAttendanceGuidelineView(shouldShowAttendanceGuideline: Boolean) {
        if (shouldShowAttendanceGuideline) {
            binding.attendanceGuidelines.visibility = View.VISIBLE
        } else {
            binding.attendanceGuidelines.visibility = View.GONE
        }
    }

    fun addTeamMembersToTeam(
        teamLead: Team.Member?,
        teamMembers: List<Team.Member>,
        relationships: List<Relationship>?,
        profileClickListener: (TeamMemberData) -> Unit,
    ) {
        // Clearing first stops repeated calls from stacking duplicate rows.
        binding.teamContainer.removeAllViews()
        // take returns the whole list when it has six or fewer members, so 10 members give 6 rows
        // and 3 members give 3 rows.
        val limitTeamMembers = teamMembers.take(FIRST_SIX_TEAM_MEMBERS)

        // A member counts as a favorite when any relationship has the same account id and a
        // non-null favorite; a null relationships list means no favorites. index is compared
        // against the capped list, so the sixth row is treated as the last one.
        limitTeamMembers.forEachIndexed { index, teamMember ->
            val isFavorite = relationships?.filter { relationship ->
                relationship.account.id == teamMember.id && relationship.favorite != null
            }?.any() ?: false
            // A null teamLead never matches, so in that case no row gets the manager label.
            val isUserTeamManager = teamMember.id == teamLead?.id
            addEachTeamMemberToTeam(
                binding.teamContainer,
                teamMember,
                index == limitTeamMembers.lastIndex,
                isFavorite,
                isUserTeamManager,
                profileClickListener
            )
        }
    }

    private fun addEachTeamMemberToTeam(
        teamContainer: LinearLayout,
        member: Team.Member,
        isLastTeamMember: Boolean,
        isFavorite: Boolean,
        isManager: Boolean,
        profileClickListener: (TeamMemberData) -> Unit
    ) {
        // attachToRoot is false; the row takes the container's layout params but is added
        // explicitly at the end of this method.
        val teamMemberView = LayoutInflater.from(context).inflate(R.layout.list_item_team_member, teamContainer, false)

        val firstName = member.firstName
        val lastName = member.lastName
        // When lastName is null, only the first name is shown, which avoids a trailing "null".
        val fullName = if (lastName == null) firstName else "$firstName $lastName"
        teamMemberView.findViewById<TextView>(R.id.txt_name).text = fullName

        val managerView = teamMemberView.findViewById<TextView>(R.id.txt_role)
        if (isManager) {
            managerView.visibility = View.VISIBLE
            managerView.text = context.getString(R.string.manager_uppercase)
        } else {
            managerView.visibility = View.GONE
        }

        val memberImageLayout = teamMemberView.findViewById<HybridWorkUserImageLayout>(R.id.img_profile)
        memberImageLayout.setPhotoForUser(member)
        memberImageLayout.updateIsFavorite(isFavorite)
        memberImageLayout.setOnClickListener {
            // The data is built at click time from the member's fields; a member without a profile
            // photo passes a null url.
            val teamMemberData = TeamMemberData(member.id, member.firstName, member.lastName, member.profilePhoto?.baseUrl)
            profileClickListener.invoke(teamMemberData)
        }

        val divider = teamMemberView.findViewById<View>(R.id.divider)
        val dividerFullWidth = teamMemberView.findViewById<View>(R.id.divider_full_width)

        // If the row layout lacks either divider id, findViewById yields null and the divider
        // visibility is left as inflated.
        if (divider != null && dividerFullWidth != null) {
            // The last row swaps the inset divider for the full-width one.
            if (isLastTeamMember) {
                divider.visibility = View.GONE
                dividerFullWidth.visibility = View.VISIBLE
            } else {
                divider.visibility = View.VISIBLE
                dividerFullWidth.visibility = View.GONE
            }
        }

        teamContainer.addView(teamMemberView)
    }
}

/**
 * This is the upper bound on the number of member rows that addTeamMembersToTeam draws.
 */
const val FIRST_SIX_TEAM_MEMBERS = 6
