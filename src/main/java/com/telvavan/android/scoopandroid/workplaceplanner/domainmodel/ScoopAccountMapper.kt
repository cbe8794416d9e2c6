/*
 * Copies a calendar attendee's account from the API model into the domain model field by field,
 * without transforming any value.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.domainmodel

import com.telvavan.scoopapi.api.workplaceplanner.calendar.CalendarEvent

internal object ScoopAccountMapper :
    Mapper<CalendarEvent.Attendee.ScoopAccount?, CalendarEventDomainModel.Attendee.ScoopAccount?> {
    override fun map(
        input: CalendarEvent.Attendee.ScoopAccount?
    ): CalendarEventDomainModel.Attendee.ScoopAccount? {
        // A null account maps to null; inside a non-null account, null names or photo are copied
        // as they are.
        return input?.let {
            CalendarEventDomainModel.Attendee.ScoopAccount(
                accountId = input.accountId,
                firstName = input.firstName,
                lastName = input.lastName,
                profilePhoto = input.profilePhoto
            )
        }
    }
}
