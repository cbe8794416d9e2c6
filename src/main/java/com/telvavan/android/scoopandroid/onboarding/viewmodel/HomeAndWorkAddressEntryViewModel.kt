/*
 * Holds the onboarding list of home and work addresses, lets the user replace either one and
 * uploads the list to the account. onAddressSelected keeps one address per type in the addresses
 * LiveData and rejects an address that is similar to the one stored under the other type.
 * onSaveTapped runs a separate RxJava chain per listed address that fetches the account, creates
 * the address if missing, invalidates cached AccountManager values and refreshes the account, then
 * combines the outcomes through two shared flags. One-shot results such as opening the picker,
 * reporting the save or showing an error are sent wrapped in Consumable, and a failed save
 * rebuilds the list from the refreshed account.
 */
package com.telvavan.android.scoopandroid.onboarding.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvavan.android.scoopandroid.ErrorHandler
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.model.singletons.AccountManager
import com.telvavan.android.scooputils.dataclass.FormattableString
import com.telvavan.android.scooputils.mvvmutils.Consumable
import com.telvavan.scoopapi.ScoopApiError
import com.telvavan.scoopapi.api.Account
import com.telvavan.scoopapi.api.Address
import com.telvavan.scoopapi.utils.ApiUtils
import io.reactivex.Single
import io.reactivex.observers.DisposableSingleObserver

class HomeAndWorkAddressEntryViewModel : ViewModel() {
    /**
     * Carries which address type the picker should be opened for.
     */
    private val _showAddressPickerFragment = MutableLiveData<Consumable<Address.AddressType>>()
    val showAddressPickerFragment = _showAddressPickerFragment as LiveData<Consumable<Address.AddressType>>

    /**
     * Null until the first address is added or the list is reset; onAddressSelected creates the
     * list when it is null.
     */
    private val addresses = MutableLiveData<ArrayList<Address>>()
    val addressList: LiveData<ArrayList<Address>> = addresses

    private val _isProgressDialogVisible = MutableLiveData<Boolean>()
    val isProgressDialogVisible = _isProgressDialogVisible as LiveData<Boolean>

    private val onAddressesSaved = MutableLiveData<Consumable<Boolean>>()
    val addressesSaved = onAddressesSaved as LiveData<Consumable<Boolean>>

    private val _onDisplayError = MutableLiveData<Consumable<FormattableString>>()
    val onDisplayError = _onDisplayError as LiveData<Consumable<FormattableString>>

    fun onAddHomeAddressClicked() {
        _showAddressPickerFragment.value = Consumable(Address.AddressType.home)
    }

    fun onAddWorkAddressClicked() {
        _showAddressPickerFragment.value = Consumable(Address.AddressType.work)
    }

    /**
     * Returns true only when a stored address of a different type is similar to the given one,
     * such as the same place entered as work after being saved as home; a match of the same type
     * is not a duplicate because it gets replaced. A null or empty list gives false.
     */
    fun isAddressDuplicate(address: Address): Boolean {
        addresses.value?.let { addresses ->
            addresses.forEach { savedAddress ->
                if (savedAddress.addressType != address.addressType &&
                    savedAddress.isSimilar(
                        address
                    )
                ) {
                    return true;
                }
            }
        }
        return false;
    }

    fun onAddressSelected(address: Address) {
        // The duplicate check runs only when a list exists; with no list yet the address becomes
        // the sole entry.
        addresses.value?.let { addresses ->
            if (isAddressDuplicate(address)) {
                _onDisplayError.value = Consumable(FormattableString(R.string.onboarding_duplicate_address))
            } else {
                // if address exists, remove and add new address
                var savedAddress: Address? = null
                addresses.forEach { savedAddressForDuplicateCheck ->
                    if (savedAddressForDuplicateCheck.addressType == address.addressType) {
                        // Example: list [home A with serverId 5, work B] and new home C gives C
                        // serverId 5, removes A and appends C, leaving [work B, home C].
                        address.serverId = savedAddressForDuplicateCheck.serverId; // reuse the serverId of the address being replaced
                        savedAddress = savedAddressForDuplicateCheck
                    }
                }
                savedAddress?.let {
                    addresses.remove(it)
                }
                addresses.add(address)
                // Assigns the mutated list back so observers of addressList are notified; changing
                // the list in place alone emits nothing.
                this.addresses.value = addresses
            }
        } ?: kotlin.run {
            // if null, no address is saved, add as only address in list

            this.addresses.value = arrayListOf(address)
        }
    }

    fun onSaveTapped() {
        addresses.value?.let { addressesLiveData ->
            var isOneAddressSavedSuccessfully = false
            var isOneAddressCompletedWithError = false
            val addressCount = addressesLiveData.size
            // An empty list counts as saved at once, with no progress dialog and no server call.
            if (addressCount == 0) {
                onAddressesSaved.value = Consumable(true)
                return@let
            }
            _isProgressDialogVisible.value = true
            // Each address gets its own chain, so completions arrive in any order; the two flags
            // above are shared by all the observers to combine them.
            addressesLiveData.forEach { address ->
                Injector.getAppContainer().global.repository.accountRepository.getAccountSingle(true)
                    .flatMap { account ->
                        // add address if not already present
                        var isAddressAlreadyPresent = false
                        // The address is sent only if the account has no similar address of the
                        // same type; otherwise the fetched account is passed on unchanged.
                        account.addresses.forEach { accountAddress ->
                            if (accountAddress.isSimilar(address) && accountAddress.addressType == address.addressType) {
                                isAddressAlreadyPresent = true
                            }
                        }
                        if (!isAddressAlreadyPresent) {
                            Injector.getAppContainer().global.api.accountsApi.createOrReplaceAddressInBackground(
                                account.bearerToken, address
                            )
                        } else {
                            Single.just(account)
                        }
                    }
                    .map { acc ->
                        AccountManager.Instance.invalidateShiftWorkingAvailability();
                        // Invalidated after every address, whether it was uploaded or skipped,
                        // before the account is refreshed.
                        AccountManager.Instance.invalidateCarpoolCreditEstimate()
                        return@map acc
                    }
                    .flatMap {
                        // Re-fetch the account through AccountManager
                        AccountManager.Instance.refreshCurrentAccount(
                            ApiUtils.RequestVisibility.UserFacing
                        )
                    }
                    .subscribe(object : DisposableSingleObserver<Account>() {
                        override fun onSuccess(value: Account) {
                            // With one address its success ends the save; with more, a success
                            // after an earlier success ends it. Example with two: the first
                            // success only sets the flag, the second hides the dialog and emits
                            // saved.
                            if (isOneAddressSavedSuccessfully || addressCount == 1) {
                                _isProgressDialogVisible.value = false
                                onAddressesSaved.value = Consumable(true)
                                return;
                            }
                            // A success following an earlier failure ends the save by reloading
                            // the list from the server instead of reporting it saved.
                            if (isOneAddressCompletedWithError) {
                                _isProgressDialogVisible.value = false
                                refreshAccountAndUpdateAddresses()
                                return
                            }
                            isOneAddressSavedSuccessfully = true;
                        }

                        override fun onError(e: Throwable) {
                            // A failure ends the save if another address already completed or it
                            // is the only one; otherwise it only records the failure for the next
                            // completion. The error is logged in every case.
                            if (isOneAddressSavedSuccessfully || isOneAddressCompletedWithError || addressCount == 1) {
                                _isProgressDialogVisible.value = false
                                refreshAccountAndUpdateAddresses()
                            } else {
                                isOneAddressCompletedWithError = true
                            }
                            val castedScoopError = ScoopApiError.fromThrowable(e)
                            // Errors of type SCOOP are logged as the converted ScoopApiError, all
                            // others as the raw throwable.
                            if (castedScoopError.type == ScoopApiError.Type.SCOOP) {
                                ErrorHandler.logError(castedScoopError); return
                            }
                            ErrorHandler.logError(e)
                        }
                    })
            }
        }
    }

    /**
     * Only home and work addresses are taken, each through onAddressSelected, so the same
     * replacement and duplicate rules apply.
     */
    fun populateExistingAddresses(addresses: List<Address>) {
        addresses.forEach { existingAddress ->
            if (existingAddress.addressType == Address.AddressType.home || existingAddress.addressType == Address.AddressType.work) {
                onAddressSelected(existingAddress)
            }
        }
    }

    fun refreshAccountAndUpdateAddresses() {
        AccountManager.Instance.refreshCurrentAccount(
            ApiUtils.RequestVisibility.UserFacing
        ).subscribe(object : DisposableSingleObserver<Account>() {
            override fun onSuccess(account: Account) {
                // The list is emptied before repopulating, so it mirrors the refreshed account
                // instead of merging with local entries.
                addresses.value = ArrayList()
                populateExistingAddresses(account.addresses)
            }

            override fun onError(e: Throwable) {
                // errors are ignored here
            }
        })
    }

    companion object {
        /*
         * Function steps of ViewModelRouterFunction (selectors 1 to 3) for the address
         * subscriptions: the emitted value goes to the lambda and its result is passed on.
         */

        @JvmStatic
        fun flatMapRefreshAccount(value: Any?, function: (Any?) -> Any?): Any? {
            // Applies the given function to the value and returns its result unchanged; the two
            // functions below do the same.
            return function.invoke(value)
        }

        @JvmStatic
        fun mapInvalidateAddress(value: Any?, function: (Any?) -> Any?): Any? {
            return function.invoke(value)
        }

        @JvmStatic
        fun flatMapAccountToAddress(value: Any?, function: (Any?) -> Any?): Any? {
            return function.invoke(value)
        }
    }
}
