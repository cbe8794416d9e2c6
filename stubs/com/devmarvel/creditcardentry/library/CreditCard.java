// Stand-in for com.devmarvel.creditcardentry.library.CreditCard (CreditCardEntry), which Maven
// Central does not serve. The values entered in a CreditCardForm.
package com.devmarvel.creditcardentry.library;

import androidx.annotation.Nullable;

public class CreditCard {

    @Nullable
    private final String cardNumber;
    @Nullable
    private final Integer expMonth;
    @Nullable
    private final Integer expYear;
    @Nullable
    private final String securityCode;

    public CreditCard(@Nullable String cardNumber, @Nullable Integer expMonth,
            @Nullable Integer expYear, @Nullable String securityCode) {
        this.cardNumber = cardNumber;
        this.expMonth = expMonth;
        this.expYear = expYear;
        this.securityCode = securityCode;
    }

    /** The digits entered, without spaces. */
    @Nullable
    public String getCardNumber() {
        return cardNumber;
    }

    /** The month of the expiry date, or null when none could be read. */
    @Nullable
    public Integer getExpMonth() {
        return expMonth;
    }

    /** The year of the expiry date as entered (two digits for MM/YY), or null. */
    @Nullable
    public Integer getExpYear() {
        return expYear;
    }

    @Nullable
    public String getSecurityCode() {
        return securityCode;
    }
}
