/*
 * Loads the user's account together with the last four digits of a stored credit card, and exposes
 * that pair, any load error and the chosen billing tab as read-only LiveData. Each LiveData is
 * backed by a private mutable holder. getAccountAndCreditCardLastFour runs both repository
 * requests, combines their results into one AccountAndCreditCardLastFour, and then posts either
 * that value or the error. updateSettingsBillingTabState only records the tab.
 */
package com.telvavan.android.scoopandroid.settings.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvavan.android.scoopandroid.repositories.AccountRepository
import com.telvavan.android.scoopandroid.repositories.CreditCardRepository
import com.telvavan.android.scoopandroid.settings.view.SettingsBillingView
import com.telvavan.scoopapi.api.Account
import io.reactivex.Single

class SettingsActivityAndPaymentsViewModel : ViewModel() {

    /**
     * Only this class writes the pair; callers observe it through
     * accountAndCreditCardLastFourLiveData.
     */
    private val _accountAndCreditCardLastFour = MutableLiveData<AccountAndCreditCardLastFour>()
    val accountAndCreditCardLastFourLiveData: LiveData<AccountAndCreditCardLastFour>
        get() = _accountAndCreditCardLastFour

    private val _throwable = MutableLiveData<Throwable>()
    val throwableLiveData: LiveData<Throwable>
        get() = _throwable

    private val _selectedBillingTab = MutableLiveData<SettingsBillingView.SelectedTab>()
    val selectedBillingTabLiveData: LiveData<SettingsBillingView.SelectedTab>
        get() = _selectedBillingTab

    @SuppressLint("CheckResult")
    fun getAccountAndCreditCardLastFour(
        accountRepository: AccountRepository,
        creditCardRepository: CreditCardRepository
    ) {
        // zip calls the combiner only after both Singles succeed. If either fails, only the error
        // consumer runs and no pair is posted.
        Single.zip(
            accountRepository.getAccountSingle(true),
            creditCardRepository.getCreditCardLastFour()
        ) { account: Account, creditCardLastFour: CreditCardRepository.CreditCardLastFour ->
            val creditCardLastFourString =
                if (creditCardLastFour.creditCardLastFour != null) {
                    // The result is never null: with "1234" the string is "1234", and with null it
                    // becomes "".
                    creditCardLastFour.creditCardLastFour!!
                } else {
                    ""
                }
            AccountAndCreditCardLastFour(account, creditCardLastFourString)
        }
            .subscribe({ accountAndCreditCardLastFour: AccountAndCreditCardLastFour ->
                _accountAndCreditCardLastFour.value = accountAndCreditCardLastFour
            }) { throwable: Throwable -> _throwable.value = throwable }
    }

    fun updateSettingsBillingTabState(selectedTab: SettingsBillingView.SelectedTab) {
        // Assigning value must happen on the main thread, and observers of
        // selectedBillingTabLiveData then receive the new tab.
        _selectedBillingTab.value = selectedTab
    }

    companion object {
        /*
         * Steps of IndexedFunctionConsumer for the success and error consumers of
         * getAccountAndCreditCardLastFour: each hands the emitted value to its lambda.
         */

        @JvmStatic
        fun invokeFunction(value: Any?, function: (Any?) -> Unit) {
            function.invoke(value)
        }

        @JvmStatic
        fun invokeFunctionAlt(value: Any?, function: (Any?) -> Unit) {
            function.invoke(value)
        }
    }
}
