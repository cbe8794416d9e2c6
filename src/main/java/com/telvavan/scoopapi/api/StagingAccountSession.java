/*
 * Wraps a single authentication strategy in a Gson-exposed field for a session request body.
 */
package com.telvavan.scoopapi.api;

import com.google.gson.annotations.Expose;

public class StagingAccountSession {
    @Expose
    private AuthenticationStrategy authenticationStrategy;

    public StagingAccountSession(AuthenticationStrategy authenticationStrategy) {
        this.authenticationStrategy = authenticationStrategy;
    }
}
