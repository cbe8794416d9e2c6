/*
 * Shows the detail of one work calendar day, picked either from a parcelled day or from a date
 * string passed by a deeplink. On view creation the chosen day is stored in displayableDay,
 * observers are started, and the day strip is wired to WorkCalendarDaysView. When the
 * activity-scoped list of days arrives, updateDaySelected matches the stored day against it and
 * swaps a TodayFragment into the container. Later picks in the strip's view model replace that
 * child the same way. An empty day list, a failed-experience event or a missing day sends the
 * activity back.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.FragmentDaysDetailBinding
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.utility.viewBinding
import com.telvavan.android.scoopandroid.workplaceplanner.calendar.WorkCalendarDaysView
import com.telvavan.android.scoopandroid.workplaceplanner.calendar.WorkCalendarDaysViewModel
import com.telvavan.android.scooputils.DateUtils
import com.telvavan.android.scooputils.ScoopLog
import com.telvavan.scoopapi.api.workplaceplanner.calendar.WorkCalendarDay
import org.threeten.bp.ZoneId

class DaysDetailFragment : Fragment(R.layout.fragment_days_detail) {

    /**
     * A full day object, or only its local date string, which still has to be matched against the
     * loaded list.
     */
    sealed class DisplayableDay {
        data class Selected(val workCalendarDay: WorkCalendarDay) : DisplayableDay()
        data class DeeplinkSelected(val localCalendarDate: String) : DisplayableDay()
    }

    internal val binding: FragmentDaysDetailBinding by viewBinding(FragmentDaysDetailBinding::bind)

    private val workCalendarDaysViewModel: WorkCalendarDaysViewModel by viewModels {
        Injector.appContainer.hybridWork.viewModel.workCalendarDaysViewModelFactory
    }

    private val upcomingHomeViewModel: UpcomingHomeViewModel by activityViewModels {
        Injector.appContainer.hybridWork.viewModel.upcomingHomeViewModelFactory
    }

    /**
     * Set from the arguments in onViewCreated and reset on each strip selection; it stays null
     * only when neither argument key was present.
     */
    private var displayableDay: DisplayableDay? = null

    companion object {
        private const val WORK_CALENDAR_DAY_KEY = "WORK_CALENDAR_DAY"
        private const val WORK_CALENDAR_DAY_SELECTED_FROM_DEEPLINK_KEY =
            "WORK_CALENDAR_DAY_SELECTED_FROM_DEEPLINK"

        /**
         * Takes a [WorkCalendarDay] and returns a [Bundle] that can be used to open the [DaysDetailFragment].
         */
        fun getBundle(workCalendarDay: WorkCalendarDay): Bundle {
            return Bundle().apply { putParcelable(WORK_CALENDAR_DAY_KEY, workCalendarDay) }
        }

        /**
         * Takes a String and returns a [Bundle] that can be used to open the [DaysDetailFragment].
         */
        fun getBundleFromDeeplink(workCalendarDay: String): Bundle {
            return Bundle().apply { putString(WORK_CALENDAR_DAY_SELECTED_FROM_DEEPLINK_KEY, workCalendarDay) }
        }
    }

    private fun observeViewModels() {
        // Only the first selected day is shown; an empty selection list changes nothing.
        workCalendarDaysViewModel.currentlySelectedDaysLiveData.observe(viewLifecycleOwner) {
            it.firstOrNull()?.let { day ->
                displayableDay = DisplayableDay.Selected(day)
                showSelectedCalendarDay(day)
            }
        }
        upcomingHomeViewModel.showFailedHybridWorkplaceExperience.observe(viewLifecycleOwner) { eventConsumable ->
            if (eventConsumable.getValueAndConsume() != null) {
                requireActivity().onBackPressed()
            }
        }
        upcomingHomeViewModel.workCalendarDaysLiveData.observe(viewLifecycleOwner) { workCalendarDays ->
            if (!workCalendarDays.isNullOrEmpty()) {
                binding.trCalendarDays.visibility = View.VISIBLE
                updateDaySelected(workCalendarDays.filterNotNull())
            } else {
                binding.trCalendarDays.visibility = View.GONE
                requireActivity().onBackPressed()
            }
        }
    }

    private fun showSelectedCalendarDay(workCalendarDay: WorkCalendarDay) {
        TodayFragment.newInstance(workCalendarDay, AnalyticsScreenIdentifier.DAY).also {
            // commitAllowingStateLoss lets the swap run even when an observer fires after the
            // fragment's state was saved, at the cost of that change possibly not being restored.
            childFragmentManager.beginTransaction().replace(
                R.id.dayContainer,
                it,
                it.javaClass.simpleName
            ).commitAllowingStateLoss()
        }
    }

    private fun updateActionBar() {
        if (requireActivity() is AppCompatActivity) {
            (requireActivity() as AppCompatActivity).supportActionBar?.hide()
        }
    }

    private fun updateDaySelected(workCalendarDays: List<WorkCalendarDay>) {
        // The deeplink date is matched exactly first. If no entry has that date, the entry dated
        // today in the device's zone is used instead. If neither exists, nothing is shown and the
        // screen stays open.
        when (val displayableDay = displayableDay) {
            is DisplayableDay.DeeplinkSelected -> {
                (workCalendarDays.find { workCalendarDay ->
                    workCalendarDay.localCalendarDate == displayableDay.localCalendarDate
                } ?: workCalendarDays.find { workCalendarDay ->
                    DateUtils.isDateToday(workCalendarDay.localCalendarDate, ZoneId.systemDefault())
                })?.run {
                    showSelectedCalendarDay(this)
                    // Also marks the resolved day as selected in the strip's view model, which the
                    // deeplink path otherwise never does.
                    workCalendarDaysViewModel.onDayOfWeekSelected(this, false)
                }
            }
            is DisplayableDay.Selected -> {
                // The day is looked up again by date so the copy from the freshly loaded list is
                // displayed rather than the parcelled one; with no match nothing changes.
                workCalendarDays.find { workCalendarDay ->
                    workCalendarDay.localCalendarDate == displayableDay.workCalendarDay.localCalendarDate
                }?.run {
                    showSelectedCalendarDay(this)
                }
            }
            null -> {
                ScoopLog.logError("displayableDay was never set so day could not be selected")
                // Go back since no day can be selected
                requireActivity().onBackPressed()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both keys are read in turn, so if a bundle carried both, the deeplink string, read
        // second, would win.
        arguments?.getParcelable<WorkCalendarDay>(WORK_CALENDAR_DAY_KEY)?.let { workCalendarDay ->
            displayableDay = DisplayableDay.Selected(workCalendarDay)
            workCalendarDaysViewModel.onDayOfWeekSelected(workCalendarDay, false)
        }
        arguments?.getString(WORK_CALENDAR_DAY_SELECTED_FROM_DEEPLINK_KEY)?.let { workCalendarDay ->
            displayableDay = DisplayableDay.DeeplinkSelected(workCalendarDay)
        }
        observeViewModels()
        WorkCalendarDaysView.initWorkCalendarDaysViewModelAndProcessUpdates(
            this,
            workCalendarDaysViewModel,
            binding.trCalendarDays
        )
        // Hides the support action bar, but only when the host is an AppCompatActivity.
        updateActionBar()
    }
}
