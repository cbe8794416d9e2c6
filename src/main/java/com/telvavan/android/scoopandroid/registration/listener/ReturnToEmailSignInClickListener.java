package com.google.android.material.snackbar;

import android.view.View;

import com.telvavan.android.scoopandroid.registration.listener.RegistrationNavigator;
import com.telvavan.android.scoopandroid.registration.manager.RegistrationManager;

/**
 * The app's own click listener, called under this package and name by
 * RegistrationNavigator.showReturnToEmailDialog (it is not part of the Material library). Kind 7,
 * the only kind the app builds, is the dialog's sign-in button.
 */
public final class a_2 implements View.OnClickListener {
    private final RegistrationNavigator navigator;
    private final RegistrationManager registrationManager;

    public a_2(RegistrationNavigator navigator, RegistrationManager registrationManager, int kind) {
        this.navigator = navigator;
        this.registrationManager = registrationManager;
    }

    @Override
    public void onClick(View view) {
        RegistrationNavigator.signInFromDialog(navigator, registrationManager, view);
    }
}
