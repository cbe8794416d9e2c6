/*
 * Wires a VerifyAccountFragment to its layout: fills emailText and makes the cant-find view call
 * onCantFindEmailClick through a debouncing listener, while unbind clears both and rejects a
 * second call.
 */
package com.telvavan.android.scoopandroid.profile.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class VerifyAccountFragment_ViewBinding implements Unbinder {
	private VerifyAccountFragment target;

	private View view1692;

	@UiThread
	public VerifyAccountFragment_ViewBinding(final VerifyAccountFragment target, View source) {
		this.target = target;

		target.emailText = Utils
				.findRequiredViewAsType(source, R.id.post_signup_verify_email, "field 'emailText'", TextView.class);
		// This view is needed only for its click listener, so it is kept in view1692 rather than
		// in a fragment field.
		View view = Utils.findRequiredView(source, R.id.post_signup_verify_cant_find,
				"method 'onCantFindEmailClick'");
		view1692 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(final View clicked) {
				target.onCantFindEmailClick();
			}
		});
	}

	@CallSuper
	@Override
	public void unbind() {
		VerifyAccountFragment target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Nulling target first is what makes a repeated unbind throw.
		this.target = null;

		target.emailText = null;

		view1692.setOnClickListener(null);
		view1692 = null;
	}
}
