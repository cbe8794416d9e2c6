/*
 * Pairs a tab type with a mutable flag marking it selected.
 */
package com.telvavan.android.scoopandroid.widget.view.bottommenu

data class TabItemState(val tabType: TabType, var isSelected: Boolean)
