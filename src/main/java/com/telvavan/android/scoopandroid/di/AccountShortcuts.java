package com.telvavan.android.scoopandroid.di;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.scoopapi.AccountsApi;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.Match;

import io.reactivex.Single;

/**
 * The app's shortcuts to the signed-in account through its dependency container.
 */
public final class AccountShortcuts {
    private AccountShortcuts() {
    }

    /**
     * The factory for AccountViewModel.
     */
    @NonNull
    public static ViewModelProvider.Factory accountViewModelFactory(@NonNull Injector injector) {
        return injector.getViewModelFactory();
    }

    /**
     * The shared accounts API.
     */
    @NonNull
    public static AccountsApi accountsApi(@NonNull AppContainer appContainer) {
        return appContainer.getGlobal().getApi().getAccountsApi();
    }

    /**
     * The signed-in account, from the repository's cache when allowCache is true.
     */
    @NonNull
    public static Single<Account> account(@NonNull AppContainer appContainer, boolean allowCache) {
        return appContainer.getGlobal().getRepository().getAccountRepository().getAccountSingle(allowCache);
    }

    /**
     * The id of the signed-in account's assignment in the match.
     */
    @NonNull
    public static String currentAssignmentId(@NonNull AccountManager accountManager, @NonNull Match match) {
        return match.getAssignmentForCurrentAccount(accountManager.getCachedCurrentAccountId()).getServerId();
    }
}
