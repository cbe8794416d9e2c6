/*
 * One Consumer class serves three unrelated targets, chosen by kind. Kind 0 sends a String to a
 * RegistrationAutocompleteView, kind 1 sends a Long to a SecondSeatingPassengerViewModel, and any
 * other kind sends a Long to a LoadingErrorView. The target is held as Object and cast on each
 * value, so a kind that does not match the target's type fails at the first emission, not at
 * construction.
 */
package com.telvavan.android.scoopandroid.registration.view;

import com.telvavan.android.scoopandroid.secondseating.viewmodels.SecondSeatingPassengerViewModel;
import com.telvavan.android.scoopandroid.widget.view.LoadingErrorView;

import io.reactivex.functions.Consumer;

public final class DispatchingConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public DispatchingConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        // The kind selects the type of the target and the callback that receives the value
        switch (this.kind) {
            case 0:
                RegistrationAutocompleteView.onQueryChanged((RegistrationAutocompleteView) this.target, (String) value);
                return;
            case 1:
                SecondSeatingPassengerViewModel.onMatchCheckTick((SecondSeatingPassengerViewModel) this.target, (Long) value);
                return;
            default:
                LoadingErrorView.onRetryDelayElapsed((LoadingErrorView) this.target, (Long) value);
                return;
        }
    }
}
