/*
 * A shared singleton callback whose invoke has no effect at all.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

internal object SendingRsvpNoOp2: () -> Unit {
    override fun invoke() {
    }
}
