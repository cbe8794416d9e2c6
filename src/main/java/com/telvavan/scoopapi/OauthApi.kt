/*
 * Builds OAuth SSO request URLs and exchanges a PKCE code verifier for a token, through a Retrofit
 * service created at construction. getOAuthRequestUrl never sends its request: it only builds the
 * Call and reads the resulting URL. submitSSOToken returns the service's Single unchanged, without
 * observeOn, so results arrive on whatever thread the adapter uses.
 */
package com.telvavan.scoopapi

import androidx.annotation.VisibleForTesting
import com.telvavan.scoopapi.api.OAuthSSOToken
import com.telvavan.scoopapi.utils.ApiUtils
import io.reactivex.Single
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

open class OauthApi {
    private lateinit var backgroundWebService: OAuthApiService

    init {
        this.setupRestAdapters()
    }

    private fun setupRestAdapters() {
        this.backgroundWebService = ApiUtils.getRestAdapter().create(OAuthApiService::class.java)
    }

    interface OAuthApiService {
        @GET("/sso/authorization")
        fun getOAuthUrl(@Query("codeChallenge") codeChallenge: String, @Query("provider") provider: String, @Query("clientType") clientType: String): Call<Any>

        @FormUrlEncoded
        @POST("/sso/token")
            fun submitSSOToken(@Field("codeVerifier") codeVerifier: String, @Field("codeState") codeState: String): Single<OAuthSSOToken>
    }

    /**
     * The URL carries codeChallenge, provider and clientType as query parameters, ready to open in
     * a browser.
     */
    fun getOAuthRequestUrl(codeChallenge: String, provider: String, clientType: String): String {
        return backgroundWebService.getOAuthUrl(codeChallenge, provider, clientType)
                .request().url.toString()
    }

    fun submitSSOToken(codeVerifier: String, codeState: String): Single<OAuthSSOToken> {
        return backgroundWebService.submitSSOToken(codeVerifier, codeState)
    }

    @VisibleForTesting
    fun injectWebService(calendarIntegrationApiService: OAuthApiService): OauthApi {
        return this
    }
}
