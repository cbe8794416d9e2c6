/*
 * Sends LiveData updates from the intro screen to one of two static handlers on IntroActivity,
 * chosen by kind.
 */
package com.telvavan.android.scoopandroid.activity;

import androidx.lifecycle.Observer;

import com.telvavan.android.scooputils.mvvmutils.Consumable;

public final class IntroActivityObserver implements Observer {
    // Selects which handler this observer forwards to.
    public final int kind;
    public final IntroActivity activity;

    public IntroActivityObserver(IntroActivity introActivity, int kind) {
        this.kind = kind;
        this.activity = introActivity;
    }

    @Override
    public final void onChanged(Object value) {
        // Kind 0 expects a Boolean; any other kind treats the value as a Consumable and goes to
        // the auto-login error handler.
        switch (this.kind) {
            case 0:
                IntroActivity.onShiftWorkingResult(this.activity, (Boolean) value);
                return;
            default:
                IntroActivity.onAutoLoginErrorChanged(this.activity, (Consumable) value);
                return;
        }
    }
}
