/*
 * Routes items from an RxJava stream to one of three AccountManager callbacks, chosen by the
 * caseIndex fixed at construction. The consumer returns nothing and holds no state beyond its two
 * final fields.
 */
package com.telvavan.android.scoopandroid.model.singletons;

import com.telvavan.scoopapi.api.PushInstallation;

import io.reactivex.functions.Consumer;

public final class AccountManagerConsumer implements Consumer {
    public final int caseIndex;
    public final AccountManager accountManager;

    @Override
    public final void accept(Object value) {
        AccountManager accountManager = this.accountManager;
        switch (caseIndex) {
            case 0:
                AccountManager.onPushInstallationFailure(accountManager, (Throwable) value);
                return;
            case 1:
                AccountManager.onPushInstallationSaved(accountManager, (PushInstallation) value);
                return;
            // Every index other than 0 and 1 reaches onAccountRequestFailure, which, like case 0,
            // expects the item to be a Throwable.
            default:
                AccountManager.onAccountRequestFailure(accountManager, (Throwable) value);
                return;
        }
    }

    /**
     * The parameters come in the order manager then index, and no range check is made on the
     * index.
     */
    public AccountManagerConsumer(AccountManager accountManager, int caseIndex) {
        this.caseIndex = caseIndex;
        this.accountManager = accountManager;
    }
}
