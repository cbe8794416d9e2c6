/*
 * Packs a list of seating opportunities and an optional selected one into Parcelable values, in
 * two variants that differ only in the extra context they carry.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.floors

import android.os.Parcelable
import com.telvavan.scoopapi.api.workplaceplanner.calendar.SeatingOpportunity
import com.telvavan.scoopapi.api.workplaceplanner.calendar.WorkCalendarDay
import com.telvavan.scoopapi.api.workplaceplanner.settings.DayOfWeek
import kotlinx.parcelize.Parcelize

sealed class SeatingOpportunitiesAndSelectedSeatingInfo : Parcelable {

    /**
     * Pairs the opportunities with calendar days; the selection may be null.
     */
    @Parcelize
    data class SetStatusFlow(
        val selectedSeatingOpportunity: SeatingOpportunity?,
        val seatingOpportunities: ArrayList<SeatingOpportunity>,
        val calendarDays: ArrayList<WorkCalendarDay>
    ) :
        SeatingOpportunitiesAndSelectedSeatingInfo()

    /**
     * Ties the opportunities to one day of the week and a department that may be null.
     */
    @Parcelize
    data class WeeklyDefaultsFlow(
        val selectedSeatingOpportunity: SeatingOpportunity?,
        val seatingOpportunities: ArrayList<SeatingOpportunity>,
        val department: String?,
        val dayOfWeek: DayOfWeek
    ) :
        SeatingOpportunitiesAndSelectedSeatingInfo()
}
