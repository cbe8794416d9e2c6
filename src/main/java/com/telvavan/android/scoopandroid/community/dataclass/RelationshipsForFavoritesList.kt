package com.telvavan.android.scoopandroid.community.dataclass

import com.telvavan.scoopapi.api.Invite
import com.telvavan.scoopapi.api.Relationship

/**
 * Data class for all the parts of a favorites list
 */
data class RelationshipsForFavoritesList(
    val invites: List<Invite>,
    val favorites: List<Relationship>,
    val incomingTopFavoriteOffers: List<Relationship>,
    val outgoingTopFavoriteOffers: List<Relationship>,
    val confirmedTopFavorites: List<Relationship>,
    val currentAccountId: String
)
