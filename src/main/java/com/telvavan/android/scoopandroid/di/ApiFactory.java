package com.telvavan.android.scoopandroid.di;

import androidx.annotation.NonNull;

import com.telvavan.scoopapi.AccountsApi;
import com.telvavan.scoopapi.api.Account;

import io.reactivex.Single;

/**
 * The app's container shortcuts.
 */
public final class ApiFactory {
    private ApiFactory() {
    }

    @NonNull
    public static AccountsApi getAccountsApi(@NonNull AppContainer appContainer) {
        return AccountShortcuts.accountsApi(appContainer);
    }

    /**
     * The signed-in account, from the repository's cache when allowCache is true.
     */
    @NonNull
    public static Single<Account> getAccount(@NonNull AppContainer appContainer, boolean allowCache) {
        return AccountShortcuts.account(appContainer, allowCache);
    }
}
