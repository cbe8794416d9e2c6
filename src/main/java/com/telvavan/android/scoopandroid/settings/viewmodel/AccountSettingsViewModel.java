/*
 * Exposes account-settings state to the screen as LiveData: whether shift working is on, the
 * account holder's first name, whether the agreement includes commuting and workplace planning,
 * and any error from fetching that agreement. The constructor calls init, which starts three
 * separate requests at once, and each callback writes only its own LiveData. The current-account
 * subscription lives until onCleared disposes it. The two refresh methods keep private copies of
 * addresses and settings values, seeded on the first call and replaced later when new data
 * differs.
 */
package com.telvavan.android.scoopandroid.settings.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telvavan.android.scoopandroid.ScoopProvider;
import com.telvavan.android.scoopandroid.di.Injector;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.repositories.AgreementRepository;
import com.telvavan.android.scooputils.ResultOf;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.Address;
import com.telvavan.scoopapi.api.response.AccountSettings;
import com.telvavan.scoopapi.api.response.ShiftWorkingStatus;

import io.reactivex.Single;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;

public class AccountSettingsViewModel extends ViewModel {

    /**
     * Backs getShiftWorkingIsEnabled; gets the zipped result of fetchShiftWorkingIsEnabled, or
     * false if either request fails.
     */
    @NonNull
    private MutableLiveData<Boolean> result = new MutableLiveData<>();

    @NonNull
    private MutableLiveData<String> name = new MutableLiveData<>();

    @NonNull
    private MutableLiveData<Boolean> isCommuteAvailable = new MutableLiveData<>();

    @NonNull
    private MutableLiveData<Consumable<Boolean>> isHybridAvailable = new MutableLiveData<>();

    @NonNull
    private MutableLiveData<Consumable<Throwable>> errorGettingAgreements = new MutableLiveData<>();

    /**
     * This and the three fields below stay null until a refresh method seeds them on its first
     * call.
     */
    @Nullable
    private ShiftWorkingStatus shiftWorkingStatus = null;

    @Nullable
    private Boolean doesNotHaveCar = null;

    @Nullable
    private Address homeAddress = null;

    @Nullable
    private Address workAddress = null;

    @NonNull
    private AccountManager accountManager = ScoopProvider.Instance.accountManager();

    @NonNull
    private final AgreementRepository agreementRepository =
            Injector.appContainer.getGlobal().getRepository().getAgreementRepository();

    /**
     * Assigned during construction through init, so it is already set when onCleared runs.
     */
    private Disposable currentAccountDisposable;

    /**
     * Zip combiner for fetchShiftWorkingIsEnabled: true if the settings report Enabled or the
     * availability flag is true. For example, a status other than Enabled with a flag of true
     * gives true, and Enabled with false also gives true.
     */
    public static Boolean combineShiftWorkingEnabled(
            AccountSettings accountSettings, Boolean isShiftWorkingAvailable) {
        return accountSettings.getShiftWorkingStatus() == ShiftWorkingStatus.Enabled
                || isShiftWorkingAvailable;
    }

    public AccountSettingsViewModel() {
        // Requests start as soon as the ViewModel is built, before any observer attaches; LiveData
        // keeps the latest value for observers that attach later.
        init();
    }

    private void init() {
        fetchShiftWorkingIsEnabled();
        observeCurrentAccount();
        fetchAgreementInfo(agreementRepository);
    }

    private void observeCurrentAccount() {
        // Each emission with an account updates name with its first name. An emission whose
        // ResultOf has no value leaves the previous name in place.
        currentAccountDisposable = Injector.appContainer.getGlobal().getRepository().getAccountRepository()
                             .getCurrentAccountObservableWithValue()
                             .subscribeWith(new DisposableObserver<ResultOf<Account, Throwable>>() {
                                 @Override
                                 public void onNext(ResultOf<Account, Throwable> result) {
                                     if (result.getOrNull() != null) {
                                         name.setValue(result.getOrNull().getFirstName());
                                     }
                                 }

                                 @Override
                                 public void onError(Throwable e) {
                                     // Errors are only logged, and RxJava ends the subscription
                                     // after onError, so name keeps its last value and gets no
                                     // further updates.
                                     ScoopLog.logError("Error with account Observable stream.", e);
                                 }

                                 @Override
                                 public void onComplete() {}
                             });
    }

    @Override
    protected void onCleared() {
        // Stops the current-account stream so it no longer writes to this ViewModel's LiveData
        // after it is cleared.
        currentAccountDisposable.dispose();
        super.onCleared();
    }

    public void fetchAgreementInfo(@NonNull AgreementRepository agreementRepository) {
        agreementRepository.fetchAgreement(true)
                           .subscribe(new DisposableSingleObserver<AgreementRepository.AgreementResult>() {
                               @Override
                               public void onSuccess(
                                       @NonNull AgreementRepository.AgreementResult agreementResult) {
                                   // An existing agreement supplies both flags. Any other result
                                   // falls back to commuting available and workplace planning
                                   // unavailable.
                                   if (agreementResult instanceof AgreementRepository.AgreementResult.ExistingAgreement) {
                                       isCommuteAvailable.setValue(((AgreementRepository.AgreementResult.ExistingAgreement) agreementResult)
                                               .getAgreement().getIncludesCommuting());

                                       isHybridAvailable.setValue(new Consumable<>(((AgreementRepository.AgreementResult.ExistingAgreement) agreementResult)
                                               .getAgreement().getIncludesWorkplacePlanning()));
                                   } else {
                                       isCommuteAvailable.setValue(true);
                                       isHybridAvailable.setValue(new Consumable<>(false));
                                   }
                               }

                               @Override
                               public void onError(@NonNull Throwable e) {
                                   // On failure the error is published, and isCommuteAvailable and
                                   // isHybridAvailable are not set.
                                   errorGettingAgreements.setValue(new Consumable<>(e));
                               }
                           });
    }

    // Fetches a combination of the Shift Working Enabled and Shift Working Permissions endpoints
    // If Shift Working is Enabled or Shift Working is Permissioned, this returns true.
    public void fetchShiftWorkingIsEnabled() {
        // zip waits for both Singles and passes their values to combineShiftWorkingEnabled. For
        // example, settings Enabled and availability false give true. If either Single fails,
        // onError runs instead.
        Single.zip(accountManager.getAccountSettings(), accountManager
                        .getShiftworkingAvailability(true),
                AccountSettingsViewModel::combineShiftWorkingEnabled).subscribe(
                new DisposableSingleObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean isShiftWorkingAvailable) {
                        result.setValue(isShiftWorkingAvailable);
                    }

                    @Override
                    public void onError(Throwable e) {
                        result.setValue(false);
                    }
                });
    }

    @NonNull
    public LiveData<Consumable<Throwable>> getErrorGettingAgreements() {
        return errorGettingAgreements;
    }

    @NonNull
    public LiveData<Boolean> getIsCommuteAvailable() {
        return isCommuteAvailable;
    }

    @NonNull
    public LiveData<Consumable<Boolean>> getIsHybridAvailable() {
        return isHybridAvailable;
    }

    public LiveData<String> getName() {
        return name;
    }

    @NonNull
    public LiveData<Boolean> getShiftWorkingIsEnabled() {
        return result;
    }

    /**
     * On the first call, each address is seeded from the account. After that, an address is
     * replaced only when the account's new address is non-null and not similar to the one held. A
     * null address on the account keeps the previous value.
     */
    public void refreshOnAccountChange(@NonNull Account currentAccount) {
        if (homeAddress == null) {
            homeAddress = currentAccount.getHomeAddress();
        }

        if (workAddress == null) {
            workAddress = currentAccount.getWorkAddress();
        }

        // If the account's home address is non-null, the block above has already seeded
        // homeAddress when it was null, so isSimilar always has a non-null receiver here.
        if (currentAccount.getHomeAddress() != null && !homeAddress.isSimilar(currentAccount
                .getHomeAddress())) {
            homeAddress = currentAccount.getHomeAddress();
        }

        // Same reasoning as for the home address: workAddress is non-null whenever the account's
        // work address is non-null.
        if (currentAccount.getWorkAddress() != null && !workAddress.isSimilar(currentAccount
                .getWorkAddress())) {
            workAddress = currentAccount.getWorkAddress();
        }
    }

    /**
     * Fetches account settings and stores the shift-working status and the no-car flag. Errors are
     * ignored, so both fields keep whatever they held before.
     */
    public void refreshShiftWorkingStatusAndDoesNotHaveCarStatus() {
        accountManager.getAccountSettings().subscribe(new DisposableSingleObserver<AccountSettings>() {
            @Override
            public void onSuccess(AccountSettings accountSettings) {
                if (shiftWorkingStatus == null) {
                    shiftWorkingStatus = accountSettings.getShiftWorkingStatus();
                }

                if (doesNotHaveCar == null) {
                    doesNotHaveCar = accountSettings.getScheduling().getDoesNotHaveCar();
                }

                // On the first success the values were just seeded, so this check changes nothing.
                // On later calls it copies a status that has changed.
                if (shiftWorkingStatus != accountSettings.getShiftWorkingStatus()) {
                    shiftWorkingStatus = accountSettings.getShiftWorkingStatus();
                }

                if (doesNotHaveCar != accountSettings.getScheduling().getDoesNotHaveCar()) {
                    doesNotHaveCar = accountSettings.getScheduling().getDoesNotHaveCar();
                }
            }

            @Override
            public void onError(Throwable e) {}
        });
    }
}
