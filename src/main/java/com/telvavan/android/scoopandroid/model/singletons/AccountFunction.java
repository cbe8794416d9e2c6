/*
 * Adapts one stored Account and an int selector into an RxJava Function. Each apply call passes
 * the captured account and the stream item to one of four static callbacks, chosen by caseIndex,
 * and returns that callback's result unchanged.
 */
package com.telvavan.android.scoopandroid.model.singletons;

import com.telvavan.scoopapi.AccountsApi;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.response.AccountSettings;

import io.reactivex.functions.Function;

import java.util.List;

public final class AccountFunction implements Function {
    public final int caseIndex;
    public final Account account;

    @Override
    public final Object apply(Object value) {
        Account account = this.account;
        switch (this.caseIndex) {
            case 0:
                return AccountManager.onScoopAvailabilityResult(account, (Boolean) value);
            case 1:
                return AccountsApi.withAccountList(account, (List) value);
            case 2:
                return AccountsApi.withAccountSettings(account, (AccountSettings) value);
            // Any index other than 0, 1 or 2 lands here, so both 3 and 7 call
            // toUserAndAccountResult. In that case the item must be an AccountSettings.
            default:
                return AccountsApi.toUserAndAccountResult(account, (AccountSettings) value);
        }
    }

    public AccountFunction(int caseIndex, Account account) {
        this.caseIndex = caseIndex;
        this.account = account;
    }
}
