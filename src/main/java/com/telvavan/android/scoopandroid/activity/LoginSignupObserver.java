package com.telvavan.android.scoopandroid.activity;

import androidx.lifecycle.Observer;

import com.telvavan.android.scoopandroid.registration.viewmodel.RegistrationViewModel;
import com.telvavan.android.scooputils.mvvmutils.Consumable;

/**
 * Forwards registration and login values to LoginOrSignupActivity static handlers.
 */
public final class LoginSignupObserver implements Observer {
    // Selects which handler this observer forwards to.
    public final int kind;
    public final LoginOrSignupActivity activity;

    public LoginSignupObserver(LoginOrSignupActivity loginOrSignupActivity, int i) {
        this.kind = i;
        this.activity = loginOrSignupActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Only kind 0 expects a RegistrationStep; every other kind expects a Consumable. Every
        // kind above 2, and any negative kind, goes to Facebook account creation handling.
        switch (this.kind) {
            case 0:
                LoginOrSignupActivity.handleRegistrationStep(this.activity, (RegistrationViewModel.RegistrationStep) obj);
                return;
            case 1:
                LoginOrSignupActivity.showRegistrationError(this.activity, (Consumable) obj);
                return;
            case 2:
                LoginOrSignupActivity.handleLoginSession(this.activity, (Consumable) obj);
                return;
            default:
                LoginOrSignupActivity.handleFacebookAccountCreation(this.activity, (Consumable) obj);
                return;
        }
    }
}
