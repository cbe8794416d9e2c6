package com.telvavan.android.scoopandroid.scheduling.viewmodel;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telvavan.android.scoopandroid.di.AccountShortcuts;
import com.telvavan.android.scoopandroid.ErrorHandler;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.accountholds.model.AccountHoldManager;
import com.telvavan.android.scoopandroid.activity.mvp.view.FullScreenActivity;
import com.telvavan.android.scoopandroid.bottomsheet.BottomSheetEventTrackingHandler;
import com.telvavan.android.scoopandroid.di.Injector;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.model.singletons.CardManager;
import com.telvavan.android.scoopandroid.model.singletons.FirstRideManager;
import com.telvavan.android.scoopandroid.model.singletons.FirstRideManager.RequestContext;
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTripHelper;
import com.telvavan.android.scoopandroid.repositories.CreditCardRepository;
import com.telvavan.android.scoopandroid.repositories.CreditCardRepository.CreditCardLastFour;
import com.telvavan.android.scoopandroid.schedulingsummaries.viewmodel.OneWayTripSummaryViewModel;
import com.telvavan.android.scoopandroid.utility.RequestCode;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.dataclass.FormattableString;
import com.telvavan.android.scooputils.dataclass.PermissionRequestObject;
import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.ApiProvider;
import com.telvavan.scoopapi.ScoopApiError;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.AccountFacts;
import com.telvavan.scoopapi.api.CarpoolCredit;
import com.telvavan.scoopapi.api.PricingQuote;
import com.telvavan.scoopapi.api.request.shiftworking.StagingShiftWorkingRequestPair;
import com.telvavan.scoopapi.api.response.AccountSettings;
import com.telvavan.scoopapi.api.response.TimeSelectionRange;
import com.telvavan.scoopapi.api.response.shiftworking.PartialTripRequest.RequestMode;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingCard;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingDirection;
import com.telvavan.scoopapi.constants.ErrorCodes;
import com.telvavan.scoopapi.utils.ApiUtils;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function4;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

public class ShiftWorkingSchedulingSummaryViewModel extends ViewModel {

    private MutableLiveData<OneWayTripSummaryViewModel> toShiftRouteViewModel;
    private MutableLiveData<OneWayTripSummaryViewModel> fromShiftRouteViewModel;

    private MutableLiveData<ModeAndDriverInfo> requestModeAndDriverInfo;

    private MutableLiveData<Boolean> scheduleButtonEnabled;

    private MutableLiveData<ShiftWorkingCard> schedulingComplete;

    private MutableLiveData<Integer> carpoolCreditsVisibility;
    private MutableLiveData<FormattableString> carpoolCreditsText;
    private MutableLiveData<Consumable<FormattableString>> displayToast;
    private MutableLiveData<Consumable<String>> logInfo;
    private MutableLiveData<Consumable<PermissionRequestObject>> requestPermissions;
    private MutableLiveData<Consumable<TrackEvent>> showTrackEvent;
    private MutableLiveData<Consumable<Boolean>> showNotAbleToDriveModal;
    private MutableLiveData<Consumable<StagingShiftWorkingRequestPair>> showFirstRideTutorial;
    private MutableLiveData<Consumable<Account>> showDriverPendingDialog;
    private MutableLiveData<Consumable<Boolean>> showEmailNotVerifiedModal;
    private MutableLiveData<Consumable<Boolean>> showLoader;
    private MutableLiveData<Consumable<FirstRideInformation>> showFirstRideOnboarding;
    private MutableLiveData<Consumable<CarpoolCreditDialogInformation>> showCarpoolCreditInformationDialog;
    // Mutable live data to indicate if the email settings deactivated fragment should be shown
    @NonNull
    private final MutableLiveData<Consumable<Boolean>> shouldShowEmailSettingsDeactivatedFragment;

    private Boolean showedFirstTripTutorial = false;

    @Nullable
    private PricingQuote pricingQuote;

    /**
     * Keep track of number of carpool credits.
     */
    private int numberOfCredits;

    private ShiftWorkingSchedulingParentViewModel parentViewModel;

    private StagingShiftWorkingRequestPair stagingShiftWorkingRequestPair;

    private String localCalendarDate;

    /**
     * Stores mode and driver info.
     */
    public class ModeAndDriverInfo {
        /**
         * Does the user have a car setup
         */
        private boolean doesUserHaveCar;

        /**
         * Does the user require driver approval
         */
        private boolean isDriverApprovalPending;

        /**
         * Mode for the request pair
         */
        private RequestMode mode;

        public ModeAndDriverInfo(boolean doesUserHaveCar, boolean isDriverApprovalPending,
                RequestMode mode) {
            this.doesUserHaveCar = doesUserHaveCar;
            this.isDriverApprovalPending = isDriverApprovalPending;
            this.mode = mode;
        }

        public boolean doesUserHaveCar() {
            return doesUserHaveCar;
        }

        public boolean isDriverApprovalPending() {
            return isDriverApprovalPending;
        }

        public RequestMode getMode() {
            return mode;
        }
    }

    /**
     * There are many entry points for a user to try to schedule a request.
     * This enum provides the source for which scheduling flow was triggered.
     */
    public enum SchedulingSource {
        /**
         * Scheduling was initiated from the the scheduling summary
         */
        SUMMARY,

        /**
         * Scheduling was initiated from the health and safety fragment
         */
        HEALTH_AND_SAFETY_FRAGMENT,

        /**
         * Scheduling was initiated from a random other place
         */
        OTHER,

        /**
         * Scheduling was initiated from the first schedule dialog
         */
        FIRST_SCHEDULE_DIALOG,

        /**
         * Scheduling was triggered after the scheduling hold completed
         */
        ACCOUNT_HOLD
    }

    /**
     * Stores the {@link Account} and if the user can schedule.
     */
    public class AccountAndSchedulingAllowed {
        @NonNull
        private Account account;

        private boolean isUserAbleToSchedule;

        public AccountAndSchedulingAllowed(@NonNull Account account, boolean isUserAbleToSchedule) {
            this.account = account;
            this.isUserAbleToSchedule = isUserAbleToSchedule;
        }

        @NonNull
        public Account getAccount() {
            return account;
        }

        public boolean isUserAbleToSchedule() {
            return isUserAbleToSchedule;
        }
    }

    public class FirstRideInformation {
        private int requestCode;
        private RequestContext requestContext;
        private StagingShiftWorkingRequestPair stagingShiftWorkingRequest;

        public FirstRideInformation(int requestCode, RequestContext requestContext,
                StagingShiftWorkingRequestPair stagingShiftWorkingRequest) {
            this.requestCode = requestCode;
            this.requestContext = requestContext;
            this.stagingShiftWorkingRequest = stagingShiftWorkingRequest;
        }

        public int getRequestCode() {
            return requestCode;
        }

        public RequestContext getRequestContext() {
            return requestContext;
        }

        public StagingShiftWorkingRequestPair getTripRequest() {
            return stagingShiftWorkingRequest;
        }
    }

    public class CarpoolCreditDialogInformation {
        private int numberOfCredits;
        @Nullable
        private PricingQuote pricingQuote;

        public CarpoolCreditDialogInformation(int numberOfCredits,
                @Nullable PricingQuote pricingQuote) {
            this.numberOfCredits = numberOfCredits;
            this.pricingQuote = pricingQuote;
        }

        public int getNumberOfCredits() {
            return numberOfCredits;
        }

        @Nullable
        public PricingQuote getPricingQuote() {
            return pricingQuote;
        }
    }

    public ShiftWorkingSchedulingSummaryViewModel() {
        toShiftRouteViewModel = new MutableLiveData<>();
        fromShiftRouteViewModel = new MutableLiveData<>();
        requestModeAndDriverInfo = new MutableLiveData<>();
        scheduleButtonEnabled = new MutableLiveData<>();
        schedulingComplete = new MutableLiveData<>();
        carpoolCreditsVisibility = new MutableLiveData<>();
        carpoolCreditsText = new MutableLiveData<>();
        displayToast = new MutableLiveData<>();
        logInfo = new MutableLiveData<>();
        requestPermissions = new MutableLiveData<>();
        showTrackEvent = new MutableLiveData<>();
        showNotAbleToDriveModal = new MutableLiveData<>();
        showFirstRideTutorial = new MutableLiveData<>();
        showDriverPendingDialog = new MutableLiveData<>();
        showEmailNotVerifiedModal = new MutableLiveData<>();
        showLoader = new MutableLiveData<>();
        showFirstRideOnboarding = new MutableLiveData<>();
        showCarpoolCreditInformationDialog = new MutableLiveData<>();
        shouldShowEmailSettingsDeactivatedFragment = new MutableLiveData<>();
    }

    public LiveData<FormattableString> getCarpoolCreditsText() {
        return carpoolCreditsText;
    }

    public LiveData<Integer> getCarpoolCreditsVisibility() {
        return carpoolCreditsVisibility;
    }

    public LiveData<Consumable<FormattableString>> getDisplayToast() {
        return displayToast;
    }

    public LiveData<OneWayTripSummaryViewModel> getFromShiftRouteViewModel() {
        return fromShiftRouteViewModel;
    }

    public LiveData<Consumable<String>> getLogInfo() {
        return logInfo;
    }

    /**
     * Get the mode the user selected.
     *
     * @return "driver", "passenger", or "None"
     */
    public String getModeStringForAnalytics() {
        if (stagingShiftWorkingRequestPair != null
                && stagingShiftWorkingRequestPair.getGoingToShiftRequest() != null) {
            switch (stagingShiftWorkingRequestPair.getGoingToShiftRequest().getRequestMode()) {
                case driver:
                    return "driver";
                case passenger:
                    return "passenger";
                default:
                    return "None";
            }
        }
        return "None";
    }

    public LiveData<ModeAndDriverInfo> getRequestModeAndDriverInfo() {
        return requestModeAndDriverInfo;
    }

    public LiveData<Consumable<PermissionRequestObject>> getRequestPermissions() {
        return requestPermissions;
    }

    public LiveData<Boolean> getScheduleButtonEnabled() {
        return scheduleButtonEnabled;
    }

    public LiveData<ShiftWorkingCard> getSchedulingComplete() {
        return schedulingComplete;
    }

    public LiveData<Consumable<TrackEvent>> getSendTrackEvent() {
        return showTrackEvent;
    }

    @NonNull
    public MutableLiveData<Consumable<Boolean>> getShouldShowEmailSettingsDeactivatedFragment() {
        return shouldShowEmailSettingsDeactivatedFragment;
    }

    public LiveData<Consumable<CarpoolCreditDialogInformation>> getShowCarpoolCreditInformationDialog() {
        return showCarpoolCreditInformationDialog;
    }

    public LiveData<Consumable<Account>> getShowDriverPendingDialog() {
        return showDriverPendingDialog;
    }

    public LiveData<Consumable<Boolean>> getShowEmailNotVerifiedModal() {
        return showEmailNotVerifiedModal;
    }

    public LiveData<Consumable<FirstRideInformation>> getShowFirstRideOnboarding() {
        return showFirstRideOnboarding;
    }

    public LiveData<Consumable<StagingShiftWorkingRequestPair>> getShowFirstRideTutorial() {
        return showFirstRideTutorial;
    }

    public LiveData<Consumable<Boolean>> getShowLoader() {
        return showLoader;
    }

    public LiveData<Consumable<Boolean>> getShowNotAbleToDriveModal() {
        return showNotAbleToDriveModal;
    }

    public LiveData<OneWayTripSummaryViewModel> getToShiftRouteViewModel() {
        return toShiftRouteViewModel;
    }

    /**
     * Set up the view model and display the appropriate information on the screen.
     *
     * @param parentViewModel               the shift working view model.
     * @param stagingShiftWorkingRequest    the staging shift working request pair.
     * @param localCalendarDate             the calendar date that the view is based on.
     * @param currentAccount                the account.
     */
    public void initialize(ShiftWorkingSchedulingParentViewModel parentViewModel,
            StagingShiftWorkingRequestPair stagingShiftWorkingRequest, String localCalendarDate,
            Account currentAccount) {
        this.stagingShiftWorkingRequestPair = stagingShiftWorkingRequest;
        this.parentViewModel = parentViewModel;
        this.localCalendarDate = localCalendarDate;

        // Create on shift trip display model
        OneWayTripSummaryViewModel toShiftModel = new OneWayTripSummaryViewModel();
        toShiftModel.init(
                stagingShiftWorkingRequest.getGoingToShiftRequest(),
                parentViewModel.getTimeOpening(),
                ShiftWorkingDirection.goingToShift,
                currentAccount,
                parentViewModel.getScoopTimeZone(ShiftWorkingDirection.goingToShift),
                null
        );
        this.toShiftRouteViewModel.setValue(toShiftModel);

        // Create end shift trip display model
        OneWayTripSummaryViewModel fromShiftModel = new OneWayTripSummaryViewModel();
        fromShiftModel.init(
                stagingShiftWorkingRequest.getReturningFromShiftRequest(),
                parentViewModel.getTimeOpening(),
                ShiftWorkingDirection.returningFromShift,
                currentAccount,
                parentViewModel.getScoopTimeZone(ShiftWorkingDirection.returningFromShift),
                null
        );
        this.fromShiftRouteViewModel.setValue(fromShiftModel);

        AccountManager accountManager = AccountManager.Instance;

        requestModeAndDriverInfo.setValue(new ModeAndDriverInfo(
                accountManager.getCachedAccountSettings() == null
                        || !accountManager.getCachedAccountSettings().getScheduling()
                                .getDoesNotHaveCar(),
                currentAccount == null
                        || !currentAccount.isUserAllowedToScheduleAsDriver(),
                stagingShiftWorkingRequest.getGoingToShiftRequest().getRequestMode()
        ));

        // Enable button if mode selected.
        scheduleButtonEnabled.setValue(isRequestModeSelected());

        // Show carpool credits
        showCarpoolCredits(accountManager);
    }

    /**
     * Open a dialog with more information about carpool credits.
     */
    public void onClickCarpoolCreditsText() {
        showTrackEvent.setValue(new Consumable<>(
                        TrackEvent.scheduleAction.buttonPress
                                .carpoolCreditsRemaining(BottomSheetEventTrackingHandler
                                        .getInstance()
                                        .getSource())
                )
        );

        // Make sure we have a price quote
        Single<PricingQuote> pricingQuoteSingle = getPricingQuote(true);

        pricingQuoteSingle.subscribe(new DisposableSingleObserver<PricingQuote>() {
            @Override
            public void onSuccess(PricingQuote pricingQuote) {
                ShiftWorkingSchedulingSummaryViewModel.this.pricingQuote = pricingQuote;
                CarpoolCreditDialogInformation carpoolCreditDialogInformation =
                        new CarpoolCreditDialogInformation(numberOfCredits, pricingQuote);

                showCarpoolCreditInformationDialog.setValue(new Consumable<>(
                        carpoolCreditDialogInformation));
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * Notifies the parent view model to go to the driver setup.
     */
    public void onClickGoToDriverSetup() {
        parentViewModel.onClickGoToDriverSetup();
    }

    public void onClickMode() {
        parentViewModel.onEditMode();
    }

    public void onSchedule(boolean areLocationPermissionsEnabled, AccountManager accountManager,
            @NonNull SchedulingSource schedulingSource, boolean isUserAbleToSchedule) {
        if (!areLocationPermissionsEnabled) {
            showLocationPermissionsNotGranted();
        } else {
            showLoader.setValue(new Consumable<>(true));
            Single<AccountAndSchedulingAllowed> doValidationCheckAndDisplayValidationIssues =
                    AccountShortcuts.account(Injector.appContainer, true)
                    .flatMap(account -> doValidationCheckAndDisplayValidationIssues(
                            accountManager, account, schedulingSource, isUserAbleToSchedule)
                            .map(doSchedule -> new AccountAndSchedulingAllowed(account, doSchedule))
                    );

            doValidationCheckAndDisplayValidationIssues.subscribe(
                    new DisposableSingleObserver<AccountAndSchedulingAllowed>() {
                        @Override
                        public void onError(Throwable e) {
                            showLoader.setValue(new Consumable<>(false));
                            ErrorHandler.logError(e);
                        }

                        @Override
                        public void onSuccess(
                                AccountAndSchedulingAllowed
                                        accountAndSchedulingAllowed
                        ) {
                            showLoader.setValue(new Consumable<>(false));
                            if (accountAndSchedulingAllowed.isUserAbleToSchedule()) {
                                // Get the credit card information
                                getCreditCardInfoAndSave(accountManager,
                                        accountAndSchedulingAllowed.getAccount());
                            }
                        }
                    });
        }
    }

    /**
     * Checks if the account has a verified email and a company.
     *
     * @param account current Account
     * @return {@code true} if the work email is verified
     */
    public static Boolean isAccountWorkEmailVerified(Account account) {
        return account.isEmailVerified() && account.getCompany() != null;
    }

    /**
     * Checks if the user's work email is verified on the current Account or after a refresh.
     */
    private Single<Boolean> isWorkEmailVerified(AccountManager accountManager,
            @NonNull Account account
    ) {
        if (!isAccountWorkEmailVerified(account)) {
            return accountManager.refreshCurrentAccount(ApiUtils.RequestVisibility.Background)
                    .map(ShiftWorkingSchedulingSummaryViewModel::isAccountWorkEmailVerified);
        } else {
            return Single.just(true);
        }
    }

    /**
     * Reads from the settings whether the user does not have a car.
     *
     * @param accountSettings The user's {@link AccountSettings}.
     * @return {@code true} if the user does not have a car, {@code false} otherwise.
     */
    public static Boolean doesNotHaveCarFromSettings(AccountSettings accountSettings) {
        return accountSettings.getScheduling().getDoesNotHaveCar();
    }

    /**
     * Determines if we should show the not able to drive modal depending if the user has
     * a car setup.
     *
     * @param accountManager the account manager
     * @return if we should display the not able to drive modal or not
     */
    private Single<Boolean> shouldShowNotAbleToDriveModal(AccountManager accountManager) {
        RequestMode requestMode =
                stagingShiftWorkingRequestPair.getGoingToShiftRequest().getRequestMode();
        if (requestMode == RequestMode.unknown) {
            // Shouldn't schedule, don't go any further.
            return Single.just(false);
        } else if (requestMode == RequestMode.passenger) {
            return Single.just(false);
        }
        return accountManager
                .getAccountSettings()
                .map(ShiftWorkingSchedulingSummaryViewModel::doesNotHaveCarFromSettings);
    }

    /**
     * Determines if we should show the driver pending dialog
     *
     * @param currentAccount the account
     * @return if we should display the driver pending dialog
     */
    private Single<Boolean> shouldShowDriverCheckPendingDialog(@NonNull Account currentAccount) {
        RequestMode requestMode =
                stagingShiftWorkingRequestPair.getGoingToShiftRequest().getRequestMode();
        if (requestMode != RequestMode.driver) {
            return Single.just(false);
        } else {
            return Single.just(
                    !currentAccount.isAllowedToDrive() && !currentAccount.needsDriverInfo());
        }
    }

    /**
     * Checks if the user has agreed to the guidelines yet.
     *
     * @param accountManager the account manager
     * @return {@code true} if the user has accepted the health and safety guidelines.
     */
    private Single<Boolean> hasAcceptedHealthAndSafetyGuidelines(
            @NonNull AccountManager accountManager
    ) {
        if (accountManager.hasAcceptedHealthAndSafetyGuidelines()) {
            return Single.just(true);
        } else {
            return Single.just(false);
        }
    }

    /**
     * Verifies if the user is able to schedule, and prompts the health and safety dialog if needed.
     * <p>
     * Expects loader to have already been displayed.
     *
     * @param accountManager       the account manager
     * @param currentAccount       the Account to check validation for
     * @param schedulingSource     the scheduling source
     * @param isUserAbleToSchedule {@code false} to show the health and safety dialog instead
     * @return A single that returns if the user is able to schedule or not
     */
    private Single<Boolean> doValidationCheckAndDisplayValidationIssues(
            AccountManager accountManager,
            @NonNull Account currentAccount,
            @NonNull SchedulingSource schedulingSource,
            boolean isUserAbleToSchedule
    ) {
        if (!isRequestModeSelected()) {
            displayToast.setValue(new Consumable<>(
                    new FormattableString(R.string.tr_schedule_set_role)));
            return Single.just(false);
        } else if (scheduleButtonEnabled.getValue() != null
                && !scheduleButtonEnabled.getValue()) {
            // Button is not enabled.
            return Single.just(false);
        }

        // Determine if email verification is needed
        Single<Boolean> isWorkEmailVerifiedSingle =
                isWorkEmailVerified(accountManager, currentAccount);

        // Determine if NotAbleToDriveModal is needed
        Single<Boolean> shouldShowNotAbleToDriveModal = shouldShowNotAbleToDriveModal(accountManager);

        // Determine if DriverCheckPendingDialog is needed
        Single<Boolean> shouldShowDriverCheckPendingDialog =
                shouldShowDriverCheckPendingDialog(currentAccount);

        // Grab account facts
        Single<AccountFacts> accountFactsSingle =
                accountManager.getHasScheduledTripFromAccountFacts();

        // Zip them to determine if we need to go to the validation check & show validation issues
        return Single.zip(
                isWorkEmailVerifiedSingle,
                shouldShowNotAbleToDriveModal,
                shouldShowDriverCheckPendingDialog,
                accountFactsSingle,
                (Function4<Boolean, Boolean, Boolean, AccountFacts, Boolean>) (
                        hasVerifiedEmail,
                        shouldShowNotAbleToDriveModal1,
                        shouldShowDriverCheckPendingDialog1,
                        accountFacts
                ) -> {
                    if (!hasVerifiedEmail) {
                        // User does not have a verified email
                        showEmailNotVerifiedModal.setValue(new Consumable<>(true));
                        return false;
                    } else if (shouldShowNotAbleToDriveModal1) {
                        showNotAbleToDriveModal.setValue(new Consumable<>(true));
                        return false;
                    } else if (shouldShowDriverCheckPendingDialog1) {
                        showDriverPendingDialog.setValue(new Consumable<>(currentAccount));
                        return false;
                    } else if (!isUserAbleToSchedule) {
                        // Show the health and safety dialog first
                        showHealthAndSafetyDialog();
                        return false;
                    } else if (shouldShowTutorialDialog(accountFacts)) {
                        // Show tutorial dialog
                        showedFirstTripTutorial = true;
                        showTrackEvent.setValue(new Consumable<>(TrackEvent.scheduleAction
                                .buttonPress
                                .firstScheduleNext(
                                        BottomSheetEventTrackingHandler.getInstance().getSource())
                        ));
                        showFirstRideTutorial.setValue(new Consumable<>(stagingShiftWorkingRequestPair));
                        return false;
                    } else {
                        // If we need to show the first ride onboarding fragment, it will be handled
                        // in #saveAndExit()
                        return true;
                    }
                });
    }

    private boolean shouldShowTutorialDialog(@NonNull AccountFacts accountFacts) {
        if (showedFirstTripTutorial) {
            return false;
        }

        if (stagingShiftWorkingRequestPair.getGoingToShiftRequest()
                .getRequestMode() == RequestMode.passenger
                && accountFacts.hasScheduledAsPassenger()) {
            return false;
        }

        if (stagingShiftWorkingRequestPair.getGoingToShiftRequest()
                .getRequestMode() == RequestMode.driver
                && accountFacts.hasScheduledAsDriver()) {
            return false;
        }

        return true;
    }

    /**
     * Checks if mode has been selected.
     *
     * @return {@code true} if the user had selected a mode (either driver or passenger).
     */
    private boolean isRequestModeSelected() {
        return stagingShiftWorkingRequestPair.getGoingToShiftRequest()
                .getRequestMode() != RequestMode.unknown;
    }

    /**
     * Loads the user's credit card information, then saves and schedules the request.
     *
     * @param accountManager the account manager
     * @param currentAccount the current account
     */
    private void getCreditCardInfoAndSave(@NonNull AccountManager accountManager,
            @NonNull Account currentAccount) {
        showLoader.setValue(new Consumable<>(true));

        Single<CreditCardLastFour> singleCreditCard =
                CreditCardRepository.INSTANCE.getCreditCardLastFour();

        singleCreditCard.subscribe(new DisposableSingleObserver<CreditCardLastFour>() {

            @Override
            public void onError(Throwable throwable) {
                showLoader.setValue(new Consumable<>(false));
                ErrorHandler.logError(throwable);
            }

            @Override
            public void onSuccess(CreditCardLastFour creditCardLastFour) {
                showLoader.setValue(new Consumable<>(false));
                if (creditCardLastFour.isInitialized()) {
                    saveAndExit(accountManager, currentAccount, creditCardLastFour);
                } else {
                    if (creditCardLastFour.getThrowable() != null) {
                        ErrorHandler.logError(creditCardLastFour.getThrowable());
                    } else {
                        ScoopLog.logError("CreditCardLastFour is not initialized "
                                + "and does not have an error.");
                    }
                }
            }
        });
    }

    /**
     * Calls to launch the dialog showing the user health and safety info
     */
    private void showHealthAndSafetyDialog() {
        parentViewModel.showHealthAndSafetyDialog();
    }

    /**
     * Saves the default time ranges and schedules the request if no required info is missing,
     * otherwise opens the first ride onboarding.
     *
     * @param accountManager the account manager
     * @param currentAccount Account for request being scheduled
     * @param creditCardLastFour the last four digits of the user's credit card.
     */
    private void saveAndExit(@NonNull AccountManager accountManager,
            @NonNull Account currentAccount,
            @NonNull CreditCardLastFour creditCardLastFour) {
        RequestMode currentRequestMode =
                stagingShiftWorkingRequestPair.getGoingToShiftRequest().getRequestMode();
        boolean isDriver = currentRequestMode == RequestMode.driver;
        boolean isPassenger = currentRequestMode == RequestMode.passenger;

        // Update the preference values
        accountManager.setToShiftDefaultRange(
                new TimeSelectionRange(
                        stagingShiftWorkingRequestPair.getGoingToShiftRequest().getStartTime(),
                        stagingShiftWorkingRequestPair.getGoingToShiftRequest().getEndTime()),
                stagingShiftWorkingRequestPair.getGoingToShiftRequest().getPreferredPickupTime(),
                parentViewModel.getTimeOpening());

        accountManager.setFromShiftDefaultRange(
                new TimeSelectionRange(
                        stagingShiftWorkingRequestPair.getReturningFromShiftRequest().getStartTime(),
                        stagingShiftWorkingRequestPair.getReturningFromShiftRequest().getEndTime()),
                stagingShiftWorkingRequestPair.getReturningFromShiftRequest()
                        .getPreferredPickupTime(),
                parentViewModel.getTimeOpening());

        boolean needsDriverInfo = currentAccount.needsDriverInfo() && isDriver;

        boolean needsCarInfo = currentAccount.needsCarInfo() && isDriver;

        boolean needsPaymentInfo = TextUtils.isEmpty(creditCardLastFour.getCreditCardLastFour())
                && isPassenger;

        boolean needsPhoneVerification = !currentAccount.doesUserHaveVerifiedPhoneNumber();

        if (needsDriverInfo || needsCarInfo || needsPaymentInfo || currentAccount.needsProfilePhoto()
                || needsPhoneVerification) {
            // Need to go through the first ride onboarding fragment.
            // Because information dialog will be shown, also make sure to load pricing quote.
            goToFirstRideOnboarding();
        } else {
            // No required info missing
            scheduleRequest(accountManager);
        }
    }

    /**
     * Schedules a new request or edits an existing one.
     */
    private void scheduleRequest(AccountManager accountManager) {
        if (scheduleButtonEnabled.getValue() == null || !scheduleButtonEnabled.getValue()) {
            // Button is not enabled.
            return;
        }

        showLoader.setValue(new Consumable<>(true));
        scheduleButtonEnabled.setValue(false);

        CardManager cardManager = CardManager.Instance;
        Single<ShiftWorkingCard> schedulingAction;
        switch (parentViewModel.getSchedulingMode()) {
            case Edit:
                schedulingAction = cardManager.updateShiftWorkingRequest(
                        accountManager.getBearerToken(), stagingShiftWorkingRequestPair,
                        parentViewModel.getPreviousRequestId(), localCalendarDate);
                break;
            default:
                schedulingAction = cardManager.createShiftWorkingRequest(
                        accountManager.getBearerToken(), stagingShiftWorkingRequestPair,
                        localCalendarDate);
                break;
        }

        listenForPoliciesHoldCompleted();

        schedulingAction.subscribe(new DisposableSingleObserver<ShiftWorkingCard>() {
            @Override
            public void onError(Throwable e) {
                showLoader.setValue(new Consumable<>(false));
                scheduleButtonEnabled.setValue(true);
                ScoopApiError scoopApiError = ScoopApiError.fromThrowable(e);

                // Dispose of the hold observer unless the request was prevented by an account hold
                if (scoopApiError.getType() != ScoopApiError.Type.SCOOP
                        || !scoopApiError.getErrorId().equals(ErrorCodes.PREVENTED_BY_ACCOUNT_HOLD)) {
                    AccountHoldManager.INSTANCE.disposeOfSchedulingHoldObserver();
                }
                if (scoopApiError.getErrorId()
                        .equals(ErrorCodes.EMAIL_DEACTIVATED)) {
                    shouldShowEmailSettingsDeactivatedFragment.setValue(
                            new Consumable<>(true));
                }

                if (scoopApiError.getType() == ScoopApiError.Type.SCOOP) {
                    ErrorHandler.logError(scoopApiError);
                } else {
                    ErrorHandler.logError(e);
                }
            }

            @Override
            public void onSuccess(ShiftWorkingCard shiftWorkingCard) {
                AccountHoldManager.INSTANCE.disposeOfSchedulingHoldObserver();

                if (shiftWorkingCard.getRequestPair() != null) {
                    schedulingComplete.setValue(shiftWorkingCard);

                    // Set health and safety as completed
                    if (!accountManager.hasAcceptedHealthAndSafetyGuidelines()) {
                        accountManager.setHasAcceptedHealthAndSafetyGuidelines();
                    }
                } else {
                    ScoopLog.logError("ShiftWorking Request Pair is null");
                    schedulingComplete.setValue(null);
                }

                // Set loader false & enable button
                showLoader.setValue(new Consumable<>(false));
                scheduleButtonEnabled.setValue(true);
            }
        });
    }

    // Entry points for MultiTargetConsumer and MultiTargetFunction.
    public static void handlePoliciesUpdate(ShiftWorkingSchedulingSummaryViewModel viewModel,
                                            AccountHoldManager accountHoldManager, Consumable consumable) {
        Boolean shouldSchedule = (Boolean) consumable.getValueAndConsume();
        if (shouldSchedule != null && shouldSchedule) {
            accountHoldManager.disposeOfSchedulingHoldObserver();
            viewModel.onSchedule(true, AccountManager.Instance, SchedulingSource.ACCOUNT_HOLD, true);
        }
    }

    public static AccountAndSchedulingAllowed onPopulateCreateAccountAction(
            ShiftWorkingSchedulingSummaryViewModel viewModel, Account account, Boolean doSchedule) {
        return viewModel.new AccountAndSchedulingAllowed(account, doSchedule);
    }

    /**
     * Listens for the scheduling hold to complete and schedules again when it does.
     */
    private void listenForPoliciesHoldCompleted() {
        AccountHoldManager accountHoldManager = AccountHoldManager.INSTANCE;

        accountHoldManager.subscribeToSchedulingHoldCompleted(
                consumable -> {
                    Boolean shouldSchedule = (Boolean) consumable.getValueAndConsume();
                    if (shouldSchedule != null && shouldSchedule) {
                        accountHoldManager.disposeOfSchedulingHoldObserver();
                        onSchedule(true, AccountManager.Instance,
                                SchedulingSource.ACCOUNT_HOLD, true);
                    }
                }
        );
    }

    private Single<PricingQuote> getPricingQuote(boolean forceCheck) {
        if (pricingQuote == null || !forceCheck) {
            Single<Account> accountSingle = AccountShortcuts.account(Injector.appContainer, true);
            return accountSingle.flatMap(
                    (Function<Account, SingleSource<PricingQuote>>)
                            this::fetchShiftWorkingPricingQuote);
        } else {
            return Single.just(pricingQuote);
        }
    }

    private void goToFirstRideOnboarding() {
        showLoader.setValue(new Consumable<>(true));

        // Make sure we have a price quote
        Single<PricingQuote> pricingQuoteSingle = getPricingQuote(true);
        pricingQuoteSingle.subscribe(new DisposableSingleObserver<PricingQuote>() {
            @Override
            public void onSuccess(PricingQuote pricingQuote) {
                ShiftWorkingSchedulingSummaryViewModel.this.pricingQuote = pricingQuote;
                showLoader.setValue(new Consumable<>(false));

                FirstRideManager.Instance.setShiftWorkingRequestPair(
                        stagingShiftWorkingRequestPair);

                FirstRideManager.Instance.setPricingQuote(pricingQuote);

                // REQUEST_CODE_FIRST_RIDE_NAVIGATOR_SHIFT_WORKING is the request code for the first
                // ride onboarding
                FirstRideInformation firstRideInformation = new FirstRideInformation(
                        FullScreenActivity.REQUEST_CODE_FIRST_RIDE_NAVIGATOR_SHIFT_WORKING,
                        FirstRideManager.RequestContext.scheduling,
                        stagingShiftWorkingRequestPair);
                showFirstRideOnboarding.setValue(new Consumable<>(firstRideInformation));
            }

            @Override
            public void onError(Throwable e) {
                showLoader.setValue(new Consumable<>(false));
            }
        });
    }

    /**
     * Hides the carpool credits and shows them once the credits have been loaded.
     *
     * @param accountManager the account manager
     */
    private void showCarpoolCredits(AccountManager accountManager) {
        carpoolCreditsVisibility.setValue(View.GONE);

        accountManager.getCarpoolCredits(true).subscribe(
                new DisposableSingleObserver<List<CarpoolCredit>>() {
                    @Override
                    public void onSuccess(@NonNull List<CarpoolCredit> carpoolCredits) {
                        // Keep track of the amount of carpool credits
                        numberOfCredits = carpoolCredits.size();
                        displayCredits(carpoolCredits.size());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        displayToast.setValue(new Consumable<>(
                                new FormattableString(R.string.error_getting_credits)));
                    }
                });
    }

    private void displayCredits(int numCredits) {
        if (numCredits == 0) {
            carpoolCreditsVisibility.setValue(View.GONE);
        } else {
            FormattableString carpoolCreditsText =
                    new FormattableString(R.string.tr_schedule_sw_carpool_credits_you_have_credit,
                            new FormattableString.FormatArgument(
                                    new FormattableString.FormattablePlural(R.plurals.credit,
                                            numCredits)));

            this.carpoolCreditsText.setValue(carpoolCreditsText);
            carpoolCreditsVisibility.setValue(View.VISIBLE);
        }
    }

    private void showLocationPermissionsNotGranted() {
        logInfo.setValue(new Consumable<>("Location services not enabled on schedule click"));
        RequestMode currentRequestMode =
                stagingShiftWorkingRequestPair.getGoingToShiftRequest().getRequestMode();
        int locationRequestCode;
        switch (currentRequestMode) {
            case driver:
                locationRequestCode = RequestCode.REQUEST_LOCATION_DRIVER;
                break;
            case passenger:
                locationRequestCode = RequestCode.REQUEST_LOCATION_RIDER;
                break;
            default:
                locationRequestCode = -1;
                break;
        }

        if (locationRequestCode != -1) {
            requestPermissions.setValue(new Consumable<>(
                    new PermissionRequestObject(
                            locationRequestCode, "android.permission.ACCESS_FINE_LOCATION")));
        }
    }

    private Single<PricingQuote> fetchShiftWorkingPricingQuote(Account account) {
        return OneWayTripHelper.getShiftWorkingPricingQuote(
                ApiProvider.Instance.tripsApi(),
                account,
                parentViewModel.getTimeOpening(),
                stagingShiftWorkingRequestPair.getGoingToShiftRequest(),
                ShiftWorkingDirection.goingToShift.toString()
        );
    }
}
