package com.telvavan.android.scoopandroid.hybridworkplace.home

/**
 * The stored key is "WORK_CALENDAR_DAY", not the constant's name, so readers and writers must both
 * use this constant.
 */
const val WORK_CALENDAR_DAY_SELECTED = "WORK_CALENDAR_DAY"
const val WORK_CALENDAR_DAY_SELECTED_FROM_DEEPLINK =
    "WORK_CALENDAR_DAY_SELECTED_FROM_DEEPLINK"
