package com.telvavan.android.scoopandroid.settings.fragment

/**
 * Top-level constant whose string value is the same as its name.
 */
const val DEEP_LINK_ACTION = "DEEP_LINK_ACTION"
