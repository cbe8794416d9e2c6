/*
 * Builds AllCalendarEventsViewModel for a ViewModelProvider and hands it the repository this
 * factory holds, rejecting any other requested class.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home.calendar

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvavan.android.scoopandroid.workplaceplanner.calendarevents.CalendarEventsRepository

@StabilityInferred(parameters = 0)
class AllCalendarEventsViewModelFactory(
    val calendarEventsRepository: CalendarEventsRepository
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype request such as ViewModel itself, which still
        // receives an AllCalendarEventsViewModel.
        if (modelClass.isAssignableFrom(AllCalendarEventsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return AllCalendarEventsViewModel(
                calendarEventsRepository
            ) as T
        }
        throw IllegalArgumentException("Unknown AllCalendarEventsViewModel class")
    }
}
