package com.telvavan.android.scoopandroid.hybridworkplace.team.teaminfo

/**
 * File-private key, so only code in this file can use it.
 */
private const val SELECTED_TEAM = "SELECTED_TEAM"
