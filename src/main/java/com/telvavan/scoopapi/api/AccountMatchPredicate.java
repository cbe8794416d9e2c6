/*
 * Guava predicate that uses its fixed kind to pick one of two static account checks, then applies
 * that check to the tested value after casting it to the type the check expects.
 */
package com.telvavan.scoopapi.api;

import com.google.common.base.Predicate;

public final class AccountMatchPredicate implements Predicate {
    // 0 checks a Feedback.AccountRating, any other value a TripMatchAssignment
    public final int kind;
    public final Account account;

    public AccountMatchPredicate(int kind, Account account) {
        this.kind = kind;
        this.account = account;
    }

    @Override
    public final boolean apply(Object value) {
        Account account = this.account;
        switch (this.kind) {
            // A value of the wrong type for this kind throws ClassCastException instead of
            // returning false.
            case 0:
                return Feedback.isRatingFromOtherAccount(account, (Feedback.AccountRating) value);
            default:
                return Match.isOtherAccountAssignment(account, (TripMatchAssignment) value);
        }
    }
}
