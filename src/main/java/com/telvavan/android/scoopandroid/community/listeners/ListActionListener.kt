package com.telvavan.android.scoopandroid.community.listeners

import com.telvavan.android.scoopandroid.community.dataclass.RelationshipsForFavoritesList
import com.telvavan.android.scoopandroid.community.fragment.CommunityAddFavoriteFragment
import com.telvavan.scoopapi.api.CommunityAccountVM
import com.telvavan.scoopapi.api.Invite
import com.telvavan.scoopapi.api.Relationship

/**
 * Receives the taps raised by the favorites and top favorites lists.
 */
interface ListActionListener {
    fun startLoadingFavorites()
    fun favoriteButtonClicked(account: CommunityAccountVM)
    fun showProfileClicked(account: CommunityAccountVM)
    fun showPendingTopFavoritesClicked(relationshipsForFavoritesList: RelationshipsForFavoritesList)
    /**
     * Either argument may be null; the top favorites row always passes a null invite because it
     * holds only relationships.
     */
    fun showFavoritesActionsClicked(relationship: Relationship?, invite: Invite?, currentAccountId: String)
    fun showTopFavoritesActionsClicked(relationship: Relationship?, invite: Invite?, currentAccountId: String)
    fun addFavoritesClicked(addFavoriteType: CommunityAddFavoriteFragment.AddFavoriteType)
}
