/*
 * A singleton function object whose invoke returns without doing anything.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

internal object SendingRsvpNoOp4: () -> Unit {
    override fun invoke() {
    }
}
