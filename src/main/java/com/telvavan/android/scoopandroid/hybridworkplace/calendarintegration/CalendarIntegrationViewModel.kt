/*
 * Loads the google calendar integration and the action URL used to connect a calendar, then merges
 * the two into one result for the screen. Construction starts both loads through init. Each load
 * first sets its LiveData to Loading, then either to Success or, on an Rx error, hands the
 * LiveData to the shared error helper. calendarProviderAndIntegrationUrl recomputes whenever
 * either source changes. refreshCalendarIntegrations can be called again later to reload only the
 * integration half.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.calendarintegration

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvavan.android.scooputils.AccountViewModelFactoryProvider
import com.telvavan.android.scoopandroid.hybridworkplace.integrations.IntegrationsRepository
import com.telvavan.android.scooputils.ResultOf
import com.telvavan.android.scooputils.asLiveData
import com.telvavan.android.scooputils.combineWith
import com.telvavan.scoopapi.api.integrations.Integration
import com.telvavan.scoopapi.api.integrations.IntegrationOption
import com.telvavan.scoopapi.api.integrations.IntegrationProvider
import com.telvavan.scoopapi.api.integrations.IntegrationType

class CalendarIntegrationViewModel(
    private val integrationsRepository: IntegrationsRepository
) : ViewModel() {

    /**
     * Success may carry null when the list has no google calendar integration.
     */
    private val calendarProvidersMutableLiveData = MutableLiveData<ResultOf<Integration?, Throwable>>()
    val calendarProviders: LiveData<ResultOf<Integration?, Throwable>> = calendarProvidersMutableLiveData.asLiveData()

    private val integrationUrlForCalendar = MutableLiveData<ResultOf<IntegrationOption?, Throwable>>()
    /**
     * Branch order matters: both values present wins first, then any Loading, then Failure. For
     * example, provider Success(null) with url Loading gives Loading, but provider Success(null)
     * with url Success gives Failure, so a missing google integration ends as a failure rather
     * than an empty result.
     */
    val calendarProviderAndIntegrationUrl = calendarProviders.combineWith(integrationUrlForCalendar) { providerResult, urlResult ->
        val provider = providerResult?.getOrNull()
        val url = urlResult?.getOrNull()
        when {
            provider != null && url != null -> ResultOf.Success(IntegrationAndIntegrationOption(provider, url))
            providerResult is ResultOf.Loading || urlResult is ResultOf.Loading -> ResultOf.Loading
            else -> ResultOf.Failure<IntegrationAndIntegrationOption, Throwable>()
        }
    }

    init {
        // Downloads the initial data for this screen
        refreshCalendarIntegrations()
        getIntegrationUrlForCalendar()
    }

    /**
     * Gets the action url used to connect a calendar.
     */
    @SuppressLint("CheckResult")
    private fun getIntegrationUrlForCalendar() {
        // Set before subscribing so the combined result reports Loading until the URL arrives.
        integrationUrlForCalendar.value = ResultOf.Loading
        integrationsRepository.getActionUrlForCalendar()
            .subscribe(
                { url ->
                    integrationUrlForCalendar.value = ResultOf.Success(url)
                },
                {
                    AccountViewModelFactoryProvider.logRxJavaErrorAndAlertUser(it, integrationUrlForCalendar)
                }
            )
    }

    /**
     * Gets the status of all integration providers and updates the screen.
     */
    @SuppressLint("CheckResult")
    fun refreshCalendarIntegrations() {
        calendarProvidersMutableLiveData.value = ResultOf.Loading
        // The callbacks assign value directly, which LiveData permits only on the main thread.
        integrationsRepository.getIntegrationsSingle(true).subscribe(
            { integrations ->
                calendarProvidersMutableLiveData.value = ResultOf.Success(
                    integrations.firstOrNull {
                        // Only google is supported
                        it.type == IntegrationType.calendar && it.integrationProvider == IntegrationProvider.google
                    }
                )
            },
            {
                AccountViewModelFactoryProvider.logRxJavaErrorAndAlertUser(it, calendarProvidersMutableLiveData)
            }
        )
    }
}
