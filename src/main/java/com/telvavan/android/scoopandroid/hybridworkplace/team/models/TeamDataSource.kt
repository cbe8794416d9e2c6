package com.telvavan.android.scoopandroid.hybridworkplace.team.models

import android.os.Parcelable
import com.telvavan.scoopapi.api.workplaceplanner.team.TeamType
import kotlinx.parcelize.Parcelize

/**
 * Subclasses are Team and Favorites, and each getter below uses an exhaustive when, so adding a
 * subclass requires a new branch in every getter.
 */
sealed class TeamDataSource : Parcelable {

    val teamNameOrNull: String?
        get() = when (this) {
            is Team -> name
            is Favorites -> null
        }

    /**
     * Without this annotation, a property starting with "is" gets the JVM getter name
     * isCurrentUserTeamLeadOrNull.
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

    @Parcelize
    data class Favorites(
        val teamMembers: List<TeamMemberData>,
        val teamType: TeamType = TeamType.favorites,
    ) : TeamDataSource()
}
