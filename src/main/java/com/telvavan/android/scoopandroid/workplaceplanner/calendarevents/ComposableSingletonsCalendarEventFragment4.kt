/*
 * Lays out the loading placeholder for CalendarEventFragment, filling the padded area given by the
 * caller: a rectangle skeleton, a divider set off by 18dp spacers above and below, and then a
 * meeting channel skeleton.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telvavan.android.scoopandroid.compose.HorizontalDivider
import com.telvavan.android.scoopandroid.compose.MeetingChannelSkeletonVariant
import com.telvavan.android.scoopandroid.compose.RectangleSkeletonVariant2

/**
 * Composable singletons for [CalendarEventFragment].
 */
internal object ComposableSingletonsCalendarEventFragment4 {
    /**
     * Loading screen.
     */
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // Padding comes before background, so the surface colour fills only the area inside
        // innerPadding; fillMaxHeight stretches that colour to the bottom even though the
        // skeletons are short.
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .background(MaterialTheme.colorScheme.surface)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Top
        ) {
            // Only this item gets top padding; below it, the spacers set the vertical gaps.
            RectangleSkeletonVariant2(Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp))
            Spacer(Modifier.height(18.dp))
            HorizontalDivider()
            Spacer(Modifier.height(18.dp))
            MeetingChannelSkeletonVariant(Modifier.padding(start = 16.dp, end = 16.dp))
        }
    }
}
