package com.telvavan.android.scoopandroid.scheduling.viewmodel;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.telvavan.android.scoopandroid.di.AccountShortcuts;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.di.Injector;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;
import com.telvavan.android.scoopandroid.scheduling.model.SchedulingTime;
import com.telvavan.android.scooputils.DateUtils;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.dataclass.FormattableString;
import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.Address;
import com.telvavan.scoopapi.api.request.shiftworking.StagingShiftWorkingRequest;
import com.telvavan.scoopapi.api.request.shiftworking.StagingShiftWorkingRequestPair;
import com.telvavan.scoopapi.api.response.shiftworking.PartialTripRequest;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingCard;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingDirection;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingTimeOpening;
import com.telvavan.scoopapi.time.ScoopTimeZone;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.temporal.ChronoUnit;

/**
 * Coordinates the shift working scheduling flow for both directions.
 */
public class ShiftWorkingSchedulingParentViewModel extends ViewModel {
    public static final String KEY_PARENT_TYPE = "parent_type";
    @Nullable
    @VisibleForTesting
    ShiftWorkingCard shiftWorkingCard;
    @Nullable
    private String previousRequestId;
    private ShiftWorkingTimeOpening timeOpening;
    private StagingShiftWorkingRequest goingToShiftRequest;
    private StagingShiftWorkingRequest returningFromShiftRequest;
    private SchedulingState schedulingState;
    private StagingShiftWorkingRequestPair shiftWorkingRequestPair;
    private SchedulingMode schedulingMode;
    private MutableLiveData<SchedulingStateNavigator> goForwardToSchedulingState = new
            MutableLiveData<>();
    private MutableLiveData<String> logScoopError = new MutableLiveData<>();
    private MutableLiveData<FormattableString> changeActionBarTitle = new MutableLiveData<>();
    private MutableLiveData<Consumable<Boolean>> onNavigateBack = new MutableLiveData<>();
    private MutableLiveData<Consumable<Boolean>> onGoToDriverSetup = new MutableLiveData<>();
    /**
     * Holds no value until updateMode is first called. After that, new subscribers get the latest
     * mode.
     */
    private BehaviorSubject<PartialTripRequest.RequestMode> requestMode = BehaviorSubject.create();
    @NonNull
    private final MutableLiveData<Consumable<String>> showHealthAndSafetyDialog = new MutableLiveData<>();

    /**
     * Given a shiftworking card and a direction, determines the start address.
     * Used for determining timezone as well as routing.
     */
    @NonNull
    private Address getFromAddressForDirection(@NonNull ShiftWorkingCard shiftWorkingCard,
                                               @NonNull ShiftWorkingDirection direction) {
        switch (direction) {
            case goingToShift:
                return shiftWorkingCard.getPrimaryCommute().getFromAddress();
            case returningFromShift:
                // The return trip runs the primary commute in reverse, so its start is the
                // commute's destination.
                return shiftWorkingCard.getPrimaryCommute().getToAddress();
            default:
                // Assuming default case is going to shift.
                return shiftWorkingCard.getPrimaryCommute().getFromAddress();
        }
    }

    /**
     * Retrieves the last available time depending on scheduling state and time opening.
     *
     * @param startTime The current start time
     * @return The last allowable end time.
     */
    @NonNull
    private Instant getLastAvailableEndTime(@NonNull Instant startTime) {
        switch (schedulingState) {
            case GoingToShift:
                // Going to shift times end on the start day when the opening extends past it.
                Instant lastTimeForDay = getLastAvailableTimeForDay(startTime,
                        timeOpening.getTimeZone());
                // Cap at 23:30:01 on the start's local day only when the opening ends later. For
                // example, a start of 18:00 with the opening ending 10:00 the next day gives
                // 23:30:01 that day; with 30-minute steps 23:30 is still offered and 00:00 is not.
                if (lastTimeForDay.isBefore(timeOpening.getTimeSelectionRange().getEnd())) {
                    return lastTimeForDay;
                } else {
                    // After logging, the break leads to the opening's own end being returned
                    // below.
                    ScoopLog.logError("Shift working time opening is under 24 hours long.");
                }
                break;
            case ReturningFromShift:
                return timeOpening.getTimeSelectionRange().getEnd();
            default:
                break;
        }
        return timeOpening.getTimeSelectionRange().getEnd();
    }

    /**
     * Gets the latest time available on a day at 11:30:01 PM.
     *
     * @param day The current day
     * @return 11:30:01 PM of the given day in the given time zone.
     */
    @NonNull
    private Instant getLastAvailableTimeForDay(@NonNull Instant day, @NonNull ZoneId timeZone) {
        // Only hour, minute and second are replaced, so any nanoseconds of the input instant carry
        // into the result.
        return Instant.from(LocalDateTime.ofInstant(day, timeZone)
                .withHour(23).
                        withMinute(30).
                        withSecond(1)
                .atZone(timeZone));
    }

    /**
     * Returns a viewmodel for a shift working flow from a fragment.
     * The fragment's parent type argument determines whether the activity or the parent
     * fragment scope is used.
     */
    public static ShiftWorkingSchedulingParentViewModel
    getParentViewModelForFragment(@NonNull Fragment fragment) {
        Bundle fragmentArguments = fragment.getArguments();
        // Without a parent-type argument the activity scope is used, so all fragments of that
        // activity share one instance.
        if (fragmentArguments != null && fragmentArguments.getSerializable(KEY_PARENT_TYPE)
                != null) {
            ParentType parentType =
                    (ParentType) fragmentArguments.getSerializable(KEY_PARENT_TYPE);
            switch (parentType) {
                case ACTIVITY:
                    return new ViewModelProvider(fragment.requireActivity())
                            .get(ShiftWorkingSchedulingParentViewModel.class);
                case FRAGMENT:
                    // Scoping to the parent fragment gives each parent fragment its own flow
                    // state, separate from the activity's.
                    return new ViewModelProvider(fragment.getParentFragment())
                            .get(ShiftWorkingSchedulingParentViewModel.class);
                default:
                    ScoopLog.logError("Unable to determine ShiftWorkingParentViewModel scope");
                    return new ViewModelProvider(fragment.requireActivity())
                            .get(ShiftWorkingSchedulingParentViewModel.class);
            }
        } else {
            // Fallback to activity view model.
            return new ViewModelProvider(fragment.requireActivity())
                    .get(ShiftWorkingSchedulingParentViewModel.class);
        }
    }

    /**
     * Gets the string resource that should be used for the scheduling action bar based on the
     * request mode.
     */
    private Integer getRequestModeStringId() {
        PartialTripRequest.RequestMode requestMode = getRequestMode();
        switch (requestMode) {
            case driver:
                return R.string.drive_lowercase;
            case passenger:
                return R.string.ride_lowercase;
            case unknown:
            default:
                return R.string.tr_schedule_sw_action_bar_title_trip;
        }
    }

    /**
     * Given a shiftworking card and a direction, determines the ToAddress.
     */
    @NonNull
    private Address getToAddressForDirection(@NonNull ShiftWorkingCard shiftWorkingCard,
                                             @NonNull ShiftWorkingDirection direction) {
        switch (direction) {
            case goingToShift:
                return shiftWorkingCard.getPrimaryCommute().getToAddress();
            case returningFromShift:
                // Mirror of getFromAddressForDirection: returning ends at the commute's origin.
                return shiftWorkingCard.getPrimaryCommute().getFromAddress();
            default:
                return shiftWorkingCard.getPrimaryCommute().getToAddress();
        }
    }

    private void showGoingToShift(boolean isFirstStepInFlow) {
        // The state is assigned before setValue because active observers are notified
        // synchronously and may read it.
        schedulingState = SchedulingState.GoingToShift;
        goForwardToSchedulingState.setValue(new SchedulingStateNavigator(schedulingState,
                isFirstStepInFlow));
        // The title depends on getRequestMode, so it reflects whatever requests are staged at this
        // moment.
        changeActionBarTitle.setValue(new FormattableString(
                R.string.tr_schedule_sw_to_work_action_bar_title,
                new FormattableString.FormatArgument(getRequestModeStringId())));
    }

    private void showMode() {
        schedulingState = SchedulingState.Mode;
        goForwardToSchedulingState.setValue(new SchedulingStateNavigator(schedulingState, false));
        changeActionBarTitle.setValue(new FormattableString(
                R.string.tr_schedule_sw_mode_action_bar_title));
    }

    private void showReturningFromShift(boolean isFirstStepInFlow) {
        schedulingState = SchedulingState.ReturningFromShift;
        goForwardToSchedulingState.setValue(new SchedulingStateNavigator(schedulingState,
                isFirstStepInFlow));
        changeActionBarTitle.setValue(new FormattableString(
                R.string.tr_schedule_sw_from_work_action_bar_title,
                new FormattableString.FormatArgument(getRequestModeStringId())));
    }

    private void showSummary() {
        schedulingState = SchedulingState.Summary;
        goForwardToSchedulingState.setValue(new SchedulingStateNavigator(schedulingState, false));
        changeActionBarTitle.setValue(new FormattableString(
                R.string.tr_schedule_sw_summary_action_bar_title));
    }

    /**
     * Determines if the return trip's time range starts less than 2 hours after the going to
     * shift trip's time range.
     *
     * @return true if the early time of the second range is before the late time of the first
     * range plus one hour and 59 minutes, false otherwise or if either range is null.
     */
    public boolean areTimeRangesLessThanTwoHoursApart(
            @Nullable ShiftWorkingSchedulingRouteViewModel.TimeRange goingTimeRange,
            @Nullable ShiftWorkingSchedulingRouteViewModel.TimeRange returningTimeRange) {
        // A missing range on either side counts as "not too close".
        if (goingTimeRange == null || returningTimeRange == null) {
            return false;
        }

        // Determine one minute short of two hours after the latest time that can be selected.
        Instant goingTimeRangeEndTime =
                goingTimeRange.getLateTime().getInstant()
                        .plus(2, ChronoUnit.HOURS)
                        .minus(1, ChronoUnit.MINUTES);

        // If the early time starts before that, the going to shift trip is less than 2 hours
        // before the return from shift trip.
        return returningTimeRange.getEarlyTime().getInstant().isBefore(goingTimeRangeEndTime);
    }

    public LiveData<FormattableString> getChangeActionBarTitle() {
        return changeActionBarTitle;
    }

    public LiveData<SchedulingStateNavigator> getGoForwardToSchedulingState() {
        return goForwardToSchedulingState;
    }

    public StagingShiftWorkingRequest getGoingToShiftRequest() {
        return goingToShiftRequest;
    }

    public LiveData<String> getLogScoopError() {
        return logScoopError;
    }

    public LiveData<Consumable<Boolean>> getOnGoToDriverSetup() {
        return onGoToDriverSetup;
    }

    public LiveData<Consumable<Boolean>> getOnNavigateBack() {
        return onNavigateBack;
    }

    @Nullable
    public String getPreviousRequestId() {
        return previousRequestId;
    }

    @NonNull
    public PartialTripRequest.RequestMode getRequestMode() {
        // If there is already an existing request mode at the time the scheduling flow begins,
        // we can assume that the existing request mode should be used.
        PartialTripRequest.RequestMode existingRequestMode =
                getRequestModeForRequest(ShiftWorkingDirection.goingToShift);

        if (existingRequestMode != null) {
            switch (existingRequestMode) {
                case driver:
                    // If is driver and doesn't have a car, unknown request mode is needed because
                    // driver is no longer an option.
                    AccountManager accountManager = AccountManager.Instance;
                    // A driver mode is dropped when the cached settings say there is no car, even
                    // if the request was staged as driver.
                    if (accountManager.getCachedAccountSettings() != null
                            && accountManager.getCachedAccountSettings().getScheduling().getDoesNotHaveCar()) {
                        return PartialTripRequest.RequestMode.unknown;
                    }
                    break;
                default:
                    break;
            }

            // In most cases, if an existing request mode exists, it should be used.
            if (getRequestModeForRequest(ShiftWorkingDirection.goingToShift) != PartialTripRequest.RequestMode.unknown) {
                return getRequestModeForRequest(ShiftWorkingDirection.goingToShift);
            }
        }

        AccountManager accountManager = AccountManager.Instance;
        // Without cached settings there is nothing else to fall back on, so the mode is unknown.
        if (accountManager.getCachedAccountSettings() == null) {
            return PartialTripRequest.RequestMode.unknown;
        }

        // The account's preferred mode applies only when no usable staged mode exists. Driver
        // still requires a car.
        if (accountManager.getCachedAccountSettings().getScheduling().getPreferredRequestMode() != null) {
            switch (accountManager.getCachedAccountSettings().getScheduling().getPreferredRequestModeEnum()) {
                case driver:
                    if (accountManager.getCachedAccountSettings().getScheduling().getDoesNotHaveCar()) {
                        return PartialTripRequest.RequestMode.unknown;
                    }
                    return PartialTripRequest.RequestMode.driver;
                case passenger:
                    return PartialTripRequest.RequestMode.passenger;
                default:
                    return PartialTripRequest.RequestMode.unknown;
            }
        }
        return PartialTripRequest.RequestMode.unknown;
    }

    /**
     * Gets the request mode for a request based on the direction.
     *
     * @param direction The direction of the shift work request to get the mode from.
     * @return null if no staging request exists or its mode is unknown, otherwise the value of
     * the staging mode.
     */
    @Nullable
    public PartialTripRequest.RequestMode getRequestModeForRequest(ShiftWorkingDirection direction) {
        switch (direction) {
            case goingToShift:
                if (goingToShiftRequest == null) {
                    return null;
                }
                if (goingToShiftRequest.getRequestMode() == PartialTripRequest.RequestMode.unknown) {
                    return null;
                }
                return goingToShiftRequest.getRequestMode();
            case returningFromShift:
                if (returningFromShiftRequest == null) {
                    return null;
                }
                if (returningFromShiftRequest.getRequestMode() == PartialTripRequest.RequestMode.unknown) {
                    return null;
                }
                return returningFromShiftRequest.getRequestMode();
            default:
                return null;
        }
    }

    public Observable<PartialTripRequest.RequestMode> getRequestModeObservable() {
        // Emissions are delivered on the Android main thread regardless of which thread called
        // updateMode.
        return requestMode.observeOn(AndroidSchedulers.mainThread());
    }

    public StagingShiftWorkingRequest getReturningFromShiftRequest() {
        return returningFromShiftRequest;
    }

    public SchedulingMode getSchedulingMode() {
        return schedulingMode;
    }

    /**
     * Gets the ScoopTimeZone to use in the shift working flow.
     *
     * <p>If a ShiftWorkingCard is available, the time zone is based on the start and end
     * addresses for the direction.
     *
     * <p>If only a time opening is available, its time zone is used.
     *
     * <p>If there is no card or opening yet, the phone's time zone is used.
     *
     * @param direction The direction of the shift working request
     * @return The scoop time zone.
     */
    @NonNull
    public ScoopTimeZone getScoopTimeZone(@NonNull ShiftWorkingDirection direction) {
        // The card takes priority over the opening. Only when both are null is the phone's zone
        // used.
        if (timeOpening == null && shiftWorkingCard == null) {
            return ScoopTimeZone.getScoopTimeCustom(DateUtils.getPhoneTimeZone(), false);
        } else if (shiftWorkingCard != null) {
            return ScoopTimeZone.getScoopTimeZoneBasedOnAddress(
                    getFromAddressForDirection(shiftWorkingCard, direction),
                    getToAddressForDirection(shiftWorkingCard, direction));
        }
        // No card yet: fall back to the time opening's time zone.
        ScoopLog.logError("Shiftworking card is empty");
        // Reached only with a null card and a non-null opening.
        return ScoopTimeZone.getScoopTimeCustom(timeOpening.getTimeZone(), false);
    }

    /**
     * Gets the ScoopTimeZone for the direction that matches a scheduling state.
     *
     * @return The scoop time zone.
     */
    @NonNull
    public ScoopTimeZone getScoopTimeZone(@NonNull SchedulingState schedulingState) {
        ShiftWorkingDirection shiftWorkingDirection;
        // Every state other than ReturningFromShift, including Mode, Summary and End, uses the
        // going-to-shift direction.
        if (schedulingState == SchedulingState.ReturningFromShift) {
            shiftWorkingDirection = ShiftWorkingDirection.returningFromShift;
        } else {
            shiftWorkingDirection = ShiftWorkingDirection.goingToShift;
        }

        return getScoopTimeZone(shiftWorkingDirection);
    }

    @Nullable
    public ShiftWorkingCard getShiftWorkingCard() {
        return shiftWorkingCard;
    }

    @NonNull
    public LiveData<Consumable<String>> getShowHealthAndSafetyDialog() {
        return showHealthAndSafetyDialog;
    }

    /**
     * Retrieves the start time list depending on scheduling state and time opening.
     * For the return trip, the list starts 2 hours after the end of the going trip when that
     * is still within the opening range.
     */
    @NonNull
    public List<SchedulingTime> getStartTimeList() {
        List<SchedulingTime> response = new ArrayList<>();

        if (timeOpening == null) {
            return response;
        }

        // Default start is the opening's first selectable time; the return-trip branch below may
        // move it later.
        Instant currentTime = timeOpening.getTimeSelectionRange().getStart();

        // If this is the return trip request and the going to shift request has an end time,
        // use 2 hours after that.
        if (schedulingState == SchedulingState.ReturningFromShift && getGoingToShiftRequest() != null && getGoingToShiftRequest().getEndTime() != null) {
            // The two-hour offset is used only if it does not pass the opening end. Otherwise the
            // list starts at the opening start. For example, going end 14:00 with opening end
            // 20:00 gives a first time of 16:00.
            if (!getGoingToShiftRequest().getEndTime().plus(2, ChronoUnit.HOURS)
                    .isAfter(timeOpening.getTimeSelectionRange().getEnd())) {
                currentTime =
                        getGoingToShiftRequest().getEndTime().plus(2, ChronoUnit.HOURS);
            }
        }

        // The cap is computed from the chosen start, so a return list that starts later may end on
        // a different day.
        Instant lastAvailableEndTime = getLastAvailableEndTime(currentTime);
        // The interval must be positive, or currentTime never advances past the cap.
        int interval = timeOpening.getTimeSelectionIntervalMinutes();

        // Inclusive of the cap: a time equal to lastAvailableEndTime is still added.
        while (!currentTime.isAfter(lastAvailableEndTime)) {
            // Each entry uses the zone of the current state's direction, so schedulingState must
            // be set before this list is built.
            response.add(new SchedulingTime(currentTime, getScoopTimeZone(schedulingState)));
            currentTime = currentTime.plus(interval, ChronoUnit.MINUTES);
        }
        return response;
    }

    @Nullable
    public ShiftWorkingTimeOpening getTimeOpening() {
        return timeOpening;
    }

    /**
     * Navigates to the driver setup flow.
     */
    public void onClickGoToDriverSetup() {
        onGoToDriverSetup.setValue(new Consumable<>(true));
    }

    /**
     * Shows the mode selection step.
     */
    public void onEditMode() {
        showMode();
    }

    /**
     * Sets the onNavigateBack LiveData to true to signal that the host should navigate back.
     */
    public void onNavigateBack() {
        onNavigateBack.setValue(new Consumable<>(true));
    }

    /**
     * Advances the flow to the next scheduling state.
     */
    public void onNextPressed() {
        // With no state yet, the first press opens the going-to-shift step marked as the first
        // step.
        if (schedulingState == null) {
            // No state yet: start with the going to shift step.
            showGoingToShift(true);
            return;
        }

        switch (schedulingState) {
            case GoingToShift:
                // In Edit mode the return step is skipped and the summary follows directly.
                switch (schedulingMode) {
                    case New:
                        showReturningFromShift(false);
                        break;
                    case Edit:
                        // If modifying existing request, once the going to shift request is updated,
                        // jump ahead to the summary.
                        showSummary();
                        break;
                }
                break;
            case ReturningFromShift:
                showSummary();
                break;
            case Mode:
                logScoopError.setValue("Attempting to navigate to next state from mode state during scheduling");
                break;
            case Summary:
                // End emits a navigation event but sets no title.
                schedulingState = SchedulingState.End;
                goForwardToSchedulingState.setValue(
                        new SchedulingStateNavigator(schedulingState, false));
                break;
            case End:
                logScoopError.setValue("Attempting to navigate to next state from end state during scheduling");
                break;
        }
    }

    /**
     * Sets the Shift Working Action bar title for the current scheduling state.
     */
    public void setChangeActionBarTitleForState() {
        Integer requestModeStringId = getRequestModeStringId();
        // End and SchedulingTimeSelectionFragment have no case here, so the current title stays as
        // it is.
        switch (schedulingState) {
            case GoingToShift:
                changeActionBarTitle.setValue(new FormattableString(
                        R.string.tr_schedule_sw_to_work_action_bar_title,
                        new FormattableString.FormatArgument(requestModeStringId)));
                break;
            case ReturningFromShift:
                changeActionBarTitle.setValue(new FormattableString(
                        R.string.tr_schedule_sw_from_work_action_bar_title,
                        new FormattableString.FormatArgument(requestModeStringId)));
                break;
            case Mode:
                changeActionBarTitle.setValue(new FormattableString(
                        R.string.tr_schedule_sw_mode_action_bar_title));
                break;
            case Summary:
                changeActionBarTitle.setValue(new FormattableString(
                        R.string.tr_schedule_sw_summary_action_bar_title));
                break;
        }
    }

    /**
     * Sets the appropriate request based on the direction.
     */
    public void setShiftRequest(StagingShiftWorkingRequest request,
                                ShiftWorkingDirection direction) {
        switch (direction) {
            case goingToShift:
                goingToShiftRequest = request;
                break;
            case returningFromShift:
                returningFromShiftRequest = request;
                break;
            default:
                break;
        }
        // The pair is rebuilt only once both directions are staged. It is replaced on every later
        // call.
        if (goingToShiftRequest != null && returningFromShiftRequest != null) {
            shiftWorkingRequestPair = new StagingShiftWorkingRequestPair(returningFromShiftRequest,
                    goingToShiftRequest);
        }
    }

    /**
     * Show the health and safety dialog for a shift working card.
     */
    public void showHealthAndSafetyDialog() {
        // Requires a card, which is set by startSchedulingFlow or a successful startEditFlow.
        showHealthAndSafetyDialog
                .setValue(new Consumable<>(shiftWorkingCard.getLocalCalendarDate()));
    }

    /**
     * Begins a scheduling flow that is editing a shift working request.
     * This sets the existing shiftworking card and a shiftworking request pair.
     */
    public void startEditFlow(@NonNull OneWayTrip pendingRequest) {
        // The mode becomes Edit before validation, so it stays Edit even when one of the checks
        // below returns early.
        schedulingMode = SchedulingMode.Edit;
        if (pendingRequest.getShiftWorkingCard() == null) {
            ScoopLog.logError(
                    "Shift working card is null when trying to edit a shift working pending " +
                            "request.");
            return;
        }

        if (pendingRequest.getShiftWorkingCard().getRequestPair() == null) {
            ScoopLog.logError(
                    "Shift working request pair is null when trying to edit a shift working " +
                            "pending request.");
            return;
        }

        shiftWorkingCard = pendingRequest.getShiftWorkingCard();
        // Kept so the edited pair can be tied back to the existing request.
        previousRequestId = shiftWorkingCard.getRequestPair().getId();
        StagingShiftWorkingRequest goingRequest =
                StagingShiftWorkingRequest.fromShiftWorkingRequest(shiftWorkingCard.getRequestPair().getGoingToShiftRequest());
        StagingShiftWorkingRequest returningRequest =
                StagingShiftWorkingRequest.fromShiftWorkingRequest(shiftWorkingCard.getRequestPair().getReturningFromShiftRequest());
        StagingShiftWorkingRequestPair requestPair =
                new StagingShiftWorkingRequestPair(goingRequest, returningRequest);
        // Both staged requests are replaced from the card, discarding any earlier staging.
        goingToShiftRequest = goingRequest;
        returningFromShiftRequest = returningRequest;
        shiftWorkingRequestPair = requestPair;

        // The pending trip's direction decides which step opens first. Any other direction leaves
        // the state unchanged.
        switch (pendingRequest.getShiftWorkingDirection()) {
            case returningFromShift:
                showReturningFromShift(true);
                break;
            case goingToShift:
                showGoingToShift(true);
                break;
            default:
                break;
        }
    }

    /**
     * Begins a request flow.
     */
    public void startSchedulingFlow(@NonNull ShiftWorkingCard shiftWorkingCard) {
        // Staged requests, the request pair and previousRequestId from an earlier flow are not
        // reset here.
        this.shiftWorkingCard = shiftWorkingCard;
        schedulingMode = SchedulingMode.New;
        showGoingToShift(true);
    }

    public void updateMode(PartialTripRequest.RequestMode newRequestMode) {
        // Subscribers get the new mode even when no pair exists yet and the staged requests are
        // left as they were.
        requestMode.onNext(newRequestMode);
        if (shiftWorkingRequestPair == null) {
            logScoopError.setValue("Attempting to update shift working request mode without a request pair");
            return;
        }
        // The mode is written to both directions, so going and returning always share one mode
        // after this call.
        shiftWorkingRequestPair.getGoingToShiftRequest().setMode(newRequestMode.toString());
        shiftWorkingRequestPair.getReturningFromShiftRequest().setMode(newRequestMode.toString());
    }

    public void updateModeViewModel(ShiftWorkingSchedulingModeViewModel viewModel) {
        if (shiftWorkingRequestPair == null) {
            // With no pair yet the mode screen starts at unknown.
            viewModel.initialize(this, PartialTripRequest.RequestMode.unknown);
            return;
        }
        viewModel.initialize(this,
                shiftWorkingRequestPair.getGoingToShiftRequest().getRequestMode());
    }

    public void updateRouteViewModel(ShiftWorkingSchedulingRouteViewModel routeViewModel) {
        // Only the two route states initialize the route screen; any other state leaves it
        // untouched.
        if (schedulingState == null) {
            return;
        }

        switch (schedulingState) {
            case ReturningFromShift:
                routeViewModel.initialize(ShiftWorkingDirection.returningFromShift,
                        this, shiftWorkingCard);
                break;
            case GoingToShift:
                routeViewModel.initialize(ShiftWorkingDirection.goingToShift,
                        this, shiftWorkingCard);
                break;
        }
    }

    public void updateStateForBackPress(SchedulingState newState) {
        // Only the state and title change on back press; no navigation event is emitted.
        schedulingState = newState;
        setChangeActionBarTitleForState();
    }

    public void updateSummaryViewModel(ShiftWorkingSchedulingSummaryViewModel summaryViewModel) {
        // The summary needs the card's local calendar date, so it is not initialized without a
        // card.
        if (shiftWorkingCard == null) {
            ScoopLog.logInfo("ShiftWorkingCard null when trying to update summaryViewModel.");
            return;
        }
        // Failures and a null account are reported through logScoopError; the summary stays
        // uninitialized in both cases.
        AccountShortcuts.account(Injector.appContainer, true)
                .subscribe(new DisposableSingleObserver<Account>() {
                    @Override
                    public void onError(Throwable e) {
                        logScoopError.setValue("Error getting account");
                    }

                    @Override
                    public void onSuccess(Account account) {
                        if (account == null) {
                            logScoopError.setValue("Account is null.");
                        } else {
                            summaryViewModel.initialize(ShiftWorkingSchedulingParentViewModel.this,
                                    shiftWorkingRequestPair,
                                    shiftWorkingCard.getLocalCalendarDate(),
                                    account);
                        }
                    }
                });
    }

    public void updateTimeOpening(ShiftWorkingTimeOpening timeOpening) {
        this.timeOpening = timeOpening;
    }

    /**
     * Different parent types for where a shift working viewmodel may be used from.
     */
    public enum ParentType {
        ACTIVITY, FRAGMENT
    }

    /**
     * Stages in the scheduling flow.
     */
    public enum SchedulingState {
        GoingToShift,
        ReturningFromShift,
        Mode,
        Summary,
        End,
        /**
         * onNextPressed, setChangeActionBarTitleForState and updateRouteViewModel handle no case
         * for this value, so it causes no transition there.
         */
        SchedulingTimeSelectionFragment
    }

    /**
     * Modes of scheduling, either editing an existing pending request or creating a new one.
     */
    public enum SchedulingMode {
        New,
        Edit
    }

    /**
     * As a non-static inner class, each navigator keeps a reference to the view model that created
     * it.
     */
    public class SchedulingStateNavigator {
        final SchedulingState schedulingState;
        final boolean isFirstStepInFlow;

        public SchedulingStateNavigator(SchedulingState schedulingState,
                                        boolean isFirstStepInFlow) {
            this.schedulingState = schedulingState;
            this.isFirstStepInFlow = isFirstStepInFlow;
        }

        public SchedulingState getSchedulingState() {
            return schedulingState;
        }

        public boolean isFirstStepInFlow() {
            return isFirstStepInFlow;
        }
    }
}
