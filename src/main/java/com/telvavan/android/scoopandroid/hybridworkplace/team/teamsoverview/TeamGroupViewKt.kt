@file:JvmName("TeamGroupViewKt")

package com.telvavan.android.scoopandroid.hybridworkplace.team.teamsoverview

/**
 * Most member rows TeamGroupView shows per team. Extra members are left out of the list but still
 * counted in the label.
 */
const val FIRST_SIX_TEAM_MEMBERS = 6
