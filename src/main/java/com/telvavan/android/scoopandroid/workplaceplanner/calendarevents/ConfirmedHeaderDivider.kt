/*
 * Draws a horizontal divider with a 12 dp gap above it, for use inside a lazy list item.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telvavan.android.scoopandroid.compose.HorizontalDivider

internal object ConfirmedHeaderDivider {
  @Composable
  operator fun LazyItemScope.invoke() {
    // Top padding on an empty Spacer gives a fixed gap before the divider.
    Spacer(modifier = Modifier.padding(top = 12.dp))
    HorizontalDivider()
  }
}
