/*
 * Fills an empty-state panel for a coworker filter group. The layout is inflated into this
 * LinearLayout once at construction, and updateForFilterGroup then swaps the title, description,
 * button label and image to match the chosen group. The button's click handler is set separately
 * through setOnButtonClickedListener and is never reset by an update, so the two calls can happen
 * in either order. The All group is only logged as an error, leaving whatever content was shown
 * before.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.ViewNoSelectionsForFilterGroupBinding
import com.telvavan.android.scoopandroid.hybridworkplace.common.FilterGroupUtil
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scooputils.ScoopLog
import com.telvavan.android.scooputils.utility.TrackEvent

class NoSelectionsForFilterGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(
    context,
    attrs,
    defStyleAttr
) {
    /**
     * attachToRoot is true, so the inflated views become children of this layout and need no
     * further addView call.
     */
    private val binding: ViewNoSelectionsForFilterGroupBinding =
        ViewNoSelectionsForFilterGroupBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    fun setOnButtonClickedListener(onClickListener: View.OnClickListener) {
        // Replaces any listener set earlier; only the button reacts, not the rest of the panel.
        binding.button.setOnClickListener(onClickListener)
    }

    /**
     * Each group is matched by an is-check in turn; a group that matches none of these checks
     * falls through and changes nothing.
     */
    fun updateForFilterGroup(filterGroup: FilterGroupUtil.CoworkerStatusesFilterGroup) {
        if (filterGroup is FilterGroupUtil.CoworkerStatusesFilterGroup.All) {
            // Only logs; the views keep their previous content, which on a fresh view is whatever
            // the inflated layout defines.
            ScoopLog.logError("NoSelectionsForFilterGroupView used for All filter group.")
        } else if (filterGroup is FilterGroupUtil.CoworkerStatusesFilterGroup.DirectReports) {
            // DirectReports, ManagersTeam and Team all reuse ic_teams_green; only their strings
            // differ.
            binding.button.text = resources.getString(R.string.create_your_team)
            binding.description.text =
                resources.getString(R.string.create_directs_team_details)
            binding.title.text = resources.getString(R.string.create_directs_team)
            binding.image.setImageResource(R.drawable.ic_teams_green)
        } else if (filterGroup is FilterGroupUtil.CoworkerStatusesFilterGroup.Favorites) {
            // Favorites is the only branch that also sends an analytics event, and it fires on
            // every call, so repeated updates with this group send repeated events.
            binding.button.text =
                resources.getString(R.string.add_favorites_button_text)
            binding.description.text =
                resources.getString(R.string.no_favorites_details)
            binding.title.text =
                resources.getString(R.string.keep_up_with_your_favorites)
            binding.image.setImageResource(R.drawable.ic_favorite_circle_orange)

            // Analytics
            ScoopAnalytics.getInstance()
                .sendTrackEvent(TrackEvent.workplacePlannerAction.viewAction.keepUpWithFavoritesMessageView)
        } else if (filterGroup is FilterGroupUtil.CoworkerStatusesFilterGroup.ManagersTeam) {
            // ManagersTeam shows the same string as both button label and title; the Team branch
            // below does the same with its own string.
            binding.button.text =
                resources.getString(R.string.create_or_join_managers_team)
            binding.description.text =
                resources.getString(R.string.create_or_join_manager_team_details)
            binding.title.text =
                resources.getString(R.string.create_or_join_managers_team)
            binding.image.setImageResource(R.drawable.ic_teams_green)
        } else if (filterGroup is FilterGroupUtil.CoworkerStatusesFilterGroup.Team) {
            binding.button.text =
                resources.getString(R.string.create_or_join_your_team)
            binding.description.text =
                resources.getString(R.string.create_or_join_your_team_details)
            binding.title.text =
                resources.getString(R.string.create_or_join_your_team)
            binding.image.setImageResource(R.drawable.ic_teams_green)
        }
    }
}
