/*
 * Drives one leg of a shift-working trip scheduler, either going to the shift or returning from
 * it. It holds that leg's from/to addresses, the chosen time opening and the selected time range
 * in LiveData for a view to observe, and sends one-shot Consumable events for toasts, the address
 * picker, analytics and resetting the time selection. initialize must run first: it stores the
 * parent view model and the card, then seeds state either from the card's existing request pair or
 * from its primary commute and active opening. An address change leads to
 * refreshTimesForUpdatedAddress, which fetches openings from the trips API and passes the first
 * one to updateTimeOpening, which checks the selected range against it or restores a saved one.
 * Request mode, scheduling mode, time zone and the other leg's request all come from the shared
 * parent, and onClickNext hands the finished request back to it.
 */
package com.telvavan.android.scoopandroid.scheduling.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.UiThread;
import androidx.annotation.VisibleForTesting;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telvavan.android.scoopandroid.di.AccountShortcuts;
import com.telvavan.android.scoopandroid.ErrorHandler;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.bottomsheet.BottomSheetEventTrackingHandler;
import com.telvavan.android.scoopandroid.di.Injector;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.scheduling.fragment.ShiftWorkingSchedulingRouteFragment;
import com.telvavan.android.scoopandroid.scheduling.model.SavedSchedulingTime;
import com.telvavan.android.scoopandroid.utility.AnalyticsScreen;
import com.telvavan.android.scoopandroid.widget.view.AddressLabelUtil;
import com.telvavan.android.scoopandroid.widget.view.RouteView;
import com.telvavan.android.scooputils.DateUtils;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.dataclass.FormattableString;
import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.ApiProvider;
import com.telvavan.scoopapi.ScoopApiError;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.Address;
import com.telvavan.scoopapi.api.request.shiftworking.StagingShiftWorkingRequest;
import com.telvavan.scoopapi.api.response.TimeSelectionRange;
import com.telvavan.scoopapi.api.response.shiftworking.PartialTripRequest.RequestMode;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingCard;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingDirection;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingPrimaryCommute;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingRequest;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingRequestPair;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingTimeOpening;
import com.telvavan.scoopapi.time.InstantAndTimeZone;
import com.telvavan.scoopapi.time.ScoopTimeUtils;
import com.telvavan.scoopapi.time.ScoopTimeZone;

import io.reactivex.Single;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

import org.threeten.bp.Instant;
import org.threeten.bp.temporal.ChronoUnit;

/**
 * Implements RouteView.RouteListener so that taps on the route's from or to address reach
 * onFromAddressClick and onToAddressClick, which open the address picker for the tapped side.
 */
public class ShiftWorkingSchedulingRouteViewModel extends ViewModel implements RouteView.RouteListener {
    /**
     * Carries a short message when an account lookup returns a null account, so the view can log
     * it.
     */
    private MutableLiveData<Consumable<String>> logScoopError = new MutableLiveData<>();
    /**
     * LiveData
     */
    @NonNull
    @VisibleForTesting
    MutableLiveData<FormattableString> buttonStringFormatObject = new MutableLiveData<>();
    /**
     * String resource id of the current inline error. showInlineError sets it together with
     * shouldShowInlineError.
     */
    @NonNull
    @VisibleForTesting
    MutableLiveData<Integer> inlineErrorText = new MutableLiveData<>();
    /**
     * Header above the time picker, rebuilt by setPickupTimeHeaderText from the opening and the
     * selected range.
     */
    @NonNull
    @VisibleForTesting
    MutableLiveData<FormattableString> pickupTimeHeaderText = new MutableLiveData<>();
    @NonNull
    @VisibleForTesting
    MutableLiveData<Address> fromAddress = new MutableLiveData<>();
    @NonNull
    @VisibleForTesting
    MutableLiveData<Address> toAddress = new MutableLiveData<>();
    /**
     * Recomputed by updateNextButtonEnabled. refreshTimesForUpdatedAddress also forces it to false
     * while an openings request is running.
     */
    @NonNull
    @VisibleForTesting
    MutableLiveData<Boolean> isNextButtonEnabled = new MutableLiveData<>();
    /**
     * True while an opening is known and the range slider can be used. Set to false on identical
     * addresses, a null opening or a failed openings request.
     */
    @NonNull
    @VisibleForTesting
    MutableLiveData<Boolean> shouldShowRangeView = new MutableLiveData<>();
    /**
     * The leg's chosen window. The whole value is null when nothing is chosen, and its early or
     * late time may also be null, so readers check both levels.
     */
    @NonNull
    @VisibleForTesting
    MutableLiveData<TimeRange> selectedTimeRange = new MutableLiveData<>();
    /**
     * Null means the current addresses have no usable opening. setPickupTimeHeaderText then shows
     * the "no opening" header, and areAllFieldsFilled stays false.
     */
    @NonNull
    @VisibleForTesting
    MutableLiveData<TimeOpeningAndDirection> shiftWorkingTimeOpening = new MutableLiveData<>();
    /**
     * Read through isInlineErrorShowing. While it is true the next button stays disabled, even
     * when every field is filled.
     */
    @NonNull
    @VisibleForTesting
    MutableLiveData<Boolean> shouldShowInlineError = new MutableLiveData<>();
    @NonNull
    private MutableLiveData<SelectedTimeRangeText> timeRangeText = new MutableLiveData<>();
    @NonNull
    private MutableLiveData<Consumable<AddressListAndSelectedAddress>> showAddressPicker = new MutableLiveData<>();
    @NonNull
    private MutableLiveData<Consumable<Integer>> showErrorToast = new MutableLiveData<>();
    @NonNull
    private MutableLiveData<Consumable<Boolean>> shouldShowContainer = new MutableLiveData<>();
    /**
     * One-shot signal telling the view to reset its time selection. Posting it does not itself
     * change selectedTimeRange in this class.
     */
    @NonNull
    private MutableLiveData<Consumable<Boolean>> clearTimeRange = new MutableLiveData<>();
    @NonNull
    private MutableLiveData<Consumable<TrackEvent>> sendTrackEvent = new MutableLiveData<>();
    @NonNull
    private MutableLiveData<Consumable<AnalyticsScreen>> sendScreenEvent = new MutableLiveData<>();
    @NonNull
    private MutableLiveData<Consumable<Throwable>> errorGettingAccount = new MutableLiveData<>();
    /**
     * Null until the first initialize. It is compared there to skip repeated setup for the same
     * leg, and almost every method switches on it.
     */
    @Nullable
    @VisibleForTesting
    ShiftWorkingDirection direction;
    /**
     * Set by the two address-click handlers and read by onAddressSelected to decide which side
     * receives the picked address. None means no picker was opened from here.
     */
    @NonNull
    @VisibleForTesting
    SchedulingClassicViewModel.AddressSelectMode addressSelectMode = SchedulingClassicViewModel.AddressSelectMode.None;
    /**
     * Assigned in initialize. Most methods dereference it without a null check, so none of them
     * may run before initialize.
     */
    @Nullable
    @VisibleForTesting
    ShiftWorkingSchedulingParentViewModel parentViewModel;

    /**
     * Source of the existing request pair, the primary commute, the active opening and the local
     * calendar date sent with the openings request.
     */
    @VisibleForTesting
    ShiftWorkingCard shiftWorkingCard;

    /**
     * Public API
     */
    public void initialize(@NonNull ShiftWorkingDirection direction, @NonNull ShiftWorkingSchedulingParentViewModel parentViewModel,
                           @NonNull ShiftWorkingCard shiftWorkingCard) {
        // Both references are refreshed before the direction check, so a repeat call for the same
        // leg still swaps in the new parent and card but changes nothing else.
        this.parentViewModel = parentViewModel;
        this.shiftWorkingCard = shiftWorkingCard;

        if (this.direction != null && this.direction == direction) {
            // Only continue if the direction has changed
            return;
        }

        // Sends one screen-view event per direction change, because a repeat call for the same
        // direction has already returned above.
        switch (direction) {
            case goingToShift:
                sendScreenEvent.setValue(new Consumable<>(AnalyticsScreen.ShiftWorkingToShift));
                break;
            case returningFromShift:
                sendScreenEvent.setValue(new Consumable<>(AnalyticsScreen.ShiftWorkingFromShift));
                break;
        }

        shouldShowInlineError.setValue(false);

        // Set before the calls below, since updateButtonText, updateAddresses and the request
        // lookups all switch on the direction.
        this.direction = direction;
        updateButtonText();

        // An existing request pair means this leg was scheduled before, so its addresses and times
        // are restored from the saved request rather than from the commute defaults.
        if (shiftWorkingCard.getRequestPair() != null) {
            initializeValuesFromRequest(shiftWorkingCard.getRequestPair());
            updateNextButtonEnabled();
        }
        else { // default setup
            // The opening is applied before the header and label are built, because both fall back
            // to the opening's start and end when no range is selected.
            updateTimeOpening(shiftWorkingCard.getActiveTimeOpening());
            updateAddresses(shiftWorkingCard.getPrimaryCommute());

            setPickupTimeHeaderText();
            updateNextButtonEnabled();
            updateScheduleLabelText();

            // Only this default branch follows the parent's request-mode stream, so the button
            // label (drive, ride or trip) tracks later mode changes. Errors and completion leave
            // the label as it is.
            parentViewModel.getRequestModeObservable().subscribe(new DisposableObserver<RequestMode>() {
                @Override
                public void onNext(@io.reactivex.annotations.NonNull RequestMode requestMode) {
                    updateButtonText();
                }

                @Override
                public void onError(@io.reactivex.annotations.NonNull Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    @VisibleForTesting
    public void initializeValuesFromRequest(@NonNull ShiftWorkingRequestPair requestPair) {
        ShiftWorkingRequest shiftWorkingRequest = null;
        // Picks this leg's half of the pair. The direction must already be set, which initialize
        // does before calling here.
        switch (direction) {
            case goingToShift:
                shiftWorkingRequest = requestPair.getGoingToShiftRequest();
                break;
            case returningFromShift:
                shiftWorkingRequest = requestPair.getReturningFromShiftRequest();
                break;
        }

        // A missing half leaves the addresses, times and opening untouched, so the view keeps
        // whatever it showed before.
        if (shiftWorkingRequest == null) {
            ScoopLog.logError("Null shiftWorkingRequest for ShiftWorkingRequestPair");
            return;
        }

        fromAddress.setValue(shiftWorkingRequest.getFromAddress());
        toAddress.setValue(shiftWorkingRequest.getToAddress());

        // The saved start and end are wrapped in this leg's time zone, taken from the parent, so
        // that the labels show local times.
        InstantAndTimeZone earlyInstant = new InstantAndTimeZone(shiftWorkingRequest.getStartTime(), getScoopTimeZone());
        InstantAndTimeZone lateInstant = new InstantAndTimeZone(shiftWorkingRequest.getEndTime(), getScoopTimeZone());

        InstantAndTimeZone preferredTime = null;
        if (shiftWorkingRequest.getPreferredPickupTime() != null) {
            preferredTime = new InstantAndTimeZone(shiftWorkingRequest.getPreferredPickupTime(), getScoopTimeZone());
        }

        // Goes through updateTimeRange, so the overlap check and the saving of defaults run for
        // restored times too. The opening is applied next, and updateTimeOpening then checks these
        // restored times against its bounds.
        updateTimeRange(new TimeRange(earlyInstant, lateInstant, preferredTime));

        updateTimeOpening(shiftWorkingRequest.getShiftWorkingTimeOpening());
        setPickupTimeHeaderText();
    }

    @VisibleForTesting
    public void updateAddresses(ShiftWorkingPrimaryCommute primaryCommute) {
        // The commute is stored in its going-to-shift orientation, so the returning leg swaps it.
        // For example, a home-to-work commute gives from = work and to = home on the return.
        switch (direction) {
            case goingToShift:
                this.fromAddress.setValue(primaryCommute.getFromAddress());
                this.toAddress.setValue(primaryCommute.getToAddress());
                break;
            case returningFromShift:
                this.fromAddress.setValue(primaryCommute.getToAddress());
                this.toAddress.setValue(primaryCommute.getFromAddress());
                break;
        }
    }

    public void updateScheduleLabelText() {
        TimeRange timeRange = selectedTimeRange.getValue();
        // getTimesLabel also recomputes the next-button state as a side effect, so calling this
        // method refreshes both the label and the button.
        timeRangeText.setValue(new SelectedTimeRangeText(getTimesLabel(timeRange), getPreferenceString(timeRange)));
    }

    @Nullable
    public String getPreferenceString(TimeRange timeRange) {
        if (timeRange != null) {
            InstantAndTimeZone timePreference = timeRange.getTimePreference();
            if (timePreference != null && timePreference.getInstant() != null &&
                    timePreference.getScoopTimeZone() != null) {
                return ScoopTimeUtils.displayTimeHHMMA(timePreference);
            }
        }

        return null;
    }
    @VisibleForTesting
    public void updateTimeRange(@Nullable TimeRange timeRange) {
        // The value is stored before the label is rebuilt, because updateScheduleLabelText reads
        // it back from selectedTimeRange.
        selectedTimeRange.setValue(timeRange);
        updateScheduleLabelText();

        // The going leg has no other trip to clash with, so any shown error is cleared and the
        // range is saved as this opening's default.
        if (direction == ShiftWorkingDirection.goingToShift) {
            shouldShowInlineError.setValue(false);
            saveTimeRangeToAccountManager(timeRange);
        }
        else { // returningFromShift
            // The going leg's window is rebuilt from the parent's request, with all three instants
            // in this leg's zone. This needs a going-to-shift request to exist; its preferred time
            // is wrapped even when that instant is null.
            TimeRange goingToShiftRange = new TimeRange(
                    new InstantAndTimeZone(parentViewModel.getGoingToShiftRequest().getStartTime(), parentViewModel.getScoopTimeZone(direction)),
                    new InstantAndTimeZone(parentViewModel.getGoingToShiftRequest().getEndTime(), parentViewModel.getScoopTimeZone(direction)),
                    new InstantAndTimeZone(parentViewModel.getGoingToShiftRequest().getPreferredPickupTime(), parentViewModel.getScoopTimeZone(direction))
            );
            // Check for overlap with other trip
            if (parentViewModel.areTimeRangesLessThanTwoHoursApart(goingToShiftRange, timeRange)) {
                // On overlap the range stays in selectedTimeRange but is not saved as a default.
                // The inline error then disables the next button.
                sendTrackEvent.setValue(new Consumable<>(TrackEvent.scheduleAction.viewAction.shiftWorkingOverlapSameRoundTripError(BottomSheetEventTrackingHandler.getInstance().getSource())));
                showInlineError(R.string.tr_schedule_sw_error_times_overlap);
            }
            else {
                // Saved first and only then is the error flag cleared. Both happen only when the
                // two legs are at least two hours apart, as decided by the parent.
                saveTimeRangeToAccountManager(timeRange);
                shouldShowInlineError.setValue(false);
            }
        }
    }

    /**
     * Matches by label rather than by id, so an edited copy of a saved address (for example one
     * labelled "Home") replaces whichever side shows that label. The account check below then
     * covers labels that no longer exist.
     */
    private void onAddressChanged(Address address) {
        if (fromAddress.getValue() != null &&
                AddressLabelUtil.getLabel(fromAddress.getValue()).equals(AddressLabelUtil.getLabel(address))) {
            fromAddress.setValue(address);
        }

        if (toAddress.getValue() != null &&
                AddressLabelUtil.getLabel(toAddress.getValue()).equals(AddressLabelUtil.getLabel(address))) {
            toAddress.setValue(address);
        }

        ensureLabelExistsAndSetAddress(address);
    }

    public void updateSelectedTimes(ShiftWorkingSchedulingRouteFragment.SelectedTimes selectedTimes) {
        // The fragment's start, end and preferred times go through updateTimeRange. The header is
        // refreshed afterwards because it reads the new range.
        updateTimeRange(new TimeRange(selectedTimes.getStartTime(), selectedTimes.getEndTime(), selectedTimes.getPreferredTime()));
        setPickupTimeHeaderText();
    }

    /**
     * Event Handlers
     */

    public void onClickNext() {
        // getShiftWorkingRequest returns null when a required value is missing, and the parent
        // receives that null for this direction before next is pressed.
        parentViewModel.setShiftRequest(getShiftWorkingRequest(), direction);
        parentViewModel.onNextPressed();
    }

    @UiThread
    public void onAddressSelected(@Nullable Address address,
                                  @Nullable Address addressFrom) {
        // Without a mode there is no way to know which side the pick belongs to, so the pick is
        // logged and dropped.
        if (addressSelectMode == SchedulingClassicViewModel.AddressSelectMode.None) {
            ScoopLog.logError("No address select mode");
            return;
        }
        else if (addressSelectMode == SchedulingClassicViewModel.AddressSelectMode.From) {
            // In From mode the picked address fills from, and the picker's second address, when
            // given, fills to. To mode below mirrors this.
            if (address != null) {
                fromAddress.setValue(address);
            }
            if (addressFrom != null) {
                toAddress.setValue(addressFrom);
            }
        }
        else if (addressSelectMode == SchedulingClassicViewModel.AddressSelectMode.To) {
            if (address != null) {
                toAddress.setValue(address);
            }
            if (addressFrom != null) {
                fromAddress.setValue(addressFrom);
            }
        }

        // Addresses are compared by server id, not by label. Identical ends clear the range, hide
        // the slider and raise an inline error, and no openings are fetched.
        if (this.fromAddress.getValue() != null && this.toAddress.getValue() != null &&
                this.fromAddress.getValue().getServerId().equals(this.toAddress.getValue().getServerId())) {
            updateTimeRange(null);
            // Clear the displayed time selection and hide the slider
            shouldShowRangeView.setValue(false);
            // Show error telling the user addresses can't be identical
            showInlineError(R.string.tr_schedule_identical);
            updateNextButtonEnabled();
        }
        else {
            // Display valid time range for new addresses
            refreshTimesForUpdatedAddress();
        }
        // Runs in both branches so that the header matches the new opening state or the cleared
        // range.
        setPickupTimeHeaderText();
    }

    @Override
    public void onFromAddressClick(Address fromAddressActual, Address toAddressActual) {
        // The mode must be set before the picker opens, because onAddressSelected reads it when
        // the pick comes back.
        addressSelectMode = SchedulingClassicViewModel.AddressSelectMode.From;
        getAddressesAndShowPicker(fromAddressActual, toAddressActual);
    }

    @Override
    public void onToAddressClick(Address fromAddressActual, Address toAddressActual) {
        addressSelectMode = SchedulingClassicViewModel.AddressSelectMode.To;
        // The arguments are passed in swapped order, so the picker's selected address is always
        // the side that was tapped and the other address is always the opposite end.
        getAddressesAndShowPicker(toAddressActual, fromAddressActual);
    }

    /**
     * Data
     */

    @Nullable
    private ShiftWorkingRequest getRequest() {
        // With no saved pair there is no request for either leg, so callers fall back to the
        // primary commute.
        if (shiftWorkingCard.getRequestPair() == null) {
            return null;
        }

        switch (direction) {
            case goingToShift:
                return shiftWorkingCard.getRequestPair().getGoingToShiftRequest();
            case returningFromShift:
                return shiftWorkingCard.getRequestPair().getReturningFromShiftRequest();
        }

        return null;
    }

    /**
     * Prefers the saved request's origin. Otherwise it takes the commute side that matches the
     * direction, using the same swap as updateAddresses; the default branch behaves like going to
     * shift.
     */
    private Address getActiveFromAddress() {
        if (getRequest() != null) {
            return getRequest().getFromAddress();
        }

        switch (direction) {
            case goingToShift:
                return shiftWorkingCard.getPrimaryCommute().getFromAddress();
            case returningFromShift:
                return shiftWorkingCard.getPrimaryCommute().getToAddress();
            default:
                return shiftWorkingCard.getPrimaryCommute().getFromAddress();
        }
    }

    public ShiftWorkingDirection getDirection() {
        return direction;
    }

    @VisibleForTesting
    public void updateForInvalidAddresses() {
        // Treating the addresses as invalid means clearing the opening, which also resets the
        // times, hides the slider and disables next.
        updateTimeOpening(null);
    }

    private void saveTimeRangeToAccountManager(@Nullable TimeRange timeRange) {
        // Saves only when both a range and an opening are present, because the stored default is
        // kept together with the opening it belongs to. A missing preference is stored as a null
        // instant.
        if (timeRange != null && shiftWorkingTimeOpening.getValue() != null) {
            InstantAndTimeZone timePreference = timeRange.timePreference;
            Instant preferenceTime = null;
            if (timePreference != null) {
                preferenceTime = timePreference.getInstant();
            }

            // The two legs keep separate defaults in AccountManager, and
            // getTimesFromAccountManager reads them back per leg.
            switch (direction) {
                case goingToShift:
                    AccountManager.Instance.setToShiftDefaultRange(
                            new TimeSelectionRange(timeRange.earlyTime.getInstant(), timeRange.lateTime.getInstant()),
                            preferenceTime,
                            shiftWorkingTimeOpening.getValue().getTimeOpening());
                    break;
                case returningFromShift:
                    AccountManager.Instance.setFromShiftDefaultRange(
                            new TimeSelectionRange(timeRange.earlyTime.getInstant(), timeRange.lateTime.getInstant()),
                            preferenceTime,
                            shiftWorkingTimeOpening.getValue().getTimeOpening());
                    break;
            }
        }
    }

    /**
     * Utility
     */
    @VisibleForTesting
    public void updateNextButtonEnabled() {
        // Enabled only when both addresses, a range and an opening are all set and no inline error
        // is showing. For example, a full form with an overlap error stays disabled.
        isNextButtonEnabled.setValue(areAllFieldsFilled() && !isInlineErrorShowing());
    }

    @VisibleForTesting
    public boolean areAddressesTheSame(@NonNull Address from, @NonNull Address to) {
        // Compares the server ids of the addresses currently held in fromAddress and toAddress.
        return (fromAddress.getValue().getServerId().equals(toAddress.getValue().getServerId()));
    }

    @VisibleForTesting
    public boolean areAllFieldsFilled() {
        // Checks presence only. An early or late time inside the range may still be null.
        return fromAddress.getValue() != null && toAddress.getValue() != null &&
                selectedTimeRange.getValue() != null && shiftWorkingTimeOpening.getValue() != null;
    }

    @VisibleForTesting
    public void refreshTimesForUpdatedAddress() {
        // Nothing is fetched until both ends are chosen.
        if (fromAddress.getValue() == null || toAddress.getValue() == null) {
            return;
        }

        // Identical ends skip the API call, show the error and clear the opening.
        boolean addressesTheSame = areAddressesTheSame(fromAddress.getValue(), toAddress.getValue());
        if (addressesTheSame) {
            showInlineError(R.string.tr_schedule_identical);
            updateForInvalidAddresses();
            return;
        }

        // Disabled for the duration of the request so that next cannot be pressed against an
        // opening that is about to change.
        isNextButtonEnabled.setValue(false);
        getNewShiftWorkingTimeOpenings().subscribe(new DisposableSingleObserver<List<ShiftWorkingTimeOpening>>() {
            @Override
            public void onSuccess(List<ShiftWorkingTimeOpening> openings) {
                // An empty list means no service for this pair of addresses, shown the same way as
                // the "not available in your area" API error below.
                if (openings.size() == 0) {
                    showInlineError(R.string.tr_schedule_sw_error_address_ineligible);
                    updateForInvalidAddresses();
                }
                else {
                    // Only the first opening is used
                    ShiftWorkingTimeOpening selectedTimeOpening = openings.get(0);

                    // Even a valid opening is rejected when it belongs to a different site than
                    // the other leg's saved request.
                    if (shouldShowDifferentSiteError(selectedTimeOpening)) {
                        showInlineError(R.string.tr_schedule_sw_error_different_sites);
                        updateForInvalidAddresses();
                    }
                    else {
                        updateTimeOpening(openings.get(0));
                        updateNextButtonEnabled();
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                // Every failure hides the slider. Only the area error also clears the opening,
                // while other failures keep the current opening and just log.
                shouldShowRangeView.setValue(false);
                ScoopApiError error = ScoopApiError.fromThrowable(t);

                // The area error is tracked with the direction and shown as ineligible addresses,
                // the same as an empty result.
                if (error.getErrorId().equals("NOT_AVAILABLE_IN_YOUR_AREA")) {
                    sendTrackEvent.setValue(new Consumable<>(TrackEvent.scheduleAction.viewAction.shiftWorkingIneligibleWorkSiteError(
                            BottomSheetEventTrackingHandler.getInstance().getSource(), direction.toString())));

                    showInlineError(R.string.tr_schedule_sw_error_address_ineligible);
                    updateForInvalidAddresses();
                }
                else {
                    // For other errors the button is recomputed because it was forced off before
                    // the request. Scoop API errors are logged in parsed form and anything else as
                    // the raw throwable.
                    updateNextButtonEnabled();
                    if (error.getType() == ScoopApiError.Type.SCOOP) {
                        ErrorHandler.logError(error);
                    }
                    else  {
                        ErrorHandler.logError(t);
                    }
                }
            }
        });
    }

    @VisibleForTesting
    public boolean shouldShowDifferentSiteError(ShiftWorkingTimeOpening newTimeOpening) {
        // True when the parent has a going-to-shift request whose opening id is set. The next
        // variable does the same for the returning request.
        boolean requestModeExistsAndHasSelectedRequest =
                parentViewModel.getGoingToShiftRequest() != null && parentViewModel.getGoingToShiftRequest().getTimeOpeningId() != null;
        boolean needsReturningFromShift =
                parentViewModel.getReturningFromShiftRequest() != null && parentViewModel.getReturningFromShiftRequest().getTimeOpeningId() != null;

        // In any scheduling mode the return must use the same opening as the going leg. For
        // example, going leg opening A and a new opening B gives true.
        if (direction == ShiftWorkingDirection.returningFromShift && requestModeExistsAndHasSelectedRequest) {
            if (!parentViewModel.getGoingToShiftRequest().getTimeOpeningId().equals(newTimeOpening.getId())) {
                return true;
            }
        }

        // Outside Edit mode no further checks apply, so a going leg may pick any opening.
        if (parentViewModel.getSchedulingMode() != ShiftWorkingSchedulingParentViewModel.SchedulingMode.Edit) {
            return false;
        }

        switch (direction) {
            case goingToShift:
                // In Edit mode the going leg must also match the returning leg's saved opening, so
                // that the pair stays at one site.
                if (needsReturningFromShift) {
                    if (!parentViewModel.getReturningFromShiftRequest().getTimeOpeningId().equals(newTimeOpening.getId())) {
                        return true;
                    }
                }
                break;
            case returningFromShift:
                if (requestModeExistsAndHasSelectedRequest) {
                    if (!parentViewModel.getGoingToShiftRequest().getTimeOpeningId().equals(newTimeOpening.getId())) {
                        return true;
                    }
                }
                break;
        }

        return false;
    }

    @VisibleForTesting
    public Single<List<ShiftWorkingTimeOpening>> getNewShiftWorkingTimeOpenings() {
        // Asks the trips API for openings for the current addresses, the card's local date and
        // this direction, using the account's bearer token. The returned Single runs only when
        // subscribed, which refreshTimesForUpdatedAddress does.
        return ApiProvider.Instance.tripsApi().getShiftWorkingTimeOpenings(
                AccountManager.Instance.getBearerToken(),
                fromAddress.getValue(),
                toAddress.getValue(),
                shiftWorkingCard.getLocalCalendarDate(),
                direction);
    }

    @VisibleForTesting
    public void updateTimeOpening(@Nullable ShiftWorkingTimeOpening selectedTimeOpening) {
        // A null opening clears the opening, tells the view to reset times, hides the slider and
        // recomputes the button, and the method returns before anything reaches the parent.
        if (selectedTimeOpening == null) {
            shiftWorkingTimeOpening.setValue(null);
            clearTimeRange.setValue(new Consumable<>(true));
            shouldShowRangeView.setValue(false);

            updateNextButtonEnabled();
            return;
        }

        // The current early time is passed on as the preferred start, but because
        // fromInitialization is true below it does not change the result.
        @Nullable Instant preferredStartTime = (selectedTimeRange.getValue() == null || selectedTimeRange.getValue().getEarlyTime() == null) ?
                null : selectedTimeRange.getValue().getEarlyTime().getInstant();

        shiftWorkingTimeOpening.setValue(new TimeOpeningAndDirection(direction, selectedTimeOpening,
                getFirstAvailableStartTime(selectedTimeOpening, true, preferredStartTime)));
        // Keeps the parent's opening in step, since getShiftWorkingRequest takes the opening from
        // the parent rather than from this class.
        parentViewModel.updateTimeOpening(selectedTimeOpening);

        shouldShowInlineError.setValue(false);

        // The slider is bounded by the opening's start and end, expressed in this leg's time zone.
        TimeSelectionRange timeSelectionRange = selectedTimeOpening.getTimeSelectionRange();
        updateRangeViewForNewTimeOpening(
                new InstantAndTimeZone(timeSelectionRange.getStart(), getScoopTimeZone()),
                new InstantAndTimeZone(timeSelectionRange.getEnd(), getScoopTimeZone()),
                selectedTimeOpening
        );
    }

    /**
     * Works out where the slider starts. The going leg uses the opening start when initializing,
     * otherwise a given preferred start. The return starts two hours after the going leg ends if
     * that still falls within the opening; for example, a going end of 08:00 and an opening of
     * 09:00–23:00 give 10:00, but an opening ending at 09:30 gives 09:00.
     */
    private Instant getFirstAvailableStartTime(ShiftWorkingTimeOpening timeOpening, boolean fromInitialization,
                                               @Nullable Instant preferredStartTime) {
        Instant openingStart = timeOpening.getTimeSelectionRange().getStart();
        Instant openingEnd = timeOpening.getTimeSelectionRange().getEnd();

        switch (direction) {
            case goingToShift:
                if (fromInitialization) {
                    return openingStart;
                }
                else if (preferredStartTime != null) {
                    return preferredStartTime;
                }
                else {
                    return openingStart;
                }
            case returningFromShift:
                if (fromInitialization && parentViewModel.getGoingToShiftRequest() != null) {
                    // Offset from goingToShift time plus two hours minimum between trips
                    if (!parentViewModel.getGoingToShiftRequest().getEndTime().plus(2, ChronoUnit.HOURS).isAfter(openingEnd)) {
                        return parentViewModel.getGoingToShiftRequest().getEndTime().plus(2, ChronoUnit.HOURS);
                    }
                }
                // Outside initialization a preferred start wins. Otherwise execution falls through
                // to the opening start.
                if (preferredStartTime != null && !fromInitialization) {
                    return preferredStartTime;
                }
        }

        return openingStart;
    }

    @VisibleForTesting
    public void updateRangeViewForNewTimeOpening(InstantAndTimeZone firstPossibleStartTime,
                                                 InstantAndTimeZone lastPossibleEndTime,
                                                 ShiftWorkingTimeOpening selectedTimeOpening) {
        // The slider is shown first. The checks below only decide which times it starts with.
        shouldShowRangeView.setValue(true);

        // Check if early selected time is still within the time opening; if not, then reset
        if (selectedTimeRange.getValue() != null &&
                selectedTimeRange.getValue().earlyTime != null &&
                    !isTimeInRangeInclusive(selectedTimeRange.getValue().earlyTime.getInstant(),
                        firstPossibleStartTime.getInstant(), lastPossibleEndTime.getInstant())) {
            // The clear signal goes to the view while selectedTimeRange keeps its old value. If
            // both ends are out of bounds, two clear events are posted.
            clearTimeRange.setValue(new Consumable<>(true));
            updateNextButtonEnabled();
        }

        // Check if late selected time is still within the time opening; if not, then reset
        if (selectedTimeRange.getValue() != null &&
                selectedTimeRange.getValue().lateTime != null &&
                    !isTimeInRangeInclusive(selectedTimeRange.getValue().lateTime.getInstant(),
                            firstPossibleStartTime.getInstant(), lastPossibleEndTime.getInstant())) {
            clearTimeRange.setValue(new Consumable<>(true));
            updateNextButtonEnabled();
        }

        // Try to get previous times from AccountManager
        if ((selectedTimeRange.getValue() == null || (selectedTimeRange.getValue().earlyTime == null && selectedTimeRange.getValue().lateTime == null))
                && parentViewModel.getSchedulingMode() != ShiftWorkingSchedulingParentViewModel.SchedulingMode.Edit
                ) {
            // Saved defaults are loaded only when nothing is selected and the parent is not in
            // Edit mode, so an edit never replaces the request's own times.
            getTimesFromAccountManager(selectedTimeOpening);
        }

        // If both times from selectedTimeRange are still valid, display the old times
        if (selectedTimeRange.getValue() != null &&
                selectedTimeRange.getValue().earlyTime != null && selectedTimeRange.getValue().lateTime != null) {
            InstantAndTimeZone earlyTime = selectedTimeRange.getValue().earlyTime;
            InstantAndTimeZone lateTime = selectedTimeRange.getValue().lateTime;

            InstantAndTimeZone preferredTime = selectedTimeRange.getValue().timePreference;

            // Both ends must lie within the opening. For example, 10:00–11:00 inside 09:00–12:00
            // is set again as a new TimeRange, which notifies observers with the same values.
            if (isTimeInRangeInclusive(earlyTime.getInstant(), firstPossibleStartTime.getInstant(), lastPossibleEndTime.getInstant()) &&
                    isTimeInRangeInclusive(lateTime.getInstant(), firstPossibleStartTime.getInstant(), lastPossibleEndTime.getInstant())) {
                selectedTimeRange.setValue(new TimeRange(earlyTime, lateTime, preferredTime));
            }
        }
    }

    /**
     * Loads this leg's saved default for the opening and uses it only if both ends fall inside the
     * opening. The value is written straight to selectedTimeRange, so no overlap check, saving or
     * label update runs.
     */
    private void getTimesFromAccountManager(@NonNull ShiftWorkingTimeOpening selectedTimeOpening) {
        if (getDirection() == ShiftWorkingDirection.goingToShift) {
            SavedSchedulingTime timeRange = getSavedSchedulingTimeFromSharedPreferences(selectedTimeOpening);
            if (timeRange == null) {
                return;
            }

            TimeSelectionRange range = timeRange.getTimeSelectionRange();

            // A saved end that is null skips its bound check. A start outside the opening posts a
            // clear event and keeps the current selection.
            if (range.getStart() != null) {
                boolean isTimeInRange = isTimeInRangeInclusive(
                        range.getStart(), selectedTimeOpening.getTimeSelectionRange().getStart(), selectedTimeOpening.getTimeSelectionRange().getEnd());

                if (!isTimeInRange) {
                    clearTimeRange.setValue(new Consumable<>(true));
                    updateNextButtonEnabled();
                    return;
                }
            }

            if (range.getEnd() != null) {
                boolean isTimeInRange = isTimeInRangeInclusive(
                        range.getEnd(), selectedTimeOpening.getTimeSelectionRange().getStart(), selectedTimeOpening.getTimeSelectionRange().getEnd());

                if (!isTimeInRange) {
                    clearTimeRange.setValue(new Consumable<>(true));
                    updateNextButtonEnabled();
                    return;
                }
            }

            // Saved instants carry no zone, so they are wrapped in this leg's current time zone.
            InstantAndTimeZone earlyTime = new InstantAndTimeZone(range.getStart(), getScoopTimeZone());
            InstantAndTimeZone lateTime = new InstantAndTimeZone(range.getEnd(), getScoopTimeZone());
            InstantAndTimeZone timePreference = null;

            if (timeRange.getTimePreference() != null) {
                timePreference = new InstantAndTimeZone(timeRange.getTimePreference(), getScoopTimeZone());
            }

            selectedTimeRange.setValue(new TimeRange(earlyTime, lateTime, timePreference));
        }
        else if (getDirection() == ShiftWorkingDirection.returningFromShift) {
            // Same steps as the going leg, plus a spacing check against the going-to-shift trip,
            // which needs the parent's going request to be present.
            SavedSchedulingTime timeRange = getFromShiftTimeRangeFromSharedPreferences(selectedTimeOpening);
            if (timeRange == null) {
                return;
            }

            TimeSelectionRange range = timeRange.getTimeSelectionRange();

            if (range.getStart() != null) {
                boolean isTimeInRange = isTimeInRangeInclusive(
                        range.getStart(), selectedTimeOpening.getTimeSelectionRange().getStart(), selectedTimeOpening.getTimeSelectionRange().getEnd());

                if (!isTimeInRange) {
                    clearTimeRange.setValue(new Consumable<>(true));
                    updateNextButtonEnabled();
                    return;
                }
            }

            if (range.getEnd() != null) {
                boolean isTimeInRange = isTimeInRangeInclusive(
                        range.getEnd(), selectedTimeOpening.getTimeSelectionRange().getStart(), selectedTimeOpening.getTimeSelectionRange().getEnd());

                if (!isTimeInRange) {
                    clearTimeRange.setValue(new Consumable<>(true));
                    updateNextButtonEnabled();
                    return;
                }
            }

            // The saved start has to be at least two hours after the going-to-shift trip ends
            if (range.getStart() != null && !range.getStart().isAfter(parentViewModel.getGoingToShiftRequest().getEndTime()
                    .plus(119, ChronoUnit.MINUTES).plus(59, ChronoUnit.SECONDS))) {
                clearTimeRange.setValue(new Consumable<>(true));
                updateNextButtonEnabled();
                return;
            }

            InstantAndTimeZone earlyTime = new InstantAndTimeZone(range.getStart(), getScoopTimeZone());
            InstantAndTimeZone lateTime = new InstantAndTimeZone(range.getEnd(), getScoopTimeZone());
            InstantAndTimeZone timePreference = null;

            if (timeRange.getTimePreference() != null) {
                timePreference = new InstantAndTimeZone(timeRange.getTimePreference(), getScoopTimeZone());
            }

            selectedTimeRange.setValue(new TimeRange(earlyTime, lateTime, timePreference));
        }
    }

    @VisibleForTesting
    public SavedSchedulingTime getSavedSchedulingTimeFromSharedPreferences(ShiftWorkingTimeOpening selectedTimeOpening) {
        // Returns the going leg's stored default for this opening, or null when none exists. The
        // caller treats null as "nothing to restore".
        return AccountManager.Instance.getToShiftTimeRange(selectedTimeOpening);
    }

    @VisibleForTesting
    public SavedSchedulingTime getFromShiftTimeRangeFromSharedPreferences(ShiftWorkingTimeOpening selectedTimeOpening) {
        // Returning-leg counterpart of the getter above, reading the from-shift default stored by
        // saveTimeRangeToAccountManager.
        return AccountManager.Instance.getFromShiftTimeRange(selectedTimeOpening);
    }

    @NonNull
    public FormattableString getDefaultRangeText() {
        return new FormattableString(R.string.tr_schedule_choose_times);
    }

    @NonNull
    public FormattableString getTimesLabel(@Nullable TimeRange selectedRange) {
        if (selectedRange == null) {
            // No range selected, show the default text
            return getDefaultRangeText();
        }

        InstantAndTimeZone start = selectedRange.earlyTime;
        InstantAndTimeZone end = selectedRange.lateTime;

        Instant startInstant = start != null ? start.getInstant() : shiftWorkingTimeOpening.getValue().getTimeOpening().getTimeSelectionRange().getStart();
        Instant endInstant = end != null ? end.getInstant() : shiftWorkingTimeOpening.getValue().getTimeOpening().getTimeSelectionRange().getEnd();

        String timeRangeText = ScoopTimeUtils.displayTimeRangeHHMMA(
                new InstantAndTimeZone(startInstant, getScoopTimeZone()),
                new InstantAndTimeZone(endInstant, getScoopTimeZone())
        );

        updateNextButtonEnabled();
        return new FormattableString(timeRangeText);
    }

    /**
     * Returns null, after logging, when the range, direction, request mode or either address is
     * missing. Otherwise it packs the window, addresses, request mode string, the parent's opening
     * and an optional preferred pickup.
     */
    private StagingShiftWorkingRequest getShiftWorkingRequest() {
        TimeRange range = selectedTimeRange.getValue();

        if (range == null || direction == null || getRequestMode() == null ||
                fromAddress.getValue() == null || toAddress.getValue() == null) {
            ScoopLog.logError("Null value when trying to create ShiftWorkingRequest");
            return null;
        }

        // Both the early and the late time must be set by this point, because their instants are
        // read without a check.
        TimeSelectionRange timeSelectionRange = new TimeSelectionRange(
                selectedTimeRange.getValue().getEarlyTime().getInstant(),
                selectedTimeRange.getValue().getLateTime().getInstant()
        );

        Instant preferredPickupTime = null;
        if (selectedTimeRange.getValue() != null &&
                selectedTimeRange.getValue().getTimePreference() != null &&
                selectedTimeRange.getValue().getTimePreference().getInstant() != null) {
            preferredPickupTime = selectedTimeRange.getValue().getTimePreference().getInstant();
        }

        return new StagingShiftWorkingRequest(
                timeSelectionRange,
                fromAddress.getValue(),
                toAddress.getValue(),
                getRequestMode().toString(),
                parentViewModel.getTimeOpening(),
                preferredPickupTime
        );
    }

    @VisibleForTesting
    public boolean isTimeInRangeInclusive(Instant instant, Instant earlyTime, Instant lateTime) {
        // Both bounds count as inside. For example, 09:00 within 09:00–12:00 is true, while 08:59
        // is false.
        return !(instant.isBefore(earlyTime) || instant.isAfter(lateTime));
    }

    public LiveData<TimeRange> getSelectedTimeRange() {
        return selectedTimeRange;
    }

    public LiveData<Boolean> getShouldShowRangeView() {
        return shouldShowRangeView;
    }

    public LiveData<Consumable<Integer>> getShowErrorToast() {
        return showErrorToast;
    }

    /**
     * Gives the same result as selectedTimeRange.getValue(): the range, or null when nothing is
     * selected.
     */
    public TimeRange getSelectedTimeRangeValues() {
        if (selectedTimeRange.getValue() == null) {
            return null;
        }
        else {
            return selectedTimeRange.getValue();
        }
    }

    public LiveData<Consumable<Boolean>> getClearTimeRange() {
        return clearTimeRange;
    }

    public RequestMode getRequestMode() {
        // Request mode is kept only on the parent, so this and the button and header text follow
        // the parent's current mode.
        return parentViewModel.getRequestMode();
    }

    public ScoopTimeZone getScoopTimeZone() {
        // The zone depends on the direction, so it must be read after direction is set.
        return parentViewModel.getScoopTimeZone(direction);
    }

    public LiveData<Address> getFromAddress() {
        return fromAddress;
    }

    public LiveData<Address> getToAddress() {
        return toAddress;
    }

    public LiveData<Boolean> getIsNextButtonEnabled() {
        return isNextButtonEnabled;
    }

    public LiveData<SelectedTimeRangeText> getTimeRangeText() {
        return timeRangeText;
    }

    public LiveData<Consumable<TrackEvent>> getSendTrackEvent() {
        return sendTrackEvent;
    }

    public LiveData<Consumable<AnalyticsScreen>> getSendScreenEvent() {
        return sendScreenEvent;
    }

    public LiveData<Boolean> getShouldShowInlineError() {
        return shouldShowInlineError;
    }

    public LiveData<Integer> getInlineErrorText() {
        return inlineErrorText;
    }

    public LiveData<Consumable<Boolean>> getShouldShowContainer() {
        return shouldShowContainer;
    }

    public LiveData<FormattableString> getButtonStringFormatObject() {
        return buttonStringFormatObject;
    }

    public LiveData<FormattableString> getPickupTimeHeaderText() {
        return pickupTimeHeaderText;
    }

    public LiveData<TimeOpeningAndDirection> getShiftWorkingTimeOpening() {
        return shiftWorkingTimeOpening;
    }

    public LiveData<Consumable<AddressListAndSelectedAddress>> getShowAddressPicker() {
        return showAddressPicker;
    }

    public LiveData<Consumable<String>> getLogScoopError() {
        return logScoopError;
    }

    public LiveData<Consumable<Throwable>> getErrorGettingAccount() {
        return errorGettingAccount;
    }

    @VisibleForTesting
    public boolean isInlineErrorShowing() {
        // A flag that was never set (null) counts as no error showing.
        return shouldShowInlineError.getValue() != null && shouldShowInlineError.getValue();
    }

    @VisibleForTesting
    public void showInlineError(@StringRes int errorTextResId) {
        // The text is set before the flag so that an observer reacting to the flag reads the
        // matching message. The button is then recomputed, which disables it.
        inlineErrorText.setValue(errorTextResId);
        shouldShowInlineError.setValue(true);
        updateNextButtonEnabled();
    }

    @VisibleForTesting
    public void updateButtonText() {
        // Maps the request mode to drive, ride or trip. The word is used only in the New
        // going-to-shift label; any other mode falls to trip.
        int requestModeResId;
        switch (getRequestMode()) {
            case driver:
                requestModeResId = R.string.drive_lowercase;
                break;

            case passenger:
                requestModeResId = R.string.ride_lowercase;
                break;

            default:
                requestModeResId = R.string.trip_lowercase;
        }

        // In Edit mode both legs use the from-shift label. In New mode only the going leg names
        // the request mode.
        switch (parentViewModel.getSchedulingMode()) {
            case New:
                switch (direction) {
                    case goingToShift:
                        buttonStringFormatObject.setValue(new FormattableString(
                                R.string.tr_schedule_sw_next_button_to_shift,
                                new FormattableString.FormatArgument(requestModeResId)
                        ));
                        break;
                    case returningFromShift:
                        buttonStringFormatObject.setValue(new FormattableString(R.string.tr_schedule_sw_next_button_from_shift));
                        break;
                }
                break;
            case Edit:
                buttonStringFormatObject.setValue(new FormattableString(R.string.tr_schedule_sw_next_button_from_shift));
                break;
        }
    }

    @VisibleForTesting
    public void setPickupTimeHeaderText() {
        TimeRange timeForChosenTrip = selectedTimeRange.getValue();

        // Without an opening the header says that no opening was found, choosing ride or drive
        // wording by whether the mode is passenger.
        if (shiftWorkingTimeOpening.getValue() == null) {
            // Display no time opening found for chosen addresses
            int resId = (getRequestMode() == RequestMode.passenger) ?
                    R.string.tr_scheduled_sw_pickup_time_header_ride_no_opening :
                    R.string.tr_scheduled_sw_pickup_time_header_drive_no_opening;

            pickupTimeHeaderText.setValue(new FormattableString(resId));
            return;
        }

        Instant startInstant;
        Instant endInstant;

        // With no range the header spans the whole opening. With a range, each missing end falls
        // back to the opening's bound.
        if (timeForChosenTrip == null) {
            startInstant = shiftWorkingTimeOpening.getValue().getTimeOpening().getTimeSelectionRange().getStart();
            endInstant = shiftWorkingTimeOpening.getValue().getTimeOpening().getTimeSelectionRange().getEnd();
        }
        else {
            startInstant = timeForChosenTrip.earlyTime != null ? timeForChosenTrip.earlyTime.getInstant() :
                    shiftWorkingTimeOpening.getValue().getTimeOpening().getTimeSelectionRange().getStart();

            endInstant = timeForChosenTrip.lateTime != null ? timeForChosenTrip.lateTime.getInstant() :
                    shiftWorkingTimeOpening.getValue().getTimeOpening().getTimeSelectionRange().getEnd();
        }

        if (direction == ShiftWorkingDirection.returningFromShift) {
            // Should instead show range from (destination time + 2 hours) to openingEnd time,
            // if time range hasn't already been selected. If it has, show selected range.
            if (timeForChosenTrip == null && parentViewModel.getGoingToShiftRequest().getEndTime() != null) {
                startInstant = parentViewModel.getGoingToShiftRequest().getEndTime().plus(2, ChronoUnit.HOURS);
            }
        }

        // Each end becomes a full weekday name followed by its month/day date in this leg's zone.
        // Only the day is compared below, not the time.
        String timeFrom = DateUtils.displayDayOfWeekFull(startInstant, getScoopTimeZone().getTimeZone()) + " " + DateUtils.displayDateMMDD(startInstant, getScoopTimeZone().getTimeZone());
        String timeTo = DateUtils.displayDayOfWeekFull(endInstant, getScoopTimeZone().getTimeZone()) + " " + DateUtils.displayDateMMDD(endInstant, getScoopTimeZone().getTimeZone());

        int resId = (getRequestMode() == RequestMode.passenger) ? R.string.tr_scheduled_sw_pickup_time_header_ride :
                R.string.tr_scheduled_sw_pickup_time_header_drive;
        // A single day is shown when no range is chosen or when both ends fall on the same day. A
        // range running from late Monday into Tuesday shows both days joined by " - ".
        if (timeForChosenTrip == null || timeFrom.equals(timeTo)) {
            pickupTimeHeaderText.setValue(new FormattableString(resId, new FormattableString.FormatArgument(timeFrom)));
        }
        else {
            // When the ends are on different days, the header is updated only if the instants
            // differ; otherwise it keeps its previous value.
            if (!startInstant.equals(endInstant)) {
                pickupTimeHeaderText.setValue(new FormattableString(resId, new FormattableString.FormatArgument(timeFrom + " - " + timeTo)));
            }
        }
    }

    private void ensureLabelExistsAndSetAddress(@NonNull Address address) {
        // Fetches the account, then checks the to and from addresses separately. Any side whose
        // label matches none of the account's saved addresses is replaced by the given address.
        AccountShortcuts.account(Injector.appContainer, true).subscribe(
                new DisposableSingleObserver<Account>() {
                    @Override
                    public void onSuccess(Account account) {
                        if (account == null) {
                            logScoopError.setValue(new Consumable<>("Null account."));
                            return;
                        }

                        boolean toAddressLabelExists = false;
                        boolean fromAddressLabelExists = false;
                        // Matching is by label only. For example, a to address labelled "Work"
                        // stays if the account still has any address labelled "Work".
                        for (Address accountAddress : account.getAddresses()) {
                            if (toAddress.getValue() != null && AddressLabelUtil.getLabel(accountAddress).equals(AddressLabelUtil.getLabel(toAddress.getValue()))) {
                                toAddressLabelExists = true;
                            }

                            if (fromAddress.getValue() != null && AddressLabelUtil.getLabel(accountAddress).equals(AddressLabelUtil.getLabel(fromAddress.getValue()))) {
                                fromAddressLabelExists = true;
                            }
                        }

                        if (!toAddressLabelExists) {
                            toAddress.setValue(address);
                        }

                        if (!fromAddressLabelExists) {
                            fromAddress.setValue(address);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Account lookup failures go out as a one-shot error for the view, and the
                        // addresses stay as they were.
                        errorGettingAccount.setValue(new Consumable<>(e));
                    }
                }
        );
    }

    private void getAddressesAndShowPicker(@NonNull Address fromAddress, @NonNull Address toAddress) {
        // Loads the account's saved addresses and posts them with the tapped and opposite
        // addresses, so the picker can mark the current choice.
        AccountShortcuts.account(Injector.appContainer, true).subscribe(
                new DisposableSingleObserver<Account>() {
                    @Override
                    public void onError(Throwable e) {
                        errorGettingAccount.setValue(new Consumable<>(e));
                    }

                    @Override
                    public void onSuccess(@io.reactivex.annotations.NonNull Account account) {
                        if (account == null) {
                            logScoopError.setValue(new Consumable<>("Null account"));
                        }
                        else {
                            // A non-null account always produces a picker event. A null account
                            // only logs, and no picker opens.
                            showAddressPicker.setValue(new Consumable<>(new AddressListAndSelectedAddress(account.getAddresses(), fromAddress, toAddress)));
                        }
                    }
                }
        );
    }

    /**
     * Pairs an opening with the leg it was chosen for and the slider's first start time, as
     * computed by getFirstAvailableStartTime, for the view that observes shiftWorkingTimeOpening.
     */
    public static class TimeOpeningAndDirection {
        @NonNull
        ShiftWorkingDirection direction;

        @NonNull
        ShiftWorkingTimeOpening timeOpening;

        @NonNull
        Instant firstAvailableStartTime;

        public TimeOpeningAndDirection(@NonNull ShiftWorkingDirection direction,
                                       @NonNull ShiftWorkingTimeOpening timeOpening,
                                        @NonNull Instant firstAvailableStartTime) {
            this.direction = direction;
            this.timeOpening = timeOpening;
            this.firstAvailableStartTime = firstAvailableStartTime;
        }

        @NonNull
        public ShiftWorkingDirection getDirection() {
            return direction;
        }

        @NonNull
        public ShiftWorkingTimeOpening getTimeOpening() {
            return timeOpening;
        }
    }

    /**
     * Payload of the picker event. selectedAddress is the tapped side and otherSchedulingAddress
     * is the opposite end, which comes back as the second argument of onAddressSelected.
     */
    public class AddressListAndSelectedAddress {
        @NonNull
        private List<Address> addressesForAccount;

        @NonNull
        private Address selectedAddress;

        @NonNull
        private Address otherSchedulingAddress;

        public AddressListAndSelectedAddress(@NonNull List<Address> addresses,
                                             @NonNull Address selectedAddr,
                                             @NonNull Address other) {
            addressesForAccount = addresses;
            selectedAddress = selectedAddr;
            otherSchedulingAddress = other;
        }

        @NonNull
        public List<Address> getAddressesForAccount() {
            return addressesForAccount;
        }

        @NonNull
        public Address getOtherSchedulingAddress() {
            return otherSchedulingAddress;
        }

        @NonNull
        public Address getSelectedAddress() {
            return selectedAddress;
        }
    }

    /**
     * A leg's chosen window plus an optional preferred pickup. The fields are package-private and
     * read directly by the view model, and the early or late time may be null, which is why
     * readers check each one.
     */
    public static class TimeRange {
        InstantAndTimeZone earlyTime;
        InstantAndTimeZone lateTime;

        @Nullable
        InstantAndTimeZone timePreference;

        @VisibleForTesting
        public TimeRange(InstantAndTimeZone earlyTime, InstantAndTimeZone lateTime, @Nullable InstantAndTimeZone timePreference) {
            this.earlyTime = earlyTime;
            this.lateTime = lateTime;
            this.timePreference = timePreference;
        }

        public InstantAndTimeZone getEarlyTime() {
            return earlyTime;
        }

        public InstantAndTimeZone getLateTime() {
            return lateTime;
        }

        @Nullable
        public InstantAndTimeZone getTimePreference() {
            return timePreference;
        }
    }

    /**
     * What the schedule label shows: the formatted window, or the prompt when nothing is chosen,
     * plus an optional preferred pickup time string that is null when there is no preference.
     */
    public static class SelectedTimeRangeText {
        @NonNull
        private FormattableString rangeString;

        @Nullable
        private String preferenceString;

        public SelectedTimeRangeText(@NonNull FormattableString rangeString, @Nullable String prefString) {
            this.rangeString = rangeString;
            preferenceString = prefString;
        }

        @Nullable
        public String getPreferenceString() {
            return preferenceString;
        }

        @NonNull
        public FormattableString getRangeString() {
            return rangeString;
        }
    }
}
