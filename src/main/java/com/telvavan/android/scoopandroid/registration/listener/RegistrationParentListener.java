/*
 * Host callbacks the navigator uses to leave registration, finish it, or exit it with an error
 * flag.
 */
package com.telvavan.android.scoopandroid.registration.listener;

public interface RegistrationParentListener {
    void goToContactScoopCare();

    void goToProfilePhotoActivity();

    void goToSigninWithEmail(String email);

    void onACComplete();

    void onACExit(boolean isError);
}
