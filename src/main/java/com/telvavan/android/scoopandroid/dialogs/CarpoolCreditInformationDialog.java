/*
 * Shows a dialog that states how many carpool credits the user holds and what a carpool pays or
 * earns, using either a general layout or a driver/passenger layout. Callers build it through
 * instance(), which stores the quote, credit count, mode and close listener. onCreate then picks
 * the layout from the mode, binds views, sizes the window and fills the title. Finally it hands
 * the quote to one of two inner section holders that bind against the window's decor view. The
 * holders are inner classes and read the enclosing dialog's context, so they only work inside a
 * dialog whose onCreate has run.
 */
package com.telvavan.android.scoopandroid.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;
import com.telvavan.android.scooputils.CurrencyFormat;
import com.telvavan.scoopapi.api.PricingQuote;

public class CarpoolCreditInformationDialog extends Dialog {

    @BindView(R.id.schedule_carpool_credit_info_title_text)
    TextView titleText;
    @BindView(R.id.schedule_carpool_credit_info_close_button)
    ScoopButton closeButton;
    /**
     * Used both to choose the plural form and as the number inserted into it.
     */
    private int carpoolCredits;
    private DisplayMode displayMode;
    /**
     * Set by instance(); GeneralModeSectionHolder formats its strings through this field, while
     * the rest of the code uses getContext().
     */
    private Context context;
    private @NonNull
    PricingQuote pricingQuote;
    private View.OnClickListener closeListener;

    /**
     * DRIVER and PASSENGER share the mode-specific layout; only GENERAL uses this one.
     */
    private static final int LAYOUT_ID_GENERAL = R.layout.dialog_carpool_credits_info;
    private static final int LAYOUT_ID_CARPOOLER_MODE_SPECIFIC =
            R.layout.dialog_carpool_credits_info_mode_specific;

    /**
     * Private, so instance() is the way to build the dialog; its fields are filled after
     * construction and read later in onCreate.
     */
    private CarpoolCreditInformationDialog(@NonNull Context context) {
        super(context);
    }

    public static CarpoolCreditInformationDialog instance(
            @NonNull Context context,
            @NonNull PricingQuote pricingQuote,
            int carpoolCredits,
            @NonNull DisplayMode displayMode,
            View.OnClickListener closeListener) {
        CarpoolCreditInformationDialog creditInformationDialog =
                new CarpoolCreditInformationDialog(context);
        creditInformationDialog.pricingQuote = pricingQuote;
        creditInformationDialog.closeListener = closeListener;
        creditInformationDialog.carpoolCredits = carpoolCredits;
        creditInformationDialog.displayMode = displayMode;
        creditInformationDialog.context = context;

        return creditInformationDialog;
    }

    /**
     * The default branch is reached only by an enum constant that has no case here.
     */
    private int getLayoutIdForDisplayType(@NonNull DisplayMode displayMode) {
        switch (displayMode) {
            case GENERAL:
                return LAYOUT_ID_GENERAL;
            case DRIVER:
                return LAYOUT_ID_CARPOOLER_MODE_SPECIFIC;
            case PASSENGER:
                return LAYOUT_ID_CARPOOLER_MODE_SPECIFIC;
            default:
                throw new IllegalArgumentException("Unexpected display mode");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView, so this must
        // stay above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Tapping outside the dialog does not dismiss it.
        setCanceledOnTouchOutside(false);
        if (getWindow() != null) {
            // A transparent window background lets the layout's own background show instead of the
            // default dialog frame.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        setContentView(getLayoutIdForDisplayType(displayMode));

        // Binding a Dialog looks up views in its window, so this must follow setContentView for
        // titleText and closeButton to be found.
        ButterKnife.bind(this);

        // Starts from the window's current attributes and overrides only size and gravity: full
        // width, content height, centered.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(getWindow().getAttributes());
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        getWindow().setAttributes(layoutParams);

        // Clearing both flags makes the window focusable and lets it interact normally with the
        // input method.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        // carpoolCredits is passed twice: first to pick the quantity form, then as the format
        // argument. For example, 3 selects the form Android chooses for a quantity of 3 and fills
        // it with 3; that text is then placed into the title template.
        String titleTextString = String.format(getContext().getString(
                R.string.schedule_carpool_credit_info_you_have_credit),
                getContext()
                        .getResources()
                        .getQuantityString(
                                R.plurals.carpool_credits,
                                carpoolCredits, carpoolCredits));
        titleText.setText(titleTextString);

        // DRIVER and PASSENGER use the mode-specific holder, whose setData requires a quote. It is
        // skipped when the quote is null, leaving the layout's own text in place. GENERAL passes
        // the quote through even if null, because that holder shows a placeholder instead.
        if (displayMode != DisplayMode.GENERAL) {
            ModeSpecificSectionHolder sectionHolder = new ModeSpecificSectionHolder(getWindow()
                    .getDecorView(), displayMode);
            if (pricingQuote != null) {
                sectionHolder.setData(pricingQuote);
            }
        } else {
            GeneralModeSectionHolder generalModeSection =
                    new GeneralModeSectionHolder(getWindow().getDecorView());
            generalModeSection.setData(pricingQuote);
        }

        // The dialog does not dismiss itself on close; whatever happens on click is left to
        // closeListener.
        closeButton.setOnClickListener(closeListener);
    }

    public enum DisplayMode {
        DRIVER,
        PASSENGER,
        GENERAL
    }

    /**
     * Fills the general layout's receive and pay amounts.
     */
    public class GeneralModeSectionHolder {
        @BindView(R.id.schedule_carpool_credit_info_get)
        TextView dollarAmountReceive;
        @BindView(R.id.schedule_carpool_credit_info_give)
        TextView dollarAmountPay;

        public GeneralModeSectionHolder(View parentView) {
            ButterKnife.bind(this, parentView);
        }

        /**
         * Pay is always the dollar template filled with "0". Receive is the driver's carpool
         * credit bonus total converted from cents by CurrencyFormat.centsToDecimalText. If the
         * quote or its bonus is null, receive falls back to the template filled with "-".
         */
        public void setData(@Nullable PricingQuote pricingQuote) {
            String zeroString = "0";
            String payString =
                    String.format(context.getString(R.string.schedule_carpool_credits_info_dollar_value),
                            zeroString);
            String noAmountString =
                    String.format(context.getString(R.string.schedule_carpool_credits_info_dollar_value),
                            "-");
            String receiveString =
                    pricingQuote == null || pricingQuote.getDriver().getCarpoolCreditBonus() == null ?
                            noAmountString :
                            String.format(context.getString(R.string.schedule_carpool_credits_info_dollar_value),
                                    CurrencyFormat.centsToDecimalText(pricingQuote.getDriver()
                                            .getCarpoolCreditBonus().getTotal()));

            dollarAmountReceive.setText(receiveString);
            dollarAmountPay.setText(payString);
        }
    }

    /**
     * Writes the labels and amount for the driver or passenger layout; the mode is fixed at
     * construction.
     */
    public class ModeSpecificSectionHolder {
        private @NonNull
        final DisplayMode displayMode;

        @BindView(R.id.textview_payment_direction)
        TextView payOrReceiveTextView;

        @BindView(R.id.textview_amount)
        TextView amountTextView;

        @BindView(R.id.textview_for_ride_or_drive)
        TextView forRidingOrDrivingTextview;

        public ModeSpecificSectionHolder(View view, @NonNull DisplayMode displayMode) {
            ButterKnife.bind(this, view);
            this.displayMode = displayMode;
        }

        /**
         * DRIVER shows the receive label, the bonus total converted from cents and the drive
         * label; when the bonus is null the amount view keeps its layout text. PASSENGER always
         * shows the pay label, an amount of "0" and the for-the-ride label. onCreate never builds
         * this holder for GENERAL, which would reach the throwing default branch.
         */
        public void setData(@NonNull PricingQuote pricingQuote) {
            switch (displayMode) {
                case DRIVER:
                    payOrReceiveTextView.setText(R.string.schedule_carpool_credit_info_receive);

                    if (pricingQuote.getDriver().getCarpoolCreditBonus() != null) {
                        String info =
                                getContext().getString(
                                        R.string.bottom_sheet_price_dollars,
                                        CurrencyFormat.centsToDecimalText(
                                                pricingQuote.getDriver().getCarpoolCreditBonus()
                                                        .getTotal()
                                        )
                                );
                        amountTextView.setText(info);
                    }
                    forRidingOrDrivingTextview.setText(R.string.schedule_carpool_credit_info_drive);
                    break;
                case PASSENGER:
                    payOrReceiveTextView.setText(R.string.schedule_carpool_credit_info_pay);
                    String zero = "0";
                    String infoPassenger =
                            getContext().getString(R.string.bottom_sheet_price_dollars, zero);
                    amountTextView.setText(infoPassenger);
                    forRidingOrDrivingTextview.setText(R.string.bottom_sheet_carpool_credits_dialog_for_the_ride);
                    break;
                default:
                    // Should never get here.
                    throw new IllegalStateException("ModeSpecificSectionHolder initialized but display type is neither DRIVER nor PASSENGER");
            }
        }
    }
}
