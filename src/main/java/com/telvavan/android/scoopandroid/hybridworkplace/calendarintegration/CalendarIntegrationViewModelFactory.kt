/*
 * Builds CalendarIntegrationViewModel with the given repository, since the ViewModel needs a
 * constructor argument. Any other requested class throws IllegalArgumentException.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.calendarintegration

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvavan.android.scoopandroid.hybridworkplace.integrations.IntegrationsRepository

class CalendarIntegrationViewModelFactory(
    private val integrationsRepository: IntegrationsRepository
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype, such as ViewModel itself.
        if (modelClass.isAssignableFrom(CalendarIntegrationViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return CalendarIntegrationViewModel(integrationsRepository) as T
        } else {
            throw IllegalArgumentException("Unknown CalendarIntegrationViewModel class")
        }
    }
}
