/*
 * Loads two summaries for the hybrid workplace home screen and publishes them through LiveData:
 * the favorites working from the office, and a card state describing where all coworkers are going
 * today. refresh runs once from init and can be called again; it starts both fetches
 * independently, and each one writes only its own MutableLiveData when its source emits. The
 * coworker path zips the hybrid work plan, the eligible buildings and today's attendance records.
 * It resolves the primary building from the plan's default building and reduces the records to
 * counts. getAllCoworkerCardState then maps those counts to a single CoworkersCardState.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvavan.android.scoopandroid.ErrorHandler
import com.telvavan.android.scoopandroid.model.WorkAttendanceRecordAndRelationship
import com.telvavan.android.scoopandroid.repositories.relationshiprepositories.HybridWorkRelationshipRepository
import com.telvavan.android.scoopandroid.settings.repository.BuildingsRepository
import com.telvavan.android.scoopandroid.settings.repository.HybridWorkSettingsRepository
import com.telvavan.android.scoopandroid.workplaceplanner.WorkAttendanceRepository
import com.telvavan.android.scooputils.DateUtils
import com.telvavan.android.scooputils.asLiveData
import com.telvavan.android.scooputils.dataclass.FormattableString
import com.telvavan.scoopapi.api.workplaceplanner.calendar.EligibleCheckInBuilding
import com.telvavan.scoopapi.api.workplaceplanner.settings.HybridWorkPlan
import com.telvavan.scoopapi.api.workplaceplanner.workattendance.IndicationStatus
import com.telvavan.scoopapi.api.workplaceplanner.workattendance.WorkAttendanceRecord
import io.reactivex.Single

class SummaryCardsViewModel(
    private val hybridWorkRelationshipRepository: HybridWorkRelationshipRepository,
    private val workAttendanceRepository: WorkAttendanceRepository,
    private val hybridWorkSettingsRepository: HybridWorkSettingsRepository,
    private val buildingsRepository: BuildingsRepository
) : ViewModel() {

    /**
     * Holds favorites filtered to office workers, or null when the favorites list came back empty
     * or the fetch failed; observers read it through the read-only view below.
     */
    private val favoritesGoingToOffice = MutableLiveData<List<WorkAttendanceRecordAndRelationship>>()
    val favoritesGoingToOfficeLiveData: LiveData<List<WorkAttendanceRecordAndRelationship>> =
        favoritesGoingToOffice.asLiveData()
    /**
     * Backing value for the coworker card; only updateAllSummaryCard writes it.
     */
    private val allCoworkersGoingInToOffice = MutableLiveData<CoworkersCardState>()
    val allCoworkersCardStateLiveData: LiveData<CoworkersCardState> = allCoworkersGoingInToOffice.asLiveData()

    /**
     * Starting the fetches here means observers receive data without anyone calling refresh first.
     */
    init {
        refresh()
    }

    fun refresh() {
        fetchFavoritesInfo()
        fetchAllCoworkerInfo()
    }

    // This method is used to fetch information about coworkers
    private fun fetchAllCoworkerInfo() {
        // The three Singles start when zip subscribes, and the combiner runs only after all three
        // have emitted a value.
        val hybridWorkPlanSingle = hybridWorkSettingsRepository.getHybridWorkPlan(true)
        val buildingsSingle = buildingsRepository.getBuildingsSingle(true)
        val workAttendanceRecordsSingle = workAttendanceRepository.getWorkAttendanceRecord(
            true,
            getDateOfToday()
        )
        Single.zip(
            hybridWorkPlanSingle, buildingsSingle, workAttendanceRecordsSingle
        ) { hybridWorkPlanList: HybridWorkPlan, buildingsList: List<EligibleCheckInBuilding>, workAttendanceRecordsList: List<WorkAttendanceRecord> ->
            val primaryBuilding = buildingsList
                .find { eligibleCheckInBuilding -> eligibleCheckInBuilding.id == hybridWorkPlanList.defaultBuilding?.id }
            // primaryBuilding stays null when no eligible building's id equals the plan's default
            // building id, and getAllCoworkerCardState treats that null as having no building.
            updateAllSummaryCard(workAttendanceRecordsList, primaryBuilding)
        }.subscribe()
    }

    @SuppressLint("CheckResult")
    private fun fetchFavoritesInfo() {
        // Empty and failed results both publish null, so observers cannot tell them apart; a
        // non-empty result can still become an empty list after filtering.
        hybridWorkRelationshipRepository.getFilteredFavoritesAndWorkAttendanceRecordsUsingWorkAttendanceRecords(true).subscribe(
            { workAttendanceRecordAndRelationshipsList: List<WorkAttendanceRecordAndRelationship> ->
                if (workAttendanceRecordAndRelationshipsList.isEmpty()) {
                    favoritesGoingToOffice.value = null
                } else {
                    // Records whose indication is null, or whose status is anything other than
                    // workingFromOffice, are dropped.
                    favoritesGoingToOffice.value = workAttendanceRecordAndRelationshipsList
                        .filter { recordAndRelationship -> recordAndRelationship.workAttendanceRecord.indication?.status == IndicationStatus.workingFromOffice }
                }
            }
        ) { t: Throwable ->
            ErrorHandler.logError(t)
            favoritesGoingToOffice.value = null
        }
    }

    /**
     * Today's date in the API format, using the default time zone, which selects the attendance
     * records requested above.
     */
    private fun getDateOfToday(): String {
        return DateUtils.getNowFormattedAsApiDateUsingDefaultTimeZone()
    }

    private fun updateAllSummaryCard(
        workAttendanceRecords: List<WorkAttendanceRecord>,
        primaryBuilding: EligibleCheckInBuilding?
    ) {
        // Counts every record, including people who are not going into the office.
        val numberOfWorkAttendanceRecords = workAttendanceRecords.size
        // Example: A is in the office at building 1, B is in the office at building 2, C has no
        // indication, and the primary building is 1. This count is 1, the next one is 1, the
        // all-office count is 2, and the distinct building count is 3 (ids 1, 2 and null).
        val numberOfAccountsWithIndicationBuildingSameAsDefaultBuilding = workAttendanceRecords
            .filter { workAttendanceRecord ->
                workAttendanceRecord.indication?.status == IndicationStatus.workingFromOffice &&
                        workAttendanceRecord.indication?.building?.id == primaryBuilding?.id
            }
            .map { it.account }.size
        val coworkersGoingIntoOtherBuildings = workAttendanceRecords
            .count { workAttendanceRecord ->
                workAttendanceRecord.indication?.status == IndicationStatus.workingFromOffice &&
                        workAttendanceRecord.indication?.building?.id != primaryBuilding?.id
            }
        val numberOfAllCoworkersGoingIntoOffice = workAttendanceRecords
            .filter { it.indication?.status == IndicationStatus.workingFromOffice }
            .map { it.account }.size
        // Unlike the counts above, this covers every record, so a record with no indication or no
        // building adds null as one distinct value.
        val numberOfBuildingsCoworkersAreGoingInto = workAttendanceRecords
            .map { it.indication?.building?.id }.distinct().size
        allCoworkersGoingInToOffice.value = getAllCoworkerCardState(
            CoworkerSummaryCardInfo(
                numberOfWorkAttendanceRecords,
                numberOfAllCoworkersGoingIntoOffice,
                primaryBuilding,
                numberOfBuildingsCoworkersAreGoingInto,
                numberOfAccountsWithIndicationBuildingSameAsDefaultBuilding,
                coworkersGoingIntoOtherBuildings,
            )
        )
    }

    companion object {
        /**
         * Branches are checked top to bottom and the first match wins, so each later branch
         * assumes the earlier conditions failed.
         */
        internal fun getAllCoworkerCardState(coworkerSummaryCardInfo: CoworkerSummaryCardInfo): CoworkersCardState {
            return when {
                coworkerSummaryCardInfo.numberOfWorkAttendanceRecords < 1 -> {
                    // This state happens when it just happened that the user has no coworkers fetched.
                    CoworkersCardState.NoCoworkers
                }

                // Reached only when there is at least one record; the office count is passed along
                // even when it is zero.
                coworkerSummaryCardInfo.numberOfAllCoworkersGoingIntoOffice < 1
                        || coworkerSummaryCardInfo.primaryBuilding == null
                        || coworkerSummaryCardInfo.numberOfBuildingsCoworkersAreGoingInto == 0 -> {
                    CoworkersCardState.NoBuildingOrNoOneGoingIntoOffice(
                        coworkerSummaryCardInfo.numberOfAllCoworkersGoingIntoOffice
                    )
                }

                // primaryBuilding is known to be non-null here because the branch above caught
                // null, which is why its name is read without a null check.
                coworkerSummaryCardInfo.numberOfBuildingsCoworkersAreGoingInto == 1 -> {
                    // Get here if everyone is going into the same building
                    CoworkersCardState.OneBuilding(
                        coworkerSummaryCardInfo.numberOfAllCoworkersGoingIntoOffice,
                        FormattableString(coworkerSummaryCardInfo.primaryBuilding.name)
                    )
                }

                else -> {
                    // With the example counts of 1 in the primary building, 1 elsewhere and 3
                    // distinct ids, this produces HasPrimaryBuilding(1, 1, name of building 1).
                    CoworkersCardState.HasPrimaryBuilding(
                        coworkerSummaryCardInfo.numberOfAccountsWithIndicationBuildingSameAsDefaultBuilding,
                        coworkerSummaryCardInfo.coworkersGoingIntoOtherBuildings,
                        FormattableString(coworkerSummaryCardInfo.primaryBuilding.name)
                    )
                }
            }
        }

        /**
         * Counts are passed positionally from updateAllSummaryCard, so reordering these Int fields
         * would silently swap values.
         */
        data class CoworkerSummaryCardInfo(
            val numberOfWorkAttendanceRecords: Int,
            val numberOfAllCoworkersGoingIntoOffice: Int,
            val primaryBuilding: EligibleCheckInBuilding?,
            val numberOfBuildingsCoworkersAreGoingInto: Int,
            val numberOfAccountsWithIndicationBuildingSameAsDefaultBuilding: Int,
            val coworkersGoingIntoOtherBuildings: Int,
        )
    }
}
