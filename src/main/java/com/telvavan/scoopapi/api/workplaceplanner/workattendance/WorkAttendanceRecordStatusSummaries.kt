/*
 * Groups the per-type status summaries and account previews for one calendar date, all marked
 * @Expose for Gson.
 */
package com.telvavan.scoopapi.api.workplaceplanner.workattendance

import com.google.gson.annotations.Expose

data class WorkAttendanceRecordStatusSummaries(
    @Expose val localCalendarDate: String,
    @Expose val statuses: ArrayList<StatusSummaryForType>,
    @Expose val accountPreviews: ArrayList<AccountPreview>
)
