/*
 * Receives values from a lifecycle Observer registration and forwards each one to one of five
 * SignUpFragment handlers. The handler is picked by the fixed action code, and the value is cast
 * to the type that handler takes.
 */
package com.telvavan.android.scoopandroid.registration;

import androidx.lifecycle.Observer;

import com.telvavan.android.scoopandroid.phoneverification.SignInMFAViewModel;
import com.telvavan.android.scoopandroid.registration.viewmodel.RegistrationViewModel;
import com.telvavan.android.scooputils.dataclass.FormattableString;
import com.telvavan.android.scooputils.mvvmutils.Consumable;

public final class SignUpObserver implements Observer {
    public final int action;
    public final SignUpFragment fragment;

    public SignUpObserver(SignUpFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        // The action code must match the type of the data being observed; a mismatch only fails
        // when a value arrives, as a ClassCastException at the cast, not when the observer is
        // registered.
        switch (this.action) {
            case 0:
                SignUpFragment.onAuthStrategyConsumed(this.fragment, (Consumable) value);
                return;
            case 1:
                SignUpFragment.onAccountCreationResult(this.fragment, (SignInMFAViewModel.NetworkResult) value);
                return;
            case 2:
                SignUpFragment.onFacebookInfoConsumed(this.fragment, (Consumable) value);
                return;
            case 3:
                SignUpFragment.onTermsTextChanged(this.fragment, (FormattableString) value);
                return;
            // Every code above 3 is treated as a registration step update.
            default:
                SignUpFragment.onRegistrationStepChanged(this.fragment, (RegistrationViewModel.RegistrationStep) value);
                return;
        }
    }
}
