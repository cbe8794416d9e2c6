package com.telvavan.android.scoopandroid.activity

/**
 * Integer constant, unlike the string keys that follow.
 */
const val EXTRA_PROFILE_PHOTO = 0xde
const val EMAIL_KEY = "Email_key"
const val KEY_STATE = "activity_state"
const val IS_SESSION_TIMEOUT_KEY = "IS_SESSION_TIMEOUT"
