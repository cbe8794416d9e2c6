/*
 * Binds a flat list of coworker attendance records, mixed with date and status section headers,
 * into two row types chosen by whether an item has a sectionHeader. The constructor's mutable list
 * is used and changed in place, so the caller's list follows every update. A status header toggles
 * isExpanded, which collapses the list to its first row or restores it. The star on each record
 * flips isFavorite, reports the change to itemClickedListener and sends an analytics event, while
 * updateItemsInAdapter swaps in new content by diff and drops every header item.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.adapters

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.hybridworkplace.team.ListItemCoworkerAttendanceRecord
import com.telvavan.android.scoopandroid.hybridworkplace.team.models.TeamMemberData
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.viewmodels.AttendanceRecordDetail
import com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.viewmodels.DisplayStatus
import com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.viewmodels.RecordOrStatusWithHeader
import com.telvavan.android.scooputils.dataclass.FormattableString
import com.telvavan.android.scooputils.utility.TrackEvent

/**
 * View type for items whose sectionHeader is non-null; every other item is drawn as a record row.
 */
const val HEADER_ITEM_VIEW_TYPE = 0

const val RECORD_ITEM_VIEW_TYPE = 1

/**
 * The adapter for the list of coworker attendance records and their section headers
 */
class CoworkerDetailsAndFavoritesAdapter(
    private var flattenedRecordsAndStatuses: MutableList<RecordOrStatusWithHeader>,
    private val displayStatus: DisplayStatus?,
    val itemClickedListener: (attendanceRecordDetail: AttendanceRecordDetail) -> Unit,
    private val userProfileClickedListener: (TeamMemberData) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set only by updateItemsInAdapter, so rows bound before the first update get false.
     */
    private var shouldShowIndication = false

    /**
     * Collapsing keeps only position 0: with five items, false removes range 1 to 4 and
     * getItemCount drops to 1, and true re-inserts those four. Row 0 is rebound either way so its
     * expand arrow turns.
     */
    var isExpanded: Boolean = true
        set(value) {
            field = value

            if (value) {
                notifyItemRangeInserted(1, flattenedRecordsAndStatuses.size - 1)
                notifyItemChanged(0)
            } else {
                notifyItemRangeRemoved(1, flattenedRecordsAndStatuses.size - 1)
                notifyItemChanged(0)
            }
        }

    /**
     * A date header shows only its date text and no dividers. A status header shows its title and
     * a bottom divider, adds a top divider unless it is the first status header, and shows an
     * expand arrow that is hidden for an empty group and rotated to match isExpanded.
     */
    private fun updateHolderWithHeader(
        holder: CoworkerHeaderViewHolder,
        header: FormattableString,
        isDateHeader: Boolean,
        isFirstStatusSectionHeader: Boolean,
        isEmptyGroupOfRecords: Boolean
    ) {

        if (isDateHeader) {
            holder.dateHeaderText.visibility = View.VISIBLE
            holder.dateHeaderText.text = header.format(holder.headerText.resources)

            holder.statusHeaderLayout.visibility = View.GONE
            holder.bottomDivider.visibility = View.GONE
            holder.topDivider.visibility = View.GONE
        } else {
            holder.dateHeaderText.visibility = View.GONE
            holder.statusHeaderLayout.visibility = View.VISIBLE
            holder.bottomDivider.visibility = View.VISIBLE

            holder.headerText.text = header.format(holder.headerText.resources)

            if (isFirstStatusSectionHeader) {
                holder.topDivider.visibility = View.GONE
            } else {
                holder.topDivider.visibility = View.VISIBLE
            }

            // A click on any status header toggles the whole list, not just this section.
            holder.itemView.setOnClickListener { isExpanded = !isExpanded }

            holder.imgExpand.visibility = if (isEmptyGroupOfRecords) {
                View.GONE
            } else {
                View.VISIBLE
            }

            holder.imgExpand.rotation = if (isExpanded) EXPANDED_ROTATION_DEG else COLLAPSED_ROTATION_DEG
        }
    }

    companion object {
        /**
         * True when the next item starts a new section. For header, record, record, header,
         * record, position 2 gives true and position 4 gives false because it is the last item.
         */
        fun isLastItemForSection(
            position: Int,
            flattenedRecordsAndStatuses: List<RecordOrStatusWithHeader>
        ): Boolean {
            return if (isLastItemOnScreen(position, flattenedRecordsAndStatuses)) {
                false
            } else {
                flattenedRecordsAndStatuses[position + 1].sectionHeader != null
            }
        }

        internal fun isLastItemOnScreen(
            position: Int,
            flattenedRecordsAndStatuses: List<RecordOrStatusWithHeader>
        ): Boolean {
            // True for the final index and for any index past the end.
            return (flattenedRecordsAndStatuses.size) <= position + 1
        }
    }

    override fun getItemCount(): Int {
        return if (isExpanded) flattenedRecordsAndStatuses.size else minOf(1, flattenedRecordsAndStatuses.size)
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            flattenedRecordsAndStatuses[position].sectionHeader != null -> HEADER_ITEM_VIEW_TYPE
            else -> RECORD_ITEM_VIEW_TYPE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CoworkerHeaderViewHolder -> {
                flattenedRecordsAndStatuses[position].sectionHeader?.let { header ->
                    val isFirstHeaderOnScreen =
                        flattenedRecordsAndStatuses[position].isDateHeader
                    // Only a header at position 1 counts as the first status section header and
                    // loses its top divider.
                    val isFirstStatusSectionHeader = position == 1

                    // True when no item in the whole list has a recordDetail, which hides the
                    // expand arrow on every status header.
                    val hasAtLeastOneRecord =
                        flattenedRecordsAndStatuses.count { it.recordDetail != null } == 0

                    updateHolderWithHeader(
                        holder,
                        header,
                        isFirstHeaderOnScreen,
                        isFirstStatusSectionHeader,
                        hasAtLeastOneRecord
                    )
                }
            }

            is CoworkerListItemViewHolder -> {
                val recordOrHeader = flattenedRecordsAndStatuses[position]

                recordOrHeader.recordDetail?.record?.let {
                    // A record row is filled only when both recordDetail and its record are
                    // non-null. displayStatus is the constructor value, since updateItemsInAdapter
                    // changes only shouldShowIndication.
                    recordOrHeader.recordDetail?.let { detail ->
                        holder.updateViewForRecord(
                            detail,
                            isLastItemForSection(position, flattenedRecordsAndStatuses),
                            isLastItemOnScreen(position, flattenedRecordsAndStatuses),
                            displayStatus,
                            shouldShowIndication,
                            userProfileClickedListener
                        )
                    }
                }

                // Flips isFavorite on the shared detail object and redraws the star before calling
                // the listener, so the listener already sees the new value.
                holder.teamMemberView.imgFavorite.setOnClickListener {
                    recordOrHeader.recordDetail?.let { detail ->
                        detail.isFavorite = !detail.isFavorite
                        holder.teamMemberView.updateFavoriteIndicator(detail.isFavorite)
                        itemClickedListener(detail)

                        if (detail.isFavorite) {
                            ScoopAnalytics.getInstance()
                                .sendTrackEvent(TrackEvent.workplacePlannerAction.buttonPress.starCoworker)
                        } else {
                            ScoopAnalytics.getInstance()
                                .sendTrackEvent(TrackEvent.workplacePlannerAction.buttonPress.unstarCoworker)
                        }
                    }
                }
            }
            else -> Unit
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            HEADER_ITEM_VIEW_TYPE -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(
                            R.layout.list_item_header_coworker_attendance,
                            parent,
                            false
                        )
                CoworkerHeaderViewHolder(view)
            }
            else -> {
                val itemView = ListItemCoworkerAttendanceRecord(parent.context)
                CoworkerListItemViewHolder(itemView)
            }
        }
    }

    fun updateItemsInAdapter(
        newItems: List<RecordOrStatusWithHeader>,
        displayStatus: DisplayStatus?,
        resources: Resources
    ) {
        // Indication is on only for ALL_WORK_STATUSES; any other status or null turns it off.
        this.shouldShowIndication = displayStatus == DisplayStatus.ALL_WORK_STATUSES

        // Header items are dropped, so after an update every item binds as a record row and
        // isLastItemForSection is false for every position.
        val newItemsWithoutHeader =
            newItems.filter { recordAndStatus -> recordAndStatus.sectionHeader == null }
                .toMutableList()

        // The diff reads the old list, so it must be computed before the list is cleared below;
        // calculateDiff runs synchronously on this thread.
        val diffCallback =
            CoworkerDetailsDiffUtil(flattenedRecordsAndStatuses, newItemsWithoutHeader, resources)
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        flattenedRecordsAndStatuses.clear()
        flattenedRecordsAndStatuses.addAll(newItemsWithoutHeader)

        diffResult.dispatchUpdatesTo(this)
    }
}
