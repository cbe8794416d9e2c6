/*
 * Shows an onboarding checklist inside a MotionLayout that collapses and expands, rebuilding one
 * item view per visible item whenever the activity-scoped view model publishes a new list.
 * Primary, secondary and skip clicks on each item go to the view model. Primary clicks also send
 * analytics, and skips of Slack or calendar items also store a preference flag. A completed
 * collapse or expand transition is saved to shared preferences. That saved value is read back to
 * report the state in the view event and to decide whether to expand. The analytics screen
 * identifier travels from newInstance through the arguments and is read in onViewCreated.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.FragmentGettingStartedChecklistBinding
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.utility.viewBinding
import com.telvavan.android.scooputils.ScoopLog
import com.telvavan.android.scooputils.utility.TrackEvent

class OnboardingChecklistFragment :
    Fragment(R.layout.fragment_getting_started_checklist) {

    internal val binding: FragmentGettingStartedChecklistBinding by viewBinding(
        FragmentGettingStartedChecklistBinding::bind,
    )

    /**
     * activityViewModels scopes this to the host activity, so fragments in the same activity share
     * one instance and its checklist state. The factory lambda runs only when that instance is
     * first created.
     */
    private val onboardingChecklistViewModel: OnboardingChecklistViewModel by activityViewModels {
        Injector.getAppContainer().hybridWork.viewModel
            .getOnboardingChecklistViewModelFactory(application = requireActivity().application)
    }

    /**
     * Limits the checklist view event to one per resume. It is set after sending and cleared in
     * onResume.
     */
    var didSendViewEvent = false

    /**
     * The one item view currently showing its info. Expanding another item collapses this one
     * first, so at most one is open.
     */
    var previouslyExpandedChecklistItem: OnboardingChecklistItemView? = null

    /**
     * Stays empty until onViewCreated reads the arguments. It is passed to every item view and to
     * most analytics events.
     */
    var analyticsScreenIdentifier: String = ""

    /**
     * The returned lambda captures item, so each item view's listener acts on its own item, not on
     * the last one in the loop.
     */
    private fun getPrimaryOnClickAction(item: ChecklistItem): (View) -> Unit {
        return {
            onboardingChecklistViewModel.onChecklistItemStarted(item)
            sendAnalyticsForChecklistItemStarted(item)
        }
    }

    private fun getSecondaryOnClickAction(item: ChecklistItem): (View) -> Unit {
        return {
            onboardingChecklistViewModel.onCheckListItemSecondary(item)
        }
    }

    /**
     * Only Slack and CalendarIntegration record a skip flag. Any other item logs an error, but all
     * items still reach onChecklistItemSkipped.
     */
    private fun getSkipOnClickAction(item: ChecklistItem): (View) -> Unit {
        return {
            if (item is ChecklistItem.Slack) {
                OnboardingChecklistSharedPreferenceUtils.updateWasSlackSkipped(
                    requireContext(),
                    true,
                )
                ScoopAnalytics.getInstance().sendTrackEvent(
                    TrackEvent.workplacePlannerAction.buttonPress.companyDoesntUseSlackClicked,
                )
            } else if (item is ChecklistItem.CalendarIntegration) {
                OnboardingChecklistSharedPreferenceUtils.updateWasCalendarSkipped(
                    requireContext(),
                    true,
                )
            } else {
                ScoopLog.logError("Skip action clicked for item that should not have skip action")
            }
            onboardingChecklistViewModel.onChecklistItemSkipped()
        }
    }

    /**
     * Reaching R.id.end is saved as collapsed and R.id.start as expanded. Only completed
     * transitions are saved, so an interrupted swipe leaves the stored state unchanged.
     */
    private fun listenForChecklistCollapsedOrExpanded() {
        (binding.root as? MotionLayout)?.addTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                when (currentId) {
                    R.id.end -> {
                        ScoopAnalytics.getInstance().sendTrackEvent(
                            TrackEvent.workplacePlannerAction.buttonPress.checklistCollapseClicked(analyticsScreenIdentifier),
                        )
                        OnboardingChecklistSharedPreferenceUtils.updateIsOnboardingChecklistExpanded(
                            context = requireContext(),
                            isExpanded = false,
                        )
                    }
                    R.id.start -> {
                        ScoopAnalytics.getInstance().sendTrackEvent(
                            TrackEvent.workplacePlannerAction.buttonPress.checklistExpandClicked(analyticsScreenIdentifier),
                        )
                        OnboardingChecklistSharedPreferenceUtils.updateIsOnboardingChecklistExpanded(
                            context = requireContext(),
                            isExpanded = true,
                        )
                    }
                }
            }

            override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
                // Handle transition started event if needed
            }

            override fun onTransitionChange(
                motionLayout: MotionLayout?,
                startId: Int,
                endId: Int,
                progress: Float,
            ) {
                // Handle transition change event if needed
            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout?,
                triggerId: Int,
                positive: Boolean,
                progress: Float,
            ) {
                // Handle transition trigger event if needed
            }
        })
    }

    private fun observeViewModel() {
        // Every emission removes and recreates all item views, so item views never carry state
        // from one list to the next.
        onboardingChecklistViewModel.checklistItemsLiveData.observe(viewLifecycleOwner) { checklistItems ->
            binding.layoutChecklistItems.removeAllViews()

            // HIDDEN items get no view. The progress and analytics calls below still receive the
            // full list and do their own filtering.
            val checklistItemsToDisplay =
                checklistItems.filter { it.checklistItemStatus != ChecklistItemStatus.HIDDEN }

            checklistItemsToDisplay.forEach { item ->
                val checklistItemView = OnboardingChecklistItemView(requireContext())
                checklistItemView.setChecklistItem(
                    item,
                    View.OnClickListener(getPrimaryOnClickAction(item)),
                    View.OnClickListener(getSecondaryOnClickAction(item)),
                    View.OnClickListener(getSkipOnClickAction(item)),
                    analyticsScreenIdentifier,
                ) { isExpanded ->
                    previouslyExpandedChecklistItem = if (isExpanded) {
                        // Collapses the formerly expanded view before this one is recorded. When
                        // an item collapses itself, the reference is cleared to null instead.
                        previouslyExpandedChecklistItem?.updateInfoVisibility(
                            false,
                            item,
                        )
                        checklistItemView
                    } else {
                        null
                    }
                }

                binding.layoutChecklistItems.addView(checklistItemView)
            }

            // Runs after the views are rebuilt, so the counter always matches the list just shown.
            updateProgressBarAndStepCounter(checklistItems)
            sendAnalyticsForViewingChecklistIfNecessary(checklistItems)
        }
    }

    private fun sendAnalyticsForChecklistItemStarted(checklistItem: ChecklistItem) {
        // Slack starts send no event here. The other four item types each send their own click
        // event tagged with the screen identifier.
        when (checklistItem) {
            is ChecklistItem.Routine -> {
                ScoopAnalytics.getInstance().sendTrackEvent(
                    TrackEvent.workplacePlannerAction.buttonPress.checklistSetRoutineClicked(
                        analyticsScreenIdentifier,
                    ),
                )
            }
            is ChecklistItem.Team -> {
                ScoopAnalytics.getInstance().sendTrackEvent(
                    TrackEvent.workplacePlannerAction.buttonPress.checklistCreateTeamClicked(
                        analyticsScreenIdentifier,
                    ),
                )
            }
            is ChecklistItem.Slack -> {
            }
            is ChecklistItem.Favorites -> {
                ScoopAnalytics.getInstance().sendTrackEvent(
                    TrackEvent.workplacePlannerAction.buttonPress.checklistBuildFavoritesClicked(
                        analyticsScreenIdentifier,
                    ),
                )
            }
            is ChecklistItem.CalendarIntegration -> {
                ScoopAnalytics.getInstance().sendTrackEvent(
                    TrackEvent.workplacePlannerAction.buttonPress.checklistConnectCalendarClicked(
                        analyticsScreenIdentifier,
                    ),
                )
            }
        }
    }

    private fun sendAnalyticsForViewingChecklistIfNecessary(checklistItems: List<ChecklistItem>) {
        // With items Routine INCOMPLETE and Team COMPLETE, only Routine's analyticsString is
        // joined into the event. The first argument is true when the saved preference says
        // collapsed.
        if (!didSendViewEvent) {
            val isOnboardingChecklistExpanded =
                OnboardingChecklistSharedPreferenceUtils.getIsOnboardingChecklistExpanded(
                    requireContext(),
                )
            val incompleteChecklistItems =
                checklistItems.filter {
                    it.checklistItemStatus == ChecklistItemStatus.INCOMPLETE
                }
            ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.workplacePlannerAction.viewAction.checklistView(
                    !isOnboardingChecklistExpanded,
                    incompleteChecklistItems.joinToString(",") { it.analyticsString },
                ),
            )
            didSendViewEvent = true
        }
    }

    private fun updateProgressBarAndStepCounter(checklistItems: List<ChecklistItem>) {
        // Skipped items count as done. For example, take four items: one HIDDEN, one COMPLETE, one
        // SKIPPED and one INCOMPLETE. That gives max 3, progress 2 and the text "2/3".
        val applicableItems =
            checklistItems.filter { it.checklistItemStatus != ChecklistItemStatus.HIDDEN }
        val completedItems =
            applicableItems.filter {
                it.checklistItemStatus == ChecklistItemStatus.COMPLETE ||
                    it.checklistItemStatus == ChecklistItemStatus.SKIPPED
            }

        // An empty or all-hidden list gives max 0 and the text "0/0".
        val totalItems = applicableItems.size
        val completedItemsCount = completedItems.size

        binding.progressBarSteps.max = totalItems
        binding.progressBarSteps.progress = completedItemsCount

        val stepCount = "$completedItemsCount/$totalItems"
        binding.txtStepCount.text = stepCount
    }

    /**
     * Progress 0 is the start state, which the transition listener treats as expanded. When the
     * preference says collapsed, nothing happens and the layout stays at the progress set in
     * onViewCreated.
     */
    fun expandChecklistIfNecessary(shouldAnimate: Boolean) {
        if (OnboardingChecklistSharedPreferenceUtils.getIsOnboardingChecklistExpanded(requireContext())) {
            (binding.root as? MotionLayout)?.apply {
                if (shouldAnimate) {
                    transitionToStart()
                } else {
                    // Jumps straight to the expanded state without playing the transition.
                    progress = 0f
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Lets the next list delivered after this resume send the view event again.
        didSendViewEvent = false
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The observer can be registered before the identifier is read, because LiveData delivers
        // only once the view lifecycle is started, which is after this method returns.
        observeViewModel()

        (binding.root as? MotionLayout)?.progress = 1f
        // Added after the layout is put at progress 1 (collapsed), so the listener sees only later
        // transitions.
        listenForChecklistCollapsedOrExpanded()

        // Missing arguments or a missing key leave the identifier empty.
        arguments?.let {
            analyticsScreenIdentifier = it.getString(ANALYTICS_SCREEN_IDENTIFIER) ?: ""
        }
    }

    companion object {
        /**
         * Key identifying the screen for analytics.
         */
        private const val ANALYTICS_SCREEN_IDENTIFIER = "ANALYTICS_SCREEN_IDENTIFIER"
        /**
         * Stores only the identifier's source string. Fragment arguments survive recreation of the
         * fragment, so the identifier does too.
         */
        fun newInstance(screenIdentifier: AnalyticsScreenIdentifier): OnboardingChecklistFragment {
            val fragment = OnboardingChecklistFragment()
            val args = Bundle()
            args.putString(ANALYTICS_SCREEN_IDENTIFIER, screenIdentifier.source)
            fragment.arguments = args
            return fragment
        }
    }
}
