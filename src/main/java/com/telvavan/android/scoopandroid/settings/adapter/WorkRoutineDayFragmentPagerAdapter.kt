/*
 * Supplies ViewPager2 with one WorkRoutineDayFragment per routine entry, giving each page its day
 * and the whole plan.
 */
package com.telvavan.android.scoopandroid.settings.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.telvavan.android.scoopandroid.settings.WorkRoutineDayFragment
import com.telvavan.android.scoopandroid.settings.viewmodel.HybridWorkPlanAndBuilding

class WorkRoutineDayFragmentPagerAdapter(
    fragment: Fragment,
    val hybridWorkPlanAndBuilding: HybridWorkPlanAndBuilding
) : FragmentStateAdapter(fragment) {
    /**
     * One page per routine entry; an empty routine shows no pages.
     */
    override fun getItemCount() = hybridWorkPlanAndBuilding.hybridWorkPlan.routine.size

    override fun createFragment(position: Int): Fragment {
        // Pages follow the routine list's order.
        return WorkRoutineDayFragment.newInstance(
            hybridWorkPlanAndBuilding.hybridWorkPlan.routine[position],
            hybridWorkPlanAndBuilding
        )
    }
}
