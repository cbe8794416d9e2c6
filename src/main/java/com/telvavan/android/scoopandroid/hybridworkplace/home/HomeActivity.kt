/*
 * Hosts the home screen: a navigation host fragment drives the main destinations through a
 * HomeNavigator, while a second container shows sliding day-detail overlays. In onCreate,
 * observers are attached to five activity-scoped view models, and each observer turns a one-shot
 * Consumable event into a navigator call or an overlay fragment transaction. A back-stack listener
 * on the navigation host shows the bottom menu only at the root destination. Callbacks from the
 * developer console can log the user out, clear cached cards or open an analytics log. The static
 * start method launches the activity, optionally as the root of a fresh task.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupActionBarWithNavController
import com.telvavan.android.scoopandroid.ErrorHandler
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.ScoopProvider
import com.telvavan.android.scoopandroid.databinding.ActivityHomeBinding
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.hybridworkplace.community.UserProfileNavigationViewModel
import com.telvavan.android.scoopandroid.hybridworkplace.team.models.TeamMemberData
import com.telvavan.android.scoopandroid.model.singletons.AccountManager
import com.telvavan.android.scoopandroid.onboarding.viewmodel.TeamSelectionViewModel
import com.telvavan.android.scoopandroid.utility.SessionUtil
import com.telvavan.android.scoopandroid.widget.view.bottommenu.BottomMenuViewModel
import com.telvavan.android.scoopandroid.widget.view.bottommenu.TabItemVisibilityInfo
import com.telvavan.android.scoopandroid.widget.view.bottommenu.TabType
import com.telvavan.android.scoopandroid.workplaceplanner.CalendarDayDetailsOverlayContainerFragment
import com.telvavan.android.scoopandroid.workplaceplanner.InitialViewState
import com.telvavan.android.scoopandroid.workplaceplanner.checkin.viewmodel.CheckInStatusViewModel
import com.telvavan.android.scoopandroid.workplaceplanner.checkin.viewmodel.WorkCalendarDayAndLocationSelection
import com.telvavan.android.scooputils.ResultOf
import com.telvavan.android.scooputils.mvvmutils.Consumable
import com.telvavan.scoopapi.api.workplaceplanner.calendar.WorkCalendarDay
import com.telvavan.scoopapi.api.workplaceplanner.workattendance.IndicationStatus
import test.DevConsole
import test.TestUtils

/**
 * Implements DevConsoleListener so the developer console can call back into this activity for
 * endpoint changes, card reloads and analytics review.
 */
class HomeActivity :
    AppCompatActivity(),
    DevConsole.DevConsoleListener {
    private lateinit var binding: ActivityHomeBinding
    /**
     * Assigned in onCreate from the navigation host's controller, so reading it before onCreate
     * has run throws UninitializedPropertyAccessException.
     */
    lateinit var navigator: HomeNavigator

    /**
     * Each view model is built lazily by its injected factory and scoped to this activity, so it
     * survives configuration changes; the observe calls in onCreate are what first create them.
     */
    private val checkInStatusViewModel: CheckInStatusViewModel by viewModels {
        Injector.appContainer.hybridWork.viewModel.checkInStatusViewModelFactory
    }

    private val userProfileNavigationViewModel: UserProfileNavigationViewModel by viewModels {
        Injector.appContainer.hybridWork.viewModel.userProfileNavigationViewModelFactory
    }

    private val upcomingHomeViewModel: UpcomingHomeViewModel by viewModels {
        Injector.appContainer.hybridWork.viewModel.upcomingHomeViewModelFactory
    }

    private val todayViewModel: TodayViewModel by viewModels {
        Injector.appContainer.hybridWork.viewModel.todayViewModelFactory
    }

    private val teamSelectionViewModel: TeamSelectionViewModel by viewModels {
        Injector.appContainer.hybridWork.viewModel.teamSelectionViewModelFactory
    }

    /**
     * Every handler here reads valueAndConsume and does nothing when it yields null.
     */
    private fun observeCheckInStatusViewModel() {
        checkInStatusViewModel.onShowStatusSelectionLiveData.observe(this) { workDayAndLocationSelectionConsumable: Consumable<WorkCalendarDayAndLocationSelection> ->
            workDayAndLocationSelectionConsumable.valueAndConsume?.let {
                // Passes the selected location along, so a workingFromOffice choice opens the
                // overlay at building selection instead of the indication screen.
                showSelectOrEditStatus(it.workCalendarDay, it.locationSelection)
            }
        }

        checkInStatusViewModel.navigateToDeskInfoLiveData.observe(this) { workCalendarDayConsumable: Consumable<WorkCalendarDay> ->
            val workCalendarDay = workCalendarDayConsumable.valueAndConsume ?: return@observe

            // show building floor selection
            val fragment = CalendarDayDetailsOverlayContainerFragment.newInstance(workCalendarDay, InitialViewState.FLOOR_SELECTION)
            // The last two animations run when the entry is popped; replace swaps out any overlay
            // already in container_check_in, and the back-stack entry lets back or up close this
            // one.
            supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(
                            R.anim.slide_in_bottom,
                            R.anim.slide_out_bottom,
                            R.anim.slide_in_bottom,
                            R.anim.slide_out_bottom
                    )
                    .setPrimaryNavigationFragment(fragment)
                    .replace(
                            R.id.container_check_in,
                            fragment,
                            "INDICATE_ATTENDANCE_BOTTOM_SHEET"
                    )
                    .addToBackStack("INDICATE_ATTENDANCE_BOTTOM_SHEET")
                    .commit()
        }

        // The event's value is discarded; only a non-null consumed value matters, and it triggers
        // the bulk-selection overlay.
        checkInStatusViewModel.navigateToBulkCalendarDaySelectionLiveData.observe(this) { navigateToBulkSelectionConsumable ->
            navigateToBulkSelectionConsumable?.valueAndConsume ?: return@observe
            showBulkCalendarDaySelectionFragment()
        }

        checkInStatusViewModel.onShowCheckInPolicyLiveData.observe(this) { calendarDaysConsumable ->
            calendarDaysConsumable?.valueAndConsume?.let {
                // Copies the consumed calendar days into a new ArrayList before handing them to
                // the navigator.
                navigator.toCheckInRequirements(false, ArrayList(it))
            }
        }
    }

    /**
     * Listens to the navigation host's child fragment manager, not supportFragmentManager, so
     * overlays added to container_check_in do not change bottom menu visibility.
     */
    private fun observeFragmentManagerBackstack() {
        val hostFragment = binding.navHostFragment.getFragment<NavHostFragment>()
        hostFragment.childFragmentManager.addOnBackStackChangedListener {
            // A count of 0 means the root destination is showing, so the menu slides back in; a
            // count of 1 or more, such as after opening a profile, hides it with GONE.
            if (hostFragment.childFragmentManager.backStackEntryCount < 1) {
                val animation =
                        AnimationUtils.loadAnimation(this@HomeActivity, R.anim.slide_in_bottom)
                binding.bottomMenu.startAnimation(animation)
                binding.bottomMenu.visibility = View.VISIBLE
            } else {
                binding.bottomMenu.visibility = View.GONE
            }
        }
    }

    private fun observeTeamSelectionViewModel() {
        // The result of saving teammates: success returns to the previous destination, failure
        // only logs the error and stays on the screen, and Loading is ignored.
        teamSelectionViewModel.teammateSaveResultLiveData.observe(this) { result ->
            when (result) {
                is ResultOf.Failure -> {
                    result.error?.let { error ->
                        ErrorHandler.logError(error)
                    }
                }
                ResultOf.Loading -> {}
                is ResultOf.Success -> {
                    navigator.navigateBack()
                }
            }
        }
    }

    /**
     * Today and upcoming view models raise the same add-favorite and team events, and both are
     * routed to the same navigator calls.
     */
    private fun observeTodayViewModel() {
        todayViewModel.navigateToAddFavorite.observe(this) { consumable ->
            consumable.valueAndConsume?.let {
                navigator.toAddFavorites()
            }
        }

        todayViewModel.navigateToCoworkerAttendance.observe(this) { consumable ->
            consumable.valueAndConsume?.let {
                // The event value is a pair, whose first part is the date and whose second part is
                // the default filter for the attendance summary.
                val date = it.first
                val defaultFilter = it.second
                navigator.toWorkAttendanceSummary(date, defaultFilter)
            }
        }

        todayViewModel.navigateToCreateTeamOfDirects.observe(this) { it ->
            it.valueAndConsume?.let {
                // The action bar is shown with the create-or-join-team title and no up arrow
                // before navigating to the team screen.
                updateActionBarForTeamSelection()
                navigator.toAddTeamOfDirects()
            }
        }

        todayViewModel.navigateToCreateOrJoinTeam.observe(this) { it ->
            it.valueAndConsume?.let {
                updateActionBarForTeamSelection()
                navigator.toCreateOrJoinTeam()
            }
        }
    }

    /**
     * Day taps go through the navigator, while edit or set status opens an overlay with no
     * location, which starts at the indication screen.
     */
    private fun observeUpcomingHomeViewModel() {
        upcomingHomeViewModel.navigateToDayDetails.observe(this) { workCalendarDayConsumable ->
            workCalendarDayConsumable.valueAndConsume?.let { showDayDetailsOverlayFragment(it) }
        }

        upcomingHomeViewModel.editOrSetStatus.observe(this) { consumable ->
            consumable.valueAndConsume?.let {
                showSelectOrEditStatus(it, null)
            }
        }

        upcomingHomeViewModel.navigateToAddFavorite.observe(this) { consumable ->
            consumable.valueAndConsume?.let {
                navigator.toAddFavorites()
            }
        }

        upcomingHomeViewModel.navigateToCreateTeamOfDirects.observe(this) { it ->
            it.valueAndConsume?.let {
                updateActionBarForTeamSelection()
                navigator.toAddTeamOfDirects()
            }
        }

        upcomingHomeViewModel.navigateToCreateOrJoinTeam.observe(this) { it ->
            it.valueAndConsume?.let {
                updateActionBarForTeamSelection()
                navigator.toCreateOrJoinTeam()
            }
        }
    }

    private fun observeUserProfileNavigationViewModel() {
        userProfileNavigationViewModel.navigateToProfileForUserData.observe(this) { teamMemberDataConsumable: Consumable<TeamMemberData> ->
            teamMemberDataConsumable.valueAndConsume?.let {
                navigator.toUserProfileFragment(it)
            }
        }
    }

    /**
     * Passes null as the day because bulk selection covers several days; it uses the same tag,
     * container and animations as the other overlays.
     */
    private fun showBulkCalendarDaySelectionFragment() {
        val fragment = CalendarDayDetailsOverlayContainerFragment.newInstance(
                null,
                InitialViewState.BULK_CALENDAR_SELECTION
        )
        supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(
                        R.anim.slide_in_bottom,
                        R.anim.slide_out_bottom,
                        R.anim.slide_in_bottom,
                        R.anim.slide_out_bottom
                )
                .setPrimaryNavigationFragment(fragment)
                .replace(R.id.container_check_in, fragment, "INDICATE_ATTENDANCE_BOTTOM_SHEET")
                .addToBackStack("INDICATE_ATTENDANCE_BOTTOM_SHEET")
                .commit()
    }

    /**
     * Unlike the status overlays, day details is a navigation destination, so it hides the bottom
     * menu through the back-stack listener.
     */
    private fun showDayDetailsOverlayFragment(workCalendarDay: WorkCalendarDay) {
        navigator.toDaysDetailFragment(workCalendarDay)
    }

    private fun showSelectOrEditStatus(workCalendarDay: WorkCalendarDay, location: IndicationStatus?) {
        // Only workingFromOffice leads to BUILDING_SELECTION; null, as sent by the upcoming view
        // model, or any other status leads to INDICATION_FRAGMENT.
        val fragmentState = if (location == IndicationStatus.workingFromOffice) {
            InitialViewState.BUILDING_SELECTION
        } else {
            InitialViewState.INDICATION_FRAGMENT
        }
        val fragment = CalendarDayDetailsOverlayContainerFragment.newInstance(workCalendarDay, fragmentState)
        supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(
                        R.anim.slide_in_bottom,
                        R.anim.slide_out_bottom,
                        R.anim.slide_in_bottom,
                        R.anim.slide_out_bottom
                )
                .setPrimaryNavigationFragment(fragment)
                .replace(
                        R.id.container_check_in,
                        fragment,
                        "INDICATE_ATTENDANCE_BOTTOM_SHEET"
                )
                .addToBackStack("INDICATE_ATTENDANCE_BOTTOM_SHEET")
                .commit()
    }

    private fun updateActionBarForTeamSelection() {
        // Each call is skipped when no support action bar is set.
        supportActionBar?.setTitle(getString(R.string.create_or_join_team))
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.show()
    }

    override fun onConsoleChangedEndpoints() {
        // logout if the console selected new environment endpoints
        val accountManager: AccountManager = ScoopProvider.Instance.accountManager()
        // Logs out with the global accounts API, so the session restarts against the newly
        // selected endpoints.
        SessionUtil.logout(
                this@HomeActivity, accountManager,
                Injector.appContainer.global.api.accountsApi, null
        )
    }

    override fun onConsoleRequestsCardReload() {
        // clear cached card data
        ScoopProvider.Instance.cardManager().clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before the observers below, because they read the navigation host
        // and bottom menu from it.
        binding = ActivityHomeBinding.inflate(layoutInflater)

        setContentView(binding.root)
        // Locks the drawer closed, so it cannot be opened by swiping.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        setSupportActionBar(binding.toolbar)

        observeFragmentManagerBackstack()
        // Runs before navigator is assigned; its observer uses navigator only when LiveData
        // delivers a value, which happens once the activity is started, after onCreate has
        // finished.
        observeTeamSelectionViewModel()

        val navController = binding.navHostFragment.getFragment<NavHostFragment>().navController
        navigator = HomeNavigator(navController)

        // Makes the action bar title and up arrow follow navigation destinations, which is why
        // onOptionsItemSelected must handle the home item.
        setupActionBarWithNavController(navController)

        observeUserProfileNavigationViewModel()
        // These observers call navigator, so they are attached only after it is assigned.
        observeCheckInStatusViewModel()
        observeUpcomingHomeViewModel()
        observeTodayViewModel()

        // set default bottom menu visibility
        binding.bottomMenu.setDefaultVisibilityInfo(
            TabItemVisibilityInfo(
                false,
                true,
                false
            )
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // respond to up button
        return if (item.itemId == android.R.id.home) {
            // Up is routed through onBackPressed, so it pops an open overlay or navigation entry
            // the same way the back button does.
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    public override fun onResume() {
        super.onResume()

        // restore home tab every time the home activity is in view
        Injector.appContainer.hybridWork.repository.covidStatusRepository.invalidateCache()
        // The tab is identified by the HOME enum constant's ordinal.
        BottomMenuViewModel.updateSelectedTab(TabType.HOME.ordinal, false)
    }

    override fun onReviewAnalyticsEventLog() {
        // Opens the analytics log fragment, with this activity passed as both arguments.
        TestUtils.addAnalyticsLogFragment(this, this)
    }

    companion object {

        /**
         * With shouldClearBackStack true, NEW_TASK with CLEAR_TASK finishes every activity in the
         * existing task and makes this one its root; with the default false, the activity is
         * started on top of the caller.
         */
        @JvmStatic
        fun start(
            context: Context,
            shouldClearBackStack: Boolean = false,
        ) {
            val intent =
                Intent(context, HomeActivity::class.java).apply {
                    if (shouldClearBackStack) {
                        addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TASK or
                                Intent.FLAG_ACTIVITY_NEW_TASK,
                        )
                    }
                }
            context.startActivity(intent)
        }
    }
}
