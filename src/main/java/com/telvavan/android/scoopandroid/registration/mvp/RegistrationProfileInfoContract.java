package com.telvavan.android.scoopandroid.registration.mvp;

import java.io.File;

/**
 * Contract for the name, email and photo step of registration.
 */
public interface RegistrationProfileInfoContract {

    interface ACProfilePresenterInterface {
        /**
         * Does the user have a profile photo set?
         *
         * @return true if the user has a profile photo set, otherwise false
         */
        boolean doesUserHaveProfilePhoto();

        /**
         * Called when the "add profile photo" button is clicked.
         */
        void onACProfileViewDidPressAddProfilePhoto();

        /**
         * Called after the view's fields change, so the presenter can tell the parent whether the
         * step is complete.
         */
        void viewDidChange();
    }

    interface ACProfileViewInterface {

        /**
         * Verifies that all the required fields are filled out.
         *
         * @return true if all fields are filled
         */
        boolean areFieldsFilled();

        String getEmail();

        String getName();

        ACProfilePresenterInterface getPresenter();

        void setEmailText(String text);

        void setNameText(String text);

        void setPresenter(ACProfilePresenterInterface presenter);

        /**
         * Updates the photo which is displayed.
         *
         * @param image file of a photo
         */
        void setProfilePhotoFromFile(File image);

        /**
         * Shown instead of a photo when no profile file is set.
         */
        void showAddPhotoBitmap();
    }

    /**
     * This listener expects to be notified when various
     * events occur. In particular, this listener should be
     * notified when the user finishes filling out new account info.
     */
    interface ParentListener {
        /**
         * Called when the user wants to add a new profile photo.
         */
        void onACProfilePresenterDidPressAddProfilePhoto();

        /**
         * Called the moment that all user account information has been entered.
         */
        void onAllFieldsFilled();

        /**
         * Called the first moment that the required account information has not been entered.
         */
        void onFieldEmpty();
    }
}
