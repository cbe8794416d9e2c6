@file:JvmName("ExpandableItemAnimatorKt")

package com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.adapters

/**
 * Arrow angles in degrees. The collapsed arrow is turned half a turn from the expanded one.
 */
const val COLLAPSED_ROTATION_DEG = 180.0f
const val EXPANDED_ROTATION_DEG = 0.0f
