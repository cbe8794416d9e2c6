/*
 * Forwards LiveData changes from OnboardingShiftWorkingViewModel to static handlers of
 * OnboardingShiftWorkingFragment. The selector given at construction fixes which handler a given
 * instance drives.
 */
package com.telvavan.android.scoopandroid.onboarding.fragment;

import androidx.lifecycle.Observer;

/**
 * The Observer for Events in the OnboardingShiftWorkingViewModel.
 */
public final class OnboardingShiftWorkingObserver implements Observer {

    public final int selector;
    public final OnboardingShiftWorkingFragment fragment;

    public OnboardingShiftWorkingObserver(OnboardingShiftWorkingFragment fragment, int selector) {
        // The selector is used to determine which method we call in OnboardingShiftWorkingFragment
        this.selector = selector;
        this.fragment = fragment;
    }

    /**
     * Selectors 0 and 1 expect a Boolean for the no and yes selection states. Selector 2, or any
     * other value, expects an Integer for the button detail. The value's type must match the
     * selector, or the cast throws ClassCastException.
     */
    @Override
    public final void onChanged(Object value) {
        switch (selector) {
            case 0:
                OnboardingShiftWorkingFragment.onNoButtonSelectedChanged(fragment, (Boolean) value);
                break;
            case 1:
                OnboardingShiftWorkingFragment.onYesButtonSelectedChanged(fragment, (Boolean) value);
                break;
            case 2:
            default:
                OnboardingShiftWorkingFragment.onButtonDetailChanged(fragment, (Integer) value);
                break;
        }
    }
};
