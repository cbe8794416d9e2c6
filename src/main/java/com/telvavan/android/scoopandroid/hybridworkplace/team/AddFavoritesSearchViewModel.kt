/*
 * Backs a screen where the user picks coworkers to add as favorites, either by paging through all
 * coworkers or by a debounced text search. Each page from CoworkerRepository goes through
 * hybridWorkRelationshipRepository.getCoworkersWithExistingFavoritesRemoved, is mapped to
 * CoworkerForFavoriteSelection and is published as displayableCoworkers, which
 * coworkerAdapterResults joins with a loading flag for the list. Toggling a coworker updates both
 * the displayed set and selectedCoworkers, and selectedCoworkers drives saveFavoritesButtonState.
 * The browse and search paths share the paging state in canLoadMore, pageQueryToken and
 * isLoadingMoreCoworkers, and switching isSearchMode resets it.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.team

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.repositories.relationshiprepositories.HybridWorkRelationshipRepository
import com.telvavan.android.scooputils.ResultOf
import com.telvavan.android.scooputils.asLiveData
import com.telvavan.android.scooputils.combineWith
import com.telvavan.android.scooputils.dataclass.FormattableString
import com.telvavan.android.scooputils.dataclass.FormattableString.FormatArgument
import com.telvavan.android.scooputils.dataclass.FormattableString.FormattablePlural
import com.telvavan.android.scooputils.emitConsumableError
import com.telvavan.android.scooputils.emitResultError
import com.telvavan.android.scooputils.mvvmutils.Consumable
import com.telvavan.scoopapi.api.workplaceplanner.coworker.Coworker
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

/**
 * Debounce window in milliseconds for search text. Keystrokes less than 300 ms apart collapse into
 * one search that uses the latest text.
 */
const val DEBOUNCE_TIMEOUT = 300L

class AddFavoritesSearchViewModel(
    val coworkerRepository: CoworkerRepository,
    val hybridWorkRelationshipRepository: HybridWorkRelationshipRepository
) : ViewModel() {
    /**
     * Coworkers currently listed. Browse pages are appended to this set, while search results
     * replace it.
     */
    private val displayableCoworkersLiveData = MutableLiveData<Set<CoworkerForFavoriteSelection>>()
    internal val displayableCoworkers: LiveData<Set<CoworkerForFavoriteSelection>> =
        displayableCoworkersLiveData.asLiveData()

    /** When loading results on paginated data */
    private val isLoadingMoreCoworkers = MutableLiveData<Boolean>()

    /**
     * Errors are wrapped in Consumable so that an observer handles each error once.
     */
    private val apiError = MutableLiveData<Consumable<Throwable>>()

    val apiErrorLiveData: LiveData<Consumable<Throwable>> = apiError.asLiveData()

    /**
     * The user's picks, kept across searches and pages. mapCoworkerToTeamSelectionTeamMember
     * checks this set by id, so a coworker who reappears in new results is still marked as picked.
     */
    private val selectedCoworkers = MutableLiveData<Set<CoworkerForFavoriteSelection>>()

    private val savingFavoritesSaveState =
        MutableLiveData<ResultOf<Boolean, Throwable>>()

    val savingFavoritesSaveStateLiveData: LiveData<ResultOf<Boolean, Throwable>> =
        savingFavoritesSaveState.asLiveData()

    /**
     * Recomputed on each selection change from two counts: pending favorites, and pending
     * favorites whose wasAccessed is false. For example, 3 pending with 1 not accessed gives
     * EnabledWithWelcomeEmails with "3", the plural for 3 and "1"; 3 pending with none unaccessed
     * gives EnabledNoWelcomeEmails; 0 pending gives Disabled.
     */
    internal val saveFavoritesButtonState =
        MediatorLiveData<SaveButtonState>().apply {
            addSource(selectedCoworkers) { coworkerSet ->
                val totalFavoritesCount = coworkerSet.count {
                    it.isPendingFavorite
                }
                // Only these coworkers select the welcome-email variant of the button.
                val needToBeInvitedCount = coworkerSet.count {
                    it.isPendingFavorite &&
                        !it.wasAccessed
                }

                this.value = if (totalFavoritesCount > 0) {
                    if (needToBeInvitedCount > 0
                    ) {
                        SaveButtonState.EnabledWithWelcomeEmails(
                            FormattableString(
                                R.string.confirm_added_favorites,
                                FormatArgument(totalFavoritesCount.toString()),
                                FormatArgument(
                                    FormattablePlural(
                                        R.plurals.favorites,
                                        totalFavoritesCount
                                    )
                                )
                            ),
                            FormattableString(
                                R.string.favorited_co_workers_not_yet_using_team,
                                FormatArgument(needToBeInvitedCount.toString())
                            )
                        )
                    } else {
                        SaveButtonState.EnabledNoWelcomeEmails(
                            FormattableString(
                                R.string.confirm_added_favorites,
                                FormatArgument(totalFavoritesCount.toString()),
                                FormatArgument(
                                    FormattablePlural(
                                        R.plurals.favorites,
                                        totalFavoritesCount
                                    )
                                )
                            )
                        )
                    }
                } else {
                    SaveButtonState.Disabled()
                }
            }

            // Only Loading is handled here. After Success or an error, the button stays in Loading
            // until selectedCoworkers emits again.
            addSource(savingFavoritesSaveState) { savingState ->
                if (savingState is ResultOf.Loading) {
                    this.value = SaveButtonState.Loading
                }
            }
        }

    /**
     * Builds a new set rather than mutating the current one, so LiveData observers receive a fresh
     * value.
     */
    private fun addPendingFavoriteToSelectedCoworkers(coworker: CoworkerForFavoriteSelection) {
        selectedCoworkers.value = selectedCoworkers.value.orEmpty().toMutableSet().apply {
            add(coworker)
        }.toSet()
    }

    /**
     * Emits one Coworkers item holding every displayed coworker, followed by a Loading item while
     * a browse page is in flight. When results is null, only the Loading item can appear.
     */
    internal val coworkerAdapterResults: LiveData<List<CoworkersAdapterItem>> = isLoadingMoreCoworkers.combineWith(
        displayableCoworkers
    ) { isLoading, results ->
        val items = mutableListOf<CoworkersAdapterItem>()
        results?.let {
            items.add(CoworkersAdapterItem.Coworkers(it.toList()))
        }

        if (isLoading == true) {
            items.add(CoworkersAdapterItem.Loading)
        }

        items
    }

    /**
     * Entering search mode empties the list and resets paging, so search results start from an
     * empty list. Leaving search mode resets the token and requests the first browse page, unless
     * a load is already in flight.
     */
    internal var isSearchMode = false
        set(value) {
            field = value
            if (isSearchMode) {
                resetLoadMore()
                clearResults()
            } else {
                resetLoadMore()
                loadNextBatchOfCoworkersIfPossible()
            }
        }

    /**
     * Also resets paging, so an emptied query restarts browsing from the first page.
     */
    private fun clearResults() {
        resetLoadMore()
        displayableCoworkersLiveData.value = mutableSetOf()
    }

    /**
     * Becomes false once a response carries a null queryToken. Only resetLoadMore sets it back to
     * true.
     */
    private var canLoadMore = true
    /**
     * Sending null requests the first page; receiving null means no further pages.
     */
    private var pageQueryToken: String? = null

    /**
     * Holds the latest query text pushed by updateSearchQuery.
     */
    private val searchQueryBehaviorSubject = BehaviorSubject.create<String>()

    /**
     * Holds only the debounce subscription, which onCleared disposes.
     */
    private val disposable = CompositeDisposable()

    /**
     * LATEST backpressure keeps only the newest pending query when the downstream is slower than
     * typing.
     */
    private val textInput = searchQueryBehaviorSubject.toFlowable(BackpressureStrategy.LATEST)

    /**
     * The debounce pipeline is set up before the first browse page is requested.
     */
    init {
        setUpSearchDebounce()
        loadNextBatchOfCoworkersIfPossible()
    }

    /**
     * Always requests the first page of results for the query (token null) and replaces the list
     * instead of appending to it. The returned token is stored for later paging.
     */
    private fun searchForCoworkersUsingSearchCriteria(searchQuery: String) {
        resetLoadMore()
        coworkerRepository
            .getCoworkersPaginated(searchQuery, null)
            .flatMap { pagingResult ->
                hybridWorkRelationshipRepository.getCoworkersWithExistingFavoritesRemoved(
                    allowCache = true,
                    pagingResult.coworkers ?: mutableListOf()
                ).map { filteredCoworkers ->
                    pagingResult to filteredCoworkers
                }
            }
            .doOnSuccess { (response, coworkers) ->
                pageQueryToken = response.queryToken
                // Pending flags are recomputed from selectedCoworkers, so existing picks stay
                // marked in the new results.
                displayableCoworkersLiveData.value =
                    mapCoworkerToTeamSelectionTeamMember(coworkers)
                isLoadingMoreCoworkers.value = false

                if (pageQueryToken == null) {
                    // Nothing more to load
                    canLoadMore = false
                }
            }
            .doOnError {
                // On failure, the list and paging token are left as they were.
                emitConsumableError(it, apiError)

                // Stop refresh indicator even if there's an error
                isLoadingMoreCoworkers.value = false
            }
            .subscribe()
    }

    /**
     * Debounced queries are handled on the main thread. A query that arrives while a browse page
     * is loading is dropped and not retried; only a newer query triggers a search. Whitespace-only
     * text such as "  " trims to empty and clears the list.
     */
    private fun setUpSearchDebounce() {
        disposable.add(
            textInput
                .debounce(DEBOUNCE_TIMEOUT, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Ignore any extra searches while loading
                    if (isLoadingMoreCoworkers.value == true) {
                        return@subscribe
                    }

                    // Search when the query has text, otherwise clear results
                    if (it.trim().isNotEmpty()) {
                        searchForCoworkersUsingSearchCriteria(it)
                    } else {
                        clearResults()
                    }
                }
        )
    }

    /**
     * A coworker's id is claimingAccount.id, and isPendingFavorite is true when that id is already
     * in selectedCoworkers. Returning a Set collapses entries whose fields are all equal.
     */
    private fun mapCoworkerToTeamSelectionTeamMember(coworkers: List<Coworker>): Set<CoworkerForFavoriteSelection> {
        return coworkers.map { coworker ->
            CoworkerForFavoriteSelection(
                coworker.claimingAccount.id,
                coworker.firstName,
                coworker.lastName,
                coworker.profilePhoto?.baseUrl,
                isPendingFavorite = selectedCoworkers.value.orEmpty().any {
                    it.id == coworker.claimingAccount.id
                },
                coworker.claimingAccount.wasAccessed
            )
        }.toSet()
    }

    /**
     * Matches by id rather than by equality, because the stored instance may differ in other
     * fields such as isPendingFavorite. A new value is posted only when a match is found.
     */
    private fun removePendingFavoriteFromSelectedCoworkers(coworker: CoworkerForFavoriteSelection) {
        val mutableSelectedCoworkers =
            selectedCoworkers.value.orEmpty().toMutableSet()

        mutableSelectedCoworkers.find { it.id == coworker.id }?.let { foundCoworker ->
            mutableSelectedCoworkers.remove(foundCoworker)

            this.selectedCoworkers.value = mutableSelectedCoworkers.toSet()
        }
    }

    /**
     * Called before each fresh load so that the next request starts from the first page.
     */
    private fun resetLoadMore() {
        canLoadMore = true
        pageQueryToken = null
    }

    /**
     * Returns early while a page is in flight. Otherwise it fetches the next page with a null
     * query and the stored token. For example, if page 1 returns token "a", the next call sends
     * "a"; once a response returns null, later calls do nothing until resetLoadMore runs.
     */
    fun loadNextBatchOfCoworkersIfPossible() {
        // If already loading or at the end of loading, don't load any more coworkers
        if (isLoadingMoreCoworkers.value == true) {
            return
        }

        if (canLoadMore) {
            isLoadingMoreCoworkers.value = true
            coworkerRepository
                .getCoworkersPaginated(null, pageQueryToken)
                .flatMap { pagingResult ->
                    hybridWorkRelationshipRepository.getCoworkersWithExistingFavoritesRemoved(
                        allowCache = true,
                        pagingResult.coworkers ?: mutableListOf()
                    ).map { filteredCoworkers ->
                        pagingResult to filteredCoworkers
                    }
                }
                .doOnSuccess { (response, coworkers) ->
                    pageQueryToken = response.queryToken
                    isLoadingMoreCoworkers.value = false

                    // Appends to the existing set. A coworker whose fields equal an entry already
                    // listed is not added twice.
                    val mutableCoworkers =
                        (displayableCoworkers.value ?: emptySet()).toMutableSet()
                    mutableCoworkers.addAll(mapCoworkerToTeamSelectionTeamMember(coworkers))
                    displayableCoworkersLiveData.value = mutableCoworkers

                    if (pageQueryToken == null) {
                        // Nothing more to load
                        canLoadMore = false
                    }
                }
                .doOnError {
                    emitConsumableError(it, apiError)

                    // Stop refresh indicator even if there's an error
                    isLoadingMoreCoworkers.value = false
                }
                .subscribe()
        }
    }

    /**
     * Only feeds the subject; the search itself runs after the debounce window.
     */
    fun updateSearchQuery(searchString: String) {
        searchQueryBehaviorSubject.onNext(searchString)
    }

    override fun onCleared() {
        disposable.dispose()
        super.onCleared()
    }

    /**
     * Replaces the whole selection, which triggers a recompute of the save button. The flags of
     * coworkers already displayed are not updated.
     */
    internal fun setSelectedCoworkers(coworkers: Set<CoworkerForFavoriteSelection>) {
        this.selectedCoworkers.value = coworkers
    }

    /**
     * Flips the flag on the displayed coworker with the same id and writes it back at the same
     * index to keep its position. The change is then mirrored into selectedCoworkers. If no
     * displayed coworker matches, nothing is toggled, but the list is still republished.
     */
    internal fun toggleFavorite(coworker: CoworkerForFavoriteSelection) {
        val mutableCoworkers =
            (displayableCoworkersLiveData.value ?: emptySet()).toMutableList()

        mutableCoworkers.find {
            it.id == coworker.id
        }?.let { foundCoworker ->
            val updatedCoworker = foundCoworker.copy(isPendingFavorite = !foundCoworker.isPendingFavorite)
            val index = mutableCoworkers.indexOf(foundCoworker)
            mutableCoworkers[index] = updatedCoworker

            if (updatedCoworker.isPendingFavorite) {
                addPendingFavoriteToSelectedCoworkers(updatedCoworker)
            } else {
                removePendingFavoriteFromSelectedCoworkers(updatedCoworker)
            }
        }

        displayableCoworkersLiveData.value = mutableCoworkers.toSet()
    }

    internal fun onSaveClicked() {
        // Ignores repeated taps while a save is in progress.
        if (savingFavoritesSaveState.value is ResultOf.Loading) {
            return
        }

        this@AddFavoritesSearchViewModel.savingFavoritesSaveState.value = ResultOf.Loading

        // Sends one addFavorite request per pending id, each subscribed independently. Each
        // success sets Success(true), so the state becomes Success as soon as the first request
        // completes. Each failure reports the error to both the save state and apiError.
        selectedCoworkers.value.orEmpty().filter {
            it.isPendingFavorite
        }.map { coworker ->
            coworker.id
        }.forEach { pendingFavoriteId ->
            hybridWorkRelationshipRepository.addFavorite(pendingFavoriteId)
                .doOnSuccess {
                    this@AddFavoritesSearchViewModel.savingFavoritesSaveState.value =
                        ResultOf.Success(true)
                }
                .doOnError {
                    emitResultError(
                        it,
                        this@AddFavoritesSearchViewModel.savingFavoritesSaveState
                    )
                    emitConsumableError(
                        it,
                        this@AddFavoritesSearchViewModel.apiError
                    )
                }
                .subscribe()
        }
    }
}
