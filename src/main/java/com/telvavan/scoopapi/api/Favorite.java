/*
 * Pairs a favourited account with its server id and a reason, as exchanged with the server through
 * Gson.
 */
package com.telvavan.scoopapi.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvavan.scoopapi.api.response.ScoopModelIdOnly;
import com.telvavan.scoopapi.api.support.ExcludeFromSerialization;

public class Favorite {

    @Expose
    @SerializedName("id")
    @ExcludeFromSerialization
    private String serverId = "";

    @Expose
    private Reason reason;

    @Expose
    private Account account;

    public Account getAccount() {
        return account;
    }


    public String getServerId() {
        return serverId;
    }


    public void setAccount(Account account) {
        this.account = account;
    }


    public static class Reason {

        @Expose
        private ScoopModelIdOnly match;


        public Reason(Match match) {
            // The reason refers to the match by id only, wrapping its server id in
            // ScoopModelIdOnly instead of embedding the whole Match. A null match throws
            // NullPointerException here.
            this.match = new ScoopModelIdOnly(match.getServerId());
        }
    }
}
