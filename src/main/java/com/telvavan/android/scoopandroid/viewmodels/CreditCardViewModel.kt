/*
 * Exposes the repository's card last-four stream as LiveData. The init block subscribes once and
 * copies each emission into the private holder. The getter asks the repository to refresh while no
 * usable value has arrived. onCleared disposes the subscription.
 */
package com.telvavan.android.scoopandroid.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvavan.android.scoopandroid.repositories.CreditCardRepository
import io.reactivex.disposables.CompositeDisposable

class CreditCardViewModel : ViewModel() {

    private val creditCardLastFour = MutableLiveData<CreditCardRepository.CreditCardLastFour>()
    var compositeDisposable = CompositeDisposable()

    init {
        compositeDisposable.add(CreditCardRepository.getCreditCardLastFourWithValue().subscribe { creditCardLastFour.value = it })
    }

    val creditCardLastFourWithValue: LiveData<CreditCardRepository.CreditCardLastFour>
        get() {
            // A refresh is requested when nothing has been emitted yet or the held value reports
            // it is not initialized. The same LiveData is returned either way, and observers
            // receive the refreshed value later through the init subscription.
            if (creditCardLastFour.getValue() == null || !creditCardLastFour.getValue()!!.isInitialized) {
                CreditCardRepository.refreshCreditCardObservable()
            }
            return creditCardLastFour
        }

    public override fun onCleared() {
        super.onCleared()
        // Stops the init subscription so the repository no longer writes into this ViewModel's
        // LiveData.
        compositeDisposable.dispose()
    }

    companion object {
        /**
         * Consumer step of ActionConsumer for the subscription in init: hands the card info to
         * the lambda.
         */
        @JvmStatic
        fun acceptUpdateCreditCardResult(value: Any?, function: (Any?) -> Unit) {
            function.invoke(value)
        }
    }
}
