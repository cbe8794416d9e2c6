package com.telvavan.scoopapi.api;

import androidx.annotation.NonNull;

import com.facebook.AccessToken;
import com.google.gson.annotations.Expose;

/**
 * A Facebook access token as a request body carries it.
 */
public class StagingAccessToken {

    @Expose
    private String token;

    public StagingAccessToken(@NonNull AccessToken accessToken) {
        this.token = accessToken.getToken();
    }
}
