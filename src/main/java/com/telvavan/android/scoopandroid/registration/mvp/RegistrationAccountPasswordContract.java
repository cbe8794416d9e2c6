package com.telvavan.android.scoopandroid.registration.mvp;

import com.telvavan.android.scoopandroid.registration.view.RegistrationAccountInfoView;
import com.telvavan.android.scooputils.ValidationResult;

import io.reactivex.Single;

/**
 * Contract between the password step's view and presenter. ParentListener is the hosting
 * registration flow.
 */
public interface RegistrationAccountPasswordContract {

    interface Presenter {

        /**
         * Called when a user updates the password.
         */
        void updatePassword(String password);

        /**
         * Called when a user attempts to proceed to the next view which is not yet
         * shown.
         */
        Single<ValidationResult> validate();
    }

    /**
     * The view resolves resource ids so the presenter can build its messages.
     */
    interface View extends RegistrationAccountInfoView.ACAccountInfoListener {

        /**
         * Returns the integer resource for the id, such as the minimum password length.
         */
        int getIntegerForId(int id);

        String getPassword();

        Presenter getPresenter();

        /**
         * Gets the string for the id.
         */
        String getStringForId(int id);

        void setPassword(String password);

        void setPresenter(Presenter presenter);
    }

    /**
     * This listener expects to be notified when various
     * events occur.
     */
    interface ParentListener {
        /**
         * Called when the user's password state changes.
         *
         * @param isValidPassword if the password exists and is considered valid
         */
        void onPasswordChange(boolean isValidPassword);
    }
}
