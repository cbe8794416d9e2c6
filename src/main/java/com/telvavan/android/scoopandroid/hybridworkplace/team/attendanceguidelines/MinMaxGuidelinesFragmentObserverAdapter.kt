/*
 * Each value passed to onChanged goes straight to the wrapped function. Equality holds against any
 * Observer that is also a FunctionAdapter with an equal delegate, so adapters around one function
 * instance match and hash alike.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.team.attendanceguidelines

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/*
 * Wraps a function as a LiveData Observer; equality and hashing follow the wrapped function.
 */
internal class MinMaxGuidelinesFragmentObserverAdapter<T>(
    private val function: (T) -> Unit,
) :
    Observer<T>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(
        t: T,
    ) {
        function.invoke(t)
    }

    override fun equals(
        other: Any?,
    ) =
        other is Observer<*> &&
            other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode() = getFunctionDelegate().hashCode()
}
