/*
 * Draws the back-arrow icon for CalendarEventFragment.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.telvavan.android.scoopandroid.R

/**
 * Composable singletons for [CalendarEventFragment].
 */
internal object ComposableSingletonsCalendarEventFragment2 {
    /**
     * Back arrow composable.
     */
    @Composable
    operator fun invoke() {
        // The localized back string is the content description for accessibility services;
        // Icons.Default.ArrowBack is not mirrored, so it keeps its direction in right-to-left
        // layouts.
        Icon(Icons.Default.ArrowBack, stringResource(R.string.back))
    }
}
