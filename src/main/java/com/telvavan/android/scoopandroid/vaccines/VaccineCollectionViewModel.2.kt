package com.telvavan.android.scoopandroid.vaccines

private const val ONE_KB_IN_BYTES = 1024
/**
 * Holds 25, a count of megabytes rather than of bytes.
 */
private const val TWENTY_FIVE_MB = 25
