package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

/**
 * Empty handler, so selections from the Failure rendering have no effect.
 */
internal val calendarEventRsvpLambda6Callback: (RSVPManager.RSVPUIStatus) -> Unit = {  }
