/*
 * Routes a click to one of four static handlers on SignUpFragment. The handler is chosen by the
 * action code fixed at construction, so one class can serve several buttons.
 */
package com.telvavan.android.scoopandroid.registration;

import android.view.View;

public final class SignUpClickListener implements View.OnClickListener {
    public final int action;
    public final SignUpFragment fragment;

    public SignUpClickListener(SignUpFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                SignUpFragment.onEmailSignupClick(this.fragment, view);
                return;
            case 1:
                SignUpFragment.onFacebookSignupClick(this.fragment, view);
                return;
            case 2:
                SignUpFragment.onFacebookErrorDialogCancel(this.fragment, view);
                return;
            // Any code other than 0, 1 or 2 falls through to the retry handler.
            default:
                SignUpFragment.onFacebookRetryClick(this.fragment, view);
                return;
        }
    }
}
