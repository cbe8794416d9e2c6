/*
 * Casts each error RxJava reports globally to Throwable and passes it to
 * ScoopApplication.handleError.
 */
package com.telvavan.android.scoopandroid;

import io.reactivex.functions.Consumer;

public final class ErrorLogConsumer
implements Consumer {
    @Override
    public final void accept(Object value) {
        ScoopApplication.handleError((Throwable)value);
    }
}
