package com.telvavan.android.scoopandroid.bottomsheet.view;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.bottomsheet.BottomSheetEventTrackingHandler;
import com.telvavan.android.scoopandroid.bottomsheet.viewmodel.MatchedBottomSheetPricingSectionViewModel;
import com.telvavan.android.scoopandroid.dialogs.CarpoolCreditInformationDialog;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.android.scooputils.dataclass.FormattableString;
import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.scoopapi.api.PricingQuote;

/**
 * Pricing section of the bottom sheet.
 */

public class MatchedBottomSheetPricingSection extends LinearLayout {

    /**
     * Filled by ButterKnife.bind in each constructor and set to null again by the binding's
     * unbind.
     */
    @BindView(6442)
    TextView sectionTitleTextView;
    @BindView(6437)
    TextView pricingLabelTextView;
    @BindView(6436)
    TextView priceTextView;
    @BindView(5443)
    LinearLayout carpoolCreditsLayout;
    @BindView(6425)
    TextView remainingCreditsTextView;

    /**
     * Holds the most recently shown credits dialog so that the dismiss callback can close it. Each
     * click replaces it.
     */
    @Nullable
    private Dialog carpoolCreditsInfoDialog;

    /**
     * Stays null until setViewModel runs. Every setCreditsClickListener overload reads from it, so
     * those overloads may only run once it has been assigned.
     */
    @Nullable
    private MatchedBottomSheetPricingSectionViewModel viewModel;

    /**
     * Observes the pricing label.
     */
    private final Observer<FormattableString> pricingLabelObserver = (formattableString) ->
            updatePricingLabel(formattableString);

    /**
     * Observes the price.
     */
    private final Observer<FormattableString> priceObserver = (formattableString) ->
            updatePrice(formattableString);

    /**
     * Observes the carpool credits.
     */
    private final Observer<Integer> carpoolCreditsObserver = (credits) ->
            updateCarpoolCredits(credits);

    /**
     * Observes the pricing quote.
     */
    private final Observer<PricingQuote> pricingQuoteObserver = (pricingQuote) ->
            updatePricingQuote(pricingQuote);

    /**
     * Observes whether the user is a driver.
     */
    private final Observer<Boolean> isDriverObserver = (isDriver) ->
            setCreditsClickListener(isDriver);

    /**
     * Observes whether pricing data failed to load.
     */
    private final Observer<Consumable<Boolean>> failedToRetrievePricingObserver = (consumable) ->
            handleFailedToRetrievePricing(consumable);

    /**
     * Inflation and binding must come before init, because init writes to a bound view. The other
     * two constructors repeat the same order.
     */
    public MatchedBottomSheetPricingSection(Context context) {
        super(context);

        LayoutInflater.from(context)
                .inflate(R.layout.matched_bottom_sheet_pricing_section, this, true);
        ButterKnife.bind(this);

        init();
    }

    public MatchedBottomSheetPricingSection(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context)
                .inflate(R.layout.matched_bottom_sheet_pricing_section, this, true);
        ButterKnife.bind(this);

        init();
    }

    public MatchedBottomSheetPricingSection(Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context)
                .inflate(R.layout.matched_bottom_sheet_pricing_section, this, true);
        ButterKnife.bind(this);

        init();
    }

    // Entry points for MatchedPricingSectionObserver and BottomSheetActionClickListener.
    public static void onPricingLabelChanged(MatchedBottomSheetPricingSection section, FormattableString label) {
        section.updatePricingLabel(label);
    }

    public static void onPriceChanged(MatchedBottomSheetPricingSection section, FormattableString price) {
        section.updatePrice(price);
    }

    public static void onCarpoolCreditsChanged(MatchedBottomSheetPricingSection section, Integer credits) {
        section.updateCarpoolCredits(credits);
    }

    public static void onPricingQuoteChanged(MatchedBottomSheetPricingSection section, PricingQuote quote) {
        section.updatePricingQuote(quote);
    }

    public static void onIsDriverChanged(MatchedBottomSheetPricingSection section, Boolean isDriver) {
        section.setCreditsClickListener(isDriver);
    }

    public static void onFailedToRetrievePricing(MatchedBottomSheetPricingSection section, Consumable<Boolean> consumable) {
        section.handleFailedToRetrievePricing(consumable);
    }

    public static void onCreditsInfoShown(MatchedBottomSheetPricingSection section, PricingQuote quote,
            Integer carpoolCredits, CarpoolCreditInformationDialog.DisplayMode displayMode, View view) {
        section.showCreditsInfoDialog(quote, carpoolCredits, displayMode, view);
    }

    private void init() {
        sectionTitleTextView.setText(R.string.bottom_sheet_pricing_section_title);
    }

    /**
     * Handles a change in pricing label.
     *
     * @param label The pricing label.
     */
    private void updatePricingLabel(FormattableString label) {
        // A null label is ignored and the previous text stays on screen. updatePrice handles a
        // null price the same way.
        if (label != null) {
            pricingLabelTextView.setText(label.format(getResources()));
        }
    }

    /**
     * Handles a change in price.
     *
     * @param price The price.
     */
    private void updatePrice(FormattableString price) {
        if (price != null) {
            priceTextView.setText(price.format(getResources()));
        }
    }

    /**
     * Updates the carpool credits part of the UI when the amount changes.
     *
     * @param credits The number of carpool credits remaining.
     */
    private void updateCarpoolCredits(Integer credits) {
        if (credits != null) {
            // Zero or negative credits hide the whole credits row, but the text is still updated.
            // For example, 3 credits formats the "credit" plural for 3 into the "x remaining"
            // string.
            carpoolCreditsLayout.setVisibility(credits > 0 ? VISIBLE : GONE);
            remainingCreditsTextView.setText(getContext().getString(R.string.bottom_sheet_label_x_remaining, getResources().getQuantityString(R.plurals.credit, credits, credits)));

            // The credit count is one of the three inputs to the click listener, so a change here
            // can add the listener or remove it.
            setCreditsClickListener(credits);
        }
    }

    /**
     * Handles a change in pricing quote.
     *
     * @param quote The quote.
     */
    private void updatePricingQuote(PricingQuote quote) {
        if (quote != null) {
            setCreditsClickListener(quote);
        }
    }

    /**
     * Handles an error retrieving pricing.
     *
     * @param consumable The boolean indicating the error.
     */
    private void handleFailedToRetrievePricing(Consumable<Boolean> consumable) {
        if (consumable == null) {
            return;
        }

        // Only a non-null true value shows the toast; a null or false value shows nothing.
        Boolean value = consumable.getValueAndConsume();

        if (value != null && value) {
            Dialogs.toast(getResources().getString(R.string.bottom_sheet_error_retrieving_pricing));
        }
    }

    /**
     * Dismisses the carpool credits dialog.
     *
     * @param view The view.
     */
    private void dismissCreditsInfoDialog(View view) {
        // Guarded because the dialog's callback can fire when the dialog is already closed, or
        // before any dialog has been shown.
        if (carpoolCreditsInfoDialog != null && carpoolCreditsInfoDialog.isShowing()) {
            carpoolCreditsInfoDialog.dismiss();
        }
    }

    /**
     * Shows the credits info dialog.
     *
     * @param quote            The quote.
     * @param carpoolCredits   The number of carpool credits.
     * @param carpoolCreditDisplayMode The information to show about the carpool credits.
     * @param view             The view.
     */
    private void showCreditsInfoDialog(PricingQuote quote, Integer carpoolCredits,
            CarpoolCreditInformationDialog.DisplayMode carpoolCreditDisplayMode, View view) {
        // Each click builds a new dialog from the values the listener captured. The dismiss
        // callback closes whichever dialog is stored at that moment.
        carpoolCreditsInfoDialog = Dialogs.carpoolCreditInformationDialog(getContext(), quote,
                carpoolCredits,
                carpoolCreditDisplayMode, this::dismissCreditsInfoDialog);

        carpoolCreditsInfoDialog.show();

        BottomSheetEventTrackingHandler.getInstance().onCarpoolCreditsClicked();
    }

    /**
     * Sets the click listener on the carpool credits layout based on other data we have. If the
     * currently set data is no longer valid, the listener will be removed.
     *
     * @param quote The pricing quote.
     */
    private void setCreditsClickListener(@Nullable PricingQuote quote) {
        // The other two inputs are read from the view model's current values, so the listener
        // always reflects all three, whichever one changed.
        Integer carpoolCredits = viewModel.getCarpoolCreditsRemaining().getValue();
        Boolean isDriver = viewModel.getIsDriver().getValue();

        setCreditsClickListener(quote, carpoolCredits, isDriver);
    }

    /**
     * Sets the click listener on the carpool credits layout based on other data we have. If the
     * currently set data is no longer valid, the listener will be removed.
     *
     * @param carpoolCredits The number of carpool credits remaining.
     */
    private void setCreditsClickListener(Integer carpoolCredits) {
        PricingQuote pricingQuote = viewModel.getPricingQuote().getValue();
        Boolean isDriver = viewModel.getIsDriver().getValue();

        setCreditsClickListener(pricingQuote, carpoolCredits, isDriver);
    }

    /**
     * Sets the click listener on the carpool credits layout based on other data we have. If the
     * currently set data is no longer valid, the listener will be removed.
     *
     * @param isDriver Whether the current user is the driver.
     */
    private void setCreditsClickListener(Boolean isDriver) {
        PricingQuote pricingQuote = viewModel.getPricingQuote().getValue();
        Integer carpoolCredits = viewModel.getCarpoolCreditsRemaining().getValue();

        setCreditsClickListener(pricingQuote, carpoolCredits, isDriver);
    }

    /**
     * Sets the click listener on the carpool credits layout based on the currently set data. If the
     * currently set data is no longer valid, the listener will be removed.
     *
     * @param pricingQuote   The pricing quote.
     * @param carpoolCredits The number of carpool credits remaining.
     * @param isDriver       Whether the current user is the driver.
     */
    private void setCreditsClickListener(@Nullable PricingQuote pricingQuote,
            Integer carpoolCredits, Boolean isDriver) {
        // The listener is set only when credits are above 0 and both the quote and the role are
        // known. Otherwise it is cleared, so a tap cannot open a dialog built from stale values.
        // The lambda captures these values, which is why it is rebuilt on every change.
        if (carpoolCredits != null && carpoolCredits > 0 && pricingQuote != null
                && isDriver != null) {
            CarpoolCreditInformationDialog.DisplayMode displayMode =
                    isDriver ? CarpoolCreditInformationDialog.DisplayMode.DRIVER
                            : CarpoolCreditInformationDialog.DisplayMode.PASSENGER;
            carpoolCreditsLayout.setOnClickListener(view -> showCreditsInfoDialog(pricingQuote, carpoolCredits, displayMode, view));
        } else {
            carpoolCreditsLayout.setOnClickListener(null);
        }
    }

    public void setViewModel(@NonNull MatchedBottomSheetPricingSectionViewModel viewModel,
            @NonNull LifecycleOwner lifecycleOwner) {
        // viewModel must be assigned before any observe call. LiveData delivers the current value
        // as soon as the owner is started, and those callbacks read viewModel through the listener
        // helpers.
        this.viewModel = viewModel;
        this.viewModel.getPricingLabel().observe(lifecycleOwner, pricingLabelObserver);
        this.viewModel.getPrice().observe(lifecycleOwner, priceObserver);
        this.viewModel.getCarpoolCreditsRemaining().observe(lifecycleOwner, carpoolCreditsObserver);
        this.viewModel.getPricingQuote().observe(lifecycleOwner, pricingQuoteObserver);
        this.viewModel.getIsDriver().observe(lifecycleOwner, isDriverObserver);
        this.viewModel.getFailedToRetrievePricing().observe(lifecycleOwner,
                failedToRetrievePricingObserver);
    }
}
