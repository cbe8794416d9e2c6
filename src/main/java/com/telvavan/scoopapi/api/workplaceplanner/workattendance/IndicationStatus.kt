/*
 * Attendance statuses whose JSON strings match the constant names; Gson maps an unrecognized
 * string to null.
 */
package com.telvavan.scoopapi.api.workplaceplanner.workattendance

import com.google.gson.annotations.SerializedName

enum class IndicationStatus {
    @SerializedName("workingFromHome")
    workingFromHome,

    @SerializedName("workingFromOffice")
    workingFromOffice,

    @SerializedName("outOfOffice")
    outOfOffice,
}
