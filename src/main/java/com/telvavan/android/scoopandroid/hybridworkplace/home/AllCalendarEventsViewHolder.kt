/*
 * Caches the subviews of one calendar event card so an adapter can fill them in without repeated
 * lookups. Each property calls findViewById once, when the holder is constructed, so the inflated
 * item layout must contain every one of these ids. The properties are public vals, so binding code
 * sets text, visibility and content on them directly.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.workplaceplanner.calendarevents.AdjustableWidthSingleLineList

class AllCalendarEventsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

  val eventTitle: TextView = itemView.findViewById(R.id.eventTitle)
  val eventColorBar: View = itemView.findViewById(R.id.calendarEventColorBar)
  val personalEventColorBar: MaterialCardView = itemView.findViewById(R.id.personalEventColorBar)
  val infoLayout: ConstraintLayout = itemView.findViewById(R.id.infoLayout)
  val eventTime: TextView = itemView.findViewById(R.id.eventTime)
  val recurring: TextView = itemView.findViewById(R.id.recurring)
  val overlapping: TextView = itemView.findViewById(R.id.overlapping)
  val totalGuestCount: TextView = itemView.findViewById(R.id.totalGuestCount)
  val attendingInOfficeGuestCount: TextView = itemView.findViewById(R.id.txtGuestCountAttendingInOffice)
  /**
   * Attendees are split across three separate lists: confirmed, rejected and awaiting response.
   * Each list is paired with its own checkmark image or header view.
   */
  val confirmedAttendeesList: AdjustableWidthSingleLineList = itemView.findViewById(R.id.listAttendeesConfirmed)
  val confirmedAttendeesCheckmark: ImageView = itemView.findViewById(R.id.imgAttendingCheckmark)
  val rejectedAttendeesList: AdjustableWidthSingleLineList = itemView.findViewById(R.id.listAttendeesRejected)
  val rejectedAttendeesCheckmark: ImageView = itemView.findViewById(R.id.imgNotAttendingCheckmark)
  val noResponseAttendeesList: AdjustableWidthSingleLineList =
      itemView.findViewById(R.id.listAttendeesNotResponded)
  val noResponseAttendeesHeader: TextView = itemView.findViewById(R.id.txtAwaitingResponseHeader)
  val txtProgressIndicator: TextView = itemView.findViewById(R.id.txtProgressIndicator)
  val cardView: MaterialCardView = itemView.findViewById(R.id.cardViewMeeting)
  val layoutAttendeeDetails: ConstraintLayout = itemView.findViewById(R.id.layoutAttendeeDetails)
  val yourRsvpLayout: LinearLayout = itemView.findViewById(R.id.yourRsvpLayout)
}
