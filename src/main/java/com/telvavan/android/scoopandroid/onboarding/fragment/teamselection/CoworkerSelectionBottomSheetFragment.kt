/*
 * Bottom sheet where the user picks a manager, direct reports or teammates from a paged,
 * searchable coworker list. newInstance puts the mode and a confirmation flag into the arguments,
 * and onCreate builds the adapter around them. onViewCreated wires search, paging and observers to
 * an activity-scoped CoworkerSelectionViewModel that holds the list, the selections and the
 * save-button state. Row toggles either go straight to that view model or first pass a
 * confirmation dialog. The continue button dismisses the sheet, which runs the caller's dismiss
 * listener, and then tells the view model to continue.
 */
package com.telvavan.android.scoopandroid.onboarding.fragment.teamselection

import android.app.Dialog
import android.app.ProgressDialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.telvavan.android.scoopandroid.ErrorHandler
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.FragmentCoworkerSelectionBinding
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.onboarding.fragment.addcoworker.AddCoworkerBottomSheetFragment
import com.telvavan.android.scoopandroid.onboarding.fragment.addcoworker.CoworkerUpdateViewModel
import com.telvavan.android.scoopandroid.onboarding.viewmodel.CoworkerSelectionViewModel
import com.telvavan.android.scoopandroid.onboarding.viewmodel.TeamSelectionTeamMember
import com.telvavan.android.scoopandroid.utility.configureDialogAsFullScreenExpanded
import com.telvavan.android.scoopandroid.utility.hideProgressDialog
import com.telvavan.android.scoopandroid.utility.viewBinding
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.widget.view.Dialogs
import com.telvavan.android.scooputils.mvvmutils.Consumable
import com.telvavan.android.scooputils.utility.TrackEvent
import com.telvavan.scoopapi.api.workplaceplanner.coworker.Coworker
import kotlinx.parcelize.Parcelize

/**
 * Holds the same string that onCreate and newInstance write and read as a literal argument key.
 */
const val SHOULD_ASK_FOR_CONFIRMATION_IF_TEAMMATE_IS_ON_ANOTHER_TEAM =
    "should_ask_for_confirmation"

class CoworkerSelectionBottomSheetFragment : BottomSheetDialogFragment() {

    private val binding: FragmentCoworkerSelectionBinding by viewBinding(
        FragmentCoworkerSelectionBinding::bind
    )
    /**
     * Set only in onCreate, and only when the arguments carry a state. onViewCreated and every
     * analytics helper read it, so the fragment has to be built through newInstance.
     */
    private lateinit var screenState: CoworkerSelectionState
    /**
     * Assigned directly by newInstance and not kept in the arguments. An instance the system
     * recreates has no listener, and onDismiss then invokes nothing.
     */
    private var dismissListener: (() -> Unit)? = null
    /**
     * Kept in a field so the dialog's own button lambdas can dismiss it.
     */
    private var confirmMoveDirectsDialog: Dialog? = null
    private var confirmAddTeammateDialog: Dialog? = null
    private var progressDialog: ProgressDialog? = null

    private var shouldAskForConfirmationIfTeammateIsOnAnotherTeam: Boolean = false

    /**
     * Activity-scoped. The same instance is shared with TeamSelectionFragment and outlives this
     * sheet, so selections made here stay visible after dismissal.
     */
    private val coworkerSelectionViewModel: CoworkerSelectionViewModel by activityViewModels {
        Injector.appContainer.hybridWork.viewModel.coworkerSelectionViewModelFactory
    }

    /**
     * Activity-scoped, so a coworker created in another sheet can signal a reload through
     * triggerCoworkerReloadLiveData.
     */
    private val coworkerUpdateViewModel: CoworkerUpdateViewModel by activityViewModels {
        Injector.appContainer.hybridWork.viewModel.coworkerUpdateViewModelFactory
    }

    private lateinit var adapter: CoWorkerSelectionAdapter

    /**
     * Parcelable so the mode can travel in the fragment arguments.
     */
    @Parcelize
    enum class CoworkerSelectionState : Parcelable {
        AddManager,
        AddDirectReport,
        AddTeammate
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            val selectionState: CoworkerSelectionState? =
                args.getParcelable(COWORKER_SELECTION_STATE_KEY)
            // Without a state nothing below runs, so adapter and screenState stay uninitialised.
            selectionState?.let { nonNullSelectionState ->
                coworkerSelectionViewModel.updateSelectionState(nonNullSelectionState)
                shouldAskForConfirmationIfTeammateIsOnAnotherTeam = args.getBoolean(
                    "should_ask_for_confirmation",
                    false
                )
                // The first argument is true in direct-report and teammate modes and false in
                // manager mode. The first lambda receives a member and its requested toggle value.
                // The second lambda handles the list's add-coworker entry.
                adapter = CoWorkerSelectionAdapter(
                    nonNullSelectionState == CoworkerSelectionState.AddDirectReport || nonNullSelectionState == CoworkerSelectionState.AddTeammate,
                    { coworkerAndNewState: Pair<TeamSelectionTeamMember, Boolean> ->
                        when {
                            // Example: in teammate mode, with the flag true and the member already
                            // on another team, the change is held back behind a dialog. The view
                            // model only hears of it if the user presses continue.
                            shouldAskForConfirmationIfTeammateIsOnAnotherTeam && coworkerAndNewState.first.isMemberOfAnotherTeam == true && nonNullSelectionState != CoworkerSelectionState.AddManager -> {
                                // The adapter is told about this member before the dialog opens.
                                // The view model stays untouched until the positive button runs.
                                adapter.updateToggleStateForTeamMember(coworkerAndNewState.first)
                                showConfirmationDialogForTeamMemberPartOfAnotherTeam(
                                    coworkerAndNewState,
                                    nonNullSelectionState
                                )
                            }
                            // Manager mode uses a different check, isManagerOfAnotherTeam, and a
                            // different dialog text. A manager candidate is never checked for
                            // membership of another team.
                            shouldAskForConfirmationIfTeammateIsOnAnotherTeam && coworkerAndNewState.first.isManagerOfAnotherTeam == true && nonNullSelectionState == CoworkerSelectionState.AddManager -> {
                                adapter.updateToggleStateForTeamMember(coworkerAndNewState.first)
                                showConfirmationDialogForManagerManagesAnotherTeam(
                                    coworkerAndNewState,
                                    nonNullSelectionState
                                )
                            }
                            else -> {
                                // No confirmation is needed, either because the flag is off or the
                                // member is not tied to another team, so the change is applied at
                                // once.
                                coworkerSelectionViewModel.onCoworkerSelectionChanged(
                                    coworkerAndNewState,
                                    nonNullSelectionState
                                )
                            }
                        }
                        // Runs on every toggle, including ones that are still waiting on a dialog
                        // or are cancelled later.
                        sendAnalyticEventForCheckingCoworker()
                    },
                    {
                        // Same analytics event and sheet as btnAddCoworkers in listenForClicks.
                        ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.hybridOnboarding.buttonPress.addCoworkerClicked)
                        showAddCoworkerBottomSheetFragment()
                    })
                // The lambdas above capture nonNullSelectionState, not this field, so they do not
                // depend on the order of this assignment.
                screenState = nonNullSelectionState
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState)
        configureDialogAsFullScreenExpanded(this, bottomSheetDialog)
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_coworker_selection, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Hides any progress dialog still held so it does not outlive the view.
        progressDialog?.let {
            hideProgressDialog(it)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, whether from the continue button or the user closing the sheet.
        dismissListener?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is shared and outlives earlier openings of this sheet, so its paging
        // token and search text are reset before the list is observed again.
        coworkerSelectionViewModel.pageQueryToken = null
        coworkerSelectionViewModel.updateSearchQuery("")

        binding.toolbar.title = when (screenState) {
            CoworkerSelectionState.AddManager -> getString(R.string.onboarding_add_manager)
            CoworkerSelectionState.AddDirectReport -> getString(R.string.onboarding_add_direct_reports)
            CoworkerSelectionState.AddTeammate -> getString(R.string.add_teammates)
        }

        initAdapter()
        observeCoworkerSelectionViewModel()
        observeCoworkerUpdateViewModel()

        // Analytics runs first so it reads the selection counts before continueButtonPressed runs.
        // dismiss() triggers onDismiss and the caller's listener before the view model is told to
        // continue.
        binding.btnContinue.setOnClickListener {
            sendAnalyticsEventForConfirmButton()
            dismiss()
            coworkerSelectionViewModel.continueButtonPressed()
        }

        listenForSearch()
        listenForPaginationNeeded()
        listenForClicks()
        sendAnalyticEventForViewingScreen()
    }

    private fun initAdapter() {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )
    }

    private fun listenForClicks() {
        binding.btnAddCoworkers.setOnClickListener {
            ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.hybridOnboarding.buttonPress.addCoworkerClicked)
            showAddCoworkerBottomSheetFragment()
        }
    }

    private fun listenForPaginationNeeded() {
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Loads the next batch once the last item is on screen. Example: with 20 items,
                // the first visible at 12 and 8 visible, 12 + 8 >= 20 triggers a load. With no
                // items, findFirstVisibleItemPosition returns -1, and the second check skips the
                // load. The check runs on every scroll callback while the end is visible.
                val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
                val visibleItemCount: Int = layoutManager.childCount
                val totalItemCount: Int = layoutManager.itemCount
                val firstVisibleItemPosition: Int = layoutManager.findFirstVisibleItemPosition()

                if (visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0) {
                    loadMoreItems()
                }
            }

            private fun loadMoreItems() {
                coworkerSelectionViewModel.loadNextBatch()
            }
        })
    }

    private fun listenForSearch() {
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit handling to SearchView. The list is filtered only
            // through onQueryTextChange.
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            // Fires on every text change, including clearing the field to "". A null text is
            // ignored, but true is still returned.
            override fun onQueryTextChange(newText: String?): Boolean {
                newText?.let {
                    coworkerSelectionViewModel.updateSearchQuery(it)
                }
                return true
            }
        })
        // Only records analytics. Query handling is in the listener above.
        binding.searchView.setOnClickListener {
            sendAnalyticEventForClickingSearch()
        }
    }

    private fun observeCoworkerSelectionViewModel() {
        coworkerSelectionViewModel.coworkerListData.observe(
            viewLifecycleOwner
        ) { coworkers: List<CoWorkerSelectionAdapter.ListItemDataHolder>? ->
            progressDialog?.let { hideProgressDialog(it) }
            // The adapter is updated before the empty checks, so an empty list clears the rows as
            // well as showing the message.
            adapter.updateItemsInAdapter(coworkers!!)
            // An empty list means the search found nothing. A non-empty list without any
            // TeamMemberData, holding only other row types, means the user has no coworkers at
            // all. Otherwise the empty layout is hidden.
            when {
                coworkers.isEmpty() -> {
                    binding.layoutNoCoworkers.visibility = View.VISIBLE
                    binding.txtNoCoworkersTitle.text =
                        getString(R.string.no_coworkers_title_search)
                }
                coworkers.filterIsInstance<CoWorkerSelectionAdapter.ListItemDataHolder.TeamMemberData>()
                    .isEmpty() -> {
                    binding.layoutNoCoworkers.visibility = View.VISIBLE
                    binding.txtNoCoworkersTitle.text =
                        getString(R.string.you_dont_have_any_co_workers)
                }
                else -> {
                    binding.layoutNoCoworkers.visibility = View.GONE
                }
            }
        }

        // The value is taken through valueAndConsume, and the error is handled only when that
        // returns a value.
        coworkerSelectionViewModel.errorGettingCoworkersLiveDate.observe(
            viewLifecycleOwner
        ) { throwableConsumable: Consumable<Throwable>? ->
            throwableConsumable?.valueAndConsume
                ?.let { throwable: Throwable? ->
                    progressDialog?.let { hideProgressDialog(it) }
                    ErrorHandler.logError(throwableConsumable)
                }
        }

        coworkerSelectionViewModel.saveButtonEnabledLiveData.observe(
            viewLifecycleOwner
        ) { state ->
            state?.let {
                // Both states format their own text with the current resources. Only isEnabled
                // differs.
                when (state) {
                    is CoworkerSelectionViewModel.SaveButtonState.Enabled -> {
                        binding.btnContinue.isEnabled = true
                        binding.btnContinue.text = state.buttonText.format(resources)
                    }
                    is CoworkerSelectionViewModel.SaveButtonState.Disabled -> {
                        binding.btnContinue.isEnabled = false
                        binding.btnContinue.text =
                            state.buttonText.format(resources)
                    }
                }
            }
        }
    }

    private fun observeCoworkerUpdateViewModel() {

        // Reloads only when valueAndConsume yields a list of created coworkers. An already
        // consumed value leads to no reload.
        coworkerUpdateViewModel.triggerCoworkerReloadLiveData.observe(
            viewLifecycleOwner
        ) { newCoworkerConsumable ->
            val newlyCreatedCoworker: List<Coworker>? = newCoworkerConsumable.valueAndConsume
            newlyCreatedCoworker?.let {
                coworkerSelectionViewModel.triggerReload(newlyCreatedCoworker)
            }
        }
    }

    private fun sendAnalyticEventForCheckingCoworker() {
        // Maps the sheet mode to a per-mode analytics event. The two helpers below and the confirm
        // helper follow the same pattern.
        when (screenState) {
            CoworkerSelectionState.AddManager -> ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.hybridOnboarding.buttonPress.selectManager)
            CoworkerSelectionState.AddDirectReport -> ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.hybridOnboarding.buttonPress.checkDirects)
            CoworkerSelectionState.AddTeammate -> ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.hybridOnboarding.buttonPress.checkTeammates)
        }
    }

    private fun sendAnalyticEventForClickingSearch() {
        when (screenState) {
            CoworkerSelectionState.AddManager -> ScoopAnalytics.getInstance()
                .sendTrackEvent(TrackEvent.hybridOnboarding.buttonPress.addManagerSearchClicked)
            CoworkerSelectionState.AddDirectReport -> ScoopAnalytics.getInstance()
                .sendTrackEvent(TrackEvent.hybridOnboarding.buttonPress.addDirectsSearchClicked)
            CoworkerSelectionState.AddTeammate -> ScoopAnalytics.getInstance()
                .sendTrackEvent(TrackEvent.hybridOnboarding.buttonPress.addTeammatesSearchClicked)
        }
    }

    private fun sendAnalyticEventForViewingScreen() {
        when (screenState) {
            CoworkerSelectionState.AddManager -> ScoopAnalytics.getInstance()
                .sendTrackEvent(TrackEvent.hybridOnboarding.viewAction.addManagerModalViewed)
            CoworkerSelectionState.AddDirectReport -> ScoopAnalytics.getInstance()
                .sendTrackEvent(TrackEvent.hybridOnboarding.viewAction.addDirectsModalViewed)
            CoworkerSelectionState.AddTeammate -> ScoopAnalytics.getInstance()
                .sendTrackEvent(TrackEvent.hybridOnboarding.viewAction.addTeammatesModalViewed)
        }
    }

    private fun sendAnalyticsEventForConfirmButton() {
        when (screenState) {
            CoworkerSelectionState.AddManager -> ScoopAnalytics.getInstance()
                .sendTrackEvent(TrackEvent.hybridOnboarding.buttonPress.addManagerConfirm)

            CoworkerSelectionState.AddDirectReport -> {
                // The count is the size of the whole selected set. Nothing is sent when the
                // LiveData has no value yet.
                val currentDirectReportSelections: Set<TeamSelectionTeamMember>? =
                    coworkerSelectionViewModel.selectedCoworkersLiveData.value
                currentDirectReportSelections?.let {
                    ScoopAnalytics.getInstance()
                        .sendTrackEvent(TrackEvent.hybridOnboarding.buttonPress.addDirectsConfirm(currentDirectReportSelections.size))
                }
            }
            CoworkerSelectionState.AddTeammate -> {
                // Members selected as manager are left out. Example: three selections, one marked
                // isSelectedAsManager, report a count of 2.
                val teammates =
                    coworkerSelectionViewModel.selectedCoworkersLiveData.value?.filter {
                        !it.isSelectedAsManager
                    }
                teammates?.let {
                    ScoopAnalytics.getInstance()
                        .sendTrackEvent(TrackEvent.hybridOnboarding.buttonPress.addTeammatesConfirm(teammates.size))
                }
            }
        }
    }

    private fun showAddCoworkerBottomSheetFragment() {
        // Shown on childFragmentManager, so the add sheet is tied to this sheet's lifecycle.
        AddCoworkerBottomSheetFragment.newInstance()
            .show(childFragmentManager, AddCoworkerBottomSheetFragment::class.simpleName)
    }

    private fun showConfirmationDialogForManagerManagesAnotherTeam(
        coworkerAndNewState: Pair<TeamSelectionTeamMember, Boolean>,
        coworkerSelectionState: CoworkerSelectionState
    ) {
        // The returned dialog is stored before show() is called, so both button lambdas can
        // dismiss it. Only the positive button passes the pending change to the view model. Cancel
        // just closes the dialog.
        confirmMoveDirectsDialog = Dialogs.showMaterialDialogWithPositiveAndNegativeButtons(
            null,
            null,
            getString(R.string.replacement_manager_has_directs),
            getString(R.string.add_manager),
            getString(R.string.cancel),
            {
                confirmMoveDirectsDialog?.dismiss()
                coworkerSelectionViewModel.onCoworkerSelectionChanged(
                    coworkerAndNewState,
                    coworkerSelectionState
                )
            },
            { confirmMoveDirectsDialog?.dismiss() },
            requireContext()
        ).show()
    }

    private fun showConfirmationDialogForTeamMemberPartOfAnotherTeam(
        coworkerAndNewState: Pair<TeamSelectionTeamMember, Boolean>,
        coworkerSelectionState: CoworkerSelectionState
    ) {
        // Works like the manager dialog, but with the another-team message and a continue label.
        // It is used for direct reports and teammates.
        confirmAddTeammateDialog = Dialogs.showMaterialDialogWithPositiveAndNegativeButtons(
            null,
            null,
            getString(R.string.potential_teammate_on_another_team),
            getString(R.string.continue_button_text),
            getString(R.string.cancel),
            {
                confirmAddTeammateDialog?.dismiss()
                coworkerSelectionViewModel.onCoworkerSelectionChanged(
                    coworkerAndNewState,
                    coworkerSelectionState
                )
            },
            { confirmAddTeammateDialog?.dismiss() },
            requireContext()
        ).show()
    }

    companion object {
        private const val COWORKER_SELECTION_STATE_KEY = "COWORKER_SELECTION_STATE_KEY"

        fun newInstance(
            coworkerSelectionState: CoworkerSelectionState,
            shouldAskForConfirmationIfUserIsOnAnotherTeam: Boolean,
            dismissListener: (() -> Unit),
        ): CoworkerSelectionBottomSheetFragment =
            CoworkerSelectionBottomSheetFragment().apply {
                // The boolean key is the literal that onCreate reads back. If it were absent,
                // onCreate would fall back to false.
                arguments = Bundle().apply {
                    putParcelable(COWORKER_SELECTION_STATE_KEY, coworkerSelectionState)
                    putBoolean(
                        "should_ask_for_confirmation",
                        shouldAskForConfirmationIfUserIsOnAnotherTeam
                    )
                }
                // Set after the arguments, straight on the instance.
                this.dismissListener = dismissListener
            }
    }
}
