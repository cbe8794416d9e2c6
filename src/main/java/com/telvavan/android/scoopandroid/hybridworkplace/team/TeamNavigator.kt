/*
 * Wraps a NavController so team screens can move between destinations without building arguments
 * themselves. Each forward method asks the target fragment's companion for a Bundle built from the
 * given data, then navigates by an action id from R. A few methods pass no Bundle. The only shared
 * state is the NavController passed at construction. Each call relies on that controller's graph
 * defining the action from the current destination; otherwise Navigation throws
 * IllegalArgumentException.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.team

import android.os.Bundle
import androidx.navigation.NavController
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.hybridworkplace.community.UserProfileFragment
import com.telvavan.android.scoopandroid.hybridworkplace.team.attendanceguidelines.AttendanceGuidelinesFragment
import com.telvavan.android.scoopandroid.hybridworkplace.team.attendanceguidelines.MinMaxGuidelinesFragment
import com.telvavan.android.scoopandroid.hybridworkplace.team.models.TeamDataSource
import com.telvavan.android.scoopandroid.hybridworkplace.team.models.TeamMemberData
import com.telvavan.android.scoopandroid.hybridworkplace.team.teaminfo.TeamInfoFragment
import com.telvavan.android.scoopandroid.onboarding.fragment.teamselection.TeamSelectionFragment
import com.telvavan.scoopapi.api.workplaceplanner.team.TeamType

/**
 * Navigates to/from user interface screens.
 */
class TeamNavigator(private val navController: NavController) {

    /**
     * Goes to the favorites screen.
     */
    fun toFavorites() {
        // No Bundle is passed, so the favorites destination receives only the default arguments
        // declared in the graph.
        navController.navigate(R.id.navigateToFavorites)
    }

    /**
     * Goes to a given team's info.
     */
    fun toTeamInfoFragment(wrappedTeam: TeamDataSource) {
        // The Bundle layout is owned by TeamInfoFragment, so building it there keeps the keys it
        // reads and writes in one place.
        val bundle: Bundle = TeamInfoFragment.getBundle(wrappedTeam)
        navController.navigate(R.id.navigateToTeamInfo, bundle)
    }

    /**
     * Goes to user's profile info.
     */
    fun toUserProfileFragment(teamMemberData: TeamMemberData) {
        val bundle: Bundle = UserProfileFragment.getBundle(teamMemberData)
        navController.navigate(R.id.navigateToUserProfile, bundle)
    }

    /**
     * Goes to a team's attendance guidelines.
     */
    fun toAttendanceGuidelines(teamReferenceKey: String, teamType: TeamType) {
        val bundle: Bundle = AttendanceGuidelinesFragment.getBundle(teamReferenceKey, teamType)
        navController.navigate(R.id.navigateToAttendanceGuidelines, bundle)
    }

    /**
     * Goes to a team's minimum or maximum guidelines.
     */
    fun toMinMaxGuidelinesFragment(minOrMaxGuidelines: MinMaxGuidelinesFragment.MinOrMaxGuidelines) {
        val bundle: Bundle = MinMaxGuidelinesFragment.getBundle(minOrMaxGuidelines)
        navController.navigate(R.id.navigateToMinMaxGuidelinesFragment, bundle)
    }

    /**
     * Goes to the set guidelines screen.
     */
    fun toSetGuidelinesFragment() {
        // Navigates without arguments, unlike the other guideline screens, which each receive a
        // Bundle.
        navController.navigate(R.id.navigateToSetGuidelinesFragment)
    }

    /**
     * Goes to the team selection screen.
     */
    fun toTeamSelectionFragment(isDirectReportTeam: Boolean?) {
        // The nullable flag is handed on unchanged; TeamSelectionFragment.getBundle alone decides
        // how null is stored.
        val bundle: Bundle = TeamSelectionFragment.getBundle(isDirectReportTeam)
        navController.navigate(R.id.navigateToTeamSelection, bundle)
    }

    /**
     * Pops the back stack.
     */
    fun popBackStack() {
        // The Boolean result is ignored, so a call with nothing left to pop does nothing.
        navController.popBackStack()
    }
}
