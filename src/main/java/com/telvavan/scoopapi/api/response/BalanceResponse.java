/*
 * Holds an account balance read from JSON as an integer under "amount" plus a currency code, and
 * returns it only when the code is exactly "usd". Both getters log an error and return zero for
 * any other currency.
 */
package com.telvavan.scoopapi.api.response;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvavan.android.scooputils.CurrencyUtils;
import com.telvavan.android.scooputils.ScoopLog;

public class BalanceResponse {

    public static final String CURRENCY_USD = "usd";

    @Expose
    @SerializedName("amount")
    private int amountInCents;

    @Expose
    private String currency;

    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    public BalanceResponse(int amountInCents, @NonNull String currency) {
        this.amountInCents = amountInCents;
        this.currency = currency;
    }

    public int getAmountCents() {
        // The comparison is case-sensitive, so "USD" falls to the error branch, and a null
        // currency throws NullPointerException.
        if (currency.equals(CURRENCY_USD)) {
            return amountInCents;
        } else {
            ScoopLog.logError("Unrecognized currency");
            return 0;
        }
    }

    public double getAmountUSD() {
        if (currency.equals(CURRENCY_USD)) {
            return CurrencyUtils.centsToDoubleUsd(amountInCents);
        } else {
            ScoopLog.logError("Unrecognized currency");
            return 0.0;
        }
    }
}
