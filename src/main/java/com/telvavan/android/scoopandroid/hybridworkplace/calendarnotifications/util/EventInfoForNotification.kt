/*
 * Holds the details of one calendar event for a notification, with its place in the day as an
 * EventPosition; its toString leaves out the name, location and video conference identifier.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.calendarnotifications.util

/**
 * Data class equality, hashCode and copy still use every constructor field, including those that
 * toString leaves out.
 */
data class EventInfoForNotification(
    val eventId: String,
    val externalEventId: String,
    val eventName: String,
    val minutes: String,
    val percentComplete: Int,
    val location: String?,
    val videoConferenceIdentifier: String?,
    val totalAttendees: String?,
    val inOfficeAttendees: String?,
    val eventPosition: EventPosition
) {
    // Leaves out the event name, location and video conference identifier.
    override fun toString(): String =
        "EventInfoForNotification(eventId='$eventId', externalEventId='$externalEventId', " +
            "minutes='$minutes', percentComplete=$percentComplete, totalAttendees=$totalAttendees, " +
            "inOfficeAttendees=$inOfficeAttendees, eventPosition=$eventPosition)"
}
