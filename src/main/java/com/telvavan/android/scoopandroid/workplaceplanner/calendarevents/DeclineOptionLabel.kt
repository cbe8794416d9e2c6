/*
 * Supplies the centered, localized label for a decline choice, meant to sit inside a row.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.telvavan.android.scoopandroid.R

/**
 * Declared as a RowScope extension lambda, so it can only run as row content. fillMaxWidth lets
 * TextAlign.Center center the text across the whole slot it is given.
 */
internal val declineOptionLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.decline),
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center
    )
}
