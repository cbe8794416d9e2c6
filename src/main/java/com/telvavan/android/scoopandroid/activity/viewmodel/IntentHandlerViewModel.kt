package com.telvavan.android.scoopandroid.activity.viewmodel

import android.annotation.SuppressLint
import android.content.Intent

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.telvavan.android.scoopandroid.model.singletons.AccountManager
import com.telvavan.android.scoopandroid.repositories.AccountRepository
import com.telvavan.android.scoopandroid.repositories.AgreementRepository
import com.telvavan.android.scoopandroid.utility.DeepLinkParser
import com.telvavan.android.scooputils.asLiveData
import com.telvavan.scoopapi.api.Account
import com.telvavan.scoopapi.api.response.ShiftWorkingStatus

import io.reactivex.Single

import test.DebugToolsFunctionality
import test.mockdata.MockAccount

/**
 * ViewModel used to route the deep links being handled by the app.
 *
 * @param accountManager the account manager used to fetch accounts with user auth tokens
 * @param agreementsRepository the repository used to get information about a user's agreement to
 * determine which deep links they're allowed to trigger and which screen to bring them to.
 */
class IntentHandlerViewModel(
    val accountManager: AccountManager,
    val agreementsRepository: AgreementRepository,
    val accountRepository: AccountRepository
) : ViewModel() {

    private val startActivityToHandle: MutableLiveData<DeepLinkTransformed> = MutableLiveData()
    val startActivityToHandleLiveData: LiveData<DeepLinkTransformed> = startActivityToHandle.asLiveData()

    private val accountMutable = MutableLiveData<Account?>()
    val accountLiveData = accountMutable.asLiveData()

    // lint is complaining that we're subscribing without a subscription disposable.
    // This is ok since we're specifying a fire and forget rxjava chain - we just want the
    // result.
    @SuppressLint("CheckResult")
    private fun getUserWithAuthToken(authToken: String?) {
        if (authToken.isNullOrEmpty()) {
            accountMutable.value = null
        } else {
            accountManager.getUserAccountWithAuthTokenAndLogin(authToken)
                .subscribe(
                    {
                        accountMutable.value = it
                    },
                    {
                        accountMutable.value = null
                    }
                )
        }
    }

    /**
     * Fetches the current user's account if they have one. First tries to just get the existing
     * account. If that fails, tries to get an [Account] with the local authToken, using
     * the [AccountManager].
     */
    @SuppressLint("CheckResult")
    fun fetchAccount(storedAuthToken: String?) {
        accountRepository.getAccountSingle(true).subscribe(
            {
                accountMutable.value = it
            },
            {
                getUserWithAuthToken(storedAuthToken)
            }
        )
    }

    /**
     * Routes a deep link that doesn't require a user to have an account. This isn't the main
     * deep link routing function, since this doesn't handle finding an account, if required.
     */
    @VisibleForTesting
    fun routeAccountNotRequiredDeepLink(deepLink: DeepLink, intent: Intent) {
        if (deepLink == DeepLink.Authenticate) {
            val queryParameters = DeepLinkParser.getQueryParameters(intent)
            val baseUrl = queryParameters["baseUrl"]
            val token = queryParameters["token"]

            DebugToolsFunctionality().setApiBaseUrlAndAuthTokenForTest(baseUrl, token) {
                val currentAccount = MockAccount.account1()
                startActivityToHandle.value = DeepLinkTransformed.RerouteToDefaultTab(currentAccount)
            }
        } else if (deepLink == DeepLink.SetApiBaseUrl) {
            val queryParameters = DeepLinkParser.getQueryParameters(intent)

            val baseUrl = queryParameters["baseUrl"]

            DebugToolsFunctionality().setApiBaseUrlForTest(baseUrl)
            startActivityToHandle.value = DeepLinkTransformed.RerouteToIntro
        } else if (deepLink == DeepLink.ShowCompletePasswordReset) {
            startActivityToHandle.value = DeepLinkTransformed.ShowCompletePasswordReset
        } else {
            DeepLinkTransformed.RerouteToIntro
        }
    }

    /**
     * Routes a deep link that requires an account, but we don't have an account for the current
     * app user.
     */
    @VisibleForTesting
    fun routeAccountRequiredDeepLinkWithNoAccount() {
        startActivityToHandle.value = DeepLinkTransformed.RerouteToIntro
    }

    // lint is complaining that we're subscribing without a subscription disposable.
    // This is ok since we're specifying a fire and forget rxjava chain - we just want the
    // result.
    @SuppressLint("CheckResult")
    @VisibleForTesting
    fun routeCommuteDeepLink(deepLink: DeepLink, account: Account) {
        agreementsRepository.fetchAgreement(true).subscribe(
            {
                when (it) {
                    is AgreementRepository.AgreementResult.ExistingAgreement -> {
                        if (it.agreement.includesCommuting != true) {
                            startActivityToHandle.value = DeepLinkTransformed.RerouteToDefaultTab(account)
                        } else {
                            routeCommuteDeepLinkCommuteAvailable(deepLink, account)
                        }
                    }
                    AgreementRepository.AgreementResult.NoAgreement -> {
                        routeCommuteDeepLinkCommuteAvailable(deepLink, account)
                    }
                }
            },
            {
                startActivityToHandle.value = DeepLinkTransformed.RerouteToDefaultTab(account)
            }
        )
    }

    @VisibleForTesting
    fun routeCommuteDeepLinkCommuteAvailable(deepLink: DeepLink, account: Account) {
        if (deepLink == DeepLink.ShowActive) {
            startActivityToHandle.value = DeepLinkTransformed.ShowActive(account)
        } else if (deepLink == DeepLink.ShowAddFavorites) {
            startActivityToHandle.value = DeepLinkTransformed.ShowAddFavorites(account)
        } else if (deepLink == DeepLink.ShowCarpoolCreditBalance) {
            startActivityToHandle.value = DeepLinkTransformed.ShowCarpoolCreditBalance(account)
        } else if (deepLink == DeepLink.ShowDriverSetup) {
            startActivityToHandle.value = DeepLinkTransformed.ShowDriverSetup(account)
        } else if (deepLink == DeepLink.ShowFavorites) {
            startActivityToHandle.value = DeepLinkTransformed.ShowFavorites(account)
        } else if (deepLink == DeepLink.ShowItinerary) {
            startActivityToHandle.value = DeepLinkTransformed.ShowItinerary(account)
        } else if (deepLink == DeepLink.ShowOpenReferral) {
            startActivityToHandle.value = DeepLinkTransformed.ShowOpenReferral(account)
        } else if (deepLink == DeepLink.ShowPaymentSettings) {
            startActivityToHandle.value = DeepLinkTransformed.ShowPaymentSettings(account)
        } else if (deepLink == DeepLink.ShowPendingTopFavorites) {
            startActivityToHandle.value = DeepLinkTransformed.ShowPendingTopFavorites(account)
        } else if (deepLink == DeepLink.ShowPhoneVerification) {
            startActivityToHandle.value = DeepLinkTransformed.ShowPhoneVerification(account)
        } else if (deepLink == DeepLink.ShowPreferredCarpoolMode) {
            startActivityToHandle.value = DeepLinkTransformed.ShowPreferredCarpoolMode(account)
        } else if (deepLink == DeepLink.ShowPublicProfile) {
            startActivityToHandle.value = DeepLinkTransformed.ShowPublicProfile(account)
        } else if (deepLink == DeepLink.ShowReferralModal) {
            startActivityToHandle.value = DeepLinkTransformed.ShowReferralModal(account)
        } else if (deepLink == DeepLink.ShowScheduleNextTrip) {
            startActivityToHandle.value = DeepLinkTransformed.ShowScheduleNextTrip(account)
        } else if (deepLink == DeepLink.ShowSchedulingOptions) {
            routeSettingsSchedulingDeepLink(account)
        } else if (deepLink == DeepLink.ShowTimeline) {
            startActivityToHandle.value = DeepLinkTransformed.ShowTimeline(account)
        } else {
            DeepLinkTransformed.RerouteToDefaultTab(account)
        }
    }

    /**
     * Routes the passed deep link intent given the account passed (null or nonnull). If the
     * deep link doesn't require an account, we don't require the account to exist when routing
     * the deep link.
     */
    fun routeDeepLink(deepLink: DeepLink, account: Account?, intent: Intent) {
        if (deepLink.handlerActivity == ActivityToHandle.DEFAULT) {
            routeDefaultDeepLink(deepLink, account)
        }

        if (!deepLink.isAccountRequired) {
            routeAccountNotRequiredDeepLink(deepLink, intent)
            return
        }

        if (account == null) {
            routeAccountRequiredDeepLinkWithNoAccount()
            return
        }

        if (deepLink.isCommuteRequired == true) {
            routeCommuteDeepLink(deepLink, account)
        } else if (deepLink.isHybridRequired == true) {
            routeHybridDeepLink(account)
        } else {
            routeDeepLinkNoAgreementRequirements(deepLink, account)
        }
    }

    /**
     * Routes deep links that require an account, but leaves account and agreement condition
     * checking to other routing functions.
     */
    @VisibleForTesting
    fun routeDeepLinkNoAgreementRequirements(deepLink: DeepLink, account: Account) {
        if (deepLink == DeepLink.ShowNotificationSettings) {
            startActivityToHandle.value = DeepLinkTransformed.ShowNotificationSettings(account)
        } else if (deepLink == DeepLink.ShowProfile) {
            startActivityToHandle.value = DeepLinkTransformed.ShowProfile(account)
        } else {
            startActivityToHandle.value = DeepLinkTransformed.RerouteToDefaultTab(account)
        }
    }

    /**
     * Routes a deep link that goes to the default activity
     */
    @VisibleForTesting
    fun routeDefaultDeepLink(deepLink: DeepLink, account: Account?) {
        if (deepLink == DeepLink.UnknownDeepLink) {
            showDefaultActivity(account)
        } else if (deepLink == DeepLink.NoDeepLink) {
            showDefaultActivity(account)
        } else {
            showDefaultActivity(account)
        }
    }

    // lint is complaining that we're subscribing without a subscription disposable.
    // This is ok since we're specifying a fire and forget rxjava chain - we just want the
    // result.
    @SuppressLint("CheckResult")
    @VisibleForTesting
    fun routeHybridDeepLink(account: Account) {
        agreementsRepository.fetchAgreement(true).subscribe(
            {
                when (it) {
                    is AgreementRepository.AgreementResult.ExistingAgreement -> {
                        startActivityToHandle.value = DeepLinkTransformed.RerouteToDefaultTab(account)
                    }
                    AgreementRepository.AgreementResult.NoAgreement -> {
                        startActivityToHandle.value = DeepLinkTransformed.RerouteToDefaultTab(account)
                    }
                }
            },
            {
                startActivityToHandle.value = DeepLinkTransformed.RerouteToDefaultTab(account)
            }
        )
    }

    // lint is complaining that we're subscribing without a subscription disposable.
    // This is ok since we're specifying a fire and forget rxjava chain - we just want the
    // result.
    @SuppressLint("CheckResult")
    @VisibleForTesting
    fun routeSettingsSchedulingDeepLink(account: Account) {
        val shiftWorkingAvailable = accountManager.getShiftworkingAvailability(true)
        val accountSettingsSingle = accountManager.getAccountSettings()

        Single.zip(
            shiftWorkingAvailable,
            accountSettingsSingle,
            { shiftWorkingAvailable, accountSettings ->
                val shiftWorkingStatus = accountSettings.shiftWorkingStatus
                shiftWorkingAvailable == true || shiftWorkingStatus != ShiftWorkingStatus.Disabled
            }
        ).subscribe(
            { available ->
                if (available) {
                    startActivityToHandle.value = DeepLinkTransformed.ShowSchedulingOptions(account)
                } else {
                    startActivityToHandle.value = DeepLinkTransformed.RerouteToDefaultTab(account)
                }
            },
            {
                startActivityToHandle.value = DeepLinkTransformed.RerouteToDefaultTab(account)
            }
        )
    }

    /**
     * Shows the default activity for the current state of user login. If no user
     * is found, we need to show the intro page. Otherwise, reroutes to the default tab.
     */
    @VisibleForTesting
    fun showDefaultActivity(account: Account?) {
        if (account == null) {
            startActivityToHandle.value = DeepLinkTransformed.RerouteToIntro
        } else {
            startActivityToHandle.value = DeepLinkTransformed.RerouteToDefaultTab(account)
        }
    }

    companion object {
        /*
         * Steps of ViewModelRouterConsumer for the success and error callbacks of the Rx chains
         * above: each hands the emitted value or error to its callback.
         */

        @JvmStatic
        fun acceptCommuteDeepLinkResult(value: Any?, function: (Any?) -> Unit) = function.invoke(value)

        @JvmStatic
        fun acceptCommuteDeepLinkError(value: Any?, function: (Any?) -> Unit) = function.invoke(value)

        @JvmStatic
        fun acceptHybridDeepLinkResult(value: Any?, function: (Any?) -> Unit) = function.invoke(value)

        @JvmStatic
        fun acceptHybridDeepLinkError(value: Any?, function: (Any?) -> Unit) = function.invoke(value)

        @JvmStatic
        fun acceptUserWithAuthTokenResult(value: Any?, function: (Any?) -> Unit) = function.invoke(value)

        @JvmStatic
        fun acceptUserWithAuthTokenError(value: Any?, function: (Any?) -> Unit) = function.invoke(value)

        @JvmStatic
        fun acceptFetchAccountResult(value: Any?, function: (Any?) -> Unit) = function.invoke(value)

        @JvmStatic
        fun acceptFetchAccountError(value: Any?, function: (Any?) -> Unit) = function.invoke(value)

        @JvmStatic
        fun acceptRouteSettingsResult(value: Any?, function: (Any?) -> Unit) = function.invoke(value)

        @JvmStatic
        fun acceptRouteSettingsError(value: Any?, function: (Any?) -> Unit) = function.invoke(value)
    }
}
