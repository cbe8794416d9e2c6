/*
 * Adapts a tab-state stream to a callback: each emitted list is reduced by
 * BottomMenuViewModel.getDefaultTabBasedOnTabStates to one TabType, errors are only logged, and
 * completion does nothing.
 */
package com.telvavan.android.scoopandroid.widget.view.bottommenu

import com.telvavan.android.scooputils.ScoopLog

import io.reactivex.observers.DisposableObserver

class TabStateDisposableObserver(private val callback: (TabType) -> Unit) :
    DisposableObserver<List<TabItemState>>() {
    public override fun onNext(tabStates: List<TabItemState>) {
        callback.invoke(BottomMenuViewModel.getDefaultTabBasedOnTabStates(tabStates))
    }

    public override fun onError(e: Throwable) {
        ScoopLog.logError("Error setting up tabs", e)
    }

    public override fun onComplete() {
    }
}
