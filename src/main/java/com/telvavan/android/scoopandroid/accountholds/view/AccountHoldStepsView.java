package com.telvavan.android.scoopandroid.accountholds.view;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.accountholds.model.AccountHoldRemediationData;
import com.telvavan.android.scoopandroid.accountholds.view.AccountHoldRemediationListItemView.IconType;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.scoopapi.api.response.AccountHold;
import com.telvavan.scoopapi.api.response.AccountHold.AccountHoldAction;
import com.telvavan.scoopapi.api.response.CarpoolerPolicy;
import com.zendesk.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * View that provides a list of steps that need to be completed in order to resolve an account hold.
 * Can track whether each step is completed and returns the state.
 */
public class AccountHoldStepsView extends LinearLayout {

    @BindView(R.id.view_account_hold_steps_divider)
    View stepsDivider;
    @BindView(R.id.tv_account_hold_steps_header)
    TextView stepsHeader;
    @BindView(R.id.layout_remediation_list_container)
    LinearLayout remediationListContainer;
    /**
     * Both the hold and the completion listener must be set before anything is shown;
     * setAccountHold sets them together.
     */
    @Nullable
    private AccountHold accountHold;
    @Nullable
    private AccountHoldStepsCompletedListener accountHoldStepsCompletedListener;
    @Nullable
    private AccountHoldNextButtonClickedListener accountHoldNextButtonClickedListener;
    /**
     * Rebuilt from the hold's actions on each update; each entry becomes one row in
     * remediationListContainer.
     */
    @NonNull
    private List<AccountHoldRemediationData> accountHoldRemediationData = new ArrayList<>();

    public AccountHoldStepsView(Context context) {
        super(context);
        init();
    }

    public AccountHoldStepsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AccountHoldStepsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public AccountHoldStepsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Adds a checkbox item for a policy approval step. Nothing is added if the hold or the
     * completion listener is missing.
     */
    private void addPolicy(@NonNull CarpoolerPolicy policy, @NonNull AccountHoldAction accountHoldAction,
                           boolean isCompleted) {
        if (policy == null) {
            ScoopLog.logError("No carpooler policy");
            return;
        }

        if (accountHoldAction == null) {
            ScoopLog.logError("No accountHoldAction");
            return;
        }

        if (accountHold == null) {
            ScoopLog.logError("No accountHold");
            return;
        }

        if (accountHoldStepsCompletedListener == null) {
            ScoopLog.logError("AccountHoldStepsCompletedListener is null.");
            return;
        }

        // Once any policy step is added, the divider and header are hidden; nothing in this class
        // shows them again.
        stepsDivider.setVisibility(GONE);
        stepsHeader.setVisibility(GONE);
        accountHoldRemediationData.add(getAccountHoldRemediationItem(accountHoldAction, accountHold, policy,
                isCompleted));
    }

    /**
     * Old rows are removed first so repeated updates do not duplicate the list.
     */
    private void displayRemediationItems() {
        remediationListContainer.removeAllViews();
        for (AccountHoldRemediationData data : accountHoldRemediationData) {
            remediationListContainer.addView(new AccountHoldRemediationListItemView(getContext(), data));
        }
    }

    /**
     * Builds a checkbox item whose text is the policy string, formatted with the policy URL and
     * then its title and parsed as HTML, so the list item can render the link. It has no
     * next-button listener, so taps on the row do nothing.
     */
    private AccountHoldRemediationData getAccountHoldRemediationItem(@NonNull AccountHoldAction accountHoldAction,
                                                                     @NonNull AccountHold accountHold,
                                                                     @Nullable CarpoolerPolicy policy,
                                                                     boolean isCompleted) {
        Spanned linkSpanned = Html.fromHtml(String.format(getResources().getString(R.string.account_hold_accept_policy), policy.getUrl(), policy.getTitle()));
        return new AccountHoldRemediationData(isCompleted, linkSpanned, null,
                IconType.CHECKBOX, this::onRemediationCompletedChanged, null,
                accountHoldAction, accountHold);
    }

    /**
     * At construction the hold and listener are still null, so updateForAccountHold returns and
     * the list stays empty.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_account_hold_steps, this);
        ButterKnife.bind(this);
        updateForAccountHold();

    }

    /**
     * The argument is not used. The overall state is recomputed from every item, and the list item
     * stores its own completion before calling here.
     */
    private void onRemediationCompletedChanged(boolean isCompleted) {
        boolean allItemsCompleted = true;
        for (AccountHoldRemediationData data : accountHoldRemediationData) {
            // For example, items completed as true, false, true give false; an empty list gives
            // true.
            if (allItemsCompleted && data.isCompleted()) {
                allItemsCompleted = true;
            } else {
                allItemsCompleted = false;
            }
        }
        if (accountHoldStepsCompletedListener == null) {
            ScoopLog.logError("AccountHoldStepsCompletedListener is null");
            return;
        }
        accountHoldStepsCompletedListener.stepsUpdated(allItemsCompleted);
    }

    private void updateForAccountHold() {
        if (accountHold == null || accountHoldStepsCompletedListener == null) {
            // If there is no information about the account hold or we do not know who to alert about the updated
            // status of this view, then there is no need to try and display anything else at this point.
            return;
        }

        // The data is rebuilt, then drawn, then summarized; drawing before rebuilding would show
        // the previous steps.
        updateRemediationSteps();

        displayRemediationItems();

        boolean allItemsCompleted = true;
        for (AccountHoldRemediationData data : accountHoldRemediationData) {
            if (allItemsCompleted && data.isCompleted()) {
                allItemsCompleted = true;
            } else {
                allItemsCompleted = false;
            }
        }

        // Fired on every update, including the first, so the listener learns the initial state.
        accountHoldStepsCompletedListener.stepsUpdated(allItemsCompleted);
    }

    private void updateRemediationSteps() {
        // In this case the previous list is left in place and redrawn by the caller.
        if (accountHold == null || CollectionUtils.isEmpty(accountHold.getActions()) || accountHold.isHoldUnknown()) {
            ScoopLog.logError("Attempting to show list of remediation steps for a null or unknown hold or one with no " +
                    "actions.");
            return;
        }

        // Clear any existing data we have as we need to recalculate all of that here.
        accountHoldRemediationData.clear();

        // Generate a data model for all actions and initialize the correct view for that account hold type.
        for (AccountHoldAction action : accountHold.getActions()) {
            // A step counts as done when it has a completion time.
            boolean isCompleted = action.getCompletedAt() != null;
            String displayString = "";
            switch (action.getType()) {
                case APPROVE_CARPOOLER_POLICY:
                    addPolicy(action.getCarpoolerPolicy(), action, isCompleted);
                    // continue skips the generic item below, because addPolicy adds its own
                    // checkbox item.
                    continue;
                case UPDATE_CREDIT_CARD:
                    if (isCompleted) {
                        displayString = getResources().getString(R.string.account_hold_payment_updated);
                    } else {
                        displayString = getResources().getString(R.string.account_hold_update_payment_method);
                    }
                    break;
                // Unknown actions still get an icon item, with empty text.
                case UNKNOWN:
                default:
                    break;
            }
            AccountHoldRemediationData remediationData = new AccountHoldRemediationData(isCompleted, null,
                    displayString, IconType.ICON, null,
                    accountHoldNextButtonClickedListener, action, accountHold);
            accountHoldRemediationData.add(remediationData);
        }
    }

    /**
     * Updates this view for the given non-null accountHold and also provides information about what to do when all
     * steps of this view are completed or when the user clicks the next button on this view.
     */
    public void setAccountHold(@NonNull AccountHold accountHold,
                               @NonNull AccountHoldStepsCompletedListener stepsCompletedListener,
                               @NonNull AccountHoldNextButtonClickedListener accountHoldNextButtonClickedListener) {
        // Listeners are set before updating because updateForAccountHold and addPolicy bail out
        // while the completion listener is null.
        this.accountHold = accountHold;
        accountHoldStepsCompletedListener = stepsCompletedListener;
        this.accountHoldNextButtonClickedListener = accountHoldNextButtonClickedListener;
        updateForAccountHold();
    }

    /**
     * Listener interface to receive updates on whether all steps associated with an account hold are completed.
     */
    public interface AccountHoldStepsCompletedListener {
        void stepsUpdated(boolean stepsCompleted);
    }

    /**
     * Listener interface to receive notifications when any step associated with an account hold is either clicked
     * or the icon is clicked.
     */
    public interface AccountHoldNextButtonClickedListener {
        void nextButtonClicked(@NonNull AccountHoldAction accountHoldAction);
    }
}
