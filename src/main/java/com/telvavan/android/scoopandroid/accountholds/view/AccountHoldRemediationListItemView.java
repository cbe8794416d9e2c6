/*
 * Renders one remediation step from an AccountHoldRemediationData: plain text or a policy link,
 * with either a checkbox or a next/done icon. The constructor inflates the layout and stores the
 * data, then binds views, sets the text and configures the icon, in that order. Checkbox toggles
 * write the new state into the shared data and notify its listener. Taps on the row, text or icon
 * call the data's next-button listener for incomplete icon items, and both paths send the same
 * analytics event.
 */
package com.telvavan.android.scoopandroid.accountholds.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.accountholds.model.AccountHoldRemediationData;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scooputils.utility.TrackEvent;

/**
 * View that represents one item on the list that is rendered by {@link AccountHoldStepsView}.
 */
@SuppressLint("ViewConstructor")
public class AccountHoldRemediationListItemView extends LinearLayout {

    /**
     * The same object sits in AccountHoldStepsView's list, so setCompleted here is what that view
     * reads when it checks whether all steps are done.
     */
    @NonNull
    private AccountHoldRemediationData accountHoldRemediationData;
    @BindView(R.id.account_hold_remediation_text)
    TextView textView;
    @BindView(R.id.account_hold_remediation_icon)
    ImageView iconImageView;
    @BindView(R.id.account_hold_remediation_checkbox)
    MaterialCheckBox checkbox;

    /**
     * Built only in code together with its data; the layout is inflated before init binds the
     * views.
     */
    public AccountHoldRemediationListItemView(Context context,
                                              @NonNull AccountHoldRemediationData accountHoldRemediationData) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_account_hold_remediation_list_item, this);
        this.accountHoldRemediationData = accountHoldRemediationData;
        init();
    }

    /**
     * Analytics fire only when the box is checked, not when it is unchecked. The completed flag is
     * set before the listener runs because the listener rescans every item's flag.
     */
    private void onItemCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Send analytics tracking about the user interaction.
        if (isChecked) {
            ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.holdAction.buttonPress.resolveAction(
                    accountHoldRemediationData.getAccountHold().getReasonStringForAnalytics(),
                    accountHoldRemediationData.getAccountHold().getRestrictionsStringForAnalytics(),
                    accountHoldRemediationData.getAccountHoldAction().getTypeStringForAnalytics(),
                    accountHoldRemediationData.getAccountHold().doesResolveAutomatically()
            ));
        }

        // Alert the listener that the state has changed, and update local data for this view accordingly.
        accountHoldRemediationData.setCompleted(isChecked);
        accountHoldRemediationData.getListener().onCheckedChanged(isChecked);
    }

    private void setText() {
        // A policy link takes priority over the plain string, and the link movement method makes
        // its links tappable.
        if (accountHoldRemediationData.getPolicySpanned() != null) {
            textView.setText(accountHoldRemediationData.getPolicySpanned());
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            textView.setText(accountHoldRemediationData.getDisplayString());
        }
    }

    /**
     * Only one of the checkbox and the icon is visible. For CHECKBOX, the saved state is applied
     * before the listener is attached, so restoring it fires neither the listener nor analytics.
     * For ICON, a completed step shows a confirm circle and any other step shows a next arrow.
     */
    private void updateIcon() {
        switch (accountHoldRemediationData.getIconType()) {
            case CHECKBOX:
                checkbox.setVisibility(VISIBLE);
                iconImageView.setVisibility(GONE);
                checkbox.setChecked(accountHoldRemediationData.isCompleted());
                checkbox.setOnCheckedChangeListener(this::onItemCheckedChanged);
                break;
            case ICON:
                checkbox.setVisibility(GONE);
                iconImageView.setVisibility(VISIBLE);
                if (accountHoldRemediationData.isCompleted()) {
                    iconImageView.setImageDrawable(ContextCompat.getDrawable(getContext(),
                            R.drawable.ic_confirm_circle_brand_on_24));
                } else {
                    iconImageView.setImageDrawable(ContextCompat.getDrawable(getContext(),
                            R.drawable.ic_next_dark_off_24));
                }
                break;
        }
    }

    private void init() {
        ButterKnife.bind(this);
        setText();
        updateIcon();
    }

    /**
     * Acts only for an incomplete ICON item that has a next-button listener, so taps on checkbox
     * items and finished steps do nothing.
     */
    @OnClick({R.id.account_hold_remediation_layout, R.id.account_hold_remediation_text, R.id.account_hold_remediation_icon})
    public void onItemClicked() {
        if (accountHoldRemediationData.getIconType() == IconType.ICON &&
                !accountHoldRemediationData.isCompleted() &&
                accountHoldRemediationData.getNextButtonClickedListener() != null) {
            accountHoldRemediationData.getNextButtonClickedListener().nextButtonClicked(accountHoldRemediationData
                    .getAccountHoldAction());

            // Send analytics tracking about user interaction.
            ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.holdAction.buttonPress.resolveAction(
                    accountHoldRemediationData.getAccountHold().getReasonStringForAnalytics(),
                    accountHoldRemediationData.getAccountHold().getRestrictionsStringForAnalytics(),
                    accountHoldRemediationData.getAccountHoldAction().getTypeStringForAnalytics(),
                    accountHoldRemediationData.getAccountHold().doesResolveAutomatically()
            ));
        }
    }

    /**
     * Listener interface to receive notifications when the item moves into a new state.
     */
    public interface AccountHoldStepListener {
        void onCheckedChanged(boolean isChecked);
    }

    /**
     * Enum to describe the type of icon to be displayed in each step list item.
     */
    public enum IconType {
        CHECKBOX,
        ICON
    }
}
