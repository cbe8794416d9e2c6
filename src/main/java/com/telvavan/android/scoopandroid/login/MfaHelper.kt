/*
 * Runs the multi-factor sign-in flow for a host activity. initSignInMfaViewModel must be called
 * before createSession so the session result is observed. A session response with a body pushes a
 * PhoneFragment. A completed phone verification then requests account details with the bearer
 * token. A successful account retrieval subscribes to the bottom menu's tab states, and each tab
 * state opens a screen and finishes the activity. Every view model comes from viewModelStoreOwner,
 * so all methods here share the same SignInMFAViewModel instance.
 */
package com.telvavan.android.scoopandroid.login

import android.annotation.SuppressLint
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.facebook.AccessToken
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.activity.AccountActivity
import com.telvavan.android.scoopandroid.activity.TripActivity
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.hybridworkplace.home.NowActivity
import com.telvavan.android.scoopandroid.model.singletons.AccountManager
import com.telvavan.android.scoopandroid.phoneverification.PhoneFragment
import com.telvavan.android.scoopandroid.phoneverification.PhoneVerificationResultViewModel
import com.telvavan.android.scoopandroid.phoneverification.PhoneViewModel
import com.telvavan.android.scoopandroid.phoneverification.SignInMFAViewModel
import com.telvavan.android.scoopandroid.utility.PerformanceTracker
import com.telvavan.android.scoopandroid.widget.ViewUtils
import com.telvavan.android.scoopandroid.widget.view.Dialogs
import com.telvavan.android.scoopandroid.widget.view.bottommenu.BottomMenuViewModel
import com.telvavan.android.scoopandroid.widget.view.bottommenu.TabStateDisposableObserver
import com.telvavan.android.scoopandroid.widget.view.bottommenu.TabType
import com.telvavan.scoopapi.api.AuthenticationStrategy
import com.telvavan.scoopapi.api.phoneverification.mfa.SessionTransactionStateResponse

import io.reactivex.android.schedulers.AndroidSchedulers

import retrofit2.Response

/**
 * containerId is the fragment container that replaceFragment fills and that the error handlers
 * inspect. activity supplies the fragment manager, keyboard handling and navigation.
 */
class MfaHelper(
        val viewModelStoreOwner: ViewModelStoreOwner,
        val lifecycleOwner: LifecycleOwner,
        val containerId: Int,
        val activity: AppCompatActivity
) {
    /**
     * Passed to PhoneFragment.newInstance and compared with ACCOUNT_CREATION when account details
     * are requested, so set it through initSignInMfaViewModel before a session is created.
     */
    var viewLocation: PhoneViewModel.ViewLocation = PhoneViewModel.ViewLocation.SIGN_IN
    /**
     * COMMUTE opens trips and HOME the hybrid Now screen; any other tab opens the account screen.
     * Every branch finishes the current activity.
     */
    private val tabStateDisposableObserver = TabStateDisposableObserver { tabType: TabType ->
        when (tabType) {
            TabType.COMMUTE -> {
                TripActivity.start(activity, true, PerformanceTracker.TimelineTrigger.AppStart, true)
                activity.finish()
            }
            TabType.HOME -> {
                NowActivity.start(activity, true)
                activity.finish()
            }
            else -> {
                // CLEAR_TASK together with NEW_TASK removes the existing task, so the account
                // screen becomes the root and Back cannot return to sign-in.
                activity.startActivity(AccountActivity.createIntent(activity, AccountActivity.FragmentType.AccountFragment)
                        .apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK })
                activity.finish()
            }
        }
    }

    /**
     * After disposal, later tab-state emissions no longer start a screen or finish the activity.
     */
    fun disposeTabObserver() {
        tabStateDisposableObserver.dispose()
    }

    /** Sets the view location used for phone verification and observes the sign-in MFA view model */
    fun initSignInMfaViewModel(viewLocation: PhoneViewModel.ViewLocation) {
        this.viewLocation = viewLocation

        // Each call registers fresh observers on both LiveData fields, so calling it twice
        // delivers every result twice.
        observeSignInMfaViewModel()
    }

    private fun observeSignInMfaViewModel() {
        // For the same owner, ViewModelProvider returns the instance already stored for that
        // class, so this method, createSession and showPhoneFragmentAndObserveResult all act on
        // one SignInMFAViewModel.
        val signInMFAViewModel = ViewModelProvider(viewModelStoreOwner, Injector.appContainer.global.viewModel.signInMFAViewModelFactory)
                .get(SignInMFAViewModel::class.java)
        signInMFAViewModel.sessionCreationResult.observe(lifecycleOwner, Observer { result ->
            when (result) {
                is SignInMFAViewModel.NetworkResult.Success -> {
                    // Only the Response class can be checked at runtime because the generic
                    // argument is erased, so a body of another type fails only when it is used.
                    @Suppress("UNCHECKED_CAST")
                    val productSessionTransactionResponse =
                            result.result as Response<SessionTransactionStateResponse.SessionTransaction>

                    ViewUtils.hideKeyboard(activity)

                    // Retrofit's body() is null for unsuccessful responses, in which case nothing
                    // happens. Error and null results are also ignored here.
                    productSessionTransactionResponse.body()?.let { sessionTransactionResponse ->
                        // If we have something, we have to go through phone fragment.
                        startPhoneMFAFlow(sessionTransactionResponse)
                    }
                }
                is SignInMFAViewModel.NetworkResult.Error -> {
                }
                null -> {}
            }
        })
        // showPhoneFragmentAndObserveResult removes this observer and registers an equivalent one
        // in its place.
        signInMFAViewModel.accountRetrievalResult.observe(lifecycleOwner, Observer { result ->
            when (result) {
                is SignInMFAViewModel.NetworkResult.Success -> {
                    showDefaultTab()
                }
                is SignInMFAViewModel.NetworkResult.Error -> {
                    // It pops only when the container holds a PhoneFragment whose child back stack
                    // is non-empty. It pops the activity's stack, not the child's, so the whole
                    // phone fragment is removed.
                    val fragment = activity.supportFragmentManager.findFragmentById(containerId)
                    if (fragment is PhoneFragment) {
                        if (fragment.childFragmentManager.backStackEntryCount > 0) {
                            activity.supportFragmentManager.popBackStack()
                        }
                    }
                }
            }
        })
    }

    fun createSession(email: String, password: String) {
        // This resolves to the shared instance, whose sessionCreationResult is observed by
        // observeSignInMfaViewModel.
        val signInMFAViewModel = ViewModelProvider(viewModelStoreOwner, Injector.appContainer.global.viewModel.signInMFAViewModelFactory)
                .get(SignInMFAViewModel::class.java)
        signInMFAViewModel.createSession(AuthenticationStrategy(email, password))
    }

    fun createSession(facebookToken: AccessToken) {
        val signInMFAViewModel = ViewModelProvider(viewModelStoreOwner, Injector.appContainer.global.viewModel.signInMFAViewModelFactory)
                .get(SignInMFAViewModel::class.java)
        signInMFAViewModel.createSession(AuthenticationStrategy(facebookToken))
    }

    @SuppressLint("CheckResult")
    fun showDefaultTab() {
        // The refresh of account and agreement data runs first. Tab states are then delivered on
        // the main thread, because the observer starts activities and finishes the host. The
        // CheckResult suppression covers results ignored here.
        BottomMenuViewModel.fetchUpdatesIfNecessary(
                AccountManager.Instance,
                Injector.appContainer.global.repository.accountRepository,
                Injector.appContainer.global.repository.agreementRepository)

        // Observe tab state
        BottomMenuViewModel.tabStates
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tabStateDisposableObserver)
    }

    private fun replaceFragment(fragment: Fragment, tag: String, shouldAddToBackstack: Boolean) {
        // The four animations are enter, exit, pop-enter and pop-exit, so going back slides the
        // other way.
        val fragmentTransaction = activity.supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                .replace(containerId, fragment, tag)
        // Adding to the back stack under the tag lets popBackStack return to the replaced
        // fragment. The commit is applied asynchronously.
        if (shouldAddToBackstack) {
            fragmentTransaction.addToBackStack(tag)
        }
        fragmentTransaction.commit()
    }

    private fun showPhoneFragmentAndObserveResult(phoneFragment: PhoneFragment) {
        // The simple class name serves as both the fragment tag and the back stack entry name.
        replaceFragment(phoneFragment, phoneFragment.javaClass.simpleName, true)

        // Taken from the same owner, so repeated calls reuse one instance and its resultLiveData.
        val phoneVerificationOwnedViewModel = ViewModelProvider(viewModelStoreOwner).get(PhoneVerificationResultViewModel::class.java)
        val signInMfaViewModel = ViewModelProvider(viewModelStoreOwner, Injector.appContainer.global.viewModel.signInMFAViewModelFactory)
                .get(SignInMFAViewModel::class.java)
        // Observers already registered for this owner on the shared accountRetrievalResult are
        // removed first, so only this observer receives each result.
        signInMfaViewModel.accountRetrievalResult.removeObservers(this.lifecycleOwner)
        // This handles results the same way as observeSignInMfaViewModel: success shows the
        // default tab, and an error pops the phone fragment when it has child entries.
        signInMfaViewModel.accountRetrievalResult.observe(this.lifecycleOwner, Observer { result ->
            when (result) {
                is SignInMFAViewModel.NetworkResult.Success -> {
                    showDefaultTab()
                }
                is SignInMFAViewModel.NetworkResult.Error -> {
                    val fragment = activity.supportFragmentManager.findFragmentById(containerId)
                    if (fragment is PhoneFragment) {
                        if (fragment.childFragmentManager.backStackEntryCount > 0) {
                            activity.supportFragmentManager.popBackStack()
                        }
                    }
                }
            }
        })
        // The safe cast skips any value that is not a Result, including null, without failing.
        phoneVerificationOwnedViewModel.resultLiveData.observe(lifecycleOwner, Observer { result ->
            (result.valueAndConsume as? PhoneVerificationResultViewModel.Result)?.let { phoneVerificationResultViewModelResult ->
                when (phoneVerificationResultViewModelResult) {
                    is PhoneVerificationResultViewModel.Result.Complete -> {
                        ViewUtils.hideKeyboard(activity)
                        // A Complete result without a bearer token only hides the keyboard and
                        // does not request account details.
                        val isAccountCreation = viewLocation == PhoneViewModel.ViewLocation.ACCOUNT_CREATION
                        phoneVerificationResultViewModelResult.bearerToken?.let {
                            signInMfaViewModel.retrieveAccountDetails(it, isAccountCreation)
                        }
                    }
                    is PhoneVerificationResultViewModel.Result.Failed -> {
                        ViewUtils.hideKeyboard(activity)
                        // On failure the user sees a caution toast, and the phone fragment added
                        // by replaceFragment is popped.
                        Dialogs.cautionScoopToast(activity, activity.resources.getString(R.string.account_hold_unknown_title))
                        activity.supportFragmentManager.popBackStack()
                    }
                    else -> {
                    }
                }
            }
        })
    }

    private fun startPhoneMFAFlow(sessionTransactionResponse: SessionTransactionStateResponse.SessionTransaction) {
        // This yields factor?.id: null when either factor or its id is null, otherwise the id.
        val factorId = if (sessionTransactionResponse.factor != null && sessionTransactionResponse.factor?.id != null) {
            sessionTransactionResponse.factor?.id
        } else {
            null
        }
        // Likewise, lastFour is null unless factor, phone and last4 are all present.
        val lastFour = if (sessionTransactionResponse.factor != null && sessionTransactionResponse.factor?.phone?.last4 != null) {
            sessionTransactionResponse.factor?.phone?.last4
        } else {
            null
        }
        // The arguments follow the constructor's order: status, factor id, state token,
        // transaction id, then last four digits.
        val data = PhoneViewModel.PhoneVerificationViewModelMFAData(
                sessionTransactionResponse.mfaStatusEnum, factorId, sessionTransactionResponse.stateToken, sessionTransactionResponse.id, lastFour
        )
        // The fragment receives the viewLocation current at this moment, and later changes do not
        // reach it.
        showPhoneFragmentAndObserveResult(PhoneFragment.newInstance(data, viewLocation))
    }
}
