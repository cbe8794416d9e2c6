/*
 * Shows a modal dialog where the driver submits verification info, then polls the account's driver
 * status until the check leaves the pending state. onNextClicked sends the info through
 * AccountsApi. On success, startPollingCheckr creates a TimerHandler whose ticks fetch the status
 * and write it into the shared Account. The isSubmitting flag and the pollCheckrTimer field
 * together record whether a request or a poll is in flight, and apiCallWillStart and
 * apiCallDidFinish keep that flag, the spinner and the buttons in step. Cancel, dismissal and the
 * end of polling all pass through stopPollingCheckr or apiCallDidFinish, and the caller learns the
 * outcome through CheckrDialogListener.
 */
package com.telvavan.android.scoopandroid.widget.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.di.Injector;
import com.telvavan.android.scooputils.TimerHandler;
import com.telvavan.scoopapi.AccountsApi;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.DriverInfo;
import com.telvavan.scoopapi.api.response.DriverStatusResponse;

import io.reactivex.observers.DisposableSingleObserver;

/**
 * Dialog to signup for Driver checks
 */
public class SettingsCheckrDialog extends Dialog {

    /**
     * These views are null until ButterKnife.bind runs in onCreate; the null checks in
     * apiCallWillStart and apiCallDidFinish let those methods run before binding without touching
     * views.
     */
    @BindView(R.id.ob_checkr_terms)
    TextView terms;
    @BindView(R.id.ob_checkr_agreement)
    TextView agreement;
    @BindView(R.id.ob_checkr_checkbox)
    CheckBox checkBox;
    @BindView(R.id.cancel_button)
    ScoopButton cancelButton;
    @BindView(R.id.st_add_address_next_button)
    ScoopButton nextButton;
    @BindView(R.id.progress)
    ProgressBar progressBar;

    /**
     * Shared with the caller; each successful poll writes the new driver status into it, so
     * getCheckrStatus reflects the latest response.
     */
    private final Account account;
    /**
     * Sent as the verification payload; onNextClicked sets its copy-requested flag from the
     * checkbox just before sending.
     */
    private final DriverInfo driverInfo;
    private AccountsApi accountsApi;
    private CheckrDialogListener listener;
    /**
     * Non-null only once polling is set up: startPollingCheckr creates it and stopPollingCheckr
     * nulls it, and the dismiss listener uses that to tell whether a poll may still be live.
     */
    private TimerHandler pollCheckrTimer;
    /**
     * True from apiCallWillStart until apiCallDidFinish, including while polling runs; cancel uses
     * it to choose between cancelDialog and closeAndContinue.
     */
    private boolean isSubmitting;

    public SettingsCheckrDialog(Context context, Account account, DriverInfo driverInfo) {
        super(context);
        this.accountsApi = Injector.appContainer.getAccountsApi();
        this.account = account;
        this.driverInfo = driverInfo;
    }

    /**
     * Clears the in-flight flag and, once views are bound, hides the spinner and re-enables both
     * buttons.
     */
    private void apiCallDidFinish() {
        isSubmitting = false;
        if (progressBar != null && nextButton != null) {
            progressBar.setVisibility(View.GONE);
            cancelButton.setEnabled(true);
            nextButton.setEnabled(true);
        }
    }

    /**
     * Marks a request in flight, shows the spinner and disables both buttons; the flag stays set
     * through polling because only apiCallDidFinish clears it.
     */
    private void apiCallWillStart() {
        isSubmitting = true;
        if (progressBar != null && nextButton != null) {
            progressBar.setVisibility(View.VISIBLE);
            cancelButton.setEnabled(false);
            nextButton.setEnabled(false);
        }
    }

    /**
     * The timer is built only when none exists, so a repeated call reuses the existing timer
     * rather than creating a second one.
     */
    private void startPollingCheckr() {
        if (pollCheckrTimer == null) {
            pollCheckrTimer= new TimerHandler();
            pollCheckrTimer.set(5, 12,new TimerHandler.OnTickListener() {
            @Override
            public void onTick() {
                // Each tick issues a fresh status request, and the response updates the shared
                // account before the status is inspected.
                accountsApi.getDriverStatus(account.getBearerToken()).subscribe(new DisposableSingleObserver<DriverStatusResponse>() {
                    @Override
                    public void onSuccess(DriverStatusResponse response) {
                        account.setDriverStatus(response);
                        // Any status other than pending ends polling; only clear shows the success
                        // toast, but every non-pending status closes through closeAndContinue when
                        // a listener is set.
                        if (account.getCheckrStatus() != Account.CheckrStatus.pending) {
                            // Stop polling and clear pending UI
                            apiCallDidFinish();
                            stopPollingCheckr();

                            if (account.getCheckrStatus() == Account.CheckrStatus.clear) {
                                Dialogs.toast(getContext().getString(R.string.ob_checkr_approval_successful));
                            }
                            // Without a listener, the dialog stays open after polling stops.
                            if (listener != null ) {
                                listener.closeAndContinue();
                                dismiss();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed tick resets the spinner, buttons and flag but leaves the timer
                        // running, so later ticks keep polling.
                        apiCallDidFinish();
                    }
                });
            }},
            new TimerHandler.OnEndListener() {
                @Override
                public void onEnd() {
                    // Runs when the TimerHandler reports its end; with a listener set, the dialog
                    // closes and continues just as it does after a final status.
                    apiCallDidFinish();
                    if (listener != null ) {
                        listener.closeAndContinue();
                        dismiss();
                    }
                }
            });
        }
        pollCheckrTimer.start();
    }

    /**
     * Stops and discards the timer, so a later startPollingCheckr builds a fresh one, then resets
     * the UI state.
     */
    private void stopPollingCheckr() {
        if (pollCheckrTimer != null) {
            pollCheckrTimer.stop();
            pollCheckrTimer = null;
        }
        apiCallDidFinish();
    }

    public boolean isSubmitting() {
        return isSubmitting;
    }

    @OnClick(R.id.cancel_button)
    public void onCancelClicked() {
        // While a request or poll is in flight, cancel aborts polling and reports cancelDialog;
        // otherwise it reports closeAndContinue. In both cases the dismiss call below also runs
        // the dismiss listener.
        if (isSubmitting()) {
            stopPollingCheckr();
            if (listener != null) {
                listener.cancelDialog();
            }
        } else {
            if (listener != null) {
                listener.closeAndContinue();
            }
        }
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature must be requested before setContentView, and binding must follow
        // setContentView so the views exist to be found.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        setContentView(R.layout.dialog_checkr);

        ButterKnife.bind(this);

        // Back presses and outside taps can't close the dialog; only the buttons and the polling
        // outcome dismiss it.
        setCancelable(false);

        // ScrollingMovementMethod lets the long terms text scroll inside its TextView, and
        // LinkMovementMethod makes the links parsed from the HTML agreement string clickable.
        terms.setMovementMethod(new ScrollingMovementMethod());
        agreement.setText(Html.fromHtml(getContext().getString(R.string.ob_checkr_agreement)));
        agreement.setMovementMethod(LinkMovementMethod.getInstance());

        // Stops the poll timer if the dialog is dismissed mid-submission or while polling, also
        // after a failed tick, so it does not keep calling the API afterwards.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (isSubmitting() || pollCheckrTimer != null) {
                    stopPollingCheckr();
                }
            }
        });
    }

    @OnClick(R.id.st_add_address_next_button)
    public void onNextClicked() {
        // The checkbox state is copied into the payload at send time, so later toggles don't
        // change a request already submitted.
        driverInfo.setIsCopyRequested(checkBox.isChecked());

        apiCallWillStart();
        Dialogs.toast(getContext().getString(R.string.ob_checkr_submitting));
        accountsApi.sendDriverVerification(account.getBearerToken(), driverInfo).subscribe(new DisposableSingleObserver<DriverInfo>() {
            @Override
            public void onSuccess(DriverInfo info) {
                // If success, start polling
                startPollingCheckr();
            }

            @Override
            public void onError(Throwable e) {
                // Clear out pending callback
                apiCallDidFinish();
            }
        });
    }

    /**
     * Passing null, or never calling this, means none of the outcome callbacks fire.
     */
    public void setListener(CheckrDialogListener listener) {
        this.listener = listener;
    }

    /**
     * cancelDialog fires only when the user cancels an in-flight submission; closeAndContinue
     * fires on a plain cancel, on a non-pending status or at the end of polling.
     */
    public interface CheckrDialogListener {
        void cancelDialog();
        void closeAndContinue();
    }
}
