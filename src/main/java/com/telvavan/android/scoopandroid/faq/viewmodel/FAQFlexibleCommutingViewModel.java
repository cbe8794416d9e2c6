/*
 * Loads the account settings on each fetchAccountSettings call and publishes the outcome through a
 * LiveData that observers reach through getAccountSettings.
 */
package com.telvavan.android.scoopandroid.faq.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.scoopapi.api.response.AccountSettings;

import io.reactivex.observers.DisposableSingleObserver;

public class FAQFlexibleCommutingViewModel extends ViewModel {

    @NonNull
    private final MutableLiveData<AccountSettings> result = new MutableLiveData<>();

    public FAQFlexibleCommutingViewModel() {
    }

    public void fetchAccountSettings() {
        AccountManager.Instance.getAccountSettings()
                .subscribe(new DisposableSingleObserver<AccountSettings>() {
                    @Override
                    public void onError(Throwable e) {
                        // A failed fetch publishes null, so observers must read null as "settings
                        // unavailable" rather than wait for a later value.
                        result.setValue(null);
                    }

                    @Override
                    public void onSuccess(AccountSettings accountSettings) {
                        result.setValue(accountSettings);
                    }
                });
    }

    public @NonNull LiveData<AccountSettings> getAccountSettings() {
        return result;
    }

}
