/*
 * Building with id, name and an optional floor, passed between Android components as a Parcelable.
 */
package com.telvavan.scoopapi.api.workplaceplanner.calendar

import android.os.Parcelable

import com.google.gson.annotations.Expose

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel code, which writes and reads a null floor as well.
 */
@Parcelize
data class CheckedInBuilding(
    @Expose
    val id: String,
    @Expose
    val name: String,
    @Expose
    val floor: CheckedInFloor?,
) : Parcelable
