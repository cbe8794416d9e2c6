/*
 * Shows a full-screen bottom sheet where coworkers can be searched, scrolled page by page, toggled
 * as favorites and then saved. onViewCreated wires search text, scroll position and button clicks
 * into AddFavoritesSearchViewModel, and LiveData observers push its state back into the views:
 * coworker results into a ConcatAdapter holding the list plus a loading row, the save-button state
 * into the button and the email confirmation text, and the save result into dismissal. The
 * save-button state also sets isCancelable, which both the close button and the back key read to
 * decide between dismissing at once and asking whether to discard the selection.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.team

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.color.MaterialColors
import com.telvavan.android.scoopandroid.ErrorHandler
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.FragmentAddFavoritesSearchBottomSheetBinding
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.hybridworkplace.common.LoadingAdapter
import com.telvavan.android.scoopandroid.onboarding.fragment.addfavorites.AddFavoritesAdapter
import com.telvavan.android.scoopandroid.utility.configureDialogAsFullScreenExpanded
import com.telvavan.android.scoopandroid.utility.setShowProgress
import com.telvavan.android.scoopandroid.utility.viewBinding
import com.telvavan.android.scoopandroid.widget.RecyclerViewDividerDecoration
import com.telvavan.android.scoopandroid.widget.view.Dialogs
import com.telvavan.android.scooputils.ResultOf

/**
 * Full screen bottom sheet that allows users to add/remove coworkers as favorites.
 */
class AddFavoritesSearchBottomSheetFragment : BottomSheetDialogFragment() {
    internal val binding by viewBinding(FragmentAddFavoritesSearchBottomSheetBinding::bind)

    /**
     * The view model is scoped to this fragment and built by the factory taken from the app
     * container, so it survives configuration changes along with the fragment.
     */
    private val addFavoritesSearchViewModel: AddFavoritesSearchViewModel by viewModels {
        Injector.appContainer.hybridWork.viewModel.addFavoritesSearchViewModelFactory
    }

    /**
     * These three adapters are assigned only in initAddFavoritesRecyclerView; the observers and
     * the list-item callback use them, so they must exist before any LiveData is observed.
     */
    private lateinit var loadingAdapter: LoadingAdapter
    private lateinit var addFavoritesAdapter: AddFavoritesAdapter
    private lateinit var concatAdapter: ConcatAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_add_favorites_search_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The order matters: the recycler view and its adapters are set up before
        // observeAddFavoritesSearchViewModel runs, because observers can deliver a value right
        // away and would otherwise touch uninitialized lateinit adapters.
        initOnClickListeners()
        initAddFavoritesRecyclerView()
        listenForSearch()
        listenForPaginationNeeded()
        observeAddFavoritesSearchViewModel()

        binding.closeButton.setOnClickListener {
            // isCancelable is driven by the save-button state: it is true while nothing is pending
            // and false once a change can be saved, so pending changes lead to the discard prompt
            // instead of a silent close.
            if (isCancelable) {
                dismiss()
            } else {
                showDiscardSelectionAlertDialog()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        configureDialogAsFullScreenExpanded(dialog)
        // The key listener is set on the dialog itself so that the back key follows the same
        // cancel-or-prompt rule as the close button.
        dialog.setOnKeyListener { _, i, event -> onDialogKeyEvent(i, event) }

        return dialog
    }

    private fun onDialogKeyEvent(keyCode: Int, event: KeyEvent): Boolean {
        // Only the key-up action is handled, so one back press triggers a single dismiss or prompt
        // rather than one for key-down and another for key-up.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            if (isCancelable) {
                dismiss()
            } else {
                showDiscardSelectionAlertDialog()
            }
        }

        // Returning false leaves the event unconsumed, so the dialog's normal key handling still
        // runs after this check.
        return false
    }

    /**
     * Initializes 2 adapters that represent list of items and progress indicator. The view is
     * paginated and new elements are loaded on scroll.
     */
    private fun initAddFavoritesRecyclerView() {
        addFavoritesAdapter = AddFavoritesAdapter { coworker ->
            addFavoritesSearchViewModel.toggleFavorite(coworker)
        }
        loadingAdapter = LoadingAdapter()
        // The list adapter comes first and the loading adapter second, so the progress row always
        // appears below the coworkers while it is attached.
        concatAdapter = ConcatAdapter(addFavoritesAdapter, loadingAdapter)

        binding.favoritesRecyclerView.addItemDecoration(
            RecyclerViewDividerDecoration(
                ContextCompat.getDrawable(requireContext(), R.drawable.divider)
            )
        )
        binding.favoritesRecyclerView.adapter = concatAdapter
        binding.favoritesRecyclerView.layoutManager = LinearLayoutManager(requireContext())
    }

    private fun initOnClickListeners() {
        binding.btnSave.setOnClickListener { addFavoritesSearchViewModel.onSaveClicked() }
    }

    /**
     * Listens for scroll changes so that we can determine when to display more results and sends the
     * view model a call/signal when the user is at the threshold so that new results are displayed.
     */
    private fun listenForPaginationNeeded() {
        binding.favoritesRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)

                val layoutManager =
                    binding.favoritesRecyclerView.layoutManager as LinearLayoutManager
                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                val pastVisibleItems = layoutManager.findFirstVisibleItemPosition()

                // The last item is reached when the visible count plus the first visible position
                // covers the total; for example 8 visible from position 12 with 20 items gives 20
                // >= 20 and requests more. The >= 0 check skips the case where no item is visible
                // and the position is -1. The total includes the loading row while attached, and
                // this runs on every scroll callback at the end, so it can fire repeatedly.
                if (
                    (visibleItemCount + pastVisibleItems) >= totalItemCount &&
                    pastVisibleItems >= 0
                ) {
                    loadMoreItems()
                }
            }

            fun loadMoreItems() {
                // Sends a message to the view model
                addFavoritesSearchViewModel.loadNextBatchOfCoworkersIfPossible()
            }
        })
    }

    private fun listenForSearch() {
        binding.favoritesSearchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                // A null text is ignored, while every other change, including an empty string
                // after clearing, is sent to the view model as the new query.
                newText?.let { addFavoritesSearchViewModel.updateSearchQuery(searchString = it) }

                return true
            }

            // Returning false leaves submit handling to the SearchView's default behavior, since
            // the query is already applied on each change.
            override fun onQueryTextSubmit(query: String?): Boolean = false
        })

        binding.favoritesSearchView.setOnSearchClickListener {
            addFavoritesSearchViewModel.isSearchMode = true
        }

        binding.favoritesSearchView.setOnCloseListener {
            addFavoritesSearchViewModel.isSearchMode = false

            // Returning false lets the SearchView carry out its default close behavior after
            // search mode is switched off.
            false
        }
    }

    /**
     * Determines whether the loading adapter is added/removed from the concat adapter based on
     * whether we are currently loading results.
     */
    private fun observeAddFavoritesSearchViewModel() {
        addFavoritesSearchViewModel.coworkerAdapterResults.observe(viewLifecycleOwner) { items ->
            // Remove the progress indicator when no item is loading
            if (items.filterIsInstance<CoworkersAdapterItem.Loading>().isEmpty()) {
                concatAdapter.removeAdapter(loadingAdapter)
            }

            items.forEach { item ->
                when (item) {
                    is CoworkersAdapterItem.Coworkers -> {
                        addFavoritesAdapter.submitList(item.coworkers)
                    }
                    CoworkersAdapterItem.Loading -> {
                        concatAdapter.addAdapter(loadingAdapter)
                    }
                }
            }
        }

        // API errors are only logged here; nothing is shown to the user.
        addFavoritesSearchViewModel.apiErrorLiveData.observe(viewLifecycleOwner) { event ->
            event.valueAndConsume?.let { error ->
                ErrorHandler.logError(error)
            }
        }

        // Disabled makes the sheet cancelable again, while both enabled states make it
        // non-cancelable. Loading only shows progress and keeps the previous text and cancel rule.
        addFavoritesSearchViewModel.saveFavoritesButtonState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is SaveButtonState.Disabled -> {
                    binding.btnSave.setShowProgress(false)
                    binding.btnSave.text = state.buttonText.format(resources)
                    binding.btnSave.isEnabled = false
                    binding.btnSave.setTextColor(MaterialColors.getColor(binding.btnSave, R.attr.colorOnSurface))

                    isCancelable = true
                }
                SaveButtonState.Loading -> {
                    binding.btnSave.setShowProgress(true)
                }
                is SaveButtonState.EnabledNoWelcomeEmails -> {
                    binding.btnSave.setShowProgress(false)
                    binding.btnSave.text = state.buttonText.format(resources)
                    // With no welcome emails to send, the confirmation text is hidden so no text
                    // from an earlier state remains.
                    binding.textViewConfirmSendEmail.visibility = View.GONE

                    isCancelable = false
                }
                is SaveButtonState.EnabledWithWelcomeEmails -> {
                    binding.btnSave.setShowProgress(false)
                    binding.btnSave.text = state.buttonText.format(resources)
                    binding.textViewConfirmSendEmail.text =
                        state.coworkersReceivingEmailsText.format(resources)
                    binding.textViewConfirmSendEmail.visibility = View.VISIBLE

                    isCancelable = false
                }
            }
        }

        // Only a successful save closes the sheet; on failure the error is logged and the sheet
        // stays open with the selection kept.
        addFavoritesSearchViewModel.savingFavoritesSaveStateLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ResultOf.Failure -> {
                    state.error?.let { ErrorHandler.logError(it) }
                }
                is ResultOf.Success -> {
                    dismiss()
                }
                ResultOf.Loading -> { /* no-op */ }
            }
        }
    }

    /**
     * The first callback saves, and the sheet then closes through the save-result observer once
     * saving succeeds; the second callback discards the selection by dismissing directly. The
     * dialog is shown only if the helper returns one.
     */
    private fun showDiscardSelectionAlertDialog() {
        Dialogs.showMaterialDialogWithPositiveAndNegativeButtons(
            null,
            getString(R.string.add_favorites_alert_dialog_title),
            getString(R.string.add_favorites_alert_dialog_body),
            getString(
                R.string.add_favorites_alert_dialog_positive_button_text
            ),
            getString(
                R.string.add_favorites_alert_dialog_negative_button_text
            ),
            { addFavoritesSearchViewModel.onSaveClicked() },
            { dismiss() },
            requireContext()
        )?.show()
    }

    companion object {
        /**
         * JvmStatic exposes newInstance as a static method so Java callers can create the fragment
         * without going through the companion object.
         */
        @JvmStatic
        fun newInstance() = AddFavoritesSearchBottomSheetFragment()
    }
}
