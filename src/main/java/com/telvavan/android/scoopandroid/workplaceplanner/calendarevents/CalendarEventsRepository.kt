/*
 * Fetches calendar events for a date range and caches them per range in rx subjects, returning a
 * sealed result that holds either the events or the reason none are available. getCalendarEvents
 * loads the account and integrations first. It then calls fetchCalendarEventsUsingDateRange, which
 * checks that the calendar integration is connected, looks up or creates a BehaviorSubject keyed
 * by the start and end dates, and passes the allowCache flag to getSingle along with the API
 * request. API results are mapped to domain models and then patched with RSVP statuses held in the
 * RSVP cache repository. updateRSVPForCalendarEvent sends an RSVP, records it in that cache and
 * then clears every cached range.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

import com.telvavan.android.scoopandroid.hybridworkplace.integrations.IntegrationsRepository
import com.telvavan.android.scoopandroid.repositories.AccountRepository
import com.telvavan.android.scoopandroid.utility.CalendarEventsUtil
import com.telvavan.android.scoopandroid.utility.getSingle
import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.CalendarEventDomainModel
import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.CalendarEventMapper
import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.EventAndAccountAndAllEvents
import com.telvavan.android.scooputils.DateUtils
import com.telvavan.android.scooputils.ResultOf
import com.telvavan.android.scooputils.ScoopLog
import com.telvavan.scoopapi.WorkplacePlanApi
import com.telvavan.scoopapi.api.Account
import com.telvavan.scoopapi.api.integrations.Integration
import com.telvavan.scoopapi.api.integrations.IntegrationType
import com.telvavan.scoopapi.api.workplaceplanner.calendar.CalendarEvent
import com.telvavan.scoopapi.api.workplaceplanner.calendar.StagingCalendarEvent

import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

import java.util.Collections

/**
 * The per-range subject map is the only mutable state, shared by fetches and by invalidateCache;
 * it is a synchronized map because those calls may run on different rx threads.
 */
class CalendarEventsRepository(
    private val workplacePlanApi: WorkplacePlanApi,
    private val accountRepository: AccountRepository,
    internal val integrationRepository: IntegrationsRepository,
    val calendarEventRsvpCacheRepository: CalendarEventRsvpCacheRepository
) {

    /**
     * Map from the calendar event cache key and a rx subject which stores the calendar events for that cache key.
     * This synchronized map stores non nullable Calendar Events.
     */
    private var calendarEventsMap = Collections.synchronizedMap(
        mutableMapOf<String, BehaviorSubject<ResultOf<List<CalendarEventDomainModel>, Throwable>>>()
    )

    /**
     * NoCalendarAccess(true) means the calendar integration is available but not connected,
     * NoCalendarAccess(false) means the fetch chain failed, and CalendarIntegrationNotEnabled
     * means the integration is missing or unavailable.
     */
    sealed class CalendarStateResult {
        data class CalendarEvents(val calendarEvents: Map<String, List<CalendarEventDomainModel>>) : CalendarStateResult()
        data class NoCalendarAccess(val isCalendarConnectionAvailable: Boolean) : CalendarStateResult()
        object CalendarIntegrationNotEnabled : CalendarStateResult()
    }

    /**
     * When events are fetched with a startDate and endDate
     * @param integrations list of integrations.
     * @param startDate first day of period to fetch calendar events.
     * @param endDate last day of period to fetch calendar events.
     * @param allowCache should use existing cache
     * @param account the current account.
     * @param includeCurrentUserDeclinedEvents returns events current user has declined
     */
    internal fun fetchCalendarEventsUsingDateRange(
        integrations: List<Integration>,
        startDate: String,
        endDate: String,
        allowCache: Boolean,
        account: Account,
        includeCurrentUserDeclinedEvents: Boolean
    ): Single<out CalendarStateResult> {
        // The first calendar integration is used; if none is found or it is not connected, the
        // chain yields null and falls through to NoCalendarAccess(true).
        return integrations.find { it.type == IntegrationType.calendar }
            ?.takeIf { it.connected }
            ?.let {
                val cacheKey = getCacheKey(startDate, endDate)
                // One subject exists per range and is created empty on first use, so later calls
                // for the same range share it until invalidateCache clears the map.
                val calendarEventsSubject = calendarEventsMap.getOrPut(cacheKey, {
                    BehaviorSubject.create()
                })

                calendarEventsSubject
                    .getSingle(allowCache) {
                        getCalendarEventsUsingDateRangeRequest(
                            account,
                            startDate,
                            endDate
                        )
                    }
                    .map {
                        // Declined events are filtered after caching, so one cached list serves
                        // callers that want declined events and callers that don't.
                        val eventsList = if (!includeCurrentUserDeclinedEvents) {
                            CalendarEventsUtil.filterEventsThatCurrentUserHasDeclined(it)
                        } else {
                            it
                        }
                        CalendarStateResult.CalendarEvents(
                            CalendarEventsUtil.getCalendarEventsSplitByStartDate(
                                eventsList
                            )
                        )
                    }
            } ?: Single.just(CalendarStateResult.NoCalendarAccess(true))
    }

    private fun getCacheKey(
        startDate: String,
        endDate: String
    ): String {
        // The key joins both strings with a hyphen, so each distinct pair, even an overlapping
        // range, gets its own subject and its own request.
        return "$startDate-$endDate"
    }

    private fun getCalendarEventsUsingDateRangeRequest(
        account: Account,
        startDate: String,
        endDate: String
    ): Single<List<CalendarEventDomainModel>> {
        val bearerToken = account.bearerToken
        // The start is converted to the start of its day and the end to the end of its day, so the
        // request covers both boundary days in full.
        val startDateAsUtc = DateUtils.getIsoOffsetDateAtStartOfDayFromApiDate(startDate)
        val endDateAsUtc = DateUtils.getIsoOffsetDateAtEndOfDayFromApiDate(endDate)

        return workplacePlanApi.getCalendarEventsUsingDateRange(
            bearerToken,
            startDateAsUtc,
            endDateAsUtc
        )
            .map { events: List<CalendarEvent> ->
                calendarEventRsvpCacheRepository.updateRsvpUsingCache(
                    events.map { CalendarEventMapper.map(EventAndAccountAndAllEvents(it, account, events)) }
                )
            }
    }

    fun getCalendarEvents(
        startDate: String,
        endDate: String,
        includeCurrentUserDeclinedEvents: Boolean,
        allowCache: Boolean = true
    ): Single<CalendarStateResult> {
        return accountRepository.getAccountSingle(true)
            .flatMap { account: Account ->
                integrationRepository.getIntegrationsSingle(allowCache)
                    .flatMap { integrationInfo ->
                        when (integrationInfo.find { it.type == IntegrationType.calendar }?.available) {
                            true ->
                                fetchCalendarEventsUsingDateRange(
                                    integrationInfo,
                                    startDate,
                                    endDate,
                                    allowCache,
                                    account,
                                    includeCurrentUserDeclinedEvents
                                )
                            else -> Single.just(CalendarStateResult.CalendarIntegrationNotEnabled)
                        }
                    }
                    .onErrorReturn {
                        // This handler wraps only the integrations and events chain inside the
                        // account flatMap, so an error from getAccountSingle still reaches the
                        // caller as an error.
                        ScoopLog.logWarn("Failed to fetch calendar events")
                        CalendarStateResult.NoCalendarAccess(false)
                    }
            }
    }

    /**
     * Marks all the cache as invalid.
     */
    fun invalidateCache() {
        // Clearing drops every subject, so the next request for any range builds a new subject;
        // earlier subscribers keep the subject they already hold.
        calendarEventsMap.clear()
    }

    fun updateRSVPForCalendarEvent(
        externalEventId: String,
        rsvp: String
    ): Single<Any> {
        return accountRepository.getAccountSingle(true)
            .flatMap { account ->
                workplacePlanApi.updateCalendarEvent(
                    account.bearerToken,
                    externalEventId,
                    StagingCalendarEvent(rsvp)
                ).map {
                    // Recording the RSVP locally lets updateRsvpUsingCache apply it to later
                    // fetched events. This happens only after the API call succeeds, and it comes
                    // before the cache is cleared so that any refetch already sees it.
                    calendarEventRsvpCacheRepository.addEvent(
                        externalEventId,
                        CalendarEventDomainModel.Attendee.MeetingResponseRSVPStatus.from(rsvp)
                    )
                    invalidateCache()
                }
            }
    }
}
