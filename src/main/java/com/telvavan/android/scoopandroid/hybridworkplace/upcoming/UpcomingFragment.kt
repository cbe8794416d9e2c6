/*
 * Shows the upcoming-days screen: a paged week calendar, day cards filtered by coworker group
 * tabs, an onboarding checklist and a verify-email banner. onViewCreated registers the observers.
 * Each check-in agreement result rebuilds the day-card adapter and only then starts the
 * filter-group observers, whose selected group feeds cards into that adapter. Card, checklist and
 * empty-state taps go to the view models. Single-day status changes and filter-group loading share
 * one progress dialog. A bulk-status flag in the arguments is kept as a pending deep link and
 * handled when calendar days arrive. The companion object builds those arguments and starts the
 * screen from deep links.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.upcoming

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavDeepLinkBuilder
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.telvavan.android.scoopandroid.ErrorHandler
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.activity.AccountActivity
import com.telvavan.android.scoopandroid.databinding.FragmentHomeUpcomingBinding
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.hybridworkplace.calendarintegration.CalendarProviderSelectionBottomSheetFragment
import com.telvavan.android.scoopandroid.hybridworkplace.common.FilterGroupUtil
import com.telvavan.android.scoopandroid.hybridworkplace.common.FilterGroupViewModel
import com.telvavan.android.scoopandroid.hybridworkplace.home.AnalyticsScreenIdentifier
import com.telvavan.android.scoopandroid.hybridworkplace.home.CheckListButtonAction
import com.telvavan.android.scoopandroid.hybridworkplace.home.ChecklistItem
import com.telvavan.android.scoopandroid.hybridworkplace.home.DailyFragment
import com.telvavan.android.scoopandroid.hybridworkplace.home.NoSelectionsForFilterGroupView
import com.telvavan.android.scoopandroid.hybridworkplace.home.OnboardingChecklistFragment
import com.telvavan.android.scoopandroid.hybridworkplace.home.OnboardingChecklistViewModel
import com.telvavan.android.scoopandroid.settings.viewmodel.AccountViewModel
import com.telvavan.android.scoopandroid.utility.SCIntent
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.utility.getVerifyEmailModal
import com.telvavan.android.scoopandroid.utility.handleErrorGettingAccount
import com.telvavan.android.scoopandroid.utility.hideProgressDialog
import com.telvavan.android.scoopandroid.utility.createAndShowProgressDialog
import com.telvavan.android.scoopandroid.utility.viewBinding
import com.telvavan.android.scoopandroid.widget.view.LoadingErrorView
import com.telvavan.android.scoopandroid.workplaceplanner.calendar.WorkCalendarDaysView
import com.telvavan.android.scoopandroid.workplaceplanner.calendar.WorkCalendarDaysViewModel
import com.telvavan.android.scoopandroid.workplaceplanner.checkin.fragment.BuildingSelectionFragment
import com.telvavan.android.scoopandroid.workplaceplanner.checkin.viewmodel.CheckInStatusViewModel
import com.telvavan.android.scoopandroid.workplaceplanner.viewmodels.SingleClickCheckInViewModel
import com.telvavan.android.scooputils.AnimationUtils
import com.telvavan.android.scooputils.DateUtils
import com.telvavan.android.scooputils.ResultOf
import com.telvavan.android.scooputils.ScoopLog
import com.telvavan.android.scooputils.mvvmutils.Consumable
import com.telvavan.android.scooputils.utility.TrackEvent
import com.telvavan.scoopapi.api.Account
import com.telvavan.scoopapi.api.response.Tier
import com.telvavan.scoopapi.api.workplaceplanner.calendar.WorkCalendarDay
import com.telvavan.scoopapi.api.workplaceplanner.workattendance.IndicationStatus
import org.threeten.bp.ZoneId

const val DEEP_LINK_KEY = "DEEP_LINK_KEY"

class UpcomingFragment : Fragment(R.layout.fragment_home_upcoming) {
    /**
     * The kinds of deep link the fragment acts on once calendar days arrive. onCreate sets
     * BULK_STATUS from the arguments.
     */
    enum class DeepLinkType {
        BULK_STATUS, UPCOMING
    }

    /**
     * Fields declared with activityViewModels are shared with other fragments of the same activity
     * and outlive this fragment's view. The account and calendar-days view models are declared
     * with viewModels, so they belong to this fragment alone.
     */
    private val accountViewModel: AccountViewModel by viewModels(factoryProducer = UpcomingFragmentAccountViewModelFactory)
    private val checkInStatusViewModel: CheckInStatusViewModel by activityViewModels(
        factoryProducer = UpcomingFragmentCheckInStatusViewModelFactory
    )
    private val workCalendarDaysViewModel: WorkCalendarDaysViewModel by viewModels(factoryProducer = WorkCalendarDaysViewModelFactoryLambda)
    private val upcomingViewModel: UpcomingViewModel by activityViewModels(factoryProducer = UpcomingViewModelFactoryLambda)
    /**
     * The factory producer calls requireActivity, so this view model must first be read while the
     * fragment is attached.
     */
    private val onboardingChecklistViewModel: OnboardingChecklistViewModel by activityViewModels {
        Injector.appContainer.hybridWork.viewModel
            .getOnboardingChecklistViewModelFactory(requireActivity().application)
    }
    private val filterGroupViewModel: FilterGroupViewModel by activityViewModels(
        factoryProducer = UpcomingFragmentFilterGroupViewModelFactory
    )

    private val singleClickCheckInViewModel by activityViewModels<SingleClickCheckInViewModel>(
        factoryProducer = UpcomingFragmentSingleClickCheckInViewModelFactory
    )

    /**
     * Null until the first agreement result, then replaced on every later one. Filter-group cards
     * are submitted to it, which is why filter groups are observed only after it has been created.
     */
    private var daysAdapter: UpcomingCalendarDaysAdapter? = null
    internal val binding: FragmentHomeUpcomingBinding by viewBinding(
        FragmentHomeUpcomingBinding::bind
    )
    /**
     * Shared by the single-day check-in observer and the filter-group observer. Loading replaces
     * it with a shown dialog, Failure or Success hides it, and onDestroy hides whatever is still
     * open.
     */
    @VisibleForTesting
    var progressDialog: ProgressDialog? = null
    /**
     * Set only in onCreate, from the arguments. handleDeepLinks reads it whenever a calendar-days
     * result arrives.
     */
    private var deepLink: Consumable<DeepLinkType>? = null

    /**
     * Has three states: null before any checklist visibility update, true after the checklist was
     * hidden, false after it was shown. Only a hide followed by a show animates the expansion. For
     * example, emissions false then true give showChecklist(true), while a first emission of true
     * gives showChecklist(false).
     */
    private var isChecklistLoading: Boolean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opts the fragment into the activity options menu, which invalidateOptionsMenu rebuilds
        // after calendar results and errors.
        setHasOptionsMenu(true)

        // Only a true value under BULK_SET_STATUS_KEY, as written by getBundle for BulkSetStatus,
        // arms the deep link. Missing arguments or false leave it null.
        if (arguments?.getBoolean(BULK_SET_STATUS_KEY) == true) {
            deepLink = Consumable(DeepLinkType.BULK_STATUS)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        progressDialog.hideProgressDialog()
    }

    override fun onResume() {
        super.onResume()
        // Registered on every resume and removed in onStop. While registered, it keeps
        // pull-to-refresh off unless the app bar is fully expanded.
        binding.appBarLayout.addOnOffsetChangedListener(appBarLayoutOffsetChangeListener)
        // The calendar and Slack checklist rows are refreshed on every resume, including the
        // return from the browser opened for Slack.
        onboardingChecklistViewModel.refreshConnectCalendarViewData()
        onboardingChecklistViewModel.refreshSlackIntegrationViewData()
        // If no group tab is selected yet, the view event is sent with an empty identifier.
        ScoopAnalytics.getInstance().sendTrackEvent(
            TrackEvent.workplacePlannerAction.viewAction.upcomingTabView(
                filterGroupViewModel.selectedTabGroupLiveData.value?.analyticsGroupTabIdentifier
                    ?: ""
            )
        )
    }

    override fun onStop() {
        super.onStop()
        binding.appBarLayout.removeOnOffsetChangedListener(appBarLayoutOffsetChangeListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WorkCalendarDaysView.initWorkCalendarDaysViewModelAndProcessUpdates(
            this,
            workCalendarDaysViewModel,
            binding.trCalendarDays
        )

        // Links the calendar view to the swipe container and makes a pull run refreshView.
        initSwipeContainer()

        // The filter-group observers are started from inside the agreement observer, not from this
        // list, so they begin only once an adapter exists.
        observeCheckInStatusViewModel()
        observeUpcomingHomeViewModel()
        observeSingleDayCheckInViewModel()
        observeWorkCalendarDaysViewModel()
        observeAccountViewModel()
        observeOnboardingChecklistViewModel()

        hideActionBar()

        binding.btnSetBulkStatus.setOnClickListener {
            onBulkSetStatusTapped()
        }

        // Selection flows both ways. A tap reports the tab position to filterGroupViewModel, and
        // selectedTabGroupLiveData selects a tab in turn. Each tab's custom view holds a
        // MaterialButton whose checked state follows the selection.
        binding.tabFilters.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    filterGroupViewModel.onFilterGroupTabSelected(it.position)
                }
                tab?.customView?.let {
                    val button = it.findViewById<MaterialButton>(R.id.tabButton)
                    button?.isChecked = true
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // Unchecks every tab's button, not only the one being unselected. TabLayout
                // dispatches the unselect before the select, so onTabSelected then checks the new
                // tab.
                val tabCount = binding.tabFilters.tabCount
                for (index in 0 until tabCount) {
                    binding.tabFilters.getTabAt(index)?.customView?.let {
                        val button = it.findViewById<MaterialButton>(R.id.tabButton)
                        button?.isChecked = false
                    }
                }
            }

            // TabLayout calls this when select() targets the tab that is already selected. It
            // keeps the button checked and does not notify filterGroupViewModel.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                tab?.customView?.let {
                    val button = it.findViewById<MaterialButton>(R.id.tabButton)
                    button?.isChecked = true
                }
            }
        })
    }

    private fun observeCheckInStatusViewModel() {
        // Every Failure or Success rebuilds the day-card adapter and then observes filter groups.
        // Keep that order: the filter-group observer submits cards to daysAdapter.
        checkInStatusViewModel.retrieveCustomerTier()
        checkInStatusViewModel.retrieveHybridWorkPlan()
        checkInStatusViewModel.agreementAndDefaultBuilding.observe(viewLifecycleOwner) { result ->
            when (result) {
                is ResultOf.Failure -> {
                    result.error?.let { ErrorHandler.logError(it) }
                    // On failure the cards still appear, built with Tier.unknown and no default
                    // building.
                    initUpcomingCalendarDaysAdapter(Tier.unknown, null)
                    observeFilterGroupViewModel()
                }
                ResultOf.Loading -> {}
                is ResultOf.Success -> {
                    // A success with no agreement also falls back to Tier.unknown.
                    val agreement = result.result.agreement ?: Tier.unknown

                    initUpcomingCalendarDaysAdapter(agreement, result.result.building)
                    observeFilterGroupViewModel()
                }
            }
        }
    }

    private fun observeSingleDayCheckInViewModel() {
        // Controls the shared progressDialog for single-day status submissions. A failure closes
        // the dialog and is logged but not shown to the user.
        singleClickCheckInViewModel.indicationUpdateStatusLiveData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is ResultOf.Failure -> {
                    progressDialog.hideProgressDialog()
                    result.error?.let { ErrorHandler.logError(it) }
                }
                ResultOf.Loading -> {
                    // createAndShowProgressDialog receives the current dialog, and its return
                    // value replaces the field.
                    progressDialog = progressDialog.createAndShowProgressDialog(
                        requireContext()
                    )
                }
                is ResultOf.Success -> {
                    progressDialog.hideProgressDialog()
                }
            }
        }
    }

    private fun observeUpcomingHomeViewModel() {
        // Any non-null value replaces the content with the retry error view.
        upcomingViewModel.showFailedHybridWorkplaceExperience.observe(viewLifecycleOwner) { consumable ->
            if (consumable.valueAndConsume != null) {
                showErrorView()
            }
        }

        // Each pair runs onCalendarDaysResult. That method also resolves a pending deep link using
        // the account's email verification.
        upcomingViewModel.calendarDaysAndAccount.observe(viewLifecycleOwner) { pair ->
            val (days, account) = pair
            onCalendarDaysResult(days, account.isEmailVerified)
        }
    }

    private fun observeWorkCalendarDaysViewModel() {
        // A tapped calendar day opens the same day details as a card's view-details action, but
        // without the viewDayClicked analytics event.
        workCalendarDaysViewModel.tappedDayLiveData.observe(viewLifecycleOwner) { consumable ->
            consumable.valueAndConsume?.let { workCalendarDay ->
                upcomingViewModel.onViewDayDetailsClicked(workCalendarDay)
            }
        }

        // Each page change updates the arrows, the month title and the filter-group cards for the
        // visible days. Entries whose day is null are dropped before the list reaches
        // filterGroupViewModel.
        workCalendarDaysViewModel.pageChangedLiveData.observe(
            viewLifecycleOwner
        ) { daysAndPositionTuple ->
            daysAndPositionTuple?.let {
                updateWeekNavigationButtonsForPosition(daysAndPositionTuple.position, daysAndPositionTuple.endPosition)
                animateMonthTitleIfNecessary(daysAndPositionTuple.position, daysAndPositionTuple.endPosition, daysAndPositionTuple.days)
                filterGroupViewModel.updateUsingVisibleCalendarDays(daysAndPositionTuple.days.toList().mapNotNull { it.day }, FilterGroupViewModel.SupportedView.Upcoming)
            }
        }
    }

    /**
     * The offset is 0 only when the app bar is fully expanded. Any collapse disables
     * pull-to-refresh.
     */
    private val appBarLayoutOffsetChangeListener =
        AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
            binding.swipeContainer.isEnabled = offset == 0
        }

    private fun observeAccountViewModel() {
        // A failure stops the spinner that refreshView may have started and passes the error to
        // handleErrorGettingAccount. Loading changes nothing.
        accountViewModel.account.observe(viewLifecycleOwner) { accountResult ->
            when (accountResult) {
                is ResultOf.Failure -> {
                    binding.swipeContainer.isRefreshing = false
                    handleErrorGettingAccount(requireActivity(), accountResult.error, true)
                }
                ResultOf.Loading -> {}
                is ResultOf.Success -> {
                    initializeVerifyEmailBanner(accountResult.result)
                }
            }
        }
    }

    private fun observeOnboardingChecklistViewModel() {
        onboardingChecklistViewModel.shouldShowChecklistLiveData.observe(
            viewLifecycleOwner
        ) { shouldShowChecklist ->
            if (shouldShowChecklist) {
                // Visibility follows each emission. The checklist fragment itself is added only
                // once, by showChecklist.
                binding.checklistContainer.visibility = View.VISIBLE
                showChecklist((isChecklistLoading == true))
                isChecklistLoading = false
            } else {
                isChecklistLoading = true
                binding.checklistContainer.visibility = View.GONE
            }
        }

        // Checklist button taps arrive as actions and are routed to the primary or the secondary
        // handler by button kind.
        onboardingChecklistViewModel.userStartedChecklistItemLiveData.observe(
            viewLifecycleOwner
        ) { consumable ->
            consumable.valueAndConsume?.let { checkListButtonAction ->
                when (checkListButtonAction) {
                    is CheckListButtonAction.Primary -> handlePrimaryCheckListItem(checkListButtonAction.checklistItem)
                    is CheckListButtonAction.Secondary -> handleSecondaryCheckListItem(checkListButtonAction.checklistItem)
                }
            }
        }
    }

    private fun handlePrimaryCheckListItem(checklistItem: ChecklistItem) {
        // Primary actions: calendar integration opens the provider bottom sheet, favorites and
        // team go through upcomingViewModel, Slack opens a link in the browser, and routine opens
        // AccountActivity with a deep link URI.
        when (checklistItem) {
            is ChecklistItem.CalendarIntegration -> showCalendarProviderSelectionBottomSheet()
            is ChecklistItem.Favorites -> {
                upcomingViewModel.onAddFavoriteClicked()
            }
            is ChecklistItem.Team -> {
                // Managers are sent to create a team of their direct reports; everyone else is
                // sent to create or join a team.
                if (checklistItem.isManager) {
                    upcomingViewModel.onCreateDirectsTeamClicked()
                } else {
                    upcomingViewModel.onCreateOrJoinTeamClicked()
                }
            }
            is ChecklistItem.Slack -> {
                // The Slack step is marked as started before the browser opens. onResume later
                // refreshes the Slack row.
                onboardingChecklistViewModel.slackIntegrationIntentStarted()
                SCIntent.goToUrl(requireContext(), getString(R.string.connect_slack_link))
                ScoopAnalytics.getInstance()
                    .sendTrackEvent(
                        TrackEvent.workplacePlannerAction.buttonPress.addScoopSlackClicked(
                            AnalyticsScreenIdentifier.UPCOMING.source
                        )
                    )
            }
            is ChecklistItem.Routine -> {
                val intent = Intent(context, AccountActivity::class.java)
                intent.data = Uri.parse(
                    "${getString(R.string.deep_link_scheme)}://${getString(R.string.deep_link_routine)}"
                )

                requireContext().startActivity(
                    intent
                )
            }
        }
    }

    private fun handleSecondaryCheckListItem(checklistItem: ChecklistItem) {
        // Only Slack and calendar integration have a secondary learn-more button. Any other item
        // is logged as an error and otherwise ignored.
        when (checklistItem) {
            is ChecklistItem.Slack -> {
                SCIntent.goToUrl(requireContext(), getString(R.string.slack_help_link))
                ScoopAnalytics.getInstance()
                    .sendTrackEvent(
                        TrackEvent.workplacePlannerAction.buttonPress.slackLearnMoreClicked(
                            AnalyticsScreenIdentifier.UPCOMING.source
                        )
                    )
            }
            is ChecklistItem.CalendarIntegration -> {
                SCIntent.goToUrl(requireContext(), getString(R.string.calendar_help_link))
                ScoopAnalytics.getInstance()
                    .sendTrackEvent(
                        TrackEvent.workplacePlannerAction.buttonPress.checklistCalendarLearnMoreClicked(
                            AnalyticsScreenIdentifier.UPCOMING.source
                        )
                    )
            }
            else -> ScoopLog.logError("Secondary button tapped for checklist item that doesn't have a secondary button")
        }
    }

    private fun observeFilterGroupViewModel() {
        // Loading shows the shared progressDialog. Success hides it and rebuilds the tab row from
        // the returned groups.
        filterGroupViewModel.statusSummaryCardsLiveData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is ResultOf.Failure -> {
                    progressDialog.hideProgressDialog()
                }
                ResultOf.Loading -> {
                    progressDialog = progressDialog.createAndShowProgressDialog(
                        requireContext()
                    )
                }
                is ResultOf.Success -> {
                    progressDialog.hideProgressDialog()
                    populateTabs(result.result)
                }
            }
        }

        // Each group emission selects that group's tab, then shows its cards or the empty state.
        // If the tab is not selected yet, TabLayout calls onTabSelected, which reports the
        // position back to filterGroupViewModel.
        filterGroupViewModel.selectedTabGroupLiveData.observe(viewLifecycleOwner) { filterGroup ->
            filterGroup?.let {
                // A tabIndex with no tab leaves the selection as it is, but the cards are still
                // updated.
                val tab = binding.tabFilters.getTabAt(filterGroup.tabIndex)
                tab?.select()

                if (filterGroup.doResultsForFilterGroupExist) {
                    binding.noCardLayout.visibility = View.GONE
                    binding.recyclerViewDays.visibility = View.VISIBLE
                    // Every card is submitted paired with the currently selected group.
                    daysAdapter?.submitList(filterGroup.cardInfo.map { Pair(it, filterGroup) })
                } else {
                    showEmptyState(filterGroup)
                }
            }
        }
    }

    /**
     * Tabs are hidden rather than removed, so tab positions stay fixed for the tabIndex lookups in
     * populateTabs.
     */
    private fun hideAllTabs() {
        for (i in 0 until binding.tabFilters.tabCount) {
            val tab = binding.tabFilters.getTabAt(i)
            tab?.view?.visibility = View.GONE
        }
    }

    /**
     * Tabs are fixed slots addressed by tabIndex. All slots are hidden, then each returned group
     * shows its slot, sets the button label and sets a click handler. The click selects the tab,
     * which runs onTabSelected, and sends the group's analytics label. The null checks skip any
     * tabIndex that has no tab.
     */
    private fun populateTabs(result: List<FilterGroupUtil.CoworkerStatusesFilterGroup>) {
        hideAllTabs()
        result.forEach { filterGroup ->
            when (filterGroup) {
                is FilterGroupUtil.CoworkerStatusesFilterGroup.All -> {
                    val tab = binding.tabFilters.getTabAt(filterGroup.tabIndex)
                    tab?.view?.visibility = View.VISIBLE
                    tab?.customView?.findViewById<MaterialButton>(R.id.tabButton)
                        ?.setText(filterGroup.tabName.format(resources))
                    tab?.customView?.findViewById<MaterialButton>(R.id.tabButton)?.setOnClickListener {
                        binding.tabFilters.selectTab(tab)
                        ScoopAnalytics.getInstance()
                            .sendTrackEvent(
                                TrackEvent.workplacePlannerAction.buttonPress.scheduleGroupTabSelected("all")
                            )
                    }
                }
                is FilterGroupUtil.CoworkerStatusesFilterGroup.DirectReports -> {
                    val tab = binding.tabFilters.getTabAt(filterGroup.tabIndex)
                    tab?.view?.visibility = View.VISIBLE
                    tab?.customView?.findViewById<MaterialButton>(R.id.tabButton)
                        ?.setText(filterGroup.tabName.format(resources))
                    tab?.customView?.findViewById<MaterialButton>(R.id.tabButton)?.setOnClickListener {
                        binding.tabFilters.selectTab(tab)
                        ScoopAnalytics.getInstance()
                            .sendTrackEvent(
                                TrackEvent.workplacePlannerAction.buttonPress.scheduleGroupTabSelected("directs")
                            )
                    }
                }
                is FilterGroupUtil.CoworkerStatusesFilterGroup.Favorites -> {
                    val tab = binding.tabFilters.getTabAt(filterGroup.tabIndex)
                    tab?.view?.visibility = View.VISIBLE
                    tab?.customView?.findViewById<MaterialButton>(R.id.tabButton)
                        ?.setText(filterGroup.tabName.format(resources))
                    tab?.customView?.findViewById<MaterialButton>(R.id.tabButton)?.setOnClickListener {
                        binding.tabFilters.selectTab(tab)
                        ScoopAnalytics.getInstance()
                            .sendTrackEvent(
                                TrackEvent.workplacePlannerAction.buttonPress.scheduleGroupTabSelected("favorites")
                            )
                    }
                }
                is FilterGroupUtil.CoworkerStatusesFilterGroup.ManagersTeam -> {
                    val tab = binding.tabFilters.getTabAt(filterGroup.tabIndex)
                    tab?.view?.visibility = View.VISIBLE
                    tab?.customView?.findViewById<MaterialButton>(R.id.tabButton)
                        ?.setText(filterGroup.tabName.format(resources))
                    tab?.customView?.findViewById<MaterialButton>(R.id.tabButton)?.setOnClickListener {
                        binding.tabFilters.selectTab(tab)
                        ScoopAnalytics.getInstance()
                            .sendTrackEvent(
                                TrackEvent.workplacePlannerAction.buttonPress.scheduleGroupTabSelected("manager_team")
                            )
                    }
                }
                is FilterGroupUtil.CoworkerStatusesFilterGroup.Team -> {
                    val tab = binding.tabFilters.getTabAt(filterGroup.tabIndex)
                    tab?.view?.visibility = View.VISIBLE
                    tab?.customView?.findViewById<MaterialButton>(R.id.tabButton)
                        ?.setText(filterGroup.tabName.format(resources))
                    tab?.customView?.findViewById<MaterialButton>(R.id.tabButton)?.setOnClickListener {
                        binding.tabFilters.selectTab(tab)
                        ScoopAnalytics.getInstance()
                            .sendTrackEvent(
                                TrackEvent.workplacePlannerAction.buttonPress.scheduleGroupTabSelected("team")
                            )
                    }
                }
            }
        }
    }

    @VisibleForTesting
    internal fun initializeVerifyEmailBanner(account: Account) {
        // The verify-email view event depends on hasVerifiedDeactivatedEmail, not on whether the
        // banner is shown.
        if (account.hasVerifiedDeactivatedEmail()) {
            ScoopAnalytics.getInstance()
                .sendTrackEvent(TrackEvent.workplacePlannerAction.viewAction.verifyEmail)
        }

        // The banner is shown exactly when the email is not verified.
        if (account.isEmailVerified) {
            binding.bannerVerifyEmail.visibility = View.GONE
        } else {
            binding.bannerVerifyEmail.visibility = View.VISIBLE
        }
    }

    @VisibleForTesting
    internal fun onCalendarDaysResult(calendarDays: List<WorkCalendarDay>?, isEmailVerified: Boolean) {
        binding.workplacePlannerErrorContainer.visibility = View.GONE
        binding.swipeContainer.isRefreshing = false
        binding.coordinatorLayout.visibility = View.VISIBLE

        if (calendarDays.isNullOrEmpty()) {
            binding.trCalendarDays.visibility = View.GONE
            binding.btnSetBulkStatus.visibility = View.GONE
            showErrorView()
        } else {
            binding.trCalendarDays.visibility = View.VISIBLE
            binding.btnSetBulkStatus.visibility = View.VISIBLE
        }

        handleDeepLinks(calendarDays, isEmailVerified)
        // Rebuilds the activity options menu, since the content or error state has just changed.
        requireActivity().invalidateOptionsMenu()
    }

    private fun hideActionBar() {
        val activity = requireActivity()
        // Only the support action bar of an AppCompatActivity is hidden; any other activity is
        // left as it is.
        if (activity is AppCompatActivity)
            activity.supportActionBar?.hide()
    }

    private fun initSwipeContainer() {
        binding.trCalendarDays.swipeContainer = binding.swipeContainer
        binding.swipeContainer.setOnRefreshListener {
            refreshView()
        }
    }

    private fun refreshView() {
        // The three refreshes are started independently. The spinner is stopped by
        // onCalendarDaysResult, by showErrorView or by an account failure.
        getAccountAndRefreshUser()
        upcomingViewModel.refreshCalendarDays()
        filterGroupViewModel.refreshStatusSummaryCards()
    }

    private fun getAccountAndRefreshUser() {
        accountViewModel.refreshAccount()
    }

    private fun onBulkSetStatusTapped() {
        // Reads the latest pair without observing it. If calendar days and account have not loaded
        // yet, the user counts as unverified and sees the verify-email sheet.
        val isEmailVerified = upcomingViewModel.calendarDaysAndAccount.value?.second?.isEmailVerified ?: false
        if (isEmailVerified) {
            checkInStatusViewModel.onBulkCalendarTapped()
        } else {
            getVerifyEmailModal(requireContext())
                .show(requireActivity().supportFragmentManager, "VERIFY_EMAIL_BOTTOM_SHEET")
        }
        // The analytics event is sent whether or not the bulk flow opens.
        ScoopAnalytics.getInstance()
            .sendTrackEvent(TrackEvent.workplacePlannerAction.buttonPress.setMultipleStatuses)
    }

    /**
     * The building picker opens only when the day lists eligible buildings. The observer below is
     * registered in either case.
     */
    private fun getBuildingSelection(result: WorkCalendarDay) {
        if (!result.eligibleCheckInBuildings.isNullOrEmpty()) {
            BuildingSelectionFragment.newInstance(result).show(childFragmentManager, null)
        }

        // The observer captures this day. After the first building id it stops observing, so a
        // later pick is not submitted for this day. Observers left by an earlier picker that was
        // dismissed without a pick are dropped first.
        checkInStatusViewModel.selectedBuildingLiveData.removeObservers(viewLifecycleOwner)
        checkInStatusViewModel.selectedBuildingLiveData.observe(viewLifecycleOwner) {
            it.valueAndConsume?.let { buildingId ->
                singleClickCheckInViewModel.onSubmitClicked(
                    IndicationStatus.workingFromOffice,
                    result,
                    buildingId
                )
                checkInStatusViewModel.selectedBuildingLiveData.removeObservers(viewLifecycleOwner)
            }
        }
    }

    /**
     * Builds a new adapter each time the agreement result arrives, replacing the earlier one. The
     * callbacks are, in order: choosing a status, asking for building selection, and viewing day
     * details. tier and defaultBuildingId come from the agreement result.
     */
    private fun initUpcomingCalendarDaysAdapter(tier: Tier, defaultBuildingId: String?) {
        daysAdapter = UpcomingCalendarDaysAdapter(
            { workCalendarDay, indicationStatus, buildingId ->
                ScoopAnalytics.getInstance()
                    .sendTrackEvent(
                        TrackEvent.workplacePlannerAction.buttonPress.setStatusSelect(
                            indicationStatus.toString(),
                            workCalendarDay.localCalendarDate,
                            ""
                        )
                    )
                // Home and out-of-office statuses are submitted without a building, and office
                // needs a building id. Any other status sends only the analytics event above.
                when (indicationStatus) {
                    IndicationStatus.workingFromHome -> singleClickCheckInViewModel.onSubmitClicked(
                        IndicationStatus.workingFromHome,
                        workCalendarDay,
                        null
                    )
                    IndicationStatus.outOfOffice -> singleClickCheckInViewModel.onSubmitClicked(
                        IndicationStatus.outOfOffice,
                        workCalendarDay,
                        null
                    )
                    IndicationStatus.workingFromOffice ->
                        // Without a building ID the user is asked to pick an office location
                        if (buildingId != null) {
                            singleClickCheckInViewModel.onSubmitClicked(
                                IndicationStatus.workingFromOffice, workCalendarDay, buildingId
                            )
                        } else {
                            upcomingViewModel.onSetOfficeLocationClicked(workCalendarDay)
                        }
                    else -> {}
                }
            },
            { workCalendarDay ->
                getBuildingSelection(workCalendarDay)
            },
            { workCalendarDay ->
                upcomingViewModel.onViewDayDetailsClicked(workCalendarDay)
                // Sent after day details are requested, with the day's local calendar date.
                ScoopAnalytics.getInstance()
                    .sendTrackEvent(
                        TrackEvent.workplacePlannerAction.buttonPress.viewDayClicked(
                            workCalendarDay.localCalendarDate
                        )
                    )
            },
            tier,
            defaultBuildingId,
        )

        // Shows the day cards as a vertical, non-reversed list.
        binding.recyclerViewDays.adapter = daysAdapter
        binding.recyclerViewDays.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )
    }

    private fun showChecklist(shouldAnimate: Boolean) {
        // If the fragment has already been created, return early
        if (childFragmentManager.findFragmentByTag("javaClass") != null) return

        // Created with the UPCOMING screen identifier.
        val checklistFragment = OnboardingChecklistFragment
            .newInstance(AnalyticsScreenIdentifier.UPCOMING)

        // The tag matches the early-return lookup above, so at most one checklist fragment is
        // added.
        childFragmentManager.beginTransaction()
            .replace(R.id.checklistContainer, checklistFragment, "javaClass")
            .commit()
        // Runs the commit right away, so the child fragment is attached before
        // expandChecklistIfNecessary is called on it.
        childFragmentManager.executePendingTransactions()

        checklistFragment.expandChecklistIfNecessary(shouldAnimate)
    }

    private fun showErrorView() {
        // Stops the spinner and replaces the content with a single retry view. removeAllViews
        // keeps repeated errors from stacking views. Retry runs the same refresh as
        // pull-to-refresh.
        binding.swipeContainer.isRefreshing = false
        binding.coordinatorLayout.visibility = View.GONE

        binding.workplacePlannerErrorContainer.visibility = View.VISIBLE
        binding.workplacePlannerErrorContainer.removeAllViews()
        binding.workplacePlannerErrorContainer.addView(
            LoadingErrorView(
                context,
                LoadingErrorView.ErrorPageEnum.home
            ) { refreshView() }
        )
        requireActivity().invalidateOptionsMenu()
    }

    private fun handleDeepLinks(workCalendarDays: List<WorkCalendarDay>?, isEmailVerified: Boolean) {
        // The pending deep link is read here, when calendar days arrive. UPCOMING needs no extra
        // action.
        deepLink?.valueAndConsume?.let {
            when (it) {
                DeepLinkType.BULK_STATUS -> deepLinkToBulkSetStatus(workCalendarDays, isEmailVerified)

                // Nothing to do
                DeepLinkType.UPCOMING -> Unit
            }
        }
    }

    private fun deepLinkToBulkSetStatus(workCalendarDays: List<WorkCalendarDay>?, isEmailVerified: Boolean) {
        // Needs both a non-null days list and a verified email. Otherwise nothing opens, and
        // unlike the bulk button no verify-email sheet is shown.
        if (workCalendarDays != null && isEmailVerified) {
            checkInStatusViewModel.onBulkCalendarTapped()
        }
    }

    @VisibleForTesting
    internal fun populateMonthTitle(days: Set<WorkCalendarDaysViewModel.CalendarDayView>) {
        // Sets the title every time. animateMonthTitleIfNecessary calls it only when the text
        // would change.
        binding.monthTitle.text = getMonthTitle(days)
    }

    /**
     * Updates the arrows, then compares the shown title with the title for the new page. Only a
     * different title is replaced and faded.
     */
    private fun animateMonthTitleIfNecessary(position: Int, endPosition: Int, days: Set<WorkCalendarDaysViewModel.CalendarDayView>) {
        updateWeekNavigationButtonsForPosition(position, endPosition)
        if (binding.monthTitle.text != getMonthTitle(days)) {
            populateMonthTitle(days)

            // Animate fade for month title
            AnimationUtils.fadeView(binding.monthTitle, false, null)
        }
    }

    /**
     * The arrow drawables and click listeners are rebuilt for each page, and the listeners capture
     * this position. For example, with position 2 and endPosition 5, next goes to page 3 and
     * previous to page 1. At 0 previous does nothing, and at 5 next does nothing.
     */
    private fun updateWeekNavigationButtonsForPosition(position: Int, endPosition: Int) {
        if (position == 0) {
            binding.imgNavigatePrevious.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_arrow_left_medium_dark
                )
            )
        } else {
            binding.imgNavigatePrevious.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_arrow_left_dark
                )
            )
        }

        if (position == endPosition) {
            binding.imgNavigateNext.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_arrow_right_medium_dark
                )
            )
        } else {
            binding.imgNavigateNext.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_arrow_right_dark
                )
            )
        }

        binding.imgNavigateNext.setOnClickListener {
            if (position < endPosition) binding.trCalendarDays.updatePage(position + 1)
        }
        binding.imgNavigatePrevious.setOnClickListener {
            if (position > 0) binding.trCalendarDays.updatePage(position - 1)
        }
    }

    /**
     * days must not be empty, because first() throws on an empty set. The range runs from the
     * set's first to its last element in iteration order. Each date is taken at the start of the
     * day in the device time zone and formatted with the fragment's resources.
     */
    private fun getMonthTitle(days: Set<WorkCalendarDaysViewModel.CalendarDayView>): String {
        val firstDay = days.first()
        val lastDay = days.last()
        return DateUtils.displayWeekDateRange(
            firstDay.displayableDate.atStartOfDay(ZoneId.systemDefault()).toInstant(),
            lastDay.displayableDate.atStartOfDay(ZoneId.systemDefault()).toInstant(),
            ZoneId.systemDefault()
        ).format(resources)
    }

    /**
     * Replaces the card list with a new empty-state view for the group. Its button routes as
     * follows: team groups to create or join a team, direct reports to create a directs team, and
     * favorites to add a favorite. For the All group the button only logs an error.
     */
    private fun showEmptyState(filterGroup: FilterGroupUtil.CoworkerStatusesFilterGroup) {
        binding.recyclerViewDays.visibility = View.GONE
        binding.noCardLayout.visibility = View.VISIBLE
        binding.noCardLayout.removeAllViews()
        val emptyStateView = NoSelectionsForFilterGroupView(requireContext())
        emptyStateView.updateForFilterGroup(filterGroup)
        emptyStateView.setOnButtonClickedListener {
            when (filterGroup) {
                is FilterGroupUtil.CoworkerStatusesFilterGroup.ManagersTeam,
                is FilterGroupUtil.CoworkerStatusesFilterGroup.Team ->
                    upcomingViewModel.onCreateOrJoinTeamClicked()
                is FilterGroupUtil.CoworkerStatusesFilterGroup.DirectReports ->
                    upcomingViewModel.onCreateDirectsTeamClicked()
                is FilterGroupUtil.CoworkerStatusesFilterGroup.Favorites ->
                    upcomingViewModel.onAddFavoriteClicked()
                is FilterGroupUtil.CoworkerStatusesFilterGroup.All -> {
                    ScoopLog.logError("Empty state button clicked for All filter group.")
                }
            }
        }
        binding.noCardLayout.removeAllViews()
        binding.noCardLayout.addView(emptyStateView)
    }

    private fun showCalendarProviderSelectionBottomSheet() {
        // Shown on the activity's fragment manager, not on childFragmentManager, under a fixed
        // tag.
        CalendarProviderSelectionBottomSheetFragment.newInstance().show(
            requireActivity().supportFragmentManager,
            "CALENDAR_PROVIDER_SELECTION_BOTTOM_SHEET"
        )
    }

    companion object {
        /**
         * Argument key written by getBundle and read in onCreate.
         */
        private const val BULK_SET_STATUS_KEY = "bulkSetStatusKey"
        /**
         * Only BulkSetStatus sets the flag. Every other state yields an empty bundle, so the
         * fragment opens with no pending deep link.
         */
        private fun getBundle(deepLinkState: DeepLinkState): Bundle {
            return Bundle().apply {
                if (deepLinkState is DeepLinkState.BulkSetStatus) {
                    putBoolean(
                        BULK_SET_STATUS_KEY, true
                    )
                }
            }
        }

        /**
         * Starts UpcomingActivity on a task stack built from the upcoming nav graph. The day
         * details destination gets arguments built from the date string.
         */
        private fun startSelectedDayFromDeeplinkNavigation(context: Context, localCalendarDate: String) {
            NavDeepLinkBuilder(context)
                .setGraph(R.navigation.nav_graph_upcoming)
                .addDestination(R.id.daysDetailFragment, DailyFragment.getBundleFromDeeplink(localCalendarDate))
                .setComponentName(UpcomingActivity::class.java)
                .createTaskStackBuilder().startActivities()
        }

        /**
         * Starts UpcomingActivity at upcomingFragment with the arguments from getBundle.
         */
        private fun startUpcomingFromDeeplinkNavigation(context: Context, deepLinkState: DeepLinkState) {
            NavDeepLinkBuilder(context)
                .setGraph(R.navigation.nav_graph_upcoming)
                .setDestination(R.id.upcomingFragment)
                .setArguments(getBundle(deepLinkState))
                .apply {
                    setComponentName(UpcomingActivity::class.java)
                }.createTaskStackBuilder().startActivities()
        }

        /**
         * Entry point for deep links. A selected day opens day details. BulkSetStatus,
         * CheckInPolicy and Upcoming open upcomingFragment, and only BulkSetStatus carries the
         * bulk-status flag.
         */
        fun startFromDeeplinkNavigation(context: Context, deepLinkState: DeepLinkState) {
            when (deepLinkState) {
                DeepLinkState.BulkSetStatus -> {
                    startUpcomingFromDeeplinkNavigation(context, deepLinkState)
                }
                is DeepLinkState.DefaultSelectedDay -> {
                    startSelectedDayFromDeeplinkNavigation(context, deepLinkState.localCalendarDate)
                }
                DeepLinkState.CheckInPolicy -> {
                    startUpcomingFromDeeplinkNavigation(context, deepLinkState)
                }
                DeepLinkState.Upcoming -> {
                    startUpcomingFromDeeplinkNavigation(context, deepLinkState)
                }
            }
        }

        /**
         * Deep link targets. DefaultSelectedDay carries the date that is passed on to the day
         * details arguments.
         */
        sealed class DeepLinkState {
            object Upcoming : DeepLinkState()
            data class DefaultSelectedDay(val localCalendarDate: String) : DeepLinkState()
            object BulkSetStatus : DeepLinkState()
            object CheckInPolicy : DeepLinkState()
        }
    }
}
