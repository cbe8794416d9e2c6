/*
 * Relays registration and login LiveData updates to four static handlers on LoginOrSignupActivity,
 * picked by the kind fixed at construction. Each handler always receives the stored activity.
 */
package com.telvavan.android.scoopandroid.activity;

import androidx.lifecycle.Observer;

import com.telvavan.android.scoopandroid.registration.viewmodel.RegistrationViewModel;
import com.telvavan.android.scooputils.mvvmutils.Consumable;

public final class LoginSignupObserver implements Observer {
    // Selects which handler this observer forwards to.
    public final int kind;
    public final LoginOrSignupActivity activity;

    public LoginSignupObserver(LoginOrSignupActivity loginOrSignupActivity, int kind) {
        this.kind = kind;
        this.activity = loginOrSignupActivity;
    }

    @Override
    public final void onChanged(Object value) {
        // Kind 0 expects a RegistrationViewModel.RegistrationStep and the others a Consumable.
        // Kinds above 2 or below 0 all go to the Facebook account creation handler, and a value
        // whose type does not match its kind throws ClassCastException.
        switch (this.kind) {
            case 0:
                LoginOrSignupActivity.handleRegistrationStep(this.activity, (RegistrationViewModel.RegistrationStep) value);
                return;
            case 1:
                LoginOrSignupActivity.showRegistrationError(this.activity, (Consumable) value);
                return;
            case 2:
                LoginOrSignupActivity.handleLoginSession(this.activity, (Consumable) value);
                return;
            default:
                LoginOrSignupActivity.handleFacebookAccountCreation(this.activity, (Consumable) value);
                return;
        }
    }
}
