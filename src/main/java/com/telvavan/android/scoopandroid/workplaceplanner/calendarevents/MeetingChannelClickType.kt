package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

/**
 * MeetingChannelClickType is a sealed class to differentiate between the different meeting navigation options and the actions related to
 * them.
 * A single pointer to the link is passed along through the different sealed classes, however depending
 * on the class this link may have additional requirements. One example of this is [CHANNEL] which also requires the [CHANNEL.channelId].
 **/
sealed class MeetingChannelClickType(open val link: String) {
    /**
     * Every subtype overrides link, so the base property and the subtype's field hold the same
     * value.
     */
    data class AGENDA(override val link: String) : MeetingChannelClickType(link)
    /**
     * Only CHANNEL carries a channelId besides the link, and its equality compares both fields.
     */
    data class CHANNEL(override val link: String, val channelId: String) : MeetingChannelClickType(link)
    data class DOCS(override val link: String) : MeetingChannelClickType(link)
    data class PREREAD(override val link: String) : MeetingChannelClickType(link)
}
