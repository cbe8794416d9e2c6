// Stand-in for com.stripe.android.ApiResultCallback (stripe-android), which Maven Central does not
// serve. The callback of Stripe.createCardToken.
package com.stripe.android;

import androidx.annotation.NonNull;

public interface ApiResultCallback<ResultType> {

    void onSuccess(@NonNull ResultType result);

    void onError(@NonNull Exception e);
}
