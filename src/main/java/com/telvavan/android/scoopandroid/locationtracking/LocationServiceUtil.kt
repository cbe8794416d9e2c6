/*
 * Starts the background location service when the account is in the middle of a trip for its next
 * active match. Each call subscribes to the app container's account stream. On every successful
 * account emission, the code picks the next active match from the given list and classifies it
 * with LocationTrackingUtil.fromMatch. If the service is not already tracking, the code then
 * launches BackgroundLocationService with the match and account as extras. The single stored
 * observer is the only shared state.
 */
package com.telvavan.android.scoopandroid.locationtracking

import android.content.Intent
import android.os.Build

import com.telvavan.android.scoopandroid.ScoopApplication
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scooputils.ResultOf
import com.telvavan.android.scooputils.ScoopLog
import com.telvavan.scoopapi.api.Account
import com.telvavan.scoopapi.api.Match

import io.reactivex.observers.DisposableObserver

object LocationServiceUtil {

    private var accountObserver: DisposableObserver<ResultOf<Account, Throwable>>? = null

    @JvmStatic
    fun startTrackingIfMatchExists(matches: List<Match>?) {
        // Each call replaces the previous subscription, so later account emissions re-run the
        // check only with the latest matches list.
        accountObserver?.dispose()
        accountObserver = Injector.getAppContainer().global.repository.accountRepository
            .currentAccountObservableWithValue
            .subscribeWith(object : DisposableObserver<ResultOf<Account, Throwable>>() {
                // A Failure is only logged and Loading is ignored, so the subscription stays open
                // for later emissions.
                override fun onNext(result: ResultOf<Account, Throwable>) {
                    when (result) {
                        is ResultOf.Failure -> {
                            ScoopLog.logError(
                                "Unable to start tracking because getting Account returned an error.",
                                result.error
                            )
                        }

                        ResultOf.Loading -> {
                            // Do nothing
                        }

                        is ResultOf.Success -> {
                            // A null matches list, or no active match for this account, means
                            // nothing is started.
                            matches?.let {
                                Match.nextActiveMatch(it, result.result)?.let { match ->
                                    handleMatch(match, result.result)
                                }
                            }
                        }
                    }
                }

                override fun onComplete() {
                    // Do nothing
                }

                // An error from the account stream ends this subscription, so no further checks
                // run until the next call.
                override fun onError(e: Throwable) {
                    // Do nothing
                }
            })
    }

    private fun handleMatch(match: Match, account: Account) {
        if (isDuringTrip(match, account) && !BackgroundLocationService.isTracking) {
            val intent = Intent(ScoopApplication.getContext(), BackgroundLocationService::class.java)
            intent.putExtra("MATCH_KEY", match)
            intent.putExtra("ACCOUNT_KEY", account)
            // From Android O, a service launched from the background must be started as a
            // foreground service.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ScoopApplication.getContext().startForegroundService(intent)
            } else {
                ScoopApplication.getContext().startService(intent)
            }
        }
    }

    private fun isDuringTrip(match: Match, account: Account): Boolean {
        val state = LocationTrackingUtil.fromMatch(match, false, account)
        // Called with hasTripEnded false, so only the time windows can yield AfterTrip. For
        // example, a driver departing in 20 minutes with a first pickup in 20 minutes gets
        // DriverBefore and counts as during the trip. A passenger departing in 20 minutes gets
        // BeforeTrip and does not.
        return (state != LocationTrackingState.TrackingState.Error &&
                state != LocationTrackingState.TrackingState.AfterTrip) &&
                state != LocationTrackingState.TrackingState.BeforeTrip
    }
}
