/*
 * Hosts the team info screen: a toolbar with a search field and an Edit/Done button above two
 * tabs, schedule and details, for the team passed in the arguments. onCreate hands that team to
 * TeamInfoViewModel, and each teamLiveData emission sets the title and builds the pager and tab
 * listeners. Search text, edit toggles and tab changes are pushed into a
 * TeamInfoToolbarInteractionViewModel shared at activity scope, which is reset when the view is
 * destroyed.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.team.teaminfo

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.FragmentTeamInfoBinding
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.hybridworkplace.team.models.TeamDataSource
import com.telvavan.android.scoopandroid.hybridworkplace.team.teamdetail.TeamAndUserTier
import com.telvavan.android.scoopandroid.hybridworkplace.team.teamdetail.TeamInfoViewModel
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.utility.viewBinding
import com.telvavan.android.scooputils.ScoopLog
import com.telvavan.android.scooputils.utility.TrackEvent
import com.telvavan.scoopapi.api.response.Tier

private const val SELECTED_TEAM = "SELECTED_TEAM"

class TeamInfoFragment : Fragment(R.layout.fragment_team_info) {

	private val teamInfoViewModel by viewModels<TeamInfoViewModel> {
		Injector.getAppContainer().hybridWork.viewModel.teamInfoViewModelFactory
	}
	private val teamInfoToolbarInteractionViewModel by activityViewModels<TeamInfoToolbarInteractionViewModel> {
		Injector.getAppContainer().hybridWork.viewModel.teamInfoToolbarInteractionViewModelFactory
	}

	private val binding by viewBinding(FragmentTeamInfoBinding::bind)

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// If arguments is null the whole block is skipped, so init is never called and nothing is
		// logged; only a bundle without a team backs out.
		arguments?.let {
			val team = it.getParcelable<TeamDataSource>(SELECTED_TEAM)
			if (team != null) {
				teamInfoViewModel.init(team)
			} else {
				ScoopLog.logError("Selected team is null")
				requireActivity().onBackPressed()
			}
		}
	}

	/**
	 * Resetting before super clears the shared search state, which outlives this view because that
	 * ViewModel is scoped to the activity.
	 */
	override fun onDestroyView() {
		teamInfoToolbarInteractionViewModel.resetSearch()
		super.onDestroyView()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		initActionBar()
		observeViewModel()
		observeSearchField()
		listenForEditToggleClicked()
	}

	private fun initActionBar() {
		binding.toolbarTeamDetails.setNavigationOnClickListener {
			requireActivity().onBackPressed()
		}

		if (requireActivity() is AppCompatActivity) {
			val appCompatActivity = requireActivity() as AppCompatActivity
			// hide() returns Unit, so the elvis return only runs when supportActionBar is null;
			// either way the method ends here.
			appCompatActivity.supportActionBar?.hide() ?: return
		}
	}

	/**
	 * Called once per teamLiveData emission; each call sets a new adapter and adds its own tab
	 * listeners.
	 */
	private fun initTeamFragmentPager(teamData: TeamDataSource, userTier: Tier) {
		val viewPagerAdapter = TeamInfoPagerAdapter(this, teamData)
		binding.viewPager.adapter = viewPagerAdapter
		// Listening before attach() lets the tab it selects (the Schedule tab when the screen opens)
		// set the toolbar's Edit and search.
		keepMenuUpdatedForSelectedTab(userTier)
		TabLayoutMediator(binding.tabsTeamDetails, binding.viewPager) { tab, position ->
			if (position == 0) {
				tab.text = getString(R.string.schedule_teams)
			} else {
				tab.text = getString(R.string.details_teams)
			}
		}.attach()

		setUpAnalyticsForTeamsTabs(teamData)
	}

	/**
	 * Tab 0 (schedule) clears the shared search, hides Edit and shows search. Tab 1 (details)
	 * hides search and shows Edit only for Tier.basic users, then re-sends the edit state that
	 * matches the button's label.
	 */
	private fun keepMenuUpdatedForSelectedTab(userTier: Tier) {
		binding.tabsTeamDetails.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
			override fun onTabSelected(tab: TabLayout.Tab?) {
				if (tab?.position == 0) {
					teamInfoToolbarInteractionViewModel.resetSearch()
					binding.btnToggleEditMode.visibility = View.GONE
					binding.searchView.visibility = View.VISIBLE
				} else if (tab?.position == 1) {
					binding.searchView.visibility = View.GONE

					if (userTier != Tier.basic) {
						binding.btnToggleEditMode.visibility = View.GONE
					} else {
						binding.btnToggleEditMode.visibility = View.VISIBLE
						// Re-sending is needed because visiting the schedule tab replaced the
						// shared state with SearchVisible(null); a label of Done, for example,
						// pushes EditMode again.
						if (binding.btnToggleEditMode.text == getString(R.string.done)) {
							teamInfoToolbarInteractionViewModel.setIsEditMode()
						} else {
							teamInfoToolbarInteractionViewModel.setIsNotEditMode()
						}
					}
				}
			}

			override fun onTabReselected(tab: TabLayout.Tab?) {}

			override fun onTabUnselected(tab: TabLayout.Tab?) {}
		})
	}

	/**
	 * The button's label is this fragment's only record of edit mode: Edit flips to Done and sends
	 * EditMode, and any other label flips back to Edit and sends NotEditMode.
	 */
	private fun listenForEditToggleClicked() {
		binding.btnToggleEditMode.setOnClickListener {
			if (binding.btnToggleEditMode.text == getString(R.string.edit)) {
				binding.btnToggleEditMode.text = getString(R.string.done)
				teamInfoToolbarInteractionViewModel.setIsEditMode()
			} else {
				binding.btnToggleEditMode.text = getString(R.string.edit)
				teamInfoToolbarInteractionViewModel.setIsNotEditMode()
			}
		}
	}

	private fun observeSearchField() {
		binding.searchView.setOnSearchClickListener {
			ScoopAnalytics.getInstance()
				.sendTrackEvent(TrackEvent.workplacePlannerAction.buttonPress.searchForTeammate)
		}

		binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
			// A null text is ignored; returning true marks the change as handled.
			override fun onQueryTextChange(newText: String?): Boolean {
				if (newText != null) {
					teamInfoToolbarInteractionViewModel.searchTextChanged(newText)
				}
				return true
			}

			// Returning false leaves submit to the SearchView's default handling, since filtering
			// already follows every keystroke.
			override fun onQueryTextSubmit(query: String?): Boolean {
				return false
			}
		})
	}

	private fun observeViewModel() {
		// Bound to viewLifecycleOwner so the observer goes away with the view; a team with no name
		// is titled with the favorite_coworkers string.
		teamInfoViewModel.teamLiveData.observe(viewLifecycleOwner) { teamAndUserTier: TeamAndUserTier ->
			val teamName = teamAndUserTier.teamData.teamNameOrNull ?: getString(R.string.favorite_coworkers)

			updateActionBarText(teamName)
			initTeamFragmentPager(teamAndUserTier.teamData, teamAndUserTier.userTier)
		}
	}

	private fun setUpAnalyticsForTeamsTabs(teamData: TeamDataSource) {
		// Only an explicit true counts as team lead; false or null is reported as peer_team, and
		// the value is fixed when the listener is added.
		val teamType = if (teamData.isCurrentUserTeamLeadOrNull == true) {
			"direct_reports"
		} else {
			"peer_team"
		}

		binding.tabsTeamDetails.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
			override fun onTabSelected(tab: TabLayout.Tab?) {
				if (tab?.position == 1) {
					ScoopAnalytics.getInstance().sendTrackEvent(
						TrackEvent.workplacePlannerAction.buttonPress.teamDetailsClicked(teamType)
					)
				}
			}

			override fun onTabReselected(tab: TabLayout.Tab?) {}

			override fun onTabUnselected(tab: TabLayout.Tab?) {}
		})
	}

	private fun updateActionBarText(teamHeader: String) {
		binding.toolbarTeamDetails.title = teamHeader
	}

	companion object {
		/**
		 * getBundle stores the team under this key and onCreate reads it back with the same key.
		 */
		private const val SELECTED_TEAM = "SELECTED_TEAM"

		fun getBundle(teamData: TeamDataSource): Bundle {
			return bundleOf(
				SELECTED_TEAM to teamData
			)
		}
	}
}
