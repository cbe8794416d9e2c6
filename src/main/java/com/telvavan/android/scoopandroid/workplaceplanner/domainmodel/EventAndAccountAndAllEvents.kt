/*
 * Bundles one calendar event, an account and a list of calendar events into one value, with
 * data-class equality and copy.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.domainmodel

import com.telvavan.scoopapi.api.Account
import com.telvavan.scoopapi.api.workplaceplanner.calendar.CalendarEvent

data class EventAndAccountAndAllEvents(
    val event: CalendarEvent,
    val account: Account,
    val allEvents: List<CalendarEvent>
)
