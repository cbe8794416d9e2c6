/*
 * Holds a top-favorite offer between two referenced users, keeping the raw status string and
 * exposing it parsed as a TopFavoriteStatus.
 */
package com.telvavan.scoopapi.api.topfavorites

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.telvavan.scoopapi.api.response.ScoopModelIdOnly
import kotlinx.parcelize.Parcelize

@Parcelize
class TopFavoriteOffer(
    @Expose
    var id: String,

    @Expose
    var offerer: ScoopModelIdOnly,

    @Expose
    var offeree: ScoopModelIdOnly,

    @Expose
    var status: String
) : Parcelable {
    // Unrecognized status values map to unknown
    val statusEnum: TopFavoriteStatus
        get() {
            return try {
                // Parsed anew on each access; valueOf needs an exact, case-sensitive name, so
                // "confirmed" matches but "Confirmed" does not.
                TopFavoriteStatus.valueOf(status)
            } catch (e: IllegalArgumentException) {
                TopFavoriteStatus.unknown
            }
        }
}
