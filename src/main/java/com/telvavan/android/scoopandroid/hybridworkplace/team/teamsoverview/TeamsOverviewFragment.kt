/*
 * Builds the hybrid-work team overview screen: a stack of team cards and a horizontal row of
 * favorite coworkers, both fed by a view model shared with the host activity. onViewCreated
 * subscribes to the view model's loading, teams, favorites and manager-status streams, hides the
 * action bar, and wires pull-to-refresh and the add-favorites button. Each teams Success rebuilds
 * the teams container from scratch, while a Failure swaps the scroll view for an error view whose
 * retry reloads teams. A deep-link argument read in onCreate can open attendance guidelines when a
 * team the user leads is shown. Create-or-join prompts and a become-manager blurb are added
 * according to manager status, tier and which teams exist.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.team.teamsoverview

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.FragmentTeamsOverviewBinding
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.hybridworkplace.team.AddFavoritesSearchBottomSheetFragment
import com.telvavan.android.scoopandroid.hybridworkplace.team.TeamNavigator
import com.telvavan.android.scoopandroid.hybridworkplace.team.models.mapTeamAndRelationshipsToWrappedTeam
import com.telvavan.android.scoopandroid.hybridworkplace.team.teaminfo.HybridWorkFavoritesAdapter
import com.telvavan.android.scoopandroid.hybridworkplace.team.teamsoverview.TeamsOverviewViewModel.TeamResult
import com.telvavan.android.scoopandroid.model.WorkAttendanceRecordAndRelationship
import com.telvavan.android.scoopandroid.model.singletons.AccountManager
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.utility.scoopNavigator
import com.telvavan.android.scooputils.setClickableTextInTextView
import com.telvavan.android.scoopandroid.utility.viewBinding
import com.telvavan.android.scoopandroid.widget.view.SimpleErrorView
import com.telvavan.android.scooputils.ResultOf
import com.telvavan.android.scooputils.utility.TrackEvent
import com.telvavan.scoopapi.api.Account
import android.os.Bundle

class TeamsOverviewFragment : Fragment(
    R.layout.fragment_teams_overview
) {

    /**
     * Scoped to the activity, so fragments in the same activity share one instance; the factory
     * comes from the app's injector container.
     */
    private val teamsOverviewViewModel by activityViewModels<TeamsOverviewViewModel> {
        Injector.appContainer.hybridWork.viewModel.teamViewModelFactory
    }

    private val binding by viewBinding(FragmentTeamsOverviewBinding::bind)
    private val teamNavigator by scoopNavigator(::TeamNavigator)
    /**
     * Set from the deep-link argument in onCreate and cleared in showInfoForTeam after its first
     * use, so later team refreshes do not open the guidelines again.
     */
    private var shouldNavigateToGuidelines = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument, or a value that does not match the guidelines deep-link string,
        // leaves the flag false.
        arguments?.getString(DEEP_LINK_ACTION, null)?.let {
            shouldNavigateToGuidelines = it == getString(R.string.deep_link_manager_guidelines)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound to viewLifecycleOwner, so they stop once the view is destroyed even
        // if the fragment remains.
        observeTeamViewModel()
        updateActionbar()
        // Pull-to-refresh reloads both sections; the spinner is switched off by the isLoading
        // observer, not here.
        binding.swipeContainer.setOnRefreshListener { refreshAll() }
        listenForClicks()
    }

    private fun refreshAll() {
        refreshTeamData()
        refreshFavoritesData()
    }

    /**
     * Undoes showErrorViewTeams by hiding the error container and showing the team list again.
     */
    private fun hideErrorViewTeams() {
        binding.teamErrorContainer.isVisible = false
        binding.scrollViewTeams.isVisible = true
    }

    private fun listenForClicks() {
        binding.layoutFavorites.btnAddFavorites.setOnClickListener {
            showAddFavoritesBottomSheet()
            ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.workplacePlannerAction.buttonPress.addFavorites)
        }
    }

    private fun observeTeamViewModel() {
        teamsOverviewViewModel.isLoading.observe(viewLifecycleOwner) {
            // The view model's loading flag alone drives the swipe spinner, for both manual and
            // initial loads.
            binding.swipeContainer.isRefreshing = it
        }
        // Loading is ignored, so the previous teams or error view stays on screen until a Success
        // or Failure arrives.
        teamsOverviewViewModel.teamsLiveData.observe(viewLifecycleOwner) { resultOf ->
            when (resultOf) {
                is ResultOf.Loading -> Unit
                is ResultOf.Success -> {
                    hideErrorViewTeams()
                    showTeams(
                        resultOf.result.teamResult,
                        resultOf.result.account,
                        resultOf.result.isBasicTier
                    )
                }
                is ResultOf.Failure -> {
                    showErrorViewTeams()
                }
            }
        }
        teamsOverviewViewModel.favoritesLiveData.observe(viewLifecycleOwner) { resultOf ->
            when (resultOf) {
                is ResultOf.Loading -> Unit
                is ResultOf.Success -> {
                    showFavorites(resultOf.result)
                }

                is ResultOf.Failure -> {
                    showErrorViewFavorites()
                }
            }
        }

        // Only a true value navigates to team selection as a people manager; a null from
        // valueAndConsume or a false value does nothing here.
        teamsOverviewViewModel.managerStatusUpdatedLiveData.observe(viewLifecycleOwner) { consumable ->
            consumable.valueAndConsume?.let {
                if (it) {
                    updateActionBarForTeamSelection()
                    teamNavigator.toTeamSelectionFragment(true)
                }
            }
        }
    }

    private fun refreshFavoritesData() {
        teamsOverviewViewModel.refreshFavorites()
    }

    private fun refreshTeamData() {
        teamsOverviewViewModel.refreshTeams()
    }

    private fun setUpFavoritesAdapter(relationshipAndRecords: List<WorkAttendanceRecordAndRelationship>) {
        // A new adapter and layout manager are created on every favorites Success instead of
        // updating the existing ones.
        val adapter = HybridWorkFavoritesAdapter(
            favorites = relationshipAndRecords,
            userProfileClickListener = { teamNavigator.toUserProfileFragment(it) }
        )

        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.layoutFavorites.recyclerViewFavorites.layoutManager = layoutManager
        binding.layoutFavorites.recyclerViewFavorites.adapter = adapter
    }

    private fun showAddFavoritesBottomSheet() {
        // The tag names this bottom sheet in the child fragment manager.
        AddFavoritesSearchBottomSheetFragment.newInstance()
            .show(childFragmentManager, "ADD_FAVORITES_BOTTOM_SHEET")
    }

    /**
     * The blurb is built in code and appended to teamsContainer after the team cards; tapping its
     * link asks the view model to set the manager flag to true, and the manager-status observer
     * navigates to team selection when the view model reports true.
     */
    private fun showBecomeManagerBlurb() {
        val blurbTextView = TextView(requireContext()).apply {
            TextViewCompat.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Body2)
            val blurb = requireContext().getString(R.string.have_you_become_manager)
            val stepUpButton = requireContext().getString(R.string.create_a_new_team_button_text)
            // Only the start drawable is set; the zeros leave the top, end and bottom empty.
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_add,
                0,
                0,
                0
            )
            compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.small_margin)
            setPaddingRelative(
                resources.getDimensionPixelSize(R.dimen.medium_margin),
                resources.getDimensionPixelSize(R.dimen.medium_margin),
                resources.getDimensionPixelSize(R.dimen.medium_margin),
                resources.getDimensionPixelSize(R.dimen.medium_margin)
            )
            // Only the part of the blurb matching the create-team button text is made clickable.
            setClickableTextInTextView(
                fullString = blurb,
                stringToLinkify = stepUpButton,
                onSpanClicked = { teamsOverviewViewModel.updateAccountManagerStatus(true) }
            )
        }
        binding.teamsContainer.addView(blurbTextView)
    }

    private fun showCreateOrJoinTeamView(teamResult: List<TeamResult>, isManager: Boolean) {
        val createOrJoinTeamView = CreateOrJoinTeamView(
            context = requireContext(),
        )
        // Joining a manager's team clears the manager status, while the other two options go to
        // team selection with true for people managers and false for non-managers.
        createOrJoinTeamView.updateForRoleAndTeamInfo(
            teams = teamResult,
            isManager = isManager,
            onJoinManagerTeamClicked = { refresh ->
                teamsOverviewViewModel.updateAccountManagerStatus(false)
            },
            onCreateTeamOfReportsClicked = {
                updateActionBarForTeamSelection()
                teamNavigator.toTeamSelectionFragment(true)
            },
            onNotPeopleManagerClicked = {
                updateActionBarForTeamSelection()
                teamNavigator.toTeamSelectionFragment(false)
            }
        )
        binding.teamsContainer.addView(createOrJoinTeamView)
    }

    private fun showErrorViewFavorites() {
        // Old error views are removed first, so repeated failures do not stack several error
        // views.
        binding.layoutFavorites.layoutErrorContainer.removeAllViews()
        binding.layoutFavorites.layoutErrorContainer.isVisible = true
        binding.layoutFavorites.layoutNoFavorites.isVisible = false
        binding.layoutFavorites.recyclerViewFavorites.isVisible = false
        val errorView = SimpleErrorView(requireContext()).apply {
            val errorDescription = context.getString(R.string.unable_to_load_favorites)
            setErrorDescriptionText(errorDescription)
            setTryAgainButtonListener { refreshFavoritesData() }
        }
        binding.layoutFavorites.layoutErrorContainer.addView(errorView)
    }

    private fun showErrorViewTeams() {
        binding.scrollViewTeams.isVisible = false
        binding.teamErrorContainer.isVisible = true
        binding.teamErrorContainer.removeAllViews()
        // The retry button reloads only teams; favorites keep their own separate error view and
        // retry.
        val errorView = SimpleErrorView(requireContext()).apply {
            val errorDescription = getString(R.string.workplace_planner_team_tab_error)
            setErrorDescriptionText(errorDescription)
            setTryAgainButtonListener { refreshTeamData() }
        }
        binding.teamErrorContainer.addView(errorView)
    }

    private fun showFavorites(relationshipAndRecords: List<WorkAttendanceRecordAndRelationship>) {
        // The view-all listener is set on every Success, in both the empty and non-empty cases.
        binding.layoutFavorites.viewDetailsFavorites.setOnClickListener {
            teamNavigator.toFavorites()
            ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.workplacePlannerAction.buttonPress.viewAllFavorites)
        }
        // With no favorites, the empty-state layout replaces the header and list, and an analytics
        // event is sent each time this state is shown.
        if (relationshipAndRecords.isEmpty()) {
            binding.layoutFavorites.layoutNoFavorites.isVisible = true
            binding.layoutFavorites.layoutFavoritesHeader.isVisible = false
            binding.layoutFavorites.recyclerViewFavorites.isVisible = false
            binding.layoutFavorites.layoutErrorContainer.isVisible = false
            binding.layoutFavorites.labelFavorites.text = getString(
                R.string.favorite_coworkers
            )
            ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.workplacePlannerAction.viewAction.noFavoritesYet)
        } else {
            binding.layoutFavorites.layoutNoFavorites.isVisible = false
            binding.layoutFavorites.layoutFavoritesHeader.isVisible = true
            binding.layoutFavorites.recyclerViewFavorites.isVisible = true
            binding.layoutFavorites.layoutErrorContainer.isVisible = false
            // The title includes the count, for example three favorites pass "3" as the format
            // argument.
            binding.layoutFavorites.labelFavorites.text = getString(
                R.string.favorite_coworkers_x,
                relationshipAndRecords.size.toString()
            )
            setUpFavoritesAdapter(relationshipAndRecords)
        }
    }

    private fun showInfoForTeam(team: TeamResult) {
        // The lead is counted separately from members, so four members plus a lead show a size of
        // 5, and a team without a lead shows 4.
        val teamSize = team.team.members.size
        val leadSize = if (team.team.teamLead == null) 0 else 1
        val teamGroupView = TeamGroupView(requireContext()).apply {
            setTeamName(team.team.name, teamSize + leadSize)
            addTeamMembersToTeam(
                team.team.teamLead,
                team.membersToDisplay,
                team.relationships
            ) {
                teamNavigator.toUserProfileFragment(it)
            }
            // The attendance-guideline entry is shown only on cards for teams the current user
            // leads.
            toggleAttendanceGuidelineView(shouldShowAttendanceGuideline = team.isCurrentUserTeamLead)
            setViewAllClickListener {
                // Analytics labels the tap as direct_reports when the lead's id equals the cached
                // current account id, and as peer_team otherwise.
                if (team.team.teamLead?.id == AccountManager.Instance.cachedCurrentAccountId) {
                    ScoopAnalytics.getInstance()
                        .sendTrackEvent(TrackEvent.workplacePlannerAction.buttonPress.teamViewAllClicked("direct_reports"))
                } else {
                    ScoopAnalytics.getInstance()
                        .sendTrackEvent(TrackEvent.workplacePlannerAction.buttonPress.teamViewAllClicked("peer_team"))
                }
                teamNavigator.toTeamInfoFragment(
                    wrappedTeam = mapTeamAndRelationshipsToWrappedTeam(
                        team.team,
                        team.relationships,
                        team.isCurrentUserTeamLead
                    )
                )
            }
            setAttendanceGuidelinesClickListener {
                ScoopAnalytics.getInstance()
                    .sendTrackEvent(TrackEvent.workplacePlannerAction.buttonPress.attendanceGuidelines)
                teamNavigator.toAttendanceGuidelines(
                    team.team.teamReferenceKey,
                    team.team.teamType
                )
            }
        }

        binding.teamsContainer.addView(
            teamGroupView
        )

        // Runs after the card is added; only the first team led by the user triggers the
        // deep-linked navigation, because the flag is cleared before navigating.
        if (team.isCurrentUserTeamLead && shouldNavigateToGuidelines) {
            shouldNavigateToGuidelines = false
            teamNavigator.toAttendanceGuidelines(team.team.teamReferenceKey, team.team.teamType)
        }
    }

    private fun showTeams(
        teamResult: List<TeamResult>,
        account: Account?,
        isBasicTier: Boolean
    ) {
        // The container is cleared first, since every Success appends cards, prompts and blurbs
        // again.
        binding.teamsContainer.removeAllViews()

        // A peer team is any team the current user does not lead.
        val hasPeerTeam =
            teamResult.firstOrNull { !it.isCurrentUserTeamLead } != null // report to peer
        val maybeDirectReportTeam =
            teamResult.firstOrNull { it.isCurrentUserTeamLead } // current user is lead

        // A null account is treated as a non-manager.
        val isCurrentUserManager = account?.isManager == true

        // A manager on the basic tier who leads no team gets the create-or-join prompt above the
        // team cards.
        if (isCurrentUserManager && maybeDirectReportTeam == null && isBasicTier) {
            showCreateOrJoinTeamView(teamResult, isCurrentUserManager)
        }
        teamResult.forEach { team ->
            showInfoForTeam(team)
        }
        // Below the cards, the prompt shows on the basic tier for a non-manager without a peer
        // team, or for a manager who leads a team but has no peer team. A manager with no teams
        // fails both clauses and gets only the top prompt from the check above.
        if ((!isCurrentUserManager && !hasPeerTeam && isBasicTier) ||
            (isCurrentUserManager && !hasPeerTeam && maybeDirectReportTeam != null && isBasicTier)
        ) {
            showCreateOrJoinTeamView(teamResult, isCurrentUserManager)
        }

        // On the basic tier, a non-manager who leads no team also gets the become-manager blurb at
        // the bottom.
        if (!isCurrentUserManager && isBasicTier && maybeDirectReportTeam == null) {
            showBecomeManagerBlurb()
        }
    }

    /**
     * Before going to team selection, the hidden action bar is shown again with the create-or-join
     * title and no up arrow; nothing happens if the host is not an AppCompatActivity.
     */
    private fun updateActionBarForTeamSelection() {
        (activity as? AppCompatActivity)?.apply {
            supportActionBar?.title = getString(R.string.create_or_join_team)
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
            supportActionBar?.show()
        }
    }

    /**
     * The overview runs with the action bar hidden; hosts other than AppCompatActivity are left
     * unchanged.
     */
    private fun updateActionbar() {
        when (val activity = requireActivity()) {
            is AppCompatActivity -> activity.supportActionBar?.hide()
        }
    }

    companion object {
        private const val DEEP_LINK_ACTION = "DEEP_LINK_ACTION"

        @JvmStatic
        fun newInstance(deepLinkAction: String?): TeamsOverviewFragment {
            return TeamsOverviewFragment().apply {
                arguments = Bundle().apply {
                    deepLinkAction?.let {
                        putString(DEEP_LINK_ACTION, deepLinkAction)
                    }
                }
            }
        }
    }
}
