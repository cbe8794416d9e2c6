/*
 * Shows a centred, full-width dialog where the user types an email address; a valid company
 * address is posted to the accounts API, and success is reported to a ButtonActionListener.
 * newInstance is the only way to build it and stores the listener, which onCloseClick and a
 * successful send both invoke. onCreate sets the layout before ButterKnife binds the fields, and
 * only then does setTextFields fill the title, subtitle and button text. onVerifyClick checks the
 * address format first, then whether it is a company address, and only then shows the progress
 * wheel and sends.
 */
package com.telvavan.android.scoopandroid.workemailflow;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ScoopProvider;
import com.telvavan.android.scoopandroid.di.AccountShortcuts;
import com.telvavan.android.scoopandroid.di.Injector;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;
import com.telvavan.android.scooputils.Validators;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.AccountsApi;
import com.telvavan.scoopapi.api.Email;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableSingleObserver;

public
class WorkEmailEntryDialog extends Dialog {
	@BindView(R.id.email_edit)
	EditText emailEdit;
	@BindView(R.id.progress_wheel)
	ProgressBar progressWheel;
	@BindView(R.id.error_text)
	TextView errorText;
	@BindView(R.id.subtitle_text)
	TextView subtitleText;
	@BindView(R.id.title_text)
	TextView titleText;
	@BindView(R.id.enter_email_button)
	ScoopButton verifyButton;

	/**
	 * Set only by newInstance; negativeAction runs on close, and positiveAction runs after the
	 * server accepts the email.
	 */
	private ButtonActionListener listener;

	/**
	 * Taken once at construction; it supplies the bearer token for the request and is updated
	 * after a successful send.
	 */
	private final AccountManager accountManager;

	private
	WorkEmailEntryDialog(@NonNull Context context) {
		super(context);

		this.accountManager = ScoopProvider.Instance.accountManager();
	}

	public static
	WorkEmailEntryDialog newInstance(@NonNull Context context, ButtonActionListener listener) {
		WorkEmailEntryDialog dialog = new WorkEmailEntryDialog(context);

		dialog.listener = listener;

		return dialog;
	}

	private
	void setTextFields() {
		subtitleText.setVisibility(View.VISIBLE);
		subtitleText.setText(getContext().getString(R.string.billing_work_email_check_discounts_message));
		titleText.setText(getContext().getString(R.string.billing_work_email_check_discounts));
		verifyButton.setText(getContext().getString(R.string.billing_work_email_see_discounts));
	}

	@OnClick(R.id.close_button)
	public
	void onCloseClick(){
		listener.negativeAction();
	}

	@Override
	public
	void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come before setContentView, because Android rejects window feature requests once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		setContentView(R.layout.dialog_work_email_entry);

		// Binding must follow setContentView, because the generated binding looks the views up in
		// the window's decor view and throws if a required one is missing.
		ButterKnife.bind(this);
		// Copies the current window attributes and overrides only size and gravity, so the dialog
		// spans the screen width, is as tall as its content, and sits centred.
		WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
		layoutParams.copyFrom(getWindow().getAttributes());
		layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		layoutParams.gravity = Gravity.CENTER;

		getWindow().setAttributes(layoutParams);

		// Runs after binding, because the text views are null until then.
		setTextFields();
		// Let the dialog take focus and show the soft keyboard for the email field
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
	}

	@SuppressWarnings("unused")
	@OnFocusChange(R.id.email_edit)
	public
	void onEmailEditFocusChanged(boolean gainedFocus) {
		// Only gaining focus is tracked; losing focus sends nothing.
		if (gainedFocus) {
			ScoopAnalytics.getInstance().sendTrackEvent(com.telvavan.android.scooputils.utility.TrackEvent.communityAction.fieldFocus.seeDiscountsAddEmail);
		}
	}

	@OnClick(R.id.enter_email_button)
	public
	void onVerifyClick() {
		String evaluatedEmail = emailEdit.getText().toString();

		// The format check comes first, so a malformed address shows the format message and
		// returns without asking whether it is a company address.
		if (!Validators.isEmailAddressValid(evaluatedEmail)) {
			errorText.setVisibility(View.VISIBLE);
			errorText.setText(getContext().getString(R.string.work_email_enter_valid_email));
			return;
		}

		// A well-formed address that systemInfoManager does not count as a company address gets
		// its own message and also stops here, before any network call.
		if (!ScoopProvider.Instance.systemInfoManager().isACompanyEmail(evaluatedEmail)) {
			errorText.setVisibility(View.VISIBLE);
			errorText.setText(getContext().getString(R.string.work_email_not_valid_work_email));

			return;
		}

		progressWheel.setVisibility(View.VISIBLE);
		// Hiding the error clears any message left from an earlier failed attempt.
		errorText.setVisibility(View.GONE);

		// Adds the address to the account in DontMakePrimary mode, authenticated with the account
		// manager's bearer token.
		AccountShortcuts.accountsApi(Injector.appContainer)
			.sendNewEmail(accountManager.getBearerToken(),
							  evaluatedEmail,
							  AccountsApi.EmailUpdateMode.DontMakePrimary)
			.subscribe(new DisposableSingleObserver<Email>() {
				@Override
				public
				void onError(@NonNull Throwable e) {
					// A failed send only hides the wheel; no message is shown and the listener is
					// not called, so the user can tap again.
					progressWheel.setVisibility(View.GONE);
				}

				@Override
				public
				void onSuccess(@NonNull Email email) {
					// Updates the account manager before notifying the listener, which in the flow
					// controller dismisses this dialog and opens the verification prompt.
					accountManager.invalidateShiftWorkingAvailability();

					listener.positiveAction();
					progressWheel.setVisibility(View.GONE);
				}
			});

		// Sent as soon as the request starts, before any result, and skipped whenever either
		// validation check returned early.
		ScoopAnalytics.getInstance().sendTrackEvent(com.telvavan.android.scooputils.utility.TrackEvent.communityAction.buttonPress.seeDiscounts);
	}
}
