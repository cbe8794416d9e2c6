/*
 * Exposes a loading flag for the glance view, driven by timeline refresh requests from the shared
 * TimelineRepo stream. The constructor subscribes an observer that turns each emitted RequestInfo
 * into a LiveData boolean. User-facing in-progress requests set the flag true, and success or
 * failure set it false. onCleared disposes the observer so that no emission reaches this view
 * model after it is destroyed.
 */
package com.telvavan.android.scoopandroid.bottomsheet.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telvavan.android.scoopandroid.timeline.repo.TimelineRepo;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.scoopapi.api.RequestInfo;
import com.telvavan.scoopapi.utils.ApiUtils;

import io.reactivex.observers.DisposableObserver;

public class GlanceViewLayoutViewModel extends ViewModel {

    @NonNull private final MutableLiveData<Boolean> shouldShowLoadingState = new MutableLiveData<>();

    @NonNull
    private DisposableObserver<RequestInfo> timelineRefreshObserver = new DisposableObserver<RequestInfo>() {
        @Override
        public void onNext(@NonNull RequestInfo requestInfo) {
            // Statuses other than the three below leave the flag unchanged.
            switch (requestInfo.getStatus()) {
                case SUCCESS:
                    shouldShowLoadingState.setValue(false);
                    break;
                case FAILURE:
                    shouldShowLoadingState.setValue(false);
                    break;
                case IN_PROGRESS:
                    // A non-user-facing in-progress request leaves the flag as it is, so a
                    // background refresh never turns the spinner on; success or failure of any
                    // visibility still turns it off.
                    if (requestInfo.getVisibility() == ApiUtils.RequestVisibility.UserFacing) {
                        shouldShowLoadingState.setValue(true);
                    }
                    break;
                default:
            }
        }

        @Override
        public void onError(Throwable e) {
            ScoopLog.logError("Error emitted in timelineRefreshObservable stream", e);
        }

        @Override
        public void onComplete() {
            ScoopLog.logError("timelineRefreshObserverable stream completed unexpectedly");
        }
    };

    public GlanceViewLayoutViewModel() {
        TimelineRepo.getInstance().getTimelineRefreshObservable().subscribe(timelineRefreshObserver);
    }

    public LiveData<Boolean> getShouldShowLoadingState() {
        return shouldShowLoadingState;
    }

    @Override
    public void onCleared() {
        // Dispose before super so the subscription made in the constructor ends with this view
        // model.
        timelineRefreshObserver.dispose();
        super.onCleared();
    }
}
