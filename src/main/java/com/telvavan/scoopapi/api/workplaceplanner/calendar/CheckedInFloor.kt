/*
 * Floor with its number, an optional floor plan and one pod, parcelable and exposed to Gson.
 */
package com.telvavan.scoopapi.api.workplaceplanner.calendar

import android.os.Parcelable

import com.google.gson.annotations.Expose

import kotlinx.parcelize.Parcelize

/**
 * Plain class, not data, so equality is by reference and there is no generated copy.
 */
@Parcelize
class CheckedInFloor(
    @Expose
    val id: String,
    @Expose
    val floorNumber: Int,
    @Expose
    val floorPlan: FloorPlan?,
    @Expose
    val pod: CheckedInPod,
) : Parcelable
