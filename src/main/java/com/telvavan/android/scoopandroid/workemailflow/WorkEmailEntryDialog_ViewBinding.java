/*
 * Connects WorkEmailEntryDialog's annotated fields and handlers to views in its window. It fills
 * six view fields, forwards focus changes on the email field to onEmailEditFocusChanged, and
 * routes clicks on the enter and close buttons through debouncing listeners. It keeps its own
 * references to the three views it attached listeners to, so unbind can detach them. Construction
 * must happen after the layout is set, because every lookup is required and fails when its id is
 * absent.
 */
package com.telvavan.android.scoopandroid.workemailflow;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public
class WorkEmailEntryDialog_ViewBinding implements Unbinder {
	private WorkEmailEntryDialog target;

	private View emailEditView;

	private View verifyButtonView;

	private View closeButtonView;

	@UiThread
	public WorkEmailEntryDialog_ViewBinding(WorkEmailEntryDialog target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public WorkEmailEntryDialog_ViewBinding(final WorkEmailEntryDialog target,
													View source) {
		this.target = target;

		View view;
		// The email field needs both a typed field reference and a focus listener, so the raw view
		// is looked up once, cast for the field and kept for unbinding.
		view = Utils.findRequiredView(source, R.id.email_edit, "field 'emailEdit' and method 'onEmailEditFocusChanged'");
		target.emailEdit = Utils.castView(view, R.id.email_edit, "field 'emailEdit'", EditText.class);
		emailEditView = view;
		// Focus changes are passed straight through without debouncing, so both gain and loss
		// reach the dialog.
		view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public
			void onFocusChange(View v, boolean hasFocus) {
				target.onEmailEditFocusChanged(hasFocus);
			}
		});
		target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressWheel'", ProgressBar.class);
		target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
		target.subtitleText = Utils.findRequiredViewAsType(source, R.id.subtitle_text, "field 'subtitleText'", TextView.class);
		target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
		view = Utils.findRequiredView(source, R.id.enter_email_button, "field 'verifyButton' and method 'onVerifyClick'");
		target.verifyButton = Utils.castView(view, R.id.enter_email_button, "field 'verifyButton'", ScoopButton.class);
		verifyButtonView = view;
		// The debouncing listener ignores repeat clicks that arrive before the current one has
		// been handled, so a quick double tap does not start two sends.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public
			void doClick(View v) {
				target.onVerifyClick();
			}
		});
		// The close button has no field in the dialog, only a click handler, so it is kept here
		// solely for unbinding.
		view = Utils.findRequiredView(source, R.id.close_button, "method 'onCloseClick'");
		closeButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public
			void doClick(View v) {
				target.onCloseClick();
			}
		});
	}

	@Override
	@CallSuper
	public
	void unbind() {
		// Reads target into a local before clearing it, so the dialog's fields can still be
		// nulled; a second call throws.
		WorkEmailEntryDialog target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.emailEdit = null;
		target.progressWheel = null;
		target.errorText = null;
		target.subtitleText = null;
		target.titleText = null;
		target.verifyButton = null;

		// Listeners are removed before the references are dropped, so the views stop holding the
		// anonymous listeners that point back at the dialog.
		emailEditView.setOnFocusChangeListener(null);
		emailEditView = null;
		verifyButtonView.setOnClickListener(null);
		verifyButtonView = null;
		closeButtonView.setOnClickListener(null);
		closeButtonView = null;
	}
}
