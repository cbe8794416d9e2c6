package com.telvavan.scoopapi.api.workplaceplanner.calendar

/**
 * The answers to a meeting invitation, by the key the calendar API uses for each.
 */
enum class RSVPStatus(val key: String) {
    ACCEPTED("accepted"),
    TENTATIVE("tentative"),
    DECLINED("declined"),
}
