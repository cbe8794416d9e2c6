// Stand-in for com.stripe.android.model.Token (stripe-android), which Maven Central does not
// serve. Only the id the app sends to its server.
package com.stripe.android.model;

import androidx.annotation.NonNull;

public class Token {

    @NonNull
    private final String id;

    public Token(@NonNull String id) {
        this.id = id;
    }

    @NonNull
    public String getId() {
        return id;
    }
}
