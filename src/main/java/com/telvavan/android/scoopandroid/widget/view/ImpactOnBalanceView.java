/*
 * Shows how a charge affects the balance. It handles either a single ImpactOnBalance, with its
 * waiver notice and a struck-through amount, or a list summed into one signed total with no waiver
 * notice. Both display methods choose a fee or credit label, format the cents with a leading $
 * sign, and take the details text color from the style: light uses the surface color and dark uses
 * the on-surface color. The views are bound by the constructor's explicit onFinishInflate call.
 */
package com.telvavan.android.scoopandroid.widget.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.color.MaterialColors;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scooputils.CurrencyFormat;
import com.telvavan.scoopapi.api.ImpactOnBalance;

import java.util.List;

/**
 * A view displaying the impacts on balance.
 * <p>
 * It shows the waiver message and the amount of the impact.
 */
public class ImpactOnBalanceView extends LinearLayout {

	public enum Style {
		dark, light
	}

	public ImpactOnBalanceView(final Context context,
	                           @Nullable final AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater.from(context).inflate(R.layout.impact_on_balance, this);

		onFinishInflate();
	}

	@BindView(R.id.impact_on_balance_fee_waived)
	TextView feeWaived;

	@BindView(R.id.impact_on_balance_details)
	TextView details;

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		ButterKnife.bind(this);
	}

	/**
	 * Function to display an Impact on Balance with a given style.
	 *
	 * @param impactOnBalance to display.
	 */
	public void display(final ImpactOnBalance impactOnBalance, final Style style) {
		// A none type hides both texts and returns before any color or text is set.
		if (impactOnBalance.getImpactOnBalanceType() == ImpactOnBalance.ImpactType.none) {
			feeWaived.setVisibility(GONE);
			details.setVisibility(GONE);
			return;
		}

		if (impactOnBalance.getWaiverApplies()) {
			feeWaived.setVisibility(VISIBLE);
		}
		else {
			feeWaived.setVisibility(GONE);
		}

		if (style == Style.light) {
			details.setTextColor(MaterialColors.getColor(details, R.attr.colorSurface));
		}
		else {
			details.setTextColor(MaterialColors.getColor(details, R.attr.colorOnSurface));
		}

		final SpannableStringBuilder text = new SpannableStringBuilder();
		// Any type other than none or credit gets the fee label.
		if (impactOnBalance.getImpactOnBalanceType() ==
				ImpactOnBalance.ImpactType.credit) {
			text.append(
					getContext().getString(R.string.impact_on_balance_credit));
		}
		else {
			text.append(
					getContext().getString(R.string.impact_on_balance_fee));
		}

		text.append(" ");
		final String amount =
				"$" + CurrencyFormat.centsToDecimalText(impactOnBalance.getImpactOnBalanceCents());
		text.append(amount);
		if (impactOnBalance.getWaiverApplies()) {
			// The span starts at the text length minus the amount length, so only the trailing
			// amount is struck through, not the label or the space.
			text.setSpan(new StrikethroughSpan(),
					text.length() - amount.length(),
					text.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		details.setText(text);
		details.setVisibility(VISIBLE);
	}

	public void display(final List<ImpactOnBalance> impactOnBalance, final Style style) {
		feeWaived.setVisibility(GONE);

		// The sign of the total chooses the label: a negative total shows the fee label with its
		// absolute value, so -250 cents is formatted from 250. A positive total shows the credit
		// label, and zero hides the details.
		int totalCents = ImpactOnBalance.getWaivedTotalImpactCents(impactOnBalance);

		String text;
		if (totalCents < 0) {
			text = getContext().getString(R.string.impact_on_balance_fee) + " $" +
					CurrencyFormat.centsToDecimalText(Math.abs(totalCents));
			details.setText(text);
			details.setVisibility(VISIBLE);
		}
		else if (totalCents == 0) {
			// A zero total hides the details but leaves their old text in place, and the color
			// below is still applied.
			details.setVisibility(GONE);
		}
		else {
			text = getContext().getString(R.string.impact_on_balance_credit) + " $" +
					CurrencyFormat.centsToDecimalText(totalCents);
			details.setText(text);
			details.setVisibility(VISIBLE);
		}

		if (style == Style.light) {
			details.setTextColor(MaterialColors.getColor(this, R.attr.colorSurface));
		}
		else {
			details.setTextColor(MaterialColors.getColor(this, R.attr.colorOnSurface));
		}
	}
}
