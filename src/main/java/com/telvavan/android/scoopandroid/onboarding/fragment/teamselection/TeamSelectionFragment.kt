package com.telvavan.android.scoopandroid.onboarding.fragment.teamselection

/**
 * Changing this string breaks any value already passed or stored under the old key.
 */
const val KEY_IS_DIRECT_REPORT_TEAM = "isDirectReportTeam"
