package com.telvavan.android.scoopandroid.hybridworkplace.team.teamschedule

/**
 * Private to this file, so no code outside this file can use this key.
 */
private const val SELECTED_TEAM = "SELECTED_TEAM"
