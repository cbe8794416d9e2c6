/*
 * Exposes the user's attendance guideline to the UI and pairs it with a chosen work calendar day.
 * On construction it asks the repository once for guidelines and turns the outcome into one of
 * three results on myAttendanceGuidelinesLiveData. The UI supplies the day through
 * setWorkCalendarDay, and attendanceGuidelinesAndWorkCalendarDay merges the two streams into a
 * single value.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.team.attendanceguidelines

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.telvavan.android.scooputils.combineWith
import com.telvavan.scoopapi.api.workplaceplanner.attendanceguidelines.MyWorkAttendanceGuideline
import com.telvavan.scoopapi.api.workplaceplanner.calendar.WorkCalendarDay

class MyAttendanceGuidelinesViewModel(
    private val attendanceGuidelinesRepository: AttendanceGuidelinesRepository
) : ViewModel() {

    /**
     * Success keeps only the first guideline returned by the repository, and Failed carries the
     * error raised by the request.
     */
    sealed class MyAttendanceGuidelinesResult {
        object NoAttendanceGuidelinesConfigured : MyAttendanceGuidelinesResult()
        data class Success(val attendanceGuidelines: MyWorkAttendanceGuideline) :
            MyAttendanceGuidelinesResult()

        data class Failed(val throwable: Throwable) : MyAttendanceGuidelinesResult()
    }

    private val myAttendanceGuidelines = MutableLiveData<MyAttendanceGuidelinesResult>()
    val myAttendanceGuidelinesLiveData: LiveData<MyAttendanceGuidelinesResult> =
        myAttendanceGuidelines

    private val workCalendarDay = MutableLiveData<WorkCalendarDay?>()
    /**
     * Stays null until both a result and a day have been set, so observers must handle null.
     * NoAttendanceGuidelinesConfigured and Failed also count as results here.
     */
    val attendanceGuidelinesAndWorkCalendarDay: LiveData<AttendanceGuidelinesAndWorkCalendarDay?> =
        myAttendanceGuidelinesLiveData.combineWith(workCalendarDay) { result, day ->
            if (result != null && day != null) {
                AttendanceGuidelinesAndWorkCalendarDay(
                    day,
                    result
                )
            } else {
                null
            }
        }

    init {
        // The fetch starts as soon as the view model is created, so observers may attach after a
        // result is already set.
        retrieveMyAttendanceGuidelines()
    }

    private fun retrieveMyAttendanceGuidelines() {
        attendanceGuidelinesRepository.retrieveMyAttendanceGuidelines(false)
            .doOnSuccess {
                // Only a disabled first guideline counts as "not configured"
                if (it.isNotEmpty() && it.firstOrNull()?.isEnabled != false) {
                    myAttendanceGuidelines.value =
                        MyAttendanceGuidelinesResult.Success(
                            it.first()
                        )
                } else {
                    myAttendanceGuidelines.value =
                        MyAttendanceGuidelinesResult.NoAttendanceGuidelinesConfigured
                }
            }
            .doOnError { myAttendanceGuidelines.value = MyAttendanceGuidelinesResult.Failed(it) }
            .subscribe()
    }

    /**
     * Replaces the day that attendanceGuidelinesAndWorkCalendarDay pairs with the guideline
     * result.
     */
    fun setWorkCalendarDay(workCalendarDay: WorkCalendarDay) {
        this.workCalendarDay.value = workCalendarDay
    }

}
