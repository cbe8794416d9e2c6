/*
 * Runs a two-step phone flow, number entry and then code entry, in one fragment that swaps a child
 * container fragment holding either an AccountPhoneView or a PhoneVerificationView. onCreateView
 * reads the arguments written by newInstance and initializes PhoneViewModel. onViewCreated
 * subscribes to its LiveData, and the companion handlers turn each state into calls on whichever
 * view is the first child of the container's containerView. That view is attached only when the
 * container's own view is created, through a callback set before the transaction commits. A
 * verification success that carries a message, or a consumed failure flag, goes to an
 * activity-scoped PhoneVerificationResultViewModel, and for SCHEDULING and PROFILE_SETTINGS the
 * host back stack is popped as well.
 */
package com.telvavan.android.scoopandroid.phoneverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.FragmentPhoneVerificationBinding
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.model.singletons.AccountManager
import com.telvavan.android.scoopandroid.phoneverification.view.AccountPhoneView
import com.telvavan.android.scoopandroid.phoneverification.view.PhoneVerificationView
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.utility.viewBinding
import com.telvavan.android.scooputils.mvvmutils.Consumable
import kotlin.jvm.JvmStatic

class PhoneFragment : Fragment(R.layout.fragment_phone_verification) {

    companion object {
        /**
         * Argument keys shared by newInstance, which writes them, and onCreateView, which reads
         * them back.
         */
        const val MFA_VIEW_MODEL_SETUP = "MFA_VIEW_MODEL_SETUP"
        const val VIEW_LOCATION = "VIEW_LOCATION"

        /**
         * Stores both parcelables in the fragment arguments, so they are restored along with the
         * fragment after recreation.
         */
        @JvmStatic
        fun newInstance(
            phoneVerificationViewModelMFAData: PhoneViewModel.PhoneVerificationViewModelMFAData,
            viewLocation: PhoneViewModel.ViewLocation
        ) = PhoneFragment().apply {
            arguments = Bundle().apply {
                putParcelable(MFA_VIEW_MODEL_SETUP, phoneVerificationViewModelMFAData)
                putParcelable(VIEW_LOCATION, viewLocation)
            }
        }

        /**
         * Maps registration states onto the AccountPhoneView: Loading blocks the next button,
         * while Success and Error pass their optional string id to the matching method.
         */
        @JvmStatic
        fun handlePhoneRegistrationState(
            fragment: PhoneFragment,
            state: PhoneViewModel.AccountPhoneViewState
        ) {
            when (state) {
                PhoneViewModel.AccountPhoneViewState.Loading -> {
                    fragment.showAccountPhoneViewLoading()
                }
                is PhoneViewModel.AccountPhoneViewState.Success -> {
                    fragment.showAccountPhoneViewSuccess(state.stringId)
                }
                is PhoneViewModel.AccountPhoneViewState.Error -> {
                    fragment.showAccountPhoneViewError(state.stringId)
                }
            }
        }

        /**
         * Maps code-check states onto the PhoneVerificationView through the showAccountPhoneVerify
         * methods, passing the optional string id along.
         */
        @JvmStatic
        fun handlePhoneVerificationState(
            fragment: PhoneFragment,
            state: PhoneViewModel.AccountPhoneViewState
        ) {
            when (state) {
                PhoneViewModel.AccountPhoneViewState.Loading -> {
                    fragment.showAccountPhoneVerifyLoading()
                }
                is PhoneViewModel.AccountPhoneViewState.Success -> {
                    fragment.showAccountPhoneVerifySuccess(state.stringId)
                }
                is PhoneViewModel.AccountPhoneViewState.Error -> {
                    fragment.showAccountPhoneVerifyError(state.stringId)
                }
            }
        }

        /**
         * Reads the flag through valueAndConsume, so only a true value acts. False or null does
         * nothing.
         */
        @JvmStatic
        fun handleVerificationFailure(
            fragment: PhoneFragment,
            consumable: Consumable<Boolean>
        ) {
            val markFailure: Boolean? = consumable.valueAndConsume
            if (markFailure == true) {
                // Same location rule as the success path: these two locations leave the flow by
                // popping the activity's back stack before the failure is reported.
                if (fragment.viewLocation == PhoneViewModel.ViewLocation.SCHEDULING ||
                    fragment.viewLocation == PhoneViewModel.ViewLocation.PROFILE_SETTINGS
                ) {
                    fragment.requireActivity().supportFragmentManager.popBackStack()
                }

                fragment.phoneResultViewModel.markPhoneVerificationFailed()
            }
        }

        /**
         * Handles the result of a resend request. Success shows the optional message and calls
         * codeSent, and Error resets the resend text and shows the optional message. Loading
         * changes nothing because the click handler already called resendCode on the view.
         */
        @JvmStatic
        fun handleResendState(
            fragment: PhoneFragment,
            state: PhoneViewModel.AccountPhoneViewState
        ) {
            val verificationViewContainer =
                fragment.getPhoneContainerFragment()

            when (state) {
                is PhoneViewModel.AccountPhoneViewState.Success -> {
                    (verificationViewContainer?.binding?.containerView?.getChildAt(0) as PhoneVerificationView).apply {
                        state.stringId?.let { showSuccessToast(it) }
                        codeSent()
                    }
                }
                is PhoneViewModel.AccountPhoneViewState.Error -> {
                    (verificationViewContainer?.binding?.containerView?.getChildAt(0) as PhoneVerificationView).apply {
                        resetSendCodeText()
                        state.stringId?.let { showErrorState(it) }
                    }
                }
                PhoneViewModel.AccountPhoneViewState.Loading -> {
                    // Do nothing
                }
            }
        }

        /**
         * Builds a new screen only when the container's first child is not already the requested
         * view type. Redelivering the same phoneViewVisible value therefore pushes no duplicate
         * screen. For example, PhoneVerification arriving while an AccountPhoneView is shown calls
         * showPhoneVerificationView, but arriving while a PhoneVerificationView is shown does
         * nothing. A null value does nothing.
         */
        @JvmStatic
        fun handleViewShown(fragment: PhoneFragment, shown: PhoneViewModel.ViewShown?) {
            shown?.let {
                if (shown is PhoneViewModel.ViewShown.PhoneRegistration) {
                    val verificationViewContainer = fragment.getPhoneContainerFragment()
                    if (verificationViewContainer?.binding?.containerView?.getChildAt(0) !is AccountPhoneView) {
                        fragment.showAccountPhoneView(shown.viewLocation)
                    }
                } else if (shown is PhoneViewModel.ViewShown.PhoneVerification) {
                    val verificationViewContainer = fragment.getPhoneContainerFragment()
                    if (verificationViewContainer?.binding?.containerView?.getChildAt(0) !is PhoneVerificationView) {
                        fragment.showPhoneVerificationView(shown.viewLocation, shown.phoneNumber)
                    }
                }
            }
        }
    }

    /**
     * Scoped to this fragment through ViewModelProvider(this) and assigned in onCreateView, so
     * every observer and handler depends on onCreateView having run.
     */
    internal lateinit var viewModel: PhoneViewModel
    /**
     * Scoped to the activity, so the verification result outlives this fragment once the host back
     * stack is popped. The factory comes from the Injector app container.
     */
    internal val phoneResultViewModel: PhoneVerificationResultViewModel by activityViewModels {
        Injector.appContainer.global.viewModel.phoneVerificationResultViewModelFactory
    }

    /**
     * Assigned only when the VIEW_LOCATION argument is present.
     */
    lateinit var viewLocation: PhoneViewModel.ViewLocation

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Both values are null when the fragment was created without arguments, in which case init
        // is skipped.
        val phoneVerificationViewModelMFAData = this.arguments?.getParcelable<PhoneViewModel.PhoneVerificationViewModelMFAData>(MFA_VIEW_MODEL_SETUP)
        val viewLocationInfo = this.arguments?.getParcelable<PhoneViewModel.ViewLocation>(VIEW_LOCATION)
        viewLocationInfo?.let {
            viewLocation = it
        }

        viewModel = ViewModelProvider(this).get(PhoneViewModel::class.java)
        phoneVerificationViewModelMFAData?.let {
            // init runs on every onCreateView that finds the MFA argument, including after
            // recreation.
            viewModel.init(
                it,
                this.viewLocation,
                ScoopAnalytics.getInstance(),
                Injector.appContainer.global.api.accountsApi,
                AccountManager.Instance
            )
        }

        // The Fragment constructor was given the layout id, so the super call inflates
        // fragment_phone_verification.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Container fragments restored from saved state have no content callback, so they are
        // replaced by a freshly built screen before any state is delivered.
        if (savedInstanceState != null) {
            // Passing a null name with POP_BACK_STACK_INCLUSIVE clears every entry in the child
            // back stack, and the immediate variant does it synchronously before the rebuild.
            childFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            handleViewShown(this, viewModel.phoneViewVisible.value)
            // Runs the commit made by handleViewShown now, so the rebuilt container is in place
            // before the observers below receive any state.
            childFragmentManager.executePendingTransactions()
        }

        // Observers are tied to viewLifecycleOwner, so they are removed along with this view and
        // registered again on the next onViewCreated.
        observeViewModel()
    }

    /**
     * Clears the container first so the added view is its only child, because every handler reads
     * the view at index 0.
     */
    private fun addPhoneViewToRootView(
        phoneViewContainerFragment: PhoneViewContainerFragment,
        accountPhoneView: AccountPhoneView
    ) {
        phoneViewContainerFragment.binding.containerView.removeAllViews()
        phoneViewContainerFragment.binding.containerView.addView(accountPhoneView)
    }

    /**
     * Returns the fragment that currently occupies container_view, or null when it is missing or
     * of another type.
     */
    private fun getPhoneContainerFragment(): PhoneViewContainerFragment? {
        return childFragmentManager.findFragmentById(R.id.container_view) as? PhoneViewContainerFragment
    }

    /**
     * Registration results go to the AccountPhoneView handler.
     */
    private fun observePhoneRegistration() {
        viewModel.accountRegistrationViewState.observe(
            viewLifecycleOwner,
            Observer { state -> handlePhoneRegistrationState(this@PhoneFragment, state) }
        )
    }

    /**
     * Observes both the code-check result and the resend result, each sent to its own handler.
     */
    private fun observePhoneVerification() {
        viewModel.accountVerifyViewState.observe(
            viewLifecycleOwner,
            Observer { state -> handlePhoneVerificationState(this@PhoneFragment, state) }
        )
        viewModel.accountVerifyResendState.observe(
            viewLifecycleOwner,
            Observer { state -> handleResendState(this@PhoneFragment, state) }
        )
    }

    /**
     * Wires every LiveData of PhoneViewModel that this screen reacts to, including the one-shot
     * failure flag.
     */
    private fun observeViewModel() {
        viewModel.phoneViewVisible.observe(
            viewLifecycleOwner,
            Observer { shown -> handleViewShown(this@PhoneFragment, shown) }
        )
        observePhoneRegistration()
        observePhoneVerification()
        viewModel.showFailedMFAExperience.observe(
            viewLifecycleOwner,
            Observer { consumable -> handleVerificationFailure(this@PhoneFragment, consumable) }
        )
    }

    /**
     * Prepares the view for another attempt: it shows the message if there is one, empties the
     * entered code and restores the submit button.
     */
    private fun showAccountPhoneVerifyError(errorStringId: Int?) {
        val verificationViewContainer = getPhoneContainerFragment()

        (verificationViewContainer?.binding?.containerView?.getChildAt(0) as PhoneVerificationView)
            .apply {
                errorStringId?.let { showErrorState(errorStringId) }
                clearVerificationCode()
                resetButtonState()
            }
    }

    private fun showAccountPhoneVerifyLoading() {
        val verificationViewContainer = getPhoneContainerFragment()

        (verificationViewContainer?.binding?.containerView?.getChildAt(0) as PhoneVerificationView).apply {
            showProgressSpinnerOnSubmitButton()
        }
    }

    /**
     * A success may arrive while either view is showing, which is why the toast branch below
     * checks the type.
     */
    private fun showAccountPhoneVerifySuccess(successStringId: Int?) {
        val verificationViewContainer = getPhoneContainerFragment()

        // Every effect here, including the completion report, depends on a non-null
        // successStringId, so a Success with a null id changes nothing.
        successStringId?.let {
            // Either the registration view or the verification view may be showing here,
            // so show the success toast on whichever one it is
            if (verificationViewContainer?.binding?.containerView?.getChildAt(0) is PhoneVerificationView) {
                (verificationViewContainer.binding.containerView.getChildAt(0) as PhoneVerificationView).showSuccessToast(successStringId)
            } else {
                (verificationViewContainer?.binding?.containerView?.getChildAt(0) as AccountPhoneView).showSuccessToast(
                    successStringId
                )
            }

            if (viewLocation == PhoneViewModel.ViewLocation.SCHEDULING
                || viewLocation == PhoneViewModel.ViewLocation.PROFILE_SETTINGS
            ) {
                requireActivity().supportFragmentManager.popBackStack()
            }

            // Notify the shared result view model that verification succeeded.
            phoneResultViewModel.markPhoneVerificationComplete(viewModel.authCompletedBearerToken)
        }
    }

    private fun showAccountPhoneView(viewLocation: PhoneViewModel.ViewLocation) {
        // The action bar title switches to the registration text each time this screen is built.
        updateActionBarText(getString(R.string.ac_phone_2fa_actionbar_register))
        val accountPhoneView = AccountPhoneView(requireContext())

        val phoneViewContainerFragment = PhoneViewContainerFragment()
        // The callback runs on every onViewCreated of the container, for example when it comes
        // back from the back stack, so the same accountPhoneView instance can be attached more
        // than once.
        phoneViewContainerFragment.setWrappedViewInflatedCallback {
            // Detach the view from any previous parent before adding it again
            accountPhoneView.parent?.apply {
                (this as ViewGroup).removeAllViews()
            }

            addPhoneViewToRootView(phoneViewContainerFragment, accountPhoneView)
            accountPhoneView.apply {
                focusOnEditText()
                allowNextButtonClicks()
                adjustViewForViewLocation(viewLocation)
                // Clears the field error before submitting so the next result can show its own
                // message. The outcome comes back through accountRegistrationViewState.
                binding.phoneEntryNextButton.setOnClickListener {
                    binding.phoneTextLayout.isErrorEnabled = false
                    viewModel.handleUserEnteredPhoneNumber(getPhone())
                }
            }
        }
        // The four animations are enter, exit, pop-enter and pop-exit, so going forward slides in
        // from the right and popping slides in from the left.
        childFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
            .replace(
                R.id.container_view,
                phoneViewContainerFragment,
                PhoneViewContainerFragment::class.java.simpleName
            )
            .addToBackStack(PhoneViewContainerFragment::class.java.simpleName)
            .commit()
    }

    /**
     * Error states without a string id leave the view untouched.
     */
    private fun showAccountPhoneViewError(errorStringId: Int?) {
        errorStringId?.let {
            val phoneViewContainerFragment =
                (getPhoneContainerFragment())

            (phoneViewContainerFragment?.binding?.containerView?.getChildAt(0) as AccountPhoneView).showErrorState(
                it
            )
        }
    }

    /**
     * Next-button clicks stay blocked until a success with no string id, or a new registration
     * screen, allows them again.
     */
    private fun showAccountPhoneViewLoading() {
        val phoneViewContainerFragment =
            (getPhoneContainerFragment())

        (phoneViewContainerFragment?.binding?.containerView?.getChildAt(0) as AccountPhoneView).blockNextButtonClicks()
    }

    /**
     * A string id here is shown through showErrorState even though the state is Success. Without
     * one, the next button is re-enabled. For example, Success(null) calls allowNextButtonClicks,
     * while Success(id) shows id and leaves the button as the Loading state left it.
     */
    private fun showAccountPhoneViewSuccess(errorStringId: Int?) {
        val phoneViewContainerFragment =
            (getPhoneContainerFragment())

        errorStringId?.let {
            (phoneViewContainerFragment?.binding?.containerView?.getChildAt(0) as AccountPhoneView).showErrorState(
                it
            )
        } ?: (phoneViewContainerFragment?.binding?.containerView?.getChildAt(0) as AccountPhoneView).allowNextButtonClicks()
    }

    private fun showPhoneVerificationView(
        viewLocation: PhoneViewModel.ViewLocation,
        phoneNumber: String?
    ) {
        // The action bar title switches to the verification text each time this screen is built.
        updateActionBarText(getString(R.string.ac_phone_2fa_actionbar_verify))
        val phoneVerificationView = PhoneVerificationView(requireContext())

        val phoneViewContainerFragment = PhoneViewContainerFragment()
        phoneViewContainerFragment.setWrappedViewInflatedCallback {
            // Detach the view from any previous parent before adding it again
            phoneVerificationView.parent?.apply {
                (this as ViewGroup).removeView(phoneVerificationView)
            }

            phoneViewContainerFragment.binding.containerView.removeAllViews()
            phoneViewContainerFragment.binding.containerView.addView(phoneVerificationView)
            phoneVerificationView.adjustViewForViewLocation(viewLocation)
            phoneNumber?.let {
                // A string longer than four characters is treated as a full number, and anything
                // shorter is treated as the last digits. For example, "5551234567" (ten
                // characters) goes to setFullPhoneNumber, while "4567" goes to
                // setLastFourDigitsOfPhone. A null number sets neither.
                if (it.length > 4) {
                    phoneVerificationView.setFullPhoneNumber(it)
                } else {
                    phoneVerificationView.setLastFourDigitsOfPhone(it)
                }
            }
            phoneVerificationView.apply {
                binding.acVerifyResendCode.setOnClickListener {
                    // Ignore taps while a new code is being sent or was just sent
                    if (binding.acVerifyResendCode.text != this@PhoneFragment.context?.getString(R.string.ac_verify_phone_request_code_resent) &&
                        binding.acVerifyResendCode.text != this@PhoneFragment.context?.getString(R.string.ac_verify_phone_resending_new_code)
                    ) {
                        // The view is updated first, then the request is sent. Its outcome returns
                        // through accountVerifyResendState to handleResendState.
                        resendCode()
                        viewModel.resendVerification()
                    }
                }
                binding.phoneVerificationNext.setOnClickListener {
                    // Clears the previous code error before validating. The result arrives through
                    // accountVerifyViewState.
                    binding.codeTextLayout.isErrorEnabled = false
                    viewModel.validateVerificationCode(getVerificationCode())
                }
            }
        }
        // The transaction and animations are the same as for the registration screen, but this
        // entry uses a literal tag and back-stack name.
        childFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
            .replace(
                R.id.container_view,
                phoneViewContainerFragment,
                "PhoneVerificationView"
            )
            .addToBackStack("PhoneVerificationView")
            .commit()
    }

    /**
     * Does nothing when the host is not an AppCompatActivity or has no support action bar.
     */
    private fun updateActionBarText(text: String) {
        if (requireActivity() !is AppCompatActivity) return
        val actionBar = (requireActivity() as AppCompatActivity).supportActionBar ?: return

        // Set title and show the up button
        actionBar.title = text
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setHomeAsUpIndicator(R.drawable.ic_back_android_24)
    }

    /**
     * A child fragment that inflates the same layout as its parent. Its containerView receives
     * whichever phone view the parent builds. The callback is a plain field and is not part of
     * saved state, so a container recreated from saved state has none, which is why onViewCreated
     * in the parent rebuilds the screen.
     */
    class PhoneViewContainerFragment : Fragment(R.layout.fragment_phone_verification) {

        /**
         * Null until setWrappedViewInflatedCallback is called.
         */
        private var onFinishedInflate: ((View) -> Unit)? = null
        internal val binding by viewBinding(FragmentPhoneVerificationBinding::bind)

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            // Runs after the view exists, so the callback can use binding.
            onFinishedInflate?.invoke(view)
        }

        /**
         * Must be called before the transaction that adds this fragment runs, otherwise the first
         * onViewCreated finds no callback.
         */
        fun setWrappedViewInflatedCallback(callbackFunction: (View) -> Unit) {
            onFinishedInflate = callbackFunction
        }
    }
}
