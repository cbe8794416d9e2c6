package com.telvavan.android.scoopandroid.workplaceplanner

import androidx.collection.ArrayMap
import com.telvavan.android.scoopandroid.repositories.AccountRepository
import com.telvavan.scoopapi.WorkplacePlanApi
import com.telvavan.scoopapi.api.Account
import com.telvavan.scoopapi.api.workplaceplanner.workattendance.WorkAttendanceRecord
import io.reactivex.Single
import java.util.concurrent.ConcurrentHashMap

class WorkAttendanceRepository(
  private val workplacePlanApi: WorkplacePlanApi,
  private val accountRepository: AccountRepository
) {
  /**
   * Finished results keyed by date, kept until invalidateCache runs or a later fetch replaces
   * them.
   */
  private val workAttendanceRecordsCache = ArrayMap<String, List<WorkAttendanceRecord>>()
  /**
   * In-flight requests keyed by date, so concurrent callers for one date share a single api call.
   */
  private val onGoingRequestCache =
    ConcurrentHashMap<String, Single<List<WorkAttendanceRecord>>>()


  /**
   * Fetch the work attendance records from the api, shared between subscribers.
   * The ongoing request is dropped once it finishes.
   *
   * @return A Single with the work records from the api
   */
  private fun getCachedWorkAttendanceRecords(account: Account, localCalendarDate: String):
    Single<List<WorkAttendanceRecord>> {
    // cache() replays the one result to every subscriber, and doFinally drops the in-flight entry
    // when the call ends, so the next miss starts a new request.
    val workAttendanceRecords =
      workplacePlanApi.getWorkAttendanceRecords(account.bearerToken, localCalendarDate)
        .doFinally { onGoingRequestCache.remove(getHashKey(localCalendarDate)) }
        .cache()
    return workAttendanceRecords
  }

  /**
   * Get the work attendance records for a date, from the cache if allowed and present,
   * otherwise from an ongoing or new request.
   *
   * @param localCalendarDate The date for which the records are requested
   * @return A Single containing a list of work attendance records.
   */
  fun getWorkAttendanceRecord(allowCache: Boolean, localCalendarDate: String):
    Single<List<WorkAttendanceRecord>> {
    // With allowCache false, the fetched result still replaces the stored entry below.
    if (allowCache) {
      val cached = synchronized(workAttendanceRecordsCache) {
        workAttendanceRecordsCache[getHashKey(localCalendarDate)]
      }
      if (cached != null) {
        return Single.just(cached)
      }
    }
    // The account is fetched before getOrPut runs, so nothing is requested until the returned
    // Single is subscribed.
    return accountRepository.getAccountSingle(true).flatMap { account ->
      onGoingRequestCache
        .getOrPut(getHashKey(localCalendarDate)) {
          getCachedWorkAttendanceRecords(account, localCalendarDate)
        }
        .map { workAttendanceRecords ->
          synchronized(workAttendanceRecordsCache) {
            workAttendanceRecordsCache[getHashKey(localCalendarDate)] = workAttendanceRecords
          }
          workAttendanceRecords
        }
    }
  }

  /**
   * Invalidate all the work attendance records
   *
   */
  fun invalidateCache() {
    // In-flight requests are untouched; when they finish they store their results again.
    synchronized(workAttendanceRecordsCache) {
      workAttendanceRecordsCache.clear()
    }
  }

  private fun getHashKey(localCalendarDate: String) = localCalendarDate
}
