/*
 * Holds the state of a screen for scheduling or editing one one-way carpool trip and exposes it as
 * LiveData, with one-shot events wrapped in Consumable. setArgumentsAndInit loads the account and
 * then runs init. init reads the trip's group, addresses and any existing request, restores saved
 * times and mode, and starts the pricing, credit and suggestion requests. User actions on
 * addresses, times, mode and suggestions change routeAddresses, selectedTimes, preference and
 * pricingQuoteAndModeData; most of them recompute schedulability and refresh the suggestion.
 * Submission runs from verifyEmailAndShowHealthAndSafetyGuidelines through the health and safety
 * dialog, account facts and the card check to saveAndExit, which opens onboarding or calls
 * cardManager.updateRequest.
 */
package com.telvavan.android.scoopandroid.scheduling.viewmodel;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.telvavan.android.scoopandroid.di.AccountShortcuts;
import com.google.common.collect.Lists;
import com.telvavan.android.scoopandroid.ErrorHandler;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ScoopProvider;
import com.telvavan.android.scoopandroid.accountholds.model.AccountHoldManager;
import com.telvavan.android.scoopandroid.bottomsheet.BottomSheetEventTrackingHandler;
import com.telvavan.android.scoopandroid.di.Injector;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.model.singletons.CardManager;
import com.telvavan.android.scoopandroid.model.singletons.FirstRideManager;
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;
import com.telvavan.android.scoopandroid.repositories.CreditCardRepository;
import com.telvavan.android.scoopandroid.scheduling.fragment.SchedulingHealthAndSafetyFragmentViewModel;
import com.telvavan.android.scoopandroid.scheduling.fragment.SchedulingTimeSelectionFragment;
import com.telvavan.android.scoopandroid.scheduling.helper.SchedulingClassicViewModelHelper;
import com.telvavan.android.scoopandroid.scheduling.model.AddressSelectModeData;
import com.telvavan.android.scoopandroid.scheduling.model.CarpoolCreditInformation;
import com.telvavan.android.scoopandroid.scheduling.model.PricingQuoteAndModeData;
import com.telvavan.android.scoopandroid.scheduling.model.RequestModeAndPreferredMode;
import com.telvavan.android.scoopandroid.scheduling.model.RouteAddresses;
import com.telvavan.android.scoopandroid.scheduling.model.SchedulingTime;
import com.telvavan.android.scoopandroid.scheduling.model.SelectedAndNotSelectedRequestAddresses;
import com.telvavan.android.scoopandroid.scheduling.schedulingguidance.model.SuggestionAndLoadingState;
import com.telvavan.android.scoopandroid.scheduling.schedulingguidance.model.SuggestionUpdateData;
import com.telvavan.android.scoopandroid.scheduling.schedulingguidance.model.SuggestionUpdateDataAndState;
import com.telvavan.android.scoopandroid.scheduling.schedulingguidance.repository.SuggestionRepository;
import com.telvavan.android.scoopandroid.scheduling.schedulingguidance.view.SuggestionView;
import com.telvavan.android.scoopandroid.scheduling.view.ModeSelectorView;
import com.telvavan.android.scoopandroid.scheduling.view.ScheduleAddressView;
import com.telvavan.android.scoopandroid.settings.controller.SettingsAddressController;
import com.telvavan.android.scoopandroid.settings.fragment.SettingsShiftWorkingTurnoffFragment;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.widget.view.AddressLabelUtil;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.android.scooputils.DateUtils;
import com.telvavan.android.scooputils.Listener;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.dataclass.FormattableString;
import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.ApiProvider;
import com.telvavan.scoopapi.ScoopApiError;
import com.telvavan.scoopapi.TripsApi;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.AccountFacts;
import com.telvavan.scoopapi.api.Address;
import com.telvavan.scoopapi.api.CarpoolCredit;
import com.telvavan.scoopapi.api.PricingQuote;
import com.telvavan.scoopapi.api.TimeSlot;
import com.telvavan.scoopapi.api.TimeSlotGroup;
import com.telvavan.scoopapi.api.TripRequest;
import com.telvavan.scoopapi.api.request.StagingTentativeTripRequest;
import com.telvavan.scoopapi.api.request.StagingUsedSuggestion;
import com.telvavan.scoopapi.api.response.AccountSettings;
import com.telvavan.scoopapi.api.response.ScoopModelIdOnly;
import com.telvavan.scoopapi.api.response.TripRequestSuggestion;
import com.telvavan.scoopapi.api.response.shiftworking.PartialTripRequest;
import com.telvavan.scoopapi.constants.ErrorCodes;
import com.telvavan.scoopapi.time.InstantAndTimeZone;
import com.telvavan.scoopapi.time.ScoopTimeUtils;
import com.telvavan.scoopapi.time.ScoopTimeZone;
import com.telvavan.scoopapi.utils.ApiUtils;
import com.telvavan.scoopapi.utils.TimeSlotUtilsKt;
import com.zendesk.util.CollectionUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.threeten.bp.temporal.ChronoUnit;

/**
 * Acts as the route, mode-selector and settings listener for the scheduling views, so those views
 * call back into it directly. Besides the LiveData, plain fields such as selectedTimes, preference
 * and account are read by several methods and must be kept in step with the LiveData they feed.
 */
public class SchedulingClassicViewModel extends ViewModel
        implements
        ScheduleAddressView.RouteListener,
        SettingsAddressController.ShowShiftWorkingSchedulingTurnOffListener,
        ModeSelectorView.ScheduleModeListener {

    /**
     * Whether this is a new trip request, or an existing request being modified.
     */
    public enum EditingMode {
        /**
         * Edit adds the original request's id to the built request and switches the button label
         * to the edit text.
         */
        New, Edit
    }

    /**
     * Null until the lookup in getAccountAndInit succeeds; user actions that need it return early
     * while it is null.
     */
    @Nullable
    private Account account;

    @NonNull
    private final AccountManager accountManager = ScoopProvider.Instance.accountManager();

    /**
     * Created in init and published through schedulingTimeRangeViewModel; updateRangeView writes
     * to it, so range updates must not run before init reaches that point.
     */
    private SchedulingTimeRangeViewModel rangeViewModel;

    @Nullable
    private FormattableString actionBarTitle;

    /**
     * Request already on the flat card, read in init. When present, the screen is prefilled from
     * it and its addresses cannot be picked again; in Edit mode its id is sent as the old server
     * id.
     */
    @Nullable
    private TripRequest originalRequest;

    /**
     * Group the trip had when init ran; kept as the last fallback reference group for time slot
     * lookups after address changes.
     */
    private TimeSlotGroup originalGroup;

    /**
     * The current group; update when times or addresses are updated
     */
    private TimeSlotGroup currentGroup;

    /**
     * Set by setArgumentsAndInit before anything else runs; init, the availability messages and
     * the suggestion map key all read from it.
     */
    @NonNull
    private OneWayTrip oneWayTrip;

    @NonNull
    private EditingMode editingMode;

    @NonNull
    private ScheduleListener scheduleListener;

    /**
     * Written by updateScheduleButtonTitle and handleSuccessfulAccountFacts from account facts and
     * the chosen mode, and passed along with each suggestion that is shown.
     */
    @NonNull
    private boolean isFirstTimeUser = false;

    /**
     * One-shot flag: when true, the next pricing quote, or one already loaded, sends the
     * screen-view analytics event, and then the flag is cleared.
     */
    private boolean shouldSendScreenViewEventWhenPricingIsRetrieved;

    /**
     * Drives whether the schedule button can be used. It is set false while submission or
     * verification network work runs, and otherwise recomputed from mode, times and addresses.
     */
    @NonNull
    private final MutableLiveData<Boolean> isTripSchedulable = new MutableLiveData<>();

    @NonNull
    private final MutableLiveData<PricingQuote> pricingQuote = new MutableLiveData<>();

    @NonNull
    private final MutableLiveData<Integer> carpoolCredits = new MutableLiveData<>();

    /**
     * Label chosen by updateScheduleButtonTitle from the editing mode and account facts.
     */
    @NonNull
    private final MutableLiveData<FormattableString> scheduleButtonText = new MutableLiveData<>();

    /**
     * Fires once when the account hold observed during submission reports completion.
     */
    @NonNull
    private final MutableLiveData<Consumable<Boolean>> isPoliciesHoldCompleted
            = new MutableLiveData<>();
    /**
     * Consumable wrappers let the view take each event once through getValueAndConsume, even if
     * the LiveData hands the same value out again.
     */
    @NonNull
    private final MutableLiveData<Consumable<FormattableString>> displayToast
            = new MutableLiveData<>();

    @NonNull
    private final MutableLiveData<Consumable<Boolean>> shouldHideKeyboard
            = new MutableLiveData<>();

    @NonNull
    private final MutableLiveData<Consumable<TripRequest>> showFirstScheduleDialogForRequest
            = new MutableLiveData<>();
    @NonNull
    private final MutableLiveData<Consumable<Boolean>> showNotAbleToDriveDialog
            = new MutableLiveData<>();
    @NonNull
    private final MutableLiveData<Consumable<Account>> showDriverPendingDialogForAccount
            = new MutableLiveData<>();
    @NonNull
    private final MutableLiveData<Consumable<Boolean>> shouldSendCalloutAnalytics
            = new MutableLiveData<>();
    @NonNull
    private final MutableLiveData<Boolean> isProgressBarVisible = new MutableLiveData<>();

    /**
     * Current availability of the route. setTimeSlotAvailability is its only writer and also
     * rebuilds carpoolCreditsState.
     */
    @NonNull
    private final MutableLiveData<TimeSlotAvailability> timeSlotAvailability
            = new MutableLiveData<>();

    /**
     * Derived from timeSlotAvailability. Transformations.map only computes while the result has an
     * active observer, so updateCarpoolCreditsState may read null before the view observes it.
     */
    @NonNull
    private final LiveData<TimeSlotAvailabilityState> timeSlotAvailabilityState
            = Transformations.map(
            timeSlotAvailability,
            TimeSlotAvailabilityState::new
    );

    /**
     * Rebuilt as a whole by updateCarpoolCreditsState whenever the credits, quote, availability or
     * dialog request change.
     */
    @NonNull
    private final MutableLiveData<CarpoolCreditsState> carpoolCreditsState
            = new MutableLiveData<>();

    /**
     * Current origin and destination pair; written only through setAddresses.
     */
    @NonNull
    private final MutableLiveData<RouteAddresses> routeAddresses = new MutableLiveData<>();

    /**
     * Holds the chosen request and preferred mode together with the quote known when the mode was
     * last written. getRequestMode and getPreferredMode read the mode from here.
     */
    @NonNull
    private final MutableLiveData<PricingQuoteAndModeData> pricingQuoteAndModeData
            = new MutableLiveData<>();

    /**
     * Default null, may never be set, change only upon user picking time range
     */
    @Nullable
    private SchedulingTime selectedStartTime;
    /**
     * Start and end of the range last passed through updateRangeView; they keep their values when
     * selectedTimes later becomes shorter or null.
     */
    @Nullable
    private SchedulingTime selectedEndTime;
    /**
     * Times chosen for the request. Null means nothing is chosen for the current group;
     * previouslySelectedTimes keeps what was chosen before a group went missing.
     */
    @Nullable
    private List<SchedulingTime> selectedTimes;
    /**
     * List of times used for tracking selected times when user changes addresses.
     */
    @Nullable
    private List<SchedulingTime> previouslySelectedTimes;
    /**
     * Preferred pickup time within the selection, or null.
     */
    @Nullable
    private SchedulingTime preference;

    @NonNull
    private final MutableLiveData<SchedulingTimeRangeViewModel> schedulingTimeRangeViewModel
            = new MutableLiveData<>();

    /**
     * Which picker is open and which addresses it offers; has no value until an address row is
     * clicked.
     */
    @NonNull
    private final MutableLiveData<AddressSelectModeData> addressSelectMode
            = new MutableLiveData<>();

    @NonNull
    private final MutableLiveData<SelectedAndNotSelectedRequestAddresses> selectedAndNotSelectedRequestAddresses
            = new MutableLiveData<>();

    /**
     * Carries the request to onboarding when the account lacks data needed to schedule.
     */
    @NonNull
    private final MutableLiveData<Consumable<TripRequest>> showFirstRideNavigator
            = new MutableLiveData<>();

    @NonNull
    private final MutableLiveData<Consumable<Boolean>> showModeEditor
            = new MutableLiveData<>();

    @NonNull
    private final MutableLiveData<Consumable<Boolean>> triggerBackPress
            = new MutableLiveData<>();

    /**
     * Emitted when submission fails because the email is deactivated.
     */
    @NonNull
    private final MutableLiveData<Consumable<Boolean>> shouldShowEmailSettingsDeactivatedFragment
            = new MutableLiveData<>();


    /**
     * Carries the request built before the health and safety dialog; acceptance hands it back
     * through scheduleTripAfterHealthAndSafetyAcceptance.
     */
    @NonNull
    private final MutableLiveData<Consumable<TripRequest>> showHealthAndSafetyDialog
            = new MutableLiveData<>();

    @NonNull
    private final MutableLiveData<Consumable<TrackEvent>> sendTrackEvent
            = new MutableLiveData<>();

    @NonNull
    private final MutableLiveData<Consumable<Boolean>> shouldShowEmailVerificationDialog
            = new MutableLiveData<>();

    /**
     * Suggestion shown to the user. SUGGESTION_LOADED with null update data means loading finished
     * with nothing to show.
     */
    @NonNull
    private final MutableLiveData<SuggestionUpdateDataAndState> tripSuggestionLiveData
            = new MutableLiveData<>();

    /**
     * Derived from the trip's addresses in init; used when building SchedulingTime values and time
     * labels.
     */
    @NonNull
    private ScoopTimeZone scoopTimeZone;

    /**
     * Asks the view to uncheck the either toggle when a user without a car on record picks ride.
     */
    @NonNull
    private final MutableLiveData<Consumable<Boolean>> shouldUncheckEitherToggle
            = new MutableLiveData<>();

    @NonNull
    private final MutableLiveData<Throwable> throwableErrorGettingAccount
            = new MutableLiveData<>();

    /**
     * True after the last pricing request failed, false after one succeeded.
     */
    @NonNull
    private final MutableLiveData<Boolean> isErrorGettingPricing = new MutableLiveData<>();

    @NonNull
    private final TripsApi tripsApi = ApiProvider.Instance.tripsApi();

    /**
     * Shared suggestion cache. Results come back through its data observable, subscribed in
     * initSuggestion, rather than from fetchSuggestionForOneWayTrip directly.
     */
    @NonNull
    SuggestionRepository suggestionRepository = SuggestionRepository.Companion.getInstance();

    @NonNull
    private final CardManager cardManager = ScoopProvider.Instance.cardManager();

    /**
     * Holds the account-settings and suggestion subscriptions so onCleared can dispose of them.
     */
    @NonNull
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Set just before a confirming back press, so onNavigateBackCarpoolRole can tell that press
     * apart from a user cancel.
     */
    private boolean isNextBackNavigationTriggeredBySettingCarpoolRole = false;
    /**
     * Blocks a second submission while cardManager.updateRequest is in flight.
     */
    private boolean isSubmitting;
    /**
     * Results of the last schedulability check, returned by areTimesSelected and modeIsSelected.
     */
    private boolean areTimesSelected;
    private boolean isModeSelected;
    /**
     * Once a suggestion is accepted, getSuggestion stops fetching until setSuggestionSessionEnded
     * clears this.
     */
    private boolean wasSuggestionAcceptedInSession = false;
    /**
     * Whether the credits dialog has been requested; carpoolCreditsState still hides the dialog
     * while there is no quote.
     */
    @NonNull
    private Boolean isCarpoolCreditDialogVisible = false;

    /**
     * Starts with empty, non-null lists so updatedWithSelectedTimes can stash and restore them
     * before any time is picked.
     */
    public SchedulingClassicViewModel() {
        selectedTimes = new ArrayList<>();
        previouslySelectedTimes = new ArrayList<>();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes of the subscriptions held in disposables when the view model goes away.
        disposables.clear();
    }

    /**
     * Must run after setArgumentsAndInit has set oneWayTrip, editingMode and scheduleListener. It
     * reads the groups and the original request from the flat card and derives the time zone from
     * both addresses. It also listens to account settings, so a settings change reapplies the
     * current mode with fresh car and driver flags. A missing group marks the route unavailable
     * and an empty group shows no slots; both return before addresses, range view, pricing,
     * credits or suggestions are set up.
     */
    public void init(@NonNull Account account) {
        currentGroup = oneWayTrip.getFlatCard().getActiveTimeslotGroup();
        originalGroup = oneWayTrip.getFlatCard().getActiveTimeslotGroup();
        originalRequest = oneWayTrip.getFlatCard().getRequest();
        scoopTimeZone = ScoopTimeZone.getScoopTimeZoneBasedOnAddress(oneWayTrip.getActiveFromAddress(), oneWayTrip.getActiveToAddress());
        disposables.add(accountManager.getAccountSettingsObservable()
                .subscribeWith(new DisposableObserver<AccountSettings>() {
                    @Override
                    public void onError(Throwable e) {
                        ScoopLog.logError("Error subscribing to accountSettingsObservable", e);
                    }

                    @Override
                    public void onNext(AccountSettings accountSettings) {
                        // Before a mode has ever been published there is nothing to reapply.
                        if (pricingQuoteAndModeData.getValue() == null) {
                            return;
                        }

                        RequestModeAndPreferredMode requestModeAndPreferredMode
                                = pricingQuoteAndModeData.getValue().getRequestModeData();
                        if (requestModeAndPreferredMode == null) {
                            return;
                        }
                        // Reapplying rebuilds RequestModeAndPreferredMode, so its has-car and
                        // driver-pending flags follow the new settings.
                        updateRequestModeAndPreferredMode(requestModeAndPreferredMode.getRequestMode(), requestModeAndPreferredMode.getPreferredMode());
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
        // Starts disabled; the schedulability check further down recomputes it once times and mode
        // are known.
        isTripSchedulable.setValue(false);

        if (currentGroup == null) {
            ScoopLog.logError("Current group is null when initializing SchedulingClassicViewModel");
            setTimeSlotAvailability(TimeSlotAvailability.UNAVAILABLE);
            return;
        } else {
            if (currentGroup.getTimeSlots().isEmpty()) {
                ScoopLog.logError("Current group has no time slots when initializing SchedulingClassicViewModel");
                this.showNoTimeSlots();
                return;
            }
            setTimeSlotAvailability(TimeSlotAvailability.AVAILABLE);
        }

        setActionBarTitle();
        // Publishes the route; if both addresses are equal it also marks IDENTICAL_ADDRESSES and
        // clears pricing.
        setAddresses(oneWayTrip.getActiveFromAddress(), oneWayTrip.getActiveToAddress());
        // Created here, after the availability checks, because the range updates that follow write
        // into it.
        rangeViewModel = new SchedulingTimeRangeViewModel();
        schedulingTimeRangeViewModel.setValue(rangeViewModel);

        // Restores or defaults the time selection for the group before the mode is set, so an
        // existing request applied next can overwrite both.
        updatedWithSelectedTimes(currentGroup);

        setDefaultRequestMode(account);
        // An existing request replaces the defaults with its own mode, times, group and preferred
        // pickup time.
        if (originalRequest != null) {
            populateFromRequest(originalRequest);
        }

        // Runs asynchronously; the quote arrives later through setPricingQuote.
        updatePricing(currentGroup, oneWayTrip.getActiveFromAddress(), oneWayTrip.getActiveToAddress(), account);

        // Starts the schedule button label lookup for the current mode, or for unknown when none
        // is chosen.
        updateWithRequestMode(getRequestMode());
        updateRangeViewWithDefaultText();
        updateIsScheduleButtonEnabledAndSetTipVisibility(selectedTimes, getRequestMode());
        // Shows zero credits until the server count arrives; a failure keeps zero and shows a
        // toast.
        setCarpoolCredits(0);
        accountManager.getCarpoolCredits(true).subscribe(new DisposableSingleObserver<List<CarpoolCredit>>() {
            @Override
            public void onSuccess(@NonNull List<CarpoolCredit> carpoolCredits) {
                int numCredits = carpoolCredits.size();
                setCarpoolCredits(numCredits);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                displayToast.setValue(new Consumable<>(new FormattableString(R.string.error_getting_credits)));
            }
        });

        // Subscribed last, once addresses, times and mode are set, because its first fetch needs
        // all of them.
        initSuggestion();
    }

    @NonNull
    public LiveData<Boolean> getIsTripSchedulable() {
        return isTripSchedulable;
    }

    /**
     * Gets the pricing quote
     *
     * @return the pricing quote
     */
    public LiveData<PricingQuote> getPricingQuote() {
        return pricingQuote;
    }

    @NonNull
    public LiveData<Integer> getCarpoolCredits() {
        return carpoolCredits;
    }

    @NonNull
    public LiveData<FormattableString> getScheduleButtonText() {
        return scheduleButtonText;
    }

    @NonNull
    public LiveData<Consumable<FormattableString>> getDisplayToast() {
        return displayToast;
    }

    @NonNull
    public LiveData<Consumable<Boolean>> getShouldHideKeyboard() {
        return shouldHideKeyboard;
    }

    @NonNull
    public LiveData<Consumable<Boolean>> getShouldUncheckEitherToggle() {
        return shouldUncheckEitherToggle;
    }

    @NonNull
    public MutableLiveData<Throwable> getThrowableErrorGettingAccount() {
        return throwableErrorGettingAccount;
    }

    @NonNull
    public MutableLiveData<Boolean> getIsErrorGettingPricing() {
        return isErrorGettingPricing;
    }

    @NonNull
    public LiveData<Consumable<TripRequest>> getShowFirstScheduleDialogForRequest() {
        return showFirstScheduleDialogForRequest;
    }

    @NonNull
    public LiveData<Consumable<Boolean>> getShowNotAbleToDriveDialog() {
        return showNotAbleToDriveDialog;
    }

    @NonNull
    public LiveData<Consumable<Account>> getShowDriverPendingDialogForAccount() {
        return showDriverPendingDialogForAccount;
    }

    @NonNull
    public LiveData<Consumable<Boolean>> getShouldSendCalloutAnalytics() {
        return shouldSendCalloutAnalytics;
    }

    @NonNull
    public LiveData<Boolean> getIsProgressBarVisible() {
        return isProgressBarVisible;
    }

    /**
     * Checks account verification on the server before determining whether we will allow scheduling
     */
    private void checkAccountVerifiedFromServer(Listener<Account> listener) {
        isProgressBarVisible.setValue(true);
        isTripSchedulable.setValue(false);
        // The refreshed account reaches listener only on success. On failure only the flags are
        // restored, so neither the health and safety dialog nor the verification dialog appears.
        accountManager.refreshCurrentAccount(ApiUtils.RequestVisibility.UserFacing).subscribe(
                new DisposableSingleObserver<Account>() {
                    @Override
                    public void onSuccess(Account account) {
                        isProgressBarVisible.setValue(false);
                        isTripSchedulable.setValue(true);
                        listener.onResponse(account);
                    }

                    @Override
                    public void onError(Throwable e) {
                        isProgressBarVisible.setValue(false);
                        isTripSchedulable.setValue(true);
                    }
                });

    }

    @NonNull
    public LiveData<TimeSlotAvailability> getTimeSlotAvailability() {
        return timeSlotAvailability;
    }

    @NonNull
    public LiveData<TimeSlotAvailabilityState> getTimeSlotAvailabilityState() {
        return timeSlotAvailabilityState;
    }

    @NonNull
    public LiveData<CarpoolCreditsState> getCarpoolCreditsState() {
        return carpoolCreditsState;
    }

    /**
     * Returns the addresses for the selected route.
     */
    @NonNull
    public LiveData<RouteAddresses> getRouteAddresses() {
        return routeAddresses;
    }

    @NonNull
    public LiveData<PricingQuoteAndModeData> getPricingQuoteAndModeData() {
        return pricingQuoteAndModeData;
    }

    @Nullable
    private Address getToAddress() {
        // Null until the first setAddresses call.
        if (routeAddresses.getValue() == null) {
            return null;
        }
        return routeAddresses.getValue().getToAddress();
    }

    @Nullable
    private Address getFromAddress() {
        if (routeAddresses.getValue() == null) {
            return null;
        }
        return routeAddresses.getValue().getFromAddress();
    }

    @NonNull
    public LiveData<SchedulingTimeRangeViewModel> getSchedulingTimeRangeViewModel() {
        return schedulingTimeRangeViewModel;
    }

    @Nullable
    private PartialTripRequest.RequestMode getRequestMode() {
        // Reads the mode from pricingQuoteAndModeData, which setDefaultRequestMode fills during
        // init; null before that.
        return pricingQuoteAndModeData.getValue() != null
                ? pricingQuoteAndModeData.getValue().getRequestModeData().getRequestMode()
                : null;
    }

    @Nullable
    private PartialTripRequest.PreferredMode getPreferredMode() {
        return pricingQuoteAndModeData.getValue() != null
                ? pricingQuoteAndModeData.getValue().getRequestModeData().getPreferredMode()
                : null;
    }

    @NonNull
    public LiveData<AddressSelectModeData> getAddressSelectMode() {
        return addressSelectMode;
    }

    @NonNull
    public LiveData<SelectedAndNotSelectedRequestAddresses> getSelectedAndNotSelectedRequestAddresses() {
        return selectedAndNotSelectedRequestAddresses;
    }

    @NonNull
    public LiveData<Consumable<TripRequest>> getShowFirstRideNavigator() {
        return showFirstRideNavigator;
    }

    @NonNull
    public LiveData<Consumable<Boolean>> getShouldShowEmailSettingsDeactivatedFragment() {
        return shouldShowEmailSettingsDeactivatedFragment;
    }

    @NonNull
    public LiveData<Consumable<TrackEvent>> getSendTrackEvent() {
        return sendTrackEvent;
    }

    @NonNull
    public LiveData<Consumable<TripRequest>> getShowHealthAndSafetyDialog() {
        return showHealthAndSafetyDialog;
    }

    @NonNull
    public LiveData<Consumable<Boolean>> getShowModeEditor() {
        return showModeEditor;
    }

    @NonNull
    public ScoopTimeZone getScoopTimeZone() {
        return scoopTimeZone;
    }

    /**
     * Get all times of the current time slot group
     *
     * @return a list of SchedulingTime objects for every time slot of the current group
     */
    public List<SchedulingTime> getSchedulingTimes() {
        // With no group, returns an empty list, so callers such as onAcceptSuggestion can test the
        // size instead of null.
        if (currentGroup == null) {
            ScoopLog.logError("Trying to get scheduling times without a TimeSlotGroup");
            return new ArrayList<>();
        }

        ArrayList<SchedulingTime> allTimes = new ArrayList<>();
        // Builds a fresh list of SchedulingTime objects on each call, using the trip's time zone.
        for (TimeSlot slot : currentGroup.getTimeSlots()) {
            allTimes.add(new SchedulingTime(slot, scoopTimeZone));
        }
        return allTimes;
    }

    /**
     * If a quote is already loaded, the event is sent now and the flag cleared; otherwise the flag
     * waits for updatePricing to receive a quote.
     */
    public void setShouldSendScreenViewEventWhenPricingIsRetrieved(boolean shouldSendScreenViewEventWhenPricingIsRetrieved) {
        this.shouldSendScreenViewEventWhenPricingIsRetrieved = shouldSendScreenViewEventWhenPricingIsRetrieved;
        if (shouldSendScreenViewEventWhenPricingIsRetrieved && pricingQuote.getValue() != null) {
            sendPricingQuoteAnalytics(pricingQuote.getValue());
            this.shouldSendScreenViewEventWhenPricingIsRetrieved = false;
        }
    }

    @NonNull
    public LiveData<Consumable<Boolean>> getTriggerBackPress() {
        return triggerBackPress;
    }

    @NonNull
    public OneWayTrip getOneWayTrip() {
        return oneWayTrip;
    }

    /**
     * Entry point for the screen. It stores the arguments that init and the state classes read,
     * then loads the account; init runs only after that load succeeds.
     */
    public void setArgumentsAndInit(@NonNull OneWayTrip oneWayTrip, @NonNull EditingMode editingMode,
                                    @NonNull ScheduleListener scheduleListener, boolean shouldSendScreenViewEventWhenPricingIsRetrieved
    ) {
        this.oneWayTrip = oneWayTrip;
        this.editingMode = editingMode;
        this.scheduleListener = scheduleListener;
        this.shouldSendScreenViewEventWhenPricingIsRetrieved = shouldSendScreenViewEventWhenPricingIsRetrieved;

        getAccountAndInit();
    }

    /**
     * Shows progress while the account is fetched. A failure hides progress and triggers back
     * navigation; a null account is logged and init is not run.
     */
    private void getAccountAndInit() {
        isProgressBarVisible.setValue(true);
        AccountShortcuts.account(Injector.appContainer, true).subscribe(new DisposableSingleObserver<Account>() {
            @Override
            public void onSuccess(Account account) {
                if (account == null) {
                    ScoopLog.logError("Account is null.");
                    return;
                }

                isProgressBarVisible.setValue(false);
                SchedulingClassicViewModel.this.account = account;
                SchedulingClassicViewModel.this.init(account);
            }

            @Override
            public void onError(Throwable e) {
                isProgressBarVisible.setValue(false);
                triggerBackPress.setValue(new Consumable<>(true));
            }
        });
    }

    /**
     * Update the current TimeSlotGroup when the user changes addresses
     */
    private void refreshTimeSlotGroup(Address fromAddress, Address toAddress, @NonNull Account account) {
        // Passes the original request's group, or else the current or original group, with the new
        // addresses to getTimeSlotGroups.
        TimeSlotGroup originalGroup = getInitialTimeSlotGroup();
        // Disables scheduling while the lookup runs by evaluating with an empty time list.
        updateIsScheduleButtonEnabledAndSetTipVisibility(new ArrayList<>(), getRequestMode());
        // Clears the old quote and closes the credits dialog, since both belong to the previous
        // route.
        handleRefresh();
        tripsApi.getTimeSlotGroups(accountManager.getBearerToken(), fromAddress, toAddress,
                originalGroup).subscribe(new DisposableSingleObserver<List<TimeSlotGroup>>() {
            @Override
            public void onSuccess(List<TimeSlotGroup> timeSlotGroups) {
                // An empty result means no slots. Clearing the group also stashes the current
                // selection, and no pricing is requested.
                if (timeSlotGroups.size() == 0) {
                    setTimeSlotGroup(null);
                    showNoTimeSlots();
                    setPricingQuote(null);
                } else {
                    // Only the first returned group is used; setTimeSlotGroup fits the previous
                    // selection onto it before suggestions and pricing are requested.
                    setTimeSlotGroup(timeSlotGroups.get(0));
                    setTimeSlotAvailability(TimeSlotAvailability.AVAILABLE);
                    getSuggestion();
                    updatePricing(timeSlotGroups.get(0), fromAddress, toAddress, account);
                }
                // Re-evaluated with whatever selection updatedWithSelectedTimes left, which may be
                // null.
                updateIsScheduleButtonEnabledAndSetTipVisibility(selectedTimes, getRequestMode());
            }

            @Override
            public void onError(Throwable e) {
                ScoopApiError apiError = ScoopApiError.fromThrowable(e);
                // Only this error id marks the area unavailable and clears the suggestion. Any
                // other failure keeps the current group and availability but still drops the
                // quote.
                if (apiError.getErrorId().equals("NOT_AVAILABLE_IN_YOUR_AREA")) {
                    setTimeSlotGroup(null);
                    setTimeSlotAvailability(TimeSlotAvailability.UNAVAILABLE);
                    tripSuggestionLiveData.setValue(new SuggestionUpdateDataAndState(SuggestionView.SuggestionMode.SUGGESTION_LOADED, null));
                    updateIsScheduleButtonEnabledAndSetTipVisibility(new ArrayList<>(), getRequestMode());
                }
                updateIsScheduleButtonEnabledAndSetTipVisibility(selectedTimes, getRequestMode());
                setPricingQuote(null);
            }
        });
    }

    @Override
    public void onToAddressClick(@NonNull Address toAddress, @NonNull Address fromAddress) {
        if (account == null) {
            ScoopLog.logError("Account is null.");
            return;
        }

        List<Address> addresses = account.getAddresses();
        addresses.remove(toAddress);
        addressSelectMode.setValue(new AddressSelectModeData(fromAddress, addresses, AddressSelectMode.To));
        selectedAndNotSelectedRequestAddresses.setValue(new SelectedAndNotSelectedRequestAddresses(fromAddress, toAddress));
    }

    @Override
    public void onFromAddressClick(@NonNull Address fromAddress, @NonNull Address toAddress) {
        if (account == null) {
            ScoopLog.logError("Account is null.");
            return;
        }

        addressSelectMode.setValue(new AddressSelectModeData(fromAddress, account.getAddresses(), AddressSelectMode.From));
        selectedAndNotSelectedRequestAddresses.setValue(new SelectedAndNotSelectedRequestAddresses(fromAddress, toAddress));
    }

    /**
     * Sets the action bar title based on the day/time.
     */
    public void setActionBarTitle() {
        // Also caches the label in actionBarTitle, so getActionBarTitle returns the same value
        // later.
        FormattableString titleText = actionBarTitle = oneWayTrip.getFlatCard().getActiveTimeslotGroup().getDayAndTimeLabelFullDayFormattableString();
        scheduleListener.setActionBarTitle(titleText);
    }

    @Nullable
    public FormattableString getActionBarTitle() {
        // Builds the label on first read when setActionBarTitle has not run yet.
        if (actionBarTitle == null) {
            actionBarTitle = oneWayTrip.getFlatCard().getActiveTimeslotGroup().getDayAndTimeLabelFullDayFormattableString();
        }
        return actionBarTitle;
    }

    /**
     * Treats missing cached settings as having no car, so drive options stay off until settings
     * load.
     */
    public boolean doesNotHaveCar() {
        if (accountManager.getCachedAccountSettings() == null) {
            return true;
        }
        return accountManager.getCachedAccountSettings().getScheduling().getDoesNotHaveCar();
    }

    public boolean areTimesSelected() {
        return areTimesSelected;
    }

    public boolean modeIsSelected() {
        return isModeSelected;
    }

    public void onTimeSelectorClicked() {
        // Reports none to analytics when no mode, or the unknown mode, is set.
        String requestMode = "none";
        if (getRequestMode() != null && getRequestMode() != PartialTripRequest.RequestMode.unknown) {
            requestMode = getRequestMode().toString();
        }
        sendTrackEvent.setValue(new Consumable<>(TrackEvent.scheduleAction.buttonPress.choosePickupTime(BottomSheetEventTrackingHandler.getInstance().getSource(), requestMode)));
        // The picker gets the whole group, the current selection and the preference; its result
        // comes back through applySelectedTimes.
        scheduleListener.showTimeSelection(
                SchedulingTimeSelectionFragment.SchedulingMode.CLASSIC,
                getSchedulingTimes(),
                getRequestMode(),
                selectedTimes,
                preference,
                (times, timePreference) -> applySelectedTimes(times, timePreference),
                scoopTimeZone
        );
    }

    /**
     * Requires a chosen request mode. It settles the suggestion for the final mode, then closes
     * the role editor through a back press. The flag is set first so that
     * onNavigateBackCarpoolRole, when it runs for this press, does not log a cancel.
     */
    public void onSetCarpoolRoleClicked() {
        if (pricingQuoteAndModeData.getValue() == null || pricingQuoteAndModeData.getValue().getRequestModeData().getRequestMode() == null) {
            ScoopLog.logError("Set carpool role clicked but no role was selected");
            return;
        }
        patchSuggestionIfAcceptedOrGetNewSuggestion();
        isNextBackNavigationTriggeredBySettingCarpoolRole = true;
        triggerBackPress.setValue(new Consumable<>(true));
        // Driving, as either the request mode or the preferred mode, also asks the view to send
        // callout analytics.
        if (pricingQuoteAndModeData.getValue().getRequestModeData().getRequestMode() == PartialTripRequest.RequestMode.driver ||
                pricingQuoteAndModeData.getValue().getRequestModeData().getPreferredMode() == PartialTripRequest.PreferredMode.driver) {
            shouldSendCalloutAnalytics.setValue(new Consumable<>(true));
        }
    }

    /**
     * A back press not started by onSetCarpoolRoleClicked counts as a cancel. The flag is reset
     * each time so it covers a single press, and the suggestion is refreshed either way.
     */
    public void onNavigateBackCarpoolRole() {
        if (!isNextBackNavigationTriggeredBySettingCarpoolRole) {
            sendTrackEvent.setValue(new Consumable<>(TrackEvent.scheduleAction.buttonPress.carpoolRoleCancel));
        }
        isNextBackNavigationTriggeredBySettingCarpoolRole = false;
        patchSuggestionIfAcceptedOrGetNewSuggestion();
    }

    /**
     * Called after the user edits a saved address, and matching is by label: a route side whose
     * label equals the edited address's label is replaced with the new copy. A later setAddresses
     * call overwrites an earlier one, and no time slot refresh is started here.
     */
    public void onAddressChanged(Address updatedAddress) {
        if (account == null) {
            return;
        }
        // Default situation - user has changed an existing address
        if (routeAddresses.getValue() != null &&
                AddressLabelUtil.getLabel(routeAddresses.getValue().getFromAddress()).equals(AddressLabelUtil.getLabel(updatedAddress))
        ) {
            setAddresses(updatedAddress, 
                    routeAddresses.getValue().getToAddress());
        }
        if (routeAddresses.getValue() != null &&
            AddressLabelUtil.getLabel(routeAddresses.getValue().getToAddress()).equals(AddressLabelUtil.getLabel(updatedAddress))
        ) {
            setAddresses( 
                    routeAddresses.getValue().getFromAddress(), updatedAddress);
        }

        // iterate over current accounts addresses to see if changed
        // address shares name with any of the accounts addresses
        boolean currentToAddressChanged = true;
        // A route side whose label no longer matches any saved address is taken to be the renamed
        // one. For example, if the route ends at an address labelled Home and the user renames it
        // to House, no saved label equals Home any more, so the destination becomes the edited
        // House address.
        for (Address address : account.getAddresses()) {
            if (AddressLabelUtil.getLabel(address).equals(AddressLabelUtil.getLabel(routeAddresses.getValue().getToAddress()))) {
                currentToAddressChanged = false;
            }
        }
        boolean currentFromAddressChanged = true;
        for (Address address : account.getAddresses()) {
            if (AddressLabelUtil.getLabel(address).equals(AddressLabelUtil.getLabel(routeAddresses.getValue().getFromAddress()))) {
                currentFromAddressChanged = false;
            }
        }

        // Corner case. User has changed a new name for the From or To address, need
        // to update the route using existing To Address
        if (currentToAddressChanged) {
            setAddresses(routeAddresses.getValue().getFromAddress(), updatedAddress);
        }

        if (currentFromAddressChanged) {
            setAddresses(updatedAddress, routeAddresses.getValue().getToAddress());
        }
    }

    /**
     * Applies a choice from the picker opened by onFromAddressClick or onToAddressClick. In From
     * mode newAddress becomes the origin and a non-null otherAddress the destination; To mode
     * swaps those roles. For example, To mode with newAddress Work and otherAddress null keeps the
     * origin and routes to Work.
     */
    public void onAddressPicked(Address newAddress, @Nullable Address otherAddress) {
        // Requires a picker to have been opened, since addressSelectMode has no value before that.
        if (addressSelectMode.getValue().getAddressSelectMode() == AddressSelectMode.None) {
            ScoopLog.logError("No address select mode");
            return;
        }

        if (account == null) {
            ScoopLog.logError("Account is null.");
            return;
        }

        Address from = routeAddresses.getValue().getFromAddress();
        Address to = routeAddresses.getValue().getToAddress();

        if (addressSelectMode.getValue().getAddressSelectMode() == AddressSelectMode.From) {
            if (newAddress != null) {
                from = newAddress;
            }
            if (otherAddress != null) {
                to = otherAddress;
            }
        }

        if (addressSelectMode.getValue().getAddressSelectMode() == AddressSelectMode.To) {
            if (newAddress != null) {
                to = newAddress;
            }
            if (otherAddress != null) {
                from = otherAddress;
            }
        }

        // Published first, so the identical-address state is set even when no lookup follows.
        setAddresses(from, to);

        // Equal addresses skip the lookup, because setAddresses has already marked them.
        if (!from.equals(to)) {
            refreshTimeSlotGroup(from, to, account);
        }
    }

    public void onRetryLoadingSuggestion() {
        // Logs the retry, then either reports an accepted suggestion or asks for a new one.
        sendTrackEvent.setValue(new Consumable<>(TrackEvent.scheduleAction.buttonPress.suggestionErrorTryAgain(BottomSheetEventTrackingHandler.getInstance().getSource())));
        patchSuggestionIfAcceptedOrGetNewSuggestion();
    }

    /**
     * Requests a quote for the route and group by server ids. On success the pending screen-view
     * event is sent first, then the quote is stored, which also rebuilds the credits state. On
     * failure only the error flag is set, and any previous quote stays in place.
     */
    private void updatePricing(TimeSlotGroup timeSlotGroup, Address fromAddress, Address toAddress, @NonNull Account account) {
        tripsApi.getPricingQuoteClassic(
                account.getBearerToken(),
                fromAddress.getServerId(),
                toAddress.getServerId(),
                timeSlotGroup.getServerId()).subscribe(new DisposableSingleObserver<PricingQuote>() {
            @Override
            public void onSuccess(PricingQuote pricingQuote) {
                if (shouldSendScreenViewEventWhenPricingIsRetrieved) {
                    sendPricingQuoteAnalytics(pricingQuote);
                    shouldSendScreenViewEventWhenPricingIsRetrieved = false;
                }

                setPricingQuote(pricingQuote);
                isErrorGettingPricing.setValue(false);
            }

            @Override
            public void onError(Throwable e) {
                isErrorGettingPricing.setValue(true);
            }
        });
    }

    /**
     * Applies the selected times to the overall trip.
     *
     * @param selectedTimes the times selected by the user.
     * @param preference    the preferred pickup time.
     */
    private void applySelectedTimes(List<SchedulingTime> selectedTimes, SchedulingTime preference) {
        this.selectedTimes = selectedTimes;
        this.preference = preference;

        // An empty result is stored but does not refresh the range view, the schedule button or
        // the suggestion.
        if (selectedTimes.size() > 0) {
            updateRangeViewWithSelectedTimes();
        }
    }

    @Override
    public void onRequestModeSelected(@Nullable PartialTripRequest.RequestMode requestMode, @Nullable PartialTripRequest.PreferredMode preferredMode) {
        // Handles a mode from the selector: it updates the button label, stores the mode, and
        // re-evaluates schedulability for requestMode as passed in.
        updateWithRequestMode(requestMode);
        updateRequestModeAndPreferredMode(requestMode, preferredMode);
        updateIsScheduleButtonEnabledAndSetTipVisibility(selectedTimes, requestMode);

        // if times are not selected yet, give a default range
        if (selectedTimes == null || selectedTimes.size() == 0) {
            updateRangeViewWithDefaultText();
        }
    }

    public void onRideClicked() {
        // Without a car on record, the either toggle is unchecked in the view before the tap is
        // applied as a passenger preference.
        if (doesNotHaveCar()) {
            shouldUncheckEitherToggle.setValue(new Consumable<>(true));
        }
        determineRequestModeAndPreferredModeForButtonTap(PartialTripRequest.PreferredMode.passenger);
    }

    /**
     * Checks run in order: no car shows the not-able-to-drive modal, a pending driver approval
     * shows a toast, and only then is driving applied.
     */
    public void onDriveClicked() {
        if (doesNotHaveCar()) {
            showNotAbleToDriveModal();
            return;
        }

        if (isDriverApprovalPending()) {
            displayToast.setValue(new Consumable<>(new FormattableString(R.string.tr_schedule_driver_consider)));
            return;
        }

        determineRequestModeAndPreferredModeForButtonTap(PartialTripRequest.PreferredMode.driver);
    }

    /**
     * Maps a tap on ride or drive onto a new mode pair; it expects pricingQuoteAndModeData to hold
     * a value, as it does once init has reached setDefaultRequestMode. With no mode data, the
     * tapped mode becomes both modes, which relies on the two enums sharing constant names for
     * valueOf. With either already on, either stays and only the preference follows the tap;
     * otherwise the tap replaces the mode. For example, either/driver plus a passenger tap gives
     * either/passenger, and driver/driver plus a passenger tap gives passenger/passenger.
     */
    private void determineRequestModeAndPreferredModeForButtonTap(@NonNull PartialTripRequest.PreferredMode tappedMode) {
        RequestModeAndPreferredMode requestModeAndPreferredMode = null;
        RequestModeAndPreferredMode existingRequestModeAndPreferredMode = pricingQuoteAndModeData.getValue().getRequestModeData();
        if (existingRequestModeAndPreferredMode == null) {
            // if there is no existing request mode, we set it to the tapped mode
            requestModeAndPreferredMode = new RequestModeAndPreferredMode(
                    PartialTripRequest.RequestMode.valueOf(tappedMode.toString()),
                    tappedMode,
                    !doesNotHaveCar(),
                    isDriverApprovalPending());
        } else if (existingRequestModeAndPreferredMode.getRequestMode() == PartialTripRequest.RequestMode.either) {
            // if there is an existing request mode of `either`, we set it to `either`
            requestModeAndPreferredMode = new RequestModeAndPreferredMode(
                    PartialTripRequest.RequestMode.either,
                    tappedMode,
                    !doesNotHaveCar(),
                    isDriverApprovalPending());
        } else if (tappedMode == PartialTripRequest.PreferredMode.passenger) {
            // if no `either` mode and we are going towards the `passenger` mode, we change from
            // `driver` to `passenger` or keep the mode passenger
            requestModeAndPreferredMode = new RequestModeAndPreferredMode(
                    PartialTripRequest.RequestMode.passenger,
                    PartialTripRequest.PreferredMode.passenger,
                    !doesNotHaveCar(),
                    isDriverApprovalPending());
        } else {
            // otherwise, we are tapping on driver mode from passenger mode so we change the
            // mode to driver mode
            requestModeAndPreferredMode = new RequestModeAndPreferredMode(
                    PartialTripRequest.RequestMode.driver,
                    PartialTripRequest.PreferredMode.driver,
                    !doesNotHaveCar(),
                    isDriverApprovalPending());
        }

        // The flags built above are recomputed downstream; only the two modes are passed on.
        onRequestModeSelected(requestModeAndPreferredMode.getRequestMode(), requestModeAndPreferredMode.getPreferredMode());
    }

    public void onCarpoolCreditsLayoutClicked() {
        // Only requests the dialog; carpoolCreditsState keeps it hidden until a quote is present.
        setIsCarpoolCreditDialogVisible(true);
    }

    private boolean isDriverApprovalPending() {
        // False without an account, so a missing account does not block driving here.
        return (account != null && !account.isUserAllowedToScheduleAsDriver());
    }

    public void onEditModeClicked() {
        showModeEditor.setValue(new Consumable<>(true));
    }

    /**
     * The request is built once here, before any server check, so later screen changes do not
     * alter it. With an unverified primary email the account is refreshed first. If it is now
     * verified, the health and safety dialog is shown; otherwise the verification
     * dialog is shown.
     */
    public void verifyEmailAndShowHealthAndSafetyGuidelines() {
        if (account == null) {
            ScoopLog.logError("Account is null.");
            return;
        }

        TripRequest request = buildRequest();
        if (account.hasNoActiveVerifiedPrimaryEmailAndIsNotInDeactivatedState()) {
            // The lambda's account is the freshly refreshed one; the account field is not replaced
            // here.
            checkAccountVerifiedFromServer(account -> {
                if (!account.hasNoActiveVerifiedPrimaryEmailAndIsNotInDeactivatedState()) {
                    showHealthAndSafetyDialog(request);
                } else {
                    shouldShowEmailVerificationDialog.setValue(new Consumable<>(true));
                }
            });
        } else {
            showHealthAndSafetyDialog(request);
        }
    }

    @Override
    public void showShiftWorkingSchedulingTurnOff(@NonNull SettingsShiftWorkingTurnoffFragment.STShiftWorkingTurnoffFragmentListener stShiftWorkingTurnoffFragmentListener, @NonNull String source) {

    }

    // Entry points for MultiTargetConsumer and DelegatingListener.
    public static void handlePoliciesUpdate(SchedulingClassicViewModel viewModel,
                                            AccountHoldManager accountHoldManager, Consumable consumable) {
        // Consumes the value so it is acted on once. Only a true value stops observing the hold
        // and signals completion to the view.
        Boolean isHoldCompleted = (Boolean) consumable.getValueAndConsume();
        if (isHoldCompleted != null && isHoldCompleted) {
            accountHoldManager.disposeOfSchedulingHoldObserver();
            viewModel.isPoliciesHoldCompleted.setValue(new Consumable<>(true));
        }
    }

    public static void onTimesSelected(SchedulingClassicViewModel viewModel, List<SchedulingTime> selectedTimes,
                                       SchedulingTime preference) {
        // Static route into applySelectedTimes, with the same effect as the picker callback.
        viewModel.applySelectedTimes(selectedTimes, preference);
    }

    /**
     * Subscribes to the shared hold manager before submission, so a hold that blocks the request
     * can later signal completion through isPoliciesHoldCompleted. The observer is disposed of on
     * the first true value.
     */
    private void listenForPoliciesHoldCompleted() {
        AccountHoldManager accountHoldManager = AccountHoldManager.INSTANCE;
        accountHoldManager.subscribeToSchedulingHoldCompleted(consumable -> {
            Boolean isHoldCompleted = (Boolean) consumable.getValueAndConsume();
            if (isHoldCompleted != null && isHoldCompleted) {
                accountHoldManager.disposeOfSchedulingHoldObserver();
                isPoliciesHoldCompleted.setValue(new Consumable<>(true));
            }
        });
    }

    /**
     * Submits the request through cardManager. The isSubmitting guard drops repeat calls until the
     * current one finishes. Progress shows and scheduling stays disabled until either callback
     * restores them.
     */
    private void scheduleRequest(TimeSlotGroup timeSlots, TripRequest request) {
        if (isSubmitting) {
            return;
        }
        isSubmitting = true;
        isProgressBarVisible.setValue(true);
        isTripSchedulable.setValue(false);
        listenForPoliciesHoldCompleted();

        cardManager.updateRequest(oneWayTrip, request).subscribe(new DisposableSingleObserver<OneWayTrip>() {
            @Override
            public void onSuccess(@NonNull OneWayTrip oneWayTrip) {
                // Success calls invalidateAllSuggestions on the repository and stops observing the
                // hold before telling the listener that scheduling is done.
                SchedulingClassicViewModel.this.suggestionRepository.invalidateAllSuggestions();

                AccountHoldManager.INSTANCE.disposeOfSchedulingHoldObserver();
                isSubmitting = false;
                scheduleListener.onSchedulingCompleted();
                isTripSchedulable.setValue(true);
                isProgressBarVisible.setValue(false);
            }

            @Override
            public void onError(@NonNull Throwable throwable) {
                ScoopApiError apiError = ScoopApiError.fromThrowable(throwable);

                // A hold error keeps the hold observer alive, so resolving the hold can still
                // signal completion; any other error disposes of it.
                if (apiError.getType() != ScoopApiError.Type.SCOOP || !apiError.getErrorId().equals(ErrorCodes.PREVENTED_BY_ACCOUNT_HOLD)) {
                    AccountHoldManager.INSTANCE.disposeOfSchedulingHoldObserver();
                }

                // A deactivated email opens the email settings screen; other errors only re-enable
                // scheduling.
                if (apiError.getErrorId().equals(ErrorCodes.EMAIL_DEACTIVATED)) {
                    shouldShowEmailSettingsDeactivatedFragment.setValue(new Consumable<>(true));
                }
                isSubmitting = false;
                isTripSchedulable.setValue(true);
                isProgressBarVisible.setValue(false);
            }
        });
    }

    /**
     * Persists the mode pair through accountManager; setDefaultRequestMode reads these saved
     * values on the next init.
     */
    private void saveRequestMode(PartialTripRequest.RequestMode requestMode, PartialTripRequest.PreferredMode preferredMode) {
        accountManager.setDefaultRequestMode(requestMode);
        accountManager.setPreferredScheduleMode(preferredMode);
    }

    private void setAreTimesSelected(boolean areTimesSelected) {
        this.areTimesSelected = areTimesSelected;
    }

    private void setIsModeSelected(boolean isModeSelected) {
        this.isModeSelected = isModeSelected;
    }

    public boolean shouldShowNotAbleToDriveModal(@NonNull PartialTripRequest.RequestMode requestModeTapped) {
        // True when the user has no car and the tapped mode involves driving, that is driver or
        // either.
        return (this.doesNotHaveCar() && (requestModeTapped == PartialTripRequest.RequestMode.either || requestModeTapped == PartialTripRequest.RequestMode.driver));
    }

    public boolean shouldShowDriverApprovalDialog(@NonNull PartialTripRequest.RequestMode requestModeButtonTapped) {
        // Mirrors the car check for a pending driver approval; without an account it returns
        // false.
        boolean isDriveScheduleRequest = (requestModeButtonTapped == PartialTripRequest.RequestMode.driver || requestModeButtonTapped == PartialTripRequest.RequestMode.either);
        return isDriveScheduleRequest && account != null && !account.isUserAllowedToScheduleAsDriver();
    }

    /**
     * Checking adds either and keeps the preferred mode; unchecking returns to the request mode
     * named by the preferred mode. For example, either/driver unchecked becomes driver/driver, and
     * checking while either is already set changes nothing.
     */
    public void onEitherToggleClicked(boolean isChecked) {
        RequestModeAndPreferredMode modeData = ((PricingQuoteAndModeData) this.getPricingQuoteAndModeData().getValue()).getRequestModeData();
        if (modeData == null) {
            return;
        }

        if (modeData.getRequestMode() != PartialTripRequest.RequestMode.either && isChecked) {
            updateRequestModeAndPreferredMode(PartialTripRequest.RequestMode.either, modeData.getPreferredMode());
        } else if (!isChecked) {
            // remove either to return to request mode that corresponds to `preferredMode`
            updateRequestModeAndPreferredMode(PartialTripRequest.RequestMode.valueOf(modeData.getPreferredMode().toString()), modeData.getPreferredMode());
        }
    }

    public boolean checkToShowControllerOrDisplayToast(Address address) {
        // Addresses used by the original request cannot be chosen: a toast is shown and false
        // returned. With no original request, every address is allowed.
        if (originalRequest != null && (
                originalRequest.getFromAddress().equals(address)
                        || originalRequest.getToAddress().equals(address))
        ) {
            displayToast.setValue(new Consumable<>(new FormattableString(R.string.tr_schedule_address_used)));
            return false;
        }
        return true;
    }

    public boolean shouldShowNotAbleToDriveModal() {
        // Applies the car check to the stored mode; false when no mode is chosen.
        return getRequestMode() != null && shouldShowNotAbleToDriveModal(getRequestMode());
    }

    public void showNotAbleToDriveModal() {
        showNotAbleToDriveDialog.setValue(new Consumable<>(true));
    }

    public void scheduleTripAfterHealthAndSafetyAcceptance(@NonNull TripRequest request) {
        // Called after the health and safety dialog is accepted. If driving is impossible the
        // modal is shown instead; otherwise account facts decide between the first-schedule dialog
        // and saving. On failure the error is logged and scheduling re-enabled.
        if (shouldShowNotAbleToDriveModal()) {
            showNotAbleToDriveModal();
        } else {
            isProgressBarVisible.setValue(true);
            isTripSchedulable.setValue(false);
            accountManager.getHasScheduledTripFromAccountFacts().subscribe(new DisposableSingleObserver<AccountFacts>() {
                @Override
                public void onSuccess(AccountFacts facts) {
                    isProgressBarVisible.setValue(false);
                    handleSuccessfulAccountFacts(facts, request);
                }

                @Override
                public void onError(Throwable e) {
                    isProgressBarVisible.setValue(false);
                    isTripSchedulable.setValue(true);
                    ErrorHandler.logError(e);
                }
            });
        }
    }

    @NonNull
    public void setCarpoolCredits(@NonNull Integer numCarpoolCredits) {
        // Also rebuilds carpoolCreditsState, so the credits row follows the new count.
        carpoolCredits.setValue(numCarpoolCredits);
        updateCarpoolCreditsState();
    }

    @NonNull
    public LiveData<SuggestionUpdateDataAndState> getTripSuggestionLiveData() {
        return tripSuggestionLiveData;
    }

    @NonNull
    public LiveData<Consumable<Boolean>> getIsPoliciesHoldCompleted() {
        return isPoliciesHoldCompleted;
    }

    @NonNull
    public MutableLiveData<Consumable<Boolean>> getShouldShowEmailVerificationDialog() {
        return shouldShowEmailVerificationDialog;
    }

    private void goToFirstRideOnboarding(TripRequest request) {
        // Stores the request and the current quote in FirstRideManager, then emits the request for
        // the view to open onboarding.
        FirstRideManager firstRideManager = FirstRideManager.Instance;
        firstRideManager.setRequest(request);
        firstRideManager.setPricingQuote(pricingQuote.getValue());
        showFirstRideNavigator.setValue(new Consumable<>(request));
    }

    public void setSuggestionSessionEnded() {
        // Allows suggestions again after an accepted one and asks for a new one at once.
        wasSuggestionAcceptedInSession = false;
        getSuggestion();
    }

    private void showHealthAndSafetyDialog(@NonNull TripRequest tripRequest) {
        showHealthAndSafetyDialog.setValue(new Consumable<>(tripRequest));
    }

    private void showNoTimeSlots() {
        setTimeSlotAvailability(TimeSlotAvailability.NO_SLOTS);
    }

    /**
     * Final step before submission. It requires a current group and an account, and saves the mode
     * and the chosen times as defaults for the group's morning or evening. It then routes: a
     * driving role without driver approval shows the pending dialog, missing profile data goes to
     * onboarding, and a complete account submits.
     */
    public void saveAndExit(@NonNull TripRequest request, @NonNull CreditCardRepository.CreditCardLastFour creditCardLastFour) {
        TimeSlotGroup group = currentGroup;

        if (group == null) {
            Dialogs.showGenericErrorToast();
            ScoopLog.logError("Tried to saveAndExit but timeSlotGroup was null");
            return;
        }

        if (account == null) {
            ScoopLog.logError("Account is null.");
            return;
        }

        PartialTripRequest.RequestMode requestMode = request.getRequestMode();
        saveRequestMode(requestMode, request.getPreferredMode());

        List<TimeSlot> timeSlots = request.getTimeSlots();

        // Times are saved as strings in the trip's time zone, so getSavedTimeSlots can map them
        // back onto a later group.
        ScoopTimeZone timeZone = ScoopTimeZone.getScoopTimeCustom(scoopTimeZone.getTimeZone(), false);
        List<String> stringTimes = TimeSlot.timeStrings(timeSlots, timeZone);

        if (group.isMorning()) {
            accountManager.setMorningDefaultTimeSlots(stringTimes);
            accountManager.saveMorningTimePreference(preference);
        } else {
            accountManager.setEveningDefaultTimeSlots(stringTimes);
            accountManager.saveEveningTimePreference(preference);
        }

        // Choosing more than one slot marks the multiple-slots tip as no longer needed.
        if (stringTimes.size() > 1) {
            accountManager.setShouldNotSeeMultipleTimeSlotsTip();
        }

        // Either counts as both roles. For example, either with no stored card digits sets
        // needsCreditCard, while driver alone never needs a card.
        boolean hasDriverRole = (requestMode == PartialTripRequest.RequestMode.driver || requestMode == PartialTripRequest.RequestMode.either);
        boolean hasPassengerRole = (requestMode == PartialTripRequest.RequestMode.passenger || requestMode == PartialTripRequest.RequestMode.either);
        boolean needsDrivingInfo = account.needsDriverInfo() && hasDriverRole;
        boolean needsCarInfo = account.needsCarInfo() && hasDriverRole;
        boolean needsCreditCard = TextUtils.isEmpty(creditCardLastFour.getCreditCardLastFour()) && hasPassengerRole;

        // Phone, profile photo and the role checks above all send the user to onboarding, but the
        // pending-driver check is tested first and takes precedence.
        boolean needsPhoneNumber = !account.doesUserHaveVerifiedPhoneNumber();

        if (hasDriverRole && !account.isUserAllowedToScheduleAsDriver()) {
            showDriverPendingDialogForAccount.setValue(new Consumable<>(account));
            return;
        } else if (
                needsDrivingInfo
                        || needsCarInfo
                        || needsCreditCard
                        || account.needsProfilePhoto()
                        || needsPhoneNumber
        ) {
            goToFirstRideOnboarding(request);
        } else {
            scheduleRequest(group, request);
        }

    }

    /**
     * Loads the stored card summary and continues to saveAndExit only when it is initialised; an
     * error or an uninitialised result is logged and submission stops.
     */
    public void getCreditCardLastFourAndSave(@NonNull TripRequest request) {
        isProgressBarVisible.setValue(true);

        CreditCardRepository.INSTANCE.getCreditCardLastFour().subscribe(new DisposableSingleObserver<CreditCardRepository.CreditCardLastFour>() {
            @Override
            public void onSuccess(CreditCardRepository.CreditCardLastFour creditCardLastFour) {
                isProgressBarVisible.setValue(false);
                if (creditCardLastFour.isInitialized()) {
                    saveAndExit(request, creditCardLastFour);
                } else if (creditCardLastFour.getThrowable() != null) {
                    ErrorHandler.logError(creditCardLastFour.getThrowable());
                } else {
                    ScoopLog.logError("CreditCardLastFour is not initialized and does not have an error.");
                }
            }

            @Override
            public void onError(Throwable e) {
                isProgressBarVisible.setValue(false);
                ErrorHandler.logError(e);
            }
        });
    }

    /**
     * Re-enables scheduling, then branches on whether this mode has been scheduled before.
     * First-time users get the first-schedule dialog and stop here. Others send the schedule
     * analytics, when both modes are known, and continue to the card check.
     */
    private void handleSuccessfulAccountFacts(AccountFacts facts, TripRequest request) {
        isTripSchedulable.setValue(true);
        if (isFirstTimeUser(request.getRequestMode(), facts)) {
            isFirstTimeUser = true;
            sendTrackEvent.setValue(new Consumable<>(
                    TrackEvent.scheduleAction.buttonPress.firstScheduleNext(BottomSheetEventTrackingHandler.getInstance().getSource())
            ));
            showFirstScheduleDialogForRequest.setValue(new Consumable<>(request));
        } else {
            isFirstTimeUser = false;
            if (getPreferredMode() != null && getRequestMode() != null) {
                boolean isRequestModeEither = (getRequestMode() == PartialTripRequest.RequestMode.either);
                sendTrackEvent.setValue(new Consumable<>(
                        TrackEvent.scheduleAction.buttonPress.tripScheduleRequest(
                                BottomSheetEventTrackingHandler.getInstance().getSource(),
                                getPreferredMode().toString(),
                                isRequestModeEither,
                                ScoopAnalytics.getPrimaryEmailStatusString(account)
                        ))
                );
            }
            getCreditCardLastFourAndSave(request);
        }
    }

    /**
     * Checks the fact that matches the mode: passenger uses hasScheduledAsPassenger, driver uses
     * hasScheduledAsDriver, and either uses hasScheduledAsEither. Any other mode, such as unknown,
     * counts as first time.
     */
    private boolean isFirstTimeUser(@NonNull PartialTripRequest.RequestMode requestMode, @NonNull AccountFacts facts) {
        // passenger check
        if (requestMode == PartialTripRequest.RequestMode.passenger) {
            if (facts.hasScheduledAsPassenger()) {
                return false;
            } else {
                return true;
            }
        }

        // driver check
        if (requestMode == PartialTripRequest.RequestMode.driver) {
            if (facts.hasScheduledAsDriver()) {
                return false;
            } else {
                return true;
            }
        }

        // either check
        if (requestMode == PartialTripRequest.RequestMode.either) {
            if (facts.hasScheduledAsEither()) {
                return false;
            } else {
                return true;
            }
        }

        // if neither driver nor passenger/either, isFirstTime will return true
        return true;
    }

    /**
     * Applies a suggestion the user tapped, running the same driving checks as manual taps first.
     * Analytics get the suggestion, its group, the preferred mode and the group's first and last
     * times, with empty strings for missing values.
     */
    public void onAcceptSuggestion(@NonNull TripRequestSuggestion suggestionAccepted) {
        if (account == null) {
            ScoopLog.logError("Account is null.");
            return;
        }

        if (shouldShowNotAbleToDriveModal(suggestionAccepted.getMode())) {
            showNotAbleToDriveModal();
            return;
        }

        if (shouldShowDriverApprovalDialog(suggestionAccepted.getMode())) {
            showDriverPendingDialogForAccount.setValue(new Consumable<>(account));
            return;
        }

        String preferredTimeString = (tripSuggestionLiveData.getValue() == null || tripSuggestionLiveData.getValue().getSuggestionUpdateData() == null || tripSuggestionLiveData.getValue().getSuggestionUpdateData().getPreferredTime() == null || getSchedulingTimes().size() == 0)
                ? "" : tripSuggestionLiveData.getValue().getSuggestionUpdateData().getPreferredTime().toString();

        sendTrackEvent.setValue(new Consumable<>(
                TrackEvent.scheduleAction.buttonPress.suggestionAccept(
                        BottomSheetEventTrackingHandler.getInstance().getSource(),
                        suggestionAccepted.getId(),
                        suggestionAccepted.getTimeSlotGroup().getId(),
                        getPreferredMode() == null ? "" : getPreferredMode().toString(),
                        getSchedulingTimes().size() == 0 ? "" : getSchedulingTimes().get(0).getTime().toString(),
                        getSchedulingTimes().size() == 0 ? "" : getSchedulingTimes().get(getSchedulingTimes().size() - 1).getTime().toString(),
                        preferredTimeString)
        ));

        // Without a preferred time in the shown suggestion, the user's preference is dropped, so
        // the range shows no preferred time.
        if (tripSuggestionLiveData.getValue() == null || tripSuggestionLiveData.getValue().getSuggestionUpdateData() == null || tripSuggestionLiveData.getValue().getSuggestionUpdateData().getPreferredTime() == null) {
            preference = null;
        }

        // The suggestion's mode and slots replace the current ones; the slots are converted with
        // the trip's time zone.
        updateRequestModeAndPreferredMode(suggestionAccepted.getMode(), suggestionAccepted.getPreferredMode());
        List<SchedulingTime> times = new ArrayList<>();
        for (TimeSlot slot : suggestionAccepted.getTimeSlots()) {
            times.add(new SchedulingTime(slot, scoopTimeZone));
        }
        selectedTimes = times;

        // If the new selection implicitly accepts the shown suggestion, this refresh already marks
        // the session accepted, clears the shown suggestion and reports it used. The next call
        // then finds no shown suggestion and goes to getSuggestion, which returns because the
        // session is marked accepted.
        updateRangeViewWithSelectedTimes();
        patchSuggestionIfAcceptedOrGetNewSuggestion();
    }

    /**
     * Configures the view for the current TimeSlotGroup
     * Update button, set Display marks and grid to match current TimeSlotGroup
     *
     * @param group the current TimeSlotGroup.
     */
    private void updatedWithSelectedTimes(@Nullable TimeSlotGroup group) {
        // A missing or empty group stashes the selection in previouslySelectedTimes and clears it,
        // so the selection can be restored when a later group arrives.
        if (group == null || CollectionUtils.isEmpty(group.getTimeSlots())) {
            previouslySelectedTimes = selectedTimes;
            selectedTimes = null;
            updateRangeViewWithDefaultText();
            return;
        }
        // Restores the stash after a missing group; on first use both lists are empty.
        if (selectedTimes == null) {
            selectedTimes = previouslySelectedTimes;
        }
        // With nothing chosen, the saved defaults for the group's morning or evening are tried.
        if (CollectionUtils.isEmpty(selectedTimes)) {
            setSelectedTimesWithDefault(group);
            return;
        }

        ArrayList<TimeSlot> slots = new ArrayList<>();
        for (SchedulingTime sTime : selectedTimes) {
            slots.add(sTime.getTimeSlot());
        }
        // The group must contain the selection's endpoints; otherwise the selection is cleared.
        if (!group.hasStartAndEndTimes(slots)) {
            selectedTimes = null;
            updateRangeViewWithDefaultText();
            return;
        }
        // The selection is rebuilt from the group's own slots between the first and last anchor
        // times. For example, a 7:00 to 8:00 choice on the old group becomes the new group's slot
        // objects in that range.
        List<TimeSlot> updatedTimes = group.getTimeSlotsInRange(slots.get(0).getAnchorTime(), slots.get(slots.size() - 1).getAnchorTime());
        ArrayList<SchedulingTime> updatedSchedulingTimes = new ArrayList<>();
        if (updatedTimes == null) {
            ScoopLog.logError("Could not get updated time slots.");
            selectedTimes = null;
            updateRangeViewWithDefaultText();
            return;
        } else {
            for (TimeSlot newSlot : updatedTimes) {
                updatedSchedulingTimes.add(new SchedulingTime(newSlot, scoopTimeZone));
            }
        }

        selectedTimes = updatedSchedulingTimes;
        updateRangeViewWithSelectedTimes();
    }

    @NonNull
    private void setTimeSlotAvailability(TimeSlotAvailability newAvailability) {
        timeSlotAvailability.setValue(newAvailability);
        updateCarpoolCreditsState();
    }

    private void setPricingQuote(PricingQuote quote) {
        // Updates only pricingQuote and the credits state; pricingQuoteAndModeData takes in the
        // new quote the next time the mode is written.
        pricingQuote.setValue(quote);
        updateCarpoolCreditsState();
    }

    @NonNull
    public void setIsCarpoolCreditDialogVisible(Boolean shouldShowCreditsDialog) {
        isCarpoolCreditDialogVisible = shouldShowCreditsDialog;
        updateCarpoolCreditsState();
    }

    private void updateCarpoolCreditsState() {
        // Snapshots the four inputs. The availability state can be null while the mapped LiveData
        // has no observer, and CarpoolCreditsState treats null as not available.
        TimeSlotAvailabilityState availabilityState = timeSlotAvailabilityState.getValue();
        Integer numCredits = carpoolCredits.getValue();
        PricingQuote quote = pricingQuote.getValue();
        carpoolCreditsState.setValue(new CarpoolCreditsState(isCarpoolCreditDialogVisible, availabilityState, numCredits, quote));
    }

    private void setAccount(@NonNull Account account) {
        this.account = account;
    }

    /**
     * Distinct addresses only publish the route, and availability is set by the lookup that
     * follows. Identical addresses skip any lookup: the range text resets, availability becomes
     * IDENTICAL_ADDRESSES, and pricing and the suggestion clear. Scheduling is then evaluated
     * against the group's times, and the identical-address check forces it to false.
     */
    private void setAddresses(@NonNull Address from, @NonNull Address to) {
        routeAddresses.setValue(new RouteAddresses(from, to));
        if (from.equals(to)) {
            updateRangeViewWithDefaultText();
            // If we have two identical addresses, set availability and avoid checking TimeSlotGroups.
            setTimeSlotAvailability(TimeSlotAvailability.IDENTICAL_ADDRESSES);
            setPricingQuote(null);
            updateIsScheduleButtonEnabledAndSetTipVisibility(getSchedulingTimes(), getRequestMode());
            tripSuggestionLiveData.setValue(new SuggestionUpdateDataAndState(SuggestionView.SuggestionMode.SUGGESTION_LOADED, null));
        }
    }

    /**
     * Chooses the starting mode. A saved preferred mode wins, unless it involves driving and
     * shouldEnableDrive now fails, in which case both are cleared; for example, a saved
     * either/driver with the car marked absent starts with no mode. Otherwise the account
     * settings' preferred mode maps driver and passenger to the matching request mode, and
     * anything else to none.
     */
    private void setDefaultRequestMode(@NonNull Account account) {
        boolean hasPreviouslySelectedRequestMode = accountManager.getDefaultPreferredMode() != null;

        if (hasPreviouslySelectedRequestMode) {
            PartialTripRequest.RequestMode savedRequestMode = accountManager.getDefaultRequestMode();
            PartialTripRequest.PreferredMode savedPreferredRequestMode
                    = accountManager.getDefaultPreferredMode();
            boolean shouldEnableDrive = shouldEnableDrive(account);

            if ((savedRequestMode != PartialTripRequest.RequestMode.driver && savedRequestMode != PartialTripRequest.RequestMode.either)
                    || shouldEnableDrive) {
                setRequestMode(savedRequestMode, savedPreferredRequestMode);
            } else {
                // Either/Drive has been selected previously but now is disabled; don't use
                // the old mode. Deselect both.
                setRequestMode(null, null);
            }
        } else if (
                accountManager.getCachedAccountSettings() != null &&
                        accountManager.getCachedAccountSettings().getScheduling().getPreferredRequestModeEnum() != null
        ) {
            PartialTripRequest.RequestMode requestMode = null;
            PartialTripRequest.PreferredMode preferredRequestMode =
                    accountManager.getCachedAccountSettings().getScheduling().getPreferredRequestModeEnum();
            switch (preferredRequestMode) {
                case driver:
                    requestMode = PartialTripRequest.RequestMode.driver;
                    break;
                case passenger:
                    requestMode = PartialTripRequest.RequestMode.passenger;
                    break;
                default:
                    break;
            }
            // Both calls run: onRequestModeSelected also updates the button title and the range
            // text, and setRequestMode stores the same mode again.
            onRequestModeSelected(requestMode, null);
            setRequestMode(requestMode, null);
        } else {
            // Nothing has been previously selected; deselect
            setRequestMode(null, null);
        }
    }

    /**
     * Driving stays possible unless settings mark the user as having no car, and only for accounts
     * that may drive or still need driver info.
     */
    private boolean shouldEnableDrive(@NonNull Account account) {
        AccountSettings settings = accountManager.getCachedAccountSettings();
        return ((settings == null || !accountManager.getCachedAccountSettings().getScheduling().getDoesNotHaveCar())
                && (account.isAllowedToDrive() || account.needsDriverInfo()));
    }

    private void setRequestMode(@Nullable PartialTripRequest.RequestMode requestMode, @Nullable PartialTripRequest.PreferredMode preferredMode) {
        updateRequestModeAndPreferredMode(requestMode, preferredMode);
    }

    /**
     * Provides the initial time slots and the preferred time when there are no existing stored values.
     * This is only ever called from updatedWithSelectedTimes().
     *
     * @param group the newly selected time slot group.
     */
    private void setSelectedTimesWithDefault(TimeSlotGroup group) {
        List<SchedulingTime> defaultTimes = getSavedTimeSlots(group);
        // With no saved defaults, selectedTimes is left as it was and the prompt text is shown.
        if (defaultTimes == null || defaultTimes.size() <= 0) {
            updateRangeViewWithDefaultText();
        } else {
            selectedTimes = getSavedTimeSlots(group);
            preference = getSavedTimePreference(group);
            updateRangeViewWithSelectedTimes();
        }
    }

    private void setTimeSlotGroup(@Nullable TimeSlotGroup timeSlotGroup) {
        // Switching groups always fits the selection to the new group, including stashing it when
        // the group is null.
        currentGroup = timeSlotGroup;
        updatedWithSelectedTimes(timeSlotGroup);
    }

    /**
     * Given a request and other page values, construct a request object.
     * This is only ever called from verifyEmailAndShowHealthAndSafetyGuidelines().
     */
    @NonNull
    private TripRequest buildRequest() {
        TripRequest request = new TripRequest();
        // Without a chosen mode, the request carries none.
        if (getRequestMode() != null) {
            request.setMode(getRequestMode(), getPreferredMode());
        }

        // Requires routeAddresses to be set, which init does before any submission path can start.
        request.setFromAddress(routeAddresses.getValue().getFromAddress());
        request.setToAddress(routeAddresses.getValue().getToAddress());

        if (!CollectionUtils.isEmpty(selectedTimes)) {
            request.setTimeSlots(getSelectedTimeSlots());
        }
        request.setPreferredPickupTime(preference == null ? null : preference.getTime());
        request.setTimeSlotGroup(currentGroup);

        // Only an edit of an existing request links back to it through the old server id.
        if (editingMode == EditingMode.Edit && originalRequest != null) {
            request.setOldServerId(originalRequest.getId());
        }

        return request;
    }

    @Nullable
    private SchedulingTime getSavedTimePreference(@NonNull TimeSlotGroup timeSlotGroup) {
        // Uses the first slot to decide morning or evening; an empty group has no preference.
        List<TimeSlot> slots = timeSlotGroup.getTimeSlots();
        if (slots.size() > 0) {
            boolean isMorning = DateUtils.isMorning(slots.get(0).getAnchorTime(), slots.get(0).getTimeZone());
            return accountManager.getSavedTimePreference(isMorning, slots.get(0).getAnchorTime(), scoopTimeZone);
        }
        return null;
    }

    /**
     * Returns the saved default times for the morning or evening of the given group.
     */
    private List<SchedulingTime> getSavedTimeSlots(@NonNull TimeSlotGroup timeSlotGroup) {
        ArrayList<SchedulingTime> savedTimes = new ArrayList<>();
        List<TimeSlot> slots = timeSlotGroup.getTimeSlots();
        // An empty group is treated as morning.
        boolean isMorning = slots.size() > 0
                ? DateUtils.isMorning(slots.get(0).getAnchorTime(), slots.get(0).getTimeZone()) : true;
        // getTimeSlotsForTimeStrings turns the saved strings into this group's own slots.
        for (TimeSlot slot : timeSlotGroup.getTimeSlotsForTimeStrings(accountManager.getDefaultTimeSlots(isMorning), scoopTimeZone)) {
            savedTimes.add(new SchedulingTime(slot, scoopTimeZone));
        }
        return savedTimes;
    }

    /**
     * Settles the suggestion after a selection change. If the current selection does not
     * implicitly accept the shown suggestion, a new one is requested. Otherwise the session is
     * marked accepted, the shown suggestion is cleared, the repository entry for this trip is
     * invalidated and the server is told the suggestion was used.
     */
    private void patchSuggestionIfAcceptedOrGetNewSuggestion() {
        if (!isSuggestionAccepted()) {
            getSuggestion();
        } else {
            wasSuggestionAcceptedInSession = true;

            // The used-at time is taken now, before the request is sent.
            StagingUsedSuggestion usedSuggestion = new StagingUsedSuggestion(DateUtils.now());
            String suggestionId = (tripSuggestionLiveData.getValue() == null || tripSuggestionLiveData.getValue().getSuggestionUpdateData() == null) ? null : tripSuggestionLiveData.getValue().getSuggestionUpdateData().getSuggestedTrip().getId();

            // The session stays marked accepted even when no suggestion id can be found.
            if (suggestionId == null) {
                return;
            }

            tripSuggestionLiveData.setValue(new SuggestionUpdateDataAndState(SuggestionView.SuggestionMode.SUGGESTION_LOADED, null));
            suggestionRepository.invalidateSuggestionForOneWayTrip(oneWayTrip);

            // retries with backoff, except on 403 and 404
            tripsApi.updateUsedTripSuggestion(
                    accountManager.getBearerToken(),
                    suggestionId,
                    usedSuggestion)
                    .toObservable()
                    .retryWhen(ApiUtils.retryWithBackoffIgnoring(Lists.newArrayList(
                            403,
                            404
                            )))
                    .subscribe();

        }
    }

    /**
     * Chooses the reference group for a time slot lookup: the original request's group first, then
     * currentGroup, then originalGroup. The original request's group is returned even when it is
     * null, after it is logged.
     */
    @NonNull
    private TimeSlotGroup getInitialTimeSlotGroup() {
        // Attempt to grab time slots from original request.
        if (originalRequest != null) {
            if (originalRequest.getTimeSlotGroup() == null) {
                HashMap<String, String> errorExtras = new HashMap<>();
                errorExtras.put("requestId", originalRequest.getId());
                ScoopLog.logError("TimeSlotGroup for originalRequest is null.", errorExtras);
            }
            return originalRequest.getTimeSlotGroup();
        }

        // Attempt to grab time slot group from current group
        if (currentGroup != null) {
            return currentGroup;
        }

        // Attempt to grab time slot group from original group
        if (originalGroup != null) {
            return originalGroup;
        }

        ScoopLog.logError("Group for original request, current group, and original group are all null");
        return currentGroup;
    }

    private void handleRefresh() {
        setPricingQuote(null);
        setIsCarpoolCreditDialogVisible(false);
    }


    /**
     * Updates the time range view with the given labels and whether the selected range
     * is long enough to be submitted.
     */
    private void updateRangeView(@NonNull FormattableString startText, @Nullable FormattableString preferenceText) {
        // Start and end are only updated from a non-empty list, and the end needs at least two
        // entries.
        if (selectedTimes != null) {
            if (selectedTimes.size() > 0 && selectedTimes.get(0) != null) {
                selectedStartTime = selectedTimes.get(0);
            }

            if (selectedTimes.size() > 1 && selectedTimes.get(1) != null) {
                selectedEndTime = selectedTimes.get(selectedTimes.size() - 1);
            }
        }

        // Submittable only when the range spans at least 45 minutes. Start 7:00 plus 45 minutes is
        // 7:45, which is not after an end of 7:45, so that is true; an end of 7:30 gives false. An
        // end marked none also blocks submission.
        boolean canSubmit = selectedStartTime != null &&
                selectedEndTime != null &&
                !selectedEndTime.isNone() &&
                !selectedStartTime.getTime().plus(45, ChronoUnit.MINUTES).isAfter(selectedEndTime.getTime());

        rangeViewModel.setTimeRangeValues(
                startText,
                preferenceText,
                canSubmit
        );
    }

    private void updateRangeViewWithDefaultText() {
        // Shows the prompt only when nothing is selected, so a chosen range is never overwritten
        // by it.
        if (selectedTimes != null && selectedTimes.size() > 0) {
            return;
        }

        updateRangeView(
                new FormattableString(R.string.tr_schedule_choose_times),
                null
        );
    }

    private void updateRangeViewWithSelectedTimes() {
        // Each call also re-evaluates the schedule button and settles the suggestion.
        updateRangeView(
                new FormattableString(getTimesLabel()),
                getPreferenceString()
        );
        updateIsScheduleButtonEnabledAndSetTipVisibility(selectedTimes, getRequestMode());
        patchSuggestionIfAcceptedOrGetNewSuggestion();
    }

    /**
     * @return A String representing the selected time range
     */
    @NonNull
    private String getTimesLabel() {
        // get selected start time
        InstantAndTimeZone startTime = new InstantAndTimeZone(selectedTimes.get(0).getTime(),scoopTimeZone);
        // get selected end time
        InstantAndTimeZone endTime = selectedTimes.size() == 1 ? null : new InstantAndTimeZone(selectedTimes.get(selectedTimes.size() - 1).getTime(),scoopTimeZone);

        // Needs a non-empty selectedTimes; a single time passes null as the end time.
        return ScoopTimeUtils.displayTimeRangeHHMMA(startTime, endTime);
    }

    @Nullable
    private FormattableString getPreferenceString() {
        // Null when no preference time is set.
        if (preference != null && preference.getTime() != null) {
            return new FormattableString(
                    ScoopTimeUtils.displayTimeHHMMA(new InstantAndTimeZone(preference.getTime(),scoopTimeZone))
            );
        }
        return null;
    }

    /**
     * Normalises and publishes the mode pair. Null, unknown, and either without a preferred mode
     * all clear both modes. Passenger and driver force a matching preferred mode; for example,
     * driver with passenger preferred becomes driver/driver. The has-car and driver-pending flags
     * are recomputed on each call.
     */
    private void updateRequestModeAndPreferredMode(@Nullable PartialTripRequest.RequestMode requestMode, @Nullable PartialTripRequest.PreferredMode preferredMode) {
        if (requestMode == null) {
            // reset to null if the user is deselecting/deeply linking with no request mode
            updateRequestModeAndPreferredModeLiveData(new RequestModeAndPreferredMode(
                    null,
                    null,
                    !doesNotHaveCar(),
                    isDriverApprovalPending()));
            return;
        }

        if (requestMode == PartialTripRequest.RequestMode.unknown) {
            updateRequestModeAndPreferredModeLiveData(new RequestModeAndPreferredMode(
                    null,
                    null,
                    !doesNotHaveCar(),
                    isDriverApprovalPending()));
            return;
        }

        if (requestMode == PartialTripRequest.RequestMode.either && preferredMode == null) {
            ScoopLog.logError("Request mode is either but preferred mode is null");
            updateRequestModeAndPreferredModeLiveData(new RequestModeAndPreferredMode(
                    null,
                    null,
                    !doesNotHaveCar(),
                    isDriverApprovalPending()));
            return;
        }

        // Passenger and driver requests always prefer their own mode; either keeps the given preferred mode.
        PartialTripRequest.PreferredMode updatedPreferredMode = preferredMode;
        if (requestMode == PartialTripRequest.RequestMode.passenger) {
            updatedPreferredMode = PartialTripRequest.PreferredMode.passenger;
        }
        if (requestMode == PartialTripRequest.RequestMode.driver) {
            updatedPreferredMode = PartialTripRequest.PreferredMode.driver;
        }


        updateRequestModeAndPreferredModeLiveData(new RequestModeAndPreferredMode(
                requestMode,
                updatedPreferredMode,
                !doesNotHaveCar(),
                isDriverApprovalPending()));

        // Writes the same availability again to rebuild the credits state; the clearing branches
        // above skip this.
        setTimeSlotAvailability(timeSlotAvailability.getValue());
    }

    private void updateRequestModeAndPreferredModeLiveData(@NonNull RequestModeAndPreferredMode requestModeAndPreferredMode) {
        // Pairs the mode with the latest quote, which may be null; the null branch passes the same
        // value.
        if (pricingQuote.getValue() == null) {
            pricingQuoteAndModeData.setValue(new PricingQuoteAndModeData(
                    null, requestModeAndPreferredMode));
        } else {
            pricingQuoteAndModeData.setValue(new PricingQuoteAndModeData(
                    pricingQuote.getValue(), requestModeAndPreferredMode));
        }
    }

    private void updateWithRequestMode(@Nullable PartialTripRequest.RequestMode requestMode) {
        PartialTripRequest.RequestMode requestModeToUpdate = requestMode;

        // Null is sent as unknown, so the title lookup always has a mode.
        if (requestMode == null) {
            requestModeToUpdate = PartialTripRequest.RequestMode.unknown;
        }

        updateScheduleButtonTitle(requestModeToUpdate);
    }

    /**
     * Asynchronous: the label arrives once account facts load. Edit always shows the edit label;
     * otherwise first-time users for this mode see the next label and others the request label.
     * The lookup also refreshes isFirstTimeUser.
     */
    private void updateScheduleButtonTitle(@NonNull PartialTripRequest.RequestMode requestMode) {
        accountManager.getHasScheduledTripFromAccountFacts().subscribe(new DisposableSingleObserver<AccountFacts>() {
            @Override
            public void onSuccess(AccountFacts facts) {
                isFirstTimeUser = isFirstTimeUser(requestMode, facts);

                FormattableString buttonText;

                if (editingMode == EditingMode.Edit) {
                    buttonText = new FormattableString(R.string.tr_schedule_button_edit);
                } else {
                    buttonText
                            = SchedulingClassicViewModel.this.isFirstTimeUser(requestMode, facts)
                            ? new FormattableString(R.string.tr_schedule_button_next)
                            : new FormattableString(R.string.tr_schedule_button_request);
                }
                scheduleButtonText.setValue(buttonText);
            }

            @Override
            public void onError(Throwable e) {
                ErrorHandler.logError(e);
            }
        });
    }

    /**
     * Helper to calculate the whether or not the request buttons should be enabled/turned off.
     *
     * @param timesToUpdate new times
     * @param requestMode   request mode
     */
    private void updateIsScheduleButtonEnabledAndSetTipVisibility(@Nullable List<SchedulingTime> timesToUpdate, @Nullable PartialTripRequest.RequestMode requestMode) {
        boolean identicalAddresses = timeSlotAvailability.getValue() == TimeSlotAvailability.IDENTICAL_ADDRESSES;
        boolean hasRequestMode = requestMode != null;
        boolean hasTimeSlots = !CollectionUtils.isEmpty(timesToUpdate);
        // Among the availability states only identical addresses block: for example, three
        // selected times, a passenger mode and NO_SLOTS still yield true.
        boolean isTripSchedulable = hasRequestMode && hasTimeSlots && !identicalAddresses;
        setIsModeSelected(hasRequestMode);
        setAreTimesSelected(hasTimeSlots);
        this.isTripSchedulable.setValue(isTripSchedulable);
    }

    /**
     * Requires pricingQuoteAndModeData to hold a value, which init sets before pricing starts.
     */
    private void sendPricingQuoteAnalytics(@NonNull PricingQuote quote) {
        // Missing passenger and driver amounts are sent as Integer.MIN_VALUE.
        sendTrackEvent.setValue(new Consumable<>(TrackEvent.scheduleAction.viewAction.viewedSchedulingScreen(
                BottomSheetEventTrackingHandler.getInstance().getSource(),
                quote.getPassenger().getAmount() == null ? Integer.MIN_VALUE : quote.getPassenger().getAmount().getTotal(),
                quote.getPassenger().getAmount() == null ? Integer.MIN_VALUE : quote.getPassenger().getAmount().getTotal(),
                quote.getDriver().getDidNotMatchGuarantee() == null ? Integer.MIN_VALUE
                        : quote.getDriver().getDidNotMatchGuarantee().getTotal().intValue(),
                quote.getDriver().getOnePassengerPartial() == null ? Integer.MIN_VALUE
                        : quote.getDriver().getOnePassengerPartial().intValue(),
                quote.getDriver().getTwoPassengersPartial() == null ? Integer.MIN_VALUE
                        : quote.getDriver().getTwoPassengersPartial().intValue(),
                quote.getDriver().getPassengerCountToAmountMap().getOnePassengerAmount(),
                quote.getDriver().getPassengerCountToAmountMap().getOnePassengerAmount())));

        // With no mode chosen yet, the view is also asked to send callout analytics.
        if (pricingQuoteAndModeData.getValue().getRequestModeData().getRequestMode() == null) {
            shouldSendCalloutAnalytics.setValue(
                    new Consumable<>(true)
            );
        }
    }

    /**
     * Fills the screen from an existing request: its mode, slots, group and preferred pickup time
     * replace the defaults set earlier, then the range view and button are refreshed.
     */
    private void populateFromRequest(TripRequest request) {
        setRequestMode(request.getRequestMode(), request.getPreferredMode());
        List<TimeSlot> slots = request.getTimeSlots();
        List<SchedulingTime> times = new ArrayList<>();
        for (TimeSlot newSlot : slots) {
            times.add(new SchedulingTime(newSlot, scoopTimeZone));
        }
        selectedTimes = times;
        currentGroup = request.getTimeSlotGroup();
        preference = request.getPreferredPickupTime() == null ? null : new SchedulingTime(request.getPreferredPickupTime(), scoopTimeZone);
        updateRangeViewWithSelectedTimes();
    }

    @Nullable
    private List<TimeSlot> getSelectedTimeSlots() {
        ArrayList<TimeSlot> times = new ArrayList<>();

        // Returns null rather than an empty list when selectedTimes is null.
        if (selectedTimes == null) {
            return null;
        }

        for (SchedulingTime time : selectedTimes) {
            times.add(time.getTimeSlot());
        }
        return times;
    }

    /**
     * Listens to the repository's suggestion map and publishes the entry for this trip, keyed by
     * its calendar date and time window. Entries are ignored until the selection is complete, and
     * also when their tentative request differs from the current selection, so a reply for an
     * older selection is not shown.
     */
    private void initSuggestion() {
        disposables.add(suggestionRepository.getTripSuggestionsDataObservable().subscribeWith(new DisposableObserver<HashMap<String, SuggestionAndLoadingState>>() {
            @Override
            public void onNext(@NonNull HashMap<String, SuggestionAndLoadingState> dataMap) {
                SuggestionAndLoadingState dataInfo = dataMap.get(oneWayTrip.getLocalCalendarDateAndTimeWindow());
                if (dataInfo == null) {
                    return;
                }
                if (getFromAddress() == null || getToAddress() == null || getTentativeTripRequestIfAllFieldsAreSelected() == null) {
                    return;
                }

                if (dataInfo.getTentativeTripRequest() != null && !dataInfo.getTentativeTripRequest().doesMatchTentativeRequest(getTentativeTripRequestIfAllFieldsAreSelected())) {
                    return;
                }

                TripRequestSuggestion dataSuggestion = dataInfo.getTripSuggestion();
                if (dataSuggestion == null) {
                    // An entry without a suggestion publishes only its mode.
                    tripSuggestionLiveData.setValue(new SuggestionUpdateDataAndState(dataInfo.getSuggestionMode(), null));
                    return;
                }

                // A selection that already implicitly accepts the suggestion needs no prompt, so
                // none is shown.
                if (getTentativeTripRequestIfAllFieldsAreSelected() != null && dataInfo.getTripSuggestion() != null && getTentativeTripRequestIfAllFieldsAreSelected().doesImplicitlyAcceptSuggestion(dataInfo.getTripSuggestion())) {
                    tripSuggestionLiveData.setValue(new SuggestionUpdateDataAndState(dataInfo.getSuggestionMode(), null));

                } else {
                    SchedulingTime schedulingTime = preference;
                    // A preference outside the suggested window is not passed on: with preference
                    // 8:15 and a suggestion from 7:00 to 8:00, the end is before 8:15, so no
                    // preferred time is sent.
                    if (preference != null && dataInfo.getTripSuggestion() != null && dataInfo.getTripSuggestion().getStartTime() != null && dataInfo.getTripSuggestion().getEndTime() != null && (dataInfo.getTripSuggestion().getStartTime().isAfter(preference.getTime()) || dataInfo.getTripSuggestion().getEndTime().isBefore(preference.getTime()))) {
                        schedulingTime = null;
                    }
                    tripSuggestionLiveData.setValue(new SuggestionUpdateDataAndState(dataInfo.getSuggestionMode(),
                            new SuggestionUpdateData(dataInfo.getTripSuggestion(), getFromAddress(), getToAddress(), schedulingTime == null ? null : schedulingTime.getTime(), isFirstTimeUser, dataInfo.getTentativeTripRequest())
                    ));

                }
            }

            @Override
            public void onError(Throwable e) {
                tripSuggestionLiveData.setValue(new SuggestionUpdateDataAndState(SuggestionView.SuggestionMode.ERROR, null));
            }

            @Override
            public void onComplete() {

            }
        }));

        // Asks for a first suggestion once the listener is in place.
        getSuggestion();
    }

    /**
     * Requests a suggestion only when the selection is complete and none was accepted this
     * session. A group whose deadline has passed gets no suggestion. Results arrive through the
     * listener set up in initSuggestion.
     */
    private void getSuggestion() {
        StagingTentativeTripRequest requestIfAllFieldsAreSelected = getTentativeTripRequestIfAllFieldsAreSelected();
        if (requestIfAllFieldsAreSelected == null || wasSuggestionAcceptedInSession) {
            return;
        }

        if (currentGroup.getDeadline().isBefore(DateUtils.now())) {
            tripSuggestionLiveData.setValue(new SuggestionUpdateDataAndState(SuggestionView.SuggestionMode.SUGGESTION_LOADED, null));
            return;
        }

        suggestionRepository.fetchSuggestionForOneWayTrip(oneWayTrip, requestIfAllFieldsAreSelected);
    }

    /**
     * Builds the tentative request that suggestions are compared against. It is null unless times,
     * both addresses and both modes are present; addresses and slots are sent by server id only.
     */
    @Nullable
    private StagingTentativeTripRequest getTentativeTripRequestIfAllFieldsAreSelected() {
        List<TimeSlot> timeSlots = getSelectedTimeSlots();
        if (timeSlots == null || timeSlots.size() == 0) {
            return null;
        }
        List<ScoopModelIdOnly> modelIdOnlyTimeSlots = TimeSlotUtilsKt.timeSlotsToScoopModelIdOnly(timeSlots);

        Address fromAddress = getFromAddress();
        Address toAddress = getToAddress();

        if (fromAddress == null || toAddress == null || getRequestMode() == null || getPreferredMode() == null) {
            return null;
        }

        return new StagingTentativeTripRequest(
                modelIdOnlyTimeSlots,
                new ScoopModelIdOnly(fromAddress.getServerId()),
                new ScoopModelIdOnly(toAddress.getServerId()),
                getRequestMode(),
                getPreferredMode()
        );
    }

    /**
     * Accepted means the current selection implicitly accepts the suggestion now shown; if either
     * is missing, it is false.
     */
    private boolean isSuggestionAccepted() {
        StagingTentativeTripRequest tentativeRequest = getTentativeTripRequestIfAllFieldsAreSelected();
        TripRequestSuggestion suggestion = null;
        if (tripSuggestionLiveData.getValue() != null && tripSuggestionLiveData.getValue().getSuggestionUpdateData() != null) {
            suggestion = tripSuggestionLiveData.getValue().getSuggestionUpdateData().getSuggestedTrip();
        }

        if (tentativeRequest != null && suggestion != null) {
            return tentativeRequest.doesImplicitlyAcceptSuggestion(suggestion);
        } else {
            return false;
        }
    }

    /**
     * Callbacks into the hosting screen for completion, pickers, the title and the health and
     * safety dialog, which the view model does not model as LiveData.
     */
    public interface ScheduleListener {
        void onSchedulingCompleted();

        void showTimeSelection(
                @NonNull SchedulingTimeSelectionFragment.SchedulingMode schedulingMode,
                @NonNull List<SchedulingTime> allTimes,
                @NonNull PartialTripRequest.RequestMode requestMode,
                @Nullable List<SchedulingTime> selectedTimes,
                @Nullable SchedulingTime preference,
                @NonNull SchedulingTimeSelectionViewModel.TimeSelectedListener listener,
                @NonNull ScoopTimeZone scoopTimeZone
        );

        void showAddressSelection(@NonNull SchedulingClassicViewModelHelper helper, @Nullable Address from, @Nullable Address to);

        void setActionBarTitle(@NonNull FormattableString title);

        void showHealthAndSafetyDialog(@Nullable TripRequest request, @NonNull SchedulingHealthAndSafetyFragmentViewModel.SchedulingExperience schedulingExperience, @NonNull String source);
    }

    /**
     * Inner class, so it reads the enclosing oneWayTrip. Each non-available state fills exactly
     * one message with the trip's day and time label, taken from the flat card rather than
     * currentGroup; AVAILABLE leaves all messages null.
     */
    public final class TimeSlotAvailabilityState {

        @NonNull
        public Boolean isAvailable = true;

        @Nullable
        public FormattableString shouldShowUnavailableErrorMessage = null;

        @Nullable
        public FormattableString shouldShowIdenticalAddressesErrorMessage = null;

        @Nullable
        public FormattableString noSlotsErrorMessage = null;

        /**
         * Constructor.
         *
         * @param newAvailability to convert to TimeSlotAvailabilityState
         */
        public TimeSlotAvailabilityState(@NonNull TimeSlotAvailability newAvailability) {
            isAvailable = newAvailability == TimeSlotAvailability.AVAILABLE;

            if (newAvailability == TimeSlotAvailability.UNAVAILABLE) {
                shouldShowUnavailableErrorMessage = oneWayTrip.getFlatCard().getActiveTimeslotGroup().getDayAndTimeLabelLowercaseDayOfWeekAbbreviatedFormattableString();
            }

            if (newAvailability == TimeSlotAvailability.IDENTICAL_ADDRESSES) {
                shouldShowIdenticalAddressesErrorMessage = oneWayTrip.getFlatCard().getActiveTimeslotGroup().getDayAndTimeLabelLowercaseDayOfWeekAbbreviatedFormattableString();
            }

            if (newAvailability == TimeSlotAvailability.NO_SLOTS) {
                noSlotsErrorMessage = oneWayTrip.getFlatCard().getActiveTimeslotGroup().getDayAndTimeLabelLowercaseDayOfWeekAbbreviatedFormattableString();
            }
        }
    }

    /**
     * Snapshot of what the credits row and dialog should show, computed in the constructor from
     * the four inputs.
     */
    public final class CarpoolCreditsState {
        @NonNull
        public Boolean shouldShowCredits = false;

        @NonNull
        public Boolean hasCreditsErrors = false;

        @NonNull
        public Boolean shouldShowCreditsDialog = false;

        @NonNull
        public Integer numCredits = 0;

        @Nullable
        public CarpoolCreditInformation dialogInfo = null;

        public CarpoolCreditsState(
                @Nullable Boolean isCarpoolCreditDialogVisible,
                @Nullable TimeSlotAvailabilityState availabilityState,
                @Nullable Integer carpoolCredits,
                @Nullable PricingQuote pricingQuote
        ) {
            // A missing count is treated as zero.
            this.numCredits = carpoolCredits != null ? carpoolCredits : 0;
            updateDialogState(isCarpoolCreditDialogVisible, pricingQuote);
            updateCreditsState(availabilityState, pricingQuote);
        }

        private void updateDialogState(
                @Nullable Boolean isCarpoolCreditDialogVisible,
                @Nullable PricingQuote pricingQuote
        ) {
            // The dialog opens only when it was requested and a quote exists; dialogInfo is built
            // whenever a quote exists.
            shouldShowCreditsDialog = isCarpoolCreditDialogVisible != null ? isCarpoolCreditDialogVisible : false;
            if (numCredits != null && pricingQuote != null) {
                dialogInfo = new CarpoolCreditInformation(numCredits, pricingQuote);
            } else {
                shouldShowCreditsDialog = false;
            }
        }

        private void updateCreditsState(
                @Nullable TimeSlotAvailabilityState timeSlotAvailabilityState,
                @Nullable PricingQuote pricingQuote
        ) {
            // Credits show only with a quote, at least one credit and an available route. Two
            // credits, a quote and AVAILABLE show them; zero credits or a null availability state
            // hide them.
            shouldShowCredits = (pricingQuote != null && numCredits > 0 && timeSlotAvailabilityState != null && timeSlotAvailabilityState.isAvailable);
            if (timeSlotAvailabilityState == null) {
                return;
            }

            // Any availability error message marks the credits as errored, and nothing in one
            // object resets it.
            if (
                    timeSlotAvailabilityState.shouldShowIdenticalAddressesErrorMessage != null ||
                            timeSlotAvailabilityState.noSlotsErrorMessage != null ||
                            timeSlotAvailabilityState.shouldShowUnavailableErrorMessage != null) {
                hasCreditsErrors = true;
            }
        }
    }

    /**
     * None makes onAddressPicked return early; From and To tell it which side the pick replaces.
     */
    public enum AddressSelectMode {From, To, None}

    /**
     * IDENTICAL_ADDRESSES is set by setAddresses; the others come from init and the time slot
     * lookup.
     */
    public enum TimeSlotAvailability {AVAILABLE, UNAVAILABLE, IDENTICAL_ADDRESSES, NO_SLOTS}
}
