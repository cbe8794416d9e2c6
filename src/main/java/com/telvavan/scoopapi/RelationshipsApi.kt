package com.telvavan.scoopapi

import com.telvavan.scoopapi.api.Favorite
import com.telvavan.scoopapi.api.Relationship
import com.telvavan.scoopapi.api.response.FavoriteSerializer
import com.telvavan.scoopapi.api.response.ScoopModelIdOnly
import com.telvavan.scoopapi.api.topfavorites.StagingTopFavoriteOffer
import com.telvavan.scoopapi.utils.ApiUtils
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Singleton
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Provides relationships data
 */
@Singleton
class RelationshipsApi {
    /**
     * Every wrapper method reads this; it is assigned during init through setupRestAdapters.
     */
    lateinit var backgroundWebService: RelationshipsApiService

    /**
     * Runs at construction so backgroundWebService is set before any wrapper dereferences it;
     * otherwise the lateinit read would throw.
     */
    init {
        setupRestAdapters()
    }

    /**
     * @param bearerToken the logged in account's AuthToken
     * @param includeTopFavorites if set to true, the response will contain top favorites
     * @param includeTopFavoriteOffers if set to true, the response will contain top favorite
     *        offers.
     * @param includeFavorites if set to true, the response will contain
     *        favorites.
     * @param includePersonalBlocks if set to true, the response will contain
     *        blocks that were created by the account.
     * @return A list of [Relationship]s for the account
     */
    fun getRelationships(bearerToken: String,
            includeTopFavorites: Boolean,
            includeTopFavoriteOffers: Boolean,
            includeFavorites: Boolean,
            includePersonalBlocks: Boolean
    )
            : Single<List<Relationship>> =
            backgroundWebService.getRelationships(bearerToken,
                    includeTopFavorites, includeTopFavoriteOffers, includeFavorites,
                    includePersonalBlocks)
                    .observeOn(AndroidSchedulers.mainThread())

    /**
     * @param bearerToken the logged in account's AuthToken
     * @param offereeId The account to send the top favorite offer to
     */
    fun sendTopFavoriteOffer(bearerToken: String, offereeId: String): Completable =
            backgroundWebService.sendTopFavoriteOffer(bearerToken,
                    StagingTopFavoriteOffer(
                            offeree = ScoopModelIdOnly(id = offereeId)
                    ))
                    .observeOn(AndroidSchedulers.mainThread())

    /**
     * @param bearerToken the logged in account's AuthToken
     * @param topFavoriteOfferId The id of the top favorite offer
     */
    fun deleteTopFavoriteOffer(bearerToken: String,
            topFavoriteOfferId: String): Completable =
            backgroundWebService.deleteTopFavoriteOffer(bearerToken,
                    topFavoriteOfferId)
                    .observeOn(AndroidSchedulers.mainThread())

    /**
     * @param bearerToken the logged in account's AuthToken
     * @param topFavoriteOfferId The id of the top favorite offer
     */
    fun acceptTopFavoriteOffer(bearerToken: String,
            topFavoriteOfferId: String): Completable =
            backgroundWebService.confirmTopFavorite(bearerToken,
                    topFavoriteOfferId)
                    .observeOn(AndroidSchedulers.mainThread())

    /**
     * @param bearerToken the logged in account's AuthToken
     * @param topFavoriteOfferId The id of the top favorite offer
     */
    fun rejectTopFavoriteOffer(bearerToken: String,
            topFavoriteOfferId: String): Completable =
            backgroundWebService.rejectTopFavorite(bearerToken,
                    topFavoriteOfferId)
                    .observeOn(AndroidSchedulers.mainThread())

    /**
     * @param bearerToken the logged in account's AuthToken
     * @param topFavoriteId The id of the top favorite
     */
    fun deleteTopFavorite(bearerToken: String,
            topFavoriteId: String): Completable =
            backgroundWebService.deleteTopFavorite(bearerToken,
                    topFavoriteId)
                    .observeOn(AndroidSchedulers.mainThread())

    /**
     * @param bearerToken the logged in account's AuthToken
     * @param favorite The object for creating a favorite
     * @return A [Single] of the created favorite
     */
    fun createFavorite(bearerToken: String, favorite: FavoriteSerializer): Single<Favorite> =
            backgroundWebService.createFavorite(bearerToken, favorite)
                    .observeOn(AndroidSchedulers.mainThread())

    /**
     * @param bearerToken the logged in account's AuthToken
     * @param favoriteId The id of the favorite to delete
     * @return A [Single] of completion
     */
    fun deleteFavorite(bearerToken: String, favoriteId: String): Single<Any> =
            backgroundWebService.deleteFavorite(bearerToken, favoriteId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .toSingleDefault<Any>(true)

    /**
     * @param bearerToken the logged in account's AuthToken
     * @param account the other account ID
     * @return A list of [Relationship]s for the account and other account
     */
    fun getRelationship(bearerToken: String, account: String): Single<List<Relationship>> =
            backgroundWebService.getRelationship(bearerToken, account)
                    .observeOn(AndroidSchedulers.mainThread())

    fun injectWebService(relationshipsApiService: RelationshipsApiService): RelationshipsApi {
        return this
    }

    /**
     * Builds the service from the shared rest adapter; calling it again replaces the service used
     * by all later requests.
     */
    fun setupRestAdapters() {
        backgroundWebService = ApiUtils.getRestAdapter().create(RelationshipsApiService::class.java)
    }

    /**
     * RelationshipsApiService allows connection to the Scoop Rest API.
     */
    interface RelationshipsApiService {
        /**
         * Gets the relationships for the current account.
         */
        @GET("views/relationships")
        fun getRelationships(@Header("Authorization") bearerToken: String,
                @Query("includeTopFavorites") includeTopFavorites: Boolean,
                @Query("includeTopFavoriteOffers") includeTopFavoriteOffers: Boolean,
                @Query("includeFavorites") includeFavorites: Boolean,
                @Query("includePersonalBlocks") includePersonalBlocks: Boolean
        ): Single<List<Relationship>>

        /**
         * Gets the relationships between the current account and the given account.
         */
        @GET("views/relationships")
        fun getRelationship(@Header("Authorization") bearerToken: String,
                @Query("account") account: String): Single<List<Relationship>>

        /**
         * The body carries only the offeree's id, which sendTopFavoriteOffer wraps into a
         * StagingTopFavoriteOffer.
         */
        @POST("topFavoriteOffers")
        fun sendTopFavoriteOffer(@Header("Authorization") bearerToken: String,
              @Body stagingTopFavoriteOffer: StagingTopFavoriteOffer): Completable

        /**
         * Withdraws a pending offer by the offer's id; deleteTopFavorite instead targets an
         * established top favorite.
         */
        @DELETE("topFavoriteOffers/{offerId}")
        fun deleteTopFavoriteOffer(@Header("Authorization") bearerToken: String,
              @Path("offerId") offerId: String): Completable

        /**
         * Despite the method name, the path takes an offer id; rejectTopFavoriteOffer passes the
         * top favorite offer id here.
         */
        @POST("topFavoriteOffers/{offerId}/reject")
        fun rejectTopFavorite(@Header("Authorization") bearerToken: String,
              @Path("offerId") offerId: String): Completable

        /**
         * Accepting an offer maps to the confirm action; acceptTopFavoriteOffer passes the offer
         * id, not a top favorite id.
         */
        @POST("topFavoriteOffers/{offerId}/confirm")
        fun confirmTopFavorite(@Header("Authorization") bearerToken: String,
              @Path("offerId") offerId: String): Completable

        /**
         * Removes an established top favorite addressed by its own id, which differs from the id
         * of the offer that created it.
         */
        @DELETE("topFavorites/{topFavoriteId}")
        fun deleteTopFavorite(@Header("Authorization") bearerToken: String,
              @Path("topFavoriteId") topFavoriteId: String): Completable

        /**
         * The path names no account id, so the bearer token is the only account identifier sent.
         */
        @POST("accounts/me/favorites")
        fun createFavorite(@Header("Authorization") bearerToken: String,
              @Body favorite: FavoriteSerializer): Single<Favorite>

        /**
         * Returns no value; deleteFavorite turns completion into a Single emitting true and passes
         * errors through.
         */
        @DELETE("accounts/me/favorites/{favoriteId}")
        fun deleteFavorite(@Header("Authorization") bearerToken: String,
              @Path("favoriteId") favoriteId: String): Completable
    }
}
