/*
 * Sign-in screen offering email/password and, for the COMMUTE flow, Facebook, coordinated through
 * four activity-scoped ViewModels. For email sign-in, the fields are validated, the credentials
 * are passed to LoginViewModel.createSession and the UI is blocked; SignInMFAViewModel results
 * then show errors or unblock it. For Facebook, FacebookViewModel logs in and emits a strategy,
 * which is handed to SignInMFAViewModel.createSession. If accountDoesNotExistFacebook fires, graph
 * info is fetched. On FACEBOOK_INFO_RETRIEVED, the state is set to END and LoginViewModel is asked
 * to start Facebook account creation. isSubmitting, the progress wheel and the login button are
 * always changed together by blockUIForNetworkCall and unblockUI.
 */
package com.telvavan.android.scoopandroid.login

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.activity.TripActivity
import com.telvavan.android.scoopandroid.activity.mvp.view.FullScreenActivity
import com.telvavan.android.scoopandroid.databinding.FragmentLoginBinding
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.model.singletons.AccountManager
import com.telvavan.android.scoopandroid.model.singletons.FacebookManager
import com.telvavan.android.scoopandroid.phoneverification.SignInMFAViewModel
import com.telvavan.android.scoopandroid.registration.manager.RegistrationManager
import com.telvavan.android.scoopandroid.registration.viewmodel.OAuthViewModel
import com.telvavan.android.scoopandroid.registration.viewmodel.ScoopNewAccountFlow
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.utility.viewBinding
import com.telvavan.android.scoopandroid.widget.ViewUtils
import com.telvavan.android.scoopandroid.widget.view.Dialogs
import com.telvavan.android.scooputils.Validators
import com.telvavan.android.scooputils.mvvmutils.Consumable
import com.telvavan.android.scooputils.utility.TrackEvent
import com.telvavan.scoopapi.api.AuthenticationStrategy

/**
 * Minimum accepted password length: 4 characters is rejected and 5 is accepted.
 */
const val PASSWORD_MIN_LENGTH = 5

class LoginFragment : Fragment(R.layout.fragment_login) {

    private val binding by viewBinding(FragmentLoginBinding::bind)

    /**
     * activityViewModels shares each instance with the host activity and its other fragments, so
     * state survives this fragment's view being recreated.
     */
    private val loginViewModel: LoginViewModel by activityViewModels {
        Injector.appContainer.global.viewModel.loginViewModelFactory
    }

    private val signInMFAViewModel: SignInMFAViewModel by activityViewModels {
        Injector.appContainer.global.viewModel.signInMFAViewModelFactory
    }

    /**
     * This factory needs the Application, so it is only resolved once the fragment is attached and
     * requireActivity succeeds.
     */
    private val oAuthViewModel: OAuthViewModel by activityViewModels {
        Injector.appContainer.global.viewModel
            .getOauthViewModelFactory(requireActivity().application)
    }

    private val facebookViewModel: FacebookViewModel by activityViewModels {
        Injector.appContainer.global.viewModel.facebookViewModelFactory
    }

    /**
     * When true, onLoginButtonClick returns at once; it is set only through blockUIForNetworkCall
     * and unblockUI.
     */
    var isSubmitting = false
    /**
     * Kept so that a second Facebook failure dismisses the showing dialog before a new one
     * replaces the reference.
     */
    var errorLinkingFacebookDialog: Dialog? = null

    /**
     * Observers use viewLifecycleOwner, so each recreated view is handed each LiveData's latest
     * value again. This is why the Facebook and MFA values arrive as Consumables and why the
     * info-retrieved state is moved to END.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as AppCompatActivity).supportActionBar?.apply {
            setTitle(R.string.sign_in)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_back_android_24)
        }

        observeSignInMfaViewModel()
        updateSignInVisibilityUsingFlowType()

        observeFacebookViewModel()

        listenToViewModel()
        listenForClicks()

        // Signs out any current account each time the view is created, before a new session can be
        // requested.
        AccountManager.Instance.logout()

        ScoopAnalytics.getInstance()
            .sendTrackEvent(
                TrackEvent.hybridOnboarding.viewAction
                    .signInScreenViewed
            )
    }

    /**
     * Only the COMMUTE flow sets the Facebook button to VISIBLE; other flow types leave whatever
     * visibility the layout gives it.
     */
    private fun updateSignInVisibilityUsingFlowType() {
        when (oAuthViewModel.scoopFlowType) {
            ScoopNewAccountFlow.COMMUTE -> {
                binding.btnSignUpFacebook.visibility = View.VISIBLE
            }
            else -> {}
        }
    }

    private fun observeSignInMfaViewModel() {
        signInMFAViewModel.sessionCreationResult.observe(viewLifecycleOwner) {
            onSessionCreationResult(it)
        }
        signInMFAViewModel.accountRetrievalResult.observe(viewLifecycleOwner) {
            onAccountRetrievalResult(it)
        }
        signInMFAViewModel.accountDoesNotExistFacebook.observe(viewLifecycleOwner) {
            onSignInMfaConsumableReceived(it)
        }
    }

    private fun listenForClicks() {
        binding.loginButton.setOnClickListener { onLoginButtonClick(it) }
        binding.forgotPasswordButton.setOnClickListener { onForgotPasswordClick(it) }
        binding.btnSignUpFacebook.setOnClickListener { onFacebookSignInClick(it) }
    }

    /**
     * Prefills the email field with whatever LoginViewModel last stored, for example the last user
     * set by initialize.
     */
    private fun listenToViewModel() {
        loginViewModel.emailTextLiveData.observe(viewLifecycleOwner) { email ->
            binding.loginEmail.setText(email)
        }
    }

    private fun observeFacebookViewModel() {
        facebookViewModel.facebookAuthStrategyLiveData.observe(viewLifecycleOwner) {
            onFacebookAuthStrategyConsumed(it)
        }
        facebookViewModel.facebookLoginStateLiveData.observe(viewLifecycleOwner) {
            onFacebookLoginStateChanged(it)
        }
    }

    /**
     * The Consumable is star-typed, so the value is cast. An already consumed value yields null
     * and nothing happens.
     */
    private fun onFacebookAuthStrategyConsumed(
        consumable: Consumable<*>
    ) {
        consumable.getValueAndConsume()?.let {
            signInMFAViewModel.createSession(it as AuthenticationStrategy)
        }
    }

    /**
     * Network steps block the UI, and cancel unblocks it. Failure unblocks and shows the retry
     * dialog, and info retrieved launches registration. END and null fall into the empty branch.
     */
    private fun onFacebookLoginStateChanged(
        facebookLoginState: FacebookViewModel.FacebookLoginState?
    ) {
        when (facebookLoginState) {
            FacebookViewModel.FacebookLoginState.GETTING_FACEBOOK_LOGIN -> blockUIForNetworkCall()
            FacebookViewModel.FacebookLoginState.FACEBOOK_LOGIN_FAILED -> {
                unblockUI()
                showErrorLoggingInWithFacebookDialog()
            }
            FacebookViewModel.FacebookLoginState.FACEBOOK_LOGIN_CANCELED -> unblockUI()
            FacebookViewModel.FacebookLoginState.GETTING_SCOOP_AUTH -> blockUIForNetworkCall()
            FacebookViewModel.FacebookLoginState.GETTING_FACEBOOK_INFO -> blockUIForNetworkCall()
            FacebookViewModel.FacebookLoginState.FACEBOOK_INFO_RETRIEVED -> {
                // The state is moved to END before launching, so a replayed
                // FACEBOOK_INFO_RETRIEVED cannot start registration twice.
                facebookViewModel.launchedFacebookSignup()
                launchFacebookRegistrationFlow()
            }
            else -> {}
        }
    }

    /**
     * Only one error dialog is shown at a time; an open one is dismissed before another is built.
     */
    private fun showErrorLoggingInWithFacebookDialog() {
        if (errorLinkingFacebookDialog != null && errorLinkingFacebookDialog!!.isShowing) {
            errorLinkingFacebookDialog!!.dismiss()
        }
        errorLinkingFacebookDialog = Dialogs.errorLinkingFacebookDialog(
            context,
            { onFacebookAuthenticationCancelClick(it) },
            { view -> onFacebookTryAgainClick(view) }
        )
        errorLinkingFacebookDialog?.show()
    }

    @SuppressWarnings("UnusedParameter")
    private fun onFacebookTryAgainClick(view: View) {
        ScoopAnalytics.getInstance().sendTrackEvent(
            TrackEvent.registrationAction.buttonPress.facebookAuthenticationTryAgain
        )
        errorLinkingFacebookDialog?.dismiss()
        // Try again restarts the whole SDK login, including its logout of the previous session.
        attemptFacebookLogin()
    }

    @SuppressWarnings("UnusedParameter")
    private fun onFacebookAuthenticationCancelClick(view: View) {
        ScoopAnalytics.getInstance().sendTrackEvent(
            TrackEvent.registrationAction.buttonPress.facebookAuthenticationCancel
        )
        errorLinkingFacebookDialog?.dismiss()
    }

    /**
     * User clicked on login button.
     *
     * @param target The view that was clicked.
     */
    @SuppressWarnings("UnusedParameter")
    private fun onLoginButtonClick(target: View) {
        // Don't allow multiple login attempts at a time
        if (isSubmitting) {
            return
        }
        // Clears signup data, such as details left from a Facebook attempt, before an email
        // sign-in.
        RegistrationManager.Instance.clearSignupInformation()
        clearErrors()
        ScoopAnalytics.getInstance().sendTrackEvent(
            TrackEvent.registrationAction.buttonPress.signInSubmit
        )
        // The email is trimmed but the password is not, so "  abcd " is 7 characters long and
        // passes the length check.
        val username = binding.loginEmail
            .text.toString().trim()
        val pass = binding.loginPassword
            .text.toString()
        // Checks run in order and stop at the first failure, so only one field error is shown per
        // attempt. For example, password "abcd" has length 4, which is below 5, and gets
        // error_password_too_short.
        if (TextUtils.isEmpty(username)) {
            binding.textInputEmail.error = getString(R.string.error_no_email)
            return
        }
        if (!Validators.isEmailAddressValid(username)) {
            binding.textInputEmail.error = getString(R.string.error_invalid_email)
            return
        }
        if (TextUtils.isEmpty(pass)) {
            binding.textInputPassword.error = getString(R.string.error_no_password)
            return
        }

        if (pass.length < PASSWORD_MIN_LENGTH) {
            binding.textInputPassword.error = getString(
                R.string.error_password_too_short
            )
            return
        }
        ViewUtils.hideKeyboard(requireActivity())
        loginViewModel.createSession(username, pass)
        // Blocking after the request sets isSubmitting, so further taps are ignored until a
        // session or account result unblocks the UI.
        blockUIForNetworkCall()
    }

    /**
     * Turning off isErrorEnabled hides any message set earlier on either input; the banner is
     * hidden as well.
     */
    private fun clearErrors() {
        binding.alertBanner.root.visibility = View.GONE
        binding.textInputEmail.isErrorEnabled = false
        binding.textInputPassword.isErrorEnabled = false
    }

    /**
     * User clicked on "Forgot Password" button.
     *
     * @param target The view that was clicked.
     */
    @SuppressWarnings("UnusedParameter")
    private fun onForgotPasswordClick(target: View) {
        ScoopAnalytics.getInstance().sendTrackEvent(
            TrackEvent.registrationAction.buttonPress.forgotPassword
        )
        // Opens the password-reset screen with the email text exactly as typed, untrimmed and
        // possibly empty.
        val forgotIntent = Intent(requireContext(), FullScreenActivity::class.java)
        forgotIntent.putExtra(
            "Email_key",
            binding.loginEmail.text.toString()
        )
        forgotIntent.putExtra(
            "key", TripActivity.Screen.PasswordReset
        )
        startActivity(forgotIntent)
    }

    /**
     * User clicked on the "Sign in with Facebook" button.
     */
    @SuppressWarnings("UnusedParameter")
    private fun onFacebookSignInClick(target: View) {
        // Unlike the email path, this does not check isSubmitting before starting.
        clearErrors()
        ScoopAnalytics.getInstance().sendTrackEvent(
            TrackEvent.registrationAction.buttonPress.facebookSignIn
        )
        RegistrationManager.Instance.clearSignupInformation()

        // Have user sign in using Facebook.
        attemptFacebookLogin()
    }

    private fun launchFacebookRegistrationFlow() {
        loginViewModel.userRequestsCreateAccountWithFacebook()
    }

    private fun unblockUI() {
        isSubmitting = false
        binding.progressWheel.visibility = View.GONE
        binding.loginButton.isEnabled = true
    }

    /**
     * isSubmitting is set last here, but unblockUI clears it first; both leave all three UI values
     * consistent once they return.
     */
    private fun blockUIForNetworkCall() {
        binding.progressWheel.visibility = View.VISIBLE
        binding.loginButton.isEnabled = false
        isSubmitting = true
    }

    private fun onSessionCreationResult(result: SignInMFAViewModel.NetworkResult?) {
        // Only errors are handled here. A non-error result leaves the UI blocked until the account
        // retrieval result arrives; null is the result cleared below.
        if (result is SignInMFAViewModel.NetworkResult.Error) {
            val error = result.scoopApiError
            val uiFriendlyErrors =
                SignInMFAViewModel.isUiFriendlyError(error.errorId)
            // A UI-friendly error shows its detail in the banner, marks both fields and clears the
            // stored result so it is not shown again. Other errors only unblock the UI.
            if (uiFriendlyErrors) {
                binding.alertBanner.bodyText.text = error.detail
                binding.alertBanner.root.visibility = View.VISIBLE
                binding.textInputEmail.error = getString(R.string.error_invalid_email)
                binding.textInputPassword.error = getString(R.string.error_invalid_password)
                signInMFAViewModel.clearSessionCreationResult()
                ScoopAnalytics.getInstance().sendTrackEvent(
                    TrackEvent.hybridOnboarding.viewAction
                        .failedEmailSignIn
                )
            }
            unblockUI()
        }
    }

    /**
     * Any account retrieval result unblocks the UI; its content is not inspected here.
     */
    private fun onAccountRetrievalResult(result: SignInMFAViewModel.NetworkResult) {
        unblockUI()
    }

    /**
     * Uses the shared FacebookManager singleton and the host activity, which must be an
     * AppCompatActivity or the cast throws.
     */
    private fun attemptFacebookLogin() {
        facebookViewModel.logInOnFacebookSDK(
            FacebookManager.Instance,
            (requireActivity() as AppCompatActivity)
        )
    }

    /**
     * A consumed "no account" signal for a Facebook login starts the graph info fetch. That fetch
     * ends in FACEBOOK_INFO_RETRIEVED and then the registration flow.
     */
    private fun onSignInMfaConsumableReceived(
        consumable: Consumable<*>
    ) {
        consumable.getValueAndConsume()?.let {
            facebookViewModel.getFacebookGraphInfoAndEnterAccountCreation(
                RegistrationManager.Instance
            )
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = LoginFragment()
    }
}
