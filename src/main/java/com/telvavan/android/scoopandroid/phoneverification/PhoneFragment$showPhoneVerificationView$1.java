package com.telvavan.android.scoopandroid.phoneverification;

import android.content.Context;
import android.view.View;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.phoneverification.view.PhoneVerificationView;

/**
 * The buttons of the code entry screen that PhoneFragment.showPhoneVerificationView shows;
 * entry points for PhoneFragmentClickListener.
 */
class PhoneFragment$showPhoneVerificationView$1 {

    /**
     * Next: the entered code is checked.
     */
    static void onPrimaryActionClick(PhoneVerificationView view, PhoneFragment fragment, View clicked) {
        view.getBinding().codeTextLayout.setErrorEnabled(false);
        fragment.viewModel.validateVerificationCode(view.getVerificationCode());
    }

    /**
     * Resend: ignored while a new code is being sent or was just sent.
     */
    static void onSecondaryActionClick(PhoneVerificationView view, PhoneFragment fragment, View clicked) {
        Context context = fragment.getContext();
        CharSequence resendText = view.getBinding().acVerifyResendCode.getText();
        if (context == null
                || (!resendText.toString().equals(context.getString(R.string.ac_verify_phone_request_code_resent))
                && !resendText.toString().equals(context.getString(R.string.ac_verify_phone_resending_new_code)))) {
            view.resendCode();
            fragment.viewModel.resendVerification();
        }
    }
}
