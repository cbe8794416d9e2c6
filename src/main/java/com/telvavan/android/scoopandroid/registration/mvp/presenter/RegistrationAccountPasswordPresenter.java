/*
 * Validates the registration password in two stages for the password screen. updatePassword runs a
 * local length check on each change and reports the result to the parent listener. validate
 * repeats that check on the view's current text. Only if the check passes does validate ask the
 * server through RegistrationManager and map the reply to a ValidationResult. The constructor
 * links itself to the view and pre-fills the view with the password the manager already holds.
 */
package com.telvavan.android.scoopandroid.registration.mvp.presenter;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ScoopApplication;
import com.telvavan.android.scoopandroid.registration.manager.RegistrationManager;
import com.telvavan.android.scoopandroid.registration.mvp.RegistrationAccountPasswordContract;
import com.telvavan.android.scooputils.ValidationResult;
import com.telvavan.android.scooputils.Validators;
import com.telvavan.scoopapi.api.PasswordValidationResponse;

import io.reactivex.Single;

public class RegistrationAccountPasswordPresenter implements RegistrationAccountPasswordContract.Presenter {

    private RegistrationAccountPasswordContract.View passwordView;
    private RegistrationManager signupManager;
    private RegistrationAccountPasswordContract.ParentListener parentListener;

    public RegistrationAccountPasswordPresenter(
            RegistrationAccountPasswordContract.ParentListener parentListener,
            RegistrationAccountPasswordContract.View passwordView,
            RegistrationManager signupManager) {

        this.passwordView = passwordView;
        this.passwordView.setPresenter(this);

        this.signupManager = signupManager;
        this.parentListener = parentListener;
        // Restores a password entered on an earlier visit. The value is null if none was entered.
        this.passwordView.setPassword(signupManager.getPassword());
    }

    /**
     * A valid response becomes ValidationResult.Valid. Otherwise the server's message travels in
     * the Invalid result so it can be shown.
     */
    public static ValidationResult toValidationResult(PasswordValidationResponse response) {
        if (response.isValid()) {
            return ValidationResult.Valid;
        }

        return ValidationResult.Invalid.withMessage(response.getMessage());
    }

    @Override
    public void updatePassword(String password) {
        // The minimum length is read from an integer resource, so updatePassword and validate
        // apply the same limit.
        final int minLength =
            ScoopApplication.getContext().getResources().getInteger(R.integer.password_min_length);
        parentListener.onPasswordChange(Validators.isPasswordValid(password, minLength));
    }

    @Override
    public Single<ValidationResult> validate() {
        String password = passwordView.getPassword();

        final int minLength =
            ScoopApplication.getContext().getResources().getInteger(R.integer.password_min_length);

        if (!Validators.isPasswordValid(password, minLength)) {
            // The same resource, read through the view, fills the number into the error string's
            // format placeholder.
            int length = passwordView.getIntegerForId(R.integer.password_min_length);
            String msg = String.format(
                passwordView.getStringForId(R.string.ac_account_invalid_password),
                length
            );

            // A local failure returns at once, without a network call.
            return Single.just(ValidationResult.Invalid.withMessage(msg));
        } else {
            return signupManager.validatePassword(password)
                                .map(RegistrationAccountPasswordPresenter::toValidationResult);
        }
    }
}
