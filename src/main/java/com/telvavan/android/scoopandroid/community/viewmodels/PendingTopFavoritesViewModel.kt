/*
 * Keeps the pending top favorite offers for one account, incoming and outgoing, seeded by
 * setOffers, and sends accept, reject and delete requests through the commute relationship
 * repository. Every request shows the progress dialog and hides it when the Single finishes,
 * whether it succeeds or fails. On success, updateOffers splits the returned relationships into
 * incoming and outgoing lists for currentAccountId, and it fires navigateBack when both lists are
 * empty. Before an accept, the code checks whether this will be the account's first top favorite.
 * When the server rejects an accept for too many top favorites, the code fetches the limit and
 * reports it through maxTopFavoritesExceeded.
 */
package com.telvavan.android.scoopandroid.community.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.telvavan.android.scoopandroid.ErrorHandler
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.model.singletons.AccountManager
import com.telvavan.android.scoopandroid.model.singletons.SystemInfoManager
import com.telvavan.android.scoopandroid.repositories.relationshiprepositories.CommuteRelationshipRepository
import com.telvavan.android.scoopandroid.repositories.relationshiprepositories.checkIfFirstTopFavoriteUsingCache
import com.telvavan.android.scoopandroid.utility.getIncomingTopFavoritesFromRelationships
import com.telvavan.android.scoopandroid.utility.getOutgoingTopFavoritesFromRelationships
import com.telvavan.android.scooputils.mvvmutils.Consumable
import com.telvavan.scoopapi.ScoopApiError
import com.telvavan.scoopapi.api.Relationship
import com.telvavan.scoopapi.constants.ErrorCodes

import io.reactivex.Single
import io.reactivex.observers.DisposableSingleObserver

/**
 * Holds the pending top favorite offers of the current account, incoming and outgoing, and
 * accepts, declines or withdraws them through CommuteRelationshipRepository.
 */
class PendingTopFavoritesViewModel : ViewModel() {

    /**
     * Taken from the injector's app container once, when the view model is created.
     */
    private val relationshipRepository: CommuteRelationshipRepository =
        Injector.appContainer.global.repository.commuteRelationshipRepository

    private val _incomingOffers: MutableLiveData<List<Relationship>> = MutableLiveData()
    private val _outgoingOffers: MutableLiveData<List<Relationship>> = MutableLiveData()
    private val _maxTopFavoritesExceeded: MutableLiveData<Consumable<Int>> = MutableLiveData()
    private val _showFirstTopFavoriteModal: MutableLiveData<Consumable<Boolean>> = MutableLiveData()
    private val _navigateBack: MutableLiveData<Consumable<Boolean>> = MutableLiveData()
    private val _isProgressDialogVisible: MutableLiveData<Consumable<Boolean>> = MutableLiveData()

    val incomingOffers: LiveData<List<Relationship>> = _incomingOffers
    val outgoingOffers: LiveData<List<Relationship>> = _outgoingOffers

    /**
     * Carries the maximum number of top favorites when accepting an offer would exceed it.
     */
    val maxTopFavoritesExceeded: LiveData<Consumable<Int>> = _maxTopFavoritesExceeded
    val showFirstTopFavoriteModal: LiveData<Consumable<Boolean>> = _showFirstTopFavoriteModal

    /**
     * Raised once no offer is left in either section, since the screen then has nothing to show.
     */
    val navigateBack: LiveData<Consumable<Boolean>> = _navigateBack

    /**
     * Without this name, Kotlin gives a property that starts with "is" the Java getter
     * isProgressDialogVisible(); this keeps the getter as getIsProgressDialogVisible().
     */
    @get:JvmName("getIsProgressDialogVisible")
    val isProgressDialogVisible: LiveData<Consumable<Boolean>> = _isProgressDialogVisible

    /**
     * Set by setOffers. updateOffers and the first-top-favorite check both filter by it, so
     * setOffers has to run before any accept, decline or delete.
     */
    private var currentAccountId: String = ""

    /**
     * Starts from the offers the favorites list already loaded. Later changes to the relationship
     * cache are picked up after each accept, decline or withdrawal.
     */
    fun setOffers(
        incomingOffers: List<Relationship>,
        outgoingOffers: List<Relationship>,
        currentAccountId: String
    ) {
        this.currentAccountId = currentAccountId
        _incomingOffers.value = incomingOffers
        _outgoingOffers.value = outgoingOffers
    }

    fun acceptOffer(relationship: Relationship) {
        // A relationship without a top favorite offer is ignored: no request is sent and the
        // progress dialog is not shown.
        val offer = relationship.topFavoriteOffer ?: return
        // Read before the accept refreshes the cache, which then holds the new top favorite.
        val isFirstTopFavorite = checkIfFirstTopFavoriteUsingCache(currentAccountId)
        // Every callback below sets values with setValue, which LiveData allows only on the main
        // thread, so onSuccess and onError have to be delivered there.
        _isProgressDialogVisible.value = Consumable(true)
        relationshipRepository.acceptTopFavoriteOffer(offer.id)
            .subscribe(object : DisposableSingleObserver<List<Relationship>>() {
                override fun onSuccess(relationships: List<Relationship>) {
                    _isProgressDialogVisible.value = Consumable(false)
                    // The account flag and the modal event are set before updateOffers, so they
                    // still go out when accepting the last offer also raises navigateBack.
                    if (isFirstTopFavorite) {
                        AccountManager.Instance.setHasSeenFirstTopFavoriteModal()
                        _showFirstTopFavoriteModal.value = Consumable(true)
                    }
                    updateOffers(relationships)
                }

                override fun onError(e: Throwable) {
                    _isProgressDialogVisible.value = Consumable(false)
                    // Only a SCOOP-type error carrying MAX_TOP_FAVORITES_EXCEEDED leads to the
                    // limit dialog; every other failure is just logged.
                    val scoopApiError = ScoopApiError.fromThrowable(e)
                    if (scoopApiError.type == ScoopApiError.Type.SCOOP
                        && scoopApiError.errorId == ErrorCodes.MAX_TOP_FAVORITES_EXCEEDED
                    ) {
                        showMaxTopFavoritesExceeded(scoopApiError)
                    } else {
                        ErrorHandler.logError(scoopApiError)
                    }
                }
            })
    }

    fun declineOffer(relationship: Relationship) {
        val offer = relationship.topFavoriteOffer ?: return
        updateOffersAfter(relationshipRepository.rejectTopFavoriteOffer(offer.id))
    }

    /**
     * Withdraws an offer the current account sent.
     */
    fun deleteOffer(relationship: Relationship) {
        val offer = relationship.topFavoriteOffer ?: return
        updateOffersAfter(relationshipRepository.deleteTopFavoriteOffer(offer.id))
    }

    /**
     * Shared by decline and delete. The lists are refreshed only on success, so a failed request
     * leaves both lists as they were.
     */
    private fun updateOffersAfter(request: Single<List<Relationship>>) {
        _isProgressDialogVisible.value = Consumable(true)
        request.subscribe(object : DisposableSingleObserver<List<Relationship>>() {
            override fun onSuccess(relationships: List<Relationship>) {
                _isProgressDialogVisible.value = Consumable(false)
                updateOffers(relationships)
            }

            override fun onError(e: Throwable) {
                _isProgressDialogVisible.value = Consumable(false)
                ErrorHandler.logError(e)
            }
        })
    }

    private fun updateOffers(relationships: List<Relationship>) {
        // Both lists are rebuilt from the whole list the server returned, not patched, so any
        // offer missing from that result disappears from the screen.
        val incoming = getIncomingTopFavoritesFromRelationships(relationships, currentAccountId)
        val outgoing = getOutgoingTopFavoritesFromRelationships(relationships, currentAccountId)
        _incomingOffers.value = incoming
        _outgoingOffers.value = outgoing
        // For example, one incoming offer and zero outgoing ones keep the screen open; zero and
        // zero raise navigateBack after both empty lists are posted.
        if (incoming.isEmpty() && outgoing.isEmpty()) {
            _navigateBack.value = Consumable(true)
        }
    }

    private fun showMaxTopFavoritesExceeded(scoopApiError: ScoopApiError) {
        // The limit is read only when the error occurs. If that read fails, the original API error
        // is logged instead of the lookup failure, and no dialog is shown.
        SystemInfoManager.Instance.maxNumberTopFavorites
            .subscribe(object : DisposableSingleObserver<Int>() {
                override fun onSuccess(maxTopFavorites: Int) {
                    _maxTopFavoritesExceeded.value = Consumable(maxTopFavorites)
                }

                override fun onError(e: Throwable) {
                    ErrorHandler.logError(scoopApiError)
                }
            })
    }

    companion object {
        /**
         * Step of SelectorFunction for a flatMap lambda of this view model: hands the emitted value
         * to the lambda and returns the source it builds.
         */
        @JvmStatic
        fun applyFlatMapFunction(value: Any?, function: (Any?) -> Any?): Any? {
            // Calls function once with value, null included, and returns its result unchanged,
            // without checking the result's type.
            return function.invoke(value)
        }
    }
}
