/*
 * Keeps the navigator and registration manager given at construction and, on each click, hands
 * both with the clicked view to the static RegistrationNavigator.signInFromDialog.
 */
package com.telvavan.android.scoopandroid.registration.listener;

import android.view.View;

import com.telvavan.android.scoopandroid.registration.manager.RegistrationManager;

/**
 * The sign-in button of RegistrationNavigator.showReturnToEmailDialog's dialog.
 */
public final class ReturnToEmailSignInClickListener implements View.OnClickListener {
    private final RegistrationNavigator navigator;
    private final RegistrationManager registrationManager;

    public ReturnToEmailSignInClickListener(RegistrationNavigator navigator, RegistrationManager registrationManager) {
        this.navigator = navigator;
        this.registrationManager = registrationManager;
    }

    @Override
    public void onClick(View view) {
        // Each click calls it again; nothing here blocks repeated taps.
        RegistrationNavigator.signInFromDialog(navigator, registrationManager, view);
    }
}
