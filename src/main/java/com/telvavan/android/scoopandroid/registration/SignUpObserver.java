package com.telvavan.android.scoopandroid.registration;

import androidx.lifecycle.Observer;

import com.telvavan.android.scoopandroid.phoneverification.SignInMFAViewModel;
import com.telvavan.android.scoopandroid.registration.viewmodel.RegistrationViewModel;
import com.telvavan.android.scooputils.dataclass.FormattableString;
import com.telvavan.android.scooputils.mvvmutils.Consumable;

public final class SignUpObserver implements Observer {
    public final int action;
    public final SignUpFragment fragment;

    public SignUpObserver(SignUpFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // The action code decides what type each emitted value is cast to. Attaching an observer
        // to LiveData of another type throws ClassCastException on the first change. Any code
        // above 3 is treated as a registration step.
        switch (this.action) {
            case 0:
                SignUpFragment.onAuthStrategyConsumed(this.fragment, (Consumable) obj);
                return;
            case 1:
                SignUpFragment.onAccountCreationResult(this.fragment, (SignInMFAViewModel.NetworkResult) obj);
                return;
            case 2:
                SignUpFragment.onFacebookInfoConsumed(this.fragment, (Consumable) obj);
                return;
            case 3:
                SignUpFragment.onTermsTextChanged(this.fragment, (FormattableString) obj);
                return;
            default:
                SignUpFragment.onRegistrationStepChanged(this.fragment, (RegistrationViewModel.RegistrationStep) obj);
                return;
        }
    }
}
