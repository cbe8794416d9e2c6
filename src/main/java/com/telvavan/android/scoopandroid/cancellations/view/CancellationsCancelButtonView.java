/*
 * Cancel-trip button that can also show the fee or credit a cancellation would cause, and whether
 * that amount is waived. Both constructors inflate view_cancel_button, and binding happens in
 * onFinishInflate. The framework calls onFinishInflate when the view comes from XML, and the
 * context-only constructor calls it itself, so the bound fields are ready in either case. The
 * enabled state is read from and written to the inner cancel_trip_button, and accessibility
 * reports the whole view as a Button.
 */
package com.telvavan.android.scoopandroid.cancellations.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scooputils.CurrencyFormat;
import com.telvavan.scoopapi.api.CancellationQuote;
import com.telvavan.scoopapi.api.ImpactOnBalance;

public class CancellationsCancelButtonView extends RelativeLayout {

    @BindView(R.id.fee_title)
    TextView feeTitle;

    @BindView(R.id.fee_amount)
    TextView feeAmount;

    @BindView(R.id.cancel_trip_button)
    RelativeLayout cancelTripButton;

    @BindView(R.id.fee_layout)
    LinearLayout feeLayout;

    @BindView(R.id.txt_cancel_trip_waived)
    TextView txtWaived;

    @BindView(R.id.txt_cancel_trip)
    TextView text;

    public CancellationsCancelButtonView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_cancel_button, this);
    }

    public CancellationsCancelButtonView(@NonNull Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_cancel_button, this);

        // Nothing calls onFinishInflate for a view built in code, so it is called here to run the
        // ButterKnife binding.
        onFinishInflate();
    }

    /**
     * Reports the inner button's state, not this layout's own enabled flag, so
     * setCancelButtonEnabled is the matching setter.
     */
    @Override
    public boolean isEnabled() {
        return cancelTripButton.isEnabled();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        // Reporting the class name as Button makes accessibility services announce the layout as a
        // button, in both the event and the node info.
        event.setClassName(Button.class.getName());
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName(Button.class.getName());
    }

    public void setCancelButtonEnabled(boolean enabled) {
        cancelTripButton.setEnabled(enabled);
    }

    public void setText(@NonNull String text) {
        this.text.setText(text);
    }

    public void showImpact(@NonNull CancellationQuote quote) {
        // A debit is labelled as a fee, and every other impact type is labelled as a credit.
        if (quote.getImpactOnBalance().getImpactOnBalanceType() == ImpactOnBalance.ImpactType.debit) {
            feeTitle.setText(getContext().getString(R.string.fee));
        } else {
            feeTitle.setText(getContext().getString(R.string.credit));
        }
        // The cents value is turned into text by CurrencyFormat.centsToDecimalText and inserted
        // into the pricing_amount_format string.
        feeAmount.setText(getContext().getString(R.string.pricing_amount_format,
                CurrencyFormat.centsToDecimalText(quote.getImpactOnBalance().getImpactOnBalanceCents())));

        // When a waiver applies, the amount stays visible but is struck through, and the waived
        // label is shown. The strike flag is ORed in so that the other paint flags stay set.
        if (quote.getImpactOnBalance().getWaiverApplies()) {
            feeAmount.setPaintFlags(feeAmount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            txtWaived.setVisibility(VISIBLE);
        }

        feeLayout.setVisibility(VISIBLE);
    }

    public interface CancelButtonsListener {

        void onCancelTripClicked(boolean tripIsWaived);
    }
}
