package com.telvavan.android.scoopandroid.registration

import android.app.Dialog
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.accountholds.fragment.DispatchObserver
import com.telvavan.android.scoopandroid.databinding.FragmentSignUpBinding
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.login.FacebookViewModel
import com.telvavan.android.scoopandroid.model.singletons.FacebookManager
import com.telvavan.android.scoopandroid.phoneverification.SignInMFAViewModel
import com.telvavan.android.scoopandroid.registration.listener.RegistrationNavigator.FlowOrder
import com.telvavan.android.scoopandroid.registration.manager.RegistrationManager
import com.telvavan.android.scoopandroid.registration.viewmodel.RegistrationViewModel
import com.telvavan.android.scoopandroid.registration.viewmodel.RegistrationViewModel.RegistrationStep
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.utility.viewBinding
import com.telvavan.android.scoopandroid.widget.view.Dialogs
import com.telvavan.android.scooputils.dataclass.FormattableString
import com.telvavan.android.scooputils.mvvmutils.Consumable
import com.telvavan.android.scooputils.utility.TrackEvent
import com.telvavan.scoopapi.api.AuthenticationStrategy

/**
 * The first sign-up screen: sign up with e-mail or with Facebook, the terms to accept, and a link
 * to sign in instead. The host activity moves on from the registration steps this screen starts.
 */
class SignUpFragment : Fragment(R.layout.fragment_sign_up) {

    private val binding by viewBinding(FragmentSignUpBinding::bind)

    /**
     * Activity-scoped, so the host activity sees the same steps and Facebook results.
     */
    private val registrationViewModel: RegistrationViewModel by activityViewModels {
        Injector.appContainer.global.viewModel.registrationViewModelFactory
    }

    private val facebookViewModel: FacebookViewModel by activityViewModels {
        Injector.appContainer.global.viewModel.facebookViewModelFactory
    }

    private val signInMFAViewModel: SignInMFAViewModel by activityViewModels {
        Injector.appContainer.global.viewModel.signInMFAViewModelFactory
    }

    private var errorLinkingFacebookDialog: Dialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnSignUpEmail.setOnClickListener(SignUpClickListener(this, 0))
        binding.btnSignUpFacebook.setOnClickListener(SignUpClickListener(this, 1))
        binding.signInText.setOnClickListener {
            // Sign-in skips the sign-up flows; the activity shows the login screen on SIGN_IN_SCREEN.
            registrationViewModel.getPoliciesAndAdvanceToNextStep(null, true)
        }

        facebookViewModel.facebookAuthStrategyLiveData.observe(viewLifecycleOwner, SignUpObserver(this, 0))
        facebookViewModel.facebookLoginStateLiveData.observe(
            viewLifecycleOwner,
            DispatchObserver(this, facebookViewModel, 6)
        )
        signInMFAViewModel.sessionCreationResult.observe(viewLifecycleOwner, SignUpObserver(this, 1))
        signInMFAViewModel.accountDoesNotExistFacebook.observe(viewLifecycleOwner, SignUpObserver(this, 2))
        registrationViewModel.getTermsTextLiveData().observe(viewLifecycleOwner, SignUpObserver(this, 3))
        registrationViewModel.getRegistrationStepLiveData().observe(viewLifecycleOwner, SignUpObserver(this, 4))
    }

    private fun attemptFacebookLogin() {
        facebookViewModel.logInOnFacebookSDK(
            FacebookManager.Instance,
            (requireActivity() as AppCompatActivity)
        )
    }

    private fun showErrorLinkingFacebookDialog() {
        // The earlier dialog is dismissed before its reference is replaced, so two error dialogs
        // never stack.
        errorLinkingFacebookDialog?.run { if (isShowing) dismiss() }
        errorLinkingFacebookDialog = Dialogs.errorLinkingFacebookDialog(
            context,
            SignUpClickListener(this, 2),
            SignUpClickListener(this, 3)
        )
        errorLinkingFacebookDialog?.show()
    }

    private fun blockUIForNetworkCall() {
        binding.progressWheelSignup.visibility = View.VISIBLE
        binding.btnSignUpEmail.isEnabled = false
        binding.btnSignUpFacebook.isEnabled = false
    }

    private fun unblockUI() {
        binding.progressWheelSignup.visibility = View.GONE
        binding.btnSignUpEmail.isEnabled = true
        binding.btnSignUpFacebook.isEnabled = true
    }

    companion object {
        @JvmStatic
        fun newInstance() = SignUpFragment()

        /*
         * Steps of SignUpClickListener, SignUpObserver and DispatchObserver (selector 6), set
         * above.
         */

        @JvmStatic
        fun onEmailSignupClick(fragment: SignUpFragment, view: View?) {
            ScoopAnalytics.getInstance()
                .sendTrackEvent(TrackEvent.registrationAction.buttonPress.emailSignup)
            fragment.registrationViewModel.getPoliciesAndAdvanceToNextStep(FlowOrder.Regular, false)
        }

        @JvmStatic
        fun onFacebookSignupClick(fragment: SignUpFragment, view: View?) {
            ScoopAnalytics.getInstance()
                .sendTrackEvent(TrackEvent.registrationAction.buttonPress.facebookSignup)
            RegistrationManager.Instance.clearSignupInformation()
            fragment.attemptFacebookLogin()
        }

        @JvmStatic
        fun onFacebookErrorDialogCancel(fragment: SignUpFragment, view: View?) {
            ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.registrationAction.buttonPress.facebookAuthenticationCancel
            )
            fragment.errorLinkingFacebookDialog?.dismiss()
        }

        @JvmStatic
        fun onFacebookRetryClick(fragment: SignUpFragment, view: View?) {
            ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.registrationAction.buttonPress.facebookAuthenticationTryAgain
            )
            fragment.errorLinkingFacebookDialog?.dismiss()
            fragment.attemptFacebookLogin()
        }

        /**
         * A Facebook token first tries to sign in, so an existing account is signed in instead
         * of created again. Consuming starts the session once per event.
         */
        @JvmStatic
        fun onAuthStrategyConsumed(fragment: SignUpFragment, consumable: Consumable<*>) {
            consumable.valueAndConsume?.let {
                fragment.signInMFAViewModel.createSession(it as AuthenticationStrategy)
            }
        }

        /**
         * Success goes on in the activity's MfaHelper; here an error only gives the buttons back.
         * A cleared result is null.
         */
        @JvmStatic
        fun onAccountCreationResult(fragment: SignUpFragment, result: SignInMFAViewModel.NetworkResult?) {
            if (result is SignInMFAViewModel.NetworkResult.Error) {
                fragment.unblockUI()
            }
        }

        /**
         * No account has this Facebook id yet, so the Facebook name, e-mail and photo are fetched
         * for a new account.
         */
        @JvmStatic
        fun onFacebookInfoConsumed(fragment: SignUpFragment, consumable: Consumable<*>) {
            consumable.valueAndConsume?.let {
                fragment.facebookViewModel.getFacebookGraphInfoAndEnterAccountCreation(
                    RegistrationManager.Instance
                )
            }
        }

        /**
         * The terms text holds links to the terms of use and the privacy policy.
         */
        @JvmStatic
        fun onTermsTextChanged(fragment: SignUpFragment, termsText: FormattableString) {
            fragment.binding.txtAcceptTerms.apply {
                text = HtmlCompat.fromHtml(
                    termsText.format(fragment.resources),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
                movementMethod = LinkMovementMethod.getInstance()
            }
        }

        /**
         * FETCHING_FACEBOOK_INFO here means the Facebook flow was asked for without a token or
         * a name, so the user is offered to connect Facebook again.
         */
        @JvmStatic
        fun onRegistrationStepChanged(fragment: SignUpFragment, registrationStep: RegistrationStep?) {
            when (registrationStep) {
                RegistrationStep.FETCHING_FACEBOOK_INFO -> {
                    fragment.unblockUI()
                    fragment.showErrorLinkingFacebookDialog()
                }
                RegistrationStep.REGISTRATION_FETCHING_INFO_ERROR -> fragment.unblockUI()
                else -> {}
            }
        }

        @JvmStatic
        fun onFacebookLoginStateChanged(
            fragment: SignUpFragment,
            facebookViewModel: FacebookViewModel,
            facebookLoginState: FacebookViewModel.FacebookLoginState?
        ) {
            when (facebookLoginState) {
                FacebookViewModel.FacebookLoginState.GETTING_FACEBOOK_LOGIN,
                FacebookViewModel.FacebookLoginState.GETTING_SCOOP_AUTH,
                FacebookViewModel.FacebookLoginState.GETTING_FACEBOOK_INFO -> fragment.blockUIForNetworkCall()
                FacebookViewModel.FacebookLoginState.FACEBOOK_LOGIN_FAILED -> {
                    fragment.unblockUI()
                    fragment.registrationViewModel.onFacebookSignInFailed()
                    fragment.showErrorLinkingFacebookDialog()
                }
                FacebookViewModel.FacebookLoginState.FACEBOOK_LOGIN_CANCELED -> fragment.unblockUI()
                // END is set first, so the retained state does not start the flow again.
                FacebookViewModel.FacebookLoginState.FACEBOOK_INFO_RETRIEVED -> {
                    facebookViewModel.launchedFacebookSignup()
                    fragment.registrationViewModel.getPoliciesAndAdvanceToNextStep(FlowOrder.Facebook, false)
                }
                else -> {}
            }
        }
    }
}
