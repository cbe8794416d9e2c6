/*
 * Binds WorkEmailVerificationDialog's title and subtitle fields and routes clicks on the close
 * button and the can't-find-email text to their handlers through debouncing listeners; unbind
 * reverses each step. The one-argument constructor looks views up in the window's decor view, so
 * it must run after the dialog's content is set.
 */
package com.telvavan.android.scoopandroid.workemailflow;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public
class WorkEmailVerificationDialog_ViewBinding implements Unbinder {
	private WorkEmailVerificationDialog target;

	private View closeButtonView;

	private View cantFindEmailView;

	@UiThread
	public WorkEmailVerificationDialog_ViewBinding(WorkEmailVerificationDialog target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public WorkEmailVerificationDialog_ViewBinding(final WorkEmailVerificationDialog target,
													View source) {
		this.target = target;

		View view;
		// The text views need only a typed reference, with no listener and no saved view.
		target.subtitleText = Utils.findRequiredViewAsType(source, R.id.subtitle_text, "field 'subtitleText'", TextView.class);
		target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
		// The close button only dispatches a click, so only the raw view is kept, for unbinding.
		view = Utils.findRequiredView(source, R.id.close_button, "method 'onCloseClicked'");
		closeButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public
			void doClick(View v) {
				target.onCloseClicked();
			}
		});
		view = Utils.findRequiredView(source, R.id.cant_find_email_text, "method 'onCantFindEmailClicked'");
		cantFindEmailView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public
			void doClick(View v) {
				target.onCantFindEmailClicked();
			}
		});
	}

	@Override
	@CallSuper
	public
	void unbind() {
		// Takes a local copy before clearing the field, so the dialog's view fields can still be
		// nulled; a second call throws.
		WorkEmailVerificationDialog target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.subtitleText = null;
		target.titleText = null;

		// Detaching both click listeners drops the anonymous listeners that hold the dialog,
		// before the view references are cleared.
		closeButtonView.setOnClickListener(null);
		closeButtonView = null;
		cantFindEmailView.setOnClickListener(null);
		cantFindEmailView = null;
	}
}
