/*
 * Draws one horizontal label: a small logo image followed by the open_channel_in_slack string,
 * with both centred vertically.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telvavan.android.scoopandroid.R

object OpenChannelInSlackLabel {
    /**
     * This is an extension on RowScope, so it can only be called inside another Row's content,
     * where it adds a nested Row.
     */
    @Composable
    operator fun RowScope.invoke() {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The null contentDescription makes accessibility services skip the image, leaving the
            // text to describe the label. Padding comes after the 20dp size, so the logo is drawn
            // 19dp wide.
            Image(
                painter = painterResource(id = R.drawable.ic_slack_logo_transparent_24),
                contentDescription = null,
                modifier = Modifier
                    .height(20.dp)
                    .width(20.dp)
                    .padding(end = 1.dp)
            )
            Text(
                text = stringResource(id = R.string.open_channel_in_slack)
            )
        }
    }
}
