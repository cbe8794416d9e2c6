/*
 * Shows a full-screen bottom sheet where the user types a building name and saves it. The Add
 * button stays disabled until the name field holds text. Pressing it asks the fragment-scoped
 * AddBuildingViewModel to save, and the observer on its result LiveData reacts to each state.
 * While loading, a progress dialog is shown. On failure, the dialog is hidden and the error
 * logged. On success, the activity-scoped SettingsWorkplaceViewModel is refreshed and the sheet
 * closes. The close button opens a confirmation dialog instead of closing straight away.
 */
package com.telvavan.android.scoopandroid.settings.fragment

import android.app.AlertDialog
import android.app.Dialog
import android.app.ProgressDialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.telvavan.android.scoopandroid.ErrorHandler
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.FragmentSettingsAddBuildingBinding
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.settings.viewmodel.AddBuildingViewModel
import com.telvavan.android.scoopandroid.settings.viewmodel.SettingsWorkplaceViewModel
import com.telvavan.android.scoopandroid.utility.configureDialogAsFullScreenExpanded
import com.telvavan.android.scoopandroid.utility.createAndShowProgressDialog
import com.telvavan.android.scoopandroid.utility.hideProgressDialog
import com.telvavan.android.scoopandroid.utility.makeConfirmationButtonRed
import com.telvavan.android.scoopandroid.utility.setButtonsNotAllCaps
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.utility.viewBinding
import com.telvavan.android.scooputils.ResultOf
import com.telvavan.android.scooputils.mvvmutils.Consumable
import com.telvavan.android.scooputils.utility.TrackEvent

import kotlin.jvm.JvmStatic

class SettingsAddBuildingBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * The current value, possibly null, is handed to createAndShowProgressDialog and the returned
     * dialog is stored, so the later hide calls act on that same instance.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Held in a field because the button lambdas are built before the dialog exists and must
     * dismiss it later.
     */
    private var dismissDialog: AlertDialog? = null

    /**
     * Runs only from onCancel; while null, cancelling does nothing extra.
     */
    private var onDialogDismissed: (() -> Unit)? = null

    companion object {
        @JvmStatic
        fun newInstance() = SettingsAddBuildingBottomSheetFragment()
    }

    /**
     * Fragment-scoped, so the save state lives and dies with this sheet.
     */
    private val onboardingBuildingViewModel: AddBuildingViewModel by viewModels {
        Injector.appContainer.hybridWork.viewModel.addBuildingViewModelFactory
    }

    /**
     * Activity-scoped, so the refresh after a save reaches the settings screen that opened this
     * sheet.
     */
    private val settingsWorkplaceViewModel: SettingsWorkplaceViewModel by activityViewModels {
        Injector.appContainer.hybridWork.viewModel.settingsWorkplaceViewModelFactory
    }

    private val binding by viewBinding(FragmentSettingsAddBuildingBinding::bind)

    private fun observeViewModel() {
        onboardingBuildingViewModel.buildingSaveResultLiveData.observe(
            viewLifecycleOwner
        ) { bookSeatResultConsumable: Consumable<ResultOf<Boolean, Throwable>> ->
            when (val bookSeatResult = bookSeatResultConsumable.valueAndConsume) {
                is ResultOf.Failure -> {
                    // The save can fail while the sheet stays open, so the user can edit the name
                    // and try again.
                    progressDialog?.hideProgressDialog()
                    bookSeatResult.error?.let { ErrorHandler.logError(it) }
                }
                ResultOf.Loading -> {
                    progressDialog = progressDialog.createAndShowProgressDialog(requireContext())
                }
                is ResultOf.Success -> {
                    progressDialog?.hideProgressDialog()
                    // Refreshing before dismiss() lets the parent's workplace plan pick up the new
                    // building.
                    settingsWorkplaceViewModel.refreshWorkplacePlan()
                    dismiss()
                }
                else -> {} // Other cases: null value
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // So the dialog fits the screen
        val dialog = super.onCreateDialog(savedInstanceState)
        // Done before the dialog is returned, so the sheet opens already expanded to full screen.
        configureDialogAsFullScreenExpanded(dialog)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here rather than earlier because viewLifecycleOwner and the binding need the view
        // that onCreateView inflated.
        observeViewModel()
        listenForClicks()
        ScoopAnalytics.getInstance()
            .sendTrackEvent(TrackEvent.workplacePlannerAction.viewAction.addBuildingScreenView)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_settings_add_building, container)
    }

    private fun listenForClicks() {
        binding.closeButton.setOnClickListener {
            ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.workplacePlannerAction.buttonPress.addBuildingCancel
            )
            // A fresh dialog is built on each close tap. If the fragment has no activity,
            // getDismissalDialog returns null and the calls below do nothing.
            dismissDialog = getDismissalDialog(
                keepEditingListener = {
                    dismissDialog?.dismiss()
                },
                discardChangesListener = {
                    dismissDialog?.dismiss()
                    dismiss()
                }
            )
            // show() comes before the styling calls because an AlertDialog creates its buttons
            // only when first shown.
            dismissDialog?.show()
            dismissDialog?.makeConfirmationButtonRed()
            dismissDialog?.setButtonsNotAllCaps()
        }

        binding.btnAddBuilding.apply {
            setOnClickListener {
                onboardingBuildingViewModel.saveBuilding(
                    binding.editTextBuildingName.text.toString()
                )
                ScoopAnalytics.getInstance().sendTrackEvent(
                    TrackEvent.workplacePlannerAction.buttonPress.addBuildingConfirm
                )
            }
            // Starts disabled so an empty name cannot be saved before the user types.
            isEnabled = false
        }

        binding.editTextBuildingName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Typing "A" enables the button and deleting back to "" disables it. A name of
                // only spaces still enables it, since it is not empty.
                binding.btnAddBuilding.isEnabled = !s.isNullOrEmpty()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.editTextBuildingName.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.workplacePlannerAction.buttonPress.addBuildingNameClicked
            )
        }
    }

    private fun getDismissalDialog(
        keepEditingListener: () -> Unit,
        discardChangesListener: () -> Unit
    ): AlertDialog? =
        activity?.let { activity ->
            val builder = AlertDialog.Builder(activity)
            // Positive means discard and negative means keep editing. This mapping is what the red
            // styling from makeConfirmationButtonRed relies on.
            builder.setPositiveButton(
                getString(R.string.discard_changes),
                DialogInterface.OnClickListener { _, _ ->
                    discardChangesListener()
                }
            )
            builder.setNegativeButton(
                getString(R.string.keep_editing),
                DialogInterface.OnClickListener { _, _ ->
                    keepEditingListener()
                }
            )
            builder.setTitle(getString(R.string.discard_changes_title))
            builder.setMessage(getString(R.string.building_discard_changes_confirmation))
            builder.create()
        }

    /**
     * Fires on back press or an outside tap, not on the dismiss() calls in the success and discard
     * paths.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onDialogDismissed?.invoke()
    }
}
