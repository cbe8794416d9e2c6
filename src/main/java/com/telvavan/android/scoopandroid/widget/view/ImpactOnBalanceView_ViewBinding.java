/*
 * Connects the waiver notice and details text views of an ImpactOnBalanceView's layout to its
 * fields, failing if either id is missing or is not a TextView. Unbind clears both fields. The
 * binding keeps the target only until unbind, and calling unbind again throws
 * IllegalStateException.
 */
package com.telvavan.android.scoopandroid.widget.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

/**
 * Hold on to your butter.
 */
@SuppressWarnings("ALL")
public class ImpactOnBalanceView_ViewBinding implements Unbinder {
	private ImpactOnBalanceView target;

	@UiThread
	public ImpactOnBalanceView_ViewBinding(ImpactOnBalanceView target) {
		// The view's own hierarchy is searched.
		this(target, target);
	}

	@UiThread
	public ImpactOnBalanceView_ViewBinding(ImpactOnBalanceView target, View source) {
		this.target = target;

		target.feeWaived = Utils.findRequiredViewAsType(source, R.id.impact_on_balance_fee_waived, "field 'feeWaived'", TextView.class);
		target.details = Utils.findRequiredViewAsType(source, R.id.impact_on_balance_details, "field 'details'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ImpactOnBalanceView target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.feeWaived = null;
		target.details = null;
	}
}
