/*
 * Sorts a list of relationships by which fields each entry carries: a favorite, a confirmed top
 * favorite, a pending top-favorite offer or a personal block. It also answers whether a given
 * account id is in one of these groups. Incoming and outgoing offers are told apart by comparing
 * the offeree or offerer id with the current account id, and count only while no confirmed top
 * favorite exists. New-favorite tracking reads and writes the account manager's seenFavorites set,
 * so an id stays "new" until sawFavorites has recorded it. getActionsMenuId picks a menu resource
 * from the same fields.
 */
package com.telvavan.android.scoopandroid.utility

import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.model.singletons.AccountManager
import com.telvavan.scoopapi.api.Invite
import com.telvavan.scoopapi.api.Relationship

/**
 * The account counts as soon as its relationship holds either a confirmed top favorite or an offer
 * in either direction.
 */
fun isPendingOrConfirmedTopFavorite(accountId: String,
                                    relationships: List<Relationship>): Boolean {
    return getPendingAndConfirmedTopFavoritesFromRelationships(relationships).any {
        it.account.id == accountId
    }
}

/**
 * Only confirmed top favorites count here, so a relationship with just a pending offer gives
 * false.
 */
fun isTopFavorite(accountId: String,
                  relationships: List<Relationship>): Boolean {
    return getConfirmedTopFavoritesFromRelationships(relationships).any {
        it.account.id == accountId
    }
}

fun getPersonalBlocksFromRelationships(relationships: List<Relationship>): List<Relationship> {
    return relationships.filter { it.personalBlock != null }
}

fun getFavoritesFromRelationships(relationships: List<Relationship>): List<Relationship> {
    return relationships.filter { it.favorite != null }
}

/**
 * Returns the favorite [Relationship] for the [desiredAccountId] if
 * this account is in the provided [existingFavoriteRelationships].
 */
fun getFavoriteRelationshipForAccount(desiredAccountId: String, existingFavoriteRelationships: List<Relationship>):
        Relationship? {
    // Returns null both when there are no favorites and when none belongs to desiredAccountId.
    if (getFavoritesFromRelationships(existingFavoriteRelationships).isEmpty()) {
        return null
    }
    return getFavoritesFromRelationships(existingFavoriteRelationships).firstOrNull {
        it.account.id == desiredAccountId
    }
}

fun getIncomingTopFavoritesFromRelationships(relationships: List<Relationship>,
                                             currentAccountId: String): List<Relationship> {
    return relationships.filter { isIncomingTopFavorite(it, currentAccountId) }
}

fun isIncomingTopFavorite(relationship: Relationship, currentAccountId: String): Boolean {
    // A missing offer or offeree makes the left side null, and null.equals(currentAccountId) is
    // false, so such relationships are never incoming.
    return relationship.topFavoriteOffer?.offeree?.id.equals(currentAccountId) &&
            relationship.topFavorite == null
}

fun getOutgoingTopFavoritesFromRelationships(relationships: List<Relationship>,
                                             currentAccountId: String): List<Relationship> {
    return relationships.filter { isOutgoingTopFavorite(it, currentAccountId) }
}

fun isOutgoingTopFavorite(relationship: Relationship, currentAccountId: String): Boolean {
    // Mirrors isIncomingTopFavorite on the offerer side. Once topFavorite is set, the offer no
    // longer counts as outgoing.
    return relationship.topFavoriteOffer?.offerer?.id.equals(currentAccountId) &&
            relationship.topFavorite == null
}

fun getPendingAndConfirmedTopFavoritesFromRelationships(relationships: List<Relationship>):
        List<Relationship> {
    return relationships.filter { it.topFavorite != null || it.topFavoriteOffer != null }
}

fun getAllPendingAndConfirmedTopFavoritesAndFavoritesFromRelationships(relationships:
                                                                       List<Relationship> ):
        List<Relationship> {
    // filter keeps each element at most once, so a relationship that matches several conditions is
    // listed only once.
    return relationships.filter { it.favorite != null || it.topFavorite != null ||
            it.topFavoriteOffer != null }
}

fun getConfirmedTopFavoritesFromRelationships(relationships: List<Relationship>): List<Relationship> {
    return relationships.filter { it.topFavorite != null }
}

fun getConfirmedAndOutgoingTopFavoritesFromRelationships(relationships: List<Relationship>,
                                                         currentAccountId: String): List<Relationship> {
    // Gives confirmed entries plus offers the current account made. Incoming offers are left out.
    return relationships.filter { it.topFavorite != null ||
            isOutgoingTopFavorite(it, currentAccountId) }
}

fun isConfirmedTopFavorite(relationship: Relationship): Boolean {
    return relationship.topFavorite != null
}

/**
 * Updates the account manager's seen favorites list to include all of the provided [favorites].
 */
fun sawFavorites(favorites: List<Relationship>, accountManager: AccountManager) {
    // The contains check skips ids that are already present. Writing the set back at the end
    // passes the collected ids through the seenFavorites setter, whether or not the getter
    // returned a copy.
    val seenSet = accountManager.seenFavorites
    favorites.forEach { favorite ->
        if (!seenSet.contains(favorite.account.id)) {
            seenSet.add(favorite.account.id)
        }
    }
    accountManager.seenFavorites = seenSet
}

/**
 * Returns true if the [accountId] is favorited, else false.
 */
fun isFavorited(accountId: String, relationships: List<Relationship>): Boolean {
    return getFavoritesFromRelationships(relationships).any { it.account.id == accountId }
}

fun isFavoriteNew(favoriteId: String, accountManager: AccountManager): Boolean {
    return !accountManager.seenFavorites.contains(favoriteId)
}

fun getNumberOfNewFavoritesFromFavoriteRelationships(favorites: List<Relationship>,
                                                     accountManager: AccountManager): Int {
    // Counts favorites whose account id is not yet in seenFavorites. An empty list gives 0.
    return favorites.count { isFavoriteNew(it.account.id, accountManager) }
}

fun getActionsMenuId(
        relationship: Relationship?,
        invite: Invite?,
        currentAccountId: String,
        isOriginFavoritesSection: Boolean
): Int {
    // The invite menu is used when relationship is null. Otherwise each later check overrides the
    // earlier one. For example, a relationship with both favorite and topFavorite, opened outside
    // the favorites section, ends on the confirmed top favorite menu. Opened from the favorites
    // section, it returns the favorite menu early.
    var menuResId = R.menu.menu_invite_actions
    relationship?.let {
        if (it.favorite != null) {
            menuResId = R.menu.menu_favorite_actions
            if (isOriginFavoritesSection) {
                return menuResId
            }
        }
        val pendingTopFavoriteOffer = relationship.topFavoriteOffer
        if (pendingTopFavoriteOffer != null) {
            // Any offer not made by the current account is treated as incoming, without checking
            // the offeree id.
            menuResId = if (pendingTopFavoriteOffer.offerer.id == currentAccountId) {
                R.menu.menu_outgoing_top_favorite_offer_actions
            } else {
                R.menu.menu_incoming_top_favorite_offer_actions
            }
        }
        if (relationship.topFavorite != null) {
            menuResId = R.menu.menu_confirmed_top_favorite_actions
        }
    }
    return menuResId
}
