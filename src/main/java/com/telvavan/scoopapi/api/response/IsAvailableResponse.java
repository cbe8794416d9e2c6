/*
 * Wraps a single availability flag read from JSON; it stays false when the field is absent.
 */
package com.telvavan.scoopapi.api.response;

import com.google.gson.annotations.Expose;

public class IsAvailableResponse {

    @Expose private boolean isScoopAvailable;

    public boolean isScoopAvailable() {
        return isScoopAvailable;
    }
}
