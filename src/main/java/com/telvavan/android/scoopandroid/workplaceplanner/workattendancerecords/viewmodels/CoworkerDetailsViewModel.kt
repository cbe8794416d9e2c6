/*
 * Loads coworkers' work attendance records for one local calendar date, marks each one with
 * favorite, direct-report and teammate flags, and publishes them to the UI in sections by display
 * status. getRecordsForLocalCalendarDateAndStatus fetches the account, then zips favorites,
 * records and teams into one result, caches the marked list in allRecords and calls
 * showCoworkerList. showCoworkerList and filterCoworkersByName both start from allRecords and pass
 * their result to setWorkAttendanceRecordsForStatus. That method splits the records by status,
 * sorts them, adds headers, and posts either a sectioned list or a flat search list. A
 * subscription started in init keeps the cached isFavorite flags in step with the relationship
 * repository, and favorite toggles are written back through that repository.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.viewmodels

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvavan.android.scoopandroid.ErrorHandler
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.hybridworkplace.team.TeamRepository
import com.telvavan.android.scoopandroid.repositories.AccountRepository
import com.telvavan.android.scoopandroid.repositories.relationshiprepositories.HybridWorkRelationshipRepository
import com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.FilterCriteriaManager
import com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.SearchCriteria
import com.telvavan.android.scooputils.DateUtils
import com.telvavan.android.scooputils.ResultOf
import com.telvavan.android.scooputils.asLiveData
import com.telvavan.android.scooputils.dataclass.FormattableString
import com.telvavan.android.scooputils.mvvmutils.Consumable
import com.telvavan.android.scooputils.rx.CloseableCompositeDisposable
import com.telvavan.android.scooputils.rx.addTo
import com.telvavan.scoopapi.WorkplacePlanApi
import com.telvavan.scoopapi.api.Account
import com.telvavan.scoopapi.api.Relationship
import com.telvavan.scoopapi.api.workplaceplanner.team.Team
import com.telvavan.scoopapi.api.workplaceplanner.workattendance.IndicationStatus
import com.telvavan.scoopapi.api.workplaceplanner.workattendance.WorkAttendanceRecord
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import org.threeten.bp.ZoneId
import java.util.Locale

/**
 * View model for coworker details.
 *
 * @property workplacePlanApi used to make network requests about the workplace planner.
 * @property accountRepository used to get the current [Account].
 * @property relationshipRepository used to get and update favorite relationships.
 * @property teamRepository Repository which provides team info
 */
class CoworkerDetailsViewModel(
    private val workplacePlanApi: WorkplacePlanApi,
    private val accountRepository: AccountRepository,
    private val relationshipRepository: HybridWorkRelationshipRepository,
    private val teamRepository: TeamRepository
) : ViewModel() {

    /**
     * Each inner list is one section. Unless the status is ADD_FAVORITES, the first inner list
     * holds only the date header, or is empty when there are no records.
     */
    private val workAttendanceRecordsAndStatusesMutable: MutableLiveData<List<List<RecordOrStatusWithHeader>>> =
        MutableLiveData()
    val workAttendanceRecordsAndStatuses =
        workAttendanceRecordsAndStatusesMutable.asLiveData()

    /**
     * Set only when a load in getRecordsForLocalCalendarDateAndStatus fails. isLoading is cleared
     * just before it is set.
     */
    private val errorGettingRecordsMutable = MutableLiveData<Consumable<Throwable>>()
    val errorGettingRecords: LiveData<Consumable<Throwable>> = errorGettingRecordsMutable

    /**
     * Set to true when a load starts and back to false on either success or failure.
     */
    private val isLoadingMutable = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = isLoadingMutable

    /**
     * A single flat list with the section nesting removed. It is written only when
     * setWorkAttendanceRecordsForStatus is called with isSearchResults true.
     */
    private val searchResultsMutable = MutableLiveData<List<RecordOrStatusWithHeader>>()
    val searchResults = searchResultsMutable.asLiveData()

    /**
     * Holds the favorites subscription made in listenForFavoriteChanges. The one-off loads and the
     * favorite add or remove calls are subscribed without being added here.
     */
    private val compositeDisposable = CloseableCompositeDisposable(this)

    /**
     * We store in this view model a version of all the records before any filters (including the [SearchCriteria]) are applied
     * so the filters are always applied to the original list
     */
    internal var allRecords: List<AttendanceRecordDetail> = listOf()

    /**
     * When this is null, showCoworkerList shows allRecords unfiltered. filterCoworkersByName never
     * uses it.
     */
    var filterCriteriaManager: FilterCriteriaManager? = null

    /**
     * Started at construction, so the cached records follow favorite changes from the moment the
     * first load fills allRecords.
     */
    init {
        listenForFavoriteChanges()
    }

    /**
     * The returned Disposable is dropped, so the lint check is suppressed. On success allRecords
     * is replaced and redrawn for displayStatus; on failure only the error is posted and the old
     * allRecords is kept.
     */
    @SuppressLint("CheckResult")
    fun getRecordsForLocalCalendarDateAndStatus(
        localCalendarDate: String,
        displayStatus: DisplayStatus
    ) {
        // Set before the request, so the loading state shows for the whole account fetch and zip.
        isLoadingMutable.value = true
        accountRepository.getAccountSingle(true)
            .flatMap { account ->
                getZippedRelationshipsAndAttendanceRecordsAndTeam(account, localCalendarDate)
            }.doOnSuccess { accountWithRelationshipsAttendanceRecordsTeam ->
                isLoadingMutable.value = false
                // userTeam is the first team whose lead id equals the signed-in account's
                // serverId. A record counts as a direct report if its account is a member or the
                // lead of that team.
                allRecords =
                    accountWithRelationshipsAttendanceRecordsTeam.records.map { record ->
                        val userTeam = accountWithRelationshipsAttendanceRecordsTeam.teams
                            .firstOrNull { it.teamLead?.id == accountWithRelationshipsAttendanceRecordsTeam.account.serverId }
                        // This team is picked from teams not led by the user, as the first one
                        // that has the record's account as a member or as its lead. That makes
                        // isTeammateOrDirectManager true exactly when such a team exists. For
                        // example, if X is in team A led by the user and in team B led by Y, X is
                        // both a direct report and a teammate.
                        val coworkerTeam = accountWithRelationshipsAttendanceRecordsTeam.teams
                            .filter { it.teamLead?.id != accountWithRelationshipsAttendanceRecordsTeam.account.serverId }
                            .firstOrNull { team ->
                                team.members.any { it.id == record.account.id } || team.teamLead?.id == record.account.id
                            }
                        // isFavorite is true if any favorite relationship has the same account id,
                        // so duplicate relationships do not matter.
                        AttendanceRecordDetail(
                            record = record,
                            isFavorite = accountWithRelationshipsAttendanceRecordsTeam.relationships.any { it.account.id == record.account.id },
                            isDirectReport = userTeam?.members?.any { it.id == record.account.id } == true
                                    || userTeam?.teamLead?.id == record.account.id,
                            isTeammateOrDirectManager = coworkerTeam?.members?.any { it.id == record.account.id } == true
                                    || coworkerTeam?.teamLead?.id == record.account.id
                        )
                    }
                // Redisplays the fresh records with any filterCriteriaManager filters applied.
                showCoworkerList(displayStatus)
            }.doOnError { throwable ->
                isLoadingMutable.value = false
                errorGettingRecordsMutable.value = Consumable(throwable)
            }.subscribe()
    }

    /**
     * A null displayStatus returns before the search runs, because arguments are evaluated left to
     * right. The name search runs on the full allRecords list, ignoring filterCriteriaManager, and
     * the result goes to searchResults.
     */
    fun filterCoworkersByName(name: String, displayStatus: DisplayStatus?) {
        setWorkAttendanceRecordsForStatus(
            displayStatus ?: return,
            SearchCriteria(name).meetsCriteria(allRecords),
            true
        )
    }

    /**
     * The filters are applied before the null check, so with a null displayStatus the work is done
     * and then discarded without posting.
     */
    fun showCoworkerList(displayStatus: DisplayStatus?) {
        val filteredRecords = applyAnyFiltersToAllRecords(allRecords)
        setWorkAttendanceRecordsForStatus(
            displayStatus ?: return,
            filteredRecords,
            false
        )
    }

    /**
     * The passed detail already carries the wanted state: true adds a favorite and false removes
     * one. The local flag is updated afterwards by the repository listener.
     */
    fun updateRepoWithNewFavoriteState(updatedRecordDetails: AttendanceRecordDetail) {
        if (updatedRecordDetails.isFavorite) addFavorite(updatedRecordDetails)
        else removeFavorite(updatedRecordDetails)
    }

    /**
     * A Failure logs its error when one is present, and Loading is ignored. A Success updates
     * isFavorite in place on every cached record. No new LiveData value is posted, but the posted
     * lists wrap these same objects.
     */
    private fun listenForFavoriteChanges() {
        relationshipRepository.favoritesResult
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { favoritesResult ->
                    when (favoritesResult) {
                        is ResultOf.Failure -> favoritesResult.error?.let(ErrorHandler::logError)
                        ResultOf.Loading -> {}
                        is ResultOf.Success -> {
                            // When nothing has loaded yet, allRecords is empty and a Success
                            // changes nothing.
                            allRecords.forEach { recordDetail ->
                                recordDetail.isFavorite = favoritesResult.result.any {
                                    it.account.id == recordDetail.record.account.id
                                }
                            }
                        }
                    }
                },
                ErrorHandler::logError
            )
            .addTo(compositeDisposable)
    }

    /**
     * Fire and forget: errors are only logged and the local flag is not rolled back.
     */
    private fun addFavorite(updatedRecordDetails: AttendanceRecordDetail) {
        relationshipRepository.addFavorite(updatedRecordDetails.record.account.id)
            .doOnError { ErrorHandler.logError(it) }
            .subscribe()
    }

    /**
     * Fire and forget in the same way as addFavorite: errors are only logged.
     */
    private fun removeFavorite(updatedRecordDetails: AttendanceRecordDetail) {
        relationshipRepository.removeFavoriteIfPossible(updatedRecordDetails.record.account.id)
            .doOnError { ErrorHandler.logError(it) }
            .subscribe()
    }

    /**
     * ALL_WORK_STATUSES builds four sections in a fixed order: office, home, out of office, no
     * status. Every other status builds one section. ADD_FAVORITES keeps the records unfiltered by
     * status and unsorted.
     */
    fun setWorkAttendanceRecordsForStatus(
        displayStatus: DisplayStatus,
        workAttendanceRecords: List<AttendanceRecordDetail>,
        isSearchResults: Boolean
    ) {
        val records = when (displayStatus) {
            // Passing ALL_WORK_STATUSES here sorts office records by favorite and name only,
            // without grouping them by building.
            DisplayStatus.ALL_WORK_STATUSES -> listOf(
                RecordsForStatus(
                    getGoingToOfficeRecords(workAttendanceRecords, displayStatus),
                    DisplayStatus.WORKING_FROM_OFFICE
                ),
                RecordsForStatus(
                    getWorkingFromHomeRecords(workAttendanceRecords),
                    DisplayStatus.WORKING_FROM_HOME
                ),
                RecordsForStatus(
                    getOutOfOfficeRecords(workAttendanceRecords),
                    DisplayStatus.OUT_OF_OFFICE
                ),
                RecordsForStatus(getNoIndicationRecords(workAttendanceRecords), DisplayStatus.NO_STATUS)
            )
            DisplayStatus.ADD_FAVORITES -> listOf(
                RecordsForStatus(workAttendanceRecords, DisplayStatus.ADD_FAVORITES)
            )
            DisplayStatus.WORKING_FROM_OFFICE -> listOf(
                RecordsForStatus(
                    getGoingToOfficeRecords(workAttendanceRecords, displayStatus),
                    DisplayStatus.WORKING_FROM_OFFICE
                )
            )
            DisplayStatus.WORKING_FROM_HOME -> listOf(
                RecordsForStatus(
                    getWorkingFromHomeRecords(workAttendanceRecords),
                    DisplayStatus.WORKING_FROM_HOME
                )
            )
            DisplayStatus.OUT_OF_OFFICE -> listOf(
                RecordsForStatus(getOutOfOfficeRecords(workAttendanceRecords), DisplayStatus.OUT_OF_OFFICE)
            )
            DisplayStatus.NO_STATUS -> listOf(
                RecordsForStatus(
                    getNoIndicationRecords(workAttendanceRecords),
                    DisplayStatus.NO_STATUS
                )
            )
        }

        // Search results are flattened into one list, so the date header and section headers
        // appear inline with the records.
        if (isSearchResults) {
            searchResultsMutable.value =
                flattenRecordsAndAddHeaders(
                    records,
                    displayStatus
                ).flatten()
        } else {
            workAttendanceRecordsAndStatusesMutable.value =
                flattenRecordsAndAddHeaders(
                    records,
                    displayStatus
                )
        }
    }

    private fun applyAnyFiltersToAllRecords(
        records: List<AttendanceRecordDetail>,
    ): List<AttendanceRecordDetail> {
        // With no manager set, the input list is returned as it is.
        return filterCriteriaManager?.applyFilters(records) ?: records
    }

    /**
     * Holds the combined result of the zip in getZippedRelationshipsAndAttendanceRecordsAndTeam,
     * together with the account that was used for the request.
     */
    data class AccountWithRelationshipsAttendanceRecordsTeam(
        val account: Account,
        val relationships: List<Relationship>,
        val records: List<WorkAttendanceRecord>,
        val teams: List<Team>
    )

    private fun getZippedRelationshipsAndAttendanceRecordsAndTeam(
        account: Account,
        localCalendarDate: String
    ): Single<AccountWithRelationshipsAttendanceRecordsTeam> {
        /**
         * A failure to get favorites becomes an empty list, so the load still succeeds with no
         * favorites. A failure in records or teams fails the whole zip and reaches doOnError.
         */
        return Single.zip(
            relationshipRepository.getFavoriteRelationships(true)
                .onErrorReturn { emptyList() },
            workplacePlanApi.getWorkAttendanceRecords(
                account.bearerToken,
                localCalendarDate
            ),
            teamRepository.getTeams(true)
        ) { relationships, records, teams ->
            AccountWithRelationshipsAttendanceRecordsTeam(account, relationships, records, teams)
        }
    }

    /**
     * Both sorts are stable, so favorites come first and each group stays alphabetical by
     * lowercased first name. For example, [bob★, Alice, carl★] becomes [bob★, carl★, Alice].
     */
    private fun getOutOfOfficeRecords(workAttendanceRecords: List<AttendanceRecordDetail>): List<AttendanceRecordDetail> =
        workAttendanceRecords
            .filter { it.record.indication?.status == IndicationStatus.outOfOffice }
            .sortedBy { it.record.account.firstName.lowercase(Locale.getDefault()) }
            .sortedByDescending { it.isFavorite }

    /**
     * Works like the out-of-office list, but keeps only the workingFromHome status.
     */
    private fun getWorkingFromHomeRecords(workAttendanceRecords: List<AttendanceRecordDetail>): List<AttendanceRecordDetail> =
        workAttendanceRecords
            .filter { it.record.indication?.status == IndicationStatus.workingFromHome }
            .sortedBy { it.record.account.firstName.lowercase(Locale.getDefault()) }
            .sortedByDescending { it.isFavorite }

    /**
     * Matches only records with no indication at all. A record whose indication has some other
     * status falls into none of these four lists.
     */
    private fun getNoIndicationRecords(workAttendanceRecords: List<AttendanceRecordDetail>): List<AttendanceRecordDetail> =
        workAttendanceRecords
            .filter { it.record.indication == null }
            .sortedBy { it.record.account.firstName.lowercase(Locale.getDefault()) }
            .sortedByDescending { it.isFavorite }

    private fun getGoingToOfficeRecords(
        workAttendanceRecords: List<AttendanceRecordDetail>,
        selectedStatus: DisplayStatus
    ): List<AttendanceRecordDetail> {
        // Records are sorted by building name first, and groupBy keeps groups in first-appearance
        // order, so the buildings come out alphabetically. A null name sorts first. Each group is
        // then re-sorted with favorites first and then by first name. For example, North[zed] and
        // East[bo, amy★] gives amy★, bo, zed.
        if (selectedStatus == DisplayStatus.WORKING_FROM_OFFICE) {
            return workAttendanceRecords
                .filter { it.record.indication?.status == IndicationStatus.workingFromOffice }
                .sortedBy { it.record.indication?.building?.name }
                .groupBy { it.record.indication?.building?.id }
                .toMutableMap()
                .apply {
                    // Only values are replaced for existing keys, so the map's key order, which is
                    // the building order, is kept.
                    keys.forEach { key ->
                        this[key]?.sortedBy { it.record.account.firstName.lowercase(Locale.getDefault()) }
                            ?.sortedByDescending { it.isFavorite }
                            ?.let { set(key, it) }
                    }
                }
                .values
                .flatten()
        } else {
            // Used for ALL_WORK_STATUSES, where office records are listed across all buildings
            // together.
            return workAttendanceRecords
                .filter { it.record.indication?.status == IndicationStatus.workingFromOffice }
                .sortedBy { it.record.account.firstName.lowercase(Locale.getDefault()) }
                .sortedByDescending { it.isFavorite }
        }
    }

    /**
     * For example, ALL_WORK_STATUSES with two office records and none elsewhere gives [[date],
     * [office header(2), r1, r2], [home header(0)], [out header(0)], [no status header(0)]]. Other
     * statuses give no status header rows.
     */
    private fun flattenRecordsAndAddHeaders(
        attendanceDetails: List<RecordsForStatus>,
        displayStatus: DisplayStatus
    ): List<List<RecordOrStatusWithHeader>> {
        val flattenedRecordsWithDate = arrayListOf<RecordOrStatusWithHeader>()
        val flattenedRecordsWithStatus = arrayListOf<List<RecordOrStatusWithHeader>>()
        // ADD_FAVORITES gets no date section, so its only section is the records.
        if (displayStatus != DisplayStatus.ADD_FAVORITES) addHeadersToFlattenedRecords(flattenedRecordsWithDate, attendanceDetails).let {
            flattenedRecordsWithStatus.add(it)
        }

        attendanceDetails.forEach { attendanceDetailsForOneStatus ->
            val recordsForOneStatus = arrayListOf<RecordOrStatusWithHeader>().apply {
                if (displayStatus == DisplayStatus.ALL_WORK_STATUSES) add(
                    RecordOrStatusWithHeader(
                        null,
                        attendanceDetailsForOneStatus.getSectionHeader(),
                        false
                    )
                )
                attendanceDetailsForOneStatus.records.forEach { recordDetail ->
                    add(RecordOrStatusWithHeader(recordDetail, sectionHeader = null, false))
                }
            }
            flattenedRecordsWithStatus.add(recordsForOneStatus)
        }

        return flattenedRecordsWithStatus
    }

    private fun addHeadersToFlattenedRecords(
        flattenedRecords: ArrayList<RecordOrStatusWithHeader>,
        attendanceDetails: List<RecordsForStatus>
    ): ArrayList<RecordOrStatusWithHeader> {
        // The date comes from the first record of the first non-empty section, because every
        // record was fetched for one date. The third argument is true only for this date header;
        // status headers and record rows pass false.
        attendanceDetails.firstOrNull { it.records.isNotEmpty() }?.records?.firstOrNull()?.record?.localCalendarDate?.let { localCalendarDate ->
            flattenedRecords.add(
                RecordOrStatusWithHeader(
                    null,
                    FormattableString(
                        R.string.attendance_records_details_statuses_date,
                        FormattableString.FormatArgument(
                            DateUtils.displayDayOfWeekWithMonthAndDay(
                                localCalendarDate,
                                ZoneId.systemDefault()
                            )
                        )
                    ),
                    true
                )
            )
        }
        return flattenedRecords
    }

    /**
     * One section of records with its status. The header count is the number of records in the
     * section.
     */
    class RecordsForStatus(
        val records: List<AttendanceRecordDetail>,
        val displayStatus: DisplayStatus
    ) {
        /**
         * ALL_WORK_STATUSES and ADD_FAVORITES fall to else and get no header.
         */
        fun getSectionHeader(): FormattableString? =
            when (displayStatus) {
                DisplayStatus.WORKING_FROM_OFFICE -> FormattableString(
                    R.string.attendance_records_header_going_into_work,
                    FormattableString.FormatArgument(records.size.toString())
                )
                DisplayStatus.WORKING_FROM_HOME -> FormattableString(
                    R.string.attendance_records_header_working_remotely,
                    FormattableString.FormatArgument(records.size.toString())
                )
                DisplayStatus.OUT_OF_OFFICE -> FormattableString(
                    R.string.attendance_records_header_out_of_office,
                    FormattableString.FormatArgument(records.size.toString())
                )
                DisplayStatus.NO_STATUS -> FormattableString(
                    R.string.attendance_records_header_no_status,
                    FormattableString.FormatArgument(records.size.toString())
                )
                else -> null
            }
    }
}
