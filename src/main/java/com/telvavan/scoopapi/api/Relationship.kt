/*
 * A Parcelable, Gson-mapped model linking an account to optional top-favorite, favorite and block
 * references. Its computed property reduces the top-favorite fields to a label used for analytics.
 */
package com.telvavan.scoopapi.api

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.telvavan.scoopapi.api.response.ScoopModelIdOnly
import com.telvavan.scoopapi.api.topfavorites.TopFavoriteOffer
import kotlinx.parcelize.Parcelize

@Parcelize
class Relationship(
    @field:Expose var account: RelationshipAccount,
    @field:Expose var topFavorite: ScoopModelIdOnly?,
    @field:Expose var topFavoriteOffer: TopFavoriteOffer?,
    @field:Expose var favorite: ScoopModelIdOnly?,
    @field:Expose var personalBlock: ScoopModelIdOnly?
) : Parcelable {
    val topFavoriteStatusForAnalytics: String
        get() {
            if (topFavoriteOffer != null) {
                topFavoriteOffer!!.status
            }
            // Order matters here: a set topFavorite wins over an offer, so when both are non-null
            // the result is "confirmed". An offer alone gives "pending", and neither gives "none".
            return when {
                topFavorite != null -> {
                    "confirmed"
                }
                topFavoriteOffer != null -> {
                    "pending"
                }
                else -> {
                    "none"
                }
            }
        }
}
