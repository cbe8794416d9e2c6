/*
 * Custom LinearLayout that inflates a create-or-join-team layout and, on each update, picks one of
 * three setups for the header text, detail text and up to three buttons, based on the user's team
 * results and manager flag. The caller supplies the click listeners, and this view only attaches
 * them to buttons; which listener a button gets depends on the branch taken. A property that a
 * branch does not set keeps whatever an earlier call left there. For example, the second and third
 * branches hide the secondary button but do not reset its text.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.team.teamsoverview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.ViewCreateOrJoinTeamBinding
import com.telvavan.android.scooputils.ScoopLog

class CreateOrJoinTeamView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * attachToParent is true, so the layout's views become children of this LinearLayout when it
     * is constructed.
     */
    private val binding = ViewCreateOrJoinTeamBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Change the contents based on the user's role and their teams.
     */
    fun updateForRoleAndTeamInfo(
        teams: List<TeamsOverviewViewModel.TeamResult>,
        isManager: Boolean,
        onJoinManagerTeamClicked: View.OnClickListener,
        onCreateTeamOfReportsClicked: View.OnClickListener,
        onNotPeopleManagerClicked: View.OnClickListener
    ) {

        // userOngoingTeam is the first team the user leads, and userCurrentTeam is the first team
        // they belong to without leading it; either may be null, and both are null for an empty
        // list.
        val userOngoingTeam = teams.find { it.isCurrentUserTeamLead }
        val userCurrentTeam = teams.find { !it.isCurrentUserTeamLead }

        when {
            // The branches are tested from the top down, so their order matters; a manager with no
            // teams at all gets both the create button and the join button.
            userOngoingTeam == null && userCurrentTeam == null && isManager -> {
                binding.btnCreateTeamSecondary.visibility = VISIBLE
                binding.btnCreateTeamPrimary.visibility = VISIBLE
                binding.btnCreateTeamPrimary.setOnClickListener(onCreateTeamOfReportsClicked)
                binding.btnCreateTeamSecondary.setOnClickListener(onJoinManagerTeamClicked)
                binding.btnNotPeopleManager.visibility = GONE

                binding.txtCreateTeamHeader.text = context.getString(R.string.create_or_join_team_header)
                binding.txtCreateTeamDetail.text = context.getString(R.string.create_or_join_team_detail)
                binding.btnCreateTeamPrimary.text = context.getString(R.string.create_team_of_direct_reports)
                binding.btnCreateTeamSecondary.text = context.getString(R.string.create_or_join_managers_team)
            }

            // This branch is reached only after the first one failed, so here a manager leads no
            // team but is a member of one; only creating a team of reports is offered, along with
            // the not-a-people-manager button.
            userOngoingTeam == null && isManager -> {
                binding.btnCreateTeamPrimary.visibility = VISIBLE
                binding.btnCreateTeamPrimary.setOnClickListener(onCreateTeamOfReportsClicked)
                binding.btnCreateTeamSecondary.visibility = GONE
                binding.btnNotPeopleManager.visibility = VISIBLE
                binding.btnNotPeopleManager.setOnClickListener(onNotPeopleManagerClicked)

                binding.txtCreateTeamHeader.text = context.getString(R.string.create_your_team_header)
                binding.txtCreateTeamDetail.text = context.getString(R.string.create_team_detail)
                binding.btnCreateTeamPrimary.text = context.getString(R.string.create_team_of_direct_reports)
            }

            // This covers a non-manager with no member team, or a manager who already leads a team
            // but has no member team. Example: teams holds one led team and isManager is true; the
            // second branch is skipped because userOngoingTeam is non-null, so control lands here.
            userCurrentTeam == null -> {
                binding.btnCreateTeamPrimary.visibility = VISIBLE
                binding.btnCreateTeamPrimary.setOnClickListener(onJoinManagerTeamClicked)
                binding.btnCreateTeamSecondary.visibility = GONE
                binding.btnNotPeopleManager.visibility = GONE

                binding.txtCreateTeamHeader.text = context.getString(R.string.create_or_join_managers_team)
                binding.txtCreateTeamDetail.text = context.getString(R.string.join_manager_team_detail)
                binding.btnCreateTeamPrimary.text = context.getString(R.string.create_or_join_managers_team)
            }

            else -> {
                // This is reached when the user belongs to a team they don't lead and the second
                // branch did not apply; the views stay as they were.
                ScoopLog.logError(
                    "Trying to display createOrJoinTeamView for user who has already joined their team."
                )
            }
        }
    }
}
