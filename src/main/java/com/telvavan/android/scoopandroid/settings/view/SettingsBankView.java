/*
 * Collects a bank account number and routing number and checks both with Validators. When both
 * pass, it sends them as a BankAccount to accountsApi.replaceBankAccount along with the account
 * manager's bearer token. While the request is pending, the progress bar shows and the next button
 * is disabled. Either outcome hides the bar, re-enables the button and shows a toast. Cancel and a
 * successful save are reported to an AccountBaseFragment.CancelOrNextListener when one is set.
 */
package com.telvavan.android.scoopandroid.settings.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ScoopProvider;
import com.telvavan.android.scoopandroid.di.AccountShortcuts;
import com.telvavan.android.scoopandroid.di.Injector;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.settings.fragment.AccountBaseFragment;
import com.telvavan.android.scoopandroid.widget.ViewUtils;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.Validators;
import com.telvavan.scoopapi.AccountsApi;
import com.telvavan.scoopapi.api.BankAccount;

import io.reactivex.observers.DisposableSingleObserver;

/**
 * View for capturing bank information with validation.
 */
public class SettingsBankView extends RelativeLayout {
    private static final String TAG = "SettingsBankView";

    //<editor-fold desc="References">

    private AccountsApi accountsApi = AccountShortcuts.accountsApi(Injector.appContainer);
    private AccountManager accountManager = ScoopProvider.Instance.accountManager();

    //</editor-fold>

    //<editor-fold desc="Constructors">

    public SettingsBankView(final Context context) {
        // This constructor binds the views itself. The AttributeSet versions leave binding to the
        // framework, which calls onFinishInflate after inflating the view from a layout file.
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_settings_bank, this);
        onFinishInflate();
    }

    public SettingsBankView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_settings_bank, this);
    }

    public SettingsBankView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_settings_bank, this);
    }

    //</editor-fold>

    //<editor-fold desc="Private Methods">

    private void apiCallDidFinish() {
        // Does nothing if the views were never bound or have been unbound.
        if (progressBar != null && nextButton != null) {
            progressBar.setVisibility(View.GONE);
            nextButton.setEnabled(true);
        }
    }

    private void apiCallWillStart() {
        if (progressBar != null && nextButton != null) {
            progressBar.setVisibility(View.VISIBLE);
            nextButton.setEnabled(false);
        }
    }

    //</editor-fold>

    //<editor-fold desc="View Callbacks">

    @OnClick(R.id.add_bank_cancel_button)
    public void onCancelClicked() {
        // Hides the keyboard before telling the listener.
        ViewUtils.hideKeyboard(getContext(), this);
        if (listener != null) {
            listener.onCancelSelected();
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    @OnClick(R.id.add_bank_next_button)
    public void onNextClicked() {
        ViewUtils.hideKeyboard(getContext(), this);
        String accountNumberString = accountNumber.getText().toString();
        String routingNumberString = routingNumber.getText().toString();
        // The account number is checked first, so when both numbers are invalid only the
        // account-number toast appears.
        if (!Validators.isBankAccountNumberValid(accountNumberString)) {
            Dialogs.toast(getContext().getString(R.string.add_bank_invalid_account));
        } else if (!Validators.isBankRoutingNumberValid(routingNumberString)) {
            Dialogs.toast(getContext().getString(R.string.add_bank_invalid_routing));
        } else {
            final BankAccount bankInfo = new BankAccount();
            // Any exception from these setters is logged and ends the submit with no request and
            // no toast.
            try {
                bankInfo.setAccountNumber(accountNumberString);
                bankInfo.setRoutingNumber(routingNumberString);
            } catch (Exception e) {
                ScoopLog.logError("Encryption error ", e);
                return;
            }

            // The button is disabled before subscribing so a second tap cannot start another
            // request while this one runs.
            apiCallWillStart();
            nextButton.setEnabled(false);
            accountsApi.replaceBankAccount(accountManager.getBearerToken(), bankInfo)
                    .subscribe(new DisposableSingleObserver<BankAccount>() {
                        @Override
                        public void onError(Throwable e) {
                            // On failure the inputs stay as typed and the button is re-enabled so
                            // the user can try again.
                            apiCallDidFinish();
                            nextButton.setEnabled(true);
                            ScoopLog.logError("Replace bank account error ", e);
                            Dialogs.toast(getContext().getString(R.string.error_generic_please_try_again));
                        }

                        @Override
                        public void onSuccess(BankAccount response) {
                            // The listener hears of success only after the toast; without a
                            // listener nothing further happens.
                            apiCallDidFinish();
                            nextButton.setEnabled(true);
                            Dialogs.toast(getContext().getString(R.string.add_bank_successful));
                            if (listener != null) {
                                listener.onNextSelected();
                            }
                        }
                    });
        }
    }

    //</editor-fold>

    //<editor-fold desc="Listener">
    private AccountBaseFragment.CancelOrNextListener listener;

    /**
     * A null listener is allowed; the cancel and success callbacks are then skipped.
     */
    public void setListener(AccountBaseFragment.CancelOrNextListener listener) {
        this.listener = listener;
    }
    //</editor-fold>

    //<editor-fold desc="View Binding">
    @BindView(R.id.add_bank_account_number)
    EditText accountNumber;
    @BindView(R.id.add_bank_routing_number)
    EditText routingNumber;
    @BindView(R.id.add_bank_next_button)
    ScoopButton nextButton;
    @BindView(R.id.progress)
    ProgressBar progressBar;
    //</editor-fold>
}
