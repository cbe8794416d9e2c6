/*
 * Binds one coworker attendance row by passing the record, favorite flag, display status and
 * divider flags to ListItemCoworkerAttendanceRecord. It also wires a profile click into a
 * callback.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.adapters

import androidx.recyclerview.widget.RecyclerView
import com.telvavan.android.scoopandroid.hybridworkplace.team.ListItemCoworkerAttendanceRecord
import com.telvavan.android.scoopandroid.hybridworkplace.team.models.TeamMemberData
import com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.viewmodels.AttendanceRecordDetail
import com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.viewmodels.DisplayStatus

class CoworkerListItemViewHolder(
	val teamMemberView: ListItemCoworkerAttendanceRecord,
) : RecyclerView.ViewHolder(teamMemberView) {

	/**
	 * The two divider flags are worked out by the adapter from the row's position. They are passed
	 * straight to updateDividers, so they must match the current list.
	 */
	fun updateViewForRecord(
		workAttendanceRecord: AttendanceRecordDetail,
		isLastItemBeforeHeader: Boolean,
		isLastItem: Boolean,
		displayStatus: DisplayStatus?,
		shouldShowIndicationStatus: Boolean,
		userProfileClickedListener: (TeamMemberData) -> Unit,
	) {
		with(teamMemberView) {
			updateDisplayStatus(displayStatus)
			updateViewWithRecordShowingForViewCoworker(
				workAttendanceRecord.record,
				shouldShowIndicationStatus,
				workAttendanceRecord.isFavorite)
			updateDividers(
				isLastItemBeforeHeader = isLastItemBeforeHeader,
				isLastItem = isLastItem
			)

			// A new listener is set on each bind and captures this record. A click on a recycled
			// view therefore reports whichever coworker was bound last. The profile photo is only
			// the base URL and is null when the account has no photo.
			setOnProfileClickedListener {
				userProfileClickedListener(
					TeamMemberData(
						id = workAttendanceRecord.record.account.id,
						firstName = workAttendanceRecord.record.account.firstName,
						lastName = workAttendanceRecord.record.account.lastName,
						profilePhoto = workAttendanceRecord.record.account.profilePhoto?.baseUrl,
					)
				)
			}
		}
	}
}
