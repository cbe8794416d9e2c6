/*
 * Builds TeamScheduleViewModel instances for ViewModelProvider, passing them the account,
 * workplace planner and team repositories that this factory is constructed with.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.team.teamschedule

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvavan.android.scoopandroid.hybridworkplace.team.TeamRepository
import com.telvavan.android.scoopandroid.repositories.AccountRepository
import com.telvavan.android.scoopandroid.workplaceplanner.WorkplacePlannerRepository

class TeamScheduleViewModelFactory(
    val accountRepository: AccountRepository,
    val workplacePlanner: WorkplacePlannerRepository,
    val teamRepository: TeamRepository,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is true when the requested class is TeamScheduleViewModel or one of its
        // supertypes, so the unchecked cast to T holds.
        if (modelClass.isAssignableFrom(TeamScheduleViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return TeamScheduleViewModel(
                accountRepository,
                workplacePlanner,
                teamRepository
            ) as T
        }
        // Any other requested class ends here instead of returning an object of the wrong type.
        throw IllegalArgumentException("Unknown TeamScheduleViewModel class")
    }
}
