/*
 * A Parcelable sponsor with optional type and customer; typeEnum reads the type string.
 */
package com.telvavan.scoopapi.api.backupcommute

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize

@Parcelize
class Sponsor(
    @Expose
    var type: String?,
    @Expose
    var customer: Customer?
) : Parcelable {

    // Missing type maps to none; an unrecognised one maps to unknown.
    val typeEnum: SponsorType
        get() {
            return type?.let {
                try {
                    // valueOf is case-sensitive, so "Scoop" yields unknown; the value is
                    // recomputed on each read and follows any reassignment of type.
                    SponsorType.valueOf(it)
                } catch (e: IllegalArgumentException) {
                    SponsorType.unknown
                }
            } ?: SponsorType.none
        }
}
