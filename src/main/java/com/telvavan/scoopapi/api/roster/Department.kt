/*
 * Holds a department's id and label, parcelable for passing between Android components.
 */
package com.telvavan.scoopapi.api.roster

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize

@Parcelize
data class Department(
    @Expose
    var id: String,

    @Expose
    var label: String
) : Parcelable
