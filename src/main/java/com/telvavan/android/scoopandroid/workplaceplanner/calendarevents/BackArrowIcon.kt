/*
 * Draws the filled back-arrow icon; the invoke operator lets callers use the object as if it were
 * a composable function.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.telvavan.android.scoopandroid.R

internal object BackArrowIcon {
  @Composable
  operator fun invoke() {
    // The localized back string is the icon's accessibility content description.
    Icon(Icons.Filled.ArrowBack, stringResource(R.string.back))
  }
}
