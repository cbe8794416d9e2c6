/*
 * Loads and caches the user's work calendar days and sends attendance indications and
 * health-and-safety submissions to WorkplacePlanApi. Each request first gets the account from
 * accountRepository.getAccountSingle(true), then calls the API with that account or its bearer
 * token and the device's default time zone id. Calendar days are shared through a BehaviorSubject
 * of ResultOf. Both read paths pass refreshWorkCalendarDays as the loader to the getWithValue and
 * getSingle helpers. createWorkAttendanceIndication builds one request per given day and combines
 * them into a single result.
 */
package com.telvavan.android.scoopandroid.workplaceplanner

import androidx.annotation.VisibleForTesting
import com.telvavan.android.scoopandroid.repositories.AccountRepository
import com.telvavan.android.scoopandroid.utility.getSingle
import com.telvavan.android.scoopandroid.utility.getWithValue
import com.telvavan.android.scooputils.ResultOf
import com.telvavan.scoopapi.WorkplacePlanApi
import com.telvavan.scoopapi.api.Account
import com.telvavan.scoopapi.api.workplaceplanner.calendar.EligibleCheckInBuilding
import com.telvavan.scoopapi.api.workplaceplanner.calendar.EligiblePod
import com.telvavan.scoopapi.api.workplaceplanner.calendar.Floor
import com.telvavan.scoopapi.api.workplaceplanner.calendar.WorkCalendarDay
import com.telvavan.scoopapi.api.workplaceplanner.healthandsafety.HealthAndSafetySubmission
import com.telvavan.scoopapi.api.workplaceplanner.healthandsafety.StagingHealthAndSafetySubmission
import com.telvavan.scoopapi.api.workplaceplanner.workattendance.IndicationStatus
import com.telvavan.scoopapi.api.workplaceplanner.workattendance.StagingBuilding
import com.telvavan.scoopapi.api.workplaceplanner.workattendance.StagingFloor
import com.telvavan.scoopapi.api.workplaceplanner.workattendance.StagingPod
import com.telvavan.scoopapi.api.workplaceplanner.workattendance.StagingWorkAttendanceIndication
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.util.TimeZone

class WorkplacePlannerRepository(
    val workplacePlanApi: WorkplacePlanApi,
    val accountRepository: AccountRepository
) {
    /**
     * Holds the latest calendar-days result for observers; it is a var because the
     * workCalendarDaysObservableWithValue getter replaces it with what getWithValue returns.
     */
    @VisibleForTesting
    var workCalendarDaysObservable: BehaviorSubject<ResultOf<List<WorkCalendarDay>, Throwable>> =
        BehaviorSubject.create()

    /**
     * Sends one staged indication for the current account, passing the overwrite flag through
     * unchanged.
     */
    private fun getCreateWorkAttendanceIndication(
        stagingWorkAttendanceIndication: StagingWorkAttendanceIndication,
        isOverwritingExisting: Boolean
    ): Single<Any> {
        return accountRepository.getAccountSingle(true)
            .flatMap { account: Account ->
                workplacePlanApi.createOrReplaceWorkAttendanceIndication(
                    account.bearerToken,
                    stagingWorkAttendanceIndication,
                    TimeZone.getDefault().id,
                    isOverwritingExisting
                )
            }
    }

    private fun refreshWorkCalendarDays(): Single<List<WorkCalendarDay>> {
        // Loading is emitted as soon as this method is called, before the returned Single is
        // subscribed, so observers see it even if the fetch never runs.
        workCalendarDaysObservable.onNext(ResultOf.Loading)

        return accountRepository.getAccountSingle(true)
            .flatMap { account: Account ->
                workplacePlanApi.getCalendarWorkDays(
                    account,
                    TimeZone.getDefault().id
                )
            }
    }

    /**
     * Builds one staged indication per entry in localCalendarDays, all with the same status and
     * placement, and completes once every request has succeeded.
     */
    fun createWorkAttendanceIndication(
        status: IndicationStatus,
        building: EligibleCheckInBuilding?,
        floor: Floor?,
        pod: EligiblePod?,
        localCalendarDays: List<WorkCalendarDay>
    ): Single<Unit> {

        val requestSingleList = mutableListOf<Single<Any>>()
        localCalendarDays.forEach { day ->
            val elected = if (floor != null && pod != null) {
                StagingFloor(floor.id, StagingPod(pod.id))
            } else null
            val electedBuilding = if (building != null) {
                StagingBuilding(building.id, elected)
            } else null
            // True only when a building is chosen without a pod and it has free flex spaces, e.g.
            // 3 spaces with a null pod gives true, while 0 spaces gives false.
            val isAnywhereElectedOnFloor =
                building != null && pod == null && building.numberOfFlexSpaces > 0
            val singleWorkAttendance = if (status == IndicationStatus.workingFromOffice) {
                StagingWorkAttendanceIndication(
                    status.toString(),
                    day.localCalendarDate,
                    electedBuilding,
                    isAnywhereElectedOnFloor
                )
            } else {
                // Statuses other than workingFromOffice send only the status and date, with no
                // building or flex flag.
                StagingWorkAttendanceIndication(
                    status.toString(),
                    day.localCalendarDate,
                    null,
                    null,
                )
            };
            // Requests are only built here; none runs until the zipped Single is subscribed.
            requestSingleList.add(
                getCreateWorkAttendanceIndication(singleWorkAttendance, isOverwritingExisting = true)
            )
        }
        // Emits Unit once every request succeeds and errors as soon as any one fails.
        return Single.zip(requestSingleList) {}
    }

    /**
     * Each read reassigns the shared subject with the result of getWithValue, using
     * refreshWorkCalendarDays as the loader.
     */
    val workCalendarDaysObservableWithValue: Observable<ResultOf<List<WorkCalendarDay>, Throwable>> get() {
        workCalendarDaysObservable = workCalendarDaysObservable.getWithValue {
            refreshWorkCalendarDays()
        }
        return workCalendarDaysObservable
    }

    /**
     * allowCache is forwarded to getSingle, which decides whether the cached value is used or
     * refreshWorkCalendarDays runs.
     */
    fun getWorkCalendarDaysSingle(
        allowCache: Boolean
    ): Single<List<WorkCalendarDay>> =
        workCalendarDaysObservable.getSingle(allowCache) {
            refreshWorkCalendarDays()
        }

    /**
     * Records that the user accepted the check-in policy, in the device's time zone.
     */
    fun addHealthAndSafetySubmission(): Single<HealthAndSafetySubmission> =
        accountRepository.getAccountSingle(true)
            .flatMap { account: Account ->
                workplacePlanApi.addHealthAndSafetySubmission(
                    account.bearerToken,
                    StagingHealthAndSafetySubmission(timeZone = TimeZone.getDefault().id)
                )
            }
}
