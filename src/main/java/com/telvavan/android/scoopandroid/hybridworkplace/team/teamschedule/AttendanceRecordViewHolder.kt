/*
 * Binds one coworker attendance row of the team schedule list. Each bind switches the row to show
 * all work statuses, fills it from the record and favorite flag, and sets its dividers. It also
 * wires a profile tap that passes the record's account to the given callback.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.team.teamschedule

import androidx.recyclerview.widget.RecyclerView
import com.telvavan.android.scoopandroid.hybridworkplace.team.ListItemCoworkerAttendanceRecord
import com.telvavan.android.scoopandroid.hybridworkplace.team.models.TeamMemberData
import com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.viewmodels.DisplayStatus
import com.telvavan.scoopapi.api.workplaceplanner.workattendance.WorkAttendanceRecord

internal class AttendanceRecordViewHolder(val teamView: ListItemCoworkerAttendanceRecord) :
    RecyclerView.ViewHolder(teamView) {

    fun updateViewForRecord(
        record: WorkAttendanceRecord,
        isLastItemBeforeHeader: Boolean,
        isLastItem: Boolean,
        isFavorite: Boolean,
        userProfileClickedListener: (TeamMemberData) -> Unit,
    ) {
        teamView.updateDisplayStatus(DisplayStatus.ALL_WORK_STATUSES)

        teamView.updateViewWithRecordForTeamSchedule(
            record = record,
            isFavorite = isFavorite
        )

        teamView.updateDividers(
            isLastItemBeforeHeader = isLastItemBeforeHeader,
            isLastItem = isLastItem,
        )

        // The listener is replaced on every bind, so a recycled holder reports the account of the
        // record it currently shows; the photo URL is passed as null when the account has no
        // profile photo.
        teamView.setOnProfileClickedListener {
            val teamMemberData = TeamMemberData(
                record.account.id,
                record.account.firstName,
                record.account.lastName,
                record.account.profilePhoto?.baseUrl,
            )

            userProfileClickedListener(teamMemberData)
        }
    }
}
