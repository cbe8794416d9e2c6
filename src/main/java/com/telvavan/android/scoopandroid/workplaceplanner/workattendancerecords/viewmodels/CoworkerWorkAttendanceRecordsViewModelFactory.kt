/*
 * Supplies CoworkerDetailsViewModel to the ViewModel provider, passing in the API and repositories
 * it was built with. It creates no other type.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvavan.android.scoopandroid.hybridworkplace.team.TeamRepository
import com.telvavan.android.scoopandroid.repositories.AccountRepository
import com.telvavan.android.scoopandroid.repositories.relationshiprepositories.HybridWorkRelationshipRepository
import com.telvavan.scoopapi.WorkplacePlanApi

class CoworkerWorkAttendanceRecordsViewModelFactory(
    private val workplacePlanApi: WorkplacePlanApi,
    private val accountRepository :AccountRepository,
    private val relationshipRepository: HybridWorkRelationshipRepository,
    private val teamRepository: TeamRepository
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype of CoworkerDetailsViewModel, and
        // the unchecked cast returns it as T.
        if (modelClass.isAssignableFrom(CoworkerDetailsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return CoworkerDetailsViewModel(
                workplacePlanApi,
                accountRepository,
                relationshipRepository,
                teamRepository
            ) as T
        }
        // Any unrelated class request fails here instead of returning a view model of the wrong
        // type.
        throw IllegalArgumentException(
            "Unknown CoworkerWorkAttendanceRecordsViewModelViewModel class"
        )
    }
}
