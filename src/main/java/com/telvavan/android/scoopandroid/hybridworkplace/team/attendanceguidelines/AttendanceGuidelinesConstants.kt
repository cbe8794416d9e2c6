/*
 * Holds attendance day-count constants; FIVE_DAYS and DEFAULT_MAX_DAYS share 5, and NONE and
 * ZERO_DAYS share 0.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.team.attendanceguidelines

object AttendanceGuidelinesConstants {
    const val NONE: Int = 0
    const val ONE_DAY = 1
    const val TWO_DAYS = 2
    const val THREE_DAYS = 3
    const val FOUR_DAYS = 4
    const val DEFAULT_MAX_DAYS = 5
    const val FIVE_DAYS = 5
    const val ZERO_DAYS = 0
}
