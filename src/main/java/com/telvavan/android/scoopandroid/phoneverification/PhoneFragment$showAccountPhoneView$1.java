package com.telvavan.android.scoopandroid.phoneverification;

import android.view.View;

import com.telvavan.android.scoopandroid.phoneverification.view.AccountPhoneView;

/**
 * The button of the phone entry screen that PhoneFragment.showAccountPhoneView shows; entry point
 * for PhoneFragmentClickListener.
 */
class PhoneFragment$showAccountPhoneView$1 {

    /**
     * Next: the entered number is registered.
     */
    static void onAccountPhoneActionClick(AccountPhoneView view, PhoneFragment fragment, View clicked) {
        view.getBinding().phoneTextLayout.setErrorEnabled(false);
        fragment.viewModel.handleUserEnteredPhoneNumber(view.getPhone());
    }
}
