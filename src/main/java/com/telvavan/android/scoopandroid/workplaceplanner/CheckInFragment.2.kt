package com.telvavan.android.scoopandroid.workplaceplanner

/**
 * Each key's value is identical to its own name.
 */
const val CHECK_IN_STATE = "CHECK_IN_STATE"
const val WORK_CALENDAR_DAY = "WORK_CALENDAR_DAY"
const val IS_OFFICE_SELECTED = "IS_OFFICE_SELECTED"
