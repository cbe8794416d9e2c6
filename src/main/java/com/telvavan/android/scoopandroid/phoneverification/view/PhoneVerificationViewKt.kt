@file:JvmName("PhoneVerificationViewKt")

package com.telvavan.android.scoopandroid.phoneverification.view

/**
 * Delay of 5 seconds before the "code resent" link text reverts to its default.
 */
const val RESEND_CODE_TIME_MILLIS = 5000L
