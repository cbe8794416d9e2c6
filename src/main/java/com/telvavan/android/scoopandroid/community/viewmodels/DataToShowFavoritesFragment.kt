/*
 * Groups the relationships, invites, current account and top-favorite limit into one value, so
 * they are handled together.
 */
package com.telvavan.android.scoopandroid.community.viewmodels

import com.telvavan.scoopapi.api.Account
import com.telvavan.scoopapi.api.Invite
import com.telvavan.scoopapi.api.Relationship

data class DataToShowFavoritesFragment(
    val favoritesAndTopFavorites: List<Relationship>,
    val invites: List<Invite>,
    val currentAccount: Account,
    val maxNumTopFavorites: Int
)
