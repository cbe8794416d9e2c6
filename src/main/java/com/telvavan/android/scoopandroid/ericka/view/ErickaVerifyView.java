/*
 * Displays the email address given at construction and forwards taps on the "can't find" control
 * to a PSVerifyListener. The constructor stores the email, inflates the layout into this view, and
 * calls onFinishInflate to bind emailText and fill it in.
 */
package com.telvavan.android.scoopandroid.ericka.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.android.scoopandroid.R;

/**
 * View that shows the user's email for verification and offers help when the verification can't be found.
 */
public class ErickaVerifyView extends LinearLayout {
    private String email;

    private PSVerifyListener listener;

    @BindView(R.id.post_signup_verify_email)
    TextView emailText;

    public ErickaVerifyView(Context context, PSVerifyListener listener, String email) {
        super(context);

        this.listener = listener;
        // Must be set before onFinishInflate runs below, since that is where the email is shown. A
        // null email is passed to setText unchanged.
        this.email = email;

        LayoutInflater.from(context).inflate(R.layout.view_ericka_verify, this, true);
        // Called directly because inflating into this view does not trigger onFinishInflate.
        onFinishInflate();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        ButterKnife.bind(this);

        emailText.setText(email);
    }

    @OnClick(R.id.post_signup_verify_cant_find)
    public void onCantFindVerifyClick() {
        listener.onCantFindVerify();
    }

    public interface PSVerifyListener {
        void onCantFindVerify();
    }
}
