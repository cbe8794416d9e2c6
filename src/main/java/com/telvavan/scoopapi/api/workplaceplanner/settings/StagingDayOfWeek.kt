package com.telvavan.scoopapi.api.workplaceplanner.settings

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.telvavan.scoopapi.api.response.ScoopModelIdOnly

import kotlinx.parcelize.Parcelize

@Parcelize
data class StagingDayOfWeek(
    @Expose
    val day: String,
    /**
     * Whether members should be working from home on this day or not.
     */
    @Expose
    var status: String? = null,
    /**
     * What office the user or pod prefers to work from (if applicable).
     * May be null if status is working from home.
     */
    @Expose
    var building: ScoopModelIdOnly? = null,
    /**
     * What floor the user is working from (if applicable). May be null if status is working from
     * home.
     */
    @Expose
    var floor: ScoopModelIdOnly? = null,
    /**
     * The pod the user is assigned to on this day (if any).
     */
    @Expose
    var pod: ScoopModelIdOnly? = null,
    /**
     * Whether the user has checked in this day or not.
     */
    @Expose
    var isFlexCheckIn: Boolean? = null,
): Parcelable {
    /**
     * True as soon as any field differs; building, floor and pod are compared by id only, and null
     * on both sides counts as unchanged.
     */
    fun hasChanged(otherDay: StagingDayOfWeek): Boolean {
        if (otherDay.day != day) {
            return true
        }
        if (otherDay.status != status) {
            return true
        }
        // Other fields of the referenced objects are ignored.
        if (otherDay.building?.id != building?.id) {
            return true
        }
        if (otherDay.floor?.id != floor?.id) {
            return true
        }
        if (otherDay.pod?.id != pod?.id) {
            return true
        }
        return otherDay.isFlexCheckIn != isFlexCheckIn
    }
}
