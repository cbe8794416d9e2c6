/*
 * Forwards a return-to-email dialog button click to RegistrationNavigator: action 0 updates the
 * email, and any other code goes to ScoopCare. showReturnToEmailDialog creates one listener for
 * each code.
 */
package com.telvavan.android.scoopandroid.registration.listener;

import android.view.View;

public final class NavigatorClickListener implements View.OnClickListener {
    public final int action;
    public final RegistrationNavigator navigator;

    public NavigatorClickListener(RegistrationNavigator navigator, int action) {
        this.action = action;
        this.navigator = navigator;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                RegistrationNavigator.updateEmailFromDialog(this.navigator, view);
                return;
            default:
                RegistrationNavigator.goToScoopCareFromDialog(this.navigator, view);
                return;
        }
    }
}
