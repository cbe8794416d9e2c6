/*
 * Forwards LiveData changes to one of several static entry points, chosen by an integer selector.
 * Each instance fixes a target, an extra argument and a selector at construction. onChanged casts
 * target, argument and the new value to the types that entry point expects and calls it. What
 * target and argument stand for depends on the selector, so a selector that does not match the
 * objects passed in shows up as a ClassCastException when the first value arrives.
 */
package com.telvavan.android.scoopandroid.accountholds.fragment;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.telvavan.android.scoopandroid.activity.AddressAndShiftStatusCollectionFragment;
import com.telvavan.android.scoopandroid.activity.AddressCollectionViewLocation;
import com.telvavan.android.scoopandroid.activity.FeedbackActivity;
import com.telvavan.android.scoopandroid.activity.TripActivity;
import com.telvavan.android.scoopandroid.activity.viewmodel.AddressAndShiftStatusCollectionViewModel;
import com.telvavan.android.scoopandroid.feedback.viewmodel.FeedbackViewModel;
import com.telvavan.android.scoopandroid.login.FacebookViewModel;
import com.telvavan.android.scoopandroid.onboarding.viewmodel.OnboardingShiftWorkingViewModel;
import com.telvavan.android.scoopandroid.registration.SignUpFragment;
import com.telvavan.android.scoopandroid.repositories.CreditCardRepository;
import com.telvavan.android.scoopandroid.timeline.detail.view.PendingDetailViewClassic;
import com.telvavan.android.scoopandroid.utility.PerformanceTracker;
import com.telvavan.android.scooputils.ResultOf;
import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.scoopapi.api.Account;

public final class DispatchObserver implements Observer {

    /**
     * Values 0 through 6 pick a named case; every other value falls to the default branch.
     */
    public final int selector;
    public final Object target;
    public final Object argument;

    public DispatchObserver(
            Object target,
            Object argument,
            int selector
    ) {
        this.selector = selector;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onChanged(Object value) {
        // Example: selector 0, with an AccountHoldCreditCardFragment as target and an Account as
        // argument, turns each CreditCardLastFour value into a call that may rebuild the
        // fragment's card view.
        switch (selector) {
            case 0:
                AccountHoldCreditCardFragment.dispatchCreditCardLastFour(
                        (AccountHoldCreditCardFragment) target,
                        (Account) argument,
                        (CreditCardRepository.CreditCardLastFour) value
                );
                break;

            case 1:
                AddressAndShiftStatusCollectionFragment.onOnboardingInfoNeeded(
                        (AddressCollectionViewLocation) target,
                        (AddressAndShiftStatusCollectionFragment) argument,
                        (AddressAndShiftStatusCollectionViewModel.OnboardingInfo) value
                );
                break;

            case 2:
                AddressAndShiftStatusCollectionFragment.onShiftWorkingAvailabilityChanged(
                        (AddressAndShiftStatusCollectionFragment) target,
                        (OnboardingShiftWorkingViewModel) argument,
                        (Boolean) value
                );
                break;

            case 3:
                FeedbackActivity.navigateToViewState(
                        (FeedbackActivity) target,
                        (FeedbackViewModel) argument,
                        (FeedbackViewModel.ViewState) value
                );
                break;

            case 4:
                // Here the argument is a boolean array, passed through to the entry point as it
                // stands.
                TripActivity.invokeAccountResult(
                        (TripActivity) target,
                        (boolean[]) argument,
                        (ResultOf) value
                );
                break;

            case 5:
                TripActivity.invokeSettingsAddressCompleted(
                        (TripActivity) target,
                        (PerformanceTracker.TimelineTrigger) argument,
                        (Consumable) value
                );
                break;

            case 6:
                SignUpFragment.onFacebookLoginStateChanged(
                        (SignUpFragment) target,
                        (FacebookViewModel) argument,
                        (FacebookViewModel.FacebookLoginState) value
                );
                break;

            // The default catches every selector outside 0 to 6, including negatives, so an
            // unexpected selector is not rejected but is cast for the pending detail view and
            // fails there if the types differ.
            default:
                PendingDetailViewClassic.onShouldShowProgressDialogChanged(
                        (PendingDetailViewClassic) target,
                        (Context) argument,
                        (Consumable) value
                );
                break;
        }
    }
}
