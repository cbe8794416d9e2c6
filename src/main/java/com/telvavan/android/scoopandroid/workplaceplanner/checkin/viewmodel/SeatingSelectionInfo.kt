package com.telvavan.android.scoopandroid.workplaceplanner.checkin.viewmodel

import com.telvavan.scoopapi.api.workplaceplanner.calendar.SeatingOpportunity
import com.telvavan.scoopapi.api.workplaceplanner.calendar.WorkCalendarDay
import java.util.ArrayList

/**
 * Information for seating selection.
 *
 * @param seatingOpportunities All the seating opportunities.
 * @param selectedSeatingOpportunity The currently selected seating opportunity, if any.
 *
 * @param workCalendarDays List of work calendar days.
 */
data class SeatingSelectionInfo(
    // TODO: See if this can be made not nullable
    val selectedSeatingOpportunity: SeatingOpportunity?,
    val seatingOpportunities: ArrayList<SeatingOpportunity>,
    val workCalendarDays: ArrayList<WorkCalendarDay>,
)
