/*
 * Carries login credentials for one of two methods: an email and password, or a Facebook access
 * token wrapped in StagingAccessToken. Each constructor sets type to match and leaves the other
 * method's fields null.
 */
package com.telvavan.scoopapi.api;

import com.facebook.AccessToken;
import com.google.gson.annotations.Expose;

public class AuthenticationStrategy {

    public enum AuthenticationType {
        emailAndPassword,
        facebook
    }

    @Expose
    private AuthenticationType type;
    @Expose
    private String email;
    @Expose
    private String password;
    @Expose
    private StagingAccessToken facebookAccessToken;

    public AuthenticationStrategy(String email, String password) {
        this.email = email;
        this.password = password;
        this.type = AuthenticationType.emailAndPassword;
    }

    public AuthenticationStrategy(AccessToken accessToken) {
        this.facebookAccessToken = new StagingAccessToken(accessToken);
        this.type = AuthenticationType.facebook;
    }

    public AuthenticationType getType() {
        return type;
    }

}
