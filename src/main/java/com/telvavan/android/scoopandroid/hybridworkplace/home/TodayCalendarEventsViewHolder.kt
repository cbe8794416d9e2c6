/*
 * Shows one calendar event as a card in a RecyclerView list, with the title, time range, guest
 * counts and guest sections grouped by RSVP status. All child views are looked up once when the
 * holder is built, and bind is the only public entry point. bind fills the text first and then
 * calls each show and update helper in turn. Each helper sets visibility in both of its branches,
 * so a recycled holder drops whatever the previous event left visible. Personal blocks
 * (isPersonalBlock) change the color bar, card shape, padding and time icon, and they suppress the
 * recurring and overlapping labels.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.color.MaterialColors
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.utility.CalendarEventsUtil
import com.telvavan.android.scoopandroid.workplaceplanner.calendarevents.AdjustableWidthSingleLineList
import com.telvavan.android.scoopandroid.workplaceplanner.calendarevents.MeetingGuestAndStatusEmojiView
import com.telvavan.android.scoopandroid.workplaceplanner.calendarevents.MeetingGuestNameView
import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.CalendarEventDomainModel
import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.CalendarEventDomainModel.Attendee.MeetingResponseRSVPStatus.ACCEPTED
import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.CalendarEventDomainModel.Attendee.MeetingResponseRSVPStatus.DECLINED
import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.CalendarEventDomainModel.Attendee.MeetingResponseRSVPStatus.NO_RESPONSE
import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.EventStatus
import com.telvavan.android.scooputils.DateUtils
import com.telvavan.scoopapi.api.workplaceplanner.workattendance.IndicationStatus
import org.threeten.bp.ZoneId

class TodayCalendarEventsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val eventTitle: TextView = itemView.findViewById(R.id.eventTitle)
    private val eventColorBar: View = itemView.findViewById(R.id.calendarEventColorBar)
    /**
     * Only one of this card bar and eventColorBar is visible at a time;
     * updateMeetingViewBackgroundColor picks it from isPersonalBlock, while showColor paints both
     * so either can be shown.
     */
    private val personalEventColorBar: MaterialCardView =
        itemView.findViewById(R.id.personalEventColorBar)
    private val infoLayout: ConstraintLayout = itemView.findViewById(R.id.infoLayout)
    private val eventTime: TextView = itemView.findViewById(R.id.eventTime)
    private val recurring: TextView = itemView.findViewById(R.id.recurring)
    private val overlapping: TextView = itemView.findViewById(R.id.overlapping)
    private val totalGuestCount: TextView = itemView.findViewById(R.id.totalGuestCount)
    private val attendingInOfficeGuestCount: TextView =
        itemView.findViewById(R.id.txtGuestCountAttendingInOffice)
    private val confirmedAttendeesList: AdjustableWidthSingleLineList =
        itemView.findViewById(R.id.listAttendeesConfirmed)
    private val confirmedAttendeesCheckmark: ImageView =
        itemView.findViewById(R.id.imgAttendingCheckmark)
    private val rejectedAttendeesList: AdjustableWidthSingleLineList =
        itemView.findViewById(R.id.listAttendeesRejected)
    private val rejectedAttendeesCheckmark: ImageView =
        itemView.findViewById(R.id.imgNotAttendingCheckmark)
    private val noResponseAttendeesList: AdjustableWidthSingleLineList =
        itemView.findViewById(R.id.listAttendeesNotResponded)
    private val noResponseAttendeesHeader: TextView =
        itemView.findViewById(R.id.txtAwaitingResponseHeader)
    private val txtProgressIndicator: TextView = itemView.findViewById(R.id.txtProgressIndicator)
    private val cardView: MaterialCardView = itemView.findViewById(R.id.cardViewMeeting)
    private val layoutAttendeeDetails: ConstraintLayout =
        itemView.findViewById(R.id.layoutAttendeeDetails)

    /**
     * Builds one MeetingGuestNameView per attendee in list order. Only the final element gets true
     * as the second argument: for three attendees, indices 0 and 1 pass false and index 2 passes
     * true.
     */
    private fun getAttendeeNameTextViews(
        attendees: List<CalendarEventDomainModel.Attendee>,
        context: Context
    ): List<View> {
        return attendees.mapIndexed { index, attendee ->
            MeetingGuestNameView(context).apply {
                setMeetingGuest(attendee, index == attendees.size - 1)
            }
        }
    }

    /**
     * Builds one MeetingGuestAndStatusEmojiView per attendee in list order; the caller decides
     * whether emojis are drawn.
     */
    private fun getAttendeePhotoAndEmojiViews(
        attendees: List<CalendarEventDomainModel.Attendee>,
        context: Context,
        shouldIncludeEmojis: Boolean
    ): List<View> {
        return attendees.map { attendee ->
            MeetingGuestAndStatusEmojiView(context).apply {
                // The display name falls back to the email when the attendee has no account or the
                // account has no first name.
                val firstName = attendee.account?.firstName ?: attendee.email
                updateForAttendee(
                    attendee.account,
                    firstName,
                    attendee.indicationStatus,
                    shouldIncludeEmojis
                )
            }
        }

    }

    /**
     * A non-null color string such as "#FF0000" goes through Color.parseColor, which throws
     * IllegalArgumentException on a format it does not recognise. A null color uses the app's
     * calendar blue resource instead.
     */
    private fun getColorForEvent(calendarEvent: CalendarEventDomainModel): Int {
        return calendarEvent.color?.let { Color.parseColor(it) }
            ?: ContextCompat.getColor(itemView.context, R.color.googleCalendarEventBlue)
    }

    /**
     * Lists the guests who accepted, excluding the signed-in user, as photo and emoji views sorted
     * by sortAttendees. The checkmark and list are hidden together when nobody else accepted.
     */
    private fun showAttendingGuests(calendarEvent: CalendarEventDomainModel) {
        val attendingGuests = calendarEvent.attendees.filter {
            it.meetingResponseStatusType == ACCEPTED
        }.filter { !it.isCurrentAccount }

        if (attendingGuests.isNotEmpty()) {
            confirmedAttendeesCheckmark.visibility = View.VISIBLE
            confirmedAttendeesList.visibility = View.VISIBLE
            confirmedAttendeesList.addViews(
                getAttendeePhotoAndEmojiViews(
                    sortAttendees(attendingGuests),
                    confirmedAttendeesList.context,
                    shouldIncludeEmojis = true
                )
            )
        } else {
            confirmedAttendeesCheckmark.visibility = View.GONE
            confirmedAttendeesList.visibility = View.GONE
        }
    }

    private fun showColor(calendarEvent: CalendarEventDomainModel) {
        val color = getColorForEvent(calendarEvent)
        eventColorBar.setBackgroundColor(color)
        personalEventColorBar.setCardBackgroundColor(color)
    }

    /**
     * Does the same for declined guests, excluding the signed-in user, but passes
     * shouldIncludeEmojis = false so no status emoji is drawn for them.
     */
    private fun showDeclinedGuests(calendarEvent: CalendarEventDomainModel) {
        val rejectedGuests = calendarEvent.attendees.filter {
            it.meetingResponseStatusType == DECLINED && !it.isCurrentAccount
        }
        if (rejectedGuests.isNotEmpty()) {
            rejectedAttendeesList.visibility = View.VISIBLE
            rejectedAttendeesCheckmark.visibility = View.VISIBLE
            rejectedAttendeesList.addViews(
                getAttendeePhotoAndEmojiViews(
                    sortAttendees(rejectedGuests),
                    rejectedAttendeesList.context,
                    shouldIncludeEmojis = false
                )
            )
        } else {
            rejectedAttendeesList.visibility = View.GONE
            rejectedAttendeesCheckmark.visibility = View.GONE
        }
    }

    /**
     * The total counts every attendee, whatever their RSVP, including the signed-in user. The
     * in-office figure counts only attendees who both accepted and indicated workingFromOffice.
     * For example, five attendees with two accepted in office and one declined in office gives a
     * total of 5 and an in-office count of 2.
     */
    private fun showGuestIndicationCount(calendarEvent: CalendarEventDomainModel) {
        val totalGuests = calendarEvent.attendees.size
        val guestsAttendingInOffice = calendarEvent.attendees.count {
            it.indicationStatus == IndicationStatus.workingFromOffice && it.meetingResponseStatusType == ACCEPTED
        }

        // getQuantityString picks the plural form of "guests" for totalGuests, so a count of 1 and
        // a count of 5 can use different wording.
        totalGuestCount.text = totalGuestCount.context.getString(
            R.string.calendar_event_attendees_guest_count,
            totalGuests.toString(),
            totalGuestCount.context.resources.getQuantityString(R.plurals.guests, totalGuests)
        )
        // When nobody is confirmed in the office the text is emptied, but the view stays visible
        // as long as there is at least one guest.
        attendingInOfficeGuestCount.text = if (guestsAttendingInOffice > 0) {
            totalGuestCount.context.getString(
                R.string.calendar_event_attendees_in_office,
                guestsAttendingInOffice.toString()
            )
        } else {
            ""
        }

        if (totalGuests > 0) {
            totalGuestCount.visibility = View.VISIBLE
            attendingInOfficeGuestCount.visibility = View.VISIBLE
        } else {
            totalGuestCount.visibility = View.GONE
            attendingInOfficeGuestCount.visibility = View.GONE
        }
    }

    /**
     * Guests who have not responded, excluding the signed-in user, are shown as name views rather
     * than photos, under their own header.
     */
    private fun showGuestsAwaitingResponse(calendarEvent: CalendarEventDomainModel) {
        val guestsAwaitingResponse = calendarEvent.attendees.filter {
            it.meetingResponseStatusType == NO_RESPONSE && !it.isCurrentAccount
        }
        if (guestsAwaitingResponse.isNotEmpty()) {
            noResponseAttendeesHeader.visibility = View.VISIBLE
            noResponseAttendeesList.visibility = View.VISIBLE
            noResponseAttendeesList.addViews(
                getAttendeeNameTextViews(
                    sortAttendees(guestsAwaitingResponse),
                    noResponseAttendeesList.context
                )
            )
        } else {
            noResponseAttendeesHeader.visibility = View.GONE
            noResponseAttendeesList.visibility = View.GONE
        }
    }

    /**
     * Only IN_PROGRESS and NEXT_UP show a label; every other status hides it.
     */
    private fun showProgressIndicator(eventStatus: EventStatus) {
        when (eventStatus) {
            EventStatus.IN_PROGRESS -> {
                val color = MaterialColors.getColor(itemView, R.attr.colorPrimary)
                txtProgressIndicator.visibility = View.VISIBLE
                txtProgressIndicator.text =
                    txtProgressIndicator.resources.getString(R.string.in_progress).uppercase()
                txtProgressIndicator.setTextColor(color)

                // The dot drawable is fetched and tinted to the primary color on each IN_PROGRESS
                // bind so that it matches the text color. If the drawable lookup returns null, no
                // dot is drawn and the text still shows.
                val dot = ContextCompat.getDrawable(
                    txtProgressIndicator.context,
                    R.drawable.circle_filled_white
                )
                dot?.setTint(color)

                txtProgressIndicator.setCompoundDrawablesWithIntrinsicBounds(dot, null, null, null)
            }
            EventStatus.NEXT_UP -> {
                val color = MaterialColors.getColor(itemView, R.attr.colorIndigo)
                txtProgressIndicator.visibility = View.VISIBLE
                txtProgressIndicator.text =
                    txtProgressIndicator.resources.getString(R.string.next_up).uppercase()
                // Clears any dot left from an earlier IN_PROGRESS bind of this recycled holder.
                txtProgressIndicator.setCompoundDrawables(null, null, null, null)
                txtProgressIndicator.setTextColor(color)
            }
            else -> txtProgressIndicator.visibility = View.GONE
        }
    }

    /**
     * Sorts first by lowercased first name, or by lowercased email when there is none. It then
     * regroups the result by indication status in the order office, home, no status, out of
     * office. Because filter keeps order, names stay alphabetical within each group. For example,
     * Zoe (office), adam (home) and Bea (no status) come out as Zoe, adam, Bea.
     */
    private fun sortAttendees(
        unsortedAttendees: List<CalendarEventDomainModel.Attendee>
    ): List<CalendarEventDomainModel.Attendee> {
        // alphabetize the names
        val alphabeticalAttendeeList = unsortedAttendees.sortedBy { it.account?.firstName?.lowercase() ?: it.email.lowercase() }
        // Groups are appended one after another, so the position of each addAll block sets where
        // that status group appears.
        val sortedAttendeeList = mutableListOf<CalendarEventDomainModel.Attendee>()

        sortedAttendeeList.addAll(
            alphabeticalAttendeeList.filter {
                it.indicationStatus == IndicationStatus.workingFromOffice
            }
        )
        sortedAttendeeList.addAll(
            alphabeticalAttendeeList.filter {
                it.indicationStatus == IndicationStatus.workingFromHome
            }
        )
        sortedAttendeeList.addAll(
            alphabeticalAttendeeList.filter {
                it.indicationStatus == null // no status chosen
            }
        )
        sortedAttendeeList.addAll(
            alphabeticalAttendeeList.filter {
                it.indicationStatus == IndicationStatus.outOfOffice
            }
        )
        return sortedAttendeeList
    }

    /**
     * Personal blocks get a transparent card with square corners and the rounded personal bar.
     * Other events get the surface color, the standard corner radius and the plain event bar.
     */
    private fun updateMeetingViewBackgroundColor(calendarEvent: CalendarEventDomainModel) {
        if (calendarEvent.isPersonalBlock) {
            cardView.setCardBackgroundColor(
                ContextCompat.getColor(itemView.context, R.color.transparent)
            )
            cardView.radius = 0f
            personalEventColorBar.visibility = View.VISIBLE
            eventColorBar.visibility = View.GONE
        } else {
            cardView.setCardBackgroundColor(
                MaterialColors.getColor(itemView, R.attr.colorSurface)
            )
            cardView.radius =
                itemView.resources.getDimension(R.dimen.standard_corner_radius)
            personalEventColorBar.visibility = View.GONE
            eventColorBar.visibility = View.VISIBLE
        }
    }

    /**
     * Non-personal events get medium padding on all sides and a clock icon before the time.
     * Personal blocks keep the medium horizontal padding, shrink the vertical padding to the tiny
     * margin and drop the icon.
     */
    private fun updatePaddingAndTimeDrawable(calendarEvent: CalendarEventDomainModel) {
        val normalPadding =
            itemView.resources.getDimensionPixelSize(R.dimen.medium_margin)
        val smallPadding = itemView.resources.getDimensionPixelSize(R.dimen.tiny_margin)

        if (!calendarEvent.isPersonalBlock) {
            infoLayout.setPadding(
                normalPadding,
                normalPadding,
                normalPadding,
                normalPadding
            )
            eventTime.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    eventTime.context,
                    R.drawable.ic_gray_semi_transparent_clock
                ),
                null, null, null
            )
        } else {
            infoLayout.setPadding(
                normalPadding,
                smallPadding,
                normalPadding,
                smallPadding
            )
            eventTime.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }

    /**
     * Must set every view this holder touches, because the holder is reused for different events
     * and any state not reset would carry over.
     */
    fun bind(
        calendarEvent: CalendarEventDomainModel,
        eventStatus: EventStatus,
        onEventClicked: (CalendarEventDomainModel) -> Unit
    ) {
        // A null title is shown as the untitled-event string.
        eventTitle.text = calendarEvent.title ?: eventTime.context.getString(R.string.untitled_event)
        // Both ends are formatted in the device's default time zone and then joined by the time
        // range string. The whole result is lowercased, so any AM/PM markers appear in lowercase.
        eventTime.text = eventTime.context.getString(
            R.string.calendar_event_time_range,
            DateUtils.getTimeFromIsoDate(
                calendarEvent.startDateTime,
                ZoneId.systemDefault().id
            ),
            DateUtils.getTimeFromIsoDate(
                calendarEvent.endDateTime,
                ZoneId.systemDefault().id
            )
        ).lowercase()
        // Recurring and overlapping are mutually exclusive and both are hidden for personal
        // blocks. A recurring event that also overlaps shows only the overlapping label.
        recurring.visibility = if (!calendarEvent.isPersonalBlock &&
            calendarEvent.isEventRecurring && !CalendarEventsUtil.shouldShowOverlappingIndicator(calendarEvent)
        ) View.VISIBLE else View.GONE

        overlapping.visibility = if (calendarEvent.isPersonalBlock || !CalendarEventsUtil.shouldShowOverlappingIndicator(calendarEvent)) View.GONE else View.VISIBLE
        showGuestIndicationCount(calendarEvent)
        showAttendingGuests(calendarEvent)
        showDeclinedGuests(calendarEvent)
        showGuestsAwaitingResponse(calendarEvent)
        showColor(calendarEvent)
        showProgressIndicator(eventStatus)
        updateMeetingViewBackgroundColor(calendarEvent)
        updatePaddingAndTimeDrawable(calendarEvent)

        // The listener is replaced on every bind so a tap reports the event currently bound, not
        // one from an earlier use of this holder.
        itemView.setOnClickListener {
            onEventClicked(calendarEvent)
        }
    }
}
