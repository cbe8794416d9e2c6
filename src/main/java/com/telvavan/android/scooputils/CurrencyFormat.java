package com.telvavan.android.scooputils;

import androidx.annotation.NonNull;

import java.text.DecimalFormat;
import java.text.Format;

public class CurrencyFormat {

    /**
     * Used only for zero and whole-dollar amounts, which print without a decimal part: 123400
     * cents gives "1,234" and 0 gives "0".
     */
    @NonNull
    private static final Format FORMAT_PARTIAL_DOLLARS = new DecimalFormat("#,###.##");
    private static final String PATTERN_PARTIAL_DOLLARS = "#,###.##";

    /**
     * Used for amounts with cents: 123456 gives "1,234.56" and 1050 gives "10.50". With no
     * required integer digit, 50 cents gives ".50".
     */
    @NonNull
    private static final Format FORMAT_TRAILING_ZEROS = new DecimalFormat("#,###.00");
    private static final String PATTERN_TRAILING_ZEROS = "#,###.00";

    /**
     * The 0 before the point forces a leading digit: 50 cents gives "0.50" and 0 gives "0.00".
     */
    @NonNull
    private static final Format FORMAT_TRAILING_ZEROS_SECONDARY = new DecimalFormat("#,##0.00");
    private static final String PATTERN_TRAILING_ZEROS_SECONDARY = "#,##0.00";

    public static final String SIGN_DOLLAR = "$";
    public static final String SIGN_NEGATIVE = "-";
    private static final String SIGN_POSITIVE = "+";


    /**
     * Converts cents to a string representation of currency intended for decimal representation using
     * the currency's basic unit.
     * <p>
     * If the amount of cents is zero or otherwise exactly divisible by 100, then the string
     * will be of the form: ###.
     * <p>
     * If the amount of cents is modulo 100 with a remainder, the string will be in the form ##.##.
     * No digits will be truncated.
     *
     * @param cents The amount in cents to be converted to decimal text.
     * @return The decimal text representing the cents value.
     */
    @NonNull
    public static String centsToDecimalText(@NonNull final Integer cents) {
        // Negative amounts keep DecimalFormat's minus sign: -250 gives "-2.50".
        return getDecimalNumberFormat(cents).format(CurrencyUtils.centsToDoubleUsd(cents));
    }

    /**
     * Converts cents to a string representation of currency intended for decimal representation using
     * the currency's basic unit. The text is prefixed with a dollar sign.
     * <p>
     * If the amount of cents is zero or otherwise exactly divisible by 100, then the string
     * will be of the form: ###.
     * <p>
     * If the amount of cents is modulo 100 with a remainder, the string will be in the form ##.##.
     * No digits will be truncated.
     *
     * @param cents The amount in cents to be converted to decimal text.
     * @return The decimal text representing the cents value.
     */
    @NonNull
    public static String centsToDecimalTextWithDollarSign(@NonNull final Integer cents) {
        return SIGN_DOLLAR + getDecimalNumberFormat(cents).format(
                CurrencyUtils.centsToDoubleUsd(cents));
    }


    /**
     * Converts cents to a string representation of currency intended for decimal representation using
     * the currency's basic unit. The text is prefixed with a plus sign and a dollar sign.
     * <p>
     * If the amount of cents is zero or otherwise exactly divisible by 100, then the string
     * will be of the form: ###.
     * <p>
     * If the amount of cents is modulo 100 with a remainder, the string will be in the form ##.##.
     * No digits will be truncated.
     *
     * @param cents The amount in cents to be converted to decimal text.
     * @return The decimal text representing the cents value.
     */
    @NonNull
    public static String centsToDecimalTextWithPlusAndDollarSign(@NonNull final Integer cents) {
        return SIGN_POSITIVE + SIGN_DOLLAR + getDecimalNumberFormat(cents).format(
                CurrencyUtils.centsToDoubleUsd(cents));
    }

    /**
     * Converts cents to a string representation of currency intended for decimal representation using
     * the currency's basic unit.
     * <p>
     * Format will always have 2 decimal places. Number will have grouping
     * separator for the thousandth place. The digit before the decimal place will always be present.
     * <p>
     * Example: 100000 -> 1,000.00.
     *
     * @param cents The amount in cents to be converted to decimal text.
     * @return The decimal text representing the cents value with decimals and trailing zeros included.
     */
    @NonNull
    public static String centsToDecimalTextWithTrailingZeros(@NonNull final Integer cents) {
        // Whole amounts keep their ".00" here: 1000 gives "10.00".
        return FORMAT_TRAILING_ZEROS_SECONDARY.format(CurrencyUtils.centsToDoubleUsd(cents));
    }

    /**
     * Whether or not a given amount of cents is zero or a whole number of dollars.
     * <p>
     * Example: 1000 cents is exactly 10 dollars, so it has no partial dollars.
     *
     * @param cents The currency value in cents.
     * @return Whether the value has no partial dollars.
     */
    private static boolean containsOnlyNonZeroDecimals(@NonNull final Integer cents) {
        // Zero is always treated as a whole amount.
        if (cents == 0) return true;

        // BigDecimal.stripTrailingZeros() will check any trailing zeros and the
        // resulting scale will be the smallest possible representation of the BigDecimal
        // value. If it is 0 or negative, we can safely use the partial dollars
        // representation of the amount.
        return CurrencyUtils.centsToUsd(cents).stripTrailingZeros().scale() <= 0;
    }

    /**
     * Picks the format for the given amount: without decimals for whole dollar amounts,
     * with two decimal places otherwise.
     *
     * @param cents The currency value in cents.
     * @return The decimal number format to be used.
     */
    @NonNull
    private static Format getDecimalNumberFormat(@NonNull final Integer cents) {
        // True for zero and whole-dollar amounts, which then get the format without decimals.
        boolean containsOnlyNonZeroDecimals = containsOnlyNonZeroDecimals(cents);
        return containsOnlyNonZeroDecimals ? FORMAT_PARTIAL_DOLLARS : FORMAT_TRAILING_ZEROS;
    }

    @NonNull
    public static String getPassengerPriceString(@NonNull Integer price) {
        String priceString = "";
        // Any negative price renders as the bare minus sign with no amount. Zero and above show
        // only the number, without a dollar sign.
        if (price < 0) {
            priceString = SIGN_NEGATIVE;
        } else {
            priceString += centsToDecimalText(Math.abs(price));
        }

        return priceString;
    }

    /**
     * Gets a string representation for a payout range
     * @param minPayout The minimum payout in the range in cents
     * @param maxPayout The maximum payout in the range in cents
     * @param pattern A pattern string to substitute the min and max payout in.
     * For example: "%s - %s"
     * @return A string representing the payout range with the given payouts placed in the pattern
     */
    @NonNull
    public static String getPayoutRangeString(@NonNull Integer minPayout, @NonNull Integer maxPayout,
            @NonNull String pattern) {
        String minPayoutString = CurrencyFormat.centsToDecimalText(minPayout);
        String maxPayoutString = CurrencyFormat.centsToDecimalText(maxPayout);
        // The pattern takes the min and then the max as two %s arguments. For example, "%s - %s"
        // with 500 and 1250 gives "5 - 12.50".
        return String.format(pattern, minPayoutString, maxPayoutString);
    }

    /**
     * Formats a value in cents to be used in transaction text. Includes preceding
     * transaction sign and dollar sign.
     *
     * @param cents - The value in cents.
     * @return A text representation of the value.
     */
    @NonNull
    public static String transactionAmountText(@NonNull Integer cents) {
        StringBuilder amountText = new StringBuilder();

        // Zero counts as positive, so every result carries an explicit sign: 0 gives "+$0", -250
        // gives "-$2.50" and 123456 gives "+$1,234.56".
        if (cents < 0) {
            amountText.append(
                    SIGN_NEGATIVE);
        } else {
            amountText.append(
                    SIGN_POSITIVE);
        }

        amountText.append(SIGN_DOLLAR);

        // Integer.MIN_VALUE has no positive int counterpart, so Math.abs returns it unchanged and
        // the formatted digits carry their own minus sign.
        int centsAbsolute = Math.abs(cents);
        amountText.append(CurrencyFormat.centsToDecimalText(centsAbsolute));

        return amountText.toString();
    }

    /**
     * Converts USD to a string representation of currency intended for decimal representation using
     * the currency's basic unit.
     * <p>
     * If the amount of cents is zero or otherwise exactly divisible by 100, then the string
     * will be of the form: ###.
     * <p>
     * If the amount of cents is modulo 100 with a remainder, the string will be in the form ##.##.
     * No digits will be truncated.
     *
     * @param usd The amount in USD to be converted to decimal text.
     * @return The decimal text representing the USD value.
     */
    @NonNull
    public static String usdToDecimalText(@NonNull final Integer usd) {
        // The cent value is narrowed with intValue, so amounts above 21,474,836 dollars wrap
        // around instead of failing. 25 dollars becomes 2500 cents and prints "25".
        return centsToDecimalText(CurrencyUtils.usdToCents(usd).intValue());
    }

}
