/*
 * Shows a referral code input with apply and cancel buttons and reports the result to a
 * PSReferralListener. The constructor inflates the layout into this view and then calls
 * onFinishInflate, which binds the fields and starts watching the text field. Each edit updates
 * how the apply button looks. A click on apply checks the code length again before passing the
 * code on.
 */
package com.telvavan.android.scoopandroid.ericka.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

/**
 * View that prompts user to input referral info.
 */
public class ErickaReferralView extends LinearLayout implements TextWatcher {
    /**
     * The shortest accepted code is four characters. Both the button's look and the submit check
     * use this value.
     */
    private static final int MIN_REFERRAL_CODE_LENGTH = 4;

    private PSReferralListener listener;

    @BindView(R.id.post_signup_referral_edit)
    EditText referralEdit;

    @BindView(R.id.post_signup_referral_next_button)
    ScoopButton applyButton;

    public ErickaReferralView(Context context, PSReferralListener listener) {
        super(context);

        this.listener = listener;

        LayoutInflater.from(context).inflate(R.layout.view_ericka_referral, this, true);
        // Called by hand because inflating a layout into this view does not call onFinishInflate
        // on it. Without this call the bound fields would stay null.
        onFinishInflate();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        ButterKnife.bind(this);

        // Registered after bind so that referralEdit is already set.
        referralEdit.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // For example, three characters leave the button looking disabled and four make it look
        // enabled. The button still receives clicks in either case.
        applyButton.setAppearsEnabled(charSequence.length() >= MIN_REFERRAL_CODE_LENGTH);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @OnClick(R.id.post_signup_referral_next_button)
    public void onReferralSubmitted() {
        String referralCode = referralEdit.getText().toString();
        // A code such as "AB1" fails here and shows a toast. A code such as "AB12" goes to the
        // listener exactly as typed, with no trimming.
        if (TextUtils.isEmpty(referralCode) || referralCode.length() < MIN_REFERRAL_CODE_LENGTH) {
            Dialogs.toast(getContext().getString(R.string.balance_promo_please_enter));
        } else {
            listener.onSubmitReferral(referralCode);
        }
    }

    @OnClick(R.id.post_signup_referral_cancel_button)
    public void onCancel() {
        listener.onReferralCancel();
    }

    public interface PSReferralListener {
        void onReferralCancel();

        void onSubmitReferral(String code);
    }
}
