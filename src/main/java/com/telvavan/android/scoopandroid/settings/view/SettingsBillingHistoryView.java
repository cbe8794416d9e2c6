/*
 * Shows the account balance, a cash-out button and a paged list of billing transactions for one
 * date window at a time. Construction inflates the layout, binds the views and calls
 * initController, which starts a balance load and a transaction load for the first window. The
 * balance load zips the balance with the bank account and passes both to display, which configures
 * the cash-out button and the arrow buttons. The arrow handlers move the window four weeks at a
 * time, store its start in the account manager and reload. Cash-out goes through the click
 * listener's checks, then cashOut, and refreshes the balance when it succeeds.
 */
package com.telvavan.android.scoopandroid.settings.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.collect.Lists;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ScoopProvider;
import com.telvavan.android.scoopandroid.di.Injector;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.utility.BalanceUtil;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.widget.ViewUtils;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;
import com.telvavan.android.scooputils.CurrencyUtils;
import com.telvavan.android.scooputils.DateUtils;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.AccountsApi;
import com.telvavan.scoopapi.ScoopApiError;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.BankAccount;
import com.telvavan.scoopapi.api.Transaction;
import com.telvavan.scoopapi.api.response.BalanceResponse;
import com.telvavan.scoopapi.api.response.TransactionGroup;
import com.telvavan.scoopapi.time.ScoopTimeZone;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

import org.threeten.bp.Duration;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;

public class SettingsBillingHistoryView extends RelativeLayout {
    /**
     * Both static fields are read once, when the class loads, so the injector and provider must be
     * set up before this view is first used.
     */
    private static final AccountsApi accountsApi = Injector.appContainer.getApiManager().getAccountsApi();
    private static final AccountManager accountManager = ScoopProvider.Instance.accountManager();
    public SettingsBillingView.WorkEmailFlowListener workEmailFlowListener;
    @BindView(R.id.st_balance_container)
    RelativeLayout rootLayout;
    @BindView(R.id.st_company_engagement_header)
    CompanyEngagementHeader companyEngagementHeader;
    @BindView(R.id.st_account_balance_amount_text)
    TextView balanceAmountText;
    @BindView(R.id.st_account_cash_out_btn)
    ScoopButton cashOutButton;
    @BindView(R.id.st_account_negative_balance_info_text)
    TextView negativeBalanceText;
    @BindView(R.id.st_balance_left_arrow)
    ScoopButton leftButton;
    @BindView(R.id.st_balance_right_arrow)
    ScoopButton rightButton;
    @BindView(R.id.st_account_billing_transaction_list)
    ListView transactionListView;
    @BindView(R.id.st_account_balance_progress_bar)
    ProgressBar progress;
    /**
     * May stay null; onTransactionSelected checks it before forwarding a click.
     */
    private BillingHistoryListener listener;
    /**
     * Start of the transaction window currently shown. It is null only until initController
     * replaces it; a non-null value from the second constructor is kept as the page to open.
     */
    @Nullable
    private Instant currentFromDate;
    /**
     * End of the window; initController always sets it, and each page step moves it by the same
     * four weeks as the start.
     */
    @Nullable
    private Instant currentToDate;
    @NonNull
    private Account account;
    /**
     * Set while a cash-out request is in flight so that repeated taps do not start another; both
     * callbacks in cashOut reset it.
     */
    private boolean isCashingOut = false;

    public SettingsBillingHistoryView(Context context, SettingsBillingView.WorkEmailFlowListener workEmailFlowListener, @NonNull Account account) {
        super(context);
        // The view is built in code, so onFinishInflate is called by hand after inflating. The
        // account is assigned before that call because initController reads it.
        LayoutInflater.from(context).inflate(R.layout.view_settings_billing_history, this);

        this.workEmailFlowListener = workEmailFlowListener;
        this.account = account;
        onFinishInflate();
    }

    /**
     * Same as the first constructor, but a non-null currentFromDate makes initController open on
     * that page instead of the default window.
     */
    public SettingsBillingHistoryView(Context context, @Nullable Instant currentFromDate, SettingsBillingView.WorkEmailFlowListener workEmailFlowListener, @NonNull Account account) {
        super(context);
        this.workEmailFlowListener = workEmailFlowListener;
        this.currentFromDate = currentFromDate;
        this.account = account;

        LayoutInflater.from(context).inflate(R.layout.view_settings_billing_history, this);
        onFinishInflate();
    }

    /**
     * Step of the cash-out stream after the fresh balance arrives. If CurrencyUtils rejects the
     * amount, it shows a toast and returns an error Single, so cashOut's onError clears
     * isCashingOut; otherwise it asks the API to withdraw the whole balance.
     */
    private SingleSource checkAndWithdraw(BalanceResponse balanceResponse) {
        ScoopAnalytics.getInstance().sendBalance(Injector.appContainer.getGlobal().getRepository().getAccountRepository().getCachedAccount().getServerId(), balanceResponse.getAmountUSD());
        if (!CurrencyUtils.canCashOutBalance(balanceResponse.getAmountCents())) {
            Dialogs.toast(getContext().getString(R.string.balance_cash_out_not_enough));
            return Single.error(new Exception(getContext().getString(R.string.balance_cash_out_not_enough)));
        } else {
            return accountsApi.withdrawAll(accountManager.getBearerToken());
        }
    }

    /**
     * Turns a failed bank-account request into a BankAccount carrying only a status, so the zip in
     * updateBalanceFromServer can still display the balance. For example, a 503 gives
     * billDotComError; a 404 or a non-HTTP failure gives unknownError.
     */
    public static BankAccount bankAccountFromError(Throwable throwable) {
        ScoopApiError error = ScoopApiError.fromThrowable(throwable);
        BankAccount bankAccount = new BankAccount();
        if (error.getStatus() == 502 || error.getStatus() == 503) {
            bankAccount.setStatus(BankAccount.BankAccountStatus.billDotComError);
        } else {
            bankAccount.setStatus(BankAccount.BankAccountStatus.unknownError);
        }
        return bankAccount;
    }

    /**
     * Combiner of the zip in updateBalanceFromServer: it reports the balance to analytics, then
     * renders the balance and bank state.
     */
    private Object sendBalanceAndDisplay(BalanceResponse balanceResponse, BankAccount bankAccount) {
        ScoopAnalytics.getInstance().sendBalance(Injector.appContainer.getGlobal().getRepository().getAccountRepository().getCachedAccount().getServerId(), balanceResponse.getAmountUSD());
        display(balanceResponse, bankAccount);
        return null;
    }

    private void cashOut() {
        // Early return for a cash-out already in flight; the flag is set before any request
        // starts.
        if (isCashingOut) return;
        isCashingOut = true;

        // Flow: fresh account, current balance, threshold check, then withdraw all; a success
        // toast and a balance reload follow.
        Injector.appContainer.getGlobal().getRepository().getAccountRepository().getAccount(true)
                .flatMap(account -> fetchBalanceForCashOut(account))
                .flatMap(balanceResponse -> checkAndWithdraw(
                        balanceResponse
                ))
                .subscribe(new DisposableSingleObserver<Object>() {
                    @Override
                    public void onError(Throwable e) {
                        isCashingOut = false;
                    }

                    @Override
                    public void onSuccess(@io.reactivex.annotations.NonNull Object o) {
                        isCashingOut = false;
                        Dialogs.toast(getContext().getString(R.string.balance_cash_out_successful));
                        updateBalanceFromServer();
                    }
                });

    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        initController();
    }

    /**
     * Starts the balance load first, then computes the default window. It begins four weeks before
     * the start of next week and ends at the end of this week, in the zone chosen from the home
     * and work addresses.
     */
    private void initController() {
        updateBalanceFromServer();
        ZoneId timeZoneId = ScoopTimeZone.getScoopTimeZoneBasedOnAddress(
                account.getHomeAddress(),
                account.getWorkAddress())
                .getTimeZone();
        // Copied before the field is overwritten, because the default window is still needed to
        // measure the width that the saved page keeps.
        final Instant savedFromDate = currentFromDate;
        currentFromDate = DateUtils.getFourWeeksBackFromInstant(
                DateUtils.getStartOfNextWeekFromLocalDate(LocalDate.now(), timeZoneId));
        currentToDate = DateUtils.getEndOfWeekDateFromLocalDate(LocalDate.now(),
                timeZoneId);
        // A start date passed to the constructor keeps its page, with the same window width.
        if (savedFromDate != null) {
            currentToDate = savedFromDate.plus(Duration.between(currentFromDate, currentToDate));
            currentFromDate = savedFromDate;
        }

        // Loads transactions for whichever window was chosen above.
        updateTransactionGroups(currentFromDate, currentToDate);
    }

    private void setProgressVisible(boolean show) {
        if (show) {
            progress.setVisibility(VISIBLE);
        } else {
            progress.setVisibility(GONE);
        }
    }

    /**
     * Fetches the balance (after refreshing the account) and the bank account in parallel and
     * combines them in sendBalanceAndDisplay. A bank-account failure is mapped by
     * bankAccountFromError instead of failing the zip. It shares the progress bar with
     * updateTransactionGroups, and each load shows it at its start and hides it when it ends.
     */
    private void updateBalanceFromServer() {
        setProgressVisible(true);
        Single.zip(Injector.appContainer.getGlobal().getRepository().getAccountRepository().getAccount(true)
                        .flatMap(account -> fetchBalanceForDisplay(account)),
                accountsApi.getBankAccount(accountManager.getBearerToken())
                        .onErrorReturn(SettingsBillingHistoryView::bankAccountFromError), this::sendBalanceAndDisplay)
                .subscribe(new DisposableSingleObserver<Object>() {
                    @Override
                    public void onError(Throwable e) {
                        setProgressVisible(false);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        setProgressVisible(false);
                    }
                });
    }

    private void display(BalanceResponse balanceResponse, BankAccount bankAccount) {
        // A null bank account is treated like one with status empty, which dims the button and
        // asks for a bank account on click.
        if (bankAccount == null) {
            bankAccount = BankAccount.empty();
        }
        displayBalance(balanceResponse);
        // Only empty and billDotComError dim the button. Other statuses, such as invalid or
        // unknownError, look enabled but are still refused by the click listener.
        if (bankAccount.getStatus() == BankAccount.BankAccountStatus.empty || bankAccount.getStatus() == BankAccount.BankAccountStatus.billDotComError) {
            cashOutButton.setAppearsEnabled(false);
        } else {
            cashOutButton.setAppearsEnabled(true);
        }
        // The listener is replaced on every refresh so that it checks the latest balance and bank
        // state it captured.
        cashOutButton.setOnClickListener(onCashOutClickListener(balanceResponse, bankAccount));

        updatePreviousNextEnabled();
        displayCompanyEngagementHeaderIfNeeded();
    }

    private View.OnClickListener onCashOutClickListener(final BalanceResponse balanceResponse, final BankAccount bankAccount) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.paymentAction.buttonPress.paymentCashOut);
                // Only a strictly positive amount counts: a balance of 0 cents with a valid bank
                // account shows the no-balance toast.
                final boolean hasBalance = balanceResponse != null && balanceResponse.getAmountCents() > 0;
                // Checks run in order: bank account missing or invalid, bank unreachable, no
                // balance. Only when all of them pass does cashOut run.
                if (bankAccount.getStatus() == BankAccount.BankAccountStatus.empty ||
                        bankAccount.getStatus() == BankAccount.BankAccountStatus.invalid) {
                    Dialogs.toast(getResources().getString(R.string.balance_need_bank_account));
                } else if (bankAccount.getStatus() == BankAccount.BankAccountStatus.billDotComError ||
                        bankAccount.getStatus() == BankAccount.BankAccountStatus.unknownError) {
                    Dialogs.toast(getResources().getString(R.string.balance_bank_unavailable));
                } else if (!hasBalance) {
                    Dialogs.toast(getResources().getString(R.string.balance_no_balance));
                } else {
                    cashOut();
                }
            }
        };
    }

    private void displayCompanyEngagementHeaderIfNeeded() {
        // Shown only when the account has no company and the prompt was never dismissed. Pressing
        // close hides it and stores the dismissal, so later refreshes skip it.
        if (account.getCompany() == null && !accountManager.hasDismissedAddCompanyPrompt()) {
            companyEngagementHeader.showCompanyEngagementHeader(new CompanyEngagementHeader.OnInteractionListener() {
                @Override
                public void closePressed() {
                    companyEngagementHeader.hideCompanyEngagementHeader();
                    accountManager.setAddCompanyPromptDismissed(true);
                }

                @Override
                public void addCompanyPressed() {
                    ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.communityAction.buttonPress.addCompanyEmailPayment);
                    startWorkEmailFlow();
                }
            });
        }
    }

    /**
     * @param balanceResponse server response with the balance
     */
    private void displayBalance(BalanceResponse balanceResponse) {
        final String balance = BalanceUtil.balanceDisplayText(balanceResponse);

        balanceAmountText.setText(balance);

        // A negative balance shows the info text and hides the cash-out button. Zero or more hides
        // the text with INVISIBLE, which keeps its layout space, and shows the button.
        if (balanceResponse.getAmountCents() < 0) {
            negativeBalanceText.setVisibility(VISIBLE);
            cashOutButton.setVisibility(GONE);
        } else {
            negativeBalanceText.setVisibility(INVISIBLE);
            cashOutButton.setVisibility(VISIBLE);
        }
    }

    private void displayTransactions(List<TransactionGroup> transactionGroups) {
        final TransactionAdapter adapter;
        // The first load creates the adapter; later loads reuse it and replace its rows.
        if (transactionListView.getAdapter() == null) {
            adapter = new TransactionAdapter(transactionGroups);
            transactionListView.setAdapter(adapter);
        } else {
            adapter = ((TransactionAdapter) transactionListView.getAdapter());
            adapter.setTransactions(transactionGroups);
        }
        adapter.notifyDataSetChanged();
        // Runs after notifyDataSetChanged so that it works on the new rows.
        ViewUtils.updateListViewHeightBasedOnChildren(transactionListView);

        transactionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final Transaction transaction =
                        ((TransactionAdapter) transactionListView.getAdapter())
                                .getTransaction(position);
                // getTransaction gives null for header rows, so taps on them are ignored.
                if (transaction != null) {
                    onTransactionSelected(transaction);
                }
            }
        });
    }

    public void setListener(BillingHistoryListener listener) {
        this.listener = listener;
    }

    /**
     * Fetches the balance with the stored bearer token.
     */
    public static SingleSource<BalanceResponse> fetchBalanceForCashOut(Account account) {
        return accountsApi.getBalance(accountManager.getBearerToken());
    }

    /*
     * Entry points for AccountHoldResultMapper, ViewDispatchFunction and ViewDispatchBiFunction:
     * the steps of the balance streams of updateBalanceFromServer and cashOut.
     */

    public static SingleSource<BalanceResponse> fetchBalance(Account account) {
        return fetchBalanceForDisplay(account);
    }

    static SingleSource checkAndWithdraw(SettingsBillingHistoryView view, BalanceResponse balanceResponse) {
        return view.checkAndWithdraw(balanceResponse);
    }

    static Object sendBalanceAndDisplay(SettingsBillingHistoryView view, BalanceResponse balanceResponse,
            BankAccount bankAccount) {
        return view.sendBalanceAndDisplay(balanceResponse, bankAccount);
    }

    /**
     * Same request as fetchBalanceForCashOut; this one feeds the display stream.
     */
    private static SingleSource<BalanceResponse> fetchBalanceForDisplay(Account account) {
        return accountsApi.getBalance(accountManager.getBearerToken());
    }

    /**
     * Updates the list view with transactions between the specified from and to dates
     *
     * @param from start of the requested transaction range
     * @param to   end of the requested transaction range
     */
    private void updateTransactionGroups(Instant from, Instant to) {
        setProgressVisible(true);
        // The account is refreshed before the billing history for from to to is requested. On
        // error only the progress bar is hidden, so the list keeps its previous rows.
        Injector.appContainer.getGlobal().getRepository().getAccountRepository().getAccount(true)
                .flatMap(account -> accountsApi.getBillingHistory(account, from, to))
                .subscribe(new DisposableSingleObserver<List<TransactionGroup>>() {
                    @Override
                    public void onError(Throwable e) {
                        setProgressVisible(false);
                    }

                    @Override
                    public void onSuccess(List<TransactionGroup> transactionGroups) {
                        displayTransactions(transactionGroups);
                        setProgressVisible(false);
                    }
                });
    }

    @OnClick(R.id.st_balance_left_arrow)
    public void newerPressed() {
        // The list returns to the top, the window moves, and the arrows are re-checked against the
        // new dates, which are set synchronously before the reload finishes.
        transactionListView.smoothScrollToPosition(0);
        goToNewerTransactions();
        updatePreviousNextEnabled();
    }

    private void goToNewerTransactions() {
        // Both ends move forward four weeks, so the window keeps its width.
        this.currentFromDate = DateUtils.getFourWeeksForwardFromInstant(
                this.currentFromDate);
        this.currentToDate = DateUtils.getFourWeeksForwardFromInstant(this.currentToDate);
        // Stores the new start through setBillingHistoryTo, the value getSavedTo reads back.
        saveCurrentFromDateInAccountManager();
        updateTransactionGroups(currentFromDate, currentToDate);
    }

    @OnClick(R.id.st_balance_right_arrow)
    public void olderPressed() {
        transactionListView.smoothScrollToPosition(0);
        goToOlderTransactions();
        updatePreviousNextEnabled();
    }

    private void goToOlderTransactions() {
        // Both ends move back four weeks, the mirror of goToNewerTransactions.
        this.currentFromDate = DateUtils.getFourWeeksBackFromInstant(
                this.currentFromDate);
        this.currentToDate = DateUtils.getFourWeeksBackFromInstant(this.currentToDate);

        saveCurrentFromDateInAccountManager();

        updateTransactionGroups(currentFromDate, currentToDate);
    }

    private void updatePreviousNextEnabled() {
        // The local names are swapped relative to the fields. leftArrow is the older button, which
        // is disabled once the window starts before the account's creation. rightArrow is the
        // newer button, which is disabled while the window ends after now.
        final ScoopButton leftArrow = rightButton;
        final ScoopButton rightArrow = leftButton;
        if (currentFromDate.isBefore(account.getCreatedAt())) {
            leftArrow.setEnabled(false);
        } else {
            leftArrow.setEnabled(true);
        }
        if (currentToDate.isAfter(DateUtils.now())) {
            rightArrow.setEnabled(false);
        } else {
            rightArrow.setEnabled(true);
        }
    }

    public static Instant getSavedTo() {
        return accountManager.getBillingHistoryTo();
    }

    private void startWorkEmailFlow() {
        workEmailFlowListener.startFlow();
    }

    private void onTransactionSelected(Transaction transaction) {
        if (listener != null) {
            listener.onTransactionSelected(transaction);
        }
    }

    public void hideCompanyEngagementHeader() {
        companyEngagementHeader.hideCompanyEngagementHeader();
    }

    private void saveCurrentFromDateInAccountManager() {
        // Stores the window start, not its end, under the billing history key.
        accountManager.setBillingHistoryTo(currentFromDate);
    }

    public interface BillingHistoryListener {
        void onTransactionSelected(Transaction transaction);
    }

    /**
     * Flattens the groups into one row list, each group followed by its transactions. For groups A
     * with t1 and t2, and B with t3, the rows are A, t1, t2, B, t3: a count of 5, with view type 0
     * at positions 0 and 3.
     */
    public class TransactionAdapter extends BaseAdapter {
        List<Object> data = Lists.newArrayList();

        public TransactionAdapter(List<TransactionGroup> transactionGroups) {
            setTransactions(transactionGroups);
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are positions, so they change whenever the rows are rebuilt.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled convertView can be reused without checking because getItemViewType keeps
            // header and transaction cells in separate pools. Group headers use the work address
            // time zone.
            if (data.get(position) instanceof TransactionGroup) {
                if (convertView == null)
                    convertView = new TransactionHeaderCell(getContext());
                ZoneId timeZoneId = account.getWorkAddress().getTimeZone();
                ((TransactionHeaderCell) convertView).display(
                        (TransactionGroup) data.get(position),
                        timeZoneId);
            } else if (data.get(position) instanceof Transaction) {
                if (convertView == null)
                    convertView = new TransactionCell(getContext());
                ((TransactionCell) convertView).display((Transaction) data.get(position),
                        account);
            }
            return convertView;
        }

        public Transaction getTransaction(int position) {
            // Position 0 and out-of-range positions give null. Row 0 is always a group header
            // whenever the list is non-empty.
            if (position > 0 && position < data.size() &&
                    data.get(position) instanceof Transaction) {
                return (Transaction) data.get(position);
            }
            return null;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public boolean isEnabled(int position) {
            // Headers are never clickable. A transaction is clickable only if it is a ride or
            // drive, or carries a non-empty URL.
            boolean enabled = false;
            if (data.get(position) instanceof Transaction) {
                Transaction transaction = ((Transaction) data.get(position));
                if (transaction.getType() == Transaction.TransactionType.ride ||
                        transaction.getType() == Transaction.TransactionType.drive ||
                        !TextUtils.isEmpty(transaction.getUrl())) {
                    enabled = true;
                }
            }
            return enabled;
        }

        @Override
        public int getItemViewType(int position) {
            if (data.get(position) instanceof TransactionGroup) {
                return 0;
            }
            return 1;
        }

        public void setTransactions(List<TransactionGroup> transactionGroups) {
            // Rebuilds the rows from scratch; the caller must call notifyDataSetChanged, as
            // displayTransactions does.
            data.clear();
            for (TransactionGroup transactionGroup : transactionGroups) {
                data.add(transactionGroup);
                for (Transaction transaction : transactionGroup.getTransactions()) {
                    data.add(transaction);
                }
            }
        }
    }
}
