/*
 * Hosts the app's full-screen flows: classic scheduling, shift-working scheduling and its edit
 * flow, password reset, and the address and time pickers laid over classic scheduling. onCreate
 * builds a presenter, which calls back into the contract view methods here to pick which screen to
 * show. Shift-working screens are driven by LiveData from ShiftWorkingSchedulingParentViewModel,
 * with each state pushed as a fragment tagged by its state name. The back button runs through one
 * chain that asks, in turn, the time picker, the address controller, the classic fragment, the
 * password reset controller and the shift-working back stack. Static helpers start this activity
 * for the next schedulable card, or fall back to the timeline.
 */
package com.telvavan.android.scoopandroid.activity.mvp.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ScoopProvider;
import com.telvavan.android.scoopandroid.accountholds.model.AccountHoldManager;
import com.telvavan.android.scoopandroid.activity.AccountActivity;
import com.telvavan.android.scoopandroid.activity.FirstRideNavigatorActivity;
import com.telvavan.android.scoopandroid.activity.IntentHandler;
import com.telvavan.android.scoopandroid.activity.TripActivity;
import com.telvavan.android.scoopandroid.activity.mvp.FullScreenActivityContract;
import com.telvavan.android.scoopandroid.activity.mvp.presenter.FullScreenActivityPresenter;
import com.telvavan.android.scoopandroid.bottomsheet.BottomSheetEventTrackingHandler;
import com.telvavan.android.scoopandroid.locationtracking.LocationTrackingUtil;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.model.singletons.CardManager;
import com.telvavan.android.scoopandroid.model.singletons.FirstRideManager;
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;
import com.telvavan.android.scoopandroid.passwordreset.controller.PasswordResetController;
import com.telvavan.android.scoopandroid.scheduling.fragment.SchedulingClassicFragment;
import com.telvavan.android.scoopandroid.scheduling.fragment.SchedulingHealthAndSafetyFragmentViewModel;
import com.telvavan.android.scoopandroid.scheduling.fragment.SchedulingTimeSelectionFragment;
import com.telvavan.android.scoopandroid.scheduling.fragment.ShiftWorkingSchedulingModeFragment;
import com.telvavan.android.scoopandroid.scheduling.fragment.ShiftWorkingSchedulingRouteFragment;
import com.telvavan.android.scoopandroid.scheduling.fragment.ShiftWorkingSchedulingSummaryFragment;
import com.telvavan.android.scoopandroid.scheduling.helper.SchedulingClassicViewModelHelper;
import com.telvavan.android.scoopandroid.scheduling.model.SchedulingTime;
import com.telvavan.android.scoopandroid.scheduling.viewmodel.SchedulingClassicViewModel;
import com.telvavan.android.scoopandroid.scheduling.viewmodel.SchedulingTimeSelectionViewModel;
import com.telvavan.android.scoopandroid.scheduling.viewmodel.ShiftWorkingSchedulingParentViewModel;
import com.telvavan.android.scoopandroid.scheduling.viewmodel.ShiftWorkingSchedulingSummaryViewModel;
import com.telvavan.android.scoopandroid.settings.controller.SettingsAddressController;
import com.telvavan.android.scoopandroid.settings.fragment.SettingsAccountFragment;
import com.telvavan.android.scoopandroid.timeline.repo.TimelineRepo;
import com.telvavan.android.scoopandroid.utility.BottomSheetDialogUtilsKt;
import com.telvavan.android.scoopandroid.utility.HealthAndSafetySource;
import com.telvavan.android.scoopandroid.utility.PerformanceTracker;
import com.telvavan.android.scoopandroid.utility.RequestCode;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.widget.ViewUtils;
import com.telvavan.android.scoopandroid.widget.view.BalanceActionBarView;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.android.scoopandroid.widget.viewmodel.BalanceActionBarViewModel;
import com.telvavan.android.scooputils.BackEventResult;
import com.telvavan.android.scooputils.LifecycleUtils;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.StringUtils;
import com.telvavan.android.scooputils.ViewPropertyStorage;
import com.telvavan.android.scooputils.dataclass.FormattableString;
import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.ApiProvider;
import com.telvavan.scoopapi.ScoopApiError;
import com.telvavan.scoopapi.TripsApi;
import com.telvavan.scoopapi.api.Address;
import com.telvavan.scoopapi.api.TripRequest;
import com.telvavan.scoopapi.api.response.AccountSettings;
import com.telvavan.scoopapi.api.response.FlatCard;
import com.telvavan.scoopapi.api.response.shiftworking.PartialTripRequest;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingCard;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingRequestPair;
import com.telvavan.scoopapi.constants.ErrorCodes;
import com.telvavan.scoopapi.time.ScoopTimeZone;
import com.telvavan.scoopapi.utils.ApiUtils;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

import kotlin.Unit;

/**
 * Full screen activity that shows the scheduling flows and the password reset.
 */
public class FullScreenActivity extends AppCompatActivity
        implements FullScreenActivityContract.View, SettingsAddressController.LoadingListener {
    /** Request codes used for the first ride navigator result. */
    public static final int REQUEST_CODE_FIRST_RIDE_NAVIGATOR = 444;
    /**
     * Handled in onActivityResult like the classic code, but a completed result sends the
     * shift-working request pair instead of a classic trip request.
     */
    public static final int REQUEST_CODE_FIRST_RIDE_NAVIGATOR_SHIFT_WORKING = 544;

    /**
     * Assigned only in setPresenter, so onCreate depends on the presenter constructor calling
     * setPresenter with itself.
     */
    private FullScreenActivityContract.Presenter presenter;

    /**
     * Hosts the main screens: the classic scheduling fragment, the shift-working state fragments
     * and the password reset views.
     */
    @BindView(R.id.activity_full_screen_container)
    FrameLayout container;
    /**
     * Overlay that holds the address selection views and the time selection fragment;
     * isTimePickerShowing treats any child here as an open picker.
     */
    @BindView(R.id.activity_full_screen_overlay_container)
    FrameLayout overlayContainer;
    /**
     * Replaced on each new request or show call rather than reused; dismissProgressDialog only
     * dismisses it and never clears the field.
     */
    @Nullable
    Dialog progressDialog;

    /**
     * Non-null only after one of the three scheduling show methods runs; setTitle uses this to
     * choose between the balance bar and the plain support action bar.
     */
    private BalanceActionBarView balanceActionBarView;
    private BalanceActionBarViewModel balanceActionBarViewModel;
    private PasswordResetController passwordResetController;
    private SettingsAddressController settingsAddressController;
    /**
     * Tracks the fragment that gets back presses first: the time selection fragment, or the
     * shift-working route fragment. It is set by showTimeSelection, by
     * showShiftWorkingSchedulingFragmentForState, by back navigation and by
     * setCurrentSchedulingFragment.
     */
    private Fragment currentSchedulingFragment;

    private final CardManager cardManager;
    private final TripsApi tripsApi;

    /**
     * Collaborators are taken from the global providers when the activity is built, so every later
     * call in this instance uses the same card manager and trips API.
     */
    public FullScreenActivity() {
        this.cardManager = ScoopProvider.Instance.cardManager();
        this.tripsApi = ApiProvider.Instance.tripsApi();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen);
        ButterKnife.bind(this);

        // The oneWayTrip extra is present only for classic and edit launches; for a shift-working
        // card launch the presenter receives null.
        Intent launchingIntent = getIntent();
        OneWayTrip trip = launchingIntent.getParcelableExtra("oneWayTrip");

        // Scoped to this activity, so fragments that ask ViewModelProvider(this) for
        // BalanceActionBarViewModel share this same instance.
        balanceActionBarViewModel = new ViewModelProvider(this)
                .get(BalanceActionBarViewModel.class);

        // The presenter is expected to register itself through setPresenter during construction,
        // which is why the result of new is not kept.
        if (presenter == null) {
            new FullScreenActivityPresenter(this, trip);
        }
        // Hands the launching intent to the presenter, which calls back one of the show methods
        // below, or startIntentHandlerActivity or endActivity.
        presenter.checkIfAccountIsValidAndDetermineViewToDisplay(getIntent());
    }

    /**
     * Adjusts the action bar for the classic scheduling screen.
     */
    public void adjustBalanceActionBarForSchedulingScreen(
            @NonNull SchedulingClassicViewModel viewModel) {
        // The title getter is called twice; a null title formattable gives a null title string,
        // and the action bar view model handles that case.
        String title = viewModel.getActionBarTitle() != null
                ? viewModel.getActionBarTitle().format(getResources()) : null;

        // The back arrow in the scheduling bar goes through onBalanceBackClicked, and so through
        // the same back chain as the hardware button.
        if (balanceActionBarViewModel != null) {
            balanceActionBarViewModel.adjustActionBarForScheduling(
                    title,
                    this::onBalanceBackClicked,
                    false);
        }
    }

    /**
     * Lets a fragment make itself the first receiver of back presses, as showTimeSelection and the
     * shift-working state changes do.
     */
    public void setCurrentSchedulingFragment(@NonNull Fragment fragment) {
        currentSchedulingFragment = fragment;
    }

    /**
     * Subscribes the activity to six LiveData streams of the parent view model, all bound to this
     * activity's lifecycle. Both shift-working entry points call this before starting their flow,
     * so state changes, titles, navigation and the health and safety sheet all come back through
     * the handlers below.
     */
    private void observeShiftWorkingParentViewModel(
            ShiftWorkingSchedulingParentViewModel viewModel) {
        viewModel.getGoForwardToSchedulingState().observe(
                this,
                this::showShiftWorkingStateFromNavigator);

        viewModel.getLogScoopError().observe(
                this,
                FullScreenActivity::logScoopErrorMessage);

        viewModel.getChangeActionBarTitle().observe(
                this,
                this::setActionBarTitleFromFormattable);

        viewModel.getOnNavigateBack().observe(
                this,
                this::navigateBackFromConsumable);

        viewModel.getOnGoToDriverSetup().observe(
                this,
                this::goToDriverSetupFromConsumable);

        viewModel.getShowHealthAndSafetyDialog().observe(
                this,
                this::showHealthAndSafetyDialogFromConsumable);
    }

    /**
     * The platform super call is made from inside onBackPressed(boolean), and only on the branches
     * that choose the default behaviour.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onBackPressed() {
        // A user back press counts as not completed, so leaving the classic scheduling screen this
        // way sends the cancel-schedule analytics event.
        onBackPressed(false);
    }

    /**
     * Runs the back chain, whose order decides which screen consumes the press. The
     * schedulingCompleted flag only suppresses the cancel analytics event; onSchedulingCompleted
     * passes true. The press is ignored once the activity is no longer alive.
     */
    public void onBackPressed(boolean schedulingCompleted) {
        if (!LifecycleUtils.isAlive(this)) {
            return;
        }

        // Let the time selection fragment handle the back event first.
        if (currentSchedulingFragment != null
                && currentSchedulingFragment.isAdded()
                && currentSchedulingFragment instanceof SchedulingTimeSelectionFragment) {
            ((SchedulingTimeSelectionFragment) currentSchedulingFragment).onBackPressed();
        }

        // An address controller reporting Handled stops the chain, so the classic fragment below
        // never sees a press meant for the address overlay.
        if (settingsAddressController != null) {
            if (settingsAddressController.onBackPressed() == BackEventResult.Handled) {
                return;
            }
        }

        // The tag matches the one showFragment assigns, the class simple name, so this lookup
        // finds the classic fragment only in the classic flow.
        SchedulingClassicFragment schedulingFragment =
                (SchedulingClassicFragment) getSupportFragmentManager().findFragmentByTag(
                        "SchedulingClassicFragment");

        // Either cancel the scheduling screen, or, if the time picker is showing, reset the
        // action bar and pop the fragment manager.
        if (schedulingFragment != null && schedulingFragment.isAdded()) {
            // With no overlay children, the classic fragment decides; NotHandled means leave the
            // screen, which sends the cancel event unless scheduling has completed.
            if (!isTimePickerShowing()) {
                if (schedulingFragment.onBackPressed() == BackEventResult.NotHandled) {
                    if (!schedulingCompleted) {
                        ScoopAnalytics.getInstance().sendTrackEvent(
                                TrackEvent.scheduleAction.buttonPress.cancelScheduleScreen(
                                        BottomSheetEventTrackingHandler.getInstance().getSource()));
                    }
                    super.onBackPressed();
                }
                // Returning even when the fragment handled the press keeps the password and
                // shift-working branches from running in the classic flow.
                return;
            }
            // The time selection fragment is showing and the back button was pressed
            // Reset the title of the action bar back to the proper title
            schedulingFragment.setTitle();

            // With the picker open, this default back pops the overlay transaction that
            // showTimeSelection added to the back stack, after the title was reset above.
            super.onBackPressed();
            return;
        }

        // The password reset controller exists only after showPasswordReset; when it returns
        // NotHandled the keyboard is hidden before the default back runs, so it does not stay up
        // over the previous screen.
        if (passwordResetController != null) {
            if (passwordResetController.onBackPressed() == BackEventResult.NotHandled) {
                ViewUtils.hideKeyboard(this);
                super.onBackPressed();
            }
        } else if (cardManager.getScoopMode() ==
                CardManager.ScoopMode.ShiftWorking) {
            // Shift-working navigation returns false when it wants the default behaviour, for
            // example when the back stack is empty or the top entry is End.
            if (!navigateBackShiftWorkingSchedulingFlow()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * @return Whether the scheduling classic view is currently showing the time picker.
     */
    private boolean isTimePickerShowing() {
        // Counts any overlay child, so the address selection views added through
        // SettingsAddressController also count as showing, not only the time selection fragment.
        return overlayContainer.getChildCount() != 0;
    }

    @Override
    public void onDestroy() {
        // The presenter is released before super.onDestroy so it stops working with a view that is
        // going away.
        if (presenter != null) {
            presenter.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_FIRST_RIDE_NAVIGATOR) {
            // Only RESULT_DID_COMPLETE_INFO creates the request; any other result for these request
            // codes does nothing here. Both codes are checked separately, and super receives every
            // result.
            if (resultCode == FirstRideNavigatorActivity.RESULT_DID_COMPLETE_INFO) {
                createClassicRequest();
            }
        }

        if (requestCode == REQUEST_CODE_FIRST_RIDE_NAVIGATOR_SHIFT_WORKING) {
            if (resultCode == FirstRideNavigatorActivity.RESULT_DID_COMPLETE_INFO) {
                createShiftWorkingRequest();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Creates the shift working request pair and opens the timeline on success.
     */
    private void createShiftWorkingRequest() {
        // The request pair is read from the FirstRideManager singleton, which the first ride
        // navigator filled in before it returned RESULT_DID_COMPLETE_INFO.
        FirstRideManager firstRideManager = FirstRideManager.Instance;
        progressDialog = Dialogs.greenBoxProgressDialog(this);
        // The hold listener is registered before the request goes out, so a hold that blocks this
        // request can later trigger a retry through onPoliciesHoldCompleted.
        listenForPoliciesHoldCompleted(false);
        tripsApi.createShiftWorkingRequestPair(
                AccountManager.Instance.getBearerToken(),
                firstRideManager.getShiftWorkingRequestPair()).subscribe(
                new DisposableSingleObserver<ShiftWorkingRequestPair>() {
                    @Override
                    public void onError(Throwable throwable) {
                        // The hold observer is kept only for a SCOOP-type error whose id is
                        // PREVENTED_BY_ACCOUNT_HOLD; on every other error it is disposed, so no
                        // retry can happen.
                        ScoopApiError scoopApiError = ScoopApiError.fromThrowable(throwable);
                        if (scoopApiError.getType() != ScoopApiError.Type.SCOOP
                                || !scoopApiError.getErrorId().equals(
                                ErrorCodes.PREVENTED_BY_ACCOUNT_HOLD)) {
                            AccountHoldManager.INSTANCE.disposeOfSchedulingHoldObserver();
                        }
                        // A deactivated email opens the account settings screen with the
                        // email-deactivated deep link. The progress dialog is still dismissed
                        // below whatever the error was.
                        if (scoopApiError.getErrorId().equals((ErrorCodes.EMAIL_DEACTIVATED))) {
                            Intent intent = AccountActivity.createIntent(FullScreenActivity.this,
                                    AccountActivity.FragmentType.SettingsAccountFragment,
                                    SettingsAccountFragment.DeepLinkState.SHOW_EMAIL_DEACTIVATED);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                        dismissProgressDialog();
                    }

                    @Override
                    public void onSuccess(ShiftWorkingRequestPair requestPair) {
                        // On success the shift-working flow goes straight to the timeline, while
                        // the classic flow runs onSchedulingCompleted.
                        AccountHoldManager.INSTANCE.disposeOfSchedulingHoldObserver();
                        Dialogs.toast(getString(R.string.tr_schedule_successful));
                        dismissProgressDialog();

                        TripActivity.start(FullScreenActivity.this,
                                PerformanceTracker.TimelineTrigger.DirectedFromOtherScreen);
                    }
                });
    }

    /**
     * Creates the classic trip request and completes scheduling on success.
     */
    private void createClassicRequest() {
        // Sends the trip request that FirstRideManager holds, using the bearer token from
        // AccountManager, following the same hold and error rules as createShiftWorkingRequest.
        FirstRideManager firstRideManager = FirstRideManager.Instance;
        progressDialog = Dialogs.greenBoxProgressDialog(this);

        listenForPoliciesHoldCompleted(true);
        tripsApi.createOrEditRequest(AccountManager.Instance.getBearerToken(),
                firstRideManager.getRequest()).subscribe(
                new DisposableSingleObserver<TripRequest>() {
                    @Override
                    public void onError(Throwable throwable) {
                        ScoopApiError scoopApiError = ScoopApiError.fromThrowable(throwable);
                        if (scoopApiError.getType() != ScoopApiError.Type.SCOOP
                                || !scoopApiError.getErrorId().equals(
                                ErrorCodes.PREVENTED_BY_ACCOUNT_HOLD)) {
                            // Keep the hold observer only when the request was prevented by
                            // an account hold.
                            AccountHoldManager.INSTANCE.disposeOfSchedulingHoldObserver();
                        }
                        // Same deep link handling as the shift-working request: the account
                        // settings screen opens in a new task flag intent on a deactivated email.
                        if (scoopApiError.getErrorId().equals((ErrorCodes.EMAIL_DEACTIVATED))) {
                            Intent intent = AccountActivity.createIntent(FullScreenActivity.this,
                                    AccountActivity.FragmentType.SettingsAccountFragment,
                                    SettingsAccountFragment.DeepLinkState.SHOW_EMAIL_DEACTIVATED);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                        dismissProgressDialog();
                    }

                    @Override
                    public void onSuccess(TripRequest tripRequest) {
                        AccountHoldManager.INSTANCE.disposeOfSchedulingHoldObserver();
                        Dialogs.toast(
                                getString(R.string.tr_schedule_successful));
                        dismissProgressDialog();
                        // Success runs the shared completion path, which closes the scheduling
                        // screen and then opens or returns to the timeline.
                        onSchedulingCompleted();
                    }
                });
    }

    /**
     * Retries the classic or shift working request once the scheduling hold is completed.
     */
    private void listenForPoliciesHoldCompleted(boolean isClassic) {
        // The isClassic flag is captured in the lambda, so a retry resends the same kind of
        // request that registered the listener.
        AccountHoldManager accountHoldManager = AccountHoldManager.INSTANCE;
        accountHoldManager.subscribeToSchedulingHoldCompleted(
                consumable -> onPoliciesHoldCompleted(accountHoldManager, isClassic, consumable));
    }

    // Entry points for ActivityObserver, SwitchingConsumer, RequestInvoker and FactoryInvoker.
    public static void showShiftWorkingStateFromNavigator(
            FullScreenActivity activity,
            ShiftWorkingSchedulingParentViewModel.SchedulingStateNavigator navigator) {
        // Instance handlers below are private, so these static forwarders give outside callers a
        // way to reach them with an explicit activity argument.
        activity.showShiftWorkingStateFromNavigator(navigator);
    }

    public static void setActionBarTitleFromFormattable(FullScreenActivity activity, FormattableString formattableString) {
        activity.setActionBarTitleFromFormattable(formattableString);
    }

    public static void navigateBackFromConsumable(FullScreenActivity activity, Consumable<Boolean> consumable) {
        activity.navigateBackFromConsumable(consumable);
    }

    public static void goToDriverSetupFromConsumable(FullScreenActivity activity, Consumable<Boolean> consumable) {
        activity.goToDriverSetupFromConsumable(consumable);
    }

    public static void showHealthAndSafetyDialogFromConsumable(FullScreenActivity activity, Consumable<String> consumable) {
        activity.showHealthAndSafetyDialogFromConsumable(consumable);
    }

    public static void onPoliciesHoldCompleted(FullScreenActivity activity, AccountHoldManager accountHoldManager,
            boolean isClassic, Consumable<Boolean> consumable) {
        activity.onPoliciesHoldCompleted(accountHoldManager, isClassic, consumable);
    }

    /**
     * Returns Kotlin's Unit, the same value as the dismiss callback of the health and safety
     * sheet.
     */
    public static Unit emptyResult() {
        return unitDismissCallback();
    }

    /**
     * Positive callback of the health and safety sheet: schedules through the view model of the
     * chosen experience.
     */
    public static Unit handleHealthAndSafetyAccepted(
            FullScreenActivity activity,
            SchedulingHealthAndSafetyFragmentViewModel.SchedulingExperience experience,
            @Nullable TripRequest tripRequest) {
        // Does the same scheduling as the positive callback inside showHealthAndSafetyDialog. A
        // CLASSIC accept without a trip request does nothing, and SHIFT_WORKING always calls
        // onSchedule with the health and safety source and true.
        switch (experience) {
            case CLASSIC:
                if (tripRequest != null) {
                    new ViewModelProvider(activity).get(SchedulingClassicViewModel.class)
                            .scheduleTripAfterHealthAndSafetyAcceptance(tripRequest);
                }
                break;
            case SHIFT_WORKING:
                // The view model comes from the activity's store, so it is the same summary view
                // model instance the summary fragment uses when that fragment scopes it to the
                // activity.
                new ViewModelProvider(activity).get(ShiftWorkingSchedulingSummaryViewModel.class)
                        .onSchedule(
                                LocationTrackingUtil.isLocationPermissionGranted(activity),
                                AccountManager.Instance,
                                ShiftWorkingSchedulingSummaryViewModel.SchedulingSource.HEALTH_AND_SAFETY_FRAGMENT,
                                true);
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Reads the consumable only once, so a repeated delivery of the same event cannot resend the
     * request. Null or false leaves the observer active; true disposes it first, and the resend
     * then registers a fresh listener.
     */
    private void onPoliciesHoldCompleted(AccountHoldManager accountHoldManager, boolean isClassic,
            Consumable<Boolean> consumable) {
        Boolean completed = consumable.getValueAndConsume();
        if (completed != null && completed) {
            accountHoldManager.disposeOfSchedulingHoldObserver();
            if (isClassic) {
                createClassicRequest();
            } else {
                createShiftWorkingRequest();
            }
        }
    }

    @Override
    public void startIntentHandlerActivity() {
        // NEW_TASK with CLEAR_TOP sends the user to IntentHandler and clears activities above it
        // in the task.
        Intent intent = new Intent(this, IntentHandler.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void showHealthAndSafetyDialog(
            @Nullable TripRequest tripRequest,
            @NonNull SchedulingHealthAndSafetyFragmentViewModel.SchedulingExperience experience,
            @NonNull String alert) {
        // The source tells the sheet which flow opened it: CLASSIC maps to SCHEDULING_CLASSIC and
        // every other experience maps to SCHEDULING_SHIFT.
        BottomSheetDialogUtilsKt.showCheckInPolicyBottomSheetView(
                this,
                alert,
                experience == SchedulingHealthAndSafetyFragmentViewModel.SchedulingExperience.CLASSIC
                        ? HealthAndSafetySource.SCHEDULING_CLASSIC
                        : HealthAndSafetySource.SCHEDULING_SHIFT,
                () -> {
                    // Runs when the user accepts the guidelines. It schedules through the
                    // activity-scoped view model of the flow that asked, so the retry reaches the
                    // same view model state the fragment holds.
                    switch (experience) {
                        case CLASSIC:
                            SchedulingClassicViewModel viewModel =
                                    new ViewModelProvider(this).get(SchedulingClassicViewModel.class);
                            if (tripRequest != null) {
                                viewModel.scheduleTripAfterHealthAndSafetyAcceptance(tripRequest);
                            }
                            break;
                        case SHIFT_WORKING:
                            ShiftWorkingSchedulingSummaryViewModel request =
                                    new ViewModelProvider(this).get(
                                            ShiftWorkingSchedulingSummaryViewModel.class);
                            request.onSchedule(
                                    LocationTrackingUtil.isLocationPermissionGranted(this),
                                    AccountManager.Instance,
                                    ShiftWorkingSchedulingSummaryViewModel.SchedulingSource.HEALTH_AND_SAFETY_FRAGMENT,
                                    true);
                            break;
                        default:
                            break;
                    }
                    return Unit.INSTANCE;
                },
                FullScreenActivity::unitDismissCallback,
                getSupportFragmentManager(),
                AccountManager.Instance);
    }

    /**
     * Requests from the shift-working parent view model carry only an alert text, so the dialog
     * always opens as SHIFT_WORKING with no trip request.
     */
    private void showHealthAndSafetyDialogFromConsumable(Consumable<String> consumable) {
        if (consumable == null) {
            return;
        }
        // Consuming the value means a configuration change that redelivers the LiveData value does
        // not open the sheet a second time.
        String alert = consumable.getValueAndConsume();
        if (alert != null) {
            showHealthAndSafetyDialog(
                    null,
                    SchedulingHealthAndSafetyFragmentViewModel.SchedulingExperience.SHIFT_WORKING,
                    alert);
        }
    }

    /**
     * The dismiss callback of the sheet does nothing beyond returning Unit.
     */
    private static Unit unitDismissCallback() {
        return Unit.INSTANCE;
    }

    /**
     * Null messages are dropped, so an observer that fires before any error is set logs nothing.
     */
    public static void logScoopErrorMessage(String message) {
        if (message == null) {
            return;
        }
        ScoopLog.logError(message);
    }

    private void setActionBarTitleFromFormattable(FormattableString formattableString) {
        if (formattableString == null) {
            return;
        }

        // Formats with the current resources, capitalizes the first letter, and goes through
        // setTitle so the balance bar is used when it exists.
        setTitle(StringUtils.capitalizeFirstLetter(formattableString.format(getResources())));
    }

    private void goToDriverSetupFromConsumable(Consumable<Boolean> consumable) {
        if (consumable == null) {
            return;
        }

        // Only an explicit true opens driver setup; null or false consumables are ignored.
        Boolean shouldGoToDriverSetup = consumable.getValueAndConsume();
        if (shouldGoToDriverSetup != null && shouldGoToDriverSetup) {
            startActivity(AccountActivity.createIntent(
                    this,
                    AccountActivity.FragmentType.DriverSetupFragment));
        }
    }

    private void navigateBackFromConsumable(Consumable<Boolean> consumable) {
        if (consumable == null) {
            return;
        }

        Boolean shouldNavigateHome = consumable.getValueAndConsume();
        // Runs the full back chain as if the user pressed back, with schedulingCompleted false.
        if (shouldNavigateHome != null && shouldNavigateHome) {
            onBackPressed();
        }
    }

    private void showShiftWorkingStateFromNavigator(
            ShiftWorkingSchedulingParentViewModel.SchedulingStateNavigator navigator) {
        if (navigator == null) {
            return;
        }
        // The navigator wraps the next state; showShiftWorkingSchedulingFragmentForState decides
        // whether to reuse an existing fragment or create one.
        showShiftWorkingSchedulingFragmentForState(navigator.getSchedulingState());
    }

    /**
     * Used only when showing the schedule screen for Shift Working users.
     *
     * @return true if this method consumes the back event.
     */
    private boolean navigateBackShiftWorkingSchedulingFlow() {
        // Classic users never take this path; returning false hands the press to the default back
        // behaviour.
        if (cardManager.getScoopMode() == CardManager.ScoopMode.Classic) {
            return false;
        }

        // Pass the back press to the route fragment first.
        if (currentSchedulingFragment != null
                && currentSchedulingFragment.isAdded()
                && currentSchedulingFragment instanceof ShiftWorkingSchedulingRouteFragment) {
            ShiftWorkingSchedulingRouteFragment routeFragment =
                    (ShiftWorkingSchedulingRouteFragment) currentSchedulingFragment;
            // Any result other than Handled from the route fragment falls through to the
            // back-stack navigation below.
            if (routeFragment.onBackPressed() == BackEventResult.Handled) {
                return true;
            }
        }

        // Use the back stack to determine where we are and which fragment we want to navigate
        // to on the back event.
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() == 0) {
            return false;
        }

        // Each shift-working entry is named after its state, so the top name is parsed back into a
        // state. End, or a name that is not a state, such as the time selection entry named after
        // its fragment class, gives false.
        String backstackEntryName2 = fragmentManager.getBackStackEntryAt(
                fragmentManager.getBackStackEntryCount() - 1).getName();
        try {
            ShiftWorkingSchedulingParentViewModel.SchedulingState schedulingState =
                    ShiftWorkingSchedulingParentViewModel.SchedulingState.valueOf(backstackEntryName2);
            switch (schedulingState) {
                case End:
                    return false;
                default:
                    break;
            }
        } catch (IllegalArgumentException ignore) {
            return false;
        }

        // With one entry there is no earlier state to go back to, so that entry is popped and
        // false lets the caller also run the default back behaviour.
        if (fragmentManager.getBackStackEntryCount() == 1) {
            fragmentManager.popBackStack();
            return false;
        }

        // The entry below the top is the state being returned to. For a stack of GoingToShift,
        // Mode, Summary, that is Mode: the Mode fragment becomes current, the view model is told
        // Mode, and super pops Summary.
        String backstackEntryName = fragmentManager.getBackStackEntryAt(
                fragmentManager.getBackStackEntryCount() - 2).getName();
        currentSchedulingFragment =
                fragmentManager.findFragmentByTag(backstackEntryName);

        try {
            ShiftWorkingSchedulingParentViewModel.SchedulingState schedulingState =
                    ShiftWorkingSchedulingParentViewModel.SchedulingState.valueOf(backstackEntryName);

            // Only the four flow states are moved back through the view model; any other state
            // name leaves the press to the default behaviour.
            switch (schedulingState) {
                case GoingToShift:
                case ReturningFromShift:
                case Mode:
                case Summary:
                    new ViewModelProvider(this)
                            .get(ShiftWorkingSchedulingParentViewModel.class)
                            .updateStateForBackPress(schedulingState);
                    // The view model is updated before the pop, so its state already matches the
                    // fragment that the pop brings back.
                    super.onBackPressed();
                    return true;
                default:
                    break;
            }
            return false;
        } catch (IllegalArgumentException ignore) {
            return false;
        }
    }

    @Override
    public void setTitle(String title) {
        // The balance bar path also turns on the balance display and the back button, because
        // those can differ after a screen has changed them.
        if (balanceActionBarView != null) {
            balanceActionBarViewModel.setTitleNoSubtitle(title);
            balanceActionBarViewModel.setShowBalance(true);
            balanceActionBarViewModel.setBackButtonEnabled();
        } else if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    @Override
    public void setActionBarTitle(@NonNull FormattableString title) {
        setTitle(title.format(getResources()));
    }

    /**
     * The message is a string resource id passed to the dialog factory.
     */
    @Override
    public void showProgressDialog(int message) {
        // A dialog that is already showing keeps its message.
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }
        progressDialog = Dialogs.greenBoxProgressDialog(this, message);
        progressDialog.show();
    }

    @Override
    public void dismissProgressDialog() {
        // Safe to call when no dialog was made or it is already closed; both cases do nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the home arrow does something, running the same back chain as the hardware button.
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        // Returns true for every item, so no menu selection reaches the superclass or any
        // fragment.
        return true;
    }

    /**
     * Method reference target for the balance action bar's back click; the view argument is not
     * used.
     */
    private void onBalanceBackClicked(View view) {
        onBackPressed();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Callback after location permission dialog is triggered from scheduling activity.
        boolean granted =
                grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        int toastMessage = granted ?
                R.string.request_location_permission_scheduling_accepted
                : R.string.request_location_permission_scheduling_denied;
        // Driver and rider requests each send their own enable or not-now event; any other request
        // code returns before the toast is shown.
        switch (requestCode) {
            case RequestCode.REQUEST_LOCATION_DRIVER:
                if (granted) {
                    ScoopAnalytics.getInstance().sendTrackEvent(
                            TrackEvent.scheduleAction.buttonPress.enableLocationDriver(
                                    BottomSheetEventTrackingHandler
                                            .getInstance().getSource()));
                } else {
                    ScoopAnalytics.getInstance().sendTrackEvent(
                            TrackEvent.scheduleAction.buttonPress.notNowLocationDriver(
                                    BottomSheetEventTrackingHandler.getInstance().getSource()));
                }
                break;
            case RequestCode.REQUEST_LOCATION_RIDER:
                if (granted) {
                    ScoopAnalytics.getInstance().sendTrackEvent(
                            TrackEvent.scheduleAction.buttonPress.enableLocationRider(
                                    BottomSheetEventTrackingHandler.getInstance().getSource()));
                } else {
                    ScoopAnalytics.getInstance().sendTrackEvent(
                            TrackEvent.scheduleAction.buttonPress.notNowLocationRider(
                                    BottomSheetEventTrackingHandler.getInstance().getSource()));
                }
                break;
            default:
                return;
        }
        Dialogs.toast(getString(toastMessage));
    }

    /**
     * Called on completed scheduling either for Classic or Shift Working.
     */
    @Override
    public void onSchedulingCompleted() {
        // Sets the shared ViewPropertyStorage flag before leaving this screen.
        ViewPropertyStorage.getInstance().setNextPressed(true);

        // Passing true runs the back chain without the cancel-schedule analytics event.
        onBackPressed(true);
        // A launch from the timeline returns RESULT_OK to it and finishes; other launches open the
        // timeline directly.
        if (getIntent().hasExtra("from_timeline_view")) {
            setResult(RESULT_OK);
            finish();
        } else {
            TripActivity.start(this, PerformanceTracker.TimelineTrigger.DirectedFromOtherScreen);
        }

        // If the health and safety guidelines weren't accepted yet, mark them as accepted and
        // refresh the timeline.
        AccountManager accountManager = AccountManager.Instance;
        // The guidelines are marked accepted only once; a user who has already accepted them skips
        // the extra timeline refresh.
        if (!accountManager.hasAcceptedHealthAndSafetyGuidelines()) {
            accountManager.setHasAcceptedHealthAndSafetyGuidelines();
            TimelineRepo.getInstance().refreshTimeline(ApiUtils.RequestVisibility.UserFacing);
        }
    }

    @Override
    public String getStringForId(int resId) {
        // Gives the presenter string lookups without holding a Context.
        return getString(resId);
    }

    @Override
    public void endActivity() {
        // Lets the presenter close the activity, for example when no screen applies to the
        // launching intent.
        finish();
    }


    @Override
    public void showAddressDeletedToast() {
        Dialogs.checkmarkScoopToast(this,
                getResources().getString(R.string.st_address_view_address_deleted));
    }

    @Override
    public void setPresenter(FullScreenActivityContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Shows the classic scheduling screen for the presenter's one way trip.
     */
    @Override
    public void showScheduleForFlatCard(@NonNull TripActivity.Screen tripActivityScreen) {
        // Classic scheduling needs both a trip and an active timeslot group; without them the
        // error is logged and the activity stays open with nothing added to the container.
        if (presenter.getOneWayTrip() == null
                || presenter.getOneWayTrip().getActiveTimeslotGroup() == null) {
            ScoopLog.logError("No timeslot groups available");
            return;
        }

        // Creating the balance bar here makes setTitle route titles through its view model from
        // now on.
        balanceActionBarView = new BalanceActionBarView(this);
        balanceActionBarView.setArgumentsAndAttachToActivity(
                this, BalanceActionBarView.LogoMode.UseLogo);

        OneWayTrip oneWayTrip = presenter.getOneWayTrip();
        // A trip that already has a request opens in Edit mode; one without opens in New mode. For
        // example, editing an existing ride passes its request-bearing trip and gets Edit.
        SchedulingClassicFragment schedulingClassicFragment = SchedulingClassicFragment
                .newInstance(
                        oneWayTrip,
                        oneWayTrip.getRequest() == null
                                ? SchedulingClassicViewModel.EditingMode.New
                                : SchedulingClassicViewModel.EditingMode.Edit,
                        this,
                        tripActivityScreen);

        // Clears any earlier views from the container before the classic fragment is added, so it
        // is the only content there.
        container.removeAllViews();

        // showFragment adds it under the tag "SchedulingClassicFragment", which onBackPressed uses
        // to find it.
        showFragment(schedulingClassicFragment);
    }

    /**
     * Shows the initial scheduling screen for shift working users.
     */
    @Override
    public void showScheduleForShiftWorkingCard() {
        // The shift-working screens also use the balance bar, so titles from the parent view model
        // reach it through setTitle.
        balanceActionBarView = new BalanceActionBarView(this);
        balanceActionBarView.setArgumentsAndAttachToActivity(
                this, BalanceActionBarView.LogoMode.UseLogo);
        ShiftWorkingSchedulingParentViewModel shiftWorkingViewModel =
                new ViewModelProvider(this).get(ShiftWorkingSchedulingParentViewModel.class);
        // Observers are attached before the flow starts, so the state change from
        // startSchedulingFlow is handled by showShiftWorkingStateFromNavigator.
        observeShiftWorkingParentViewModel(shiftWorkingViewModel);
        ShiftWorkingCard revampedCard = getIntent().getParcelableExtra("shiftWorkingCard");
        // A launch without the shiftWorkingCard extra cannot start the flow, so the user sees an
        // error toast and the activity finishes.
        if (revampedCard == null) {
            ScoopLog.logError("ShiftWorkingCard is null.");
            Dialogs.cautionScoopToast(this, getString(R.string.error_showing_schedule));
            finish();
            return;
        }
        shiftWorkingViewModel.startSchedulingFlow(revampedCard);
    }

    /**
     * Edit flow for shift working users.
     */
    @Override
    public void showEditShiftWorkingRequest() {
        balanceActionBarView = new BalanceActionBarView(this);
        balanceActionBarView.setArgumentsAndAttachToActivity(
                this, BalanceActionBarView.LogoMode.UseLogo);

        // Editing reads the trip from the same oneWayTrip extra that onCreate passes to the
        // presenter.
        OneWayTrip requestToEdit = getIntent().getParcelableExtra("oneWayTrip");
        if (requestToEdit == null) {
            ScoopLog.logError("One way trip is null");
            Dialogs.cautionScoopToast(this, getString(R.string.error_showing_schedule));
            finish();
            return;
        }

        ShiftWorkingSchedulingParentViewModel shiftWorkingViewModel =
                new ViewModelProvider(this).get(ShiftWorkingSchedulingParentViewModel.class);
        observeShiftWorkingParentViewModel(shiftWorkingViewModel);
        // The edit flow shares the observers and fragment handling of the new-request flow; only
        // the start call differs.
        shiftWorkingViewModel.startEditFlow(requestToEdit);
    }

    @Override
    public void showPasswordReset(@Nullable String email) {
        // Having this controller makes onBackPressed take the password reset branch, as long as no
        // classic scheduling fragment is showing.
        passwordResetController = new PasswordResetController(container, email);
    }

    /**
     * Used when the address selection UI is needed for classic scheduling.
     */
    @Override
    public void showAddressSelection(
            @NonNull SchedulingClassicViewModelHelper viewModel,
            @NonNull Address fromAddress,
            @NonNull Address toAddress) {
        // Taken before the listener is built so both exits restore the bar from the same classic
        // view model.
        SchedulingClassicViewModel schedulingClassicViewModel = new ViewModelProvider(this)
                .get(SchedulingClassicViewModel.class);
        // Pan the window instead of resizing it when the keyboard shows.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // The controller draws into the overlay container, which makes isTimePickerShowing true
        // while it is open, and it is registered so onBackPressed asks it first.
        settingsAddressController = new SettingsAddressController(
                overlayContainer,
                null,
                this,
                this,
                SettingsAddressController.SettingsAddressState.SCHEDULING_SELECT,
                fromAddress,
                toAddress,
                balanceActionBarViewModel);
        settingsAddressController.setSchedulingAddressSelectListener(
                new SettingsAddressController.SchedulingAddressSelectListener() {
                    @Override
                    public void assignAddressToTripRequest(@Nullable Address from,
                                                           @Nullable Address to,
                                                           boolean isBackTriggered) {
                        // The selected addresses are always passed on; the overlay closes only
                        // when the selection came from a back action.
                        viewModel.onAddressSelected(from, to);
                        if (isBackTriggered) {
                            exitAddressSelection(schedulingClassicViewModel);
                        }
                    }

                    @Override
                    public void onCancelAddressSelect() {
                        exitAddressSelection(schedulingClassicViewModel);
                    }
                });
        overlayContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Removes the address selection views from the overlay container.
     */
    private void exitAddressSelection(@NonNull SchedulingClassicViewModel viewModel) {
        // Clearing the overlay also makes isTimePickerShowing false again, and the scheduling
        // title and back handler come back on the action bar.
        overlayContainer.removeAllViews();
        adjustBalanceActionBarForSchedulingScreen(viewModel);
    }

    /**
     * Shows the time selection fragment in the overlay container.
     */
    @Override
    public void showTimeSelection(
            @NonNull SchedulingTimeSelectionFragment.SchedulingMode schedulingMode,
            @NonNull List<SchedulingTime> timeSlots,
            @NonNull PartialTripRequest.RequestMode requestMode,
            @Nullable List<SchedulingTime> defaultTimes,
            @Nullable SchedulingTime timeToHighlight,
            @NonNull SchedulingTimeSelectionViewModel.TimeSelectedListener timeSelectedListener,
            @NonNull ScoopTimeZone displayTimeZone) {
        // The selection callback goes through onTimeSelectedFromOverlay, which saves the times and
        // then closes this overlay with a back press.
        SchedulingTimeSelectionFragment fragment = SchedulingTimeSelectionFragment.newInstance(
                schedulingMode,
                timeSlots,
                0, requestMode,
                defaultTimes,
                timeToHighlight,
                (selectedTimes, selectedTime) -> onTimeSelectedFromOverlay(
                        timeSelectedListener, selectedTimes, selectedTime),
                new ViewModelProvider(this).get(BalanceActionBarViewModel.class),
                displayTimeZone);

        // Set before the commit so the next back press reaches the time selection fragment first.
        currentSchedulingFragment = fragment;
        // The entry is named after the fragment class, not a scheduling state, so
        // navigateBackShiftWorkingSchedulingFlow returns false when it is on top.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(
                        R.anim.slide_in_right,
                        R.anim.slide_out_left,
                        R.anim.slide_in_left,
                        R.anim.slide_out_right)
                .replace(
                        R.id.activity_full_screen_overlay_container,
                        fragment,
                        fragment.getClass().getSimpleName())
                .addToBackStack(
                        fragment.getClass().getSimpleName())
                .commit();
    }

    /**
     * Shows the shift working scheduling fragment for the given state.
     */
    private void showShiftWorkingSchedulingFragmentForState(
            ShiftWorkingSchedulingParentViewModel.SchedulingState state) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Fragment fragmentToUse = null;
        // An existing fragment for the state is reused. Popping inclusive to its entry removes it
        // and every later state; for a stack of GoingToShift, Mode, Summary and state Mode, both
        // Mode and Summary are popped before Mode is pushed again.
        if (supportFragmentManager.findFragmentByTag(state.toString()) != null) {
            fragmentToUse = supportFragmentManager.findFragmentByTag(state.toString());
            supportFragmentManager.popBackStack(
                    state.toString(),
                    FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else {
            // GoingToShift and ReturningFromShift share the route fragment type; the parent view
            // model's state tells them apart.
            switch (state) {
                case GoingToShift:
                    fragmentToUse = ShiftWorkingSchedulingRouteFragment.newInstance(
                            ShiftWorkingSchedulingParentViewModel.ParentType.ACTIVITY,
                            new ViewModelProvider(this).get(BalanceActionBarViewModel.class));
                    break;
                case ReturningFromShift:
                    fragmentToUse = ShiftWorkingSchedulingRouteFragment.newInstance(
                            ShiftWorkingSchedulingParentViewModel.ParentType.ACTIVITY,
                            new ViewModelProvider(this).get(BalanceActionBarViewModel.class));
                    break;
                case Mode:
                    fragmentToUse = new ShiftWorkingSchedulingModeFragment();
                    break;
                case Summary:
                    fragmentToUse = new ShiftWorkingSchedulingSummaryFragment();
                    break;
                // End does not push a fragment; it opens the timeline and leaves the back stack as
                // it is.
                case End:
                    TripActivity.start(this,
                            PerformanceTracker.TimelineTrigger.DirectedFromOtherScreen);
                    return;
            }
        }

        if (fragmentToUse == null) {
            return;
        }

        // The tag and back-stack name are both state.toString();
        // navigateBackShiftWorkingSchedulingFlow reads them back with valueOf, so the two must
        // agree.
        supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                        R.anim.slide_in_right,
                        R.anim.slide_out_left,
                        R.anim.slide_in_left,
                        R.anim.slide_out_right)
                .replace(
                        R.id.activity_full_screen_container,
                        fragmentToUse, state.toString())
                .addToBackStack(state.toString())
                .commit();
        // Updated after the commit is queued, so the next back press goes to this state's
        // fragment.
        currentSchedulingFragment = fragmentToUse;
    }

    private void onTimeSelectedFromOverlay(
            @NonNull SchedulingTimeSelectionViewModel.TimeSelectedListener timeSelectedListener,
            List<SchedulingTime> selectedTime,
            SchedulingTime specifyWindowTime) {
        // The listener is told first, so the scheduling screen has the new times before the
        // overlay is popped.
        timeSelectedListener.onSave(selectedTime, specifyWindowTime);
        onBackPressed();
    }

    private void showFragment(Fragment fragment) {
        // Uses add, not replace, and no back stack entry, with a commit allowing state loss so the
        // add still runs if state was already saved.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.activity_full_screen_container,
                        fragment, fragment.getClass().getSimpleName()).commitAllowingStateLoss();
        // The screen event is named by the fragment class.
        ScoopAnalytics.getInstance().sendScreen(fragment.getClass());
    }

    public static void startScheduling(@NonNull Context context, @NonNull OneWayTrip trip) {
        // The "key" extra marks this as a scheduling launch and the trip goes in "oneWayTrip", the
        // extra that onCreate and the presenter read.
        Intent intent = new Intent(context, FullScreenActivity.class);
        intent.putExtra("key", TripActivity.Screen.Scheduling);
        intent.putExtra("oneWayTrip", trip);
        context.startActivity(intent);
    }

    /**
     * Start the scheduling view using a {@link ShiftWorkingCard}.
     */
    public static void startScheduling(@NonNull Context context,
            @NonNull ShiftWorkingCard revampedCard) {
        // Same launch as the classic overload, but the card goes in "shiftWorkingCard", which
        // showScheduleForShiftWorkingCard reads.
        Intent intent = new Intent(context, FullScreenActivity.class);
        intent.putExtra("key", TripActivity.Screen.Scheduling);
        intent.putExtra("shiftWorkingCard", revampedCard);
        context.startActivity(intent);
    }

    /**
     * Show the scheduling screen for the next available card if the cards are
     * already loaded. Otherwise, load them first before trying again. If cards can't be
     * refreshed or there are no schedulable cards available, the timeline screen is shown.
     *
     * @param activity where the dialog should appear from.
     */
    public static void showScheduleForNextAvailableCard(@NonNull Activity activity) {
        // The shift-working status from account settings picks the card family. Any other status,
        // and any error, leave the user on the current screen with no feedback.
        AccountManager.Instance.getAccountSettings().subscribe(
                new DisposableSingleObserver<AccountSettings>() {
                    @Override
                    public void onSuccess(AccountSettings accountSettings) {
                        switch (accountSettings.getShiftWorkingStatus()) {
                            case Enabled:
                                showScheduleForNextAvailableShiftWorkingCard(activity);
                                break;
                            case Disabled:
                                showScheduleForNextAvailableFlatCard(activity);
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    private static void showScheduleForNextAvailableFlatCard(@NonNull Activity activity) {
        CardManager cardManager = ScoopProvider.Instance.cardManager();
        // Cards are loaded only when none are cached; otherwise the choice is made at once from
        // the cached list.
        if (cardManager.getFlatCards().size() == 0) {
            ProgressDialog dialog = Dialogs.greenBoxProgressDialog(activity);
            // The owner activity is recorded so the callbacks can skip dismissing a dialog whose
            // activity was already destroyed.
            dialog.setOwnerActivity(activity);
            dialog.show();
            cardManager.refreshFlatCards(ApiUtils.RequestVisibility.Background).subscribe(
                    new DisposableSingleObserver<List<FlatCard>>() {
                        @Override
                        public void onSuccess(List<FlatCard> flatCards) {
                            // Dismissed only while the owner activity is not destroyed; the error
                            // path uses the same owner check.
                            if (dialog.isShowing()
                                    && dialog.getOwnerActivity() != null
                                    && !dialog.getOwnerActivity().isDestroyed()) {
                                dialog.dismiss();
                            }
                            // Loading errors still lead to a choice, which then falls back to the
                            // timeline with an error toast when no card can be scheduled.
                            showScheduleOrTimelineForNextAvailableCard(activity);
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (dialog.isShowing()
                                    && dialog.getOwnerActivity() != null
                                    && !dialog.getOwnerActivity().isDestroyed()) {
                                dialog.dismiss();
                            }

                            showScheduleOrTimelineForNextAvailableCard(activity);
                        }
                    });
        } else {
            showScheduleOrTimelineForNextAvailableCard(activity);
        }
    }

    private static void showScheduleForNextAvailableShiftWorkingCard(
            @NonNull Activity activity) {
        CardManager cardManager = ScoopProvider.Instance.cardManager();
        // Same load-then-choose pattern as the flat card path, refreshing only when no
        // shift-working cards are cached.
        if (cardManager.getShiftWorkingCards().size() == 0) {
            ProgressDialog dialog = Dialogs.greenBoxProgressDialog(activity);
            dialog.setOwnerActivity(activity);
            dialog.show();
            cardManager.refreshShiftWorkingCards(ApiUtils.RequestVisibility.Background)
                    .subscribe(
                            new DisposableSingleObserver<List<ShiftWorkingCard>>() {
                                @Override
                                public void onSuccess(List<ShiftWorkingCard> shiftWorkingCards) {
                                    if (dialog.isShowing()
                                            && dialog.getOwnerActivity() != null
                                            && !dialog.getOwnerActivity().isDestroyed()) {
                                        dialog.dismiss();
                                    }
                                    showScheduleOrTimelineForNextAvailableCard(activity);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    if (dialog.isShowing()
                                            && dialog.getOwnerActivity() != null
                                            && !dialog.getOwnerActivity().isDestroyed()) {
                                        dialog.dismiss();
                                    }
                                    showScheduleOrTimelineForNextAvailableCard(activity);
                                }
                            });
        } else {
            showScheduleOrTimelineForNextAvailableCard(activity);
        }
    }

    /**
     * Shows the scheduling screen for the next available card. If the {@link CardManager} has no
     * schedulable cards, the timeline is shown.
     *
     * @param context where the method is called from.
     */
    private static void showScheduleOrTimelineForNextAvailableCard(Context context) {
        CardManager cardManager = ScoopProvider.Instance.cardManager();
        // The card manager's current mode decides which kind of next card is looked for; a found
        // card starts this activity and returns before any toast.
        switch (cardManager.getScoopMode()) {
            case Classic:
                OneWayTrip oneWayTrip = cardManager.getNextSchedulableOneWayTrip();
                if (oneWayTrip != null) {
                    startScheduling(context, oneWayTrip);
                    return;
                }
                break;
            case ShiftWorking:
                ShiftWorkingCard card = cardManager.getNextSchedulableShiftWorkingCard();
                if (card != null) {
                    startScheduling(context, card);
                    return;
                }
                break;
            default:
                break;
        }

        // There is no next schedulable card.
        AccountManager accountManager = AccountManager.Instance;
        String toastMessage;
        // A Scoop availability of null counts as available. Only an explicit false gives the
        // route-not-available message; otherwise the message depends on whether flat cards are
        // empty.
        if (accountManager.isScoopAvailable() != null && !accountManager.isScoopAvailable()) {
            toastMessage = context.getString(R.string.error_scoop_is_not_available_on_route);
        } else if (cardManager.getFlatCards().isEmpty()) {
            // There are no cards.
            toastMessage = context.getString(R.string.tr_activity_error_loading_cards);
        } else {
            // There are cards, but none of them can be scheduled.
            toastMessage = context.getString(R.string.error_no_schedulable_trips);
        }

        // The toast and the timeline both use the given context, so a non-activity context must be
        // able to start TripActivity.
        Dialogs.cautionScoopToast(context, toastMessage);
        TripActivity.start(context,
                PerformanceTracker.TimelineTrigger.DirectedFromOtherScreen);
    }
}
