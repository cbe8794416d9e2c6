/*
 * Callback paired with the failed tentative RSVP composable; it ignores the status it is given.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

internal val rsvpTentativeFailedCallback: (RSVPManager.RSVPUIStatus) -> Unit = {  }
