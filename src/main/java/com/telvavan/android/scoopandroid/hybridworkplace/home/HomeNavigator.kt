/*
 * Turns each home-screen destination into one call on the NavController it is given. Most methods
 * ask the target fragment's companion getBundle for an argument Bundle, then navigate along a
 * fixed action id with it, while the permission dialogs, employee filter, favorites and bulk
 * selection routes navigate with no arguments. The class keeps no state of its own beyond that
 * controller, so calls can come in any order. Each action id must still be reachable from the
 * destination currently shown, or the Navigation library throws IllegalArgumentException.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home

import androidx.navigation.NavController
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.hybridworkplace.community.UserProfileFragment
import com.telvavan.android.scoopandroid.hybridworkplace.home.calendar.AllCalendarEventsFragment
import com.telvavan.android.scoopandroid.hybridworkplace.team.models.TeamMemberData
import com.telvavan.android.scoopandroid.onboarding.fragment.teamselection.TeamSelectionFragment
import com.telvavan.android.scoopandroid.workplaceplanner.CheckInFragment
import com.telvavan.android.scoopandroid.workplaceplanner.CheckInState
import com.telvavan.android.scoopandroid.workplaceplanner.calendarevents.CalendarEventFragment
import com.telvavan.android.scoopandroid.workplaceplanner.checkin.fragment.CheckInRequirementsFragment
import com.telvavan.android.scoopandroid.workplaceplanner.checkin.fragment.SeatingSelectionFragment
import com.telvavan.android.scoopandroid.workplaceplanner.floors.FloorDetailFragment
import com.telvavan.android.scoopandroid.workplaceplanner.floors.FloorSelectionFragment
import com.telvavan.android.scoopandroid.workplaceplanner.floors.SeatingOpportunitiesAndSelectedSeatingInfo
import com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.fragments.CoworkerWorkAttendanceDetailsFragment
import com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.fragments.DefaultCoWorkerFilter
import com.telvavan.scoopapi.api.workplaceplanner.calendar.EligibleCheckInBuilding
import com.telvavan.scoopapi.api.workplaceplanner.calendar.Floor
import com.telvavan.scoopapi.api.workplaceplanner.calendar.WorkCalendarDay
import java.util.ArrayList

/**
 * Builds Navigation Components filled with data for easier navigation from the HomeFragment
 */
class HomeNavigator(private val navController: NavController) {

    // calendar events
    fun toAllCalendarEvents(date: String) {
        // The date string is forwarded unchanged; no parsing or validation happens here, so its
        // format is whatever AllCalendarEventsFragment.getBundle expects.
        val bundle = AllCalendarEventsFragment.getBundle(date)
        navController.navigate(
            R.id.navigateToAllCalendarEventsBottomSheet,
            bundle
        )
    }

    /**
     * startDateTime may be null and is passed on as is; this method supplies no default start
     * time.
     */
    fun toCalendarEvent(externalId: String, startDateTime: String?) {
        val bundle = CalendarEventFragment.getBundle(externalId, startDateTime)
        navController.navigate(
            R.id.navigateToCalendarEvent,
            bundle
        )
    }

    // notification permissions
    fun toNotificationPermissionDialog() {
        navController.navigate(R.id.navigateToNotificationPermission)
    }

    fun toScheduleAlarmPermissionDialog() {
        navController.navigate(R.id.navigateToScheduleAlarmPermission)
    }

    // floors and attendance
    fun toFloorSelection(eligibleCheckInBuilding: EligibleCheckInBuilding) {
        // The whole EligibleCheckInBuilding object goes into the bundle, so the floor selection
        // screen receives it as built by the caller.
        val bundle = FloorSelectionFragment.getBundle(eligibleCheckInBuilding)
        navController.navigate(
            R.id.navigateToFloorSelectionFragment,
            bundle
        )
    }

    /**
     * department is nullable and handed to getBundle without a fallback value.
     */
    fun toFloorDetail(floor: Floor, department: String?) {
        val bundle = FloorDetailFragment.getBundle(floor, department)
        navController.navigate(
            R.id.navigateToFloorDetailFragment,
            bundle
        )
    }

    /**
     * A null displayStatus is forwarded as null; no default coworker filter is chosen here.
     */
    fun toWorkAttendanceSummary(localCalendarDate: String, displayStatus: DefaultCoWorkerFilter?) {
        val bundle =
            CoworkerWorkAttendanceDetailsFragment.getBundle(localCalendarDate, displayStatus)
        navController.navigate(
            R.id.navigateToWorkAttendanceSummary,
            bundle
        )
    }

    // others
    fun navigateBack() {
        // The Boolean that popBackStack returns is discarded, so callers cannot tell whether
        // anything was actually popped.
        navController.popBackStack()
    }

    fun toUserProfileFragment(teamMemberData: TeamMemberData) {
        val bundle = UserProfileFragment.getBundle(teamMemberData)
        navController.navigate(R.id.navigateToUserProfile, bundle)
    }

    fun toSeatingInfo(seatingInfo: SeatingOpportunitiesAndSelectedSeatingInfo) {
        val bundle = SeatingSelectionFragment.getBundle(seatingInfo)
        navController.navigate(
            R.id.navigateToSeatingInfoFragment,
            bundle
        )
    }

    fun toEmployeeFilterFragment() {
        navController.navigate(R.id.navigateToEmployeeFilterFragment)
    }

    /**
     * Uses a separate action id from toAddFavoritesFromEmployeeFilter; callers must pick the one
     * the current destination can resolve, or navigation fails.
     */
    fun toAddFavorites() {
        navController.navigate(R.id.navigateToAddFavorite)
    }

    fun toAddFavoritesFromEmployeeFilter() {
        navController.navigate(R.id.navigateToAddFavoriteFromEmployeeFilter)
    }

    /**
     * Shares navigateToTeamSelection with toAddTeamOfDirects; the two differ only in the Boolean
     * given to TeamSelectionFragment.getBundle, false here and true there.
     */
    fun toCreateOrJoinTeam() {
        val bundle = TeamSelectionFragment.getBundle(false)
        navController.navigate(R.id.navigateToTeamSelection, bundle)
    }

    fun toAddTeamOfDirects() {
        val bundle = TeamSelectionFragment.getBundle(true)
        navController.navigate(R.id.navigateToTeamSelection, bundle)
    }

    /**
     * calendarDays is typed as java.util.ArrayList rather than List, so a Kotlin List has to be
     * copied into an ArrayList before calling.
     */
    fun toCheckInFragment(
        calendarDays: ArrayList<WorkCalendarDay>,
        checkInState: CheckInState,
        isOfficeSelected: Boolean
    ) {
        val bundle = CheckInFragment.getBundle(
            calendarDays,
            checkInState,
            isOfficeSelected
        )
        navController.navigate(R.id.navigateToCheckInFragment, bundle)
    }

    fun toBulkCalendarDaySelection() {
        navController.navigate(R.id.navigateToBulkCalendarSelectionFragment)
    }

    // day details and check-in policy
    fun toDaysDetailFragment(workCalendarDay: WorkCalendarDay) {
        // DailyFragment has no import, so it resolves from this same package.
        val bundle = DailyFragment.getBundle(workCalendarDay)
        navController.navigate(R.id.navigateToDaysDetail, bundle)
    }

    fun toCheckInRequirements(
        doesRequireWorkIndication: Boolean,
        calendarDays: ArrayList<WorkCalendarDay>
    ) {
        // Argument order follows CheckInRequirementsFragment.getBundle: the flag comes before the
        // days, the reverse of toCheckInFragment, which takes the days first.
        val bundle = CheckInRequirementsFragment.getBundle(doesRequireWorkIndication, calendarDays)
        navController.navigate(R.id.navigateToCheckInRequirements, bundle)
    }
}
