/*
 * Builds TodayViewModel for a ViewModelProvider, handing each new model the five repositories and
 * the card manager given to the constructor; any unrelated requested class is rejected with an
 * exception.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvavan.android.scoopandroid.hybridworkplace.integrations.IntegrationsRepository
import com.telvavan.android.scoopandroid.model.singletons.CardManager
import com.telvavan.android.scoopandroid.repositories.AccountRepository
import com.telvavan.android.scoopandroid.repositories.AgreementRepository
import com.telvavan.android.scoopandroid.workplaceplanner.WorkplacePlannerRepository
import com.telvavan.android.scoopandroid.workplaceplanner.calendarevents.CalendarEventsRepository

class TodayViewModelFactory(
    val workplacePlannerRepository: WorkplacePlannerRepository,
    val cardManager: CardManager,
    val calendarEventsRepository: CalendarEventsRepository,
    val integrationsRepository: IntegrationsRepository,
    val accountRepository: AccountRepository,
    val agreementRepository: AgreementRepository,
) : ViewModelProvider.Factory {
    /**
     * The cast to T is unchecked; it holds because that branch runs only when T is TodayViewModel
     * or one of its supertypes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes, so requesting ViewModel itself still yields a
        // TodayViewModel.
        return if (modelClass.isAssignableFrom(TodayViewModel::class.java)) {
            TodayViewModel(
                workplacePlannerRepository,
                cardManager,
                calendarEventsRepository,
                integrationsRepository,
                accountRepository,
                agreementRepository,
            ) as T
        } else {
            // Subclasses of TodayViewModel also fail here.
            throw IllegalArgumentException("Unknown TodayFragmentViewModel class")
        }
    }
}
