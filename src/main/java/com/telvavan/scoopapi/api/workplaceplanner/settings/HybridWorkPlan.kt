package com.telvavan.scoopapi.api.workplaceplanner.settings

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.telvavan.scoopapi.api.response.ScoopModelIdOnly
import kotlinx.parcelize.Parcelize

@Parcelize
data class HybridWorkPlan(
    @Expose
    val defaultBuilding: ScoopModelIdOnly?,
    @Expose
    val routine: List<DayOfWeek>,
    @Expose
    val isPermanentlyRemote: Boolean
) : Parcelable {
    /**
     * Checks if [routine] has any WorkRoutineStatuses, i.e.
     * this member has some days defined for them.
     */
    fun hasRoutine(): Boolean {
        // Days with unrecognised statuses map to unknown and still count; an empty routine gives
        // false.
        return routine.any {
            it.statusEnum != null
        }
    }
}

/**
 * Three characters per abbreviated day name.
 */
const val NUM_CHARS_ABBREVIATED_DAY = 3
