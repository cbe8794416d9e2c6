package com.google.android.gms.common.internal;

import androidx.annotation.NonNull;

import com.telvavan.android.scoopandroid.di.AppContainer;
import com.telvavan.scoopapi.AccountsApi;
import com.telvavan.scoopapi.api.Account;

import io.reactivex.Single;

/**
 * The app's own container shortcuts, called under this package by the app's code (not part of
 * Play services).
 */
public final class ApiFactory {
    private ApiFactory() {
    }

    @NonNull
    public static AccountsApi getAccountsApi(@NonNull AppContainer appContainer) {
        return a_2.f(appContainer);
    }

    /**
     * The signed-in account, from the repository's cache when allowCache is true.
     */
    @NonNull
    public static Single<Account> getAccount(@NonNull AppContainer appContainer, boolean allowCache) {
        return a_2.g(appContainer, allowCache);
    }
}
