/*
 * A LinearLayout that renders one bottom-menu tab: setTabState maps a TabItemState's tabType and
 * isSelected flag to an icon, a title string and a title colour, while updateBadgeCount formats a
 * number and shows or hides the badge. The two public calls touch different views and share only
 * the inflated binding, so they can be called in any order and as often as needed.
 */
package com.telvavan.android.scoopandroid.widget.view.bottommenu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.ViewCustomTabBinding

/** Maximum number to show in the notification badge before showing "99+" */
private const val MAX_BADGE_COUNT = 99

/**
 * A custom tab view component that displays icon, title, and badge
 */
class CustomTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToRoot true adds the layout's views as children of this LinearLayout at
     * construction, so the binding is ready before either setter runs.
     */
    private val binding = ViewCustomTabBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Set the tab state including icon, title, and selected state
     */
    fun setTabState(tabItemState: TabItemState) {
        binding.imgTabIcon.setImageResource(getIconResourceForTabState(tabItemState))
        binding.txtTabTitle.setText(getTabTitleResourceForTabState(tabItemState))

        // Update text color based on selection state
        if (tabItemState.isSelected) {
            binding.txtTabTitle.setTextColor(
                ContextCompat.getColor(context, R.color.dark_green)
            )
        } else {
            binding.txtTabTitle.setTextColor(
                ContextCompat.getColor(context, R.color.medium_dark)
            )
        }
    }

    /**
     * Update the notification badge count
     * @param count The number to display. 0 hides the badge.
     */
    fun updateBadgeCount(count: Int) {
        // For example, 150 becomes "99+", 5 becomes "5", and 0 or any negative count becomes null.
        val displayText = when {
            count > MAX_BADGE_COUNT -> "$MAX_BADGE_COUNT+"
            count > 0 -> count.toString()
            else -> null
        }

        when {
            // Only counts of zero or below reach this branch, so a negative count hides the badge
            // just as 0 does.
            displayText.isNullOrEmpty() -> {
                binding.txtBadgeCount.visibility = View.GONE
            }
            else -> {
                binding.txtBadgeCount.text = displayText
                binding.txtBadgeCount.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Selection picks the "_on" drawable over the "_off" one. Both when expressions list every
     * TabType with no else branch, so a new TabType will not compile until it is mapped here.
     */
    private fun getIconResourceForTabState(tabItemState: TabItemState): Int =
        if (tabItemState.isSelected) {
            when (tabItemState.tabType) {
                TabType.HOME -> R.drawable.ic_home_tab_on
                TabType.COMMUTE -> R.drawable.ic_car_tab_on
                TabType.TEAMS -> R.drawable.ic_team_tab_on
                TabType.ACCOUNT -> R.drawable.ic_account_tab_on
                // UPCOMING uses the same calendar icon in both states, so its selection shows only
                // through the title colour.
                TabType.UPCOMING -> R.drawable.ic_routine_calendar
            }
        } else {
            when (tabItemState.tabType) {
                TabType.HOME -> R.drawable.ic_home_tab_off
                TabType.COMMUTE -> R.drawable.ic_car_tab_off
                TabType.TEAMS -> R.drawable.ic_team_tab_off
                TabType.ACCOUNT -> R.drawable.ic_account_tab_off
                TabType.UPCOMING -> R.drawable.ic_routine_calendar
            }
        }

    @StringRes
    private fun getTabTitleResourceForTabState(tabItemState: TabItemState): Int =
        when (tabItemState.tabType) {
            TabType.HOME -> R.string.settings_drawer_home
            TabType.COMMUTE -> R.string.settings_drawer_commute
            TabType.TEAMS -> R.string.settings_drawer_team
            TabType.ACCOUNT -> R.string.settings_drawer_account
            TabType.UPCOMING -> R.string.settings_drawer_upcoming
        }
}
