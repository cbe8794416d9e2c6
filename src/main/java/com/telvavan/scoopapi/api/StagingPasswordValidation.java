/*
 * Wraps a password string in a single Gson-exposed field for validation requests.
 */
package com.telvavan.scoopapi.api;

import com.google.gson.annotations.Expose;

public class StagingPasswordValidation {
    @Expose
    private String password;

    public StagingPasswordValidation(String password) {
        this.password = password;
    }
}
