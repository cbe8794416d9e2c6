package com.telvavan.android.scoopandroid.hybridworkplace.upcoming

/**
 * Changing this string breaks reads of bundles written under the old key.
 */
const val DEEP_LINK_KEY = "DEEP_LINK_KEY"
