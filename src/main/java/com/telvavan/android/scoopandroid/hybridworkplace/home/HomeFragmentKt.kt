@file:JvmName("HomeFragmentKt")

package com.telvavan.android.scoopandroid.hybridworkplace.home

/**
 * The launch bundle is written and onViewCreated reads it with this same key. Both must share this
 * constant.
 */
const val DEEPLINK_CALENDAR_EVENT_KEY = "DEEPLINK_CALENDAR_EVENT_KEY"
