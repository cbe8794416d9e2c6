/*
 * Holds a dismiss callback and renders it as an icon button showing the close drawable, so tapping
 * the button runs that callback.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.telvavan.android.scoopandroid.R

class CalendarEventLoadingCloseButton(private val dismissOnClick: () -> Unit) {

    @Composable
    operator fun invoke() {
        // The stored lambda is passed unchanged as onClick, so the caller decides what dismissing
        // does.
        IconButton(onClick = dismissOnClick) {
            Icon(
                painter = painterResource(id = R.drawable.ic_close_high_emphasis),
                contentDescription = null
            )
        }
    }
}
