/*
 * Draws the bottom navigation skeleton for CalendarEventFragment, raised above the system
 * navigation bar.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.telvavan.android.scoopandroid.compose.BottomNavigationSkeleton

/**
 * Composable singletons for [CalendarEventFragment].
 */
internal object ComposableSingletonsCalendarEventFragment3 {
    /**
     * Bottom nav composable.
     */
    @Composable
    operator fun invoke() {
        // The bottom inset of the navigation bars becomes bottom padding, so the skeleton is not
        // drawn under the system bar; it reads the current insets during composition.
        BottomNavigationSkeleton(
            modifier = Modifier.padding(
                bottom = WindowInsets
                    .navigationBars
                    .asPaddingValues()
                    .calculateBottomPadding()
            )
        )
    }
}
