package com.telvavan.android.scoopandroid.settings.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvavan.android.scoopandroid.repositories.AccountRepository
import com.telvavan.android.scooputils.ResultOf
import com.telvavan.scoopapi.api.Account
import io.reactivex.disposables.CompositeDisposable

class AccountViewModel(val accountRepository: AccountRepository) : ViewModel() {

    var compositeDisposable = CompositeDisposable()
    private val mutableAccount = MutableLiveData<ResultOf<Account, Throwable>>()

    /**
     * Observable account result delivered by the repository's current account observable.
     */
    val account: LiveData<ResultOf<Account, Throwable>> = mutableAccount

    /**
     * Subscribes at construction so the LiveData tracks the repository's current account. Setting
     * value directly is only allowed on the main thread, so emissions are expected there.
     */
    init {
        compositeDisposable.add(
            accountRepository
                .getCurrentAccountObservableWithValue()
                .subscribe { mutableAccount.value = it }
        )
    }

    override fun onCleared() {
        super.onCleared()

        // Ends the account subscription when the view model is cleared, so it stops writing to
        // mutableAccount.
        compositeDisposable.dispose()
    }

    /**
     * Requests the account from the repository.
     */
    fun refreshAccount() {
        accountRepository
            .getAccountSingle(allowCache = true)
            .subscribe()
    }

    companion object {
        /**
         * Step of IndexedFunctionConsumer for the consumer of the account subscription in init:
         * hands the emitted value to the lambda.
         */
        @JvmStatic
        fun invokeConsumer(value: Any?, function: (Any?) -> Unit) {
            function.invoke(value)
        }
    }
}
