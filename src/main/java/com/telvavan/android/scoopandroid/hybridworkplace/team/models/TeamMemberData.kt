/*
 * Holds one team member's display fields; being Parcelable lets TeamDataSource values that contain
 * it be parcelled.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.team.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TeamMemberData(
    val id: String,
    val firstName: String,
    val lastName: String?,
    val profilePhoto: String?,
    val isFavorite: Boolean = false,
) : Parcelable
