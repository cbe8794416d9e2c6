/*
 * Pairs a raw summary type string with its status counts and total, and maps the string onto
 * StatusSummaryType.
 */
package com.telvavan.scoopapi.api.workplaceplanner.workattendance

import com.google.gson.annotations.Expose

data class StatusSummaryForType(
    @Expose val type: String,
    @Expose val statusCounts: StatusCounts,
    @Expose val totalCount: Int
) {
    /**
     * Computed on every read, not stored, so it always reflects the current type string.
     */
    val statusSummaryType: StatusSummaryType
        get() = try {
            // valueOf is case-sensitive, so "Coworkers" fails here and yields unknown.
            StatusSummaryType.valueOf(type)
        } catch (e: IllegalArgumentException) {
            StatusSummaryType.unknown
        }
}
