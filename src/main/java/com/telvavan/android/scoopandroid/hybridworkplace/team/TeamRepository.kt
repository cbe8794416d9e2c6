/*
 * Wraps the workplace plan API for team data: it fetches shared-manager teams, reads attendance
 * records over a span of calendar days, and adds, removes or reassigns direct reports. Every API
 * call first gets the account from AccountRepository and passes its bearer token. Team lists pass
 * through the one teamsSubject field, which getTeams, getTeamsObservableWithValue and the three
 * mutating methods all use. Each mutation ends by reloading with getTeams(false), so its Single
 * yields the team list after the change.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.team

import com.google.common.annotations.VisibleForTesting
import com.telvavan.android.scoopandroid.hybridworkplace.team.models.TeamDataSource
import com.telvavan.android.scoopandroid.hybridworkplace.team.models.TeamMemberData
import com.telvavan.android.scoopandroid.onboarding.viewmodel.TeamSelectionTeamMember
import com.telvavan.android.scoopandroid.repositories.AccountRepository
import com.telvavan.android.scoopandroid.utility.executeSingleThenUpdateObservableWithResponse
import com.telvavan.android.scoopandroid.utility.getSingle
import com.telvavan.android.scoopandroid.utility.getWithValue
import com.telvavan.android.scooputils.ResultOf
import com.telvavan.scoopapi.WorkplacePlanApi
import com.telvavan.scoopapi.api.StagingDirectReport
import com.telvavan.scoopapi.api.StagingManagerReplacement
import com.telvavan.scoopapi.api.response.ScoopModelIdOnly
import com.telvavan.scoopapi.api.workplaceplanner.calendar.WorkCalendarDay
import com.telvavan.scoopapi.api.workplaceplanner.team.Team
import com.telvavan.scoopapi.api.workplaceplanner.team.TeamType
import com.telvavan.scoopapi.api.workplaceplanner.workattendance.WorkAttendanceRecord
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

/**
 * Repo for retrieving teams and managing their members.
 */
class TeamRepository(
    val workplacePlanApi: WorkplacePlanApi,
    val accountRepository: AccountRepository
) {

    /**
     * Holds the latest team result, either a list or a Throwable. It is a var so
     * getTeamsObservableWithValue can swap in the subject that getWithValue returns.
     */
    @VisibleForTesting
    var teamsSubject: BehaviorSubject<ResultOf<List<Team>, Throwable>> =
        BehaviorSubject.create()

    /**
     * Retrieves the shared manager teams from the API.
     * @param allowCache whether to use cached data or force a refresh.
     * @return a [Single] with the teams.
     */
    fun getTeams(allowCache: Boolean): Single<List<Team>> {
        // Whether the current value is reused is decided by getSingle from allowCache.
        // retrieveTeamsFromApi is the loader it is given.
        return teamsSubject.getSingle(allowCache) {
            retrieveTeamsFromApi()
        }
    }

    fun getTeamsObservableWithValue(): Observable<ResultOf<List<Team>, Throwable>> {
        // The field is replaced by whatever getWithValue returns, so later getTeams and mutation
        // calls work on that subject.
        teamsSubject = teamsSubject.getWithValue {
            retrieveTeamsFromApi()
        }
        return teamsSubject
    }

    /**
     * Retrieves attendance records throughout the date range.
     * @param teamReferenceKey the team that the attendance records will be found for.
     * @param teamType the type of team being requested for.
     * @return a [Single] with the attendance info.
     */
    fun getTeamScheduleForTeam(
        schedulableDays: List<WorkCalendarDay>,
        teamReferenceKey: String,
        teamType: String
    ): Single<List<WorkAttendanceRecord>> {
        // The range runs from the first to the last element in list order, so the days must be
        // sorted ascending; for Mon..Fri it asks for Mon through Fri. An empty list makes first()
        // throw inside flatMap, which the returned Single reports as an error.
        return accountRepository.getAccountSingle(true).flatMap { account ->
            workplacePlanApi.getWorkAttendanceRecordsForDateRange(
                account.bearerToken,
                schedulableDays.first().localCalendarDate,
                schedulableDays.last().localCalendarDate,
                teamReferenceKey,
                teamType
            )
        }
    }

    /**
     * Retrieves attendance records throughout the date range.
     * @param favorites the favorited team that the attendance records will be found for.
     * @return a [Single] with the attendance info.
     */
    fun getTeamScheduleForFavorites(
        schedulableDays: List<WorkCalendarDay>,
        favorites: TeamDataSource.Favorites
    ): Single<List<WorkAttendanceRecord>> {
        // Sends null for the team reference key and the favorites teamType via toString(). The
        // first and last date rules are the same as in getTeamScheduleForTeam.
        return accountRepository.getAccountSingle(true).flatMap { account ->
            workplacePlanApi.getWorkAttendanceRecordsForDateRange(
                account.bearerToken,
                schedulableDays.first().localCalendarDate,
                schedulableDays.last().localCalendarDate,
                null,
                favorites.teamType.toString()
            )
        }
    }

    fun moveReportsToNewManager(
        accountIdOfNewManager: String,
        accountIdOfCurrentManager: String
    ): Single<List<Team>> {
        // The inner Single already ends with a fresh list from getTeams(false), and the
        // teamsSubject wrapper receives that list.
        return teamsSubject.executeSingleThenUpdateObservableWithResponse {
            moveReportsToNewManagerInApi(
                accountIdOfNewManager,
                accountIdOfCurrentManager
            )
        }
    }

    fun removeTeamMember(
        teamMemberToRemove: TeamMemberData,
        accountIdOfManager: String
    ): Single<List<Team>> {
        return teamsSubject.executeSingleThenUpdateObservableWithResponse {
            removeTeamMemberInApi(teamMemberToRemove, accountIdOfManager)
        }
    }

    @VisibleForTesting
    fun retrieveTeamsFromApi(): Single<List<Team>> {
        // Teams of any type other than sharedManager are dropped, so an account with none of them
        // yields an empty list.
        return accountRepository.getAccountSingle(true).flatMap { account ->
            workplacePlanApi.retrieveTeams(account.bearerToken)
                .map { result ->
                    result.filter { team ->
                        team.teamType == TeamType.sharedManager
                    }
                }
        }
    }

    fun saveTeamMembers(
        allTeamMemberData: List<TeamSelectionTeamMember>,
        accountIdOfManager: String
    ): Single<List<Team>> {
        return teamsSubject.executeSingleThenUpdateObservableWithResponse {
            saveTeamMembersInApi(allTeamMemberData, accountIdOfManager)
        }
    }

    private fun saveTeamMembersInApi(
        allTeamMemberData: List<TeamSelectionTeamMember>,
        accountIdOfManager: String
    ): Single<List<Team>> {
        return accountRepository.getAccountSingle(true)
            .flatMap { account ->
                // The current user is added as a report when the selected manager is still a pending invite
                val addCurrentUserAsReport =
                    allTeamMemberData.find { it.isSelectedAsManager }?.isPendingInvite == true
                // The filtered list is wrapped as one item and then flattened by flatMapIterable,
                // so each member becomes its own add-report request.
                Observable.fromArray(
                    allTeamMemberData.filter {
                        // Because && binds tighter than ||, a member is sent if it is a pending
                        // invite, or if it is the current account while the manager is pending.
                        // For example, with manager M pending, B pending and current user C not
                        // pending, B and C are sent; if M is not pending, only B is. The selected
                        // manager is never sent.
                        !it.isSelectedAsManager &&
                            (it.isPendingInvite || it.accountId == account.serverId && addCurrentUserAsReport)
                    }
                )
                    .flatMapIterable { it }
                    .map { teamMemberData ->
                        workplacePlanApi.addReportToTeam(
                            account.bearerToken,
                            StagingDirectReport(
                                ScoopModelIdOnly(accountIdOfManager),
                                ScoopModelIdOnly(teamMemberData.accountId)
                            )
                        )
                    }
                    .concatMapEager { it.toObservable() }
                    .toList()
                    .flatMap {
                        // This runs only after toList has every add response. concatMapEager
                        // subscribes to all requests at once but keeps their order, and one failed
                        // request fails the Single before this reload. With nobody to add, toList
                        // emits an empty list and the reload still runs.
                        getTeams(
                            allowCache = false
                        )
                    }
            }
    }

    private fun moveReportsToNewManagerInApi(
        accountIdOfNewManager: String,
        accountIdOfCurrentManager: String
    ): Single<List<Team>> {
        // StagingManagerReplacement takes the current manager first and the new one second, the
        // reverse of this method's parameter order.
        return accountRepository.getAccountSingle(true)
            .flatMap { account ->
                workplacePlanApi.moveReportsToNewManager(
                    account.bearerToken,
                    StagingManagerReplacement(
                        ScoopModelIdOnly(accountIdOfCurrentManager),
                        ScoopModelIdOnly(accountIdOfNewManager)
                    )
                )
            }
            .flatMap { getTeams(false) }
    }

    private fun removeTeamMemberInApi(
        teamMemberToRemove: TeamMemberData,
        accountIdOfManager: String
    ): Single<List<Team>> {
        // The member's id is sent as the report to remove.
        return accountRepository.getAccountSingle(true)
            .flatMap { account ->
                workplacePlanApi.removeReportFromTeam(
                    account.bearerToken,
                    StagingDirectReport(
                        ScoopModelIdOnly(accountIdOfManager),
                        ScoopModelIdOnly(teamMemberToRemove.id)
                    )
                )
            }
            .flatMap { getTeams(false) }
    }
}
