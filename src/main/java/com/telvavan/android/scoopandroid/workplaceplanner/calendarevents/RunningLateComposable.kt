/*
 * Renders the running late section from a CalendarEventRunningLate state: NotShown draws nothing,
 * a MessageSendResult holding Loading or Success shows progress or the sent confirmation, and
 * every other case shows the message picker and Send button, with any Failure error above them.
 * The picked message, the menu's visibility and the confirmation dialog live in remembered local
 * state, while the outcome of a send comes back only as a new eventRunningLateState from the
 * caller. Send goes straight to onRunningLateSentClicked, or first through the confirmation dialog
 * when the state asks for the first-time dialog.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.workplaceplanner.calendarevents.CalendarEventViewModel.CalendarEventRunningLate
import com.telvavan.android.scooputils.ResultOf

/**
 * Running late section of the event details: pick a message and send it to the meeting's Slack
 * guests. After a send it shows the result; a failure shows the error and lets the user send again.
 * Nothing is drawn when running late is not available for the event.
 */
@Composable
fun RunningLateForCalendarEvent(
    eventRunningLateState: CalendarEventRunningLate,
    onRunningLateSentClicked: (String) -> Unit,
    openInSlackClicked: (String) -> Unit,
) {
    // Returning before the remember calls drops their state while the section is hidden, so when
    // it is shown again the picker starts over on the 5 minute message with the menu and dialog
    // closed.
    if (eventRunningLateState is CalendarEventRunningLate.NotShown) return
    // The list order sets the menu order, and index 1 is the one picked first below.
    val messages = listOf(
        stringResource(R.string.running_late_2_min),
        stringResource(R.string.running_late_5_min),
        stringResource(R.string.running_late_10_min),
        stringResource(R.string.running_late_start_without_me),
        stringResource(R.string.running_late_be_there_soon),
    )
    // The 5 minute message is picked first, as on the highlights card.
    var selectedMessage by remember { mutableStateOf(messages[1]) }
    var isMenuExpanded by remember { mutableStateOf(false) }
    var isConfirmationShown by remember { mutableStateOf(false) }
    // Null for every state other than MessageSendResult, such as ShownNotSent, which sends the
    // when below to its picker branch.
    val result = (eventRunningLateState as? CalendarEventRunningLate.MessageSendResult)?.result

    Column(modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp)) {
        Text(
            text = stringResource(R.string.running_late),
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.bodyLarge,
        )
        when (result) {
            // Loading shows only the sending text, so the Send button is not drawn while a send is
            // in flight.
            ResultOf.Loading -> Text(
                text = stringResource(R.string.sending_message),
                modifier = Modifier.padding(top = 8.dp),
                color = MaterialTheme.colorScheme.outline,
            )
            is ResultOf.Success -> {
                // Success replaces the picker, so a sent message cannot be sent again from this
                // state.
                Text(
                    text = stringResource(R.string.slack_message_confirmation_title),
                    modifier = Modifier.padding(top = 8.dp),
                    color = MaterialTheme.colorScheme.onSurface,
                )
                // The deep link opens the message in Slack; without one there is nothing to open.
                result.result?.let { deepLink ->
                    OutlinedButton(onClick = { openInSlackClicked(deepLink) }) {
                        Text(text = stringResource(R.string.open_slack_channel))
                    }
                }
            }
            else -> {
                (result as? ResultOf.Failure)?.error?.let { error ->
                    Text(
                        text = error.format(LocalContext.current.resources),
                        modifier = Modifier.padding(top = 8.dp),
                        color = MaterialTheme.colorScheme.error,
                    )
                }
                // Reached for Failure and for a null result, so after a failed send the last
                // picked message is still selected for a retry.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The weight gives the picker the width left after the Send button, and the
                    // Box anchors the menu under the picked message.
                    Box(modifier = Modifier.weight(1f)) {
                        TextButton(onClick = { isMenuExpanded = true }) { Text(text = selectedMessage) }
                        // Dismissing the menu leaves the selection unchanged; only tapping an item
                        // updates it.
                        DropdownMenu(expanded = isMenuExpanded, onDismissRequest = { isMenuExpanded = false }) {
                            messages.forEach { message ->
                                DropdownMenuItem(
                                    text = { Text(text = message) },
                                    onClick = {
                                        selectedMessage = message
                                        isMenuExpanded = false
                                    },
                                )
                            }
                        }
                    }
                    // The first-time flag is read only from ShownNotSent, so a retry after a
                    // Failure sends at once without the dialog. For example, ShownNotSent with the
                    // flag true opens the dialog, while the same state with the flag false sends
                    // the picked message directly.
                    OutlinedButton(onClick = {
                        // The first message ever sent is confirmed before it goes to Slack.
                        val isFirstMessage = (eventRunningLateState as? CalendarEventRunningLate.ShownNotSent)
                            ?.shouldShowFirstTimeRunningLateDialog == true
                        if (isFirstMessage) isConfirmationShown = true else onRunningLateSentClicked(selectedMessage)
                    }) {
                        Text(text = stringResource(R.string.send))
                    }
                }
            }
        }
    }

    // The dialog sits outside the Column. Its Send passes selectedMessage as it stands when
    // confirmed, and Cancel or a dismiss only closes it and sends nothing.
    if (isConfirmationShown) {
        AlertDialog(
            onDismissRequest = { isConfirmationShown = false },
            title = { Text(text = stringResource(R.string.slack_message_confirmation_title)) },
            text = { Text(text = stringResource(R.string.slack_message_confirmation_description)) },
            confirmButton = {
                TextButton(onClick = {
                    isConfirmationShown = false
                    onRunningLateSentClicked(selectedMessage)
                }) { Text(text = stringResource(R.string.send)) }
            },
            dismissButton = {
                TextButton(onClick = { isConfirmationShown = false }) { Text(text = stringResource(R.string.cancel)) }
            },
        )
    }
}
