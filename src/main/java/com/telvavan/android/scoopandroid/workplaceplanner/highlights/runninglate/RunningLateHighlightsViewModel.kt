/*
 * Loads one day's calendar events and sends a running-late message through the integrations
 * repository, publishing each outcome through read-only LiveData. fetchAllCalendarEventsForDay
 * converts the given ISO date to the API date format in the device's time zone, requests that
 * single day, and publishes the events stored under that date key. sendRunningLateMessage first
 * emits Loading, then either Success carrying the response deep link or a failure set through the
 * provider helper. The two flows share no state and can be called in any order.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.highlights.runninglate

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvavan.android.scoopandroid.hybridworkplace.integrations.IntegrationsRepository
import com.telvavan.android.scoopandroid.workplaceplanner.calendarevents.CalendarEventsRepository
import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.CalendarEventDomainModel
import com.telvavan.android.scooputils.DateUtils
import com.telvavan.android.scooputils.ResultOf
import com.telvavan.android.scooputils.asLiveData
import com.telvavan.scoopapi.api.integrations.RunningLateMessageResponse
import org.threeten.bp.ZoneId
import com.telvavan.android.scooputils.AccountViewModelFactoryProvider

class RunningLateHighlightsViewModel(
    val integrationsRepository: IntegrationsRepository,
    val calendarEventsRepository: CalendarEventsRepository,
) : ViewModel() {

    // deepLink
    private val slackMessageSent: MutableLiveData<ResultOf<String, Throwable>> =
        MutableLiveData()
    /**
     * Observers see Loading, then either the deep link or a failure for each send.
     */
    val slackMessageSentLiveData: LiveData<ResultOf<String, Throwable>> =
        slackMessageSent.asLiveData()

    private val allCalendarEventsInDay: MutableLiveData<List<CalendarEventDomainModel>> =
        MutableLiveData()
    val allCalendarEventsInDayLiveData: LiveData<List<CalendarEventDomainModel>> =
        allCalendarEventsInDay.asLiveData()

    fun fetchAllCalendarEventsForDay(startDateTime: String) {
        val apiStartDateTime =
            DateUtils.getApiDateFromISODate(
                startDateTime,
                ZoneId.systemDefault().id
            )
        // Start and end are the same value, so the request covers a single day, and that same
        // string is then used as the map key.
        calendarEventsRepository.getCalendarEvents(
            startDate = apiStartDateTime,
            endDate = apiStartDateTime,
            includeCurrentUserDeclinedEvents = false,
            allowCache = true
        )
            .doOnSuccess { calendarState ->
                if (calendarState is CalendarEventsRepository.CalendarStateResult.CalendarEvents) {
                    // A day with no entry under the key publishes an empty list rather than
                    // leaving the old list in place.
                    val allCalendarEvents =
                        calendarState.calendarEvents[apiStartDateTime]
                            ?: emptyList()
                    allCalendarEventsInDay.value = allCalendarEvents
                }
            }
            .subscribe()
    }

    @SuppressLint("CheckResult")
    fun sendRunningLateMessage(
        message: String,
        externalId: String
    ) {
        // Loading is set before the request starts, so observers can show progress right away.
        slackMessageSent.value = ResultOf.Loading
        integrationsRepository.sendSlackMessage(
            message,
            externalId
        )
            .subscribe(
                { response: RunningLateMessageResponse ->
                    slackMessageSent.value = ResultOf.Success(response.deepLink)
                },
                { throwable: Throwable ->
                    AccountViewModelFactoryProvider.setFailure(throwable, slackMessageSent)
                }
            )
    }
}
