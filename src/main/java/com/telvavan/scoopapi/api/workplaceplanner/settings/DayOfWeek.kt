/*
 * Parcelable Gson model of one routine day that derives a short label and an enum status from raw
 * strings.
 */
package com.telvavan.scoopapi.api.workplaceplanner.settings

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.telvavan.scoopapi.api.response.ScoopModelIdOnly
import kotlinx.parcelize.Parcelize

@Parcelize
data class DayOfWeek(
    @Expose
    val day: String,
    @Expose
    val status: String?,
    @Expose
    val building: ScoopModelIdOnly?,
    @Expose
    val floor: ScoopModelIdOnly?,
    @Expose
    val pod: ScoopModelIdOnly?,
    @Expose
    val isFlexCheckIn: Boolean?
) : Parcelable {
    /**
     * Takes three characters, e.g. "Monday" gives "Mon"; shorter strings are kept whole.
     */
    val dayOfWeekAbbreviated: String
        get() = day.take(NUM_CHARS_ABBREVIATED_DAY)

    val statusEnum: WorkRoutineStatus?
        get() = status?.let {
            try {
                WorkRoutineStatus.valueOf(status)
            } catch (e: IllegalArgumentException) {
                // Unmatched names become unknown, not null, so HybridWorkPlan.hasRoutine still
                // counts that day.
                WorkRoutineStatus.unknown
            }
        }
}
