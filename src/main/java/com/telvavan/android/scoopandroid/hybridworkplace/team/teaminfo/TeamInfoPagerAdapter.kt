/*
 * Supplies ViewPager2 with two pages for one team: position 0 is the schedule and any other
 * position the details.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.team.teaminfo

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.telvavan.android.scoopandroid.hybridworkplace.team.models.TeamDataSource
import com.telvavan.android.scoopandroid.hybridworkplace.team.teamdetail.TeamDetailFragment
import com.telvavan.android.scoopandroid.hybridworkplace.team.teamschedule.TeamScheduleFragment

const val TAB_COUNT = 2

/**
 * Tabbed view of a team schedule and team details view
 */
class TeamInfoPagerAdapter(
        fragment: Fragment,
        private val teamData: TeamDataSource
    ) : FragmentStateAdapter(fragment) {

    /**
     * Fixed at TAB_COUNT, so createFragment is only asked for 0 and 1 and the else branch yields
     * the details page.
     */
    override fun getItemCount() = TAB_COUNT

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> TeamScheduleFragment.newInstance(teamData)
            else -> TeamDetailFragment.newInstance(teamData)
        }
    }
}
