package com.telvavan.android.scoopandroid.widget.view.bottommenu

/**
 * BottomMenu uses ordinals as menu item ids, so reordering changes those ids.
 */
enum class TabType {
    COMMUTE, ACCOUNT, HOME, TEAMS, UPCOMING;

    companion object {
        /** The hybrid home tab under its earlier name (NowActivity). */
        @JvmField
        val NOW = HOME
    }
}
