/*
 * Custom LinearLayout that inflates its own binding and shows one meeting attendee's short display
 * name in a text view. The caller passes whether the attendee is the final entry, and every entry
 * except the final one gets a trailing comma.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.ViewMeetingGuestNameBinding
import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.CalendarEventDomainModel

class MeetingGuestNameView : LinearLayout {

    /**
     * Inflating with attachToRoot true adds the layout's views directly as children of this
     * LinearLayout. The initializer runs after whichever super constructor was called, so context
     * is already available here.
     */
    private val binding: ViewMeetingGuestNameBinding = ViewMeetingGuestNameBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    /**
     * The name is picked from the attendee's account when one exists and falls back to the
     * attendee's e-mail otherwise. An account with a blank last name still uses its first name
     * rather than the e-mail.
     */
    fun setMeetingGuest(attendee: CalendarEventDomainModel.Attendee, isLastItem: Boolean) {
        val account = attendee.account

        // Shows "First L" when a last name is present, otherwise the first name or the e-mail
        val guestName: String? = if (account?.lastName?.trim()?.isNotEmpty() == true) {
            context.getString(
                R.string.two_strings,
                account.firstName,
                account.lastName[0].toString(),
            )
        } else if (account != null) {
            account.firstName
        } else {
            attendee.email
        }

        // The comma separates consecutive guests. The caller marks the final guest so the list
        // does not end in a dangling comma.
        val displayedGuestName = if (!isLastItem) {
            context.getString(R.string.string_followed_by_comma, guestName!!)
        } else {
            guestName!!
        }

        binding.txtName.text = displayedGuestName
    }
}
