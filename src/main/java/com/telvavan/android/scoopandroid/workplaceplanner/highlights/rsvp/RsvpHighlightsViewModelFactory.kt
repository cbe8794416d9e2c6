/*
 * Builds RsvpHighlightsViewModel with the repository held here, so a ViewModelProvider can create
 * it despite its constructor argument.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.highlights.rsvp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvavan.android.scoopandroid.workplaceplanner.calendarevents.CalendarEventsRepository

/**
 * Factory that creates [RsvpHighlightsViewModel] instances.
 */
class RsvpHighlightsViewModelFactory(
    val calendarEventsRepository: CalendarEventsRepository
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts RsvpHighlightsViewModel itself or any supertype of it; any
        // other requested class throws.
        if (modelClass.isAssignableFrom(RsvpHighlightsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return RsvpHighlightsViewModel(calendarEventsRepository) as T
        }
        throw IllegalArgumentException("Unknown RsvpHighlightsViewModel class")
    }
}
