/*
 * Builds WorkCalendarDaysViewModel instances for a ViewModelProvider and passes the stored
 * repository into each new view model.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendar

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvavan.android.scoopandroid.workplaceplanner.WorkplacePlannerRepository

class WorkCalendarDaysViewModelFactory(
    private val workplacePlannerRepository: WorkplacePlannerRepository
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This also matches when a supertype such as ViewModel itself is requested, so that
        // request gets this view model too.
        if (modelClass.isAssignableFrom(WorkCalendarDaysViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return WorkCalendarDaysViewModel(
                workplacePlannerRepository
            ) as T
        }
        // Any other requested class fails here.
        throw IllegalArgumentException("Unknown WorkCalendarDaysViewModel class")
    }
}
