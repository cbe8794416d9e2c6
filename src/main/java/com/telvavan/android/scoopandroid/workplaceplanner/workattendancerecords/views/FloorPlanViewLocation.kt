/*
 * Tells FloorPlanView which analytics event to send when its preview is tapped.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.views

enum class FloorPlanViewLocation {
    FLOOR_DETAILS, SEATING_SELECTION
}
