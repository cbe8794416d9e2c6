/*
 * Shows an editor for a weekly work routine: a pager with one page and one tab per day, a
 * permanently-remote checkbox and a save button. The plan arrives as a parcelable argument.
 * onViewCreated reads it, observes LiveData on a day view model shared through the parent
 * fragment, builds the pager and tabs, and then attaches the click listeners. A save runs in the
 * day view model, and its saveStatus drives a progress dialog; on success the activity-scoped
 * navigation view model is told the routine is saved. While resumed, a back-press callback turns
 * back into a discard-changes dialog.
 */
package com.telvavan.android.scoopandroid.routine

import android.app.AlertDialog
import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.doOnLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.telvavan.android.scoopandroid.ErrorHandler
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.activity.AccountActivity
import com.telvavan.android.scoopandroid.databinding.FragmentSettingsSetWorkRoutineContentBinding
import com.telvavan.android.scoopandroid.settings.adapter.WorkRoutineDayFragmentPagerAdapter
import com.telvavan.android.scoopandroid.settings.view.DayOfWeekWorkRoutineView
import com.telvavan.android.scoopandroid.settings.viewmodel.HybridWorkPlanAndBuilding
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.utility.createAndShowProgressDialog
import com.telvavan.android.scoopandroid.utility.hideProgressDialog
import com.telvavan.android.scoopandroid.utility.viewBinding
import com.telvavan.android.scooputils.ResultOf
import com.telvavan.android.scooputils.ScoopLog
import com.telvavan.android.scooputils.utility.TrackEvent
import com.telvavan.scoopapi.api.workplaceplanner.settings.WorkRoutineStatus

class SettingsSetWorkRoutineContentFragment :
    Fragment(R.layout.fragment_settings_set_work_routine_content) {

    private val binding: FragmentSettingsSetWorkRoutineContentBinding by viewBinding(
        FragmentSettingsSetWorkRoutineContentBinding::bind,
    )

    /**
     * Scoped to the parent fragment, so this view model is shared with the parent and outlives
     * this fragment's view; requireParentFragment throws if this fragment is not nested.
     */
    private val workRoutineDayViewModel: WorkRoutineDayViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { WorkRoutineDayViewModel.Factory() },
    )
    /**
     * Activity-scoped, so the routineSaved signal reaches observers outside this fragment.
     */
    private val workRoutineNavigationViewModel: WorkRoutineNavigationViewModel by activityViewModels { WorkRoutineNavigationViewModel.Factory() }
    /**
     * Created once in onResume and reused; its isEnabled flag alone decides whether back presses
     * are intercepted.
     */
    private var backPressedCallback: OnBackPressedCallback? = null
    /**
     * Kept in a field so the keep-editing action can dismiss the same dialog that
     * handleOnBackPressed showed.
     */
    private var dismissDialog: AlertDialog? = null

    @VisibleForTesting
    private var hybridWorkPlanAndBuilding: HybridWorkPlanAndBuilding? = null

    /**
     * Passed back into createAndShowProgressDialog on every Loading state, which returns the
     * dialog to keep for the later hide.
     */
    private var progressDialog: ProgressDialog? = null

    companion object {
        /**
         * Stores the plan under the key that onViewCreated reads back; a fragment built without
         * this argument navigates straight back.
         */
        @JvmStatic
        fun newInstance(hybridWorkPlanAndBuilding: HybridWorkPlanAndBuilding): SettingsSetWorkRoutineContentFragment {
            val fragment = SettingsSetWorkRoutineContentFragment()
            val args = Bundle()
            args.putParcelable("HYBRID_WORK_PLAN_AND_BUILDING", hybridWorkPlanAndBuilding)

            fragment.arguments = args
            return fragment
        }
    }

    @Suppress("Detekt.LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When arguments itself is null, neither branch runs: the screen stays unfilled and no
        // back navigation happens.
        arguments?.let { args ->
            args.getParcelable<HybridWorkPlanAndBuilding>("HYBRID_WORK_PLAN_AND_BUILDING")?.let { info ->
                sendScreenViewEvent()
                listenToViewModel()
                hybridWorkPlanAndBuilding = info

                hideBottomMenu()
                fillInWorkPlan(info)
                updatePermanentlyRemoteToggle(info.hybridWorkPlan.isPermanentlyRemote)
                listenForClicks()
            } ?: run {
                ScoopLog.logError("Hybrid work plan and building is null")
                // On first creation the callback is still null because onResume makes it; this
                // matters only when the view is recreated after a resume.
                backPressedCallback?.isEnabled = false

                // The fragment was not passed the proper argument, so go back.
                requireActivity().onBackPressed()
            }
        }
    }

    private fun listenForClicks() {
        binding.btnSaveRoutine.setOnClickListener {
            sendAnalyticsForSavingWorkRoutine()
            showConfirmationModalIfNecessaryAndTriggerRoutineSaved()
        }

        // The checkbox was set from the plan before this listener was attached, so the initial
        // value sends no analytics and no view model update; only later changes do.
        binding.checkboxPermanentlyRemote.setOnCheckedChangeListener { _, _ ->
            if (binding.checkboxPermanentlyRemote.isChecked) {
                ScoopAnalytics.getInstance()
                    .sendTrackEvent(TrackEvent.workplacePlannerAction.buttonPress.checkPermanentlyRemote)
            } else {
                ScoopAnalytics.getInstance()
                    .sendTrackEvent(TrackEvent.workplacePlannerAction.buttonPress.uncheckPermanentlyRemote)
            }

            workRoutineDayViewModel.updateIsPermanentlyRemote(binding.checkboxPermanentlyRemote.isChecked)
        }
    }

    private fun listenToViewModel() {
        // The save button is enabled only while the staged selections pass the view model's
        // validation.
        workRoutineDayViewModel.areStagingSelectionsValidLiveData.observe(viewLifecycleOwner) { itAreStagingSelectionsValid ->
            binding.btnSaveRoutine.isEnabled = itAreStagingSelectionsValid
        }

        workRoutineDayViewModel.buildingAndDeskInfo.observe(viewLifecycleOwner) { itBuildingAndDeskInfoMap ->
            updateTabsForBuildingAndDeskInfo(itBuildingAndDeskInfoMap)
        }

        workRoutineDayViewModel.saveStatus.observe(viewLifecycleOwner) { resultSavingStatus ->
            when (resultSavingStatus) {
                is ResultOf.Failure -> {
                    progressDialog.hideProgressDialog()
                    resultSavingStatus.error?.let {
                        ErrorHandler.logError(it)
                    }
                }
                ResultOf.Loading -> {
                    progressDialog = progressDialog.createAndShowProgressDialog(
                        requireContext()
                    )
                }
                is ResultOf.Success -> {
                    progressDialog.hideProgressDialog()
                    // Disabled before routineSaved so that navigating away is not caught by the
                    // discard dialog.
                    backPressedCallback?.isEnabled = false
                    workRoutineNavigationViewModel.routineSaved()
                }
            }
        }

        // Advances only when valueAndConsume yields a non-null value.
        workRoutineDayViewModel.advanceToNextDay.observe(viewLifecycleOwner) { advanceConsumable ->
            advanceConsumable.valueAndConsume?.let {
                advanceToNextDay()
            }
        }
    }

    private fun advanceToNextDay() {
        // For example, on the last of five pages currentItem is 4, so nextIndex is 5 and maxIndex
        // is 4, and nothing moves; with no adapter the method returns early.
        val nextIndex = binding.viewPagerDayOfWeek.currentItem + 1
        val maxIndex = (binding.viewPagerDayOfWeek.adapter?.itemCount ?: return) - 1
        if (nextIndex <= maxIndex) {
            // Selecting the tab moves the pager through the TabLayoutMediator. A pager just rebuilt
            // (back from the desk list) is laid out first: a scroll before its first layout drops
            // the restored page, and the first day's page would show under the selected tab.
            val tab = binding.tabLayoutDaysOfWeek.getTabAt(nextIndex)
            binding.viewPagerDayOfWeek.doOnLayout { tab?.select() }
        }
    }

    private fun sendAnalyticsForSavingWorkRoutine() {
        // With no staged plan no save event is sent, though the save itself still starts from the
        // click listener.
        val hybridWorkPlan = workRoutineDayViewModel.getStagingHybridWorkPlan() ?: return
        val assignedWeeks = mutableListOf<String>()
        val eligibleBuildings = workRoutineDayViewModel.hybridWorkPlanAndBuilding?.buildings
        hybridWorkPlan.routine.forEach { week ->
            val building = eligibleBuildings?.firstOrNull { it.id == week.building?.id }
            val floor = building?.floors?.firstOrNull { floor ->
                floor.eligiblePods.firstOrNull { it.id == week.pod?.id } != null
            }
            val pod = floor?.eligiblePods?.firstOrNull { it.id == week.pod?.id }
            assignedWeeks.add(
                getString(
                    R.string.routine_analytics_day,
                    week.day,
                    week.status ?: "",
                    building?.id ?: "",
                    pod?.eligibilityType ?: ""
                )
            )
        }

        // One formatted entry per routine day, joined with commas in routine order.
        val routine = assignedWeeks.joinToString(",")

        ScoopAnalytics.getInstance()
            .sendTrackEvent(
                TrackEvent.workplacePlannerAction.buttonPress.saveRoutine(
                    routine,
                    workRoutineDayViewModel.isPermanentlyRemote
                )
            )
    }

    private fun sendScreenViewEvent() {
        ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.workplacePlannerAction.viewAction.workRoutineView)
    }

    /**
     * Shows no modal; it only starts the save, and the outcome comes back through the saveStatus
     * observer.
     */
    private fun showConfirmationModalIfNecessaryAndTriggerRoutineSaved() {
        workRoutineDayViewModel.saveWorkRoutine()
    }

    @VisibleForTesting
    internal fun getDismissalDialog(
        keepEditingListener: () -> Unit,
        discardChangesListener: () -> Unit
    ): AlertDialog? {
        // Returns null when not attached to an activity; the positive button discards and the
        // negative one keeps editing.
        return activity?.let { activity ->
            val builder = AlertDialog.Builder(activity)
            builder.setPositiveButton(
                getString(R.string.discard_changes)
            ) { _, _ -> discardChangesListener() }
            builder.setNegativeButton(
                getString(R.string.keep_editing)
            ) { _, _ -> keepEditingListener() }
            builder.setTitle(getString(R.string.discard_changes_title))
            builder.setMessage(getString(R.string.routine_discard_changes_confirmation))
            builder.create()
        }
    }

    /**
     * The cast throws if the host is not an AppCompatActivity; with no support action bar, nothing
     * is changed.
     */
    private fun updateActionBar(title: String) {
        (requireActivity() as AppCompatActivity).supportActionBar?.let {
            it.title = title
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeAsUpIndicator(R.drawable.ic_close)
        }
    }

    private fun updatePermanentlyRemoteToggle(isPermanentlyRemote: Boolean) {
        binding.checkboxPermanentlyRemote.isChecked = isPermanentlyRemote
    }

    private fun updateTabsForBuildingAndDeskInfo(
        buildingAndDeskInfoMap: LinkedHashMap<String, BuildingAndDeskInfo>
    ) {
        // Tabs are matched to days by position, so the map's insertion order matters.
        for ((index, result) in buildingAndDeskInfoMap.toList().withIndex()) {
            val tab = binding.tabLayoutDaysOfWeek.getTabAt(index)
            // getTabAt gives null past the last tab, and a tab without this custom view gives null
            // too, so such days are skipped without error.
            val customLayout = tab?.customView as DayOfWeekWorkRoutineView?
            customLayout?.setIsValidSelection(
                workRoutineDayViewModel.isBuildingAndDeskInfoValidForDay(
                    result.first
                )
            )
            // PermanentlyRemote is shown the same as working from home; every state not named here
            // is shown as the office.
            when (result.second) {
                BuildingAndDeskInfo.NoStatusSelected -> customLayout?.setStatus(null)
                BuildingAndDeskInfo.WorkingFromHomeSelected -> customLayout?.setStatus(
                    WorkRoutineStatus.workingFromHome
                )
                BuildingAndDeskInfo.PermanentlyRemote -> customLayout?.setStatus(
                    WorkRoutineStatus.workingFromHome
                )
                else -> customLayout?.setStatus(WorkRoutineStatus.workingFromOffice)
            }
        }
    }

    private fun fillInWorkPlan(hybridWorkPlanAndBuilding: HybridWorkPlanAndBuilding) {
        // The mediator indexes routine by page position, so a page past the routine's size would
        // throw when its tab is built.
        val adapter =
            WorkRoutineDayFragmentPagerAdapter(this, hybridWorkPlanAndBuilding)
        binding.viewPagerDayOfWeek.adapter = adapter
        binding.tabLayoutDaysOfWeek.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {}

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        TabLayoutMediator(
            binding.tabLayoutDaysOfWeek,
            binding.viewPagerDayOfWeek
        ) { tab, position ->
            val dayView = DayOfWeekWorkRoutineView(requireContext())
            dayView.setName(hybridWorkPlanAndBuilding.hybridWorkPlan.routine[position].dayOfWeekAbbreviated)
            tab.customView = dayView
        }.attach()
    }

    private fun hideBottomMenu() {
        // Only an AccountActivity host has a bottom menu to hide; other hosts are left unchanged.
        if (requireActivity() is AccountActivity) {
            (requireActivity() as AccountActivity).setBottomMenuVisibility(false)
        }
    }

    override fun onResume() {
        super.onResume()
        updateActionBar(getString(R.string.work_routine))

        // Built once per fragment instance; later resumes re-enable the same callback and register
        // it again with the current view lifecycle.
        if (backPressedCallback == null) {
            backPressedCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Discarding disables the callback first, so the following onBackPressed goes
                    // to the dispatcher's next handler instead of reopening this dialog.
                    dismissDialog = getDismissalDialog(
                        keepEditingListener = { dismissDialog?.dismiss() },
                        discardChangesListener = {
                            isEnabled = false
                            requireActivity().onBackPressed()
                        }
                    )
                    dismissDialog?.show()
                }
            }
        }

        backPressedCallback?.isEnabled = true
        // Registered with viewLifecycleOwner, so the dispatcher removes it when the view is
        // destroyed.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            backPressedCallback!!
        )
    }

    override fun onPause() {
        // Disabled while paused, so a back press that reaches the dispatcher while another screen
        // is in front does not open this fragment's discard dialog.
        backPressedCallback?.isEnabled = false

        super.onPause()
    }
}
