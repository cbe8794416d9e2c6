@file:JvmName("HybridWorkUserImageLayoutKt")

package com.telvavan.android.scoopandroid.widget.view

/**
 * Integer values of the photo_size attribute, which adjustSize and showWhiteBorder read.
 */
const val SIZE_REGULAR = 0
const val SIZE_SMALL = 1
const val SIZE_LARGE = 2
const val SIZE_EXTRA_LARGE = 3
const val SIZE_EXTRA_SMALL = 4
