/*
 * Shows one work calendar day with a strip of days to switch between, a toolbar for the date and
 * work location, child fragments for setting a location or showing check-in status, calendar
 * meetings, an attendance guidelines callout, and coworker status cards grouped under filter tabs.
 * onViewCreated reads the arguments, which are either a parcelled day or a deep-link date string.
 * It pushes any day into the strip, daily and guidelines view models, then registers observers
 * that redraw each section as the view models emit. A chosen day flows from the strip's selection
 * LiveData back into the same view models and into the arguments, so a recreated fragment reopens
 * on it. Swipe-to-refresh and the error view's retry share one refresh path, and a missing list of
 * days or a failure event sends the user back.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home

import android.os.Bundle
import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.telvavan.android.scoopandroid.ErrorHandler
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.FragmentDailyBinding
import com.telvavan.android.scoopandroid.hybridworkplace.calendarintegration.CalendarProviderSelectionBottomSheetFragment
import com.telvavan.android.scoopandroid.hybridworkplace.common.FilterGroupUtil
import com.telvavan.android.scoopandroid.hybridworkplace.common.FilterGroupViewModel
import com.telvavan.android.scoopandroid.hybridworkplace.common.buildAdapterDataFromCalendarEvents
import com.telvavan.android.scoopandroid.hybridworkplace.team.attendanceguidelines.MyAttendanceGuidelinesViewModel
import com.telvavan.android.scoopandroid.hybridworkplace.team.attendanceguidelines.getAttendanceGuidelinesBannerFormattableString
import com.telvavan.android.scoopandroid.hybridworkplace.upcoming.UpcomingViewModel
import com.telvavan.android.scoopandroid.hybridworkplace.upcoming.UpcomingViewModelFactoryLambda
import com.telvavan.android.scoopandroid.hybridworkplace.upcoming.WorkCalendarDaysViewModelFactoryLambda
import com.telvavan.android.scoopandroid.settings.viewmodel.AccountViewModel
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.utility.addBottomViewInsetPadding
import com.telvavan.android.scoopandroid.utility.handleErrorGettingAccount
import com.telvavan.android.scoopandroid.utility.scoopNavigator
import com.telvavan.android.scoopandroid.utility.viewBinding
import com.telvavan.android.scoopandroid.widget.view.LoadingErrorView
import com.telvavan.android.scoopandroid.workplaceplanner.calendar.WorkCalendarDaysView
import com.telvavan.android.scoopandroid.workplaceplanner.calendar.WorkCalendarDaysViewModel
import com.telvavan.android.scoopandroid.workplaceplanner.calendarevents.CalendarEventsRepository.CalendarStateResult
import com.telvavan.android.scoopandroid.workplaceplanner.checkin.fragment.CheckInStatusFragment
import com.telvavan.android.scoopandroid.workplaceplanner.checkin.fragment.SetWorkLocationFragment
import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.CalendarEventDomainModel
import com.telvavan.android.scoopandroid.workplaceplanner.viewmodels.SingleClickCheckInViewModel
import com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.fragments.DefaultCoWorkerFilter
import com.telvavan.android.scooputils.DateUtils
import com.telvavan.android.scooputils.ResultOf
import com.telvavan.android.scooputils.ScoopLog
import com.telvavan.android.scooputils.utility.TrackEvent
import com.telvavan.scoopapi.api.Account
import com.telvavan.scoopapi.api.response.Tier
import com.telvavan.scoopapi.api.workplaceplanner.attendanceguidelines.MyWorkAttendanceGuideline
import com.telvavan.scoopapi.api.workplaceplanner.calendar.WorkCalendarDay
import com.telvavan.scoopapi.api.workplaceplanner.workattendance.IndicationStatus
import org.threeten.bp.ZoneId

/**
 * Argument key for the parcelled WorkCalendarDay. getBundle writes it, onViewCreated reads it, and
 * each new strip selection overwrites it.
 */
private const val WORK_CALENDAR_DAY = "WORK_CALENDAR_DAY"

/**
 * Holds the same string as WORK_CALENDAR_DAY, so code outside this file that uses this name reads
 * and writes the same argument entry.
 */
const val WORK_CALENDAR_DAY_SELECTED = "WORK_CALENDAR_DAY"
/**
 * Argument key for a bare date string from a deep link. onViewCreated copies it into
 * localCalendarDateToDeeplinkTo, and updateDaySelected removes it once a matching day has been
 * selected.
 */
const val WORK_CALENDAR_DAY_SELECTED_FROM_DEEPLINK =
    "WORK_CALENDAR_DAY_SELECTED_FROM_DEEPLINK"

/**
 * Screen for a single day. Every section is driven by LiveData observers registered in
 * onViewCreated against viewLifecycleOwner, so the updates stop when the view is destroyed.
 */
class DailyFragment : Fragment(R.layout.fragment_daily) {

    /**
     * Fragment-scoped. It is refreshed on every resume and on every swipe or retry, and a
     * successful result only updates isEmailVerified.
     */
    private val accountViewModel: AccountViewModel by viewModels(factoryProducer = AccountViewModelFactoryProducer)
    /**
     * Activity-scoped, so it is shared with other fragments of the same activity that use that
     * scope. Its indication status drives the refresh spinner, and its set-location event closes
     * the set-location child fragment.
     */
    private val singleClickCheckInViewModel: SingleClickCheckInViewModel by activityViewModels(
        factoryProducer = SingleClickCheckInViewModelFactoryProducer
    )
    /**
     * Activity-scoped holder of the selected day. It supplies the day paired with the user tier,
     * the days of the week, calendar meetings, navigation events and the failure event that this
     * screen observes.
     */
    private val dailyViewModel: DailyViewModel by activityViewModels(factoryProducer = DailyViewModelFactoryProducer)
    /**
     * Supplies the list of days for the strip and a one-shot failure event. Both a failure and an
     * empty list make this screen go back.
     */
    private val upcomingHomeViewModel: UpcomingViewModel by activityViewModels(factoryProducer = UpcomingViewModelFactoryLambda)
    /**
     * Fragment-scoped, so the day strip's selection belongs to this screen instance and is not
     * shared with other screens in the activity.
     */
    private val workCalendarDaysViewModel: WorkCalendarDaysViewModel by viewModels(factoryProducer = WorkCalendarDaysViewModelFactoryLambda)
    /**
     * Activity-scoped. It is told about every day selected here, and it emits the guideline result
     * paired with the day that result was computed for.
     */
    private val attendanceGuidelinesViewModel: MyAttendanceGuidelinesViewModel by activityViewModels(
        factoryProducer = AttendanceGuidelinesViewModelFactoryProducer
    )
    /**
     * Activity-scoped source of the coworker status summary cards and the currently selected tab
     * group. It is fed the visible days from dailyViewModel.
     */
    private val filterGroupViewModel: FilterGroupViewModel by activityViewModels(factoryProducer = FilterGroupViewModelFactoryProducer)

    /**
     * The views in the fragment
     */
    internal val binding by viewBinding(FragmentDailyBinding::bind)

    /**
     * Is email verified boolean
     */
    private var isEmailVerified: Boolean = false

    /**
     * Deep link date - set when the deep link enters at this screen, cleared once it is selected
     */
    private var localCalendarDateToDeeplinkTo: String? = null

    /**
     * For navigating between home features
     */
    private val homeNavigator: HomeNavigator by scoopNavigator(::HomeNavigator)

    /**
     * Holds the calendar day we query data for in this class
     */
    private var calendarDay: WorkCalendarDay? = null

    /**
     * Replaced by a new adapter on every calendar state emission in initCalendarDaysRecyclerView,
     * which runs before displayCalendarConnected submits rows into it.
     */
    var calendarEventsAdapter: TodayCalendarEventsAdapter? = null

    /**
     * Builders for the two kinds of arguments this screen accepts: a full day, or a date string
     * from a deep link.
     */
    companion object {
        /**
         * Puts the whole day under WORK_CALENDAR_DAY, so onViewCreated can select it right away
         * without waiting for the list of days.
         */
        fun getBundle(workCalendarDay: WorkCalendarDay) = Bundle().apply {
            putParcelable(WORK_CALENDAR_DAY, workCalendarDay)
        }

        /**
         * Stores only the date text. It is resolved to a real day in updateDaySelected once the
         * strip's list of days arrives, and today is used if the date is absent from that list.
         */
        fun getBundleFromDeeplink(workCalendarDay: String): Bundle {
            return Bundle().apply {
                putString(WORK_CALENDAR_DAY_SELECTED_FROM_DEEPLINK, workCalendarDay)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Opts the fragment into the options menu, so the invalidateOptionsMenu calls in
        // onCalendarDaysResult and showErrorView rebuild it.
        setHasOptionsMenu(true)
    }

    /**
     * When view is resumed, we get the latest account for the current user
     */
    override fun onResume() {
        // Each resume refreshes the account. The screen-view event is sent with the day's date
        // only when calendarDay is already set, so no event is sent while no day is known.
        super.onResume()

        // Get the current user on resume
        getAccountAndRefreshUser()

        // Send view screen event
        calendarDay?.localCalendarDate?.let { localCalendarDate ->
            ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.workplacePlannerAction.viewAction.dailyScreenViewed(
                    localCalendarDate
                )
            )
        }
    }

    /**
     * Wires the static view parts once per view: pull-to-refresh, the hidden calendar sections,
     * the calendar connect button and the day strip.
     */
    private fun initViews() {
        // A pull reloads the account, all daily data and the status cards through refreshView.
        binding.swipeContainer.setOnRefreshListener {
            refreshView()
        }
        // Both calendar sections start hidden, and the calendarEventsLiveData observer later
        // decides which one, if either, becomes visible.
        binding.calendarEventsLayout.root.visibility = View.GONE
        binding.noCalendarConnectedLayout.root.visibility = View.GONE
        // Logs the click with the DAY screen source before opening the calendar provider picker.
        binding.noCalendarConnectedLayout.connectYourCalendar.setOnClickListener {
            ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.workplacePlannerAction.buttonPress.homeConnectCalendarClicked(AnalyticsScreenIdentifier.DAY.source)
            )
            showCalendarProviderSelectionBottomSheet()
        }

        // Binds the strip view to this fragment's workCalendarDaysViewModel. The user's picks come
        // back through currentlySelectedDaysLiveData, observed below.
        WorkCalendarDaysView.initWorkCalendarDaysViewModelAndProcessUpdates(
            this,
            workCalendarDaysViewModel,
            binding.trCalendarDays
        )
    }

    /**
     * Registers three observers: strip selections, the upcoming failure event, and the list of
     * days shown in the strip.
     */
    private fun observeCalendarDaySelectionViewModels() {
        workCalendarDaysViewModel.currentlySelectedDaysLiveData.observe(
            viewLifecycleOwner
        ) { selectedCalendarDays ->
            // Only the first selected day is used
            val calendarDay = selectedCalendarDays.firstOrNull()
            // An empty selection changes nothing and keeps the previously chosen day.
            if (calendarDay != null) {
                // Overwrites the day argument, so a recreated fragment restores this day in
                // onViewCreated instead of the one it was first opened with.
                arguments?.remove(WORK_CALENDAR_DAY)
                arguments?.putParcelable(WORK_CALENDAR_DAY, calendarDay)

                // Keeps the shared daily and attendance guidelines view models on the same day as
                // the day strip.
                attendanceGuidelinesViewModel.setWorkCalendarDay(calendarDay)
                dailyViewModel.setSelectedCalendarDay(calendarDay)

                // The stored day is later read by onResume for analytics and passed to the filter
                // group as the current view.
                this.calendarDay = calendarDay
            }
        }
        // Acts only when valueAndConsume yields a value, and then leaves this screen.
        upcomingHomeViewModel.showFailedHybridWorkplaceExperience.observe(viewLifecycleOwner) { showFailedHybridWorkplaceExperienceResult ->
            showFailedHybridWorkplaceExperienceResult.valueAndConsume?.let {
                requireActivity().onBackPressed()
            }
        }
        // The strip's list of days also settles any pending deep-link date.
        upcomingHomeViewModel.workCalendarDaysLiveData.observe(
            viewLifecycleOwner
        ) { calendarDays ->
            if (calendarDays != null && calendarDays.isNotEmpty()) {

                // Null entries are dropped before matching the deep-link date, so matching only
                // sees real days.
                binding.trCalendarDays.isVisible = true
                updateDaySelected(calendarDays.filterNotNull())
            } else {
                // With no days to show, the strip is hidden and the screen is left.
                binding.trCalendarDays.isVisible = false
                requireActivity().onBackPressed()
            }
        }
    }

    /**
     * Selects the deep-linked day, or today if the deep-linked day isn't in the list
     */
    private fun updateDaySelected(workCalendarDays: List<WorkCalendarDay>) {
        // Only acts when the screen was opened from a deep link. The deep-link date is cleared
        // once a day is selected, so later lists of days keep the user's selection. If the date is
        // not in the list, today is selected, and if neither is present the selection is left
        // unchanged.
        localCalendarDateToDeeplinkTo?.let { localCalendarDateForDeeplink ->
            val dayToSelect = workCalendarDays.firstOrNull { calendarDay ->
                calendarDay.localCalendarDate == localCalendarDateForDeeplink
            } ?: workCalendarDays.firstOrNull { calendarDay ->
                DateUtils.isDateToday(calendarDay.localCalendarDate, ZoneId.systemDefault())
            }

            // For example, if the deep link names a Saturday and the list holds Monday to Friday,
            // the first search finds nothing and the day matching today is picked. This block runs
            // only when a day was found.
            dayToSelect?.let {
                dailyViewModel.setSelectedCalendarDay(it)
                calendarDay = it
                // Moves the strip's highlight to the chosen day with the same false flag that
                // onViewCreated passes.
                workCalendarDaysViewModel.onDayOfWeekSelected(it, false)
                attendanceGuidelinesViewModel.setWorkCalendarDay(it)
                localCalendarDateToDeeplinkTo = null
                // Dropping the argument as well keeps a recreated fragment from applying the deep
                // link again over a day the user picked later.
                arguments?.remove(WORK_CALENDAR_DAY_SELECTED_FROM_DEEPLINK)
            }
        }
    }

    /**
     * Registers the daily and check-in observers and then the account observer. All of them use
     * the view lifecycle.
     */
    private fun observeViewModels() {
        observeDailyViewModel()
        observeSingleDayCheckInViewModel()
        // Loading is ignored here, so the spinner is only stopped by a failure and is otherwise
        // left to the other observers.
        accountViewModel.account.observe(viewLifecycleOwner) { accountResult ->
            when (accountResult) {
                is ResultOf.Failure -> {
                    // Disable the loader now that we have an error
                    binding.swipeContainer.isRefreshing = false

                    handleErrorGettingAccount(
                        requireActivity(),
                        accountResult.error,
                        isBackground = true
                    )
                }
                ResultOf.Loading -> {
                }
                is ResultOf.Success -> {
                    checkIfEmailVerified(accountResult.result)
                }
            }
        }
    }

    /**
     * Exposed so tests can set isEmailVerified from an Account without going through the account
     * LiveData.
     */
    @VisibleForTesting
    internal fun checkIfEmailVerified(account: Account) {
        isEmailVerified = account.isEmailVerified
    }

    /**
     * Flattens every entry's value list into one list. For example, entries holding 2 and 1 events
     * give 3 models, which are turned into adapter rows.
     */
    private fun displayCalendarConnected(calendarStateResult: CalendarStateResult.CalendarEvents) {
        binding.noCalendarConnectedLayout.root.visibility = View.GONE
        binding.calendarEventsLayout.root.visibility = View.VISIBLE

        val calendarEvents = calendarStateResult.calendarEvents
        val calendarEventDomainModels: MutableList<CalendarEventDomainModel> = ArrayList()
        calendarEvents.forEach {
            calendarEventDomainModels.addAll(it.value)
        }
        // An empty total shows the "no events" layout instead of the list, while the calendar
        // section itself stays visible.
        if (calendarEventDomainModels.isNotEmpty()) {
            binding.calendarEventsLayout.eventsExistLayout.visibility = View.VISIBLE
            binding.calendarEventsLayout.noEventsLayout.visibility = View.GONE
            calendarEventsAdapter?.submitList(
                calendarEventDomainModels.buildAdapterDataFromCalendarEvents()
            )
        } else {
            binding.calendarEventsLayout.noEventsLayout.visibility = View.VISIBLE
            binding.calendarEventsLayout.eventsExistLayout.visibility = View.GONE
        }
        // The meetings view event is sent whether or not there were any events.
        ScoopAnalytics.getInstance()
            .sendTrackEvent(TrackEvent.workplacePlannerAction.viewAction.calendarMeetingsView)
    }

    /**
     * The connect prompt appears only when a calendar connection can be made. Otherwise both
     * calendar sections are hidden.
     */
    private fun displayCalendarNotConnected(calendarStateResult: CalendarStateResult.NoCalendarAccess) {
        if (calendarStateResult.isCalendarConnectionAvailable) {
            binding.noCalendarConnectedLayout.root.visibility = View.VISIBLE
            binding.calendarEventsLayout.root.visibility = View.GONE
        } else {
            binding.noCalendarConnectedLayout.root.visibility = View.GONE
            binding.calendarEventsLayout.root.visibility = View.GONE
        }
    }

    /**
     * Used when calendar integration is not enabled, so no calendar UI is shown at all.
     */
    private fun hideCalendar() {
        binding.noCalendarConnectedLayout.root.visibility = View.GONE
        binding.calendarEventsLayout.root.visibility = View.GONE
    }

    /**
     * Observes everything dailyViewModel exposes for the selected day: failure, day with tier,
     * days of the week, calendar state and meeting navigation.
     */
    private fun observeDailyViewModel() {
        dailyViewModel.showFailedHybridWorkplaceExperience.observe(viewLifecycleOwner) { showFailedHybridWorkplaceExperienceResult ->
            showFailedHybridWorkplaceExperienceResult.valueAndConsume?.let {
                showErrorView()
                // onCalendarDaysResult(null) hides the error container, then shows it again
                // through showErrorView, so the error view ends up visible and the menu is
                // rebuilt.
                onCalendarDaysResult(null)
            }
        }

        dailyViewModel.selectedCalendarDayAndUserTier.observe(
            viewLifecycleOwner
        ) { selectedWorkCalendarDayAndUserTier ->
            selectedWorkCalendarDayAndUserTier?.let {
                // The set-location fragment is removed first. displaySelectedCalendarDay adds it
                // back only if the new day has no indication, so a stale form never stays up.
                hideSetLocationFragment()
                displaySelectedCalendarDay(selectedWorkCalendarDayAndUserTier)
                // A non-null day hides the error container and shows the content again.
                onCalendarDaysResult(selectedWorkCalendarDayAndUserTier.workCalendarDay)
            }
        }

        dailyViewModel.calendarDaysInWeekLiveData.observe(
            viewLifecycleOwner
        ) { calendarDays ->
            if (calendarDays.isNotEmpty()) {
                // An empty week leaves the filter group untouched. Otherwise the cards are keyed
                // to the current calendarDay.
                filterGroupViewModel.updateUsingVisibleCalendarDays(
                    calendarDays,
                    FilterGroupViewModel.SupportedView.Day(calendarDay)
                )
            }
        }

        // Any state other than the three handled here leaves the calendar sections as they were.
        dailyViewModel.calendarEventsLiveData.observe(
            viewLifecycleOwner
        ) { calendarState ->
            initCalendarDaysRecyclerView()
            if (calendarState is CalendarStateResult.CalendarEvents) {
                displayCalendarConnected(calendarState)
            } else if (calendarState is CalendarStateResult.NoCalendarAccess) {
                displayCalendarNotConnected(calendarState)
            } else if (calendarState == CalendarStateResult.CalendarIntegrationNotEnabled) {
                hideCalendar()
            }
        }

        dailyViewModel.navigateToCalendarEventLiveData.observe(
            viewLifecycleOwner
        ) {
            // The event is handled only when valueAndConsume yields a value, and it opens the
            // event by its external id and start time.
            it.valueAndConsume?.let { calendarEventDomainModel ->
                homeNavigator.toCalendarEvent(
                    calendarEventDomainModel.externalId,
                    calendarEventDomainModel.startDateTime
                )
            }
        }
    }

    /**
     * Builds a new adapter whose item tap opens the event and logs the click with the DAY source,
     * then attaches it to the list.
     */
    private fun initCalendarDaysRecyclerView() {
        calendarEventsAdapter = TodayCalendarEventsAdapter { calendarEvent ->
            homeNavigator.toCalendarEvent(
                calendarEvent.externalId,
                calendarEvent.startDateTime
            )

            ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.workplacePlannerAction.buttonPress.calendarMeetingDetailsClicked(AnalyticsScreenIdentifier.DAY.source)
            )
        }
        binding.calendarEventsLayout.calendarRecyclerView.run {
            adapter = calendarEventsAdapter
            // Tells the RecyclerView that its size does not depend on the adapter's contents, so
            // content changes do not trigger a resize.
            setHasFixedSize(true)
            // A vertical list in normal, non-reversed order.
            layoutManager = LinearLayoutManager(
                this.context,
                RecyclerView.VERTICAL,
                false
            )
        }
    }

    /**
     * @param result day that we received data for
     * sets error view visible if calendar days failed
     */
    @VisibleForTesting
    internal fun onCalendarDaysResult(
        result: WorkCalendarDay?
    ) {
        with(binding) {
            // The content is first made visible and the spinner stopped. A null result then
            // switches to the error view, which hides the content again.
            workplacePlannerErrorContainer.isVisible = false
            swipeContainer.isVisible = true
            swipeContainer.isRefreshing = false
            if (result == null) {
                showErrorView()
            } else {
                workplacePlannerErrorContainer.isVisible = false
            }
            // Rebuilds the options menu for whichever state, content or error, is now showing.
            requireActivity().invalidateOptionsMenu()
        }
    }

    /**
     * Check-in indication updates drive the refresh spinner, and a finished or cancelled
     * set-location flow closes its fragment.
     */
    private fun observeSingleDayCheckInViewModel() {
        singleClickCheckInViewModel.indicationUpdateStatusLiveData.observe(viewLifecycleOwner) { workCalendarDayAndUserTierResult ->
            when (workCalendarDayAndUserTierResult) {
                is ResultOf.Failure -> {
                    binding.swipeContainer.isRefreshing = false
                    // A failure without an error object only stops the spinner.
                    workCalendarDayAndUserTierResult.error?.let { ErrorHandler.logError(it) }
                }
                ResultOf.Loading -> {
                    // show loading indicator
                    binding.swipeContainer.isRefreshing = true
                }
                is ResultOf.Success -> {
                    binding.swipeContainer.isRefreshing = false
                }
                else -> {}
            }
        }
        // Acts only when valueAndConsume yields a value.
        singleClickCheckInViewModel.setLocationViewSucceededOrCanceledLiveData.observe(
            viewLifecycleOwner
        ) {
            // Hide set location view once it succeeded or was canceled
            it.valueAndConsume?.let {
                // This also shows the toolbar's add-or-update button again.
                hideSetLocationFragment()
            }
        }
    }

    /**
     * The click handler captures this particular day, so it is set up again every time a day is
     * displayed.
     */
    private fun listenForToolbarButtonClicks(workCalendarDay: WorkCalendarDay) {
        binding.toolbarDateAndWorkLocation.listenForAddOrUpdateClicks { view ->
            showWorkLocationFragment(workCalendarDay)

            // post defers the scroll until after the current click has been handled, so the scroll
            // view moves to the top where the set-location form is shown.
            binding.scrollView.post {
                binding.scrollView.smoothScrollTo(0, 0)
            }

            // A day with no indication logs "add work location". Otherwise an edit event is logged
            // with the day's date.
            if (workCalendarDay.workAttendanceIndication == null) {
                ScoopAnalytics.getInstance().sendTrackEvent(
                    TrackEvent.workplacePlannerAction.buttonPress.addWorkLocationClicked
                )
            } else {
                ScoopAnalytics.getInstance().sendTrackEvent(
                    TrackEvent.workplacePlannerAction.buttonPress.editStatus(
                        AnalyticsScreenIdentifier.DAY.source,
                        workCalendarDay.localCalendarDate
                    )
                )
            }
        }
    }

    /**
     * Shows or hides the guidelines callout from the result paired with its own day, which is not
     * necessarily the calendarDay field.
     */
    private fun observeAttendanceGuidelinesViewModel() {
        attendanceGuidelinesViewModel.attendanceGuidelinesAndWorkCalendarDay
            .observe(viewLifecycleOwner) { attendanceGuidelinesAndDay ->
                attendanceGuidelinesAndDay?.let {
                    val attendanceGuidelinesResult = attendanceGuidelinesAndDay.myAttendanceGuidelinesResult

                    when (attendanceGuidelinesResult) {
                        is MyAttendanceGuidelinesViewModel.MyAttendanceGuidelinesResult.Failed -> {
                            // Both failure and "no guidelines configured" hide the callout in the
                            // same way.
                            binding.txtGuidelinesCallout.isVisible = false
                        }
                        is MyAttendanceGuidelinesViewModel.MyAttendanceGuidelinesResult.NoAttendanceGuidelinesConfigured -> {
                            binding.txtGuidelinesCallout.isVisible = false
                        }
                        is MyAttendanceGuidelinesViewModel.MyAttendanceGuidelinesResult.Success -> {
                            // The text is built for the day paired with the result, so it matches
                            // the day the guidelines were computed for.
                            updateCalloutForAttendanceGuidelines(
                                attendanceGuidelinesResult.attendanceGuidelines, attendanceGuidelinesAndDay.workCalendarDay
                            )
                        }
                    }
                }
            }
    }

    /**
     * Observe coworker summary cards view model
     */
    private fun observeFilterGroupViewModel() {
        // Failure hides the whole coworker status area, Loading leaves it unchanged, and Success
        // shows it with its tabs.
        filterGroupViewModel.statusSummaryCardsLiveData.observe(
            viewLifecycleOwner
        ) { cardsResult ->
            cardsResult?.let {
                when (it) {
                    is ResultOf.Failure -> {
                        binding.coworkerStatusContainer.visibility = View.GONE
                    }
                    ResultOf.Loading -> {
                    }
                    is ResultOf.Success -> {
                        binding.coworkerStatusContainer.visibility = View.VISIBLE

                        binding.tabFilters.isVisible = true

                        // Tabs are rebuilt from the groups in each successful result.
                        populateTabs(it.result)
                    }
                }
            }
        }

        filterGroupViewModel.selectedTabGroupLiveData.observe(
            viewLifecycleOwner
        ) {
            it?.let {
                // select() on a tab that is not yet selected runs onTabSelected, which reports the
                // position back to filterGroupViewModel. On the tab that is already selected it
                // runs onTabReselected.
                binding.tabFilters.getTabAt(it.tabIndex)?.select()
                // The card shown always follows the selected group.
                populateStatusSummaryCardForGroup(it)
            }
        }
    }

    /**
     * Hides every tab without removing it, so each group's tabIndex keeps pointing at the same
     * tab.
     */
    private fun hideAllTabs() {
        val tabCount: Int = binding.tabFilters.tabCount
        for (i in 0 until tabCount) {
            val tab = binding.tabFilters.getTabAt(i)?.view as View?
                tab?.visibility = View.GONE

        }
    }

    /**
     * Only tabs for groups present in cardInfo become visible again. For example, groups All and
     * Team leave just those two tabs showing.
     */
    private fun populateTabs(cardInfo: List<FilterGroupUtil.CoworkerStatusesFilterGroup>) {
        hideAllTabs()

        cardInfo.forEach { group ->
            when (group) {
                is FilterGroupUtil.CoworkerStatusesFilterGroup.All -> {
                    val tab = binding.tabFilters.getTabAt(group.tabIndex)
                    val view = tab?.view as View?
                    view?.visibility = View.VISIBLE

                    val customView = tab?.customView
                    val tabButton = customView?.findViewById<MaterialButton?>(R.id.tabButton)
                    tabButton?.text = group.tabName.format(resources)
                    // Tapping the custom button selects its tab, which runs onTabSelected, and
                    // logs the "all" group.
                    customView?.findViewById<MaterialButton?>(R.id.tabButton)?.setOnClickListener { view ->
                        binding.tabFilters.selectTab(tab)

                        ScoopAnalytics.getInstance().sendTrackEvent(
                            TrackEvent.workplacePlannerAction.buttonPress.scheduleGroupTabSelected("all")
                        )
                    }
                }
                is FilterGroupUtil.CoworkerStatusesFilterGroup.DirectReports -> {
                    val tab = binding.tabFilters.getTabAt(group.tabIndex)
                    val view = tab?.view as View?
                    view?.visibility = View.VISIBLE

                    val customView = tab?.customView
                    val tabButton = customView?.findViewById<MaterialButton?>(R.id.tabButton)
                    tabButton?.text = group.tabName.format(resources)
                    // Same wiring as for All, logged as "directs".
                    customView?.findViewById<MaterialButton?>(R.id.tabButton)?.setOnClickListener { view ->
                        binding.tabFilters.selectTab(tab)

                        ScoopAnalytics.getInstance().sendTrackEvent(
                            TrackEvent.workplacePlannerAction.buttonPress.scheduleGroupTabSelected("directs")
                        )
                    }
                }
                is FilterGroupUtil.CoworkerStatusesFilterGroup.Favorites -> {
                    val tab = binding.tabFilters.getTabAt(group.tabIndex)
                    val view = tab?.view as View?
                    view?.visibility = View.VISIBLE

                    val customView = tab?.customView
                    val tabButton = customView?.findViewById<MaterialButton?>(R.id.tabButton)
                    tabButton?.text = group.tabName.format(resources)
                    // Same wiring, logged as "favorites".
                    customView?.findViewById<MaterialButton?>(R.id.tabButton)?.setOnClickListener { view ->
                        binding.tabFilters.selectTab(tab)

                        ScoopAnalytics.getInstance().sendTrackEvent(
                            TrackEvent.workplacePlannerAction.buttonPress.scheduleGroupTabSelected("favorites")
                        )
                    }
                }
                is FilterGroupUtil.CoworkerStatusesFilterGroup.ManagersTeam -> {
                    val tab = binding.tabFilters.getTabAt(group.tabIndex)
                    val view = tab?.view as View?
                    view?.visibility = View.VISIBLE

                    val customView = tab?.customView
                    val tabButton = customView?.findViewById<MaterialButton?>(R.id.tabButton)
                    tabButton?.text = group.tabName.format(resources)
                    // Same wiring, logged as "manager_team".
                    customView?.findViewById<MaterialButton?>(R.id.tabButton)?.setOnClickListener { view ->
                        binding.tabFilters.selectTab(tab)

                        ScoopAnalytics.getInstance().sendTrackEvent(
                            TrackEvent.workplacePlannerAction.buttonPress.scheduleGroupTabSelected("manager_team")
                        )
                    }
                }
                is FilterGroupUtil.CoworkerStatusesFilterGroup.Team -> {
                    val tab = binding.tabFilters.getTabAt(group.tabIndex)
                    val view = tab?.view as View?
                    view?.visibility = View.VISIBLE

                    val customView = tab?.customView
                    val tabButton = customView?.findViewById<MaterialButton?>(R.id.tabButton)
                    tabButton?.text = group.tabName.format(resources)
                    // Same wiring, logged as "team".
                    customView?.findViewById<MaterialButton?>(R.id.tabButton)?.setOnClickListener { view ->
                        binding.tabFilters.selectTab(tab)

                        ScoopAnalytics.getInstance().sendTrackEvent(
                            TrackEvent.workplacePlannerAction.buttonPress.scheduleGroupTabSelected("team")
                        )
                    }
                }
            }
        }
    }

    /**
     * Routes each group to its card filler. ManagersTeam and Team share the Team filler.
     */
    private fun populateStatusSummaryCardForGroup(group: FilterGroupUtil.CoworkerStatusesFilterGroup) {
        when (group) {
            is FilterGroupUtil.CoworkerStatusesFilterGroup.All -> {
                // "All" filter group
                populateStatusSummaryCardForAll(group)
            }
            is FilterGroupUtil.CoworkerStatusesFilterGroup.DirectReports -> {
                // Direct reports filter group
                populateStatusSummaryCardForDirectReports(group)
            }
            is FilterGroupUtil.CoworkerStatusesFilterGroup.ManagersTeam -> {
                // Manager's team filter group
                populateStatusSummaryCardForTeam(group)
            }
            is FilterGroupUtil.CoworkerStatusesFilterGroup.Team -> {
                // Team filter group
                populateStatusSummaryCardForTeam(group)
            }
            is FilterGroupUtil.CoworkerStatusesFilterGroup.Favorites -> {
                // Favorites
                populateStatusSummaryCardForFavorites(group)
            }
        }
    }

    /**
     * Unlike the other groups, All has no existence check and never shows the empty state.
     */
    private fun populateStatusSummaryCardForAll(group: FilterGroupUtil.CoworkerStatusesFilterGroup) {
        binding.noCardLayout.visibility = View.GONE
        binding.statusSummaryContainer.visibility = View.VISIBLE
        // Picks the card for the selected day. With cards for Monday to Wednesday and Tuesday
        // selected, Tuesday's card is used. If no card matches, the first card is used.
        val card = filterGroupViewModel
            .currentView
            .localCalendarDateForSelectedDay
            ?.localCalendarDate.let { date ->
                group.cardInfo.firstOrNull {
                    it.workCalendarDayAndSummaryAndCalendar.workCalendarDay.localCalendarDate == date
                }
            } ?: group.cardInfo.firstOrNull()

        if (card != null) {
            binding.statusSummaryContainer.populateStatusesForAll(card)
        } else {
            // With no card, only a log entry is written, and the container stays visible with its
            // earlier content.
            ScoopLog.logError("No card info found for All.")
        }
    }

    private fun populateStatusSummaryCardForDirectReports(group: FilterGroupUtil.CoworkerStatusesFilterGroup) {
        // A group without results shows the empty state with its call to action instead of a card.
        if (group.doResultsForFilterGroupExist) {
            binding.noCardLayout.visibility = View.GONE
            binding.statusSummaryContainer.visibility = View.VISIBLE
            val card = filterGroupViewModel
                .currentView
                .localCalendarDateForSelectedDay
                ?.localCalendarDate.let { date ->
                    group.cardInfo.firstOrNull {
                        it.workCalendarDayAndSummaryAndCalendar.workCalendarDay.localCalendarDate == date
                    }
                } ?: group.cardInfo.firstOrNull()

            // Needs both a card and its status summaries. If either is missing, the error is only
            // logged.
            if (card != null && card.workCalendarDayAndSummaryAndCalendar.workAttendanceStatusSummaries != null) {
                binding.statusSummaryContainer.populateStatusesForDirectReports(
                    card.workCalendarDayAndSummaryAndCalendar.workAttendanceStatusSummaries!!
                )
            } else {
                ScoopLog.logError("No card info found for direct reports.")
            }
        } else {
            showEmptyState(group)
        }
    }

    /**
     * Used for both Team and ManagersTeam, and checks doResultsForFilterGroupExist before looking
     * for a card.
     */
    private fun populateStatusSummaryCardForTeam(group: FilterGroupUtil.CoworkerStatusesFilterGroup) {
        if (group.doResultsForFilterGroupExist) {
            binding.noCardLayout.visibility = View.GONE
            binding.statusSummaryContainer.visibility = View.VISIBLE

            val card = filterGroupViewModel
                .currentView
                .localCalendarDateForSelectedDay
                ?.localCalendarDate.let { date ->
                    group.cardInfo.firstOrNull {
                        it.workCalendarDayAndSummaryAndCalendar.workCalendarDay.localCalendarDate == date
                    }
                } ?: group.cardInfo.firstOrNull()
            // The summaries are only filled in when the chosen card carries them.
            if (card != null && card.workCalendarDayAndSummaryAndCalendar.workAttendanceStatusSummaries != null) {
                binding.statusSummaryContainer.populateStatusesForTeam(
                    card.workCalendarDayAndSummaryAndCalendar.workAttendanceStatusSummaries!!
                )
            } else {
                ScoopLog.logError("No card info found for team.")
            }
        } else {
            showEmptyState(group)
        }
    }

    private fun populateStatusSummaryCardForFavorites(group: FilterGroupUtil.CoworkerStatusesFilterGroup.Favorites) {
        // Favorites uses doFavoritesExist rather than doResultsForFilterGroupExist to decide on
        // the empty state.
        if (group.doFavoritesExist) {
            binding.noCardLayout.visibility = View.GONE
            binding.statusSummaryContainer.visibility = View.VISIBLE

            val card = filterGroupViewModel
                .currentView
                .localCalendarDateForSelectedDay
                ?.localCalendarDate.let { date ->
                    group.cardInfo.firstOrNull {
                        it.workCalendarDayAndSummaryAndCalendar.workCalendarDay.localCalendarDate == date
                    }
                } ?: group.cardInfo.firstOrNull()
            if (card != null && card.workCalendarDayAndSummaryAndCalendar.workAttendanceStatusSummaries != null) {
                binding.statusSummaryContainer.populateStatusesForFavorites(
                    card.workCalendarDayAndSummaryAndCalendar.workAttendanceStatusSummaries!!
                )
            } else {
                ScoopLog.logError("No card info found for favorites.")
            }
        } else {
            showEmptyState(group)
        }
    }

    /**
     * Replaces the status card with a new empty-state view for the group. Its button starts the
     * matching action in dailyViewModel.
     */
    private fun showEmptyState(filterGroup: FilterGroupUtil.CoworkerStatusesFilterGroup) {
        binding.statusSummaryContainer.visibility = View.GONE
        binding.noCardLayout.visibility = View.VISIBLE
        binding.noCardLayout.removeAllViews()
        val noSelectionsForFilterGroupView = NoSelectionsForFilterGroupView(requireContext())
        noSelectionsForFilterGroupView.updateForFilterGroup(filterGroup)

        noSelectionsForFilterGroupView.setOnButtonClickedListener {
            when (filterGroup) {
                is FilterGroupUtil.CoworkerStatusesFilterGroup.All -> {
                    // All never reaches the empty state through these fillers, so a click here is
                    // only logged.
                    ScoopLog.logError(
                        "Empty state button clicked for All filter group."
                    )
                }
                is FilterGroupUtil.CoworkerStatusesFilterGroup.DirectReports -> {
                    // Launch create direct reports team fragment
                    dailyViewModel.onCreateDirectsTeamClicked()
                    ScoopAnalytics.getInstance().sendTrackEvent(
                        TrackEvent.workplacePlannerAction.buttonPress.createTeamOfDirectReportsClicked
                    )
                }
                is FilterGroupUtil.CoworkerStatusesFilterGroup.Favorites -> {
                    // Adding a favorite sends no analytics event from here, unlike the other
                    // groups.
                    dailyViewModel.onAddFavoriteClicked()
                }
                is FilterGroupUtil.CoworkerStatusesFilterGroup.ManagersTeam -> {
                    dailyViewModel.onCreateOrJoinTeamClicked()
                    ScoopAnalytics.getInstance().sendTrackEvent(
                        TrackEvent.workplacePlannerAction.buttonPress.createOrJoinManagersTeamClicked
                    )
                }
                is FilterGroupUtil.CoworkerStatusesFilterGroup.Team -> {
                    dailyViewModel.onCreateOrJoinTeamClicked()
                    ScoopAnalytics.getInstance().sendTrackEvent(
                        TrackEvent.workplacePlannerAction.buttonPress.createOrJoinTeamClicked
                    )
                }
            }
        }

        // Clearing again just before adding leaves this view as the layout's only child.
        binding.noCardLayout.removeAllViews()
        binding.noCardLayout.addView(noSelectionsForFilterGroupView)
    }

    /**
     * Hides the support action bar
     */
    private fun updateActionBar() {
        // The support action bar is hidden only when the host is an AppCompatActivity. The back
        // button is provided by the binding's toolbar.
        if (requireActivity() is AppCompatActivity) {
            (requireActivity() as AppCompatActivity).supportActionBar?.hide()
        }
    }

    /**
     * Shows calendar provider selection bottom sheet
     */
    private fun showCalendarProviderSelectionBottomSheet() {
        // Shown through the activity's fragment manager under a fixed tag.
        val dialog = CalendarProviderSelectionBottomSheetFragment.newInstance()
        dialog.show(
            requireActivity().supportFragmentManager,
            "CALENDAR_PROVIDER_SELECTION_BOTTOM_SHEET"
        )
    }

    /**
     * Update the callout for the attendance guidelines view
     */
    private fun updateCalloutForAttendanceGuidelines(
        myAttendanceGuidelines: MyWorkAttendanceGuideline,
        workCalendarDay: WorkCalendarDay
    ) {
        // Returns null when no banner applies to the day, and in that case the callout is hidden.
        val formattableString = getAttendanceGuidelinesBannerFormattableString(
            myAttendanceGuidelines, workCalendarDay
        )
        if (formattableString != null) {
            binding.txtGuidelinesCallout.text = formattableString.format(resources)
            binding.txtGuidelinesCallout.isVisible = true
            // Send tracking event
            ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.workplacePlannerAction.viewAction.attendanceGuidelinesBannerView
            )
        } else {
            // When no banner string applies to this day, the callout is hidden.
            binding.txtGuidelinesCallout.isVisible = false
        }
    }

    /**
     * Removes any set-location fragment with a fade-out, and always shows the add-or-update button
     * again, even when no fragment was found.
     */
    private fun hideSetLocationFragment() {
        val existingFrag =
            childFragmentManager.findFragmentById(R.id.set_work_location_container)
        if (existingFrag != null) {
            // No enter animation and a fade-out exit.
            childFragmentManager.beginTransaction().setCustomAnimations(0, R.anim.fade_out)
                .remove(existingFrag).commit()
        }
        binding.toolbarDateAndWorkLocation.showAddOrUpdate()
    }

    /**
     * Only hides the container, and any check-in fragment inside it stays attached.
     */
    private fun hideCheckInStatusFragment() {
        binding.checkInStatusContainer.isVisible = false
    }

    /**
     * Show the set location view
     */
    private fun showWorkLocationFragment(workCalendarDay: WorkCalendarDay) {
        // replace keeps at most one set-location fragment in the container. It is tagged with its
        // class name.
        val setWorkLocationFragment = SetWorkLocationFragment.newInstance(workCalendarDay)

        childFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.fade_in, 0)
            .replace(
                R.id.set_work_location_container,
                setWorkLocationFragment,
                setWorkLocationFragment.javaClass.simpleName
            ).commit()
    }

    private fun showCheckInStatusFragment(selectedWorkCalendarDay: WorkCalendarDay) {
        binding.checkInStatusContainer.isVisible = true
        // Add the check-in status view to the layout
        val checkInStatusFragment =
            CheckInStatusFragment.newInstance(
                selectedWorkCalendarDay,
                AnalyticsScreenIdentifier.DAY
            )

        // replace keeps a single check-in fragment in the container, fading the new one in.
        childFragmentManager.beginTransaction().setCustomAnimations(R.anim.fade_in, 0)
            .replace(
                R.id.check_in_status_container,
                checkInStatusFragment,
                checkInStatusFragment.javaClass.simpleName
            ).commit()
    }

    /**
     * @param workAttendanceAndWorkCalendarDay calendar state selected
     * sets corresponding view visibility depending on selected calendar day's indication
     */
    private fun displaySelectedCalendarDay(
        workAttendanceAndWorkCalendarDay: WorkCalendarDayAndUserTier
    ) {
        // The check-in status is shown only for the enterprise tier when the day is marked as
        // working from office and has a building. Any other case hides it.
        if (workAttendanceAndWorkCalendarDay.tier == Tier.enterprise) {
            // Show the check-in status when working from office in a building
            if (workAttendanceAndWorkCalendarDay.workCalendarDay.workAttendanceIndication?.status == IndicationStatus.workingFromOffice 
                && workAttendanceAndWorkCalendarDay.workCalendarDay.workAttendanceIndication?.building != null) {
                showCheckInStatusFragment(workAttendanceAndWorkCalendarDay.workCalendarDay)
            } else {
                hideCheckInStatusFragment()
            }
        } else {
            // Non-enterprise users get no check-in status
            hideCheckInStatusFragment()
        }

        // The toolbar is updated, the spinner stopped and the toolbar click rebound for every day
        // shown.
        binding.toolbarDateAndWorkLocation.updateWithWorkCalendarDay(
            workCalendarDay = workAttendanceAndWorkCalendarDay.workCalendarDay
        )
        binding.swipeContainer.isRefreshing = false
        listenForToolbarButtonClicks(workAttendanceAndWorkCalendarDay.workCalendarDay)

        // Show the set work location view when this day has no indication yet
        if (workAttendanceAndWorkCalendarDay.workCalendarDay
                .workAttendanceIndication == null
        ) {
            // A day without an indication opens the set-location form straight away and hides the
            // toolbar button that would open it.
            showWorkLocationFragment(workAttendanceAndWorkCalendarDay.workCalendarDay)
            binding.toolbarDateAndWorkLocation.hideAddOrUpdate()
        }
    }

    /**
     * Shared by onResume and refreshView.
     */
    private fun getAccountAndRefreshUser() {
        accountViewModel.refreshAccount()
    }

    /**
     * Used by pull-to-refresh and by the error view's retry.
     */
    private fun refreshView() {
        // Refresh the user
        getAccountAndRefreshUser()

        // Refresh the selected calendar day
        dailyViewModel.refreshAllData()

        // The cards are reloaded together with the account and the daily data.
        filterGroupViewModel.refreshStatusSummaryCards()
    }

    /**
     * Updates views upon failing to retrieve data
     */
    private fun showErrorView() {
        // Cancel spinner
        binding.swipeContainer.isRefreshing = false

        // Hide content container
        binding.swipeContainer.visibility = View.INVISIBLE

        // Show the error container
        binding.workplacePlannerErrorContainer.visibility = View.VISIBLE
        // Remove existing views and add new view
        binding.workplacePlannerErrorContainer.removeAllViews()
        // The error page's retry runs refreshView, the same path as pull-to-refresh.
        binding.workplacePlannerErrorContainer.addView(
            LoadingErrorView(
                context,
                LoadingErrorView.ErrorPageEnum.home,
                { refreshView() }
            )
        )
        // Show the menu
        requireActivity().invalidateOptionsMenu()
    }

    /**
     * The arguments are applied before any observer is registered, so the first emissions already
     * reflect the requested day.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Check for deep link date in the bundle
        val bundle = arguments?.getString(WORK_CALENDAR_DAY_SELECTED_FROM_DEEPLINK)
        // The deep-link date is stored before the strip observer is registered, so the first list
        // of days can resolve it.
        if (bundle != null) {
            localCalendarDateToDeeplinkTo = bundle
        }

        val localCalendarDay = arguments?.getParcelable<WorkCalendarDay>(WORK_CALENDAR_DAY)
        if (localCalendarDay != null) {
            // A parcelled day is pushed to the strip, guidelines and daily view models and stored,
            // the same steps a strip selection performs.
            workCalendarDaysViewModel.onDayOfWeekSelected(localCalendarDay, false)

            // Update the calendar state
            attendanceGuidelinesViewModel.setWorkCalendarDay(localCalendarDay)
            dailyViewModel.setSelectedCalendarDay(localCalendarDay)

            this.calendarDay = localCalendarDay
        }
        // initViews binds the strip before observeCalendarDaySelectionViewModels starts watching
        // its selection.
        initViews()
        updateActionBar()
        observeViewModels()
        observeFilterGroupViewModel()
        observeCalendarDaySelectionViewModels()
        observeAttendanceGuidelinesViewModel()
        // The toolbar's back button behaves like the system back action.
        binding.toolbarDateAndWorkLocation.showBackButton(
            onClickListener = {
                requireActivity().onBackPressed()
            }
        )

        // Keeps each tab's custom button checked state in line with the selected tab.
        binding.tabFilters.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    // Reports the position to filterGroupViewModel, which drives
                    // selectedTabGroupLiveData and so the card shown.
                    filterGroupViewModel.onFilterGroupTabSelected(it.position)

                    tab.customView?.findViewById<MaterialButton>(R.id.tabButton)?.setChecked(true)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // Unchecks the buttons of every tab, not only the one being left. TabLayout
                // reports the unselection before the new selection, so onTabSelected then checks
                // the new tab.
                val tabCount: Int = binding.tabFilters.tabCount
                for (i in 0 until tabCount) {
                    val tab = binding.tabFilters.getTabAt(i)
                    tab?.customView?.findViewById<MaterialButton>(R.id.tabButton)?.setChecked(false)
                }

            }

            // Re-checks the button when the current tab is tapped again.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                tab?.let {
                    tab.customView?.findViewById<MaterialButton>(R.id.tabButton)?.setChecked(true)
                }
            }
        })

        // Opens coworker attendance with a filter matching the selected group. All maps to
        // BUILDING, and with no group selected the click does nothing.
        binding.statusSummaryContainer.setOnClickListener {
            // Open coworker attendance filtered by the selected group
            when (filterGroupViewModel.selectedTabGroupLiveData.value) {
                is FilterGroupUtil.CoworkerStatusesFilterGroup.DirectReports -> {
                    dailyViewModel.onCoworkerAttendanceClicked(
                        selectedFilter = DefaultCoWorkerFilter.DIRECT_REPORTS
                    )
                }
                is FilterGroupUtil.CoworkerStatusesFilterGroup.Favorites -> {
                    dailyViewModel.onCoworkerAttendanceClicked(
                        selectedFilter = DefaultCoWorkerFilter.FAVORITES
                    )
                }
                is FilterGroupUtil.CoworkerStatusesFilterGroup.ManagersTeam -> {
                    dailyViewModel.onCoworkerAttendanceClicked(
                        selectedFilter = DefaultCoWorkerFilter.MANAGERS_TEAM
                    )
                }
                is FilterGroupUtil.CoworkerStatusesFilterGroup.Team -> {
                    dailyViewModel.onCoworkerAttendanceClicked(
                        selectedFilter = DefaultCoWorkerFilter.TEAM
                    )
                }
                is FilterGroupUtil.CoworkerStatusesFilterGroup.All -> {
                    dailyViewModel.onCoworkerAttendanceClicked(
                        selectedFilter = DefaultCoWorkerFilter.BUILDING
                    )
                }
                else -> {}
            }
        }

        // Pads the scroll view's bottom by the system inset so its last content is not hidden
        // behind it.
        binding.scrollView.addBottomViewInsetPadding()
    }
}
