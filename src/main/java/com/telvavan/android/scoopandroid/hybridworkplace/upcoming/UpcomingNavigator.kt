package com.telvavan.android.scoopandroid.hybridworkplace.upcoming

import android.os.Bundle
import androidx.navigation.NavController
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.hybridworkplace.home.DailyFragment
import com.telvavan.android.scoopandroid.onboarding.fragment.teamselection.TeamSelectionFragment
import com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.fragments.CoworkerWorkAttendanceDetailsFragment
import com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.fragments.DefaultCoWorkerFilter
import com.telvavan.scoopapi.api.workplaceplanner.calendar.WorkCalendarDay

/**
 * Navigates from the upcoming screen.
 */
class UpcomingNavigator(private val navController: NavController) {

    /**
     * Navigates back to the previous screen in the backstack.
     */
    fun navigateBack() {
        // Returns false and leaves the stack unchanged when there is nothing to pop.
        navController.popBackStack()
    }

    /**
     * Navigates to the add favorites screen.
     */
    fun toAddFavorites() {
        // NavController.navigate throws if this action is not reachable from the current
        // destination.
        navController.navigate(R.id.navigateToAddFavorite)
    }

    /**
     * Navigates to the team selection screen to add a team of directs.
     */
    fun toAddTeamOfDirects() {
        // Shares a destination with toCreateOrJoinTeam. Only the true flag selects the add-directs
        // flow.
        val bundle = TeamSelectionFragment.getBundle(true)
        navController.navigate(R.id.navigateToTeamSelection, bundle)
    }

    /**
     * Navigates to the create or join team screen in onboarding.
     */
    fun toCreateOrJoinTeam() {
        // The false flag selects the onboarding create-or-join flow on the shared team selection
        // destination.
        val bundle = TeamSelectionFragment.getBundle(false)
        navController.navigate(R.id.navigateToTeamSelection, bundle)
    }

    /**
     * Navigates to the day detail screen for one calendar day.
     *
     * @param workCalendarDay The day to navigate to.
     */
    fun toDaysDetailFragment(workCalendarDay: WorkCalendarDay) {
        val bundle = DailyFragment.getBundle(workCalendarDay)
        navController.navigate(R.id.navigateToDaysDetail, bundle)
    }

    /**
     * Navigates to a summary for this date detailing work attendance of coworkers.
     */
    fun toWorkAttendanceSummary(localCalendarDate: String, displayStatus: DefaultCoWorkerFilter?) {
        // A null displayStatus is handed to the bundle builder as is.
        val bundle = CoworkerWorkAttendanceDetailsFragment.getBundle(
            localCalendarDate,
            displayStatus
        )
        navController.navigate(
            R.id.navigateToWorkAttendanceSummary,
            bundle
        )
    }
}
