/*
 * Pairs a work attendance record with an optional relationship, made Parcelable so both can travel
 * together in a Bundle.
 */
package com.telvavan.android.scoopandroid.model

import android.os.Parcelable
import com.telvavan.scoopapi.api.Relationship
import com.telvavan.scoopapi.api.workplaceplanner.workattendance.WorkAttendanceRecord
import kotlinx.parcelize.Parcelize

@Parcelize
data class WorkAttendanceRecordAndRelationship(
    val workAttendanceRecord: WorkAttendanceRecord,
    val relationship: Relationship?,
) : Parcelable
