@file:JvmName("OnboardingChecklistFragmentKt")

package com.telvavan.android.scoopandroid.hybridworkplace.home

/**
 * Key identifying the screen for analytics.
 */
const val ANALYTICS_SCREEN_IDENTIFIER = "ANALYTICS_SCREEN_IDENTIFIER"
