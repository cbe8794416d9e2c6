@file:JvmName("DailyFragmentKt")

package com.telvavan.android.scoopandroid.hybridworkplace.home

/**
 * The string value differs from the constant name, so match the string.
 */
const val WORK_CALENDAR_DAY_SELECTED = "WORK_CALENDAR_DAY"

const val WORK_CALENDAR_DAY_SELECTED_FROM_DEEPLINK =
    "WORK_CALENDAR_DAY_SELECTED_FROM_DEEPLINK"
