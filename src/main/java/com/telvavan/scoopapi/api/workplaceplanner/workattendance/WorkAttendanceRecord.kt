/*
 * Records one coworker's possibly null indication for a calendar date; @Parcelize generates the
 * Parcelable code, and all fields stay mutable.
 */
package com.telvavan.scoopapi.api.workplaceplanner.workattendance

import android.os.Parcelable

import com.google.gson.annotations.Expose

import kotlinx.parcelize.Parcelize

@Parcelize
data class WorkAttendanceRecord(
    @Expose var account: CoworkerAccount,
    @Expose var localCalendarDate: String,
    @Expose var indication: CoworkerIndication?
) : Parcelable
