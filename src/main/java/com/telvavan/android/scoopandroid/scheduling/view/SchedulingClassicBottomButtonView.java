/*
 * A bottom bar that shows ride and drive prices, a carpool credits row and a schedule button,
 * driven by LiveData from SchedulingClassicViewModel. initializeWithViewModel subscribes the
 * private apply methods to the view model's streams, and the static on methods feed the same apply
 * methods from outside. Mode updates choose which price panels are shown, and the stored
 * availability picks the toast for a button that looks disabled. A tap, or a true policies-hold
 * event, checks location permission before handing off to the view model.
 */
package com.telvavan.android.scoopandroid.scheduling.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.LifecycleOwner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.bottomsheet.BottomSheetEventTrackingHandler;
import com.telvavan.android.scoopandroid.locationtracking.LocationTrackingUtil;
import com.telvavan.android.scoopandroid.scheduling.model.PricingQuoteAndModeData;
import com.telvavan.android.scoopandroid.scheduling.viewmodel.SchedulingClassicViewModel;
import com.telvavan.android.scoopandroid.utility.RequestCode;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;
import com.telvavan.android.scooputils.CurrencyFormat;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.dataclass.FormattableString;
import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.api.PricingQuote;
import com.telvavan.scoopapi.api.response.shiftworking.PartialTripRequest;

public class SchedulingClassicBottomButtonView extends RelativeLayout {

    private static final int ANIMATION_DURATION_IN_MILLIS = 300;

    /**
     * Filled by ButterKnife.bind in init, which every constructor calls, so the methods below can
     * use these views directly.
     */
    @BindView(R.id.rideCostLayout)
    ConstraintLayout rideCostLayout;

    @BindView(R.id.rideCostText)
    TextView rideCostText;

    @BindView(R.id.driveCostLayout)
    ConstraintLayout driveCostLayout;

    @BindView(R.id.driveCostText)
    TextView driveCostText;

    @BindView(R.id.scheduleButton)
    ScoopButton scheduleButton;

    @BindView(R.id.cp_credits_layout)
    LinearLayout carpoolCreditsLayout;

    @BindView(R.id.cp_credits_text)
    TextView carpoolCreditsText;

    @BindView(R.id.priceDividerView)
    View priceDividerView;

    /**
     * Stays unknown until updateMode receives a non-null mode. onScheduleButtonTapped reads it to
     * choose the location permission request code.
     */
    private @NonNull
    PartialTripRequest.RequestMode requestMode = PartialTripRequest.RequestMode.unknown;

    /**
     * Null until initializeWithViewModel runs; click handlers check it and skip every view-model
     * call before then.
     */
    @Nullable
    private SchedulingClassicViewModel viewModel;

    private @Nullable
    PartialTripRequest.PreferredMode preferredMode;

    /**
     * Null before the first availability update, in which case scheduleClicked skips both
     * availability toasts and moves on to the mode and time checks.
     */
    private SchedulingClassicViewModel.TimeSlotAvailability timeSlotAvailability;

    public SchedulingClassicBottomButtonView(Context context) {
        super(context);
        init();
    }

    public SchedulingClassicBottomButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SchedulingClassicBottomButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflates the layout with this view as the attached parent, then binds fields. Bind must come
     * before the credits row is hidden, which uses INVISIBLE so the row keeps its space.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.scheduling_classic_bottom_button_layout, this, true);
        ButterKnife.bind(this);
        updateCarpoolCreditsVisibility(false);
    }

    // Entry points for SchedulingClassicBottomButtonObserver.
    public static void onPricingQuoteAndModeUpdated(SchedulingClassicBottomButtonView view, PricingQuoteAndModeData pricingQuoteAndModeData) {
        view.applyPricingQuoteAndMode(pricingQuoteAndModeData);
    }

    public static void onScheduleEnabledUpdated(SchedulingClassicBottomButtonView view, Boolean isEnabled) {
        view.applyScheduleEnabled(isEnabled);
    }

    public static void onScheduleButtonTextUpdated(SchedulingClassicBottomButtonView view, FormattableString text) {
        view.applyScheduleButtonText(text);
    }

    public static void onPricingQuoteUpdated(SchedulingClassicBottomButtonView view, PricingQuote pricingQuote) {
        view.applyPricingQuote(pricingQuote);
    }

    public static void onScheduleConsumableUpdated(SchedulingClassicBottomButtonView view, Consumable<Boolean> booleanConsumable) {
        view.applyScheduleConsumable(booleanConsumable);
    }

    public static void onTimeSlotAvailabilityUpdated(SchedulingClassicBottomButtonView view,
                                                     SchedulingClassicViewModel.TimeSlotAvailability timeSlotAvailability) {
        view.applyTimeSlotAvailability(timeSlotAvailability);
    }

    public static void onCarpoolCreditsStateUpdated(SchedulingClassicBottomButtonView view,
                                                    SchedulingClassicViewModel.CarpoolCreditsState carpoolCreditsState) {
        view.applyCarpoolCreditsState(carpoolCreditsState);
    }

    /**
     * Reads the mode and the quote from one update. Unlike applyPricingQuote, a null quote here
     * reaches setPricingText and resets both prices to $-.
     */
    private void applyPricingQuoteAndMode(@NonNull PricingQuoteAndModeData pricingQuoteAndModeData) {
        updateMode(pricingQuoteAndModeData.getRequestModeData().getRequestMode(), pricingQuoteAndModeData.getRequestModeData().getPreferredMode());
        setPricingText(pricingQuoteAndModeData.getPricingQuote());
    }

    private void applyScheduleEnabled(Boolean isEnabled) {
        setScheduleButtonEnabled(isEnabled);
    }

    private void applyScheduleButtonText(@NonNull FormattableString text) {
        setScheduleButtonText(text.format(getResources()));
    }

    /**
     * A null quote is ignored here, so whatever prices are already shown stay as they were.
     */
    private void applyPricingQuote(@Nullable PricingQuote pricingQuote) {
        if (pricingQuote == null) {
            return;
        }
        setPricingText(pricingQuote);
    }

    /**
     * Only a true value from getValueAndConsume starts the permission check and verification used
     * for a tap; null and false do nothing.
     */
    private void applyScheduleConsumable(@NonNull Consumable<Boolean> booleanConsumable) {
        Boolean value = booleanConsumable.getValueAndConsume();

        if (value != null && value) {
            onScheduleButtonTapped();
        }
    }

    private void applyTimeSlotAvailability(@NonNull SchedulingClassicViewModel.TimeSlotAvailability timeSlotAvailability) {
        updateTimeSlotAvailability(timeSlotAvailability);
    }

    private void applyCarpoolCreditsState(@NonNull SchedulingClassicViewModel.CarpoolCreditsState carpoolCreditsState) {
        handleCarpoolCreditsStateUpdate(carpoolCreditsState);
    }

    private void onScheduleButtonTapped() {
        if (!LocationTrackingUtil.isLocationPermissionGranted(getContext())) {
            ScoopLog.logInfo("Location services not enabled on schedule click");

            // Drivers use a separate permission request code
            int permissionCode = RequestCode.REQUEST_LOCATION_RIDER;
            // Riders and drivers get different request codes. Passenger, either and unknown all
            // use the rider code; only driver uses the driver code.
            if (requestMode == PartialTripRequest.RequestMode.driver) {
                permissionCode = RequestCode.REQUEST_LOCATION_DRIVER;
            }
            // The context is cast to Activity, so this view must live in an Activity context. The
            // method returns right after asking, and the view model is not called on this path.
            ActivityCompat.requestPermissions((Activity) getContext(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, permissionCode);
            return;
        }

        if (viewModel != null) {
            // With permission granted, scheduling moves to the view model's email check. Before
            // initializeWithViewModel, this step does nothing.
            viewModel.verifyEmailAndShowHealthAndSafetyGuidelines();
        }
    }

    public void handleCarpoolCreditsStateUpdate(@NonNull SchedulingClassicViewModel.CarpoolCreditsState carpoolCreditsState) {
        // The count selects the plural form, so numCredits 1 and 3 can read differently. The text
        // is set even when the row ends up hidden.
        String inner_text = getResources().getQuantityString(R.plurals.credit, carpoolCreditsState.numCredits, carpoolCreditsState.numCredits);
        String creditsText = String.format(getContext().getString(R.string.schedule_carpool_credits_you_have_credit), inner_text);
        carpoolCreditsText.setText(creditsText);

        // A credits error overwrites both price texts with $-, until a later pricing update
        // replaces them again.
        if (carpoolCreditsState.hasCreditsErrors) {
            rideCostText.setText("$-");
            driveCostText.setText("$-");
        }
        updateCarpoolCreditsVisibility(carpoolCreditsState.shouldShowCredits);
    }

    /**
     * Initialize this view with a {@link SchedulingClassicViewModel} and observe its data.
     */
    public void initializeWithViewModel(final @NonNull SchedulingClassicViewModel viewModel, final @NonNull LifecycleOwner lifecycleOwner, final boolean isInstantSchedulingEnabled) {
        // Stored before subscribing, because LiveData can deliver a current value at once.
        // applyScheduleConsumable then reaches onScheduleButtonTapped, which needs the view model.
        this.viewModel = viewModel;

        // Each observer is bound to lifecycleOwner, so it only receives values while that owner is
        // active and is removed when it is destroyed.
        viewModel.getPricingQuoteAndModeData().observe(lifecycleOwner, this::applyPricingQuoteAndMode);

        viewModel.getIsTripSchedulable().observe(lifecycleOwner, this::applyScheduleEnabled);

        viewModel.getScheduleButtonText().observe(lifecycleOwner, this::applyScheduleButtonText);

        viewModel.getPricingQuote().observe(lifecycleOwner, this::applyPricingQuote);

        // Policies-hold completion arrives as a Consumable; a true value runs the same flow as a
        // tap.
        viewModel.getIsPoliciesHoldCompleted().observe(lifecycleOwner, this::applyScheduleConsumable);

        viewModel.getTimeSlotAvailability().observe(lifecycleOwner, this::applyTimeSlotAvailability);

        viewModel.getCarpoolCreditsState().observe(lifecycleOwner, this::applyCarpoolCreditsState);
    }

    @OnClick(R.id.cp_credits_layout)
    public void onCarpoolCreditsLayoutClicked() {
        if (viewModel != null) {
            // Sends the analytics event tagged with the current bottom-sheet source, then lets the
            // view model handle the click.
            String source = BottomSheetEventTrackingHandler.getInstance()
                    .getSource();
            ScoopAnalytics.getInstance()
                    .sendTrackEvent(TrackEvent.scheduleAction.buttonPress.carpoolCreditsRemaining(source));
            viewModel.onCarpoolCreditsLayoutClicked();
        }
    }

    @OnClick(R.id.scheduleButton)
    public void scheduleClicked() {
        // The button's look comes from setAppearsEnabled, and this check decides whether a click
        // schedules or only explains. A toast shows the first matching reason, in the order
        // unavailable, identical addresses, no mode, then no times. If none match, the click
        // returns silently.
        if (!scheduleButton.appearsEnabled()) {
            if (timeSlotAvailability == SchedulingClassicViewModel.TimeSlotAvailability.UNAVAILABLE) {
                Dialogs.toast(getResources().getString(R.string.tr_schedule_not_available));
            } else if (timeSlotAvailability == SchedulingClassicViewModel.TimeSlotAvailability.IDENTICAL_ADDRESSES) {
                Dialogs.toast(getResources().getString(R.string.tr_schedule_identical));
            } else if (viewModel != null && !viewModel.modeIsSelected()) {
                Dialogs.toast(getResources().getString(R.string.tr_schedule_set_role));
            } else if (viewModel != null && !viewModel.areTimesSelected()) {
                Dialogs.toast(getResources().getString(R.string.tr_schedule_set_time));
            }
            return;
        }

        onScheduleButtonTapped();
    }

    /**
     * Update the pricing text using {@link PricingQuote}
     *
     * @param pricingQuote {@link PricingQuote} with all cost data
     */
    public void setPricingText(@Nullable PricingQuote pricingQuote) {
        // $- marks a missing price. With a quote present, each side is checked on its own, so one
        // side can show a price while the other shows $-.
        if (pricingQuote == null) {
            rideCostText.setText("$-");
            driveCostText.setText("$-");
            return;
        }

        if (pricingQuote.getPassenger().getAmount() == null) {
            rideCostText.setText("$-");
        } else {
            // The passenger amount's total is formatted as currency and then placed into the
            // tr_schedule_cost string.
            String passengerPriceString = String.format(getContext().getString(R.string.tr_schedule_cost), CurrencyFormat.getPassengerPriceString(pricingQuote.getPassenger()
                    .getAmount()
                    .getTotal()));
            rideCostText.setText(passengerPriceString);
        }

        // The driver payout shows only when both the one- and two-passenger amounts exist, as a
        // range built with payout_range_format. If either is missing, the whole drive text becomes
        // $-.
        if (pricingQuote.getDriver()
                .getPassengerCountToAmountMap()
                .getOnePassengerAmount() != null && pricingQuote.getDriver()
                .getPassengerCountToAmountMap()
                .getTwoPassengersAmount() != null) {
            String payoutRangeString = CurrencyFormat.getPayoutRangeString(pricingQuote.getDriver()
                            .getPassengerCountToAmountMap()
                            .getOnePassengerAmount(), pricingQuote.getDriver()
                            .getPassengerCountToAmountMap()
                            .getTwoPassengersAmount(),
                    getContext().getString(R.string.payout_range_format));
            driveCostText.setText(payoutRangeString);
        } else {
            driveCostText.setText("$-");
        }
    }

    /**
     * Updates the enabled state of the {@link #scheduleButton}
     *
     * @param enabled If the button should be enabled (true) or disable (false)
     */
    public void setScheduleButtonEnabled(boolean enabled) {
        // The price panels get the real enabled state, while the button only changes how it looks,
        // so scheduleClicked can still respond to it.
        rideCostLayout.setEnabled(enabled);
        driveCostLayout.setEnabled(enabled);
        scheduleButton.setAppearsEnabled(enabled);
    }

    /**
     * Updates the text of the {@link #scheduleButton}
     *
     * @param text The text to use on {@link #scheduleButton}
     */
    public void setScheduleButtonText(CharSequence text) {
        scheduleButton.setText(text);
    }

    public void updateCarpoolCreditsVisibility(@NonNull Boolean shouldShowCredits) {
        // Hiding uses INVISIBLE rather than GONE, so the row keeps its place in the layout.
        int visibility = shouldShowCredits ? View.VISIBLE : View.INVISIBLE;
        carpoolCreditsLayout.setVisibility(visibility);
    }

    /**
     * Updates {@link #requestMode} and {@link #preferredMode} to match the new mode provided.
     * <p>
     * Also updates the visibility of the pricing views to match.
     *
     * @param requestMode   {@link PartialTripRequest.RequestMode} of this trip
     * @param preferredMode {@link PartialTripRequest.PreferredMode} of this trip
     */
    public void updateMode(@Nullable PartialTripRequest.RequestMode requestMode, @Nullable PartialTripRequest.PreferredMode preferredMode) {
        // With no mode, both prices and the divider show, as for unknown or either. The stored
        // modes are left as they were, so requestMode keeps its last value.
        if (requestMode == null) {
            rideCostLayout.setVisibility(View.VISIBLE);
            driveCostLayout.setVisibility(View.VISIBLE);
            priceDividerView.setVisibility(View.VISIBLE);
        } else {
            this.requestMode = requestMode;
            this.preferredMode = preferredMode;
            // Passenger shows only the ride price and driver only the drive price. The divider
            // shows only when both panels are visible.
            switch (requestMode) {
                case passenger:
                    rideCostLayout.setVisibility(View.VISIBLE);
                    driveCostLayout.setVisibility(View.GONE);
                    priceDividerView.setVisibility(View.GONE);
                    break;
                case driver:
                    rideCostLayout.setVisibility(View.GONE);
                    driveCostLayout.setVisibility(View.VISIBLE);
                    priceDividerView.setVisibility(View.GONE);
                    break;
                case unknown:
                case either:
                    rideCostLayout.setVisibility(View.VISIBLE);
                    driveCostLayout.setVisibility(View.VISIBLE);
                    priceDividerView.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * Only stores the value. It takes effect on the next click while the button looks disabled.
     */
    public void updateTimeSlotAvailability(@NonNull SchedulingClassicViewModel.TimeSlotAvailability t) {
        timeSlotAvailability = t;
    }
}
