package com.telvavan.android.scoopandroid.hybridworkplace.home

// The positions of each users steps in the list of steps.
internal const val POSITION_ROUTINE = 0
internal const val POSITION_TEAM = 1
internal const val POSITION_FAVORITES = 2
internal const val POSITION_CALENDAR = 3
internal const val POSITION_SLACK = 4
/**
 * One past the highest position, so it sizes a full list of steps.
 */
internal const val NUM_POSSIBLE_STEPS = 5
