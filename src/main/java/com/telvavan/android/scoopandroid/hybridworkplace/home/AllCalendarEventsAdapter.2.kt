package com.telvavan.android.scoopandroid.hybridworkplace.home

/**
 * An alpha of 0.6 leaves a view 60% opaque, on the 0 to 1 scale.
 */
private const val DISABLED_ALPHA = 0.6f
