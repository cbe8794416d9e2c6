/*
 * Feeds a teams overview screen from two separate streams: teams joined with the current account
 * and customer tier, and coworker favorites joined with work attendance records. Each stream
 * writes a ResultOf into its own MutableLiveData, and teamsLiveData merges them by attaching the
 * favorite relationships to every team. isLoading is true while either side is Loading.
 * Construction starts both loads, and refreshTeams, refreshFavorites and
 * updateAccountManagerStatus start reloads whose outcomes arrive through the same LiveData.
 * Subscriptions added to compositeDisposable are disposed when the ViewModel is cleared.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.team.teamsoverview

import android.annotation.SuppressLint
import android.os.Parcelable

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.telvavan.android.scoopandroid.hybridworkplace.team.TeamRepository
import com.telvavan.android.scoopandroid.model.WorkAttendanceRecordAndRelationship
import com.telvavan.android.scoopandroid.repositories.AccountRepository
import com.telvavan.android.scoopandroid.repositories.AgreementRepository
import com.telvavan.android.scoopandroid.repositories.relationshiprepositories.HybridWorkRelationshipRepository
import com.telvavan.android.scooputils.asLiveData
import com.telvavan.android.scooputils.combineWith
import com.telvavan.android.scooputils.ResultOf
import com.telvavan.android.scooputils.mvvmutils.Consumable
import com.telvavan.scoopapi.ScoopApiError
import com.telvavan.scoopapi.api.Account
import com.telvavan.scoopapi.api.AccountPatch
import com.telvavan.scoopapi.api.Relationship
import com.telvavan.scoopapi.api.response.Tier
import com.telvavan.scoopapi.api.workplaceplanner.team.Team

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import kotlinx.parcelize.Parcelize

class TeamsOverviewViewModel(
    private val teamRepository: TeamRepository,
    val accountRepository: AccountRepository,
    private val relationshipRepository: HybridWorkRelationshipRepository,
    val agreementRepository: AgreementRepository
) : ViewModel() {
    /**
     * No initial value; retrieveCoworkerFavorites, called from init, sets it to Loading before
     * anything else runs.
     */
    private val favorites = MutableLiveData<ResultOf<List<WorkAttendanceRecordAndRelationship>, Throwable>>()
    val favoritesLiveData: LiveData<ResultOf<List<WorkAttendanceRecordAndRelationship>, Throwable>> = favorites
    val compositeDisposable = CompositeDisposable()

    /**
     * Starts as Loading, so isLoading reports true before the first teams result arrives.
     */
    @VisibleForTesting
    internal val teams = MutableLiveData<ResultOf<AccountAndTeamResult, Throwable>>(ResultOf.Loading)

    /**
     * Rebuilds each TeamResult with the favorites' relationships, giving every team the same list.
     * If favorites are not Success, relationships stays null. Non-success team results pass
     * through unchanged.
     */
    val teamsLiveData: LiveData<ResultOf<AccountAndTeamResult, Throwable>> =
        teams.combineWith(
            favoritesLiveData
        ) { teamsResult, favoritesResult ->
            val favoriteRelationships =
                (favoritesResult as? ResultOf.Success)?.result?.mapNotNull { it.relationship }
            when (teamsResult) {
                is ResultOf.Success -> {
                    val teamsWithFavorites =
                        teamsResult.result.teamResult.map { teamResult ->
                            TeamResult(
                                team = teamResult.team,
                                membersToDisplay = teamResult.membersToDisplay,
                                isCurrentUserTeamLead = teamResult.isCurrentUserTeamLead,
                                relationships = favoriteRelationships
                            )
                        }

                    ResultOf.Success(
                        AccountAndTeamResult(
                            account = teamsResult.result.account,
                            teamResult = teamsWithFavorites,
                            isBasicTier = teamsResult.result.isBasicTier
                        )
                    )
                }
                else -> {
                    teamsResult
                }
            }
        }

    /**
     * For example, teams Success with favorites Loading still gives true. Only when neither side
     * is Loading does it give false.
     */
    val isLoading: LiveData<Boolean> = favoritesLiveData.combineWith(teamsLiveData) { favoritesResult, teamsResult ->
        favoritesResult is ResultOf.Loading ||
            teamsResult is ResultOf.Loading
    }

    /**
     * Set only after a manager-status patch succeeds, carrying the flag that was sent.
     */
    private val managerStatusUpdated = MutableLiveData<Consumable<Boolean>>()
    val managerStatusUpdatedLiveData = managerStatusUpdated.asLiveData()

    /**
     * observeTeams subscribes to the repository's team stream. Favorites are then loaded with the
     * cache allowed.
     */
    init {
        observeTeams()
        retrieveCoworkerFavorites(true)
    }

    /**
     * Every teams error funnels through here. Only a SCOOP error with status 400 and that errorId
     * becomes Success, with the cached account, no teams and isBasicTier false. Anything else
     * becomes Failure.
     */
    private fun handleTeamsError(it: Throwable) {
        val error = ScoopApiError.fromThrowable(it)
        // A missing roster record is shown as an empty team list rather than an error.
        teams.value = if (error.type == ScoopApiError.Type.SCOOP &&
            error.status == 400 &&
            error.errorId == "ROSTER_RECORD_REQUIRED"
        ) {
            ResultOf.Success(
                AccountAndTeamResult(
                    accountRepository.getCachedAccount(),
                    teamResult = emptyList(),
                    isBasicTier = false
                )
            )
        } else {
            // This Failure carries no cause, unlike the failures set from the agreement and patch
            // errors.
            ResultOf.Failure()
        }
    }

    @SuppressLint("CheckResult")
    private fun handleTeamsSuccess(
        response: List<Team>,
        currentAccount: Account
    ) {
        // The agreement is fetched before teams are published, because the tier decides
        // isBasicTier. Any result other than ExistingAgreement, or a null agreement, customer or
        // tier, gives false.
        agreementRepository
            .fetchAgreement(true)
            .map { agreementResult ->
                val teamResult =
                    response.map {
                        // The team lead comes first, followed by members up to six in total.
                        val membersToDisplay =
                            it.teamLead?.let { teamLead -> listOf(teamLead) }.orEmpty().toMutableList().apply {
                                // With a lead, size is 1, so at most 5 members are added, for 6 in
                                // total. Without a lead, up to 6 members are taken.
                                addAll(it.members.take(NUM_TEAM_MEMBERS_TO_DISPLAY - size))
                            }

                        // relationships is left null here; teamsLiveData fills it in from
                        // favorites.
                        TeamResult(
                            team = it,
                            membersToDisplay = membersToDisplay,
                            isCurrentUserTeamLead = it.teamLead?.id == currentAccount.serverId,
                            relationships = null
                        )
                    }

                val customerTier =
                    when (agreementResult) {
                        is AgreementRepository.AgreementResult.ExistingAgreement -> agreementResult.agreement?.customer?.tierEnum
                        else -> null
                    }

                teams.value =
                    ResultOf.Success(
                        AccountAndTeamResult(
                            account = currentAccount,
                            teamResult = teamResult,
                            isBasicTier = customerTier == Tier.basic
                        )
                    )
            }.subscribe(
                {},
                {
                    // An agreement failure replaces the teams result even though the team list
                    // itself loaded.
                    teams.value = ResultOf.Failure(it)
                }
            )
    }

    /**
     * Listens to the team stream for the whole ViewModel lifetime. A Failure is reported and
     * mapped to an empty Observable, so the outer stream keeps running. A Success fetches the
     * account, bypassing any cache, and pairs it with the teams.
     */
    private fun observeTeams() {
        compositeDisposable.add(
            teamRepository
                .getTeamsObservableWithValue()
                .observeOn(AndroidSchedulers.mainThread())
                .filter { it != ResultOf.Loading }
                .flatMap {
                    when (it) {
                        is ResultOf.Failure -> {
                            // Supplies a throwable when the Failure carries none.
                            handleTeamsError(it.error ?: IllegalStateException("Error getting teams."))
                            Observable.empty<Pair<Account, List<Team>>>()
                        }
                        // The filter above drops Loading, so this branch is reached only if that
                        // filter changes.
                        ResultOf.Loading -> throw IllegalStateException("Loading states should be filtered out.")
                        is ResultOf.Success -> accountRepository.getAccountSingle(true).toObservable().map { account -> account to it.result }
                            .doOnError { error -> handleTeamsError(error) }
                            .onErrorResumeNext(Observable.empty())
                    }
                }
                .subscribe(
                    { (account, teams) ->
                        handleTeamsSuccess(teams, account)
                    },
                    {
                        // An error reaching here ends the subscription, and no further team
                        // emissions are handled.
                        handleTeamsError(it)
                    }
                )
        )
    }

    /**
     * Each call adds another subscription to the favorites stream to compositeDisposable. That
     * subscription is set up before getFavoriteRelationships is called at the end.
     */
    @SuppressLint("CheckResult")
    private fun retrieveCoworkerFavorites(allowCache: Boolean) {
        favorites.value = ResultOf.Loading

        compositeDisposable.add(
            relationshipRepository
                .getFavoritesResult()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        when (it) {
                            is ResultOf.Failure ->
                                favorites.value =
                                    ResultOf.Failure()

                            // Ignored because Loading was already set before subscribing.
                            ResultOf.Loading -> Unit
                            is ResultOf.Success -> {
                                // Back to Loading while the second fetch, for favorites with
                                // attendance records, runs. Its subscription is not added to
                                // compositeDisposable.
                                favorites.value = ResultOf.Loading
                                relationshipRepository
                                    .getFilteredFavoritesAndWorkAttendanceRecordsUsingWorkAttendanceRecords(true)
                                    .subscribe(
                                        { results ->
                                            favorites.value = ResultOf.Success(results)
                                        },
                                        {
                                            favorites.value = ResultOf.Failure(it)
                                        }
                                    )
                            }
                        }
                    },
                    {
                        // A stream error ends this subscription and records Failure without its
                        // cause.
                        favorites.value = ResultOf.Failure()
                    }
                )
        )

        relationshipRepository.getFavoriteRelationships(allowCache).subscribe()
    }

    @SuppressLint("CheckResult")
    private fun retrieveTeams() {
        teamRepository
            .getTeams(false)
            .subscribe(
                {},
                {
                    handleTeamsError(it)
                }
            )
    }

    fun refreshFavorites() {
        retrieveCoworkerFavorites(false)
    }

    /**
     * Setting Loading first makes isLoading true at once, before the request completes.
     */
    fun refreshTeams() {
        teams.value = ResultOf.Loading
        retrieveTeams()
    }

    @SuppressLint("CheckResult")
    fun updateAccountManagerStatus(isManager: Boolean) {
        // Loading is shown during both the account fetch and the patch.
        teams.value = ResultOf.Loading
        accountRepository
            .getAccountSingle(true)
            .flatMap { currentAccount ->
                accountRepository.patchAccount(
                    currentAccount.bearerToken,
                    AccountPatch.withManager().apply {
                        setIsManager(isManager)
                        setFirstName(currentAccount.firstName)
                        setLastName(currentAccount.lastName)
                    }
                )
            }
            .subscribe(
                {
                    // The event is published before the teams reload is started.
                    managerStatusUpdated.value = Consumable(isManager)
                    retrieveTeams()
                },
                {
                    teams.value = ResultOf.Failure(it)
                }
            )
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the team and favorites subscriptions held in the composite.
        compositeDisposable.dispose()
    }

    /**
     * account is nullable because the roster-record case fills it from getCachedAccount.
     */
    data class AccountAndTeamResult(
        val account: Account?,
        val teamResult: List<TeamResult>,
        val isBasicTier: Boolean
    )

    @Parcelize
    data class TeamResult(
        val team: Team,
        val membersToDisplay: List<Team.Member>,
        val isCurrentUserTeamLead: Boolean,
        val relationships: List<Relationship>?
    ) : Parcelable
}

/**
 * Upper bound on members shown per team, counting the team lead.
 */
const val NUM_TEAM_MEMBERS_TO_DISPLAY = 6
