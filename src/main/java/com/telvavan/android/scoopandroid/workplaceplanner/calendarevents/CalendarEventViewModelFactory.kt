/*
 * Builds CalendarEventViewModel instances for ViewModelProvider, so the view model can get the
 * four repositories this factory was constructed with as constructor arguments.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvavan.android.scoopandroid.hybridworkplace.integrations.IntegrationsRepository
import com.telvavan.android.scoopandroid.repositories.AccountRepository

class CalendarEventViewModelFactory(
    val calendarEventsRepository: CalendarEventsRepository,
    val accountRepository: AccountRepository,
    val integrationsRepository: IntegrationsRepository,
    val calendarEventChannelRepository: CalendarEventChannelRepository,

    ) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype of CalendarEventViewModel, and
        // any other class throws IllegalArgumentException. This check is what makes the unchecked
        // cast to T hold.
        return if (modelClass.isAssignableFrom(CalendarEventViewModel::class.java))
            CalendarEventViewModel(
                calendarEventsRepository,
                accountRepository,
                integrationsRepository,
                calendarEventChannelRepository
            ) as T
        else
            throw IllegalArgumentException("Unknown CalendarEventViewModel class")
    }
}
