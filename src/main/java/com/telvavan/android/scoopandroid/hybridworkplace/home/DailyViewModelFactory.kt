/*
 * Builds DailyViewModel instances for ViewModelProvider, passing the same five constructor-held
 * repository and manager references to every ViewModel it creates.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvavan.android.scoopandroid.hybridworkplace.integrations.IntegrationsRepository
import com.telvavan.android.scoopandroid.model.singletons.CardManager
import com.telvavan.android.scoopandroid.repositories.AgreementRepository
import com.telvavan.android.scoopandroid.workplaceplanner.WorkplacePlannerRepository
import com.telvavan.android.scoopandroid.workplaceplanner.calendarevents.CalendarEventsRepository

class DailyViewModelFactory(
    val workplacePlannerRepository: WorkplacePlannerRepository,
    val cardManager: CardManager,
    val calendarEventsRepository: CalendarEventsRepository,
    val integrationsRepository: IntegrationsRepository,
    val agreementRepository: AgreementRepository,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
        modelClass.isAssignableFrom(DailyViewModel::class.java) -> {
            // The unchecked cast holds because this branch runs only when T is DailyViewModel or
            // one of its supertypes.
            DailyViewModel(
                workplacePlannerRepository,
                cardManager,
                calendarEventsRepository,
                integrationsRepository,
                agreementRepository
            ) as T
        }
        else -> throw IllegalArgumentException("Unknown DailyViewModel class")
    }
}
