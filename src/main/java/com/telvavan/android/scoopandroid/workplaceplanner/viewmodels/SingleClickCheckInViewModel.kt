/*
 * Submits a one-tap work attendance indication for a single calendar day and reports the outcome
 * through two LiveData streams. On submit it first emits a consumable signal that the set-location
 * view is finished and sets the status to Loading. It then creates the indication through the
 * repository, refetches the calendar days, and publishes either the matching refreshed day as
 * Success or a Failure. The cancel path emits only the consumable signal and leaves the status
 * stream unchanged.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.viewmodels

import android.annotation.SuppressLint

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.telvavan.android.scoopandroid.workplaceplanner.WorkplacePlannerRepository
import com.telvavan.android.scooputils.ResultOf
import com.telvavan.android.scooputils.ScoopLog
import com.telvavan.android.scooputils.asLiveData
import com.telvavan.android.scooputils.mvvmutils.Consumable
import com.telvavan.scoopapi.api.workplaceplanner.calendar.EligibleCheckInBuilding
import com.telvavan.scoopapi.api.workplaceplanner.calendar.WorkCalendarDay
import com.telvavan.scoopapi.api.workplaceplanner.workattendance.IndicationStatus

@StabilityInferred(parameters = 0)
class SingleClickCheckInViewModel(
    private val workplacePlannerRepository: WorkplacePlannerRepository
) : ViewModel() {

    /**
     * Moves through Loading, then either Success with the refreshed day or Failure with the error.
     */
    private val indicationUpdateStatus = MutableLiveData<ResultOf<WorkCalendarDay, Throwable>>()
    val indicationUpdateStatusLiveData: LiveData<ResultOf<WorkCalendarDay, Throwable>> =
        indicationUpdateStatus.asLiveData()

    /**
     * Wrapped in Consumable so each close event can be handled once; both cancel and submit post
     * true.
     */
    private val setLocationViewSucceededOrCanceled = MutableLiveData<Consumable<Boolean>>()
    val setLocationViewSucceededOrCanceledLiveData: LiveData<Consumable<Boolean>> =
        setLocationViewSucceededOrCanceled.asLiveData()

    fun onCanceled() {
        setLocationViewSucceededOrCanceled.setValue(Consumable(true))
    }

    @SuppressLint("CheckResult")
    fun onSubmitClicked(
        status: IndicationStatus,
        workCalendarDay: WorkCalendarDay,
        buildingId: String?
    ) {

        // Mark the set-location view as done before submitting
        setLocationViewSucceededOrCanceled.setValue(Consumable(true))
        indicationUpdateStatus.setValue(ResultOf.Loading)

        // A null buildingId sends no building at all. Otherwise only the id is filled in, and the
        // remaining fields are null, zero or an empty list.
        val buildingEligibility = buildingId?.let {
            EligibleCheckInBuilding(
                buildingId,
                null,
                null,
                0,
                ArrayList(),
                null
            )
        }

        workplacePlannerRepository.createWorkAttendanceIndication(
            status, buildingEligibility, null, null, listOf(workCalendarDay)
        )
            .flatMap {
                // The creation result is discarded, and the whole calendar is fetched again so the
                // updated day comes from the server.
                workplacePlannerRepository.getWorkCalendarDaysSingle(false)
            }
            .subscribe(
                {
                    // Find the day and set indication status as success
                    it
                        .firstOrNull { day -> day.localCalendarDate == workCalendarDay.localCalendarDate }
                        ?.let { resultDay ->
                            indicationUpdateStatus.setValue(ResultOf.Success(resultDay))
                        }
                        ?: run {
                            // Reached when no refreshed day has the same localCalendarDate as the
                            // submitted day, so observers still get a terminal state instead of
                            // staying on Loading.
                            indicationUpdateStatus.setValue(
                                ResultOf.Failure(
                                    NullPointerException("No updated calendar day found")
                                )
                            )
                            ScoopLog.logError("No calendar day found where calendar date matched day being updated")
                        }
                },
                { error ->
                    indicationUpdateStatus.setValue(ResultOf.Failure(error))
                }
            )
    }
}
