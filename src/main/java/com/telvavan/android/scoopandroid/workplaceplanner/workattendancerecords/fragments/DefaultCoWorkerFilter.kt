package com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.fragments

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * To represent the filter for coworkers
 * that we wish to show to the user by default.
 */
@Parcelize
enum class DefaultCoWorkerFilter : Parcelable {
    /**
     * Parcelable, so a default filter can be passed as a Bundle argument.
     */
    FAVORITES,
    DIRECT_REPORTS,
    TEAM,
    MANAGERS_TEAM,
    BUILDING
}
