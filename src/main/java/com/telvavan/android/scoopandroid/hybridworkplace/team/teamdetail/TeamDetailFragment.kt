/*
 * Shows one team or the favorites list: a manager cell, a list of members and a button for adding
 * coworkers. The team arrives as a parcelable argument written by newInstance and is handed to
 * TeamDetailViewModel. LiveData from that view model, the coworker selection view model and the
 * toolbar view model then drive redraws, edit mode, progress dialogs and removal dialogs. All
 * three view models are activity-scoped, so their state outlives this fragment's view. Removal
 * runs in two steps: a press goes to the view model, and the confirmation dialog opens only when
 * the view model posts a removal type back.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.team.teamdetail

import android.app.Dialog
import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvavan.android.scoopandroid.ErrorHandler
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.FragmentTeamDetailBinding
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.hybridworkplace.team.TeamNavigator
import com.telvavan.android.scoopandroid.hybridworkplace.team.models.TeamDataSource
import com.telvavan.android.scoopandroid.hybridworkplace.team.models.TeamMemberData
import com.telvavan.android.scoopandroid.hybridworkplace.team.teaminfo.TeamInfoMenuData
import com.telvavan.android.scoopandroid.hybridworkplace.team.teaminfo.TeamInfoToolbarInteractionViewModel
import com.telvavan.android.scoopandroid.onboarding.fragment.teamselection.CoworkerSelectionBottomSheetFragment
import com.telvavan.android.scoopandroid.onboarding.fragment.teamselection.CoworkerSelectionBottomSheetFragment.CoworkerSelectionState
import com.telvavan.android.scoopandroid.onboarding.viewmodel.CoworkerSelectionViewModel
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.utility.addBottomViewInsetPadding
import com.telvavan.android.scoopandroid.utility.createAndShowProgressDialog
import com.telvavan.android.scoopandroid.utility.hideProgressDialog
import com.telvavan.android.scoopandroid.utility.scoopNavigator
import com.telvavan.android.scoopandroid.utility.viewBinding
import com.telvavan.android.scoopandroid.widget.cell.DividerType
import com.telvavan.android.scoopandroid.widget.view.Dialogs
import com.telvavan.android.scooputils.ResultOf
import com.telvavan.android.scooputils.ScoopLog
import com.telvavan.android.scooputils.utility.TrackEvent
import com.telvavan.scoopapi.api.response.Tier
import kotlin.jvm.JvmStatic

private const val SELECTED_TEAM = "SELECTED_TEAM"

class TeamDetailFragment : Fragment(R.layout.fragment_team_detail) {

    private val binding by viewBinding(FragmentTeamDetailBinding::bind)

    /**
     * Activity-scoped, so one instance is shared by every fragment of the same activity that
     * requests it, and it survives this fragment's view being recreated.
     */
    private val teamDetailViewModel: TeamDetailViewModel by activityViewModels {
        Injector.appContainer.hybridWork.viewModel.teamDetailViewModelFactory
    }
    private val coworkerSelectionViewModel: CoworkerSelectionViewModel by activityViewModels {
        Injector.appContainer.hybridWork.viewModel.coworkerSelectionViewModelFactory
    }

    private val teamInfoToolbarInteractionViewModel: TeamInfoToolbarInteractionViewModel by activityViewModels {
        Injector.appContainer.hybridWork.viewModel.teamInfoToolbarInteractionViewModelFactory
    }

    private val teamNavigator: TeamNavigator by scoopNavigator { TeamNavigator(it) }

    /**
     * One progress dialog slot shared by the teammate save observer and the favorite removal
     * observer; a Loading result from either stores the dialog here so a later Failure or Success
     * can hide it.
     */
    var progressDialog: ProgressDialog? = null
    /**
     * Holds the confirmation dialog that is showing, so the companion handlers can dismiss it
     * after either button.
     */
    private var confirmRemovalDialog: Dialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When there are no arguments at all, neither branch runs, and only the inset padding and
        // the observers in observeLiveData are set up.
        arguments?.let { teamData ->
            // Set the values from the selected team
            teamData.getParcelable<TeamDataSource>(SELECTED_TEAM)?.let { team ->
                coworkerSelectionViewModel.clearSelections()
                // Clears old coworker selections before the new team is set, so picks made for an
                // earlier team are not saved against this one.
                teamDetailViewModel.setNewTeam(team)
                updateForTeam(team)
                sendAnalyticsViewEvent(team)
                listenForClicks()
                observeCoworkerSelectionViewModel()
                listenForEditModeChanges()
            } ?: run {
                // Log if we can't find a team for some reason
                ScoopLog.logError("Team details are null")
                // Without a team there is nothing to show, so the screen is left right away.
                requireActivity().onBackPressed()
            }
        }
        binding.recyclerView.addBottomViewInsetPadding()
        observeLiveData()
    }

    /**
     * Listen for when the user has pressed save on the coworker selection sheet.
     */
    private fun observeCoworkerSelectionViewModel() {
        // Runs only for each press of save on the coworker sheet; one press can both replace the
        // manager and save teammates.
        coworkerSelectionViewModel.selectionsWhenSavePressedLiveData.observe(viewLifecycleOwner) { selections ->
            selections.valueAndConsume?.let { selectedCoworkers ->

                // Check if user is replacing manager as part of replacing self as direct report
                selectedCoworkers.firstOrNull { it.isSelectedAsManager && it.isPendingInvite }
                    ?.let { selectedManager ->
                        teamDetailViewModel.replaceManager(selectedManager)
                    }

                // Save the team selection for all teammates that aren't selected as manager
                // (replacing self as teammate)
                teamDetailViewModel.saveTeamSelection(
                    selectedCoworkers.filterNot {
                        // Uses the same test as the firstOrNull above, so the coworker chosen as
                        // pending manager is never also saved as a teammate.
                        it.isSelectedAsManager && it.isPendingInvite
                    }
                )
                coworkerSelectionViewModel.clearSelections()
            }
        }
        // A Success carrying no team pops the screen, for example after the user has removed
        // themselves; otherwise the view is redrawn for the returned team.
        teamDetailViewModel.teammateSaveResultLiveData.observe(viewLifecycleOwner) { teammateSaveResult ->
            when (teammateSaveResult) {
                is ResultOf.Failure -> {
                    progressDialog?.let { it.hideProgressDialog() }
                    teammateSaveResult.error?.let { ErrorHandler.logError(it) }
                }
                ResultOf.Loading -> {
                    // Loading stores the created dialog back into the shared field, so a later
                    // Failure or Success has a dialog to hide.
                    progressDialog = progressDialog.createAndShowProgressDialog(requireContext())
                }
                is ResultOf.Success -> {
                    // wipe selected data
                    coworkerSelectionViewModel.clearSelections()
                    progressDialog?.let { it.hideProgressDialog() }
                    teammateSaveResult.result.teamDataSource?.let {
                        updateForTeam(it)
                    } ?: run {
                        requireActivity().onBackPressed()
                    }
                }
            }
        }
    }

    private fun observeLiveData() {
        teamDetailViewModel.removeFavoriteLiveData.observe(viewLifecycleOwner) { removeFavoriteResult ->
            when (removeFavoriteResult) {
                is ResultOf.Failure -> {
                    progressDialog.hideProgressDialog()
                }
                ResultOf.Loading -> {
                    progressDialog = progressDialog.createAndShowProgressDialog(requireContext())
                }
                is ResultOf.Success -> {
                    progressDialog.hideProgressDialog()
                }
            }
        }

        // Only a value returned by valueAndConsume opens the confirmation dialog, whose buttons
        // call onRemovalConfirmed or onRemovalCancelled in the companion.
        teamDetailViewModel.teamMemberRemovalDialogInfoLiveData.observe(viewLifecycleOwner) {
            it.valueAndConsume?.let {
                showConfirmRemoveTeamMemberDialog(it)
            }
        }

        teamDetailViewModel.userTierLiveData.observe(viewLifecycleOwner) {
            // The tier decides whether the add teammate button is shown, see
            // updateViewForUserTier.
            updateViewForUserTier(it!!)
        }
    }

    private fun sendAnalyticsViewEvent(team: TeamDataSource) {
        if (team is TeamDataSource.Favorites) {
            ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.workplacePlannerAction.viewAction.viewFavoritesDetails
            )
        } else {
            // Only a lead flag of true counts as direct reports; false and null both send
            // peer_team.
            val teamType =
                if (team.isCurrentUserTeamLeadOrNull == true) "direct_reports" else "peer_team"
            ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.workplacePlannerAction.viewAction.teamDetails(teamType)
            )
        }
    }

    /**
     * Each of the three whens maps all five removal types to a string. They are expressions
     * without else, so a new removal type has to be added to each of them and also to
     * onRemovalConfirmed.
     */
    private fun showConfirmRemoveTeamMemberDialog(removalType: TeamMemberRemovalType) {
        val title = getString(
            when (removalType) {
                is TeamMemberRemovalType.RemovingDirect -> R.string.remove_report_title
                is TeamMemberRemovalType.RemovingTeammate -> R.string.remove_teammate_title
                is TeamMemberRemovalType.ReplacingManager -> R.string.replace_manager_title
                is TeamMemberRemovalType.RemovingSelf -> R.string.remove_yourself_title
                is TeamMemberRemovalType.ReplacingSelf -> R.string.replace_yourself_title
            }
        )
        val detail = getString(
            when (removalType) {
                is TeamMemberRemovalType.RemovingDirect -> R.string.remove_report_detail
                is TeamMemberRemovalType.RemovingTeammate -> R.string.remove_teammate_detail
                is TeamMemberRemovalType.ReplacingManager -> R.string.replace_manager_detail
                is TeamMemberRemovalType.RemovingSelf -> R.string.remove_yourself_detail
                is TeamMemberRemovalType.ReplacingSelf -> R.string.replace_yourself_detail
            }
        )
        val positiveButton = getString(
            when (removalType) {
                is TeamMemberRemovalType.RemovingDirect -> R.string.remove_direct_report
                is TeamMemberRemovalType.RemovingTeammate -> R.string.remove_teammate
                is TeamMemberRemovalType.ReplacingManager -> R.string.replace_manager
                is TeamMemberRemovalType.RemovingSelf -> R.string.remove_myself
                is TeamMemberRemovalType.ReplacingSelf -> R.string.replace_myself
            }
        )
        // The value returned by show is stored so that either button handler can dismiss the
        // dialog later.
        confirmRemovalDialog = Dialogs.showMaterialDialogWithPositiveAndNegativeButtons(
            R.style.AlertDialogDestructive,
            title,
            detail,
            positiveButton,
            getString(R.string.cancel),
            { onRemovalConfirmed(removalType, this) },
            { onRemovalCancelled(this) },
            requireContext()
        ).show()
    }

    /**
     * Takes any member, from the manager cell or from a list row. It only tells the view model
     * about the press; the dialog follows once teamMemberRemovalDialogInfoLiveData emits.
     */
    private fun showRemoveTeamMemberConfirmationDialog(teamLead: TeamMemberData) {
        teamDetailViewModel.onRemoveTeamMemberPressed(teamLead)
    }

    /**
     * Called on first load and again after each successful save. The order matters: the headers
     * are shown for non-favorites first, and displayManager then hides them again when there is no
     * manager.
     */
    private fun updateForTeam(team: TeamDataSource) {
        teamDetailViewModel.setNewTeam(team)
        val isFavoritesView = team is TeamDataSource.Favorites
        initAdapter(team.teamMembersFromTeamDataSource, isFavoritesView)
        displayHeadersIfNecessary(!isFavoritesView)
        displayManager(team.teamLeadOrNull)
        updateTeammateHeader(team.isCurrentUserTeamLeadOrNull)
        toggleFavoriteDescription(isFavoritesView)
    }

    private fun toggleFavoriteDescription(isFavoriteDescriptionVisible: Boolean) {
        binding.favoritesDescription.isVisible = isFavoriteDescriptionVisible
    }

    /**
     * The add button picks its sheet mode in onAddTeammateClicked. The manager cell's remove
     * control uses the same removal path as the list rows.
     */
    private fun listenForClicks() {
        binding.btnAddTeammate.setOnClickListener {
            onAddTeammateClicked(this@TeamDetailFragment, it)
        }
        binding.cellManagerInfo.setRemoveTeammateClickListener {
            showRemoveTeamMemberConfirmationDialog(it)
        }
    }

    /**
     * Toolbar data other than the two edit mode states is ignored here.
     */
    private fun listenForEditModeChanges() {
        teamInfoToolbarInteractionViewModel.toolbarInfoLiveData.observe(viewLifecycleOwner) { data ->
            when (data) {
                is TeamInfoMenuData.EditMode -> updateMode(true)
                is TeamInfoMenuData.NotEditMode -> updateMode(false)
                else -> Unit
            }
        }
    }

    private fun displayHeadersIfNecessary(shouldShowHeaders: Boolean) {
        if (shouldShowHeaders) {
            binding.layoutManagerAndHeaders.visibility = View.VISIBLE
        } else {
            binding.layoutManagerAndHeaders.visibility = View.GONE
        }
    }

    /**
     * A null lead flag is treated like false and shows the teammates header.
     */
    private fun updateTeammateHeader(currentUserTeamLead: Boolean?) {
        if (currentUserTeamLead == true) {
            binding.txtTeammatesHeader.text = getString(R.string.direct_reports)
        } else {
            binding.txtTeammatesHeader.text = getString(R.string.teammates)
        }
    }

    /**
     * The manager cell never shows a favorite icon or a divider; a tap on the photo opens that
     * member's profile.
     */
    private fun displayManager(manager: TeamMemberData?) {
        if (manager != null) {
            binding.cellManagerInfo.updateCellForTeamMemberData(
                member = manager,
                teamMemberPhotoClickedListener = { teamNavigator.toUserProfileFragment(it) },
                favoriteClickedListener = {
                    teamDetailViewModel.removeFavorite(it.id)
                },
                shouldShowFavoriteIcon = false,
                DividerType.NONE
            )
        } else {
            // Hide the manager and direct reports header when there is no manager
            displayHeadersIfNecessary(false)
        }
    }

    /**
     * The first call creates the adapter and layout manager. Later calls reuse the adapter and
     * diff in the new members, so isFavoritesView only takes effect on the first call.
     */
    private fun initAdapter(teamMembers: List<TeamMemberData>, isFavoritesView: Boolean) {
        val curAdapter = binding.recyclerView.adapter
        when (curAdapter) {
            is TeamDetailRecyclerViewAdapter -> curAdapter.updateForTeam(teamMembers)
            else -> {
                val newAdapter = TeamDetailRecyclerViewAdapter(
                    teamMembers,
                    isFavoritesView,
                    { teamNavigator.toUserProfileFragment(it) },
                    { showRemoveTeamMemberConfirmationDialog(it) },
                    { teamDetailViewModel.removeFavorite(it.id) }
                )
                binding.recyclerView.adapter = newAdapter
                binding.recyclerView.layoutManager = LinearLayoutManager(
                    requireContext(),
                    RecyclerView.VERTICAL,
                    false
                )
            }
        }
    }

    /**
     * Edit mode switches the remove indicators on every list row and on the manager cell together.
     */
    private fun updateMode(isEditMode: Boolean) {
        (binding.recyclerView.adapter as? TeamDetailRecyclerViewAdapter)?.updateEditMode(isEditMode)
        binding.cellManagerInfo.updateRemoveIndicator(isEditMode)
    }

    /**
     * Used for both replacement types after the user confirms; the sheet opens in AddManager mode
     * with an empty completion callback.
     */
    private fun showSelectManagerBottomSheet() {
        CoworkerSelectionBottomSheetFragment.newInstance(
            CoworkerSelectionState.AddManager,
            shouldAskForConfirmationIfUserIsOnAnotherTeam = true
        ) {
            // do nothing
        }.show(childFragmentManager, CoworkerSelectionBottomSheetFragment::class.simpleName)
    }

    /**
     * Only the basic tier shows the add button; every other tier, including Tier.noAgreement,
     * hides it.
     */
    private fun updateViewForUserTier(tier: Tier) {
        if (tier == Tier.basic) {
            binding.btnAddTeammate.visibility = View.VISIBLE
        } else {
            binding.btnAddTeammate.visibility = View.GONE
        }
    }

    companion object {

        /**
         * The three removal types go straight to the view model, while the two replacement types
         * first open the manager picker. In both cases the dialog is dismissed afterwards.
         */
        private fun onRemovalConfirmed(
            removalType: TeamMemberRemovalType,
            fragment: TeamDetailFragment
        ) {
            when (removalType) {
                is TeamMemberRemovalType.RemovingDirect,
                is TeamMemberRemovalType.RemovingTeammate,
                is TeamMemberRemovalType.RemovingSelf -> {
                    fragment.teamDetailViewModel.onConfirmRemoveTeamMember(removalType.teamMemberData)
                }
                is TeamMemberRemovalType.ReplacingManager,
                is TeamMemberRemovalType.ReplacingSelf -> {
                    fragment.showSelectManagerBottomSheet()
                }
            }
            fragment.confirmRemovalDialog?.dismiss()
        }

        private fun onRemovalCancelled(fragment: TeamDetailFragment) {
            fragment.confirmRemovalDialog?.dismiss()
        }

        /**
         * The sheet opens in AddDirectReport mode only when the current team's lead flag is true;
         * false, null, or no current team open it in AddTeammate mode.
         */
        private fun onAddTeammateClicked(fragment: TeamDetailFragment, v: View) {
            val coworkerSelectionState =
                if (fragment.teamDetailViewModel.curTeam?.isCurrentUserTeamLeadOrNull == true) {
                    CoworkerSelectionState.AddDirectReport
                } else {
                    CoworkerSelectionState.AddTeammate
                }
            CoworkerSelectionBottomSheetFragment.newInstance(
                coworkerSelectionState,
                shouldAskForConfirmationIfUserIsOnAnotherTeam = true
            ) {
                // do nothing
            }.show(
                fragment.childFragmentManager,
                CoworkerSelectionBottomSheetFragment::class.simpleName
            )
        }

        /**
         * Stores the team under the key that onViewCreated reads; a fragment built without this
         * method has no arguments.
         */
        @JvmStatic
        fun newInstance(teamData: TeamDataSource) =
            TeamDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(SELECTED_TEAM, teamData)
                }
            }

        /**
         * The key shared by newInstance and onViewCreated.
         */
        private const val SELECTED_TEAM = "SELECTED_TEAM"
    }
}
