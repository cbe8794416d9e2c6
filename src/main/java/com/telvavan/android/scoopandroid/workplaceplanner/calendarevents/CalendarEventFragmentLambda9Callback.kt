package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

// No-op callback used by the previews.
internal val calendarEventFragmentLambda9: () -> Unit = {}
