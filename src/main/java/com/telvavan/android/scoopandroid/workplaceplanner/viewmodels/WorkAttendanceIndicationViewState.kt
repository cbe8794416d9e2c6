/*
 * Selection steps of an attendance indication, ending at submission completed.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.viewmodels

enum class WorkAttendanceIndicationViewState {
    UNSELECTED,
    SELECTED_GOING_TO_OFFICE,
    SELECTED_WORKING_FROM_HOME,
    SELECTED_OUT_OF_OFFICE,
    SUBMISSION_COMPLETED,
}
