/*
 * Wraps the OAuth API for Google single sign-on in two calls: one builds the provider's request
 * URL from a code challenge, and the other submits the code verifier with the returned state to
 * get an SSO token.
 */
package com.telvavan.android.scoopandroid.registration.repository

import com.telvavan.scoopapi.OauthApi
import com.telvavan.scoopapi.api.OAuthSSOToken
import io.reactivex.Single

class OAuthRepository(
        val oAuthApi: OauthApi
) {
    /**
     * The identifier is the provider string sent to the API, and Google is the only provider.
     */
    enum class OAuthProvider(val identifier: String) {
        GOOGLE("google")
    }
    fun fetchGoogleOAuthUrl(codeChallenge: String): String {
        return oAuthApi.getOAuthRequestUrl(codeChallenge, OAuthProvider.GOOGLE.identifier, CLIENT_TYPE_ANDROID)
    }

    fun postCodeVerifierAndSSOState(codeState: String, codeVerifier: String): Single<OAuthSSOToken> {
        return oAuthApi.submitSSOToken(codeVerifier = codeVerifier, codeState = codeState)
    }
}
/**
 * Sent as the client type with every URL request made by this repository.
 */
const val CLIENT_TYPE_ANDROID = "android"
