@file:JvmName("TeamDataSourceKt")

package com.telvavan.android.scoopandroid.hybridworkplace.team.models

import com.telvavan.android.scoopandroid.hybridworkplace.team.teamutils.parseTeamData
import com.telvavan.scoopapi.api.Relationship
import com.telvavan.scoopapi.api.workplaceplanner.team.Team

/**
 * Always returns TeamDataSource.Team, never Favorites.
 */
fun mapTeamAndRelationshipsToWrappedTeam(
    team: Team,
    relationships: List<Relationship>?,
    isCurrentUserTeamLead: Boolean,
): TeamDataSource {
    val parsedTeamMembers = parseTeamData(team, relationships)
    // teamLead stays null when the team has none. Only the photo's base URL is kept, and null
    // relationships leave the lead a non-favorite.
    val teamLead = team.teamLead?.run {
        TeamMemberData(
            id = id,
            firstName = firstName,
            lastName = lastName,
            profilePhoto = profilePhoto?.baseUrl,
            // The team lead is a favorite when a relationship with their account exists
            isFavorite = relationships?.firstOrNull { it.account.id == id } != null,
        )
    }

    return TeamDataSource.Team(
        teamMembers = parsedTeamMembers,
        name = team.name,
        teamLead = teamLead,
        isCurrentUserTeamLead = isCurrentUserTeamLead,
        teamReferenceKey = team.teamReferenceKey,
        teamType = team.teamType,
    )
}
