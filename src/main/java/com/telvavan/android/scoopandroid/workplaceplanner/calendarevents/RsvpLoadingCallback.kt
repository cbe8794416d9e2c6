/*
 * Callback paired with the loading RSVP composable; it ignores any status it receives.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

internal val rsvpLoadingCallback: (RSVPManager.RSVPUIStatus) -> Unit = {  }
