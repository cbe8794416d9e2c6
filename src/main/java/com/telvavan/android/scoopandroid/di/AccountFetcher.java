package com.telvavan.android.scoopandroid.di;

import androidx.annotation.NonNull;

import com.telvavan.scoopapi.api.Account;

import io.reactivex.Single;

/**
 * The app's account shortcut.
 */
public final class AccountFetcher {
    private AccountFetcher() {
    }

    /**
     * The signed-in account, from the repository's cache when allowCache is true.
     */
    @NonNull
    public static Single<Account> fetchAccount(@NonNull AppContainer appContainer, boolean allowCache) {
        return AccountShortcuts.account(appContainer, allowCache);
    }
}
