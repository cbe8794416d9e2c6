/*
 * Holds the current seating selection for observers. A caller passes the selected opportunity, all
 * opportunities and the calendar days, and these are wrapped into one SeatingSelectionInfo
 * published through read-only LiveData.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.checkin.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvavan.scoopapi.api.workplaceplanner.calendar.SeatingOpportunity
import com.telvavan.scoopapi.api.workplaceplanner.calendar.WorkCalendarDay
import java.util.ArrayList

class SeatingSelectionViewModel : ViewModel() {

    private val seatingSelectionInfo = MutableLiveData<SeatingSelectionInfo>()
    val seatingSelectionInfoLiveData: LiveData<SeatingSelectionInfo> = seatingSelectionInfo

    fun setSeatingSelectionInfo(
        selectedSeatingOpportunity: SeatingOpportunity?,
        seatingOpportunities: ArrayList<SeatingOpportunity>,
        workCalendarDays: ArrayList<WorkCalendarDay>,
    ) {
        // Setting value must run on the main thread. Each call replaces the previous info and
        // notifies active observers.
        seatingSelectionInfo.value = SeatingSelectionInfo(
            selectedSeatingOpportunity,
            seatingOpportunities,
            workCalendarDays
        )
    }
}
