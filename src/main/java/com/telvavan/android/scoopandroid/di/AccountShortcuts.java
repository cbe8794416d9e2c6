package com.google.android.gms.common.internal;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.telvavan.android.scoopandroid.di.AppContainer;
import com.telvavan.android.scoopandroid.di.Injector;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.scoopapi.AccountsApi;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.Match;

import io.reactivex.Single;

/**
 * The app's own shortcuts into its dependency container, called under this package and name by
 * the app's code (they are not part of Play services).
 */
public final class a_2 {
    private a_2() {
    }

    /**
     * The factory for AccountViewModel.
     */
    @NonNull
    public static ViewModelProvider.Factory e(@NonNull Injector injector) {
        return injector.getViewModelFactory();
    }

    /**
     * The shared accounts API.
     */
    @NonNull
    public static AccountsApi f(@NonNull AppContainer appContainer) {
        return appContainer.getGlobal().getApi().getAccountsApi();
    }

    /**
     * The signed-in account, from the repository's cache when allowCache is true.
     */
    @NonNull
    public static Single<Account> g(@NonNull AppContainer appContainer, boolean allowCache) {
        return appContainer.getGlobal().getRepository().getAccountRepository().getAccountSingle(allowCache);
    }

    /**
     * The id of the signed-in account's assignment in the match.
     */
    @NonNull
    public static String o(@NonNull AccountManager accountManager, @NonNull Match match) {
        return match.getAssignmentForCurrentAccount(accountManager.getCachedCurrentAccountId()).getServerId();
    }
}
