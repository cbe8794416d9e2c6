package com.telvavan.android.scoopandroid.hybridworkplace.team.attendanceguidelines

/**
 * Each key string equals its constant's name. Lookups match the string exactly.
 */
const val TEAM_TYPE_KEY = "TEAM_TYPE_KEY"
const val TEAM_REFERENCE_KEY = "TEAM_REFERENCE_KEY"

private const val THREE_CHARACTERS = 3
