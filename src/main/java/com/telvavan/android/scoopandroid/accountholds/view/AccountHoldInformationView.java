/*
 * Shows an account hold as a title, a description and an illustration inside an inflated layout.
 * The constructors inflate the layout and bind the three child views through ButterKnife. Nothing
 * is drawn until setAccountHold stores a hold and sends it to the completed or the uncompleted
 * display method. Both display methods fall back to a shared unknown-hold display, and both return
 * early while the hold or the bound title view is missing.
 */
package com.telvavan.android.scoopandroid.accountholds.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.scoopapi.api.response.AccountHold;

/**
 * View that displays information about an account hold {@link AccountHold}, for both completed and not completed
 * holds. Screen will be blank until {@link #setAccountHold(AccountHold)} is called.
 */
public class AccountHoldInformationView extends LinearLayout {

    /**
     * Null until setAccountHold runs; both display methods read this field rather than a parameter
     * and do nothing while it is null.
     */
    @Nullable
    private AccountHold accountHold;
    /**
     * Assigned by the matching binding class when ButterKnife.bind runs in init and set back to
     * null on unbind, which the display methods treat as not initialized.
     */
    @BindView(R.id.tv_account_hold_title)
    TextView accountHoldTitleTextView;
    @BindView(R.id.tv_account_hold_description)
    TextView accountHoldDescriptionTextView;
    @BindView(R.id.img_account_hold_illustration)
    ImageView accountHoldIllustrationImageView;

    public AccountHoldInformationView(Context context) {
        super(context);
        init();
    }

    public AccountHoldInformationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AccountHoldInformationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public AccountHoldInformationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Every known completed hold gets the completed title, but only a credit-card delinquency also
     * gets a checked-card illustration and a payment-method description; other reasons keep
     * whatever illustration and description the layout or an earlier call left.
     */
    private void displayCompletedAccountHold() {
        // If there is no hold or no title, that means the view is not initialized so we shouldn't attempt to set any text.
        if (accountHold == null || accountHoldTitleTextView == null) {
            return;
        }
        // An unknown hold is logged as an error and gets the generic unknown display instead of
        // the completed title.
        if (accountHold.isHoldUnknown()) {
            ScoopLog.logError("Should not show the completed hold screen for an unknown hold.");
            displayForUnknownHold();
            return;
        }

        accountHoldTitleTextView.setText(getResources().getString(R.string.account_hold_completed_title));
        switch (accountHold.getReason()) {
            case DELINQUENT_CREDIT_CARD:
                accountHoldIllustrationImageView.setImageDrawable(ContextCompat.getDrawable(getContext(),
                        R.drawable.ic_credit_card_checked));
                accountHoldDescriptionTextView.setText(getResources()
                        .getString(R.string.account_hold_completed_description_payment_method));
                break;
            case CARPOOLER_POLICY_NOT_APPROVED:
            case UNKNOWN:
            default:
                break;
        }
    }

    /**
     * Writes all three views, so it fully replaces earlier content; it relies on the callers' null
     * check of the bound title view.
     */
    private void displayForUnknownHold() {
        accountHoldIllustrationImageView.setImageDrawable(ContextCompat.getDrawable(getContext(),
                R.drawable.ic_update_01));
        accountHoldTitleTextView.setText(getResources().getString(R.string.account_hold_unknown_title));
        accountHoldDescriptionTextView.setText(getResources().getString(R.string.account_hold_unknown_description));
    }

    /**
     * The description always comes from the hold's public text, while the title and illustration
     * come from the action type when there is exactly one action, otherwise from the hold's
     * reason. Example: two actions with reason DELINQUENT_CREDIT_CARD give the payment title and
     * card illustration, while one APPROVE_CARPOOLER_POLICY action gives the policies title
     * whatever the reason.
     */
    private void displayUncompletedAccountHold() {
        // If there is no hold or no title, that means the view is not initialized so we shouldn't attempt to set any text.
        if (accountHold == null || accountHoldTitleTextView == null) {
            return;
        }

        // Unknown holds skip the public description as well, since displayForUnknownHold writes
        // its own.
        if (accountHold.isHoldUnknown()) {
            displayForUnknownHold();
            return;
        }

        accountHoldDescriptionTextView.setText(accountHold.getPublicDescription());
        // If there is exactly one remediation step, display information for that step.
        if (accountHold.getActions().size() == 1) {
            switch (accountHold.getActions().get(0).getType()) {
                case APPROVE_CARPOOLER_POLICY:
                    accountHoldTitleTextView.setText(getResources().getString(R.string.account_hold_title_policies));
                    accountHoldIllustrationImageView.setImageDrawable(ContextCompat.getDrawable(getContext(),
                            R.drawable.ic_policies));
                    break;
                case UPDATE_CREDIT_CARD:
                    accountHoldTitleTextView.setText(getResources().getString(R.string.account_hold_title_payment));
                    accountHoldIllustrationImageView.setImageDrawable(ContextCompat.getDrawable(getContext(),
                            R.drawable.ic_credit_card_01));
                    break;
                case UNKNOWN:
                    accountHoldTitleTextView.setText(getResources()
                            .getString(R.string.account_hold_title_contact_support));
                    accountHoldIllustrationImageView.setImageDrawable(ContextCompat.getDrawable(getContext(),
                            R.drawable.ic_fraud));
                    break;
                default:
                    break;
            }
            // Returning keeps the reason-based switch below from overwriting the action-based
            // title and illustration.
            return;
        }

        // If there isn't exactly one remediation step, display information for the hold's reason.
        switch (accountHold.getReason()) {
            case CARPOOLER_POLICY_NOT_APPROVED:
                accountHoldTitleTextView.setText(getResources().getString(R.string.account_hold_title_policies));
                accountHoldIllustrationImageView.setImageDrawable(ContextCompat.getDrawable(getContext(),
                        R.drawable.ic_policies));
                break;
            case DELINQUENT_CREDIT_CARD:
                accountHoldTitleTextView.setText(getResources().getString(R.string.account_hold_title_payment));
                accountHoldIllustrationImageView.setImageDrawable(ContextCompat.getDrawable(getContext(),
                        R.drawable.ic_credit_card_01));
                break;
            case UNKNOWN:
                accountHoldTitleTextView.setText(getResources()
                        .getString(R.string.account_hold_title_contact_support));
                accountHoldIllustrationImageView.setImageDrawable(ContextCompat.getDrawable(getContext(),
                        R.drawable.ic_fraud));
                break;
            default:
                break;
        }
    }

    /**
     * Inflating with this view as parent puts the layout's ids under this view; binding must
     * follow inflation or the required-view lookups fail.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_account_hold_information, this);
        ButterKnife.bind(this);

        // The hold field is still unset during construction, so the method returns here and the
        // display waits for setAccountHold.
        if (accountHold == null) {
            return;
        }

        if (accountHold.isCompleted()) {
            displayCompletedAccountHold();
        } else {
            displayUncompletedAccountHold();
        }
    }

    /**
     * Takes a non-null account hold and initialize the view for that account hold.
     */
    public void setAccountHold(@NonNull AccountHold accountHold) {
        // The field is stored before dispatch because both display methods read it. Calling again
        // with another hold redraws, but views not written for the new case keep their earlier
        // content.
        this.accountHold = accountHold;
        if (accountHold.isCompleted()) {
            displayCompletedAccountHold();
        } else {
            displayUncompletedAccountHold();
        }
    }
}
