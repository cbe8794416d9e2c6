package com.telvavan.scoopapi.api;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

/**
 * The card on file, as the server describes it: its brand and last four digits. A card built with
 * the no-argument constructor stands for "no card" and has a null last4.
 */
public class CreditCard {

    @Expose
    @Nullable
    private String brand;

    @Expose
    @Nullable
    private String last4;

    public CreditCard() {
    }

    @Nullable
    public String getBrand() {
        return brand;
    }

    @Nullable
    public String getLast4() {
        return last4;
    }
}
