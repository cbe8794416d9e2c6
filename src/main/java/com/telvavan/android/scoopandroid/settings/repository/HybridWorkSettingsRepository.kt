/*
 * Reads and updates the account's hybrid work plan through WorkplacePlanApi, with the fetch and
 * update paths sharing one BehaviorSubject of ResultOf values. Each public method passes that
 * subject and a lambda that builds the network Single to a utility helper. Both requests first get
 * the account from AccountRepository and send its bearer token. Unlike BuildingsRepository, the
 * fetch here does not itself emit a Loading state.
 */
package com.telvavan.android.scoopandroid.settings.repository

import com.google.common.annotations.VisibleForTesting
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.repositories.AccountRepository
import com.telvavan.android.scoopandroid.utility.executeSingleThenUpdateObservableWithResponse
import com.telvavan.android.scoopandroid.utility.getSingle
import com.telvavan.android.scoopandroid.utility.getWithValue
import com.telvavan.android.scooputils.ResultOf
import com.telvavan.scoopapi.WorkplacePlanApi
import com.telvavan.scoopapi.api.workplaceplanner.settings.HybridWorkPlan
import com.telvavan.scoopapi.api.workplaceplanner.settings.StagingHybridWorkPlan
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class HybridWorkSettingsRepository(
    val accountRepository: AccountRepository,
    val workplacePlanApi: WorkplacePlanApi,
) {
    /**
     * Replaced by getHybridWorkPlanObservableWithValue, while the other methods read the field at
     * call time, so they use the subject that was stored last.
     */
    @VisibleForTesting
    var hybridWorkPlanObservable: BehaviorSubject<ResultOf<HybridWorkPlan, Throwable>> =
        BehaviorSubject.create()

    /**
     * Fetches the current [HybridWorkPlan] from the API.
     */
    private fun getHybridWorkPlanFromApi(): Single<HybridWorkPlan> {
        return accountRepository.getAccountSingle(true).flatMap {
            workplacePlanApi.getHybridWorkSettings(it.bearerToken)
        }
    }

    /**
     * Updates a [HybridWorkPlan] in the API.
     */
    private fun updateHybridWorkPlanInApi(stagingHybridWorkPlan: StagingHybridWorkPlan): Single<HybridWorkPlan> {
        return accountRepository.getAccountSingle(true).flatMap {
            // Uses the API reached through Injector.appContainer rather than the workplacePlanApi
            // passed to the constructor, so that container must be initialised by the time this
            // Single runs.
            Injector.appContainer.hybridWork.api.workplacePlanApi.saveHybridWorkSettings(
                bearerToken = it.bearerToken,
                stagingHybridWorkPlan = stagingHybridWorkPlan
            )
        }
    }

    /**
     * Get the current [HybridWorkPlan] for this account from either the
     * cache or the API.
     */
    fun getHybridWorkPlan(allowCache: Boolean): Single<HybridWorkPlan> =
        hybridWorkPlanObservable.getSingle(allowCache) {
            getHybridWorkPlanFromApi()
        }

    /**
     * The return type is Observable, so callers get the stream without onNext appearing in the
     * signature.
     */
    fun getHybridWorkPlanObservableWithValue(): Observable<ResultOf<HybridWorkPlan, Throwable>> {
        hybridWorkPlanObservable =
            hybridWorkPlanObservable.getWithValue {
                getHybridWorkPlanFromApi()
            }

        return hybridWorkPlanObservable
    }

    /**
     * Saves the updated [HybridWorkPlan] via the API and returns the updated settings.
     */
    fun updateHybridWorkPlan(stagingHybridWorkPlan: StagingHybridWorkPlan): Single<HybridWorkPlan> {
        return hybridWorkPlanObservable.executeSingleThenUpdateObservableWithResponse {
            updateHybridWorkPlanInApi(stagingHybridWorkPlan)
        }
    }
}
