/*
 * Loads one day's calendar events through CalendarEventsRepository and publishes them to observers
 * as a ResultOf on a LiveData. fetchCalendarEventsForDay subscribes to the repository call, picks
 * out the events keyed by the requested date, and posts either a sorted Success or a Failure.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home.calendar

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvavan.android.scoopandroid.utility.CalendarEventsUtil
import com.telvavan.android.scoopandroid.workplaceplanner.calendarevents.CalendarEventsRepository
import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.CalendarEventDomainModel
import com.telvavan.android.scooputils.ResultOf
import com.telvavan.android.scooputils.asLiveData

@StabilityInferred(parameters = 0)
class AllCalendarEventsViewModel(
    val calendarEventsRepository: CalendarEventsRepository
) :
    ViewModel() {

    /**
     * Written only inside the subscription callbacks, while outside code reads it through
     * calendarEventsLiveData.
     */
    private val calendarEventsMutable =
        MutableLiveData<ResultOf<List<CalendarEventDomainModel>, Throwable>>()
    val calendarEventsLiveData: LiveData<ResultOf<List<CalendarEventDomainModel>, Throwable>> =
        calendarEventsMutable.asLiveData()

    fun fetchCalendarEventsForDay(date: String) {
        // The same date is passed as both range bounds, and only the map entry keyed by that date
        // is read below.
        calendarEventsRepository.getCalendarEvents(
            date,
            date,
            true,
            true
        )
            .doOnSuccess {
                // Any other CalendarStateResult leaves the LiveData untouched, so observers keep
                // whatever value they last received.
                if (it is CalendarEventsRepository.CalendarStateResult.CalendarEvents) {
                    val calendarEvents = it.calendarEvents[date]
                    if (calendarEvents != null) {

                        calendarEventsMutable.value = ResultOf.Success(
                            CalendarEventsUtil
                                .filterAllDayEventsAndSortChronologically(calendarEvents)
                        )
                    } else {
                        calendarEventsMutable.value =
                            ResultOf.Failure(IllegalStateException("No calendar events found"))
                    }
                }
            }
            .doOnError {
                calendarEventsMutable.value = ResultOf.Failure(it)
            }
            .subscribe()
    }
}
