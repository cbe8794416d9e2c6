/*
 * Background-check consent screen: the user reads scrollable terms, may tick a box asking for a
 * copy, and submits. Submitting sends the driver info to the accounts API. It then polls the
 * driver status on a TimerHandler until the check result is no longer pending or the timer ends,
 * and in either case advances through the CancelOrNextListener. The progress bar and button
 * enabling follow the request, and isSubmitting stays true from the tap until polling stops or the
 * submission fails. setListener must be called before any button tap or poll result arrives.
 */
package com.telvavan.android.scoopandroid.onboarding.view;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.di.AccountShortcuts;
import com.telvavan.android.scoopandroid.di.Injector;
import com.telvavan.android.scoopandroid.settings.fragment.AccountBaseFragment;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;
import com.telvavan.android.scooputils.TimerHandler;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.AccountsApi;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.DriverInfo;
import com.telvavan.scoopapi.api.response.DriverStatusResponse;

import io.reactivex.observers.DisposableSingleObserver;

public class OnboardingCheckrView extends RelativeLayout {

    @BindView(R.id.ob_checkr_terms) TextView terms;
    @BindView(R.id.ob_checkr_agreement) TextView agreement;
    @BindView(R.id.ob_checkr_checkbox) CheckBox checkBox;
    @BindView(R.id.cancel_button) ScoopButton cancelButton;
    @BindView(R.id.st_add_address_next_button) ScoopButton nextButton;
    @BindView(R.id.progress) ProgressBar progressBar;

    protected AccountBaseFragment.CancelOrNextListener listener;

    /**
     * Resolved once per instance from the app container when the view is constructed.
     */
    private AccountsApi accountsApi = AccountShortcuts.accountsApi(Injector.appContainer);
    private Account account;
    private DriverInfo driverInfo;
    /**
     * Non-null only while polling. stopPollingCheckr stops it and clears it, so a later submission
     * creates a new timer.
     */
    private TimerHandler pollCheckrTimer;
    private boolean isSubmitting;

    public OnboardingCheckrView(Context context, Account account, DriverInfo driverInfo) {
        super(context);

        this.account = account;
        this.driverInfo = driverInfo;

        LayoutInflater.from(context).inflate(R.layout.view_checkr, this);
        // Called explicitly so the views are bound and init has run before the constructor
        // returns.
        onFinishInflate();
    }

    private void init() {
        // Lets the terms scroll inside their own text view rather than with the layout.
        terms.setMovementMethod(new ScrollingMovementMethod());
        // The agreement string is HTML, and LinkMovementMethod below makes its links tappable.
        agreement.setText(Html.fromHtml(getContext().getString(R.string.ob_checkr_agreement)));
        agreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnClick(R.id.st_add_address_next_button)
    public void onNextClicked() {
        onControllerNextClick();
        // The analytics event is sent after the submission has started, whatever its outcome.
        ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.driverAction.buttonPress.driverAuthorize);
    }

    @OnClick(R.id.cancel_button)
    public void onCancelClicked() {
        onControllerCancelClick();
    }

    private void onControllerCancelClick() {
        listener.onCancelSelected();
    }

    private void onControllerNextClick() {
        // Copies the checkbox state into driverInfo before sending, so the request reflects the
        // box at tap time.
        driverInfo.setIsCopyRequested(checkBox.isChecked());

        startProgress();
        Dialogs.toast(getContext().getString(R.string.ob_checkr_submitting));
        // Set before the request, so isSubmitting reports true while the call is in flight.
        isSubmitting = true;

        accountsApi.sendDriverVerification(account.getBearerToken(), driverInfo)
                .subscribe(new DisposableSingleObserver<DriverInfo>() {
                    @Override
                    public void onSuccess(DriverInfo response) {
                        // A successful submission does not advance by itself; the screen waits for
                        // the status polls below.
                        startPollingCheckr();
                    }

                    @Override
                    public void onError(Throwable error) {
                        // Failure only restores the buttons so the user can submit again; the
                        // listener is not called.
                        isSubmitting = false;
                        stopProgress();
                    }
                });
    }

    private void startPollingCheckr() {
        // Reuses an existing timer, so another successful submission while polling does not add a
        // second one. start is called either way.
        if (pollCheckrTimer == null) {
            pollCheckrTimer = new TimerHandler();
            // Each tick fetches the driver status, and the end listener runs when the timer
            // finishes without a settled result.
            pollCheckrTimer.set(5, 12, new TimerHandler.OnTickListener() {
                @Override
                public void onTick() {
                    accountsApi.getDriverStatus(account.getBearerToken())
                            .subscribe(new DisposableSingleObserver<DriverStatusResponse>() {
                                @Override
                                public void onSuccess(DriverStatusResponse response) {
                                    // The response updates the shared Account, so getCheckrStatus
                                    // reads the new value.
                                    account.setDriverStatus(response);
                                    // Any status other than pending ends polling and advances.
                                    // Only clear adds the success toast, so consider or any other
                                    // value advances without it.
                                    if (account.getCheckrStatus() != Account.CheckrStatus.pending) {
                                        stopPollingCheckr();
                                        stopProgress();
                                        if (account.getCheckrStatus() == Account.CheckrStatus.clear) {
                                            Dialogs.toast(getContext().getString(R.string.ob_checkr_approval_successful));
                                        }
                                        listener.onNextSelected();
                                    }
                                }

                                @Override
                                public void onError(Throwable error) {

                                }
                            });
                }
            }, new TimerHandler.OnEndListener() {
                @Override
                public void onEnd() {
                    // Advances even though the last known status may still be pending.
                    stopPollingCheckr();
                    listener.onNextSelected();
                }
            });
        }
        pollCheckrTimer.start();
    }

    private void startProgress() {
        // Does nothing while the views are unbound.
        if (progressBar != null && nextButton != null) {
            progressBar.setVisibility(View.VISIBLE);
            cancelButton.setEnabled(false);
            nextButton.setEnabled(false);
        }
    }

    private void stopPollingCheckr() {
        // Clearing the flag here covers both a settled result and the timer ending.
        isSubmitting = false;
        if (pollCheckrTimer != null) {
            pollCheckrTimer.stop();
            pollCheckrTimer = null;
        }
    }

    private void stopProgress() {
        if (progressBar != null && nextButton != null) {
            progressBar.setVisibility(View.GONE);
            cancelButton.setEnabled(true);
            nextButton.setEnabled(true);
        }
    }

    public boolean isSubmitting() {
        return isSubmitting;
    }

    public void setListener(AccountBaseFragment.CancelOrNextListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        ButterKnife.bind(this);
        init();
    }
}
