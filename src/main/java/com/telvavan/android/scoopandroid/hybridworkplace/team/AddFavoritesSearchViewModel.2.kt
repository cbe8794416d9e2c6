package com.telvavan.android.scoopandroid.hybridworkplace.team

/**
 * Debounce period; its time unit is set by whichever call uses it.
 */
const val DEBOUNCE_TIMEOUT = 300L
