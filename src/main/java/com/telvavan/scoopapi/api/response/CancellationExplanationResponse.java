package com.telvavan.scoopapi.api.response;

import com.google.gson.annotations.Expose;

/**
 * One reason the server offers for cancelling a match: its API type, which maps to a
 * CancellationOption, and the description to show for it.
 */
public class CancellationExplanationResponse {

    @Expose
    private String type;

    @Expose
    private String description;

    public String getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }
}
