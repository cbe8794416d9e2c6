/*
 * Exception subclass that carries only a message and no other state.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.calendarnotifications

class NoCalendarAccessForCalendarNotifications(
    message: String
) : Exception(message)
