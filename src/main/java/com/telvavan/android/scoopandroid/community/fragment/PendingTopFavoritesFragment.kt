package com.telvavan.android.scoopandroid.community.fragment

/**
 * Tag for the actions bottom sheet when it is shown through a fragment manager.
 */
const val TAG_ACTIONS_BOTTOM_SHEET = "ACTIONS_BOTTOM_SHEET"
