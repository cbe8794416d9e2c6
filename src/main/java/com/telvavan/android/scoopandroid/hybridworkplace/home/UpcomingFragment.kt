package com.telvavan.android.scoopandroid.hybridworkplace.home

/**
 * Key for passing a deep link; its value matches the constant's name.
 */
const val DEEP_LINK_KEY = "DEEP_LINK_KEY"
