/*
 * Shows the outcome of a background check that did not clear, with continue and cancel buttons
 * that report to a CancelOrNextListener. The constructor inflates the layout and calls
 * onFinishInflate itself. That call binds the views, renders the current status and wires both
 * buttons. The status is still null at that point, so only the button setup applies until
 * setStatus supplies a value and renders again. setListener must be called before either button is
 * tapped, because the click handlers call the listener directly.
 */
package com.telvavan.android.scoopandroid.onboarding.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.color.MaterialColors;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.settings.fragment.AccountBaseFragment;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;
import com.telvavan.scoopapi.api.Account;

public class OnboardingCheckrFailedView extends RelativeLayout {

    @BindView(R.id.ob_checkr_status) TextView statusText;
    @BindView(R.id.ob_checkr_message) TextView messageText;
    @BindView(R.id.ob_checkr_continue_button) ScoopButton continueButton;
    @BindView(R.id.cancel_button) ScoopButton cancelButton;

    private AccountBaseFragment.CancelOrNextListener listener;

    /**
     * Last status passed to setStatus. It is null until then, and in that case setView leaves both
     * texts as the layout defines them.
     */
    private Account.CheckrStatus status;

    public OnboardingCheckrFailedView(Context context, Account account) {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.view_checkr_failed, this);
        onFinishInflate();
    }

    /**
     * Renders a status into the texts and skips everything while the text views are unbound. Both
     * buttons are set up for any status. Pending gets a yellow label and the pending detail, and
     * consider gets the unsuccessful label in the theme's error color. Any other value, including
     * null, leaves the texts unchanged.
     */
    private void setView(Account.CheckrStatus status) {
        if (statusText != null && messageText != null) {
            cancelButton.setVisibility(View.VISIBLE);
            continueButton.setText(getContext().getString(R.string.ob_checkr_failed_continue));
            if (status == Account.CheckrStatus.pending) {
                statusText.setText(getContext().getString(R.string.pending));
                statusText.setTextColor(getResources().getColor(R.color.yellow));
                messageText.setText(getContext().getString(R.string.ob_checkr_pending_detail));
            } else if (status == Account.CheckrStatus.consider) {
                // Failed
                statusText.setText(getContext().getString(R.string.unsuccessful));
                statusText.setTextColor(MaterialColors.getColor(statusText, R.attr.colorError));

                messageText.setText(getContext().getString(R.string.ob_checkr_failed_detail));
            }
        }
    }

    public void setListener(AccountBaseFragment.CancelOrNextListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Binding must come before setView and the click wiring, since both read the bound views.
        ButterKnife.bind(this);
        setView(status);
        continueButton.setOnClickListener(v -> listener.onNextSelected());
        cancelButton.setOnClickListener(v -> listener.onCancelSelected());
    }

    /*
     * Steps of CheckrFailedClickListener; each does what the matching listener set above does.
     */

    static void onPrimaryClick(OnboardingCheckrFailedView view, View clicked) {
        // Goes through the view's listener field, so the listener must already be set, as for the
        // wired click handlers.
        view.listener.onNextSelected();
    }

    static void onSecondaryClick(OnboardingCheckrFailedView view, View clicked) {
        view.listener.onCancelSelected();
    }

    public void setStatus(Account.CheckrStatus status) {
        this.status = status;
        // Renders at once, so calling this after construction fills in the texts that inflation
        // left as laid out.
        setView(status);
    }
}
