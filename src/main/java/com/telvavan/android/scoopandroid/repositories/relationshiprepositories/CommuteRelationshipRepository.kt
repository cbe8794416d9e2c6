/*
 * Keeps one in-memory list of relationships for the account that AccountRepository supplies, and
 * pushes each new list to observers. All reads go through getRelationships, which serves the
 * cached list when allowed and non-empty and otherwise calls refreshAllRelationships; the favorite
 * and block readers only filter that list with utility helpers. Each write gets the account, calls
 * one endpoint with its bearer token, and only then chains refreshAllRelationships. The cache
 * field and the BehaviorSubject therefore change only after a successful fetch, or on clear. The
 * companion holds pass-through helpers and one helper that runs the refresh for a given
 * repository.
 */
package com.telvavan.android.scoopandroid.repositories.relationshiprepositories

import com.telvavan.android.scoopandroid.repositories.AccountRepository
import com.telvavan.android.scoopandroid.utility.getAllPendingAndConfirmedTopFavoritesAndFavoritesFromRelationships
import com.telvavan.android.scoopandroid.utility.getFavoriteRelationshipForAccount
import com.telvavan.android.scoopandroid.utility.getFavoritesFromRelationships
import com.telvavan.android.scoopandroid.utility.getPersonalBlocksFromRelationships
import com.telvavan.scoopapi.RelationshipsApi
import com.telvavan.scoopapi.api.Relationship
import com.telvavan.scoopapi.api.response.FavoriteSerializer
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Caches the current account's relationships and wraps the relationship endpoints,
 * refreshing the cache after each change.
 */
@Singleton
class CommuteRelationshipRepository @Inject constructor(
    private val accountRepository: AccountRepository,
    private val relationshipsApi: RelationshipsApi,
) {

    /**
     * Replaced with a fresh ArrayList on every refresh and emptied in place by clear; it is empty
     * until the first successful fetch.
     */
    internal var allRelationships: ArrayList<Relationship> = ArrayList()
    /**
     * Created with no initial value, so a subscriber receives nothing until the first refresh or
     * clear; after that it gets the latest list at once.
     */
    internal val allRelationshipsObservable: BehaviorSubject<List<Relationship>> = BehaviorSubject.create<List<Relationship>>()

    /**
     * Shared write pattern: andThen subscribes the refresh only after the endpoint's Completable
     * finishes, so an endpoint error skips the refresh and fails the returned Single.
     */
    fun acceptTopFavoriteOffer(topFavoriteOfferId: String): Single<List<Relationship>> {
        return accountRepository.getAccountSingle(true)
            .flatMapCompletable { account ->
                relationshipsApi.acceptTopFavoriteOffer(account.bearerToken, topFavoriteOfferId)
            }.andThen(refreshAllRelationships())
    }

    /**
     * Empties the current list object itself rather than replacing it, so a list already returned
     * by getRelationships from the cache becomes empty too; observers then get that same empty
     * instance.
     */
    internal fun clear() {
        allRelationships.clear()
        allRelationshipsObservable.onNext(allRelationships)
    }

    fun deleteTopFavorite(topFavoriteId: String?): Single<List<Relationship>> {
        return accountRepository.getAccountSingle(true)
            .flatMapCompletable { account ->
                // The id comes from a ScoopModelIdOnly; a missing one fails the Single.
                relationshipsApi.deleteTopFavorite(account.bearerToken, topFavoriteId!!)
            }.andThen(refreshAllRelationships())
    }

    fun deleteTopFavoriteOffer(topFavoriteOfferId: String): Single<List<Relationship>> {
        return accountRepository.getAccountSingle(true).flatMapCompletable { account ->
            relationshipsApi.deleteTopFavoriteOffer(account.bearerToken, topFavoriteOfferId)
        }.andThen(refreshAllRelationships())
    }

    /**
     * With allowCache true and a non-empty cache, this maps the cached list without any network
     * call.
     */
    fun getAllFavoritesAndPendingAndConfirmedTopFavorites(allowCache: Boolean) =
        getRelationships(allowCache).map { newRelationships ->
            getAllPendingAndConfirmedTopFavoritesAndFavoritesFromRelationships(newRelationships)
        }

    /**
     * Reads the field directly and never fetches, so it reflects only the last refresh or clear.
     */
    val cachedFavorites: List<Relationship>
        get() = getFavoritesFromRelationships(allRelationships)

    fun getFavorites(allowCache: Boolean) =
        getRelationships(allowCache).map { getFavoritesFromRelationships(it) }

    fun getPersonalBlocks(allowCache: Boolean) =
        getRelationships(allowCache).map { getPersonalBlocksFromRelationships(it) }

    /**
     * An empty cache counts as a miss, so with allowCache true an account that has no
     * relationships still fetches on every call.
     */
    fun getRelationships(allowCache: Boolean): Single<List<Relationship>> {
        return when {
            allowCache && allRelationships.isNotEmpty() -> {
                // Hands out the cached object itself, not a copy.
                Single.just(allRelationships)
            }
            else -> refreshAllRelationships()
        }
    }

    fun getRelationshipsAllowingCacheAndToggleFavorite(
        accountId: String,
        shouldBeFavorited: Boolean?,
    ): Single<Any> {
        // The branch below is chosen from the cached list when it is non-empty. A null
        // shouldBeFavorited toggles: it deletes an existing favorite or creates a missing one.
        return getRelationships(true).flatMap { relationships ->
            accountRepository.getAccountSingle(true).flatMap { currentAccount ->
                val favorite =
                    getFavoriteRelationshipForAccount(accountId, relationships)?.favorite
                // Example: favorite present and shouldBeFavorited false → deleteFavorite; favorite
                // absent and shouldBeFavorited false → no call.
                if (favorite != null) {
                    if (shouldBeFavorited == true) {
                        Single.just(Any())
                    } else {
                        // A null favorite id throws inside the flatMap lambda, and RxJava delivers
                        // that as an error on the returned Single.
                        relationshipsApi.deleteFavorite(currentAccount.bearerToken, favorite.id!!)
                    }
                } else {
                    if (shouldBeFavorited == false) {
                        Single.just(Any())
                    } else {
                        relationshipsApi.createFavorite(
                            currentAccount.bearerToken,
                            FavoriteSerializer(
                                accountId,
                                null
                            )
                        )
                            .flatMap {
                                // Only the create path refreshes here, before the final refresh
                                // below.
                                refreshAllRelationships()
                            }
                    }
                }
            }
        }
            .flatMap {
                // Runs for every branch, including the no-op ones, so the cache and observers are
                // updated whatever the toggle did.
                refreshAllRelationships()
            }
    }

    /**
     * Exposes the subject typed as Observable, so callers receive the lists emitted by refresh and
     * clear.
     */
    fun getRelationshipsObservable(): Observable<List<Relationship>> {
        return allRelationshipsObservable
    }

    fun rejectTopFavoriteOffer(topFavoriteOfferId: String): Single<List<Relationship>> {
        return accountRepository.getAccountSingle(true).flatMapCompletable { account ->
            relationshipsApi.rejectTopFavoriteOffer(account.bearerToken, topFavoriteOfferId)
        }.andThen(refreshAllRelationships())
    }

    fun sendTopFavoriteRequest(offereeId: String): Single<List<Relationship>> {
        return accountRepository.getAccountSingle(true).flatMapCompletable { account ->
            relationshipsApi.sendTopFavoriteOffer(account.bearerToken, offereeId)
        }.andThen(refreshAllRelationships())
    }

    /**
     * Builds a chain that does nothing until subscribed; the callers above create it eagerly, but
     * the fetch happens only after their earlier steps succeed.
     */
    private fun refreshAllRelationships(): Single<List<Relationship>> {
        return accountRepository.getAccountSingle(true)
            .flatMap { account ->
                relationshipsApi.getRelationships(
                    account.bearerToken,
                    true,
                    true,
                    true,
                    true,
                )
            }
            .map {
                // Copies the response into a new ArrayList, so lists handed out earlier keep their
                // contents and clear later affects only this one.
                allRelationships = ArrayList(it)
                // Emits before returning, so observers and the caller see the same list instance.
                allRelationshipsObservable.onNext(allRelationships)
                allRelationships
            }
    }

    companion object {
        /**
         * Steps of RelationshipFunction for the flatMap, flatMapCompletable and map lambdas
         * above: each hands the emitted value to its lambda and returns the result.
         */
        @JvmStatic
        fun applyRefreshAllRelationships(value: Any?, function: (Any?) -> Any?): Any? {
            // Returns whatever the function gives for the value; a null value is passed on to the
            // function unchanged.
            return function.invoke(value)
        }

        @JvmStatic
        fun applyRefreshedRelationships(value: Any?, function: (Any?) -> Any?): Any? {
            return function.invoke(value)
        }

        @JvmStatic
        fun applyAllFavoritesAndPendingAndConfirmedTopFavorites(value: Any?, function: (Any?) -> Any?): Any? {
            return function.invoke(value)
        }

        @JvmStatic
        fun applyRejectTopFavoriteOffer(value: Any?, function: (Any?) -> Any?): Any? {
            return function.invoke(value)
        }

        @JvmStatic
        fun applyFavorites(value: Any?, function: (Any?) -> Any?): Any? {
            return function.invoke(value)
        }

        @JvmStatic
        fun applySendTopFavoriteRequest(value: Any?, function: (Any?) -> Any?): Any? {
            return function.invoke(value)
        }

        @JvmStatic
        fun applyDeleteTopFavorite(value: Any?, function: (Any?) -> Any?): Any? {
            return function.invoke(value)
        }

        @JvmStatic
        fun applyDeleteTopFavoriteOffer(value: Any?, function: (Any?) -> Any?): Any? {
            return function.invoke(value)
        }

        @JvmStatic
        fun applyRelationshipsAllowingCacheAndToggleFavorite(value: Any?, function: (Any?) -> Any?): Any? {
            return function.invoke(value)
        }

        @JvmStatic
        fun applyAcceptTopFavoriteOffer(value: Any?, function: (Any?) -> Any?): Any? {
            return function.invoke(value)
        }

        @JvmStatic
        fun applyPersonalBlocks(value: Any?, function: (Any?) -> Any?): Any? {
            return function.invoke(value)
        }

        /**
         * The last step of [getRelationshipsAllowingCacheAndToggleFavorite]: the list is fetched
         * again whatever the toggle did.
         */
        @JvmStatic
        fun applyToggleFavoriteRefresh(repository: CommuteRelationshipRepository, value: Any?): Single<List<Relationship>> {
            // Calling the private refresh is allowed here because a companion object can reach its
            // class's private members.
            return repository.refreshAllRelationships()
        }
    }
}
