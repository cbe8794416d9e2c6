package com.telvavan.android.scoopandroid.hybridworkplace.team.teamdetail

/**
 * Key for the selected team; being private, only this file can use it.
 */
private const val SELECTED_TEAM = "SELECTED_TEAM"
