package com.telvavan.android.scoopandroid.workplaceplanner.checkin.fragment

/**
 * This holds the same string as KEY_WORK_CALENDAR_DAY, so both names refer to one bundle entry.
 */
const val KEY_WORK_CALENDAR_DAY_TO_SET = "WORK_CALENDAR_DAY"
