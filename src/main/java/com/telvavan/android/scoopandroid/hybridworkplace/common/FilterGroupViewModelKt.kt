@file:JvmName("FilterGroupViewModelKt")

package com.telvavan.android.scoopandroid.hybridworkplace.common

/** "Today" tab indices */
private const val TODAY_DIRECT_REPORTS_TAB_INDEX = 0
private const val TODAY_FAVORITES_TAB_INDEX = 1
private const val TODAY_TEAM_TAB_INDEX = 2
private const val TODAY_MANAGER_TAB_INDEX = 3
private const val TODAY_ALL_TAB_INDEX = 4

/** "Upcoming" tab indices */
private const val UPCOMING_ALL_TAB_INDEX = 0
/**
 * Unlike the Today order, All comes first here, so one index means different tabs across the two.
 */
private const val UPCOMING_DIRECT_REPORTS_TAB_INDEX = 1
private const val UPCOMING_FAVORITES_TAB_INDEX = 2
private const val UPCOMING_TEAM_TAB_INDEX = 3
private const val UPCOMING_MANAGER_TAB_INDEX = 4
