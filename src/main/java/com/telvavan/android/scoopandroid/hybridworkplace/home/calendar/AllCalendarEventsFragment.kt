/*
 * Shows one day's calendar events in a vertical list. The day is read from the fragment arguments
 * that getBundle builds, and the view model is asked to fetch that day's events before the view is
 * inflated. onViewCreated then observes the view model's result: a failure is logged and the
 * screen goes back, loading changes nothing, and success fills the list or shows the empty layout.
 * Tapping an event sends an analytics event and opens that event's details, and the toolbar's
 * navigation icon goes back.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.FragmentAllCalendarEventsBinding
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.hybridworkplace.home.AllCalendarEventsAdapter
import com.telvavan.android.scoopandroid.hybridworkplace.home.AllCalendarEventsViewHolder
import com.telvavan.android.scoopandroid.hybridworkplace.home.HomeNavigator
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.utility.addBottomViewInsetPadding
import com.telvavan.android.scoopandroid.utility.scoopNavigator
import com.telvavan.android.scoopandroid.utility.viewBinding
import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.CalendarEventDomainModel
import com.telvavan.android.scooputils.ResultOf
import com.telvavan.android.scooputils.ScoopLog
import com.telvavan.android.scooputils.utility.TrackEvent

/**
 * Argument key that getBundle writes the date under and onCreateView reads it from.
 */
private const val KEY_DATE = "KEY_DATE"

class AllCalendarEventsFragment : Fragment(R.layout.fragment_all_calendar_events) {

    internal val binding by viewBinding(FragmentAllCalendarEventsBinding::bind)
    private val homeNavigator by scoopNavigator(::HomeNavigator)
    /**
     * Built by the app container's factory and scoped to this fragment by viewModels, so a fetched
     * result is kept while the fragment stays alive.
     */
    private val allCalendarEventsViewModel: AllCalendarEventsViewModel by viewModels {
        Injector.appContainer.hybridWork.viewModel.allCalendarEventsViewModelFactory
    }

    private fun listenForClicks() {
        binding.toolbar.setNavigationOnClickListener {
            homeNavigator.navigateBack()
        }
    }

    /**
     * When the list is non-empty, a new adapter is attached on each call and noEventsLayout is
     * hidden. When the list is empty, the recycler is hidden and noEventsLayout is shown instead.
     */
    private fun setUpAdapterWithCalendarEvents(calendarEvents: List<CalendarEventDomainModel>) {
        if (calendarEvents.isNotEmpty()) {
            val adapter: ListAdapter<CalendarEventDomainModel, AllCalendarEventsViewHolder> =
                AllCalendarEventsAdapter { calendarEventItem ->
                    ScoopAnalytics.getInstance().sendTrackEvent(
                        TrackEvent.workplacePlannerAction.buttonPress.calendarMeetingDetailsClicked(
                            "all_calendar_events_view"
                        )
                    )
                    // Opens the tapped event using its externalId and startDateTime.
                    homeNavigator.toCalendarEvent(
                        calendarEventItem.externalId,
                        calendarEventItem.startDateTime,
                    )
                }

            binding.recyclerViewCalendarEvents.apply {
                this.adapter = adapter
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            }

            adapter.submitList(calendarEvents)

            binding.noEventsLayout.visibility = View.GONE
        } else {
            binding.recyclerViewCalendarEvents.visibility = View.GONE
            binding.noEventsLayout.visibility = View.VISIBLE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The screen goes back if there are no arguments, or if there are arguments but no date
        // string. The screen-view analytics event is sent whenever arguments exist, even when the
        // date is missing. The fetch starts here, before inflation, so a result may already be
        // waiting when onViewCreated observes.
        arguments?.let { bundle ->
            bundle.getString(KEY_DATE)?.let { date ->
                allCalendarEventsViewModel.fetchCalendarEventsForDay(date)
            } ?: requireActivity().onBackPressedDispatcher.onBackPressed()

            ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.workplacePlannerAction.viewAction.allCalendarEventsScreenView
            )
        } ?: requireActivity().onBackPressedDispatcher.onBackPressed()

        // Inflates the same layout the constructor names, and the binding delegate binds to this
        // view.
        return inflater.inflate(R.layout.fragment_all_calendar_events, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Using viewLifecycleOwner ties the observer to the view's lifecycle, so binding is only
        // touched while the view exists.
        allCalendarEventsViewModel.calendarEventsLiveData.observe(viewLifecycleOwner) { calendarEventsResultOf ->
            when (calendarEventsResultOf) {
                is ResultOf.Failure -> {
                    ScoopLog.logError("Failed to fetch calendar events for all events screen", calendarEventsResultOf.error)
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
                // Leaves the current screen state unchanged until a Success or Failure arrives.
                ResultOf.Loading -> {}
                is ResultOf.Success -> {
                    setUpAdapterWithCalendarEvents(calendarEventsResultOf.result)
                }
            }
        }

        listenForClicks()

        binding.recyclerViewCalendarEvents.addBottomViewInsetPadding()
    }

    companion object {
        /**
         * Builds the arguments this fragment expects; for example, getBundle(date) stores the date
         * under KEY_DATE, and onCreateView passes it unchanged to fetchCalendarEventsForDay.
         */
        fun getBundle(date: String): Bundle {
            return Bundle().apply {
                putString(KEY_DATE, date)
            }
        }
    }
}
