/*
 * Stores a view and an integer mode fixed at construction, so one Listener class can serve both
 * response callbacks on SecondSeatingEditRequestView.
 */
package com.telvavan.android.scoopandroid.secondseating.view;

import com.telvavan.android.scooputils.Listener;

// Forwards a response to one of two handlers of SecondSeatingEditRequestView, chosen by mode.
public final class SecondSeatingEditRequestListener implements Listener {
    public final int mode;
    public final SecondSeatingEditRequestView view;

    public SecondSeatingEditRequestListener(SecondSeatingEditRequestView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void onResponse(Object response) {
        switch (mode) {
            case 0:
                SecondSeatingEditRequestView.confirmDeleteRequest(view, response);
                break;
            // Any mode other than 0 reaches this branch, not just 1, so a mistyped mode falls back
            // to dismissRefreshConfirmation.
            default:
                SecondSeatingEditRequestView.dismissRefreshConfirmation(view, response);
                break;
        }
    }
}
