/*
 * Reloads the timeline and, when the reload succeeds, republishes the entry presenter whose match
 * has the same server id as the given one. isLoaderVisible is shown before the reload and hidden
 * on success, failure, error or completion. Each call first subscribes a new observer to the
 * repository's refresh stream, then shows the loader, then starts the refresh. The observer is
 * held in refreshObserver so that a later call or onCleared can dispose it.
 */
package com.telvavan.android.scoopandroid.timeline.detail.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvavan.android.scoopandroid.timeline.cell.cellentrymvp.presenter.TimelineEntryPresenter
import com.telvavan.android.scoopandroid.timeline.repo.TimelineRepo
import com.telvavan.scoopapi.api.RequestInfo
import com.telvavan.scoopapi.utils.ApiUtils
import io.reactivex.observers.DisposableObserver

class MatchedFullScreenTimelineDetailsViewModel : ViewModel() {

    val entryPresenterUpdated = MutableLiveData<TimelineEntryPresenter>()

    val isLoaderVisible = MutableLiveData<Boolean>()

    val timelineRepo: TimelineRepo = TimelineRepo.getInstance()

    /**
     * This is null until the first updateTrTimelineEntryPresenter call.
     */
    private var refreshObserver: DisposableObserver<RequestInfo>? = null

    fun updateTrTimelineEntryPresenter(entryPresenter: TimelineEntryPresenter) {
        // Each call replaces the previous observer. Every status other than SUCCESS and FAILURE
        // leaves the loader unchanged.
        refreshObserver?.dispose()
        refreshObserver = timelineRepo.timelineRefreshObservable
                .subscribeWith(
                    object : DisposableObserver<RequestInfo>() {
                        override fun onNext(requestInfo: RequestInfo) {
                            when (requestInfo.status) {
                                RequestInfo.Status.SUCCESS -> {
                                    isLoaderVisible.value = false
                                    // The loop does not stop at the first hit, so when several
                                    // presenters share the server id, the last one is published.
                                    // If the given entry has no match, any presenter without a
                                    // match also compares equal, because null == null.
                                    for (presenter in timelineRepo.timelineEntries) {
                                        if (presenter.match?.serverId == entryPresenter.match?.serverId) {
                                            entryPresenterUpdated.value = presenter
                                        }
                                    }
                                }
                                // On failure the loader is hidden and entryPresenterUpdated keeps
                                // its previous presenter.
                                RequestInfo.Status.FAILURE -> isLoaderVisible.value = false
                                else -> {
                                } // other statuses are ignored
                            }
                        }

                        // On error or completion the stream ends, so no later refresh reaches this
                        // observer until the next call subscribes again.
                        override fun onError(e: Throwable) {
                            isLoaderVisible.value = false
                        }

                        override fun onComplete() {
                            isLoaderVisible.value = false
                        }
                    }
                )
        // Reload the timeline; the observer above picks out the refreshed entry
        isLoaderVisible.value = true
        // The UserFacing visibility is passed to the repository with the refresh request.
        timelineRepo.refreshTimeline(ApiUtils.RequestVisibility.UserFacing)
    }

    override fun onCleared() {
        // Disposing here stops the repository stream from writing to LiveData after the ViewModel
        // is cleared.
        refreshObserver?.dispose()
        super.onCleared()
    }
}
