/*
 * Models a team screen's data as either a named team or a favorites list of members. Shared
 * accessors return null for any field the Favorites case lacks, so callers can read either case
 * without branching themselves. mapTeamAndRelationshipsToWrappedTeam builds the Team case from an
 * API team and the current relationships. Both cases are Parcelable through @Parcelize.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.team.models

import android.os.Parcelable
import com.telvavan.android.scoopandroid.hybridworkplace.team.teamutils.parseTeamData
import com.telvavan.scoopapi.api.Relationship
import com.telvavan.scoopapi.api.workplaceplanner.team.Team
import com.telvavan.scoopapi.api.workplaceplanner.team.TeamType
import kotlinx.parcelize.Parcelize

/**
 * Being sealed keeps each when below exhaustive without an else, so adding a subclass forces every
 * accessor to handle it.
 */
sealed class TeamDataSource : Parcelable {

    val teamNameOrNull: String?
        get() = when (this) {
            is Team -> name
            is Favorites -> null
        }

    /**
     * Without this annotation, Java would see the getter as isCurrentUserTeamLeadOrNull; it
     * renames it to getIsCurrentUserTeamLeadOrNull.
     */
    @get:JvmName("getIsCurrentUserTeamLeadOrNull")
    val isCurrentUserTeamLeadOrNull: Boolean?
        get() = when (this) {
            is Team -> isCurrentUserTeamLead
            is Favorites -> null
        }

    val teamLeadOrNull: TeamMemberData?
        get() = when (this) {
            is Team -> teamLead
            is Favorites -> null
        }

    /**
     * Unlike the other accessors this is never null, since both cases carry a member list.
     */
    val teamMembersFromTeamDataSource: List<TeamMemberData>
        get() = when (this) {
            is Team -> teamMembers
            is Favorites -> teamMembers
        }

    @Parcelize
    data class Team(
        val teamMembers: List<TeamMemberData>,
        val name: String,
        val teamLead: TeamMemberData?,
        val isCurrentUserTeamLead: Boolean,
        val teamReferenceKey: String,
        val teamType: TeamType,
    ) : TeamDataSource()

    /**
     * teamType defaults to favorites, so a caller only has to pass the members.
     */
    @Parcelize
    data class Favorites(
        val teamMembers: List<TeamMemberData>,
        val teamType: TeamType = TeamType.favorites,
    ) : TeamDataSource()
}

fun mapTeamAndRelationshipsToWrappedTeam(
    team: Team,
    relationships: List<Relationship>?,
    isCurrentUserTeamLead: Boolean,
): TeamDataSource {
    val parsedTeamMembers = parseTeamData(team, relationships)
    // teamLead stays null when the API team has no lead; inside run, id and the name fields refer
    // to that lead.
    val teamLead = team.teamLead?.run {
        // With null relationships the lead is never marked as a favorite.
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
