package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

/**
 * Zero-based list indices. The events view reads the second and third slots with getOrNull.
 */
const val FIRST_POSITION = 0
const val SECOND_POSITION = 1
const val THIRD_POSITION = 2
const val FOURTH_POSITION = 3
