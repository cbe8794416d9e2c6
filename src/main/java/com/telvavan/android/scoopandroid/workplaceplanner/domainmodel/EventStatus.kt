/*
 * Names six event states; each constant's ordinal follows declaration order, FUTURE first.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.domainmodel

enum class EventStatus {
    FUTURE,
    TODAY,
    NEXT_UP,
    STARTING_SOON,
    IN_PROGRESS,
    CONCLUDED
}
