/*
 * Holds the pending and applied state of an employee filter screen: building selection, a
 * favorites toggle and team or direct-report toggles. At construction it loads buildings, the
 * hybrid work plan, favorites, the account and teams in one zip. It then sets up the building
 * list, favorites availability and the team options, and runs a first applyFilter. The UI flips
 * the pending toggles and building flags. applyFilter turns them into string-keyed entries in a
 * shared FilterCriteriaManager and re-emits it, while populateFilterableFromSelected copies the
 * applied criteria back into the pending state. applyFilter does nothing until the team options
 * have been set, so the zip must finish before any filter is applied.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.telvavan.android.scoopandroid.ErrorHandler
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.hybridworkplace.team.TeamRepository
import com.telvavan.android.scoopandroid.repositories.AccountRepository
import com.telvavan.android.scoopandroid.repositories.relationshiprepositories.HybridWorkRelationshipRepository
import com.telvavan.android.scoopandroid.settings.repository.BuildingsRepository
import com.telvavan.android.scoopandroid.settings.repository.HybridWorkSettingsRepository
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.AndCriteria
import com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.BuildingCriteria
import com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.Criteria
import com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.DirectReportCriteria
import com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.FavoriteCriteria
import com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.FilterCriteriaManager
import com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.OrCriteria
import com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.TeamCriteria
import com.telvavan.android.scooputils.ResultOf
import com.telvavan.android.scooputils.ScoopLog
import com.telvavan.android.scooputils.asLiveData
import com.telvavan.android.scooputils.combineWith
import com.telvavan.android.scooputils.dataclass.FormattableString
import com.telvavan.android.scooputils.mvvmutils.Consumable
import com.telvavan.android.scooputils.rx.CloseableCompositeDisposable
import com.telvavan.android.scooputils.rx.addTo
import com.telvavan.android.scooputils.utility.TrackEvent
import com.telvavan.scoopapi.api.Account
import com.telvavan.scoopapi.api.Relationship
import com.telvavan.scoopapi.api.workplaceplanner.calendar.EligibleCheckInBuilding
import com.telvavan.scoopapi.api.workplaceplanner.settings.HybridWorkPlan
import com.telvavan.scoopapi.api.workplaceplanner.team.Team

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.Locale

/**
 * Each repository is read once in init with a true argument; only relationshipRepository is also
 * observed afterwards, through observeFavorites.
 */
class EmployeeFilterViewModel(
    private val checkInRepository: BuildingsRepository,
    private val hybridWorkSettingsRepository: HybridWorkSettingsRepository,
    private val relationshipRepository: HybridWorkRelationshipRepository,
    private val accountRepository: AccountRepository,
    private val teamRepository: TeamRepository,
) : ViewModel() {

    /**
     * NoBuildings is emitted in place of an empty list, so observers get a distinct state when
     * there is nothing to pick.
     */
    sealed class FilterableBuildingResult {
        data class Buildings(val buildings: List<FilterableBuildings>) : FilterableBuildingResult()
        object NoBuildings : FilterableBuildingResult()
    }

    /**
     * The set built in addAvailableTeamFilters holds at most one Team and one ManagersTeam entry.
     */
    sealed class TeamFiltersResult {
        object Team : TeamFiltersResult()
        data class ManagersTeam(val managersName: FormattableString) : TeamFiltersResult()
    }

    /**
     * isSelected is the pending choice; the selection lists are rebuilt as new instances in
     * selectPrimaryBuilding, clearSelected and populateFilterableFromSelected.
     */
    data class FilterableBuildings(
        val building: EligibleCheckInBuilding,
        var isSelected: Boolean,
    )

    enum class FavoritesResult {
        NO_FAVORITES,
        FAVORITES,
    }

    private val filterableBuildingsMutableLiveData = MutableLiveData<FilterableBuildingResult>()
    val filterableBuildingsLiveData: LiveData<FilterableBuildingResult> = filterableBuildingsMutableLiveData

    /**
     * Records whether the user has any favorites at all, apart from whether the favorites toggle
     * is on; init and observeFavorites set it.
     */
    private val filterableFavoritesMutableLiveData = MutableLiveData<FavoritesResult>()

    /**
     * Stays null until the init zip completes, and applyFilter treats that null as the sign that
     * team data has not arrived.
     */
    private val filterableTeamsMutableLiveData = MutableLiveData<Set<TeamFiltersResult>>()
    internal val filterableTeamsLiveData: LiveData<Set<TeamFiltersResult>> = filterableTeamsMutableLiveData.asLiveData()

    private val favoriteFilterEnabledMutableLiveData = MutableLiveData<Boolean>()
    val favoriteFilterEnabledLiveData: LiveData<Boolean> = favoriteFilterEnabledMutableLiveData

    /**
     * For a manager this toggle drives the DIRECT_REPORT criterion; for anyone else it drives
     * TEAM.
     */
    private val teamFilterEnabledMutableLiveData = MutableLiveData<Boolean>()
    val teamFilterEnabledLiveData: LiveData<Boolean> = teamFilterEnabledMutableLiveData

    /**
     * Read only when the user is a manager, where it drives the TEAM criterion instead of
     * teamFilterEnabledMutableLiveData.
     */
    private val managerTeamFilterEnabledMutableLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val managerTeamFilterEnabledLiveData: LiveData<Boolean> = managerTeamFilterEnabledMutableLiveData

    internal val filterableFavoritesStateLiveData: LiveData<FavoritesResult> =
        filterableFavoritesMutableLiveData.combineWith(favoriteFilterEnabledLiveData) { favoritesAvailable, isFavoriteFilterableSelected ->
            if (isFavoriteFilterableSelected == true) {
                // A checked toggle forces FAVORITES, so the option stays shown even if the
                // favorites list has become empty.
                FavoritesResult.FAVORITES
            } else {
                // An unknown availability (null) is reported as NO_FAVORITES.
                favoritesAvailable ?: FavoritesResult.NO_FAVORITES
            }
        }

    /**
     * Holds the applied criteria. Its filterCriteria map is mutated in place and the same object
     * is then reassigned to notify observers; only clearFilterSelections swaps in a new instance.
     */
    private val filteredCriteriaMutableLiveData = MutableLiveData(FilterCriteriaManager())
    val filteredCriteriaLiveData: LiveData<FilterCriteriaManager> = filteredCriteriaMutableLiveData

    /**
     * Stays null until the init zip completes, so the building methods emit nothing or null before
     * then.
     */
    private var allBuildings: List<EligibleCheckInBuilding>? = null

    private var defaultBuildingId: String? = null

    /**
     * Set by enablePrimaryBuildingFilterOnNextApply and consumed by the next applyFilter, so the
     * default building is preselected at most once per request.
     */
    private var shouldAddPrimaryBuildingFilterWhenDataIsAvailable: Consumable<Boolean>? = null

    /**
     * Stays false until team data arrives, and decides which toggle maps to which criterion.
     */
    private var isCurrentUserAManager: Boolean = false

    private val compositeDisposable = CloseableCompositeDisposable(this)

    init {

        // The onErrorReturn fallbacks turn a failed building or favorites fetch into an empty
        // list, so the zip still succeeds; a failure in the plan, account or teams fetch fails the
        // whole zip.
        val getBuildingSingle = checkInRepository.getBuildingsSingle(true)
            .onErrorReturn(::emptyBuildingsOnError)

        val getHybridWorkPlan = hybridWorkSettingsRepository.getHybridWorkPlan(true)

        val getRelationships = relationshipRepository
            .getFilteredFavoritesUsingWorkAttendanceRecords(true)
            .onErrorReturn(::emptyFavoritesOnError)

        val getAccount = accountRepository.getAccountSingle(true)

        val getTeams = teamRepository.getTeams(true)

        // The zip emits only once all five sources have succeeded, and every LiveData update in
        // the block happens inside that one callback.
        Single
            .zip(getBuildingSingle, getHybridWorkPlan, getRelationships, getAccount, getTeams,
                { buildings, hybridWorkPlan, favorites, account, teams ->
                    configureFilterableBuildings(buildings, hybridWorkPlan)
                    filterableFavoritesMutableLiveData.value = if (favorites.isNotEmpty()) {
                        FavoritesResult.FAVORITES
                    } else {
                        FavoritesResult.NO_FAVORITES
                    }
                    addAvailableTeamFilters(teams, account)
                    // Called after the team options are set so that the early-return guard in
                    // applyFilter passes. This also consumes a primary-building request made
                    // before the data arrived.
                    applyFilter()
                })
            .doOnError {
                ErrorHandler.logError(it)
            }.subscribe()

        // Started after the zip is set up, so later favorites changes keep favorites availability
        // current.
        observeFavorites()
    }

    private fun configureFilterableBuildings(
        buildings: List<EligibleCheckInBuilding>,
        hybridWorkPlan: HybridWorkPlan,
    ) {
        // sortedBy on a nullable key puts buildings without a name first. Lowercasing makes the
        // order case-insensitive, for example "annex" before "Bay".
        allBuildings = buildings.sortedBy {
            it.name?.lowercase(Locale.getDefault())
        }
        // Null when the plan has no default building, in which case selectPrimaryBuilding does
        // nothing.
        defaultBuildingId = hybridWorkPlan.defaultBuilding?.id
    }

    private fun addAvailableTeamFilters(teams: List<Team>, account: Account) {
        val teamFilterSet = mutableSetOf<TeamFiltersResult>()

        // The user counts as a manager if they lead any of the returned teams.
        isCurrentUserAManager = teams.any { it.teamLead?.id == account.serverId }

        // This list keeps the teams led by someone other than the user.
        val teamsManaged = teams.filter { it.teamLead?.id != account.serverId }

        // The first team led by someone else that lists the user as a member, so a team the user
        // leads is never picked here.
        val userTeam = teamsManaged.firstOrNull { team -> team.members.any { it.id == account.serverId } }

        // ManagersTeam is offered only to a manager who also belongs to another team whose lead
        // has a first name; that name is formatted into managers_team_tab_name.
        if (isCurrentUserAManager) {
            val teamLeadFirstName =
                userTeam?.teamLead?.firstName
            val teamLeadFirstNameString =
                teamLeadFirstName?.let {
                    FormattableString(R.string.managers_team_tab_name, FormattableString.FormatArgument(it))
                }
            teamLeadFirstNameString?.let {
                teamFilterSet.add(TeamFiltersResult.ManagersTeam(it))
            }
        }

        // With no such membership, Team is offered only if the user leads exactly one team. For
        // example, a user who leads two teams and belongs to none gets no Team option.
        if (userTeam == null) {
            val managerTeamsWithoutCurrentUserInTeam = teams.filter { it.teamLead?.id == account.serverId }
            if (managerTeamsWithoutCurrentUserInTeam.size == 1) {
                teamFilterSet.add(TeamFiltersResult.Team)
            }
        } else {
            teamFilterSet.add(TeamFiltersResult.Team)
        }

        // A set is always assigned, even an empty one, which is what unblocks applyFilter.
        filterableTeamsMutableLiveData.value = teamFilterSet
    }

    private fun observeFavorites() {
        relationshipRepository.getFavoritesResult()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                when (result) {
                    is ResultOf.Success -> {
                        // Each Success triggers a fresh fetch of the filtered favorites, and its
                        // result alone sets availability; a null or empty list gives NO_FAVORITES.
                        relationshipRepository.getFilteredFavoritesUsingWorkAttendanceRecords(true)
                            .doOnSuccess { favorites ->
                                filterableFavoritesMutableLiveData.value = if (!favorites.isNullOrEmpty()) {
                                    FavoritesResult.FAVORITES
                                } else {
                                    FavoritesResult.NO_FAVORITES
                                }
                            }
                            .doOnError {
                                ErrorHandler.logError(it)
                            }.subscribe()
                    }
                    is ResultOf.Failure -> {
                        // A Failure without an error object is ignored.
                        result.error?.let { error ->
                            ErrorHandler.logError(error)
                        }
                    }
                    is ResultOf.Loading -> {
                        // no op
                    }
                }
            }, {
                ErrorHandler.logError(it)
            }).addTo(compositeDisposable)
    }

    /**
     * An empty list becomes NoBuildings rather than Buildings(emptyList()).
     */
    private fun getFilterableBuildingResult(buildings: List<FilterableBuildings>) = if (buildings.isEmpty()) {
        FilterableBuildingResult.NoBuildings
    } else {
        FilterableBuildingResult.Buildings(buildings)
    }

    /**
     * Replaces any existing selection so that only the building whose id matches the plan default
     * is selected. It needs both the default id and the loaded building list.
     */
    private fun selectPrimaryBuilding() {
        defaultBuildingId?.let { defaultBuildingId ->
            allBuildings?.let { buildings ->
                val filterableBuildings = buildings.map { building ->
                    FilterableBuildings(
                        building,
                        building.id == defaultBuildingId
                    )
                }
                filterableBuildingsMutableLiveData.value = getFilterableBuildingResult(filterableBuildings)
            }
        }
    }

    /**
     * Resets all applied filter criteria
     */
    fun clearFilterSelections() {
        // Only the applied criteria are reset; the pending toggles and building flags keep their
        // values, so clearSelected resets those separately.
        filteredCriteriaMutableLiveData.value = FilterCriteriaManager()
    }

    /**
     * Resets only the pending choices; the applied criteria change only when applyFilter runs
     * next. Before buildings load, the building LiveData is set to null.
     */
    fun clearSelected() {
        val allNotSelectedFilterableBuilding =
            allBuildings?.map {
                FilterableBuildings(it, false)
            }
                ?.let { getFilterableBuildingResult(it) }

        filterableBuildingsMutableLiveData.value = allNotSelectedFilterableBuilding

        favoriteFilterEnabledMutableLiveData.value = false
        teamFilterEnabledMutableLiveData.value = false
        managerTeamFilterEnabledMutableLiveData.value = false
    }

    fun enablePrimaryBuildingFilterOnNextApply() {
        // The flag is honoured inside the next applyFilter, even when this is called before the
        // init data arrives.
        shouldAddPrimaryBuildingFilterWhenDataIsAvailable = Consumable(true)
    }

    fun toggleFavoriteFilter(isChecked: Boolean) {
        favoriteFilterEnabledMutableLiveData.value = isChecked
    }

    fun toggleTeamFilter(isChecked: Boolean) {
        teamFilterEnabledMutableLiveData.value = isChecked
    }

    fun toggleManagerTeamFilter(isChecked: Boolean) {
        managerTeamFilterEnabledMutableLiveData.value = isChecked
    }

    /**
     * Restores the pending UI state from the applied criteria. A building is kept only when the
     * manager returns a selection list, and it is marked selected if it is in that list.
     */
    fun populateFilterableFromSelected() {
        val filterableBuildings =
            allBuildings?.mapNotNull { building ->
                filteredCriteriaMutableLiveData.value?.getSelectedBuildingsFilter()?.let {
                    FilterableBuildings(building, it.contains(building))
                }
            }

        filterableBuildingsMutableLiveData.value = filterableBuildings?.let {
            getFilterableBuildingResult(it)
        }

        favoriteFilterEnabledMutableLiveData.value = filteredCriteriaMutableLiveData.value?.doesFavoriteFilterExist()

        // For a manager the team toggle mirrors DIRECT_REPORT and the manager-team toggle mirrors
        // TEAM; otherwise the team toggle mirrors TEAM.
        if (isCurrentUserAManager) {
            teamFilterEnabledMutableLiveData.value = filteredCriteriaLiveData.value?.doesDirectReportFilterExist() == true
            managerTeamFilterEnabledMutableLiveData.value = filteredCriteriaMutableLiveData.value?.doesTeamFilterExist()
        } else {
            teamFilterEnabledMutableLiveData.value = filteredCriteriaMutableLiveData.value?.doesTeamFilterExist() == true
        }
    }

    /**
     * Rebuilds the applied criteria from the pending state, sends an analytics event and re-emits
     * the manager.
     */
    fun applyFilter() {

        if (filterableTeamsLiveData.value == null) {
            // waiting for team data
            return
        }

        // The composite OR and AND entries are dropped and rebuilt from the current parts;
        // otherwise a removed part would survive inside an old composite.
        filteredCriteriaMutableLiveData.value?.filterCriteria?.remove("OR")
        filteredCriteriaMutableLiveData.value?.filterCriteria?.remove("AND")

        // Buildings are handled first because applyAndCriteria reads the BUILDING entry this step
        // writes.
        addSelectedBuildingsToFilteredCriteriaLiveData()
        addFavoriteFilterToFilteredCriteriaLiveData()
        addTeamFilterToFilteredCriteriaLiveData(isCurrentUserAManager)
        addDirectReportFilterToFilteredCriteriaLiveData(isCurrentUserAManager)
        applyAndCriteria(applyAndGetOrCriteria())

        // These values are read after the rebuild, so the event reports what was just applied.
        val eligibleCheckInBuildingList =
            filteredCriteriaLiveData.value?.buildingCriteria?.buildings
                ?: mutableListOf()

        val isFavoritesSelected = filteredCriteriaLiveData.value?.favoriteCriteria != null
        val isTeamSelected = filteredCriteriaLiveData.value?.teamCriteria != null
        val isDirectReportSelected = filteredCriteriaLiveData.value?.directReportCriteria != null
        sendApplyActionEvent(eligibleCheckInBuildingList, isFavoritesSelected, isTeamSelected, isDirectReportSelected)

        // Reassigning the same instance makes LiveData notify observers of the in-place map
        // changes.
        filteredCriteriaMutableLiveData.value = filteredCriteriaMutableLiveData.value
    }

    /**
     * Collects TEAM, DIRECT_REPORT and FAVORITES in that order, folds the ones present into
     * OrCriteria and stores the result under "OR". When none are present it returns null and
     * stores nothing.
     */
    private fun applyAndGetOrCriteria(): Criteria? {
        val listOfOrCriteria =
            listOfNotNull(
                filteredCriteriaLiveData.value?.teamCriteria,
                filteredCriteriaLiveData.value?.directReportCriteria,
                filteredCriteriaLiveData.value?.favoriteCriteria,
            )
        var firstOrCriteria: Criteria? = listOfOrCriteria.firstOrNull()
        for (i in listOfOrCriteria.indices) {
            firstOrCriteria?.also {
                firstOrCriteria = OrCriteria(
                    it,
                    listOfOrCriteria[i]
                )
            }
        }

        firstOrCriteria?.let {
            filteredCriteriaMutableLiveData.value?.filterCriteria?.put("OR", it)
        }
        return firstOrCriteria
    }

    private fun addTeamFilterToFilteredCriteriaLiveData(isCurrentUserAManager: Boolean) {
        // A toggle that was never set leaves the TEAM entry exactly as it was, because neither put
        // nor remove runs.
        val isDirectTeamFilterApplied =
            if (isCurrentUserAManager) managerTeamFilterEnabledLiveData.value else teamFilterEnabledMutableLiveData.value
        isDirectTeamFilterApplied?.also { filterApplied ->
            if (filterApplied) {
                filteredCriteriaMutableLiveData.value?.filterCriteria?.put("TEAM", TeamCriteria())
            } else {
                filteredCriteriaMutableLiveData.value?.filterCriteria?.remove("TEAM")
            }
        }
    }

    private fun addFavoriteFilterToFilteredCriteriaLiveData() {
        if (favoriteFilterEnabledMutableLiveData.value == true) {
            filteredCriteriaMutableLiveData.value?.filterCriteria?.put("FAVORITES", FavoriteCriteria())
        } else {
            filteredCriteriaMutableLiveData.value?.filterCriteria?.remove("FAVORITES")
        }
    }

    /**
     * For a non-manager this never touches DIRECT_REPORT, and an unset toggle leaves the entry as
     * it was.
     */
    private fun addDirectReportFilterToFilteredCriteriaLiveData(isCurrentUserAManager: Boolean) {
        if (isCurrentUserAManager) {
            teamFilterEnabledMutableLiveData.value?.also { directReportFilterApplied ->
                if (directReportFilterApplied) {
                    filteredCriteriaMutableLiveData.value?.filterCriteria?.put("DIRECT_REPORT", DirectReportCriteria())
                } else {
                    filteredCriteriaMutableLiveData.value?.filterCriteria?.remove("DIRECT_REPORT")
                }
            }
        }
    }

    /**
     * AND is written only when both buildings and an OR result exist. With only one of them, that
     * entry stands alone in the map.
     */
    private fun applyAndCriteria(updatedCriteria: Criteria?) {
        val buildingCriteria = filteredCriteriaLiveData.value?.buildingCriteria
        if (buildingCriteria != null && updatedCriteria != null) {
            filteredCriteriaMutableLiveData.value?.filterCriteria?.put(
                "AND",
                AndCriteria(
                    buildingCriteria,
                    updatedCriteria
                )
            )
        }
    }

    private fun addSelectedBuildingsToFilteredCriteriaLiveData() {

        // select the primary building once, when this was requested before the data arrived
        if (shouldAddPrimaryBuildingFilterWhenDataIsAvailable?.getValueAndConsume() == true) {
            selectPrimaryBuilding()
        }

        (filterableBuildingsMutableLiveData.value as? FilterableBuildingResult.Buildings)?.buildings?.let {
            val eligibleCheckInBuildings =
                it.filter { filterableBuilding -> filterableBuilding.isSelected }.map { filterableBuilding ->
                    filterableBuilding.building
                }
            updateFilteredCriteriaForBuildingFilter(eligibleCheckInBuildings)
        }
    }

    /**
     * Compares the pending choices with the applied criteria to tell whether applying would change
     * anything.
     */
    fun canAnyChangesBeApplied(): Boolean {
        val isBuildingDirty = if ((filterableBuildingsMutableLiveData.value as? FilterableBuildingResult.Buildings)?.buildings != null) {
            val eligibleCheckInBuildings =
                (filterableBuildingsMutableLiveData.value as FilterableBuildingResult.Buildings).buildings.filter { filterableBuilding ->
                    filterableBuilding.isSelected
                }.map { filterableBuilding ->
                    filterableBuilding.building
                }
            hasABuildingSelectionChangeBeenMade(eligibleCheckInBuildings)
        } else {
            false
        }

        // Each criterion is reduced to whether it is present, so a missing one compares equal to a
        // toggle that is off or unset.
        val currentFavoriteCriteria = filteredCriteriaMutableLiveData.value?.favoriteCriteria != null
        val currentTeamCriteria = filteredCriteriaMutableLiveData.value?.teamCriteria != null
        val currentDirectReportCriteria = filteredCriteriaMutableLiveData.value?.directReportCriteria != null

        // A manager is compared on both TEAM and DIRECT_REPORT, a non-manager on TEAM only,
        // matching how applyFilter maps the toggles.
        return isBuildingDirty ||
            currentFavoriteCriteria != (favoriteFilterEnabledLiveData.value ?: false) ||
            if (isCurrentUserAManager) {
                currentTeamCriteria != (managerTeamFilterEnabledLiveData.value ?: false) ||
                    currentDirectReportCriteria != (teamFilterEnabledLiveData.value ?: false)
            } else {
                currentTeamCriteria != (teamFilterEnabledLiveData.value ?: false)
            }
    }

    /**
     * Compares as sets in both directions, so order and duplicates are ignored. For example,
     * applied [A, B] and pending [B, A] count as unchanged.
     */
    private fun hasABuildingSelectionChangeBeenMade(eligibleCheckInBuildings: List<EligibleCheckInBuilding>): Boolean {
        return filteredCriteriaMutableLiveData.value?.buildingCriteria?.let {
            val existingBuildingCriteria = it.buildings.toCollection(ArrayList())

            return !(
                eligibleCheckInBuildings.containsAll(existingBuildingCriteria) && existingBuildingCriteria.containsAll(
                    eligibleCheckInBuildings
                )
                )
        } ?: run {
            // With no building criterion applied, any pending selection counts as a change.
            eligibleCheckInBuildings.isNotEmpty()
        }
    }

    /**
     * The fourth flag reports TEAM for a non-manager and DIRECT_REPORT for a manager. The fifth
     * reports TEAM for a manager and is always false otherwise.
     */
    private fun sendApplyActionEvent(
        eligibleCheckInBuildingList: List<EligibleCheckInBuilding>,
        isFavoritesSelected: Boolean,
        isTeamSelected: Boolean,
        isDirectReportSelected: Boolean,
    ) {
        val selectedBuildingIdList = eligibleCheckInBuildingList.map { it.id }
        // Building ids are joined with commas, and the list is empty before the buildings load.
        val allBuildingsIdList = allBuildings?.map { it.id } ?: listOf()

        ScoopAnalytics.getInstance()
            .sendTrackEvent(
                TrackEvent.workplacePlannerAction.buttonPress.statusFilterApplied(
                    // list of all buildings in filter manager
                    allBuildingsIdList.joinToString(","),

                    // list of all buildings selected
                    selectedBuildingIdList.joinToString(","),

                    isFavoritesSelected,
                    if (!isCurrentUserAManager) {
                        isTeamSelected
                    } else {
                        isDirectReportSelected
                    },
                    if (!isCurrentUserAManager) {
                        false
                    } else {
                        isTeamSelected
                    },
                )
            )
    }

    /**
     * An empty selection removes BUILDING rather than storing an empty BuildingCriteria, and the
     * manager is then re-emitted.
     */
    private fun updateFilteredCriteriaForBuildingFilter(eligibleCheckInBuildings: List<EligibleCheckInBuilding>) {
        if (eligibleCheckInBuildings.isNotEmpty()) {
            filteredCriteriaMutableLiveData.value?.filterCriteria?.put(
                "BUILDING",
                BuildingCriteria(
                    eligibleCheckInBuildings
                )
            )
        } else {
            filteredCriteriaMutableLiveData.value?.filterCriteria?.remove("BUILDING")
        }
        filteredCriteriaMutableLiveData.value = filteredCriteriaMutableLiveData.value
    }

    /**
     * Checks only the pending toggles and building flags, not the applied criteria.
     */
    fun areAnyFilterOptionsSelected(): Boolean {
        val isFavoriteSelected = favoriteFilterEnabledLiveData.value == true
        val isTeamSelected = teamFilterEnabledLiveData.value == true
        val isManagerTeamSelected = managerTeamFilterEnabledLiveData.value == true

        val isBuildingSelected =
            (filterableBuildingsMutableLiveData.value as? FilterableBuildingResult.Buildings)
                ?.buildings
                ?.any { it.isSelected }
                ?: false
        return isFavoriteSelected || isTeamSelected || isManagerTeamSelected || isBuildingSelected
    }

    companion object {

        /**
         * Used through onErrorReturn, so a failed fetch is logged and the zip continues with an
         * empty list.
         */
        private fun emptyBuildingsOnError(it: Throwable): List<EligibleCheckInBuilding> {
            ScoopLog.logError("Error fetching buildings", it)
            return listOf()
        }

        private fun emptyFavoritesOnError(it: Throwable): List<Relationship> {
            ScoopLog.logError("Failed to get relationships", it)
            return listOf()
        }
    }
}
