/*
 * Adapts a RegistrationAccountInfoView to the password contract's parent listener and to the
 * generic Listener. The password-validity flag from the child goes to the view's static
 * setNextButtonEnabled, and any response object goes untyped to its static onTransitionEnded, with
 * this view passed to both.
 */
package com.telvavan.android.scoopandroid.registration.view;

import com.telvavan.android.scoopandroid.registration.mvp.RegistrationAccountPasswordContract;
import com.telvavan.android.scooputils.Listener;

public final class AccountInfoPasswordListener implements Listener, RegistrationAccountPasswordContract.ParentListener {
    public final RegistrationAccountInfoView view;

    public AccountInfoPasswordListener(RegistrationAccountInfoView registrationAccountInfoView) {
        this.view = registrationAccountInfoView;
    }

    @Override
    public final void onPasswordChange(boolean isValidPassword) {
        RegistrationAccountInfoView.setNextButtonEnabled(this.view, isValidPassword);
    }

    @Override
    public final void onResponse(Object response) {
        RegistrationAccountInfoView.onTransitionEnded(this.view, response);
    }
}
