/*
 * Holds a building's flex-space capacity and its flex check-in count, and reports whether any flex
 * space is still free.
 */
package com.telvavan.scoopapi.api.workplaceplanner.calendar

import android.os.Parcelable

import com.google.gson.annotations.Expose

import kotlinx.parcelize.Parcelize

@Parcelize
class FlexInfo(
    @Expose val maxFlexCheckInCapacity: Int,
    @Expose val totalFlexCheckIns: Int = 0,
) : Parcelable {
    fun isFlexSpaceAvailable(): Boolean {
        // True only when capacity exceeds check-ins: capacity 5 with 5 check-ins gives false.
        return (maxFlexCheckInCapacity - totalFlexCheckIns) > 0
    }
}
