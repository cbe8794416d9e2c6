/*
 * Wraps one of two static mapping functions on a buddy cell as an RxJava Function, so a single
 * class can serve as the mapper for either step of a stream.
 */
package com.telvavan.android.scoopandroid.cancellationdetails.view;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Dispatches to one of the buddy cell's mapping functions, selected by {@code caseId}.
 */
public final class BuddyListMapper implements Function {
    public final int caseId;
    public final CancellationConsequenceBuddyCell cell;

    public BuddyListMapper(CancellationConsequenceBuddyCell cancellationConsequenceBuddyCell, int caseId) {
        this.caseId = caseId;
        this.cell = cancellationConsequenceBuddyCell;
    }

    @Override
    public final Object apply(Object value) {
        // Case 0 breaks out to mapValue. Every other caseId casts the input to List for
        // mapBuddyList, so a non-list value there fails the cast.
        switch (this.caseId) {
            case 0:
                break;
            default:
                return CancellationConsequenceBuddyCell.mapBuddyList(this.cell, (List) value);
        }
        return CancellationConsequenceBuddyCell.mapValue(this.cell, value);
    }
}
