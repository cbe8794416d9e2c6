package com.telvavan.android.scooputils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.telvavan.android.scooputils.mvvmutils.Consumable
import com.telvavan.android.scoopandroid.di.Injector

/**
 * Shared view model helpers: the AccountViewModel factory, and the ways a failed request is
 * handed to a view model's LiveData.
 */
object AccountViewModelFactoryProvider {

    /**
     * The factory for AccountViewModel; each call builds a new one.
     */
    fun accountViewModelFactory(injector: Injector): ViewModelProvider.Factory = injector.getViewModelFactory()

    fun get(injector: Injector): ViewModelProvider.Factory = accountViewModelFactory(injector)

    fun provideAccountViewModelFactory(injector: Injector): ViewModelProvider.Factory = accountViewModelFactory(injector)

    /**
     * Posts the error as a Consumable, so it is handled once. Safe from any thread.
     */
    fun postError(error: Throwable, liveData: MutableLiveData<Consumable<Throwable>>) {
        liveData.postValue(Consumable(error))
    }

    /**
     * Posts the error as the result's Failure. Safe from any thread.
     */
    @JvmName("postErrorResult")
    fun <T> postError(error: Throwable, liveData: MutableLiveData<ResultOf<T, Throwable>>) {
        liveData.postValue(ResultOf.Failure(error))
    }

    @JvmName("postErrorToNullable")
    fun Throwable.postError(liveData: MutableLiveData<Consumable<Throwable?>>) {
        liveData.postValue(Consumable(this))
    }

    fun postConsumableError(error: Throwable, liveData: MutableLiveData<Consumable<Throwable>>) {
        postError(error, liveData)
    }

    fun <T> postFailure(error: Throwable, liveData: MutableLiveData<ResultOf<T, Throwable>>) {
        postError(error, liveData)
    }

    /**
     * Sets the result's Failure; call on the main thread.
     */
    fun <T> setErrorResult(error: Throwable, liveData: MutableLiveData<ResultOf<T, Throwable>>) {
        liveData.value = ResultOf.Failure(error)
    }

    fun <T> setFailure(error: Throwable, liveData: MutableLiveData<ResultOf<T, Throwable>>) {
        setErrorResult(error, liveData)
    }

    /**
     * Logs the error of an Rx chain and shows it to the user through the result's Failure.
     */
    fun <T> logRxJavaErrorAndAlertUser(error: Throwable, liveData: MutableLiveData<ResultOf<T, Throwable>>) {
        ScoopLog.logError("Rx request failed", error)
        setErrorResult(error, liveData)
    }
}

/**
 * Sets the error as a Consumable; call on the main thread.
 */
fun emitConsumableError(error: Throwable, liveData: MutableLiveData<Consumable<Throwable>>) {
    liveData.value = Consumable(error)
}

/**
 * Sets the result's Failure; call on the main thread.
 */
fun <T> emitResultError(error: Throwable, liveData: MutableLiveData<ResultOf<T, Throwable>>) {
    AccountViewModelFactoryProvider.setErrorResult(error, liveData)
}

fun <T> Throwable.toResultOfError(liveData: MutableLiveData<ResultOf<T, Throwable>>) {
    AccountViewModelFactoryProvider.setErrorResult(this, liveData)
}
