package com.google.android.gms.common.internal;

import androidx.annotation.NonNull;

import com.telvavan.android.scoopandroid.di.AppContainer;
import com.telvavan.scoopapi.api.Account;

import io.reactivex.Single;

/**
 * The app's own account shortcut, called under this package by the app's code (not part of Play
 * services).
 */
public final class AccountFetcher {
    private AccountFetcher() {
    }

    /**
     * The signed-in account, from the repository's cache when allowCache is true.
     */
    @NonNull
    public static Single<Account> fetchAccount(@NonNull AppContainer appContainer, boolean allowCache) {
        return a_2.g(appContainer, allowCache);
    }
}
