/*
 * Runs the first-ride onboarding flow. It asks a FirstRideNavigator for the next or previous step
 * and builds the matching onboarding view, or for the phone step pushes a PhoneFragment into the
 * hosting activity, then hands the result to a NewScreenEventListener. Each step view reports
 * cancel or next through callbacks that end in onCancel or onNext, which move the navigator and
 * the stepper. currentView keeps the view last built, so back and cancel can be blocked while the
 * Checkr view is submitting and the photo step can be refreshed. start() must be called to show
 * the first step, and the context is cast to FirstRideNavigatorActivity for the phone step and for
 * back handling.
 */
package com.telvavan.android.scoopandroid.firstride;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.accountholds.fragment.SwitchingObserver;
import com.telvavan.android.scoopandroid.activity.FirstRideNavigatorActivity;
import com.telvavan.android.scoopandroid.model.singletons.FirstRideManager;
import com.telvavan.android.scoopandroid.onboarding.view.OnboardingCheckrFailedView;
import com.telvavan.android.scoopandroid.onboarding.view.OnboardingCheckrView;
import com.telvavan.android.scoopandroid.onboarding.view.OnboardingCreditCardView;
import com.telvavan.android.scoopandroid.onboarding.view.OnboardingDriverView;
import com.telvavan.android.scoopandroid.onboarding.view.OnboardingProfilePhotoView;
import com.telvavan.android.scoopandroid.onboarding.view.OnboardingVehicleView;
import com.telvavan.android.scoopandroid.phoneverification.PhoneFragment;
import com.telvavan.android.scoopandroid.phoneverification.PhoneVerificationResultViewModel;
import com.telvavan.android.scoopandroid.phoneverification.PhoneViewModel;
import com.telvavan.android.scoopandroid.settings.fragment.AccountBaseFragment;
import com.telvavan.android.scoopandroid.widget.ViewUtils;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.DriverInfo;
import com.telvavan.scoopapi.api.TripRequest;
import com.telvavan.scoopapi.api.phoneverification.mfa.SessionTransactionStateResponse;
import com.telvavan.scoopapi.api.request.shiftworking.StagingShiftWorkingRequestPair;
import com.telvavan.scoopapi.api.response.shiftworking.PartialTripRequest;

import java.util.HashMap;

public class FirstRideEventHandler {
    private static final String TAG = "FirstRideEventHandler";

    /**
     * Owns the step stack; every forward and backward move goes through it, and getViewState reads
     * its top.
     */
    private FirstRideNavigator navigator;
    private Context context;
    private Account account;
    private FirstRideManager.RequestContext requestContext;
    /**
     * Set only by the Driver view's next callback and passed to the Checkr view built right after,
     * so it is null if Checkr is built without a Driver step first.
     */
    private DriverInfo driverInfo;
    private @Nullable
    TripRequest request;
    /**
     * Alternative to request; wherever both are checked, a non-null request is used first and this
     * pair is the fallback.
     */
    @Nullable
    StagingShiftWorkingRequestPair shiftWorkingRequestPair;
    private NewScreenEventListener newScreenEventListener;
    /**
     * Null or empty means no card on file, which makes the navigator add the Payment step for
     * passenger or either modes.
     */
    private @Nullable
    String creditCardLastFour;
    private boolean isSubmitting;

    /**
     * Last value returned by viewForState, null included; the PhoneNumber step leaves it as the
     * previously shown view.
     */
    private View currentView;

    public FirstRideEventHandler(@NonNull Context context,
                                 @NonNull Account account,
                                 @Nullable TripRequest request,
                                 @Nullable StagingShiftWorkingRequestPair shiftWorkingRequestPair,
                                 @NonNull FirstRideManager.RequestContext requestContext,
                                 @NonNull NewScreenEventListener newScreenEventListener,
                                 @Nullable String creditCardLastFour) {
        this.context = context;
        this.account = account;
        this.request = request;
        this.requestContext = requestContext;
        this.newScreenEventListener = newScreenEventListener;
        this.shiftWorkingRequestPair = shiftWorkingRequestPair;
        navigator = new FirstRideNavigator();
        this.creditCardLastFour = creditCardLastFour;
    }

    /**
     * Start and End mean there is no screen to show, so the listener is told the flow is finished
     * instead of getting a view.
     */
    private void dispatchEvent(FirstRideNavigator.ViewState newState) {
        if (newState == FirstRideNavigator.ViewState.StartViewState || newState == FirstRideNavigator.ViewState.EndViewState) {
            newScreenEventListener.completedAllSteps();
        } else {
            View view = viewForState(newState);
            newScreenEventListener.displayView(view);
        }
    }

    /**
     * A Complete result advances to the next step and a Failed one leaves the flow, each after
     * hiding the soft keyboard; any other result is read and ignored.
     */
    private void handlePhoneResult(Consumable oldResult) {
        PhoneVerificationResultViewModel.Result result = (PhoneVerificationResultViewModel.Result) oldResult.getValueAndConsume();
        if (result instanceof PhoneVerificationResultViewModel.Result.Complete) {
            ViewUtils.hideKeyboard((Activity) context);
            onNext();
        } else if (result instanceof PhoneVerificationResultViewModel.Result.Failed) {
            ViewUtils.hideKeyboard((Activity) context);
            onCancel();
        }
    }

    /**
     * Returns a new adapter on each call that sends the shared cancel/next callbacks of the
     * simpler step views back into this handler.
     */
    private AccountBaseFragment.CancelOrNextListener listener() {
        return new AccountBaseFragment.CancelOrNextListener() {
            @Override
            public void onCancelSelected() {
                onCancel();
            }

            @Override
            public void onNextSelected() {
                onNext();
            }
        };
    }

    /**
     * Cancel leaves the whole activity rather than one step, and is ignored while the Checkr view
     * reports it is submitting.
     */
    private void onCancel() {
        if (!(currentView instanceof OnboardingCheckrView && ((OnboardingCheckrView) currentView).isSubmitting())) {
            newScreenEventListener.goBackToPreviousActivity();
        }
    }

    /**
     * The stepper moves on from the step being left, before the navigator changes. Leaving Car
     * advances it; leaving Driver does not, since Checkr always follows; calling from Start (via
     * start()) does not, since no step was shown yet.
     */
    private void onNext() {
        FirstRideNavigator.ViewState currentState = navigator.getCurrentViewState();
        // can't go forward from driver because that requires checkr.
        if (currentState != FirstRideNavigator.ViewState.StartViewState
                && currentState != FirstRideNavigator.ViewState.EndViewState
                && currentState != FirstRideNavigator.ViewState.Driver) {
            newScreenEventListener.goForwardStepper();
        }

        // The navigator pushes the new step before it is returned, so the view below is built with
        // that step already current.
        FirstRideNavigator.ViewState state = navigator.goToNextViewState(account, request,
                shiftWorkingRequestPair, requestContext, creditCardLastFour);
        dispatchEvent(state);
    }

    /**
     * Builds a new view for each call and records it in currentView. States with no case here,
     * such as Start and End, give null, which is logged with the state name.
     */
    @Nullable
    private View viewForState(FirstRideNavigator.ViewState state) {
        View view = null;
        switch (state) {
            case Driver: {
                view = new OnboardingDriverView(context, account, new OnboardingDriverView.CancelOrNextListener() {
                    @Override
                    public void onCancelSelected() {
                        onCancel();
                    }

                    @Override
                    public void onNextSelected(DriverInfo driverInfo) {
                        // Stored before onNext so the Checkr view created next can read it.
                        FirstRideEventHandler.this.driverInfo = driverInfo;
                        onNext();
                    }
                });
                break;
            }
            case Checkr: {
                OnboardingCheckrView checkrView = new OnboardingCheckrView(context, account, driverInfo);
                checkrView.setListener(listener());
                view = checkrView;
                break;
            }
            // Switches the pending trip to passenger mode before showing the screen; a single
            // request takes priority, otherwise both shift legs get the mode as a string. In the
            // scheduling context the navigator then reads passenger mode, so the car step drops
            // out and a card may become required.
            case CheckrFailed: {
                // try keeping going anyways
                if (request == null && shiftWorkingRequestPair == null) {
                    ScoopLog.logError("Request null on CheckrFailed screen of FirstRideEventHandler");
                } else if (request != null) {
                    request.setMode(PartialTripRequest.RequestMode.passenger, PartialTripRequest.PreferredMode.passenger);
                } else {
                    shiftWorkingRequestPair.getGoingToShiftRequest().setMode(PartialTripRequest.RequestMode.passenger.toString());
                    shiftWorkingRequestPair.getReturningFromShiftRequest().setMode(PartialTripRequest.RequestMode.passenger.toString());
                }

                OnboardingCheckrFailedView failedView = new OnboardingCheckrFailedView(context, account);
                failedView.setListener(listener());
                view = failedView;
                break;
            }
            case Car: {
                view = new OnboardingVehicleView(context, account, listener(), false);
                break;
            }
            case ProfilePhoto: {
                OnboardingProfilePhotoView v = new OnboardingProfilePhotoView(context, requestContext, account);
                v.setPresenter(new OnboardingProfilePhotoView.FirstClaimProfileViewListener() {
                    @Override
                    public void addProfilePhotoPressed() {
                        // Photo capture is left to the listener; the host is expected to call
                        // profilePhotoAdded afterwards so this view refreshes.
                        newScreenEventListener.getProfilePhoto();
                    }

                    @Override
                    public void cancelPressed() {
                        onCancel();
                    }

                    @Override
                    public void nextPressed() {
                        onNext();
                    }
                });
                view = v;
                break;
            }
            case Payment: {
                OnboardingCreditCardView creditCardView = new OnboardingCreditCardView(
                        context, account, OnboardingCreditCardView.Mode.FirstRide, creditCardLastFour);
                creditCardView.setListener(listener());
                view = creditCardView;
                break;
            }
            // No View is built here: the fragment replaces the activity's container and goes on
            // the fragment back stack, and its result comes back through an activity-scoped view
            // model.
            case PhoneNumber: {

                PhoneFragment fragment = PhoneFragment.newInstance(
                        new PhoneViewModel.PhoneVerificationViewModelMFAData(
                                SessionTransactionStateResponse.SessionTransaction.MFAStatus.MFA_ACTIVATE,
                                null, null, null, null),
                        PhoneViewModel.ViewLocation.SCHEDULING);

                ((FirstRideNavigatorActivity) context)
                        .getSupportFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(
                                R.anim.slide_in_right, R.anim.slide_out_left,
                                R.anim.slide_in_left, R.anim.slide_out_right
                        )
                        .replace(R.id.container, fragment, fragment.getClass().getSimpleName())
                        .addToBackStack("PhoneFragment")
                        .commit();

                // A new observer holding this handler is registered with the activity as lifecycle
                // owner each time this step is built.
                new ViewModelProvider((FirstRideNavigatorActivity) context)
                        .get(PhoneVerificationResultViewModel.class)
                        .getResultLiveData()
                        .observe((FirstRideNavigatorActivity) context,
                                new SwitchingObserver(FirstRideEventHandler.this, 9));
                // the phone step is shown as a fragment, so the current view stays
                view = currentView;
                break;
            }
        }

        currentView = view;
        if (view == null) {
            HashMap<String, String> extras = new HashMap<>();
            extras.put("state", state.toString());
            ScoopLog.logError("View == null for state", extras);
        }
        return view;
    }

    public FirstRideNavigator.ViewState getViewState() {
        return navigator.getCurrentViewState();
    }

    /**
     * Order matters: a running Checkr submission blocks back entirely; then a PhoneFragment with
     * more than one inner back-stack entry pops that first; only then does the navigator step
     * back. For example, with steps Driver, Checkr, Car, going back from Car lands on Checkr, so
     * the navigator clears its stack and returns null and the activity is left.
     */
    public void onBackPressed() {
        if (currentView instanceof OnboardingCheckrView && ((OnboardingCheckrView) currentView).isSubmitting()) {
            // do nothing while checkr is submitting
            return;
        }

        Fragment fragment = ((FirstRideNavigatorActivity) context).getSupportFragmentManager().findFragmentById(R.id.container);

        if ((fragment instanceof PhoneFragment) &&
                (fragment.getChildFragmentManager().getBackStackEntryCount() > 1)) {
            fragment.getChildFragmentManager().popBackStackImmediate();
            return;
        }

        FirstRideNavigator.ViewState state = navigator.goToLastViewState();
        if (state == null) {
            newScreenEventListener.goBackToPreviousActivity();
        } else {
            // The previous screen is shown before the stepper moves back, mirroring onNext, which
            // moves the stepper before showing.
            dispatchEvent(state);
            newScreenEventListener.goBackwardStepper();
        }
    }

    /**
     * Static entry point that routes an outside phone verification result into the private
     * handler.
     */
    public static void forwardPhoneResult(final FirstRideEventHandler firstRideEventHandler, final Consumable result) {
        firstRideEventHandler.handlePhoneResult(result);
    }

    /**
     * Only acts when the photo step is the current view; otherwise the call does nothing.
     */
    public void profilePhotoAdded() {
        if (currentView instanceof OnboardingProfilePhotoView) {
            ((OnboardingProfilePhotoView) currentView).refreshAccount();
        }
    }

    /**
     * With an empty navigator stack this goes straight to the first needed step, or finishes at
     * once if none is needed.
     */
    public void start() {
        onNext();
    }

    /**
     * Callbacks from the handler to its host screen for showing steps, moving the stepper and
     * leaving the flow.
     */
    public interface NewScreenEventListener {
        void displayView(View view);

        void completedAllSteps();

        void getProfilePhoto();

        void goBackToPreviousActivity();

        void goBackwardStepper();

        void goForwardStepper();
    }

    /**
     * Shape of a view that accepts the profile-photo presenter, as
     * OnboardingProfilePhotoView.setPresenter is used above.
     */
    public interface FirstClaimProfileViewInterface {
        void setPresenter(OnboardingProfilePhotoView.FirstClaimProfileViewListener presenter);
    }
}
