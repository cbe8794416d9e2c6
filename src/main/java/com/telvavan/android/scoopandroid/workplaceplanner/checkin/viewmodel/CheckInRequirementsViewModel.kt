/*
 * Loads the check-in policy as soon as the view model is built and publishes the outcome as a
 * Result. The account is fetched first, and its bearer token is used to call the policy API. The
 * first policy in the response becomes Success, an empty response becomes NoCheckInRequirements,
 * and any error along the chain becomes Failed.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.checkin.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvavan.android.scoopandroid.repositories.AccountRepository
import com.telvavan.scoopapi.WorkplacePlanApi

/**
 * A [ViewModel] class for getting the workplace check in requirements
 * which in turn has a live data object for the [checkInRequirements]
 */
class CheckInRequirementsViewModel(
    private val workplacePlanApi: WorkplacePlanApi,
    private val accountRepository: AccountRepository,
) : ViewModel() {

    private val checkInRequirements = MutableLiveData<Result>()
    val checkInRequirementsLiveData: LiveData<Result> = checkInRequirements

    /**
     * These three outcomes are what an observer of checkInRequirementsLiveData has to handle.
     */
    sealed class Result {
        data class Success(val checkInRequirements: CheckInRequirements) : Result()
        object NoCheckInRequirements : Result()
        object Failed : Result()
    }

    /**
     * Data structure to hold the workplace check in requirements
     */
    data class CheckInRequirements(
        val title: String,
        val header: String,
        val body: String,
    )

    /**
     * Calling this from init starts the load on construction. The method is public, so it can be
     * called again to reload, and each call posts a new Result.
     */
    init {
        retrieveCheckInRequirements()
    }

    fun retrieveCheckInRequirements() {
        accountRepository.getAccountSingle(true)
            .flatMap { account ->
                workplacePlanApi.retrieveCheckInPolicy(account.bearerToken)
            }
            .doOnSuccess { response ->
                if (response.isNotEmpty()) {
                    // Only the first policy is used. If the response holds three policies, the
                    // other two are ignored.
                    val checkInPolicy = response.first()
                    checkInRequirements.value = Result.Success(
                        CheckInRequirements(
                            title = checkInPolicy.title,
                            header = checkInPolicy.header,
                            body = checkInPolicy.body
                        )
                    )
                } else {
                    checkInRequirements.value = Result.NoCheckInRequirements
                }
            }
            .doOnError {
                checkInRequirements.value = Result.Failed
            }
            .subscribe()
    }
}
