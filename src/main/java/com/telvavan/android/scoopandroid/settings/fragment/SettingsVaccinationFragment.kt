package com.telvavan.android.scoopandroid.settings.fragment

/**
 * Top-level key, visible across the package, naming the vaccine bottom sheet.
 */
const val VACCINE_BOTTOM_SHEET = "VACCINE_BOTTOM_SHEET"
