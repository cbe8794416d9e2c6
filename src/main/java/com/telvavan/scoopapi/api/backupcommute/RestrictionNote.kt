/*
 * A Parcelable note holding display text together with links that each carry a text range.
 */
package com.telvavan.scoopapi.api.backupcommute

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize

@Parcelize
class RestrictionNote(
    @Expose
    val displayText: String,
    @Expose
    val links: List<Link>
) : Parcelable
