/*
 * Tracks the outcome of phone verification as a Consumable in LiveData. It starts as InProgress,
 * and each mark method replaces it with Complete or Failed.
 */
package com.telvavan.android.scoopandroid.phoneverification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvavan.android.scooputils.mvvmutils.Consumable
import kotlin.jvm.JvmField

internal class PhoneVerificationResultViewModel : ViewModel() {

    sealed class Result {
        object InProgress : Result()
        object Failed : Result()
        /**
         * The token may be null even when verification is complete.
         */
        data class Complete(@JvmField val bearerToken: String?) : Result()
    }

    /**
     * Publicly mutable, so code outside this class can post results too.
     */
    val resultLiveData = MutableLiveData<Consumable<Result>>()

    init {
        resultLiveData.value = Consumable(Result.InProgress)
    }

    fun markPhoneVerificationComplete(bearerToken: String?) {
        resultLiveData.value = Consumable(Result.Complete(bearerToken))
    }

    fun markPhoneVerificationFailed() {
        resultLiveData.value = Consumable(Result.Failed)
    }
}
