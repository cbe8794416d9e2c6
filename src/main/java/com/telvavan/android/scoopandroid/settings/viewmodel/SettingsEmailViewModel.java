/*
 * Backs the email settings screen by exposing LiveData for the email list, the progress bar, the
 * edit state and one-shot events wrapped in Consumable. Delete, add and make-primary each call
 * AccountsApi with the bearer token read from AccountManager at call time. Each then chains
 * refreshEmails, which reloads the account's emails and publishes them before emitting them
 * downstream. A delete rejected with the shift-working error id is handed to the
 * DeleteShiftWorkingEmailListener, whose callback calls deleteEmail again for the same email. That
 * listener must therefore be set before any deletion can reach that error.
 */
package com.telvavan.android.scoopandroid.settings.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telvavan.android.scoopandroid.ErrorHandler;
import com.telvavan.android.scoopandroid.ScoopProvider;
import com.telvavan.android.scoopandroid.di.AccountShortcuts;
import com.telvavan.android.scoopandroid.di.Injector;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.settings.fragment.SettingsEmailFragment;
import com.telvavan.android.scoopandroid.settings.fragment.SettingsShiftWorkingTurnoffFragment;
import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.AccountsApi;
import com.telvavan.scoopapi.ScoopApiError;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.Email;
import com.telvavan.scoopapi.utils.ApiUtils;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

public class SettingsEmailViewModel extends ViewModel {

    /**
     * Compared against the API error id in deleteEmail's onError. On a match, the user is asked to
     * confirm turning shift working off instead of the error only being logged.
     */
    private static final String ERROR_CODE_EMAIL_SHIFT_WORKING_INELIGIBLE
            = "SHIFT_WORKING_NOT_AVAILABLE_AFTER_OPERATION";
    @NonNull
    private AccountManager accountManager = ScoopProvider.Instance.accountManager();
    @NonNull
    private AccountsApi accountsApi;
    @NonNull
    private MutableLiveData<List<Email>> emails;
    @NonNull
    private MutableLiveData<Consumable<Boolean>> showAddEmailInput;
    @NonNull
    private MutableLiveData<Boolean> showProgressBar;
    @NonNull
    private MutableLiveData<Consumable<SettingsEmailMessageToShow>> settingsEmailMessageToShow;
    @NonNull
    private MutableLiveData<SettingsEmailFragment.EditState> settingsEmailFragmentEditState;
    @NonNull
    private MutableLiveData<Consumable<Account>> sendIdentifyForAccount;
    @NonNull
    private MutableLiveData<Consumable<TrackEvent>> sendTrackEvent;
    @NonNull
    private MutableLiveData<Consumable<EmailDeactivated>> emailDeactivated;
    @NonNull
    private MutableLiveData<Consumable<ChangeEmail>> changeEmail;
    /**
     * Stays null until the first 409 conflict in saveNewEmail stores the server's detail text
     * here. The fragment reads it when EMAIL_VALIDATION_ERROR is posted.
     */
    private String emailValidationErrorToastText;
    /**
     * Used only by handleErrorUpdatingAddressShiftWorking.
     */
    private DeleteShiftWorkingEmailListener deleteShiftWorkingEmailListener;

    public SettingsEmailViewModel() {
        this.emails = new MutableLiveData<>();
        this.showAddEmailInput = new MutableLiveData<>();
        this.showProgressBar = new MutableLiveData<>();
        this.settingsEmailMessageToShow = new MutableLiveData<>();
        this.settingsEmailFragmentEditState = new MutableLiveData<>();
        this.sendIdentifyForAccount = new MutableLiveData<>();
        this.accountsApi = AccountShortcuts.accountsApi(Injector.appContainer);
        this.sendTrackEvent = new MutableLiveData<>();
        this.emailDeactivated = new MutableLiveData<>();
        this.changeEmail = new MutableLiveData<>();
    }

    /**
     * Ignores the patch response and reloads the whole list, so the published emails reflect the
     * change made by setNewPrimaryEmail.
     */
    private SingleSource<? extends List<Email>> resolveNewPrimaryEmail(Email response) {
        return refreshEmails();
    }

    private void deleteEmailAfterShiftError(Email email) {
        deleteEmail(email);
    }

    /**
     * The lambda acts as the turn-off fragment listener. When it is invoked, deleteEmail runs
     * again for the same email, which starts a fresh request and progress cycle.
     */
    private void handleErrorUpdatingAddressShiftWorking(@NonNull Email email) {
        deleteShiftWorkingEmailListener.onEmailDisablesShiftWorking(email,
                () -> {
                    deleteEmailAfterShiftError(email);
                });
    }

    private SingleSource<? extends List<Email>> fetchEmailsForAccount(Account account) {
        return this.accountsApi.getEmails(account);
    }

    /**
     * Publishes the fetched emails and passes them on down the chain.
     */
    private List<Email> storeEmailsAndReturn(List<Email> emails) {
        setEmails(emails);
        return emails;
    }

    /**
     * The emitted email list is discarded. The current account is reloaded so that
     * setNewPrimaryEmail's observer receives the updated Account.
     */
    private SingleSource<? extends Account> refreshCurrentAccountAfterPrimary(Object emails) {
        return this.accountManager.refreshCurrentAccount(ApiUtils.RequestVisibility.UserFacing);
    }

    /**
     * The delete response carries nothing needed here, so the chain moves straight on to reloading
     * the list.
     */
    private SingleSource<? extends List<Email>> refreshEmailsAfterDelete(
            Object deleteResponse) {
        return refreshEmails();
    }

    private void setEmailValidationErrorToastText(@NonNull String emailValidationErrorToastText) {
        this.emailValidationErrorToastText = emailValidationErrorToastText;
    }

    private void setEmails(@NonNull List<Email> emails) {
        this.emails.setValue(emails);
    }

    private void setSendIdentifyForAccount(@NonNull Consumable<Account> account) {
        this.sendIdentifyForAccount.setValue(account);
    }

    private void setSettingsEmailFragmentEditState(
            @NonNull SettingsEmailFragment.EditState editState) {
        this.settingsEmailFragmentEditState.setValue(editState);
    }

    private void setSettingsEmailMessageToShow(
            @NonNull Consumable<SettingsEmailMessageToShow> consumableSettingsEmailMessageToShow) {
        this.settingsEmailMessageToShow.setValue(consumableSettingsEmailMessageToShow);
    }

    private void showProgressBar(@NonNull Boolean showProgressBar) {
        this.showProgressBar.setValue(showProgressBar);
    }

    public void changeEmailRequested(boolean finishActivityOnBackPressed) {
        this.changeEmail.setValue(new Consumable<>(new ChangeEmail(finishActivityOnBackPressed)));
    }

    public void deactivatedEmailRequested(Email email, boolean isReplacingEmailSettingsFragment) {
        this.emailDeactivated.setValue(
                new Consumable<>(new EmailDeactivated(email, isReplacingEmailSettingsFragment)));
    }

    public void deleteEmail(@NonNull Email email) {
        // The token is read once, before the request is built, so a token change mid-request is
        // not picked up.
        String bearerToken = this.accountManager.getBearerToken();
        this.accountsApi.deleteEmail(bearerToken, email)
                .flatMap(SettingsEmailViewModel.this::refreshEmailsAfterDelete)
                .subscribe(new DisposableSingleObserver<Object>() {
                    @Override
                    public void onError(Throwable throwable) {
                        showProgressBar(false);
                        // The checks run in this order: the shift-working error id first, then
                        // API-typed errors logged as ScoopApiError, and anything else logged as
                        // the raw throwable.
                        ScoopApiError scoopApiError = ScoopApiError.fromThrowable(throwable);
                        if (scoopApiError.getErrorId().equals(
                                ERROR_CODE_EMAIL_SHIFT_WORKING_INELIGIBLE)) {
                            handleErrorUpdatingAddressShiftWorking(email);
                        } else if (scoopApiError.getType() == ScoopApiError.Type.SCOOP) {
                            ErrorHandler.logError(scoopApiError);
                        } else {
                            ErrorHandler.logError(throwable);
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // onStart runs on subscription, before the request goes out, so the
                        // spinner shows for the whole delete-plus-refresh chain.
                        showProgressBar(true);
                    }

                    @Override
                    public void onSuccess(Object response) {
                        showProgressBar(false);
                        // Clears the cached shift-working availability because the account's email
                        // set has just changed.
                        accountManager.invalidateShiftWorkingAvailability();
                        setSettingsEmailMessageToShow(
                                new Consumable<>(SettingsEmailMessageToShow.EMAIL_DELETED));
                    }
                });
    }

    @NonNull
    public MutableLiveData<Consumable<ChangeEmail>> getChangeEmail() {
        return changeEmail;
    }

    @NonNull
    public LiveData<Consumable<EmailDeactivated>> getEmailDeactivated() {
        return emailDeactivated;
    }

    @NonNull
    public String getEmailValidationErrorToastText() {
        return emailValidationErrorToastText;
    }

    @NonNull
    public LiveData<List<Email>> getEmails() {
        return emails;
    }

    @NonNull
    public LiveData<Consumable<Account>> getSendIdentifyForAccount() {
        return sendIdentifyForAccount;
    }

    @NonNull
    public LiveData<Consumable<TrackEvent>> getSendTrackEvent() {
        return sendTrackEvent;
    }

    @NonNull
    public LiveData<SettingsEmailFragment.EditState> getSettingsEmailFragmentEditState() {
        return settingsEmailFragmentEditState;
    }

    @NonNull
    public LiveData<Consumable<SettingsEmailMessageToShow>> getSettingsEmailMessageToShow() {
        return settingsEmailMessageToShow;
    }

    @NonNull
    public LiveData<Consumable<Boolean>> getShowAddEmailInput() {
        return showAddEmailInput;
    }

    @NonNull
    public LiveData<Boolean> getShowProgressBar() {
        return showProgressBar;
    }

    /**
     * Fetches up to date data from the server and displays the emails.
     *
     * @return emails loaded Single
     */
    public Single<List<Email>> refreshEmails() {
        // The Single is cold, so nothing is fetched until a caller subscribes. The chain resolves
        // the account, fetches its emails, then publishes them through setEmails.
        // LiveData.setValue must run on the main thread, so the map step has to execute there.
        return AccountShortcuts.account(Injector.appContainer,
                true)
                .flatMap(SettingsEmailViewModel.this::fetchEmailsForAccount)
                .map(SettingsEmailViewModel.this::storeEmailsAndReturn);
    }

    public void saveNewEmail(@NonNull String newEmail) {
        String bearerToken = this.accountManager.getBearerToken();
        // New emails are always added as non-primary. Making one primary is a separate call to
        // setNewPrimaryEmail.
        this.accountsApi.sendNewEmail(bearerToken, newEmail,
                AccountsApi.EmailUpdateMode.DontMakePrimary)
                .subscribe(
                        new DisposableSingleObserver<Email>() {
                            @Override
                            public void onError(Throwable throwable) {
                                ScoopApiError scoopApiError = ScoopApiError.fromThrowable(
                                        throwable);
                                // A 409 conflict stores the server detail, posts the validation
                                // message and emits a tracking event. Whatever the status, every
                                // error is logged and the spinner is hidden.
                                if (scoopApiError.getStatus() == 409) {
                                    setEmailValidationErrorToastText(
                                            scoopApiError.getDetail());
                                    setSettingsEmailMessageToShow(new Consumable<>(
                                            SettingsEmailMessageToShow.EMAIL_VALIDATION_ERROR));
                                    sendTrackEvent.setValue(new Consumable<>(
                                            TrackEvent.profileAction.viewAction
                                                    .addEmailSameCompanyError));
                                }
                                ErrorHandler.logError(throwable);
                                showProgressBar(false);
                            }

                            @Override
                            public void onStart() {
                                super.onStart();
                                showProgressBar(true);
                            }

                            @Override
                            public void onSuccess(Email response) {
                                // A second request reloads the list. The spinner stays visible
                                // until it finishes.
                                refreshEmails()
                                        .subscribe(new DisposableSingleObserver<List<Email>>() {
                                            @Override
                                            public void onError(@NonNull Throwable e) {
                                                // If the reload fails, only the spinner is hidden.
                                                // No message is posted and the edit state stays as
                                                // it was, even though the email was saved.
                                                showProgressBar(false);
                                            }

                                            @Override
                                            public void onSuccess(@NonNull List<Email> emails) {
                                                accountManager.invalidateShiftWorkingAvailability();
                                                // Switches the screen back to select mode only after
                                                // the refreshed list has been published.
                                                setSettingsEmailFragmentEditState(
                                                        SettingsEmailFragment.EditState.select);
                                                showProgressBar(false);
                                                setSettingsEmailMessageToShow(new Consumable<>(
                                                        SettingsEmailMessageToShow.EMAIL_SAVED));
                                            }
                                        });
                            }
                        }
                );
    }

    public void setDeleteShiftWorkingEmailListener(
            @NonNull DeleteShiftWorkingEmailListener deleteShiftWorkingEmailListener) {
        this.deleteShiftWorkingEmailListener = deleteShiftWorkingEmailListener;
    }

    public void setNewPrimaryEmail(@NonNull Email email) {
        String bearerToken = this.accountManager.getBearerToken();
        // Runs three steps in order: patch the email, reload the list, then reload the account.
        // The progress bar is not touched anywhere in this flow.
        this.accountsApi.patchEmail(bearerToken, email)
                .flatMap(SettingsEmailViewModel.this::resolveNewPrimaryEmail)
                .flatMap(SettingsEmailViewModel.this::refreshCurrentAccountAfterPrimary)
                .subscribe(new DisposableSingleObserver<Account>() {
                    @Override
                    public void onSuccess(Account account) {
                        accountManager.invalidateShiftWorkingAvailability();
                        // The refreshed account is posted so the fragment can send an identify
                        // call.
                        setSendIdentifyForAccount(new Consumable<>(account));
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ErrorHandler.logError(throwable);
                    }
                });
    }

    /**
     * The caller's Consumable is passed through unchanged.
     */
    public void showAddEmailInput(@NonNull Consumable<Boolean> showEmailRequested) {
        this.showAddEmailInput.setValue(showEmailRequested);
    }

    /**
     * Payload of the changeEmail event. The flag tells the receiver whether pressing back should
     * finish the activity.
     */
    public static class ChangeEmail {

        public boolean finishActivityOnBackPressed;

        public ChangeEmail(boolean finishActivityOnBackPressed) {
            this.finishActivityOnBackPressed = finishActivityOnBackPressed;
        }
    }

    /**
     * Payload of the emailDeactivated event, built by deactivatedEmailRequested.
     */
    public static class EmailDeactivated {

        public Email email;
        public boolean isReplacingEmailSettingsFragment;

        public EmailDeactivated(@NonNull Email email, boolean isReplacingEmailSettingsFragment) {
            this.email = email;
            this.isReplacingEmailSettingsFragment = isReplacingEmailSettingsFragment;
        }
    }

    /**
     * Implemented by the screen that can show the shift-working turn-off confirmation. The
     * listener it receives restarts the deletion.
     */
    public interface DeleteShiftWorkingEmailListener {

        void onEmailDisablesShiftWorking(
                @NonNull Email email,
                @NonNull SettingsShiftWorkingTurnoffFragment.STShiftWorkingTurnoffFragmentListener listener);
    }

    /**
     * EMAIL_DELETED follows a successful delete and refresh. EMAIL_SAVED follows a successful add
     * and refresh. EMAIL_VALIDATION_ERROR follows a 409 on add, with its text in
     * getEmailValidationErrorToastText.
     */
    public enum SettingsEmailMessageToShow {
        EMAIL_DELETED,
        EMAIL_SAVED,
        EMAIL_VALIDATION_ERROR,
    }
}
