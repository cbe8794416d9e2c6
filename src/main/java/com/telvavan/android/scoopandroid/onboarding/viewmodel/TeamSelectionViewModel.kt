/*
 * Drives an onboarding screen where the user joins or creates a team: it loads the account and its
 * teams, sorts the user into one of four TeamSelectionData states, and lets coworker picks and a
 * save change that state. The working member set lives in teamMemberData, and each load or
 * coworker update merges into it and republishes it inside teamSelectionData. A MediatorLiveData
 * watches teamSelectionData and teammateSaveResult and recomputes the save button whenever either
 * changes. A successful save starts a fresh team load, so the screen shows what the server stored.
 */
package com.telvavan.android.scoopandroid.onboarding.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.hybridworkplace.team.CoworkerRepository
import com.telvavan.android.scoopandroid.hybridworkplace.team.TeamRepository
import com.telvavan.android.scoopandroid.repositories.AccountRepository
import com.telvavan.android.scooputils.ResultOf
import com.telvavan.android.scooputils.asLiveData
import com.telvavan.android.scooputils.dataclass.FormattableString
import com.telvavan.android.scooputils.toResultOfError
import com.telvavan.scoopapi.api.Account
import com.telvavan.scoopapi.api.workplaceplanner.team.Team

class TeamSelectionViewModel(
    val teamRepository: TeamRepository,
    val coworkerRepository: CoworkerRepository,
    val accountRepository: AccountRepository
) : ViewModel() {

    /**
     * Set to Loading when a load starts, then to Success by the load or by
     * updateTeamSelectionDataForTeamMemberData, or passed to toResultOfError on failure.
     */
    private val teamSelectionData =
        MutableLiveData<ResultOf<TeamSelectionData, Throwable>>()

    internal val teamSelectionDataLiveData: LiveData<ResultOf<TeamSelectionData, Throwable>> =
        teamSelectionData.asLiveData()

    /**
     * Loading while saveTeamSelection runs, then Success with the repository result, or passed to
     * toResultOfError.
     */
    private val teammateSaveResult = MutableLiveData<ResultOf<Any, Throwable>>()

    val teammateSaveResultLiveData: LiveData<ResultOf<Any, Throwable>> =
        teammateSaveResult.asLiveData()

    /**
     * Each source change is combined with the latest value of the other source. A running save and
     * a reloaded team state are therefore judged together. The mediator has no value until one
     * source is set.
     */
    internal val saveButtonEnabledLiveData = MediatorLiveData<TeamSelectionSaveButtonStatus>().apply {
        this.addSource(teamSelectionData) {
            this.value = getSaveButtonStatus(it, teammateSaveResult.value)
        }
        this.addSource(teammateSaveResult) {
            this.value = getSaveButtonStatus(teamSelectionData.value, it)
        }
    }

    /**
     * Shared by loading, coworker updates and saving. Being a set, an entry equal to one already
     * present is kept once, and iteration follows insertion order.
     */
    private var teamMemberData = mutableSetOf<TeamSelectionTeamMember>()

    /**
     * Read by getTeamRoleAndRetrieveTeam. True picks a team this account leads and assumes the
     * manager role. False picks a team led by someone else. Null takes the first team and uses the
     * account's isManager.
     */
    var isDirectReportTeam: Boolean? = null

    /**
     * Existing pending invites and manager-team members are replaced by the incoming list, since
     * updateCoworkers passes the whole current selection; other existing entries are kept.
     */
    private fun addTeamMembers(teamSelectionTeamMembers: List<TeamSelectionTeamMember>) {
        // Removes every current pending invite and manager-team entry first, so a smaller
        // selection from updateCoworkers drops deselected people.
        teamMemberData =
            teamMemberData
                .filterNot { it.isPendingInvite || it.isMemberOfManagerTeam }
                .toMutableSet()
        teamMemberData.addAll(teamSelectionTeamMembers)
        // sortedBy on a Boolean puts false first, so pending invites come first. For example,
        // [member A, invite B] becomes [invite B, member A]. toMutableSet keeps that order.
        teamMemberData =
            teamMemberData.sortedBy { it.isPendingInvite.not() }.toMutableSet()
    }

    /**
     * Only pending invites and manager-team members pass the filter, and any other coworkers are
     * ignored. The merged set is then republished, which also refreshes the button.
     */
    fun updateCoworkers(coworkers: List<TeamSelectionTeamMember>) {
        addTeamMembers(coworkers.filter { it.isPendingInvite || it.isMemberOfManagerTeam })
        updateTeamSelectionDataForTeamMemberData()
    }

    /**
     * An individual contributor without a team needs at least one pending invite and at least one
     * chosen manager. For example, invite B plus manager C gives true, but invite B alone gives
     * false. A manager without a team needs one pending invite. Either in-team state and a null
     * result give true.
     */
    private fun areValuesChangedFromDefaults(teamSelectionData: ResultOf<TeamSelectionData, Throwable>?): Boolean {
        return when (val data = teamSelectionData?.getOrNull()) {
            is TeamSelectionData.IndividualContributorNotPartOfATeam -> {
                when {
                    data.teamSelectionTeamMembers.none { it.isPendingInvite } -> false
                    data.teamSelectionTeamMembers.none { it.isSelectedAsManager } -> false
                    else -> true
                }
            }
            is TeamSelectionData.IndividualContributorPartOfATeam, null -> true
            is TeamSelectionData.ManagerNotPartOfATeam -> {
                data.teamSelectionTeamMembers.any { it.isPendingInvite }
            }
            is TeamSelectionData.ManagerPartOfATeam -> true
        }
    }

    private fun getSaveButtonStatus(
        teamSelectionData: ResultOf<TeamSelectionData, Throwable>?,
        teammateSaveResult: ResultOf<Any, Throwable>?
    ): TeamSelectionSaveButtonStatus {
        val enabled = areValuesChangedFromDefaults(teamSelectionData)

        val data = teamSelectionData?.getOrNull()
        // Joining applies to anyone already in a team, and to an individual contributor without a
        // team once any entry is a manager-team member. A manager without a team and a null result
        // mean creating.
        val joiningTeam = when (data) {
            is TeamSelectionData.IndividualContributorPartOfATeam -> true
            is TeamSelectionData.ManagerPartOfATeam -> true
            is TeamSelectionData.IndividualContributorNotPartOfATeam -> {
                data.teamSelectionTeamMembers.any { it.isMemberOfManagerTeam }
            }
            else -> false
        }

        // A running save overrides the enabled check. For example, a manager in a team with a save
        // in progress gives JoiningTeam(Loading).
        return if (teammateSaveResult is ResultOf.Loading) {
            if (joiningTeam) {
                TeamSelectionSaveButtonStatus.JoiningTeam(SaveButtonState.Loading)
            } else {
                TeamSelectionSaveButtonStatus.CreatingTeam(SaveButtonState.Loading)
            }
        } else {
            if (enabled) {
                if (joiningTeam) {
                    TeamSelectionSaveButtonStatus.JoiningTeam(SaveButtonState.Enabled)
                } else {
                    TeamSelectionSaveButtonStatus.CreatingTeam(SaveButtonState.Enabled)
                }
            } else {
                if (joiningTeam) {
                    TeamSelectionSaveButtonStatus.JoiningTeam(SaveButtonState.Disabled)
                } else {
                    TeamSelectionSaveButtonStatus.CreatingTeam(SaveButtonState.Disabled)
                }
            }
        }
    }

    /**
     * Adds the lead only when the team and its lead are non-null, flagged isSelectedAsManager. It
     * runs first, so the lead heads the list.
     */
    private fun mapTeamLeadToTeamSelectionTeamMembers(
        primaryTeam: Team?,
        teamMembers: MutableList<TeamSelectionTeamMember>
    ) {
        val teamLead = primaryTeam?.teamLead
        if (teamLead != null) {
            teamMembers.add(
                TeamSelectionTeamMember(
                    accountId = teamLead.id,
                    firstName = teamLead.firstName,
                    lastName = teamLead.lastName,
                    email = teamLead.email,
                    profilePhotoUrl = teamLead.profilePhoto?.baseUrl,
                    isSelectedAsManager = true,
                )
            )
        }
    }

    /**
     * A null team or null member list adds nothing.
     */
    private fun mapTeamToTeamSelectionTeamMembers(
        primaryTeam: Team?,
        teamMembers: MutableList<TeamSelectionTeamMember>
    ) {
        teamMembers.addAll(
            primaryTeam?.members?.map {
                TeamSelectionTeamMember(
                    accountId = it.id,
                    firstName = it.firstName,
                    lastName = it.lastName,
                    email = it.email,
                    profilePhotoUrl = it.profilePhoto?.baseUrl,
                )
            } ?: listOf()
        )
    }

    /**
     * Republishes the same subtype with the current set and keeps currentAccount, so coworker
     * changes never move the user between states. If the value is not a Success, such as Loading,
     * nothing is published.
     */
    private fun updateTeamSelectionDataForTeamMemberData() {
        when (val data = teamSelectionData.value) {
            is ResultOf.Success -> when (val result = data.result) {
                is TeamSelectionData.IndividualContributorNotPartOfATeam -> {
                    teamSelectionData.value = ResultOf.Success(
                        TeamSelectionData.IndividualContributorNotPartOfATeam(
                            teamMemberData,
                            result.currentAccount
                        )
                    )
                }
                is TeamSelectionData.IndividualContributorPartOfATeam -> {
                    teamSelectionData.value = ResultOf.Success(
                        TeamSelectionData.IndividualContributorPartOfATeam(
                            teamMemberData
                        )
                    )
                }
                is TeamSelectionData.ManagerNotPartOfATeam -> {
                    teamSelectionData.value = ResultOf.Success(
                        TeamSelectionData.ManagerNotPartOfATeam(
                            teamMemberData,
                            result.currentAccount
                        )
                    )
                }
                is TeamSelectionData.ManagerPartOfATeam -> {
                    teamSelectionData.value = ResultOf.Success(
                        TeamSelectionData.ManagerPartOfATeam(
                            teamMemberData
                        )
                    )
                }
            }
            else -> {}
        }
    }

    /**
     * The success consumer is empty because doOnSuccess already publishes the state. An exception
     * thrown in flatMap or doOnSuccess, such as from teams!! on a null list, reaches the error
     * consumer.
     */
    fun getTeamRoleAndRetrieveTeam() {
        teamSelectionData.value = ResultOf.Loading

        val accountSingle = accountRepository.getAccountSingle(true)
        accountSingle
            .flatMap { account ->
                teamRepository.getTeams(true)
                    .doOnSuccess { teams ->
                        val selectedTeam = when (isDirectReportTeam) {
                            true -> teams?.firstOrNull { it.teamLead?.id == account.serverId }
                            false -> teams?.firstOrNull { it.teamLead?.id != account.serverId }
                            else -> teams!!.firstOrNull()
                        }

                        // This local list, not teamMemberData, decides below whether the user is
                        // part of a team. A found team with no lead and no members still counts as
                        // no team.
                        val teamMembers = mutableListOf<TeamSelectionTeamMember>()
                        mapTeamLeadToTeamSelectionTeamMembers(selectedTeam, teamMembers)
                        mapTeamToTeamSelectionTeamMembers(selectedTeam, teamMembers)
                        addTeamMembers(teamMembers)

                        // False for isDirectReportTeam always gives the individual contributor
                        // states. An empty list gives the NotPartOfATeam variant, which also keeps
                        // the account.
                        teamSelectionData.value = if (isDirectReportTeam == true || (isDirectReportTeam == null && account.isManager == true)) {
                            val teamSelectionData = if (teamMembers.isEmpty()) {
                                TeamSelectionData.ManagerNotPartOfATeam(
                                    teamMemberData,
                                    currentAccount = account
                                )
                            } else {
                                TeamSelectionData.ManagerPartOfATeam(
                                    teamMemberData
                                )
                            }
                            ResultOf.Success(teamSelectionData)
                        } else {
                            val teamSelectionData = if (teamMembers.isEmpty()) {
                                TeamSelectionData.IndividualContributorNotPartOfATeam(
                                    teamMemberData,
                                    currentAccount = account
                                )
                            } else {
                                TeamSelectionData.IndividualContributorPartOfATeam(
                                    teamMemberData
                                )
                            }
                            ResultOf.Success(teamSelectionData)
                        }
                    }
            }
            .subscribe(
                { },
                { error ->
                    error.toResultOfError(teamSelectionData)
                }
            )
    }

    /**
     * Call before getTeamRoleAndRetrieveTeam, because that load reads the flag and merges into the
     * emptied set.
     */
    fun initWithExistingTeamInfo(isDirectReportTeam: Boolean?) {
        this.isDirectReportTeam = isDirectReportTeam
        teamMemberData.clear()
    }

    /**
     * The Disposable returned by subscribe is not kept, which is what this suppression covers.
     */
    @SuppressLint("CheckResult")
    fun saveTeamSelection() {
        teammateSaveResult.value = ResultOf.Loading

        val accountSingle = accountRepository.getAccountSingle(true)
        val saveTeamMembers = accountSingle
            .flatMap { account ->
                val selectedManager = teamMemberData.firstOrNull { it.isSelectedAsManager }
                val managerId = selectedManager?.accountId ?: account.serverId
                // This is the same set object as teamMemberData, not a copy, so the add below also
                // changes teamMemberData.
                val teamMembers = teamMemberData

                // True when at least one entry is not a pending invite. The value becomes the
                // isPendingInvite flag of the account's own entry.
                val pendingInvite = teamMemberData.any { it.isPendingInvite.not() }

                // The account's own entry is flagged as manager only when managerId resolved to
                // the account itself.
                if (account.rosterRecord != null) {
                    if (teamMembers.firstOrNull { it.accountId == account.serverId } == null) {
                        // The current account has a roster record but no entry in the team yet,
                        // so it is added to the members being saved.

                        teamMembers.add(
                            TeamSelectionTeamMember(
                                account.serverId!!,
                                account.firstName!!,
                                account.lastName,
                                account.email,
                                account.profilePhotoUrl,
                                managerId == account.serverId,
                                isPendingInvite = pendingInvite
                            )
                        )
                    }
                }

                // toList sends a separate list, so later changes to teamMemberData do not alter
                // this request.
                teamRepository.saveTeamMembers(teamMembers.toList(), managerId!!)
            }
        saveTeamMembers.subscribe(
            { saveResult ->
                teammateSaveResult.value = ResultOf.Success(saveResult)
                // The reload sets teamSelectionData to Loading and then to the new state, and the
                // button is recomputed at each step.
                getTeamRoleAndRetrieveTeam()
            },
            { error ->
                error.toResultOfError(teammateSaveResult)
            }
        )
    }

    /**
     * Two questions give four states: whether the user acts as manager, and whether the load found
     * a team.
     */
    sealed class TeamSelectionData(
        open val teamSelectionTeamMembers: Set<TeamSelectionTeamMember> = emptySet(),
    ) {
        val manager: TeamSelectionTeamMember?
            get() {
                return teamSelectionTeamMembers.firstOrNull { it.isSelectedAsManager }
            }

        /**
         * Excludes every flagged entry. If two are flagged, manager returns one and neither
         * appears here.
         */
        val teamMembersExceptManager: List<TeamSelectionTeamMember>
            get() {
                return teamSelectionTeamMembers.filter { !it.isSelectedAsManager }
            }

        data class IndividualContributorNotPartOfATeam(
            override val teamSelectionTeamMembers: Set<TeamSelectionTeamMember>,
            val currentAccount: Account

        ) : TeamSelectionData(teamSelectionTeamMembers)

        data class IndividualContributorPartOfATeam(
            override val teamSelectionTeamMembers: Set<TeamSelectionTeamMember>
        ) : TeamSelectionData(
            teamSelectionTeamMembers
        )

        data class ManagerNotPartOfATeam(
            override val teamSelectionTeamMembers: Set<TeamSelectionTeamMember>,
            val currentAccount: Account
        ) : TeamSelectionData(teamSelectionTeamMembers)

        data class ManagerPartOfATeam(
            override val teamSelectionTeamMembers: Set<TeamSelectionTeamMember>
        ) : TeamSelectionData(
            teamSelectionTeamMembers
        )
    }

    sealed class TeamSelectionSaveButtonStatus {
        /**
         * Loading maps to the saving text of the mode. Enabled and Disabled both map to the normal
         * text.
         */
        val buttonText: FormattableString
            get() {
                return when (this) {
                    is JoiningTeam -> {
                        when (buttonState) {
                            SaveButtonState.Loading -> {
                                FormattableString(R.string.onboarding_join_team_button_text_saving)
                            }
                            else -> {
                                FormattableString(R.string.onboarding_join_team_button_text)
                            }
                        }
                    }
                    is CreatingTeam -> {
                        when (buttonState) {
                            SaveButtonState.Loading -> {
                                FormattableString(R.string.onboarding_create_team_button_text_saving)
                            }
                            else -> {
                                FormattableString(R.string.onboarding_create_team_button_text)
                            }
                        }
                    }
                }
            }

        data class JoiningTeam(
            val buttonState: SaveButtonState
        ) : TeamSelectionSaveButtonStatus()

        data class CreatingTeam(
            val buttonState: SaveButtonState
        ) : TeamSelectionSaveButtonStatus()
    }

    enum class SaveButtonState {
        Loading, Enabled, Disabled
    }
}
