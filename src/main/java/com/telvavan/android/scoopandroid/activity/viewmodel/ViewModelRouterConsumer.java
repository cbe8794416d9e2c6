/*
 * Routes RxJava consumer callbacks to static helpers on several view models. Each instance fixes a
 * selector and a Kotlin Function1 at construction. accept hands every emitted value and that
 * function to the helper picked by the selector, and the helper decides what to do with both.
 * Selectors 0 to 28 each name one helper, and any other int, including 29 or a negative number,
 * reaches the PhoneViewModel error helper.
 */
package com.telvavan.android.scoopandroid.activity.viewmodel;

import com.telvavan.android.scoopandroid.backupcommute.viewmodel.BackupCommuteDetailViewModel;
import com.telvavan.android.scoopandroid.backupcommute.viewmodel.BackupCommuteRedeemedViewModel;
import com.telvavan.android.scoopandroid.backupcommute.viewmodel.CreditClaimSuccessViewModel;
import com.telvavan.android.scoopandroid.onboarding.viewmodel.OnboardingShiftWorkingViewModel;
import com.telvavan.android.scoopandroid.phoneverification.PhoneViewModel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * RxJava consumer that forwards each value and the given callback to one of several
 * view model helpers, chosen by the selector.
 */
public final class ViewModelRouterConsumer implements Consumer {

    /**
     * Must match the stream this consumer subscribes to, because the value arrives as a plain
     * Object and is passed on without any check.
     */
    public final int selector;

    /**
     * Raw Function1, so the compiler checks neither its argument type nor its return type.
     */
    public final Function1 function;

    public ViewModelRouterConsumer(int selector, Function1 function) {
        this.selector = selector;
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        Function1 function = this.function;

        //this allows this accept function to serve multiple cases, by using the selector integer
        switch (selector) {
            // Cases 0 to 3 and 4 to 13 call view models in this same package, which is why they
            // have no import.
            case 0:
                AddressAndShiftStatusCollectionViewModel.consumeCompletedSuccess(value, function);
                return;
            case 1:
                AddressAndShiftStatusCollectionViewModel.consumeCompletedError(value, function);
                return;
            case 2:
                AddressAndShiftStatusCollectionViewModel.consumeRequiredInfoSuccess(value, function);
                return;
            case 3:
                AddressAndShiftStatusCollectionViewModel.consumeRequiredInfoError(value, function);
                return;
            // Within this range the success and error order is not uniform: 4 is an error and 5 a
            // result, but 6 is a result and 7 an error, so check each number when wiring a new
            // subscription.
            case 4:
                IntentHandlerViewModel.acceptCommuteDeepLinkError(value, function);
                return;
            case 5:
                IntentHandlerViewModel.acceptCommuteDeepLinkResult(value, function);
                return;
            case 6:
                IntentHandlerViewModel.acceptHybridDeepLinkResult(value, function);
                return;
            case 7:
                IntentHandlerViewModel.acceptHybridDeepLinkError(value, function);
                return;
            case 8:
                IntentHandlerViewModel.acceptUserWithAuthTokenResult(value, function);
                return;
            case 9:
                IntentHandlerViewModel.acceptUserWithAuthTokenError(value, function);
                return;
            case 10:
                IntentHandlerViewModel.acceptFetchAccountResult(value, function);
                return;
            case 11:
                IntentHandlerViewModel.acceptFetchAccountError(value, function);
                return;
            case 12:
                IntentHandlerViewModel.acceptRouteSettingsError(value, function);
                return;
            case 13:
                IntentHandlerViewModel.acceptRouteSettingsResult(value, function);
                return;
            case 14:
                BackupCommuteDetailViewModel.onShiftWorkingClaimError(value, function);
                return;
            case 15:
                BackupCommuteDetailViewModel.onShiftWorkingClaimSuccess(value, function);
                return;
            case 16:
                BackupCommuteDetailViewModel.onNavigateToServiceSuccess(value, function);
                return;
            case 17:
                BackupCommuteDetailViewModel.onNavigateToServiceError(value, function);
                return;
            case 18:
                BackupCommuteDetailViewModel.onClassicClaimError(value, function);
                return;
            case 19:
                BackupCommuteDetailViewModel.onClassicClaimSuccess(value, function);
                return;
            // Helpers invokeCallback0 to invokeCallback3 sit at selectors 20 to 23, an offset of
            // 20.
            case 20:
                BackupCommuteRedeemedViewModel.invokeCallback0(value, function);
                return;
            case 21:
                BackupCommuteRedeemedViewModel.invokeCallback1(value, function);
                return;
            case 22:
                BackupCommuteRedeemedViewModel.invokeCallback2(value, function);
                return;
            case 23:
                BackupCommuteRedeemedViewModel.invokeCallback3(value, function);
                return;
            case 24:
                CreditClaimSuccessViewModel.invokeCallback0(value, function);
                return;
            case 25:
                CreditClaimSuccessViewModel.invokeCallback1(value, function);
                return;
            case 26:
                OnboardingShiftWorkingViewModel.acceptAvailability(value, function);
                return;
            case 27:
                OnboardingShiftWorkingViewModel.acceptAvailabilityError(value, function);
                return;
            case 28:
                PhoneViewModel.invokeResendAuthenticatedSuccess(value, function);
                return;
            // Catches selector 29 and every value outside 0 to 28, so a wrong selector never
            // throws here but is treated as a resend error.
            default:
                PhoneViewModel.invokeResendAuthenticatedError(value, function);
                return;
        }
    }
}
