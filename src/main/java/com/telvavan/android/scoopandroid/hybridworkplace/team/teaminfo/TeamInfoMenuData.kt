/*
 * Toolbar state: edit mode on or off, or search shown with its current query, null when cleared.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.team.teaminfo

sealed class TeamInfoMenuData {
    object NotEditMode: TeamInfoMenuData()
    object EditMode: TeamInfoMenuData()
    data class SearchVisible(val searchQueryText: String?): TeamInfoMenuData()
}
