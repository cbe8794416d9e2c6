package com.telvavan.scoopapi.api;

import com.google.gson.annotations.Expose;

/**
 * The server's verdict on a proposed password. When it is not valid, message says why.
 */
public class PasswordValidationResponse {

    @Expose
    private boolean isValid;

    @Expose
    private String message;

    public boolean isValid() {
        return isValid;
    }

    public String getMessage() {
        return message;
    }
}
