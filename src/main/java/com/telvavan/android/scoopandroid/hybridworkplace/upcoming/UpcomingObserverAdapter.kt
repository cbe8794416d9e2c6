/*
 * Adapts a one-argument function to a LiveData Observer, and onChanged forwards each value to it.
 * Equality and hash code come from the wrapped function. Two adapters around the same function are
 * therefore equal wherever equals is used, such as observer lookups.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.upcoming

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class UpcomingObserverAdapter(private val function: Function1<Any?, Unit>) :
    Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter)
            return false

        return getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> =
        function

    override fun hashCode(): Int =
        getFunctionDelegate().hashCode()

    override fun onChanged(p1: Any?) {
        function.invoke(p1)
    }
}
