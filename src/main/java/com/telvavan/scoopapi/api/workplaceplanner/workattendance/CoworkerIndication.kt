/*
 * Parcelable record of one coworker's attendance indication; status, checked-in building and flex
 * check-in flag are all nullable, so JSON may leave any of them out.
 */
package com.telvavan.scoopapi.api.workplaceplanner.workattendance

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.telvavan.scoopapi.api.workplaceplanner.calendar.CheckedInBuilding
import kotlinx.parcelize.Parcelize

@Parcelize
class CoworkerIndication(

    @Expose
    var id: String,

    @Expose
    var status: IndicationStatus?,

    @Expose
    val building: CheckedInBuilding?,

    @Expose
    var isFlexCheckIn: Boolean?

) : Parcelable
