/*
 * Builds a link request whose type field is fixed to "facebook" and whose token is supplied at
 * construction.
 */
package com.telvavan.scoopapi.api;

import com.google.gson.annotations.Expose;

public class StagingFacebookLinkRequest {
    @Expose
    private String type = "facebook";

    @Expose
    private StagingAccessToken facebookAccessToken;

    public StagingFacebookLinkRequest(StagingAccessToken facebookAccessToken) {
        this.facebookAccessToken = facebookAccessToken;
    }
}
