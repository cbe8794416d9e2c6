/*
 * Maps a TimelineCellManager into a timeline entry for the OneWayTrip and Account fixed at
 * construction, calling one of three static TimelineRepo factories chosen by the kind code.
 */
package com.telvavan.android.scoopandroid.timeline.repo;

import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;
import com.telvavan.android.scoopandroid.timeline.cell.manager.TimelineCellManager;
import com.telvavan.scoopapi.api.Account;

import io.reactivex.functions.Function;

public final class TripAccountMapper implements Function {
    public final int kind;
    public final OneWayTrip trip;
    public final Account account;

    public TripAccountMapper(OneWayTrip trip, Account account, int kind) {
        this.kind = kind;
        this.trip = trip;
        this.account = account;
    }

    @Override
    public final Object apply(Object value) {
        // Kind 0 gives a scheduled entry, kind 1 a pending entry, and any other kind a matched
        // entry; the input must be a TimelineCellManager or the cast fails.
        switch (kind) {
            case 0: {
                return TimelineRepo.toScheduledEntry(trip, account, (TimelineCellManager) value);
            }
            case 1: {
                return TimelineRepo.toPendingEntry(trip, account, (TimelineCellManager) value);
            }
            default: {
                return TimelineRepo.toMatchedEntry(trip, account, (TimelineCellManager) value);
            }
        }
    }
}
