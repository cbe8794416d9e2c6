/*
 * Lists the summary categories; their constant names must match incoming type strings exactly.
 */
package com.telvavan.scoopapi.api.workplaceplanner.workattendance

enum class StatusSummaryType {
    coworkers,
    teammates,
    directReports,
    favorites,
    manager,
    /**
     * Fallback for unmatched type names.
     */
    unknown
}
