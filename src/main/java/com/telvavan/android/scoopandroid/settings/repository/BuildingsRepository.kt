/*
 * Fetches the account's eligible check-in buildings and adds new ones through WorkplacePlanApi,
 * keeping results in one shared BehaviorSubject of ResultOf values. Each public method passes that
 * subject and a lambda that builds the network Single to a utility helper, so reads and the save
 * share the same state. Every request first gets the account from AccountRepository and sends its
 * bearer token to the API.
 */
package com.telvavan.android.scoopandroid.settings.repository

import android.annotation.SuppressLint
import com.telvavan.android.scoopandroid.repositories.AccountRepository
import com.telvavan.android.scoopandroid.utility.executeSingleThenUpdateObservableWithResponse
import com.telvavan.android.scoopandroid.utility.getSingle
import com.telvavan.android.scoopandroid.utility.getWithValue
import com.telvavan.android.scooputils.ResultOf
import com.telvavan.scoopapi.WorkplacePlanApi
import com.telvavan.scoopapi.api.workplaceplanner.building.StagingBuildingToAdd
import com.telvavan.scoopapi.api.workplaceplanner.calendar.EligibleCheckInBuilding
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

/**
 * Repository for requesting and caching [EligibleCheckInBuilding]s from the API.
 */
class BuildingsRepository(
    val workplacePlanApi: WorkplacePlanApi,
    val accountRepository: AccountRepository,
) {
    /**
     * Reassigned by getBuildingsObservableWithValue, while the other methods read the field when
     * they are called, so they use whichever subject was stored last.
     */
    internal var buildingsObservable: BehaviorSubject<ResultOf<List<EligibleCheckInBuilding>, Throwable>> =
        BehaviorSubject.create()

    private fun getBuildingsFromApi(): Single<List<EligibleCheckInBuilding>> {
        // Loading is emitted as soon as this method is invoked, before the returned Single is
        // subscribed.
        buildingsObservable.onNext(ResultOf.Loading)
        return accountRepository.getAccountSingle(true).flatMap { account ->
            workplacePlanApi.retrieveBuildings(
                bearerToken = account.bearerToken
            )
        }
    }

    private fun saveBuildingToApi(name: String): Single<List<EligibleCheckInBuilding>> {
        val stagingBuildingToAdd = StagingBuildingToAdd(
            name = name
        )

        return accountRepository.getAccountSingle(true).flatMap { account ->
            workplacePlanApi.saveBuilding(account.bearerToken, stagingBuildingToAdd).map {
                account.bearerToken
            }
        }.flatMap {
            // Because a fresh retrieval follows the save, callers get the whole building list
            // rather than just the new building.
            workplacePlanApi.retrieveBuildings(it)
        }
    }

    fun getBuildingsObservableWithValue(): BehaviorSubject<ResultOf<List<EligibleCheckInBuilding>, Throwable>> {
        buildingsObservable = buildingsObservable.getWithValue {
            getBuildingsFromApi()
        }
        return buildingsObservable
    }


    fun getBuildingsSingle(
        allowCache: Boolean
    ): Single<List<EligibleCheckInBuilding>> {
        return buildingsObservable.getSingle(allowCache) { getBuildingsFromApi() }
    }

    @SuppressLint("CheckResult")
    fun saveBuilding(name: String): Single<List<EligibleCheckInBuilding>> {
        return buildingsObservable.executeSingleThenUpdateObservableWithResponse {
            saveBuildingToApi(name)
        }
    }
}
