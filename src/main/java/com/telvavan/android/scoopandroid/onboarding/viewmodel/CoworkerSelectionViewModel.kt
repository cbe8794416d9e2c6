/*
 * Loads coworkers page by page from CoworkerRepository, runs a debounced search over them, and
 * tracks which people are chosen as teammates or as a manager. The fetched rows live in
 * coworkerResults, and each row carries selection flags. After each load, selectedCoworkers and
 * selectedManager are rebuilt from those flags, and allSelections merges the two for the save
 * button and the list. coworkerListData turns results, selections, isLoading and the lateinit
 * selectionState into adapter rows. Choosing a manager fetches that manager's shared team through
 * WorkplacePlanApi and replaces the teammate selections with its members, and fetch failures are
 * published through errorGettingCoworkersLiveDate.
 */
package com.telvavan.android.scoopandroid.onboarding.viewmodel

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.hybridworkplace.team.CoworkerRepository
import com.telvavan.android.scoopandroid.onboarding.fragment.teamselection.CoWorkerSelectionAdapter.ListItemDataHolder
import com.telvavan.android.scoopandroid.onboarding.fragment.teamselection.CoWorkerSelectionAdapter.ListItemDataHolder.AddCoworkerBox
import com.telvavan.android.scoopandroid.onboarding.fragment.teamselection.CoWorkerSelectionAdapter.ListItemDataHolder.Loader
import com.telvavan.android.scoopandroid.onboarding.fragment.teamselection.CoWorkerSelectionAdapter.ListItemDataHolder.PendingHeader
import com.telvavan.android.scoopandroid.onboarding.fragment.teamselection.CoWorkerSelectionAdapter.ListItemDataHolder.TeamMemberData
import com.telvavan.android.scoopandroid.onboarding.fragment.teamselection.CoWorkerSelectionAdapter.ListItemDataHolder.TeammateHeader
import com.telvavan.android.scoopandroid.onboarding.fragment.teamselection.CoworkerSelectionBottomSheetFragment.CoworkerSelectionState
import com.telvavan.android.scoopandroid.repositories.AccountRepository
import com.telvavan.android.scooputils.asLiveData
import com.telvavan.android.scooputils.combineWith
import com.telvavan.android.scooputils.dataclass.FormattableString
import com.telvavan.android.scooputils.dataclass.FormattableString.FormatArgument
import com.telvavan.android.scooputils.dataclass.FormattableString.FormattablePlural
import com.telvavan.android.scooputils.mvvmutils.Consumable
import com.telvavan.scoopapi.WorkplacePlanApi
import com.telvavan.scoopapi.api.workplaceplanner.coworker.Coworker
import com.telvavan.scoopapi.api.workplaceplanner.team.TeamType
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

/**
 * The init block starts the first fetch and the search debounce as soon as the view model is
 * built. selectionState has no value until updateSelectionState is called.
 */
class CoworkerSelectionViewModel(
    val coworkerRepository: CoworkerRepository,
    val workplacePlanApi: WorkplacePlanApi,
    val accountRepository: AccountRepository
): ViewModel() {
    /**
     * Token from the last page response. It is reset to null before each fresh load or search, and
     * while it is null loadNextBatch does nothing.
     */
    var pageQueryToken: String? = null
    /**
     * Query of the last successful search, or null after a full reload. It is a plain field, so
     * coworkerListData only sees a change when one of its sources emits afterwards.
     */
    var searchString: String? = null

    /**
     * Each failed fetch is wrapped in a new Consumable, one per error.
     */
    private val errorGettingCoworkers = MutableLiveData<Consumable<Throwable>>()
    val errorGettingCoworkersLiveDate = errorGettingCoworkers.asLiveData()

    // There may be selected coworkers and/or a selected manager at the same time.
    // The manager is only changed while selectionState == AddManager,
    // other coworkers only while selectionState != AddManager.
    private val selectedCoworkers = MutableLiveData<Set<TeamSelectionTeamMember>>()
    val selectedCoworkersLiveData = selectedCoworkers.asLiveData()
    /**
     * Null when no manager is chosen. It is set by fetchExistingTeammatesForManager and
     * updateSelectedManager, and cleared by removeSelectedManager and clearSelections.
     */
    private val selectedManager = MutableLiveData<TeamSelectionTeamMember>()

    /**
     * Receives each query from updateSearchQuery; the debounce chain subscribed in init reads from
     * it.
     */
    private val searchQueryBehaviorSubject = BehaviorSubject.create<String>()
    /**
     * Holds only the debounce subscription, which onCleared disposes.
     */
    private val disposable = CompositeDisposable()

    // Stream of search input; setUpSearchDebounce applies a 300 ms debounce to it.
    private val textInput: Flowable<String> =
        searchQueryBehaviorSubject.toFlowable(BackpressureStrategy.LATEST)

    // Selected coworkers plus the selected manager, if any.
    val allSelections: LiveData<ArrayList<TeamSelectionTeamMember>> =
        selectedCoworkers.combineWith(selectedManager) { coworkers, manager ->
            val combinedList = arrayListOf<TeamSelectionTeamMember>()
            // Either source may still be null before its first value, and the null side is
            // skipped, so with nothing selected the list is empty. The manager always comes last.
            coworkers?.let { combinedList.addAll(coworkers) }
            manager?.let { combinedList.add(manager) }
            combinedList
        }

    /**
     * Snapshot emitted by continueButtonPressed. The list inside is null if allSelections has not
     * produced a value yet.
     */
    private val selectionsWhenSavePressed = MutableLiveData<Consumable<List<TeamSelectionTeamMember>?>>()
    val selectionsWhenSavePressedLiveData = selectionsWhenSavePressed.asLiveData()

    /**
     * Recomputed on each allSelections emission while observed. It reads selectionState, so it
     * must not be observed before updateSelectionState.
     */
    internal val saveButtonEnabledLiveData = MediatorLiveData<SaveButtonState>().apply {
        addSource(allSelections) { allSelections ->
            value = getUpdatedButtonState(allSelections, this@CoworkerSelectionViewModel)
        }
    }

    /**
     * Rows for every fetched coworker. The selection methods rewrite their flags by copying rows,
     * and later pages are appended in fetch order.
     */
    @VisibleForTesting
    val coworkerResults = MutableLiveData<List<TeamSelectionTeamMember>>()
    /**
     * True while a fetch runs. It adds a Loader row and blocks both debounced searches and
     * loadNextBatch.
     */
    @VisibleForTesting
    val isLoading = MutableLiveData<Boolean>()


    /**
     * Null sources become empty lists, so the list lambda always gets non-null lists inside this
     * holder.
     */
    private val coworkersAndSelectionsData = coworkerResults.combineWith(allSelections) { coworkerResults, selectedCoworkers ->
        CoworkerResultsAndSelectedCoworkers(
            coworkerResults = coworkerResults ?: arrayListOf(),
            selectedCoworkers = selectedCoworkers?.toMutableList() ?: arrayListOf()
        )
    }

    /**
     * Adapter rows for the current state, rebuilt when results, selections or isLoading change. It
     * reads selectionState and searchString at that moment.
     */
    val coworkerListData =
        coworkersAndSelectionsData.combineWith(isLoading) { coworkersAndSelections, isLoading->
            // filtering allows people to shuffle between teammate and manager lists and have it
            // appear in the correct one based on state.
            val newListOfTeamMembers =
                coworkersAndSelections?.coworkerResults?.filter {
                    // In AddManager, pending rows are hidden unless they are the chosen manager. A
                    // row with isPendingInvite true and isSelectedAsManager false disappears,
                    // while a row with neither flag stays.
                    if (selectionState == CoworkerSelectionState.AddManager) {
                        !(it.isPendingInvite && !it.isSelectedAsManager)
                    } else {
                        // Outside AddManager the chosen manager row is hidden, so the manager is
                        // not offered as a teammate.
                        !it.isSelectedAsManager
                    }
                }

            // Selections are split by the same rule, so only those for the current state reach the
            // pending section.
            val selections =
                coworkersAndSelections?.selectedCoworkers?.filter {
                    if (selectionState == CoworkerSelectionState.AddManager) {
                        it.isSelectedAsManager
                    } else {
                        !it.isSelectedAsManager
                    }
                }

            updateListItems(
                newListOfTeamMembers = newListOfTeamMembers ?: listOf(),
                selections = selections ?: listOf(),
                searchString,
                isLoading = isLoading ?: false,
            )
        }

    /**
     * Set only by updateSelectionState. Reading it earlier, as the list and button lambdas do,
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var selectionState: CoworkerSelectionState

    /**
     * Loading starts before any observer attaches, so isLoading is already true when the view
     * first observes.
     */
    init {
        retrieveCoworkersAndPopulateCoworkerResults(null)
        setUpSearchDebounce()
    }

    @VisibleForTesting
    internal fun searchForCoworkersUsingSearchCriteria(searchQuery: String?) {
        isLoading.value = true
        // The token is cleared first because a new query starts pagination over.
        pageQueryToken = null
        coworkerRepository.getCoworkersPaginated(searchQuery, null)
            .doOnSuccess { response ->
                pageQueryToken = response.queryToken
                // searchString is stored before coworkerResults so that the rebuild triggered by
                // the results assignment already hides the headers for this query.
                searchString = searchQuery
                // Search results replace the previous rows rather than being appended.
                coworkerResults.value = mapCoworkerToTeamSelectionTeamMember(response.coworkers ?: arrayListOf())
                isLoading.value = false
            }.doOnError { throwable ->
                errorGettingCoworkers.value = Consumable(throwable)
                isLoading.value = false
            }
            .subscribe()
    }

    private fun setUpSearchDebounce() {
        // A query is emitted only after 300 ms with no newer input. Typing "a", "an", "ann"
        // quickly yields a single search for "ann".
        val searchDebounceFlowable = textInput.debounce(300, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        disposable.add(searchDebounceFlowable.subscribe {
            // A query arriving while a fetch is running is dropped, not queued. The list keeps the
            // earlier results until the user types again.
            if (isLoading.value != true) {
                searchForCoworkersUsingSearchCriteria(it)
            }
        })
    }

    /**
     * Called on each edit; the delay and the network call happen later in the debounce chain.
     */
    fun updateSearchQuery(searchString: String) {
        searchQueryBehaviorSubject.onNext(searchString)
    }

    fun loadNextBatch() {
        // Prevents overlapping page requests when this is called again before the previous
        // response arrives.
        if (isLoading.value == true) {
            return
        }

        if (pageQueryToken != null) {
            isLoading.value = true
            // The query argument is null here; only the token is passed for the next page.
            coworkerRepository.getCoworkersPaginated(null, pageQueryToken)
                .doOnSuccess { response ->
                    pageQueryToken = response.queryToken
                    // The new page is appended to the existing rows, which keep their current
                    // selection flags.
                    val updatedResults = coworkerResults.value?.toMutableList() ?: mutableListOf()
                    updatedResults.addAll(mapCoworkerToTeamSelectionTeamMember(response.coworkers ?: arrayListOf()))
                    coworkerResults.value = updatedResults
                    isLoading.value = false
                    // Runs after results and isLoading are set. Pending or manager-team rows on
                    // the new page join the selected set, and a flagged manager row becomes
                    // selectedManager.
                    updateSelectedCoworkers()
                    updateSelectedManager()
                }.doOnError { throwable ->
                    errorGettingCoworkers.value = Consumable(throwable)
                    isLoading.value = false
                }
                .subscribe()
        }
    }

    override fun onCleared() {
        disposable.dispose()
        super.onCleared()
    }

    /**
     * Builds the list rows: when there is no search query, the add box, the selected pending
     * members for the current state and the headers; then the results and, while loading, a loader.
     */
    private fun updateListItems(
        newListOfTeamMembers: List<TeamSelectionTeamMember>,
        selections: List<TeamSelectionTeamMember>,
        searchString: String?,
        isLoading: Boolean,
    ): List<ListItemDataHolder> {
        val listItems = arrayListOf<ListItemDataHolder>()

        // A non-blank search hides the add box, both headers and the pending section, leaving only
        // results and the loader. With no query in AddTeammate, one selected pending teammate and
        // two results while loading, the rows are AddCoworkerBox, PendingHeader, that teammate,
        // TeammateHeader, the two results, Loader.
        if (searchString.isNullOrBlank()) {
            listItems.add(AddCoworkerBox)
        }
        // Get selected pending teammates depending on state
        val selectedPendingManagersOrTeammates = if (selectionState == CoworkerSelectionState.AddManager) {
            // Only pending selections go into this section.
            selections.filter { it.isSelectedAsManager && it.isPendingInvite }
        } else {
            selections.filter { !it.isSelectedAsManager && it.isPendingInvite }
        }

        // The pending header appears only when at least one such selection exists.
        if (selectedPendingManagersOrTeammates.isNotEmpty()
            && searchString.isNullOrBlank()) {
            listItems.add(PendingHeader)
        }

        // Only show pending coworkers who are selected
        if (searchString.isNullOrBlank()) {
            (selectedPendingManagersOrTeammates).forEach { selectedTeammate ->
                listItems.add(TeamMemberData(selectedTeammate))
            }
        }

        if (searchString.isNullOrBlank()) {
            listItems.add(TeammateHeader)
        }

        newListOfTeamMembers.forEach { teammate ->
            listItems.add(TeamMemberData(teammate))
        }

        if (isLoading == true) {
            listItems.add(Loader)
        }
        return listItems
    }

    /**
     * Marks newly added coworkers as selected after a reload. Their flags come from mapping before
     * any change, so they reflect whether each account was already selected.
     */
    private fun selectAddedCoworkers(coworkersAdded: List<Coworker>?) {
        if (coworkersAdded != null) {
            val addedCoworkers = mapCoworkerToTeamSelectionTeamMember(coworkersAdded)
            val addedCoWorkersAndSelectionStates = addedCoworkers.map { Pair(it, true) }
            // In AddManager each call here already requests the manager's team for that coworker,
            // and the last one is requested once more below.
            addedCoWorkersAndSelectionStates.forEach { newCoworkerAndState ->
                onCoworkerSelectionChanged(
                    coworkerAndNewState = newCoworkerAndState,
                    curSelectionState = this.selectionState
                )
            }
            if (selectionState == CoworkerSelectionState.AddManager) {
                changeSelectedManager(addedCoworkers.last())
            } else {
                // Works on a copy of the current teammate selections. An added person is appended
                // only if no selection and no manager has the same accountId, so repeated reloads
                // add no duplicates.
                val selectedCoworkersMutableCopy = selectedCoworkersLiveData.value?.toMutableList() ?: mutableListOf()
                addedCoworkers.forEach { addedCoworker ->
                    val addedCoworkerIsNotAlreadySelectedOrManager =
                        selectedCoworkersMutableCopy.firstOrNull { it.accountId == addedCoworker.accountId } == null &&
                        selectedManager.value?.accountId != addedCoworker.accountId
                    if (addedCoworkerIsNotAlreadySelectedOrManager) {
                        // Marked pending and not manager, so the button count and the pending
                        // section include it.
                        val addedCoworkerAsSelectedAndNotManager = addedCoworker.copy(isSelectedAsManager = false, isPendingInvite = true)
                        selectedCoworkersMutableCopy.add(addedCoworkerAsSelectedAndNotManager)
                    }
                }
                selectedCoworkers.value = selectedCoworkersMutableCopy.toSet()
            }
        }
    }

    /**
     * Reloads from the first page, then marks coworkersAdded as selected.
     */
    fun triggerReload(coworkersAdded: List<Coworker>) {
        retrieveCoworkersAndPopulateCoworkerResults(coworkersAdded)
    }

    private fun retrieveCoworkersAndPopulateCoworkerResults(coworkersAdded: List<Coworker>?) {
        // Clearing the token and the search makes the reload start at the first page with no
        // query, so the headers return with the new rows.
        pageQueryToken = null
        isLoading.value = true
        searchString = null
        coworkerRepository.getCoworkersPaginated(null, null)
            .doOnSuccess { response ->
                pageQueryToken = response.queryToken
                coworkerResults.value = mapCoworkerToTeamSelectionTeamMember(response.coworkers ?: arrayListOf())
                isLoading.value = false
                // Selections are rebuilt from the fresh rows first, so selectAddedCoworkers checks
                // for duplicates against current selections.
                updateSelectedCoworkers()
                updateSelectedManager()
                selectAddedCoworkers(coworkersAdded)
            }.doOnError { throwable ->
                errorGettingCoworkers.value = Consumable(throwable)
                isLoading.value = false
            }
            .subscribe()
    }

    /**
     * Fresh rows take their flags by looking up each account id in selectedManager and
     * selectedCoworkers, so marks survive a reload or a new page.
     */
    private fun mapCoworkerToTeamSelectionTeamMember(coworkers: List<Coworker>): List<TeamSelectionTeamMember> {
        return coworkers.map { coworker ->
            TeamSelectionTeamMember(
                coworker.claimingAccount.id,
                coworker.firstName,
                coworker.lastName,
                coworker.email,
                coworker.profilePhoto?.baseUrl,
                isAnyExistingManager(coworker),
                coworker.hasReports,
                coworker.hasManager,
                isAnyExistingSelectedCoworkerOrManager(coworker),
                false,
                coworker.claimingAccount.wasAccessed,
            )
        }
    }

    /**
     * True if the account id is in the selected set or belongs to the manager. A null set counts
     * as not selected.
     */
    private fun isAnyExistingSelectedCoworkerOrManager(coworker: Coworker): Boolean {
        return selectedCoworkers.value?.any { it.accountId == coworker.claimingAccount.id } ?: false
                || selectedManager.value?.accountId == coworker.claimingAccount.id
    }

    private fun isAnyExistingManager(coworker: Coworker) =
        selectedManager.value?.accountId == coworker.claimingAccount.id

    fun updateSelectionState(selectionState: CoworkerSelectionState) {
        // selectionState is assigned first because the rebuilds read it. Setting each LiveData to
        // its own value makes it dispatch again, so the list and the button update for the new
        // state.
        this.selectionState = selectionState
        coworkerResults.value = coworkerResults.value
        selectedManager.value = selectedManager.value
        selectedCoworkers.value = selectedCoworkers.value
    }

    private fun updateSelectedCoworkers() {
        // Pending non-manager rows and rows on the chosen manager's team count as selected
        // teammates.
        val newSelectedCoworkersFromCoworkerResults = coworkerResults.value?.filter {
            (it.isPendingInvite && !it.isSelectedAsManager) || it.isMemberOfManagerTeam
        }?.toMutableList() ?: mutableListOf()


        // Rows that are neither pending nor on the manager's team count as unselected.
        val existingHiredCoworkers = coworkerResults.value?.filter {
            !it.isPendingInvite && !it.isMemberOfManagerTeam
        } ?: listOf()

        // Existing selections are kept and new ones appended by accountId. For example, selections
        // {A} with row A unflagged and row B pending give {A, B} before the removal step, then
        // {B}.
        val coworkers = selectedCoworkers.value?.toMutableList() ?: mutableListOf()
        newSelectedCoworkersFromCoworkerResults.forEach { newCoworker ->
            val alreadySelected = coworkers.firstOrNull { it.accountId == newCoworker.accountId } != null
            if (!alreadySelected) {
                coworkers.add(newCoworker)
            }
        }

        // Any result row that is neither pending nor on the manager's team removes a selection with
        // the same accountId, even if that selection was added earlier.
        val selectedCoworkersWithHiredCoworkersRemoved = coworkers.filter { selectedCoworker ->
            // Drop selections that the results no longer show as pending invites
            existingHiredCoworkers.none { it.accountId == selectedCoworker.accountId }
        }

        selectedCoworkers.value = selectedCoworkersWithHiredCoworkersRemoved.toSet()
    }

    /**
     * Takes the first row flagged as manager. If there is none, the current selectedManager is
     * kept.
     */
    private fun updateSelectedManager() {
        // Add manager from coworker results if exists
        val managerFromCoworkerResults = coworkerResults.value?.firstOrNull {
            it.isSelectedAsManager
        }
        if (managerFromCoworkerResults != null) {
            selectedManager.value = managerFromCoworkerResults
        }
    }

    fun clearSelections() {
        // Assigned only when non-null, so no extra unchanged value is emitted.
        if (selectedManager.value != null) {
            selectedManager.value = null
        }
        if (selectedCoworkers.value != null) {
            selectedCoworkers.value = null
        }
        // Calls getValueAndConsume on any pending save value and discards the result.
        selectionsWhenSavePressed.value?.getValueAndConsume()
    }

    fun onCoworkerSelectionChanged(
        coworkerAndNewState: Pair<TeamSelectionTeamMember, Boolean>,
        curSelectionState: CoworkerSelectionState
    ) {
        val listOfTeammates = coworkerAndNewState.first
        val newState = coworkerAndNewState.second

        // In AddManager the change touches every row, since only one row keeps the manager flag.
        val isManager = curSelectionState == CoworkerSelectionState.AddManager

        val newCoworkerResultList = coworkerResults.value?.map { coworker ->
            if (coworker.accountId == listOfTeammates.accountId) {
                // The matching row takes this mode's manager flag and newState as its pending
                // flag. Team membership survives only while newState is true, so deselecting also
                // drops the team mark.
                coworker.copy(isSelectedAsManager = isManager, isPendingInvite = newState, isMemberOfManagerTeam = coworker.isMemberOfManagerTeam && newState)
            } else {
                if (isManager) {
                    // Choosing a manager clears all three flags on every other row, including
                    // teammates marked earlier.
                    coworker.copy(isSelectedAsManager = false, isPendingInvite = false, isMemberOfManagerTeam = false)
                } else {
                    coworker
                }
            }
        }
        if (newCoworkerResultList != null) {
            coworkerResults.value = newCoworkerResultList
        }

        // Teammate changes rebuild selectedCoworkers from the rows, while choosing a manager
        // fetches that manager's team. Deselecting in AddManager does nothing more here.
        if (!isManager) {
            updateSelectedCoworkers()
        } else {
            if (newState) {
                changeSelectedManager(listOfTeammates)
            }
        }
    }

    fun removeSelectedManager() {
        // Manager and pending flags are cleared on every row, but team-membership flags stay as
        // they are.
        val newCoworkerResultList = coworkerResults.value?.map { coworker ->
             if (coworker.isSelectedAsManager) {
                 coworker.copy(isSelectedAsManager = false, isPendingInvite = false)
             } else {
                 coworker.copy(isPendingInvite = false)
             }

        }
        if (newCoworkerResultList != null) {
            coworkerResults.value = newCoworkerResultList
        }
        // Both selections are emptied, so teammate picks go along with the manager.
        selectedManager.value = null
        selectedCoworkers.value = null
    }

    fun removeSelectedCoworker(coworkerId: String, curSelectionState: CoworkerSelectionState) {
        val coworkerToRemove = selectedCoworkers.value?.firstOrNull { it.accountId == coworkerId }
        if (coworkerToRemove != null) {
            // We first remove the coworker from the selected coworker state
            val newSetOfSelectedCoworkers = selectedCoworkers.value?.minus(coworkerToRemove)
            selectedCoworkers.value = newSetOfSelectedCoworkers
            // Then we clear its selected state in the coworker results.
            val isSelected = false
            // Outside AddManager, passing false clears the row's pending and team flags. The
            // rebuild then treats the row as unselected and does not add it back.
            onCoworkerSelectionChanged(Pair(coworkerToRemove, isSelected), curSelectionState)
        }
    }

    private fun changeSelectedManager(
        manager: TeamSelectionTeamMember,
    ) {
        // selectedManager changes only when this team fetch succeeds.
        fetchExistingTeammatesForManager(manager)
    }

    fun continueButtonPressed() {
        // The list is copied at press time, so later selection changes do not alter the emitted
        // value.
        val allMembersAfterSaving = allSelections.value?.toList()
        selectionsWhenSavePressed.value = Consumable(allMembersAfterSaving)
    }

    private fun fetchExistingTeammatesForManager(manager: TeamSelectionTeamMember) {
        // The account's bearer token is passed with the manager's account id to the team lookup.
        accountRepository.getAccountSingle(true)
            .flatMap { account ->
                workplacePlanApi.getTeamsForManager(
                    account.bearerToken,
                    manager.accountId
                )
            }.subscribe({ teams ->
                val team = teams.find { it.teamType == TeamType.sharedManager && it.teamLead?.id == manager.accountId }
                // Only a sharedManager team led by this manager counts; a team of another type led
                // by the same person is ignored.
                if (team != null) {
                    val existingResults = coworkerResults.value
                    if (existingResults != null) {
                        val newCoworkerResults = existingResults.map { coworker ->
                            if (coworker.accountId != manager.accountId) {
                                // Other rows lose manager and pending flags and are marked as on
                                // the team only if their id is among the members.
                                coworker.copy(isSelectedAsManager = false, isPendingInvite = false, isMemberOfManagerTeam = team.members.any { it.id == coworker.accountId })
                            } else {
                                coworker.copy(isSelectedAsManager = true, isPendingInvite = true, isMemberOfManagerTeam = false)
                            }
                        }
                        coworkerResults.value = newCoworkerResults
                    }
                }
                // Without a matching team this list stays empty, so selectedCoworkers becomes an
                // empty set and earlier teammate picks are replaced.
                val selectedCoworkerList = arrayListOf<TeamSelectionTeamMember>()
                // Entries are built from the team data rather than from result rows, so members
                // not on a loaded page are still selected.
                team?.members?.forEach { coworker ->
                    val coworkerAsTeamSelectionTeamMember = TeamSelectionTeamMember(
                        coworker.id,
                        coworker.firstName,
                        coworker.lastName,
                        coworker.email,
                        coworker.profilePhoto?.baseUrl,
                        false,
                        null,
                        null,
                        false,
                        true,
                        null,
                    )
                    selectedCoworkerList.add(coworkerAsTeamSelectionTeamMember)
                }
                selectedCoworkers.value = selectedCoworkerList.toSet()
                // Set last, flagged selected and pending, so allSelections counts it for the
                // AddManager button.
                selectedManager.value = manager.copy(isSelectedAsManager = true, isPendingInvite = true)
            }, {
                // A failure in either the account call or the team call lands here and leaves
                // selections unchanged.
                errorGettingCoworkers.value = Consumable(it)
            })
    }

    private fun getUpdatedButtonState(
        allSelections: ArrayList<TeamSelectionTeamMember>,
        viewModel: CoworkerSelectionViewModel
    ): SaveButtonState {
        // Only pending entries count. In AddTeammate, two pending non-manager selections enable
        // the button, and the text is formatted with "2" and the teammates plural for quantity 2.
        val teammateCount = allSelections.count { it.isPendingInvite && !it.isSelectedAsManager }
        val managerSelection = allSelections.count { it.isPendingInvite && it.isSelectedAsManager }

        // The when covers all three states without an else branch.
        val addCoworkerButtonEnabled = when (viewModel.selectionState) {
            CoworkerSelectionState.AddManager -> {
                managerSelection > 0
            }
            CoworkerSelectionState.AddDirectReport -> {
                teammateCount > 0
            }
            CoworkerSelectionState.AddTeammate -> {
                teammateCount > 0
            }
        }

        val buttonText = when (viewModel.selectionState) {
            CoworkerSelectionState.AddManager -> {
                FormattableString(R.string.onboarding_add_manager)
            }
            CoworkerSelectionState.AddDirectReport -> {
                FormattableString(
                    R.string.onboarding_add_button_teammate_direct_report,
                    FormatArgument(teammateCount.toString()),
                    FormatArgument(
                        FormattablePlural(
                            R.plurals.direct_reports,
                            teammateCount
                        )
                    )
                )
            }
            CoworkerSelectionState.AddTeammate -> {
                FormattableString(
                    R.string.onboarding_add_button_teammate_direct_report,
                    FormatArgument(teammateCount.toString()),
                    FormatArgument(
                        FormattablePlural(
                            R.plurals.teammates,
                            teammateCount
                        )
                    )
                )
            }
        }

        // The text is built in both cases; only the wrapper decides whether the button is enabled.
        return if (addCoworkerButtonEnabled) {
            SaveButtonState.Enabled(buttonText)
        } else {
            SaveButtonState.Disabled(buttonText)
        }
    }

    /**
     * Both variants carry text, so the label shows even when disabled.
     */
    sealed class SaveButtonState {
        data class Disabled(val buttonText: FormattableString): SaveButtonState()
        data class Enabled(val buttonText: FormattableString): SaveButtonState()
    }

    data class CoworkerResultsAndSelectedCoworkers(
        val coworkerResults: List<TeamSelectionTeamMember>,
        val selectedCoworkers: List<TeamSelectionTeamMember>
    )
}
