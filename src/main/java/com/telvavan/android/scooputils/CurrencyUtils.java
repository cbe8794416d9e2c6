package com.telvavan.android.scooputils;

import androidx.annotation.NonNull;

import java.math.BigDecimal;

/**
 * Conversions between dollars and cents.
 * <p>
 * Conversion between dollars and cents is done using {@link BigDecimal#movePointLeft(int)}
 * and {@link BigDecimal#movePointRight(int)}.
 */
public class CurrencyUtils {

    /**
     * Minimum balance in cents required to cash out.
     */
    @NonNull
    private final static BigDecimal SCOOP_MINIMUM_CASH_OUT_BALANCE = BigDecimal.valueOf(1000L);

    /**
     * Amount of precision for hundredths places (e.g. dollars = 0, cents = 2, hundreds = -2).
     */
    private static final int CURRENCY_PRECISION_HUNDREDTHS = 2;

    /**
     * Ten dollars expressed in cents.
     */
    private static final int TEN_DOLLARS_IN_CENTS = 1000;

    /**
     * Whether or not there is a positive balance large enough to cash out.
     *
     * @param cents The current balance in cents.
     * @return Whether or not the balance in cents is worthy of cashing out.
     */
    public static boolean canCashOutBalance(@NonNull Integer cents) {
        // The threshold is inclusive and in cents: 1000 ($10.00) qualifies, 999 does not, and
        // negative balances never do.
        BigDecimal decimalCentsAmount = BigDecimal.valueOf(cents);
        int comparison = decimalCentsAmount.compareTo(SCOOP_MINIMUM_CASH_OUT_BALANCE);
        return comparison >= 0;
    }

    /**
     * Converts cents to USD in the format of a double.
     *
     * @param cents The amount in cents to be converted.
     * @return The equivalent amount of USD.
     * @see #centsToUsd(Integer)
     */
    public static double centsToDoubleUsd(@NonNull final Integer cents) {
        return centsToUsd(cents).doubleValue();
    }

    /**
     * Converts cents to USD in the format of a decimal.
     *
     * @param cents The amount in cents to be converted.
     * @return The equivalent amount of USD.
     */
    @NonNull
    public static BigDecimal centsToUsd(@NonNull final Integer cents) {
        // Moving the point keeps scale 2: 1050 becomes 10.50 and 1000 becomes 10.00, which
        // CurrencyFormat strips to check for whole dollars.
        return BigDecimal.valueOf(cents).movePointLeft(CURRENCY_PRECISION_HUNDREDTHS);
    }

    /**
     * Converts USD to cents in the format of a {@link BigDecimal}.
     *
     * @param usd The amount in USD for conversion.
     * @return The equivalent amount in cents.
     * @see #centsToUsd(Integer)
     * @see #centsToDoubleUsd(Integer)
     */
    @NonNull
    public static BigDecimal usdToCents(@NonNull final Integer usd) {
        // For an int input the result has scale 0, so 25 becomes 2500 and intValue on it is exact
        // within int range.
        return BigDecimal.valueOf(usd).movePointRight(CURRENCY_PRECISION_HUNDREDTHS);
    }

}
