/*
 * Formats an account balance as dollar text, putting the minus sign before the dollar sign and
 * showing a placeholder when no balance is loaded.
 */
package com.telvavan.android.scoopandroid.utility;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvavan.android.scooputils.CurrencyFormat;
import com.telvavan.scoopapi.api.response.BalanceResponse;

public class BalanceUtil {
    private BalanceUtil() { }

    @NonNull
    public static String balanceDisplayText(@Nullable BalanceResponse balance) {
        if (balance == null) {
            return "$-";
        }

        int balanceCents = balance.getAmountCents();
        // For -1234 cents this yields "-$" followed by CurrencyFormat's text for 1234.
        return (balanceCents < 0 ? "-$" : "$")
                + CurrencyFormat.centsToDecimalText(Math.abs(balanceCents));
    }
}
