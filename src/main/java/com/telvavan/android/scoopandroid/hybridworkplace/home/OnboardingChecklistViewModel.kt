/*
 * Builds the onboarding checklist for the hybrid work home screen and decides whether it is shown.
 * At construction it subscribes to the integrations, favorites, teams and routine sources. Each
 * result becomes one ChecklistItem with a status, passed to updateChecklistItemsWithNewItem, which
 * keeps one item per subclass, applies stored skips, sorts and publishes the list. The checklist
 * shows only when all five item types are present and one is still INCOMPLETE. The Slack item
 * arrives only after refreshSlackIntegrationViewData is called.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telvavan.android.scoopandroid.hybridworkplace.integrations.IntegrationsRepository
import com.telvavan.android.scoopandroid.hybridworkplace.team.TeamRepository
import com.telvavan.android.scoopandroid.repositories.AccountRepository
import com.telvavan.android.scoopandroid.repositories.AgreementRepository
import com.telvavan.android.scoopandroid.repositories.relationshiprepositories.HybridWorkRelationshipRepository
import com.telvavan.android.scoopandroid.settings.repository.HybridWorkSettingsRepository
import com.telvavan.android.scooputils.ResultOf
import com.telvavan.android.scooputils.asLiveData
import com.telvavan.android.scooputils.mvvmutils.Consumable
import com.telvavan.scoopapi.api.integrations.IntegrationType
import com.telvavan.scoopapi.api.response.Tier
import com.telvavan.scoopapi.api.workplaceplanner.team.Team
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

// The positions of each users steps in the list of steps.
internal const val POSITION_ROUTINE = 0
internal const val POSITION_TEAM = 1
internal const val POSITION_FAVORITES = 2
internal const val POSITION_CALENDAR = 3
internal const val POSITION_SLACK = 4
/**
 * Number of distinct item types the list must hold before the checklist may show;
 * updateShouldChecklistShow compares the list size to it, and HIDDEN items count toward it.
 */
internal const val NUM_POSSIBLE_STEPS = 5

class OnboardingChecklistViewModel(application: Application,
                                   val integrationsRepository: IntegrationsRepository,
                                   val relationshipRepository: HybridWorkRelationshipRepository,
                                   val teamsRepository: TeamRepository,
                                   val accountRepository: AccountRepository,
                                   val agreementRepository: AgreementRepository,
                                   val hybridWorkSettingsRepository: HybridWorkSettingsRepository):
    AndroidViewModel(application) {

    /**
     * Written only by updateShouldChecklistShow; observers read it through
     * shouldShowChecklistLiveData.
     */
    private val shouldShowChecklist = MutableLiveData<Boolean>()
    val shouldShowChecklistLiveData: LiveData<Boolean> = shouldShowChecklist.asLiveData()

    private val checklistItems = MutableLiveData<List<ChecklistItem>>()
    val checklistItemsLiveData: LiveData<List<ChecklistItem>> = checklistItems.asLiveData()

    private val userStartedChecklistItem = MutableLiveData<Consumable<CheckListButtonAction>>()
    val userStartedChecklistItemLiveData: LiveData<Consumable<CheckListButtonAction>> = userStartedChecklistItem.asLiveData()

    val compositeDisposable = CompositeDisposable()

    /**
     * Fetching starts as soon as the ViewModel is created, so items can be published before any
     * view observes; LiveData hands the latest value to observers that attach later.
     */
    init {
        fetchChecklistItems()
    }

    /**
     * Connected gives COMPLETE, available but not connected gives INCOMPLETE, anything else
     * HIDDEN. If an emission has no result or no calendar integration, nothing is published, so
     * the calendar item stays missing or keeps its last status.
     */
    @SuppressLint("CheckResult")
    private fun fetchCalendarChecklistItem() {
        compositeDisposable.add(integrationsRepository.integrationsObservable.subscribe { result ->
            result.getOrNull()?.find {
                it.type == IntegrationType.calendar
            }?.let { calendarIntegration ->
                val statusItem = when {
                    calendarIntegration.connected -> {
                        ChecklistItem.CalendarIntegration(ChecklistItemStatus.COMPLETE)
                    }
                    calendarIntegration.available -> {
                        ChecklistItem.CalendarIntegration(ChecklistItemStatus.INCOMPLETE)
                    }
                    else -> ChecklistItem.CalendarIntegration(ChecklistItemStatus.HIDDEN)
                }
                updateChecklistItemsWithNewItem(statusItem)
            }
        })
    }

    @SuppressLint("CheckResult")
    private fun fetchChecklistItems() {
        fetchCalendarChecklistItem()
        fetchFavoritesChecklistItem()
        fetchTeamsChecklistItem()
        fetchRoutinesChecklistItem()
    }

    @SuppressLint("CheckResult")
    private fun fetchFavoritesChecklistItem() {
        // This request publishes only on error, hiding the item; the status in every other case is
        // set by the favoritesResult subscription below.
        relationshipRepository.getFavoriteRelationships(true).doOnError{
            updateChecklistItemsWithNewItem(ChecklistItem.Favorites(ChecklistItemStatus.HIDDEN))
        }.subscribe()

        compositeDisposable.add(relationshipRepository.favoritesResult.subscribe {
            when(it) {
                is ResultOf.Failure -> {
                    updateChecklistItemsWithNewItem(ChecklistItem.Favorites(ChecklistItemStatus.HIDDEN))
                }
                // Loading leaves the current favorites item unchanged.
                ResultOf.Loading -> {

                }
                is ResultOf.Success -> {
                    // On each successful favorites emission the filtered list is read again, from
                    // the cache: a fresh fetch would emit favoritesResult again and loop.
                    relationshipRepository.getFilteredFavoritesAndWorkAttendanceRecordsUsingWorkAttendanceRecords(allowCache = true).doOnError {
                        updateChecklistItemsWithNewItem(ChecklistItem.Favorites(ChecklistItemStatus.HIDDEN))
                    }.subscribe {
                        // A non-empty filtered result marks the step COMPLETE; an empty one leaves
                        // it INCOMPLETE.
                        val statusItem = if(it.isNotEmpty()) {
                            ChecklistItemStatus.COMPLETE
                        } else {
                            ChecklistItemStatus.INCOMPLETE
                        }
                        updateChecklistItemsWithNewItem(ChecklistItem.Favorites(statusItem))
                    }
                }
            }
        })

    }

    /**
     * COMPLETE when the plan's hasRoutine() is true, INCOMPLETE otherwise, HIDDEN on failure;
     * Loading changes nothing.
     */
    private fun fetchRoutinesChecklistItem() {
        compositeDisposable.add(
            hybridWorkSettingsRepository.getHybridWorkPlanObservableWithValue().subscribe { result ->
                when(result) {
                    is ResultOf.Failure -> {
                        updateChecklistItemsWithNewItem(ChecklistItem.Routine(ChecklistItemStatus.HIDDEN))
                    }
                    ResultOf.Loading -> {}
                    is ResultOf.Success -> {
                        val statusItem = if(result.result.hasRoutine()) {
                            ChecklistItemStatus.COMPLETE
                        } else {
                            ChecklistItemStatus.INCOMPLETE
                        }
                        updateChecklistItemsWithNewItem(ChecklistItem.Routine(statusItem))
                    }
                }
            }
        )
    }

    /**
     * One request per call: connected gives COMPLETE, not connected INCOMPLETE, an error HIDDEN.
     * Until this runs the list holds at most four items, so the checklist stays hidden.
     */
    @SuppressLint("CheckResult")
    private fun fetchSlackIntegrationCheckListItem() {
        integrationsRepository.getIsSlackIntegrationConnected(true).doOnSuccess { isConnected ->
            if (isConnected) {
                updateChecklistItemsWithNewItem(ChecklistItem.Slack(ChecklistItemStatus.COMPLETE))
            } else {
                updateChecklistItemsWithNewItem(ChecklistItem.Slack(ChecklistItemStatus.INCOMPLETE))
            }
        }.doOnError {
            updateChecklistItemsWithNewItem(ChecklistItem.Slack(ChecklistItemStatus.HIDDEN))
        }.subscribe()
    }

    /**
     * Every successful teams emission runs refreshTeamsChecklistItem, which fetches the account
     * and the agreement again; a failure hides the item with the manager flag false.
     */
    private fun fetchTeamsChecklistItem() {
        compositeDisposable.add(teamsRepository.getTeamsObservableWithValue().subscribe { teamsResult ->
            when(teamsResult) {
                is ResultOf.Failure -> {
                    updateChecklistItemsWithNewItem(ChecklistItem.Team(ChecklistItemStatus.HIDDEN,
                        false))
                }
                ResultOf.Loading -> {}
                is ResultOf.Success -> {
                    refreshTeamsChecklistItem(teamsResult.result)
                }
            }
        })
    }

    private fun refreshTeamsChecklistItem(teams: List<Team>) {
        val accountObservable = accountRepository.getAccountSingle(allowCache = false)
        val agreementObservable = agreementRepository.fetchAgreement(true)

        // The zipper waits for both the uncached account and the agreement, then publishes the
        // team item as a side effect; its Unit result is unused.
        val accountAndTierObservable = Single.zip(accountObservable,
            agreementObservable) { account, agreementResult ->
            val tier = when (agreementResult) {
                is AgreementRepository.AgreementResult.ExistingAgreement -> {
                    agreementResult.agreement.customer.tierEnum
                }
                AgreementRepository.AgreementResult.NoAgreement -> {
                    Tier.noAgreement
                }
            }
            // Only the basic tier shows the team step: one or more teams gives COMPLETE, none
            // INCOMPLETE, with the manager flag false when isManager is null. Every other tier,
            // including noAgreement, hides it.
            if(tier == Tier.basic) {
                if(teams.firstOrNull() != null) {
                    updateChecklistItemsWithNewItem(ChecklistItem.Team(ChecklistItemStatus.COMPLETE,
                        account.isManager?: false))
                } else {
                    updateChecklistItemsWithNewItem(ChecklistItem.Team(ChecklistItemStatus.INCOMPLETE,
                        account.isManager?: false))
                }
            } else {
                updateChecklistItemsWithNewItem(ChecklistItem.Team(ChecklistItemStatus.HIDDEN,
                    false))
            }
        }

        // An error from either request hides the team item.
        accountAndTierObservable.doOnError {
            updateChecklistItemsWithNewItem(ChecklistItem.Team(ChecklistItemStatus.HIDDEN,
                false))
        }.subscribe()
    }

    //region Public API
    internal fun updateChecklistItemsWithNewItem(checklistItem: ChecklistItem) {
        val currentChecklistItems = checklistItems.value?.toMutableList() ?: mutableListOf()

        // Items match by runtime class. Example: list [Routine, Team] plus a new Team item
        // replaces index 1 and the size stays 2; a new Calendar item is appended, giving size 3.
        val idx = currentChecklistItems.indexOfFirst {
            it::class.java == checklistItem::class.java
        }

        if(idx >= 0) {
            currentChecklistItems[idx] = checklistItem
        } else {
            currentChecklistItems.add(checklistItem)
        }

        // Stored skips are re-applied on every update, so a freshly fetched INCOMPLETE Slack or
        // Calendar item turns SKIPPED again if it was skipped before; the item objects are changed
        // in place.
        val currentChecklistItemsWithSkippedSteps = OnboardingChecklistSharedPreferenceUtils
            .updateChecklistItemsForSkippedStates(getApplication(), currentChecklistItems)

        // Sorting by each item's position keeps the display order independent of which fetch
        // finishes first.
        checklistItems.value = currentChecklistItemsWithSkippedSteps.sortedBy {
            it.position
        }

        // Must run after the value is set: updateShouldChecklistShow reads incompleteness from
        // checklistItems.value and only the size from its argument.
        updateShouldChecklistShow(currentChecklistItemsWithSkippedSteps)
    }

    fun onCheckListItemSecondary(checklistItem: ChecklistItem) {
        userStartedChecklistItem.value = Consumable(CheckListButtonAction.Secondary(checklistItem))
    }

    /**
     * The skip must already be stored through OnboardingChecklistSharedPreferenceUtils; this only
     * re-reads those flags, turns matching INCOMPLETE items into SKIPPED and republishes. Before
     * the first item exists it does nothing.
     */
    fun onChecklistItemSkipped() {
        checklistItems.value?.let {
            val updateList = OnboardingChecklistSharedPreferenceUtils
                .updateChecklistItemsForSkippedStates(getApplication(), it)

            checklistItems.value = updateList

            updateShouldChecklistShow(updateList)
        }
    }

    fun onChecklistItemStarted(checklistItem: ChecklistItem) {
        userStartedChecklistItem.value = Consumable(CheckListButtonAction.Primary(checklistItem))
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }
    //endregion

    //region Live data 'refresh' functions
    fun refreshConnectCalendarViewData() {
        // The calendar item is not rebuilt here; it changes only when integrationsObservable,
        // subscribed at construction, emits.
        integrationsRepository.refreshIntegrationsObservable()
    }

    fun refreshSlackIntegrationViewData() {
        // The only path that adds or updates the Slack item; each call issues a new request.
        fetchSlackIntegrationCheckListItem()
    }

    fun slackIntegrationIntentStarted() {
        integrationsRepository.invalidateSlackCache()
    }
    //endregion

    //region Helper functions

    /** Updates our [shouldShowChecklist] value depending on a combination of things */
    fun updateShouldChecklistShow(currentChecklistItemsWithSkippedSteps: List<ChecklistItem>) {
        // Example: five items with Slack SKIPPED and the rest COMPLETE or HIDDEN gives false; four
        // items with one INCOMPLETE also gives false, since the size check fails.
        val correctNumberOfStatuses = (currentChecklistItemsWithSkippedSteps.size == NUM_POSSIBLE_STEPS)
        val hasIncompleteChecklistItems =
            checklistItems.value?.any { it.checklistItemStatus == ChecklistItemStatus.INCOMPLETE }
                ?: false
        shouldShowChecklist.value = hasIncompleteChecklistItems && correctNumberOfStatuses
    }
    //endregion
}
