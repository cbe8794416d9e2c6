/*
 * Holds fixed composable lambdas for the calendar event channel screen: one-line labels for going
 * back and for the cancellation-failure, failure and retry texts, a back-arrow icon, and two
 * preview renderings. Each is a val built once, when the object is first used, so callers reuse
 * the same lambda instance on every recomposition. Labels read their string resources during
 * composition, so they follow the current locale.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scooputils.ResultOf

/**
 * Composable singletons for the calendar event channel composables.
 */
internal object ComposableSingletonsCalendarEventChannelComposable {
    val lambda1: @Composable () -> Unit = @Composable {
        // maxLines = 1 keeps a long translation from wrapping inside its slot.
        Text(stringResource(R.string.go_back_action), maxLines = 1)
    }
    val lambda2: @Composable (RowScope.() -> Unit) = @Composable {
        // The RowScope receiver lets this lambda fill slots typed as RowScope content; the
        // auto-mirrored arrow flips in right-to-left layouts.
        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.back))
    }
    val lambda3: @Composable () -> Unit = @Composable {
        Text(stringResource(R.string.edit_meeting_cancellation_failure_title), maxLines = 1)
    }
    val lambda4: @Composable () -> Unit = @Composable {
        Text(stringResource(R.string.edit_meeting_failure_retry), maxLines = 1)
    }
    val lambda5: @Composable () -> Unit = @Composable {
        Text(stringResource(R.string.edit_meeting_failure_title), maxLines = 1)
    }
    val lambda6: @Composable () -> Unit = @Composable {
        // Same text as lambda4, but a separate instance.
        Text(stringResource(R.string.edit_meeting_failure_retry), maxLines = 1)
    }
    val lambda7: @Composable () -> Unit = @Composable {
        // Preview data with the first two fields left at their defaults and no channels
        CalendarEventChannel(
            previewMeetingData().copy(cardData = emptyList())
        ) {}
    }
    val lambda8: @Composable () -> Unit = @Composable {
        // Passes a success result whose value is null, so the preview shows the success case with
        // no value; the empty trailing lambda ignores the callback.
        ChannelForCalendarEvent(
            ResultOf.Success(null)
        ) {}
    }
}
