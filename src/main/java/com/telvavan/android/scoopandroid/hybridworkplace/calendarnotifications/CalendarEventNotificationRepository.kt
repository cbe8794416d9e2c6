/*
 * Builds today's view of the user's account and calendar events, and combines it with
 * work-calendar days and status summaries into a DailyOfficeBreakdown.
 * fetchAccountAndCalendarEventsForToday fetches the account, then today's events, and fails when
 * the calendar result is not an event list. fetchDailyOfficeBreakdown starts that chain together
 * with two other requests and zips the three results.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.calendarnotifications

import com.telvavan.android.scoopandroid.hybridworkplace.community.StatusSummariesRepository
import com.telvavan.android.scoopandroid.repositories.AccountRepository
import com.telvavan.android.scoopandroid.utility.CalendarEventsUtil
import com.telvavan.android.scoopandroid.workplaceplanner.WorkplacePlannerRepository
import com.telvavan.android.scoopandroid.workplaceplanner.calendarevents.CalendarEventsRepository
import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.CalendarEventDomainModel
import com.telvavan.android.scooputils.DateUtils
import com.telvavan.scoopapi.api.Account
import io.reactivex.Single

class CalendarEventNotificationRepository(
    val accountRepository: AccountRepository,
    val calendarEventsRepository: CalendarEventsRepository,
    val workplacePlannerRepository: WorkplacePlannerRepository,
    val statusSummariesRepository: StatusSummariesRepository
) {
    /**
     * allowCache reaches only the calendar request; the account is always requested with
     * allowCache = true.
     */
    fun fetchAccountAndCalendarEventsForToday(allowCache: Boolean = true): Single<Pair<Account, ArrayList<CalendarEventDomainModel>?>> {
        // One date string is used as the range start, the range end and the key into the result
        // map. It is computed when the method is called, not when the Single is subscribed.
        val today = DateUtils.getNowFormattedAsApiDateUsingDefaultTimeZone()

        return accountRepository.getAccountSingle(allowCache = true).flatMap { account ->
            calendarEventsRepository.getCalendarEvents(
                today,
                today,
                includeCurrentUserDeclinedEvents = false,
                allowCache = allowCache
            ).map { Pair(account, it) }
        }.map { accountAndEventsResult ->
            val account = accountAndEventsResult.first
            val calendarEventsResult = accountAndEventsResult.second

            // Any other calendar state makes the Single emit
            // NoCalendarAccessForCalendarNotifications as an error, so subscribers must handle it.
            if (calendarEventsResult !is CalendarEventsRepository.CalendarStateResult.CalendarEvents) {
                throw NoCalendarAccessForCalendarNotifications("No calendar access")
            }
            val calendarEvents =
                (calendarEventsResult.calendarEvents[today] as List<CalendarEventDomainModel>?)?.let(
                    CalendarEventsUtil::filterAllDayEventsAndSortChronologically
                )?.let(
                    CalendarEventsUtil::filterEventsWithOneAttendee
                )

            // If the map has no entry for today, the list stays null instead of becoming empty.
            Pair(account, calendarEvents?.let(::ArrayList))
        }
    }

    /**
     * date drives only the status summaries; the calendar events always come from today.
     */
    fun fetchDailyOfficeBreakdown(date: String): Single<DailyOfficeBreakdown> {
        val accountAndCalendarEventsSingle = fetchAccountAndCalendarEventsForToday()
        val workCalendarResponseSingle = workplacePlannerRepository.getWorkCalendarDaysSingle(false)
        val statusSummariesSingle = statusSummariesRepository.getStatusSummaries(
            date,
            date,
            "manager,favorites,directReports,teammates",
            false
        )

        // zip emits only when all three sources succeed, and the first error fails the result. The
        // lambda's account parameter is the pair, with first as the account and second as the
        // events.
        return Single.zip(
            accountAndCalendarEventsSingle,
            workCalendarResponseSingle,
            statusSummariesSingle
        ) { account, workCalendarResponse, statusSummaries ->
            DailyOfficeBreakdown(
                workCalendarResponse,
                account.second,
                account.first,
                statusSummaries
            )
        }
    }
}
