/*
 * Renders the meeting-channel section of a calendar event from a ResultOf load state.
 * ChannelForCalendarEvent is the entry point: Loading shows a title and spinner between dividers,
 * Success with non-null data shows CalendarEventChannel between dividers, and Failure or a null
 * result shows nothing. CalendarEventChannel draws a header, shows an open-channel button only
 * when both the link and the id are present, and then shows either a horizontal pager of
 * attachment cards or an empty-state row. One clickListener is passed down to every clickable
 * element, and each reports a MeetingChannelClickType: CHANNEL with link and id, or AGENDA,
 * PREREAD or DOCS with the attachment link. The previews at the end build sample data, some of it
 * through previewMeetingData.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.compose.HorizontalDivider
import com.telvavan.android.scoopandroid.compose.OutlinedNeutralButton
import com.telvavan.android.scoopandroid.compose.outlinedPrimaryButtonColors
import com.telvavan.android.scooputils.ResultOf

import com.telvavan.android.scoopandroid.compose.ScoopMaterialTheme
import com.telvavan.android.scoopandroid.compose.orange_base
import com.telvavan.android.scoopandroid.compose.orange_subtle
import com.telvavan.android.scoopandroid.compose.sky_base
import com.telvavan.android.scoopandroid.compose.sky_subtle
import com.telvavan.android.scoopandroid.compose.violet_base
import com.telvavan.android.scoopandroid.compose.violet_subtle

/**
 * Opacity for the empty-state document icon in NoAgendaNotesDocs, so it reads as a faint
 * placeholder.
 */
private const val ALPHA_20_PERCENT = 0.2f

/**
 * Component to show the agenda, pre-read and other docs in the card view.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun AgendaNotesDocs(
    meetingChannelData: MeetingChannelManager.MeetingChannelData,
    clickListener: (type: MeetingChannelClickType) -> Unit
) {
    // The page count is a lambda reading cardData.size, so the pager follows the current list. In
    // this file the composable is reached only through CalendarEventChannel's isNotEmpty check, so
    // the count is at least one.
    val pagerState = rememberPagerState(pageCount = { meetingChannelData.cardData.size })
    Column(
        modifier = Modifier.padding(top = 16.dp)
    ) {
        // The card count is passed as the format argument of the header string; with three cards
        // the string receives 3.
        Text(
            text = stringResource(
                id = R.string.agenda_notes_and_docs,
                meetingChannelData.cardData.size
            ),
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp),
            style = MaterialTheme.typography.bodyLarge,
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.SemiBold
        )
        // Pages have a fixed 164dp width with 8dp gaps and 16dp side padding, so several cards sit
        // side by side and the row scrolls once they overflow. For example, three cards need 3×164
        // + 2×8 = 508dp plus 32dp of padding.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .padding(top = 8.dp)
                .wrapContentHeight(),
            contentPadding = PaddingValues(horizontal = 16.dp),
            pageSize = PageSize.Fixed(164.dp),
            pageSpacing = 8.dp,
        ) { page ->
            val selectedPage = meetingChannelData.cardData[page]
            // The click type is built per page from the attachment type and carries that card's
            // link. The when is exhaustive over the three types, so a new MeetingAttachmentType
            // must also be handled here, in the background color below, in the icon tint and in
            // the label text of AgendaNotesDocsCard.
            val clickType = when (selectedPage.type) {
                MeetingChannelManager.MeetingAttachmentType.AGENDA ->
                    MeetingChannelClickType.AGENDA(selectedPage.attachmentLink)

                MeetingChannelManager.MeetingAttachmentType.PRE_READ ->
                    MeetingChannelClickType.PREREAD(selectedPage.attachmentLink)

                MeetingChannelManager.MeetingAttachmentType.DOCS ->
                    MeetingChannelClickType.DOCS(selectedPage.attachmentLink)
            }
            // aspectRatio(1f) combined with the pager's fixed 164dp page width makes each card a
            // 164dp square. A tap anywhere on the card reports the clickType computed above.
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min)
                    .aspectRatio(1f)
                    .clickable(onClick = { clickListener.invoke(clickType) }),
                shape = RoundedCornerShape(16.dp),
                color = when (selectedPage.type) {
                    // The subtle shade of each type's color fills the card, and the matching base
                    // shade tints the icon in AgendaNotesDocsCard, so each type keeps one hue.
                    MeetingChannelManager.MeetingAttachmentType.AGENDA -> violet_subtle
                    MeetingChannelManager.MeetingAttachmentType.PRE_READ -> orange_subtle
                    MeetingChannelManager.MeetingAttachmentType.DOCS -> sky_subtle
                }
            ) {
                // The Surface supplies the shape, color and click handling, and the card only lays
                // out content inside it.
                AgendaNotesDocsCard(attachmentData = selectedPage)
            }
        }
    }
}

/**
 * Lays out one attachment card: the icon at the top, then the title, then the type label and link
 * domain. SpaceBetween together with fillMaxHeight spreads these three groups over the full height
 * of the square card.
 */
@Composable
internal fun AgendaNotesDocsCard(attachmentData: MeetingChannelManager.AgendaNotesDocsCardData) {
    Column(
        modifier = Modifier
            .padding(start = 8.dp, end = 8.dp, top = 16.dp, bottom = 16.dp)
            .fillMaxHeight(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
    ) {
        // The icon is decorative (null content description). Its drawable comes from the data, and
        // its tint comes from the type.
        Icon(
            painter = painterResource(attachmentData.icon),
            contentDescription = null,
            tint = when (attachmentData.type) {
                MeetingChannelManager.MeetingAttachmentType.AGENDA -> violet_base
                MeetingChannelManager.MeetingAttachmentType.PRE_READ -> orange_base
                MeetingChannelManager.MeetingAttachmentType.DOCS -> sky_base
            }
        )
        // A 40dp minimum height with bottom alignment reserves room for a two-line title. A
        // one-line title then sits at the bottom of the same slot instead of shifting the groups
        // around it.
        Row(
            modifier = Modifier.defaultMinSize(minHeight = 40.dp),
            verticalAlignment = Alignment.Bottom
        ) {
            // The title is capped at two lines and ends in an ellipsis when longer, so long titles
            // cannot grow the fixed-size card.
            Text(
                modifier = Modifier
                    .padding(top = 4.dp),
                text = attachmentData.title,
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
        }
        // weight with fill = false lets this column use at most the space left over without being
        // stretched to fill it. This keeps the label and domain from pushing the icon and title
        // out of the card.
        Column(
            modifier = Modifier.weight(
                weight = 1f,
                fill = false
            )
        ) {
            // The label names the attachment kind by type, drawn at 70% opacity as secondary text.
            Text(
                modifier = Modifier
                    .padding(top = 4.dp)
                    .alpha(0.7f),
                text = when (attachmentData.type) {
                    MeetingChannelManager.MeetingAttachmentType.AGENDA -> stringResource(
                        id = R.string.agenda
                    )

                    MeetingChannelManager.MeetingAttachmentType.PRE_READ -> stringResource(
                        id = R.string.pre_read
                    )

                    MeetingChannelManager.MeetingAttachmentType.DOCS -> stringResource(
                        id = R.string.related_doc_link
                    )
                },
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.SemiBold,
            )
            // Only the link's domain is shown, not the full link; the full link travels in the
            // click type.
            Text(
                modifier = Modifier.alpha(0.7f),
                text = attachmentData.attachmentLinkDomain,
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurface,
            )
        }
    }
}

/**
 * A component that shows the calendar event's meeting Slack channel details.
 */
@Composable
internal fun CalendarEventChannel(
    meetingChannelData: MeetingChannelManager.MeetingChannelData,
    clickListener: (type: MeetingChannelClickType) -> Unit,
) {
    // Lays out the loaded channel section: the title and subtitle always appear, the button only
    // when possible, and then either the cards or the empty state.
    Column(
        modifier = Modifier.padding(top = 8.dp, bottom = 8.dp)
    ) {
        Text(
            text = stringResource(id = R.string.meeting_channel),
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp),
            style = MaterialTheme.typography.titleLarge,
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.SemiBold,
        )
        Text(
            text = stringResource(id = R.string.your_central_hub_for_this_meeting_in_slack),
            modifier = Modifier
                .alpha(0.7f)
                .padding(start = 16.dp, end = 16.dp),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurface,
        )
        // The button needs both values. If channelLink or channelId is null, no button is drawn
        // and the rest of the section still appears.
        meetingChannelData.channelLink?.let { channelLink ->
            val channelId = meetingChannelData.channelId
            if (channelId != null) {
                CalendarEventChannelButton(
                    channelLink = channelLink,
                    channelId = channelId,
                    clickListener = clickListener,
                )
            }
        }
        // An empty cardData list shows the empty-state row instead of an empty pager.
        if (meetingChannelData.cardData.isNotEmpty()) {
            AgendaNotesDocs(meetingChannelData = meetingChannelData, clickListener = clickListener)
        } else {
            NoAgendaNotesDocs()
        }
    }
}

/**
 * The button to open meeting slack channel.
 *
 * @param clickListener The click listener shared by all elements in the meeting channel
 *   component.
 */
@Composable
private fun CalendarEventChannelButton(
    channelLink: String,
    channelId: String,
    clickListener: (MeetingChannelClickType) -> Unit,
) {
    // The click sends CHANNEL with both the link and the id, which the caller has already checked
    // to be non-null.
    OutlinedNeutralButton(
        onClick = { clickListener(MeetingChannelClickType.CHANNEL(channelLink, channelId)) },
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 8.dp)
            .fillMaxWidth(),
        colors = outlinedPrimaryButtonColors(),
    ) {
        // The icon is decorative; the text beside it carries the meaning.
        Icon(
            painter = painterResource(id = R.drawable.ic_slack_white),
            contentDescription = null,
        )
        Text(text = stringResource(id = R.string.open_slack_channel))
    }
}

/**
 * Entry point that maps the load state to UI. Only Loading and non-null Success draw anything, and
 * both wrap their content in a divider, a 12dp gap, the content, a 12dp gap and a divider.
 */
@Composable
fun ChannelForCalendarEvent(
    meetingChannelState: ResultOf<MeetingChannelManager.MeetingChannelData?, Throwable>,
    clickListener: (MeetingChannelClickType) -> Unit,
) {
    when (meetingChannelState) {
        // While loading, the section keeps the same divider-and-gap frame as the loaded state,
        // with a placeholder in the middle.
        ResultOf.Loading -> {
            HorizontalDivider()
            // A Spacer with only top padding gives a 12dp vertical gap.
            Spacer(modifier = Modifier.padding(top = 12.dp))
            MeetingChannelLoading()
            Spacer(modifier = Modifier.padding(top = 12.dp))
            HorizontalDivider()
        }

        is ResultOf.Success -> {
            // A Success with null data draws nothing, not even the dividers.
            meetingChannelState.result?.let { data ->
                HorizontalDivider()
                Spacer(modifier = Modifier.padding(top = 12.dp))
                CalendarEventChannel(meetingChannelData = data, clickListener = clickListener)
                Spacer(modifier = Modifier.padding(top = 12.dp))
                HorizontalDivider()
            }
        }

        is ResultOf.Failure -> {
            // Nothing is shown on failure.
        }

        else -> {}
    }
}

/**
 * Loading placeholder that reuses the section title, so the heading is already in place before the
 * data arrives.
 */
@Composable
private fun MeetingChannelLoading() {
    Surface {
        Column {
            Text(
                text = stringResource(id = R.string.meeting_channel),
                modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                style = MaterialTheme.typography.titleLarge,
                color = MaterialTheme.colorScheme.onSurface,
            )
            // An indeterminate spinner, since no progress amount is known.
            CircularProgressIndicator(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp),
            )
        }
    }
}

/**
 * Empty state shown when the channel has no attachment cards: a faded document icon next to two
 * lines of text.
 */
@Composable
private fun NoAgendaNotesDocs() {
    Row(
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp),
        horizontalArrangement = Arrangement.Start,
    ) {
        // The icon is fixed at 24dp and dimmed to 20% opacity.
        Icon(
            painter = painterResource(id = R.drawable.ic_document_low_emphasis_purple),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .alpha(ALPHA_20_PERCENT),
            tint = MaterialTheme.colorScheme.onBackground
        )
        Column(
            modifier = Modifier.padding(start = 8.dp)
        ) {
            Text(
                text = stringResource(id = R.string.no_agenda_added),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyMedium,
                fontWeight = FontWeight.SemiBold,
            )
            Text(
                text = stringResource(id = R.string.add_a_link_from_the_meeting_channel),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

/**
 * Sample data for the previews with one card of each type. The second title is long enough to test
 * the two-line ellipsis, and the third card shows a domain that differs from its link.
 */
internal fun previewMeetingData(): MeetingChannelManager.MeetingChannelData = MeetingChannelManager.MeetingChannelData(
    channelLink = "https://slack.com",
    channelId = "C01B2AB3CD",
    cardData = listOf(
        MeetingChannelManager.AgendaNotesDocsCardData(
            type = MeetingChannelManager.MeetingAttachmentType.AGENDA,
            title = "Agenda for meeting",
            attachmentLinkDomain = "slack.com",
            attachmentLink = "https://slack.com",
            icon = R.drawable.ic_document_low_emphasis_purple
        ),
        MeetingChannelManager.AgendaNotesDocsCardData(
            type = MeetingChannelManager.MeetingAttachmentType.PRE_READ,
            title = "Pre-read for meeting that goes to 2 lines",
            attachmentLinkDomain = "slack.com",
            attachmentLink = "https://slack.com",
            icon = R.drawable.ic_open_book_orange
        ),
        MeetingChannelManager.AgendaNotesDocsCardData(
            type = MeetingChannelManager.MeetingAttachmentType.DOCS,
            title = "Docs for meeting",
            attachmentLinkDomain = "docs.google.com",
            attachmentLink = "https://google.com",
            icon = R.drawable.ic_link_low_emphasis_blue
        )
    )
)

/**
 * Every preview wraps its content in ScoopMaterialTheme and Surface and passes a click listener
 * that does nothing.
 */
@Preview(name = "Channel with no channel link, show nothing", showBackground = true)
@Composable
fun ChannelWithNoChannelLinkPreview() {
    ScoopMaterialTheme {
        Surface {
            // Null link and id with an empty list is still a Success with non-null data, so the
            // header and the empty-state row render without a button.
            val channelPreviewData = MeetingChannelManager.MeetingChannelData(
                channelLink = null,
                channelId = null,
                cardData = listOf()
            )
            ChannelForCalendarEvent(
                meetingChannelState = ResultOf.Success(
                    result = channelPreviewData
                ),
                clickListener = {}
            )
        }
    }
}

/**
 * Link and id are present but the list is empty, so the button and the empty-state row are shown.
 */
@Preview(name = "Channel with no attachments", showBackground = true)
@Composable
fun ChannelWithNoAttachmentsPreview() {
    ScoopMaterialTheme {
        Surface {
            val channelPreviewData = MeetingChannelManager.MeetingChannelData(
                channelLink = "https://slack.com",
                channelId = "C01B2AB3CD",
                cardData = listOf()
            )
            ChannelForCalendarEvent(
                meetingChannelState = ResultOf.Success(
                    result = channelPreviewData
                ),
                clickListener = {}
            )
        }
    }
}

/**
 * The same sample data rendered on a larger device profile, to check how the fixed-width cards
 * fill a wider row.
 */
@Preview(device = "id:pixel_8_pro", name = "Channel with agenda, notes, docs - large screen", showBackground = true)
@Composable
fun ChannelWithAgendaNotesDocsLargeScreenPreview() {
    ScoopMaterialTheme {
        Surface {
            ChannelForCalendarEvent(
                meetingChannelState = ResultOf.Success(
                    result = previewMeetingData()
                ),
                clickListener = {}
            )
        }
    }
}

@Preview(name = "Channel with agenda, notes, docs", showBackground = true)
@Composable
fun ChannelWithAgendaNotesDocsPreview() {
    ScoopMaterialTheme {
        Surface {
            ChannelForCalendarEvent(
                meetingChannelState = ResultOf.Success(
                    result = previewMeetingData()
                ),
                clickListener = {}
            )
        }
    }
}

@Preview(name = "Channel with agenda, notes, docs - dark", showBackground = true, uiMode = 32)
@Composable
fun ChannelWithAgendaNotesDocsDarkPreview() {
    // darkTheme = true switches the theme colors, to check the onSurface text against the subtle
    // card colors.
    ScoopMaterialTheme(darkTheme = true) {
        Surface {
            ChannelForCalendarEvent(
                meetingChannelState = ResultOf.Success(
                    result = previewMeetingData()
                ),
                clickListener = {}
            )
        }
    }
}

/**
 * A single card, so the pager has one page next to empty trailing space.
 */
@Preview(name = "Channel with agenda", showBackground = true)
@Composable
fun ChannelWithAgendaPreview() {
    ScoopMaterialTheme {
        Surface {
            val channelPreviewData = MeetingChannelManager.MeetingChannelData(
                channelLink = "https://slack.com",
                channelId = "C01B2AB3CD",
                cardData = listOf(
                    MeetingChannelManager.AgendaNotesDocsCardData(
                        type = MeetingChannelManager.MeetingAttachmentType.AGENDA,
                        title = "Agenda for meeting",
                        attachmentLinkDomain = "slack.com",
                        attachmentLink = "https://slack.com",
                        icon = R.drawable.ic_document_low_emphasis_purple
                    )
                )
            )
            ChannelForCalendarEvent(
                meetingChannelState = ResultOf.Success(
                    result = channelPreviewData
                ),
                clickListener = {}
            )
        }
    }
}
