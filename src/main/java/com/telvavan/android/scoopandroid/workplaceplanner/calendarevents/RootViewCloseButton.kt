/*
 * Shows a close icon button that calls dismissOnClick on every tap. The icon's content description
 * is null, so it has no spoken label of its own.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

internal class RootViewCloseButton(
    private val dismissOnClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        IconButton(
            onClick = dismissOnClick,
            content = { Icon(Icons.Filled.Close, contentDescription = null) }
        )
    }
}
