/*
 * Builds RunningLateHighlightsViewModel from the two repositories handed to this factory, so
 * ViewModelProvider can create it.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.highlights.runninglate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvavan.android.scoopandroid.hybridworkplace.integrations.IntegrationsRepository
import com.telvavan.android.scoopandroid.workplaceplanner.calendarevents.CalendarEventsRepository

class RunningLateHighlightsViewModelFactory(
    val integrationsRepository: IntegrationsRepository,
    val calendarEventsRepository: CalendarEventsRepository
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any requested class that RunningLateHighlightsViewModel cannot be assigned to fails with
        // IllegalArgumentException, and the unchecked cast below relies on this check.
        require(modelClass.isAssignableFrom(RunningLateHighlightsViewModel::class.java)) {
            "Unknown RunningLateHighlightsViewModel class"
        }
        @Suppress("UNCHECKED_CAST")
        return RunningLateHighlightsViewModel(
            integrationsRepository,
            calendarEventsRepository
        ) as T
    }
}
