package com.telvavan.android.scoopandroid.workplaceplanner

/**
 * Changing these values stops entries stored under the old keys from being read.
 */
private const val WORK_CALENDAR_DAY_KEY = "WORK_CALENDAR_DAY"

private const val INITIAL_VIEW_STATE = "INITIAL_VIEW_STATE"
