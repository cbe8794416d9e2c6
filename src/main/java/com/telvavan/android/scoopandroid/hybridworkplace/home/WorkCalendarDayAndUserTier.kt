/*
 * Pairs one WorkCalendarDay with a Tier so both travel together as one value.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home

import com.telvavan.scoopapi.api.response.Tier
import com.telvavan.scoopapi.api.workplaceplanner.calendar.WorkCalendarDay

data class WorkCalendarDayAndUserTier(
    val workCalendarDay: WorkCalendarDay,
    val tier: Tier,
)
