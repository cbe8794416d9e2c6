package com.telvavan.android.scoopandroid.settings.viewmodel

import android.os.Parcelable

import com.telvavan.scoopapi.api.workplaceplanner.calendar.EligibleCheckInBuilding
import com.telvavan.scoopapi.api.workplaceplanner.settings.HybridWorkPlan

import kotlinx.parcelize.Parcelize

/**
 * Wrapper for a user's hybrid work plan along with eligible buildings and department.
 */
@Parcelize
data class HybridWorkPlanAndBuilding(
    val hybridWorkPlan: HybridWorkPlan,
    val buildings: List<EligibleCheckInBuilding>?,
    val department: String? = null
) : Parcelable
