@file:JvmName("TeamsOverviewViewModelKt")

package com.telvavan.android.scoopandroid.hybridworkplace.team.teamsoverview

/**
 * Same number as FIRST_SIX_TEAM_MEMBERS, but a separate constant. Changing one leaves the other as
 * it is.
 */
const val NUM_TEAM_MEMBERS_TO_DISPLAY = 6
