/*
 * Turns a list of highlight cards into ViewPager2 pages, building a running-late or RSVP fragment
 * from each card's type and calendar event.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.highlights

import androidx.fragment.app.Fragment
import com.telvavan.android.scoopandroid.hybridworkplace.home.HighlightsCard
import com.telvavan.android.scoopandroid.workplaceplanner.highlights.rsvp.RsvpHighlightsFragment
import com.telvavan.android.scoopandroid.workplaceplanner.highlights.runninglate.RunningLateHighlightsFragment

class UpcomingCalendarEventsAdapter(hostFragment: Fragment) :
    DiffFragmentStateAdapter<HighlightsCard>(hostFragment, CalendarEventDomainModelDiffCallback()) {

    override fun createFragment(position: Int): Fragment {
        return when (getItem(position).highlightsType) {
            HighlightsType.RUNNING_LATE -> {
                RunningLateHighlightsFragment.newInstance(getItem(position).calendarEvent)
            }
            HighlightsType.RSVP -> {
                RsvpHighlightsFragment.newInstance(getItem(position).calendarEvent)
            }
        }
    }

    /**
     * An item's id is its hashCode widened to Long. containsItem applies the same rule, and
     * FragmentStateAdapter uses it to decide whether a kept fragment still belongs to a card in
     * the current list.
     */
    override fun getItemId(position: Int) = getItem(position).hashCode().toLong()

    override fun containsItem(itemId: Long): Boolean {
        // Scans the committed list; an id that is not found lets the adapter drop that page's
        // fragment.
        return getCurrentList().find { it.hashCode().toLong() == itemId } != null
    }
}
