/*
 * Hosts the upcoming-schedule screen. It inflates a layout with a toolbar, a navigation host and a
 * bottom menu, and wraps the host's NavController in an UpcomingNavigator. It then turns one-shot
 * events from three activity-scoped view models into navigation. Events from the upcoming and
 * daily view models mostly go through the navigator. Check-in status events instead place a
 * CalendarDayDetailsOverlayContainerFragment in container_check_in, using a back-stacked
 * transaction that slides in from the bottom. onCreate must set binding and navigator before
 * registering the observers, because their callbacks use both.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.upcoming

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.ActivityUpcomingBinding
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.hybridworkplace.home.DailyViewModel
import com.telvavan.android.scoopandroid.utility.configureEdgeToEdgeWithTransparentTopAndBottom
import com.telvavan.android.scoopandroid.widget.view.bottommenu.BottomMenuViewModel
import com.telvavan.android.scoopandroid.widget.view.bottommenu.TabItemVisibilityInfo
import com.telvavan.android.scoopandroid.widget.view.bottommenu.TabType
import com.telvavan.android.scoopandroid.workplaceplanner.CalendarDayDetailsOverlayContainerFragment
import com.telvavan.android.scoopandroid.workplaceplanner.InitialViewState
import com.telvavan.android.scoopandroid.workplaceplanner.checkin.viewmodel.CheckInStatusViewModel
import com.telvavan.android.scooputils.mvvmutils.Consumable
import com.telvavan.scoopapi.api.workplaceplanner.calendar.WorkCalendarDay
import com.telvavan.scoopapi.api.workplaceplanner.workattendance.IndicationStatus

@StabilityInferred(parameters = 0)
class UpcomingActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityUpcomingBinding
    /**
     * Built in onCreate from the nav host's controller; every navigator call in the observers
     * depends on it being set first.
     */
    internal lateinit var navigator: UpcomingNavigator

    /**
     * Created lazily on first access through the injected factory and held by the activity's
     * ViewModelStore, so it survives configuration changes.
     */
    private val checkInStatusViewModel: CheckInStatusViewModel by viewModels {
        Injector.appContainer.hybridWork.viewModel.checkInStatusViewModelFactory
    }

    private val upcomingHomeViewModel: UpcomingViewModel by viewModels {
        Injector.appContainer.hybridWork.viewModel.upcomingViewModelFactory
    }
    private val dailyViewModel: DailyViewModel by viewModels {
        Injector.appContainer.hybridWork.viewModel.dailyViewModelFactory
    }
    
    @SuppressLint("CommitTransaction")
    private fun observeCheckInStatusViewModel() {
        // Only a non-null valueAndConsume result opens the sheet; a null result does nothing. The
        // event's day and location choose the sheet's first view in showSelectOrEditStatus.
        checkInStatusViewModel.onShowStatusSelectionLiveData.observe(this) { consumable ->
            consumable.valueAndConsume?.let {
                    showSelectOrEditStatus(
                        it.workCalendarDay,
                        it.locationSelection
                    )
                }
        }
        // Opens the overlay directly at FLOOR_SELECTION for the emitted day, with the same
        // transaction shape as showSelectOrEditStatus.
        checkInStatusViewModel.navigateToDeskInfoLiveData.observe(this) { consumable ->
            consumable.valueAndConsume?.let {
                CalendarDayDetailsOverlayContainerFragment.newInstance(
                    it,
                    InitialViewState.FLOOR_SELECTION
                )
                    .also { bottomSheetDialog ->
                        supportFragmentManager.beginTransaction()
                            .setCustomAnimations(
                                R.anim.slide_in_bottom,
                                R.anim.slide_out_bottom,
                                R.anim.slide_in_bottom,
                                R.anim.slide_out_bottom
                            )
                            .setPrimaryNavigationFragment(bottomSheetDialog)
                            .replace(
                                R.id.container_check_in,
                                bottomSheetDialog,
                                "INDICATE_ATTENDANCE_BOTTOM_SHEET"
                            )
                            .addToBackStack("INDICATE_ATTENDANCE_BOTTOM_SHEET")
                            .commit()
                    }
            }
        }
        // Unlike the other observers, this one also guards against a null Consumable. The payload
        // is never used; only its presence matters.
        checkInStatusViewModel.navigateToBulkCalendarDaySelectionLiveData.observe(this) {
            if (it != null && it.valueAndConsume != null) {
                showBulkCalendarDaySelectionFragment()
            }
        }
    }

    private fun observeDailyViewModel() {
        dailyViewModel.navigateToAddFavorite.observe(this) { consumable ->
            consumable.valueAndConsume?.let {
                navigator.toAddFavorites()
            }
        }

        dailyViewModel.navigateToCoworkerAttendance.observe(this) { consumable ->
            consumable.valueAndConsume?.let {
                // The pair's first and second values are passed to the navigator in that order.
                navigator.toWorkAttendanceSummary(it.first, it.second)
            }
        }

        dailyViewModel.navigateToCreateTeamOfDirects.observe(this) { consumable ->
            consumable.valueAndConsume?.let {
                // The action bar is updated before navigating, so the team screen opens with the
                // create-or-join title and no up arrow.
                updateActionBarForTeamSelection()
                navigator.toAddTeamOfDirects()
            }
        }

        dailyViewModel.navigateToCreateOrJoinTeam.observe(this) { consumable ->
            consumable.valueAndConsume?.let {
                updateActionBarForTeamSelection()
                navigator.toCreateOrJoinTeam()
            }
        }
    }

    /**
     * Listens to the nav host's child fragment manager, not supportFragmentManager, so check-in
     * sheets in container_check_in do not affect the bottom menu.
     */
    private fun observeFragmentManagerBackstack() {
        val navHostFragment =
            binding.navHostFragment.getFragment<NavHostFragment>()
        // The bottom menu is only shown while no fragment is on the nav host's back stack
        navHostFragment.childFragmentManager.addOnBackStackChangedListener {
            // A count below 1 means the nav host is at its start destination. Popping from 1 entry
            // to 0 slides the menu back in, while any push hides it at once with no animation.
            if (navHostFragment.childFragmentManager.backStackEntryCount < 1) {
                val animation = AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom)
                binding.bottomMenu.startAnimation(animation)
                binding.bottomMenu.visibility = View.VISIBLE
            } else {
                binding.bottomMenu.visibility = View.GONE
            }
        }
    }

    private fun observeUpcomingHomeViewModel() {
        upcomingHomeViewModel.navigateToDayDetails.observe(this) { consumable ->
            consumable.valueAndConsume?.let {
                showDayDetailsOverlayFragment(it)
            }
        }
        // Always opens with workingFromOffice, so this path starts the sheet at
        // BUILDING_SELECTION.
        upcomingHomeViewModel.setOfficeLocation.observe(this) { consumable: Consumable<WorkCalendarDay> ->
            consumable.valueAndConsume?.let {
                showSelectOrEditStatus(it, IndicationStatus.workingFromOffice)
            }
        }
        upcomingHomeViewModel.navigateToAddFavorite.observe(this) { consumable ->
            consumable.valueAndConsume?.let {
                navigator.toAddFavorites()
            }
        }
        upcomingHomeViewModel.navigateToCreateTeamOfDirects.observe(this) { consumable ->
            consumable.valueAndConsume?.let {
                updateActionBarForTeamSelection()
                navigator.toAddTeamOfDirects()
            }
        }
        upcomingHomeViewModel.navigateToCreateOrJoinTeam.observe(this) { consumable ->
            consumable.valueAndConsume?.let {
                updateActionBarForTeamSelection()
                navigator.toCreateOrJoinTeam()
            }
        }
    }

    /**
     * Passes no day, so the overlay starts from bulk calendar selection rather than from a single
     * day.
     */
    private fun showBulkCalendarDaySelectionFragment() {
        CalendarDayDetailsOverlayContainerFragment.newInstance(
            null,
            InitialViewState.BULK_CALENDAR_SELECTION
        )
            .also { bottomSheetDialog ->
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.slide_in_bottom,
                        R.anim.slide_out_bottom,
                        R.anim.slide_in_bottom,
                        R.anim.slide_out_bottom
                    )
                    .setPrimaryNavigationFragment(bottomSheetDialog)
                    .replace(
                        R.id.container_check_in,
                        bottomSheetDialog,
                        "INDICATE_ATTENDANCE_BOTTOM_SHEET"
                    )
                    .addToBackStack("INDICATE_ATTENDANCE_BOTTOM_SHEET")
                    .commit()
            }
    }

    /**
     * Day details go through the nav graph rather than container_check_in, so they add a nav host
     * back stack entry and hide the bottom menu.
     */
    private fun showDayDetailsOverlayFragment(workCalendarDay: WorkCalendarDay) {
        navigator.toDaysDetailFragment(workCalendarDay)
    }

    /**
     * The transaction is built and committed in one chain.
     */
    @SuppressLint("CommitTransaction")
    private fun showSelectOrEditStatus(
        workCalendarDay: WorkCalendarDay,
        location: IndicationStatus,
    ) {
        // Every check-in sheet uses the same tag and back stack name, so the newest one replaces
        // whatever sits in container_check_in. Pressing back pops it and restores the earlier one.
        CalendarDayDetailsOverlayContainerFragment
            .newInstance(
                workCalendarDay,
                if ((location == IndicationStatus.workingFromOffice)) {
                    InitialViewState.BUILDING_SELECTION
                } else {
                    InitialViewState.INDICATION_FRAGMENT
                }
            )
            .also { bottomSheetDialog ->
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.slide_in_bottom,
                        R.anim.slide_out_bottom,
                        R.anim.slide_in_bottom,
                        R.anim.slide_out_bottom
                    )
                    .setPrimaryNavigationFragment(bottomSheetDialog)
                    .replace(
                        R.id.container_check_in,
                        bottomSheetDialog,
                        "INDICATE_ATTENDANCE_BOTTOM_SHEET"
                    )
                    .addToBackStack("INDICATE_ATTENDANCE_BOTTOM_SHEET")
                    .commit()
            }
    }

    /**
     * All three calls are null-safe, so nothing happens if no support action bar is set.
     */
    private fun updateActionBarForTeamSelection() {
        supportActionBar?.title = this.getString(R.string.create_or_join_team)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before setSupportActionBar and the nav host lookups below.
        binding = ActivityUpcomingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        // Registered before any navigation happens, so the first push already hides the bottom
        // menu.
        observeFragmentManagerBackstack()

        val navController = (binding.navHostFragment.getFragment<NavHostFragment>())
            .navController
        // Must run before the observe calls at the end of onCreate.
        navigator = UpcomingNavigator(navController)

        // Lets NavigationUI update the action bar title and up arrow as destinations change.
        NavigationUI.setupActionBarWithNavController(
            this,
            navController
        )

        // Sets the menu's default tab visibility, with only the third of the four flags true.
        binding.bottomMenu.setDefaultVisibilityInfo(
            TabItemVisibilityInfo(
                false,
                false,
                true,
                false
            )
        )

        configureEdgeToEdgeWithTransparentTopAndBottom()

        // Observers are registered last, after binding and navigator are ready.
        observeCheckInStatusViewModel()
        observeUpcomingHomeViewModel()
        observeDailyViewModel()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up button is routed to onBackPressed, so it pops the same back stack as
        // the system back key, including a check-in sheet.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Re-marks the upcoming tab on every resume, for example when an existing instance is
        // brought forward by start.
        BottomMenuViewModel.updateSelectedTab(TabType.UPCOMING.ordinal, false)
    }

    companion object {
        @JvmStatic
        fun start(
            context: Context,
            shouldClearBackstack: Boolean = false
        ) {
            val intent = Intent(context, UpcomingActivity::class.java)
            // Assigning flags replaces any flags set on the intent earlier. With
            // shouldClearBackstack, the current task is cleared and this activity starts a fresh
            // one. Otherwise, an existing instance in the task is moved to the front instead of a
            // second one being created.
            intent.flags = if (shouldClearBackstack) {
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            } else {
                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            }
            context.startActivity(intent)
        }
    }
}
