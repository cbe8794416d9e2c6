// Stand-in for com.stripe.android.Stripe (stripe-android, pre-v15 API), which Maven Central does
// not serve. Payments are not available here: createCardToken never makes a token by itself and
// answers with an error, unless a test has set the next token through setNextTokenForTest.
package com.stripe.android;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.stripe.android.model.Card;
import com.stripe.android.model.Token;

public class Stripe {

    @Nullable
    private static String nextTokenIdForTest;

    /**
     * Nothing is sent anywhere, so the publishable key is not used.
     */
    public Stripe(@NonNull Context context, @NonNull String publishableKey) {
    }

    /**
     * Calls back with the token a test has set, once, and otherwise with an error: no card is
     * tokenized here.
     */
    public void createCardToken(@NonNull Card card, @NonNull ApiResultCallback<Token> callback) {
        String tokenId;
        synchronized (Stripe.class) {
            tokenId = nextTokenIdForTest;
            nextTokenIdForTest = null;
        }
        if (tokenId == null) {
            callback.onError(new IllegalStateException(
                    "Card payments are not available in this build; no card token was created"));
        } else {
            callback.onSuccess(new Token(tokenId));
        }
    }

    /**
     * For tests only: the next createCardToken call succeeds with a token of this id.
     */
    @VisibleForTesting
    public static synchronized void setNextTokenForTest(@Nullable String tokenId) {
        nextTokenIdForTest = tokenId;
    }
}
