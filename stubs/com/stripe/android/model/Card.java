// Stand-in for com.stripe.android.model.Card (stripe-android, pre-v15 API), which Maven Central
// does not serve. Only the members the app calls: a card's fields and the local checks made
// before asking for a token (Luhn check digit and length by brand, expiry not passed, CVC length).
package com.stripe.android.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Calendar;

public class Card {

    private static final int AMERICAN_EXPRESS_LENGTH = 15;
    private static final int DINERS_CLUB_LENGTH = 14;
    private static final int DEFAULT_LENGTH = 16;

    @Nullable
    private final String number;
    @Nullable
    private final Integer expMonth;
    @Nullable
    private final Integer expYear;
    @Nullable
    private final String cvc;

    private Card(@Nullable String number, @Nullable Integer expMonth, @Nullable Integer expYear,
            @Nullable String cvc) {
        this.number = number == null ? null : number.replaceAll("[\\s-]", "");
        this.expMonth = expMonth;
        this.expYear = expYear;
        this.cvc = cvc == null ? null : cvc.trim();
    }

    /**
     * @param expYear four digits, or two for the current century
     */
    @NonNull
    public static Card create(@Nullable String number, @Nullable Integer expMonth,
            @Nullable Integer expYear, @Nullable String cvc) {
        return new Card(number, expMonth, expYear, cvc);
    }

    /**
     * Digits only, of the length the brand uses, with a valid Luhn check digit.
     */
    public boolean validateNumber() {
        if (number == null || !number.matches("\\d+")) {
            return false;
        }
        return number.length() == expectedLength() && passesLuhnCheck(number);
    }

    /**
     * A month from 1 to 12 and a year and month not before the current ones.
     */
    public boolean validateExpiryDate() {
        if (expMonth == null || expYear == null || expMonth < 1 || expMonth > 12) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        int currentYear = now.get(Calendar.YEAR);
        int year = expYear < 100 ? currentYear / 100 * 100 + expYear : expYear;
        return year > currentYear
                || (year == currentYear && expMonth >= now.get(Calendar.MONTH) + 1);
    }

    /**
     * Three digits, or four for American Express.
     */
    public boolean validateCVC() {
        if (cvc == null || !cvc.matches("\\d+")) {
            return false;
        }
        return isAmericanExpress() ? cvc.length() == 3 || cvc.length() == 4 : cvc.length() == 3;
    }

    public boolean validateCard() {
        return validateNumber() && validateExpiryDate() && validateCVC();
    }

    private boolean isAmericanExpress() {
        return number != null && (number.startsWith("34") || number.startsWith("37"));
    }

    private int expectedLength() {
        if (isAmericanExpress()) {
            return AMERICAN_EXPRESS_LENGTH;
        }
        if (number.startsWith("36") || number.startsWith("38") || number.startsWith("39")
                || number.matches("30[0-5].*")) {
            return DINERS_CLUB_LENGTH;
        }
        return DEFAULT_LENGTH;
    }

    private static boolean passesLuhnCheck(@NonNull String digits) {
        int sum = 0;
        boolean doubled = false;
        for (int i = digits.length() - 1; i >= 0; i--) {
            int digit = digits.charAt(i) - '0';
            if (doubled) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }
}
