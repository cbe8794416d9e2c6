/*
 * Shows the upcoming-days home screen: a paged week calendar, a status list filtered by
 * coworker-group tabs, an onboarding checklist and a verify-email banner. onViewCreated connects
 * the calendar view, pull-to-refresh and LiveData observers, then builds the list adapter. Four of
 * the six view models are activity-scoped and so shared with other fragments of the activity.
 * Calendar results from UpcomingHomeViewModel choose between the content and the error view and
 * trigger any pending deep link. Page changes from WorkCalendarDaysViewModel pass the visible days
 * to FilterGroupViewModel, whose selected group fills the list, and user taps mostly become view
 * model calls plus analytics events.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home

import android.app.ProgressDialog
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
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.activity.AccountActivity
import com.telvavan.android.scoopandroid.databinding.FragmentHomeUpcomingBinding
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.hybridworkplace.calendarintegration.CalendarProviderSelectionBottomSheetFragment
import com.telvavan.android.scoopandroid.hybridworkplace.home.FilterGroupUtil.CoworkerStatusesFilterGroup.All
import com.telvavan.android.scoopandroid.hybridworkplace.home.FilterGroupUtil.CoworkerStatusesFilterGroup.DirectReports
import com.telvavan.android.scoopandroid.hybridworkplace.home.FilterGroupUtil.CoworkerStatusesFilterGroup.Favorites
import com.telvavan.android.scoopandroid.hybridworkplace.home.FilterGroupUtil.CoworkerStatusesFilterGroup.ManagersTeam
import com.telvavan.android.scoopandroid.hybridworkplace.home.FilterGroupUtil.CoworkerStatusesFilterGroup.Team
import com.telvavan.android.scoopandroid.settings.viewmodel.AccountViewModel
import com.telvavan.android.scoopandroid.utility.getVerifyEmailModal
import com.telvavan.android.scoopandroid.utility.handleErrorGettingAccount
import com.telvavan.android.scoopandroid.utility.hideProgressDialog
import com.telvavan.android.scoopandroid.utility.createAndShowProgressDialog
import com.telvavan.android.scoopandroid.utility.viewBinding
import com.telvavan.android.scoopandroid.utility.SCIntent
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.widget.view.LoadingErrorView
import com.telvavan.android.scoopandroid.workplaceplanner.calendar.WorkCalendarDaysView
import com.telvavan.android.scoopandroid.workplaceplanner.calendar.WorkCalendarDaysViewModel
import com.telvavan.android.scoopandroid.workplaceplanner.checkin.viewmodel.CheckInStatusViewModel
import com.telvavan.android.scooputils.AnimationUtils
import com.telvavan.android.scooputils.DateUtils
import com.telvavan.android.scooputils.ResultOf
import com.telvavan.android.scooputils.ScoopLog
import com.telvavan.android.scooputils.mvvmutils.Consumable
import com.telvavan.android.scooputils.utility.TrackEvent.workplacePlannerAction.buttonPress
import com.telvavan.android.scooputils.utility.TrackEvent.workplacePlannerAction.viewAction
import com.telvavan.scoopapi.api.Account
import com.telvavan.scoopapi.api.workplaceplanner.calendar.WorkCalendarDay
import org.threeten.bp.ZoneId
import kotlin.jvm.JvmStatic

/**
 * Argument key for the deep link ordinal; onCreate and newInstance write the same text as a
 * literal, so changing this value alone does not change what they read and write.
 */
const val DEEP_LINK_KEY = "DEEP_LINK_KEY"

class UpcomingFragment : Fragment(R.layout.fragment_home_upcoming) {

    /**
     * Fragment-scoped, unlike the activity-scoped models below; refreshView asks it for a new
     * account, and its account result drives the verify-email banner.
     */
    private val accountViewModel: AccountViewModel by viewModels {
        Injector.appContainer.hybridWork.viewModel.accountViewModelFactory
    }
    /**
     * Only called, never observed, in this fragment; bulk-status taps and both deep links are
     * passed to it.
     */
    private val checkInStatusViewModel: CheckInStatusViewModel by activityViewModels {
        Injector.appContainer.hybridWork.viewModel.checkInStatusViewModelFactory
    }
    /**
     * Handed to WorkCalendarDaysView in onViewCreated; its tapped-day and page-changed events are
     * observed in observeWorkCalendarDaysViewModel.
     */
    private val workCalendarDaysViewModel: WorkCalendarDaysViewModel by viewModels {
        Injector.appContainer.hybridWork.viewModel.workCalendarDaysViewModelFactory
    }
    private val upcomingHomeViewModel: UpcomingHomeViewModel by activityViewModels {
        Injector.appContainer.hybridWork.viewModel.upcomingHomeViewModelFactory
    }
    /**
     * The factory needs the Application, and requireActivity inside this lazy block only runs on
     * first access, after the fragment is attached.
     */
    private val onboardingChecklistViewModel: OnboardingChecklistViewModel by activityViewModels {
        Injector.appContainer.hybridWork.viewModel.getOnboardingChecklistViewModelFactory(
            requireActivity().application
        )
    }
    /**
     * Receives the visible calendar days and tab selections, and emits the summary cards that
     * build the tabs and the selected group that fills the list.
     */
    private val filterGroupViewModel: FilterGroupViewModel by activityViewModels {
        Injector.appContainer.hybridWork.viewModel.filterGroupViewModelFactory
    }

    /**
     * Created at the end of onViewCreated and null before that, which is why submitList is reached
     * through ?. .
     */
    var daysAdapter: UpcomingCalendarDaysAdapter? = null
    internal val binding: FragmentHomeUpcomingBinding by viewBinding(FragmentHomeUpcomingBinding::bind)

    /**
     * Set in onCreate from the arguments and read through valueAndConsume in handleDeepLinks when
     * calendar days arrive.
     */
    private var deepLink: Consumable<DeepLinkType>? = null
    /**
     * Created when the filter cards start loading, then hidden on a Failure or Success result or
     * in onDestroy.
     */
    var progressDialog: ProgressDialog? = null

    /**
     * Three-state flag that decides whether the checklist animates: null before any visibility
     * value, true after a hidden value, false after a shown one. Trace: a first value of true
     * calls showChecklist(false) with no animation and sets false; a later false sets true, so the
     * next true animates and resets the flag to false.
     */
    private var isChecklistLoading: Boolean? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LiveData observers registered below only receive values once the view lifecycle is
        // started, after this method returns, so daysAdapter, created last, is already set when
        // they first run.
        WorkCalendarDaysView.initWorkCalendarDaysViewModelAndProcessUpdates(
            this,
            workCalendarDaysViewModel,
            binding.trCalendarDays
        )
        initSwipeContainer()
        observeUpcomingHomeViewModel()
        observeWorkCalendarDaysViewModel()
        observeAccountViewModel()
        observeOnboardingChecklistViewModel()
        hideActionBar()

        binding.btnSetBulkStatus.setOnClickListener {
            onBulkSetStatusTapped()
        }

        binding.tabFilters.apply {

            val listener = object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.apply {
                        // The tab position is used as the group index; populateTabs places each
                        // group at its tabIndex, so the two must stay in step.
                        filterGroupViewModel.onFilterGroupTabSelected(position)
                        customView?.findViewById<MaterialButton>(R.id.tabButton)?.isChecked = true
                    }
                }

                // Every tab's button is unchecked, not just the old one; onTabSelected checks the
                // new tab's button again, so one button stays checked.
                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    val tabLayout = binding.tabFilters
                    for (i: Int in 0 until tabLayout.tabCount) {
                        tabLayout.getTabAt(i)?.customView?.findViewById<MaterialButton>(R.id.tabButton)?.isChecked =
                            false
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                    tab?.customView?.findViewById<MaterialButton>(R.id.tabButton)?.isChecked = true
                }
            }

            addOnTabSelectedListener(listener)
        }

        initUpcomingCalendarDaysAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // A missing key gives -1 and leaves deepLink null. Any other value is an ordinal: for
        // example, 1 becomes DeepLinkType.values()[1], so the enum order must match what
        // newInstance stored.
        arguments?.getInt("DEEP_LINK_KEY", -1)
            ?.takeUnless { it == -1 }
            ?.let { deepLinkOrdinal ->
                deepLink = Consumable(DeepLinkType.values()[deepLinkOrdinal])
            }
    }

    override fun onDestroy() {
        super.onDestroy()

        // The helper runs on the nullable field, so a dialog that was never created is passed in
        // as null.
        progressDialog.hideProgressDialog()
    }

    /**
     * Returns without action until days have loaded and the email is verified; by then
     * handleDeepLinks has already read the deep link through valueAndConsume.
     */
    private fun deepLinkToBulkSetStatus(workCalendarDays: List<WorkCalendarDay>?, isEmailVerified: Boolean) {
        if (workCalendarDays == null || !isEmailVerified) {
            return
        }

        checkInStatusViewModel.onBulkCalendarTapped()
    }

    private fun deepLinkToCheckInPolicy(workCalendarDays: List<WorkCalendarDay>?, isEmailVerified: Boolean) {
        if (workCalendarDays == null || !isEmailVerified) {
            return
        }

        checkInStatusViewModel.onShowCheckInPolicy(workCalendarDays.filterNotNull())
    }

    private fun getAccountAndRefreshUser() {
        accountViewModel.refreshAccount()
    }

    /**
     * Formats the range from the first to the last day, each taken at start of day in the device
     * time zone. first() throws on an empty set, so callers must pass at least one day, and the
     * result depends on the set's iteration order.
     */
    private fun getMonthTitle(days: Set<WorkCalendarDaysViewModel.CalendarDayView>): String {
        return DateUtils.displayWeekDateRange(
            days.first().displayableDate.atStartOfDay(ZoneId.systemDefault()).toInstant(),
            days.last().displayableDate.atStartOfDay(ZoneId.systemDefault()).toInstant(),
            ZoneId.systemDefault()
        ).format(resources)
    }

    private fun handleDeepLinks(workCalendarDays: List<WorkCalendarDay>?, isEmailVerified: Boolean) {
        deepLink?.valueAndConsume?.let { deepLinkType ->
            when (deepLinkType) {
                DeepLinkType.BULK_STATUS -> deepLinkToBulkSetStatus(workCalendarDays, isEmailVerified)
                DeepLinkType.CHECK_IN_POLICY -> deepLinkToCheckInPolicy(workCalendarDays, isEmailVerified)
                else -> {
                }
            }
        }
    }

    private fun handlePrimaryCheckListItem(checklistItem: ChecklistItem) {
        when (checklistItem) {
            is ChecklistItem.CalendarIntegration -> {
                ScoopAnalytics.getInstance().sendTrackEvent(
                    buttonPress.connectCalendarBanner
                )
                showCalendarProviderSelectionBottomSheet()
            }
            is ChecklistItem.Favorites -> {
                upcomingHomeViewModel.onAddFavoriteClicked()
            }
            is ChecklistItem.Team -> {
                // Managers are sent to create a team of their direct reports; everyone else goes
                // to create or join a team.
                if (checklistItem.isManager) {
                    upcomingHomeViewModel.onCreateDirectsTeamClicked()
                } else {
                    upcomingHomeViewModel.onCreateOrJoinTeamClicked()
                }
            }
            is ChecklistItem.Slack -> {
                // The checklist model is told the Slack flow started before the link is opened.
                onboardingChecklistViewModel.slackIntegrationIntentStarted()
                SCIntent.goToUrl(requireContext(), getString(R.string.connect_slack_link))
                ScoopAnalytics.getInstance().sendTrackEvent(buttonPress.addScoopSlackClicked)
            }
            is ChecklistItem.Routine -> {
                val intent = Intent(context, AccountActivity::class.java)
                intent.data = Uri.parse(
                    getString(R.string.deep_link_scheme) + "://" +
                        getString(R.string.deep_link_routine)
                )
                requireContext().startActivity(intent)
            }
        }
    }

    private fun handleSecondaryCheckListItem(checklistItem: ChecklistItem) {
        when (checklistItem) {
            is ChecklistItem.Slack -> {
                SCIntent.goToUrl(requireContext(), getString(R.string.slack_help_article_link))
                ScoopAnalytics.getInstance().sendTrackEvent(
                    buttonPress.slackLearnMoreClicked
                )
            }
            is ChecklistItem.CalendarIntegration -> {
                SCIntent.goToUrl(requireContext(), getString(R.string.calendar_help_article_link))
                ScoopAnalytics.getInstance().sendTrackEvent(
                    buttonPress.checklistCalendarLearnMoreClicked
                )
            }
            else -> {
                // Only Slack and calendar items have a secondary button, so any other item is
                // logged as an error instead of throwing.
                ScoopLog.logError("Secondary button tapped for checklist item that doesn't have a secondary button")
            }
        }
    }

    private fun hideActionBar() {
        // The cast only runs after the is check; other activity types keep their action bar.
        if (requireActivity() is AppCompatActivity) {
            (requireActivity() as AppCompatActivity).supportActionBar?.hide()
        }
    }

    /**
     * Hides every tab so that populateTabs can reveal only the tabs for groups present in the
     * latest cards.
     */
    private fun hideAllTabs() {
        binding.tabFilters.apply {
            for (i: Int in 0 until tabCount) {
                val tab = getTabAt(i)
                val view = tab?.view
                view?.visibility = View.GONE
            }
        }
    }

    private fun initSwipeContainer() {
        with(binding) {
            // Gives the calendar view the swipe container; a pull then reloads the account, days
            // and cards through refreshView.
            trCalendarDays.swipeContainer = swipeContainer
            swipeContainer.setOnRefreshListener {
                refreshView()
            }
        }
    }

    private fun initUpcomingCalendarDaysAdapter() {
        daysAdapter =
            UpcomingCalendarDaysAdapter(
                { workCalendarDay ->
                    upcomingHomeViewModel.onEditOrSetStatusClicked(workCalendarDay)
                    // A day with no attendance indication has no status yet, so the tap is logged
                    // as set; otherwise it is logged as edit. Both cases make the same view model
                    // call.
                    if (workCalendarDay.workAttendanceIndication == null) {
                        ScoopAnalytics.getInstance().sendTrackEvent(
                            buttonPress.setStatus(
                                AnalyticsScreenIdentifier.UPCOMING.source,
                                workCalendarDay.localCalendarDate
                            )
                        )
                    } else {
                        ScoopAnalytics.getInstance().sendTrackEvent(
                            buttonPress.editStatus(
                                AnalyticsScreenIdentifier.UPCOMING.source,
                                workCalendarDay.localCalendarDate
                            )
                        )
                    }
                },
                { workCalendarDay ->
                    upcomingHomeViewModel.onViewDayDetailsClicked(workCalendarDay)
                    ScoopAnalytics.getInstance().sendTrackEvent(
                        buttonPress.viewDayClicked(workCalendarDay.localCalendarDate)
                    )
                }
            )
        binding.recyclerViewDays.adapter = daysAdapter
        binding.recyclerViewDays.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
    }

    private fun observeAccountViewModel() {
        accountViewModel.account.observe(viewLifecycleOwner) { result ->
            when (result) {
                is ResultOf.Failure -> {
                    // The refresh spinner is stopped here because a successful refresh only stops
                    // it in onCalendarDaysResult or showErrorView.
                    binding.swipeContainer.isRefreshing = false

                    handleErrorGettingAccount(requireActivity(), result.error, true)
                }
                ResultOf.Loading -> {
                }
                is ResultOf.Success -> {
                    // Each successful account load refreshes the third-party push token and
                    // updates the verify-email banner.
                    ScoopAnalytics.updateThirdPartyPushToken()

                    initializeVerifyEmailBanner(result.result)
                }
            }
        }
    }

    private fun observeFilterGroupViewModel() {
        filterGroupViewModel.statusSummaryCardsLiveData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is ResultOf.Failure -> {
                    progressDialog.hideProgressDialog()
                }
                ResultOf.Loading -> {
                    // The dialog returned by the helper is stored so that the Failure and Success
                    // branches and onDestroy can hide it; tabs are only rebuilt on Success.
                    progressDialog = progressDialog.createAndShowProgressDialog(requireContext())
                }
                is ResultOf.Success -> {
                    progressDialog.hideProgressDialog()

                    populateTabs(result.result)
                }
            }
        }

        filterGroupViewModel.selectedTabGroupLiveData.observe(viewLifecycleOwner) { group ->
            group?.let {

                // Selecting the tab runs the tab listener, which checks its button and reports the
                // position back through onFilterGroupTabSelected.
                binding.tabFilters.getTabAt(group.tabIndex)?.select()

                if (group.doResultsForFilterGroupExist) {
                    binding.noCardLayout.visibility = View.GONE
                    binding.recyclerViewDays.visibility = View.VISIBLE
                    // Each card is submitted paired with the group it came from; an empty group
                    // swaps the list for the empty-state view.
                    daysAdapter?.submitList(group.getCardInfo().map { it to group })
                } else {
                    showEmptyState(group)
                }

                // Sends a fixed analytics name for each group type each time a group is emitted.
                when (group) {
                    is All ->
                        ScoopAnalytics.getInstance().sendTrackEvent(
                            buttonPress.scheduleGroupTabSelected("all")
                        )
                    is DirectReports ->
                        ScoopAnalytics.getInstance().sendTrackEvent(
                            buttonPress.scheduleGroupTabSelected("directs")
                        )
                    is Favorites ->
                        ScoopAnalytics.getInstance().sendTrackEvent(
                            buttonPress.scheduleGroupTabSelected("favorites")
                        )
                    is ManagersTeam ->
                        ScoopAnalytics.getInstance().sendTrackEvent(
                            buttonPress.scheduleGroupTabSelected("manager_team")
                        )
                    is Team ->
                        ScoopAnalytics.getInstance().sendTrackEvent(
                            buttonPress.scheduleGroupTabSelected("team")
                        )
                }
            }
        }
    }

    private fun observeOnboardingChecklistViewModel() {
        onboardingChecklistViewModel.shouldShowChecklistLiveData.observe(viewLifecycleOwner) { shouldShow ->
            if (shouldShow) {
                binding.checklistContainer.visibility = View.VISIBLE

                // Animates only if the checklist had been hidden earlier in this view's life; see
                // isChecklistLoading.
                showChecklist(isChecklistLoading == true)

                isChecklistLoading = false
            } else {
                isChecklistLoading = true

                binding.checklistContainer.visibility = View.GONE
            }
        }

        onboardingChecklistViewModel.userStartedChecklistItemLiveData.observe(
            viewLifecycleOwner
        ) { event ->
            when (val button = event.valueAndConsume) {
                is CheckListButtonAction.Primary -> {
                    handlePrimaryCheckListItem(button.checklistItem)
                }
                is CheckListButtonAction.Secondary -> {
                    handleSecondaryCheckListItem(button.checklistItem)
                }
                null -> {
                }
            }
        }
    }

    private fun observeUpcomingHomeViewModel() {
        upcomingHomeViewModel.showFailedHybridWorkplaceExperience.observe(
            viewLifecycleOwner
        ) {
            // Any failure that has not been consumed replaces the content with the error view; the
            // Throwable itself is not shown.
            if (it.valueAndConsume != null) showErrorView()
        }

        // Only the account's email flag is used here; it decides whether deep links proceed.
        upcomingHomeViewModel.calendarDaysAndAccount.observe(viewLifecycleOwner) { (calendarDays, account) ->
            onCalendarDaysResult(calendarDays, account.isEmailVerified)
        }

        // The filter group observers are registered here, after the calendar observers.
        observeFilterGroupViewModel()
    }

    private fun observeWorkCalendarDaysViewModel() {
        workCalendarDaysViewModel.tappedDayLiveData.observe(viewLifecycleOwner) { day ->
            day.valueAndConsume?.let { dayValue ->
                upcomingHomeViewModel.onViewDayDetailsClicked(dayValue)
            }
        }

        workCalendarDaysViewModel.pageChangedLiveData.observe(viewLifecycleOwner) { daysAndPosition ->
            daysAndPosition?.let {
                // Each page change updates the arrow icons and click targets and the month title,
                // then passes the now-visible days to the filter groups with null days removed.
                updateWeekNavigationButtonsForPosition(it.position, it.endPosition)
                animateMonthTitleIfNecessary(it.position, it.endPosition, it.days)

                filterGroupViewModel.updateUsingVisibleCalendarDays(
                    it.days.map { dayView -> dayView.day }.toList().filterNotNull(),
                    FilterGroupViewModel.SupportedView.Upcoming
                )
            }
        }
    }

    private fun onBulkSetStatusTapped() {
        // Reads the last emitted pair. If none has arrived yet the value is null, which fails the
        // == true check and shows the verify-email modal. The analytics event is sent in both
        // cases.
        val canModifyBulkAbsence = upcomingHomeViewModel.calendarDaysAndAccount.value?.second?.isEmailVerified

        if (canModifyBulkAbsence == true) {
            checkInStatusViewModel.onBulkCalendarTapped()
        } else {
            getVerifyEmailModal(requireContext())
                .show(requireActivity().supportFragmentManager, "VERIFY_EMAIL_BOTTOM_SHEET")
        }

        ScoopAnalytics.getInstance()
            .sendTrackEvent(
                buttonPress.setMultipleStatuses(AnalyticsScreenIdentifier.UPCOMING.source)
            )
    }

    /**
     * Groups missing from cardInfo keep their tabs hidden. Each group that is present shows the
     * tab at its tabIndex, sets the button text from the group's tabName, and makes a button click
     * select that tab. For example, cards for All and Favorites leave only those two tabs visible.
     */
    private fun populateTabs(cardInfo: List<FilterGroupUtil.CoworkerStatusesFilterGroup>) {
        hideAllTabs()

        cardInfo.forEach { group ->
            if (group is All) {
                val tab = binding.tabFilters.getTabAt(group.tabIndex)
                tab?.view?.visibility = View.VISIBLE
                val customView = tab?.customView

                customView?.findViewById<MaterialButton>(R.id.tabButton).apply {
                    this?.text = group.tabName.format(resources)
                }

                customView?.findViewById<MaterialButton>(R.id.tabButton)
                    ?.setOnClickListener {
                        binding.tabFilters.selectTab(tab)
                    }
            } else if (group is DirectReports) {
                val tab = binding.tabFilters.getTabAt(group.tabIndex)
                tab?.view?.visibility = View.VISIBLE
                val customView = tab?.customView

                customView?.findViewById<MaterialButton>(R.id.tabButton).apply {
                    this?.text = group.tabName.format(resources)
                }

                customView?.findViewById<MaterialButton>(R.id.tabButton)?.setOnClickListener {
                    binding.tabFilters.selectTab(tab)
                }
            } else if (group is Favorites) {
                val tab = binding.tabFilters.getTabAt(group.tabIndex)
                tab?.view?.visibility = View.VISIBLE
                val customView = tab?.customView

                customView?.findViewById<MaterialButton>(R.id.tabButton).apply {
                    this?.text = group.tabName.format(resources)
                }

                customView?.findViewById<MaterialButton>(R.id.tabButton)
                    ?.setOnClickListener {
                        binding.tabFilters.selectTab(tab)
                    }
            } else if (group is ManagersTeam) {
                val tab = binding.tabFilters.getTabAt(group.tabIndex)
                tab?.view?.visibility = View.VISIBLE
                val customView = tab?.customView

                customView?.findViewById<MaterialButton>(R.id.tabButton).apply {
                    this?.text = group.tabName.format(resources)
                }

                customView?.findViewById<MaterialButton>(R.id.tabButton)
                    ?.setOnClickListener {
                        binding.tabFilters.selectTab(tab)
                    }
            } else if (group is Team) {
                val tab = binding.tabFilters.getTabAt(group.tabIndex)
                tab?.view?.visibility = View.VISIBLE
                val customView = tab?.customView

                customView?.findViewById<MaterialButton>(R.id.tabButton).apply {
                    this?.text = group.tabName.format(resources)
                }

                customView?.findViewById<MaterialButton>(R.id.tabButton)
                    ?.setOnClickListener {
                        binding.tabFilters.selectTab(tab)
                    }
            }
        }
    }

    /**
     * Reloads the account, calendar days and filter cards; used by pull-to-refresh and by the
     * error view's retry.
     */
    private fun refreshView() {
        getAccountAndRefreshUser()
        upcomingHomeViewModel.refreshCalendarDays()
        filterGroupViewModel.refreshStatusSummaryCards()
    }

    private fun showCalendarProviderSelectionBottomSheet() {
        CalendarProviderSelectionBottomSheetFragment
            .newInstance()
            .show(requireActivity().supportFragmentManager, "CALENDAR_PROVIDER_SELECTION_BOTTOM_SHEET")
    }

    private fun showChecklist(shouldAnimate: Boolean) {
        val fragment = OnboardingChecklistFragment.newInstance()

        childFragmentManager.beginTransaction()
            .replace(R.id.checklistContainer, fragment, OnboardingChecklistFragment::javaClass.name)
            .commit()

        // Runs the replace immediately, so the new fragment is attached before
        // expandChecklistIfNecessary is called on it.
        childFragmentManager.executePendingTransactions()

        fragment.expandChecklistIfNecessary(shouldAnimate)
    }

    private fun showEmptyState(filterGroup: FilterGroupUtil.CoworkerStatusesFilterGroup) {
        binding.recyclerViewDays.visibility = View.GONE
        binding.noCardLayout.visibility = View.VISIBLE

        binding.noCardLayout.removeAllViews()

        val content = NoSelectionsForFilterGroupView(requireContext())
        content.updateForFilterGroup(filterGroup)
        // All has no action, so a click there is only logged; ManagersTeam and Team both lead to
        // create or join a team.
        content.setOnButtonClickedListener {
            if (filterGroup is FilterGroupUtil.CoworkerStatusesFilterGroup.All) {
                ScoopLog.logError("Empty state button clicked for All filter group.")
            } else if (filterGroup is DirectReports) {
                upcomingHomeViewModel.onCreateDirectsTeamClicked()
            } else if (filterGroup is Favorites) {
                upcomingHomeViewModel.onAddFavoriteClicked()
            } else if (filterGroup is ManagersTeam) {
                upcomingHomeViewModel.onCreateOrJoinTeamClicked()
            } else if (filterGroup is Team) {
                upcomingHomeViewModel.onCreateOrJoinTeamClicked()
            }
        }

        binding.noCardLayout.removeAllViews()
        binding.noCardLayout.addView(content)
    }

    @VisibleForTesting
    internal fun initializeVerifyEmailBanner(account: Account) {
        // The view event is sent separately from the banner logic; the banner's visibility only
        // follows isEmailVerified.
        if (account.hasVerifiedDeactivatedEmail()) {
            ScoopAnalytics.getInstance().sendTrackEvent(
                viewAction.verifyEmail
            )
        }
        if (account.isEmailVerified) {
            binding.bannerVerifyEmail.visibility = View.GONE
        } else {
            binding.bannerVerifyEmail.visibility = View.VISIBLE
        }
    }

    @VisibleForTesting
    internal fun onCalendarDaysResult(calendarDays: List<WorkCalendarDay>?, isEmailVerified: Boolean) {
        with(binding) {
            workplacePlannerErrorContainer.visibility = View.GONE
            swipeContainer.isRefreshing = false
            coordinatorLayout.visibility = View.VISIBLE

            // The loaded layout is shown first, then a missing or empty list switches to the error
            // view. An example is the empty list UpcomingHomeViewModel.refreshCalendarDays posts
            // for shift workers.
            if (calendarDays.isNullOrEmpty()) {
                trCalendarDays.visibility = View.GONE
                btnSetBulkStatus.visibility = View.GONE
                showErrorView()
            } else {
                trCalendarDays.visibility = View.VISIBLE
                btnSetBulkStatus.visibility = View.VISIBLE
            }
        }

        // Deep links are handled on every result, after the layout is set; invalidateOptionsMenu
        // then rebuilds the menu enabled in onCreate.
        handleDeepLinks(calendarDays, isEmailVerified)
        requireActivity().invalidateOptionsMenu()
    }

    private fun showErrorView() {
        with(binding) {
            swipeContainer.isRefreshing = false
            coordinatorLayout.visibility = View.GONE
            workplacePlannerErrorContainer.visibility = View.VISIBLE
            workplacePlannerErrorContainer.removeAllViews()
            // The retry callback is refreshView, so retrying reloads everything that
            // pull-to-refresh does.
            workplacePlannerErrorContainer.addView(
                LoadingErrorView(context, LoadingErrorView.ErrorPageEnum.home, this@UpcomingFragment::refreshView)
            )
        }

        requireActivity().invalidateOptionsMenu()
    }

    @VisibleForTesting
    internal fun populateMonthTitle(days: Set<WorkCalendarDaysViewModel.CalendarDayView>) {
        binding.monthTitle.text = getMonthTitle(days)
    }

    private fun animateMonthTitleIfNecessary(
        position: Int,
        endPosition: Int,
        days: Set<WorkCalendarDaysViewModel.CalendarDayView>
    ) {
        updateWeekNavigationButtonsForPosition(position, endPosition)
        // Returns early when the text already matches, so the fade only runs when the formatted
        // range changes.
        if (binding.monthTitle.text == getMonthTitle(days)) return

        populateMonthTitle(days)
        AnimationUtils.fadeView(binding.monthTitle, false, null)
    }

    override fun onResume() {
        super.onResume()

        // Added here and removed in onStop, so the listener only touches the view while the
        // fragment is visible.
        binding.appBarLayout.addOnOffsetChangedListener(appBarLayoutOffsetChangeListener)

        onboardingChecklistViewModel.refreshConnectCalendarViewData()
        onboardingChecklistViewModel.refreshSlackIntegrationViewData()

        // An empty string is sent as the group identifier when no group has been selected yet.
        ScoopAnalytics.getInstance().sendTrackEvent(
            viewAction.homeScreen(
                AnalyticsScreenIdentifier.UPCOMING.source,
                filterGroupViewModel.selectedTabGroupLiveData.value?.getAnalyticsGroupTabIdentifier() ?: ""
            )
        )
    }

    override fun onStop() {
        super.onStop()

        binding.appBarLayout.removeOnOffsetChangedListener(appBarLayoutOffsetChangeListener)
    }

    /**
     * The ends, position 0 and endPosition, get the medium_dark arrows, and other positions get
     * the regular ones. The click listeners are replaced on every page change and capture this
     * position. For example, at position 2 of 4, next goes to page 3 and previous to page 1; at an
     * end, the click does nothing.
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
            if (position < endPosition) {
                binding.trCalendarDays.updatePage(position + 1)
            }
        }
        binding.imgNavigatePrevious.setOnClickListener {
            if (position > 0) {
                binding.trCalendarDays.updatePage(position - 1)
            }
        }
    }
    /**
     * An offset of 0 means the app bar is fully expanded, the only case where pull-to-refresh is
     * enabled, so scrolling a collapsed bar is not read as a refresh pull.
     */
    val appBarLayoutOffsetChangeListener: AppBarLayout.OnOffsetChangedListener =
        AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            binding.swipeContainer.isEnabled = verticalOffset == 0
        }

    companion object {
        @JvmStatic
        @Suppress("unused")
        fun newInstance(deepLinkType: DeepLinkType?): UpcomingFragment {
            return UpcomingFragment().apply {
                arguments = Bundle().apply {
                    deepLinkType?.let { deepLinkValue ->
                        putInt("DEEP_LINK_KEY", deepLinkValue.ordinal)
                    }
                }
            }
        }
    }
}
