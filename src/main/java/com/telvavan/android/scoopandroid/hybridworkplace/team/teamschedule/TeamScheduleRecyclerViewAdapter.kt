/*
 * Feeds the team schedule RecyclerView with two row kinds: date headers and coworker attendance
 * rows. updateItemsInAdapter flattens the records into a day-sorted list with a header before each
 * day. It diffs that list against the current one with TeamScheduleDiffUtil and dispatches the
 * changes. Binding looks up the item at a position and, for coworker rows, derives divider flags
 * from the next item using the companion helpers, which the diff callback also uses.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.team.teamschedule

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.hybridworkplace.team.ListItemCoworkerAttendanceRecord
import com.telvavan.android.scoopandroid.hybridworkplace.team.models.TeamMemberData
import com.telvavan.android.scoopandroid.hybridworkplace.team.teamschedule.TeamScheduleViewModel.WorkAttendanceRecordAndFavoriteStatus
import com.telvavan.android.scooputils.DateUtils
import com.telvavan.android.scooputils.ScoopLog

internal class TeamScheduleRecyclerViewAdapter(
    val userProfileClickedListener: (TeamMemberData) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list for every adapter method; in this code only updateItemsInAdapter replaces its
     * contents.
     */
    val recyclerViewItems: MutableList<RecyclerViewItem> =
        ArrayList()

    internal fun updateItemsInAdapter(workAttendanceRecordAndFavoriteStatus: List<WorkAttendanceRecordAndFavoriteStatus>) {
        val newItems = getRecyclerViewItems(workAttendanceRecordAndFavoriteStatus)

        // The diff must run against the current contents before clear, because the callback holds
        // this same list. The new items must be in place before dispatch, because the
        // notifications make RecyclerView rebind from recyclerViewItems.
        val diffResult = DiffUtil.calculateDiff(TeamScheduleDiffUtil(recyclerViewItems, newItems))
        recyclerViewItems.clear()
        recyclerViewItems.addAll(newItems)
        diffResult.dispatchUpdatesTo(this)
    }

    // Sorts records by date and puts a date header item before each day's records
    private fun getRecyclerViewItems(workAttendanceRecordAndFavoriteStatus: List<WorkAttendanceRecordAndFavoriteStatus>): List<RecyclerViewItem> {
        // Days are ordered by comparing the date strings, and records of the same day keep their
        // incoming order. For example, records for days Y, X, X become header X, the two X
        // records, header Y, then the Y record.
        val sortedItems =
            workAttendanceRecordAndFavoriteStatus.sortedBy { it.workAttendanceRecord.localCalendarDate }

        val items = ArrayList<RecyclerViewItem>()
        // Null before the first record, so the first record always gets a header.
        var prevRecordsDate: String? = null
        sortedItems.forEach { workAttendanceRecordAndFavoriteStatus ->
            if (prevRecordsDate != workAttendanceRecordAndFavoriteStatus.workAttendanceRecord.localCalendarDate) {
                items.add(
                    RecyclerViewItem(
                        null,
                        workAttendanceRecordAndFavoriteStatus.workAttendanceRecord.localCalendarDate
                    )
                )
                prevRecordsDate =
                    workAttendanceRecordAndFavoriteStatus.workAttendanceRecord.localCalendarDate
            }

            items.add(
                RecyclerViewItem(
                    workAttendanceRecordAndFavoriteStatus,
                    workAttendanceRecordAndFavoriteStatus.workAttendanceRecord.localCalendarDate
                )
            )
        }
        return items
    }

    override fun getItemViewType(position: Int): Int {
        val (attendanceRecord, _) = recyclerViewItems[position]
        // Type 1 is a header row (no record) and type 0 a coworker row; onCreateViewHolder relies
        // on the same numbers.
        return if (attendanceRecord?.workAttendanceRecord == null) {
            1
        } else {
            0
        }
    }

    override fun getItemCount(): Int {
        return recyclerViewItems.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val listItem = ListItemCoworkerAttendanceRecord(parent.context)

            AttendanceRecordViewHolder(listItem)
        } else {
            val dateView =
                LayoutInflater.from(parent.context).inflate(
                    R.layout.header_with_title_and_dividers, parent, false
                )

            DateLabelViewHolder(dateView)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val (attendanceRecord, date) = recyclerViewItems[position]

        when (holder) {
            is AttendanceRecordViewHolder -> {
                // A coworker holder bound to an item without a record is only logged, and the row
                // keeps whatever it showed before.
                val workAttendanceRecord = attendanceRecord?.workAttendanceRecord
                if (workAttendanceRecord == null) {
                    ScoopLog.logError("No attendance record is present for AttendanceRecordViewHolder")
                } else {
                    holder.updateViewForRecord(
                        record = workAttendanceRecord,
                        isLastItemBeforeHeader = isLastItemBeforeHeader(
                            position,
                            recyclerViewItems
                        ),
                        isLastItem = isLastItemOnScreen(position, recyclerViewItems),
                        isFavorite = attendanceRecord.isFavorite,
                        userProfileClickedListener = userProfileClickedListener
                    )
                }
            }
            is DateLabelViewHolder -> {
                val displayDate = DateUtils.displayDateLongDayMMDD(date)
                holder.date.text = displayDate
            }
        }
    }

    companion object {
        // Whether the item after this position is a date header
        internal fun isLastItemBeforeHeader(
            position: Int,
            itemList: List<RecyclerViewItem>,
        ): Boolean {
            // In the list header X, r1, r2, header Y, r3, r2 at position 2 is followed by a header
            // and gets true. r1 is followed by a record and r3 has no next item, so both get
            // false.
            return itemList.size > position + 1 &&
                    itemList[position + 1].attendanceRecordAndRelationship?.workAttendanceRecord == null
        }

        internal fun isLastItemOnScreen(
            position: Int,
            itemList: List<RecyclerViewItem>,
        ): Boolean {
            // True only for the final position; with five items, position 4 gives 5 <= 5.
            return itemList.size <= position + 1
        }
    }
}
