/*
 * Hosts billing settings in a FrameLayout and swaps fragments into it as the user moves between a
 * history list, a payments list and their sub-screens. The constructor inflates the layout and
 * calls onFinishInflate itself, which binds the views with ButterKnife and then shows the history
 * state. Each state change goes through showViewState or showDetailViewState: first an analytics
 * screen is reported, then the container's fragment is replaced through the activity's support
 * fragment manager. The view is also the listener for the history fragment (transaction taps) and
 * the payments fragment (bank, card and carpool-credit requests), so those fragments drive
 * navigation by calling back into it. Tab highlighting is separate and changes only through
 * setSelectedTab.
 */
package com.telvavan.android.scoopandroid.settings.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.settings.fragment.SettingsBankFragment;
import com.telvavan.android.scoopandroid.settings.fragment.SettingsBillingDetailFragment;
import com.telvavan.android.scoopandroid.settings.fragment.SettingsBillingHistoryFragment;
import com.telvavan.android.scoopandroid.settings.fragment.SettingsBillingPaymentsFragment;
import com.telvavan.android.scoopandroid.settings.fragment.SettingsCarpoolCreditsFragment;
import com.telvavan.android.scoopandroid.settings.fragment.SettingsCreditCardFragment;
import com.telvavan.android.scoopandroid.utility.AnalyticsScreen;
import com.telvavan.android.scoopandroid.utility.SCIntent;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.utility.SupportFragmentUtils;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.Transaction;

/**
 * Top level billing view that switches between each tab.
 */
public class SettingsBillingView extends LinearLayout implements SettingsBillingHistoryView.BillingHistoryListener,
        SettingsBillingPaymentsView.AccountEventListener {

    /**
     * Bound by ButterKnife in onFinishInflate, so it and the other bound fields stay null until
     * that call.
     */
    @BindView(R.id.st_billing_tabs)
    LinearLayout tabsLayout;
    @BindView(R.id.st_billing_highlights)
    LinearLayout highlightsLayout;
    @BindView(R.id.st_billing_history_tab)
    TextView historyTab;
    @BindView(R.id.st_billing_history_highlight)
    View historyTabHighlight;
    @BindView(R.id.st_billing_payments_tab)
    TextView accountsTab;
    @BindView(R.id.st_billing_accounts_highlight)
    View accountsTabHighlight;
    @BindView(R.id.container)
    FrameLayout container;

    private static final String TAG = "SettingsBillingView";

    /**
     * Passed to the history, detail and credit card fragments, and never reassigned after
     * construction.
     */
    @NonNull
    private Account account;
    /**
     * May be null; it is only forwarded to the credit card fragment.
     */
    @Nullable
    private String creditCardLastFour;

    /**
     * Both fields are assigned before inflating, because the onFinishInflate call below
     * immediately builds the history fragment from account.
     */
    public SettingsBillingView(final Context context, @Nullable final String creditCardLastFour, @NonNull final Account account) {
        super(context);
        this.creditCardLastFour = creditCardLastFour;
        this.account = account;

        LayoutInflater.from(context).inflate(R.layout.view_settings_billing, this);
        onFinishInflate();
    }

    /**
     * The transition flag is passed unchanged to SupportFragmentUtils.replaceFragment; tab-level
     * states pass false and sub-screens pass true.
     */
    private void display(Fragment fragment, Boolean transition) {
        replaceFragment(fragment, transition);
    }

    private SettingsBillingDetailFragment getDetailFragment(Transaction transaction) {
        return SettingsBillingDetailFragment.newInstance(account, transaction);
    }

    /**
     * Creates a fresh instance on each call with this view as its listener; no earlier history
     * fragment is reused.
     */
    private SettingsBillingHistoryFragment getSavedHistoryFragment() {
        return SettingsBillingHistoryFragment.newInstance(account, this);
    }

    private void initController() {
        // Show billing history by default
        showViewState(ViewState.History);
    }

    /**
     * Casts the context to AppCompatActivity, so this view must be built with such a context or a
     * ClassCastException follows; the fragment goes into R.id.container inside this view.
     */
    private void replaceFragment(Fragment fragment, Boolean transition) {
        SupportFragmentUtils.replaceFragment(((AppCompatActivity) getContext()).getSupportFragmentManager(), R.id.container,
                fragment, null, transition, null);
    }

    /**
     * Maps each state to exactly one analytics screen; a ViewState value without a case here would
     * report nothing.
     */
    private void sendAnalyticsForViewState(ViewState viewState) {
        switch (viewState) {
            case History:
                ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.BillingHistory);
                break;
            case Payments:
                ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.BillingAccounts);
                break;
            case Detail:
                ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.BillingDetail);
                break;
            case Bank:
                ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.Bank);
                break;
            case CreditCard:
                ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.CreditCard);
                break;
            case CarpoolCredits:
                ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.CarpoolCreditInfo);
                break;
        }
    }

    /**
     * Only reports analytics; this view keeps no record of which state is current.
     */
    private void setViewState(ViewState viewState) {
        sendAnalyticsForViewState(viewState);
    }

    /**
     * Switches the content to the payments list but leaves the tab highlight alone; that only
     * changes through setSelectedTab.
     */
    @OnClick(R.id.st_billing_payments_tab)
    public void accountsPressed() {
        showViewState(ViewState.Payments);
    }

    /**
     * Callback from the payments fragment; replaces it with the bank screen, using a transition.
     */
    @Override
    public void changeBankAccount() {
        showViewState(ViewState.Bank);
    }

    /**
     * Callback from the payments fragment; the credit card screen is given the account and the
     * possibly null last four digits.
     */
    @Override
    public void changeCreditCard() {
        showViewState(ViewState.CreditCard);
    }

    @OnClick(R.id.st_billing_history_tab)
    public void historyPressed() {
        showViewState(ViewState.History);
    }

    /**
     * Called from the constructor; it binds the views and then shows history, so every new
     * instance starts on the history list.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        initController();
    }

    @Override
    public void onTransactionSelected(Transaction selectedTransaction) {
        // Ride and drive transactions open the in-app detail screen; any other type opens its URL
        // instead.
        if (selectedTransaction.getType() == Transaction.TransactionType.ride
                || selectedTransaction.getType() == Transaction.TransactionType.drive) {
            showDetailViewState(selectedTransaction);
        } else {
            // A null or empty URL makes the tap do nothing.
            if (!TextUtils.isEmpty(selectedTransaction.getUrl())) {
                SCIntent.goToUrl(getContext(), selectedTransaction.getUrl());
            }
        }
    }

    /**
     * Changes only tab visibility and selection, never the shown fragment. For example, PAYMENTS
     * selects the accounts tab and hides the history highlight with INVISIBLE so the row keeps its
     * height. GONE hides both rows and leaves the selected flags as they were.
     */
    public void setSelectedTab(SelectedTab selectedTab) {
        switch (selectedTab) {
            case ACTIVITY:
                tabsLayout.setVisibility(VISIBLE);
                highlightsLayout.setVisibility(VISIBLE);
                historyTab.setSelected(true);
                historyTabHighlight.setVisibility(VISIBLE);
                accountsTab.setSelected(false);
                accountsTabHighlight.setVisibility(View.INVISIBLE);
                break;
            case PAYMENTS:
                tabsLayout.setVisibility(VISIBLE);
                highlightsLayout.setVisibility(VISIBLE);
                accountsTab.setSelected(true);
                accountsTabHighlight.setVisibility(VISIBLE);
                historyTab.setSelected(false);
                historyTabHighlight.setVisibility(View.INVISIBLE);
                break;
            case GONE:
                tabsLayout.setVisibility(View.GONE);
                highlightsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCarpoolCredits() {
        showViewState(ViewState.CarpoolCredits);
    }

    /**
     * Detail needs a transaction, so it has its own entry point instead of a case in
     * showViewState.
     */
    public void showDetailViewState(Transaction transaction) {
        setViewState(ViewState.Detail);
        display(getDetailFragment(transaction), true);
    }

    /**
     * Analytics is sent before the switch for every state. That includes Detail, which here only
     * logs an error and leaves the container unchanged.
     */
    public void showViewState(ViewState viewState) {
        setViewState(viewState);
        switch (viewState) {
            case History:
                display(getSavedHistoryFragment(), false);
                break;
            case Payments:
                display(SettingsBillingPaymentsFragment.newInstance(this), false);
                break;
            case Detail:
                ScoopLog.logError("Don't use getFragmentForState for detail");
                break;
            case Bank:
                display(SettingsBankFragment.newInstance(), true);
                break;
            case CreditCard:
                display(SettingsCreditCardFragment.newInstance(account, creditCardLastFour), true);
                break;
            case CarpoolCredits:
                display(SettingsCarpoolCreditsFragment.newInstance(), true);
                break;
        }

    }

    /**
     * ACTIVITY highlights the history tab, PAYMENTS highlights the accounts tab, and GONE hides
     * both tab rows.
     */
    public enum SelectedTab {
        ACTIVITY, PAYMENTS, GONE
    }

    public enum ViewState {
        History, // on history tab
        Payments, // on payments tab
        Detail, // on history tab with a sub navigation into a detailed entry
        Bank, // on payments tab with a sub navigation to the bank view
        CreditCard, // on payments tab with a sub navigation into the credit card view
        CarpoolCredits // on payments tab with a sub navigation into the carpool credits view
    }

    public interface WorkEmailFlowListener {
        void startFlow();
    }
}
