/*
 * A stateless callback object that does nothing whenever it is invoked.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

internal object SendingRsvpNoOp3: () -> Unit {
    override fun invoke() {
    }
}
