/*
 * Decides which onboarding step comes next and which one to return to. The current step is the top
 * of a stack of ViewState values; an empty stack means StartViewState. goToNextViewState works out
 * the next needed step from the account, the request's mode and whether a card is on file, pushes
 * it unless it is End, and sends an analytics screen. goToLastViewState pops one step and returns
 * the one below, or null when the whole flow should close instead.
 */
package com.telvavan.android.scoopandroid.firstride;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvavan.android.scoopandroid.model.singletons.FirstRideManager;
import com.telvavan.android.scoopandroid.utility.AnalyticsScreen;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.TripRequest;
import com.telvavan.scoopapi.api.request.shiftworking.StagingShiftWorkingRequestPair;
import com.telvavan.scoopapi.api.response.shiftworking.PartialTripRequest;

import java.util.Stack;

public class FirstRideNavigator {

    private static String TAG = "FirstRideNavigator";
    /**
     * Holds only real steps; Start and End are never pushed, so an empty stack means the flow has
     * not started.
     */
    private Stack<FirstRideNavigator.ViewState> backstack;

    /**
     * Declaration order is not the step order; the navigator goes Driver, Checkr or CheckrFailed,
     * Car, Payment, PhoneNumber, ProfilePhoto.
     */
    public enum ViewState {
        StartViewState,
        Driver,
        Checkr,
        CheckrFailed,
        Car,
        PhoneNumber,
        ProfilePhoto,
        Payment,
        EndViewState
    }

    public FirstRideNavigator() {
        backstack = new Stack<>();
    }

    /**
     * Every need flag is recomputed from the arguments on each call, so a step the account has
     * since satisfied is skipped from then on.
     */
    private ViewState getNextScreen(@NonNull Account account,
                                    @Nullable TripRequest request,
                                    @Nullable StagingShiftWorkingRequestPair shiftWorkingRequest,
                                    @NonNull FirstRideManager.RequestContext context,
                                    @Nullable String creditCardLastFour) {
        PartialTripRequest.RequestMode mode;
        boolean doesNeedDriverStep;
        boolean doesNeedCarStep;
        boolean doesNeedProfilePhoto;
        boolean doesNeedPhone;
        boolean doesNeedCreditCard;

        // The request mode counts only in the scheduling context, taking a single request first
        // and the going-to-shift leg second; anything else is treated as driver, so in other
        // contexts the Payment step is never needed.
        if (context == FirstRideManager.RequestContext.scheduling && request != null) {
            mode = request.getRequestMode();
        } else if (context == FirstRideManager.RequestContext.scheduling && shiftWorkingRequest != null) {
            mode = shiftWorkingRequest.getGoingToShiftRequest().getRequestMode();
        } else {
            mode = PartialTripRequest.RequestMode.driver;
        }

        doesNeedDriverStep = account.needsDriverInfo() &&
                (mode == PartialTripRequest.RequestMode.driver || mode == PartialTripRequest.RequestMode.either);
        doesNeedCarStep = account.needsCarInfo() &&
                (mode == PartialTripRequest.RequestMode.driver || mode == PartialTripRequest.RequestMode.either);
        // A card is needed only when no last four digits are held (null or empty) and the trip may
        // ride as passenger.
        doesNeedCreditCard = TextUtils.isEmpty(creditCardLastFour) &&
                (mode == PartialTripRequest.RequestMode.passenger || mode == PartialTripRequest.RequestMode.either);
        // Photo and phone needs apply in every mode.
        doesNeedProfilePhoto = account.needsProfilePhoto();
        doesNeedPhone = !account.doesUserHaveVerifiedPhoneNumber();

        // If we are on start screen, move directly to the next needed step
        // If we are on any of the steps before next needed step, move directly to next needed step
        // If we are on needed step, go to next step when complete
        switch (getCurrentViewState()) {
            // From the start, jump to the first needed step in fixed order. For example, driver
            // mode with car info missing and an unverified phone gives Car, then from Car Payment
            // is skipped (driver mode) and PhoneNumber follows.
            case StartViewState:
                if (doesNeedDriverStep) {
                    return ViewState.Driver;
                } else if (doesNeedCarStep) {
                    return ViewState.Car;
                } else if (doesNeedCreditCard) {
                    return ViewState.Payment;
                } else if (doesNeedPhone) {
                    return ViewState.PhoneNumber;
                } else if (doesNeedProfilePhoto) {
                    return ViewState.ProfilePhoto;
                }
                return ViewState.EndViewState;
            // Driver always leads to Checkr, whatever the flags say.
            case Driver:
                // user must now do checkr
                return ViewState.Checkr;
            // The branch depends on isAllowedToDrive at the moment next is pressed on the Checkr
            // step.
            case Checkr:
                // user may have failed checkr, in that case show them a new screen
                if (account.isAllowedToDrive()) {
                    // continue onboarding
                    if (doesNeedCarStep) {
                        return ViewState.Car;
                    } else if (doesNeedCreditCard) {
                        return ViewState.Payment;
                    } else if (doesNeedPhone) {
                        return ViewState.PhoneNumber;
                    } else if (doesNeedProfilePhoto) {
                        return ViewState.ProfilePhoto;
                    }
                    return ViewState.EndViewState;
                } else {
                    // show checkr failed screen
                    return ViewState.CheckrFailed;
                }
            // Mode may have just been switched to passenger by the event handler, so the car flag
            // is usually false here in the scheduling context.
            case CheckrFailed:
                // no need to check if allowed to drive, we cannot access this screen unless they are unable to drive
                if (doesNeedCarStep) {
                    return ViewState.Car;
                } else if (doesNeedCreditCard) {
                    return ViewState.Payment;
                } else if (doesNeedPhone) {
                    return ViewState.PhoneNumber;
                } else if (doesNeedProfilePhoto) {
                    return ViewState.ProfilePhoto;
                }
                return ViewState.EndViewState;
            case Car:
                if (doesNeedCreditCard) {
                    return ViewState.Payment;
                } else if (doesNeedPhone) {
                    return ViewState.PhoneNumber;
                } else if (doesNeedProfilePhoto) {
                    return ViewState.ProfilePhoto;
                }
                return ViewState.EndViewState;
            // Payment comes before PhoneNumber in the order, so only the photo can remain.
            case PhoneNumber:
                if (doesNeedProfilePhoto) {
                    return ViewState.ProfilePhoto;
                }
                return ViewState.EndViewState;
            case Payment:
                if (doesNeedPhone) {
                    return ViewState.PhoneNumber;
                } else if (doesNeedProfilePhoto) {
                    return ViewState.ProfilePhoto;
                }
                return ViewState.EndViewState;
            // The photo is the last real step.
            case ProfilePhoto:
                return ViewState.EndViewState;
            // Moving past the end is logged and keeps returning End.
            case EndViewState:
                ScoopLog.logError("Tried to go past end view state");
                return ViewState.EndViewState;
            default:
                ScoopLog.logError("Invalid view state");
                return ViewState.EndViewState;
        }
    }

    /**
     * Only six steps send a screen; Start, End and PhoneNumber send none.
     */
    private void sendAnalyticsForViewState(ViewState viewState) {
        switch (viewState) {
            case Driver:
                ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.OnboardingDriver);
                break;
            case Checkr:
                ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.Checkr);
                break;
            case CheckrFailed:
                ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.CheckrResult);
                break;
            case Car:
                ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.OnboardingVehicle);
                break;
            case ProfilePhoto:
                ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.ProfilePhoto);
                break;
            case Payment:
                ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.SchedulingFlowAddCreditCard);
                break;
        }
    }

    /**
     * Start is reported for an empty stack rather than stored.
     */
    public ViewState getCurrentViewState() {
        if (backstack.empty()) {
            return ViewState.StartViewState;
        }
        return backstack.peek();
    }

    /**
     * Null tells the caller to close the flow: when nothing was pushed, when popping leaves
     * nothing (back from the first step), or when the step below is Checkr or CheckrFailed, in
     * which case the stack is also cleared. For example, with Driver, Checkr, Car, back from Car
     * returns null and empties the stack.
     */
    public ViewState goToLastViewState() {
        if (backstack.empty()) {
            return null;
        }

        // pop the current state so the previous one becomes current
        backstack.pop();

        // check if they go back past the beginning
        if (backstack.empty()) {
            return null;
        } else {
            ViewState viewState = getCurrentViewState();

            // if the previous screen is a checkr screen
            if (viewState == ViewState.Checkr || viewState == ViewState.CheckrFailed) {
                // then reset and return null so that there is nothing displayed except the whole screen closing
                backstack = new Stack<>();
                return null;
            }

            // Analytics are sent for the step returned to, as if it were entered anew.
            sendAnalyticsForViewState(viewState);
            return viewState;
        }
    }

    /**
     * Pushes the chosen step before returning it, so getCurrentViewState already reports it when
     * the caller builds its view.
     */
    public ViewState goToNextViewState(@NonNull Account account,
                                       @Nullable TripRequest request,
                                       @Nullable StagingShiftWorkingRequestPair shiftWorkingRequest,
                                       @NonNull FirstRideManager.RequestContext context,
                                       @Nullable String creditCardLastFour) {
        ViewState targetViewState = getNextScreen(account, request, shiftWorkingRequest, context, creditCardLastFour);

        // End is returned without being pushed, so the last real step stays current; for example,
        // next from ProfilePhoto returns End and leaves the stack unchanged.
        if (targetViewState != ViewState.StartViewState && targetViewState != ViewState.EndViewState) {
            backstack.push(targetViewState);
        }

        sendAnalyticsForViewState(targetViewState);
        return targetViewState;
    }

}
