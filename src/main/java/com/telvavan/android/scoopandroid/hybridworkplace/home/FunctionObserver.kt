package com.telvavan.android.scoopandroid.hybridworkplace.home

import androidx.lifecycle.Observer

internal class FunctionObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?> {
    override fun onChanged(newValue: Any?) {
        function.invoke(newValue)
    }

    // Two observers wrapping the same function are equal, so removeObserver works with a fresh wrapper
    override fun equals(other: Any?): Boolean =
        other is FunctionObserver && function == other.function

    /**
     * Hashes the function so equal wrappers share a hash, as equals requires.
     */
    override fun hashCode(): Int = function.hashCode()
}
