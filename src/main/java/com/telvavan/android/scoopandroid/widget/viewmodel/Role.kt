/*
 * Carpool roles, where the either values also mark the primary mode.
 */
package com.telvavan.android.scoopandroid.widget.viewmodel

enum class Role {
    RIDE,
    DRIVE,
    EITHER_DRIVE_PRIMARY,
    EITHER_RIDE_PRIMARY,
}
