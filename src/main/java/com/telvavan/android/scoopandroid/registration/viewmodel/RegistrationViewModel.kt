/*
 * Drives the registration screens through one RegistrationStep LiveData, plus a one-shot error
 * message and the terms-and-privacy text the UI shows. getPoliciesAndAdvanceToNextStep is the
 * entry point. It makes sure the privacy policy and terms of service are held in the shared
 * RegistrationManager, fetching them only when either is missing. It then builds the terms text
 * from those policies or from fallback links and picks the next step from isSignIn and the flow
 * order. For an account flow, both policies are approved on the server in parallel before the
 * regular or Facebook registration screens are reached, and the remaining public methods let
 * screens report failures or completion.
 */
package com.telvavan.android.scoopandroid.registration.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.facebook.AccessToken
import com.telvavan.android.scoopandroid.ErrorHandler
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.registration.listener.RegistrationNavigator.FlowOrder
import com.telvavan.android.scoopandroid.registration.manager.RegistrationManager
import com.telvavan.android.scoopandroid.registration.viewmodel.RegistrationViewModel.RegistrationStep.*
import com.telvavan.android.scooputils.ScoopLog
import com.telvavan.android.scooputils.dataclass.FormattableString
import com.telvavan.android.scooputils.mvvmutils.Consumable
import com.telvavan.scoopapi.AccountsApi
import com.telvavan.scoopapi.api.response.ApprovedCarpoolerPolicy
import com.telvavan.scoopapi.api.response.CarpoolerPolicy

import io.reactivex.Single
import io.reactivex.observers.DisposableSingleObserver

import java.util.ArrayList

/**
 * registrationManager caches the fetched policies across calls, so a repeated call with both
 * already set skips the network request and advances synchronously.
 */
class RegistrationViewModel(val registrationManager: RegistrationManager) : ViewModel() {

    /**
     * Each MutableLiveData is written only inside this class, while the getters hand out the
     * read-only LiveData aliases. Assigning value must happen on the main thread, which includes
     * the Rx callbacks below.
     */
    private val registrationStep = MutableLiveData<RegistrationStep>()
    private val registrationStepLiveData: LiveData<RegistrationStep> = registrationStep
    /**
     * Set only by acceptPoliciesAndAdvanceToNextStep when a policy is missing, and by
     * onAccountCreationFailed.
     */
    private val displayErrorMessage = MutableLiveData<Consumable<FormattableString>>()
    private val displayErrorMessageLiveData: LiveData<Consumable<FormattableString>> =
        displayErrorMessage
    private val termsText = MutableLiveData<FormattableString>()
    private val termsTextLiveData: LiveData<FormattableString> = termsText

    fun getDisplayErrorMessageLiveData(): LiveData<Consumable<FormattableString>> {
        return displayErrorMessageLiveData
    }

    fun getPoliciesAndAdvanceToNextStep(flowOrder: FlowOrder?, isSignIn: Boolean) {
        registrationStep.value = FETCHING_REQUIRED_INFO
        // If even one policy is missing, the whole list is fetched again; otherwise the cached
        // pair is used.
        if (registrationManager.termsOfService == null || registrationManager.privacyPolicy == null) {
            registrationStep.value = FETCHING_REQUIRED_INFO
            Injector.appContainer.global.api.accountsApi
                .getCarpoolerPolicies(true)
                .subscribe(
                    object : DisposableSingleObserver<List<CarpoolerPolicy>>() {
                        override fun onSuccess(carpoolerPolicies: List<CarpoolerPolicy>) {
                            // Policies are matched by type, and any other type is ignored. A later
                            // entry of the same type overwrites an earlier one, and a type absent
                            // from the response keeps its previously stored policy.
                            for (carpoolerPolicy in carpoolerPolicies) {
                                if (carpoolerPolicy.type == CarpoolerPolicy.PolicyType.PRIVACY_POLICY) {
                                    registrationManager.privacyPolicy = carpoolerPolicy
                                }
                                if (carpoolerPolicy.type == CarpoolerPolicy.PolicyType.TERMS_OF_SERVICE) {
                                    registrationManager.termsOfService = carpoolerPolicy
                                }
                            }
                            val privacyPolicy = registrationManager.privacyPolicy
                            val termsOfService = registrationManager.termsOfService
                            // Both policies are required because the terms string takes four
                            // arguments from them. If either is missing, all four come from the
                            // fallback, so the text never mixes API values with fallback values.
                            if (privacyPolicy != null &&
                                termsOfService != null) {
                                setPolicyAndTermsTextUsingAPIResult(
                                    privacyPolicy,
                                    termsOfService
                                )
                            } else {
                                ScoopLog.logError(
                                    "Terms of service or privacy policy is null. Using fallback links."
                                )
                                setPolicyAndTermsTextUsingHardcodedFallback()
                            }
                            // The step advances here, and also after a fetch error, so a failed
                            // fetch does not stall the UI. Take a Regular flow whose fetch failed:
                            // it moves on to acceptPoliciesAndAdvanceToNextStep, finds the
                            // policies null, and ends at REGISTRATION_FETCHING_INFO_ERROR.
                            updateStepAfterPoliciesRetrievedSuccessfully(flowOrder, isSignIn)
                        }

                        override fun onError(e: Throwable) {
                            ScoopLog.logError(
                                "Failed to fetch terms of use and privacy policy. " +
                                        "Using fallback links.",
                                e
                            )
                            setPolicyAndTermsTextUsingHardcodedFallback()
                            updateStepAfterPoliciesRetrievedSuccessfully(flowOrder, isSignIn)
                        }
                    }
                )
        } else {
            val privacyPolicy = registrationManager.privacyPolicy
            val termsOfService = registrationManager.termsOfService
            // Local copies let Kotlin smart-cast the mutable manager properties to non-null.
            if (privacyPolicy != null && termsOfService != null) {
                setPolicyAndTermsTextUsingAPIResult(privacyPolicy, termsOfService)
            }
            updateStepAfterPoliciesRetrievedSuccessfully(flowOrder, isSignIn)
        }
    }

    /**
     * Choosing the step works like this. If isSignIn is true, the step is SIGN_IN_SCREEN whatever
     * the flowOrder. A null flowOrder gives REGISTRATION_SSO_SELECTION, Facebook goes through the
     * token check, and Regular approves the policies directly.
     */
    private fun updateStepAfterPoliciesRetrievedSuccessfully(
        flowOrder: FlowOrder?,
        isSignIn: Boolean
    ) {
        if (isSignIn) {
            registrationStep.value = SIGN_IN_SCREEN
            return
        }
        flowOrder?.let {
            when (it) {
                FlowOrder.Facebook -> {
                    getFacebookInfoAndGoToFacebookRegistrationFlow()
                }

                FlowOrder.Regular -> {
                    acceptPoliciesAndAdvanceToNextStep(FlowOrder.Regular)
                }
            }
        } ?: run {
            registrationStep.value = REGISTRATION_SSO_SELECTION
        }
    }

    /**
     * Without a current Facebook access token or a first name stored in the manager, the step
     * becomes FETCHING_FACEBOOK_INFO and no approval happens yet. With both present, the policies
     * are approved at once.
     */
    private fun getFacebookInfoAndGoToFacebookRegistrationFlow() {
        if (AccessToken.getCurrentAccessToken() == null ||
                registrationManager.getFirstName() == null) {
            registrationStep.value = FETCHING_FACEBOOK_INFO
        } else {
            acceptPoliciesAndAdvanceToNextStep(FlowOrder.Facebook)
        }
    }

    private fun setPolicyAndTermsTextUsingAPIResult(
        privacyPolicy: CarpoolerPolicy,
        termsOfService: CarpoolerPolicy
    ) {
        // The argument order is terms URL, terms title, privacy URL, privacy title, and it must
        // match the placeholders of R.string.ac_account_terms. Here the titles are API strings,
        // whereas the fallback passes string resource ids.
        termsText.value = FormattableString(
            R.string.ac_account_terms,
            FormattableString.FormatArgument(termsOfService.url),
            FormattableString.FormatArgument(termsOfService.title),
            FormattableString.FormatArgument(privacyPolicy.url),
            FormattableString.FormatArgument(privacyPolicy.title)
        )
    }

    private fun setPolicyAndTermsTextUsingHardcodedFallback() {
        termsText.value = FormattableString(
            R.string.ac_account_terms,
            FormattableString.FormatArgument(
                FALLBACK_TERMS_OF_USE_URL
            ),
            FormattableString.FormatArgument(
                R.string.terms_of_use_hardcoded_title
            ),
            FormattableString.FormatArgument(
                FALLBACK_PRIVACY_POLICY_URL
            ),
            FormattableString.FormatArgument(
                R.string.privacy_policy_hardcoded_title
            )
        )
    }

    /**
     * Both policies must already be in the manager. Otherwise a generic error is emitted and the
     * step becomes REGISTRATION_FETCHING_INFO_ERROR without any request being made.
     */
    private fun acceptPoliciesAndAdvanceToNextStep(flowOrder: FlowOrder) {
        val privacyPolicy = registrationManager.privacyPolicy
        val termsOfService = registrationManager.termsOfService
        if (privacyPolicy == null || termsOfService == null) {
            ScoopLog.logError("Privacy policy and terms of service are null in registration")
            displayErrorMessage.value = Consumable(
                FormattableString(
                    R.string.error_generic
                )
            )
            registrationStep.value = REGISTRATION_FETCHING_INFO_ERROR
            return
        }
        registrationStep.value = ACCEPTING_POLICIES
        val accountsApi: AccountsApi = Injector.appContainer.global.api.accountsApi
        // zip sends both approval requests and succeeds only when both succeed, and a failure in
        // either goes to onError. The combined list is ordered with the privacy policy first and
        // the terms of service second.
        Single.zip(
            accountsApi.approveCarpoolerPolicy(privacyPolicy),
            accountsApi.approveCarpoolerPolicy(termsOfService),
            { approvedPrivacyPolicy: ApprovedCarpoolerPolicy, approvedTermsOfService: ApprovedCarpoolerPolicy ->
                val policies: MutableList<ApprovedCarpoolerPolicy?> = ArrayList()
                policies.add(approvedPrivacyPolicy)
                policies.add(approvedTermsOfService)
                policies
            }
        ).subscribe(
            object : DisposableSingleObserver<List<ApprovedCarpoolerPolicy?>>() {
                override fun onSuccess(approvedCarpoolerPolicies: List<ApprovedCarpoolerPolicy?>) {
                    // The approved policies are stored before the step changes, so anything that
                    // reacts to the new step can already read them.
                    RegistrationManager.Instance
                        .setAcceptedPolicies(approvedCarpoolerPolicies)
                    when (flowOrder) {
                        FlowOrder.Facebook -> registrationStep.value =
                            REGISTRATION_SCREENS_FACEBOOK

                        FlowOrder.Regular -> registrationStep.value =
                            REGISTRATION_SCREENS_REGULAR
                    }
                }

                override fun onError(e: Throwable) {
                    ErrorHandler.logError(e)
                    registrationStep.value = REGISTRATION_FETCHING_INFO_ERROR
                }
            }
        )
    }

    /**
     * Takes the same error step as a failed policy fetch or approval, and emits no message.
     */
    fun onFacebookSignInFailed() {
        registrationStep.value = REGISTRATION_FETCHING_INFO_ERROR
    }

    /**
     * When shouldDisplayError is false, only the step changes and no error message is emitted.
     */
    fun onAccountCreationFailed(shouldDisplayError: Boolean) {
        registrationStep.value = REGISTRATION_ERROR_CREATING_ACCOUNT
        if (shouldDisplayError) {
            displayErrorMessage.value =
                Consumable(FormattableString(R.string.error_generic))
        }
    }

    fun onAccountCreationComplete() {
        registrationStep.value = REGISTRATION_COMPLETED
    }

    fun getRegistrationStepLiveData(): LiveData<RegistrationStep> {
        return registrationStepLiveData
    }

    fun getTermsTextLiveData(): LiveData<FormattableString> {
        return termsTextLiveData
    }

    enum class RegistrationStep {
        FETCHING_REQUIRED_INFO,
        SIGN_IN_SCREEN,
        REGISTRATION_SSO_SELECTION,
        REGISTRATION_SCREENS_REGULAR,
        FETCHING_FACEBOOK_INFO,
        ACCEPTING_POLICIES,
        REGISTRATION_SCREENS_FACEBOOK,
        REGISTRATION_FETCHING_INFO_ERROR,
        REGISTRATION_ERROR_CREATING_ACCOUNT,
        REGISTRATION_COMPLETED
    }
}

/**
 * Used only by setPolicyAndTermsTextUsingHardcodedFallback, together with the hardcoded title
 * resources.
 */
const val FALLBACK_PRIVACY_POLICY_URL: String = "https://www.company.example/legal/privacy-3-0"

const val FALLBACK_TERMS_OF_USE_URL: String = "https://www.company.example/legal/terms-3-0"
