// Stand-in for com.devmarvel.creditcardentry.library.CardValidCallback (CreditCardEntry), which
// Maven Central does not serve. Told by CreditCardForm when its fields form a complete card.
package com.devmarvel.creditcardentry.library;

public interface CardValidCallback {

    void cardValid(CreditCard card);
}
