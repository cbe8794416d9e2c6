package com.telvavan.android.scoopandroid.accountholds.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telvavan.android.scoopandroid.ErrorHandler;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.accountholds.model.AccountHoldAndResolutionStatus;
import com.telvavan.android.scoopandroid.accountholds.view.AccountHoldStepsView;
import com.telvavan.android.scoopandroid.di.AccountShortcuts;
import com.telvavan.android.scoopandroid.di.Injector;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.dataclass.FormattableString;
import com.telvavan.android.scooputils.dataclass.ToastInfo;
import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.scoopapi.api.response.AccountHold;
import com.telvavan.scoopapi.api.response.ApprovedCarpoolerPolicy;
import com.telvavan.scoopapi.api.response.CarpoolerPolicy;
import com.zendesk.util.CollectionUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * View model for managing the flow through all the account hold steps
 */
public class AccountHoldActivityViewModel extends ViewModel implements
        AccountHoldFragmentViewModel.ShowProgressListener {

    @NonNull
    @VisibleForTesting
    final MutableLiveData<AccountHold> accountHold = new MutableLiveData<>();

    @NonNull
    @VisibleForTesting
    final MutableLiveData<Consumable<Boolean>> showProgressBar = new MutableLiveData<>();

    @NonNull
    @VisibleForTesting
    final MutableLiveData<FormattableString> actionBarTitle = new MutableLiveData<>();

    @NonNull
    @VisibleForTesting
    final MutableLiveData<Consumable<AccountHoldAndResolutionStatus>> holdFlowCompleted = new MutableLiveData<>();

    @NonNull
    @VisibleForTesting
    final MutableLiveData<Consumable<Boolean>> shouldUpdateCreditCard = new MutableLiveData<>();

    @NonNull
    @VisibleForTesting
    final MutableLiveData<Consumable<Boolean>> showContactSupport = new MutableLiveData<>();

    @NonNull
    @VisibleForTesting
    final MutableLiveData<Consumable<Boolean>> update = new MutableLiveData<>();

    @NonNull
    private final MutableLiveData<Consumable<ToastInfo>> toastInfo = new MutableLiveData<>();
    private AccountManager accountManager;

    public AccountHoldActivityViewModel() {
        // Defaults to the shared instance; tests replace it through injectAccountManager.
        this.accountManager = AccountManager.Instance;
    }

    /**
     * Map a list of carpooler policies to the individual policies
     */
    private static final Function<List<CarpoolerPolicy>, Iterable<CarpoolerPolicy>> toIterable =
            list -> list;

    /**
     * Test if the number of policy results matches the number of input policies.
     */
    private static final BiFunction<List<CarpoolerPolicy>, List<Object>, Boolean> policyCountMatches =
            (input, result) -> input.size() == result.size();

    /*
     * Entry points for AccountHoldResultMapper and AccountHoldListMapper: the same steps as the
     * two functions above.
     */

    static Iterable<CarpoolerPolicy> toIterable(List<CarpoolerPolicy> list) {
        return list;
    }

    static Boolean policyCountMatches(List<CarpoolerPolicy> input, List<Object> result) {
        return input.size() == result.size();
    }

    /**
     * Link the policy to the current account.
     *
     * @param policy to link.
     * @return the linking request.
     */
    static SingleSource linkApprovedPolicy(AccountHoldActivityViewModel viewModel, ApprovedCarpoolerPolicy policy) {
        // The bearer token is read when this runs, which is after approval has succeeded, not when
        // approvePolicy was called.
        return AccountShortcuts.accountsApi(Injector.appContainer)
                .linkApprovedPolicyToAccount(viewModel.accountManager.getBearerToken(), policy);
    }

    /**
     * Get a list of carpooler policies from the account hold
     *
     * @param accountHold to retrieve policies from
     * @return list of policies to review and accept
     */
    private List<CarpoolerPolicy> getPoliciesForAccountHold(@NonNull AccountHold accountHold) {
        ArrayList<CarpoolerPolicy> result = new ArrayList<>();
        // Actions without a policy are skipped, and the remaining policies keep the order of their
        // actions.
        for (AccountHold.AccountHoldAction action : accountHold.getActions()) {
            if (action.getCarpoolerPolicy() != null) {
                result.add(action.getCarpoolerPolicy());
            }
        }
        return result;
    }

    private void runNextButtonAction(AccountHold.AccountHoldAction action) {
        // Action types other than these two, such as APPROVE_CARPOOLER_POLICY, do nothing here.
        switch (action.getType()) {
            case UPDATE_CREDIT_CARD:
                shouldUpdateCreditCard.setValue(new Consumable<>(true));
                break;
            case UNKNOWN:
                ScoopLog.logError("Method nextButtonClicked was called for an unknown hold.");
                break;
        }
    }

    /**
     * Updates the value of the action bar title based on the currently set account hold.
     *
     * @param accountHold to determine best title from.
     */
    private void updateActionBarTitle(@NonNull AccountHold accountHold) {
        // Unknown holds are handled before the switch so their reason is never consulted, and they
        // get no title.
        if (accountHold.isHoldUnknown()) {
            actionBarTitle.setValue(null);
            return;
        }

        switch (accountHold.getReason()) {
            case DELINQUENT_CREDIT_CARD:
                actionBarTitle.setValue(new FormattableString(R.string.account_hold_action_bar_update_payment));
                break;
            case CARPOOLER_POLICY_NOT_APPROVED:
            case UNKNOWN:
                actionBarTitle.setValue(null);
                break;
        }
    }

    /**
     * Accept a list of carpooler policies to complete the account hold flow.
     *
     * @param policies list to accept.
     */
    @VisibleForTesting
    public Single<Boolean> acceptCarpoolerPolicies(List<CarpoolerPolicy> policies) {
        // no policies to link.
        if (CollectionUtils.isEmpty(policies)) {
            // A null or empty list counts as accepted without any network call, so the flow can
            // still finish.
            return Single.just(true);
        } else {
            // Splits the list into single policies and turns each into an approve-then-link
            // request. concatMapEager subscribes to all requests at once but emits their results
            // in input order. toList gathers them, and the result is true only when there is one
            // result per policy, e.g. three policies and three results. An error from any request
            // fails the whole Single rather than producing false.
            return Observable.fromArray(policies)
                    .flatMapIterable(toIterable)
                    .map(policy ->  approvePolicy(policy))
                    .concatMapEager((Function<Single<Object>, ObservableSource<Object>>) Single::toObservable)
                    .toList()
                    .map(result -> policyCountMatches.apply(policies, result));
        }
    }

    /**
     * Approve a single carpooler policy.
     *
     * @param policy to approve.
     * @return API response for approving and linking the policy.
     */
    @VisibleForTesting
    public Single<Object> approvePolicy(@NonNull CarpoolerPolicy policy) {
        // Linking runs only after approval succeeds and receives the approved policy from that
        // response. If approval fails, no link request is made and the error is passed on.
        return Injector.appContainer
                .getGlobal()
                .getApi()
                .getAccountsApi()
                .approveCarpoolerPolicy(policy)
                .flatMap(approvedPolicy -> linkApprovedPolicy(this, approvedPolicy));
    }

    /**
     * Gets the account hold by id from the API to see if it has been completed. If the account hold
     * has been completed, then the flow will advance to the completion screen. If the unaccepted
     * policies were the only thing stopping the hold from being completed, then they'll be accepted.
     *
     * @param  wasSubmitButtonPressed whether the submit button was pressed, which is used to
     *                                determine whether we can accept the policies.
     */
    public void checkHoldCompletedAndSubmit(boolean wasSubmitButtonPressed) {
        AccountHold oldAccountHold = accountHold.getValue();

        // Without a hold there is nothing to check, and a hold already known to be completed needs
        // no refresh. In both cases no progress bar is shown.
        if (oldAccountHold == null) {
            return;
        }

        if (oldAccountHold.isCompleted()) {
            return;
        }

        // The progress bar is shown before the request and hidden in both callbacks, so every exit
        // path clears it.
        showProgressBar.setValue(new Consumable<>(true));
        AccountShortcuts.accountsApi(Injector.appContainer)
                .getAccountHoldById(accountManager.getBearerToken(), oldAccountHold.getId())
                .subscribe(new DisposableSingleObserver<AccountHold>() {
                    @Override
                    public void onError(Throwable e) {
                        showProgressBar.setValue(new Consumable<>(false));
                        ErrorHandler.logError(e);
                    }

                    @Override
                    public void onSuccess(AccountHold newAccountHold) {
                        showProgressBar.setValue(new Consumable<>(false));

                        // Completion takes priority. Policies are accepted for the user only when
                        // every other action is finished and the call came from a submit press.
                        // Otherwise the refreshed hold is not kept and nothing else changes.
                        if (newAccountHold.isCompleted() && !oldAccountHold.isCompleted()) {
                            showCongratulationsOrFinishHoldFlow(newAccountHold);
                        } else if (isAccountHoldCompletedExceptForPolicies(newAccountHold)
                                && wasSubmitButtonPressed) {
                            // as long as the only action not done is completing the policies, and
                            // the submit button was pressed, accept the policies ourselves, then
                            // show the correct next state.
                            acceptCarpoolerPoliciesAndFinishFlow(newAccountHold);
                        }
                    }
                });
    }

    /**
     * Use the policy acceptance endpoint to approve all the policies on the account hold.
     *
     * @param accountHold with policies to approve
     */
    @VisibleForTesting
    public void acceptCarpoolerPoliciesAndFinishFlow(@NonNull AccountHold accountHold) {
        showProgressBar.setValue(new Consumable<>(true));

        acceptCarpoolerPolicies(getPoliciesForAccountHold(accountHold)).subscribe(new DisposableSingleObserver<Boolean>() {
            @Override
            public void onError(Throwable e) {
                showProgressBar.setValue(new Consumable<>(false));
                ErrorHandler.logError(e);
            }

            @Override
            public void onSuccess(Boolean accepted) {
                showProgressBar.setValue(new Consumable<>(false));

                // False means fewer results came back than policies were sent. The user gets a
                // generic warning and the flow stays open.
                if (!accepted) {
                    ScoopLog.logError("Policies weren't all accepted in onSuccess method");
                    toastInfo.setValue(new Consumable<>(ToastInfo.warningHud(new FormattableString(R.string.error_generic))));
                } else {
                    holdFlowCompleted.setValue(new Consumable<>(
                            new AccountHoldAndResolutionStatus(accountHold,
                                    AccountHoldAndResolutionStatus.AccountHoldResolutionStatus.RESOLVED)));
                }
            }
        });
    }

    public void closeClicked() {
        // A missing hold is only logged; the flow still closes as CANCELED, carrying a null hold.
        if (accountHold.getValue() == null) {
            ScoopLog.logError("Close clicked on Account Hold screen but account hold is null.");
        }

        holdFlowCompleted.setValue(new Consumable<>(new AccountHoldAndResolutionStatus(
                accountHold.getValue(),
                AccountHoldAndResolutionStatus.AccountHoldResolutionStatus.CANCELED)));
    }

    public void contactSupportClicked() {
        showContactSupport.setValue(new Consumable<>(true));
    }

    /**
     * Use this for testing only.
     */
    @VisibleForTesting
    public void injectAccountManager(AccountManager accountManager) {
        this.accountManager = accountManager;
    }

    @NonNull
    public LiveData<AccountHold> getAccountHold() {
        return accountHold;
    }

    @NonNull
    public LiveData<Consumable<Boolean>> getUpdate() {
        return update;
    }

    @NonNull
    public LiveData<Consumable<Boolean>> getShouldUpdateCreditCard() {
        return shouldUpdateCreditCard;
    }

    @NonNull
    public LiveData<FormattableString> getActionBarTitle() {
        return actionBarTitle;
    }

    @NonNull
    public LiveData<Consumable<ToastInfo>> getToastInfo() {
        return toastInfo;
    }

    @NonNull
    public AccountHoldStepsView.AccountHoldNextButtonClickedListener getNextButtonClickedListener() {
        return this::runNextButtonAction;
    }

    @NonNull
    public LiveData<Consumable<Boolean>> getShowProgressBar() {
        return showProgressBar;
    }

    @NonNull
    public LiveData<Consumable<AccountHoldAndResolutionStatus>> getHoldFlowCompleted() {
        return holdFlowCompleted;
    }

    @NonNull
    public LiveData<Consumable<Boolean>> getShowContactSupport() {
        return showContactSupport;
    }

    /**
     * Called by activity to provide the account holds to the view model.
     *
     * @param unresolvedAccountHolds which must be non-null
     */
    public void init(@NonNull List<AccountHold> unresolvedAccountHolds) {
        // A null or empty list leaves every LiveData unset, including the title.
        if (CollectionUtils.isEmpty(unresolvedAccountHolds)) {
            ScoopLog.logError("Attempting to init AccountHoldActivityViewModel with no AccountHold");
            return;
        }
        // only the first hold is shown.
        accountHold.setValue(unresolvedAccountHolds.get(0));
        updateActionBarTitle(unresolvedAccountHolds.get(0));
    }

    @VisibleForTesting
    public boolean isAccountHoldCompletedExceptForPolicies(@NonNull AccountHold accountHold) {
        for (AccountHold.AccountHoldAction action : accountHold.getActions()) {
            // An action counts as done once it has a completion time. Unfinished
            // APPROVE_CARPOOLER_POLICY actions are ignored, so a hold with no actions, or with
            // only pending policy actions, returns true.
            if (action.getCompletedAt() == null
                    && action.getType() != AccountHold.AccountHoldActionType.APPROVE_CARPOOLER_POLICY) {
                return false;
            }
        }
        return true;
    }

    /**
     * Callback from fragments to OK that they have completed the given previously submitted account hold.
     */
    public void okButtonClickedOnCompletionScreen() {
        AccountHold completedHold = accountHold.getValue();
        // A null hold is logged but still reported as RESOLVED.
        if (completedHold == null) {
            ScoopLog.logError("Null completed hold when ok button clicked on hold confirmation screen.");
        }
        holdFlowCompleted.setValue(new Consumable<>(new AccountHoldAndResolutionStatus(
                completedHold,
                AccountHoldAndResolutionStatus.AccountHoldResolutionStatus.RESOLVED)));
    }

    public void resolveHoldButtonClicked(@NonNull AccountHold accountHold) {
        // Credit card holds hand off to the card update screen. Policy holds refresh the hold and
        // may accept the policies, passing true as the submit press.
        switch (accountHold.getReason()) {
            case DELINQUENT_CREDIT_CARD:
                shouldUpdateCreditCard.setValue(new Consumable<>(true));
                break;
            case CARPOOLER_POLICY_NOT_APPROVED:
                checkHoldCompletedAndSubmit(true);
                break;
            case UNKNOWN:
                ScoopLog.logError("Method resolveHoldButtonClicked was called for an unknown hold.");
                break;
        }
    }

    @VisibleForTesting
    public void showCongratulationsOrFinishHoldFlow(@NonNull AccountHold accountHold) {
        // Policy and unknown holds end the flow as soon as they complete. Other holds replace the
        // current value, so observers receive the completed hold instead.
        if (accountHold.getReason() == AccountHold.AccountHoldReason.CARPOOLER_POLICY_NOT_APPROVED
                || accountHold.isHoldUnknown()) {
            this.holdFlowCompleted.setValue(new Consumable<>(
                    new AccountHoldAndResolutionStatus(accountHold,
                            AccountHoldAndResolutionStatus.AccountHoldResolutionStatus.RESOLVED)));
        } else {
            this.accountHold.setValue(accountHold);
        }
    }

    @Override
    public void showProgress(boolean show) {
        this.showProgressBar.setValue(new Consumable<>(show));
    }

    public void submitClicked() {
        AccountHold hold = accountHold.getValue();
        // With no hold there is nothing to submit, so the flow closes as CANCELED with a null
        // hold.
        if (hold == null) {
            ScoopLog.logError("Submit clicked but there is no account hold.");
            holdFlowCompleted.setValue(new Consumable<>(
                    new AccountHoldAndResolutionStatus(hold, AccountHoldAndResolutionStatus.AccountHoldResolutionStatus.CANCELED)));
        } else {
            resolveHoldButtonClicked(hold);
        }
    }

    /**
     * Callback from fragments to indicate that the update button was clicked.
     */
    public void updateClicked() {
        update.setValue(new Consumable<>(true));
    }
}
