package com.telvavan.android.scoopandroid.workplaceplanner.checkin.viewmodel

import com.telvavan.android.scooputils.dataclass.FormattableString

/**
 * Represents information to display for a desk.
 */
data class DeskInfo(
    val title: FormattableString?,
    val info1: FormattableString?,
    val info2: FormattableString?,
    val shouldShowViewButton: Boolean?
)
