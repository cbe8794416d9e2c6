/*
 * Renders the RSVP block for a calendar event from a ResultOf that is Loading, Success or Failure,
 * each carrying a nullable RSVP status. RsvpForCalendarEvent owns two pieces of remembered state:
 * the highlighted button, and whether the editing buttons are expanded. It passes both down to
 * RsvpSection, which picks one layout per result type. Button clicks flow up through onRsvpChanged
 * and also set the highlighted button locally, so the choice stays visible while the caller
 * reports Loading. ToggleButtonRowWhenSuccess runs last in each composition and collapses the
 * editing buttons when a Loading state turns into a Success.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.compose.OutlinedNeutralToggleableButton
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scooputils.ResultOf
import com.telvavan.android.scooputils.utility.TrackEvent

import com.telvavan.android.scoopandroid.compose.ScoopMaterialTheme

/**
 * Composable that shows the RSVP options for a calendar event. If the user has already RSVP'd,
 * we will show them what they have selected and allow them to edit their RSVP. If they have not
 * RSVP'd, we will show them the RSVP options with nothing selected. They can then select an
 * option and we will pass it to [onRsvpChanged].
 * If we get a failure, we will show them the RSVP options with the attempted option selected
 * and an error message.
 *
 * @param rsvpState the current RSVP state of the calendar event. If the rsvpState is a failure,
 * we will display the RSVP state carried by the failure as selected and the failed to send message.
 * If it is a loading, we will display the selected RSVP state and the loading UI. If it is a
 * success, we will display the RSVP state and allow editing if a RSVP has been set.
 * @param onRsvpChanged the callback to call when the user selects an RSVP option
 */
@Composable
fun RsvpForCalendarEvent(
    rsvpState: ResultOf<RSVPManager.RSVPUIStatus?, RSVPManager.RSVPUIStatus?>,
    onRsvpChanged: (RSVPManager.RSVPUIStatus) -> Unit
) {
    // Survives recompositions and is rewritten on every pass below; it starts at NONE, so a first
    // composition with Loading highlights no button.
    val rsvpButtonSelected: MutableState<ButtonSelected> = remember { mutableStateOf(ButtonSelected.NONE) }
    // Only matters for a non-null Success: false shows the summary row with Edit, true shows the
    // cancelable header and the buttons. It starts collapsed, so an existing RSVP first appears as
    // a summary.
    val isExpanded = remember { mutableStateOf(false) }

    // Update which button is selected when rsvpState changes. If we are loading, then we use the
    // existing button selected.
    val newButtonSelected = when (rsvpState) {
        is ResultOf.Failure -> when (rsvpState.error) {
            // A failure carries the status the user tried to send, so that attempt stays
            // highlighted next to the error message.
            RSVPManager.RSVPUIStatus.CONFIRMED -> ButtonSelected.CONFIRM
            RSVPManager.RSVPUIStatus.TENTATIVE -> ButtonSelected.TENTATIVE
            RSVPManager.RSVPUIStatus.DECLINED -> ButtonSelected.DECLINE
            null -> ButtonSelected.NONE
        }
        // Keeps whatever the click lambda in Rsvp just stored. Example: the state is
        // Success(CONFIRMED), the user taps Decline, the lambda stores DECLINE, then Loading
        // arrives and DECLINE stays checked in the disabled sending row.
        ResultOf.Loading -> rsvpButtonSelected.value
        is ResultOf.Success -> when (rsvpState.result) {
            RSVPManager.RSVPUIStatus.CONFIRMED -> ButtonSelected.CONFIRM
            RSVPManager.RSVPUIStatus.TENTATIVE -> ButtonSelected.TENTATIVE
            RSVPManager.RSVPUIStatus.DECLINED -> ButtonSelected.DECLINE
            null -> ButtonSelected.NONE
        }
    }
    // Written during composition on every pass, so the highlight follows the latest caller state;
    // any Success or Failure replaces a local click selection.
    rsvpButtonSelected.value = newButtonSelected

    // The lambda flips isExpanded and is used both by Edit in the summary row and by Cancel in the
    // header, so one toggle serves opening and closing.
    RsvpSection(
        rsvpState,
        onRsvpChanged,
        rsvpButtonSelected,
        isExpanded.value,
        collapseOrExpandClicked = {
            isExpanded.value = !isExpanded.value

            // Only track when opening the RSVP buttons, not closing
            if (isExpanded.value) {
                // Fires only on the collapsed-to-expanded transition, that is when Edit is
                // pressed; Cancel closes without sending an event.
                ScoopAnalytics.getInstance().sendTrackEvent(
                    TrackEvent.workplacePlannerAction.buttonPress.meetingDetailRsvpEdit
                )
            }
        }
    )

    // If the RSVP changed and it was successful, then we should close the RSVP buttons.
    ToggleButtonRowWhenSuccess(rsvpState, isExpanded)
}

/**
 * Chooses the layout for the current result: a sending row while loading, a header or summary plus
 * buttons on success, and a header, buttons and an error line on failure. It reads
 * rsvpButtonSelected, but only Rsvp writes to it.
 */
@Composable
private fun RsvpSection(
    rsvpState: ResultOf<RSVPManager.RSVPUIStatus?, RSVPManager.RSVPUIStatus?>,
    onRsvpChanged: (RSVPManager.RSVPUIStatus) -> Unit,
    rsvpButtonSelected: MutableState<ButtonSelected>,
    isExpanded: Boolean,
    collapseOrExpandClicked: () -> Unit
) {
    when (rsvpState) {
        // The Loading branch receives only the selection value, not the state holder, so its
        // buttons cannot change the highlight.
        ResultOf.Loading -> SendingRsvp(rsvpButtonSelected.value)
        is ResultOf.Success -> {
            val result = rsvpState.result
            // If they have not RSVP'd or they are in edit mode, show them the attending row. If
            // they have RSVP'd and are not in edit mode, show them the RSVP status and a button
            // to edit their RSVP.
            Column(
                verticalArrangement = Arrangement.Top
            ) {
                // A null result means no RSVP yet, so the header is shown regardless of isExpanded
                // and the summary row never appears.
                if (result == null || isExpanded) {
                    // Cancel appears only when there is a status to return to; with a null result
                    // the header has nothing to cancel.
                    AttendingRow(onCancelClicked = collapseOrExpandClicked, isCancelable = rsvpState.result != null)
                } else {
                    YourRsvpRow(rsvpUiState = result, onEditClick = collapseOrExpandClicked)
                }
                // With no RSVP the buttons are shown without animation and with no way to hide
                // them.
                if (result == null) {
                    // If they have not RSVP'd show them the buttons
                    Rsvp(onRsvpChanged = onRsvpChanged, rsvpButtonSelected = rsvpButtonSelected)
                } else {
                    // If they have rsvp'd, only display the editable buttons if they asked to edit
                    AnimatedVisibility(
                        visible = isExpanded,
                        enter = expandVertically() + fadeIn(),
                        exit = shrinkVertically() + fadeOut()
                    ) {
                        // Hidden by AnimatedVisibility while collapsed. Tapping a button here
                        // calls onRsvpChanged. If the caller then reports Loading followed by
                        // Success, ToggleButtonRowWhenSuccess collapses the row again.
                        Rsvp(onRsvpChanged = onRsvpChanged, rsvpButtonSelected = rsvpButtonSelected)
                    }
                }
            }
        }
        is ResultOf.Failure -> Column(
            verticalArrangement = Arrangement.Top
        ) {
            // The failure header offers no Cancel, so the user can only pick an option again; the
            // buttons stay enabled for that.
            AttendingRow(onCancelClicked = {}, isCancelable = false)
            Rsvp(onRsvpChanged = onRsvpChanged, rsvpButtonSelected = rsvpButtonSelected)
            RsvpFailedToUpdate()
        }
    }
}

/**
 * Wires the three buttons to onRsvpChanged and to the shared selection. The callback runs before
 * the local highlight is set. isLoading is fixed at false, so these buttons are always enabled.
 */
@Composable
private fun Rsvp(
    onRsvpChanged: (RSVPManager.RSVPUIStatus) -> Unit,
    rsvpButtonSelected: MutableState<ButtonSelected>
) {
    RsvpButtonRow(
        confirmClicked = {
            onRsvpChanged(RSVPManager.RSVPUIStatus.CONFIRMED)
            rsvpButtonSelected.value = ButtonSelected.CONFIRM
        },
        tentativeClicked = {
            onRsvpChanged(RSVPManager.RSVPUIStatus.TENTATIVE)
            rsvpButtonSelected.value = ButtonSelected.TENTATIVE
        },
        declineClicked = {
            onRsvpChanged(RSVPManager.RSVPUIStatus.DECLINED)
            rsvpButtonSelected.value = ButtonSelected.DECLINE
        },
        isLoading = false,
        buttonSelected = rsvpButtonSelected.value
    )
}

/**
 * Detects the Loading to Success transition by remembering the state from the previous
 * composition, and collapses the editing buttons when it happens. Example: the row is expanded
 * with Success(CONFIRMED), the user taps Tentative, and the caller passes Loading and then
 * Success(TENTATIVE). On that pass previousResult is Loading, so isExpanded becomes false and the
 * summary shows Tentative. A Failure followed by a Success leaves isExpanded unchanged.
 */
@Composable
private fun ToggleButtonRowWhenSuccess(
    rsvpState: ResultOf<RSVPManager.RSVPUIStatus?, RSVPManager.RSVPUIStatus?>,
    isExpanded: MutableState<Boolean>
) {
    // Seeded with the first state seen, so a composable that starts in Success does not collapse.
    val previousResult = remember { mutableStateOf(rsvpState) }

    // Loading is compared by equality, while Success is matched by type, so any carried status
    // counts.
    if (rsvpState is ResultOf.Success && previousResult.value == ResultOf.Loading) {
        isExpanded.value = false
    }
    // Updated after the check on every composition, so the comparison always looks back exactly
    // one pass.
    previousResult.value = rsvpState
}

/**
 * Header with the attending question. When isCancelable is true it adds a Cancel label and an
 * up-pointing arrow, both calling onCancelClicked.
 */
@Composable
fun AttendingRow(onCancelClicked: () -> Unit, isCancelable: Boolean) {
    Row(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            stringResource(R.string.attending_question),
            style = MaterialTheme.typography.titleMedium,
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.SemiBold
        )
        // The weighted Spacer takes the free space, so the Cancel controls sit after it at the end
        // of the row.
        Spacer(Modifier.weight(YOUR_RSVP_SPACER_WEIGHT))
        if (isCancelable) {
            Text(
                stringResource(R.string.cancel),
                modifier = Modifier.clickable { onCancelClicked() },
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurface,
            )
            // The same down icon as the summary row, turned by INVERTED_ROTATION so it points the
            // other way while expanded.
            Icon(
                painterResource(R.drawable.ic_down_16),
                contentDescription = null,
                modifier = Modifier
                    .height(24.dp)
                    .width(24.dp)
                    .alpha(0.7f)
                    .rotate(INVERTED_ROTATION)
                    .clickable { onCancelClicked() },
                tint = MaterialTheme.colorScheme.onSurface,
            )
        }
    }
}

/**
 * Summary shown for an existing RSVP while collapsed: a status icon, the status text, and an Edit
 * label with a down arrow, both calling onEditClick.
 */
@Composable
fun YourRsvpRow(
    rsvpUiState: RSVPManager.RSVPUIStatus,
    onEditClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            stringResource(R.string.your_rsvp),
            modifier = Modifier.alpha(.7f),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurface
        )
        // The when has no else, so a new status value would fail to compile here and in the text
        // mapping below until both get a branch.
        val icon = when (rsvpUiState) {
            RSVPManager.RSVPUIStatus.CONFIRMED ->
                R.drawable.ic_check_high_emphasis_green
            RSVPManager.RSVPUIStatus.TENTATIVE ->
                R.drawable.ic_question_mark_grey_16
            RSVPManager.RSVPUIStatus.DECLINED ->
                R.drawable.ic_x_high_emphasis_red
        }
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier
                .height(16.dp)
                .width(16.dp)
        )
        val rsvpText = when (rsvpUiState) {
            RSVPManager.RSVPUIStatus.CONFIRMED -> stringResource(R.string.rsvp_confirmed)
            RSVPManager.RSVPUIStatus.TENTATIVE -> stringResource(R.string.rsvp_tentative)
            RSVPManager.RSVPUIStatus.DECLINED -> stringResource(R.string.rsvp_declined)
        }
        Text(
            text = rsvpText,
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.SemiBold
        )
        Spacer(Modifier.weight(YOUR_RSVP_SPACER_WEIGHT))
        Text(
            stringResource(R.string.edit),
            modifier = Modifier.clickable { onEditClick() },
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurface,
        )
        // Unrotated, unlike the header's arrow, which marks this as the collapsed state.
        Icon(
            painterResource(R.drawable.ic_down_16),
            contentDescription = null,
            modifier = Modifier
                .height(24.dp)
                .width(24.dp)
                .alpha(0.7f)
                .clickable { onEditClick() },
            tint = MaterialTheme.colorScheme.onSurface,
        )
    }
}

/**
 * Loading layout: a small spinner with the sending text, above a disabled copy of the button row
 * that still shows buttonSelected as checked.
 */
@Composable
fun SendingRsvp(buttonSelected: ButtonSelected) {
    Column(
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(end = 4.dp)
                    .width(16.dp)
                    .height(16.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                strokeWidth = 2.dp
            )
            Text(
                stringResource(R.string.sending_response),
                style = MaterialTheme.typography.titleMedium,
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.SemiBold
            )
        }
        // The empty lambdas and isLoading = true keep the buttons inert, so no second RSVP can be
        // sent from this row while one is in flight.
        RsvpButtonRow(
            confirmClicked = {},
            tentativeClicked = {},
            declineClicked = {},
            isLoading = true,
            buttonSelected = buttonSelected
        )
    }
}

/**
 * Error line shown under the buttons in the Failure layout, colored with the theme's error color.
 */
@Composable
fun RsvpFailedToUpdate() {
    Row(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.ic_info_high_emphasis_red),
            contentDescription = null,
            modifier = Modifier
                .height(16.dp)
                .width(16.dp)
        )
        Text(
            stringResource(R.string.we_couldnt_send_message),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.error
        )
    }
}

/**
 * Three equal-width toggle buttons, each weighted 1f. A button is checked only when buttonSelected
 * matches it, so NONE checks none of them. isLoading disables all three without changing which one
 * is checked.
 */
@Composable
internal fun RsvpButtonRow(
    confirmClicked: () -> Unit,
    tentativeClicked: () -> Unit,
    declineClicked: () -> Unit,
    isLoading: Boolean = false,
    buttonSelected: ButtonSelected
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 8.dp, end = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        OutlinedNeutralToggleableButton(
            checked = buttonSelected == ButtonSelected.CONFIRM,
            onClick = { confirmClicked() },
            modifier = Modifier.weight(1f),
            enabled = !isLoading
        ) {
            Text(
                stringResource(R.string.rsvp_confirm),
                color = MaterialTheme.colorScheme.onSurface
            )
        }
        OutlinedNeutralToggleableButton(
            checked = buttonSelected == ButtonSelected.TENTATIVE,
            onClick = { tentativeClicked() },
            modifier = Modifier.weight(1f),
            enabled = !isLoading
        ) {
            Text(
                stringResource(R.string.rsvp_tentatively_accept),
                color = MaterialTheme.colorScheme.onSurface
            )
        }
        OutlinedNeutralToggleableButton(
            checked = buttonSelected == ButtonSelected.DECLINE,
            onClick = { declineClicked() },
            modifier = Modifier.weight(1f),
            enabled = !isLoading
        ) {
            Text(
                stringResource(R.string.rsvp_decline),
                color = MaterialTheme.colorScheme.onSurface
            )
        }
    }
}

/**
 * Success previews start with isExpanded false, so they show the summary row rather than the
 * buttons.
 */
@Preview(showBackground = true, name = "Rsvp - confirmed")
@Composable
fun PreviewRsvpConfirmed() =
    ScoopMaterialTheme {
        RsvpForCalendarEvent(
            rsvpState = ResultOf.Success(RSVPManager.RSVPUIStatus.CONFIRMED),
            onRsvpChanged = {}
        )
    }

@Preview(showBackground = true, name = "Rsvp - tentative")
@Composable
fun PreviewRsvpTentative() =
    ScoopMaterialTheme {
        RsvpForCalendarEvent(
            rsvpState = ResultOf.Success(RSVPManager.RSVPUIStatus.TENTATIVE),
            onRsvpChanged = {}
        )
    }

@Preview(showBackground = true, name = "Rsvp - declined")
@Composable
fun PreviewRsvpDeclined() =
    ScoopMaterialTheme {
        RsvpForCalendarEvent(
            rsvpState = ResultOf.Success(RSVPManager.RSVPUIStatus.DECLINED),
            onRsvpChanged = {}
        )
    }

@Preview(showBackground = true, name = "Rsvp - attending - failed to update")
@Composable
fun PreviewAttendingFailedToUpdate() =
    ScoopMaterialTheme {
        RsvpForCalendarEvent(
            rsvpState = ResultOf.Failure(RSVPManager.RSVPUIStatus.CONFIRMED),
            onRsvpChanged = {}
        )
    }

@Preview(showBackground = true, name = "Rsvp - sending")
@Composable
fun PreviewSending() =
    ScoopMaterialTheme {
        // The remembered selection starts at NONE and Loading keeps it, so this preview shows no
        // checked button.
        RsvpForCalendarEvent(
            rsvpState = ResultOf.Loading,
            onRsvpChanged = {}
        )
    }

/**
 * Calls AttendingRow directly to show the header with Cancel, which RsvpForCalendarEvent only
 * shows after Edit is pressed.
 */
@Preview(showBackground = true, name = "Rsvp - attending - is editing")
@Composable
fun PreviewAttending() =
    ScoopMaterialTheme {
        AttendingRow(onCancelClicked = {}, isCancelable = true)
    }

@Preview(showBackground = true, name = "Calendar event - no rsvp - dark", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun PreviewCalendarEventNoRsvpDark() =
    ScoopMaterialTheme {
        // With isCancelable false the header shows only the question, as in the no-RSVP and
        // failure layouts.
        AttendingRow(onCancelClicked = {}, isCancelable = false)
    }

@Preview(showBackground = true, name = "Calendar event - confirmed - dark", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun PreviewCalendarEventConfirmedDark() =
    ScoopMaterialTheme {
        RsvpForCalendarEvent(
            rsvpState = ResultOf.Success(RSVPManager.RSVPUIStatus.CONFIRMED),
            onRsvpChanged = {}
        )
    }

@Preview(showBackground = true, name = "Calendar event - tentative - dark", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun PreviewCalendarEventTentativeDark() =
    ScoopMaterialTheme {
        RsvpForCalendarEvent(
            rsvpState = ResultOf.Success(RSVPManager.RSVPUIStatus.TENTATIVE),
            onRsvpChanged = {}
        )
    }

@Preview(showBackground = true, name = "Calendar event - declined - dark", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun PreviewCalendarEventDeclinedDark() =
    ScoopMaterialTheme {
        RsvpForCalendarEvent(
            rsvpState = ResultOf.Success(RSVPManager.RSVPUIStatus.DECLINED),
            onRsvpChanged = {}
        )
    }

@Preview(
    showBackground = true,
    name = "Calendar event - failed to update - dark",
    uiMode = Configuration.UI_MODE_NIGHT_YES
)
@Composable
fun PreviewCalendarEventFailedToUpdateDark() =
    ScoopMaterialTheme {
        // The Failure carries DECLINED, so Decline is shown checked above the error line.
        RsvpForCalendarEvent(
            rsvpState = ResultOf.Failure(RSVPManager.RSVPUIStatus.DECLINED),
            onRsvpChanged = {}
        )
    }

@Preview(showBackground = true, name = "Calendar event - loading", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun PreviewCalendarEventLoadingDark() =
    ScoopMaterialTheme {
        RsvpForCalendarEvent(
            rsvpState = ResultOf.Loading,
            onRsvpChanged = {}
        )
    }

/**
 * Weight of the Spacer in both header rows. It is the only weighted child in each row, so it takes
 * all the leftover width whatever the number.
 */
private const val YOUR_RSVP_SPACER_WEIGHT = 4f
/**
 * Degrees used to flip the down arrow in the expanded header.
 */
private const val INVERTED_ROTATION = 180f
