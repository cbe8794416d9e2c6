/*
 * Builds the coworker status filter groups (tabs) for the visible calendar days and tracks which
 * tab is selected. A caller reports visible days through updateUsingVisibleCalendarDays. When the
 * days or the view change, only days from today on are kept, and teams, account, guidelines,
 * agreement tier and calendar events are fetched together. One status summary request per summary
 * type then fills a fresh buffer, which is published to statusSummaryCardsLiveData. After
 * publishing, the previous tab selection is restored and, in the Day view, building and attendance
 * data is merged into the All group; team and favorite changes trigger a refetch with caches
 * cleared.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvavan.android.scoopandroid.ErrorHandler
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

private const val TODAY_DIRECT_REPORTS_TAB_INDEX = 0
private const val TODAY_FAVORITES_TAB_INDEX = 1
private const val TODAY_TEAM_TAB_INDEX = 2
private const val TODAY_MANAGER_TAB_INDEX = 3
private const val TODAY_ALL_TAB_INDEX = 4

private const val UPCOMING_ALL_TAB_INDEX = 0
private const val UPCOMING_DIRECT_REPORTS_TAB_INDEX = 1
private const val UPCOMING_FAVORITES_TAB_INDEX = 2
private const val UPCOMING_TEAM_TAB_INDEX = 3
private const val UPCOMING_MANAGER_TAB_INDEX = 4

class FilterGroupViewModel
constructor(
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
    private val calendarEventsRepository: CalendarEventsRepository,
) : ViewModel() {
    // When non-null, getAttendanceGuidelinesSingle returns this list without asking the
    // repository; a failed repository request resets it to null.
    private var attendanceGuideline: List<MyWorkAttendanceGuideline>? = null

    // Last published result: a Success holds the card list of the latest completed fetch, and a
    // Failure comes from a failed fetch or a favorites error.
    private val statusSummaryCards =
        MutableLiveData<ResultOf<List<FilterGroupUtil.CoworkerStatusesFilterGroup>, Throwable>>()
    internal val statusSummaryCardsLiveData: LiveData<ResultOf<List<FilterGroupUtil.CoworkerStatusesFilterGroup>, Throwable>> =
        statusSummaryCards.asLiveData()
    // Holds the buffer owned by the most recent fetch; an inner zip publishes only while its own
    // buffer is still this same reference.
    private var statusSummaryCardsBuffer: MutableList<FilterGroupUtil.CoworkerStatusesFilterGroup> =
        mutableListOf()

    // Selected filter group, set only to elements of the card list, either by a tab click or by
    // restoreSelectedTabIfPossible after each publish.
    private val selectedTabGroupMutableLiveData =
        MutableLiveData<FilterGroupUtil.CoworkerStatusesFilterGroup>()
    internal val selectedTabGroupLiveData: LiveData<FilterGroupUtil.CoworkerStatusesFilterGroup> =
        selectedTabGroupMutableLiveData.asLiveData()

    // Holds the team and favorites subscriptions made in init.
    var compositeDisposable = CompositeDisposable()

    // Visible days from the last accepted update. It starts empty, so the first non-empty update
    // always counts as having new days and triggers a fetch.
    private var calendarDaysForWeek = listOf<WorkCalendarDay>()

    // Decides each group's tab index and whether building info is fetched after publishing; a Day
    // with no selected date falls back to the first upcoming day.
    var currentView: SupportedView = SupportedView.Day(null)

    // Views the cards can be built for; the tab index methods give each filter group its position,
    // and that position differs between the two views.
    sealed class SupportedView {
        class Day(val localCalendarDate: WorkCalendarDay?) : SupportedView()
        object Upcoming : SupportedView()

        // Only a Day view carries a selected date; Upcoming yields null, so two Upcoming views
        // compare equal in updateUsingVisibleCalendarDays.
        fun getLocalCalendarDateForSelectedDay(): WorkCalendarDay? {
            return when (this) {
                is Day -> localCalendarDate
                is Upcoming -> null
            }
        }

        // Day orders tabs DirectReports 0, Favorites 1, Team 2, Manager 3, All 4; Upcoming moves
        // All to 0 and shifts the others up by one.
        fun getTabIndexForDirectReports(): Int = when (this) {
            is Day -> 0
            is Upcoming -> 1
        }

        fun getTabIndexForFavorites(): Int = when (this) {
            is Day -> 1
            is Upcoming -> 2
        }

        fun getTabIndexForTeam(): Int = when (this) {
            is Day -> 2
            is Upcoming -> 3
        }

        fun getTabIndexForManager(): Int = when (this) {
            is Day -> 3
            is Upcoming -> 4
        }

        fun getTabIndexForAll(): Int = when (this) {
            is Day -> 4
            is Upcoming -> 0
        }
    }

    init {
        // Outside ShiftWorking mode only; in that mode, cards are fetched only through visible-day
        // updates and refreshStatusSummaryCards.
        if (cardManager.scoopMode != CardManager.ScoopMode.ShiftWorking) {
            observeTeamChanges()
            observeFavoriteChanges()
        }
    }

    // Clears the calendar events cache here; fetchStatusSummaryCards(true) then clears the summary
    // and attendance caches and reads guidelines with the cache disallowed. Nothing is fetched if
    // no visible day is today or later.
    fun refreshStatusSummaryCards() {
        calendarEventsRepository.invalidateCache()
        fetchStatusSummaryCards(true)
    }

    fun updateUsingVisibleCalendarDays(
        calendarDays: List<WorkCalendarDay>,
        view: SupportedView
    ) {
        // Example: Day(Mon) to Day(Tue) gives true; Day to Upcoming gives true; Upcoming to
        // Upcoming gives false, because both dates are null.
        val modifiedConfiguration =
            currentView::class != view::class ||
            // This is only true if they switch between two "Day" views.
            currentView.getLocalCalendarDateForSelectedDay() !=
            view.getLocalCalendarDateForSelectedDay()
        // True when some new day has no old day with the same date and the same indication id. If
        // Wednesday's indication id goes from null to a value, Wednesday finds no match and this
        // is true. An empty list, or one that only drops days, gives false.
        val doesVisibleTimeSpanHaveNewDays = !calendarDays.all { newCalendarDay ->
            calendarDaysForWeek.any { oldCalendarDay ->
                oldCalendarDay.localCalendarDate == newCalendarDay.localCalendarDate &&
                        oldCalendarDay.workAttendanceIndication?.id == newCalendarDay.workAttendanceIndication?.id
            }
        }

        // View and days are replaced only on a change, so repeated calls with the same week and
        // view start no fetch.
        if (doesVisibleTimeSpanHaveNewDays || modifiedConfiguration) {
            currentView = view

            // currentView is set before fetching because tab indices and the building-info date
            // are read from it when responses arrive.
            setCalendarDaysForWeek(calendarDays)
        }
    }

    private fun setCalendarDaysForWeek(value: List<WorkCalendarDay>) {
        calendarDaysForWeek = value
        fetchStatusSummaryCards(false)
    }

    private fun fetchStatusSummaryCards(invalidateCache: Boolean) {
        // Keeps today and later in the device's time zone; on a Wednesday, a Monday to Friday week
        // leaves Wednesday to Friday.
        val upcomingDays = calendarDaysForWeek.filter {
            !DateUtils.isDateInPast(it.localCalendarDate, ZoneId.systemDefault())
        }
        // With no upcoming day, nothing is requested and the previously published cards stay as
        // they are.
        if (upcomingDays.isNotEmpty()) {
            fetchTeamsAndFavoritesAndStatusSummaries(upcomingDays, invalidateCache)
        }
    }

    private fun fetchTeamsAndFavoritesAndStatusSummaries(
        upcomingDays: List<WorkCalendarDay>,
        invalidateCache: Boolean
    ) {
        // A fresh buffer per fetch. Each summary request appends its group on success, so the list
        // order follows the order in which requests succeed, not the order of the summary types.
        // A fetch fills only its own buffer, and only the latest fetch publishes.
        val buffer = mutableListOf<FilterGroupUtil.CoworkerStatusesFilterGroup>()
        // The identity check in the inner zip compares against this field, so this assignment is
        // what makes every older fetch still in flight drop its result.
        statusSummaryCardsBuffer = buffer

        // Summaries and attendance records are cleared before any request below is built;
        // guidelines are then requested with the cache disallowed.
        if (invalidateCache) {
            statusSummariesRepository.invalidateCache()
            workAttendanceRepository.invalidateCache()
        }

        // The combiner runs only if all five sources succeed; any single failure skips the
        // per-type requests and goes to doOnError.
        Single.zip(
            teamRepository.getTeams(true),
            accountRepository.getAccountSingle(true),
            getAttendanceGuidelinesSingle(!invalidateCache),
            agreementRepository.fetchAgreement(true),
            getCalendarEventsForWeek(upcomingDays),
            { teamListResult, accountResult, guidelines, tier, calendarStateResult ->
                val statusSummaries = mutableListOf<FilterGroupUtil.StatusSummaryType>()
                // All and Favorites are always requested; the team-derived types come from
                // FilterGroupUtil, using teams, account and tier.
                statusSummaries.add(
                    FilterGroupUtil.StatusSummaryType.All
                )
                statusSummaries.add(
                    FilterGroupUtil.StatusSummaryType.Favorites
                )

                // Tier comes from the customer of an existing agreement, or is Tier.noAgreement
                // when there is none.
                val companyTier = when (tier) {
                    is AgreementRepository.AgreementResult.ExistingAgreement -> {
                        tier.agreement.customer.tierEnum
                    }
                    AgreementRepository.AgreementResult.NoAgreement -> {
                        Tier.noAgreement
                    }
                }

                statusSummaries.addAll(
                    FilterGroupUtil.getTeamStatusSummaryTypesFromTeamResults(
                        teamListResult,
                        accountResult,
                        companyTier
                    )
                )
                StatusSummaryTypesAndGuidelinesAndCalendarEvents(statusSummaries, guidelines, calendarStateResult)
            }
        ).flatMap { result ->
            Single.zip(result.statusSummaryTypes.map {
                // Starts one status summary request per type. Each request appends its group to
                // this fetch's buffer on success, and the zip combiner runs only after all of them
                // have succeeded.
                getStatusSummaries(upcomingDays, it, result.guidelines, result.calendarStateResult, buffer)
            }) {
                // A newer fetch has replaced statusSummaryCardsBuffer, so this result is dropped
                // without touching LiveData.
                if (buffer !== statusSummaryCardsBuffer) return@zip
                // restoreSelectedTabIfPossible reads the cards back from statusSummaryCards, so it
                // must run after this assignment.
                statusSummaryCards.value = ResultOf.Success(buffer)
                restoreSelectedTabIfPossible()
                // For a Day view this is the selected date, or the first upcoming day when the Day
                // has no date.
                val dateToFetchData =
                    if (currentView is SupportedView.Day) currentView.getLocalCalendarDateForSelectedDay()
                        ?: upcomingDays.first()
                    else
                        upcomingDays.first()
                // Building and attendance data for the All group is fetched only in the Day view.
                if (currentView is SupportedView.Day) {
                    fetchDefaultBuildingAndWorkAttendanceRecordsForDailyAllFilter(dateToFetchData)
                }
            }
        }.doOnError {
            // Any failed request publishes a Failure, whether or not a newer fetch has started
            // since.
            statusSummaryCards.value = ResultOf.Failure(it)
            ScoopLog.logError("Error fetching status summary cards", it)
        }.subscribe()
    }

    // Returns the held list when there is one; otherwise asks the repository, passing allowCache
    // through.
    private fun getAttendanceGuidelinesSingle(allowCache: Boolean): Single<List<MyWorkAttendanceGuideline>> {
        return attendanceGuideline?.let { Single.just(it) }
            ?: attendanceGuidelinesRepository
                .retrieveMyAttendanceGuidelines(allowCache)
                .map {
                    it
                }.doOnError {
                    attendanceGuideline = null
                }
    }

    // Spans the first to the last upcoming day and assumes the list is in date order. An empty
    // list gives NoCalendarAccess(true) with no request, but fetchStatusSummaryCards never passes
    // an empty list.
    private fun getCalendarEventsForWeek(upcomingDays: List<WorkCalendarDay>): Single<CalendarEventsRepository.CalendarStateResult> {
        val startDate = upcomingDays.firstOrNull()?.localCalendarDate
        val endDate = upcomingDays.lastOrNull()?.localCalendarDate
        return if (startDate != null && endDate != null) {
            calendarEventsRepository.getCalendarEvents(startDate, endDate)
        } else {
            Single.just(CalendarEventsRepository.CalendarStateResult.NoCalendarAccess(true))
        }
    }

    // Returns null for an empty day list. Otherwise returns a request over the first to last day
    // whose success builds one filter group and appends it to buffer.
    private fun getStatusSummaries(
        upcomingDays: List<WorkCalendarDay>,
        summaryType: FilterGroupUtil.StatusSummaryType,
        guidelines: List<MyWorkAttendanceGuideline>,
        calendarStateResult: CalendarEventsRepository.CalendarStateResult,
        buffer: MutableList<FilterGroupUtil.CoworkerStatusesFilterGroup>
    ): Single<List<WorkAttendanceRecordStatusSummaries>>? {
        val firstDate = upcomingDays.firstOrNull()?.localCalendarDate
        val lastDate = upcomingDays.lastOrNull()?.localCalendarDate
        return if (firstDate != null && lastDate != null) {
            // All asks for every relationship kind; IC and Manager ask for the same kinds and
            // differ only in the group they build.
            val relationshipTypes = when (summaryType) {
                FilterGroupUtil.StatusSummaryType.All -> "manager,favorites,directReports,teammates"
                FilterGroupUtil.StatusSummaryType.DirectReports -> "directReports"
                FilterGroupUtil.StatusSummaryType.Favorites -> "favorites"
                FilterGroupUtil.StatusSummaryType.IC -> "teammates,manager"
                is FilterGroupUtil.StatusSummaryType.Manager -> "teammates,manager"
            }

            statusSummariesRepository
                .getStatusSummaries(
                    firstDate,
                    lastDate,
                    relationshipTypes,
                    true,
                )
                .doOnSuccess {
                    // Tab indices are read from currentView when the response arrives, not when
                    // the fetch started, and only the first guideline is passed on.
                    val filterGroupToAdd = when (summaryType) {
                        FilterGroupUtil.StatusSummaryType.Favorites -> {
                            FilterGroupUtil.createFavoritesFilterGroup(
                                upcomingDays,
                                it,
                                guidelines.firstOrNull(),
                                calendarStateResult,
                                currentView.getTabIndexForFavorites()
                            )
                        }
                        FilterGroupUtil.StatusSummaryType.IC -> {
                            FilterGroupUtil.createTeamFilterGroup(
                                upcomingDays,
                                it,
                                guidelines.firstOrNull(),
                                calendarStateResult,
                                currentView.getTabIndexForTeam()
                            )
                        }
                        is FilterGroupUtil.StatusSummaryType.Manager -> {
                            // A Manager group also carries the manager's name taken from the
                            // summary type.
                            FilterGroupUtil.createManagersTeamFilterGroup(
                                upcomingDays,
                                it,
                                guidelines.firstOrNull(),
                                calendarStateResult,
                                summaryType.managersName,
                                currentView.getTabIndexForManager()
                            )
                        }
                        FilterGroupUtil.StatusSummaryType.DirectReports -> {
                            FilterGroupUtil.createDirectReportsFilterGroup(
                                upcomingDays,
                                it,
                                guidelines.firstOrNull(),
                                calendarStateResult,
                                currentView.getTabIndexForDirectReports()
                            )
                        }
                        FilterGroupUtil.StatusSummaryType.All -> {
                            FilterGroupUtil.createAllFilterGroup(
                                upcomingDays,
                                it,
                                guidelines.firstOrNull(),
                                calendarStateResult,
                                currentView.getTabIndexForAll()
                            )
                        }
                    }

                    // Append order follows response order, so groups are found here by tabIndex or
                    // by class, not by their position in the list.
                    buffer.add(filterGroupToAdd)
                }
        } else {
            null
        }
    }

    // Refetches with caches cleared each time favorites succeed; a failure replaces the cards with
    // a Failure.
    private fun observeFavoriteChanges() {
        compositeDisposable.add(
            relationshipRepository
                .favoritesResult
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Runs on the main thread because LiveData.value may be set only there.
                    when (it) {
                        is ResultOf.Failure -> {
                            statusSummaryCards.value = ResultOf.Failure(it.error)
                            ScoopLog.logError("Error fetching status summary cards", it.error)
                        }
                        ResultOf.Loading -> {
                            // Do nothing
                        }
                        is ResultOf.Success -> {
                            fetchStatusSummaryCards(true)
                        }
                    }
                }
        )
    }

    // Works like observeFavoriteChanges, but a team failure is only logged and the published cards
    // stay.
    private fun observeTeamChanges() {
        compositeDisposable.add(
            teamRepository.getTeamsObservableWithValue()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    when (it) {
                        is ResultOf.Failure -> {
                            it.error?.let(ErrorHandler::logError)
                        }
                        ResultOf.Loading -> {
                            // Do nothing
                        }
                        is ResultOf.Success -> {
                            fetchStatusSummaryCards(true)
                        }
                    }
                }, {
                    // An error from the stream itself is logged; that ends the stream, so no later
                    // team change triggers a refetch.
                    ErrorHandler.logError(it)
                })
        )
    }

    // Picks the selection after the card list changes, in this order: a group of the old
    // selection's class, then DirectReports, then Favorites. If the old selection was a Manager
    // group and the new cards have none, DirectReports is chosen if present, then Favorites; if
    // neither exists, the old value stays.
    private fun restoreSelectedTabIfPossible() {
        val restoredDesiredGroup = run {
            val desiredFilterGroup = selectedTabGroupMutableLiveData.value

            val cardsFromMainLocation = statusSummaryCards.value?.orNull
            if (desiredFilterGroup != null && cardsFromMainLocation != null) {
                // Matching by runtime class swaps the old instance for the one from the new list,
                // so observers receive fresh data.
                val group = cardsFromMainLocation.filterIsInstance(desiredFilterGroup::class.java).firstOrNull()
                if (group != null) {
                    selectedTabGroupMutableLiveData.value = group
                    return@run true
                } else {
                    val defaultFilterFavoritesOrDirectReports =
                        cardsFromMainLocation.firstOrNull { it is FilterGroupUtil.CoworkerStatusesFilterGroup.DirectReports }
                    if (defaultFilterFavoritesOrDirectReports != null) {
                        selectedTabGroupMutableLiveData.value =
                            defaultFilterFavoritesOrDirectReports
                        return@run true
                    } else {
                        val favoritesDefault =
                            cardsFromMainLocation.firstOrNull { it is FilterGroupUtil.CoworkerStatusesFilterGroup.Favorites }
                        if (favoritesDefault != null) {
                            selectedTabGroupMutableLiveData.value =
                                favoritesDefault
                            return@run true
                        }
                    }
                }
            }

            return@run false
        }
        // Reached when nothing was selected yet or no preferred group exists; it repeats the
        // DirectReports, then Favorites fallback.
        if (!restoredDesiredGroup) {
            val cards = statusSummaryCards.value?.orNull
            if (cards != null) {
                val defaultFilterFavoritesOrDirectReports =
                    cards.firstOrNull { it is FilterGroupUtil.CoworkerStatusesFilterGroup.DirectReports }
                if (defaultFilterFavoritesOrDirectReports != null) {
                    selectedTabGroupMutableLiveData.value = defaultFilterFavoritesOrDirectReports
                    return
                }
                cards.firstOrNull { it is FilterGroupUtil.CoworkerStatusesFilterGroup.Favorites }
                    ?.let {
                        selectedTabGroupMutableLiveData.value = it
                    }
                return
            }
        }
    }

    // Adds office presence for the selected day to the All group in place. Example: A is in the
    // office at building 1, B at building 2 and C is remote, with primary id 1. That gives
    // inOffice [A], inAnotherOffice 1 and allCoworkersInOffice [A, B].
    private fun updateAllFilterWithBuildingInfo(
        currentDateForSelectedDay: WorkCalendarDay,
        workAttendanceRecords: List<WorkAttendanceRecord>,
        primaryBuilding: EligibleCheckInBuilding?,
        favorites: List<Relationship>
    ) {
        // Returns without change when no cards are published or no All group exists.
        val cards = statusSummaryCards.value?.orNull ?: return
        val allFilterGroup =
            cards.filterIsInstance<FilterGroupUtil.CoworkerStatusesFilterGroup.All>().firstOrNull()
                ?: return

        val inOffice = workAttendanceRecords.filter {
            // With no primary building, null ids compare equal: office records without a building
            // count here, and those with a building count as another office.
            it.indication?.status == IndicationStatus.workingFromOffice &&
                    it.indication?.building?.id == primaryBuilding?.id
        }.map {
            it.account
        }
        val inAnotherOffice =
            workAttendanceRecords.count {
                it.indication?.status == IndicationStatus.workingFromOffice &&
                        it.indication?.building?.id != primaryBuilding?.id
            }

        val allCoworkersInOffice = workAttendanceRecords.filter {
            it.indication?.status == IndicationStatus.workingFromOffice
        }.map {
            it.account
        }

        val coworkersWithBuildingIndication = FilterGroupUtil.CoworkersWithBuildingIndication(
            inAnotherOffice,
            allCoworkersInOffice.size,
            inOffice.map {
                // A coworker counts as a favorite when any favorite relationship has the same
                // account id.
                FilterGroupUtil.CoworkerAndFavoriteStatus(
                    it,
                    favorites.any { relationship ->
                        relationship.account.id == it.id
                    }
                )
            },
            allCoworkersInOffice.map {
                FilterGroupUtil.CoworkerAndFavoriteStatus(
                    it,
                    favorites.any { relationship ->
                        relationship.account.id == it.id
                    }
                )
            },
            primaryBuilding?.name
        )

        // Only the card whose date matches the selected day changes, and a missing card leaves
        // everything as is. statusSummaryCards is not re-set; observers learn of the change when
        // the selected group is re-set below.
        allFilterGroup.cardInfo.firstOrNull { it.workCalendarDayAndSummaryAndCalendar.workCalendarDay.localCalendarDate == currentDateForSelectedDay.localCalendarDate }?.coworkersWithBuildingIndication =
            coworkersWithBuildingIndication


        restoreSelectedTabIfPossible()
    }

    // Selects the group with this tab index; an unknown index or no published cards leaves the
    // selection unchanged. The meaning of an index depends on currentView: 0 is DirectReports in
    // Day and All in Upcoming.
    fun onFilterGroupTabSelected(tabIndex: Int) {
        statusSummaryCards.value?.orNull?.firstOrNull { it.tabIndex == tabIndex }
            ?.let { selectedTabGroupMutableLiveData.value = it }
    }

    // Loads plan, buildings, the day's attendance records and favorites together. The primary
    // building is the one whose id matches the plan's default building, or null if none matches.
    private fun fetchDefaultBuildingAndWorkAttendanceRecordsForDailyAllFilter(currentDateForSelectedDay: WorkCalendarDay) {
        Single.zip(
            hybridWorkSettingsRepository.getHybridWorkPlan(true),
            buildingsRepository.getBuildingsSingle(true),
            workAttendanceRepository.getWorkAttendanceRecord(
                true,
                currentDateForSelectedDay.localCalendarDate
            ),
            relationshipRepository.getFavoriteRelationships(true)
        ) { hybridWorkPlan, buildings, workAttendanceRecords, favorites ->
            updateAllFilterWithBuildingInfo(
                currentDateForSelectedDay,
                workAttendanceRecords,
                buildings.firstOrNull { it.id == hybridWorkPlan.defaultBuilding?.id },
                favorites
            )
        }.subscribe()
    }

    // Carries the outer zip's result into flatMap.
    data class StatusSummaryTypesAndGuidelinesAndCalendarEvents(
        val statusSummaryTypes: List<FilterGroupUtil.StatusSummaryType>,
        val guidelines: List<MyWorkAttendanceGuideline>,
        val calendarStateResult: CalendarEventsRepository.CalendarStateResult
    )
}
