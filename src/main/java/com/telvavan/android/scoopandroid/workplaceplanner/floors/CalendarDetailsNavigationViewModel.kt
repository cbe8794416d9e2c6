package com.telvavan.android.scoopandroid.workplaceplanner.floors

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvavan.android.scoopandroid.repositories.AccountRepository
import com.telvavan.android.scooputils.mvvmutils.Consumable
import com.telvavan.scoopapi.api.workplaceplanner.calendar.Floor
import com.telvavan.scoopapi.api.workplaceplanner.calendar.SeatingOpportunity
import com.telvavan.scoopapi.api.workplaceplanner.calendar.WorkCalendarDay
import com.telvavan.scoopapi.api.workplaceplanner.settings.DayOfWeek

/**
 * Contains states for navigating to screens in the workplace planner flow.
 */
class CalendarDetailsNavigationViewModel(
    val accountRepository: AccountRepository
) : ViewModel() {
    /**
     * A navigation action to open a floor's details page
     */
    private val navigateToFloorDetails = MutableLiveData<Consumable<FloorAndDepartment>>()
    val navigateToFloorDetailsLiveData: LiveData<Consumable<FloorAndDepartment>> =
        navigateToFloorDetails

    /**
     * A navigation action to show the pod selection screen with the seating opportunities that are
     * available to select
     */
    private val navigateToPodSelection =
        MutableLiveData<Consumable<SeatingOpportunitiesAndSelectedSeatingInfo>>()
    val navigateToPodSelectionLiveData: LiveData<Consumable<SeatingOpportunitiesAndSelectedSeatingInfo>> =
        navigateToPodSelection

    /**
     * A navigation action to navigate to the check-in screen. Contains the list of
     * days that are available to check-in to.
     */
    private val navigateToCheckIn =
        MutableLiveData<Consumable<List<WorkCalendarDay>>>()
    val navigateToCheckInLiveData: LiveData<Consumable<List<WorkCalendarDay>>> =
        navigateToCheckIn

    /**
     * Sets the check-in action with the passed in available [workCalendarDays] to check-in to, so
     * that we can navigate to the check-in screen.
     */
    fun showCheckIn(workCalendarDays: List<WorkCalendarDay>) {
        // Setting value must happen on the main thread. Unlike the pod selection payloads, this
        // list is passed through without being copied.
        navigateToCheckIn.value = Consumable(workCalendarDays)
    }

    /**
     * Sets the details for the chosen floor and change the value of [navigateToFloorDetails]
     * so we can navigate to a floor info details page
     */
    fun showFloor(floor: Floor) {
        // The department comes only from the cached account. If there is no cached account, roster
        // record or department, the label is null and the floor still opens.
        val departmentLabel = accountRepository.cachedAccount?.rosterRecord?.department?.label
        // Every call wraps a new Consumable, so picking the same floor twice still emits a new
        // navigation action.
        navigateToFloorDetails.value = Consumable(
            FloorAndDepartment(
                floor = floor,
                department = departmentLabel
            )
        )
    }

    /**
     * Sets the details for the chosen day of week and selected seating opportunity and change the
     * value of [navigateToPodSelection] to navigate to the pod selection screen
     * from the weekly defaults page
     */
    fun showPodSelectionForDefaultsScreen(
        selectedSeatingOpportunity: SeatingOpportunity?,
        seatingOpportunities: List<SeatingOpportunity>,
        department: String?,
        dayOfWeek: DayOfWeek
    ) {
        // The caller supplies the department here, unlike showFloor, which reads it from the
        // cached account.
        navigateToPodSelection.value = Consumable(
            SeatingOpportunitiesAndSelectedSeatingInfo.WeeklyDefaultsFlow(
                selectedSeatingOpportunity = selectedSeatingOpportunity,
                seatingOpportunities = ArrayList(seatingOpportunities),
                department = department,
                dayOfWeek = dayOfWeek
            )
        )
    }

    /**
     * Sets the details for the chosen days and selected seating opportunity and change the value of
     * [navigateToPodSelection] to navigate to the pod selection screen
     */
    fun showPodSelectionForSetStatusScreen(
        selectedSeatingOpportunity: SeatingOpportunity?,
        seatingOpportunities: List<SeatingOpportunity>,
        workCalendarDays: List<WorkCalendarDay>
    ) {
        navigateToPodSelection.value = Consumable(
            SeatingOpportunitiesAndSelectedSeatingInfo.SetStatusFlow(
                selectedSeatingOpportunity = selectedSeatingOpportunity,
                seatingOpportunities = ArrayList(seatingOpportunities),
                calendarDays = ArrayList(workCalendarDays)
            )
        )
    }
}
