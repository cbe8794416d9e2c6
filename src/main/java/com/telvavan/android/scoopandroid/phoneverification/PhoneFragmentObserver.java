/*
 * Delivers lifecycle Observer changes to one of five PhoneFragment handlers, chosen by a selector
 * fixed at construction. Each handler receives the fragment and the changed value, cast to the
 * type that handler expects.
 */
package com.telvavan.android.scoopandroid.phoneverification;

import androidx.lifecycle.Observer;

import com.telvavan.android.scooputils.mvvmutils.Consumable;

public final class PhoneFragmentObserver implements Observer {

    public final int selector;
    public final PhoneFragment fragment;

    public PhoneFragmentObserver(PhoneFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    // Dispatches the observed value to the PhoneFragment handler picked by the selector
    @Override
    public final void onChanged(Object value) {
        // Example: selector 1 casts the value to Consumable for handleVerificationFailure.
        // Selectors 2 and 3, and any value other than 0 to 3, all cast to AccountPhoneViewState
        // but reach the registration, verification and resend handlers respectively. A value of
        // the wrong type throws ClassCastException.
        switch (this.selector) {
            case 0:
                PhoneFragment.handleViewShown(this.fragment, (PhoneViewModel.ViewShown) value);
                return;
            case 1:
                PhoneFragment.handleVerificationFailure(this.fragment, (Consumable) value);
                return;
            case 2:
                PhoneFragment.handlePhoneRegistrationState(this.fragment, (PhoneViewModel.AccountPhoneViewState) value);
                return;
            case 3:
                PhoneFragment.handlePhoneVerificationState(this.fragment, (PhoneViewModel.AccountPhoneViewState) value);
                return;
            default:
                PhoneFragment.handleResendState(this.fragment, (PhoneViewModel.AccountPhoneViewState) value);
        }
    }
}
