/*
 * Pairs an account hold with whether it ended up resolved or canceled, so both travel together as
 * one value; neither field has a setter, so a pair never changes after construction.
 */
package com.telvavan.android.scoopandroid.accountholds.model;

import androidx.annotation.NonNull;

import com.telvavan.scoopapi.api.response.AccountHold;

public class AccountHoldAndResolutionStatus {
    @NonNull
    private AccountHold accountHold;
    @NonNull
    private AccountHoldResolutionStatus resolutionStatus;

    /**
     * The NonNull annotations are not enforced at runtime here; a null argument is stored as it
     * is.
     */
    public AccountHoldAndResolutionStatus(
            @NonNull AccountHold accountHold,
            @NonNull AccountHoldResolutionStatus resolutionStatus
    ) {
        this.accountHold = accountHold;
        this.resolutionStatus = resolutionStatus;
    }

    @NonNull
    public AccountHold getAccountHold() {
        return accountHold;
    }

    @NonNull
    public AccountHoldResolutionStatus getResolutionStatus() {
        return resolutionStatus;
    }

    public enum AccountHoldResolutionStatus {
        RESOLVED,
        CANCELED
    }
}
