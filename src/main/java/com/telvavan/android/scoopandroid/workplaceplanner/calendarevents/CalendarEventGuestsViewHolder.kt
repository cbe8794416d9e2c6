/*
 * Binds one calendar event attendee into a guest row, and bind picks one of two paths by whether
 * the attendee has an account. With an account, the row shows the full name, a photo from the
 * account's profile photo URL, a favourite marker taken from the attendee's relationship types and
 * an external-participant label. Without one, the email stands in for both the name and the photo
 * fallback text, and the favourite marker is forced off. Both paths call updateRSVPIndicator,
 * which puts a response-status icon beside the name text.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.widget.view.HybridWorkUserImageLayout
import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.CalendarEventDomainModel
import com.telvavan.android.scooputils.clearDrawables

/**
 * View holder class to show guest in a [CalendarEventDomainModel].
 */
class CalendarEventGuestsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val txtName: TextView = itemView.findViewById(R.id.txtName)
    val externalParticipant: TextView = itemView.findViewById(R.id.txtExternalParticipant)
    val divider: View = itemView.findViewById(R.id.divider)
    val profileImage: HybridWorkUserImageLayout = itemView.findViewById(R.id.imgProfile)

    /**
     * The null check on account alone chooses the path, and bindUserWithScoopAccount reads account
     * again with a safe call.
     */
    fun bind(attendee: CalendarEventDomainModel.Attendee) {
        if (attendee.account != null) {
            bindUserWithScoopAccount(attendee)
        } else {
            bindUserWithoutScoopAccount(attendee)
        }
    }
    private fun bindUserWithScoopAccount(attendee: CalendarEventDomainModel.Attendee) {
        attendee.account?.run {
            // Joins first and last name with a space, so "Ana" and "Ruiz" give "Ana Ruiz"; a null
            // last name leaves only the first name, with no trailing space.
            val fullName = if (lastName != null) "$firstName $lastName" else firstName
            txtName.text = fullName
            txtName.visibility = View.VISIBLE
            updateRSVPIndicator(attendee)
            profileImage.setPhotoForUser(
                profilePhoto?.baseUrl,
                firstName,
                true
            )
            // The marker is on only when the relationship types include FAVORITES; other
            // relationship values have no effect here.
            profileImage.updateIsFavorite(
                attendee.getRelationshipTypes().contains(CalendarEventDomainModel.Attendee.Relationship.FAVORITES)
            )
            profileImage.visibility = View.VISIBLE
            externalParticipant.visibility = if (attendee.isExternalParticipant) View.VISIBLE else View.GONE
        }
    }
    private fun bindUserWithoutScoopAccount(attendee: CalendarEventDomainModel.Attendee) {
        txtName.text = attendee.email
        updateRSVPIndicator(attendee)
        // Passes null for the photo URL, so the image layout has only the email text to work from.
        profileImage.setPhotoForUser(null, attendee.email, true)
        profileImage.updateIsFavorite(false)
        externalParticipant.visibility = if (attendee.isExternalParticipant) View.VISIBLE else View.GONE
    }
    private fun updateRSVPIndicator(attendee: CalendarEventDomainModel.Attendee) {
        // The icon goes in the end slot of the relative drawable set, so it follows the text in
        // both left-to-right and right-to-left layouts. A zero in the other slots means no
        // drawable there. Any status other than the three listed falls through to clearDrawables.
        when (attendee.meetingResponseStatusType) {
            CalendarEventDomainModel.Attendee.MeetingResponseRSVPStatus.ACCEPTED -> txtName.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_checkmark_in_circle_16,
                0
            )
            CalendarEventDomainModel.Attendee.MeetingResponseRSVPStatus.DECLINED -> txtName.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_red_x_16,
                0
            )
            CalendarEventDomainModel.Attendee.MeetingResponseRSVPStatus.TENTATIVE -> txtName.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_question_mark_grey_16,
                0
            )
            else -> txtName.clearDrawables()
        }
    }
}
