package com.telvavan.android.scoopandroid.widget.view.bottommenu

/**
 * Initial visibility, passed to BottomMenuViewModel through setDefaultVisibilityInfo.
 */
data class TabItemVisibilityInfo(var isCommuteTabVisible: Boolean)
