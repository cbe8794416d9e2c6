/*
 * Forwards values from an RxJava stream to one RegistrationAccountInfoView. The kind fixed at
 * construction picks the callback: kind 0 passes a View to processMode, and any other kind passes
 * a Throwable to handleNextError.
 */
package com.telvavan.android.scoopandroid.registration.view;

import android.view.View;

import io.reactivex.functions.Consumer;

public final class AccountInfoActionConsumer implements Consumer {
    public final int kind;
    public final RegistrationAccountInfoView view;

    public AccountInfoActionConsumer(RegistrationAccountInfoView registrationAccountInfoView, int kind) {
        this.kind = kind;
        this.view = registrationAccountInfoView;
    }

    @Override
    public final void accept(Object value) {
        // The kind selects which callback of the view receives the value
        switch (this.kind) {
            case 0:
                this.view.processMode((View) value);
                return;
            default:
                // Every kind other than 0 ends here, so the value must be a Throwable or the cast
                // fails.
                RegistrationAccountInfoView.handleNextError(this.view, (Throwable) value);
                return;
        }
    }
}
