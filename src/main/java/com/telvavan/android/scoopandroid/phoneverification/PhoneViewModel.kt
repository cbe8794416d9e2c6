/*
 * Runs phone-number enrollment and code verification for four screen contexts, reporting progress
 * to the UI through LiveData fields that the view observes. `init` must run first. It seeds the
 * session-transaction identifiers and the starting MFA status into a BehaviorSubject, and the
 * subscriber on that subject switches between the registration and verification views or reports
 * completion. Profile settings and scheduling call account endpoints with the account manager's
 * bearer token and keep the returned replacement factor. Sign-in and account creation drive an
 * unauthenticated session transaction whose token and factor id are replaced from server
 * responses. Failures are mapped by HTTP status: 409 refreshes the MFA status, and an
 * expired-session 401 opens the login screen.
 */
package com.telvavan.android.scoopandroid.phoneverification

import android.content.Intent
import android.os.Handler
import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvavan.android.scoopandroid.ErrorHandler
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.ScoopApplication
import com.telvavan.android.scoopandroid.activity.LoginOrSignupActivity
import com.telvavan.android.scoopandroid.bottomsheet.BottomSheetEventTrackingHandler
import com.telvavan.android.scoopandroid.model.singletons.AccountManager
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scooputils.InputUtils
import com.telvavan.android.scooputils.ScoopLog
import com.telvavan.android.scooputils.Validators
import com.telvavan.android.scooputils.mvvmutils.Consumable
import com.telvavan.android.scooputils.utility.TrackEvent
import com.telvavan.scoopapi.AccountsApi
import com.telvavan.scoopapi.ScoopApiError
import com.telvavan.scoopapi.api.phoneverification.mfa.PhoneReplacementSuccessResponse
import com.telvavan.scoopapi.api.phoneverification.mfa.SessionTransactionStateResponse
import com.telvavan.scoopapi.api.phoneverification.mfa.StagingPhoneVerificationFactorCode
import io.reactivex.observers.DisposableObserver
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.subjects.BehaviorSubject
import kotlinx.parcelize.Parcelize
import retrofit2.HttpException
import retrofit2.Response

/**
 * Holds per-screen state: session-transaction identifiers for unauthenticated flows, the
 * replacement factor for authenticated flows, and the latest MFA status. Every public action reads
 * `viewLocation`, so `init` has to come before any of them.
 */
class PhoneViewModel : ViewModel() {

    /**
     * Result wrapper shared by the registration, verification and resend LiveData fields; a null
     * `stringId` means the view gets no message to show.
     */
    sealed class AccountPhoneViewState {
        object Loading : AccountPhoneViewState()
        data class Success(@StringRes val stringId: Int?) : AccountPhoneViewState()
        data class Error(@StringRes val stringId: Int?) : AccountPhoneViewState()
    }

    /**
     * Phone-entry step state: set to Loading when an enroll or add-phone request starts, and moved
     * out of Loading by the failure callbacks, which post Success(null).
     */
    val accountRegistrationViewState: MutableLiveData<AccountPhoneViewState> = MutableLiveData()
    /**
     * Code-verification step state; a Success carrying a message resource is how completion is
     * reported, always through phoneVerificationComplete.
     */
    val accountVerifyViewState: MutableLiveData<AccountPhoneViewState> = MutableLiveData()
    /**
     * Besides driving the UI, a Loading value here makes both resend entry points return early, so
     * a second tap cannot start a second request.
     */
    val accountVerifyResendState: MutableLiveData<AccountPhoneViewState> = MutableLiveData()
    /**
     * Wrapped in Consumable so the failed experience can be handled once by the observer; set only
     * when the MFA status is UNKNOWN.
     */
    val showFailedMFAExperience: MutableLiveData<Consumable<Boolean>> = MutableLiveData()
    /**  Tracks which view to show - verify or sign up screen */
    val phoneViewVisible: MutableLiveData<ViewShown> = MutableLiveData()

    /**
     * A BehaviorSubject keeps the latest status, so validateVerificationCode can read `.value`
     * synchronously to choose between verifying and activating. Before `init` the value is null,
     * so neither unauthenticated branch runs.
     */
    private var mfaStatusObservable:
            BehaviorSubject<SessionTransactionStateResponse.SessionTransaction.MFAStatus> =
        BehaviorSubject.create()
    /**
     * Starts as the last-four-digits value from the init data and is replaced by the full entered
     * number after a successful enroll or add-phone call. The verification screen receives
     * whichever value is current.
     */
    @VisibleForTesting
    internal var phoneNumber: String? = null
    /**
     * Set only by a successful addPhoneToAuthenticatedAccount. Its factor id is what the
     * authenticated resend and verify requests send, and its phone number lets a re-entry of the
     * same number skip a new request.
     */
    var phoneReplacementVerificationFactor: PhoneReplacementSuccessResponse? = null
    @VisibleForTesting
    lateinit var scoopAnalytics: ScoopAnalytics
    /**
     * Assigned in `init`; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var accountsApi: AccountsApi
    private lateinit var accountManager: AccountManager
    /**
     * Factor id, state token and transaction id of the unauthenticated session; all three must be
     * non-null for verify, activate or resend requests to be sent.
     */
    private var sessionTransactionFactorId: String? = null
    private var sessionTransactionStateToken: String? = null
    private var sessionTransactionId: String? = null
    /**
     * Encapsulates the location where phone verification is being used
     * Sign Up and Sign In have special cases where the view mode adapts to the enrollment state
     * For everything else, the side effects are the same for each enrollment state
     */
    private lateinit var viewLocation: ViewLocation
    /**
     * Filled from a bearer-token response header after a successful unauthenticated verify or
     * activate; it stays null for authenticated flows.
     */
    var authCompletedBearerToken: String? = null

    /**
     * Copies the launch data into fields, then subscribes to the status subject so that the seeded
     * status immediately picks the first view.
     */
    fun init(
        mfaViewModelMFAData: PhoneVerificationViewModelMFAData,
        viewLocation: ViewLocation,
        scoopAnalytics: ScoopAnalytics,
        accountsApi: AccountsApi,
        accountManager: AccountManager,
    ) {
        // Emitted before anyone subscribes. The BehaviorSubject replays it to the observer added
        // at the end of this method, by which point `viewLocation` is set for the view switch.
        mfaStatusObservable.onNext(mfaViewModelMFAData.mfaStatus)
        sessionTransactionFactorId = mfaViewModelMFAData.sessionTransactionFactorId
        sessionTransactionStateToken = mfaViewModelMFAData.sessionTransactionStateToken
        sessionTransactionId = mfaViewModelMFAData.sessionTransactionId
        phoneNumber = mfaViewModelMFAData.lastFourDigitsOfPhone
        this.viewLocation = viewLocation
        this.scoopAnalytics = scoopAnalytics
        this.accountsApi = accountsApi
        this.accountManager = accountManager
        // Subscribed last because its handlers read `viewLocation`, which must already be assigned
        // when the replayed status arrives.
        observeMFAStatus()
    }

    /**
     * Validates the number, short-circuits a repeat of an already-added number, then sends it to
     * the authenticated add-phone endpoint or the session enroll endpoint depending on
     * `viewLocation`.
     */
    fun handleUserEnteredPhoneNumber(phone: String) {

        // An invalid number never reaches the network; the registration state shows the
        // invalid-phone message instead.
        if (!Validators.isPhoneValidUSNumber(phone)) {
            accountRegistrationViewState.value = AccountPhoneViewState.Error(R.string.ac_account_invalid_phone)
            return
        }

        // check if user re-entered the same phone numbers
        phoneReplacementVerificationFactor?.let {
            // Compares against the formatted input because the stored factor holds the server's
            // formatted number. A match goes straight to the verification screen without sending a
            // new code.
            if (it.phoneNumber == InputUtils.formatPhone(phone)) {
                showVerificationScreen()
                return
            }
        }

        // Exhaustive over all four locations; the sign-in branch sends no analytics event here,
        // unlike the other three.
        when (viewLocation) {
            ViewLocation.PROFILE_SETTINGS -> {
                scoopAnalytics.sendTrackEvent(TrackEvent.profileAction.buttonPress.sendCode)
                addPhoneToAuthenticatedAccount(phone)
            }
            ViewLocation.SCHEDULING -> {
                scoopAnalytics.sendTrackEvent(TrackEvent.scheduleAction.buttonPress.sendCode(BottomSheetEventTrackingHandler.getInstance().source))
                addPhoneToAuthenticatedAccount(phone)
            }
            // sign in
            ViewLocation.SIGN_IN -> enrollPhoneNumber(phone)
            // new account
            ViewLocation.ACCOUNT_CREATION -> {
                scoopAnalytics.sendTrackEvent(TrackEvent.registrationAction.buttonPress.sendCode)
                enrollPhoneNumber(phone)
            }
        }
    }

    /**
     * Picks the authenticated or session-transaction resend by location, logging a resend event
     * first.
     */
    fun resendVerification() {
        // Authenticated locations use the authenticated resend, all others the non-authenticated one
        when (viewLocation) {
            ViewLocation.PROFILE_SETTINGS -> {
                scoopAnalytics.sendTrackEvent(TrackEvent.profileAction.buttonPress.resendCode)
                resendPhoneVerificationToAuthenticatedAccount()
            }

            ViewLocation.SCHEDULING -> {
                scoopAnalytics.sendTrackEvent(TrackEvent.scheduleAction.buttonPress.resendCode(BottomSheetEventTrackingHandler.getInstance().source))
                resendPhoneVerificationToAuthenticatedAccount()
            }

            else -> {
                // Reached only for SIGN_IN and ACCOUNT_CREATION, so the event label is NEW_ACCOUNT
                // for creation and EXISTING_ACCOUNT for sign-in.
                val isCreation = viewLocation == ViewLocation.ACCOUNT_CREATION
                scoopAnalytics.sendTrackEvent(
                    TrackEvent.registrationAction.buttonPress.resendCode(
                        if (isCreation) {
                            NEW_ACCOUNT
                        } else {
                            EXISTING_ACCOUNT
                        }
                    )
                )
                resendNonAuthenticatedVerificationCode()
            }
        }
    }

    /**
     * Logs a per-location verify event, then dispatches the code. Authenticated locations activate
     * the replacement factor; session flows either verify or activate according to the current MFA
     * status.
     */
    fun validateVerificationCode(verificationCodeEntered: String) {
        when (viewLocation) {
            ViewLocation.PROFILE_SETTINGS -> scoopAnalytics.sendTrackEvent(TrackEvent.profileAction.buttonPress.verifyNumber)
            ViewLocation.SCHEDULING -> scoopAnalytics.sendTrackEvent(TrackEvent.scheduleAction.buttonPress.verifyNumber(BottomSheetEventTrackingHandler.getInstance().source))
            // existing user sign in flow
            ViewLocation.SIGN_IN -> scoopAnalytics.sendTrackEvent(TrackEvent.registrationAction.buttonPress.verifyCode(EXISTING_ACCOUNT))
            // new account creation flow
            ViewLocation.ACCOUNT_CREATION -> scoopAnalytics.sendTrackEvent(TrackEvent.registrationAction.buttonPress.verifyCode(NEW_ACCOUNT))
        }

        // authenticated flows
        if (viewLocation == ViewLocation.PROFILE_SETTINGS || viewLocation == ViewLocation.SCHEDULING) {
            validateVerificationOnAuthenticatedAccount(verificationCodeEntered)
        } else { // sign in and sign up flows
            // MFA_VERIFY means a factor already exists and the code only proves it. MFA_ACTIVATE
            // means the number was just enrolled and the code activates it. Any other status, such
            // as MFA_ENROLL, sends nothing after the event.
            if (mfaStatusObservable.value == SessionTransactionStateResponse.SessionTransaction.MFAStatus.MFA_VERIFY) {
                validateVerificationCodeOnUnAuthenticatedAccount(verificationCodeEntered)
            } else if (mfaStatusObservable.value == SessionTransactionStateResponse.SessionTransaction.MFAStatus.MFA_ACTIVATE) {
                if (viewLocation == ViewLocation.ACCOUNT_CREATION) {
                    scoopAnalytics.sendTrackEvent(TrackEvent.registrationAction.buttonPress.finishVerifyPhone)
                }
                activatePhoneNumberNonAuthenticated(verificationCodeEntered)
            }
        }
    }

    /**
     * Assigns through LiveData `value`, which Android requires to happen on the main thread.
     */
    fun showRegistrationScreen() {
        phoneViewVisible.value = ViewShown.PhoneRegistration(viewLocation)
    }

    /**
     * Passes the current `phoneNumber`, which may be the last four digits from the init data or
     * the full number entered later.
     */
    fun showVerificationScreen() {
        phoneViewVisible.value = ViewShown.PhoneVerification(
            viewLocation,
            phoneNumber
        )
    }

    /** Entry point for starting phone enrollment */
    private fun enrollPhoneNumber(phoneNumber: String) {
        // Loading is posted before the token check. If the state token or transaction id is null,
        // no request is made and nothing further changes the state here.
        accountRegistrationViewState.value = AccountPhoneViewState.Loading

        val stateToken = sessionTransactionStateToken
        val sessionId = sessionTransactionId
        if (stateToken != null && sessionId != null) {
            // The final argument is true only when the current status is MFA_ACTIVATE, telling the
            // endpoint the session is re-enrolling an unactivated factor.
            accountsApi.enrollPhoneNumber(
                stateToken,
                sessionId,
                phoneNumber,
                (mfaStatusObservable.value == SessionTransactionStateResponse.SessionTransaction.MFAStatus.MFA_ACTIVATE)
            )
                .subscribe(
                    object : DisposableSingleObserver<SessionTransactionStateResponse>() {
                        override fun onSuccess(
                            sessionTransactionResponse: SessionTransactionStateResponse
                        ) {
                            // The new factor id and state token replace the old ones; the
                            // transaction id is kept. The status is emitted last so the view
                            // switch sees the updated fields.
                            val factor = sessionTransactionResponse.sessionTransaction.factor
                            sessionTransactionFactorId = factor?.id
                            sessionTransactionStateToken = sessionTransactionResponse.sessionTransaction.stateToken
                            this@PhoneViewModel.phoneNumber = phoneNumber // so we can save this and show the user the last 4 of their phone number
                            // Drives the next screen through observeMFAStatus. For example,
                            // MFA_ACTIVATE at sign-in shows the verification screen, while the
                            // registration state itself is left at Loading.
                            mfaStatusObservable.onNext(sessionTransactionResponse.sessionTransaction.mfaStatusEnum)
                        }

                        override fun onError(e: Throwable) {
                            // Posts Success(null) to take the registration view out of Loading
                            // with no message, then sends only API-typed errors to the status
                            // mapping.
                            accountRegistrationViewState.value = AccountPhoneViewState.Success(null)
                            val scoopApiError = ScoopApiError.fromThrowable(e)
                            when (scoopApiError.type) {
                                ScoopApiError.Type.SCOOP -> handleUnAuthenticatedApiError(scoopApiError)
                                else -> ErrorHandler.logError(e)
                            }
                        }
                    }
                )
        }
    }

    /**
     * Maps each emitted status to a view change or completion; this is the only subscriber the
     * shown code attaches to the status subject.
     */
    private fun observeMFAStatus() {
        mfaStatusObservable.subscribe(
            object : DisposableObserver<SessionTransactionStateResponse.SessionTransaction.MFAStatus>() {
                override fun onNext(mfaStatus: SessionTransactionStateResponse.SessionTransaction.MFAStatus) {
                    when (mfaStatus) {
                        // renders the phone registration screen
                        SessionTransactionStateResponse.SessionTransaction.MFAStatus.MFA_ENROLL -> showRegistrationScreen()
                        // renders the phone verification screen
                        SessionTransactionStateResponse.SessionTransaction.MFAStatus.MFA_VERIFY -> showVerificationScreen()
                        // just enrolled, must now verify number
                        SessionTransactionStateResponse.SessionTransaction.MFAStatus.MFA_ACTIVATE -> {
                            // During sign-in or creation the number has just been enrolled, so
                            // code entry comes next; for the authenticated locations this status
                            // shows the registration screen.
                            if (viewLocation == ViewLocation.SIGN_IN || viewLocation == ViewLocation.ACCOUNT_CREATION) {
                                showVerificationScreen()
                            } else {
                                showRegistrationScreen()
                            }
                        }
                        // SUCCESS completes without any further request, for example when a
                        // refresh reports the transaction already done.
                        SessionTransactionStateResponse.SessionTransaction.MFAStatus.SUCCESS -> phoneVerificationComplete()
                        SessionTransactionStateResponse.SessionTransaction.MFAStatus.UNKNOWN -> {
                            ScoopLog.logError("Unable to handle Unknown MFA state")
                            // Besides logging, flags the failed MFA experience once through
                            // Consumable.
                            showFailedMFAExperience.value = Consumable(true)
                        }
                        else -> {
                        }
                    }
                }

                override fun onComplete() {
                }

                // Only logs; the shown code never calls onError on the subject, so this runs only
                // if something else does.
                override fun onError(e: Throwable) {
                    ScoopLog.logError("Error getting updated MFAStatus.", e)
                }
            }
        )
    }

    /** Resend entry point for the non-authenticated session transaction */
    private fun resendNonAuthenticatedVerificationCode() {
        // Guard against overlapping resends while one is in flight.
        if (accountVerifyResendState.value == AccountPhoneViewState.Loading) {
            return
        }

        // mfa flow we need to check if there is an existing factor
        if (sessionTransactionFactorId == null) {
            // Without a factor id there is nothing to resend to, so the resend state shows the
            // resending-error message.
            ScoopLog.logError("PhoneVerification is null when attempting to resend phone verification code")
            accountVerifyResendState.value = AccountPhoneViewState.Error(R.string.ac_verify_phone_error_resending)
            return
        }

        // Loading is set before the nested checks; the request goes out only when state token,
        // factor id and transaction id are all non-null.
        accountVerifyResendState.value = AccountPhoneViewState.Loading

        sessionTransactionStateToken?.let { stateToken ->
            sessionTransactionFactorId?.let { factorId ->
                sessionTransactionId?.let { transactionId ->
                    accountsApi.resendPhoneVerificationOnNonAuthenticatedAccount(
                        stateToken,
                        factorId,
                        transactionId
                    )
                        .doOnSuccess { response ->
                            if (response.isSuccessful) {
                                // A 2xx response means the code was re-sent; Success(null) shows
                                // no message.
                                accountVerifyResendState.value = AccountPhoneViewState.Success(null)
                            } else {
                                accountVerifyResendState.value = AccountPhoneViewState.Error(null)
                                // A non-2xx Response is wrapped in HttpException so the same error
                                // parser handles it as it would a thrown network error.
                                val exception = HttpException(response)
                                val scoopError = ScoopApiError.fromThrowable(exception)
                                // 409 triggers a status refresh; any other status also marks the
                                // verification state as Error and is logged.
                                handleUnAuthenticatedSessionError(scoopError)
                            }
                        }
                        .doOnError { error ->
                            accountVerifyResendState.value = AccountPhoneViewState.Error(null)
                            // A transport or thrown error follows the same mapping as a non-2xx
                            // response.
                            handleUnAuthenticatedSessionError(ScoopApiError.fromThrowable(error))
                        }.subscribe()
                }
            }
        }
    }

    /** Resend entry point for authenticated accounts */
    fun resendPhoneVerificationToAuthenticatedAccount() {
        // Same in-flight guard as the unauthenticated resend.
        if (accountVerifyResendState.value == AccountPhoneViewState.Loading) {
            return
        }

        // mfa flow we need to check if there is an existing factor
        if (phoneReplacementVerificationFactor == null || phoneReplacementVerificationFactor?.factor == null) {
            ScoopLog.logError("PhoneVerification is null when attempting to resend phone verification code")
            accountVerifyResendState.value = AccountPhoneViewState.Error(R.string.ac_verify_phone_error_resending)
            return
        }

        accountVerifyResendState.value = AccountPhoneViewState.Loading

        // Resends to the factor created by addUnverifiedPhoneNumberToAccount, authenticated with
        // the account's bearer token.
        accountsApi.resendPhoneVerificationOnAuthenticatedAccount(
            accountManager.bearerToken,
            phoneReplacementVerificationFactor?.factor?.id
        )
            .doOnSuccess { response ->
                if (response.isSuccessful) {
                    // Mirrors the unauthenticated resend but routes failures to the authenticated
                    // mapper, where 409 counts as verified.
                    accountVerifyResendState.value = AccountPhoneViewState.Success(null)
                } else {
                    accountVerifyResendState.value = AccountPhoneViewState.Error(null)
                    val exception = HttpException(response)
                    val scoopError = ScoopApiError.fromThrowable(exception)
                    handleAuthenticatedSessionError(scoopError)
                }
            }
            .doOnError { error ->
                accountVerifyResendState.value = AccountPhoneViewState.Error(null)
                handleAuthenticatedSessionError(ScoopApiError.fromThrowable(error))
            }.subscribe()
    }

    /** Verifies the entered code for the session transaction */
    private fun validateVerificationCodeOnUnAuthenticatedAccount(verificationCodeEntered: String) {
        // The length check happens before any state change or request, so an invalid code shows
        // the incorrect-length message immediately.
        if (!Validators.isPhoneVerificationCodeValid(verificationCodeEntered)) {
            accountVerifyViewState.value = AccountPhoneViewState.Error(R.string.ac_verify_phone_incorrect_length)
            return
        }

        // Start and show the loading state
        accountVerifyViewState.value = AccountPhoneViewState.Loading

        // The request is sent only when all three session values are non-null; otherwise the state
        // stays Loading.
        sessionTransactionStateToken?.let { stateToken ->
            sessionTransactionFactorId?.let { factorId ->
                sessionTransactionId?.let { transactionId ->
                    accountsApi.verifyMFACode(
                        transactionId,
                        stateToken,
                        factorId,
                        StagingPhoneVerificationFactorCode(verificationCodeEntered)
                    )
                        .subscribe(
                            object : DisposableSingleObserver<Response<Any>>() {
                                override fun onSuccess(response: Response<Any>) {
                                    if (response.isSuccessful) {
                                        // On success the server returns a bearer token in a
                                        // response header; it is kept for the caller before
                                        // completion is reported.
                                        authCompletedBearerToken = response.headers()["x-scoop-bearertoken"]
                                        phoneVerificationComplete()
                                    } else {
                                        // A non-2xx response shows a plain Error and then goes
                                        // through the unauthenticated status mapping, for example
                                        // 401 with an expired session, or 409.
                                        accountVerifyViewState.value = AccountPhoneViewState.Error(null)
                                        val exception = HttpException(response)
                                        val scoopError = ScoopApiError.fromThrowable(exception)
                                        handleUnAuthenticatedApiError(scoopError)
                                    }
                                }

                                override fun onError(e: Throwable) {
                                    accountVerifyViewState.value = AccountPhoneViewState.Error(null)
                                    val scoopApiError = ScoopApiError.fromThrowable(e)
                                    // Only API-typed errors reach the status mapping; other
                                    // failures are just logged after the Error state.
                                    when (scoopApiError.type) {
                                        ScoopApiError.Type.SCOOP -> handleUnAuthenticatedApiError(scoopApiError)
                                        else -> ErrorHandler.logError(e)
                                    }
                                }
                            }
                        )
                }
            }
        }
    }

    /**  Request to activate a factor when resuming a session transaction */
    private fun activatePhoneNumberNonAuthenticated(verificationCodeEntered: String) {
        // Unlike the verify path, Loading is posted before the length check, so an invalid code
        // replaces it with Error at once.
        accountVerifyViewState.value = AccountPhoneViewState.Loading
        if (!Validators.isPhoneVerificationCodeValid(verificationCodeEntered)) {
            accountVerifyViewState.value = AccountPhoneViewState.Error(R.string.ac_verify_phone_incorrect_length)
            return
        }
        // Same three-value requirement as verify; the activate endpoint is used because the factor
        // was enrolled but not yet activated.
        sessionTransactionStateToken?.let { stateToken ->
            sessionTransactionFactorId?.let { factorId ->
                sessionTransactionId?.let { transactionId ->
                    accountsApi.activateMFACode(
                        transactionId,
                        stateToken,
                        factorId,
                        StagingPhoneVerificationFactorCode(verificationCodeEntered)
                    )
                        .subscribe(
                            object : DisposableSingleObserver<Response<Any>>() {
                                override fun onSuccess(successResponse: Response<Any>) {
                                    if (successResponse.isSuccessful) {
                                        // Stores the bearer token from the response header, as the
                                        // verify path does, before completing.
                                        authCompletedBearerToken = successResponse.headers()["x-scoop-bearertoken"]
                                        phoneVerificationComplete()
                                    } else {
                                        val exception = HttpException(successResponse)
                                        val scoopError = ScoopApiError.fromThrowable(exception)
                                        // Non-2xx responses go to the activate-specific handler,
                                        // which sets Error and logs a creation-failure event.
                                        handleActivatePhoneError(this@PhoneViewModel, scoopError)
                                    }
                                }

                                override fun onError(e: Throwable) {
                                    val scoopError = ScoopApiError.fromThrowable(e)
                                    // API-typed errors take the same activate handler. Anything
                                    // else sets Error here, because that handler is skipped.
                                    if (scoopError.type == ScoopApiError.Type.SCOOP) {
                                        handleActivatePhoneError(this@PhoneViewModel, scoopError)
                                    } else {
                                        accountVerifyViewState.value = AccountPhoneViewState.Error(null)
                                        ErrorHandler.logError(e)
                                    }
                                }
                            }
                        )
                }
            }
        }
    }

    /**  Request to add phone to authenticated account */
    private fun addPhoneToAuthenticatedAccount(phoneNumber: String) {
        // Authenticated add: the bearer token identifies the account and the server returns a
        // replacement factor for verification.
        accountRegistrationViewState.value = AccountPhoneViewState.Loading

        accountsApi.addUnverifiedPhoneNumberToAccount(accountManager.bearerToken, phoneNumber)
            .subscribe(
                object : DisposableSingleObserver<PhoneReplacementSuccessResponse>() {
                    // Keeps the factor, which later resend and verify calls depend on, and the
                    // full number, which the verification screen shows.
                    override fun onSuccess(verification: PhoneReplacementSuccessResponse) {
                        // save the phone verification for use to verify
                        phoneReplacementVerificationFactor = verification
                        this@PhoneViewModel.phoneNumber = phoneNumber

                        // an already activated phone needs no verification
                        verification.activatedAt?.let {
                            phoneVerificationComplete()
                        } ?: showVerificationScreen()
                    }

                    // we have failed if we get here
                    override fun onError(e: Throwable) {
                        // Takes the registration view out of Loading. The authenticated mapper
                        // then treats 409 as the number already being on the account and
                        // completes.
                        accountRegistrationViewState.value = AccountPhoneViewState.Success(null)
                        handleAuthenticatedSessionError(ScoopApiError.fromThrowable(e))
                    }
                }
            )
    }

    /**  Request to refresh the MFA status of the session transaction */
    private fun refreshMFAStatus() {
        // Re-reads the session transaction after a 409, replacing all three identifiers with the
        // server's current values.
        sessionTransactionStateToken?.let { stateToken ->
            sessionTransactionId?.let { sessionId ->
                accountsApi.getMFAStatus(
                    stateToken,
                    sessionId
                )
                    .subscribe(
                        object : DisposableSingleObserver<SessionTransactionStateResponse.SessionTransaction>() {
                            override fun onSuccess(sessionResponse: SessionTransactionStateResponse.SessionTransaction) {
                                sessionTransactionFactorId = sessionResponse.factor?.id
                                sessionTransactionStateToken = sessionResponse.stateToken
                                sessionTransactionId = sessionResponse.id
                                // Emits only on change, because the BehaviorSubject would
                                // otherwise re-run the same view switch. For example, a 409 while
                                // at MFA_ENROLL followed by a server status of MFA_ACTIVATE shows
                                // the verification screen at sign-in; if the status is still
                                // MFA_ENROLL, nothing is emitted.
                                if (mfaStatusObservable.value != sessionResponse.mfaStatusEnum) {
                                    mfaStatusObservable.onNext(sessionResponse.mfaStatusEnum)
                                }
                            }

                            override fun onError(e: Throwable) {
                                // A failed refresh is only logged; the registration state stays at
                                // the Loading value set by the 409 handlers.
                                ScoopLog.logError("Unable to refresh MFA Status", e)
                            }
                        }
                    )
            }
        }
    }

    /** Request to Verify the transaction when authenticated, e.g., on individual profile screen */
    private fun validateVerificationOnAuthenticatedAccount(verificationCodeEntered: String) {
        // Without a prior add-phone result there is no factor to activate; this returns after
        // logging, with no state change.
        if (phoneReplacementVerificationFactor == null) {
            ScoopLog.logError("PhoneNumberVerificationRequestResponse is null when verifying phone")
            return
        }

        if (!Validators.isPhoneVerificationCodeValid(verificationCodeEntered)) {
            accountVerifyViewState.value = AccountPhoneViewState.Error(R.string.ac_verify_phone_incorrect_length)
            return
        }

        // Loading follows the length check, so a malformed code never shows a spinner.
        accountVerifyViewState.value = AccountPhoneViewState.Loading

        val bearerToken = accountManager.bearerToken
        val factorId = phoneReplacementVerificationFactor?.factor?.id

        // The request needs both the account token and the factor id; if either is null the state
        // remains Loading.
        if (bearerToken != null && factorId != null) {
            accountsApi.activatePhoneNumberOnAuthenticatedAccount(
                bearerToken,
                factorId,
                StagingPhoneVerificationFactorCode(verificationCodeEntered)
            )
                .subscribe(
                    object : DisposableSingleObserver<SessionTransactionStateResponse.SessionTransaction.Factor>() {
                        override fun onError(e: Throwable) {
                            accountVerifyViewState.value = AccountPhoneViewState.Error(null)
                            val scoopError = ScoopApiError.fromThrowable(e)

                            // Failure events are recorded only for the two authenticated locations
                            // and include the server's error detail.
                            if (viewLocation == ViewLocation.PROFILE_SETTINGS) {
                                scoopAnalytics.sendTrackEvent(TrackEvent.profileAction.viewAction.phoneVerificationFailed(scoopError.detail))
                            } else if (viewLocation == ViewLocation.SCHEDULING) {
                                scoopAnalytics.sendTrackEvent(TrackEvent.scheduleAction.viewAction.phoneVerificationFailed(BottomSheetEventTrackingHandler.getInstance().source, scoopError.detail))
                            }

                            // After analytics, status mapping decides further handling; 409 here
                            // means already verified and completes the flow.
                            handleAuthenticatedSessionError(scoopError)
                        }

                        override fun onSuccess(successResponse: SessionTransactionStateResponse.SessionTransaction.Factor) {

                            // Success events mirror the failure events and are limited to profile
                            // settings and scheduling.
                            if (viewLocation == ViewLocation.PROFILE_SETTINGS) {
                                scoopAnalytics.sendTrackEvent(TrackEvent.profileAction.viewAction.phoneVerificationSucceeded)
                            } else if (viewLocation == ViewLocation.SCHEDULING) {
                                scoopAnalytics.sendTrackEvent(TrackEvent.scheduleAction.viewAction.phoneVerificationSucceeded(BottomSheetEventTrackingHandler.getInstance().source))
                            }
                            phoneVerificationComplete()
                        }
                    }
                )
        }
    }

    /**
     * Reports that phone number verification is complete.
     */
    private fun phoneVerificationComplete() {
        // Common completion path for every flow. Only account creation logs a creation success
        // event here, and the message resource differs for sign-in.
        if (viewLocation == ViewLocation.ACCOUNT_CREATION) {
            scoopAnalytics.sendTrackEvent(TrackEvent.registrationAction.viewAction.phoneVerificationSucceeded)
        }
        accountVerifyViewState.value = AccountPhoneViewState.Success(
            if (viewLocation == ViewLocation.SIGN_IN) {
                // Sign-in confirms the code, while the other locations confirm the phone number.
                R.string.ac_verify_code_verified
            } else {
                R.string.ac_verify_phone_verified
            }
        )
    }

    /** Handles errors when activating a phone */
    private fun handleActivatePhoneError(
        model: PhoneViewModel,
        scoopApiError: ScoopApiError
    ) {
        // Works through the `model` argument rather than `this`; both callers pass
        // this@PhoneViewModel, so it is the same instance.
        model.accountVerifyViewState.value = AccountPhoneViewState.Error(null)

        // Manually set track event based on the model view location
        if (model.viewLocation == ViewLocation.ACCOUNT_CREATION) {
            model.scoopAnalytics.sendTrackEvent(
                TrackEvent.registrationAction.viewAction.phoneVerificationFailed(scoopApiError.detail)
            )
        }

        // Only API-typed errors continue to the unauthenticated status mapping; others end with
        // the Error state already set.
        when (scoopApiError.type) {
            ScoopApiError.Type.SCOOP -> handleUnAuthenticatedApiError(scoopApiError)
            else -> {
            }
        }
    }

    /**
     * Maps authenticated-flow failures by HTTP status. 429 (too many requests) records a send-code
     * error labeled EXISTING_ACCOUNT, 409 (conflict) counts as success, and all other statuses are
     * logged.
     */
    @VisibleForTesting
    internal fun handleAuthenticatedSessionError(scoopApiError: ScoopApiError) {
        when (scoopApiError.status) {
            429 -> {
                scoopAnalytics.sendTrackEvent(TrackEvent.registrationAction.viewAction.sendMfaCodeError(EXISTING_ACCOUNT))
                ErrorHandler.logError(scoopApiError)
            }
            // 409 is treated as the number already being verified on this account, so the flow
            // completes instead of failing.
            409 -> {
                // that is the number they're using is already associated with this account
                phoneVerificationComplete()
            }
            else -> ErrorHandler.logError(scoopApiError)
        }
    }

    /**
     * Maps session-transaction failures. A 401 caused by an expired session sends the user to
     * login, 409 refreshes the MFA status, 429 records a send-code error labeled by location, and
     * everything else is logged.
     */
    @VisibleForTesting
    internal fun handleUnAuthenticatedApiError(scoopApiError: ScoopApiError) {
        when (scoopApiError.status) {
            401 -> {
                // Only the SESSION_TRANSACTION_EXPIRED error id counts as a timeout; any other 401
                // is logged and the user stays on the current screen.
                if (scoopApiError.errorId == SESSION_TRANSACTION_EXPIRED) {
                    handleSessionTimeoutAndShowLogin(scoopApiError.detail)
                } else {
                    // Report unauthorized error not related to session expiration
                    ErrorHandler.logError(scoopApiError)
                }
            }
            409 -> {
                // Puts the registration view into Loading while refreshMFAStatus fetches the
                // current status; the outcome arrives as a new status emission, not as a state
                // change here.
                accountRegistrationViewState.value = AccountPhoneViewState.Loading
                // change the view to resend views
                refreshMFAStatus()
            }
            429 -> {
                // Account creation is labeled NEW_ACCOUNT; sign-in and the authenticated locations
                // are labeled EXISTING_ACCOUNT.
                val registrationCard = if (viewLocation == ViewLocation.ACCOUNT_CREATION) NEW_ACCOUNT else EXISTING_ACCOUNT
                scoopAnalytics.sendTrackEvent(TrackEvent.registrationAction.viewAction.sendMfaCodeError(registrationCard))
                ErrorHandler.logError(scoopApiError)
            }
            else -> ErrorHandler.logError(scoopApiError)
        }
    }

    /**
     * Used by the unauthenticated resend. 409 refreshes the status like the API mapper does, while
     * other statuses also mark the verification view as Error.
     */
    private fun handleUnAuthenticatedSessionError(scoopApiError: ScoopApiError) {
        when (scoopApiError.status) {
            409 -> {
                accountRegistrationViewState.value = AccountPhoneViewState.Loading
                // change the view to resend views
                refreshMFAStatus()
            }
            else -> {
                accountVerifyViewState.value = AccountPhoneViewState.Error(null)
                ErrorHandler.logError(scoopApiError)
            }
        }
    }

    /** Handles the session timeout case by showing the login screen. */
    private fun handleSessionTimeoutAndShowLogin(errorCopy: String) {
        // Logs the timeout event labeled by flow, then replaces the whole activity stack with the
        // login screen.
        val accountCopy =
            if (viewLocation == ViewLocation.ACCOUNT_CREATION) {
                NEW_ACCOUNT
            } else {
                EXISTING_ACCOUNT
            }
        scoopAnalytics.sendTrackEvent(
            TrackEvent.registrationAction.viewAction.signInSessionTimeOutError(accountCopy)
        )

        // Show the login screen on the main thread, clearing the current task
        Handler(ScoopApplication.getContext().mainLooper).post {
            // Posted to the application's main looper, so the activity launch happens on the main
            // thread whatever thread delivered the error.
            val context = ScoopApplication.getContext()
            val intent = LoginOrSignupActivity.getIntent(context, LoginOrSignupActivity.LoginOrSignupState.LOGIN)
            // NEW_TASK is required to start an activity from a non-activity context, and
            // CLEAR_TASK removes the existing stack so Back cannot return to the expired session
            // screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            // Passes the server's error detail text to the login screen under this key.
            intent.putExtra("IS_SESSION_TIMEOUT", errorCopy)
            ScoopApplication.getContext().startActivity(intent)
        }
    }

    /**
     * Tells the host which screen to render; both variants carry the location so the screen can
     * adapt its copy and behavior.
     */
    sealed class ViewShown {
        data class PhoneRegistration(val viewLocation: ViewLocation) : ViewShown()
        /**
         * The number may be null when the init data had no last-four value and nothing has been
         * entered yet.
         */
        data class PhoneVerification(val viewLocation: ViewLocation, val phoneNumber: String?) : ViewShown()
    }

    /**
     * Session transaction entry point data class
     * Tells the view what to show and what data to use
     */
    @Parcelize
    data class PhoneVerificationViewModelMFAData(
        val mfaStatus: SessionTransactionStateResponse.SessionTransaction.MFAStatus,
        val sessionTransactionFactorId: String?,
        val sessionTransactionStateToken: String?,
        val sessionTransactionId: String?,
        val lastFourDigitsOfPhone: String?
    ) : Parcelable {
        /**
         * Writes out every constructor field in the same layout as the generated data-class
         * toString.
         */
        override fun toString(): String {
            return "PhoneVerificationViewModelMFAData(mfaStatus=$mfaStatus, sessionTransactionFactorId=$sessionTransactionFactorId, sessionTransactionStateToken=$sessionTransactionStateToken, sessionTransactionId=$sessionTransactionId, lastFourDigitsOfPhone=$lastFourDigitsOfPhone)"
        }
    }

    /**
     * ViewLocation to tell the model how to handle the following
     * Phone entry - Which endpoint to use
     */
    @Parcelize
    enum class ViewLocation : Parcelable {
        /**
         * PROFILE_SETTINGS and SCHEDULING use bearer-token account endpoints; SIGN_IN and
         * ACCOUNT_CREATION use the unauthenticated session transaction.
         */
        PROFILE_SETTINGS,
        SIGN_IN,
        SCHEDULING,
        ACCOUNT_CREATION;
    }

    companion object {
        @VisibleForTesting
        internal const val LAST_FOUR_OF_PHONE = 4

        /*
         * Consumer steps of ActionConsumer (selectors 0 and 1) for the resend subscriptions: the
         * emitted value goes to the subscribing lambda.
         */

        @JvmStatic
        fun acceptResendVerificationCodeResult(value: Any?, function: (Any?) -> Unit) {
            function.invoke(value)
        }

        @JvmStatic
        fun acceptResendVerificationCodeError(value: Any?, function: (Any?) -> Unit) {
            function.invoke(value)
        }

        /*
         * Consumer steps of ViewModelRouterConsumer for the authenticated resend subscription.
         */

        @JvmStatic
        fun invokeResendAuthenticatedSuccess(value: Any?, function: (Any?) -> Unit) {
            function.invoke(value)
        }

        @JvmStatic
        fun invokeResendAuthenticatedError(value: Any?, function: (Any?) -> Unit) {
            function.invoke(value)
        }

        /**
         * Labels passed to registration analytics events to tell new-account flows from
         * existing-account flows.
         */
        const val NEW_ACCOUNT = "new_account"
        const val EXISTING_ACCOUNT = "existing_account"
        /**
         * Error id that, with HTTP 401, marks an expired session transaction and triggers the
         * login redirect.
         */
        const val SESSION_TRANSACTION_EXPIRED = "SESSION_TRANSACTION_EXPIRED"

        const val AUTH_FACTOR_SUPPLIED_CODE_INVALID = "AUTH_FACTOR_SUPPLIED_CODE_INVALID"
    }
}
