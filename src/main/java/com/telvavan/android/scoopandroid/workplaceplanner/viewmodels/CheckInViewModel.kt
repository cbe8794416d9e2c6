/*
 * Runs the check-in page: it keeps the latest list of available work calendar days from the
 * planner repository, narrows the user's chosen days to that list, and builds one
 * IndicationViewState that holds a preselected building and seat. Later calls change the building,
 * seat or attendance status in that state and send the attendance indication for the chosen days.
 * Separately, it fetches the account and vaccination policy and turns it into a vaccine banner
 * state, which also reads the last day of the current view state. Most public methods read
 * calendarDayLiveData and do nothing while it is null. Order matters: initWithCalendarDays has an
 * effect only after the available days have arrived, and setCalendarDay builds state only while
 * none exists, so clearDataForFirstInit has to run before the page is set up again.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.viewmodels

import android.annotation.SuppressLint
import android.content.Context

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.repositories.AccountAndVaccinationPolicyAndCovidTest
import com.telvavan.android.scoopandroid.repositories.CovidStatusRepository
import com.telvavan.android.scoopandroid.settings.repository.HybridWorkSettingsRepository
import com.telvavan.android.scoopandroid.utility.desks.getDefaultSeatingOpportunityAvailableOnAllDays
import com.telvavan.android.scoopandroid.utility.desks.getSeatingOpportunitiesForAllDays
import com.telvavan.android.scoopandroid.utility.desks.getSeatingOpportunityAvailableOnAllDaysForDefaultBuilding
import com.telvavan.android.scoopandroid.utility.desks.getSeatingOpportunityWithCapacityForId
import com.telvavan.android.scoopandroid.workplaceplanner.HybridWorkSharedPrefsUtil
import com.telvavan.android.scoopandroid.workplaceplanner.WorkplacePlannerRepository
import com.telvavan.android.scooputils.DateUtils
import com.telvavan.android.scooputils.ResultOf
import com.telvavan.android.scooputils.ScoopLog
import com.telvavan.android.scooputils.dataclass.FormattableString
import com.telvavan.android.scooputils.mvvmutils.Consumable
import com.telvavan.scoopapi.api.covidvaccination.VaccinationStatusEnum
import com.telvavan.scoopapi.api.covidvaccination.VaccineProofReviewStatus
import com.telvavan.scoopapi.api.workplaceplanner.calendar.EligibleCheckInBuilding
import com.telvavan.scoopapi.api.workplaceplanner.calendar.SeatingOpportunity
import com.telvavan.scoopapi.api.workplaceplanner.calendar.WorkCalendarDay
import com.telvavan.scoopapi.api.workplaceplanner.workattendance.IndicationStatus
import com.telvavan.scoopapi.constants.ErrorCodes

import io.reactivex.Single
import io.reactivex.disposables.Disposable

import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

import retrofit2.HttpException

/**
 * Subscribes to the planner's calendar-day stream and starts the vaccine fetch during
 * construction, then exposes LiveData for the view state, progress, errors, cancel events and
 * banner state.
 */
class CheckInViewModel(
    private val covidStatusRepository: CovidStatusRepository,
    private val hybridWorkSettingsRepository: HybridWorkSettingsRepository,
    private val workplacePlannerRepository: WorkplacePlannerRepository
) : ViewModel() {
    /**
     * Holds the latest error, or null if not applicable
     */
    private val error: MutableLiveData<Throwable?> = MutableLiveData()

    /**
     * Holds available check in days for user, without any check in attendance filled in.
     */
    private var availableCalendarDays: List<WorkCalendarDay>? = null
    /**
     * Subscription to the calendar-day stream, assigned in observeCalendarDays during init and
     * disposed in onCleared.
     */
    lateinit var disposableObserver: Disposable

    /**
     * Holds progress state for submitting indication.
     */
    private val isProgressDialogVisible = MutableLiveData<Boolean>()

    /**
     * Fires when submission has been canceled
     */
    private val onCanceledLiveData = MutableLiveData<Consumable<Boolean>>()

    /**
     * Indication of days that are selected to check in
     */
    private var selectedCalendarDays: List<WorkCalendarDay>? = null

    /**
     * Holds information needed to render check in calendar page.
     */
    private val calendarDayLiveData: MutableLiveData<IndicationViewState> =
        MutableLiveData<IndicationViewState>()

    /**
     * Holds vaccine banner visibility type.
     */
    private val isVaccineWarningVisible: MutableLiveData<VaccineWarningStatus> =
        MutableLiveData()

    /**
     * Holds current account and vaccination policy.
     */
    private val accountAndVaccinationPolicy =
        MutableLiveData<AccountAndVaccinationPolicyAndCovidTest>()

    /**
     * Runs at construction so availableCalendarDays can be filled before initWithCalendarDays
     * needs it; the vaccine fetch starts at the same time.
     */
    init {
        observeCalendarDays()
        fetchVaccineWarningVisibilityInfo()
    }

    /**
     * Returns true if the [selectedBuilding] differs from the one included on the [buildingAndDeskInfo]
     * object.
     */
    private fun didBuildingChangeFromCurrent(
        selectedBuilding: EligibleCheckInBuilding,
        buildingAndDeskInfo: BuildingAndDeskInfo?
    ): Boolean {
        // Null and NoBuildingOrDeskSelected both count as a change, so any building picked from an
        // empty state is applied. For example, if the current desk's building id is "A" and "B" is
        // selected, the result is true; selecting "A" again gives false.
        return when (buildingAndDeskInfo) {
            is BuildingAndDeskInfo.BuildingAndDeskSelected -> {
                selectedBuilding.id != buildingAndDeskInfo.seatingOpportunity.building.id
            }
            is BuildingAndDeskInfo.BuildingSelectedNoDeskSelected -> {
                selectedBuilding.id != buildingAndDeskInfo.eligibleCheckInBuilding.id
            }
            is BuildingAndDeskInfo.BuildingSelectedNoDesksConfigured -> {
                selectedBuilding.id != buildingAndDeskInfo.eligibleCheckInBuilding.id
            }
            is BuildingAndDeskInfo.NoBuildingOrDeskSelected, null -> true
        }
    }

    /**
     * Converts a seating opportunity to a BuildingAndDeskInfo object.
     */
    private fun getBuildingAndDeskInfoForSeatingOpportunity(seatingOpportunity: SeatingOpportunity?) =
        when {
            // The checks run in this order, so a seat with no desks configured becomes
            // BuildingSelectedNoDesksConfigured before the pod test. A non-flex seat without a pod
            // keeps only its building selected.
            seatingOpportunity == null -> BuildingAndDeskInfo.NoBuildingOrDeskSelected

            seatingOpportunity.hasNoDesksConfigured() -> {
                BuildingAndDeskInfo.BuildingSelectedNoDesksConfigured(seatingOpportunity.building)
            }

            !seatingOpportunity.isFlex && seatingOpportunity.pod == null -> {
                BuildingAndDeskInfo.BuildingSelectedNoDeskSelected(seatingOpportunity.building)
            }

            else -> BuildingAndDeskInfo.BuildingAndDeskSelected(seatingOpportunity)
        }

    /**
     * Returns a default selection for a given building. If there is no available desk or pod
     * leave that information unselected on the form.
     */
    private fun getBuildingAndDeskInfoWithDefaultDeskSelection(
        selectedBuilding: EligibleCheckInBuilding,
        workCalendarDays: List<WorkCalendarDay>
    ): BuildingAndDeskInfo {
        // If the single selected day already has an indication
        // don't preselect a desk
        if (workCalendarDays.size == 1 && workCalendarDays[0].workAttendanceIndication != null) {
            // A single day that already has an indication gets no preselected desk. With two or
            // more days, the default lookup runs even when some of them have indications.
            return getBuildingAndDeskInfoWithNoDeskSelection(selectedBuilding)
        }

        // Looks for a default seat in the chosen building that is offered on every given day.
        val seatingOpportunity = workCalendarDays.getDefaultSeatingOpportunityAvailableOnAllDays(
            selectedBuilding
        )

        return when {
            seatingOpportunity == null -> getBuildingAndDeskInfoWithNoDeskSelection(selectedBuilding)
            seatingOpportunity.hasNoDesksConfigured() -> {
                getBuildingAndDeskInfoWithNoDeskSelection(selectedBuilding)
            }
            else -> BuildingAndDeskInfo.BuildingAndDeskSelected(seatingOpportunity)
        }
    }

    /**
     * Returns a building and desk info object to be used when no seat has been selected for a selected
     * building.
     */
    private fun getBuildingAndDeskInfoWithNoDeskSelection(
        selectedBuilding: EligibleCheckInBuilding
    ): BuildingAndDeskInfo {
        // Starts from the building-only selection and replaces it when the building has no desks
        // configured.
        val buildingAndDeskInfo = BuildingAndDeskInfo.BuildingSelectedNoDeskSelected(selectedBuilding)

        return when {
            selectedBuilding.hasNoDesksConfigured() -> {
                BuildingAndDeskInfo.BuildingSelectedNoDesksConfigured(
                    selectedBuilding
                )
            }
            else -> buildingAndDeskInfo
        }
    }

    /**
     * Determines whether or not the users covid proof has been rejected.
     */
    private fun getIsVaccineProofRequiredAndRejected(
        accountAndVaccinationPolicy: AccountAndVaccinationPolicyAndCovidTest
    ): Boolean {
        // All three conditions must hold. A missing vaccinationStatus makes both proofRejected and
        // isFullyVaccinated false, so the result is false.
        val isProofRequired =
            accountAndVaccinationPolicy.vaccinationPolicies.covid19.collectVaccinationProof
        val proofRejected = accountAndVaccinationPolicy.account.vaccinationStatus
            ?.covid19?.proof?.vaccineProofReviewStatusEnum == VaccineProofReviewStatus.rejected
        val isFullyVaccinated = accountAndVaccinationPolicy.account.vaccinationStatus
            ?.covid19?.vaccinationStatusEnum == VaccinationStatusEnum.fullyVaccinated

        return isProofRequired && proofRejected && isFullyVaccinated
    }

    /**
     * Returns the user's most recently used desk if it is still eligible with remaining capacity
     * left.
     */
    private fun getMostRecentlyUsedSeatingOpportunityIfEligibleWithCapacity(
        context: Context,
        workCalendarDays: List<WorkCalendarDay>
    ): SeatingOpportunity? {
        // The id is written by onSubmitClicked after an office check-in. When no id is stored, the
        // lookup is skipped and null is returned.
        val mostRecentDeskId = HybridWorkSharedPrefsUtil.getMostRecentSeatingId(
            context
        )
        return mostRecentDeskId?.let {
            workCalendarDays.getSeatingOpportunityWithCapacityForId(
                it
            )
        }
    }

    /**
     * Returns the state of the banner depending on the user's Covid vaccination status.
     */
    private fun getStatusIndicationCovidBannerState(
        accountAndVaccinationPolicyAndCovidTest: AccountAndVaccinationPolicyAndCovidTest
    ): VaccineWarningStatus? {
        // The banners are checked in priority order: vaccination required but not fully
        // vaccinated, then status collection required but no status given, then test required for
        // the unvaccinated but no valid test. Null means no banner applies, and getVaccineStatus
        // then sets NotVisible.
        val requireCollectionOfStatus =
            accountAndVaccinationPolicyAndCovidTest.vaccinationPolicies.covid19.requireCollection
        val doesHaveStatus =
            accountAndVaccinationPolicyAndCovidTest.account.vaccinationStatus?.covid19 != null
        val requireVaccineProof =
            accountAndVaccinationPolicyAndCovidTest.vaccinationPolicies.covid19.requireVaccination
        val isFullyVaccinated =
            accountAndVaccinationPolicyAndCovidTest.account.vaccinationStatus?.covid19?.vaccinationStatusEnum == VaccinationStatusEnum.fullyVaccinated

        // doesHaveStatus goes into the banner type, so a user who gave a status without being
        // fully vaccinated can be told apart from one who gave none.
        return if (requireVaccineProof && !isFullyVaccinated) {
            VaccineWarningStatus.Visible(
                FormattableString(R.string.vaccination_required_warning),
                CovidBannerType.FullCovidVaccinationRequired(doesHaveStatus)
            )
        } else if (requireCollectionOfStatus && !doesHaveStatus) {
            VaccineWarningStatus.Visible(
                FormattableString(R.string.vaccination_status_required_warning),

                CovidBannerType.CovidVaccinationStatusRequired
            )
        } else {
            // Reached only when neither earlier banner applies.
            val isCovidTestRequired =
                accountAndVaccinationPolicyAndCovidTest.vaccinationPolicies.covid19.requireTestForUnvaccinated

            if (!isFullyVaccinated && isCovidTestRequired) {
                if (hasRequiredValidCovidTest(accountAndVaccinationPolicyAndCovidTest).not()) {
                    // Measured from today's date. When the last selected day lies further ahead
                    // than the expiry period, the no-action text is used and the banner type
                    // carries the same flag.
                    val isOutsideOfValidTestPeriod =
                        isDateSelectedOutsideOfValidTestPeriodWindow(
                            accountAndVaccinationPolicyAndCovidTest
                        )

                    // The expiry period in days is passed as the string's format argument.
                    VaccineWarningStatus.Visible(
                        FormattableString(
                            if (isOutsideOfValidTestPeriod) {
                                R.string.covid_test_required_warning_no_action
                            } else {
                                R.string.covid_test_required_warning
                            },
                            FormattableString.FormatArgument(
                                accountAndVaccinationPolicyAndCovidTest
                                    .vaccinationPolicies.covid19.testExpirationPeriodDays
                                    .toString()
                            )
                        ),
                        CovidBannerType.CovidTestRequired(isOutsideOfValidTestPeriod)
                    )
                } else {
                    null
                }
            } else {
                null
            }
        }
    }

    /**
     * Returns single for subscribing to get vaccine status for user.
     */
    private fun getVaccineStatus(): Single<AccountAndVaccinationPolicyAndCovidTest> {
        // Only builds the Single. The LiveData updates in doOnSuccess and doOnError run only once
        // it is subscribed, as fetchVaccineWarningVisibilityInfo does.
        return covidStatusRepository.fetchAccountAndVaccinationPolicyAndCovidTest(true)
            .doOnSuccess { accountAndVaccinationPolicy ->
                this.accountAndVaccinationPolicy.value = accountAndVaccinationPolicy
                // A rejected proof takes priority over every other banner and shows the error
                // form.
                if (getIsVaccineProofRequiredAndRejected(accountAndVaccinationPolicy)) {
                    isVaccineWarningVisible.value = VaccineWarningStatus.ErrorVisible
                } else {
                    getStatusIndicationCovidBannerState(accountAndVaccinationPolicy)?.let {
                        isVaccineWarningVisible.value = it
                    } ?: run {
                        isVaccineWarningVisible.value = VaccineWarningStatus.NotVisible
                    }
                }
            }
            .doOnError { throwable ->
                isVaccineWarningVisible.value = VaccineWarningStatus.NotVisible
                // Don't report the error if the vaccination policies were not found
                val errorIsExpectedNotFound =
                    (throwable as? HttpException)?.code() == ErrorCodes.ERROR_NOT_FOUND

                // A not-found HTTP code is treated as having no policy: the banner stays hidden
                // and no error is published or logged.
                if (!errorIsExpectedNotFound) {
                    error.value = throwable
                    ScoopLog.logError("Error getting vaccine policies.", throwable)
                }
            }
    }

    /**
     * Returns true only when the test date, the expiry period and a last selected day all exist,
     * and the number of dates DateUtils counts between the test date and that day is at most the
     * period. If that count is 2 with a period of 3, the result is true; a count of 4 gives false.
     * Before the view state exists, lastSelectedDate is null and the result is false.
     */
    private fun hasRequiredValidCovidTest(
        accountAndVaccinationPolicyAndCovidTest: AccountAndVaccinationPolicyAndCovidTest
    ): Boolean {
        val covid19TestResult = accountAndVaccinationPolicyAndCovidTest.covidTestResults
        val testDate = covid19TestResult?.testDate
        val validTestExpirationPeriodDays =
            accountAndVaccinationPolicyAndCovidTest.vaccinationPolicies.covid19.testExpirationPeriodDays
        // The last day in the view state's list is taken as the end of the selection.
        val lastSelectedDate = calendarDayLiveData.value?.workCalendarDays?.lastOrNull()
            ?.localCalendarDate

        return if (testDate != null &&
            validTestExpirationPeriodDays != null &&
            lastSelectedDate != null
        ) {
            // The test date and the calendar date are both parsed with the same year-month-day
            // pattern.
            val localDateFormat = "yyyy-MM-dd"

            val maxNumberOfDaysSinceTestDate = validTestExpirationPeriodDays.toInt()
            val testDateLocalDate =
                DateUtils.getLocalDateFromDateString(testDate, DateTimeFormatter.ofPattern(localDateFormat))
            val lastSelectedDateLocalDate = DateUtils.getLocalDateFromDateString(
                lastSelectedDate,
                DateTimeFormatter.ofPattern(localDateFormat)
            )
            val numberOfDaysBetweenTestDateAndLastSelection = DateUtils.getDatesBetweenTwoDates(
                testDateLocalDate,
                lastSelectedDateLocalDate
            ).size

            // For example, a 7-day period with 8 counted dates gives false, so the test banner is
            // shown.
            numberOfDaysBetweenTestDateAndLastSelection <= maxNumberOfDaysSinceTestDate
        } else {
            false
        }
    }

    /**
     * Returns true if the last selected date lies outside of the period a covid test stays valid.
     */
    private fun isDateSelectedOutsideOfValidTestPeriodWindow(
        accountAndVaccinationPolicyAndCovidTest: AccountAndVaccinationPolicyAndCovidTest
    ): Boolean {
        val validTestExpirationPeriodDays =
            accountAndVaccinationPolicyAndCovidTest.vaccinationPolicies.covid19.testExpirationPeriodDays
        val lastSelectedDate =
            calendarDayLiveData.value?.workCalendarDays?.lastOrNull()?.localCalendarDate

        // When either value is missing, the date is treated as outside the window, so the banner
        // shows the no-action text.
        if (validTestExpirationPeriodDays == null || lastSelectedDate == null) {
            ScoopLog.logError("Failed to determine whether or not covid test collection banner button should show.")
            // Defaults to treating the date as outside of the valid test period.
            return true
        } else {
            val localDateFormat = "yyyy-MM-dd"

            val maxNumberOfDaysSinceTestDate = validTestExpirationPeriodDays.toInt()
            val lastSelectedDateLocalDate =
                DateUtils.getLocalDateFromDateString(lastSelectedDate, DateTimeFormatter.ofPattern(localDateFormat))
            // Today is taken in the device's default time zone.
            val todaysDate = DateUtils.zonedDateTime(DateUtils.now(), ZoneId.systemDefault()).toLocalDate()

            val numberOfDaysBetweenTodayAndLastSelection = DateUtils.getDatesBetweenTwoDates(
                todaysDate,
                lastSelectedDateLocalDate
            ).size

            // Outside of the period when more days lie between today and the last selected date
            // than the accepted number of days for a valid test.
            return numberOfDaysBetweenTodayAndLastSelection > maxNumberOfDaysSinceTestDate
        }
    }

    /**
     * Only Success results replace the available days. Failure and Loading keep the last known
     * list, which stays null until the first success.
     */
    @SuppressLint("CheckResult")
    private fun observeCalendarDays() {
        disposableObserver =
            workplacePlannerRepository.workCalendarDaysObservableWithValue.subscribe { result ->
                when (result) {
                    is ResultOf.Success -> {
                        // Replaced on each success; initWithCalendarDays filters the chosen days
                        // against this list.
                        availableCalendarDays = result.result
                    }
                    is ResultOf.Failure, ResultOf.Loading -> {
                    }
                }
            }
    }

    /**
     * Handles submission after an indication submission button has been clicked.
     */
    private fun sendAttendanceRecordForSelectedDays(
        status: IndicationStatus,
        currentCalendarDays: List<WorkCalendarDay>
    ) {
        // Nothing is sent without a view state. Building, floor and pod come from the current
        // selection only for office check-ins, and are null for the other statuses.
        calendarDayLiveData.value?.let { currentState ->
            workplacePlannerRepository.createWorkAttendanceIndication(
                status = status,
                building = if (status == IndicationStatus.workingFromOffice) {
                    currentState.buildingAndDeskInfo?.buildingIfAvailable
                } else {
                    null
                },
                floor = if (status == IndicationStatus.workingFromOffice) {
                    currentState.buildingAndDeskInfo?.floorIfAvailable
                } else {
                    null
                },
                pod = if (status == IndicationStatus.workingFromOffice) {
                    currentState.buildingAndDeskInfo?.podIfAvailable
                } else {
                    null
                },
                localCalendarDays = currentCalendarDays
            ).subscribe(
                {
                    // On success the progress is hidden, the error is cleared and a fresh fetch of
                    // calendar days is started with the cache bypassed; that call's result is not
                    // used here.
                    isProgressDialogVisible.value = false
                    error.value = null

                    workplacePlannerRepository.getWorkCalendarDaysSingle(allowCache = false)
                        .subscribe()

                    // Built from the state captured before submitting, so only the view state
                    // changes, to SUBMISSION_COMPLETED, and the days and seat stay as they were
                    // when the request was sent.
                    calendarDayLiveData.value = IndicationViewState(
                        viewState = WorkAttendanceIndicationViewState.SUBMISSION_COMPLETED,
                        workCalendarDays = currentState.workCalendarDays,
                        buildingAndDeskInfo = currentState.buildingAndDeskInfo
                    )
                },
                {
                    // On failure only the progress and error change; the view state is left as it
                    // was, so the user can submit again.
                    isProgressDialogVisible.value = false
                    error.value = it
                }
            )
        }
    }

    /**
     * Sets the view state of the check in page with default seats selected.
     */
    private fun setIndicationViewstateWithDefaultSeating(
        updatedCalendarDays: List<WorkCalendarDay>,
        context: Context,
        defaultBuildingId: String?
    ) {
        // The user's default building (as configured in their hybrid work settings)
        var seatingOpportunity = updatedCalendarDays.getSeatingOpportunityAvailableOnAllDaysForDefaultBuilding(
            defaultBuildingId
        )

        // Fallback chain for the seat: first the default building's seat on all days, then the
        // most recently used seat if it is still eligible with capacity, then any default seat
        // offered on all days. Each step runs only when the one before it yields null.
        if (seatingOpportunity == null) {
            // The user's most recently used seat
            seatingOpportunity =
                getMostRecentlyUsedSeatingOpportunityIfEligibleWithCapacity(
                    context, updatedCalendarDays
                )

            if (seatingOpportunity == null) {
                // A default seat available on all days
                seatingOpportunity =
                    updatedCalendarDays.getDefaultSeatingOpportunityAvailableOnAllDays()
            }
        }

        // A newly built state always starts UNSELECTED, whatever seat was found.
        calendarDayLiveData.value = IndicationViewState(
            viewState = WorkAttendanceIndicationViewState.UNSELECTED,
            workCalendarDays = updatedCalendarDays,
            buildingAndDeskInfo =
                getBuildingAndDeskInfoForSeatingOpportunity(seatingOpportunity)
        )
    }

    /**
     * Each call posts a new Consumable, so observers see a separate cancel event every time.
     */
    fun cancelSubmission() {
        onCanceledLiveData.value = Consumable(true)
    }

    /**
     * The check-in policy was left without accepting it, so the office check-in is canceled.
     */
    fun onHealthAndSafetyCanceled() = cancelSubmission()

    /**
     * The check-in policy was accepted, so the office check-in of the selected days is sent.
     */
    fun onHealthAndSafetySucceeded() = indicateCheckInStatus(IndicationStatus.workingFromOffice)

    /**
     * Clears the state for the viewmodel.
     */
    @SuppressLint("NullSafeMutableLiveData")
    fun clearDataForFirstInit() {
        // Clearing the view state is what lets setCalendarDay build a new one. The available days
        // are kept.
        calendarDayLiveData.value = null
        selectedCalendarDays = null
    }

    @SuppressLint("CheckResult")
    fun fetchVaccineWarningVisibilityInfo() {
        // Results are delivered only through the side effects in getVaccineStatus. The method runs
        // from init and can be called again to refresh the banner.
        getVaccineStatus().subscribe()
    }

    fun getAccountAndVaccinationPolicy() =
        accountAndVaccinationPolicy

    /**
     * Returns a formattable string showing the number of remaining spaces
     * for the currently selected building, taken from the first day that lists it.
     */
    fun getBuildingRemainingCapacity(
        selectedBuildingId: String?
    ): FormattableString? {
        // Returns a string for the first day, in list order, that lists the building with a known
        // remaining count. Days without the building, or with a null count, are skipped. For
        // example, 3 remaining out of 20 gives the arguments "3" and "20".
        val indicationViewState = calendarDayLiveData.value

        if (selectedBuildingId == null || indicationViewState == null) {
            return null
        }

        // The labelled return leaves the whole method from inside the forEach lambda at the first
        // match.
        indicationViewState.workCalendarDays.forEach { day ->
            day.eligibleCheckInBuildings?.find {
                it.id == selectedBuildingId
            }?.let { eligibleBuilding ->
                eligibleBuilding.numberOfRemainingSpaces?.let { remainingSlots ->
                    return@getBuildingRemainingCapacity FormattableString(
                        R.string.building_remaining_capacity,

                        FormattableString.FormatArgument(
                            remainingSlots.toInt().toString()
                        ),

                        FormattableString.FormatArgument(
                            eligibleBuilding.maxCheckInCapacity.toString()
                        )
                    )
                }
            }
        }

        return null
    }

    fun getCalendarDayLiveData() =
        calendarDayLiveData

    /**
     * Holds the latest error, or null if not applicable
     */
    fun getError() = error


    /**
     * Read-only view of the same progress LiveData that isProgressDialogVisible returns as
     * mutable.
     */
    fun getIsProgressDialogVisible(): LiveData<Boolean> = isProgressDialogVisible
    /**
     * Fires when submission has been canceled
     */
    fun getOnCanceledLiveData() = onCanceledLiveData

    /**
     * Returns a list of seating opportunities for each calendar day.
     */
    fun getSeatingOpportunities(): List<SeatingOpportunity> {
        // Lists the seats of the selected building across all days of the view state. It returns
        // an empty list when there is no state or no building chosen.
        val indicationState = calendarDayLiveData.value
        val selectedBuilding = calendarDayLiveData.value?.buildingAndDeskInfo?.buildingIfAvailable

        return if (indicationState != null && selectedBuilding != null) {
            return indicationState.workCalendarDays.getSeatingOpportunitiesForAllDays(
                selectedBuilding
            )
        } else {
            arrayListOf()
        }
    }

    /**
     * Returns the currently selected value for a seating opportunity.
     */
    fun getSelectedSeatingOpportunity() = calendarDayLiveData.value?.buildingAndDeskInfo?.seatingOpportunityIfAvailable

    /**
     * The same LiveData as getCalendarDayLiveData, typed read-only.
     */
    fun getWorkDayBuildingLiveData(): LiveData<IndicationViewState> = calendarDayLiveData

    /**
     * Returns true if the selected building has reached capacity on any of the days.
     */
    fun hasNoSeatsAvailable(
        selectedBuildingId: String?
    ): Boolean {
        // Returns true as soon as any day lists the building as having reached capacity. Days that
        // don't list the building count as having seats. Null inputs give false.
        val indicationViewState = calendarDayLiveData.value

        if (selectedBuildingId == null || indicationViewState == null) {
            return false
        }

        indicationViewState.workCalendarDays.forEach { day ->
            val selectedBuildingHasNoSeatsAvailable = day.eligibleCheckInBuildings?.find {
                it.id == selectedBuildingId
            }?.hasReachedCapacity() ?: false

            if (selectedBuildingHasNoSeatsAvailable) {
                return true
            }
        }

        return false
    }

    /**
     * Returns true if the selected building has reached its building capacity on any of the days.
     */
    fun hasReachedBuildingCapacity(
        selectedBuildingId: String?
    ): Boolean {
        // Works like hasNoSeatsAvailable but uses the building-capacity check on each day's
        // matching building.
        val indicationViewState = calendarDayLiveData.value

        if (selectedBuildingId == null || indicationViewState == null) {
            return false
        }

        indicationViewState.workCalendarDays.forEach { day ->
            val selectedBuildingHasReachedCapacity = day.eligibleCheckInBuildings?.find {
                it.id == selectedBuildingId
            }?.hasReachedBuildingCapacity() ?: false

            if (selectedBuildingHasReachedCapacity) {
                return true
            }
        }

        return false
    }

    /**
     * The progress is shown before the selection is checked. The days sent are the chosen days
     * stored by initWithCalendarDays, not the filtered days in the view state.
     */
    @VisibleForTesting
    fun indicateCheckInStatus(status: IndicationStatus) {
        isProgressDialogVisible.value = true

        selectedCalendarDays?.let {
            sendAttendanceRecordForSelectedDays(
                status = status,
                currentCalendarDays = it
            )
        }
    }

    /**
     * Sets up the view state for the selected check in days.
     */
    fun initWithCalendarDays(calendarDays: List<WorkCalendarDay>, context: Context) {
        // Stores the raw selection, then keeps only the chosen days whose date appears in the
        // available list. They are kept in the order of the available list, using the chosen day
        // objects. For example, available Mon, Tue, Wed and chosen Wed, Fri give just Wed. Without
        // any available days yet, no view state is built.
        val currentWorkCalendarDays = mutableListOf<WorkCalendarDay>()
        selectedCalendarDays = calendarDays

        availableCalendarDays?.let { availableCalendarDays ->
            // Make sure the selected calendar days match with the days we know to be available to select
            availableCalendarDays.forEach { calendarDay ->
                calendarDays.find {
                    // find returns the first match, so each available date adds at most one chosen
                    // day, even when dates repeat.
                    it.localCalendarDate == calendarDay.localCalendarDate
                }?.let {
                    currentWorkCalendarDays += it
                }
            }

            // setCalendarDay does nothing when a view state already exists.
            setCalendarDay(currentWorkCalendarDays.toList(), context)
        }
    }

    /**
     * Same LiveData as getIsProgressDialogVisible, returned with its mutable type.
     */
    fun isProgressDialogVisible(): MutableLiveData<Boolean> {
        return isProgressDialogVisible
    }

    internal fun isVaccineWarningVisible(): MutableLiveData<VaccineWarningStatus> {
        return isVaccineWarningVisible
    }

    /**
     * Clears subscription from observing calendar data.
     */
    override fun onCleared() {
        // The subscription was assigned during construction, so it is set by the time the view
        // model is cleared.
        disposableObserver.dispose()
        super.onCleared()
    }

    /**
     * Handles a click behavior from checking in or indicating an absence.
     */
    fun onSubmitClicked(status: IndicationStatus, context: Context) {
        // Clears any earlier error before a new submission.
        error.value = null

        // An office check-in needs a view state. The chosen seat is saved as the most recent one
        // right after the submission starts, whatever the request's outcome. The other statuses
        // are submitted directly.
        if (status == IndicationStatus.workingFromOffice) {
            calendarDayLiveData.value?.let { currentValue ->
                indicateCheckInStatus(IndicationStatus.workingFromOffice)

                // Stores the selected seat as the user's most recently used one.
                currentValue.buildingAndDeskInfo?.seatingOpportunityIfAvailable?.let { opportunity ->
                    HybridWorkSharedPrefsUtil.updateMostRecentSeatingId(
                        context,
                        opportunity.uniqueId
                    )
                }
            }
        } else {
            indicateCheckInStatus(status)
        }
    }

    /**
     * Sets up the view state for the given work calendar day(s) if none is set yet,
     * using the default building from the user's hybrid work plan.
     */
    @VisibleForTesting
    @SuppressLint("CheckResult")
    fun setCalendarDay(updatedCalendarDays: List<WorkCalendarDay>, context: Context) {
        // Builds state only the first time. The hybrid work plan is fetched with the cache
        // bypassed; on failure the state is still built, with no default building.
        if (calendarDayLiveData.value == null) {
            isProgressDialogVisible.value = true

            hybridWorkSettingsRepository.getHybridWorkPlan(allowCache = false).subscribe(
                {
                    isProgressDialogVisible.value = false
                    // The default building id from the plan may be null, which the seat lookup
                    // receives unchanged.
                    setIndicationViewstateWithDefaultSeating(
                        updatedCalendarDays,
                        context,
                        it.defaultBuilding?.id
                    )
                },
                {
                    isProgressDialogVisible.value = false
                    setIndicationViewstateWithDefaultSeating(updatedCalendarDays, context, null)
                }
            )
        }
    }

    /**
     * Update selected building to the one passed here.
     * If the building changed, a default desk in it is preselected as well.
     */
    fun updateBuilding(selectedBuilding: EligibleCheckInBuilding) {
        // Does nothing when there is no state or the building is unchanged. Otherwise it keeps the
        // status and days and picks a default desk in the new building.
        val currentState = calendarDayLiveData.value

        if (currentState != null) {
            val buildingChanged = didBuildingChangeFromCurrent(
                selectedBuilding,
                currentState.buildingAndDeskInfo
            )

            if (buildingChanged) {
                calendarDayLiveData.value = IndicationViewState(
                    viewState = currentState.viewState,
                    workCalendarDays = currentState.workCalendarDays,
                    buildingAndDeskInfo = getBuildingAndDeskInfoWithDefaultDeskSelection(
                        selectedBuilding,
                        currentState.workCalendarDays
                    )
                )
            }
        }
    }

    /**
     * Updates the selected seating opportunity to the one selected by the user.
     */
    fun updateSelectedSeatingOpportunity(seatingOpportunity: SeatingOpportunity) {
        // The chosen seat is always stored as BuildingAndDeskSelected, without the mapping in
        // getBuildingAndDeskInfoForSeatingOpportunity. The status and days are kept.
        val currentState = calendarDayLiveData.value

        if (currentState != null) {
            calendarDayLiveData.value = IndicationViewState(
                viewState = currentState.viewState,
                workCalendarDays = currentState.workCalendarDays,
                buildingAndDeskInfo = BuildingAndDeskInfo.BuildingAndDeskSelected(
                    seatingOpportunity
                )
            )
        }
    }

    /**
     * Maps the chosen attendance status to its SELECTED view state and keeps the days and seat. It
     * does nothing before a view state exists.
     */
    fun updateSelection(indicationStatus: IndicationStatus) {
        val indicationViewState = calendarDayLiveData.value

        indicationViewState?.let { currentState ->
            val viewState = when (indicationStatus) {
                IndicationStatus.workingFromHome -> {
                    WorkAttendanceIndicationViewState.SELECTED_WORKING_FROM_HOME
                }
                IndicationStatus.workingFromOffice -> {
                    WorkAttendanceIndicationViewState.SELECTED_GOING_TO_OFFICE
                }
                IndicationStatus.outOfOffice -> {
                    WorkAttendanceIndicationViewState.SELECTED_OUT_OF_OFFICE
                }
            }

            calendarDayLiveData.value =
                IndicationViewState(
                    viewState = viewState,
                    workCalendarDays = currentState.workCalendarDays,
                    buildingAndDeskInfo = currentState.buildingAndDeskInfo
                )
        }
    }
}
