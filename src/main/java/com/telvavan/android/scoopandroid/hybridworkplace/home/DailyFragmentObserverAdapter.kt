/*
 * Wraps a plain (Any?) -> Unit function as an Observer, forwarding each onChanged value to it and
 * basing equality on the wrapped function.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class DailyFragmentObserverAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): kotlin.Function<*> = function

    override fun onChanged(p0: Any?) {
        function.invoke(p0)
    }

    /**
     * Equal only when the other object is both an Observer and a FunctionAdapter whose delegate
     * equals this one; anything else gives false.
     */
    override fun equals(other: Any?): kotlin.Boolean {
        return (other as? Observer<*>)?.let {
            (other as? FunctionAdapter)?.let {
                functionDelegate == it.functionDelegate
            }
        } ?: false
    }

    /**
     * Hashes the same delegate that equals compares, keeping the two consistent.
     */
    override fun hashCode(): kotlin.Int = functionDelegate.hashCode()
}
