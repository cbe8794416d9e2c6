/*
 * Callback paired with the declined RSVP composable; it ignores the status passed in.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

internal val rsvpDeclinedCallback: (RSVPManager.RSVPUIStatus) -> Unit = {  }
