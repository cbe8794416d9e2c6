/*
 * Shows help for a work e-mail that can't be found. newInstance builds the dialog with its
 * listener; onCreate removes the title, clears the window background, inflates the layout and
 * binds ButterKnife, which routes the button's click to onCloseClicked and so to positiveAction.
 */
package com.telvavan.android.scoopandroid.workemailflow;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.android.scoopandroid.R;

import io.reactivex.annotations.NonNull;

/**
 * Help for a work e-mail that can't be found. Its one button closes it through positiveAction.
 */
public
class WorkEmailCantFindEmailDialog extends Dialog {
	ButtonActionListener listener;

	private
	WorkEmailCantFindEmailDialog(@NonNull Context context) {
		super(context);
	}

	public static
	WorkEmailCantFindEmailDialog newInstance(@NonNull Context context, ButtonActionListener listener) {
		final WorkEmailCantFindEmailDialog dialog = new WorkEmailCantFindEmailDialog(context);

		dialog.listener = listener;

		return dialog;
	}

	@OnClick(R.id.st_add_address_next_button)
	public
	void onCloseClicked() {
		listener.positiveAction();
	}

	@Override
	public
	void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come before setContentView, since a window feature can't be requested once content
		// has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		setContentView(R.layout.view_registration_cant_find_verify);

		// Binds after the layout is set, so the button exists when its click is wired.
		ButterKnife.bind(this);
	}
}
