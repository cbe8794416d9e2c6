/*
 * Fetches and submits work-location check-in data through WorkplacePlanApi. Before each request it
 * gets the account from AccountRepository to supply a bearer token, and it sends the device's
 * default time zone ID. Status reads and submissions both go through one shared BehaviorSubject,
 * using the getSingle and executeSingleThenUpdateObservableWithResponse helpers. A submission is
 * chained to a fresh status request, so its Single emits the status fetched after the send rather
 * than the send's own response.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.locationactuals

import com.telvavan.android.scoopandroid.repositories.AccountRepository
import com.telvavan.android.scoopandroid.utility.executeSingleThenUpdateObservableWithResponse
import com.telvavan.android.scoopandroid.utility.getSingle
import com.telvavan.android.scooputils.ResultOf
import com.telvavan.scoopapi.WorkplacePlanApi
import com.telvavan.scoopapi.api.worklocationactual.StagingWorkLocationActuals
import com.telvavan.scoopapi.api.worklocationactual.WorkAttendanceActualsMeta
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.util.TimeZone

class CheckInRepository(
    val workplacePlanApi: WorkplacePlanApi,
    val accountRepository: AccountRepository
) {

    /**
     * Holds the latest status result wrapped in ResultOf and is shared by both public methods; as
     * a BehaviorSubject it replays its most recent item to each new subscriber.
     */
    private var checkInStatusObservable =
        BehaviorSubject.create<ResultOf<WorkAttendanceActualsMeta, Throwable>>()

    private fun getLocationCheckInStatusFromApi(): Single<WorkAttendanceActualsMeta> {
        return accountRepository.getAccountSingle(true).flatMap {
            // The zone is read from TimeZone.getDefault() on every call, so if the device zone
            // changes between calls, a different ID is sent.
            workplacePlanApi.getLocationActualsStatus(it.getBearerToken(), TimeZone.getDefault().id)
        }
    }

    private fun sendLocationActualsToApi(workLocationActuals: StagingWorkLocationActuals): Single<WorkAttendanceActualsMeta> {
        return accountRepository.getAccountSingle(true).flatMap {
            workplacePlanApi.sendLocationActuals(
                it.getBearerToken(),
                TimeZone.getDefault().id,
                workLocationActuals
            )
        }
            // Reload the check-in status once the actuals have been sent
            .flatMap { getLocationCheckInStatusFromApi() }
    }

    /**
     * allowCache is passed unchanged to getSingle together with the lambda that issues the real
     * API call.
     */
    fun getLocationCheckInStatus(allowCache: Boolean): Single<WorkAttendanceActualsMeta> {
        return checkInStatusObservable.getSingle(allowCache) {
            getLocationCheckInStatusFromApi()
        }
    }

    fun sendLocationActuals(workLocationActuals: StagingWorkLocationActuals): Single<WorkAttendanceActualsMeta> {
        return checkInStatusObservable.executeSingleThenUpdateObservableWithResponse {
            sendLocationActualsToApi(
                workLocationActuals
            )
        }
    }

}
