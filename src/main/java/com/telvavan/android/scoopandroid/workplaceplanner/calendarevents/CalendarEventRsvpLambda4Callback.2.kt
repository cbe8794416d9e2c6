package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

/**
 * Does nothing, so choosing a status here changes no state.
 */
internal val calendarEventRsvpLambda4Callback: (RSVPManager.RSVPUIStatus) -> Unit = {  }
