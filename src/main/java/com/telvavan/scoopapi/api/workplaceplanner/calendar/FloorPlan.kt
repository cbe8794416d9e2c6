package com.telvavan.scoopapi.api.workplaceplanner.calendar

import android.os.Parcelable

import com.google.gson.annotations.Expose

import kotlinx.parcelize.Parcelize

/**
 * A floor's plan: the file to show and its type, kept as the raw string the server sent.
 */
@Parcelize
data class FloorPlan(
    @Expose val url: String,
    @Expose val type: String
) : Parcelable {
    /**
     * Any type that is not exactly a FileType name, such as "PDF", gives unknown.
     */
    val fileType: FileType
        get() = try {
            FileType.valueOf(type)
        } catch (e: IllegalArgumentException) {
            FileType.unknown
        }
}
