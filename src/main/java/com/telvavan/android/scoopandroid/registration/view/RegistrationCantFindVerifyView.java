package com.telvavan.android.scoopandroid.registration.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.android.scoopandroid.R;

/**
 * Help shown during registration when the verification e-mail can't be found; its next button
 * hands control back to the listener.
 */
public class RegistrationCantFindVerifyView extends LinearLayout {

    private final RegistrationCantFindVerifyListener listener;

    public interface RegistrationCantFindVerifyListener {
        void onCantFindVerifyNext();
    }

    public RegistrationCantFindVerifyView(Context context, RegistrationCantFindVerifyListener listener) {
        super(context);
        this.listener = listener;

        LayoutInflater.from(context).inflate(R.layout.view_registration_cant_find_verify, this);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.st_add_address_next_button)
    public void onNextClicked() {
        listener.onCantFindVerifyNext();
    }
}
