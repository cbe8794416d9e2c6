/*
 * Connects an EnterReferralFragment to its inflated layout: the constructor looks up the apply
 * button, code field and cancel button, stores them in the fragment's fields and routes their
 * clicks to onClickApply and onClickCancel through debouncing listeners. unbind undoes all of this
 * and works only once.
 */
package com.telvavan.android.scoopandroid.profile.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public class EnterReferralFragment_ViewBinding implements Unbinder {
	private EnterReferralFragment target;

	private View view126e;
	private View view1274;

	@UiThread
	public EnterReferralFragment_ViewBinding(final EnterReferralFragment target, View source) {
		this.target = target;

		View view;
		// If the id is missing from the layout, findRequiredView fails with this description,
		// naming the field and method that depend on it.
		view = Utils
				.findRequiredView(source, R.id.button_apply, "field 'applyButton' and method 'onClickApply'");
		target.applyButton = Utils.castView(view, R.id.button_apply, "field 'applyButton'", ScoopButton.class);
		// The view is kept so unbind can clear its listener.
		view126e = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(final View clicked) {
				target.onClickApply();
			}
		});
		target.referralCodeEditText = Utils
				.findRequiredViewAsType(source, R.id.edittext_referral_code, "field 'referralCodeEditText'",
						EditText.class);
		view = Utils.findRequiredView(source, R.id.button_cancel, "method 'onClickCancel'");
		view1274 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(final View clicked) {
				target.onClickCancel();
			}
		});
	}

	@CallSuper
	@Override
	public void unbind() {
		EnterReferralFragment target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Clearing target first makes a second unbind call throw instead of touching released
		// views.
		this.target = null;

		target.applyButton = null;
		target.referralCodeEditText = null;

		view126e.setOnClickListener(null);
		view126e = null;
		view1274.setOnClickListener(null);
		view1274 = null;
	}
}
