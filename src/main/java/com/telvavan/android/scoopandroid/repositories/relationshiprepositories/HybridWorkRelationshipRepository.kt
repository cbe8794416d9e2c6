package com.telvavan.android.scoopandroid.repositories.relationshiprepositories

import com.telvavan.android.scoopandroid.model.WorkAttendanceRecordAndRelationship
import com.telvavan.android.scoopandroid.repositories.AccountRepository
import com.telvavan.android.scoopandroid.utility.executeSingleThenUpdateObservableWithResponse
import com.telvavan.android.scoopandroid.utility.getFavoriteRelationshipForAccount
import com.telvavan.android.scoopandroid.utility.getSingle
import com.telvavan.android.scoopandroid.workplaceplanner.WorkAttendanceRepository
import com.telvavan.android.scooputils.DateUtils
import com.telvavan.android.scooputils.ResultOf
import com.telvavan.scoopapi.RelationshipsApi
import com.telvavan.scoopapi.api.Relationship
import com.telvavan.scoopapi.api.response.FavoriteSerializer
import com.telvavan.scoopapi.api.workplaceplanner.coworker.Coworker
import com.telvavan.scoopapi.api.workplaceplanner.workattendance.WorkAttendanceRecord
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.util.Locale

/**
 * Repository for managing favorite relationships for hybrid work.
 */
class HybridWorkRelationshipRepository(
    private val relationshipsApi: RelationshipsApi,
    private val accountRepository: AccountRepository,
    private val workAttendanceRepository: WorkAttendanceRepository
) {

    /**
     * Observable of the most recently seen set of all favorites.
     */
    var favoritesResult: BehaviorSubject<ResultOf<List<Relationship>, Throwable>> =
        BehaviorSubject.create()

    /**
     * [favoritesResult] for observers that only read it.
     */
    @JvmName("favoritesResultObservable")
    fun getFavoritesResult(): Observable<ResultOf<List<Relationship>, Throwable>> = favoritesResult

    /**
     * Returns a single call to try to add a favorite to a user.
     */
    private fun addFavoriteInApi(accountIdToAdd: String): Single<List<Relationship>> {
        return accountRepository.getAccountSingle(allowCache = true)
            .flatMap { account ->
                relationshipsApi.createFavorite(
                    account.bearerToken,
                    FavoriteSerializer(accountIdToAdd, null)
                )
            }.flatMap {
                // The reload bypasses the cache, so the returned list includes the favorite just
                // created rather than the earlier subject value.
                getFavoriteRelationships(allowCache = false)
            }
    }

    /**
     * Returns a single call to fetch the favorited relationships from the API,
     * sorted by first name.
     */
    private fun getFavoriteRelationshipsFromApi(): Single<List<Relationship>> {
        // The account may come from cache because only its bearer token is used here.
        return accountRepository.getAccountSingle(allowCache = true)
            .flatMap { account ->
                relationshipsApi.getRelationships(
                    account.bearerToken,
                    false,
                    false,
                    true,
                    false
                )
            }.map { relationships ->
                relationships.sortedBy { relationship ->
                    relationship.account.firstName.lowercase(Locale.getDefault())
                }
            }
    }

    /**
     * Returns a list of mapped WorkAttendanceRecordAndRelationship from a filtered favorite
     * list and list of WorkAttendanceRecords.
     */
    private fun getFilteredAndMappedWorkAttendanceRecordAndRelationship(
        relationships: List<Relationship>,
        records: List<WorkAttendanceRecord>
    ): List<WorkAttendanceRecordAndRelationship> {
        // A relationship is kept only if some record has the same account id, so the first call
        // below never throws. If several records share an account, the earliest one is paired.
        return relationships
            .filter { relationship ->
                records.any { record -> record.account.id == relationship.account.id }
            }
            .map { relationship ->
                WorkAttendanceRecordAndRelationship(
                    workAttendanceRecord = records.first { record ->
                        record.account.id == relationship.account.id
                    },
                    relationship = relationship
                )
            }.sortedBy {
                // The sort is on the record's account name, not the relationship's, and is
                // lowercased so that case does not change the order.
                it.workAttendanceRecord.account.firstName.lowercase(Locale.getDefault())
            }
    }

    /**
     * Adds a favorite and updates the backing observable with the resulting list of favorites.
     */
    fun addFavorite(
        accountIdToAdd: String
    ): Single<List<Relationship>> {
        // The list from the API call is also pushed into favoritesResult for its observers.
        return favoritesResult
            .executeSingleThenUpdateObservableWithResponse {
                addFavoriteInApi(accountIdToAdd)
            }
    }

    /**
     * Returns a list of all coworkers who are not in favorites.
     */
    fun getCoworkersWithExistingFavoritesRemoved(
        allowCache: Boolean,
        coworkers: List<Coworker>
    ): Single<List<Coworker>> {
        // A coworker is dropped when its claiming account id equals any favorite's account id.
        // With no favorites, every coworker is returned.
        return getFavoriteRelationships(allowCache = allowCache)
            .map { relationships ->
                coworkers.filter { coworker: Coworker ->
                    relationships.none { relationship ->
                        relationship.account.id == coworker.claimingAccount.id
                    }
                }
            }
    }

    /**
     * Returns current available favorites.
     */
    fun getFavoriteRelationships(allowCache: Boolean): Single<List<Relationship>> {
        return favoritesResult.getSingle(allowCache) {
            getFavoriteRelationshipsFromApi()
        }
    }

    /**
     * Filters favorites list using WorkAttendanceRecords and returns
     * a list of WorkAttendanceRecordAndRelationship.
     * If there is no work attendance record today for a user, they are left out.
     */
    fun getFilteredFavoritesAndWorkAttendanceRecordsUsingWorkAttendanceRecords(
        allowCache: Boolean
    ): Single<List<WorkAttendanceRecordAndRelationship>> {
        // The date is taken once, when this method is called, not at subscription. A Single
        // subscribed after midnight still queries the earlier day.
        val today = DateUtils.getNowFormattedAsApiDateUsingDefaultTimeZone()
        return getFavoriteRelationships(allowCache)
            .flatMap { relationships ->
                workAttendanceRepository.getWorkAttendanceRecord(
                    allowCache = allowCache,
                    today
                ).map { records ->
                    getFilteredAndMappedWorkAttendanceRecordAndRelationship(
                        relationships,
                        records
                    )
                }
            }
    }

    /**
     * Filter favorites list using Work Attendance Records and get a list of
     * Favorites.
     * If there is no work attendance record today for a user, they are left out.
     */
    fun getFilteredFavoritesUsingWorkAttendanceRecords(
        allowCache: Boolean
    ): Single<List<Relationship>> {
        // The order and the filtering by today's records carry over from the paired list.
        return getFilteredFavoritesAndWorkAttendanceRecordsUsingWorkAttendanceRecords(allowCache)
            .map { relationships ->
                relationships.mapNotNull { workAttendanceRecordAndRelationship ->
                    workAttendanceRecordAndRelationship.relationship
                }
            }
    }

    /**
     * Returns a single call to try to remove the favorite if it exists.
     */
    fun removeFavoriteIfPossible(accountIdToRemove: String): Single<List<Relationship>> {
        // All favorites are searched, whether or not they have an attendance record today. When
        // no favorite id is found, Single.just stands in for the delete so that the chain still
        // reloads the favorites.
        return accountRepository.getAccountSingle(allowCache = true)
            .flatMap { account ->
                getFavoriteRelationships(allowCache = true).flatMap {
                    favoriteRelationships ->
                    getFavoriteRelationshipForAccount(
                        desiredAccountId = accountIdToRemove,
                        existingFavoriteRelationships = favoriteRelationships
                    )?.favorite?.id?.let { favoriteId ->
                        relationshipsApi.deleteFavorite(
                            account.bearerToken,
                            favoriteId
                        )
                    } ?: Single.just(Any())
                }
            }.flatMap {
                // The reload bypasses the cache, so the list returned after a delete comes from
                // the server.
                getFavoriteRelationships(allowCache = false)
            }
    }
}
