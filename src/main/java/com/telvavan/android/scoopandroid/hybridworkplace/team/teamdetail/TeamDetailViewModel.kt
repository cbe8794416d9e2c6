/*
 * Keeps the team detail screen's team in step with the repositories as the user removes teammates,
 * replaces a manager, saves a team selection or drops a favorite. Most actions build an RxJava
 * Single, zip it with favorite relationships and the current account, wrap the chosen team with
 * mapTeamAndRelationshipsToWrappedTeam, store it in the private team field and publish the outcome
 * through teammateSaveResult. That stored team decides whose team a write targets: its lead id
 * wins, otherwise the user's server id. Removal is two-step: onRemoveTeamMemberPressed emits a
 * dialog type, then onConfirmRemoveTeamMember does the work.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.team.teamdetail

import android.annotation.SuppressLint

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.telvavan.android.scoopandroid.ErrorHandler
import com.telvavan.android.scoopandroid.hybridworkplace.team.TeamRepository
import com.telvavan.android.scoopandroid.hybridworkplace.team.models.TeamDataSource
import com.telvavan.android.scoopandroid.hybridworkplace.team.models.TeamMemberData
import com.telvavan.android.scoopandroid.hybridworkplace.team.models.mapTeamAndRelationshipsToWrappedTeam
import com.telvavan.android.scoopandroid.onboarding.viewmodel.TeamSelectionTeamMember
import com.telvavan.android.scoopandroid.repositories.AccountRepository
import com.telvavan.android.scoopandroid.repositories.AgreementRepository
import com.telvavan.android.scoopandroid.repositories.relationshiprepositories.HybridWorkRelationshipRepository
import com.telvavan.android.scooputils.ResultOf
import com.telvavan.android.scooputils.ScoopLog
import com.telvavan.android.scooputils.asLiveData
import com.telvavan.android.scooputils.mvvmutils.Consumable
import com.telvavan.scoopapi.api.response.Tier

import io.reactivex.Single

/**
 * ViewModel to handle selecting/removing teammates for workplace planning.
 */
class TeamDetailViewModel(
    val relationshipRepository: HybridWorkRelationshipRepository,
    val teamRepository: TeamRepository,
    val accountRepository: AccountRepository,
    val agreementRepository: AgreementRepository
) : ViewModel() {

    /**
     * Null until setNewTeam or a save supplies a team; its lead id picks the acting team for every
     * write below.
     */
    private var team: TeamDataSource? = null

    val curTeam: TeamDataSource?
        get() = team

    /**
     * Goes Loading, then Success(true) or Failure, for removeFavorite only.
     */
    private val removeFavorite = MutableLiveData<ResultOf<Boolean, Throwable>>()
    val removeFavoriteLiveData: LiveData<ResultOf<Boolean, Throwable>> = removeFavorite

    /**
     * Fed only by onRemoveTeamMemberPressed, each choice wrapped in a Consumable.
     */
    private val teamMemberRemovalInfo: MutableLiveData<Consumable<TeamMemberRemovalType>> =
        MutableLiveData()
    val teamMemberRemovalDialogInfoLiveData = teamMemberRemovalInfo.asLiveData()

    /**
     * Shared by removal, manager replacement, selection saves and setNewTeam, which reads its
     * current value to skip repeats.
     */
    private val teammateSaveResult: MutableLiveData<ResultOf<TeamDataSourceOrNull, Throwable>> =
        MutableLiveData()
    val teammateSaveResultLiveData = teammateSaveResult.asLiveData()

    /**
     * Filled once, from init.
     */
    private val userTier = MutableLiveData<Tier>()
    val userTierLiveData = userTier.asLiveData()

    init {
        fetchAgreementTier()
    }

    @SuppressLint("CheckResult")
    private fun fetchAgreementTier() {
        // NoAgreement maps to Tier.noAgreement, an existing agreement to its customer's tier, and
        // any other result or an error to Tier.unknown.
        agreementRepository
            .fetchAgreement(true)
            .subscribe(
                {
                    userTier.value = when (it) {
                        is AgreementRepository.AgreementResult.NoAgreement -> Tier.noAgreement
                        is AgreementRepository.AgreementResult.ExistingAgreement ->
                            it.agreement.customer.tierEnum
                        else -> Tier.unknown
                    }
                },
                {
                    userTier.value = Tier.unknown
                }
            )
    }

    /**
     * The lead id comes from the stored team, falling back to the user's server id; if both are
     * null the !! throws inside flatMap, so the error reaches the failure callback.
     */
    @SuppressLint("CheckResult")
    private fun removeTeamMember(teamMemberData: TeamMemberData) {
        // Remove the member from the team led by the current team lead, or by the user if there is none
        val updatedTeam = accountRepository
            .getAccountSingle(true)
            .flatMap { account ->
                teamRepository.removeTeamMember(
                    teamMemberData,
                    team?.teamLeadOrNull?.id ?: account.serverId!!
                )
            }
        // Waits for all three Singles; a failure in any one yields a single Failure, and the
        // account is fetched here and again inside updatedTeam.
        Single.zip(
            relationshipRepository.getFavoriteRelationships(true),
            accountRepository.getAccountSingle(true),
            updatedTeam
        ) { favoriteRelationships, account, teams ->
            val actingTeamId = team?.teamLeadOrNull?.id ?: account.serverId
            // Wraps null when no returned team is led by the acting id; Success is still emitted
            // then.
            TeamDataSourceOrNull(
                teams.firstOrNull { it.teamLead?.id == actingTeamId }?.let {
                    // The third argument is true only when the acting team is the user's own.
                    mapTeamAndRelationshipsToWrappedTeam(
                        it,
                        favoriteRelationships,
                        actingTeamId == account.serverId
                    )
                }
            )
        }
            .subscribe(
                {
                    // A null result leaves the previously stored team in place.
                    it.teamDataSource?.let { teamDataSource -> team = teamDataSource }
                    teammateSaveResult.value = ResultOf.Success(it)
                },
                { teammateSaveResult.value = ResultOf.Failure(it) }
            )
    }

    /**
     * Runs the removal without rechecking which dialog type was shown.
     */
    fun onConfirmRemoveTeamMember(teamMemberData: TeamMemberData) {
        removeTeamMember(teamMemberData)
    }

    /**
     * The current user leading the team gives ReplacingSelf when the lead is removed, otherwise
     * RemovingDirect. If they do not lead it, removing the lead gives ReplacingManager, removing
     * themselves gives RemovingSelf, and anyone else gives RemovingTeammate. For example, a
     * non-lead removing their own lead gets ReplacingManager, since that case is checked before
     * self-removal.
     */
    fun onRemoveTeamMemberPressed(teamMemberData: TeamMemberData) {
        accountRepository.getAccountSingle(true).map {
            val isRemovingFromOneselfTeam = it.serverId == teamMemberData.id
            val isRemovingTeamLead = team?.teamLeadOrNull?.id == teamMemberData.id
            // A null result counts as false, as if the user is not the lead.
            val showReplaceManager = team?.isCurrentUserTeamLeadOrNull == true
            teamMemberRemovalInfo.value = Consumable(
                when {
                    showReplaceManager -> {
                        when {
                            isRemovingTeamLead -> TeamMemberRemovalType.ReplacingSelf(teamMemberData)
                            else -> TeamMemberRemovalType.RemovingDirect(teamMemberData)
                        }
                    }
                    isRemovingTeamLead -> TeamMemberRemovalType.ReplacingManager(teamMemberData)
                    isRemovingFromOneselfTeam -> TeamMemberRemovalType.RemovingSelf(teamMemberData)
                    else -> {
                        TeamMemberRemovalType.RemovingTeammate(teamMemberData)
                    }
                }
            )
        }.doOnError {
            // Account lookup failures surface on the save result, not as a dialog.
            teammateSaveResult.value = ResultOf.Failure(it)
        }.subscribe()
    }

    fun removeFavorite(accountId: String) {
        // Loading is set before the repository call so observers can show progress.
        removeFavorite.value = ResultOf.Loading
        relationshipRepository
            .removeFavoriteIfPossible(accountId)
            .doOnSuccess {
                removeFavorite.value = ResultOf.Success(true)
            }
            .doOnError {
                ErrorHandler.logError(it)
                removeFavorite.value = ResultOf.Failure(it)
            }
            .subscribe()
    }

    /**
     * Needs a stored team with a lead; otherwise it logs and returns without emitting Loading.
     */
    fun replaceManager(newManager: TeamSelectionTeamMember) {
        val currentManagerId = team?.teamLeadOrNull?.id
            ?: return ScoopLog.logError("Trying to replace manager but current manager id is null.")
        teammateSaveResult.value = ResultOf.Loading
        val movedReports = teamRepository.moveReportsToNewManager(newManager.accountId, currentManagerId)
        Single.zip(
            relationshipRepository.getFavoriteRelationships(true),
            accountRepository.getAccountSingle(true),
            movedReports
        ) { favoriteRelationships, account, updatedTeam ->
            TeamDataSourceOrNull(
                updatedTeam.firstOrNull {
                    // A team qualifies only if the new manager leads it and the replaced manager
                    // was not the current user, so replacing oneself always yields null.
                    it.teamLead?.id == newManager.accountId &&
                            currentManagerId != account.serverId
                }
                    ?.let {
                        mapTeamAndRelationshipsToWrappedTeam(
                            it,
                            favoriteRelationships,
                            newManager.accountId == account.serverId
                        )
                    })
        }.subscribe(
            {
                // Unlike removal, a null result overwrites the stored team with null.
                team = it.teamDataSource
                teammateSaveResult.value = ResultOf.Success(it)
            },
            {
                teammateSaveResult.value = ResultOf.Failure(it)
            }
        )
    }

    @SuppressLint("CheckResult")
    fun saveTeamSelection(teamMemberData: List<TeamSelectionTeamMember>) {
        // Loading first; the selection, plus the user where added, is saved under the acting lead.
        teammateSaveResult.value = ResultOf.Loading
        Single.zip(
            relationshipRepository.getFavoriteRelationships(true),
            accountRepository.getAccountSingle(true),
            accountRepository
                .getAccountSingle(true)
                .flatMap { account ->
                    val teamToDisplay = teamMemberData.toMutableSet()
                    // True if any selected member is not a pending invite; it is passed into the
                    // user's own added entry.
                    val modifiedSignup = teamMemberData.any { !it.isPendingInvite }
                    // With no stored team and a server id of a1, the selection is saved under a1;
                    // if both are null, the !! below throws into the failure callback.
                    val teamLeadAccountId = team?.teamLeadOrNull?.id ?: account.serverId
                    // Add the current user to the selection if they have a roster record and aren't in it yet
                    if (account.rosterRecord != null &&
                        teamToDisplay.none { record -> record.accountId == account.serverId }
                    ) {
                        // The sixth argument marks whether the user is the lead of the team being
                        // saved.
                        val selectedTeamMember = TeamSelectionTeamMember(
                            account.serverId!!,
                            account.firstName!!,
                            account.lastName,
                            account.email,
                            account.profilePhotoUrl,
                            teamLeadAccountId == account.serverId,
                            null,
                            null,
                            modifiedSignup,
                            false,
                            null
                        )
                        // Added only when the user has a roster record and is not already in the
                        // selection.
                        teamToDisplay.add(selectedTeamMember)
                    }

                    teamRepository.saveTeamMembers(
                        teamToDisplay.toList(),
                        teamLeadAccountId!!
                    )
                }
        ) { favoriteRelationships, account, teams ->
            val actingTeamId = team?.teamLeadOrNull?.id ?: account.serverId
            // Falls back to the first returned team; an empty list makes first() throw, which
            // reaches the failure callback.
            mapTeamAndRelationshipsToWrappedTeam(
                teams.firstOrNull { teamLead -> teamLead.teamLead?.id == actingTeamId } ?: teams.first(),
                favoriteRelationships,
                actingTeamId == account.serverId
            )
        }.subscribe(
            {
                // Always replaces the stored team, since this path never yields null.
                team = it
                teammateSaveResult.value = ResultOf.Success(TeamDataSourceOrNull(it))
            },
            { teammateSaveResult.value = ResultOf.Failure(it) }
        )
    }

    fun setNewTeam(team: TeamDataSource) {
        // Reads the team currently published on teammateSaveResult, if the last result was a
        // success.
        val currentTeam = teammateSaveResult.value?.getOrNull()?.teamDataSource
        // Skips re-emitting a team equal to the one already shown.
        if (team == currentTeam) return
        teammateSaveResult.value = ResultOf.Success(TeamDataSourceOrNull(team))
        this.team = team
    }
}
