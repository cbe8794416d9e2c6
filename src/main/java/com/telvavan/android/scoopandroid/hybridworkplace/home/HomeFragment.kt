package com.telvavan.android.scoopandroid.hybridworkplace.home

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavDeepLinkBuilder
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.FragmentHomeParentBinding
import com.telvavan.android.scoopandroid.utility.viewBinding

/**
 * Container fragment for displaying child fragments within the home UI in the app.
 * Should generally only have one fragment displayed at a time.
 */
class HomeFragment : Fragment(R.layout.fragment_home_parent) {

    internal val binding by viewBinding(FragmentHomeParentBinding::bind)

    private fun addTodayFragmentToFragmentManager(todayFragment: TodayFragment) {
        // The lookup tag is built from the instance's class, while replace below tags with
        // TodayFragment's class. Keep both strings in step or a visible Today page will never be
        // found.
        val alreadyDisplayedFragment = childFragmentManager.findFragmentByTag(todayFragment.javaClass.toString())
        // Only a visible match counts. One that is added but hidden or not yet shown is still
        // replaced.
        val isAlreadyDisplayed = alreadyDisplayedFragment?.isVisible == true
        // An already visible Today page is kept as is. The new instance, and any deep-link state
        // it carries, is then dropped.
        if (isAlreadyDisplayed) return

        // replace removes whatever is in fragmentContainer, so at most one child is shown.
        // commitAllowingStateLoss does not throw after state is saved, but the change can be lost.
        childFragmentManager.beginTransaction()
            .replace(
                R.id.fragmentContainer,
                todayFragment,
                TodayFragment::class.java.toString()
            )
            .commitAllowingStateLoss()
    }

    private fun showTodayFragment() {
        addTodayFragmentToFragmentManager(TodayFragment.newInstance())
    }

    private fun showTodayFragmentUsingDeeplink(calendarEventIdToOpen: String) {
        addTodayFragmentToFragmentManager(
            TodayFragment.newInstance(TodayFragment.DeepLinkState.CalendarEventDeepLink(calendarEventIdToOpen))
        )
    }

    private fun updateActionBar() {
        // Only an AppCompatActivity has a support action bar to hide. Other hosts are left
        // untouched.
        if (requireActivity() is AppCompatActivity) {
            val act = requireActivity() as AppCompatActivity
            act.supportActionBar?.hide()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Claims options-menu callbacks for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateActionBar()

        // Handle if we are deeplinking to a specific calendar event.
        arguments?.let {
            // With null arguments or no event key, this chain yields null and the elvis shows
            // plain Today. When the key exists, clear() returns Unit, so Today is not shown a
            // second time. Cleared arguments are empty rather than null, so a later view creation
            // falls through to plain Today.
            it.getString(DEEPLINK_CALENDAR_EVENT_KEY)?.let { calendarEventIdToOpen ->
                showTodayFragmentUsingDeeplink(calendarEventIdToOpen)

                // Clear the arguments, so that this doesn't get reopened if coming back from another fragment.
                arguments?.clear()
            }
        } ?: showTodayFragment()
    }

    /**
     * This DeepLinkState is separate from TodayFragment.DeepLinkState.
     */
    companion object {
        /**
         * Simple sealed class for determining what deep link state we are in.
         */
        sealed class DeepLinkState {
            /**
             * Deeplinking to the Today page without a specific item.
             */
            object Today : DeepLinkState()

            /**
             * Deeplinking to a specific calendar event.
             */
            data class CalendarEvent(val eventId: String) : DeepLinkState()
        }

        /**
         * Starts the Today page from the navigation component.  Sets the back button to return to the home page.
         */
        private fun startTodayFromDeeplinkNavigation(context: Context) {
            // Builds a back stack from the graph's start destination up to homeFragment inside
            // NowActivity, then launches it as new activities.
            NavDeepLinkBuilder(context)
                .setGraph(R.navigation.nav_graph_home)
                .setDestination(R.id.homeFragment)
                .setComponentName(NowActivity::class.java)
                .createTaskStackBuilder()
                .startActivities()
        }

        /**
         * Starts the Today page from the navigation component.  Sets the back button to return to the home page,
         * and then takes you to the specific calendar event within today.
         */
        private fun startCalendarEventFromDeeplinkNavigation(
            deepLinkState: DeepLinkState.CalendarEvent,
            context: Context
        ) {
            // onViewCreated reads this key from the fragment's arguments to open the event.
            val arguments = Bundle().apply {
                putString(DEEPLINK_CALENDAR_EVENT_KEY, deepLinkState.eventId)
            }
            NavDeepLinkBuilder(context)
                .setGraph(R.navigation.nav_graph_home)
                .setDestination(R.id.homeFragment, arguments)
                .setComponentName(NowActivity::class.java)
                .createTaskStackBuilder()
                .startActivities()
        }

        /**
         * Starts either the Today page or another specific deep linkable page within the Home navigation
         * graph.
         */
        fun startFromDeeplinkNavigation(context: Context, deepLinkState: DeepLinkState) {
            // Today is an object, so equality matches only that instance. Because the class is
            // sealed, CalendarEvent is the only other case.
            if (deepLinkState == DeepLinkState.Today) {
                startTodayFromDeeplinkNavigation(context)
            } else if (deepLinkState is DeepLinkState.CalendarEvent) {
                startCalendarEventFromDeeplinkNavigation(deepLinkState, context)
            }
        }
    }
}

/**
 * The launch bundle is written and onViewCreated reads it with this same key. Both must share this
 * constant.
 */
const val DEEPLINK_CALENDAR_EVENT_KEY = "DEEPLINK_CALENDAR_EVENT_KEY"
