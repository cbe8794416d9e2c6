package com.telvavan.scoopapi;

import com.telvavan.scoopapi.api.Account;

import io.reactivex.functions.Function;

public final class AccountApiFunction implements Function {
    public final int type;
    public final AccountsApi accountsApi;

    public AccountApiFunction(AccountsApi accountsApi, int type) {
        this.type = type;
        this.accountsApi = accountsApi;
    }

    // Type 0 loads the account details; any other type loads the user and account.
    @Override
    public final Object apply(Object value) {
        // Function is raw, so the value is cast to Account. Any other input throws ClassCastException
        // before either loader runs.
        return this.type != 0 ? AccountsApi.loadUserAndAccount(this.accountsApi, (Account) value) : AccountsApi.loadAccountDetails(this.accountsApi, (Account) value);
    }
}
