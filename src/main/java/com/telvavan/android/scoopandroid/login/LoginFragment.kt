package com.telvavan.android.scoopandroid.login

/**
 * Password length threshold, counted in characters.
 */
const val PASSWORD_MIN_LENGTH = 5
