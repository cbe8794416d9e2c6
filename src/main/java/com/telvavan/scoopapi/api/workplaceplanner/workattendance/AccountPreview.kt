/*
 * Gson model pairing a preview account with a calendar date, an optional status and summary types.
 */
package com.telvavan.scoopapi.api.workplaceplanner.workattendance

import com.google.gson.annotations.Expose

data class AccountPreview(
    @Expose val account: PreviewAccount,
    @Expose val localCalendarDate: String,
    @Expose val status: IndicationStatus?,
    @Expose val types: ArrayList<StatusSummaryType>
)
