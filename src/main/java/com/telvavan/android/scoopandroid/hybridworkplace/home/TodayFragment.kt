/*
 * Builds the home "now" screen, made of a toolbar with the day's work location, check-in status,
 * summary cards, a highlights pager, calendar events, an onboarding checklist and prompts for
 * calendar timezone permission and attendance guidelines. Several view models publish LiveData.
 * The observers registered in onViewCreated turn each emission into visibility changes, adapter
 * lists or child fragments swapped into fixed containers. The spinner on the swipe container is
 * started by pull-to-refresh or a pending check-in update, and is stopped by whichever observer
 * next delivers a result or failure. A deep-link event id passed in the arguments is consumed
 * once, after the views are set up. A ViewPager2 extension at the end lets neighbouring highlight
 * cards peek in from the sides.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.VisibleForTesting
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.telvavan.android.scoopandroid.ErrorHandler
import com.telvavan.android.scoopandroid.ScoopStartup
import com.telvavan.android.scoopandroid.activity.AccountActivity
import com.telvavan.android.scoopandroid.activity.OAuthConnectionActivity
import com.telvavan.android.scoopandroid.common.NotificationScheduleAlarmPermissionsViewModel
import com.telvavan.android.scoopandroid.databinding.FragmentTodayBinding
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.hybridworkplace.calendarintegration.CalendarProviderSelectionBottomSheetFragment
import com.telvavan.android.scoopandroid.hybridworkplace.common.buildAdapterDataFromCalendarEvents
import com.telvavan.android.scoopandroid.hybridworkplace.integrations.IntegrationsSharedPreferenceUtils
import com.telvavan.android.scoopandroid.hybridworkplace.integrations.TimeZonePermissionsNavigationViewModel
import com.telvavan.android.scoopandroid.hybridworkplace.integrations.TimezonePermissionBottomSheetDialog
import com.telvavan.android.scoopandroid.hybridworkplace.team.attendanceguidelines.MyAttendanceGuidelinesViewModel
import com.telvavan.android.scoopandroid.hybridworkplace.team.attendanceguidelines.getAttendanceGuidelinesBannerFormattableString
import com.telvavan.android.scoopandroid.model.WorkAttendanceRecordAndRelationship
import com.telvavan.android.scoopandroid.settings.viewmodel.AccountViewModel
import com.telvavan.android.scoopandroid.utility.handleErrorGettingAccount
import com.telvavan.android.scoopandroid.utility.CalendarEventsUtil
import com.telvavan.android.scoopandroid.utility.scoopNavigator
import com.telvavan.android.scoopandroid.utility.viewBinding
import com.telvavan.android.scoopandroid.utility.SCIntent
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.widget.view.LoadingErrorView
import com.telvavan.android.scoopandroid.workplaceplanner.calendarevents.CalendarEventsRepository
import com.telvavan.android.scoopandroid.workplaceplanner.checkin.fragment.CheckInStatusFragment
import com.telvavan.android.scoopandroid.workplaceplanner.checkin.fragment.SetWorkLocationFragment
import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.CalendarEventDomainModel
import com.telvavan.android.scoopandroid.workplaceplanner.highlights.UpcomingCalendarEventsAdapter
import com.telvavan.android.scoopandroid.workplaceplanner.viewmodels.SingleClickCheckInViewModel
import com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.fragments.DefaultCoWorkerFilter
import com.telvavan.android.scooputils.ResultOf
import com.telvavan.android.scooputils.ScoopLog
import com.telvavan.android.scooputils.resetViewFromCollapse
import com.telvavan.android.scooputils.collapseView
import com.telvavan.android.scooputils.utility.TrackEvent.workplacePlannerAction
import com.telvavan.scoopapi.api.Account
import com.telvavan.scoopapi.api.response.Tier
import com.telvavan.scoopapi.api.workplaceplanner.attendanceguidelines.MyWorkAttendanceGuideline
import com.telvavan.scoopapi.api.workplaceplanner.calendar.WorkCalendarDay
import com.telvavan.scoopapi.api.workplaceplanner.workattendance.IndicationStatus
import com.telvavan.android.scoopandroid.R

class TodayFragment : Fragment(R.layout.fragment_today) {
    /**
     * Holds the deep-link targets newInstance accepts. Its only case carries a calendar event id,
     * which ends up in the fragment arguments.
     */
    sealed class DeepLinkState {
        data class CalendarEventDeepLink(val eventId: String) : DeepLinkState()
    }

    /**
     * Only valid while the fragment has a view. The callbacks posted below check for a view before
     * they touch it.
     */
    internal val binding by viewBinding(FragmentTodayBinding::bind)

    /**
     * Scoped to the activity, so the same TodayViewModel instance and its data are shared with any
     * other fragment of the host activity that asks for it. The summary-card and account view
     * models below are scoped to this fragment instead.
     */
    private val todayViewModel: TodayViewModel by activityViewModels(factoryProducer = TodayFactoryProvider)

    private val summaryCardsViewModel: SummaryCardsViewModel by viewModels(factoryProducer = SummaryCardsFactoryProvider)
    private val attendanceGuidelinesViewModel: MyAttendanceGuidelinesViewModel by activityViewModels(
        factoryProducer = AttendanceGuidelinesViewModelFactoryProducer
    )
    /**
     * Every navigation from this screen goes through this navigator: calendar event details, the
     * full event list, and the permission flows started by the notification observer.
     */
    internal val homeNavigator: HomeNavigator by scoopNavigator(::HomeNavigator)

    private val singleClickCheckInViewModel: SingleClickCheckInViewModel by activityViewModels(
        factoryProducer = SingleClickCheckInViewModelFactoryProducer
    )

    /**
     * Built from the app-wide injector using the application, so the factory does not hold on to
     * this fragment.
     */
    private val onboardingChecklistViewModel: OnboardingChecklistViewModel by activityViewModels {
        Injector.getAppContainer().hybridWork.viewModel.getOnboardingChecklistViewModelFactory(requireActivity().application)
    }

    private val timeZonePermissionsNavigationViewModel: TimeZonePermissionsNavigationViewModel by activityViewModels()

    private val notificationScheduleAlarmPermissionsViewModel: NotificationScheduleAlarmPermissionsViewModel by activityViewModels(
        factoryProducer = NotificationScheduleAlarmPermissionsViewModelFactory
    )

    private val accountViewModel: AccountViewModel by viewModels(factoryProducer = AccountViewModelFactory)

    /**
     * Height of the highlights block, recorded just before it is collapsed while visible. It stays
     * null until the first such collapse, and displayHighlightsCards then falls back to plain
     * visibility.
     */
    private var highlightsLayoutExpandedHeight: Int? = null
    /**
     * Three states: null until the checklist LiveData first emits, true after it emitted "hide",
     * false after a "show". Only the true case makes showChecklist animate.
     */
    private var isChecklistLoading: Boolean? = null

    /**
     * Replaced with a new instance on every calendar-events emission, in
     * initCalendarDaysRecyclerView.
     */
    var calendarEventsAdapter: TodayCalendarEventsAdapter? = null
    private var highlightsAdapter: UpcomingCalendarEventsAdapter? = null
    /**
     * Kept between emissions so the same dialog can be checked with isAdded and dismissed later,
     * instead of a second one being shown.
     */
    var timezonePermissionBottomSheetDialog: TimezonePermissionBottomSheetDialog? = null

    /**
     * Updated only from a successful account result, in checkIfEmailVerified.
     */
    private var isEmailVerified = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the fragment take part in the options menu. showErrorView and onCalendarDaysResult
        // invalidate that menu when the screen state changes.
        setHasOptionsMenu(true)
    }

    /**
     * Runs on every return to the foreground, for example after the browser or OAuth activity
     * started from here closes. This is how account and checklist data catch up with changes made
     * outside the app.
     */
    override fun onResume() {
        super.onResume()
        getAccountAndRefreshUser()
        onboardingChecklistViewModel.refreshConnectCalendarViewData()
        onboardingChecklistViewModel.refreshSlackIntegrationViewData()
        ScoopAnalytics.getInstance().sendTrackEvent(workplacePlannerAction.viewAction.nowScreen(""))
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The views and the highlights adapter must exist before the observers are registered,
        // because LiveData replays its latest value to a new observer once the view lifecycle is
        // started.
        initViews()
        observeViewModels()
        observeOnboardingChecklistViewModel()

        // The key must match the one written by newInstance(DeepLinkState).
        val deepLinkState = arguments?.getString("DEEPLINK_CALENDAR_EVENT_KEY")
        if (deepLinkState != null) {
            homeNavigator.toCalendarEvent(deepLinkState, null)
            // Fragment arguments survive recreation, such as a rotation. Clearing them keeps a
            // recreated fragment from opening the same event again.
            arguments?.clear()
        }
    }

    companion object {
        /**
         * Wraps the plain factory and stores the event id under the key that onViewCreated reads.
         * The when has a branch for the single DeepLinkState case, so it needs no else.
         */
        fun newInstance(deepLinkState: DeepLinkState): TodayFragment {
            val fragment = newInstance()

            when (deepLinkState) {
                is DeepLinkState.CalendarEventDeepLink -> {
                    val args = Bundle()
                    args.putString("DEEPLINK_CALENDAR_EVENT_KEY", deepLinkState.eventId)
                    fragment.arguments = args
                }
            }

            return fragment
        }

        @JvmStatic
        fun newInstance() = TodayFragment()
    }

    private fun initViews() {
        // Pull-to-refresh reloads the account, today data and summary cards. The spinner is
        // cleared later by the observers that receive the results.
        binding.swipeContainer.setOnRefreshListener {
            refreshView()
        }
        // Both calendar layouts start hidden. The calendar-events observer then shows at most one
        // of them, based on the calendar state.
        binding.calendarEventsLayout.root.isVisible = false
        binding.noCalendarConnectedLayout.root.isVisible = false
        binding.noCalendarConnectedLayout.connectYourCalendar.setOnClickListener {
            ScoopAnalytics.getInstance().sendTrackEvent(
                workplacePlannerAction.buttonPress.homeConnectCalendarClicked(
                    AnalyticsScreenIdentifier.NOW.source,
                ),
            )
            showCalendarProviderSelectionBottomSheet()
        }
        // Creates the highlights adapter here, before the highlights observer can submit its first
        // list.
        initHighlightsAdapter()
    }

    private fun showCalendarProviderSelectionBottomSheet() {
        val bottomSheetFragment = CalendarProviderSelectionBottomSheetFragment.newInstance()
        bottomSheetFragment.show(
            requireActivity().supportFragmentManager,
            "CALENDAR_PROVIDER_SELECTION_BOTTOM_SHEET",
        )
    }

    /**
     * Also called from displayHighlightsCards to swap in a fresh adapter, which rebinds the pager
     * from scratch.
     */
    private fun initHighlightsAdapter() {
        highlightsAdapter = UpcomingCalendarEventsAdapter(this)
        with(binding.highlightsViewPager) {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            val itemPadding =
                binding.highlightsViewPager.resources
                    .getDimensionPixelOffset(R.dimen.small_margin)
            val nextItemVisiblePx =
                binding.highlightsViewPager.resources
                    .getDimensionPixelOffset(R.dimen.small_margin)
            // The same small_margin dimension is used for the page margin and for the visible part
            // of the neighbouring page. See transformPage for the resulting shift.
            setShowSideItems(itemPadding, nextItemVisiblePx)

            adapter = highlightsAdapter
        }
    }

    private fun observeViewModels() {
        observeTodayViewModel()
        observeSummaryCardViewModel()
        observeSingleDayCheckInViewModel()
        observeAttendanceGuidelinesViewModel()
        observeTimezonePermissionsNavigationViewModel()
        observeNotificationScheduleAlarmPermissionsViewModel()
        // Loading is ignored. A failure stops the spinner that a refresh may have started and
        // hands the error to the shared account error handler. A success only records the
        // email-verified flag.
        accountViewModel.account.observe(viewLifecycleOwner) { account ->
            when (account) {
                is ResultOf.Failure -> {
                    binding.swipeContainer.isRefreshing = false
                    handleErrorGettingAccount(requireActivity(), account.error, true)
                }
                ResultOf.Loading -> { }
                is ResultOf.Success -> checkIfEmailVerified(account.result)
            }
        }
    }

    @VisibleForTesting
    internal fun checkIfEmailVerified(account: Account) {
        isEmailVerified = account.isEmailVerified
    }

    private fun observeSingleDayCheckInViewModel() {
        // Tracks a pending work-location update: Loading shows the spinner, and success or failure
        // hides it. A failure is logged only when it carries an error.
        singleClickCheckInViewModel.indicationUpdateStatusLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is ResultOf.Failure -> {
                    binding.swipeContainer.isRefreshing = false
                    it.error?.let { error ->
                        ErrorHandler.logError(error)
                    }
                }
                ResultOf.Loading -> binding.swipeContainer.isRefreshing = true

                is ResultOf.Success -> {
                    binding.swipeContainer.isRefreshing = false
                }
            }
        }
        // Fires when the inline set-work-location form is finished or cancelled. It acts only when
        // valueAndConsume yields a value.
        singleClickCheckInViewModel.setLocationViewSucceededOrCanceledLiveData.observe(
            viewLifecycleOwner,
        ) {
            // Removes the form from the container that showWorkLocationFragment fills, using a
            // fade-out. It then brings back the toolbar's add/update button, which
            // displaySelectedCalendarDay hid while the form was showing.
            it.valueAndConsume?.let { _ ->
                childFragmentManager.findFragmentById(R.id.set_work_location_container)
                    ?.let { fragment ->
                        childFragmentManager.beginTransaction()
                            .setCustomAnimations(0, R.anim.fade_out)
                            .remove(fragment)
                            .commit()
                    }
                binding.toolbarDateAndWorkLocation.showAddOrUpdate()
            }
        }
    }

    private fun observeAttendanceGuidelinesViewModel() {
        // Hides the guidelines callout when loading failed or no guidelines are configured. On
        // success the callout is shown only if a banner string can be built. If it cannot, the
        // callout keeps its previous visibility.
        attendanceGuidelinesViewModel.attendanceGuidelinesAndWorkCalendarDay.observe(
            viewLifecycleOwner,
        ) {
            it?.let { attendanceGuidelinesAndWorkCalendarDay ->
                when (val result = attendanceGuidelinesAndWorkCalendarDay.myAttendanceGuidelinesResult) {
                    is MyAttendanceGuidelinesViewModel.MyAttendanceGuidelinesResult.Failed -> binding.txtGuidelinesCallout.isVisible =
                        false
                    is MyAttendanceGuidelinesViewModel.MyAttendanceGuidelinesResult.NoAttendanceGuidelinesConfigured -> binding.txtGuidelinesCallout.isVisible =
                        false
                    is MyAttendanceGuidelinesViewModel.MyAttendanceGuidelinesResult.Success -> updateCalloutForAttendanceGuidelines(
                        result.attendanceGuidelines,
                        attendanceGuidelinesAndWorkCalendarDay.workCalendarDay,
                    )
                }
            }
        }
    }

    private fun observeNotificationScheduleAlarmPermissionsViewModel() {
        // Each state is handled once; the permission dialogs open through the home navigator.
        notificationScheduleAlarmPermissionsViewModel.permissionsStateLiveData.observe(
            viewLifecycleOwner,
            ObserveNotificationScheduleAlarmPermissionsObserver(this),
        )
    }

    private fun observeOnboardingChecklistViewModel() {
        // Shows or hides the checklist container on each emission and records the outcome in
        // isChecklistLoading for the next one. For example, "hide" then "show" animates, while a
        // first "show" (null state) or "show" then "show" does not.
        onboardingChecklistViewModel.shouldShowChecklistLiveData.observe(viewLifecycleOwner) { shouldShowChecklist ->
            if (shouldShowChecklist) {
                binding.todayChecklistContainer.isVisible = true

                // Only animate if the checklist was previously hidden
                showChecklist(isChecklistLoading == true)
                isChecklistLoading = false
            } else {
                isChecklistLoading = true
                binding.todayChecklistContainer.isVisible = false
            }
        }
        // Sends each tapped checklist button to the primary or secondary handler. The action is
        // taken from valueAndConsume, and nothing happens when that returns null.
        onboardingChecklistViewModel.userStartedChecklistItemLiveData.observe(viewLifecycleOwner) {
            it.valueAndConsume?.let { action ->
                when (action) {
                    is CheckListButtonAction.Primary -> handlePrimaryCheckListItem(action.checklistItem)
                    is CheckListButtonAction.Secondary -> handleSecondaryCheckListItem(action.checklistItem)
                }
            }
        }
    }

    /**
     * Only the Slack and calendar items have a secondary "learn more" action, which opens a help
     * link and logs which one was tapped. Any other item lands in the logged else branch.
     */
    private fun handleSecondaryCheckListItem(checklistItem: ChecklistItem) {
        when (checklistItem) {
            is ChecklistItem.Slack -> {
                SCIntent.goToUrl(requireContext(), getString(R.string.slack_help_link))
                ScoopAnalytics.getInstance().sendTrackEvent(
                    workplacePlannerAction.buttonPress.slackLearnMoreClicked(
                        AnalyticsScreenIdentifier.NOW.source,
                    ),
                )
            }
            is ChecklistItem.CalendarIntegration -> {
                SCIntent.goToUrl(requireContext(), getString(R.string.calendar_help_link))
                ScoopAnalytics.getInstance().sendTrackEvent(
                    workplacePlannerAction.buttonPress.checklistCalendarLearnMoreClicked(
                        AnalyticsScreenIdentifier.NOW.source,
                    ),
                )
            }
            else -> {
                ScoopLog.logError("Secondary button tapped for checklist item that doesn't have a secondary button")
            }
        }
    }

    /**
     * The when covers every item type handled here: calendar opens the provider picker, favorites
     * and team defer to TodayViewModel, Slack opens the connect link, and routine opens a deep
     * link into AccountActivity.
     */
    private fun handlePrimaryCheckListItem(checklistItem: ChecklistItem) {
        when (checklistItem) {
            is ChecklistItem.CalendarIntegration -> {
                showCalendarProviderSelectionBottomSheet()
            }
            is ChecklistItem.Favorites -> {
                todayViewModel.onAddFavoriteClicked()
            }
            is ChecklistItem.Slack -> {
                // Tells the checklist view model that the Slack flow has begun before the app is
                // left for the link. The Slack data is refreshed again in onResume.
                onboardingChecklistViewModel.slackIntegrationIntentStarted()

                SCIntent.goToUrl(requireContext(), getString(R.string.connect_slack_link))
                ScoopAnalytics.getInstance().sendTrackEvent(
                    workplacePlannerAction.buttonPress.addScoopSlackClicked(
                        AnalyticsScreenIdentifier.NOW.source,
                    ),
                )
            }
            is ChecklistItem.Routine -> {
                val deepLinkIntent =
                    Intent(
                        context,
                        AccountActivity::class.java,
                    ).setData(
                        Uri.parse(
                            getString(R.string.deep_link_scheme) + "://" + getString(R.string.deep_link_routine),
                        ),
                    )
                requireContext().startActivity(deepLinkIntent)
            }
            is ChecklistItem.Team -> {
                // Managers are sent to create a team of their direct reports. Everyone else goes
                // to the create-or-join team flow.
                if (checklistItem.isManager) {
                    todayViewModel.onCreateDirectsTeamClicked()
                } else {
                    todayViewModel.onCreateOrJoinTeamClicked()
                }
            }
        }
    }

    private fun observeSummaryCardViewModel() {
        // The favorites card is visible whenever the value is non-null, including an empty list.
        // Only null hides it.
        summaryCardsViewModel.favoritesGoingToOfficeLiveData.observe(viewLifecycleOwner) {
            binding.layoutSummaryCards.layoutMiddle.isVisible = it != null

            it?.let {
                showFavoritesSummaryCard(it)
            }
        }

        summaryCardsViewModel.allCoworkersCardStateLiveData.observe(viewLifecycleOwner) {
            // A non-null state makes the coworkers card visible. The NoCoworkers state then hides
            // it again inside the posted block.
            binding.layoutSummaryCards.layoutEnd.isVisible = it != null

            it?.let {
                showAllCoworkersSummaryCard(it)
            }
        }
    }

    private fun showFavoritesSummaryCard(favoritesGoingToOffice: List<WorkAttendanceRecordAndRelationship>) {
        // Posted so the root has been laid out and has a real width, and so the visibility set by
        // the observer is already in place when updateSummaryCardsWidth counts visible cards. A post
        // that runs after the view was destroyed does nothing, as it has no binding left.
        binding.layoutSummaryCards.root.post {
            // The post can run after the view is destroyed. Returning early keeps it from reading
            // a binding that no longer exists.
            if (view == null) return@post
            binding.layoutSummaryCards.layoutMiddle.let {
                it.updateWithFavorites(favoritesGoingToOffice)
                // The click listener is set again on each update. It opens the coworker attendance
                // list filtered to favorites.
                it.setOnClickListener {
                    ScoopAnalytics.getInstance().sendTrackEvent(
                        workplacePlannerAction.buttonPress.favoritesSummaryCardClicked,
                    )
                    todayViewModel.onCoworkerAttendanceClicked(DefaultCoWorkerFilter.FAVORITES)
                }
            }

            updateSummaryCardsWidth()
        }
    }

    /**
     * Fills the coworkers card from the state after layout, as the favorites card does. The width
     * update at the end sees any hiding that NoCoworkers did, so a lone favorites card can take
     * the full row.
     */
    private fun showAllCoworkersSummaryCard(state: CoworkersCardState) {
        binding.layoutSummaryCards.root.post {
            // Skips the update when the view has already been destroyed by the time the post runs.
            if (view == null) return@post
            binding.layoutSummaryCards.layoutEnd.let {
                it.setOnClickListener {
                    todayViewModel.onCoworkerAttendanceClicked(DefaultCoWorkerFilter.BUILDING)
                    ScoopAnalytics.getInstance().sendTrackEvent(
                        workplacePlannerAction.buttonPress.coworkerSummaryCardClicked,
                    )
                }
                // Each visible state fills one body text and hides the other. Only
                // HasPrimaryBuilding keeps the footer, where it shows the count of other offices.
                when (state) {
                    CoworkersCardState.NoCoworkers -> {
                        binding.layoutSummaryCards.layoutEnd.isVisible = false
                    }
                    is CoworkersCardState.NoBuildingOrNoOneGoingIntoOffice -> {
                        it.populateInOfficeBodyText(state.coworkerCount)
                        it.hideFooterText()
                        it.hideBodyPrimaryBuildingText()
                    }
                    is CoworkersCardState.OneBuilding -> {
                        it.populatePrimaryBuildingText(state.buildingName, state.coworkerCount)
                        it.hideFooterText()
                        it.hideBodyInOfficeText()
                    }
                    is CoworkersCardState.HasPrimaryBuilding -> {
                        it.populatePrimaryBuildingText(
                            state.primaryBuildingName,
                            state.coworkersGoingIntoPrimaryBuildingCount,
                        )
                        it.populateFooterText(state.countOtherOffices)
                        it.hideBodyInOfficeText()
                    }
                }
            }

            updateSummaryCardsWidth()
        }
    }

    private fun observeTodayViewModel() {
        // A failed load shows the error view. Passing null to onCalendarDaysResult then resets the
        // containers and goes back to showErrorView, so the error page is what remains on screen.
        todayViewModel.showFailedHybridWorkplaceExperience.observe(viewLifecycleOwner) {
            it.valueAndConsume?.let {
                showErrorView()
                onCalendarDaysResult(null)
            }
        }

        // A null or empty value hides both the dialog and the bar. Any other value is the sign-in
        // URL that is later opened through OAuth.
        todayViewModel.shouldShowTimezonePermissionPromptLiveData.observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty()) {
                hideTimezonePermissionsBottomSheetOrBar()
            } else {
                showTimezonePermissionsBottomSheetOrBar(it)
            }
        }

        // Renders the toolbar and check-in state, clears any error page, and passes the day to the
        // guidelines view model so the callout is built for the same day. It then logs the
        // launch-to-now load time.
        todayViewModel.todayOrNextCalendarDayAndUserTier.observe(viewLifecycleOwner) {
            it?.let {
                displaySelectedCalendarDay(it)
                onCalendarDaysResult(it.workCalendarDay)
                attendanceGuidelinesViewModel.setWorkCalendarDay(it.workCalendarDay)
                ScoopStartup.get().logAppLaunchToNowLoadTime()
            }
        }

        todayViewModel.calendarEventsLiveData.observe(viewLifecycleOwner) {
            // A new adapter is built on every emission, before the state is shown. The branches
            // below cover the three calendar states.
            initCalendarDaysRecyclerView()
            when (it) {
                is CalendarEventsRepository.CalendarStateResult.CalendarEvents ->
                    displayCalendarConnected(
                        allEvents = it.calendarEvents.flatMap { it.value },
                    )
                is CalendarEventsRepository.CalendarStateResult.NoCalendarAccess ->
                    displayCalendarNotConnected(it)
                CalendarEventsRepository.CalendarStateResult.CalendarIntegrationNotEnabled -> hideCalendar()
            }
        }

        // A null card list counts as empty, which collapses the highlights block.
        todayViewModel.highlightsCardLiveData.observe(viewLifecycleOwner) { highlightsCards ->
            displayHighlightsCards(highlightsCards.orEmpty())
        }

        todayViewModel.calendarEventHeaderLiveData.observe(viewLifecycleOwner) { calendarEventHeaderLiveData ->
            val (header, subheader) = calendarEventHeaderLiveData
            binding.calendarEventsLayout.calendarHeader.text = header.format(resources)
            if (subheader != null) {
                binding.calendarEventsLayout.calendarSubHeader.text = subheader.format(resources)
                binding.calendarEventsLayout.calendarSubHeader.isVisible = true
            } else {
                binding.calendarEventsLayout.calendarSubHeader.isVisible = false
            }
        }

        todayViewModel.navigateToCalendarEventLiveData.observe(viewLifecycleOwner) {
            // Opens the event the view model asked for, by its external id and start time.
            it.valueAndConsume?.let { event ->
                homeNavigator.toCalendarEvent(
                    event.externalId,
                    event.startDateTime,
                )
            }
        }

        todayViewModel.navigateToAllCalendarEventsLiveData.observe(viewLifecycleOwner) {
            // The selected date string is passed to the navigator's all-events screen.
            it.valueAndConsume?.let { selectedDate ->
                showCalendarEventsFragment(
                    date = selectedDate,
                )
            }
        }
    }

    private fun getAccountAndRefreshUser() {
        accountViewModel.refreshAccount()
    }

    /**
     * Also serves as the retry action of the error page that showErrorView builds.
     */
    private fun refreshView() {
        getAccountAndRefreshUser()
        todayViewModel.refreshAllData()
        summaryCardsViewModel.refresh()
    }

    /**
     * Each tapped event row opens that event's details and logs the tap as coming from the now
     * screen.
     */
    private fun initCalendarDaysRecyclerView() {
        calendarEventsAdapter =
            TodayCalendarEventsAdapter {
                homeNavigator.toCalendarEvent(
                    it.externalId,
                    it.startDateTime,
                )
                ScoopAnalytics.getInstance().sendTrackEvent(
                    workplacePlannerAction.buttonPress.calendarMeetingDetailsClicked(
                        AnalyticsScreenIdentifier.NOW.source,
                    ),
                )
            }
        binding.calendarEventsLayout.calendarRecyclerView.apply {
            adapter = calendarEventsAdapter
            // Uses a vertical, non-reversed list.
            setHasFixedSize(true)
            layoutManager =
                LinearLayoutManager(
                    context,
                    LinearLayoutManager.VERTICAL,
                    false,
                )
        }
    }

    /**
     * Shows the connected layout and keeps only events that CalendarEventsUtil does not report as
     * ended. With none left, the no-events layout is shown. Either way an analytics view event is
     * sent.
     */
    private fun displayCalendarConnected(allEvents: List<CalendarEventDomainModel>) {
        binding.noCalendarConnectedLayout.root.isVisible = false
        binding.calendarEventsLayout.root.isVisible = true
        val filteredEvents =
            allEvents.filter { calendarEventDomainModel ->
                !CalendarEventsUtil.hasEnded(calendarEventDomainModel)
            }
        if (filteredEvents.isNotEmpty()) {
            binding.calendarEventsLayout.eventsExistLayout.isVisible = true
            binding.calendarEventsLayout.noEventsLayout.isVisible = false
            calendarEventsAdapter?.submitList(
                filteredEvents.buildAdapterDataFromCalendarEvents(),
            )
        } else {
            binding.calendarEventsLayout.noEventsLayout.isVisible = true
            binding.calendarEventsLayout.eventsExistLayout.isVisible = false
            binding.calendarEventsLayout.btnSeeAllCalendarEvents.isVisible = false
        }
        binding.calendarEventsLayout.btnSeeAllCalendarEvents.isVisible = true
        binding.calendarEventsLayout.calendarHeaderLayout.isVisible = true
        // Tapping see-all only asks TodayViewModel. The navigation comes back through
        // navigateToAllCalendarEventsLiveData.
        binding.calendarEventsLayout.btnSeeAllCalendarEvents.setOnClickListener {
            ScoopAnalytics.getInstance().sendTrackEvent(
                workplacePlannerAction.buttonPress.seeAllCalendarEventsClicked(
                    "now_see_all",
                ),
            )
            todayViewModel.onAllCalendarEventsClicked()
        }
        ScoopAnalytics.getInstance().sendTrackEvent(
            workplacePlannerAction.viewAction.calendarMeetingsView,
        )
    }

    /**
     * The check-in status fragment appears only for the enterprise tier, when the day says working
     * from office and names a building. For example, an enterprise user in the office with no
     * building sees it hidden, and any non-enterprise tier always does.
     */
    private fun displaySelectedCalendarDay(workCalendarDayAndUserTier: WorkCalendarDayAndUserTier) {
        if (workCalendarDayAndUserTier.tier == Tier.enterprise) {
            if (workCalendarDayAndUserTier.workCalendarDay.workAttendanceIndication?.status == IndicationStatus.workingFromOffice &&
                workCalendarDayAndUserTier.workCalendarDay.workAttendanceIndication?.building != null
            ) {
                showCheckInStatusFragment(workCalendarDayAndUserTier.workCalendarDay)
            } else {
                hideCheckInStatusFragment()
            }
        } else {
            hideCheckInStatusFragment()
        }

        // Refreshes the toolbar, stops the spinner and binds the add/update click to this day.
        binding.toolbarDateAndWorkLocation.updateWithWorkCalendarDay(workCalendarDayAndUserTier.workCalendarDay)

        binding.swipeContainer.isRefreshing = false

        listenForToolbarButtonClicks(workCalendarDayAndUserTier.workCalendarDay)
        // A day without any indication opens the set-location form at once and hides the toolbar's
        // add/update button. The button comes back once the form reports it is finished.
        if (workCalendarDayAndUserTier.workCalendarDay.workAttendanceIndication == null) {
            showWorkLocationFragment(workCalendarDayAndUserTier.workCalendarDay)
            binding.toolbarDateAndWorkLocation.hideAddOrUpdate()
        }
    }

    /**
     * With no calendar access, the connect prompt appears only if a connection can be made. If
     * not, the calendar section is hidden completely, just as when integration is off.
     */
    private fun displayCalendarNotConnected(calendarStateResult: CalendarEventsRepository.CalendarStateResult.NoCalendarAccess) {
        if (calendarStateResult.isCalendarConnectionAvailable) {
            binding.noCalendarConnectedLayout.root.isVisible = true
            binding.calendarEventsLayout.root.isVisible = false
        } else {
            binding.noCalendarConnectedLayout.root.isVisible = false
            binding.calendarEventsLayout.root.isVisible = false
        }
    }

    private fun hideCalendar() {
        binding.noCalendarConnectedLayout.root.isVisible = false
        binding.calendarEventsLayout.root.isVisible = false
    }

    /**
     * Non-empty cards restore the block to its recorded height, or just make it visible if no
     * height was ever recorded. Empty cards record the current height while still visible, then
     * collapse the block. The next non-empty list can then grow it back to that size.
     */
    private fun displayHighlightsCards(events: List<HighlightsCard>) {
        val shouldHighlightsLayoutBeExpanded = events.isNotEmpty()
        if (shouldHighlightsLayoutBeExpanded) {
            // The recorded height is set only in the collapse branch, so the first expansion
            // always goes through the plain visibility path.
            highlightsLayoutExpandedHeight?.let {
                resetViewFromCollapse(binding.highlightsLayout, it)
            }
                ?: run {
                    binding.highlightsLayout.isVisible = true
                }
        } else {
            if (binding.highlightsLayout.isVisible) {
                highlightsLayoutExpandedHeight = binding.highlightsLayout.height
            }
            collapseView(binding.highlightsLayout)
        }

        // Recreate the adapter when shrinking from several cards to a single one
        highlightsAdapter?.let { adapter ->
            if (adapter.itemCount > 1 && events.size == 1) {
                initHighlightsAdapter()
            }
        }
        // submitList is called on whichever adapter is current, including one just recreated
        // above.
        highlightsAdapter?.submitList(events)

        // Each update returns the pager to the first card. The post runs this on a later
        // main-thread pass, after the list was handed to the adapter.
        binding.highlightsViewPager.post { binding.highlightsViewPager.currentItem = 0 }
    }

    /**
     * Uses replace with the class name as tag, so repeated calls swap the fragment in the
     * container instead of stacking new ones.
     */
    private fun showCheckInStatusFragment(selectedWorkCalendarDay: WorkCalendarDay) {
        binding.checkInStatusContainer.isVisible = true
        val checkInStatusFragment =
            CheckInStatusFragment.newInstance(
                selectedWorkCalendarDay,
                AnalyticsScreenIdentifier.NOW,
            )
        childFragmentManager
            .beginTransaction()
            .setCustomAnimations(R.anim.fade_in, 0)
            .replace(
                R.id.check_in_status_container,
                checkInStatusFragment,
                checkInStatusFragment.javaClass.simpleName,
            )
            .commit()
    }

    private fun hideCheckInStatusFragment() {
        binding.checkInStatusContainer.isVisible = false
    }

    /**
     * A new checklist fragment replaces any earlier one on every "show" emission. The flag decides
     * only whether it expands with animation.
     */
    private fun showChecklist(shouldAnimate: Boolean) {
        val todayChecklistFragment =
            OnboardingChecklistFragment.newInstance(AnalyticsScreenIdentifier.NOW)
        childFragmentManager
            .beginTransaction()
            .replace(R.id.todayChecklistContainer, todayChecklistFragment, "javaClass")
            .commit()

        // Execute the transaction immediately so the checklist fragment is attached
        childFragmentManager.executePendingTransactions()

        // Would act on an unattached fragment if the pending transaction above had not been
        // executed first.
        todayChecklistFragment.expandChecklistIfNecessary(shouldAnimate)
    }

    /**
     * The swipe container becomes INVISIBLE rather than gone, so it keeps its layout space under
     * the error page.
     */
    private fun showErrorView() {
        binding.swipeContainer.isRefreshing = false
        binding.swipeContainer.visibility = View.INVISIBLE
        binding.workplacePlannerErrorContainer.apply {
            isVisible = true
            // Removing the old views first keeps repeated errors from stacking several error pages
            // in the container.
            removeAllViews()
            val loadingErrorView =
                LoadingErrorView(this@TodayFragment.context, LoadingErrorView.ErrorPageEnum.home) {
                    refreshView()
                }
            addView(loadingErrorView)
        }
        requireActivity().invalidateOptionsMenu()
    }

    /**
     * Uses the container that the finished-or-cancelled observer later searches to remove the
     * form. Replace keeps at most one form there.
     */
    private fun showWorkLocationFragment(workCalendarDay: WorkCalendarDay) {
        val setWorkLocationFragment = SetWorkLocationFragment.newInstance(workCalendarDay)
        childFragmentManager
            .beginTransaction()
            .setCustomAnimations(R.anim.fade_in, 0)
            .replace(
                R.id.set_work_location_container,
                setWorkLocationFragment,
                setWorkLocationFragment.javaClass.simpleName,
            )
            .commit()
    }

    private fun showCalendarEventsFragment(date: String) {
        homeNavigator.toAllCalendarEvents(date)
    }

    /**
     * Always resets to the content view first. A non-null day keeps it, and a null day shows the
     * error page. Either way the options menu is rebuilt.
     */
    @VisibleForTesting
    internal fun onCalendarDaysResult(result: WorkCalendarDay?) {
        binding.workplacePlannerErrorContainer.isVisible = false
        binding.swipeContainer.isVisible = true
        binding.swipeContainer.isRefreshing = false
        result?.let {
            binding.workplacePlannerErrorContainer.isVisible = false
        } ?: showErrorView()
        requireActivity().invalidateOptionsMenu()
    }

    /**
     * Binds the add/update button to the given day. Since this runs on each day emission, a click
     * opens the form for the latest day, scrolls to the top, and logs add or edit depending on
     * whether an indication exists.
     */
    private fun listenForToolbarButtonClicks(workCalendarDay: WorkCalendarDay) {
        binding.toolbarDateAndWorkLocation.listenForAddOrUpdateClicks {
            showWorkLocationFragment(workCalendarDay)
            // Posted so the scroll happens after the newly added form has been laid out.
            binding.todayScrollView.post { binding.todayScrollView.smoothScrollTo(0, 0) }
            if (workCalendarDay.workAttendanceIndication == null) {
                ScoopAnalytics.getInstance().sendTrackEvent(
                    workplacePlannerAction.buttonPress.addWorkLocationClicked,
                )
            } else {
                ScoopAnalytics.getInstance().sendTrackEvent(
                    workplacePlannerAction.buttonPress.editStatus(
                        AnalyticsScreenIdentifier.NOW.source,
                        workCalendarDay.localCalendarDate,
                    ),
                )
            }
        }
    }

    /**
     * The OAuth activity receives the sign-in URL as an extra. Its result arrives in
     * startForResult.
     */
    private fun getCalendarAccess(actionUrl: String) {
        val intent = Intent(activity, OAuthConnectionActivity::class.java)
        intent.putExtra("OAUTH_URL_KEY", actionUrl)
        startForResult.launch(intent)
    }

    // Handles the result of the calendar OAuth flow.
    private val startForResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.data?.getQueryParameter("success")?.let {
                    if (it.toBoolean()) {
                        Injector.getAppContainer().hybridWork.repository.integrationsRepository
                            .refreshIntegrationsObservable()
                    }
                }
            }
        }

    /**
     * Once the prompt has been seen, only the banner is shown. Otherwise the dialog is shown once,
     * since an already added instance is not shown again.
     */
    private fun showTimezonePermissionsBottomSheetOrBar(actionUrlForTimezonePermission: String) {
        if (IntegrationsSharedPreferenceUtils.hasSeenTimezonePrompt(requireContext())) {
            binding.googleTimeZoneBottomBar.root.isVisible = true
            ScoopAnalytics.getInstance().sendTrackEvent(
                workplacePlannerAction.viewAction.calendarRePermissionSignInBannerView,
            )
        } else {
            timezonePermissionBottomSheetDialog = timezonePermissionBottomSheetDialog ?: TimezonePermissionBottomSheetDialog.newInstance()
            if (timezonePermissionBottomSheetDialog?.isAdded == false) {
                timezonePermissionBottomSheetDialog?.show(requireActivity().supportFragmentManager, null)
            }
        }
        // The banner button only signals the navigation view model. The observer below turns that
        // signal into the OAuth launch.
        binding.googleTimeZoneBottomBar.btnGoogleSignIn.setOnClickListener {
            timeZonePermissionsNavigationViewModel.onGoogleSignInSelected()
            ScoopAnalytics.getInstance().sendTrackEvent(
                workplacePlannerAction.buttonPress.calendarRePermissionSignInGoogleClicked("banner"),
            )
        }
        // Removing this owner's observers before adding one leaves a single observer, bound to the
        // latest URL. Without this, each emission would add another observer and launch OAuth
        // several times.
        timeZonePermissionsNavigationViewModel.onGoogleSignInSelectedLiveData.removeObservers(
            viewLifecycleOwner,
        )
        timeZonePermissionsNavigationViewModel.onGoogleSignInSelectedLiveData.observe(
            viewLifecycleOwner,
        ) {
            if (it.valueAndConsume == true) {
                getCalendarAccess(actionUrlForTimezonePermission)
            }
        }
    }

    /**
     * Closes both places where the prompt can appear: the dialog, if one was created, and the
     * banner.
     */
    private fun hideTimezonePermissionsBottomSheetOrBar() {
        timezonePermissionBottomSheetDialog?.dismiss()
        binding.googleTimeZoneBottomBar.root.isVisible = false
    }

    private fun observeTimezonePermissionsNavigationViewModel() {
        // Dismissing the dialog stores that the prompt was seen. Later prompts then use the
        // banner, and the banner is shown right away.
        timeZonePermissionsNavigationViewModel.onDialogDismissedLiveData.observe(viewLifecycleOwner) {
            if (it.valueAndConsume == true) {
                IntegrationsSharedPreferenceUtils.updateHasSeenTimezonePrompt(requireContext(), true)
                timezonePermissionBottomSheetDialog?.dismiss()
                binding.googleTimeZoneBottomBar.root.isVisible = true
                ScoopAnalytics.getInstance().sendTrackEvent(
                    workplacePlannerAction.viewAction.calendarRePermissionSignInBannerView,
                )
            }
        }
    }

    /**
     * A null banner string leaves the callout untouched. A non-null one sets the text, shows the
     * callout and logs a view event.
     */
    private fun updateCalloutForAttendanceGuidelines(
        myAttendanceGuidelines: MyWorkAttendanceGuideline,
        workCalendarDay: WorkCalendarDay,
    ) {
        val attendanceGuidelinesStringFormattable =
            getAttendanceGuidelinesBannerFormattableString(
                myAttendanceGuidelines,
                workCalendarDay,
            )
        attendanceGuidelinesStringFormattable?.let {
            binding.txtGuidelinesCallout.text = it.format(resources)
            binding.txtGuidelinesCallout.isVisible = true

            ScoopAnalytics.getInstance().sendTrackEvent(
                workplacePlannerAction.viewAction.attendanceGuidelinesBannerView,
            )
        }
    }

    /**
     * Counts which of the two resizable cards (favorites and coworkers) are visible. The result is
     * true only when both are.
     */
    private fun isMoreThanOneSummaryCardOnScreen() =
        listOf(
            binding.layoutSummaryCards.layoutMiddle.visibility,
            binding.layoutSummaryCards.layoutEnd.visibility,
        ).count {
            it == View.VISIBLE
        } > 1

    /**
     * Each card gets half the row width when both are visible, otherwise the full width, minus
     * small_margin on both sides. For example, with a 1000px row and a 16px margin, both visible
     * gives 500 − 32 = 468px each, and one visible gives 968px.
     */
    private fun updateSummaryCardsWidth() {
        val sectionWidthToCountFrom =
            if (isMoreThanOneSummaryCardOnScreen()) {
                binding.layoutSummaryCards.root.width / 2
            } else {
                binding.layoutSummaryCards.root.width
            }

        val adjustedWidth =
            sectionWidthToCountFrom - binding.root.resources
                .getDimension(R.dimen.small_margin)
                .toInt() * 2
        binding.layoutSummaryCards.layoutMiddle.layoutParams.width = adjustedWidth
        binding.layoutSummaryCards.layoutEnd.layoutParams.width = adjustedWidth
    }
}

/**
 * Moves each page toward the centre in proportion to its position. With margin 8 and offset 8, the
 * page at position 1 shifts by 1 × −(2×8 + 8) = −24px, and position 0 stays put. The sign is
 * flipped in right-to-left layouts.
 */
private fun transformPage(pageMarginPx: Int, offsetPx: Int, pager: ViewPager2, page: View, position: Float) {
    val offset: Float = position * -(2 * pageMarginPx + offsetPx)
    when (ViewCompat.getLayoutDirection(pager)) {
        ViewCompat.LAYOUT_DIRECTION_RTL -> page.translationX = -offset
        else -> page.translationX = offset
    }
}

/**
 * Turning off clipping lets neighbouring pages draw outside the pager's padding and bounds. A
 * limit of three offscreen pages keeps the neighbours laid out so they can appear at the sides.
 */
fun ViewPager2.setShowSideItems(pageMarginPx: Int, offsetPx: Int) {
    clipToPadding = false
    clipChildren = false
    offscreenPageLimit = 3

    setPageTransformer { page, position -> transformPage(pageMarginPx, offsetPx, this, page, position) }
}
