/*
 * Draws one rectangular skeleton placeholder for CalendarEventFragment; invoke lets callers use
 * the object as if it were a function.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

import androidx.compose.runtime.Composable
import com.telvavan.android.scoopandroid.compose.RectangleSkeletonVariant1

/**
 * Composable singletons for [CalendarEventFragment].
 */
internal object ComposableSingletonsCalendarEventFragment1 {
    /**
     * Skeleton composable.
     */
    @Composable
    operator fun invoke() {
        RectangleSkeletonVariant1()
    }
}
