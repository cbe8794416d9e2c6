@file:JvmName("TeamsOverviewFragmentKt")

package com.telvavan.android.scoopandroid.hybridworkplace.team.teamsoverview

/**
 * The value equals the name, so sender and reader agree as long as both use this constant.
 */
const val DEEP_LINK_ACTION = "DEEP_LINK_ACTION"
