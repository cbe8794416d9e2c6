/*
 * A full-screen bottom sheet where the user adds coworkers one email at a time and sees the list
 * added so far. While the user types, the add button is enabled only if the trimmed text is not
 * blank. The add button or the keyboard's Next action sends the trimmed email to
 * AddCoworkerViewModel. Two LiveData streams drive the screen: the added-coworker list fills the
 * adapter and is passed on to the activity-scoped CoworkerUpdateViewModel, and a consumable save
 * result moves the email field through its loading, error and success states. setUpAdapter must
 * run before observeViewModel because the list observer uses the lateinit adapter.
 */
package com.telvavan.android.scoopandroid.onboarding.fragment.addcoworker

import android.app.Dialog
import android.app.ProgressDialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.color.MaterialColors
import com.google.android.material.textfield.TextInputLayout
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.FragmentAddCoworkerBinding
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.utility.configureDialogAsFullScreenExpanded
import com.telvavan.android.scoopandroid.utility.hideProgressDialog
import com.telvavan.android.scoopandroid.utility.viewBinding
import com.telvavan.android.scooputils.ResultOf
import com.telvavan.android.scooputils.utility.TrackEvent
import com.telvavan.scoopapi.ScoopApiError

class AddCoworkerBottomSheetFragment :
    BottomSheetDialogFragment() {

    private val binding by viewBinding(FragmentAddCoworkerBinding::bind)

    /**
     * Scoped to this fragment through viewModels, so the entered coworkers and the pending save
     * live only as long as this sheet's fragment.
     */
    private val addCoworkerViewModel: AddCoworkerViewModel by viewModels {
        Injector.appContainer.hybridWork.viewModel.addCoworkerViewModelFactory
    }

    /**
     * Scoped to the host activity through activityViewModels, so reload triggers reach other
     * screens of that activity that share this instance.
     */
    private val coworkerUpdateViewModel: CoworkerUpdateViewModel by activityViewModels {
        Injector.appContainer.hybridWork.viewModel.coworkerUpdateViewModelFactory
    }

    /**
     * Assigned in setUpAdapter; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: AddedCoworkersAdapter

    private var progressDialog: ProgressDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(
        R.layout.fragment_add_coworker,
        container,
        false
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adapter first, then observers, because observing can deliver the current list at once
        // and that callback writes to the adapter.
        setUpAdapter()
        observeViewModel()
        listenForClicks()
        listenForTyping()
        // Starts disabled because the field starts empty; the text watcher enables it once
        // non-blank text is typed.
        binding.btnAddCoworker.isEnabled = false
        ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.hybridOnboarding.viewAction.addCoworkerViewed)
    }

    private fun listenForClicks() {
        binding.btnAddCoworker.setOnClickListener {
            ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.hybridOnboarding.buttonPress.addCoworkerConfirm)
            addCoworkerViewModel.addCoworker(binding.editTextCoworkerEmail.text.toString().trim())
        }
        // Keyboard path; unlike the button, it sends no confirm analytics event.
        binding.editTextCoworkerEmail.setOnEditorActionListener { _, actionId, _ ->
            var handled = false
            // Only the Next action is consumed (returns true), even when the field is empty, so
            // focus does not move on. Other actions return false and get the default handling.
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                val userEmail: String = binding.editTextCoworkerEmail.text.toString().trim()
                // An empty field sends nothing, but the action is still consumed.
                if (userEmail.isNotEmpty()) {
                    addCoworkerViewModel.addCoworker(binding.editTextCoworkerEmail.text.toString().trim())
                }
                handled = true
            }
            handled
        }
        binding.editTextCoworkerEmail.setOnClickListener {
            ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.hybridOnboarding.buttonPress.addEmailClicked)
        }
        binding.btnClose.setOnClickListener {
            dismiss()
        }
    }

    private fun listenForTyping() {
        binding.editTextCoworkerEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // NA
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Runs on every edit and clears any shown error, so a save error disappears as
                // soon as the user changes the text.
                validateInput(s.toString().trim())
            }

            override fun afterTextChanged(s: Editable) {
                // NA
            }
        })
    }

    private fun observeViewModel() {
        addCoworkerViewModel.addedCoworkersLiveData
            .observe(viewLifecycleOwner) { children ->
                adapter.updateItemsInAdapter(children)

                // An empty list is shown but not forwarded, so the other screens reload only once
                // at least one coworker exists.
                if (children.isNotEmpty()) {
                    coworkerUpdateViewModel.triggerReload(children)
                }
            }

        // The observer reads the result through valueAndConsume and does nothing when that yields
        // null.
        addCoworkerViewModel.coworkerSaveResultLiveData
            .observe(viewLifecycleOwner) { resultOfConsumable ->

                resultOfConsumable.valueAndConsume?.let {
                    when (it) {
                        is ResultOf.Failure -> {
                            binding.run {
                                // Undoes the Loading state: re-enables the field and swaps the
                                // spinner back to the clear-text icon. The button stays disabled
                                // until the next edit re-runs validateInput.
                                editTextCoworkerEmail.isEnabled = true
                                editTextCoworkerEmail.isFocusableInTouchMode = true
                                textInputCoworkerEmail.endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT
                                btnAddCoworker.isEnabled = false
                            }
                            val error = ScoopApiError.fromThrowable(it.error)
                            // For SCOOP-type errors the server's detail text is shown; any other
                            // failure, such as a network error, shows the generic string.
                            if (error.type == ScoopApiError.Type.SCOOP) {
                                binding.textInputCoworkerEmail.error = error.detail
                            } else {
                                binding.textInputCoworkerEmail.error =
                                    getString(R.string.add_coworker_generic_error)
                            }
                            ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.hybridOnboarding.viewAction.addCoworkerError)
                        }
                        ResultOf.Loading -> {
                            // Replaces the end icon with a spinner tinted with the theme's
                            // colorPrimary; start() is required or the drawable stays still.
                            val circularProgressDrawable = CircularProgressDrawable(requireContext())
                            circularProgressDrawable.setStyle(CircularProgressDrawable.DEFAULT)
                            circularProgressDrawable.setColorSchemeColors(
                                MaterialColors.getColor(binding.textInputCoworkerEmail, R.attr.colorPrimary)
                            )
                            binding.textInputCoworkerEmail.endIconMode = TextInputLayout.END_ICON_CUSTOM
                            binding.textInputCoworkerEmail.endIconDrawable = circularProgressDrawable
                            circularProgressDrawable.start()
                            binding.run {
                                // The field is locked while the save runs, so the submitted email
                                // cannot be edited mid-request.
                                editTextCoworkerEmail.isEnabled = false
                                editTextCoworkerEmail.isFocusable = false
                            }
                        }
                        is ResultOf.Success -> {
                            binding.run {
                                editTextCoworkerEmail.isEnabled = true
                                editTextCoworkerEmail.isFocusableInTouchMode = true
                                textInputCoworkerEmail.endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT
                                // Clearing the text fires onTextChanged, so validateInput("")
                                // runs, which disables the button and clears the error before the
                                // next line does so again.
                                binding.editTextCoworkerEmail.text?.clear()
                                binding.textInputCoworkerEmail.error = null
                                // Returns focus to the field so the next email can be typed
                                // straight away.
                                binding.textInputCoworkerEmail.requestFocus()
                            }
                        }
                    }
                }
            }
    }

    private fun setUpAdapter() {
        adapter = AddedCoworkersAdapter()
        binding.recyclerViewAddedCoworkers.adapter = adapter
        // A vertical list that is not reversed, so coworkers appear in adapter order from the top.
        binding.recyclerViewAddedCoworkers.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
    }

    private fun validateInput(email: String) {
        binding.textInputCoworkerEmail.error = null
        // The email is already trimmed, so input such as "   " becomes "" and leaves the button
        // disabled.
        binding.btnAddCoworker.isEnabled = email.isNotBlank()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The dialog is set up here, before it is shown, so the sheet opens full screen and
        // expanded rather than at its default peek height.
        configureDialogAsFullScreenExpanded(dialog)
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        progressDialog?.let {
            hideProgressDialog(it)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // onDismiss runs however the sheet closes (the close button, back, or a tap outside), so
        // this event is sent once per dismissal, before the superclass handles it.
        ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.hybridOnboarding.buttonPress.addCoworkerScreenDismiss)
        super.onDismiss(dialog)
    }

    companion object {
        /**
         * Creates a new instance of the add coworker bottom sheet.
         */
        fun newInstance() = AddCoworkerBottomSheetFragment()
    }
}
