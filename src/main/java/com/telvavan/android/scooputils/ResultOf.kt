/*
 * Models an operation as a success carrying its result, a failure with an optional error, or
 * loading; getOrNull yields the result only for Success.
 */
package com.telvavan.android.scooputils

sealed class ResultOf<out SuccessType, out ErrorType> {
    data class Success<out SuccessTypeT, E>(val result: SuccessTypeT) :
        ResultOf<SuccessTypeT, E>()

    class Failure<SuccessType, ErrorType>(val error: ErrorType? = null) :
        ResultOf<SuccessType, ErrorType>()

    object Loading : ResultOf<Nothing, Nothing>()

    fun getOrNull(): SuccessType? =
        when (this) {
            is Failure -> null
            is Success -> result
            Loading -> null
        }
}
