/*
 * Fetches a calendar event's meeting channel details from the repository and publishes Loading,
 * then Success or an error, into the live data passed in. The repository cache is invalidated once
 * when the manager is built, and each later fetch allows cached results. A successful result is
 * mapped into attachment cards and a Slack channel link. Cards carry a type, domain, title and
 * icon, and are ordered by type. Link clicks are reported to analytics separately, keyed by the
 * kind of link clicked.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

import androidx.lifecycle.MutableLiveData

import com.telvavan.android.scooputils.AccountViewModelFactoryProvider

import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.MeetingChannelDetailsDomainModel
import com.telvavan.android.scooputils.ResultOf
import com.telvavan.android.scooputils.ScoopLog
import com.telvavan.android.scooputils.UrlUtils
import com.telvavan.android.scooputils.utility.TrackEvent

/**
 * Loads the meeting channel details of a calendar event into the given live data.
 */
public class MeetingChannelManager(
    private val meetingChannelMutable: MutableLiveData<ResultOf<MeetingChannelData?, Throwable>>,
    private val calendarEventChannelRepository: CalendarEventChannelRepository,
) {
    init {
        // Always start from freshly fetched meeting channel data.
        calendarEventChannelRepository.invalidateCache()
    }

    private fun mapMeetingChannel(meetingChannelDetailsDomainModel: MeetingChannelDetailsDomainModel): MeetingChannelData? {
        // A null meetingLinks list becomes an empty card list. Each link's raw type is first
        // resolved to a MeetingLinksType, which drives both the card type and the icon.
        val cardData = meetingChannelDetailsDomainModel.meetingLinks?.map {
            val linkType = MeetingChannelDetailsDomainModel.MeetingLinksType.from(it.type)
            AgendaNotesDocsCardData(
                type = when (linkType) {
                    MeetingChannelDetailsDomainModel.MeetingLinksType.AGENDA -> MeetingAttachmentType.AGENDA
                    MeetingChannelDetailsDomainModel.MeetingLinksType.ATTACHMENT -> MeetingAttachmentType.DOCS
                    MeetingChannelDetailsDomainModel.MeetingLinksType.PRE_READ -> MeetingAttachmentType.PRE_READ
                    // Unknown link types are shown as DOCS cards but take the agenda icon below.
                    MeetingChannelDetailsDomainModel.MeetingLinksType.UNKNOWN -> MeetingAttachmentType.DOCS
                },
                attachmentLink = it.url,
                attachmentLinkDomain = UrlUtils.getDomainName(it.url).orEmpty(),
                title = it.name,
                icon = when (linkType) {
                    MeetingChannelDetailsDomainModel.MeetingLinksType.AGENDA -> R.drawable.ic_document_low_emphasis_purple
                    MeetingChannelDetailsDomainModel.MeetingLinksType.ATTACHMENT -> R.drawable.ic_link_low_emphasis_blue
                    MeetingChannelDetailsDomainModel.MeetingLinksType.PRE_READ -> R.drawable.ic_open_book_orange
                    MeetingChannelDetailsDomainModel.MeetingLinksType.UNKNOWN -> R.drawable.ic_document_low_emphasis_purple
                }
            )
        } ?: emptyList()

        val channelLink =
            meetingChannelDetailsDomainModel.slackChannelId?.let { SLACK_CHANNEL_DEEPLINK + it }
        val channelId = meetingChannelDetailsDomainModel.slackChannelId

        // Null is returned only when there are no cards and no channel id, so Success(null) means
        // nothing to show.
        return if (cardData.isNotEmpty() || channelLink != null) {
            MeetingChannelData(
                channelLink = channelLink,
                cardData = cardData.sortedBy { it.type.sortOrder },
                channelId = channelId
            )
        } else {
            null
        }
    }

    fun getMeetingChannel(externalId: String) {
        // Loading is posted before the request, so observers see it for every fetch.
        meetingChannelMutable.value = ResultOf.Loading
        // Because allowCache is true, repeated calls on the same manager may be answered from the
        // repository cache.
        calendarEventChannelRepository
            .getCalendarEventChannelDetails(externalId, allowCache = true)
            .doOnSuccess {
                meetingChannelMutable.value =
                    ResultOf.Success(mapMeetingChannel(it))
            }.doOnError {
                // Failures are logged, then handed to postError together with the live data.
                ScoopLog.logError("Error getting meeting channel details", it)
                AccountViewModelFactoryProvider.postError(it, meetingChannelMutable)
            }.subscribe()
    }

    fun sendAnalyticsEventForMeetingChannelLinkClicked(
        meetingChannelClickType: MeetingChannelClickType,
        externalId: String
    ) {
        // The three attachment kinds share one parameterless event, while CHANNEL clicks also
        // record the channel id and the event's external id.
        when (meetingChannelClickType) {
            is MeetingChannelClickType.AGENDA,
            is MeetingChannelClickType.PREREAD,
            is MeetingChannelClickType.DOCS -> {
                ScoopAnalytics.getInstance().sendTrackEvent(
                    TrackEvent.workplacePlannerAction.buttonPress.meetingRelatedLinkClicked
                )
            }
            is MeetingChannelClickType.CHANNEL -> {
                ScoopAnalytics.getInstance().sendTrackEvent(
                    TrackEvent.workplacePlannerAction.buttonPress.meetingChannelLinkClicked(
                        meetingChannelClickType.channelId,
                        externalId,
                    )
                )
            }
        }
    }

    data class MeetingChannelData(
        val channelLink: String?,
        val channelId: String?,
        val cardData: List<AgendaNotesDocsCardData>,
    )

    data class AgendaNotesDocsCardData(
        val type: MeetingAttachmentType,
        val title: String,
        val attachmentLinkDomain: String,
        val attachmentLink: String,
        val icon: Int
    )

    /**
     * sortOrder sets the display order of cards, lowest first.
     */
    enum class MeetingAttachmentType(val sortOrder: Int) {
        AGENDA(0),
        PRE_READ(1),
        DOCS(2)
    }

    companion object {
        const val SLACK_CHANNEL_DEEPLINK = "https://slack.com/app_redirect?channel="
    }
}
