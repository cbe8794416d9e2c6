/*
 * Works out which onboarding step a user still needs by fetching the account and publishing an
 * OnboardingInfo that pairs it with a RequiredOnboardingInfoNeeded value.
 * checkForRequiredInfoFromUser picks ADDRESSES, CHECK_SHIFT_AVAILABILITY or CHECK_SHIFT_STATUS,
 * while onAddressAndShiftSelectionsCompleted publishes NONE once the user is done. The
 * AccountRepository is passed into each call rather than held, so the nested factory needs no
 * arguments. Fetch failures from either method go to a separate LiveData as a Consumable, and the
 * companion helpers only hand a value to a lambda.
 */
package com.telvavan.android.scoopandroid.activity.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvavan.android.scoopandroid.repositories.AccountRepository
import com.telvavan.android.scooputils.mvvmutils.Consumable
import com.telvavan.scoopapi.api.Account

class AddressAndShiftStatusCollectionViewModel : ViewModel() {
    enum class RequiredOnboardingInfoNeeded {
        ADDRESSES, CHECK_SHIFT_AVAILABILITY, CHECK_SHIFT_STATUS, NONE
    }

    data class OnboardingInfo(
        val account: Account,
        val requiredOnboardingInfoNeeded: RequiredOnboardingInfoNeeded,
    )
    /**
     * Holds the plain OnboardingInfo rather than a Consumable, so the latest step stays in the
     * LiveData and is delivered again to any observer that attaches later.
     */
    private val onboardingInfoNeeded = MutableLiveData<OnboardingInfo>()
    val onboardingInfoNeededLiveData: LiveData<OnboardingInfo> = onboardingInfoNeeded

    /**
     * Unlike onboardingInfoNeeded, errors are wrapped in a Consumable, one per failed fetch.
     */
    private val errorFetchingOnboardingInfo = MutableLiveData<Consumable<Throwable>>()
    val errorFetchingOnboardingInfoLiveData: LiveData<Consumable<Throwable>> = errorFetchingOnboardingInfo

    /**
     * @param wasAddressJustSaved true if an address was just saved
     */
    @SuppressLint("CheckResult")
    fun checkForRequiredInfoFromUser(
        accountRepository: AccountRepository,
        wasAddressJustSaved: Boolean
    ) {
        // Branches are checked in order, so missing addresses win: an account without both home
        // and work addresses gets ADDRESSES even when wasAddressJustSaved is true.
        accountRepository
            .getAccountSingle(true)
            .subscribe({ account ->
                if (!account.doesHaveHomeAndWorkAddress()) {
                    onboardingInfoNeeded.value =
                        OnboardingInfo(account, RequiredOnboardingInfoNeeded.ADDRESSES)
                } else if (wasAddressJustSaved) {
                    onboardingInfoNeeded.value =
                        OnboardingInfo(
                            account,
                            RequiredOnboardingInfoNeeded.CHECK_SHIFT_AVAILABILITY
                        )
                } else {
                    onboardingInfoNeeded.value =
                        OnboardingInfo(account, RequiredOnboardingInfoNeeded.CHECK_SHIFT_STATUS)
                }
            }, { e -> errorFetchingOnboardingInfo.value = Consumable(e) })
    }

    @SuppressLint("CheckResult")
    fun onAddressAndShiftSelectionsCompleted(accountRepository: AccountRepository) {
        // Passes false to getAccountSingle, unlike the true used by checkForRequiredInfoFromUser,
        // and publishes NONE whatever the account holds.
        accountRepository
            .getAccountSingle(false)
            .subscribe({ account ->
                onboardingInfoNeeded.value =
                    OnboardingInfo(account, RequiredOnboardingInfoNeeded.NONE)
            }, { e -> errorFetchingOnboardingInfo.value = Consumable(e) })
    }

    companion object {
        /*
         * Consumer steps of ViewModelRouterConsumer (selectors 0 to 3) for the success and error
         * lambdas of onAddressAndShiftSelectionsCompleted and checkForRequiredInfoFromUser: each
         * hands the emitted value to its lambda.
         */

        @JvmStatic
        fun consumeCompletedSuccess(value: Any?, function: (Any?) -> Unit) {
            function.invoke(value)
        }

        @JvmStatic
        fun consumeCompletedError(value: Any?, function: (Any?) -> Unit) {
            function.invoke(value)
        }

        @JvmStatic
        fun consumeRequiredInfoSuccess(value: Any?, function: (Any?) -> Unit) {
            function.invoke(value)
        }

        @JvmStatic
        fun consumeRequiredInfoError(value: Any?, function: (Any?) -> Unit) {
            function.invoke(value)
        }
    }

    /**
     * Needs no constructor arguments because each method takes its own AccountRepository;
     * isAssignableFrom also accepts a requested supertype such as ViewModel.
     */
    class AddressAndShiftStatusCollectionViewModelFactory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(AddressAndShiftStatusCollectionViewModel::class.java)) {
                return AddressAndShiftStatusCollectionViewModel() as T
            }
            throw IllegalArgumentException("Unknown OnboardingViewModel class")
        }
    }
}
