package com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.viewmodels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * To parcel the status to display when choosing to show a selected status.
 */
@Parcelize
enum class DisplayStatus : Parcelable {
    /** Only working from the office. */
    WORKING_FROM_OFFICE,

    /** Only working from home. */
    WORKING_FROM_HOME,

    /** Only out of office. */
    OUT_OF_OFFICE,

    /** Only coworkers who haven't yet selected their statuses. */
    NO_STATUS,

    /** All coworkers who *have* selected their statuses. */
    ALL_WORK_STATUSES,

    /** Used to trigger adding new favorite coworkers. */
    ADD_FAVORITES

}
