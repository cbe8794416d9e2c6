/*
 * Wires the dialog's one button, found by the id st_add_address_next_button, to the dialog's
 * onCloseClicked method through a debouncing click listener, and undoes that wiring on unbind. The
 * one-argument constructor searches the dialog window's decor view, so it must run after the
 * dialog's content is set, or the required lookup throws.
 */
package com.telvavan.android.scoopandroid.workemailflow;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public
class WorkEmailCantFindEmailDialog_ViewBinding implements Unbinder {
	private WorkEmailCantFindEmailDialog target;

	private View nextButtonView;

	@UiThread
	public WorkEmailCantFindEmailDialog_ViewBinding(WorkEmailCantFindEmailDialog target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public WorkEmailCantFindEmailDialog_ViewBinding(final WorkEmailCantFindEmailDialog target,
													View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.st_add_address_next_button, "method 'onCloseClicked'");
		nextButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public
			void doClick(View v) {
				target.onCloseClicked();
			}
		});
	}

	@Override
	@CallSuper
	public
	void unbind() {
		// The first call clears target, so any second call throws here instead of touching the
		// already-detached view.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target = null;

		nextButtonView.setOnClickListener(null);
		nextButtonView = null;
	}
}
