/*
 * Forwards a click to one of two static handlers on OnboardingCheckrFailedView, chosen by the
 * action code given when the listener is built, so one listener class can serve more than one
 * button.
 */
package com.telvavan.android.scoopandroid.onboarding.view;

import android.view.View;

public final class CheckrFailedClickListener implements View.OnClickListener {
    // Selects which of the view's click handlers runs.
    public final int action;
    public final OnboardingCheckrFailedView checkrFailedView;

    public CheckrFailedClickListener(OnboardingCheckrFailedView view, int action) {
        this.action = action;
        this.checkrFailedView = view;
    }

    @Override
    public final void onClick(View clicked) {
        switch (action) {
            // Only action 0 reaches the primary handler; every other value, negative ones
            // included, falls through to the secondary handler.
            case 0:
                OnboardingCheckrFailedView.onPrimaryClick(checkrFailedView, clicked);
                return;
            default:
                OnboardingCheckrFailedView.onSecondaryClick(checkrFailedView, clicked);
                return;
        }
    }
}
