/*
 * A read-only reply model that Gson fills with the link's creation and expiry instants plus a type
 * string, with getters and no further logic.
 */
package com.telvavan.scoopapi.api;

import com.google.gson.annotations.Expose;

import org.threeten.bp.Instant;

public class FacebookLinkedResponse {
    @Expose
    private Instant createdAt;

    @Expose
    private Instant expiresAt;

    @Expose
    private String type;

    public Instant getCreatedAt() {
        return createdAt;
    }


    public Instant getExpiresAt() {
        return expiresAt;
    }


    public String getType() {
        return type;
    }
}
