package com.telvavan.android.scoopandroid.hybridworkplace.home

/** The maximum number of characters to show. */
private const val MAX_CHARACTER_LENGTH: Int = 75
