/*
 * Caches attendance status summaries per type and date range, each key holding its own
 * BehaviorSubject in a synchronized map. getStatusSummaries finds or creates the subject for its
 * key and hands it to getSingle together with allowCache and the request. The request first
 * obtains the account, then calls the API with its bearer token. invalidateCache drops every
 * subject at once.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.community

import com.telvavan.android.scoopandroid.repositories.AccountRepository
import com.telvavan.android.scoopandroid.utility.getSingle
import com.telvavan.android.scooputils.ResultOf
import com.telvavan.scoopapi.WorkplacePlanApi
import com.telvavan.scoopapi.api.workplaceplanner.workattendance.WorkAttendanceRecordStatusSummaries
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.util.Collections

class StatusSummariesRepository(
    val workplacePlanApi: WorkplacePlanApi,
    val accountRepository: AccountRepository
) {

    private var statusSummariesMap =
        Collections.synchronizedMap(linkedMapOf<String, BehaviorSubject<ResultOf<List<WorkAttendanceRecordStatusSummaries>, Throwable>>>())

    /**
     * Example: type "team", startDate "s" and endDate "e" give "team-s-e".
     */
    private fun getHashKey(type: String, startDate: String, endDate: String) =
        "$type-$startDate-$endDate"

    /**
     * Fetch the status summaries for the given period using the current account's token.
     */
    private fun getStatusSummariesRequest(
        startDate: String,
        endDate: String,
        type: String
    ): Single<List<WorkAttendanceRecordStatusSummaries>> {
        return accountRepository.getAccountSingle(true)
            .flatMap {
                workplacePlanApi.getWorkAttendanceRecordsStatusSummary(
                    it.bearerToken,
                    startDate,
                    endDate,
                    type
                )
            }
    }

    /**
     * Return the status summaries for the given period, cached per type and date range.
     */
    fun getStatusSummaries(
        startDate: String,
        endDate: String,
        type: String,
        allowCache: Boolean = true
    ): Single<List<WorkAttendanceRecordStatusSummaries>> {
        // The first call for a key stores a new, empty subject; later calls with the same three
        // values get that same subject.
        val cache = statusSummariesMap.getOrPut(getHashKey(type, startDate, endDate)) {
            BehaviorSubject.create()
        }

        return cache.getSingle(allowCache = allowCache) {
            getStatusSummariesRequest(
                startDate = startDate,
                endDate = endDate,
                type = type
            )
        }
    }

    /**
     * Invalidate the whole cache.
     */
    fun invalidateCache() {
        // With the map empty, the next getStatusSummaries call for any key creates a fresh
        // subject.
        statusSummariesMap.clear()
    }
}
