/*
 * Carries only an offeree reference, unlike TopFavoriteOffer, which also holds id, offerer and
 * status.
 */
package com.telvavan.scoopapi.api.topfavorites

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.telvavan.scoopapi.api.response.ScoopModelIdOnly
import kotlinx.parcelize.Parcelize

@Parcelize
class StagingTopFavoriteOffer(
    @Expose
    var offeree: ScoopModelIdOnly
) : Parcelable
