/*
 * Adapts a plain Kotlin function to a lifecycle Observer. hashCode follows the wrapped function,
 * matching equals, so equal adapters also hash alike.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

import androidx.lifecycle.Observer

internal class ObserverFunctionAdapter<T>(private val function: (T) -> Unit): Observer<T> {

    override fun onChanged(value: T) {
        function(value)
    }

    // Adapters wrapping the same function are equal.
    override fun equals(other: Any?): Boolean =
        other is ObserverFunctionAdapter<*> && function == other.function

    override fun hashCode(): Int = function.hashCode()
}
