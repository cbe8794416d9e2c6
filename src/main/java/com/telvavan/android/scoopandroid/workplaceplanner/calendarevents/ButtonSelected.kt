package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

/**
 * Different types of choices that users can select.
 */
enum class ButtonSelected {
    /** The 'Confirm' option. */
    CONFIRM,

    /** The 'Tentative' option. */
    TENTATIVE,

    /** The 'Decline' option. */
    DECLINE,

    /** Nothing was selected by users. */
    NONE
}
