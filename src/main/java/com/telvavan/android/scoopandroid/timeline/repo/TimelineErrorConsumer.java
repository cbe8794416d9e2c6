/*
 * RxJava consumer that hands either a loaded list or a Throwable to a TimelineRepo callback,
 * together with the RequestInfo captured at construction.
 */
package com.telvavan.android.scoopandroid.timeline.repo;

import com.telvavan.scoopapi.api.RequestInfo;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class TimelineErrorConsumer implements Consumer {
    public final int kind;
    public final TimelineRepo repo;
    public final RequestInfo info;

    public TimelineErrorConsumer(TimelineRepo repo, RequestInfo info, int kind) {
        this.kind = kind;
        this.repo = repo;
        this.info = info;
    }

    @Override
    public final void accept(Object value) {
        // The value must match the kind: a List for kinds 1 and 4, a Throwable for the rest, or
        // the cast fails; any kind outside 0 to 4 goes to onEntriesError.
        switch (kind) {
            case 0:
                TimelineRepo.onTripsError(repo, info, (Throwable) value);
                break;
            case 1:
                TimelineRepo.onTripsLoaded(repo, (List) value, info);
                break;
            case 2:
                TimelineRepo.onCardsError(repo, info, (Throwable) value);
                break;
            case 3:
                TimelineRepo.onRefreshError(repo, info, (Throwable) value);
                break;
            case 4:
                TimelineRepo.onEntriesLoaded(repo, (List) value, info);
                break;
            default:
                TimelineRepo.onEntriesError(repo, info, (Throwable) value);
                break;
        }
    }
}
