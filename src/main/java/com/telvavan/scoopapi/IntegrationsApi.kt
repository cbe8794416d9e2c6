/*
 * Wraps a Retrofit service for the integration endpoints and hands back RxJava Singles that emit
 * on the Android main thread. The service is created once, at construction, from the rest adapter
 * that ApiUtils supplies. Each public method passes the bearer token through to the matching
 * endpoint and adds observeOn(mainThread), so subscribers can touch UI directly. getIntegrations
 * also filters the server's list, and getAvailableIntegration turns its typed arguments into plain
 * query strings.
 */
package com.telvavan.scoopapi

import androidx.annotation.VisibleForTesting
import com.telvavan.scoopapi.api.integrations.Integration
import com.telvavan.scoopapi.api.integrations.IntegrationOption
import com.telvavan.scoopapi.api.integrations.IntegrationProvider
import com.telvavan.scoopapi.api.integrations.IntegrationScope
import com.telvavan.scoopapi.api.integrations.IntegrationType
import com.telvavan.scoopapi.api.integrations.ReturnTo
import com.telvavan.scoopapi.api.integrations.RunningLateMessageResponse
import com.telvavan.scoopapi.api.integrations.SlackIntegration
import com.telvavan.scoopapi.api.integrations.SlackRunningLateMessage
import com.telvavan.scoopapi.api.integrations.SlackRunningLateMessageProperties
import com.telvavan.scoopapi.utils.ApiUtils
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Methods for calling the integrations API endpoints
 */
open class IntegrationsApi {
    /**
     * Assigned in init, so it is already set when any public method runs.
     */
    private lateinit var backgroundWebService: IntegrationsApiService

    /**
     * Runs during construction, before any caller can reach the endpoint wrappers.
     */
    init {
        this.setupRestAdapters()
    }

    private fun setupRestAdapters() {
        backgroundWebService = ApiUtils.getRestAdapter().create(IntegrationsApiService::class.java)
    }

    /**
     * Each path starts with "/", so Retrofit resolves it from the host root of the adapter's base
     * URL.
     */
    interface IntegrationsApiService {
        @GET("/integrations")
        fun getIntegrations(@Header("Authorization") bearerToken: String): Single<List<Integration>>

        /**
         * All query values arrive here already converted to strings by the wrapper below.
         */
        @GET("/accounts/me/integrations/connect")
        fun getAvailableIntegration(@Header("Authorization") bearerToken: String, @Query("provider") provider: String, @Query("scopes") scopes: String, @Query("returnTo") returnTo: String): Single<IntegrationOption>

        /**
         * One entry per scope the account has granted, across providers.
         */
        @GET("/accounts/me/integrations/scopes")
        fun getIntegrationScopes(@Header("Authorization") bearerToken: String): Single<List<IntegrationScope>>

        @GET("/accounts/me/integrations/slack")
        fun getSlackIntegrationState(@Header("Authorization") bearerToken: String): Single<SlackIntegration>

        /**
         * No body: the server reads the company directory through the account's Google grant.
         */
        @POST("/accounts/me/integrations/google/directory/sync")
        fun syncGoogleDirectory(@Header("Authorization") bearerToken: String): Single<Any>

        @POST("/slack/sendMessage")
        fun sendSlackMessage(@Header("Authorization") bearerToken: String, @Body slackRunningLateMessage: SlackRunningLateMessage): Single<RunningLateMessageResponse>
    }

    /**
     * The two filters run in order: from three entries where one lacks a provider and another
     * lacks a type, one entry is left. An empty list stays empty, and network errors pass straight
     * to the subscriber.
     */
    fun getIntegrations(bearerToken: String): Single<List<Integration>> {
        return backgroundWebService.getIntegrations(bearerToken).map { integrations ->
            integrations.filter {
                it.integrationProvider != null
            }
        }.map { integrations ->
            integrations.filter {
                it.type != null
            }
        }.observeOn(AndroidSchedulers.mainThread())
    }

    fun getAvailableIntegration(bearerToken: String, provider: IntegrationProvider, scopes: List<Enum<*>>, returnTo: ReturnTo): Single<IntegrationOption> {
        // Scopes are joined with commas, so [A, B] becomes "A,B" and an empty list sends an empty
        // scopes value. Provider and returnTo use their toString() values.
        return backgroundWebService.getAvailableIntegration(bearerToken, provider = provider.toString(), scopes = scopes.joinToString(","), returnTo = returnTo.toString()).observeOn(AndroidSchedulers.mainThread())
    }

    fun getIntegrationScopes(bearerToken: String): Single<List<IntegrationScope>> {
        return backgroundWebService.getIntegrationScopes(bearerToken).observeOn(AndroidSchedulers.mainThread())
    }

    fun getSlackIntegrationState(bearerToken: String): Single<SlackIntegration> {
        return backgroundWebService.getSlackIntegrationState(bearerToken).observeOn(AndroidSchedulers.mainThread())
    }

    fun syncGoogleDirectory(bearerToken: String): Single<Any> {
        return backgroundWebService.syncGoogleDirectory(bearerToken).observeOn(AndroidSchedulers.mainThread())
    }

    fun sendSlackMessage(bearerToken: String, externalId: String, message: String): Single<RunningLateMessageResponse> {
        // The flat arguments are nested into the properties object that the request body expects.
        return backgroundWebService.sendSlackMessage(bearerToken, SlackRunningLateMessage(properties = SlackRunningLateMessageProperties(externalId = externalId, message = message))).observeOn(AndroidSchedulers.mainThread())
    }

    @VisibleForTesting
    fun injectWebService(integrationsApiService: IntegrationsApiService): IntegrationsApi {
        return this
    }
}

const val SLACK_MESSAGE_NOT_ENOUGH_ATTENDEES = "NOT_ENOUGH_ATTENDEES"
const val TOO_MANY_ATTENDEES = "TOO_MANY_ATTENDEES"
