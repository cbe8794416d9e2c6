/*
 * Collects an email address, checks it locally, and asks AccountsApi to send a reset email,
 * reporting success to one registered listener. A click must pass an in-flight guard and two
 * validation checks that give toast feedback. Only then is the button disabled and the request
 * subscribed. Either outcome re-enables the button and clears the guard, and the listener receives
 * the address that was read for this request.
 */
package com.telvavan.android.scoopandroid.passwordreset.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.android.scoopandroid.di.AccountShortcuts;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.di.Injector;
import com.telvavan.android.scoopandroid.widget.ViewUtils;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;
import com.telvavan.android.scooputils.Validators;
import com.telvavan.scoopapi.AccountsApi;

import io.reactivex.observers.DisposableSingleObserver;

/**
 * Displays a view for sending a password reset email to an email address.
 */
public class SendPasswordResetView extends LinearLayout {

    private static final String TAG = "SendPasswordResetView";

    /**
     * Notified only on success; when it is unset, a successful request changes nothing beyond the
     * button.
     */
    private SendPasswordResetListener listener;

    @BindView(R.id.send_password_reset_email)
    EditText emailEditText;

    @BindView(R.id.request_password_reset_button)
    ScoopButton requestPasswordResetButton;

    /**
     * Set by display and overwritten with the field's text on each submit. onSuccess reads it, and
     * the isSubmitting guard keeps it unchanged while a request is in flight.
     */
    @Nullable
    private String email;

    /**
     * True from the moment a request starts until its success or error callback runs.
     */
    private boolean isSubmitting;

    /**
     * Resolved from the app-wide Injector container when each view is created.
     */
    private AccountsApi accountsApi = AccountShortcuts.accountsApi(Injector.appContainer);

    public interface SendPasswordResetListener {
        void onPasswordResetRequested(String email);
    }

    public SendPasswordResetView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_send_password_reset, this);

        // The view is built in code, so the framework does not call onFinishInflate on it. Calling
        // it here binds emailEditText and the button before display uses them.
        onFinishInflate();
    }

    public void display(@Nullable String email) {
        this.email = email;
        emailEditText.setText(email);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    @OnClick(R.id.request_password_reset_button)
    public void onPasswordResetRequested() {
        // Drops clicks while an earlier request is still unanswered, alongside the disabled
        // button.
        if (isSubmitting) {
            return;
        }

        // Reads the field at click time, so edits made after display are what get submitted.
        email = emailEditText.getText().toString();

        // Example: an empty field shows the required-email toast and sends nothing. A non-empty
        // address that Validators rejects shows the invalid-email toast instead.
        if (TextUtils.isEmpty(email)) {
            Dialogs.toast(getContext().getString(R.string.send_password_reset_email_required));
            return;
        }

        if (!Validators.isEmailAddressValid(email)) {
            Dialogs.toast(getContext().getString(R.string.send_password_reset_invalid_email));
            return;
        }

        // The guard and the disabled button are set before subscribing, so a quick second tap
        // cannot start another request.
        isSubmitting = true;
        requestPasswordResetButton.setEnabled(false);
        ViewUtils.hideKeyboard(getContext(), emailEditText);

        // An error re-enables the button and shows a message; the listener is not called.
        accountsApi.sendPasswordReset(email).subscribe(new DisposableSingleObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                requestPasswordResetButton.setEnabled(true);
                isSubmitting = false;

                if (listener != null) {
                    // Reads the outer field, which holds the address taken from the edit text for
                    // this request.
                    listener.onPasswordResetRequested(SendPasswordResetView.this.email);
                }
            }

            @Override
            public void onError(Throwable e) {
                requestPasswordResetButton.setEnabled(true);
                isSubmitting = false;
                Dialogs.toast(getContext().getString(R.string.error_generic_please_try_again));
            }
        });
    }

    /**
     * Replaces any earlier listener; the controller registers itself right after calling display.
     */
    public void setListener(SendPasswordResetListener listener) {
        this.listener = listener;
    }
}
