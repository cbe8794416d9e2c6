/*
 * Tells DiffUtil how two snapshots of the team schedule list differ. Header rows match by date and
 * coworker rows by account id. Coworker rows count as changed when their record, its favorite
 * status or their divider flags change.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.team.teamschedule

import androidx.recyclerview.widget.DiffUtil

internal class TeamScheduleDiffUtil(
    private val oldList: List<RecyclerViewItem>,
    private val newList: List<RecyclerViewItem>,
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size
    override fun getNewListSize(): Int = newList.size


    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val attendanceRecordAndRelationshipOld =
            oldList[oldItemPosition].attendanceRecordAndRelationship
        val dateOld = oldList[oldItemPosition].date

        val attendanceRecordAndRelationshipNew =
            newList[newItemPosition].attendanceRecordAndRelationship
        val dateNew = newList[newItemPosition].date

        // Two header rows are the same item only when they show the same date; a header compared
        // with a coworker row falls through to the account id check below.
        if (attendanceRecordAndRelationshipOld == null && attendanceRecordAndRelationshipNew == null) {
            return dateOld == dateNew
        }

        return attendanceRecordAndRelationshipOld?.workAttendanceRecord?.account?.id ==
                attendanceRecordAndRelationshipNew?.workAttendanceRecord?.account?.id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val oldAttendanceRecordAndRelationship = oldItem.attendanceRecordAndRelationship
        val oldDate = oldItem.date

        val newItem = newList[newItemPosition]
        val newAttendanceRecordAndRelationship = newItem.attendanceRecordAndRelationship
        val newDate = newItem.date

        if (oldAttendanceRecordAndRelationship == null && newAttendanceRecordAndRelationship == null) {
            // If they're both null (i.e. we're on a date header), check if the dates are the same
            return oldDate == newDate
        }

        // The divider flags come from neighbouring rows, so a row whose record is unchanged still
        // rebinds when, for example, a coworker is inserted after it and it stops being the last
        // row before a header.
        return oldAttendanceRecordAndRelationship == newAttendanceRecordAndRelationship &&
                TeamScheduleRecyclerViewAdapter.isLastItemBeforeHeader(
                    oldItemPosition,
                    oldList
                ) ==
                TeamScheduleRecyclerViewAdapter.isLastItemBeforeHeader(
                    newItemPosition,
                    newList
                ) &&
                TeamScheduleRecyclerViewAdapter.isLastItemOnScreen(
                    oldItemPosition,
                    oldList
                ) ==
                TeamScheduleRecyclerViewAdapter.isLastItemOnScreen(
                    newItemPosition,
                    newList
                )
    }
}
