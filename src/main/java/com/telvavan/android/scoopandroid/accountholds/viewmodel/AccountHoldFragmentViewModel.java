/*
 * Turns one account hold into view state for a single hold screen: which buttons show, the button
 * text, and the parameters for a steps view. Both init and a refreshed hold pass through
 * updateAccountHold, which stores the hold and then branches on whether it is completed.
 * updateHold checks its preconditions, tells the optional progress listener to show progress, and
 * fetches the hold by id. The response handler hides progress again and re-applies state only when
 * the new hold is still uncompleted and differs from the one requested.
 */
package com.telvavan.android.scoopandroid.accountholds.viewmodel;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telvavan.android.scoopandroid.ErrorHandler;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.accountholds.view.AccountHoldStepsView;
import com.telvavan.android.scoopandroid.di.AccountShortcuts;
import com.telvavan.android.scoopandroid.di.Injector;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.dataclass.FormattableString;
import com.telvavan.scoopapi.api.response.AccountHold;

import io.reactivex.observers.DisposableSingleObserver;

/**
 * View model holding the state of a single account hold view. Progress changes are reported to a
 * {@link ShowProgressListener}, such as {@link AccountHoldActivityViewModel}.
 */
public class AccountHoldFragmentViewModel extends ViewModel {

    @NonNull
    private AccountManager accountManager;

    /**
     * May stay null; every use checks for null first, so progress is simply not reported when no
     * listener is set.
     */
    @Nullable
    private ShowProgressListener showProgressListener;

    @NonNull
    @VisibleForTesting
    final MutableLiveData<AccountHold> accountHold = new MutableLiveData<>();

    @NonNull
    @VisibleForTesting
    final MutableLiveData<FormattableString> buttonText = new MutableLiveData<>();

    /**
     * Null whenever no steps view is needed: a completed hold, an unknown hold, or a
     * delinquent-card hold with exactly one action.
     */
    @NonNull
    @VisibleForTesting
    final MutableLiveData<AccountHoldStepParameters> accountHoldStepParameters = new MutableLiveData<>();

    @NonNull
    @VisibleForTesting
    final MutableLiveData<Boolean> isAcceptButtonEnabled = new MutableLiveData<>();

    @NonNull
    @VisibleForTesting
    final MutableLiveData<Boolean> shouldShowCloseButton = new MutableLiveData<>();

    @NonNull
    @VisibleForTesting
    final MutableLiveData<Boolean> shouldShowUpdateButton = new MutableLiveData<>();

    @NonNull
    @VisibleForTesting
    final MutableLiveData<Boolean> shouldShowContactUsButton = new MutableLiveData<>();

    public interface ShowProgressListener {
        /**
         * Show the activity progress bar.
         *
         * @param show the progress bar if true. Hide if false.
         */
        void showProgress(boolean show);
    }

    /**
     * Pairs the hold with the callback the steps view uses to report its state. holdUncompleted
     * always passes isAcceptButtonEnabled::setValue, so the steps view decides whether the accept
     * button is enabled.
     */
    public static class AccountHoldStepParameters {
        @NonNull
        private AccountHold accountHold;
        @NonNull
        private AccountHoldStepsView.AccountHoldStepsCompletedListener stepsCompletedListener;

        public AccountHoldStepParameters(@NonNull AccountHold accountHold,
                @NonNull AccountHoldStepsView.AccountHoldStepsCompletedListener stepsCompletedListener) {
            this.accountHold = accountHold;
            this.stepsCompletedListener = stepsCompletedListener;
        }

        @NonNull
        public AccountHold getAccountHold() {
            return accountHold;
        }

        @NonNull
        public AccountHoldStepsView.AccountHoldStepsCompletedListener getStepsCompletedListener() {
            return stepsCompletedListener;
        }
    }

    public AccountHoldFragmentViewModel() {
        this.accountManager = AccountManager.Instance;
    }

    /**
     * Init the view model with the account hold whose state is being represented in the view controlled
     * by this view model.
     *
     * @param inputAccountHold to set as live data.
     */
    public void init(@NonNull AccountHold inputAccountHold) {
        updateAccountHold(inputAccountHold);
    }

    // sets the account hold and updates the view state for its completion status.
    private void updateAccountHold(@NonNull AccountHold inputAccountHold) {
        // The hold is stored before the completion check, so getAccountHold reflects the latest
        // hold in both the completed and uncompleted branches.
        this.accountHold.setValue(inputAccountHold);

        if (inputAccountHold.isCompleted()) {
            holdCompleted();
        } else {
            holdUncompleted(inputAccountHold);
        }
    }

    /**
     * Called when the account hold has been completed successfully.
     */
    public void holdCompleted() {
        // In the completed state there is no close button and no steps, and the OK button is
        // enabled at once rather than waiting on a steps callback.
        shouldShowCloseButton.setValue(false);
        buttonText.setValue(new FormattableString(R.string.account_hold_completed_ok));
        accountHoldStepParameters.setValue(null);
        isAcceptButtonEnabled.setValue(true);
    }

    /**
     * Called when the account hold fragment is notified that the account hold has not been completed.
     */
    @VisibleForTesting
    public void holdUncompleted(@NonNull AccountHold accountHold) {

        // For unknown holds the close, contact-us and update buttons show, and text and steps are
        // cleared; isAcceptButtonEnabled is left at whatever value it had.
        if (accountHold.isHoldUnknown()) {
            shouldShowCloseButton.setValue(true);
            buttonText.setValue(null);
            shouldShowContactUsButton.setValue(true);
            shouldShowUpdateButton.setValue(true);
            accountHoldStepParameters.setValue(null);
            return;
        }

        // hide the contact us and update buttons for known holds.
        shouldShowContactUsButton.setValue(false);
        shouldShowUpdateButton.setValue(false);

        switch (accountHold.getReason()) {
            case DELINQUENT_CREDIT_CARD:
                shouldShowCloseButton.setValue(false);
                // Example: a delinquent-card hold with one action shows the update-payment button
                // text and no steps. With two actions it shows the steps view instead, clears the
                // text, and leaves enabling accept to the steps callback.
                if (accountHold.getActions().size() == 1) {
                    buttonText.setValue(new FormattableString(R.string.account_hold_update_payment));
                    accountHoldStepParameters.setValue(null);
                } else {
                    this.accountHoldStepParameters.setValue(new AccountHoldStepParameters(accountHold,
                            isAcceptButtonEnabled::setValue));
                    buttonText.setValue(null);
                }
                break;
            // A policy hold always gets the steps view, a close button and the submit text,
            // whatever its number of actions.
            case CARPOOLER_POLICY_NOT_APPROVED:
                shouldShowCloseButton.setValue(true);
                buttonText.setValue(new FormattableString(R.string.account_hold_submit_policy_acceptance));
                accountHoldStepParameters.setValue(new AccountHoldStepParameters(accountHold,
                        isAcceptButtonEnabled::setValue));
                break;
            // A hold that reaches here with reason UNKNOWN is not treated as unknown by
            // isHoldUnknown. Only the contact-us and update buttons are changed above, so close,
            // text and steps keep their earlier values.
            case UNKNOWN:
                break;
        }
    }

    /**
     * Use this for testing only.
     */
    @VisibleForTesting
    public void injectAccountManager(AccountManager accountManager) {
        this.accountManager = accountManager;
    }

    @NonNull
    public LiveData<FormattableString> getButtonText() {
        return buttonText;
    }

    @NonNull
    public LiveData<AccountHoldStepParameters> getAccountHoldStepParameters() {
        return accountHoldStepParameters;
    }

    @NonNull
    public LiveData<Boolean> getIsAcceptButtonEnabled() {
        return isAcceptButtonEnabled;
    }

    @NonNull
    public LiveData<Boolean> getShouldShowCloseButton() {
        return shouldShowCloseButton;
    }

    @NonNull
    public LiveData<Boolean> getShouldShowContactUsButton() {
        return shouldShowContactUsButton;
    }

    @NonNull
    public LiveData<Boolean> getShouldShowUpdateButton() {
        return shouldShowUpdateButton;
    }

    @NonNull
    public LiveData<AccountHold> getAccountHold() {
        return accountHold;
    }

    public void setShowProgressListener(@Nullable ShowProgressListener listener) {
        this.showProgressListener = listener;
    }

    /**
     * The current hold is passed in rather than read again, so the response is compared against
     * the hold as it was when the request started.
     */
    @VisibleForTesting
    public void getHoldByIdAndUpdate(AccountHold currentAccountHold) {
            AccountShortcuts.accountsApi(Injector.appContainer)
                    .getAccountHoldById(accountManager.getBearerToken(), currentAccountHold.getId())

                    .subscribe(new DisposableSingleObserver<AccountHold>() {
                        @Override
                        public void onError(Throwable e) {
                            // Progress is hidden on both the error and success paths, matching the
                            // showProgress(true) issued by updateHold.
                            if (showProgressListener != null) {
                                showProgressListener.showProgress(false);
                            }
                            ErrorHandler.logError(e);
                        }

                        @Override
                        public void onSuccess(AccountHold newAccountHold) {
                            if (showProgressListener != null) {
                                showProgressListener.showProgress(false);
                            }

                            // A completed response returns without calling updateAccountHold, so
                            // this view model keeps its uncompleted state and the completed hold
                            // is not stored.
                            if (newAccountHold.isCompleted()) {
                                return;
                            }

                            // only propagate the update if the response was different from the current one.
                            if (!currentAccountHold.areFieldsEqual(newAccountHold)) {
                                updateAccountHold(newAccountHold);
                            }
                        }
                    });
    }

    /**
     * Update the existing hold being shown by getting the account hold by ID.
     */
    public void updateHold() {
        // Both early returns happen before showProgress(true), so a failed precondition never
        // leaves progress shown with no request to hide it.
        AccountHold current = accountHold.getValue();

        if (current == null) {
            ScoopLog.logError("Current account hold is null in AccountHoldActivityViewModel");
            return;
        }

        // An empty or null bearer token stops the request, since getAccountHoldById is given this
        // token.
        if (TextUtils.isEmpty(accountManager.getBearerToken())) {
            ScoopLog.logError("Trying to get account hold but bearer token is empty");
            return;
        }

        if (showProgressListener != null) {
            showProgressListener.showProgress(true);
        }
        getHoldByIdAndUpdate(current);
    }
}
