/*
 * A RecyclerView list adapter that turns calendar event models into cards showing the title, the
 * time range, guest counts, guest lists grouped by RSVP, a colour bar, a progress label and a
 * declined state. onBindViewHolder fills the text, then calls a fixed series of show and update
 * helpers, each of which sets its views in both branches, because recycled holders keep whatever
 * the previous item left behind. The order of those helpers matters. showDeclinedState runs after
 * updateMeetingViewIfInPast and also writes layoutAttendeeDetails, so its result is the one that
 * sticks. Clicks go through handleEventClick in the companion object, which drops events the
 * current user declined.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home

import android.content.Context
import android.graphics.Color
import android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import com.google.android.material.color.MaterialColors
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.utility.CalendarEventsUtil
import com.telvavan.android.scoopandroid.workplaceplanner.calendarevents.AdjustableWidthSingleLineList
import com.telvavan.android.scoopandroid.workplaceplanner.calendarevents.MeetingGuestAndStatusEmojiView
import com.telvavan.android.scoopandroid.workplaceplanner.calendarevents.MeetingGuestNameView
import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.CalendarEventDomainModel
import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.CalendarEventDomainModel.Attendee
import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.CalendarEventDomainModel.Attendee.MeetingResponseRSVPStatus
import com.telvavan.android.scooputils.DateUtils
import com.telvavan.scoopapi.api.workplaceplanner.workattendance.IndicationStatus
import com.telvavan.scoopapi.api.workplaceplanner.workattendance.IndicationStatus.outOfOffice
import com.telvavan.scoopapi.api.workplaceplanner.workattendance.IndicationStatus.workingFromHome
import com.telvavan.scoopapi.api.workplaceplanner.workattendance.IndicationStatus.workingFromOffice
import org.threeten.bp.ZoneId

/**
 * Card alpha for events that have ended; updateMeetingViewIfInPast sets it back to 1f for events
 * that have not, so a recycled card never stays faded.
 */
private const val DISABLED_ALPHA = 0.6f

/**
 * onEventClicked receives the bound model, but only through handleEventClick, so declined events
 * never reach it. AllCalendarEventsAdapterDiffUtil decides which rows are rebound after
 * submitList.
 */
class AllCalendarEventsAdapter(
    val onEventClicked: (CalendarEventDomainModel) -> (Unit)
) : ListAdapter<CalendarEventDomainModel, AllCalendarEventsViewHolder>(
    AllCalendarEventsAdapterDiffUtil()
) {

    override fun onBindViewHolder(holder: AllCalendarEventsViewHolder, position: Int) {
        val item = getItem(position)
        // If the title is null, the untitled_event string is shown; the context is taken from
        // eventTime, which is in the same item view.
        holder.eventTitle.text = item.title
            ?: holder.eventTime.context.getString(R.string.untitled_event)
        // Both ends are formatted in the device's current zone, and the whole formatted range is
        // lowercased, including any text the resource string adds.
        holder.eventTime.text = holder.eventTime.context.getString(
            R.string.calendar_event_time_range,
            DateUtils.getTimeFromIsoDate(item.startDateTime, ZoneId.systemDefault().id),
            DateUtils.getTimeFromIsoDate(item.endDateTime, ZoneId.systemDefault().id)
        ).lowercase()

        // The recurring and overlapping icons never show together; when the overlap check passes,
        // it wins and the recurring icon is hidden. Personal blocks show neither icon.
        holder.recurring.isVisible = item.isPersonalBlock.not() &&
            item.isEventRecurring &&
            !CalendarEventsUtil.shouldShowOverlappingIndicator(item)

        holder.overlapping.isVisible = item.isPersonalBlock.not() &&
            CalendarEventsUtil.shouldShowOverlappingIndicator(item)

        showGuestIndicationCount(item, holder)
        showAttendingGuests(item, holder)
        showDeclinedGuests(item, holder)
        showGuestsAwaitingResponse(item, holder)
        showColor(item, holder)
        showProgressIndicator(item, position, holder)
        updateMeetingViewIfInPast(item, holder)
        updateMeetingViewBackgroundColor(item, holder)
        showDeclinedState(item, holder)
        updatePaddingAndTimeDrawable(item, holder)

        // The listener is replaced on every bind so that it captures this row's current item and
        // not one from an earlier bind of the recycled holder.
        holder.itemView.setOnClickListener {
            handleEventClick(item, this, it)
        }
    }

    /**
     * Builds one name view per attendee, keeping the order it is given. The second argument to
     * setMeetingGuest is true only for the last index; for three attendees, only the third view
     * gets true.
     */
    private fun getAttendeeNameTextViews(
        attendees: List<CalendarEventDomainModel.Attendee>,
        context: Context
    ): List<View> {
        return mutableListOf<View>().apply {
            attendees.forEachIndexed { index, attendee ->
                add(
                    MeetingGuestNameView(context).apply {
                        setMeetingGuest(attendee, index == attendees.size - 1)
                    }
                )
            }
        }
    }

    /**
     * Builds one photo view per attendee. The label is the account's first name, or the attendee's
     * email when the account or the first name is null. shouldIncludeEmojis is passed on unchanged
     * to each view.
     */
    private fun getAttendeePhotoAndEmojiViews(
        attendees: List<CalendarEventDomainModel.Attendee>,
        context: Context,
        shouldIncludeEmojis: Boolean
    ): List<View> {
        return mutableListOf<View>().apply {
            attendees.forEach { attendee ->
                add(
                    MeetingGuestAndStatusEmojiView(context).apply {
                        updateForAttendee(
                            attendee.account,
                            attendee.account?.firstName ?: attendee.email,
                            attendee.indicationStatus,
                            shouldIncludeEmojis
                        )
                    }
                )
            }
        }
    }

    /**
     * Uses the event's colour string when there is one and otherwise the googleCalendarEventBlue
     * resource. Color.parseColor throws IllegalArgumentException for a string it cannot parse, and
     * nothing here catches it.
     */
    private fun getColorForEvent(
        calendarEvent: CalendarEventDomainModel,
        holder: AllCalendarEventsViewHolder
    ): Int {
        return calendarEvent.color?.let { eventColor ->
            Color.parseColor(eventColor)
        } ?: ContextCompat.getColor(holder.itemView.context, R.color.googleCalendarEventBlue)
    }

    /**
     * Keeps accepted attendees other than the current account, sorted by sortAttendees. With no
     * such guests, the checkmark and the list are hidden and nothing is added.
     */
    private fun showAttendingGuests(
        calendarEvent: CalendarEventDomainModel,
        holder: AllCalendarEventsViewHolder
    ) {
        val attendingGuests = calendarEvent.attendees.filter {
            it.meetingResponseStatusType == MeetingResponseRSVPStatus.ACCEPTED
        }.filter {
            !it.isCurrentAccount
        }

        if (attendingGuests.isNotEmpty()) {
            holder.apply {
                listOf(confirmedAttendeesCheckmark, confirmedAttendeesList).forEach {
                    it.visibility = View.VISIBLE
                }
                confirmedAttendeesList.addViews(
                    getAttendeePhotoAndEmojiViews(
                        attendees = attendingGuests.sortAttendees(),
                        context = confirmedAttendeesList.context,
                        true
                    )
                )
            }
        } else {
            holder.apply {
                listOf(confirmedAttendeesCheckmark, confirmedAttendeesList).forEach {
                    it.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The colour goes to both bars. Only one of them is visible, chosen by
     * updateMeetingViewBackgroundColor, so personal and regular events both get the colour.
     */
    private fun showColor(
        calendarEvent: CalendarEventDomainModel,
        holder: AllCalendarEventsViewHolder
    ) {
        getColorForEvent(calendarEvent, holder).run {
            holder.eventColorBar.setBackgroundColor(this)
            holder.personalEventColorBar.setCardBackgroundColor(this)
        }
    }

    /**
     * Same filtering as showAttendingGuests, but for DECLINED responses and with emojis turned
     * off.
     */
    private fun showDeclinedGuests(
        calendarEvent: CalendarEventDomainModel,
        holder: AllCalendarEventsViewHolder
    ) {
        val declinedGuests = calendarEvent.attendees.filter {
            it.meetingResponseStatusType == MeetingResponseRSVPStatus.DECLINED
        }.filter { !it.isCurrentAccount }

        if (declinedGuests.isNotEmpty()) {
            holder.apply {
                listOf(rejectedAttendeesList, rejectedAttendeesCheckmark).forEach {
                    it.visibility = View.VISIBLE
                }
                rejectedAttendeesList.addViews(
                    getAttendeePhotoAndEmojiViews(
                        declinedGuests.sortAttendees(),
                        rejectedAttendeesList.context,
                        shouldIncludeEmojis = false
                    )
                )
            }
        } else {
            holder.apply {
                listOf(rejectedAttendeesList, rejectedAttendeesCheckmark).forEach {
                    it.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Covers the current user's own decline only, as reported by CalendarEventsUtil. The
     * strike-through bit is set with "or" and cleared with "and inv()", so the other paint flags
     * on the title are left as they are.
     */
    private fun showDeclinedState(
        calendarEvent: CalendarEventDomainModel,
        holder: AllCalendarEventsViewHolder
    ) {
        if (CalendarEventsUtil.hasCurrentUserDeclined(calendarEvent)) {
            holder.apply {
                yourRsvpLayout.visibility = View.VISIBLE
                eventTitle.paintFlags = eventTitle.paintFlags or STRIKE_THRU_TEXT_FLAG
                layoutAttendeeDetails.visibility = View.GONE
            }
        } else {
            holder.apply {
                yourRsvpLayout.visibility = View.GONE
                eventTitle.paintFlags = eventTitle.paintFlags and STRIKE_THRU_TEXT_FLAG.inv()
                layoutAttendeeDetails.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The total counts every attendee, the current account included. The in-office count needs
     * both workingFromOffice and ACCEPTED. For example, three attendees, two in the office of whom
     * one accepted, give a total of 3 and an in-office count of 1.
     */
    private fun showGuestIndicationCount(
        calendarEvent: CalendarEventDomainModel,
        holder: AllCalendarEventsViewHolder
    ) {
        val guestCount = calendarEvent.attendees.size

        val totalGuestCountCount = holder.totalGuestCount.context.getString(
            R.string.calendar_event_attendees_guest_count,
            guestCount.toString(),
            holder.totalGuestCount.context.resources.getQuantityString(R.plurals.guests, guestCount)
        )
        val inOfficeCount = calendarEvent.attendees.count {
            it.indicationStatus == IndicationStatus.workingFromOffice &&
                it.meetingResponseStatusType == MeetingResponseRSVPStatus.ACCEPTED
        }
        // The in-office text is empty when the count is zero, but its view still stays visible
        // whenever there is at least one guest.
        val inOfficeText = if (inOfficeCount > 0) {
            holder.totalGuestCount.context
                .getString(R.string.calendar_event_attendees_in_office, inOfficeCount.toString())
        } else {
            ""
        }

        holder.totalGuestCount.text = totalGuestCountCount
        holder.attendingInOfficeGuestCount.text = inOfficeText

        // Both counts are hidden together only when the attendee list is empty.
        if (guestCount > 0) {
            holder.totalGuestCount.visibility = View.VISIBLE
            holder.attendingInOfficeGuestCount.visibility = View.VISIBLE
        } else {
            holder.totalGuestCount.visibility = View.GONE
            holder.attendingInOfficeGuestCount.visibility = View.GONE
        }
    }

    private fun showGuestsAwaitingResponse(
        calendarEvent: CalendarEventDomainModel,
        holder: AllCalendarEventsViewHolder
    ) {
        // Keeps guests with NO_RESPONSE other than the current account. They are shown as name
        // views, not photo views.
        val noResponseGuests = calendarEvent.attendees.filter {
            it.meetingResponseStatusType == MeetingResponseRSVPStatus.NO_RESPONSE
        }.filter { !it.isCurrentAccount }

        if (noResponseGuests.isNotEmpty()) {
            holder.apply {
                listOf(noResponseAttendeesHeader, noResponseAttendeesList).forEach {
                    it.visibility = View.VISIBLE
                }
                noResponseAttendeesList.addViews(
                    getAttendeeNameTextViews(
                        noResponseGuests.sortAttendees(),
                        noResponseAttendeesList.context
                    )
                )
            }
        } else {
            holder.apply {
                listOf(noResponseAttendeesHeader, noResponseAttendeesList).forEach {
                    it.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Shows one of two labels, or none. "In progress" wins over everything else. "Next up" needs
     * the event to be today and not yet started, and the item just above it (index minus one) to
     * be missing, ended or itself in progress.
     */
    private fun showProgressIndicator(
        calendarEvent: CalendarEventDomainModel,
        index: Int,
        holder: AllCalendarEventsViewHolder
    ) {
        // Position 0 has no previous item, so it counts as completed. A first event later today is
        // therefore labelled next up.
        val previousEvent = if (index > 0) getItem(index - 1) else null
        val doesPreviousEventExistAndIsCompleted = previousEvent == null ||
            CalendarEventsUtil.hasEnded(previousEvent) ||
            CalendarEventsUtil.isInProgress(previousEvent)

        when {
            // Events in progress get the primary colour and a tinted dot. getDrawable may return
            // null, so the tint is applied only when a drawable exists.
            CalendarEventsUtil.isInProgress(calendarEvent) -> {
                val indicatorColor = MaterialColors.getColor(
                    holder.itemView,
                    R.attr.colorPrimary
                )

                holder.apply {
                    txtProgressIndicator.visibility = View.VISIBLE
                    txtProgressIndicator.text =
                        txtProgressIndicator.resources.getString(R.string.in_progress)
                            .uppercase()
                    txtProgressIndicator.setTextColor(indicatorColor)
                    val drawable = ContextCompat.getDrawable(
                        txtProgressIndicator.context,
                        R.drawable.circle_filled_white
                    )
                    drawable?.setTint(indicatorColor)
                    txtProgressIndicator.setCompoundDrawablesWithIntrinsicBounds(
                        drawable,
                        null,
                        null,
                        null
                    )
                }
            }

            (
                doesPreviousEventExistAndIsCompleted &&
                    (CalendarEventsUtil.hasNotStarted(calendarEvent) &&
                        CalendarEventsUtil.isToday(calendarEvent))
                ) -> {
                val indicatorColor = MaterialColors.getColor(
                    holder.itemView,
                    R.attr.colorIndigo
                )

                holder.apply {
                    txtProgressIndicator.visibility = View.VISIBLE
                    txtProgressIndicator.text =
                        txtProgressIndicator.resources.getString(R.string.next_up)
                            .uppercase()
                    // This clears the dot that a recycled holder may still carry from an
                    // in-progress bind.
                    txtProgressIndicator.setCompoundDrawables(
                        null,
                        null,
                        null,
                        null
                    )
                    txtProgressIndicator.setTextColor(indicatorColor)
                }
            }

            else -> {
                holder.txtProgressIndicator.visibility = View.GONE
            }
        }
    }

    // Sorted by name, then grouped: in office, at home, no indication, out of office.
    private fun List<Attendee>.sortAttendees(): List<Attendee> {
        // First sorts the whole list by the lowercased first name, or by the lowercased email when
        // there is no account or no first name. The groups below are filtered from this sorted
        // list, so names stay alphabetical inside each group. Example: Zoe (office), adam (home),
        // Bob (office) sort to adam, Bob, Zoe and then group as Bob, Zoe, adam.
        val listToSort = sortedBy {
            it.account?.firstName?.lowercase() ?: it.email.lowercase()
        }.toMutableList()

        val sortedAttendees = mutableListOf<Attendee>()
        sortedAttendees.addAll(listToSort.filter { it.indicationStatus == workingFromOffice })
        sortedAttendees.addAll(listToSort.filter { it.indicationStatus == workingFromHome })
        sortedAttendees.addAll(listToSort.filter { it.indicationStatus == null })
        sortedAttendees.addAll(listToSort.filter { it.indicationStatus == outOfOffice })
        return sortedAttendees
    }

    private fun updateMeetingViewBackgroundColor(
        calendarEvent: CalendarEventDomainModel,
        holder: AllCalendarEventsViewHolder
    ) {
        // Personal blocks get a transparent card with square corners and the personal colour bar.
        // All other events get the surface colour, the standard corner radius and the regular bar.
        // Each branch sets all four values so that a recycled card never mixes the two styles.
        if (calendarEvent.isPersonalBlock) {
            holder.cardView.setCardBackgroundColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.transparent
                )
            )
            holder.cardView.radius = 0F
            holder.personalEventColorBar.isVisible = true
            holder.eventColorBar.isVisible = false
        } else {
            holder.cardView.setCardBackgroundColor(
                MaterialColors.getColor(holder.itemView, R.attr.colorSurface)
            )

            holder.cardView.radius =
                holder.itemView.resources.getDimension(R.dimen.standard_corner_radius)

            holder.personalEventColorBar.isVisible = false
            holder.eventColorBar.isVisible = true
        }
    }

    private fun updateMeetingViewIfInPast(
        calendarEvent: CalendarEventDomainModel,
        viewHolder: AllCalendarEventsViewHolder
    ) {
        // Ended events are faded and their attendee details hidden, but showDeclinedState runs
        // later in onBindViewHolder and sets the same details view again.
        if (CalendarEventsUtil.hasEnded(calendarEvent)) {
            viewHolder.cardView.alpha = DISABLED_ALPHA
            viewHolder.layoutAttendeeDetails.visibility = View.GONE
        } else {
            viewHolder.cardView.alpha = 1f
            viewHolder.layoutAttendeeDetails.visibility = View.VISIBLE
        }
    }

    private fun updatePaddingAndTimeDrawable(
        calendarEvent: CalendarEventDomainModel,
        holder: AllCalendarEventsViewHolder
    ) {
        // getDimensionPixelSize returns pixel sizes, rounded from the dimension resources, in
        // spite of the Dp in the names.
        val mediumMarginDp = holder.itemView.resources.getDimensionPixelSize(R.dimen.medium_margin)
        val tinyMarginDp = holder.itemView.resources.getDimensionPixelSize(R.dimen.tiny_margin)
        // Regular events get even padding and a clock icon before the time. Personal blocks get
        // less vertical padding and no icon, and the icon is cleared so that a recycled row does
        // not keep it.
        if (!calendarEvent.isPersonalBlock) {
            holder.infoLayout.setPadding(
                mediumMarginDp,
                mediumMarginDp,
                mediumMarginDp,
                mediumMarginDp
            )

            holder.eventTime.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    holder.eventTime.context,
                    R.drawable.ic_gray_semi_transparent_clock
                ),
                null,
                null,
                null
            )
        } else {
            holder.infoLayout.setPadding(
                mediumMarginDp,
                tinyMarginDp,
                mediumMarginDp,
                tinyMarginDp
            )
            holder.eventTime.setCompoundDrawablesWithIntrinsicBounds(
                null, null, null, null
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AllCalendarEventsViewHolder {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the layout params are built for it.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_today_calendar_event, parent, false)
        return AllCalendarEventsViewHolder(view)
    }

    companion object {

        /**
         * The model is the one the row was bound with. The decline is checked when the click
         * happens, not when the row was bound.
         */
        fun handleEventClick(
            model: CalendarEventDomainModel,
            adapter: AllCalendarEventsAdapter,
            it: View?
        ) {
            // Events the current user declined are not clickable.
            if (CalendarEventsUtil.hasCurrentUserDeclined(model)) {
                return
            }

            // Calls the adapter's callback with the clicked model.
            adapter.onEventClicked.invoke(model)
        }
    }
}
