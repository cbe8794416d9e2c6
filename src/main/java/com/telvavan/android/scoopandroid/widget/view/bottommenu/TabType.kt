package com.telvavan.android.scoopandroid.widget.view.bottommenu

/**
 * BottomMenu uses ordinals as menu item ids, so reordering changes those ids.
 */
enum class TabType {
    COMMUTE, ACCOUNT
}
