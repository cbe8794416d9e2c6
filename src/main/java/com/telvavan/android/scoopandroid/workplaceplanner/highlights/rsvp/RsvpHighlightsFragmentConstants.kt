@file:JvmName("RsvpHighlightsFragmentKt")

package com.telvavan.android.scoopandroid.workplaceplanner.highlights.rsvp

/**
 * These are private to this file; JvmName places the compiled members in RsvpHighlightsFragmentKt.
 */
private const val CALENDAR_EVENT_KEY = "CALENDAR_EVENT_KEY"
private const val HIDE_CARD_DELAY: Long = 700
private const val HIGHLIGHTS_ANALYTICS_SOURCE = "highlights"
