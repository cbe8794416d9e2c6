/*
 * Declares what two phone screens must expose. The code-verification view shows progress, errors
 * and success messages and hands back the entered code. The phone-entry view gates its next button
 * and hands back the entered number. Both views also adapt to a ViewLocation and can hide the
 * keyboard.
 */
package com.telvavan.android.scoopandroid.phoneverification;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Shared contract for the views represented by the Presenter
 */

public interface PhoneVerificationPresenterViewContract {

    /**
     * Interfaces nested in an interface are implicitly public and static, so implementers name
     * them through the outer type.
     */
    interface PhoneVerificationViewInterface {

        void showProgressSpinnerOnSubmitButton();

        void showErrorState(int errorId);

        void enableSubmitButton();

        void clearVerificationCode();

        void showSuccessToast(int messageId);

        void adjustViewForViewLocation(@NonNull PhoneViewModel.ViewLocation viewLocation);

        void hideKeyboard();

        View getView();

        String getVerificationCode();

    }

    interface PhoneEntryViewInterface {

        void adjustViewForViewLocation(@NonNull PhoneViewModel.ViewLocation viewLocation);

        void showErrorState(int errorId);

        void blockNextButtonClicks();

        void allowNextButtonClicks();

        void setPhoneNumber(String phoneNumber);

        String getPhone();

        void focusOnEditText();

        void hideKeyboard();

        View getView();

    }

}
