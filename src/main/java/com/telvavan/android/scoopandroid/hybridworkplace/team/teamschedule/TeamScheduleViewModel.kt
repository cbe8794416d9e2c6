/*
 * Holds a team's attendance schedule for display and tags each record with whether that member is
 * a favorite. init caches the favorite IDs, then subscribes to team updates, and for a favorites
 * source also fetches right away. Each fetch loads the work calendar days, then the team or
 * favorites schedule, stores it in allTeamMembers and publishes it through the LiveData. Name
 * filtering and showAllTeamMembers rebuild the published list from that stored list, and tagging
 * reads favoriteTeamMemberIds. Only the team-update subscription is held in the composite
 * disposable that onCleared disposes.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.team.teamschedule

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvavan.android.scoopandroid.hybridworkplace.team.TeamRepository
import com.telvavan.android.scoopandroid.hybridworkplace.team.models.TeamDataSource
import com.telvavan.android.scoopandroid.repositories.AccountRepository
import com.telvavan.android.scoopandroid.workplaceplanner.WorkplacePlannerRepository
import com.telvavan.android.scooputils.ResultOf
import com.telvavan.scoopapi.api.workplaceplanner.team.Team
import com.telvavan.scoopapi.api.workplaceplanner.workattendance.WorkAttendanceRecord
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.parcelize.Parcelize

class TeamScheduleViewModel(
    val accountRepository: AccountRepository,
    val workplacePlannerRepository: WorkplacePlannerRepository,
    val teamRepository: TeamRepository
) : ViewModel() {

    /**
     * Emits Loading while a favorites fetch runs, then Success with tagged records or Failure
     * carrying the thrown error.
     */
    private val attendanceRecordsForTeamMutable = MutableLiveData<ResultOf<List<WorkAttendanceRecordAndFavoriteStatus>, Throwable>>()
    internal val attendanceRecordsForTeam: LiveData<ResultOf<List<WorkAttendanceRecordAndFavoriteStatus>, Throwable>> = attendanceRecordsForTeamMutable

    /**
     * The last fetched schedule, never filtered, so clearing a name filter needs no refetch.
     */
    internal var allTeamMembers = listOf<WorkAttendanceRecord>()
    /**
     * Looked up by account ID when tagging records, so an empty list marks no one as a favorite.
     */
    internal var favoriteTeamMemberIds = listOf<String>()

    var compositeDisposable = CompositeDisposable()

    fun init(teamData: TeamDataSource) {
        // Cache the IDs of the team members that are marked as favorites
        favoriteTeamMemberIds = teamData.teamMembersFromTeamDataSource.filter {
            it.isFavorite
        }.map {
            it.id
        }

        // Every source subscribes to team updates, and a non-favorites source gets its schedule
        // only when a team with a matching lead arrives.
        observeTeamChanges(teamData)

        if (teamData is TeamDataSource.Favorites) {
            retrieveSchedule(teamData)
        }
    }

    /**
     * Subscribes to team updates and retrieves the schedule of the team whose lead matches
     * the lead of the given team data.
     */
    private fun observeTeamChanges(teamData: TeamDataSource) {
        compositeDisposable.add(
            teamRepository.getTeamsObservableWithValue()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ listOfTeams ->
                    if (listOfTeams !is ResultOf.Success) {
                        return@subscribe
                    }

                    listOfTeams.result.firstOrNull {
                        // Teams match on lead ID, so when the source has no lead, the first team
                        // whose lead ID is also null matches.
                        it.teamLead?.id == teamData.teamLeadOrNull?.id
                    }?.let { team ->
                        retrieveSchedule(team)
                    }
                }, { })
        )
    }

    /**
     * Retrieves the latest schedule of the favorite team members
     */
    private fun retrieveSchedule(teamData: TeamDataSource.Favorites) {
        // Show the loading state while the new schedule is fetched
        attendanceRecordsForTeamMutable.value = ResultOf.Loading

        workplacePlannerRepository.getWorkCalendarDaysSingle(true)
            .flatMap { calendarDays -> teamRepository.getTeamScheduleForFavorites(calendarDays, teamData) }
            .doOnSuccess { teamMemberAttendanceRecords ->
                allTeamMembers = teamMemberAttendanceRecords
                showAllTeamMembers()
            }.doOnError {
                // postValue hands the failure to the main thread before observers see it.
                attendanceRecordsForTeamMutable.postValue(ResultOf.Failure(it))
            }.subscribe()
    }

    private fun getTeamMembersAndRelationship(
        teamMemberAttendanceRecords: List<WorkAttendanceRecord>,
    ): List<WorkAttendanceRecordAndFavoriteStatus> {
        // Returns one entry per record, in input order, with the flag set when the account ID is
        // among the cached favorite IDs.
        return teamMemberAttendanceRecords.map { workAttendanceRecord ->
            WorkAttendanceRecordAndFavoriteStatus(
                workAttendanceRecord,
                workAttendanceRecord.account.id in favoriteTeamMemberIds
            )
        }
    }

    /**
     * Fetches the schedule of a team based on the assembled information of the team needed to query for the
     * schedule
     */
    private fun retrieveSchedule(team: Team) {
        workplacePlannerRepository.getWorkCalendarDaysSingle(true)
            .flatMap { calendarDays -> teamRepository.getTeamScheduleForTeam(calendarDays, team.teamReferenceKey, team.teamType.toString()) }
            .doOnSuccess { teamMemberAttendanceRecords ->
                allTeamMembers = teamMemberAttendanceRecords
                showAllTeamMembers()
            }.doOnError {
                attendanceRecordsForTeamMutable.postValue(ResultOf.Failure(it))
            }.subscribe()
    }

    fun showAllTeamMembers() {
        attendanceRecordsForTeamMutable.value = ResultOf.Success(getTeamMembersAndRelationship(allTeamMembers))
    }

    fun filterCoworkersByName(name: String) {
        // Matching is a case-sensitive substring test on the first name, last name or full name,
        // so an empty name keeps every record and a name of "a S" matches "Anna Smith" only
        // through the full name.
        val filteredTeamMembers = allTeamMembers.filter { workAttendanceRecord ->
            workAttendanceRecord.account.firstName.contains(name) ||
                (workAttendanceRecord.account.lastName?.contains(name) == true) ||
                "${workAttendanceRecord.account.firstName} ${workAttendanceRecord.account.lastName}".contains(name)
        }

        attendanceRecordsForTeamMutable.value = ResultOf.Success(getTeamMembersAndRelationship(filteredTeamMembers))
    }

    override fun onCleared() {
        // Stops the team-update subscription so its callbacks no longer reach this ViewModel.
        compositeDisposable.dispose()

        super.onCleared()
    }

    /**
     * Parcelize generates the Parcelable code, so each record and its favorite flag can be written
     * to a Parcel together.
     */
    @Parcelize
    data class WorkAttendanceRecordAndFavoriteStatus(
        val workAttendanceRecord: WorkAttendanceRecord,
        val isFavorite: Boolean
    ) : Parcelable
}
