/*
 * Navigation contract for the registration screens: moving forward and back, leaving for email
 * sign-in or the profile photo, and creating the account with a listener that receives the result.
 */
package com.telvavan.android.scoopandroid.registration.listener;

import com.telvavan.scoopapi.api.Account;

public interface RegistrationNavigationListener {

    void createAccount(CreateAccountListener createAccountListener);

    Boolean goBack();

    void goToAddProfilePhoto();

    void goToNext();

    void goToSigninWithEmail(String email);

    void returnToEmail();

    interface CreateAccountListener {
        void accountCreated(Account account);

        void accountCreationFailed(Throwable error);
    }
}
