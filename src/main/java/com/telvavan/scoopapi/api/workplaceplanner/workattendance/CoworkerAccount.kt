/*
 * Parcelable coworker profile; Parcelize writes only the constructor properties, so firstInitial
 * is recomputed after unparcelling.
 */
package com.telvavan.scoopapi.api.workplaceplanner.workattendance

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.telvavan.scoopapi.api.ProfilePhoto
import kotlinx.parcelize.Parcelize

@Parcelize
class CoworkerAccount(


    @Expose
    var id: String,

    @Expose
    var firstName: String,

    @Expose
    var lastName: String?,

    @Expose
    var profilePhoto: ProfilePhoto?

) : Parcelable {

    /**
     * Gives an empty string when firstName is empty, so it is never null despite the nullable
     * type.
     */
    val firstInitial: String?
        get() = if (firstName.isNotEmpty())
            firstName.substring(0, 1)
        else ""
}
