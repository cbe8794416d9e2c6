/*
 * Shows MeetingChannelSkeletonVariant inset 16dp at start and end; those edges follow layout
 * direction, so they swap in right-to-left layouts.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telvavan.android.scoopandroid.compose.MeetingChannelSkeletonVariant

object PaddedMeetingChannelSkeleton {
    @Composable
    operator fun invoke() {
        MeetingChannelSkeletonVariant(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
        )
    }
}
