/*
 * Kinds of team a Team can carry, parcelable along with it.
 */
package com.telvavan.scoopapi.api.workplaceplanner.team

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
enum class TeamType : Parcelable {
    /**
     * Matches the constant name, so JSON text is unchanged.
     */
    @SerializedName("sharedManager")
    sharedManager,
    favorites,
    unknown
}
