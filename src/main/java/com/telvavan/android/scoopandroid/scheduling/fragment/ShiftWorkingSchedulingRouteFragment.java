/*
 * Runs one leg of a shift-working schedule screen. It binds the route, pickup-time range, inline
 * error and next button views, then keeps them in step with a route view model whose LiveData
 * streams it observes for the view's lifetime. Route taps go to that view model as the route
 * view's listener, and a picker request from it opens a SettingsAddressController inside the
 * container, which sends the chosen addresses back. Tapping the range view pushes a
 * SchedulingTimeSelectionFragment onto the child back stack, seeded with the current selection,
 * and its callback hands the picked times to the view model. Back presses go first to the address
 * controller, then to the time selection child, and last become a parent scheduling state read
 * from the parent's top back stack entry. One-shot events arrive wrapped in Consumable and are
 * taken once.
 */
package com.telvavan.android.scoopandroid.scheduling.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.activity.mvp.view.FullScreenActivity;
import com.telvavan.android.scoopandroid.bottomsheet.BottomSheetEventTrackingHandler;
import com.telvavan.android.scoopandroid.bottomsheet.fragment.BaseTripBottomSheetFragment;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.scheduling.model.SchedulingTime;
import com.telvavan.android.scoopandroid.scheduling.view.SchedulingTimeRangeView;
import com.telvavan.android.scoopandroid.scheduling.viewmodel.SchedulingTimeRangeViewModel;
import com.telvavan.android.scoopandroid.scheduling.viewmodel.ShiftWorkingSchedulingParentViewModel;
import com.telvavan.android.scoopandroid.scheduling.viewmodel.ShiftWorkingSchedulingRouteViewModel;
import com.telvavan.android.scoopandroid.settings.controller.SettingsAddressController;
import com.telvavan.android.scoopandroid.utility.AccountErrorHandlerKt;
import com.telvavan.android.scoopandroid.utility.AnalyticsScreen;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.android.scoopandroid.widget.view.RouteView;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;
import com.telvavan.android.scoopandroid.widget.viewmodel.BalanceActionBarViewModel;
import com.telvavan.android.scooputils.BackEventResult;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.dataclass.FormattableString;
import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.api.Address;
import com.telvavan.scoopapi.api.response.shiftworking.PartialTripRequest;
import com.telvavan.scoopapi.time.InstantAndTimeZone;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.threeten.bp.temporal.ChronoUnit;

/**
 * Fragment for either going to a shift or returning from a shift. This has the layout for
 * selecting addresses on a route, times and preferredTime, and handles the next button navigation.
 */
public class ShiftWorkingSchedulingRouteFragment extends Fragment {

    /**
     * Bound in onCreateView. Shown or hidden only through setInlineErrorVisibility, which treats a
     * null flag as hidden.
     */
    @BindView(R.id.error)
    LinearLayout errorLayout;
    @BindView(R.id.error_message)
    TextView errorMessage;
    @BindView(R.id.routeView)
    RouteView routeView;
    /**
     * Hosts the address picker views built by SettingsAddressController. View-model events toggle
     * its visibility, and exitAddressSelection empties and hides it.
     */
    @BindView(R.id.routeView_container)
    FrameLayout container;
    @BindView(R.id.pickup_time_header)
    TextView pickupTimeHeader;
    /**
     * Tapping it opens time selection. It is disabled for one second after each tap, so quick
     * repeat taps push no extra selection fragments.
     */
    @BindView(R.id.select_time_range_view)
    SchedulingTimeRangeView selectTimeRangeView;
    /**
     * Only its "appears enabled" look is driven by the view model. Clicks still arrive while it
     * looks disabled, which lets onClickNext prompt the user to pick a time.
     */
    @BindView(R.id.next_button)
    ScoopButton nextButton;


    /**
     * Obtained in onViewCreated, so it is null before the view exists. Every observer and click
     * handler reads from it.
     */
    private ShiftWorkingSchedulingRouteViewModel viewModel; //Viewmodel for this fragment
    /**
     * Found through getParentViewModelForFragment and given this fragment's view model. Back
     * handling and navigation after time selection update the parent's state through it.
     */
    private ShiftWorkingSchedulingParentViewModel parentViewModel; //viewmodel for parent to control
    /**
     * Set by newInstance on the field, not through the arguments Bundle. It is passed to the
     * address controller and the time selection fragment; when it is null, exitAddressSelection
     * leaves the action bar untouched.
     */
    @Nullable
    private BalanceActionBarViewModel balanceActionBarViewModel;
    /**
     * The last time selection fragment pushed by onSelectTimesClicked. onBackPressed routes to it
     * only while it is still added.
     */
    private Fragment currentFragment;
    private AccountManager accountManager = AccountManager.Instance;
    //list of start/end time and preferredTime passed to the time selection fragment
    @Nullable
    private List<SchedulingTime> selectedTimes = null;
    /**
     * Preference time inside the selected range, or null when none is chosen.
     * handleClearTimeRange, handleTimeOpening and handleTimeRange reset it together with
     * selectedTimes.
     */
    @Nullable
    private SchedulingTime selectedPreference = null;
    /**
     * Built directly rather than through ViewModelProvider, so each view creation gets a fresh
     * one. It receives the range label, the optional preference text and a flag saying whether the
     * range is wide enough for a preference.
     */
    private SchedulingTimeRangeViewModel rangeViewModel;
    /**
     * When set, it is told that the back stack is empty after back handling and after each
     * container visibility change.
     */
    @Nullable
    private BaseTripBottomSheetFragment.NavigationStackListener navStackListener;
    /**
     * Non-null only while address selection is showing. onBackPressed defers entirely to it while
     * it is set, and exitAddressSelection clears it.
     */
    @Nullable
    private SettingsAddressController settingsAddressController;

    /**
     * The parent type goes into the arguments under "parent_type", where
     * getAppropriateParentFragmentManager reads it later. The action bar view model is assigned
     * straight to the new instance.
     */
    public static ShiftWorkingSchedulingRouteFragment newInstance(
            @NonNull final ShiftWorkingSchedulingParentViewModel.ParentType parentType,
            @Nullable BalanceActionBarViewModel balanceActionBarViewModel) {
        ShiftWorkingSchedulingRouteFragment fragment = new ShiftWorkingSchedulingRouteFragment();
        // Capacity hint for the single argument stored below.
        final Bundle args = new Bundle(1);
        args.putSerializable("parent_type", parentType);
        fragment.setArguments(args);
        fragment.setBalanceActionBarViewModel(balanceActionBarViewModel);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_scheduling_shift_working_route, container, false);
        // Fills the @BindView fields, which onViewCreated and every observer use.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to this fragment, so it outlives view recreation as long as the fragment does.
        viewModel = new ViewModelProvider(this).get(ShiftWorkingSchedulingRouteViewModel.class);
        parentViewModel = ShiftWorkingSchedulingParentViewModel.getParentViewModelForFragment(this);
        parentViewModel.updateRouteViewModel(viewModel);
        // A new range view model is attached to the range view each time the view is created.
        rangeViewModel = new SchedulingTimeRangeViewModel();
        selectTimeRangeView.setViewModel(rangeViewModel);
        // Makes the route one-way and registers the view model as its listener before any observer
        // can draw a route.
        initRouteView();
        observeViewModelChanges();
    }

    public void setBalanceActionBarViewModel(@Nullable final BalanceActionBarViewModel balanceActionBarViewModel) {
        this.balanceActionBarViewModel = balanceActionBarViewModel;
    }

    public void setNavStackListener(@Nullable final BaseTripBottomSheetFragment.NavigationStackListener navStackListener) {
        this.navStackListener = navStackListener;
    }

    private void observeViewModelChanges() {
        // Each observer uses the view lifecycle owner, so it is removed when the view is destroyed
        // and added again when the view is recreated. The observer field instances are reused
        // across recreations.
        viewModel.getButtonStringFormatObject().observe(getViewLifecycleOwner(), buttonStringObserver);
        viewModel.getIsNextButtonEnabled().observe(getViewLifecycleOwner(), nextButtonEnabledObserver);
        viewModel.getShouldShowInlineError().observe(getViewLifecycleOwner(), shouldShowInlineErrorObserver);
        viewModel.getInlineErrorText().observe(getViewLifecycleOwner(), errorTextObserver);
        viewModel.getFromAddress().observe(getViewLifecycleOwner(), fromAddressObserver);
        viewModel.getToAddress().observe(getViewLifecycleOwner(), toAddressObserver);
        viewModel.getShowAddressPicker().observe(getViewLifecycleOwner(), showAddressPickerObserver);
        viewModel.getShowErrorToast().observe(getViewLifecycleOwner(), showErrorToastObserver);
        viewModel.getShouldShowContainer().observe(getViewLifecycleOwner(), shouldShowContainerObserver);
        viewModel.getClearTimeRange().observe(getViewLifecycleOwner(), shouldClearTimeRangeObserver);
        viewModel.getShouldShowRangeView().observe(getViewLifecycleOwner(), shouldShowRangeViewObserver);
        viewModel.getShiftWorkingTimeOpening().observe(getViewLifecycleOwner(), shiftWorkingTimeOpeningObserver);
        viewModel.getSelectedTimeRange().observe(getViewLifecycleOwner(), timeRangeObserver);
        viewModel.getLogScoopError().observe(getViewLifecycleOwner(), logScoopErrorObserver);
        viewModel.getPickupTimeHeaderText().observe(getViewLifecycleOwner(), pickupTimeHeaderTextObserver);
        viewModel.getSendTrackEvent().observe(getViewLifecycleOwner(), trackEventObserver);
        viewModel.getSendScreenEvent().observe(getViewLifecycleOwner(), sendAnalyticsScreen);
        viewModel.getTimeRangeText().observe(getViewLifecycleOwner(), timeRangeTextObserver);
        // Account errors come as a Consumable, so a value taken once is not handled again when
        // LiveData redelivers it.
        viewModel.getErrorGettingAccount().observe(getViewLifecycleOwner(), new Observer<Consumable<Throwable>>() {
            @Override
            public void onChanged(Consumable<Throwable> throwableConsumable) {
                if (throwableConsumable == null) {
                    return;
                }
                // The value is taken and consumed here. A null result ends handling, so the error
                // handler runs only for a value actually taken.
                Throwable t = throwableConsumable.getValueAndConsume();
                if (t == null) {
                    return;
                }

                // requireActivity throws if the fragment is no longer attached to an activity.
                AccountErrorHandlerKt.handleErrorGettingAccount(requireActivity(), t, true);
            }
        });
    }

    // Entry points for ShiftWorkingSchedulingRouteObserver and GlobalConsumableObserver.
    public static void updateButtonText(ShiftWorkingSchedulingRouteFragment fragment, FormattableString textToFormat) {
        // The static entry points below forward to the matching private handler on the given
        // fragment instance.
        fragment.setButtonText(textToFormat);
    }

    public static void onShowRangeViewChanged(ShiftWorkingSchedulingRouteFragment fragment, Boolean shouldShow) {
        fragment.handleShowRangeView(shouldShow);
    }

    public static void onTimeOpeningChanged(
            ShiftWorkingSchedulingRouteFragment fragment,
            ShiftWorkingSchedulingRouteViewModel.TimeOpeningAndDirection timeOpeningAndDirection) {
        fragment.handleTimeOpening(timeOpeningAndDirection);
    }

    public static void onTimeRangeChanged(
            ShiftWorkingSchedulingRouteFragment fragment,
            ShiftWorkingSchedulingRouteViewModel.TimeRange timeRange) {
        fragment.handleTimeRange(timeRange);
    }

    public static void updatePickupTimeHeader(ShiftWorkingSchedulingRouteFragment fragment, FormattableString headerString) {
        fragment.setPickupTimeHeader(headerString);
    }

    public static void onSelectedTimeRangeTextChanged(
            ShiftWorkingSchedulingRouteFragment fragment,
            ShiftWorkingSchedulingRouteViewModel.SelectedTimeRangeText newText) {
        fragment.applySelectedTimeRangeText(newText);
    }

    public static void updateNextButtonEnabled(ShiftWorkingSchedulingRouteFragment fragment, Boolean enabled) {
        fragment.setNextButtonEnabled(enabled);
    }

    public static void onInlineErrorVisibilityChanged(ShiftWorkingSchedulingRouteFragment fragment, Boolean shouldShow) {
        fragment.setInlineErrorVisibility(shouldShow);
    }

    public static void updateErrorMessage(ShiftWorkingSchedulingRouteFragment fragment, Integer errorMessageStringId) {
        fragment.setErrorMessage(errorMessageStringId);
    }

    public static void onToAddressChanged(ShiftWorkingSchedulingRouteFragment fragment, Address toAddress) {
        fragment.displayRouteWithToAddress(toAddress);
    }

    public static void onFromAddressChanged(ShiftWorkingSchedulingRouteFragment fragment, Address fromAddress) {
        fragment.displayRouteWithFromAddress(fromAddress);
    }

    public static void onShowAddressPicker(ShiftWorkingSchedulingRouteFragment fragment, Consumable addressListAndSelectedAddressConsumable) {
        fragment.handleShowAddressPicker(addressListAndSelectedAddressConsumable);
    }

    public static void showErrorToast(ShiftWorkingSchedulingRouteFragment fragment, Consumable errorToast) {
        fragment.showErrorToastFromConsumable(errorToast);
    }

    public static void onContainerVisibilityChanged(ShiftWorkingSchedulingRouteFragment fragment, Consumable shouldShowContainer) {
        fragment.handleContainerVisibility(shouldShowContainer);
    }

    public static void onClearTimeRange(ShiftWorkingSchedulingRouteFragment fragment, Consumable shouldClearTimeRange) {
        fragment.handleClearTimeRange(shouldClearTimeRange);
    }

    /**
     * The analytics and logging entry points take no fragment, because their handlers only use
     * singletons (ScoopAnalytics, ScoopLog).
     */
    public static void handleTrackEvent(Consumable trackEventConsumable) {
        sendTrackEventFromConsumable(trackEventConsumable);
    }

    public static void logScoopError(Consumable scoopErrorConsumable) {
        logScoopErrorFromConsumable(scoopErrorConsumable);
    }

    public static void sendScreenEvent(Consumable analyticsScreenConsumable) {
        sendScreenEventFromConsumable(analyticsScreenConsumable);
    }

    /**
     * Target of the one-second delayed post in onSelectTimesClicked, which undoes the disable
     * applied on each tap.
     */
    private void enableSelectTimeRangeViewInternal() {
        selectTimeRangeView.setEnabled(true);
    }

    private void displayRouteWithFromAddress(final Address fromAddress) {
        // The route is drawn only when both ends are known. Whichever address arrives second
        // triggers the display and reads the other from the view model's current LiveData value.
        if (fromAddress != null && viewModel.getToAddress().getValue() != null) {
            routeView.display(fromAddress, viewModel.getToAddress().getValue());
        }
    }

    private void displayRouteWithToAddress(final Address toAddress) {
        // Mirror of displayRouteWithFromAddress: this new to-address plus the current
        // from-address, drawn only when both are non-null.
        if (toAddress != null && viewModel.getFromAddress().getValue() != null) {
            routeView.display(viewModel.getFromAddress().getValue(), toAddress);
        }
    }

    private void initRouteView() {
        // The view model becomes the route view's listener, so taps on the route reach it, which
        // can in turn emit a picker request.
        routeView.setIsOneWay();
        routeView.setListener(viewModel);
    }

    private void setPickupTimeHeader(@Nullable final FormattableString headerString) {
        // A null header leaves the previous text in place. Otherwise the FormattableString is
        // resolved against this fragment's resources.
        if (headerString == null) {
            return;
        }
        pickupTimeHeader.setText(headerString.format(getResources()));
    }

    private void setNextButtonEnabled(@Nullable final Boolean enabled) {
        // A null flag counts as disabled. Only the look changes, and onClickNext checks
        // appearsEnabled to decide what a click does.
        nextButton.setAppearsEnabled(enabled != null && enabled);
    }

    private void setInlineErrorVisibility(@Nullable final Boolean shouldShow) {
        // Null and false both hide the error row.
        if (shouldShow == null || !shouldShow) {
            errorLayout.setVisibility(View.GONE);
        } else {
            errorLayout.setVisibility(View.VISIBLE);
        }
    }

    private void setErrorMessage(@Nullable final Integer errorMessageStringId) {
        // A null id leaves the current message. Otherwise the id is resolved to a string from
        // resources.
        if (errorMessageStringId == null) {
            return;
        }
        errorMessage.setText(getResources().getString(errorMessageStringId));
    }

    private void handleShowAddressPicker(Consumable<ShiftWorkingSchedulingRouteViewModel.AddressListAndSelectedAddress> addressListAndSelectedAddressConsumable) {
        // The picker request is a Consumable, so the picker opens once per request even if
        // LiveData delivers the same value again after view recreation.
        if (addressListAndSelectedAddressConsumable == null) {
            return;
        }

        ShiftWorkingSchedulingRouteViewModel.AddressListAndSelectedAddress addressListAndSelectedAddress =
                addressListAndSelectedAddressConsumable.getValueAndConsume();
        if (addressListAndSelectedAddress == null) {
            return;
        }

        // The selected address becomes the "from" argument and the other scheduling address the
        // "to" argument of showAddressSelection.
        showAddressSelection(addressListAndSelectedAddress.getSelectedAddress(),
                addressListAndSelectedAddress.getOtherSchedulingAddress());
    }

    private void showErrorToastFromConsumable(Consumable<Integer> errorToast) {
        if (errorToast == null) {
            return;
        }

        // The toast text is a string resource id. A null or already-taken value shows nothing.
        Integer errorToastInt = errorToast.getValueAndConsume();
        if (errorToastInt == null) {
            return;
        }

        Dialogs.cautionScoopToast(getContext(), getString(errorToastInt));
    }

    private void handleContainerVisibility(Consumable<Boolean> shouldShowContainer) {
        if (shouldShowContainer == null) {
            return;
        }

        // A null value leaves the container as it is and skips the listener notification.
        Boolean shouldShowContainerBoolean = shouldShowContainer.getValueAndConsume();
        if (shouldShowContainerBoolean == null) {
            return;
        }

        container.setVisibility(shouldShowContainerBoolean ? View.VISIBLE : View.GONE);
        // Changing the container visibility changes what back will do, so the nav stack listener
        // is told after every applied change.
        notifyNavStackListener();
    }

    private void handleClearTimeRange(Consumable<Boolean> shouldClearTimeRange) {
        if (shouldClearTimeRange == null) {
            return;
        }

        // Only a true value clears. False is consumed with no change.
        Boolean shouldClearTimeRangeBoolean = shouldClearTimeRange.getValueAndConsume();
        if (shouldClearTimeRangeBoolean == null) {
            return;
        }

        if (shouldClearTimeRangeBoolean) {
            // Drops the local selection and resets the range view to the default text, with no
            // preference text and the preference disabled.
            selectedTimes = null;
            selectedPreference = null;
            rangeViewModel.setTimeRangeValues(viewModel.getDefaultRangeText(), null, false);
        }
    }

    private void handleShowRangeView(Boolean shouldShow) {
        // A null flag leaves the range view's visibility unchanged.
        if (shouldShow == null) {
            return;
        }
        selectTimeRangeView.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }

    private void handleTimeOpening(ShiftWorkingSchedulingRouteViewModel.TimeOpeningAndDirection timeOpeningAndDirection) {
        // Only a null opening resets the selection here, in the same way as handleClearTimeRange.
        // A non-null opening changes nothing in this fragment.
        if (timeOpeningAndDirection == null) {
            selectedTimes = null;
            selectedPreference = null;
            rangeViewModel.setTimeRangeValues(viewModel.getDefaultRangeText(), null, false);
        }
    }

    private void handleTimeRange(ShiftWorkingSchedulingRouteViewModel.TimeRange timeRange) {
        // A null range resets to the default text. Otherwise the early and late instants become a
        // two-entry selectedTimes list in the view model's time zone.
        if (timeRange == null) {
            selectedTimes = null;
            selectedPreference = null;
            rangeViewModel.setTimeRangeValues(viewModel.getDefaultRangeText(), null, false);
            return;
        }
        SchedulingTime startTime = new SchedulingTime(timeRange.getEarlyTime().getInstant(),
                viewModel.getScoopTimeZone());
        SchedulingTime endTime = new SchedulingTime(timeRange.getLateTime().getInstant(),
                viewModel.getScoopTimeZone());
        selectedTimes = new ArrayList<>();
        selectedTimes.add(startTime);
        selectedTimes.add(endTime);
        // With no preference in the range, selectedPreference stays null. Otherwise it is
        // converted with the same time zone.
        selectedPreference = timeRange.getTimePreference() == null ? null : new SchedulingTime(timeRange.getTimePreference().getInstant(),
                viewModel.getScoopTimeZone());

        // A preference needs an end and a range of at least 45 minutes. Example: start 9:00, end
        // 9:30 gives 9:45, which is after 9:30, so false. End 10:00 gives true. Exactly 45 minutes
        // is also true, because 9:45 is not after 9:45. An end that isNone gives false.
        boolean timeRangeIsBigEnoughForPreference =
                (!endTime.isNone() && !startTime.getTime().plus(45, ChronoUnit.MINUTES).isAfter(endTime.getTime()));
        // A null preference string is passed on as no preference text.
        final String preferenceString = viewModel.getPreferenceString(timeRange);

        rangeViewModel.setTimeRangeValues(viewModel.getTimesLabel(timeRange),
                preferenceString == null ? null : new FormattableString(preferenceString),
                timeRangeIsBigEnoughForPreference);
    }

    private void setButtonText(@Nullable final FormattableString textToFormat) {
        // A null text leaves the button label unchanged.
        if (textToFormat == null) {
            return;
        }
        nextButton.setText(textToFormat.format(getResources()));
    }

    /**
     * Callback handed to SchedulingTimeSelectionFragment. The list needs at least one entry: the
     * first is the start and the last the end, so a one-entry list uses that entry for both.
     */
    private void handleTimesSelected(List<SchedulingTime> times, SchedulingTime preferredTime) {
        // The last entry is the end time.
        SchedulingTime startTime = times.get(0);
        SchedulingTime endTime = times.get(times.size() - 1);

        // The start must have a time. The end may lack one only if it isNone. Otherwise the error
        // is logged and nothing is saved or navigated.
        if (startTime.getTime() == null || (!endTime.isNone() && endTime.getTime() == null)) {
            ScoopLog.logError("Start or end time is null when saving a ReturningFromShiftTime");
            return;
        }
        // The parent view model is asked to navigate back before the times are handed to this
        // fragment's view model.
        parentViewModel.onNavigateBack();
        @Nullable final InstantAndTimeZone preferredTimeAndTimeZone = preferredTime == null ? null :
                new InstantAndTimeZone(preferredTime.getTime(), viewModel.getScoopTimeZone());
        // Start, end and optional preference are paired with the view model's time zone before
        // being sent on as one SelectedTimes value.
        final SelectedTimes selectedTimes = new SelectedTimes(new InstantAndTimeZone(startTime.getTime(), viewModel.getScoopTimeZone()),
                new InstantAndTimeZone(endTime.getTime(), viewModel.getScoopTimeZone()), preferredTimeAndTimeZone);

        this.viewModel.updateSelectedTimes(selectedTimes);
    }

    private void applySelectedTimeRangeText(@Nullable final ShiftWorkingSchedulingRouteViewModel.SelectedTimeRangeText newText) {
        // A null text leaves the range view unchanged. Without a local selection of at least two
        // entries, the preference flag stays false.
        if (newText == null) {
            return;
        }
        final String preferenceString = newText.getPreferenceString();
        boolean timeRangeIsBigEnoughForPreference = false;

        if (selectedTimes != null && selectedTimes.size() >= 2) {
            SchedulingTime startTime = selectedTimes.get(0);
            SchedulingTime endTime = selectedTimes.get(1);

            // The list is rebuilt as a new two-entry list of its first two items, so any later
            // entries are dropped.
            selectedTimes = new ArrayList<>();
            selectedTimes.add(startTime);
            selectedTimes.add(endTime);

            // Same 45-minute rule as in handleTimeRange. For example, 14:00 to 14:30 gives false
            // and 14:00 to 15:00 gives true.
            timeRangeIsBigEnoughForPreference =
                    (!endTime.isNone() && !startTime.getTime().plus(45, ChronoUnit.MINUTES).isAfter(endTime.getTime()));
        }

        // The range string comes from the view model's text. Only the preference flag is computed
        // locally.
        rangeViewModel.setTimeRangeValues(newText.getRangeString(),
                preferenceString == null ? null : new FormattableString(preferenceString),
                timeRangeIsBigEnoughForPreference);
    }

    /**
     * When the back button is requested, performs the following operations:
     * 1) If the address controller is active, defer to that controller.
     * 2) If the time selection fragment is active, then instruct it to go back.
     * 3) If that fragment hasn't handled the request yet, then we need to update the state.
     *
     * @return Whether the request was handled.
     */
    public BackEventResult onBackPressed() {
        // While address selection is open its controller decides the result, and the nav stack
        // listener is not notified.
        if (settingsAddressController != null) {
            return settingsAddressController.onBackPressed();
        }

        // No time selection child, or one that is no longer added, means this fragment has nothing
        // of its own to undo.
        if (currentFragment == null || !currentFragment.isAdded()) {
            notifyNavStackListener();
            return BackEventResult.NotHandled;
        } else if (currentFragment instanceof SchedulingTimeSelectionFragment) {
            // The child gets the first chance. Only NotHandled leads to the parent state update
            // and the pop below.
            BackEventResult resultToBubble =
                    ((SchedulingTimeSelectionFragment) currentFragment).onBackPressed();
            if (resultToBubble == BackEventResult.NotHandled) {
                // The state to restore lives in the parent's back stack, meaning the parent
                // fragment's child manager or the activity's manager, not this fragment's child
                // manager.
                final FragmentManager fragmentManager = getAppropriateParentFragmentManager();
                final int currentBackStackSize = fragmentManager.getBackStackEntryCount();
                // An empty parent back stack leaves no state name to restore. The count is logged
                // and the press is reported as NotHandled.
                if (currentBackStackSize < 1) {
                    HashMap<String, String> metadata = new HashMap<>(1);
                    metadata.put("back_stack_entry_count", String.valueOf(currentBackStackSize));
                    ScoopLog.logError("Unexpectedly found less than 1 fragment back stack entry " +
                            "while SchedulingTimeSelectionFragment was showing.", metadata);
                    notifyNavStackListener();
                    return BackEventResult.NotHandled;
                }

                // The name of the parent's top back stack entry is its scheduling state.
                final String parentTagAtSecondFragment = fragmentManager.getBackStackEntryAt(
                        currentBackStackSize - 1).getName();

                // A name that is not a SchedulingState constant makes valueOf throw
                // IllegalArgumentException. That case is logged and reported as NotHandled, with
                // no pop.
                ShiftWorkingSchedulingParentViewModel.SchedulingState parentState;
                try {
                    parentState = ShiftWorkingSchedulingParentViewModel.SchedulingState.valueOf(parentTagAtSecondFragment);
                } catch (IllegalArgumentException e) {
                    ScoopLog.logError("Unable to navigate back in shift working scheduling flow", e);
                    notifyNavStackListener();
                    return BackEventResult.NotHandled;
                }

                // Rolls the parent flow back to the state named by its top back stack entry.
                parentViewModel.updateStateForBackPress(parentState);
            }
            // When the child did not handle back, the time selection fragment is popped from this
            // fragment's child back stack. Either way the press counts as handled.
            if (resultToBubble == BackEventResult.NotHandled) {
                getChildFragmentManager().popBackStack();
            }
            resultToBubble = BackEventResult.Handled;
            notifyNavStackListener();
            return resultToBubble;
        } else {
            notifyNavStackListener();
            return BackEventResult.NotHandled;
        }
    }

    public void showAddressSelection(@NonNull final Address from, @NonNull final Address to) {
        // The hosting activity must be a FullScreenActivity, or this cast throws
        // ClassCastException.
        final FullScreenActivity fullScreenActivity = (FullScreenActivity) requireActivity();
        // The controller builds its UI inside container and starts in the SCHEDULING_SELECT state,
        // seeded with both current endpoints.
        settingsAddressController = new SettingsAddressController(container, null,
                fullScreenActivity, fullScreenActivity, SettingsAddressController.SettingsAddressState.SCHEDULING_SELECT,
                from, to, balanceActionBarViewModel);

        settingsAddressController.setSchedulingAddressSelectListener(
                new SettingsAddressController.SchedulingAddressSelectListener() {
                    @Override
                    public void onCancelAddressSelect() {
                        exitAddressSelection(fullScreenActivity);
                    }

                    @Override
                    public void assignAddressToTripRequest(
                            @Nullable final Address fromAddress,
                            @Nullable final Address toAddress,
                            final boolean shouldExit) {
                        // Picked addresses always go to the view model. The picker closes only
                        // when shouldExit is true, so a partial choice can keep it open.
                        viewModel.onAddressSelected(fromAddress, toAddress);
                        if (shouldExit) {
                            exitAddressSelection(fullScreenActivity);
                        }
                    }
                });

        // The container is shown here directly. Later visibility changes come from view-model
        // events or exitAddressSelection.
        container.setVisibility(View.VISIBLE);
    }

    private void exitAddressSelection(@NonNull final Activity activity) {
        // Clearing the controller makes onBackPressed stop deferring to it.
        settingsAddressController = null;
        container.removeAllViews();
        container.setVisibility(View.GONE);
        // The parent view model resets the action bar title for the current state.
        parentViewModel.setChangeActionBarTitleForState();

        if (balanceActionBarViewModel != null) {
            // Restores the action bar: no right text, a back button whose click runs the
            // activity's back handling, and the balance shown again.
            balanceActionBarViewModel.setRightText(null, null);
            balanceActionBarViewModel.setBackButtonEnabled();
            balanceActionBarViewModel.setLeftIconClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    activity.onBackPressed();
                }
            });

            balanceActionBarViewModel.setShowBalance(true);
        }
    }

    private static void sendTrackEventFromConsumable(Consumable<TrackEvent> trackEventConsumable) {
        if (trackEventConsumable == null) {
            return;
        }

        // A null or already-taken event sends nothing. Each event is sent at most once.
        TrackEvent trackEvent = trackEventConsumable.getValueAndConsume();
        if (trackEvent == null) {
            return;
        }

        ScoopAnalytics.getInstance().sendTrackEvent(trackEvent);
    }

    private static void sendScreenEventFromConsumable(Consumable<AnalyticsScreen> analyticsScreenConsumable) {
        if (analyticsScreenConsumable == null) {
            return;
        }

        // A null or already-taken screen sends nothing.
        AnalyticsScreen analyticsScreen = analyticsScreenConsumable.getValueAndConsume();
        if (analyticsScreen == null) {
            return;
        }

        ScoopAnalytics.getInstance().sendScreen(analyticsScreen);
    }

    private static void logScoopErrorFromConsumable(Consumable<String> scoopErrorConsumable) {
        if (scoopErrorConsumable == null) {
            return;
        }

        // Error text from the view model is logged once, then consumed.
        String scoopErrorString = scoopErrorConsumable.getValueAndConsume();
        if (scoopErrorString == null) {
            return;
        }

        ScoopLog.logError(scoopErrorString);
    }

    /**
     * @return the parent fragment's child FragmentManager if the parent type in the fragment
     * arguments is a fragment, and the activity's FragmentManager otherwise.
     */
    private FragmentManager getAppropriateParentFragmentManager() {
        // Every problem case falls back to the activity's manager: missing arguments, missing key,
        // null parent type, or a FRAGMENT type with no parent fragment.
        final Bundle args = getArguments();
        if (args == null || args.getSerializable("parent_type") == null) {
            return requireActivity().getSupportFragmentManager();
        }

        final ShiftWorkingSchedulingParentViewModel.ParentType fragmentType =
                (ShiftWorkingSchedulingParentViewModel.ParentType) args.getSerializable("parent_type");
        if (fragmentType == null) {
            ScoopLog.logError("Null parent type passed in to ShiftWorkingSchedulingRouteFragment");
            return requireActivity().getSupportFragmentManager();
        }

        // Example: FRAGMENT with a parent fragment returns that parent's child manager. Any other
        // type returns the activity's manager.
        switch (fragmentType) {
            case FRAGMENT:
                @Nullable final Fragment parent = getParentFragment();
                if (parent == null) {
                    ScoopLog.logError("ParentType was specified as Fragment, but parent fragment " +
                            "was null");
                    return requireActivity().getSupportFragmentManager();
                }
                return parent.getChildFragmentManager();
            default:
                return requireActivity().getSupportFragmentManager();
        }
    }

    /**
     * Notify the back stack listener from the parent, if one has been set.
     */
    private void notifyNavStackListener() {
        // Reads the field once into a local, then reports true on every call. The method has no
        // path that reports false.
        BaseTripBottomSheetFragment.NavigationStackListener localListener = navStackListener;
        if (localListener == null) {
            return;
        }

        localListener.notifyBackNavStackEmpty(true);
    }

    @OnClick(R.id.select_time_range_view)
    public void onSelectTimesClicked() {
        // An unknown request mode is reported to analytics as "none". Any other mode uses its
        // toString.
        String requestModeString =
                (parentViewModel.getRequestMode() == PartialTripRequest.RequestMode.unknown ?
                        "none" : parentViewModel.getRequestMode().toString());
        ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.scheduleAction.buttonPress.choosePickupTime(
                        BottomSheetEventTrackingHandler.getInstance().getSource(),
                        requestModeString));

        // When the view model holds a range, it replaces the local start and end before the child
        // opens. The preference is replaced only when the range carries one, so otherwise an
        // earlier selectedPreference is kept.
        if (viewModel.getSelectedTimeRangeValues() != null) {
            selectedTimes = new ArrayList<>();
            final ShiftWorkingSchedulingRouteViewModel.TimeRange selectedTimeRange =
                    viewModel.getSelectedTimeRangeValues();
            SchedulingTime startTime = new SchedulingTime(selectedTimeRange.getEarlyTime().getInstant(),
                    viewModel.getScoopTimeZone());
            SchedulingTime endTime = new SchedulingTime(selectedTimeRange.getLateTime().getInstant(),
                    viewModel.getScoopTimeZone());
            selectedTimes.add(startTime);
            selectedTimes.add(endTime);
            if (selectedTimeRange.getTimePreference() != null && selectedTimeRange.getTimePreference().getInstant() != null) {
                selectedPreference = new SchedulingTime(selectedTimeRange.getTimePreference().getInstant(),
                        viewModel.getScoopTimeZone());
            }
        }

        // Disabled so a second tap within the next second pushes no extra selection fragment. The
        // delayed post below turns it back on.
        selectTimeRangeView.setEnabled(false);

        // The child gets the parent's start time list and request mode, the current selection,
        // this fragment's time zone, and handleTimesSelected as the callback that reports the
        // chosen times.
        SchedulingTimeSelectionFragment selectTimesFragment = SchedulingTimeSelectionFragment.newInstance(
                SchedulingTimeSelectionFragment.SchedulingMode.SHIFT_SCHEDULING,
                parentViewModel.getStartTimeList(),
                0,
                parentViewModel.getRequestMode(),
                selectedTimes,
                selectedPreference,
                this::handleTimesSelected,
                balanceActionBarViewModel,
                viewModel.getScoopTimeZone());

        // Recorded so onBackPressed can pass back presses to this child while it is added.
        currentFragment = selectTimesFragment;
        // Replaces whatever is in the overlay container and adds a back stack entry named by the
        // class's simple name. The four animations cover enter, exit, pop enter and pop exit.
        getChildFragmentManager()
                .beginTransaction()
                .setCustomAnimations(
                        R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                .replace(R.id.overlay_container, selectTimesFragment, selectTimesFragment.getClass().getSimpleName())
                .addToBackStack(selectTimesFragment.getClass().getSimpleName())
                .commit();

        // Re-enable the range view after a one second delay.
        new Handler().postDelayed(
                this::enableSelectTimeRangeViewInternal, 1000);
    }

    /**
     * When the "next" button is clicked, this pushes a view model change.
     */
    @OnClick(R.id.next_button)
    public void onClickNext() {
        // The look decides the outcome, not the real enabled state. If it looks enabled, the view
        // model advances and a track event matching the direction is sent. If it looks disabled
        // with no times chosen, a toast asks for a time. If it looks disabled with times chosen,
        // nothing happens.
        if (nextButton.appearsEnabled()) {
            viewModel.onClickNext();
            // A null direction after advancing sends no analytics.
            if (viewModel.getDirection() == null) {
                return;
            }

            // Only the two listed directions send an event. The switch has no default.
            switch (viewModel.getDirection()) {
                case goingToShift:
                    ScoopAnalytics.getInstance().sendTrackEvent(
                            TrackEvent.scheduleAction.buttonPress.shiftWorkingNextReturnTrip(
                                    BottomSheetEventTrackingHandler.getInstance().getSource()));
                    break;
                case returningFromShift:
                    ScoopAnalytics.getInstance().sendTrackEvent(
                            TrackEvent.scheduleAction.buttonPress.shiftWorkingNextSummary(
                                    BottomSheetEventTrackingHandler.getInstance().getSource()));
                    break;
            }
        } else if (selectedTimes == null) {
            Dialogs.toast(this.getResources().getString(R.string.tr_schedule_set_time));
        }
    }

    /**
     * Holds the start and end times selected for this fragment. If there is no preferredTime
     * time selected, it is null.
     */
    public class SelectedTimes {
        /**
         * As a non-static inner class, each instance holds a reference to the fragment that
         * created it. The three fields are set only in the constructor and have no setters.
         */
        @NonNull
        private InstantAndTimeZone startTime;
        @NonNull
        private InstantAndTimeZone endTime;
        @Nullable
        private InstantAndTimeZone preferredTime;

        /**
         * handleTimesSelected builds this with both ends and an optional preference in the view
         * model's time zone.
         */
        public SelectedTimes(@NonNull InstantAndTimeZone startTime,
                             @NonNull InstantAndTimeZone endTime,
                             @Nullable InstantAndTimeZone preferredTime) {
            this.startTime = startTime;
            this.endTime = endTime;
            this.preferredTime = preferredTime;
        }

        @NonNull
        public InstantAndTimeZone getEndTime() {
            return endTime;
        }

        @Nullable
        public InstantAndTimeZone getPreferredTime() {
            return preferredTime;
        }

        @NonNull
        public InstantAndTimeZone getStartTime() {
            return startTime;
        }
    }

    /**
     * Observers are method-reference fields created when the fragment is constructed.
     * observeViewModelChanges registers the same instances each time the view is created.
     */
    private Observer<FormattableString> buttonStringObserver = this::setButtonText;

    private Observer<Boolean> nextButtonEnabledObserver = this::setNextButtonEnabled;

    private Observer<Boolean> shouldShowInlineErrorObserver = this::setInlineErrorVisibility;

    private Observer<Integer> errorTextObserver = this::setErrorMessage;

    private Observer<Address> fromAddressObserver = this::displayRouteWithFromAddress;

    private Observer<Address> toAddressObserver = this::displayRouteWithToAddress;

    private Observer<Consumable<ShiftWorkingSchedulingRouteViewModel.AddressListAndSelectedAddress>> showAddressPickerObserver = this::handleShowAddressPicker;

    private Observer<Consumable<Integer>> showErrorToastObserver = this::showErrorToastFromConsumable;

    private Observer<Consumable<Boolean>> shouldShowContainerObserver = this::handleContainerVisibility;

    private Observer<Consumable<Boolean>> shouldClearTimeRangeObserver = this::handleClearTimeRange;

    private Observer<Boolean> shouldShowRangeViewObserver = this::handleShowRangeView;

    private Observer<ShiftWorkingSchedulingRouteViewModel.TimeOpeningAndDirection> shiftWorkingTimeOpeningObserver = this::handleTimeOpening;

    private Observer<ShiftWorkingSchedulingRouteViewModel.TimeRange> timeRangeObserver = this::handleTimeRange;

    /**
     * The analytics and logging observers reference static methods, so they reach only singletons
     * and never this fragment's views.
     */
    private Observer<Consumable<TrackEvent>> trackEventObserver = ShiftWorkingSchedulingRouteFragment::sendTrackEventFromConsumable;

    private Observer<Consumable<String>> logScoopErrorObserver = ShiftWorkingSchedulingRouteFragment::logScoopErrorFromConsumable;

    private Observer<FormattableString> pickupTimeHeaderTextObserver = this::setPickupTimeHeader;

    private Observer<Consumable<AnalyticsScreen>> sendAnalyticsScreen = ShiftWorkingSchedulingRouteFragment::sendScreenEventFromConsumable;

    private Observer<ShiftWorkingSchedulingRouteViewModel.SelectedTimeRangeText> timeRangeTextObserver = this::applySelectedTimeRangeText;

}
