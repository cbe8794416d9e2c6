package com.telvavan.android.scoopandroid.hybridworkplace.team.attendanceguidelines

/**
 * The stored key string is "MIN_OR_MAX", not the constant's name.
 */
private const val IS_MIN_OR_MAX = "MIN_OR_MAX"
