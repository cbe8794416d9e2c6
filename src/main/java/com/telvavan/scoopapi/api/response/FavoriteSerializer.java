/*
 * Builds the request body for a favorite: an account id wrapped in a nested holder, plus an
 * optional reason, both exposed for JSON.
 */
package com.telvavan.scoopapi.api.response;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.Favorite;

/**
 * Serializer class for Favorite
 */
public class FavoriteSerializer {

    /**
     * Takes only the account's server id; nothing else from the Account is sent.
     */
    public FavoriteSerializer(Account account, Favorite.Reason reason) {
        this.account = new AccountHolder(account.getServerId());
        this.reason = reason;
    }

    /**
     * Used when only the id is known; reason may be null.
     */
    public FavoriteSerializer(@NonNull String favoriteAccountId, @Nullable Favorite.Reason reason) {
        this.account = new AccountHolder(favoriteAccountId);
        this.reason = reason;
    }

    // Wraps the account id so it is serialized as a nested object
    @Expose
    private AccountHolder account;
    @Expose
    private Favorite.Reason reason;

    public class AccountHolder {
        @Expose private String id;

        public AccountHolder(String id) {
            this.id = id;
        }
    }
}
