package com.telvavan.android.scoopandroid.model;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;

/**
 * Graph API requests used during sign-up: the user's name and e-mail address, and the profile
 * photo. Each method only builds the request; the caller executes it.
 */
public class FacebookApi {
    public static final String FB_PERMISSION_EMAIL = "email";
    public static final String FB_PERMISSION_PUBLIC_PROFILE = "public_profile";
    public static final String FB_FIELD_EMAIL = "email";
    public static final String FB_FIELD_NAME = "name";

    /**
     * Where in the app a Facebook login was started.
     */
    public enum CallingLocation {
        Login
    }

    /**
     * Asks for the name, and for the e-mail address only when the token holds the e-mail
     * permission.
     */
    public static GraphRequest requestNameAndEmailIfPermissionsGranted(
            @Nullable AccessToken accessToken,
            GraphRequest.GraphJSONObjectCallback callback) {
        GraphRequest request = GraphRequest.newMeRequest(accessToken, callback);
        String fields = FB_FIELD_NAME;
        if (accessToken != null && accessToken.getPermissions().contains(FB_PERMISSION_EMAIL)) {
            fields += "," + FB_FIELD_EMAIL;
        }
        Bundle parameters = new Bundle();
        parameters.putString("fields", fields);
        request.setParameters(parameters);
        return request;
    }

    /**
     * Asks for the large profile picture without a redirect, so the response body is
     * {"data": {"url": ...}}.
     */
    public static GraphRequest requestProfilePhoto(
            @Nullable AccessToken accessToken,
            GraphRequest.Callback callback) {
        Bundle parameters = new Bundle();
        parameters.putString("type", "large");
        parameters.putBoolean("redirect", false);
        return new GraphRequest(accessToken, "/me/picture", parameters, HttpMethod.GET, callback);
    }
}
