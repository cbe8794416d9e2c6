/*
 * Carries everything needed to show one remediation step of an account hold: the hold and the
 * action this step covers, its display or policy text, its icon, the listeners for tapping the
 * step and its next button, and a completion flag. All fields but the completion flag are set once
 * in the constructor. The flag can be changed afterwards through setCompleted.
 */
package com.telvavan.android.scoopandroid.accountholds.model;

import android.text.Spanned;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvavan.android.scoopandroid.accountholds.view.AccountHoldRemediationListItemView;
import com.telvavan.android.scoopandroid.accountholds.view.AccountHoldStepsView;
import com.telvavan.scoopapi.api.response.AccountHold;

public class AccountHoldRemediationData {
    /**
     * The only field with a setter, so a step's completion can change while its other data stays
     * fixed.
     */
    private boolean isCompleted;
    /**
     * Either this or displayString may be null; nothing here requires one of them to be set.
     */
    @Nullable
    private Spanned policySpanned;
    @Nullable
    private String displayString;
    @NonNull
    private AccountHoldRemediationListItemView.IconType iconType;
    /**
     * Both listeners are nullable, so a step can be shown without reacting to taps, and callers
     * must check before invoking them.
     */
    @Nullable
    private AccountHoldRemediationListItemView.AccountHoldStepListener listener;
    @Nullable
    private AccountHoldStepsView.AccountHoldNextButtonClickedListener nextButtonClickedListener;
    @NonNull
    private AccountHold.AccountHoldAction accountHoldAction;
    @NonNull
    private AccountHold accountHold;

    /**
     * No argument is checked here; the NonNull parameters are annotation hints only.
     */
    public AccountHoldRemediationData(
            boolean isCompleted,
            @Nullable Spanned policySpanned,
            @Nullable String displayString,
            @NonNull AccountHoldRemediationListItemView.IconType iconType,
            @Nullable AccountHoldRemediationListItemView.AccountHoldStepListener listener,
            @Nullable AccountHoldStepsView.AccountHoldNextButtonClickedListener nextButtonClickedListener,
            @NonNull AccountHold.AccountHoldAction accountHoldAction,
            @NonNull AccountHold accountHold
    ) {
        this.isCompleted = isCompleted;
        this.policySpanned = policySpanned;
        this.displayString = displayString;
        this.iconType = iconType;
        this.listener = listener;
        this.accountHold = accountHold;
        this.nextButtonClickedListener = nextButtonClickedListener;
        this.accountHoldAction = accountHoldAction;
    }

    @NonNull
    public AccountHold getAccountHold() {
        return accountHold;
    }

    @NonNull
    public AccountHold.AccountHoldAction getAccountHoldAction() {
        return accountHoldAction;
    }

    @Nullable
    public String getDisplayString() {
        return displayString;
    }

    @NonNull
    public AccountHoldRemediationListItemView.IconType getIconType() {
        return iconType;
    }

    @Nullable
    public AccountHoldRemediationListItemView.AccountHoldStepListener getListener() {
        return listener;
    }

    @Nullable
    public AccountHoldStepsView.AccountHoldNextButtonClickedListener getNextButtonClickedListener() {
        return nextButtonClickedListener;
    }

    @Nullable
    public Spanned getPolicySpanned() {
        return policySpanned;
    }

    public boolean isCompleted() {
        return isCompleted;
    }

    public void setCompleted(boolean completed) {
        isCompleted = completed;
    }
}
