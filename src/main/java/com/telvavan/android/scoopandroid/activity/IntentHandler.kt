/*
 * Acts as the entry activity that turns an incoming intent into navigation to one screen. onCreate
 * logs a push-landing event and registers the observers. Each onResume asks AppStartViewModel to
 * check for a forced update, and once it reports none, the account is fetched with the stored auth
 * token. The fetched account triggers handleIntent, which maps the intent's deep-link action to a
 * DeepLink and hands it to IntentHandlerViewModel, whose DeepLinkTransformed result the navigation
 * observer turns into a started activity. Tab-based routes wait on BottomMenuViewModel tab states
 * through an observer that onStop disposes.
 */
package com.telvavan.android.scoopandroid.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.facebook.CallbackManager
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.ScoopProvider
import com.telvavan.android.scoopandroid.activity.mvp.view.FullScreenActivity
import com.telvavan.android.scoopandroid.activity.viewmodel.AppStartViewModel
import com.telvavan.android.scoopandroid.activity.viewmodel.DeepLink
import com.telvavan.android.scoopandroid.activity.viewmodel.DeepLinkTransformed
import com.telvavan.android.scoopandroid.activity.viewmodel.IntentHandlerViewModel
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.hybridworkplace.home.NowActivity
import com.telvavan.android.scoopandroid.model.singletons.AccountManager
import com.telvavan.android.scoopandroid.repositories.AgreementRepository
import com.telvavan.android.scoopandroid.utility.DeepLinkParser
import com.telvavan.android.scoopandroid.utility.PerformanceTracker
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.widget.view.bottommenu.BottomMenuViewModel
import com.telvavan.android.scoopandroid.widget.view.bottommenu.TabStateDisposableObserver
import com.telvavan.android.scoopandroid.widget.view.bottommenu.TabType
import com.telvavan.android.scooputils.mvvmutils.Consumable
import com.telvavan.android.scooputils.utility.TrackEvent
import com.telvavan.scoopapi.api.Account
import com.telvavan.scoopapi.api.CommunityAccountVM
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Routes the incoming intent and its deep link to the matching screen.
 */
class IntentHandler : AppCompatActivity() {

    /**
     * Read by goToDefaultAvailableTab when asking the bottom menu to refresh its tab state.
     */
    private val agreementRepository: AgreementRepository = Injector.appContainer.global.repository.agreementRepository

    private val accountManager: AccountManager = ScoopProvider.Instance.accountManager()

    /**
     * Facebook callback registry; it only sees the activity results that onActivityResult forwards
     * to it.
     */
    private val callbackManager = CallbackManager.Factory.create()

    /**
     * Lazily created on first access and scoped to this activity, built by the factory taken from
     * the app container.
     */
    private val appStartViewModel by viewModels<AppStartViewModel>() {
        Injector.appContainer.global.viewModel.appStartViewModelFactory
    }

    /**
     * Supplies the fetched account and the routing decision that observeNavigation reacts to.
     */
    private val intentHandlerViewModel by viewModels<IntentHandlerViewModel>() {
        Injector.appContainer.global.viewModel.intentHandlerViewModelFactory
    }

    /**
     * Holds the current tab-state subscription so onStop can dispose it; it stays null until a tab
     * route runs, and each tab route replaces it.
     */
    private var tabStateDisposableObserver: TabStateDisposableObserver? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // pass results on to the Facebook SDK
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bundle.getBoolean returns false for a missing key, so only intents explicitly flagged as
        // push notifications are logged.
        if (intent?.extras != null && intent.extras!!.getBoolean("pushNotification") && intent.extras != null) {
            val pushNotificationType = intent.extras
                ?.getString("pushNotificationType", null)
            // A push without a type string is not tracked.
            if (pushNotificationType != null) {
                ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.pushAction.interaction.landedFromPush(pushNotificationType))
            }
        }

        // Both observers are tied to this activity's lifecycle, so they deliver only while it is
        // at least started.
        observeAppStartViewModel()
        observeNavigation()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, not only the first, so returning to this activity checks again;
        // navigation continues only through the forceUpdateNotRequired observer.
        appStartViewModel.updateSystemInfoAndShowForceUpdateIfNecessary(this)
    }

    override fun onStop() {
        // Disposing on stop ends the subscription, so a tab state that arrives after the activity
        // stops launches no screen.
        tabStateDisposableObserver?.let {
            it.dispose()
        }

        super.onStop()
    }

    private fun observeAppStartViewModel() {
        // Proceeds only when getValueAndConsume yields a non-null value; the Boolean itself is not
        // inspected, so a false value also continues.
        appStartViewModel.forceUpdateNotRequired.observe(this) { forceUpdateNotRequired: Consumable<Boolean> ->
            if (forceUpdateNotRequired.getValueAndConsume() != null) {
                ScoopAnalytics.getInstance().sendAppOpen()
                checkAccountAndHandleIntent()
            }
        }
    }

    private fun observeNavigation() {
        // Fires when the fetch started by checkAccountAndHandleIntent delivers; the account may be
        // null, and handleIntent passes it on unchanged.
        intentHandlerViewModel.accountLiveData.observe(this) {
            handleIntent(intent, it)
        }

        // Many account-related results all land on goToAccountTab, and the timeline, itinerary,
        // active and referral results all land on goToTrips; for example, a ShowFavorites result
        // calls goToAccountTab.
        intentHandlerViewModel.startActivityToHandleLiveData.observe(this) {
            when (it) {
                is DeepLinkTransformed.RerouteToDefaultTab -> goToDefaultAvailableTab()
                DeepLinkTransformed.RerouteToIntro -> goToIntroActivity()
                is DeepLinkTransformed.ShowActive -> goToTrips()
                is DeepLinkTransformed.ShowAddFavorites -> goToAccountTab()
                is DeepLinkTransformed.ShowCarpoolCreditBalance -> goToAccountTab()
                DeepLinkTransformed.ShowCompletePasswordReset -> goToFullscreenActivity()
                is DeepLinkTransformed.ShowDriverSetup -> goToAccountTab()
                is DeepLinkTransformed.ShowFavorites -> goToAccountTab()
                is DeepLinkTransformed.ShowItinerary -> goToTrips()
                is DeepLinkTransformed.ShowNotificationSettings -> goToAccountTab()
                is DeepLinkTransformed.ShowOpenReferral -> goToTrips()
                is DeepLinkTransformed.ShowPaymentSettings -> goToAccountTab()
                is DeepLinkTransformed.ShowPendingTopFavorites -> goToAccountTab()
                is DeepLinkTransformed.ShowPhoneVerification -> goToAccountTab()
                is DeepLinkTransformed.ShowPreferredCarpoolMode -> goToAccountTab()
                is DeepLinkTransformed.ShowProfile -> goToProfile()
                is DeepLinkTransformed.ShowPublicProfile -> goToPublicProfile(it.account)
                is DeepLinkTransformed.ShowReferralModal -> goToAccountTab()
                is DeepLinkTransformed.ShowScheduleNextTrip -> FullScreenActivity.showScheduleForNextAvailableCard(this)
                is DeepLinkTransformed.ShowSchedulingOptions -> showSchedulingOptions()
                is DeepLinkTransformed.ShowTimeline -> goToTrips()
            }
        }
    }

    private fun handleIntent(intent: Intent, account: Account?) {
        // The action is compared against string resources, so the resources, not code constants,
        // define which actions are recognised.
        val deepLinkAction = DeepLinkParser.getAction(intent)

        // Arms are checked top to bottom and the first equal resource wins; for example, an action
        // equal to deep_link_favorites becomes DeepLink.ShowFavorites.
        val deepLink = when(deepLinkAction) {
            getString(R.string.deep_link_complete_password_reset) -> DeepLink.ShowCompletePasswordReset
            getString(R.string.deep_link_auth) -> DeepLink.Authenticate
            getString(R.string.deep_link_set_api_base_url) -> DeepLink.SetApiBaseUrl
            getString(R.string.deep_link_timeline) -> DeepLink.ShowTimeline
            getString(R.string.deep_link_active) -> DeepLink.ShowActive
            getString(R.string.deep_link_itinerary) -> DeepLink.ShowItinerary
            getString(R.string.deep_link_referral) -> DeepLink.ShowOpenReferral
            getString(R.string.deep_link_schedule) -> DeepLink.ShowScheduleNextTrip
            getString(R.string.deep_link_profile) -> DeepLink.ShowProfile
            getString(R.string.deep_link_payment) -> DeepLink.ShowPaymentSettings
            getString(R.string.deep_link_show_carpool_credits) -> DeepLink.ShowCarpoolCreditBalance
            getString(R.string.deep_link_driver_setup) -> DeepLink.ShowDriverSetup
            getString(R.string.deep_link_preferred_carpool_mode) -> DeepLink.ShowPreferredCarpoolMode
            getString(R.string.deep_link_phone_verification) -> DeepLink.ShowPhoneVerification
            getString(R.string.deep_link_favorites) -> DeepLink.ShowFavorites
            getString(R.string.deep_link_pending_top_favorites) -> DeepLink.ShowPendingTopFavorites
            getString(R.string.deep_link_add_favorites) -> DeepLink.ShowAddFavorites
            getString(R.string.deep_link_show_referral) -> DeepLink.ShowReferralModal
            getString(R.string.deep_link_notifications) -> DeepLink.ShowNotificationSettings
            getString(R.string.deep_link_scheduling_options) -> DeepLink.ShowSchedulingOptions
            getString(R.string.deep_link_public_profile) -> DeepLink.ShowPublicProfile
            else -> {
                // A missing action means a plain launch, while any unmatched non-null action is
                // kept distinct as UnknownDeepLink.
                if (deepLinkAction == null) {
                    DeepLink.NoDeepLink
                } else {
                    DeepLink.UnknownDeepLink
                }
            }
        }

        // The intent travels with the mapped link and the account, and the outcome comes back
        // through startActivityToHandleLiveData.
        intentHandlerViewModel.routeDeepLink(deepLink, account, intent)
    }

    private fun checkAccountAndHandleIntent() {
       // Starts the fetch whose result arrives through accountLiveData and drives handleIntent.
       intentHandlerViewModel.fetchAccount(accountManager.accountAuthToken)
    }

    private fun goToAccountTab() {
        // The callback ignores which tab it is given, selects the ACCOUNT tab, and retargets this
        // activity's own intent at AccountActivity so the original data and extras reach that
        // screen.
        tabStateDisposableObserver = TabStateDisposableObserver {
            BottomMenuViewModel.updateSelectedTab(TabType.ACCOUNT.ordinal, false)
            intent.setClass(this, AccountActivity::class.java)
            startActivity(intent)
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
        // The refresh is requested before subscribing, and the observer acts only when tabStates
        // delivers on the main thread.
        BottomMenuViewModel.fetchUpdatesIfNecessary(
                AccountManager.Instance,
                Injector.appContainer.global.repository.accountRepository,
                Injector.appContainer.global.repository.agreementRepository)
        BottomMenuViewModel.tabStates
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tabStateDisposableObserver!!)
    }

    private fun goToDefaultAvailableTab() {
        // Here the delivered tab decides the destination through startDefaultActivity.
        tabStateDisposableObserver = TabStateDisposableObserver { tab ->
            startDefaultActivity(tab)
        }
        BottomMenuViewModel.fetchUpdatesIfNecessary(
                AccountManager.Instance,
                Injector.appContainer.global.repository.accountRepository,
                agreementRepository)

        BottomMenuViewModel.tabStates
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tabStateDisposableObserver!!)
    }

    private fun goToFullscreenActivity() {
        intent.setClass(this, FullScreenActivity::class.java)
        // CLEAR_TASK combined with NEW_TASK removes the existing task, so the started screen
        // becomes its root and back does not return here.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    private fun goToIntroActivity() {
        // Reuses the incoming intent with the same task-clearing flags as goToFullscreenActivity.
        intent.setClass(this, IntroActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    private fun goToProfile() {
        // The intent is retargeted and flagged first but started last, after AccountActivity on
        // the account fragment; each start uses the same slide transition.
        intent.setClass(this, SettingsActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(
                AccountActivity.createIntent(this, AccountActivity.FragmentType.AccountFragment))
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    private fun goToPublicProfile(account: Account) {
        // The account carried by ShowPublicProfile is wrapped in CommunityAccountVM, the form that
        // ProfileActivity.start takes.
        val publicProfile = CommunityAccountVM(account)
        ProfileActivity.start(this, publicProfile)
    }

    private fun goToTrips() {
        // Tags the start with the AppStart timeline trigger for PerformanceTracker; the same call
        // serves the COMMUTE default tab.
        TripActivity.start(
            this,
            true,
            PerformanceTracker.TimelineTrigger.AppStart,
            false
        )
    }

    private fun showSchedulingOptions() {
        // Builds a new intent for the scheduling-settings fragment rather than reusing this
        // activity's intent.
        startActivity(
                AccountActivity.createIntent(this, AccountActivity.FragmentType.SettingsSchedulingFragment))
    }

    private fun startDefaultActivity(defaultTabBasedOnTabStates: TabType) {
        // COMMUTE opens trips and HOME the Now screen. Every other tab, including ACCOUNT, falls back
        // to the account fragment.
        when (defaultTabBasedOnTabStates) {
            TabType.COMMUTE -> TripActivity.start(
                this,
                true,
                PerformanceTracker.TimelineTrigger.AppStart,
                false
            )
            TabType.HOME -> NowActivity.start(this, true)
            else -> startActivity(
                AccountActivity.createIntent(
                    this,
                    AccountActivity.FragmentType.AccountFragment
                )
            )
        }
    }
}
