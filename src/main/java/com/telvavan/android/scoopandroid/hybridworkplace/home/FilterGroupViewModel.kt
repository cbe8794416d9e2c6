package com.telvavan.android.scoopandroid.hybridworkplace.home

/**
 * Today tabs put Direct Reports first and All last.
 */
private const val TODAY_DIRECT_REPORTS_TAB_INDEX = 0
private const val TODAY_FAVORITES_TAB_INDEX = 1
private const val TODAY_TEAM_TAB_INDEX = 2
private const val TODAY_MANAGER_TAB_INDEX = 3
private const val TODAY_ALL_TAB_INDEX = 4

/**
 * Upcoming puts All first, so indices are not interchangeable between tab sets.
 */
private const val UPCOMING_ALL_TAB_INDEX = 0
private const val UPCOMING_DIRECT_REPORTS_TAB_INDEX = 1
private const val UPCOMING_FAVORITES_TAB_INDEX = 2
private const val UPCOMING_TEAM_TAB_INDEX = 3
private const val UPCOMING_MANAGER_TAB_INDEX = 4
