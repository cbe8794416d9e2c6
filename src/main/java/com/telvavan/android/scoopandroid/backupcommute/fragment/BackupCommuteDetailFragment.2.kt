package com.telvavan.android.scoopandroid.backupcommute.fragment

/**
 * Top-level so other files in this package can use the same claim confirmation dialog key.
 */
const val CLAIM_CONFIRMATION_DIALOG = "CLAIM_CONFIRMATION_DIALOG"
