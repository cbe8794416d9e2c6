/*
 * Request body naming an account to block. It keeps only that account's server id, wrapped as an
 * id-only reference for serialization.
 */
package com.telvavan.scoopapi.api.response;

import com.google.gson.annotations.Expose;
import com.telvavan.scoopapi.api.Account;

public class BlockAccountBody {

    @Expose
    private ScoopModelIdOnly blockedAccount;

    public BlockAccountBody(Account blockedAccount) {
        this.blockedAccount = new ScoopModelIdOnly(blockedAccount.getServerId());
    }

    public ScoopModelIdOnly getBlockedAccount() {
        return blockedAccount;
    }

}
