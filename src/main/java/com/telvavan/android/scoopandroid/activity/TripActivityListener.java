/*
 * Forwards a listener response to one of two dialog-dismiss handlers on TripActivity, chosen by
 * kind, passing the response on as an untyped Object.
 */
package com.telvavan.android.scoopandroid.activity;

import com.telvavan.android.scooputils.Listener;

public final class TripActivityListener implements Listener {
    // Selects which handler this listener forwards to.
    public final int kind;
    public final TripActivity activity;

    public TripActivityListener(TripActivity tripActivity, int kind) {
        this.kind = kind;
        this.activity = tripActivity;
    }

    @Override
    public final void onResponse(Object response) {
        // Only kind 0 dismisses the cancel-request dialog; any other value dismisses the email
        // verification dialog.
        switch (this.kind) {
            case 0:
                TripActivity.invokeDismissCancelRequestDialog(this.activity, response);
                return;
            default:
                TripActivity.invokeDismissEmailVerificationDialog(this.activity, response);
                return;
        }
    }
}
