/*
 * Onboarding screen where the user creates or joins a team as an individual contributor or as a
 * manager. TeamSelectionViewModel loads the team role and team and publishes one of four
 * TeamSelectionData cases, which populateTeamData turns into view visibility and text. Add buttons
 * open CoworkerSelectionBottomSheetFragment. That sheet writes into the activity-scoped
 * CoworkerSelectionViewModel, whose allSelections are pushed back into TeamSelectionViewModel. A
 * successful save clears those shared selections.
 */
package com.telvavan.android.scoopandroid.onboarding.fragment.teamselection

import android.app.ProgressDialog
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvavan.android.scoopandroid.ErrorHandler
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.FragmentTeamSelectionBinding
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.onboarding.fragment.teamselection.CoworkerSelectionBottomSheetFragment.CoworkerSelectionState.AddDirectReport
import com.telvavan.android.scoopandroid.onboarding.fragment.teamselection.CoworkerSelectionBottomSheetFragment.CoworkerSelectionState.AddTeammate
import com.telvavan.android.scoopandroid.onboarding.viewmodel.CoworkerSelectionViewModel
import com.telvavan.android.scoopandroid.onboarding.viewmodel.TeamSelectionTeamMember
import com.telvavan.android.scoopandroid.onboarding.viewmodel.TeamSelectionViewModel
import com.telvavan.android.scoopandroid.onboarding.viewmodel.TeamSelectionViewModel.TeamSelectionData
import com.telvavan.android.scoopandroid.onboarding.viewmodel.TeamSelectionViewModel.TeamSelectionData.IndividualContributorNotPartOfATeam
import com.telvavan.android.scoopandroid.onboarding.viewmodel.TeamSelectionViewModel.TeamSelectionData.IndividualContributorPartOfATeam
import com.telvavan.android.scoopandroid.onboarding.viewmodel.TeamSelectionViewModel.TeamSelectionData.ManagerNotPartOfATeam
import com.telvavan.android.scoopandroid.onboarding.viewmodel.TeamSelectionViewModel.TeamSelectionData.ManagerPartOfATeam
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.utility.addBottomViewInsetMargin
import com.telvavan.android.scoopandroid.utility.createAndShowProgressDialog
import com.telvavan.android.scoopandroid.utility.hideProgressDialog
import com.telvavan.android.scooputils.setClickableTextInTextView
import com.telvavan.android.scoopandroid.utility.viewBinding
import com.telvavan.android.scooputils.ResultOf
import com.telvavan.android.scooputils.utility.TrackEvent
import com.telvavan.scoopapi.api.Account

/**
 * Holds the same string that getBundle and onCreate use as a literal key.
 */
const val KEY_IS_DIRECT_REPORT_TEAM = "isDirectReportTeam"

class TeamSelectionFragment : Fragment(R.layout.fragment_team_selection) {

    private val binding by viewBinding(FragmentTeamSelectionBinding::bind)

    /**
     * Activity-scoped, like coworkerSelectionViewModel below. The bottom sheet gets the same
     * CoworkerSelectionViewModel instance, and that shared instance carries selections between the
     * two screens.
     */
    private val teamSelectionViewModel by activityViewModels<TeamSelectionViewModel>(factoryProducer = {
        Injector.getAppContainer().hybridWork.viewModel.teamSelectionViewModelFactory
    })

    private val coworkerSelectionViewModel by activityViewModels<CoworkerSelectionViewModel>(
        factoryProducer = {
            Injector.getAppContainer().hybridWork.viewModel.coworkerSelectionViewModelFactory
        }
    )

    /**
     * Built at field initialisation, so each fragment instance has one adapter. Remove clicks on
     * rows go to removeSelectedCoworker.
     */
    private var adapter: TeamSelectionAdapter = TeamSelectionAdapter(
        teamMemberRemovedListener = ::removeSelectedCoworker
    )

    private var progressDialog: ProgressDialog? = null
    /**
     * Starts as AddDirectReport until populateTeamData picks a mode from the loaded data. It
     * decides the mode of the add-member sheet and which remove event is sent.
     */
    private var addCoworkerState = AddDirectReport
    /**
     * Makes sure populateTeamData sends the screen-viewed event once per fragment instance. Later
     * sends come from the sheet dismiss callbacks.
     */
    private var hasScreenViewedAnalyticEventBeenSent: Boolean = false

    companion object {
        /**
         * A null value omits the key entirely, so the reader can tell "unknown" apart from false.
         */
        fun getBundle(isDirectReportTeam: Boolean?): Bundle {
            return Bundle().apply {
                isDirectReportTeam?.let {
                    putBoolean("isDirectReportTeam", it)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getBoolean alone would return false for a missing key. The containsKey check keeps that
        // case null. Example: getBundle(null) reaches initWithExistingTeamInfo(null).
        arguments?.let { args ->
            val isDirectReportTeam = args.takeIf { it.containsKey("isDirectReportTeam") }
                ?.getBoolean("isDirectReportTeam")

            teamSelectionViewModel.initWithExistingTeamInfo(isDirectReportTeam)
        }

        // Runs on every onCreate, whether or not arguments were given.
        teamSelectionViewModel.getTeamRoleAndRetrieveTeam()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Hides any held progress dialog so it does not outlive the view.
        progressDialog?.apply(::hideProgressDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initAdapter()
        observeTeamSelectionViewModel()
        observeCoworkerSelectionViewModel()
        listenForSave()

        binding.buttonAddMember.setOnClickListener {
            // The sheet opens in the current addCoworkerState mode with confirmation turned off.
            // When it is dismissed, the screen-viewed event is sent again for the state in effect
            // then.
            CoworkerSelectionBottomSheetFragment.newInstance(
                addCoworkerState,
                shouldAskForConfirmationIfUserIsOnAnotherTeam = false
            ) {
                sendAnalyticsEventForScreenShown()
            }.show(childFragmentManager, CoworkerSelectionBottomSheetFragment::class.simpleName)

            ScoopAnalytics.getInstance()
                .sendTrackEvent(TrackEvent.hybridOnboarding.buttonPress.addDirectsClicked)
        }
        // The manager picker always opens in AddManager mode, also without confirmation, and
        // resends the screen-viewed event on dismissal.
        binding.buttonAddManager.setOnClickListener {
            CoworkerSelectionBottomSheetFragment.newInstance(
                CoworkerSelectionBottomSheetFragment.CoworkerSelectionState.AddManager,
                shouldAskForConfirmationIfUserIsOnAnotherTeam = false

            ) {
                sendAnalyticsEventForScreenShown()
            }.show(childFragmentManager, CoworkerSelectionBottomSheetFragment::class.simpleName)

            ScoopAnalytics.getInstance()
                .sendTrackEvent(TrackEvent.hybridOnboarding.buttonPress.addManagerClicked)
        }
        binding.layoutBottomButton.addBottomViewInsetMargin()
    }

    private fun initAdapter() {
        binding.teamRecyclerView.adapter = adapter
        binding.teamRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
    }

    private fun listenForSave() {
        // Saving starts first. The status is then read as it stands after saveTeamSelection
        // returns. Only CreatingTeam and JoiningTeam send an event.
        binding.btnContinue.setOnClickListener {
            teamSelectionViewModel.saveTeamSelection()

            when (teamSelectionViewModel.saveButtonEnabledLiveData.value) {
                is TeamSelectionViewModel.TeamSelectionSaveButtonStatus.CreatingTeam -> {
                    ScoopAnalytics.getInstance()
                        .sendTrackEvent(TrackEvent.hybridOnboarding.buttonPress.shareRoutineClicked)
                }

                is TeamSelectionViewModel.TeamSelectionSaveButtonStatus.JoiningTeam -> {
                    ScoopAnalytics.getInstance()
                        .sendTrackEvent(TrackEvent.hybridOnboarding.buttonPress.joinTeamClicked)
                }

                else -> {}
            }
        }
    }

    private fun observeCoworkerSelectionViewModel() {
        // Every change in the shared selections is copied into a new ArrayList and handed to
        // TeamSelectionViewModel. Its new team data then comes back through
        // teamSelectionDataLiveData.
        coworkerSelectionViewModel.allSelections.observe(viewLifecycleOwner) { accounts ->
            teamSelectionViewModel.updateCoworkers(ArrayList(accounts))
        }
    }

    private fun observeTeamSelectionViewModel() {
        teamSelectionViewModel.teamSelectionDataLiveData
            .observe(viewLifecycleOwner) { resultOfTeamSelectionData ->
                when (resultOfTeamSelectionData) {
                    is ResultOf.Failure -> {
                        // A load failure only hides the progress dialog. The views keep their
                        // previous content.
                        progressDialog?.let { hideProgressDialog(it) }
                    }

                    // A new dialog is created when none exists yet, and the existing one is
                    // reused otherwise.
                    ResultOf.Loading -> {
                        progressDialog = createAndShowProgressDialog(progressDialog, requireContext())
                    }

                    is ResultOf.Success -> {
                        // Only a successful load repopulates the screen.
                        progressDialog?.let { hideProgressDialog(it) }
                        populateTeamData(resultOfTeamSelectionData.result)
                    }
                }
            }

        teamSelectionViewModel.saveButtonEnabledLiveData
            .observe(viewLifecycleOwner) { saveButtonStatus ->
                binding.btnContinue.text = saveButtonStatus.buttonText.format(resources)
                // The button text is set for every status. isEnabled changes only for CreatingTeam
                // and JoiningTeam, so any other status keeps the previous enabled state.
                when (saveButtonStatus) {
                    is TeamSelectionViewModel.TeamSelectionSaveButtonStatus.CreatingTeam -> {
                        binding.btnContinue.isEnabled =
                            saveButtonStatus.buttonState == TeamSelectionViewModel.SaveButtonState.Enabled
                    }
                    is TeamSelectionViewModel.TeamSelectionSaveButtonStatus.JoiningTeam -> {
                        binding.btnContinue.isEnabled =
                            saveButtonStatus.buttonState == TeamSelectionViewModel.SaveButtonState.Enabled
                    }
                    else -> {
                        // Do Nothing
                    }
                }
            }

        teamSelectionViewModel.teammateSaveResultLiveData
            .observe(viewLifecycleOwner) { saveResponse ->
                when (saveResponse) {
                    is ResultOf.Failure -> {
                        // Logs the error message, or an empty string when there is none, and then
                        // passes any non-null error to ErrorHandler.
                        Log.i(this::class.java.simpleName, saveResponse.error?.message ?: "")
                        saveResponse.error?.let { error ->
                            ErrorHandler.logError(error)
                        }
                    }

                    ResultOf.Loading -> {}

                    is ResultOf.Success -> {
                        // After a successful save, the selections in the shared view model are
                        // cleared. The sheet then starts empty next time.
                        coworkerSelectionViewModel.clearSelections()
                    }
                }
            }
    }

    /**
     * With a manager, the manager row replaces the add-manager button. Without one, the button
     * comes back and the row is hidden.
     */
    private fun populateIcManager(teamSelectionData: TeamSelectionData) {
        teamSelectionData.manager?.let { manager ->
            binding.buttonAddManager.visibility = View.GONE
            binding.managerSelection.root.visibility = View.VISIBLE
            showManagerInfo(manager)
        } ?: run {
            binding.buttonAddManager.visibility = View.VISIBLE
            binding.managerSelection.root.visibility = View.GONE
        }
    }

    private fun populateIcTeamMembers(
        teamSelectionData: TeamSelectionData,
        shouldShowFullDividerOnLastListItem: Boolean
    ) {
        val icTeamMembers = teamSelectionData.teamMembersExceptManager
        // Adding teammates is disabled only while there is neither a manager nor any member.
        // updateSelectManagerErrorVisibility, which runs later in the same branch, can disable the
        // button again.
        if ((teamSelectionData.manager == null) && icTeamMembers.isEmpty()) {
            binding.buttonAddMember.isEnabled = false
        } else {
            binding.buttonAddMember.isEnabled = true
            binding.textManagerNeedsToBeAdded.visibility = View.GONE
        }

        // Passes the caller's divider flag. The IC path passes false, so its last row keeps the
        // normal divider.
        adapter.updateItemsInAdapter(icTeamMembers, shouldShowFullDividerOnLastListItem)

        // The count and plural word are joined through two_strings. Example: 1 member gives "1"
        // plus the singular form of teammates.
        binding.textReportCount.text = getString(
            R.string.two_strings,
            icTeamMembers.size.toString(),
            resources.getQuantityString(R.plurals.teammates, icTeamMembers.size)
        )
    }

    /**
     * Used by both manager cases. The last direct report always gets the full-width divider, and
     * the count is shown with the direct_reports plural.
     */
    private fun populateManagerTeamMembers(teamSelectionData: TeamSelectionData) {
        val directReports = teamSelectionData.teamMembersExceptManager
        adapter.updateItemsInAdapter(directReports, shouldShowFullDividersOnLastItem = true)
        binding.textReportCount.visibility = View.VISIBLE
        binding.textReportCount.text = getString(
            R.string.two_strings,
            directReports.size.toString(),
            resources.getQuantityString(R.plurals.direct_reports, directReports.size)
        )
    }

    private fun populateTeamData(teamSelectionData: TeamSelectionData) {
        // Only the first successful load sends this event. Later reloads do not.
        if (!hasScreenViewedAnalyticEventBeenSent) {
            sendAnalyticsEventForScreenShown()
            hasScreenViewedAnalyticEventBeenSent = true
        }

        // Each branch sets the visibility of every view it relies on itself, because views keep
        // whatever a previous case left. Changing one branch may require checking the other three.
        when (teamSelectionData) {
            is IndividualContributorNotPartOfATeam -> {
                addCoworkerState = CoworkerSelectionBottomSheetFragment.CoworkerSelectionState.AddTeammate
                binding.textDescription.text =
                    getString(R.string.onboarding_create_team_ic_subtitle)
                binding.textManagerNeedsToBeAdded.visibility = View.VISIBLE
                binding.textTeammatesReportToManager.visibility = View.VISIBLE
                binding.textViewShareSubtitle.text = getString(
                    R.string.onboarding_create_team_as_ic_save_subtitle
                )
                binding.textViewShareSubtitle.visibility = View.VISIBLE
                binding.textReportCount.visibility = View.VISIBLE
                setClickableSubtitleText(
                    subtitleTextFull = getString(
                        R.string.onboarding_create_team_as_ic_save_subtitle
                    )
                )

                binding.buttonAddMember.text = getString(R.string.add_teammates)

                // If any loaded member has isMemberOfManagerTeam, the add-teammates button is
                // hidden.
                val shouldHidePrimaryButton = teamSelectionData
                    .teamSelectionTeamMembers
                    .firstOrNull { it.isMemberOfManagerTeam } != null

                if (shouldHidePrimaryButton) {
                    binding.buttonAddMember.visibility = View.GONE
                } else {
                    binding.buttonAddMember.visibility = View.VISIBLE
                }

                // Order matters: updateSelectManagerErrorVisibility runs after
                // populateIcTeamMembers so it can override what that sets. Example: no manager and
                // 2 members. populateIcTeamMembers enables the button, then the error check shows
                // the manager error and disables the button.
                populateIcTeamMembers(teamSelectionData, shouldShowFullDividerOnLastListItem = false)
                populateIcManager(teamSelectionData)
                updateSelectManagerErrorVisibility(teamSelectionData)
                showCurrentAccountAsIc(teamSelectionData.currentAccount)
            }

            is IndividualContributorPartOfATeam -> {
                // The mode is set even though the add button is hidden in this case.
                addCoworkerState = CoworkerSelectionBottomSheetFragment.CoworkerSelectionState.AddTeammate
                binding.textDescription.text =
                    getString(R.string.onboarding_join_team_as_ic_subtitle)
                binding.textManagerNeedsToBeAdded.visibility = View.GONE
                binding.textTeammatesReportToManager.visibility = View.GONE
                binding.buttonAddMember.visibility = View.GONE
                binding.textReportCount.visibility = View.GONE
                binding.textViewShareSubtitle.visibility = View.GONE

                // Only the manager row is refreshed here. The member list and current-user row are
                // not populated in this case.
                populateIcManager(teamSelectionData)
                binding.txtErrorMustSelectManager.visibility = View.GONE
                binding.currentUserSelectionAsIc.root.visibility = View.GONE
            }

            is ManagerNotPartOfATeam -> {
                // Sets the sheet mode before the views, so a tap on the add button opens the
                // direct-report picker.
                addCoworkerState = AddDirectReport
                populateManagerTeamMembers(teamSelectionData)
                binding.textDescription.text = getString(R.string.onboarding_create_team_subtitle)
                binding.buttonAddMember.text = getString(R.string.add_direct_reports)
                binding.buttonAddMember.visibility = View.VISIBLE
                binding.textViewShareSubtitle.text = getString(
                    R.string.onboarding_create_team_as_manager_save_subtitle
                )
                binding.textViewShareSubtitle.visibility = View.VISIBLE
                setClickableSubtitleText(getString(R.string.onboarding_create_team_as_manager_save_subtitle))
                binding.buttonAddManager.visibility = View.GONE
                binding.textManagerNeedsToBeAdded.visibility = View.GONE
                binding.textTeammatesReportToManager.visibility = View.GONE
                binding.txtErrorMustSelectManager.visibility = View.GONE
                binding.currentUserSelectionAsIc.root.visibility = View.GONE
                // The manager row is reused to show the signed-in user, who creates the team as
                // its manager.
                showCurrentAccountAsManager(teamSelectionData.currentAccount)
            }

            is ManagerPartOfATeam -> {
                // Same list handling as ManagerNotPartOfATeam, but the manager row, the share
                // subtitle and the add-manager button are all hidden.
                addCoworkerState = AddDirectReport
                populateManagerTeamMembers(teamSelectionData)
                binding.textDescription.text =
                    getString(R.string.onboarding_join_team_as_manager_subtitle)
                binding.buttonAddMember.text = getString(R.string.add_direct_reports)
                binding.buttonAddMember.visibility = View.VISIBLE

                binding.buttonAddManager.visibility = View.GONE
                binding.textViewShareSubtitle.visibility = View.GONE
                binding.textManagerNeedsToBeAdded.visibility = View.GONE
                binding.textTeammatesReportToManager.visibility = View.GONE
                binding.managerSelection.root.visibility = View.GONE
                binding.txtErrorMustSelectManager.visibility = View.GONE
                binding.currentUserSelectionAsIc.root.visibility = View.GONE
            }
        }
    }

    /**
     * Removes the member through the shared selection view model. AddTeammate is passed as the
     * selection state in every mode.
     */
    private fun removeSelectedCoworker(coworkerId: String) {
        coworkerSelectionViewModel.removeSelectedCoworker(
            coworkerId,
            curSelectionState = AddTeammate
        )

        // The analytics event follows the screen mode. AddManager sends nothing here, because
        // manager removal goes through removeSelectedManager.
        if (addCoworkerState == AddDirectReport) {
            ScoopAnalytics.getInstance()
                .sendTrackEvent(TrackEvent.hybridOnboarding.buttonPress.removeDirectsClicked)
        } else if (addCoworkerState == AddTeammate) {
            ScoopAnalytics.getInstance()
                .sendTrackEvent(TrackEvent.hybridOnboarding.buttonPress.removeTeammateClicked)
        }
    }

    private fun removeSelectedManager() {
        coworkerSelectionViewModel.removeSelectedManager()
        ScoopAnalytics.getInstance()
            .sendTrackEvent(TrackEvent.hybridOnboarding.buttonPress.managerRemoveClicked)
    }

    /**
     * Reads the latest team data at call time. getOrNull gives null for loading or failure, and
     * then no event is sent. Manager events include the number of members other than the manager.
     */
    private fun sendAnalyticsEventForScreenShown() {
        when (val data = teamSelectionViewModel.teamSelectionDataLiveData.value?.getOrNull()) {
            is IndividualContributorNotPartOfATeam -> {
                ScoopAnalytics.getInstance().sendTrackEvent(
                    TrackEvent.hybridOnboarding.viewAction.icCreateTeamScreenViewed
                )
            }
            is IndividualContributorPartOfATeam -> {
                ScoopAnalytics.getInstance().sendTrackEvent(
                    TrackEvent.hybridOnboarding.viewAction.icJoinTeamScreenViewed
                )
            }
            is ManagerNotPartOfATeam -> {
                ScoopAnalytics.getInstance().sendTrackEvent(
                    TrackEvent.hybridOnboarding.viewAction.managerCreateTeamScreenViewed(
                        data.teamMembersExceptManager.size
                    )
                )
            }
            is ManagerPartOfATeam -> {
                ScoopAnalytics.getInstance().sendTrackEvent(
                    TrackEvent.hybridOnboarding.viewAction.managerJoinTeamScreenViewed(
                        data.teamMembersExceptManager.size
                    )
                )
            }
            else -> {}
        }
    }

    /**
     * Only the substring from onboarding_create_team_save_subtitle_clickable_text is linked.
     * Tapping it opens the email preview sheet on childFragmentManager.
     */
    private fun setClickableSubtitleText(subtitleTextFull: String) {
        binding.textViewShareSubtitle.setClickableTextInTextView(
            fullString = subtitleTextFull,
            stringToLinkify =
            getString(R.string.onboarding_create_team_save_subtitle_clickable_text),
            onSpanClicked = {
                ViewEmailPreviewBottomSheetDialogFragment.newInstance().show(
                    childFragmentManager, javaClass.simpleName
                )
            }
        )
    }

    /**
     * Shows the signed-in user in the IC row. The remove icon and both dividers are hidden, so the
     * user cannot remove themselves.
     */
    private fun showCurrentAccountAsIc(currentAccount: Account) {
        binding.currentUserSelectionAsIc.root.visibility = View.VISIBLE
        binding.currentUserSelectionAsIc.imgRemove.visibility = View.GONE
        binding.currentUserSelectionAsIc.imgProfile.setPhotoForUser(
            currentAccount.profilePhotoUrl,
            currentAccount.firstName,
            shouldShowBorder = true
        )

        // A null last name leaves the first name alone. Example: first name F and last name L give
        // "F L", and F with no last name gives "F".
        val name = currentAccount.firstName + currentAccount.lastName?.let { " $it" }.orEmpty()
        binding.currentUserSelectionAsIc.txtName.text = name
        binding.currentUserSelectionAsIc.divider.visibility = View.GONE
        binding.currentUserSelectionAsIc.dividerFullWidth.visibility = View.GONE
    }

    /**
     * Puts the signed-in user in the manager row without a remove icon, and hides the add-manager
     * button.
     */
    private fun showCurrentAccountAsManager(currentAccount: Account) {
        binding.buttonAddManager.visibility = View.GONE
        binding.managerSelection.root.visibility = View.VISIBLE
        binding.managerSelection.divider.visibility = View.GONE
        binding.managerSelection.dividerFullWidth.visibility = View.GONE
        binding.managerSelection.imgProfile.setPhotoForUser(
            currentAccount.profilePhotoUrl,
            currentAccount.firstName,
            shouldShowBorder = true
        )

        val name = currentAccount.firstName + currentAccount.lastName?.let { " $it" }.orEmpty()
        binding.managerSelection.txtName.text = name
        binding.managerSelection.imgRemove.visibility = View.GONE
    }

    /**
     * Fills the manager row. The remove icon is visible only for a pending invite. The click
     * listener is set every time but can only be reached while the icon shows.
     */
    private fun showManagerInfo(manager: TeamSelectionTeamMember) {
        binding.managerSelection.divider.visibility = View.GONE
        binding.managerSelection.dividerFullWidth.visibility = View.GONE
        binding.managerSelection.imgProfile.setPhotoForUser(
            manager.profileImageUrl,
            manager.firstName,
            shouldShowBorder = true
        )

        val name = manager.firstName + manager.lastName?.let { " $it" }.orEmpty()
        binding.managerSelection.txtName.text = name

        binding.managerSelection.imgRemove.visibility =
            if (manager.isPendingInvite) View.VISIBLE else View.GONE
        binding.managerSelection.imgRemove.setOnClickListener {
            removeSelectedManager()
        }
    }

    /**
     * The must-select-manager error appears only when there are members but no manager. In that
     * case it also hides the manager-needed hint and disables adding members. Otherwise only the
     * error is hidden, and the other two views keep their earlier state.
     */
    private fun updateSelectManagerErrorVisibility(teamSelectionData: TeamSelectionData) {
        val hasManager = teamSelectionData.manager != null
        val hasMembers = teamSelectionData.teamMembersExceptManager.isNotEmpty()

        if (!hasManager && hasMembers) {
            binding.txtErrorMustSelectManager.visibility = View.VISIBLE
            binding.textManagerNeedsToBeAdded.visibility = View.GONE
            binding.buttonAddMember.isEnabled = false
        } else {
            binding.txtErrorMustSelectManager.visibility = View.GONE
        }
    }
}
