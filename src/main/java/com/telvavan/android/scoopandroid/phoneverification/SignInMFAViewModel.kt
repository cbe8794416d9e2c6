package com.telvavan.android.scoopandroid.phoneverification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.telvavan.android.scoopandroid.ErrorHandler
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.model.singletons.AccountManager
import com.telvavan.android.scoopandroid.registration.manager.RegistrationManager
import com.telvavan.android.scooputils.mvvmutils.Consumable
import com.telvavan.scoopapi.AccountsApi
import com.telvavan.scoopapi.ScoopApiError
import com.telvavan.scoopapi.api.Account
import com.telvavan.scoopapi.api.AuthenticationStrategy
import com.telvavan.scoopapi.api.phoneverification.mfa.SessionTransactionStateResponse

import io.reactivex.Single
import io.reactivex.observers.DisposableSingleObserver

import retrofit2.HttpException

class SignInMFAViewModel(val accountsApi: AccountsApi,
                         val accountManager: AccountManager) : ViewModel() {
    /**
     * Wrapper around API responses, used by the result LiveData of this view model
     */
    sealed class NetworkResult {
        data class Success(val result: Any) : NetworkResult()
        data class Error(val scoopApiError: ScoopApiError): NetworkResult()
    }

    /**
     * LiveData holding the result of session creation. A successful result contains the raw
     * session transaction response. A successful result does not necessarily mean that the user
     * has been verified by MFA, and thus, signed in.
     *
     * When this LiveData emits errors, it returns them as a ScoopApiError, along with an errorID.
     */
    val sessionCreationResult = MutableLiveData<NetworkResult>()

    /**
     * LiveData for scoop account retrieval
     */
    val accountRetrievalResult = MutableLiveData<NetworkResult>()

    /**
     * LiveData to indicate that an attempt to sign in using Facebook login failed, since an
     * account using the given Facebook ID doesn't exist.
     */
    val accountDoesNotExistFacebook = MutableLiveData<Consumable<Boolean>>()

    companion object {
        const val INVALID_PASSWORD = "INVALID_PASSWORD"
        const val INVALID_CREDENTIALS = "INVALID_CREDENTIALS"
        const val ACCOUNT_DOES_NOT_EXIST = "DOES_NOT_EXIST"

        /**
         * Returns true if the error ID is one of the specific errors that we expect and want to
         * relay directly to the user as a UI message.
         */
        fun isUiFriendlyError(errorId: String): Boolean {
            return when (errorId) {
                ACCOUNT_DOES_NOT_EXIST,
                INVALID_PASSWORD,
                INVALID_CREDENTIALS -> true
                else -> false
            }
        }

        /*
         * Consumer steps of ActionConsumer (selectors 2 and 3) for the MFA code subscriptions: the
         * emitted value goes to the subscribing lambda.
         */

        @JvmStatic
        fun acceptVerifyMFATokenError(value: Any?, function: (Any?) -> Unit) {
            function.invoke(value)
        }

        @JvmStatic
        fun acceptVerifyMFATokenResult(value: Any?, function: (Any?) -> Unit) {
            function.invoke(value)
        }

        /*
         * Function steps of ViewModelRouterFunction (selectors 4 and 5) for the account
         * subscriptions: the emitted value goes to the lambda and its result is passed on.
         */

        @JvmStatic
        fun flatMapAccountLogin(value: Any?, function: (Any?) -> Any?): Any? {
            return function.invoke(value)
        }

        @JvmStatic
        fun flatMapAccountCreation(value: Any?, function: (Any?) -> Any?): Any? {
            return function.invoke(value)
        }
    }

    /**
     * A missing Facebook account goes to accountDoesNotExistFacebook instead of
     * sessionCreationResult, so in that case no error is emitted on sessionCreationResult.
     */
    private fun handleSessionCreationError(scoopError: ScoopApiError, authenticationStrategy: AuthenticationStrategy) {
        if (scoopError.errorId == ACCOUNT_DOES_NOT_EXIST
            && authenticationStrategy.type == AuthenticationStrategy.AuthenticationType.facebook) {
            accountDoesNotExistFacebook.value = Consumable(true)
        } else {
            // Expected errors are shown to the user as messages, so only the other errors are
            // logged.
            if (!isUiFriendlyError(scoopError.errorId)) {
                ErrorHandler.logError(scoopError)
            }
            sessionCreationResult.value = NetworkResult.Error(scoopError)
        }
    }

    fun clearSessionCreationResult() {
        // LiveData replays its last value to new observers, so clearing stops a stale result from
        // being delivered again. Observers must accept null.
        sessionCreationResult.value = null
    }

    fun createSession(authenticationStrategy: AuthenticationStrategy) {
        Injector.appContainer.global.api.accountsApi.createSessionTransaction(authenticationStrategy)
                .doOnSuccess { response ->
                    if (response.isSuccessful
                            && response.body()?.mfaStatusEnum == SessionTransactionStateResponse.SessionTransaction.MFAStatus.SUCCESS
                            && response.headers()["x-scoop-bearertoken"] != null
                    ) {
                        // Sign-in is finished only when MFA reports SUCCESS and the bearer token
                        // header is present. The outcome then arrives on accountRetrievalResult,
                        // not sessionCreationResult.
                        response.headers()["x-scoop-bearertoken"]?.let { bearerToken ->
                            retrieveAccountDetails(bearerToken, false)
                        }
                    } else if (response.isSuccessful) {
                        // A 2xx response whose MFA status is not SUCCESS, or that has no token, is
                        // emitted raw so the caller can continue verification.
                        sessionCreationResult.value = NetworkResult.Success(response)
                    } else {
                        // A non-2xx response is wrapped in HttpException so it is converted the
                        // same way as a transport failure.
                        handleSessionCreationError(ScoopApiError.fromThrowable(HttpException(response)),
                                authenticationStrategy)
                    }
                }.doOnError { throwable ->
                    handleSessionCreationError(ScoopApiError.fromThrowable(throwable), authenticationStrategy)
                }.subscribe()
    }

    fun retrieveAccountDetails(bearerToken: String, isAccountCreation: Boolean) {
        // Steps run in order: fetch the account, log in with availability, then for a new account
        // save the photo and alias. A failure at any step skips the rest and reaches onError.
        Injector.appContainer.global.api.accountsApi.retrieveAccountDetails(bearerToken)
                .flatMap { account -> accountManager.getScoopAvailabilityAndLogin(account) }
                .flatMap { account ->
                    if (isAccountCreation) {
                        RegistrationManager.Instance.saveProfilePhotoAndAliasAnonymousId(account)
                    } else {
                        Single.just(account)
                    }
                }
                .subscribe(object : DisposableSingleObserver<Account>() {
                    override fun onSuccess(account: Account) {
                        accountRetrievalResult.value = NetworkResult.Success(account)
                    }

                    override fun onError(e: Throwable) {
                        val scoopApiError = ScoopApiError.fromThrowable(e)

                        // Non-SCOOP errors are logged as the original throwable. SCOOP errors are
                        // logged in their parsed form.
                        if (scoopApiError.type != ScoopApiError.Type.SCOOP) {
                            ErrorHandler.logError(e)
                        } else {
                            ErrorHandler.logError(scoopApiError)
                        }
                        accountRetrievalResult.value = NetworkResult.Error(scoopApiError)
                    }
                })
    }
}
