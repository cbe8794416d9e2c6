package com.telvavan.android.scoopandroid.onboarding.viewmodel

/**
 * One person in the team selection lists. isPendingInvite marks a selection not saved yet,
 * isMemberOfManagerTeam a member of the chosen manager's team; the two "another team" flags and
 * wasAccessed are null when unknown.
 */
data class TeamSelectionTeamMember(
    val accountId: String,
    val firstName: String,
    val lastName: String?,
    val email: String?,
    val profilePhotoUrl: String?,
    val isSelectedAsManager: Boolean = false,
    val isManagerOfAnotherTeam: Boolean? = null,
    val isMemberOfAnotherTeam: Boolean? = null,
    val isPendingInvite: Boolean = false,
    val isMemberOfManagerTeam: Boolean = false,
    val wasAccessed: Boolean? = null,
) {
    /**
     * The list cells read the photo under this name.
     */
    val profileImageUrl: String?
        get() = profilePhotoUrl
}
