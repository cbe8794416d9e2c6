/*
 * Holds per-status integer counts for office, home and out-of-office, marked @Expose for Gson.
 */
package com.telvavan.scoopapi.api.workplaceplanner.workattendance

import com.google.gson.annotations.Expose

data class StatusCounts(
    @Expose val workingFromOffice: Int,
    @Expose val workingFromHome: Int,
    @Expose val outOfOffice: Int
)
