/*
 * Holds four credit amounts supplied by the server for the referral and sign-up cases. Gson fills
 * them through the @Expose fields, and plain getters read them back.
 */
package com.telvavan.scoopapi.api;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;

/**
 * A POJO containing the amount customers can expect to earn from referrals and sign-ups.
 */
public class CarpoolCreditEstimate {

    @Expose
    @NonNull
    private int creditWhenGettingReferred;

    @Expose
    @NonNull
    private int creditWhenReferring;

    @Expose
    @NonNull
    private int creditWhenSigningUp;

    /**
     * These are primitive ints with a default of 0, so any amount missing from the JSON reads as
     * zero credit rather than null.
     */
    @Expose
    @NonNull
    private int creditWhenSigningUpOnUnavailableRoute;

    public int getCreditWhenGettingReferred() {
        return creditWhenGettingReferred;
    }

    public int getCreditWhenReferring() {
        return creditWhenReferring;
    }

    public int getCreditWhenSigningUp() {
        return creditWhenSigningUp;
    }

    public int getCreditWhenSigningUpOnUnavailableRoute() {
        return creditWhenSigningUpOnUnavailableRoute;
    }
}
