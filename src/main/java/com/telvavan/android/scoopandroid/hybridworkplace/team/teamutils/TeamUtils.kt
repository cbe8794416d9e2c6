/*
 * Turns a Team's members into TeamMemberData items, one per member and in the team's member order.
 * parseTeamData owns the result list and hands each member to the private extension, which appends
 * one item to it. A member's isFavorite flag is set when the optional relationship list holds an
 * entry whose account id equals that member's id.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.team.teamutils

import com.telvavan.android.scoopandroid.hybridworkplace.team.models.TeamMemberData
import com.telvavan.scoopapi.api.Relationship
import com.telvavan.scoopapi.api.workplaceplanner.team.Team

fun parseTeamData(
    team: Team,
    relationships: List<Relationship>?
): List<TeamMemberData> {
    val teamMemberData = mutableListOf<TeamMemberData>()
    team.members.forEach { member ->
        teamMemberData.addTeamMember(member, relationships)
    }
    return teamMemberData
}

private fun MutableList<TeamMemberData>.addTeamMember(
    member: Team.Member,
    companyRelationships: List<Relationship>?
) {
    val memberId = member.id
    val firstName = member.firstName
    val lastName = member.lastName
    // A member without a profile photo gets a null profilePhoto.
    val imageUrl = member.profilePhoto?.baseUrl

    // A null list or no match gives null, so the flag is false. Only whether a match exists
    // matters, so duplicate matches change nothing.
    val relationship =
        companyRelationships?.firstOrNull {
            it.account.id == member.id
        }

    val isYou = relationship != null

    add(
        TeamMemberData(
            id = memberId,
            firstName = firstName,
            lastName = lastName,
            profilePhoto = imageUrl,
            isFavorite = isYou
        )
    )
}
