/*
 * Hosts the teams section of the hybrid workplace screens. It inflates the layout and sets the
 * toolbar as the action bar. Once the nav host view is laid out, it loads the teams navigation
 * graph with the launching intent's extras as start arguments, builds a TeamNavigator, and wires
 * the action bar to the nav controller. The bottom menu hides or slides back in as the nav host's
 * child back stack changes. A successful teammate save reported by the team selection view model
 * pops back and asks the teams overview view model to reload.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.team

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import com.google.android.material.appbar.AppBarLayout
import com.telvavan.android.scoopandroid.ErrorHandler
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.ActivityTeamBinding
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.hybridworkplace.team.teamsoverview.TeamsOverviewViewModel
import com.telvavan.android.scoopandroid.onboarding.viewmodel.TeamSelectionViewModel
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.utility.configureEdgeToEdgeWithTransparentTopAndBottom
import com.telvavan.android.scoopandroid.widget.view.bottommenu.BottomMenuViewModel
import com.telvavan.android.scoopandroid.widget.view.bottommenu.TabItemVisibilityInfo
import com.telvavan.android.scoopandroid.widget.view.bottommenu.TabType
import com.telvavan.android.scooputils.ResultOf
import com.telvavan.android.scooputils.utility.TrackEvent

/**
 * Intent extra key under which start stores the deep link string; it reaches the navigation graph
 * as a start argument because the graph is set with intent.extras.
 */
const val DEEP_LINK_ACTION = "DEEP_LINK_ACTION"

class TeamActivity : AppCompatActivity() {

    private lateinit var binding: ActivityTeamBinding
    /**
     * Stays null until the block posted in onCreate runs, so any use before the first layout pass
     * sees null.
     */
    private var teamNavigator: TeamNavigator? = null

    /**
     * Created lazily from the injected factory on first access and scoped to this activity, so it
     * survives configuration changes.
     */
    private val teamSelectionViewModel: TeamSelectionViewModel by viewModels {
        Injector.appContainer.hybridWork.viewModel.teamSelectionViewModelFactory
    }

    private val teamsOverviewViewModel: TeamsOverviewViewModel by viewModels {
        Injector.appContainer.hybridWork.viewModel.teamViewModelFactory
    }

    /**
     * Lazy, so it must only be read after onCreate has assigned binding; an earlier read throws
     * because binding is lateinit.
     */
    internal val appBarLayout: AppBarLayout by lazy { binding.appBarLayout }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTeamBinding.inflate(layoutInflater)

        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        binding.bottomMenu.setDefaultVisibilityInfo(
            TabItemVisibilityInfo(true, false, false, false)
        )

        // Registered before the graph is set, so the first navigations already drive bottom menu
        // visibility.
        observeFragmentManagerBackstack()

        // Posted to the view's message queue so it runs after the view is attached and its
        // NavHostFragment exists.
        binding.navHostFragment.post {
            binding.navHostFragment.findNavController().setGraph(
                R.navigation.nav_graph_teams,
                intent.extras
            )
            val navController = binding.navHostFragment.getFragment<NavHostFragment>().navController
            teamNavigator = TeamNavigator(navController)
            NavigationUI.setupActionBarWithNavController(this, navController)
        }
        configureEdgeToEdgeWithTransparentTopAndBottom()
        observeTeamSelectionViewModel()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Routes the toolbar up arrow through the same back handling as the system back button.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.workplacePlannerAction.viewAction.viewTeamTab)
        // Re-marks the TEAMS tab, by its enum ordinal, as selected each time this screen resumes,
        // for example when returning from another activity.
        BottomMenuViewModel.updateSelectedTab(
            TabType.TEAMS.ordinal,
            false
        )
    }

    // Shows the bottom menu only while no fragment is on the back stack
    private fun observeFragmentManagerBackstack() {
        val navHostFragment = binding.navHostFragment.getFragment<NavHostFragment>()
        navHostFragment.childFragmentManager.addOnBackStackChangedListener {
            // For example, popping the last fragment takes the count from 1 to 0 and the menu
            // slides in from the bottom; pushing any fragment makes the count at least 1 and hides
            // it without animation.
            if (navHostFragment.childFragmentManager.backStackEntryCount < 1) {
                val animBottomToTop =
                    AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom)
                binding.bottomMenu.startAnimation(animBottomToTop)
                binding.bottomMenu.visibility = View.VISIBLE
            } else {
                binding.bottomMenu.visibility = View.GONE
            }
        }
    }

    private fun observeTeamSelectionViewModel() {
        teamSelectionViewModel.teammateSaveResultLiveData.observe(this) { result ->
            when (result) {
                is ResultOf.Failure -> {
                    // A failure whose error is null is dropped without logging.
                    result.error?.run { ErrorHandler.logError(this) }
                }

                ResultOf.Loading -> {}

                is ResultOf.Success -> {
                    // Pops the teammate screen first, then refreshes so the overview shows the
                    // saved teammate.
                    onBackPressed()
                    teamsOverviewViewModel.refreshTeams()
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(
            context: Context,
            shouldClearBackStack: Boolean = false,
            deepLink: String?
        ) {
            val intent = Intent(context, TeamActivity::class.java)
            if (shouldClearBackStack) {
                // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK;
                // it wipes the task so this activity becomes its root.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            } else {
                // Brings an existing instance of this activity forward instead of stacking a new
                // one.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            }
            // A null deepLink still stores the key, with a null value.
            intent.putExtra(DEEP_LINK_ACTION, deepLink)
            context.startActivity(intent)
        }
    }
}
