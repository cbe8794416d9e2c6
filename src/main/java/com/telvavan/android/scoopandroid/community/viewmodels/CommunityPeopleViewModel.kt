/*
 * Turns user actions on the community favorites screens into repository and API calls, and reports
 * each outcome through LiveData events that the screens observe. Most actions follow the same
 * path: set the progress flag, subscribe to an RxJava Single from CommuteRelationshipRepository or
 * the relationships or accounts API, then in the callback clear the flag and post a toast, sheet
 * or modal event. A subscription opened at construction keeps the favorites snapshot in step with
 * repository updates, and onCleared disposes it. Failures that carry the max-top-favorites error
 * lead to a second lookup, which fetches the limit before showing the modal.
 */
package com.telvavan.android.scoopandroid.community.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.telvavan.android.scoopandroid.ErrorHandler
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.ScoopProvider
import com.telvavan.android.scoopandroid.community.manager.CommunityAccountManager
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.model.singletons.AccountManager
import com.telvavan.android.scoopandroid.model.singletons.SystemInfoManager
import com.telvavan.android.scoopandroid.repositories.relationshiprepositories.CommuteRelationshipRepository
import com.telvavan.android.scooputils.dataclass.FormattableString
import com.telvavan.android.scooputils.mvvmutils.Consumable
import com.telvavan.scoopapi.RelationshipsApi
import com.telvavan.scoopapi.ScoopApiError
import com.telvavan.scoopapi.api.Account
import com.telvavan.scoopapi.api.Invite
import com.telvavan.scoopapi.api.Relationship
import com.telvavan.scoopapi.api.response.FavoriteSerializer
import com.telvavan.scoopapi.constants.ErrorCodes

import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function4
import io.reactivex.observers.DisposableObserver
import io.reactivex.observers.DisposableSingleObserver

import retrofit2.HttpException

/**
 * Mediates between the community screens and CommuteRelationshipRepository to solve
 * Favorites-related tasks.
 *
 */
class CommunityPeopleViewModel : ViewModel() {

    // Live data with success toasts to show.
    private val _displaySuccessToastLiveData: MutableLiveData<Consumable<FormattableString>> =
        MutableLiveData()

    // Live data with caution toasts to show.
    private val _displayCautionToastLiveData: MutableLiveData<Consumable<FormattableString>> =
        MutableLiveData()

    /**
     * Emits true when an invite for a top favorite matches no registered account. It is posted
     * from inviteTopFavorite or onInviteTopFavoriteAccounts.
     */
    private val _displayTopFavoriteNotRegisteredBottomSheetDialog: MutableLiveData<Consumable<Boolean>> =
        MutableLiveData()

    /**
     * Set after inviteFavorite finishes, on success and on every error branch alike, so observers
     * can end the add flow whatever the outcome.
     */
    private val _attemptedToAddFavorite: MutableLiveData<Consumable<Boolean>> = MutableLiveData()

    /**
     * Set after sendTopFavoriteRequest finishes, whether the request succeeded or failed. This
     * includes failures that go on to the max-exceeded modal.
     */
    private val _attemptedToAddTopFavorite: MutableLiveData<Consumable<Boolean>> = MutableLiveData()

    /**
     * Fires on each list that the repository's relationships observable emits, even when no
     * favorites snapshot exists yet to update.
     */
    private val _relationshipRepositoryRefreshed: MutableLiveData<Consumable<Boolean>> =
        MutableLiveData()

    /**
     * Set to true before a network call and to false in both callbacks. Any new caller must clear
     * it on every exit path, or observers keep the last true.
     */
    private val _isProgressDialogVisible: MutableLiveData<Consumable<Boolean>> = MutableLiveData()

    // For rendering initial view
    private val _favoritesFragmentDataRefreshed: MutableLiveData<DataToShowFavoritesFragment> =
        MutableLiveData()

    /**
     * Carries the account id the top favorite was meant for and the server's limit. It is posted
     * only by getMaxTopFavoritesAndDisplayError.
     */
    private val displayMaxTopFavoritesExceededView:
            MutableLiveData<Consumable<MaxNumTopFavoritesExceededModalValues>> =
        MutableLiveData()

    /**
     * Posted only from getRelationshipAndShowTopFavoriteConfirmation, after inviteTopFavorite has
     * ruled out an unregistered account and the user's own account.
     */
    private val displayAddTopFavoriteConfirmationBottomSheet:
        MutableLiveData<Consumable<Relationship>> = MutableLiveData()

    /**
     * Set to true when any of the four sources in fetchFavoritesFragmentData fails. The snapshot
     * keeps its previous value in that case.
     */
    private val showFavoriteListLoadingError: MutableLiveData<Consumable<Boolean>> =
        MutableLiveData()

    /**
     * Used directly, without the repository, for creating the favorite in inviteFavorite and for
     * the relationship lookup before the confirmation sheet. It is internal rather than private,
     * so other code in the module can reach it.
     */
    internal val relationshipsApi: RelationshipsApi = Injector.appContainer.global.api
        .relationshipsApi
    /**
     * Source of the bearer token read in inviteTopFavorite and
     * getRelationshipAndShowTopFavoriteConfirmation. inviteFavorite instead takes the token from
     * the fetched account.
     */
    private val accountManager: AccountManager = ScoopProvider.Instance.accountManager()
    /**
     * Must stay declared above the init block: Kotlin runs property initializers and init blocks
     * in source order, and init subscribes to this repository.
     */
    private val relationshipRepository: CommuteRelationshipRepository =
        Injector.appContainer.global.repository.commuteRelationshipRepository
    /**
     * lateinit because it is assigned in init. Since init runs at construction, onCleared can
     * dispose it without a check.
     */
    private lateinit var relationshipsObserver: DisposableObserver<List<Relationship>>


    /**
     * These getters are public read-only views of the private MutableLiveData fields, so only this
     * ViewModel can post events.
     */
    val displaySuccessToastLiveData: LiveData<Consumable<FormattableString>>
        get() = _displaySuccessToastLiveData

    val displayCautionToastLiveData: LiveData<Consumable<FormattableString>>
        get() = _displayCautionToastLiveData

    val displayTopFavoriteNotRegisteredBottomSheetDialog: LiveData<Consumable<Boolean>>
        get() = _displayTopFavoriteNotRegisteredBottomSheetDialog

    val attemptedToAddFavorite: LiveData<Consumable<Boolean>>
        get() = _attemptedToAddFavorite

    val attemptedToAddTopFavorite: LiveData<Consumable<Boolean>>
        get() = _attemptedToAddTopFavorite

    val isProgressDialogVisible: LiveData<Consumable<Boolean>>
        /**
         * A Kotlin property whose name starts with "is" gets a Java getter with the same name,
         * isProgressDialogVisible(). This annotation renames it to getIsProgressDialogVisible()
         * for Java callers.
         */
        @JvmName("getIsProgressDialogVisible")
        get() = _isProgressDialogVisible

    val relationshipRepositoryRefreshed: LiveData<Consumable<Boolean>>
        get() = _relationshipRepositoryRefreshed

    val favoritesFragmentDataRefreshed: LiveData<DataToShowFavoritesFragment>
        get() = _favoritesFragmentDataRefreshed

    /**
     * Unlike the getters above, this property and the two below are initialized once and hold the
     * same instances as their fields. They must stay below the fields they read, or they would
     * capture null during construction.
     */
    val displayMaxTopFavoritesExceededLiveData:
            LiveData<Consumable<MaxNumTopFavoritesExceededModalValues>> =
        displayMaxTopFavoritesExceededView

    val displayAddTopFavoriteConfirmationBottomSheetLiveData:
            LiveData<Consumable<Relationship>> = displayAddTopFavoriteConfirmationBottomSheet

    val favoritesListLoadingError: LiveData<Consumable<Boolean>> = showFavoriteListLoadingError

    /**
     * Listen for relationship repository updates
     */
    init {
        // subscribeWith returns the observer itself, which is kept so onCleared can dispose it.
        // Subscribing in init means updates are received from construction on, even before any
        // fetch.
        relationshipsObserver = relationshipRepository.getRelationshipsObservable().subscribeWith(object : DisposableObserver<List<Relationship>>() {
            override fun onNext(relationshipList: List<Relationship>) {
                _relationshipRepositoryRefreshed.value = Consumable(true)

                // update community fragment data with new relationship list.
                _favoritesFragmentDataRefreshed.value?.let {
                    // Rebuilds the snapshot from the new relationships plus the invites, account
                    // and limit of the previous snapshot. When no fetch has succeeded yet, the
                    // value is null and only the refreshed event above is posted.
                    _favoritesFragmentDataRefreshed.value =
                        DataToShowFavoritesFragment(
                            relationshipList,
                            it.invites,
                            it.currentAccount,
                            it.maxNumTopFavorites
                        )
                }
            }

            override fun onError(e: Throwable) {
            }

            override fun onComplete() {
                // NoOp
            }
        })
    }

    /**
     * Disposes the repository subscription before the ViewModel is dropped, so later emissions no
     * longer write into these LiveData fields.
     */
    override fun onCleared() {
        relationshipsObserver.dispose()
        super.onCleared()
    }

    /** fetchFavoritesFragmentData
     *  Fetches data required to show the Favorites tab from different sources
     *
     */
    fun fetchFavoritesFragmentData(allowCache: Boolean) {

        // Single.zip subscribes to all four sources and calls the combiner once every one has
        // succeeded. If any one fails, the combiner never runs and onError posts the loading error
        // instead. allowCache reaches only the relationships source; the account and the system
        // info are requested on every call with fixed arguments.
        Single.zip(
            relationshipRepository.getAllFavoritesAndPendingAndConfirmedTopFavorites(allowCache), // indices 0
            CommunityAccountManager.Instance.invites, // indices 1
            Injector.appContainer.global.repository.accountRepository.getAccountSingle(true), // indices 2
            SystemInfoManager.Instance.updateSystemInfo()
                .map { it.maxNumberOfTopFavorites },
            Function4
            {
                // The parameter order must match the order of the sources passed to zip:
                // relationships, invites, account, limit.
                relationshipsObj: List<Relationship>,
                invitesObj: List<Invite>,
                account: Account,
                maxTopFavoritesObj: Int ->

                _favoritesFragmentDataRefreshed.value =
                    DataToShowFavoritesFragment(
                        relationshipsObj,
                        invitesObj,
                        account,
                        maxTopFavoritesObj
                    )
                // The combiner's return value becomes the Single's success value. The snapshot has
                // already been published above, so onSuccess has nothing left to do.
                relationshipsObj
            }
        ).subscribe(object :
            DisposableSingleObserver<List<Relationship>>() {
            override fun onSuccess(relationshipsObj: List<Relationship>) {

            }

            override fun onError(e: Throwable) {
                showFavoriteListLoadingError.value = Consumable(true)
            }
        })
    }

    /**
     * Toggles the favorite state for favoriteAccountId through the repository and shows a toast
     * chosen by the requested state. For example, addFavorite(id, false) ends with the
     * favorite_removed toast. No progress dialog is shown, and errors are only logged.
     */
    fun addFavorite(favoriteAccountId: String, shouldBeFavorited: Boolean) {
        relationshipRepository.getRelationshipsAllowingCacheAndToggleFavorite(
            favoriteAccountId,
            shouldBeFavorited
        ).subscribe(object : DisposableSingleObserver<Any>() {
            override fun onSuccess(t: Any) {

                // The toast follows the argument, not the server response, whose value t is
                // ignored.
                if (shouldBeFavorited) {
                    _displaySuccessToastLiveData.value =
                        Consumable(FormattableString(R.string.sp_community_list_favorite_added))
                } else {
                    _displaySuccessToastLiveData.value =
                        Consumable(FormattableString(R.string.sp_community_list_favorite_removed))
                }
            }

            override fun onError(e: Throwable) {
                ErrorHandler.logError(e)
            }
        })
    }

    /**
     * Gets max number of Top Favorites allowed and shows the "max exceeded" view.
     *
     * @param scoopApiError ScoopApiError object, logged if the lookup fails
     * @param relationshipAccountId id of the account the top favorite was meant for
     */
    fun getMaxTopFavoritesAndDisplayError(
        scoopApiError: ScoopApiError,
        relationshipAccountId: String
    ) {

        // Turns the progress dialog back on. Callers reach this from their onError after clearing
        // the flag, so the limit lookup gets its own show and hide.
        _isProgressDialogVisible.value = Consumable(true)

        // Fetches the server's limit so the modal can state it. For example, a limit of 3 for
        // account id a1 posts MaxNumTopFavoritesExceededModalValues(a1, 3).
        SystemInfoManager.Instance.maxNumberTopFavorites
            .subscribe(object :
                DisposableSingleObserver<Int>() {
                override fun onSuccess(maxTopFavorites: Int) {
                    _isProgressDialogVisible.value = Consumable(false)
                    displayMaxTopFavoritesExceededView.value =
                        Consumable(
                            MaxNumTopFavoritesExceededModalValues(
                                relationshipAccountId,
                                maxTopFavorites
                            )
                        )
                }

                // When the limit lookup fails, no modal is shown and only the progress flag is
                // cleared.
                override fun onError(e: Throwable) {
                    _isProgressDialogVisible.value = Consumable(false)
                    ErrorHandler.logError(scoopApiError)
                }

            })
    }

    /**
     * Moves a relationship from Top Favorites to Favorites
     *
     * @param relationship -> relationship pair to be moved
     */
    fun moveTopFavoriteToFavorites(relationship: Relationship) {

        // Without a top favorite there is nothing to move, so the method returns before showing
        // progress.
        val topFavorite = relationship.topFavorite ?: return
        _isProgressDialogVisible.value = Consumable(true)

        // flatMap runs the favorite toggle only after the delete succeeds, passing true so the
        // account becomes a plain favorite. An error from either step reaches the same onError,
        // which logs it without a toast.
        relationshipRepository.deleteTopFavorite(
            topFavorite.id
        ).flatMap {
            relationshipRepository
                .getRelationshipsAllowingCacheAndToggleFavorite(
                    relationship.account.id,
                    true
                )
        }.subscribe(object : DisposableSingleObserver<Any>() {
            override fun onSuccess(t: Any) {
                _isProgressDialogVisible.value = Consumable(false)
                _displaySuccessToastLiveData.value =
                    Consumable(
                        FormattableString(R.string.top_favorite_moved_to_favorites_successfully)
                    )
            }

            override fun onError(e: Throwable) {
                _isProgressDialogVisible.value = Consumable(false)

                ErrorHandler.logError(e)
            }
        })
    }

    /**
     * Sends a top favorite request to offereeAccountId.
     *
     * @param offereeAccountId -> Server id of account that is being sent the top favorite request
     * @param isIncomingOrOutgoingTopFavorite -> when true, no success toast is shown.
     */
    fun sendTopFavoriteRequest(
        offereeAccountId: String,
        isIncomingOrOutgoingTopFavorite: Boolean
    ) {

        _isProgressDialogVisible.value = Consumable(true)

        relationshipRepository
            .sendTopFavoriteRequest(offereeAccountId)
            .subscribe(object : DisposableSingleObserver<Any>() {
                override fun onSuccess(t: Any) {
                    _isProgressDialogVisible.value = Consumable(false)
                    // The attempted event below fires either way, so observers learn the request
                    // finished even when no toast is shown.
                    if (!isIncomingOrOutgoingTopFavorite) {
                        _displaySuccessToastLiveData.value =
                            Consumable(FormattableString(R.string.top_favorite_request_sent))
                    }
                    _attemptedToAddTopFavorite.value = Consumable(true)
                }

                override fun onError(e: Throwable) {
                    _isProgressDialogVisible.value = Consumable(false)
                    // fromThrowable turns any error into a ScoopApiError so that its type and
                    // errorId can be tested. The HTTP status is still checked on e itself.
                    val scoopApiError = ScoopApiError.fromThrowable(e)

                    // Tested first, so a max-exceeded error goes to the limit modal even if it
                    // also arrives with a bad request status. The modal is built for
                    // offereeAccountId.
                    if (scoopApiError.type == ScoopApiError.Type.SCOOP
                        && scoopApiError.errorId == ErrorCodes.MAX_TOP_FAVORITES_EXCEEDED
                    ) {
                        getMaxTopFavoritesAndDisplayError(
                            scoopApiError,
                            offereeAccountId
                        )
                    } else if (e is HttpException && e.code() == ErrorCodes.BAD_REQUEST_ERROR_CODE) {
                        // A bad request shows the server's detail text as a caution toast. Any
                        // other error is only logged.
                        _displayCautionToastLiveData.value =
                            Consumable(FormattableString(scoopApiError.detail))
                    } else {
                        ErrorHandler.logError(scoopApiError)
                    }
                    _attemptedToAddTopFavorite.value = Consumable(true)
                }
            })
    }

    /**
     * Accepts a top favorite offer
     *
     * @param relationship -> relationship holding the offer to accept
     */
    fun acceptTopFavoriteOffer(relationship: Relationship) {
        // Returns early, with no progress and no event, when the relationship carries no offer.
        val topFavoriteTopFavoriteOffer = relationship.topFavoriteOffer ?: return

        _isProgressDialogVisible.value = Consumable(true)

        relationshipRepository.acceptTopFavoriteOffer(
            topFavoriteTopFavoriteOffer.id
        ).subscribe(object : DisposableSingleObserver<Any>() {
            override fun onSuccess(t: Any) {
                _isProgressDialogVisible.value = Consumable(false)

                _displaySuccessToastLiveData.value =
                    Consumable(FormattableString(R.string.top_favorite_pending_accepted))
            }

            override fun onError(e: Throwable) {
                _isProgressDialogVisible.value = Consumable(false)

                val scoopApiError = ScoopApiError.fromThrowable(e)

                // Uses the same max-exceeded routing as sendTopFavoriteRequest, but builds the
                // modal with relationship.account.id. There is no bad-request toast here: other
                // errors are only logged, and no attempted event is posted.
                if (scoopApiError.type == ScoopApiError.Type.SCOOP
                    && scoopApiError.errorId == ErrorCodes.MAX_TOP_FAVORITES_EXCEEDED
                ) {
                    getMaxTopFavoritesAndDisplayError(
                        scoopApiError,
                        relationship.account.id
                    )
                } else {
                    ErrorHandler.logError(scoopApiError)
                }
            }
        })
    }

    /**
     * Rejects a top favorite offer
     *
     * @param relationship
     */
    fun rejectTopFavoriteOffer(relationship: Relationship) {
        val topFavoriteOffer = relationship.topFavoriteOffer ?: return

        _isProgressDialogVisible.value = Consumable(true)

        relationshipRepository.rejectTopFavoriteOffer(
            topFavoriteOffer.id
        ).subscribe(object : DisposableSingleObserver<Any>() {
            override fun onSuccess(t: Any) {
                _isProgressDialogVisible.value = Consumable(false)

                // A rejection counts as success, yet its message goes to the caution toast rather
                // than the success toast.
                _displayCautionToastLiveData.value =
                    Consumable(FormattableString(R.string.top_favorite_pending_rejected))
            }

            override fun onError(e: Throwable) {
                _isProgressDialogVisible.value = Consumable(false)
                ErrorHandler.logError(e)
            }
        })
    }

    /**
     * Deletes top favorite request
     *
     * @param topFavoriteOfferId server id of incoming request that should be deleted.
     */
    fun removeTopFavoriteOffer(topFavoriteOfferId: String) {
        // Takes a bare id rather than a Relationship, so there is no early return; the id goes
        // straight to the repository.
        _isProgressDialogVisible.value = Consumable(true)

        relationshipRepository.deleteTopFavoriteOffer(
            topFavoriteOfferId
        ).subscribe(object : DisposableSingleObserver<Any>() {
            override fun onSuccess(t: Any) {
                _isProgressDialogVisible.value = Consumable(false)
                _displaySuccessToastLiveData.value =
                    Consumable(FormattableString(R.string.top_favorite_pending_deleted))
            }

            override fun onError(e: Throwable) {
                _isProgressDialogVisible.value = Consumable(false)
                ErrorHandler.logError(e)
            }
        })
    }

    /**
     * Deletes a top favorite
     *
     * @param topFavoriteId server id of top favorite that should be removed.
     */
    fun removeTopFavorite(topFavoriteId: String) {
        // Unlike moveTopFavoriteToFavorites, this only deletes the top favorite; the account is
        // not made a plain favorite afterwards.
        _isProgressDialogVisible.value = Consumable(true)

        relationshipRepository.deleteTopFavorite(
            topFavoriteId
        ).subscribe(object : DisposableSingleObserver<Any>() {
            override fun onSuccess(t: Any) {
                _isProgressDialogVisible.value = Consumable(false)
                _displaySuccessToastLiveData.value =
                    Consumable(FormattableString(R.string.top_favorite_deleted_successfully))
            }

            override fun onError(e: Throwable) {
                _isProgressDialogVisible.value = Consumable(false)
                ErrorHandler.logError(e)
            }
        })
    }

    /**
     * Adds a plain favorite from an invite. The fetched current account supplies the bearer token,
     * and findAccountForInvite decides between linking to an existing account and sending the
     * invite itself. When several accounts match, only the first is favorited, passed to
     * FavoriteSerializer with null as the second argument. Every outcome ends with
     * attemptedToAddFavorite.
     */
    fun inviteFavorite(invite: Invite) {

        // Looked up from Injector on each call rather than held in fields.
        val accountsApi = Injector.appContainer.global.api.accountsApi
        val accountRepository = Injector.appContainer.global.repository.accountRepository

        // Check whether the invite matches an existing account
        accountRepository.getAccountSingle(true).flatMap { currentAccount ->
            accountsApi.findAccountForInvite(
                currentAccount.bearerToken,
                invite
            ).flatMap { accountList ->

                // A non-empty list means the invite matches an existing account
                if (accountList.isNotEmpty()) {

                    // create favorite relationship to the other account
                    relationshipsApi.createFavorite(
                        currentAccount.bearerToken,
                        FavoriteSerializer(
                            accountList[0],
                            null
                        )
                    )
                } else {
                    // otherwise, send the invite itself
                    accountsApi.sendInviteInBackground(
                        currentAccount.bearerToken,
                        invite
                    )
                }
            }
        }.subscribe(object : DisposableSingleObserver<Any>() {
            // The response is ignored because both branches, creating the favorite and sending the
            // invite, count alike as success.
            override fun onSuccess(response: Any) {

                _isProgressDialogVisible.value = Consumable(false)

                _displaySuccessToastLiveData.value =
                    Consumable(FormattableString(R.string.add_invite_success))
                _attemptedToAddFavorite.value = Consumable(true)
            }

            override fun onError(throwable: Throwable) {

                _isProgressDialogVisible.value = Consumable(false)

                val scoopApiError = ScoopApiError.fromThrowable(throwable)
                // Order matters: the duplicate status code is tested first, then the top favorite
                // error id, then bad request. Anything else, including failures that are not HTTP
                // errors, gets the generic add_invite_error toast. For example, an HttpException
                // with the bad request code and no matching error id shows the server's detail
                // text.
                if (throwable is HttpException && throwable.code() == ErrorCodes.DUPLICATE_INVITE_ERROR_CODE) {
                    _displayCautionToastLiveData.value =
                        Consumable(FormattableString(R.string.add_invite_error_duplicate))
                } else if (throwable is HttpException &&
                    scoopApiError.errorId == ErrorCodes.USER_IS_TOP_FAVORITE_ERROR_ID
                ) {
                    _displayCautionToastLiveData.value = Consumable(
                        FormattableString(scoopApiError.detail)
                    )
                } else if (
                    throwable is HttpException
                    && throwable.code() == ErrorCodes.BAD_REQUEST_ERROR_CODE
                ) {
                    _displayCautionToastLiveData.value =
                        Consumable(FormattableString(scoopApiError.detail))
                } else {
                    _displayCautionToastLiveData.value =
                        Consumable(FormattableString(R.string.add_invite_error))
                }

                _attemptedToAddFavorite.value = Consumable(true)
            }
        }
            )
    }

    /**
     * Starts the top favorite flow from an invite. It zips the account lookup, made with the token
     * from accountManager, with the current account. The combiner then chooses between the
     * not-registered sheet, the own-account toast and the confirmation sheet. No offer is sent
     * here.
     */
    fun inviteTopFavorite(invite: Invite) {

        // Look up the account matching the invite and confirm the top favorite request
        Single.zip(
            Injector.appContainer.global.api.accountsApi.findAccountForInvite(
                accountManager.bearerToken,
                invite
            ),
            Injector.appContainer.global.repository.accountRepository.getAccountSingle(true),
            BiFunction { accountList: List<Account>, currentAccount: Account ->
                _isProgressDialogVisible.value = Consumable(false)

                // Only the first matching account is considered. For example, if its serverId
                // equals the current account's serverId, the own-account toast appears instead of
                // the sheet.
                if (accountList.isNotEmpty()) {

                    if (currentAccount.serverId == accountList[0].serverId) {
                        _displayCautionToastLiveData.value = Consumable(
                            FormattableString(R.string.add_invite_error_own_account)
                        )
                    } else {
                        // confirm top favorite in bottom sheet before sending offer.
                        getRelationshipAndShowTopFavoriteConfirmation(
                            accountList[0].serverId
                        )
                    }
                } else {
                    // the invite matches no registered account, so no top favorite can be sent
                    _displayTopFavoriteNotRegisteredBottomSheetDialog.value =
                        Consumable(true)
                }

                // Returned so the Single has a value. onSuccess ignores it because the combiner
                // has already posted its event.
                accountList
            }
        ).subscribe(object : DisposableSingleObserver<List<Account>>() {
            override fun onSuccess(accounts: List<Account>) {
            }

            // Runs if either lookup fails. In that case the combiner has not run, so it has not
            // cleared the progress flag, and this does.
            override fun onError(e: Throwable) {
                _isProgressDialogVisible.value = Consumable(false)

                _displayCautionToastLiveData.value =
                    Consumable(FormattableString(R.string.add_invite_error))
            }
        })
    }

    /**
     * Gets relationship that reflects the top favorite status for the other account to display
     * in the confirmation bottom sheet.
     *
     * @param accountServerId of other account.
     */
    private fun getRelationshipAndShowTopFavoriteConfirmation(accountServerId: String) {
        // !! makes a null token throw a NullPointerException here, before any request is made.
        val topBearerToken = accountManager.bearerToken!!
        relationshipsApi.getRelationship(
            topBearerToken,
            accountServerId
        ).subscribe(object : DisposableSingleObserver<List<Relationship>>() {
            // The sheet is given the first relationship in the response.
            override fun onSuccess(relationships: List<Relationship>) {
                displayAddTopFavoriteConfirmationBottomSheet.value =
                    Consumable(relationships[0])
            }

            // Shows the same generic toast as a failed lookup in inviteTopFavorite, so the user
            // sees one message whichever step failed.
            override fun onError(e: Throwable) {
                _displayCautionToastLiveData.value =
                    Consumable(FormattableString(R.string.add_invite_error))
            }
        })
    }

    /**
     * Static helpers that take the ViewModel as an argument. Because they are inside the class,
     * they can write its private LiveData fields and call its private method. The two combiner
     * helpers post the same events as the combiners inside fetchFavoritesFragmentData and
     * inviteTopFavorite.
     */
    companion object {
        /**
         * Combiner of CommunityPeopleCombiner for the four sources of fetchFavoritesFragmentData:
         * publishes them together and returns the relationships to give the Single a value.
         */
        @JvmStatic
        fun onFavoritesFragmentDataFetched(
            viewModel: CommunityPeopleViewModel,
            relationships: List<Relationship>,
            invites: List<Invite>,
            account: Account,
            maxTopFavorites: Int
        ): List<Relationship> {
            viewModel._favoritesFragmentDataRefreshed.value =
                DataToShowFavoritesFragment(relationships, invites, account, maxTopFavorites)
            return relationships
        }

        /**
         * Combiner of CommunityPeopleCombiner for inviteTopFavorite: the accounts matching the
         * invite and the current account decide which sheet or toast is shown.
         */
        @JvmStatic
        fun onInviteTopFavoriteAccounts(
            viewModel: CommunityPeopleViewModel,
            accountList: List<Account>,
            currentAccount: Account
        ): List<Account> {
            // Tests for an empty list first, so accountList[0] is read only when an element
            // exists. For example, one account whose serverId matches the current account's gives
            // the own-account toast.
            viewModel._isProgressDialogVisible.value = Consumable(false)
            if (accountList.isEmpty()) {
                viewModel._displayTopFavoriteNotRegisteredBottomSheetDialog.value = Consumable(true)
            } else if (currentAccount.serverId == accountList[0].serverId) {
                viewModel._displayCautionToastLiveData.value =
                    Consumable(FormattableString(R.string.add_invite_error_own_account))
            } else {
                viewModel.getRelationshipAndShowTopFavoriteConfirmation(accountList[0].serverId)
            }
            return accountList
        }

        /*
         * Steps of SelectorFunction for the flatMap and map lambdas above: each hands the emitted
         * value to its lambda and returns the result.
         */

        @JvmStatic
        fun applyFindAccountMapper(value: Any?, function: (Any?) -> Any?): Any? {
            // Returns whatever the lambda returns for value. The four apply helpers have this same
            // body and differ only in name.
            return function.invoke(value)
        }

        @JvmStatic
        fun applyInviteFavoriteMapper(value: Any?, function: (Any?) -> Any?): Any? {
            return function.invoke(value)
        }

        @JvmStatic
        fun applyMaxTopFavoritesMapper(value: Any?, function: (Any?) -> Any?): Any? {
            return function.invoke(value)
        }

        @JvmStatic
        fun applyMoveFavoriteMapper(value: Any?, function: (Any?) -> Any?): Any? {
            // A null value is passed on as it is, since both the parameter and the lambda accept
            // Any?.
            return function.invoke(value)
        }
    }
}
