/*
 * A shared callback object whose invoke does nothing when it is called.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

internal object RsvpSectionNoOp: () -> Unit {
    override fun invoke() {
    }
}
