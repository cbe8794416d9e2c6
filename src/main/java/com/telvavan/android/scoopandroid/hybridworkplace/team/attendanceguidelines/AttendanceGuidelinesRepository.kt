/*
 * Loads the signed-in user's attendance guidelines, loads the shared-manager guidelines behind a
 * feature flag, and creates or edits guidelines. Each call first gets the account from
 * AccountRepository, and its bearer token authorizes the WorkplacePlanApi request. The user's own
 * guidelines are kept in memory after a successful fetch. Concurrent fetches for the same token
 * share one in-flight request through a map keyed by that token. The map entry is removed when the
 * request ends, so the next cache miss starts a new request.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.team.attendanceguidelines

import com.telvavan.android.scoopandroid.repositories.AccountRepository
import com.telvavan.scoopapi.WorkplacePlanApi
import com.telvavan.scoopapi.api.Account
import com.telvavan.scoopapi.api.workplaceplanner.attendanceguidelines.MyWorkAttendanceGuideline
import com.telvavan.scoopapi.api.workplaceplanner.attendanceguidelines.StagingWorkAttendanceGuideline
import com.telvavan.scoopapi.api.workplaceplanner.attendanceguidelines.WorkAttendanceGuideline
import com.telvavan.scoopapi.api.workplaceplanner.attendanceguidelines.WorkAttendanceGuidelineTeamTypeEnum
import io.reactivex.Single
import java.util.concurrent.ConcurrentHashMap

class AttendanceGuidelinesRepository(
    val workplacePlanApi: WorkplacePlanApi,
    val accountRepository: AccountRepository
) {
    /**
     * Maps a bearer token to the cached Single of a request still running, so concurrent
     * subscribers share one API call instead of issuing duplicates.
     */
    private val onGoingRequestCache: ConcurrentHashMap<String, Single<List<MyWorkAttendanceGuideline>>> =
        ConcurrentHashMap()

    sealed class AttendanceGuidelineResult {
        object FeatureFlagNotEnabled : AttendanceGuidelineResult()
        data class SharedManagerAttendanceGuidelines(val guidelines: List<WorkAttendanceGuideline>) :
            AttendanceGuidelineResult()
    }


    /**
     * Last successful result; null until a fetch succeeds and replaced by every later success.
     */
    private var myWorkAttendanceGuidelines: List<MyWorkAttendanceGuideline>? = null

    /**
     * When allowCache is true and a list is stored, returns it with no network call; otherwise it
     * fetches, joining any running request for the same token, and stores the result.
     */
    fun retrieveMyAttendanceGuidelines(allowCache: Boolean): Single<List<MyWorkAttendanceGuideline>> {
        val cachedGuidelines = myWorkAttendanceGuidelines
        return if (allowCache && cachedGuidelines != null) {
            Single.just(cachedGuidelines)
        } else {
            accountRepository
                .getAccountSingle(true).flatMap {
                    // Two callers with the same token receive the same cached Single, so one
                    // request serves both.
                    onGoingRequestCache
                        .getOrPut(it.bearerToken) { getCachedMyWorkAttendanceGuidelines(it) }
                }.map {
                    this@AttendanceGuidelinesRepository.myWorkAttendanceGuidelines = it
                    it
                }
        }
    }

    /**
     * Yields FeatureFlagNotEnabled unless the flag reports enabled, and only requests guidelines
     * after that check passes.
     */
    fun retrieveSharedManagerWorkAttendanceGuidelinesState(): Single<AttendanceGuidelineResult> {
        return accountRepository.getAccountSingle(true)
            .flatMap { account ->
                return@flatMap workplacePlanApi.retrieveWorkAttendanceGuidelinesFeatureFlag(account.bearerToken)
                    .flatMap { attendanceGuidelinesFeatureFlag ->
                        if (attendanceGuidelinesFeatureFlag.isEnabled != true) {
                            Single.just(AttendanceGuidelineResult.FeatureFlagNotEnabled)
                        } else {
                            workplacePlanApi.retrieveSharedManagerWorkAttendanceGuidelines(account.bearerToken)
                                .map { guidelines ->
                                    // keep only shared manager teams that have a reference key
                                    val filteredGuidelines = guidelines.filter {
                                        it.team.referenceKey != null &&
                                                it.team.workAttendanceGuidelineTeamTypeEnum == WorkAttendanceGuidelineTeamTypeEnum.sharedManager
                                    }
                                    // map to share manager result
                                    AttendanceGuidelineResult.SharedManagerAttendanceGuidelines(filteredGuidelines)
                                }
                        }
                    }
            }
    }

    /**
     * cache() replays the one result to every subscriber, and doFinally drops the map entry once
     * the call succeeds or fails, so a failed request is not handed to later callers.
     */
    private fun getCachedMyWorkAttendanceGuidelines(
        account: Account
    ): Single<List<MyWorkAttendanceGuideline>> {
        return workplacePlanApi.retrieveMyWorkAttendanceGuidelines(account.bearerToken)
            .doFinally { onGoingRequestCache.remove(account.bearerToken) }
            .cache()
    }

    /**
     * If there is no existingGuidelinesId, we create a new guideline otherwise edit existing one.
     */
    fun saveWorkAttendanceGuideline(
        stagingWorkAttendanceGuideline: StagingWorkAttendanceGuideline,
        existingGuidelinesId: String?
    ): Single<WorkAttendanceGuideline> {
        // Saving does not update myWorkAttendanceGuidelines, so a later retrieve with allowCache
        // true can return the list from before this save.
        return accountRepository.getAccountSingle(true)
            .flatMap { account ->
                if (existingGuidelinesId == null) {
                    workplacePlanApi.saveWorkAttendanceGuidelines(
                        account.bearerToken,
                        stagingWorkAttendanceGuideline
                    )
                } else {
                    workplacePlanApi.saveExistingWorkAttendanceGuidelines(
                        existingGuidelinesId,
                        account.bearerToken,
                        stagingWorkAttendanceGuideline
                    )
                }
            }
    }
}
