package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

import com.telvavan.android.scoopandroid.hybridworkplace.integrations.IntegrationsRepository
import com.telvavan.android.scoopandroid.repositories.AccountRepository
import com.telvavan.android.scoopandroid.utility.getSingle
import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.CalendarEventChannelDetailsMapper
import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.MeetingChannelDetailsDomainModel
import com.telvavan.android.scooputils.ResultOf
import com.telvavan.scoopapi.WorkplacePlanApi
import com.telvavan.scoopapi.api.integrations.IntegrationType
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.util.Collections

/**
 * An [CalendarEventChannelRepository] is used to retrieve a user's meeting channel details.
 * The [AccountRepository] is used to retrieve the user's account and the [integrationRepository]
 * is used to retrieve whether the user's calendar is connected.
 */
class CalendarEventChannelRepository(
    private val workplacePlanApi: WorkplacePlanApi,
    private val accountRepository: AccountRepository,
    private val integrationRepository: IntegrationsRepository
) {
    /**
     * Holds one subject per externalEventId until invalidateCache. Each single map call is
     * synchronized.
     */
    private var calendarEventChannelDetailsMap =
        Collections.synchronizedMap(
            mutableMapOf<String,
                    BehaviorSubject<ResultOf<MeetingChannelDetailsDomainModel, Throwable>>>()
        )

    /**
     * Retrieves the meeting channel details for a particular [externalEventId] from the API and
     * maps it to a [MeetingChannelDetailsDomainModel]. If a user doesn't have their calendar
     * connected to their account, the repository will throw an error.
     */
    private fun fetchCalendarEventChannelDetails(externalEventId: String):
            Single<MeetingChannelDetailsDomainModel> {
        return accountRepository.getAccountSingle(true).flatMap { account ->
            integrationRepository.getIntegrationsSingle(true).flatMap { integrations ->
                val integration = integrations.firstOrNull { it.type == IntegrationType.calendar }
                // A missing or unavailable calendar integration ends the Single with an error
                // before the API is called. The exception thrown inside flatMap is emitted as
                // onError.
                if (integration == null || !integration.available) {
                    throw UnsupportedOperationException("Calendar integration not enabled")
                }
                val bearerToken = account.bearerToken
                workplacePlanApi.getMeetingChannelDetails(bearerToken, externalEventId).map {
                    // An empty response fails with IllegalArgumentException. When several entries
                    // come back, only the first is mapped.
                    require(it.isNotEmpty()) { "No meeting channel details found" }
                    CalendarEventChannelDetailsMapper.map(it.first())
                }
            }
        }
    }

    /**
     * Retrieves a BehaviorSubject of the meeting channel data for a particular
     * [externalEventId] and returns a Single with the data.
     * The [allowCache] parameter controls whether a cached value may be used.
     */
    fun getCalendarEventChannelDetails(externalEventId: String, allowCache: Boolean):
            Single<MeetingChannelDetailsDomainModel> =
        calendarEventChannelDetailsMap.getOrPut(externalEventId) { BehaviorSubject.create() }
            .getSingle(allowCache) { fetchCalendarEventChannelDetails(externalEventId) }

    /**
     * Clears all cached meeting channel details.
     */
    fun invalidateCache() {
        // Drops every subject, so the next request for any id gets a newly created, empty subject.
        calendarEventChannelDetailsMap.clear()
    }
}
