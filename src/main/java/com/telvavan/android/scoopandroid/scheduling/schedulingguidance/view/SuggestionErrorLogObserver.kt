/*
 * Logs error messages from a stream of Consumable strings, logging only when getValueAndConsume
 * returns a non-null value, and ignores stream errors and completion.
 */
package com.telvavan.android.scoopandroid.scheduling.schedulingguidance.view

import com.telvavan.android.scooputils.ScoopLog
import com.telvavan.android.scooputils.mvvmutils.Consumable
import io.reactivex.observers.DisposableObserver

class SuggestionErrorLogObserver : DisposableObserver<Consumable<String>>() {
    public override fun onNext(errorToLog: Consumable<String>) {
        errorToLog.getValueAndConsume()?.let { log -> 
            ScoopLog.logError(log)
        }
    }

    public override fun onError(e: Throwable) {
        // unused
    }

    public override fun onComplete() {
        // unused
    }
}
