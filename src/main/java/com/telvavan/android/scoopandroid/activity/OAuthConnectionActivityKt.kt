package com.telvavan.android.scoopandroid.activity

/**
 * Extra that holds the sign-in URL. If it is missing, onCreate sends the user to IntentHandler
 * instead.
 */
const val OAUTH_URL_KEY = "OAUTH_URL_KEY"
