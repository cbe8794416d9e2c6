/*
 * Holds the account-derived state shown by the post-signup content view. The constructor fetches
 * the account once; success fills the greeting and the email-verified flag through
 * initWithAccount, and failure posts a one-shot error event. The referral flag mirrors
 * AccountManager's own LiveData. refreshContent reloads the current account in the background and
 * reapplies it through the same initWithAccount path, so both loads update the same LiveData.
 */
package com.telvavan.android.scoopandroid.ericka.bottomsheet;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.di.AccountShortcuts;
import com.telvavan.android.scoopandroid.di.Injector;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scooputils.dataclass.FormattableString;
import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.utils.ApiUtils;

import io.reactivex.observers.DisposableSingleObserver;

public class ErickaModalContentViewModel extends ViewModel {
    private final AccountManager accountManager = AccountManager.Instance;
    private final MutableLiveData<FormattableString> accountFirstName = new MutableLiveData<>();

    private final MutableLiveData<Boolean> isAccountVerified = new MutableLiveData<>();

    private final LiveData<Boolean> hasSentReferral;

    private final MutableLiveData<Consumable<Throwable>> errorGettingAccount = new MutableLiveData<>();

    public ErickaModalContentViewModel() {
        // switchMap reads AccountManager's flag only while hasSentReferral has an active observer,
        // then republishes each value it receives.
        hasSentReferral = Transformations.switchMap(accountManager.getHasSentReferral(), ErickaModalContentViewModel::toLiveData);
        getAccountAndInit();
    }

    /**
     * Example: true from the source yields a new LiveData already holding true, which switchMap
     * passes on unchanged; null passes through the same way.
     */
    public static LiveData<Boolean> toLiveData(Boolean hasSentReferral) {
        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        liveData.setValue(hasSentReferral);
        return liveData;
    }

    private void getAccountAndInit() {
        AccountShortcuts.account(Injector.appContainer, true)
                .subscribe(new DisposableSingleObserver<Account>() {
                    @Override
                    public void onSuccess(Account account) {
                        initWithAccount(account);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Wrapping the error in a Consumable lets the view act on it once even if
                        // the same value is delivered again.
                        errorGettingAccount.setValue(new Consumable<>(e));
                    }
                });
    }

    private void initWithAccount(@NonNull Account account) {
        // The first name is stored as a format argument of the greeting resource, so the text is
        // built later against the view's Resources.
        accountFirstName.setValue(new FormattableString(R.string.post_signup_speech_title, new FormattableString.FormatArgument(account.getFirstName())));
        isAccountVerified.setValue(account.isEmailVerified());
    }

    @NonNull
    public LiveData<FormattableString> getAccountFirstName() {
        return accountFirstName;
    }

    public LiveData<Consumable<Throwable>> getErrorGettingAccount() {
        return errorGettingAccount;
    }

    @NonNull
    public LiveData<Boolean> getHasSentReferral() {
        return hasSentReferral;
    }

    @NonNull
    public LiveData<Boolean> getIsAccountVerified() {
        return isAccountVerified;
    }

    public void refreshContent() {
        accountManager.refreshCurrentAccount(ApiUtils.RequestVisibility.Background)
                .subscribe(new DisposableSingleObserver<Account>() {
                    @Override
                    public void onSuccess(@NonNull Account account) {
                        if (account != null) {
                            initWithAccount(account);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }
                });
    }
}
