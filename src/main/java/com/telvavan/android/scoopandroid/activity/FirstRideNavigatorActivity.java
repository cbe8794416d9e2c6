/*
 * Guides a user through the screens that fill in account details still missing before a ride can
 * be scheduled or a shortlist claimed, showing one screen at a time in a container with a dot
 * stepper above it. Callers launch it through a startForResult overload, which stores the request
 * or shift-working pair and the request context in the FirstRideManager singleton; onCreate reads
 * them back from there, since the intent carries no extras. After checking that state it waits for
 * the credit-card view model's value. It then builds a FirstRideEventHandler, which drives the
 * screens, the stepper moves and the profile-photo detour through a listener.
 */
package com.telvavan.android.scoopandroid.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.ErrorHandler;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.bottomsheet.BottomSheetEventTrackingHandler;
import com.telvavan.android.scoopandroid.firstride.FirstRideEventHandler;
import com.telvavan.android.scoopandroid.model.singletons.FirstRideManager;
import com.telvavan.android.scoopandroid.repositories.CreditCardRepository;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.viewmodels.CreditCardViewModel;
import com.telvavan.android.scoopandroid.widget.ViewUtils;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.android.scoopandroid.widget.view.StepperDotsLayout;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.StringHashMapBuilder;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.TripRequest;
import com.telvavan.scoopapi.api.request.shiftworking.StagingShiftWorkingRequestPair;
import com.telvavan.scoopapi.api.response.shiftworking.PartialTripRequest;

/**
 * This activity navigates users through the screens that collect the information still missing
 * before their first ride.
 *
 * start this activity if a user doesn't have the information necessary for scheduling a ride for
 * this request.
 */
public class FirstRideNavigatorActivity extends AppCompatActivity {

    /**
     * Set when the event handler reports that all steps are complete; the activity sets no other
     * result code itself, so every other way of finishing leaves the default RESULT_CANCELED.
     */
    public static final int RESULT_DID_COMPLETE_INFO = 450;

    private static final String TAG = FirstRideNavigatorActivity.class.getSimpleName();

    /**
     * Holds the current information screen; showView keeps exactly one child in it.
     */
    @BindView(R.id.container)
    FrameLayout container;
    /**
     * Progress dots whose step count comes from getNumberOfVisibleDots; setupNavIndicator hides
     * them when that count is 2 or less.
     */
    @BindView(R.id.stepper_dot_layout)
    StepperDotsLayout stepperLayout;

    /**
     * Process-wide singleton shared with the static starters: they write the request, pair and
     * context into it before launch, and onCreate and the handler setup read them back.
     */
    private FirstRideManager firstRideManager = FirstRideManager.Instance;

    /**
     * Created in onCreate and dismissed once the credit-card value either loads or fails.
     */
    private Dialog progressDialog = null;

    /**
     * Request code for the profile-photo screen; onActivityResult matches on it to tell the event
     * handler that a photo was added.
     */
    private static final int EXTRA_PROFILE_PHOTO = 200;

    /**
     * Built once, on the first initialized credit-card value, and null before that.
     */
    private FirstRideEventHandler eventHandler;

    /**
     * Counts the information screens the user still has to go through, one stepper dot each.
     */
    public static int getNumberOfVisibleDots(
            @NonNull Account account,
            @Nullable TripRequest request,
            @Nullable StagingShiftWorkingRequestPair pair,
            @NonNull FirstRideManager.RequestContext context,
            @Nullable String userTripPreferencesString
    ) {
        // Mode defaults to driver, and only the scheduling context reads it: from the request, or
        // from the going-to-shift half of the pair when there is no request. So for shortlist, or
        // for scheduling with neither, the trip-preferences dot is skipped and the car and driver
        // dots can count.
        PartialTripRequest.RequestMode requestMode = PartialTripRequest.RequestMode.driver;
        if (context == FirstRideManager.RequestContext.scheduling && request != null) {
            requestMode = request.getRequestMode();
        } else if (context == FirstRideManager.RequestContext.scheduling && pair != null) {
            requestMode = pair.getGoingToShiftRequest().getRequestMode();
        }

        // Example: a passenger request with an empty preferences string, a missing profile photo
        // and an unverified phone gives 1 + 0 + 0 + 1 + 1 = 3; a driver request whose account also
        // needs car and driver info gives 0 + 1 + 1 + 1 + 1 = 4.
        int howMany = 0;
        if (TextUtils.isEmpty(userTripPreferencesString)
                && requestMode != PartialTripRequest.RequestMode.driver) {
            // includes the stepper dot for the additional trip preferences page
            howMany = 1;
        }
        // Only passenger mode excludes the car and driver screens, so any mode other than
        // passenger counts them.
        if (account.needsCarInfo() && requestMode != PartialTripRequest.RequestMode.passenger) {
            howMany++;
        }
        if (account.needsDriverInfo() && requestMode != PartialTripRequest.RequestMode.passenger) {
            howMany++;
        }
        // The profile photo and phone verification count whatever the mode.
        if (account.needsProfilePhoto()) {
            howMany++;
        }
        if (!account.doesUserHaveVerifiedPhoneNumber()) {
            howMany++;
        }
        return howMany;
    }

    /**
     * Logs the add-photo button press with the current bottom-sheet source, then opens the photo
     * screen under EXTRA_PROFILE_PHOTO so that its result comes back to onActivityResult.
     */
    private void goToProfilePhotoActivity() {
        ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.scheduleAction.buttonPress
                        .addProfilePhoto(BottomSheetEventTrackingHandler.getInstance().getSource())
        );

        AddProfilePhotoActivity.start(this, AddProfilePhotoActivity.AddProfilePhotoViewContext.Scheduling, EXTRA_PROFILE_PHOTO);
    }

    /**
     * Start this activity if a user doesn't have the information necessary for scheduling a ride
     * for the given request.
     */
    public static void startForResult(Activity activity, int requestCode,
                                      FirstRideManager.RequestContext context, @Nullable TripRequest request) {
        // A null request leaves whatever request the manager already holds; the context is always
        // overwritten.
        if (request != null) {
            FirstRideManager.Instance.setRequest(request);
        }
        FirstRideManager.Instance.setRequestContext(context);

        // The intent carries no extras; everything onCreate needs travels through
        // FirstRideManager.Instance.
        Intent intent = new Intent(activity, FirstRideNavigatorActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }
    /**
     * Same as the request overload but stores a shift-working pair; a null pair likewise leaves
     * the stored pair as it was.
     */
    public static void startForResult(Activity activity, int requestCode,
                                      FirstRideManager.RequestContext context,
                                      @Nullable StagingShiftWorkingRequestPair pair) {
        if (pair != null) {
            FirstRideManager.Instance.setShiftWorkingRequestPair(pair);
        }
        FirstRideManager.Instance.setRequestContext(context);

        Intent intent = new Intent(activity, FirstRideNavigatorActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, such as backing out of the photo screen, returns here
        // before the super call.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case EXTRA_PROFILE_PHOTO:
                // Guards against a result arriving while no handler exists, for example after the
                // activity is recreated and before the credit-card value has loaded again.
                if (eventHandler != null) {
                    eventHandler.profilePhotoAdded();
                }
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Back is routed to the event handler, which can either move within its screens or call
     * goBackToPreviousActivity, and that runs the framework's onBackPressed; this is why the
     * missing-super warning is suppressed.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    public void onBackPressed() {
        ViewUtils.hideKeyboard(this);
        eventHandler.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_ride);
        ButterKnife.bind(this);

        getSupportActionBar().hide();

        final Account account = firstRideManager.account();
        final TripRequest request = firstRideManager.getRequest();
        // The pair is read only when no request is stored, so a stored request takes precedence
        // over a pair.
        final StagingShiftWorkingRequestPair stagingShiftWorkingRequestPair = request == null ?
                firstRideManager.getShiftWorkingRequestPair() : null;

        // Without a context there is nothing to validate against, so the activity closes with no
        // result set.
        if (firstRideManager.getRequestContext() == null) {
            ScoopLog.logWarn("Null RequestContext in first ride manager");
            finish();
            return;
        }
        // Scheduling needs an account plus either a request or a pair; shortlist needs only an
        // account.
        switch (firstRideManager.getRequestContext()) {
            case scheduling:
                if (request == null && stagingShiftWorkingRequestPair == null) {
                    ScoopLog.logWarn("Null request in first ride manager", new StringHashMapBuilder()
                            .put("Request", "null_request")
                            .put("Account", account != null
                                    ? account.getServerId()
                                    : "null_account"
                            ).build()
                    );
                    finish();
                    return;
                } else if (account == null) {
                    ScoopLog.logWarn("Null account in first ride manager", new StringHashMapBuilder()
                            .put("Account", account != null
                                    ? account.getServerId()
                                    : "null_account"
                            ).build()
                    );
                    finish();
                    return;
                }
                break;
            case shortlist:
                if (account == null) {
                    ScoopLog.logWarn("Null in first ride manager for shortlist claim");
                    finish();
                    return;
                }
                break;
        }

        // The progress dialog covers the wait for the credit-card value;
        // onCreditCardLastFourLoaded dismisses it.
        if (progressDialog == null) {
            progressDialog = Dialogs.progressDialog(this);
        } else if (!progressDialog.isShowing()) {
            progressDialog.show();
        }

        // The observer is tied to this activity's lifecycle and can fire more than once:
        // onCreditCardLastFourLoaded ignores uninitialized values, and the handler setup ignores
        // repeats.
        CreditCardViewModel creditCardViewModel = new ViewModelProvider(this).get(CreditCardViewModel.class);
        creditCardViewModel.getCreditCardLastFourWithValue()
                .observe(this, creditCardLastFour -> onCreditCardLastFourLoaded(
                        account, request, stagingShiftWorkingRequestPair, creditCardLastFour));
    }

    /**
     * Shortlist passengers need only a profile photo and a verified phone; car and driver info are
     * not considered. Example: a photo is present but the phone is unverified, which gives true.
     */
    public static boolean isUserMissingInformationForClaimingShortlistPassenger(Account account) {
        return account.needsProfilePhoto()
                || !account.doesUserHaveVerifiedPhoneNumber();
    }

    /**
     * Static entry point that forwards to the private handler, so code outside the activity can
     * feed in a credit-card value as if the observer had fired.
     */
    public static void handleCreditCardLastFour(FirstRideNavigatorActivity firstRideNavActivity, Account account, TripRequest request, StagingShiftWorkingRequestPair stagingShiftWorkingRequestPair, CreditCardRepository.CreditCardLastFour creditCardLastFour) {
        firstRideNavActivity.onCreditCardLastFourLoaded(account, request, stagingShiftWorkingRequestPair, creditCardLastFour);
    }

    /**
     * Three outcomes: an error logs, dismisses the dialog and finishes with no result; an
     * uninitialized value returns with the dialog still up; an initialized value builds the
     * handler and then dismisses the dialog.
     */
    private void onCreditCardLastFourLoaded(Account account, TripRequest request, StagingShiftWorkingRequestPair stagingShiftWorkingRequestPair, CreditCardRepository.CreditCardLastFour creditCardLastFour) {

        // check if error thrown
        Throwable error = creditCardLastFour.getThrowable();
        if (error != null) {
            ErrorHandler.logError(error);
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            finish();
            return;
        }
        boolean initialized = creditCardLastFour.isInitialized();
        if (!initialized) {
            // wait until a loaded value arrives
            return;
        }
        // The loaded last-four string is what the handler and the dot count receive as
        // userTripPreferencesString, so a null or empty value adds the trip-preferences dot for
        // non-driver modes.
        setUpFirstRideEventHandlerAndNavIndicator(account, request, stagingShiftWorkingRequestPair, creditCardLastFour.getCreditCardLastFour());

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void navigateBackwardStepper() {
        stepperLayout.goToPreviousIfPossible();
    }

    private void navigateForwardStepper() {
        stepperLayout.goToNextIfPossible();
    }

    /**
     * The guard makes setup run once per activity instance, even if the LiveData observer delivers
     * several initialized values.
     */
    private void setUpFirstRideEventHandlerAndNavIndicator(@NonNull Account account, @Nullable TripRequest request, @Nullable StagingShiftWorkingRequestPair stagingShiftWorkingRequestPair, @Nullable String userTripPreferencesString) {
        if (eventHandler != null) {
            return;
        }
        // The event handler drives this activity through this listener: it shows screens, moves
        // the stepper, opens the photo screen, and finishes either with the completion result or
        // through the default back behaviour.
        FirstRideEventHandler.NewScreenEventListener listener =
                new FirstRideEventHandler.NewScreenEventListener() {

                    @Override
                    public void completedAllSteps() {
                        setResult(RESULT_DID_COMPLETE_INFO);
                        finish();
                    }

                    @Override
                    public void displayView(View view) {
                        // A null view is ignored, so the current screen stays.
                        if (view == null) {
                            return;
                        }
                        showView(view);
                    }

                    @Override
                    public void getProfilePhoto() {
                        goToProfilePhotoActivity();
                    }

                    @Override
                    public void goBackToPreviousActivity() {
                        // Calls the framework's back handling directly, bypassing this class's
                        // override, which would route straight back into the event handler.
                        FirstRideNavigatorActivity.super.onBackPressed();
                    }

                    @Override
                    public void goBackwardStepper() {
                        navigateBackwardStepper();
                    }

                    @Override
                    public void goForwardStepper() {
                        navigateForwardStepper();
                    }
                };

        eventHandler = new FirstRideEventHandler(this, account,
                request, stagingShiftWorkingRequestPair,
                firstRideManager.getRequestContext(),
                listener,
                userTripPreferencesString
        );
        setupNavIndicator(account, request, stagingShiftWorkingRequestPair,
                firstRideManager.getRequestContext(), userTripPreferencesString);
        // start runs last, after the handler field is set and the stepper has its step count and
        // first step, so any callback it triggers finds both ready.
        eventHandler.start();
    }

    /**
     * Display the numbers of our information screens.
     */
    private void setupNavIndicator(@NonNull Account account,
                                   @Nullable TripRequest request,
                                   @Nullable StagingShiftWorkingRequestPair pair,
                                   @NonNull FirstRideManager.RequestContext context,
                                   @Nullable String userTripPreferencesString) {
        int numberOfDotsThatCanBeSeen =
                FirstRideNavigatorActivity.getNumberOfVisibleDots(
                        account, request, pair, context, userTripPreferencesString);
        // Example: 2 dots hides the stepper, though it is still configured below; 3 dots leaves it
        // visible with step 0 selected. Nothing here sets it visible again.
        if (numberOfDotsThatCanBeSeen <= 2) {
            stepperLayout.setVisibility(View.GONE);
        }
        stepperLayout.setNumberOfSteps(numberOfDotsThatCanBeSeen);
        stepperLayout.setStepSelected(0);
    }

    /**
     * Hides the keyboard left over from the previous screen, then swaps in the new view so the
     * container holds only that view.
     */
    private void showView(@NonNull View view) {
        ViewUtils.hideKeyboard(this);

        container.removeAllViews();
        container.addView(view);
    }
}
