package com.telvavan.scoopapi.api.workplaceplanner.calendar

import com.google.gson.annotations.Expose

/**
 * Corresponds to the StagingCalendarEvent JSON object
 */
data class StagingCalendarEvent(
    @Expose val responseStatus: String
)
