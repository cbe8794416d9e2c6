/*
 * Builds coworker-status filter groups, one tab per summary type, for the calendar days a screen
 * shows, and tracks the selected tab. Assigning calendarDaysForWeek through
 * updateUsingVisibleCalendarDays starts a fetch. Past days are dropped, and teams, account,
 * guidelines, agreement and calendar events decide the summary types. One status-summary request
 * per type then appends its group to a per-fetch buffer. Once all succeed and that buffer is still
 * current, the list is published, the selection restored, and in Day view the All group's card
 * gains office and building counts. Team and favorite changes, observed outside ShiftWorking mode,
 * refetch with caches invalidated.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.common

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvavan.android.scoopandroid.ErrorHandler
import com.telvavan.android.scoopandroid.hybridworkplace.common.FilterGroupUtil.StatusSummaryType
import com.telvavan.android.scoopandroid.hybridworkplace.community.StatusSummariesRepository
import com.telvavan.android.scoopandroid.hybridworkplace.team.TeamRepository
import com.telvavan.android.scoopandroid.hybridworkplace.team.attendanceguidelines.AttendanceGuidelinesRepository
import com.telvavan.android.scoopandroid.model.singletons.CardManager
import com.telvavan.android.scoopandroid.repositories.AccountRepository
import com.telvavan.android.scoopandroid.repositories.AgreementRepository
import com.telvavan.android.scoopandroid.repositories.relationshiprepositories.HybridWorkRelationshipRepository
import com.telvavan.android.scoopandroid.settings.repository.BuildingsRepository
import com.telvavan.android.scoopandroid.settings.repository.HybridWorkSettingsRepository
import com.telvavan.android.scoopandroid.workplaceplanner.WorkAttendanceRepository
import com.telvavan.android.scoopandroid.workplaceplanner.calendarevents.CalendarEventsRepository
import com.telvavan.android.scooputils.DateUtils
import com.telvavan.android.scooputils.ResultOf
import com.telvavan.android.scooputils.ScoopLog
import com.telvavan.android.scooputils.asLiveData
import com.telvavan.scoopapi.api.Relationship
import com.telvavan.scoopapi.api.response.Tier
import com.telvavan.scoopapi.api.workplaceplanner.attendanceguidelines.MyWorkAttendanceGuideline
import com.telvavan.scoopapi.api.workplaceplanner.calendar.EligibleCheckInBuilding
import com.telvavan.scoopapi.api.workplaceplanner.calendar.WorkCalendarDay
import com.telvavan.scoopapi.api.workplaceplanner.workattendance.IndicationStatus
import com.telvavan.scoopapi.api.workplaceplanner.workattendance.WorkAttendanceRecord
import com.telvavan.scoopapi.api.workplaceplanner.workattendance.WorkAttendanceRecordStatusSummaries
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import org.threeten.bp.ZoneId

/**
 * Construction starts the team and favorite observers unless CardManager's scoopMode is
 * ShiftWorking; those two subscriptions live in compositeDisposable and are cleared in onCleared.
 */
class FilterGroupViewModel(
    val attendanceGuidelinesRepository: AttendanceGuidelinesRepository,
    val cardManager: CardManager,
    val statusSummariesRepository: StatusSummariesRepository,
    val accountRepository: AccountRepository,
    val teamRepository: TeamRepository,
    val relationshipRepository: HybridWorkRelationshipRepository,
    private val agreementRepository: AgreementRepository,
    private val workAttendanceRepository: WorkAttendanceRepository,
    private val hybridWorkSettingsRepository: HybridWorkSettingsRepository,
    private val buildingsRepository: BuildingsRepository,
    private val calendarEventsRepository: CalendarEventsRepository
) : ViewModel() {
    /**
     * Cached guideline list; when non-null, getAttendanceGuidelinesSingle returns it without
     * calling the repository, and a repository error resets it to null.
     */
    private var attendanceGuideline: List<MyWorkAttendanceGuideline>? = null

    /**
     * Holds the published filter groups, or a Failure from a fetch or from the favorites stream; a
     * Success list is the very buffer of the fetch that published it.
     */
    private val statusSummaryCards =
        MutableLiveData<ResultOf<List<FilterGroupUtil.CoworkerStatusesFilterGroup>, Throwable>>()
    /**
     * Read-only view of statusSummaryCards for observers within the module.
     */
    internal val statusSummaryCardsLiveData =
        statusSummaryCards.asLiveData()
    /**
     * Reference to the newest fetch's buffer, reassigned when each fetch starts; completion
     * compares against it before publishing.
     */
    private var statusSummaryCardsBuffer: MutableList<FilterGroupUtil.CoworkerStatusesFilterGroup> =
        mutableListOf()

    /**
     * Currently selected filter group, set by onFilterGroupTabSelected and by
     * restoreSelectedTabIfPossible, which swaps in the fresh instance after each publish.
     */
    private val selectedTabGroupMutableLiveData =
        MutableLiveData<FilterGroupUtil.CoworkerStatusesFilterGroup>()
    internal val selectedTabGroupLiveData =
        selectedTabGroupMutableLiveData.asLiveData()

    /**
     * Holds only the team and favorite observer subscriptions.
     */
    var compositeDisposable = CompositeDisposable()

    // Setting the visible days refetches the status summary cards.
    private var calendarDaysForWeek: List<WorkCalendarDay> = emptyList()
        set(value) {
            field = value
            // Runs on each assignment, even of an equal list, and lets the repositories serve
            // cached data; updateUsingVisibleCalendarDays assigns only when days or view changed.
            fetchStatusSummaryCards(invalidateCache = false)
        }

    /**
     * Read when each group is built to pick its tab index, and at completion to decide whether the
     * Day-only building enrichment runs.
     */
    var currentView: SupportedView = SupportedView.Day(null)

    init {
        // Without these observers, fetches in ShiftWorking mode start only from visible-day
        // updates or refreshStatusSummaryCards.
        if (cardManager.scoopMode != CardManager.ScoopMode.ShiftWorking) {
            observeTeamChanges()
            observeFavoriteChanges()
        }
    }

    override fun onCleared() {
        // Disposes the observer subscriptions so they stop calling back into this ViewModel after
        // it is cleared.
        compositeDisposable.clear()
        super.onCleared()
    }

    /**
     * Loads the hybrid work plan, all buildings, the day's attendance records and favorites, then
     * hands them to updateAllFilterWithBuildingInfo; the zip's own result is discarded, since the
     * work happens inside the zipper.
     */
    private fun fetchDefaultBuildingAndWorkAttendanceRecordsForDailyAllFilter(
        currentDay: WorkCalendarDay
    ) {
        val defaultBuildingSingle =
            hybridWorkSettingsRepository
                .getHybridWorkPlan(allowCache = true)
        val buildingsSingle =
            buildingsRepository
                .getBuildingsSingle(allowCache = true)
        val workAttendanceRecords =
            workAttendanceRepository
                .getWorkAttendanceRecord(
                    allowCache = true,
                    localCalendarDate = currentDay.localCalendarDate
                )
        val favorites =
            relationshipRepository.getFavoriteRelationships(allowCache = true)

        Single
            .zip(
                defaultBuildingSingle,
                buildingsSingle,
                workAttendanceRecords,
                favorites
            ) { response, buildings, attendanceRecords, favoritesResponse ->
                val defaultBuildingId = response.defaultBuilding?.id
                // If the plan has no default building or no entry matches, building is null, and
                // the primary-building list then holds office records whose building has no id.
                val building = buildings.find { buildingInfo ->
                    buildingInfo.id == defaultBuildingId
                }

                updateAllFilterWithBuildingInfo(
                    currentDay,
                    attendanceRecords,
                    building,
                    favoritesResponse
                )
            }
            .subscribe()
    }

    /**
     * Starts a fetch for the visible days that are not past in the device's zone. Example: a
     * Monday–Sunday week shown on Wednesday fetches Wednesday–Sunday; if every day is past nothing
     * is fetched and the published cards stay as they were.
     */
    private fun fetchStatusSummaryCards(invalidateCache: Boolean) {
        // Only fetch for days that are today or later.
        val currentCalendarDateToFetch =
            calendarDaysForWeek.filter { day ->
                !DateUtils.isDateInPast(day.localCalendarDate, ZoneId.systemDefault())
            }

        if (currentCalendarDateToFetch.isNotEmpty()) {
            fetchTeamsAndFavoritesAndStatusSummaries(currentCalendarDateToFetch, invalidateCache)
        }
    }

    /**
     * Two stages: the first zip decides which summary types apply, then flatMap requests and
     * builds one filter group per type. invalidateCache also clears the status-summary and
     * attendance caches and bypasses the guideline cache.
     */
    private fun fetchTeamsAndFavoritesAndStatusSummaries(
        upcomingDays: List<WorkCalendarDay>,
        invalidateCache: Boolean
    ) {
        // Each fetch starts a fresh buffer; every summary request appends its group on success, so
        // groups land in completion order, not in the order of statusSummaryTypes. A fetch fills
        // only its own buffer, and only the latest fetch publishes.
        val buffer = mutableListOf<FilterGroupUtil.CoworkerStatusesFilterGroup>()
        statusSummaryCardsBuffer = buffer
        if (invalidateCache) {
            statusSummariesRepository.invalidateCache()
            workAttendanceRepository.invalidateCache()
        }
        val teams = teamRepository.getTeams(allowCache = true)
        val account = accountRepository.getAccountSingle(allowCache = true)
        // Guidelines are the only input here whose cache use follows invalidateCache; teams,
        // account and agreement always allow caching.
        val guidelines = getAttendanceGuidelinesSingle(allowCache = !invalidateCache)
        val agreement = agreementRepository.fetchAgreement(allowCache = true)
        // Calendar events span the first through the last upcoming day.
        val calendarEvents = getCalendarEventsForWeek(upcomingDays)

        Single
            .zip(teams, account, guidelines, agreement, calendarEvents) { t1, t2, t3, t4, t5 ->
                val statusSummaryTypes = mutableListOf<StatusSummaryType>()
                // All and Favorites are added for every user; team types follow from teams,
                // account and tier.
                statusSummaryTypes.add(StatusSummaryType.All)
                statusSummaryTypes.add(StatusSummaryType.Favorites)
                // Without an agreement, Tier.noAgreement is used so the team-type lookup still
                // receives a tier.
                val tier =
                    when (val agreementResult = t4) {
                        is AgreementRepository.AgreementResult.ExistingAgreement -> {
                            agreementResult.agreement.customer.tierEnum
                        }
                        AgreementRepository.AgreementResult.NoAgreement -> Tier.noAgreement
                    }
                statusSummaryTypes.addAll(
                    FilterGroupUtil.getTeamStatusSummaryTypesFromTeamResults(
                        teams = t1,
                        account = t2,
                        tier = tier
                    )
                )
                // Carries the types plus guidelines and calendar state into flatMap, which needs
                // all three to build groups.
                StatusSummaryTypesAndGuidelinesAndCalendarEvents(
                    statusSummaryTypes = statusSummaryTypes,
                    guidelines = t3,
                    calendarStateResult = t5
                )
            }
            .flatMap { statusSummaryTypesAndGuidelines ->
                val statusSummaries: List<Single<List<WorkAttendanceRecordStatusSummaries>>?> =
                    statusSummaryTypesAndGuidelines.statusSummaryTypes.map { statusSummaryType ->
                        getStatusSummaries(
                            upcomingDays,
                            statusSummaryType,
                            statusSummaryTypesAndGuidelines.guidelines,
                            statusSummaryTypesAndGuidelines.calendarStateResult,
                            buffer
                        )
                    }
                // Waits for every per-type request; a failure in any of them fails the whole chain
                // and reaches doOnError below.
                Single
                    .zip(statusSummaries) {
                        // Example: fetch A starts, fetch B then replaces statusSummaryCardsBuffer,
                        // and A finishes first; A's buffer is no longer the field's value, so A
                        // returns without publishing.
                        if (buffer !== statusSummaryCardsBuffer) return@zip
                        statusSummaryCards.value = ResultOf.Success(buffer)
                        // Must follow the publish because it reads the new list from
                        // statusSummaryCards.
                        restoreSelectedTabIfPossible()

                        // Picks the day for the building enrichment: the Day view's selected day,
                        // or the first non-past visible day when Day holds null. Example:
                        // Day(null) over Wednesday–Sunday uses Wednesday.
                        val dailyViewDay =
                            when (val currentView = currentView) {
                                is SupportedView.Day -> {
                                    currentView.localCalendarDate
                                }
                                SupportedView.Upcoming -> null
                            } ?: upcomingDays.first()
                        // Upcoming view skips the enrichment entirely.
                        if (this.currentView is SupportedView.Day) {
                            fetchDefaultBuildingAndWorkAttendanceRecordsForDailyAllFilter(
                                dailyViewDay
                            )
                        }
                    }
            }
            .doOnError { throwable ->
                statusSummaryCards.value = ResultOf.Failure(throwable)
                // Failures from the first zip, any summary request or the completion callback all
                // publish Failure and are logged here.
                ScoopLog.logError("Error fetching status summary cards", throwable)
            }
            .subscribe()
    }

    /**
     * Returns the cached guideline list wrapped in a Single if present, otherwise the repository's
     * request, which clears the cache field on error.
     */
    private fun getAttendanceGuidelinesSingle(
        allowCache: Boolean
    ): Single<List<MyWorkAttendanceGuideline>> {
        return attendanceGuideline?.let { Single.just(it) }
            ?: attendanceGuidelinesRepository
                .retrieveMyAttendanceGuidelines(allowCache)
                .map { guideline -> guideline }
                .doOnError { attendanceGuideline = null }
    }

    /**
     * Builds the calendar-events request for the first through last given day; an empty list skips
     * the repository and yields NoCalendarAccess(true).
     */
    private fun getCalendarEventsForWeek(
        currentCalendarDateToFetch: List<WorkCalendarDay>
    ): Single<CalendarEventsRepository.CalendarStateResult> {
        val startDate =
            currentCalendarDateToFetch.firstOrNull()?.localCalendarDate
        val endDate =
            currentCalendarDateToFetch.lastOrNull()?.localCalendarDate
        return if (startDate != null && endDate != null) {
            calendarEventsRepository.getCalendarEvents(startDate, endDate, false)
        } else {
            Single.just(CalendarEventsRepository.CalendarStateResult.NoCalendarAccess(true))
        }
    }

    // Only the first guideline of the list is used.
    private fun getStatusSummaries(
        upcomingDays: List<WorkCalendarDay>,
        summaryType: StatusSummaryType,
        guidelines: List<MyWorkAttendanceGuideline>,
        calendarStateResult: CalendarEventsRepository.CalendarStateResult,
        buffer: MutableList<FilterGroupUtil.CoworkerStatusesFilterGroup>
    ): Single<List<WorkAttendanceRecordStatusSummaries>>? {
        // One request per summary type covers the whole first-to-last day range; null is returned
        // only for an empty day list, which fetchStatusSummaryCards never passes.
        val startDate =
            upcomingDays.firstOrNull()?.localCalendarDate
        val endDate =
            upcomingDays.lastOrNull()?.localCalendarDate

        return if (startDate != null && endDate != null) {
            // Maps each summary type to a comma-separated role filter; IC and Manager send the
            // same roles, and All sends all four.
            val roleFilter = when (summaryType) {
                StatusSummaryType.IC -> "teammates,manager"
                StatusSummaryType.DirectReports -> "directReports"
                StatusSummaryType.Favorites -> "favorites"
                is StatusSummaryType.Manager ->
                    "teammates,manager"
                StatusSummaryType.All -> "manager,favorites,directReports,teammates"
            }
            // Each group reads its tabIndex from currentView when its response arrives, so it
            // matches the view active at that moment.
            statusSummariesRepository
                .getStatusSummaries(startDate, endDate, roleFilter, allowCache = true)
                .doOnSuccess { statusSummaries ->
                    val filterGroup: FilterGroupUtil.CoworkerStatusesFilterGroup =
                        when (summaryType) {
                            StatusSummaryType.Favorites -> {
                                FilterGroupUtil.createFavoritesFilterGroup(
                                    calendarDays = upcomingDays,
                                    statusSummaries = statusSummaries,
                                    guideline = guidelines.firstOrNull(),
                                    calendarStateResult = calendarStateResult,
                                    tabIndex = currentView.tabIndexForFavorites
                                )
                            }
                            StatusSummaryType.IC -> {
                                FilterGroupUtil.createTeamFilterGroup(
                                    calendarDays = upcomingDays,
                                    statusSummaries = statusSummaries,
                                    guideline = guidelines.firstOrNull(),
                                    calendarStateResult = calendarStateResult,
                                    tabIndex = currentView.tabIndexForTeam
                                )
                            }
                            StatusSummaryType.DirectReports -> {
                                FilterGroupUtil.createDirectReportsFilterGroup(
                                    calendarDays = upcomingDays,
                                    statusSummaries = statusSummaries,
                                    guideline = guidelines.firstOrNull(),
                                    calendarStateResult = calendarStateResult,
                                    tabIndex = currentView.tabIndexForDirectReports
                                )
                            }
                            is StatusSummaryType.Manager -> {
                                // Manager is the only type that carries extra data, the manager's
                                // name, into its group.
                                FilterGroupUtil.createManagersTeamFilterGroup(
                                    calendarDays = upcomingDays,
                                    statusSummaries = statusSummaries,
                                    guideline = guidelines.firstOrNull(),
                                    calendarStateResult = calendarStateResult,
                                    managersName = summaryType.managersName,
                                    tabIndex = currentView.tabIndexForManager
                                )
                            }
                            StatusSummaryType.All -> {
                                FilterGroupUtil.createAllFilterGroup(
                                    calendarDays = upcomingDays,
                                    statusSummaries = statusSummaries,
                                    guideline = guidelines.firstOrNull(),
                                    calendarStateResult = calendarStateResult,
                                    tabIndex = currentView.tabIndexForAll
                                )
                            }
                        }
                    // Appends to this fetch's own buffer, not the field, so a stale fetch cannot
                    // add groups to a newer fetch's list.
                    buffer.add(filterGroup)
                }
        } else {
            null
        }
    }

    /**
     * Each successful favorites emission refetches with caches invalidated; a Failure replaces the
     * published cards with that error, and Loading is ignored.
     */
    private fun observeFavoriteChanges() {
        compositeDisposable.add(
            relationshipRepository.favoritesResult
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result ->
                    when (result) {
                        is ResultOf.Failure -> {
                            statusSummaryCards.value = ResultOf.Failure(result.error)
                            ScoopLog.logError(
                                "Error fetching status summary cards",
                                result.error
                            )
                        }
                        ResultOf.Loading -> {
                        }
                        is ResultOf.Success -> {
                            fetchStatusSummaryCards(invalidateCache = true)
                        }
                    }
                }
        )
    }

    /**
     * Each successful team result refetches with caches invalidated; failures, whether inside a
     * result or from the stream itself, are only logged and leave the cards unchanged.
     */
    private fun observeTeamChanges() {
        compositeDisposable.add(
            teamRepository.getTeamsObservableWithValue()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { teamsResult ->
                        when (teamsResult) {
                            is ResultOf.Failure ->
                                teamsResult.error?.let { error ->
                                    ErrorHandler.logError(error)
                                }
                            ResultOf.Loading -> {
                            }
                            is ResultOf.Success -> {
                                fetchStatusSummaryCards(invalidateCache = true)
                            }
                        }
                    },
                    { throwable -> ErrorHandler.logError(throwable) }
                )
        )
    }

    /**
     * Keeps the selection across republishing by pointing it at the new instance of the same group
     * class. Order of choice: same class as before, then DirectReports, then Favorites; if none
     * exists the selection stays. Example: DirectReports was selected and a refetch finishes, so
     * the new DirectReports group is selected even if its tabIndex changed with the view.
     */
    private fun restoreSelectedTabIfPossible() {
        val previouslySelectedGroup = selectedTabGroupMutableLiveData.value
        statusSummaryCards.value?.getOrNull()?.let { groups ->
            val matchingType =
                previouslySelectedGroup?.let {
                    // Matching by runtime class rather than tabIndex keeps the same kind of group
                    // across Day and Upcoming, which number tabs differently.
                    groups.firstOrNull { group ->
                        it::class.java.isInstance(group)
                    }
                }
            val defaultToDirectReports = groups.find {
                it is FilterGroupUtil.CoworkerStatusesFilterGroup.DirectReports
            }
            val defaultToFirstGroup = groups.find {
                it is FilterGroupUtil.CoworkerStatusesFilterGroup.Favorites
            }
            val result =
                when {
                    matchingType != null -> matchingType
                    defaultToDirectReports != null -> defaultToDirectReports
                    else -> defaultToFirstGroup
                }
            result?.let { selectedTabGroupMutableLiveData.value = it }
        }
    }

    /**
     * Attaches one day's office attendance to the All group's card for that day, changing the card
     * inside the published list. Example: A in office at building 7, B in office at 9, C not in
     * office, primary 7: A at primary, 1 at other buildings, A and B in office, count 2.
     */
    private fun updateAllFilterWithBuildingInfo(
        currentDay: WorkCalendarDay,
        workAttendanceRecords: List<WorkAttendanceRecord>,
        primaryBuilding: EligibleCheckInBuilding?,
        favorites: List<Relationship>
    ) {
        // Returns when no All group is published, including when the cards hold a Failure.
        val allFilterGroup =
            statusSummaryCards.value?.getOrNull()
                ?.filterIsInstance<FilterGroupUtil.CoworkerStatusesFilterGroup.All>()
                ?.firstOrNull()
                ?: return
        val primaryBuildingId = primaryBuilding?.id

        fun WorkAttendanceRecord.isWorkingFromOffice() =
            indication?.status == IndicationStatus.workingFromOffice

        val coworkersAtDefaultBuilding = workAttendanceRecords.filter {
            val building = it.indication?.building
            return@filter it.isWorkingFromOffice() && building?.id == primaryBuildingId
        }
        val coworkerAccountsAtDefaultBuilding =
            coworkersAtDefaultBuilding.map { record -> record.account }

        val coworkersCountAtOtherBuildings =
            workAttendanceRecords.count {
                it.isWorkingFromOffice() && it.indication?.building?.id != primaryBuildingId
            }

        val coworkerAccountsInOffice = workAttendanceRecords
            .filter { it.isWorkingFromOffice() }
            .map { record -> record.account }

        val coworkersCountInOffice = coworkerAccountsInOffice.size

        // A coworker is flagged as favorite when any favorite relationship has the same account
        // id.
        val coworkerAccountsAtDefaultBuildingWithFavorite =
            coworkerAccountsAtDefaultBuilding.map { account ->
                FilterGroupUtil.CoworkerAndFavoriteStatus(
                    coworker = account,
                    isFavorite = favorites.any {
                        it.account.id == account.id
                    }
                )
            }
        val coworkerAccountsInOfficeWithFavorite =
            coworkerAccountsInOffice.map { account ->
                FilterGroupUtil.CoworkerAndFavoriteStatus(
                    coworker = account,
                    isFavorite = favorites.any {
                        it.account.id == account.id
                    }
                )
            }

        val indication =
            FilterGroupUtil.CoworkersWithBuildingIndication(
                countOfCoworkersGoingIntoOtherBuildings = coworkersCountAtOtherBuildings,
                countOfCoworkersGoingIntoOffice = coworkersCountInOffice,
                coworkersGoingIntoPrimaryBuilding = coworkerAccountsAtDefaultBuildingWithFavorite,
                coworkersGoingIntoAllBuildings = coworkerAccountsInOfficeWithFavorite,
                primaryBuildingName = primaryBuilding?.name
            )

        // Matches the card by local calendar date; if none matches, the computed indication is
        // dropped.
        val cardInfo =
            allFilterGroup.cardInfo.find {
                it.workCalendarDayAndSummaryAndCalendar.workCalendarDay.localCalendarDate ==
                    currentDay.localCalendarDate
            }

        cardInfo?.coworkersWithBuildingIndication = indication
        // The in-place card change does not notify statusSummaryCards observers; re-setting the
        // selected group notifies selected-tab observers again.
        restoreSelectedTabIfPossible()
    }

    /**
     * Selects the published group whose tabIndex equals the index; an unknown index or a
     * non-Success value leaves the selection unchanged. Example: index 0 selects All in Upcoming
     * view and DirectReports in Day view.
     */
    fun onFilterGroupTabSelected(tabIndex: Int) {
        val selectedGroup =
            statusSummaryCards.value?.getOrNull()?.find { it.tabIndex == tabIndex }
        selectedGroup?.apply { selectedTabGroupMutableLiveData.value = this }
    }

    /**
     * Also drops cached calendar events, then refetches with summary and attendance caches cleared
     * and the guideline cache bypassed.
     */
    fun refreshStatusSummaryCards() {
        calendarEventsRepository.invalidateCache()
        fetchStatusSummaryCards(true)
    }

    /**
     * Assigns view and days only when something changed, because the assignment triggers a fetch.
     */
    fun updateUsingVisibleCalendarDays(
        calendarDays: List<WorkCalendarDay>,
        view: SupportedView
    ) {
        // True when some new day has no old day with the same date and indication id. The check
        // runs one way: new Monday–Wednesday against old Monday–Sunday counts as unchanged, and an
        // empty new list never counts as changed.
        val calendarDaysChanged =
            !calendarDays.all { newDay ->
                calendarDaysForWeek.any {
                    it.localCalendarDate == newDay.localCalendarDate &&
                        it.workAttendanceIndication?.id == newDay.workAttendanceIndication?.id
                }
            }

        // Day is not a data class, so views are compared by class and by selected day rather than
        // by equality.
        val viewClassChanged = this.currentView::class.java != view::class.java ||
            this.currentView.localCalendarDateForSelectedDay !=
            view.localCalendarDateForSelectedDay

        if (calendarDaysChanged || viewClassChanged) {
            // currentView must be set first: the calendarDaysForWeek setter starts the fetch,
            // which reads currentView for tab indices and the enrichment day.
            this.currentView = view
            calendarDaysForWeek = calendarDays
        }
    }

    /**
     * Intermediate result passed from the first zip into flatMap.
     */
    data class StatusSummaryTypesAndGuidelinesAndCalendarEvents(
        val statusSummaryTypes: List<StatusSummaryType>,
        val guidelines: List<MyWorkAttendanceGuideline>,
        val calendarStateResult: CalendarEventsRepository.CalendarStateResult
    )

    /**
     * View the cards are built for; it fixes each summary type's tab index, using the constants
     * below.
     */
    sealed class SupportedView {
        /**
         * Selected day of a Day view; Upcoming has none.
         */
        val localCalendarDateForSelectedDay: WorkCalendarDay?
            get() =
                when (this) {
                    is Day -> localCalendarDate
                    Upcoming -> null
                }

        val tabIndexForAll: Int
            get() =
                when (this) {
                    Upcoming -> UPCOMING_ALL_TAB_INDEX
                    is Day -> TODAY_ALL_TAB_INDEX
                }

        val tabIndexForDirectReports: Int
            get() =
                when (this) {
                    Upcoming -> UPCOMING_DIRECT_REPORTS_TAB_INDEX
                    is Day -> TODAY_DIRECT_REPORTS_TAB_INDEX
                }

        val tabIndexForTeam: Int
            get() =
                when (this) {
                    Upcoming -> UPCOMING_TEAM_TAB_INDEX
                    is Day -> TODAY_TEAM_TAB_INDEX
                }

        val tabIndexForManager: Int
            get() =
                when (this) {
                    Upcoming -> UPCOMING_MANAGER_TAB_INDEX
                    is Day -> TODAY_MANAGER_TAB_INDEX
                }

        val tabIndexForFavorites: Int
            get() =
                when (this) {
                    Upcoming -> UPCOMING_FAVORITES_TAB_INDEX
                    is Day -> TODAY_FAVORITES_TAB_INDEX
                }

        /**
         * A null day makes the building enrichment fall back to the first non-past visible day.
         */
        class Day(val localCalendarDate: WorkCalendarDay?) : SupportedView()
        object Upcoming : SupportedView()
    }
}

/** "Today" tab indices */
private const val TODAY_DIRECT_REPORTS_TAB_INDEX = 0
/**
 * Indices must be distinct within one view, since onFilterGroupTabSelected finds the group by
 * tabIndex.
 */
private const val TODAY_FAVORITES_TAB_INDEX = 1
private const val TODAY_TEAM_TAB_INDEX = 2
private const val TODAY_MANAGER_TAB_INDEX = 3
private const val TODAY_ALL_TAB_INDEX = 4

/** "Upcoming" tab indices */
private const val UPCOMING_ALL_TAB_INDEX = 0
/**
 * Compared with Today, All moves from last to first and the other four each shift up by one.
 */
private const val UPCOMING_DIRECT_REPORTS_TAB_INDEX = 1
private const val UPCOMING_FAVORITES_TAB_INDEX = 2
private const val UPCOMING_TEAM_TAB_INDEX = 3
private const val UPCOMING_MANAGER_TAB_INDEX = 4
