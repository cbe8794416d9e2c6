/*
 * Launch screen that decides whether to show the sign-up intro or go on to TripActivity. onCreate
 * locks the drawer, hides the intro layout and wires the commute button, then continueInit logs
 * out and shows a bottom sheet when a forced sign-out extra is set. attemptAutoLogin observes
 * SigninViewModel's error and success LiveData, starts auto login, and at once calls
 * determineStateAndShowView without waiting for either result. A logged-in account goes through
 * showHomeOrTrips, which checks the shift status and starts TripActivity on the first true value.
 * The error dialog either runs attemptAutoLogin again or logs out and reruns the state check.
 */
package com.telvavan.android.scoopandroid.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider

import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.ScoopProvider
import com.telvavan.android.scoopandroid.activity.viewmodel.SigninViewModel
import com.telvavan.android.scoopandroid.databinding.ActivityIntroBinding
import com.telvavan.android.scoopandroid.model.singletons.AccountManager
import com.telvavan.android.scoopandroid.onboarding.viewmodel.OnboardingShiftWorkingViewModel
import com.telvavan.android.scoopandroid.utility.AnalyticsScreen
import com.telvavan.android.scoopandroid.utility.PerformanceTracker
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.widget.view.Dialogs
import com.telvavan.android.scoopandroid.widget.view.ScoopButton
import com.telvavan.android.scoopandroid.widget.view.bottommenudialogs.RoundedBottomSheetDialogFragment
import com.telvavan.android.scooputils.mvvmutils.Consumable
import com.telvavan.android.scooputils.utility.TrackEvent

import test.DevConsole
import test.TestUtils

class IntroActivity : AppCompatActivity(), DevConsole.DevConsoleListener {

    private lateinit var binding : ActivityIntroBinding

    /**
     * Read by continueInit, determineStateAndShowView and the error dialog's second callback,
     * while the view model calls receive AccountManager.Instance instead.
     */
    var accountManager: AccountManager = ScoopProvider.Instance.accountManager()

    // Each showHomeOrTrips call checks the shift status again, so a later true result must not
    // start TripActivity a second time.
    private var tripActivityStarted = false

    companion object {
        /**
         * Tag under which the session-expired bottom sheet is added to supportFragmentManager.
         */
        private const val SIGNED_OUT_FRAGMENT_TAG = "SIGNED_OUT_FRAGMENT_TAG"

        /**
         * Puts no extras on the intent, so continueInit reads the force sign-out flag as false and
         * skips the logout.
         */
        fun start(context: Context) {
            val intent = Intent(context, IntroActivity::class.java)
            context.startActivity(intent)
        }

        /*
         * Steps of ActivityClickListener and IntroActivityObserver; each does what the matching
         * listener or observer set below does.
         */

        @JvmStatic
        fun onContinueCommuteClick(activity: IntroActivity, view: View?) {
            ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.hybridOnboarding.buttonPress.commuteSyncContinue)
            activity.startActivity(LoginOrSignupActivity.getIntent(activity, LoginOrSignupActivity.LoginOrSignupState.SIGN_UP_COMMUTE))
        }

        @JvmStatic
        fun onAutoLoginErrorChanged(activity: IntroActivity, throwableConsumable: Consumable<*>) {
            // A null value shows nothing; only a non-null Throwable opens the dialog.
            val throwable = throwableConsumable.valueAndConsume as Throwable?
            if (throwable != null) {
                activity.showErrorLoggingInDialog()
            }
        }

        @JvmStatic
        fun onShiftWorkingResult(activity: IntroActivity, isShiftWorkingEnabled: Boolean) {
            // Unlike the observer in showHomeOrTrips, this does not check tripActivityStarted, so
            // each true call starts TripActivity.
            if (isShiftWorkingEnabled) {
                TripActivity.start(
                    activity,
                    PerformanceTracker.TimelineTrigger.AppStart
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIntroBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Locked closed, the drawer cannot be opened by a swipe on this screen.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        binding.developerConsole.setDevConsoleListener(this)

        // Stays hidden until the forced sign-out branch or the logged-out branch of
        // determineStateAndShowView shows it; the logged-in path never makes it visible.
        binding.introLayout.visibility = View.GONE
        initOnClickListeners()
        continueInit()
    }

    private fun initOnClickListeners() {
        binding.continueButtonCommute.setOnClickListener {
                ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.hybridOnboarding.buttonPress.commuteSyncContinue)
                startActivity(LoginOrSignupActivity.getIntent(this, LoginOrSignupActivity.LoginOrSignupState.SIGN_UP_COMMUTE))
        }
    }

    private fun continueInit() {
        val signedOutIntent = intent
        // Defaults to false when the extra is absent, as it is for intents built by start().
        val forceSignOut = signedOutIntent.getBooleanExtra("Is force signout", false)
        if (forceSignOut) {
            // Runs before attemptAutoLogin, so the auto login and the state check that follows
            // both see the account after logout.
            accountManager.logout()
            binding.introLayout.visibility = View.VISIBLE
            showSessionExpiredBottomSheet()
        }

        attemptAutoLogin()
    }

    private fun attemptAutoLogin() {
        // ViewModelProvider returns the same instance for this activity on every call, so a second
        // run from the error dialog reuses this view model and its LiveData.
        val signinViewModel = ViewModelProvider(this).get(SigninViewModel::class.java)
        // attemptAutoLogin can run again from the error dialog; removing the old observers first
        // keeps one error from opening several dialogs, and one success from calling
        // showHomeOrTrips several times.
        signinViewModel.errorLoggingInLiveData.removeObservers(this)
        signinViewModel.errorLoggingInLiveData.observe(this) { throwableConsumable: Consumable<*> ->
            val throwable = throwableConsumable.valueAndConsume as Throwable?
            if (throwable != null) {
                showErrorLoggingInDialog()
            }
        }

        signinViewModel.loginSucceededLiveData.removeObservers(this)
        signinViewModel.loginSucceededLiveData.observe(this) {
            showHomeOrTrips()
        }

        signinViewModel.attemptAutoLogin(AccountManager.Instance)
        // Runs without waiting for the auto-login result, so a logged-in account reaches
        // showHomeOrTrips here and again on a later success; tripActivityStarted keeps this from
        // starting TripActivity twice.
        determineStateAndShowView()
    }

    private fun determineStateAndShowView() {
        val window: Window? = window
        window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))

        if (accountManager.isLoggedIn) {
            showHomeOrTrips()
        } else {
            binding.introLayout.visibility = View.VISIBLE
            // Sent only on the logged-out branch, and again each time the dialog's second callback
            // reruns this check.
            ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.ACOnboardingSplash)
        }
    }

    private fun showErrorLoggingInDialog() {
        // Declared before assignment so the two callbacks can dismiss the dialog that the same
        // call creates; they run only after show, when the variable is already set.
        var errorLoggingInDialog: Dialog? = null
        errorLoggingInDialog = Dialogs.errorLoggingInDialog(
            this,
            {
                errorLoggingInDialog?.dismiss()
                attemptAutoLogin()
            },
            {
                errorLoggingInDialog?.dismiss()
                accountManager.logout()
                determineStateAndShowView()
            }
        )
        // Not cancelable, so the dialog can be closed only through one of its two callbacks.
        errorLoggingInDialog.setCancelable(false)
        // Showing a dialog on an activity that is finishing can fail for want of a valid window,
        // so the dialog is only built in that case.
        if (!isFinishing) {
            errorLoggingInDialog.show()
        }
    }

    private fun showHomeOrTrips() {

        val onboardingShiftWorkingViewModel = ViewModelProvider(this).get(OnboardingShiftWorkingViewModel::class.java)
        // The status is checked on every call; the result arrives only through
        // isShiftWorkingEnabledLiveData.
        onboardingShiftWorkingViewModel.checkShiftStatus(AccountManager.Instance)

        // Only the first true value starts TripActivity; false leaves this screen showing.
        if (!onboardingShiftWorkingViewModel.isShiftWorkingEnabledLiveData.hasObservers()) {
            // The hasObservers check means repeated calls add no second observer, and LiveData
            // hands its latest value to a newly active observer, so a status set before this point
            // still arrives.
            onboardingShiftWorkingViewModel.isShiftWorkingEnabledLiveData.observe(this) {
                if(it && !tripActivityStarted) {
                    tripActivityStarted = true
                    TripActivity.start(
                        this,
                        PerformanceTracker.TimelineTrigger.AppStart
                    )
                }
            }
        }

    }


    private fun showSessionExpiredBottomSheet() {
        // The sheet uses a shared text-and-button layout; its views exist only after inflation, so
        // the texts and click listener are set in the inflated callback, and a missing id throws
        // through the non-null assertions.
        val bottomSheetFragment = RoundedBottomSheetDialogFragment.newInstance(
            R.layout.bottom_sheet_text_with_button,
            RoundedBottomSheetDialogFragment.RoundedBottomSheetExpandedState.DEFAULT_EXPANDED
        )
        bottomSheetFragment.setWrappedViewInflatedCallback { wrappedView: View ->
            val bottomSheetTitleTextView =
                wrappedView.findViewById<TextView>(R.id.bottomSheetTitle)!!
            bottomSheetTitleTextView
                .text = getString(R.string.signed_out_title)
            val bottomSheetDescriptionTextView =
                wrappedView.findViewById<TextView>(R.id.bottomSheetDescription)!!
            bottomSheetDescriptionTextView
                .text = getString(R.string.signed_out_detail)
            val bottomSheetButton =
                wrappedView.findViewById<ScoopButton>(R.id.bottomSheetButton)!!
            bottomSheetButton.setText(
                getString(R.string.signed_out_close)
            )
            bottomSheetButton
                .setOnClickListener { v: View? -> bottomSheetFragment.dismiss() }
        }
        bottomSheetFragment.show(supportFragmentManager, SIGNED_OUT_FRAGMENT_TAG)
    }

    /**
     * Developer console callback that adds the analytics log fragment; the two callbacks below do
     * nothing on this screen.
     */
    override fun onReviewAnalyticsEventLog() {
        TestUtils.DebugFragmentUtils.addAnalyticsLogFragment(this, this)
    }

    override fun onConsoleRequestsCardReload() {}

    override fun onConsoleChangedEndpoints() {}
}
