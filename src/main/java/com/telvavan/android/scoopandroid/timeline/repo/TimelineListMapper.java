/*
 * Turns an Account emitted upstream into timeline entries by calling a TimelineRepo builder with
 * the list and RequestInfo captured at construction.
 */
package com.telvavan.android.scoopandroid.timeline.repo;

import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.RequestInfo;

import io.reactivex.functions.Function;

import java.util.List;

public final class TimelineListMapper implements Function {
    public final int kind;
    public final TimelineRepo repo;
    public final List tripList;
    public final RequestInfo info;

    public TimelineListMapper(TimelineRepo repo, List tripList, RequestInfo info, int kind) {
        this.kind = kind;
        this.repo = repo;
        this.tripList = tripList;
        this.info = info;
    }

    @Override
    public final Object apply(Object value) {
        // Kind 0 builds trip entries; every other kind builds card entries from the same captured
        // list.
        switch (kind) {
            case 0:
                return TimelineRepo.buildTripEntries(repo, tripList, info, (Account) value);
        }
        return TimelineRepo.buildCardEntries(repo, tripList, info, (Account) value);
    }
}
