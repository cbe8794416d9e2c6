/*
 * Fetches community invitations and all commute relationships together, then sorts the
 * relationships into plain favorites and incoming, outgoing and confirmed top favorites for one
 * account. The result goes to the UI as a RelationshipsForFavoritesList wrapped in a new
 * Consumable. isProgressDialogVisible is set to true before the request starts and back to false
 * on both success and failure. A failure only hides the dialog: the error is dropped and
 * showPendingTopFavoritesFragment keeps its previous value.
 */
package com.telvavan.android.scoopandroid.settings.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvavan.android.scoopandroid.ScoopProvider
import com.telvavan.android.scoopandroid.community.dataclass.RelationshipsForFavoritesList
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.repositories.relationshiprepositories.CommuteRelationshipRepository
import com.telvavan.android.scoopandroid.utility.getConfirmedTopFavoritesFromRelationships
import com.telvavan.android.scoopandroid.utility.getFavoritesFromRelationships
import com.telvavan.android.scoopandroid.utility.getIncomingTopFavoritesFromRelationships
import com.telvavan.android.scoopandroid.utility.getOutgoingTopFavoritesFromRelationships
import com.telvavan.android.scooputils.mvvmutils.Consumable
import com.telvavan.scoopapi.api.Account
import io.reactivex.Single
import io.reactivex.observers.DisposableSingleObserver

class SettingsCarpoolFavoritesFragmentViewModel : ViewModel() {

    /**
     * This mutable holder is public, and the LiveData property below returns the same object as a
     * read-only view.
     */
    val showPendingTopFavoritesFragment = MutableLiveData<Consumable<RelationshipsForFavoritesList>>()
    val showPendingTopFavoritesFragmentLiveData: LiveData<Consumable<RelationshipsForFavoritesList>>
        get() = showPendingTopFavoritesFragment

    val isProgressDialogVisible = MutableLiveData<Boolean>()
    /**
     * Without this, Kotlin would name the Java getter of an "is"-prefixed property
     * isProgressDialogVisibleLiveData; this sets it to getIsProgressDialogVisibleLiveData.
     */
    @get:JvmName("getIsProgressDialogVisibleLiveData")
    val isProgressDialogVisibleLiveData: LiveData<Boolean>
        get() = isProgressDialogVisible

    /**
     * The repository is resolved once from the Injector's app container when the ViewModel is
     * created.
     */
    val relationshipRepository: CommuteRelationshipRepository =
        Injector.appContainer.global.repository.commuteRelationshipRepository

    fun getRelationshipsForFavoritesListAndShowPendingTopFavoritesFragment(account: Account) {
        // The invites are read from the community account manager again on every call rather than
        // cached here.
        val invitationsSingle = ScoopProvider.Instance.communityAccountManager().invites

        val favoritesAndTopsSingle =
            relationshipRepository.getAllFavoritesAndPendingAndConfirmedTopFavorites(false)

        // Zip the invitations and relationships into a single RelationshipsForFavoritesList.
        isProgressDialogVisible.value = true
        // Incoming and outgoing top favorites are split by comparing against account.serverId,
        // while plain favorites and confirmed top favorites are derived from the relationships
        // alone. If either source fails, zip skips the combiner and onError runs instead.
        Single.zip(invitationsSingle, favoritesAndTopsSingle) { invitations, relationships ->
            RelationshipsForFavoritesList(
                invitations,
                getFavoritesFromRelationships(relationships),
                getIncomingTopFavoritesFromRelationships(relationships, account.serverId),
                getOutgoingTopFavoritesFromRelationships(relationships, account.serverId),
                getConfirmedTopFavoritesFromRelationships(relationships),
                account.serverId
            )
        }
            .subscribe(object : DisposableSingleObserver<RelationshipsForFavoritesList>() {
                override fun onSuccess(relationshipsForFavoritesList: RelationshipsForFavoritesList) {
                    // Each success is wrapped in a new Consumable before being set, which must
                    // happen on the main thread.
                    showPendingTopFavoritesFragment.setValue(Consumable(relationshipsForFavoritesList))
                    isProgressDialogVisible.value = false
                }

                // The Throwable is not stored or logged, so observers see only the dialog being
                // hidden.
                override fun onError(e: Throwable) {
                    isProgressDialogVisible.value = false
                }
            })
    }
}
