package com.telvavan.android.scoopandroid.hybridworkplace.team.teamdetail

import com.telvavan.android.scoopandroid.hybridworkplace.team.models.TeamMemberData

/**
 * Describes different flows for removing a team member
 */
sealed class TeamMemberRemovalType(val teamMemberData: TeamMemberData) {
    /**
     * Removing a team member directly
     */
    class RemovingDirect(teamMemberData: TeamMemberData) : TeamMemberRemovalType(teamMemberData)

    /**
     * Removing yourself from a team
     */
    class RemovingSelf(teamMemberData: TeamMemberData) : TeamMemberRemovalType(teamMemberData)

    /**
     * Removing a teammate from the team
     */
    class RemovingTeammate(teamMemberData: TeamMemberData) : TeamMemberRemovalType(teamMemberData)

    /**
     * Replacing the manager of a team
     */
    class ReplacingManager(teamMemberData: TeamMemberData) : TeamMemberRemovalType(teamMemberData)

    /**
     * Replacing yourself as manager
     */
    class ReplacingSelf(teamMemberData: TeamMemberData) : TeamMemberRemovalType(teamMemberData)
}
