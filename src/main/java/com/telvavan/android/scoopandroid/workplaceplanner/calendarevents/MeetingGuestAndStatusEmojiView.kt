/*
 * A RelativeLayout that shows one meeting guest as a rounded profile photo, with an optional
 * attendance-status emoji. It inflates its binding into itself when constructed. Callers then
 * drive it only through updateForAttendee, which loads the photo and then either sets the emoji
 * text or hides the emoji view.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.ViewMeetingGuestAndStatusEmojiBinding
import com.telvavan.android.scoopandroid.widget.ProfilePhotoUtils
import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.CalendarEventDomainModel
import com.telvavan.scoopapi.api.workplaceplanner.workattendance.IndicationStatus

/**
 * Shows a meeting guest's profile photo and, optionally, an emoji for their attendance status.
 */
class MeetingGuestAndStatusEmojiView : RelativeLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Inflated with attachToParent true, so the layout's views become children of this view. The
     * initializer runs after whichever constructor's super call is used.
     */
    private val binding: ViewMeetingGuestAndStatusEmojiBinding =
        ViewMeetingGuestAndStatusEmojiBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    private fun setPhotoForUser(photoUrl: String?, name: String?) {
        // The first character of the name or email is passed along with the photo url, and the
        // view's context is used for loading.
        ProfilePhotoUtils.loadRoundedProfilePhotoIntoImageView(
            binding.imgProfile,
            photoUrl,
            name?.first().toString(),
            binding.imgProfile.context,
            false
        )
    }

    private fun setStatusEmojiForUser(attendeeIndication: IndicationStatus?) {
        // Home, office and out-of-office each map to an emoji string, and a null status shows a
        // red question mark. Any other status leaves the current emoji text unchanged.
        when (attendeeIndication) {
            IndicationStatus.workingFromHome -> {
                binding.txtEmoji.text = resources.getString(R.string.house_emoji)
            }
            IndicationStatus.workingFromOffice -> {
                binding.txtEmoji.text = resources.getString(R.string.office_emoji)
            }
            IndicationStatus.outOfOffice -> {
                binding.txtEmoji.text = resources.getString(R.string.vacation_emoji)
            }
            null -> {
                binding.txtEmoji.text = resources.getString(R.string.red_question_mark_emoji)
            }
            else -> {}
        }
    }

    fun updateForAttendee(
        attendeeAccount: CalendarEventDomainModel.Attendee.ScoopAccount?,
        nameOrEmail: String,
        attendeeIndication: IndicationStatus?,
        shouldIncludeEmojis: Boolean
    ) {
        // The photo is loaded even when attendeeAccount is null, in which case the url passed is
        // null.
        setPhotoForUser(attendeeAccount?.profilePhoto?.baseUrl, nameOrEmail)
        // Visibility is only changed on the hidden path; when emojis are included, it is left as
        // it already is.
        if (shouldIncludeEmojis) {
            setStatusEmojiForUser(attendeeIndication)
        } else {
            binding.txtEmoji.visibility = GONE
        }
    }
}
