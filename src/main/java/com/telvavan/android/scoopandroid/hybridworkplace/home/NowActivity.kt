/*
 * Hosts the home screen: it inflates the layout, builds a HomeNavigator over the nav host's
 * NavController, and turns one-shot Consumable events from four view models into navigation calls
 * or fragment transactions. Check-in sheets do not use the nav graph. They replace
 * container_check_in on the activity's own fragment manager. The bottom menu follows only the nav
 * host's child back stack. LiveData delivers to these observers only once the activity is started,
 * so navigator is already assigned when any callback runs, even for observers registered before
 * it.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home

import android.annotation.SuppressLint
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
import androidx.navigation.ui.NavigationUI
import com.telvavan.android.scoopandroid.ErrorHandler
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.ScoopProvider
import com.telvavan.android.scoopandroid.databinding.ActivityNowBinding
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.hybridworkplace.community.UserProfileNavigationViewModel
import com.telvavan.android.scoopandroid.onboarding.viewmodel.TeamSelectionViewModel
import com.telvavan.android.scoopandroid.utility.SessionUtil
import com.telvavan.android.scoopandroid.utility.configureEdgeToEdgeWithTransparentTopAndBottom
import com.telvavan.android.scoopandroid.widget.view.bottommenu.BottomMenuViewModel
import com.telvavan.android.scoopandroid.widget.view.bottommenu.TabItemVisibilityInfo
import com.telvavan.android.scoopandroid.widget.view.bottommenu.TabType
import com.telvavan.android.scoopandroid.workplaceplanner.CalendarDayDetailsOverlayContainerFragment
import com.telvavan.android.scoopandroid.workplaceplanner.InitialViewState
import com.telvavan.android.scoopandroid.workplaceplanner.checkin.viewmodel.CheckInStatusViewModel
import com.telvavan.android.scooputils.ResultOf
import com.telvavan.android.scooputils.mvvmutils.Consumable
import com.telvavan.scoopapi.api.workplaceplanner.calendar.WorkCalendarDay
import com.telvavan.scoopapi.api.workplaceplanner.workattendance.IndicationStatus
import test.DebugToolsFunctionality
import test.DevConsole
import test.TestUtils

/**
 * Also receives the developer console's debug actions through DevConsoleListener.
 */
class NowActivity : AppCompatActivity(), DevConsole.DevConsoleListener {

    private lateinit var binding: ActivityNowBinding
    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    internal lateinit var navigator: HomeNavigator

    /**
     * Each view model is created lazily on first access from a factory in the app container and is
     * scoped to this activity.
     */
    private val checkInStatusViewModel: CheckInStatusViewModel by viewModels {
        Injector.appContainer.hybridWork.viewModel.checkInStatusViewModelFactory
    }

    private val userProfileNavigationViewModel: UserProfileNavigationViewModel by viewModels {
        Injector.appContainer.hybridWork.viewModel.userProfileNavigationViewModelFactory
    }

    private val todayViewModel: TodayViewModel by viewModels {
        Injector.appContainer.hybridWork.viewModel.todayViewModelFactory
    }

    private val teamSelectionViewModel: TeamSelectionViewModel by viewModels {
        Injector.appContainer.hybridWork.viewModel.teamSelectionViewModelFactory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNowBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Locked closed, so the drawer cannot be swiped open.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        setSupportActionBar(binding.toolbar)
        observeFragmentManagerBackstack()
        observeTeamSelectionViewModel()
        val navController =
            (binding.navHostFragment.getFragment<NavHostFragment>()).navController

        navigator = HomeNavigator(navController)
        NavigationUI.setupActionBarWithNavController(this, navController)
        // The action bar stays wired to the NavController but hidden; only the team-selection
        // flows show it again.
        supportActionBar?.hide()

        observeUserProfileNavigationViewModel()
        observeCheckInStatusViewModel()
        observeTodayViewModel()
        // Only the second flag is set; what each flag controls is defined by
        // TabItemVisibilityInfo.
        binding.bottomMenu.setDefaultVisibilityInfo(
            TabItemVisibilityInfo(false, true, false, false)
        )
        configureEdgeToEdgeWithTransparentTopAndBottom()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from other activities, so the cached covid
        // status never survives a trip away from this screen.
        Injector.appContainer.hybridWork.repository.covidStatusRepository.invalidateCache()
        // The tab is selected by its enum ordinal, so reordering TabType changes which index is
        // sent.
        BottomMenuViewModel.updateSelectedTab(TabType.NOW.ordinal, false)
    }

    private fun observeTeamSelectionViewModel() {
        // Loading is ignored, success pops back out of the team screen, and a failure is logged
        // only when it carries a non-null error.
        teamSelectionViewModel.teammateSaveResultLiveData.observe(this) { result ->
            when (result) {
                is ResultOf.Loading -> {
                }

                is ResultOf.Success -> {
                    navigator.navigateBack()
                }

                is ResultOf.Failure -> {
                    result.error?.let { ErrorHandler.logError(it) }
                }
            }
        }
    }

    private fun observeTodayViewModel() {
        todayViewModel.navigateToAddFavorite.observe(this) { addFavorites ->
            if (addFavorites.valueAndConsume != null) {
                // The event's payload is not used; any non-null value triggers navigation.
                navigator.toAddFavorites()
            }
        }

        todayViewModel.navigateToCoworkerAttendance.observe(this) { event ->
            val (id, filter) = event.valueAndConsume ?: return@observe
            navigator.toWorkAttendanceSummary(id, filter)
        }

        todayViewModel.navigateToCreateTeamOfDirects.observe(this) { event ->
            event.valueAndConsume?.let {
                // The action bar is titled and shown before navigating, so the team screens open
                // with it visible and without an Up arrow.
                updateActionBarForTeamSelection()
                navigator.toAddTeamOfDirects()
            }
        }

        todayViewModel.navigateToCreateOrJoinTeam.observe(this) { event ->
            event.valueAndConsume?.let {
                updateActionBarForTeamSelection()
                navigator.toCreateOrJoinTeam()
            }
        }
    }

    private fun observeUserProfileNavigationViewModel() {
        // Navigation happens only when the consumed event holds a user.
        userProfileNavigationViewModel.navigateToProfileForUserData.observe(this) { event ->
            event.valueAndConsume?.let { user ->
                navigator.toUserProfileFragment(user)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Routes the toolbar Up button through the same path as the system back button.
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    @SuppressLint("CommitTransaction")
    private fun observeCheckInStatusViewModel() {
        // Both the calendar day and the chosen location are passed on, and the location decides
        // which view the sheet opens in.
        checkInStatusViewModel.onShowStatusSelectionLiveData.observe(this) { event ->
            event.valueAndConsume?.let { workStatus ->
                showSelectOrEditStatus(
                    workStatus.workCalendarDay, workStatus.locationSelection
                )
            }
        }

        checkInStatusViewModel.navigateToDeskInfoLiveData.observe(this) { event ->
            val workCalendarDay = event.valueAndConsume
            if (workCalendarDay != null) {
                // Opens the overlay straight at floor selection for the given day.
                val fragment = CalendarDayDetailsOverlayContainerFragment.newInstance(
                    workCalendarDay, InitialViewState.FLOOR_SELECTION
                )
                val transaction = supportFragmentManager
                    .beginTransaction()
                // The four animations cover enter, exit, pop-enter and pop-exit, so the sheet
                // slides up when shown and slides down when popped.
                transaction.setCustomAnimations(
                    R.anim.slide_in_bottom,
                    R.anim.slide_out_bottom,
                    R.anim.slide_in_bottom,
                    R.anim.slide_out_bottom
                )
                    .setPrimaryNavigationFragment(fragment)
                    .replace(
                        R.id.container_check_in, fragment, "INDICATE_ATTENDANCE_BOTTOM_SHEET"
                    )
                    .addToBackStack("INDICATE_ATTENDANCE_BOTTOM_SHEET")
                    .commit()
            }
        }

        checkInStatusViewModel.navigateToBulkCalendarDaySelectionLiveData.observe(this
        ) { startSelection: Consumable<Boolean>? ->
            if (startSelection?.valueAndConsume != null) {
                showBulkCalendarDaySelectionFragment()
            }
        }
    }

    private fun observeFragmentManagerBackstack() {
        val navHostFragment = binding.navHostFragment.getFragment<NavHostFragment>()
        // Applied once at setup so the initial state is right before any back stack change fires.
        hideBottomNavIfBackstackIsNotEmpty(navHostFragment)
        // The listener is never removed; it lives as long as the nav host's child fragment
        // manager.
        navHostFragment.childFragmentManager.addOnBackStackChangedListener {
            hideBottomNavIfBackstackIsNotEmpty(navHostFragment)
        }
    }

    private fun hideBottomNavIfBackstackIsNotEmpty(navHostFragment: NavHostFragment) {
        val backStackCount = navHostFragment.childFragmentManager.backStackEntryCount
        // With count 0 the menu slides in and becomes visible; any count of 1 or more hides it
        // with no animation. The slide-in replays on every change that leaves the count at 0, for
        // example popping from 1 to 0.
        if (backStackCount < 1) {
            val bottomUp = AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom)
            binding.bottomMenu.startAnimation(bottomUp)
            binding.bottomMenu.visibility = View.VISIBLE
        } else {
            binding.bottomMenu.visibility = View.GONE
        }
    }

    private fun showBulkCalendarDaySelectionFragment() {
        // A null day with BULK_CALENDAR_SELECTION opens the overlay for picking several days
        // rather than one.
        val bulkSelectCalendarFragment = CalendarDayDetailsOverlayContainerFragment
            .newInstance(
                null,
                InitialViewState.BULK_CALENDAR_SELECTION
            )
        // Same animations, primary-fragment setting and shared tag as the other check-in sheets,
        // so it replaces any sheet already shown.
        supportFragmentManager.beginTransaction().setCustomAnimations(
            R.anim.slide_in_bottom,
            R.anim.slide_out_bottom,
            R.anim.slide_in_bottom,
            R.anim.slide_out_bottom
        )
            .setPrimaryNavigationFragment(bulkSelectCalendarFragment)
            .replace(R.id.container_check_in, bulkSelectCalendarFragment, "INDICATE_ATTENDANCE_BOTTOM_SHEET")
            .addToBackStack("INDICATE_ATTENDANCE_BOTTOM_SHEET").commit()
    }

    @SuppressLint("CommitTransaction")
    private fun showSelectOrEditStatus(
        workCalendarDay: WorkCalendarDay?,
        locationSelection: IndicationStatus?
    ) {
        // Only workingFromOffice opens at building selection; every other status, and null, opens
        // the indication view.
        val containerViewState = when(locationSelection) {
            IndicationStatus.workingFromOffice -> InitialViewState.BUILDING_SELECTION
            else -> InitialViewState.INDICATION_FRAGMENT
        }
        val fragment = CalendarDayDetailsOverlayContainerFragment.newInstance(
            workCalendarDay, containerViewState
        )

        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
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

    private fun updateActionBarForTeamSelection() {
        // Does nothing when the activity has no support action bar.
        supportActionBar?.apply {
            title = getString(R.string.create_or_join_team)
            setDisplayHomeAsUpEnabled(false)
            show()
        }
    }

    override fun onReviewAnalyticsEventLog() {
        // Adds the analytics log fragment, passing this activity as both arguments.
        TestUtils.DebugFragmentUtils.addAnalyticsLogFragment(this, this)
    }

    override fun onConsoleChangedEndpoints() {
        val manager = ScoopProvider.Instance.accountManager()
        // Changing endpoints ends the session through SessionUtil.logout, with null passed as the
        // last argument.
        SessionUtil.logout(this, manager, Injector.appContainer.global.api.accountsApi, null)
    }

    override fun onConsoleRequestsCardReload() {
        // Clears the card manager so cards are loaded again.
        ScoopProvider.Instance.cardManager().clear()
    }

    override fun onCalendarNotifications() {
        DebugToolsFunctionality().showCalendarEventNotification(this, this)
    }

    override fun onScoopComponents() {
        DebugToolsFunctionality().showScoopComponents(this, this)
    }

    companion object {
        @JvmStatic
        fun start(context: Context, shouldClearBackStack: Boolean = false) {
            Intent(context, NowActivity::class.java).apply {
                if (shouldClearBackStack) {
                    // CLEAR_TASK with NEW_TASK discards every activity in the task, so this screen
                    // becomes its only activity.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                } else {
                    // Brings an existing instance to the front instead of stacking a new one on
                    // top.
                    addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                }
            }.let { intent ->
                context.startActivity(intent)
            }
        }
    }
}
