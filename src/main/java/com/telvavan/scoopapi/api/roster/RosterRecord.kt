/*
 * Holds one person's roster identity, email and optional department, parcelable through generated
 * Parcelize code.
 */
package com.telvavan.scoopapi.api.roster

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize

/**
 * The department may be null, and isManager is null when not passed.
 */
@Parcelize
data class RosterRecord(
    @Expose
    var id: String,

    @Expose
    var firstName: String,

    @Expose
    var lastName: String,

    @Expose
    var email: String,

    @Expose
    var department: Department?,

    @Expose
    var isManager: Boolean? = null
) : Parcelable
