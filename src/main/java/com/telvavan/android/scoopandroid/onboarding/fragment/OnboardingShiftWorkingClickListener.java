package com.telvavan.android.scoopandroid.onboarding.fragment;

import android.view.View;

import com.telvavan.android.scoopandroid.onboarding.viewmodel.OnboardingShiftWorkingViewModel;

/**
 * Click Listener to keep the var we need in its class
 */
public final class OnboardingShiftWorkingClickListener implements View.OnClickListener {

    public final int selector;
    public final OnboardingShiftWorkingViewModel viewModel;

    public OnboardingShiftWorkingClickListener(OnboardingShiftWorkingViewModel viewModel, int selector) {
        // The selector is used to determine which method we call in OnboardingShiftWorkingFragment
        this.selector = selector;
        this.viewModel = viewModel;
    }

    /**
     * Holds the view model rather than the fragment, and the fragment's static handlers receive
     * it. Selector 0 means no, 1 means yes, and 2 or any other value means next.
     */
    @Override
    public final void onClick(View v) {
        switch (selector) {
            case 0:
                OnboardingShiftWorkingFragment.onNoButtonClicked(viewModel, v);
                break;
            case 1:
                OnboardingShiftWorkingFragment.onYesButtonClicked(viewModel, v);
                break;
            case 2:
            default:
                OnboardingShiftWorkingFragment.onNextButtonClicked(viewModel, v);
                break;
        }
    }
};
