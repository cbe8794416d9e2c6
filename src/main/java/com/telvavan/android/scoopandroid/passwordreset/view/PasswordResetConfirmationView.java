/*
 * Shows the address a reset email was sent to and offers two ways out: opening the device's email
 * app, or restarting at the login screen. Clicks on both buttons reach the annotated handlers
 * through ButterKnife, which is bound once the layout is inflated.
 */
package com.telvavan.android.scoopandroid.passwordreset.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.activity.LoginOrSignupActivity;
import com.telvavan.android.scooputils.ScoopLog;

/**
 * Displays a confirmation state after requesting a password reset.
 */
public class PasswordResetConfirmationView extends LinearLayout {

    private static final String TAG = "SendPasswordResetView";

    @BindView(R.id.password_reset_confirmation_email)
    TextView emailLabel;

    public PasswordResetConfirmationView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_password_reset_confirmation, this);

        // The view is constructed in code rather than inflated from XML, so the framework does not
        // call onFinishInflate on it. Calling it here runs ButterKnife.bind after the layout's
        // children exist, which makes emailLabel usable before display is called.
        onFinishInflate();
    }

    /**
     * A null email leaves the label empty.
     */
    public void display(@Nullable String email) {
        emailLabel.setText(email);
    }

    @OnClick(R.id.back_to_sign_in_button)
    public void onBackToSignInButton() {
        Intent intent = LoginOrSignupActivity.getIntent(getContext(), LoginOrSignupActivity.LoginOrSignupState.LOGIN);
        // NEW_TASK together with CLEAR_TASK discards the current task, so the login screen becomes
        // the task's root and back cannot return to this confirmation.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getContext().startActivity(intent);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    @OnClick(R.id.open_mail_app_button)
    public void onOpenMailApp() {
        // ACTION_MAIN with CATEGORY_APP_EMAIL opens the device's email app without composing a
        // message. When no such app exists, the failure is only logged and the screen stays as it
        // is.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_APP_EMAIL);

        try {
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException exception) {
            ScoopLog.logError("Activity not found for mail app", exception);
        }
    }
}
