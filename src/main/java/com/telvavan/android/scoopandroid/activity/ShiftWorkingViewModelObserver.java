/*
 * Routes two error-logging LiveData streams to static handlers on the address and shift status
 * fragment. It passes the stored onboarding shift-working view model rather than a fragment
 * instance.
 */
package com.telvavan.android.scoopandroid.activity;

import androidx.lifecycle.Observer;

import com.telvavan.android.scoopandroid.onboarding.viewmodel.OnboardingShiftWorkingViewModel;
import com.telvavan.android.scooputils.mvvmutils.Consumable;

public final class ShiftWorkingViewModelObserver implements Observer {
    // Selects which handler this observer forwards to.
    public final int kind;
    public final OnboardingShiftWorkingViewModel viewModel;

    public ShiftWorkingViewModelObserver(OnboardingShiftWorkingViewModel onboardingShiftWorkingViewModel, int kind) {
        this.kind = kind;
        this.viewModel = onboardingShiftWorkingViewModel;
    }

    @Override
    public final void onChanged(Object value) {
        // Both branches take a Consumable; kind 0 goes to the fetch-error handler and every other
        // kind to the shift-status error handler.
        switch (this.kind) {
            case 0:
                AddressAndShiftStatusCollectionFragment.onShiftWorkingFetchErrorLogged(this.viewModel, (Consumable) value);
                return;
            default:
                AddressAndShiftStatusCollectionFragment.onShiftStatusErrorLogged(this.viewModel, (Consumable) value);
                return;
        }
    }
}
