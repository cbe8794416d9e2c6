package com.telvavan.android.scoopandroid.utility

import android.annotation.SuppressLint

import com.telvavan.android.scooputils.ResultOf

import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

/**
 * Loads data into this BehaviorSubject via [dataSource] if it has no value yet, and returns
 * the subject.
 */
@SuppressLint("CheckResult")
fun <T : Any> BehaviorSubject<ResultOf<T, Throwable>>.getWithValue(
        dataSource: (() -> Single<T>)): BehaviorSubject<ResultOf<T, Throwable>> {
    // Only an empty subject triggers a load. A held Failure or Loading is returned without
    // retrying.
    if (this.value == null) {
        // Loading is emitted before the request so that getSingle callers with allowCache wait
        // instead of loading again.
        this.onNext(ResultOf.Loading)
        this.invokeSingle(dataSource).subscribe()
    }
    return this
}

/**
 * Emits [ResultOf.Loading], then runs [updateCall] and pushes its outcome into this subject
 * as a [ResultOf.Success] or a [ResultOf.Failure].
 */
fun <T : Any> BehaviorSubject<ResultOf<T, Throwable>>.executeSingleThenUpdateObservableWithResponse(
        updateCall: (() -> Single<T>)
): Single<T> {
    this.onNext(ResultOf.Loading)
    // Loading is emitted immediately, but updateCall's result reaches the subject only once the
    // returned Single is subscribed.
    return this.invokeSingle(updateCall)
}

/**
 * Returns the cached value of this [BehaviorSubject] if [allowCache] is set and the subject
 * holds a [ResultOf.Success].
 *
 * If [allowCache] is set and the subject holds [ResultOf.Loading], this waits for the next
 * [ResultOf.Success] or [ResultOf.Failure] emitted by the subject.
 *
 * Otherwise [dataSource] is invoked and its outcome is pushed into the subject.
 */
fun <T : Any> BehaviorSubject<ResultOf<T, Throwable>>.getSingle(
        allowCache: Boolean,
        dataSource: (() -> Single<T>)
): Single<T> {
    val currentValue = this.value

    // Without allowCache, or when the subject holds a Failure or no value, dataSource is always
    // invoked again.
    return if (currentValue is ResultOf.Success && allowCache) {
        Single.just(currentValue.result)
    } else if (currentValue is ResultOf.Loading && allowCache) {
        // A load is already in progress, so wait for its [ResultOf.Success] or
        // [ResultOf.Failure] instead of invoking the dataSource again.
        // Failures are propagated to the caller.
        this.filter { it is ResultOf.Success || it is ResultOf.Failure }
                .firstOrError()
                .map {
                    when (it) {
                        is ResultOf.Success -> it.result
                        is ResultOf.Failure -> throw it.error ?: IllegalStateException(
                                "Error is null")
                        // Unreachable because the filter drops Loading; it is needed only to keep
                        // the when exhaustive.
                        ResultOf.Loading -> throw IllegalStateException(
                                "Loading should not be emitted")
                    }
                }
    } else {
        this.onNext(ResultOf.Loading)
        this.invokeSingle(dataSource)
    }
}

private fun <T : Any> BehaviorSubject<ResultOf<T, Throwable>>.invokeSingle(
        dataSource: (() -> Single<T>)
): Single<T> {
    // These side effects run for each subscription, so every subscriber triggers dataSource again
    // and pushes its outcome.
    return dataSource.invoke().doOnSuccess {
        this.onNext(ResultOf.Success(it))
    }.doOnError {
        this.onNext(ResultOf.Failure(it))
    }
}

/*
 * Steps of ViewModelRouterFunction and ActionConsumer for the map, doOnSuccess and doOnError
 * lambdas above: each hands the emitted value to its lambda.
 */

fun applyWithFunction(value: Any?, function: (Any?) -> Any?): Any? {
    return function.invoke(value)
}

fun consumeWithFunction(value: Any?, function: (Any?) -> Unit) {
    function.invoke(value)
}

fun consumeWithFunctionCopy(value: Any?, function: (Any?) -> Unit) {
    function.invoke(value)
}
