/*
 * Shows a centred, full-width prompt with a title, a subtitle, a close button and a
 * can't-find-email link. newInstance stores a ButtonActionListener; the close button fires
 * positiveAction and the link fires negativeAction, so the listener, not the dialog, decides
 * whether to dismiss. onCreate sets the layout, binds the views and sizes the window, then fills
 * the title and subtitle, which stay null until binding.
 */
package com.telvavan.android.scoopandroid.workemailflow;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.android.scoopandroid.R;

import io.reactivex.annotations.NonNull;

public
class WorkEmailVerificationDialog extends Dialog {
	@BindView(R.id.subtitle_text)
	TextView subtitleText;
	@BindView(R.id.title_text)
	TextView titleText;

	/**
	 * Package-private, but set only by newInstance; both click handlers call it without a null
	 * check, so the dialog needs a listener.
	 */
	ButtonActionListener listener;

	private
	WorkEmailVerificationDialog(@NonNull Context context) {
		super(context);
	}

	public static
	WorkEmailVerificationDialog newInstance(@NonNull Context context, ButtonActionListener listener) {
		final WorkEmailVerificationDialog dialog = new WorkEmailVerificationDialog(context);

		dialog.listener = listener;

		return dialog;
	}

	private
	void setTextFields() {
		subtitleText.setText(getContext().getString(R.string.billing_work_email_verify_for_discounts));
		titleText.setText(getContext().getString(R.string.work_email_one_more_step));
	}

	@OnClick(R.id.cant_find_email_text)
	public
	void onCantFindEmailClicked(){
		listener.negativeAction();
	}

	@OnClick(R.id.close_button)
	public
	void onCloseClicked(){
		listener.positiveAction();
	}

	@Override
	public
	void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must precede setContentView, because window features cannot be requested after content
		// is added; the transparent background leaves only the layout's views drawn.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		setContentView(R.layout.dialog_verify_work_email);

		// Must follow setContentView, or the binding's required lookups find no views and throw.
		ButterKnife.bind(this);
		WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
		layoutParams.copyFrom(getWindow().getAttributes());
		// Spans the screen width, is only as tall as its content, and sits centred; the other
		// attributes are copied from the window unchanged.
		layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		layoutParams.gravity = Gravity.CENTER;

		getWindow().setAttributes(layoutParams);

		setTextFields();
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
	}
}
