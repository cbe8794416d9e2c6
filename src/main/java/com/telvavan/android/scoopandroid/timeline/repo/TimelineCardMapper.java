/*
 * Converts an API card into a timeline entry through TimelineRepo with the Account captured at
 * construction; the kind code decides whether the input is cast to ShiftWorkingCard or FlatCard.
 */
package com.telvavan.android.scoopandroid.timeline.repo;

import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.response.FlatCard;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingCard;

import io.reactivex.functions.Function;

public final class TimelineCardMapper implements Function {
    public final int kind;
    public final TimelineRepo repo;
    public final Account account;

    public TimelineCardMapper(TimelineRepo repo, Account account, int kind) {
        this.kind = kind;
        this.repo = repo;
        this.account = account;
    }

    @Override
    public final Object apply(Object value) {
        // Only kind 0 takes the shift-working path; every other kind falls through to the
        // flat-card conversion.
        switch (kind) {
            case 0:
                return TimelineRepo.toShiftWorkingEntry(repo, account, (ShiftWorkingCard) value);
        }
        return TimelineRepo.toFlatCardEntry(repo, account, (FlatCard) value);
    }
}
