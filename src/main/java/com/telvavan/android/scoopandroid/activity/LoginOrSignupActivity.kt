/*
 * Hosts login and sign-up in one container. onCreate reads a LoginOrSignupState extra: LOGIN shows
 * LoginFragment, SIGN_UP_COMMUTE sets the commute flow and asks RegistrationViewModel to fetch
 * policies, and then observers are attached to the registration, login and Facebook view models.
 * Registration steps decide which fragment fills R.id.container and when the progress dialog
 * shows; a completed registration creates an MFA session through MfaHelper from stored email and
 * password or the current Facebook token. Facebook login results reach FacebookViewModel through
 * onActivityResult, and the companion functions are the handlers the observers call.
 */
package com.telvavan.android.scoopandroid.activity

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.ActivityLoginOrSignUpBinding
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.login.FacebookViewModel
import com.telvavan.android.scoopandroid.login.LoginFragment
import com.telvavan.android.scoopandroid.login.LoginViewModel
import com.telvavan.android.scoopandroid.login.MfaHelper
import com.telvavan.android.scoopandroid.phoneverification.PhoneFragment
import com.telvavan.android.scoopandroid.phoneverification.PhoneViewModel.ViewLocation
import com.telvavan.android.scoopandroid.registration.RegistrationFragment
import com.telvavan.android.scoopandroid.registration.SignUpFragment
import com.telvavan.android.scoopandroid.registration.listener.RegistrationNavigator.FlowOrder
import com.telvavan.android.scoopandroid.registration.manager.RegistrationManager
import com.telvavan.android.scoopandroid.registration.viewmodel.OAuthViewModel
import com.telvavan.android.scoopandroid.registration.viewmodel.RegistrationViewModel
import com.telvavan.android.scoopandroid.registration.viewmodel.RegistrationViewModel.RegistrationStep
import com.telvavan.android.scoopandroid.registration.viewmodel.RegistrationViewModel.RegistrationStep.*
import com.telvavan.android.scoopandroid.registration.viewmodel.ScoopNewAccountFlow
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.widget.view.Dialogs
import com.telvavan.android.scooputils.dataclass.FormattableString
import com.telvavan.android.scooputils.mvvmutils.Consumable
import com.telvavan.android.scooputils.utility.TrackEvent
import kotlinx.parcelize.Parcelize

/**
 * Equals 222, the request code that onActivityResult compares against for a photo refresh.
 */
const val EXTRA_PROFILE_PHOTO = 0xde
/**
 * These public keys hold the same strings as the companion's private INTENT_KEY,
 * ACTIVITY_EMAIL_KEY and SESSION_TIMEOUT_KEY, so other callers can put extras that this activity
 * reads.
 */
const val EMAIL_KEY = "Email_key"
const val KEY_STATE = "activity_state"
const val IS_SESSION_TIMEOUT_KEY = "IS_SESSION_TIMEOUT"

class LoginOrSignupActivity : AppCompatActivity() {
    private lateinit var binding : ActivityLoginOrSignUpBinding
    /**
     * Holds only the most recent progress dialog; showProgressDialog hides the previous one before
     * replacing it.
     */
    private var progressDialog: Dialog? = null

    /**
     * Each view model is created lazily on first access through the factory from Injector and is
     * scoped to this activity.
     */
    private val registrationViewModel: RegistrationViewModel by viewModels {
        Injector.getAppContainer().global.viewModel.registrationViewModelFactory
    }
    private val facebookViewModel: FacebookViewModel by viewModels {
        Injector.getAppContainer().global.viewModel.facebookViewModelFactory
    }
    private val loginViewModel: LoginViewModel by viewModels {
        Injector.getAppContainer().global.viewModel.loginViewModelFactory
    }
    private val oAuthViewModel: OAuthViewModel by viewModels {
        Injector.getAppContainer().global.viewModel.getOauthViewModelFactory(application)
    }
    /**
     * Built when the activity object is constructed, before onCreate, with this activity and the
     * container id; onDestroy releases its tab observer.
     */
    val mfaHelper: MfaHelper = MfaHelper(this, this, R.id.container, this)
    /**
     * Receives activity results in onActivityResult and passes Facebook login outcomes to the
     * callback registered there.
     */
    val callbackManager: CallbackManager = CallbackManager.Factory.create()

    /**
     * Parcelable so getIntent can store the state as a Parcelable extra and onCreate can read it
     * back.
     */
    @Parcelize
    enum class LoginOrSignupState : Parcelable { LOGIN, SIGN_UP_COMMUTE }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginOrSignUpBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // The safe cast turns a missing or foreign extra into null, and the null branch navigates
        // nowhere while the observers below are still attached.
        val loginOrSignupState = intent?.getParcelableExtra<Parcelable>(INTENT_KEY) as? LoginOrSignupState
        when (loginOrSignupState) {
            LoginOrSignupState.LOGIN -> goToLogin()
            LoginOrSignupState.SIGN_UP_COMMUTE -> {
                // Set before the sign-up flow starts, so the OAuth view model already holds the
                // commute flow type when registration steps arrive.
                oAuthViewModel.scoopFlowType = ScoopNewAccountFlow.COMMUTE
                goToBaseSignUpScreen()
            }
            null -> {}
        }

        // Attaching after the navigation calls still catches their results, because LiveData
        // delivers the latest value once the activity reaches STARTED.
        observeRegistrationViewModel()
        observeLoginViewModel()
        observeFacebookViewModel()

        supportActionBar?.title = ""
    }

    override fun onDestroy() {
        // Disposed before super.onDestroy, while the activity is still in its destroy callback.
        mfaHelper.disposeTabObserver()
        super.onDestroy()
    }

    private fun observeRegistrationViewModel() {
        registrationViewModel.getRegistrationStepLiveData().observe(
            this
        ) { handleRegistrationStep(this, it) }
        registrationViewModel.getDisplayErrorMessageLiveData().observe(
            this
        ) { showRegistrationError(it) }
    }

    private fun observeLoginViewModel() {
        loginViewModel.createSessionLiveData.observe(this) { handleLoginSession(this, it) }
        loginViewModel.createAccountWithFacebookLiveData.observe(this) { handleFacebookAccountCreation(this, it) }
    }

    private fun observeFacebookViewModel() {
        facebookViewModel.sendAnalyticsLiveData.observe(this) { handleFacebookAnalytics(it) }
    }

    private fun goToBaseSignUpScreen() {
        // Clearing stored sign-up details gives each new sign-up, including the restart after an
        // account-creation error, an empty start.
        RegistrationManager.Instance.clearSignupInformation()
        goToSignUp(null)
    }

    private fun goToLogin() {
        mfaHelper.initSignInMfaViewModel(ViewLocation.SIGN_IN)

        // Any string under this key is shown as an error toast on the main thread before the login
        // form appears.
        if (intent?.getStringExtra(SESSION_TIMEOUT_KEY) != null) {
            Dialogs.errorToastMainThread(intent.getStringExtra(SESSION_TIMEOUT_KEY))
        }

        loginViewModel.initialize()

        // A passed email prefills the login form through the view model.
        val savedEmail = intent.getStringExtra(ACTIVITY_EMAIL_KEY)
        if (savedEmail != null) {
            loginViewModel.updateEmail(savedEmail)
        }
        // The tag is the string form of LoginFragment's companion object; the fragment joins the
        // back stack with no animation.
        replaceFragment(LoginFragment.newInstance(), LoginFragment.Companion.toString(), true,false)
    }

    private fun goToSignUp(flowOrder: FlowOrder?) {
        mfaHelper.initSignInMfaViewModel(ViewLocation.ACCOUNT_CREATION)
        // flowOrder is null for the base sign-up and Facebook after a Facebook account creation;
        // the outcome comes back as a RegistrationStep through the observed LiveData.
        registrationViewModel.getPoliciesAndAdvanceToNextStep(flowOrder, false)
    }

    private fun showRegistrationError(consumable: Consumable<*>) {
        (consumable.valueAndConsume as? FormattableString)
            ?.run {
                Dialogs.cautionScoopToast(this@LoginOrSignupActivity, format(resources))
            }
    }

    /**
     * replace leaves one fragment in the container; when added to the back stack, the entry is
     * named by the same tag.
     */
    private fun replaceFragment(fragment: Fragment, tag: String, shouldAddToBackstack: Boolean, shouldAnimate: Boolean) {
        val fragmentTransaction = supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, fragment, tag)
        if (shouldAddToBackstack) {
            fragmentTransaction.addToBackStack(tag)
        }
        if (shouldAnimate) {
            fragmentTransaction.setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
        } else {
            // Zero resource ids mean no animation for enter, exit, pop-enter and pop-exit.
            fragmentTransaction.setCustomAnimations(
                0,
                0,
                0,
                0
            )
        }

        fragmentTransaction.commit()
    }

    override fun onBackPressed() {
        // On PhoneFragment, back pops its child stack while it holds more than one entry, and with
        // one or none it finishes the activity and removes its task; RegistrationFragment returns
        // true when it handled back itself.
        when (val fragment: Fragment? = activeFragment) {
            is PhoneFragment -> {
                if (fragment.childFragmentManager.backStackEntryCount > 1) {
                    fragment.childFragmentManager.popBackStackImmediate()
                } else {
                    finishAndRemoveTask()
                }
            }
            is RegistrationFragment -> {
                if (!fragment.onBackPressed()) {
                    super.onBackPressed()
                }
            }
            else -> {
                super.onBackPressed()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow goes through onBackPressed, so it follows the same per-fragment
        // rules.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Whatever fragment currently occupies R.id.container, or null when it is empty.
     */
    private val activeFragment: Fragment?
        get() = supportFragmentManager.findFragmentById(R.id.container)

    private fun proceedToMfaSignUp() {
        hideProgressDialog()
        mfaHelper.initSignInMfaViewModel(ViewLocation.ACCOUNT_CREATION)

        // A null or empty stored password together with a current Facebook token selects the token
        // session; for example, a Facebook sign-up with no password uses the token, while any
        // stored password uses email and password.
        if (RegistrationManager.Instance.password.isNullOrEmpty() && AccessToken.getCurrentAccessToken() != null) {
            AccessToken.getCurrentAccessToken()?.apply { mfaHelper.createSession(this) }
        } else {
            mfaHelper.createSession(RegistrationManager.Instance.email, RegistrationManager.Instance.password)
        }
    }

    private fun hideProgressDialog() {
        progressDialog?.run {
            if (isShowing) {
                dismiss()
            }
        }
    }

    private fun showProgressDialog() {
        // Hiding first keeps the old dialog from staying on screen after this field stops
        // referencing it.
        hideProgressDialog()
        progressDialog = Dialogs.greenBoxProgressDialog(this)
    }

    private fun showRegistrationFragmentIfNotShowing(flowOrder: FlowOrder) {
        hideProgressDialog()
        // Repeated REGISTRATION_SCREENS steps leave the fragment that is already showing in place
        // instead of stacking another copy on the back stack.
        if (activeFragment !is RegistrationFragment) {
            replaceFragment(RegistrationFragment.newInstance(flowOrder), RegistrationFragment.javaClass.simpleName, true, false)
        }
    }

    private fun showRegistrationSsoSelectionScreen() {
        hideProgressDialog()
        // The selection screen is not added to the back stack, and the action bar gets a sign-up
        // title and an up arrow.
        if (activeFragment !is SignUpFragment) {
            supportActionBar?.apply {
                setTitle(R.string.sign_up)
                setDisplayHomeAsUpEnabled(true)
                setHomeAsUpIndicator(R.drawable.ic_back_android_24)
            }
            replaceFragment(SignUpFragment.newInstance(), SignUpFragment.javaClass.simpleName, false, false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The callback is registered on every result before callbackManager processes it, so each
        // Facebook outcome reaches the interface fetched for this call.
        val facebookConnectionInterface = facebookViewModel.getFacebookConnectionInterface(RegistrationManager.Instance)
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                facebookConnectionInterface.loginSucceeded(loginResult.accessToken)
            }

            override fun onCancel() {
                facebookConnectionInterface.loginCanceled()
            }

            override fun onError(exception: FacebookException) {
                facebookConnectionInterface.loginFailed(exception)
            }
        })
        callbackManager.onActivityResult(requestCode, resultCode, data)
        // A result that is not OK returns here, which also skips super.onActivityResult.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        // 222 is the value of EXTRA_PROFILE_PHOTO; the photo is refreshed only when
        // RegistrationFragment is the active fragment.
        if (requestCode == 222) {
            val fragment = activeFragment
            if (fragment is RegistrationFragment) {
                fragment.triggerPhotoRefresh()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        private const val INTENT_KEY: String = "activity_state"
        private const val ACTIVITY_EMAIL_KEY: String = "Email_key"
        private const val SESSION_TIMEOUT_KEY: String = "IS_SESSION_TIMEOUT"

        @JvmStatic
        fun getIntent(context: Context, loginOrSignupState: LoginOrSignupState): Intent {
            // Stores the state under INTENT_KEY, the key onCreate reads.
            return Intent(context, LoginOrSignupActivity::class.java)
                .putExtra(INTENT_KEY, loginOrSignupState as Parcelable)
        }

        @JvmStatic
        fun handleRegistrationStep(activity: LoginOrSignupActivity, registrationStep: RegistrationStep?) {
            // Fetching and policy steps show the progress dialog, SIGN_IN_SCREEN hides it and
            // opens login, and the error and Facebook-info steps only hide it; a null or unlisted
            // step does nothing.
            when (registrationStep) {
                FETCHING_REQUIRED_INFO -> {
                    activity.showProgressDialog()
                }
                ACCEPTING_POLICIES -> {
                    activity.showProgressDialog()
                }
                SIGN_IN_SCREEN -> {
                    activity.hideProgressDialog()
                    activity.goToLogin()
                }
                REGISTRATION_SSO_SELECTION -> {
                    activity.showRegistrationSsoSelectionScreen()
                }
                REGISTRATION_FETCHING_INFO_ERROR -> {
                    activity.hideProgressDialog()
                }
                FETCHING_FACEBOOK_INFO -> {
                    activity.hideProgressDialog()
                }
                REGISTRATION_ERROR_CREATING_ACCOUNT -> {
                    activity.goToBaseSignUpScreen()
                }
                REGISTRATION_SCREENS_REGULAR -> {
                    activity.showRegistrationFragmentIfNotShowing(FlowOrder.Regular)
                }
                REGISTRATION_SCREENS_FACEBOOK -> {
                    activity.showRegistrationFragmentIfNotShowing(FlowOrder.Facebook)
                }
                REGISTRATION_COMPLETED -> {
                    activity.proceedToMfaSignUp()
                }
                else -> {}
            }
        }

        /**
         * Step of LoginSignupObserver (kind 1); does what the observer set in
         * observeRegistrationViewModel does.
         */
        @JvmStatic
        fun showRegistrationError(activity: LoginOrSignupActivity, consumable: Consumable<*>) {
            activity.showRegistrationError(consumable)
        }

        @JvmStatic
        fun handleFacebookAnalytics(consumable: Consumable<*>) {
            (consumable.valueAndConsume as? TrackEvent)
                ?.run { ScoopAnalytics.getInstance().sendTrackEvent(this) }
        }

        @JvmStatic
        fun handleLoginSession(activity: LoginOrSignupActivity, consumable: Consumable<*>) {
            (consumable.valueAndConsume as? LoginViewModel.EmailAndPassword)
                ?.run { activity.mfaHelper.createSession(email, password) }
        }

        @JvmStatic
        fun handleFacebookAccountCreation(activity: LoginOrSignupActivity, consumable: Consumable<*>) {
            (consumable.valueAndConsume as? Boolean)
                ?.run {if (this) { activity.goToSignUp(FlowOrder.Facebook) } }
        }
    }
}
