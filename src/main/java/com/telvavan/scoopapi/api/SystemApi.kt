/*
 * Builds two Retrofit clients for the system info endpoint when constructed and fetches that info
 * through one of them. Only the first client is built with the HandleErrors option, and
 * updateSystemInfo uses the second.
 */
package com.telvavan.scoopapi.api

import com.google.common.collect.Lists
import com.telvavan.scoopapi.api.response.SystemInfoResponse
import com.telvavan.scoopapi.utils.ApiUtils

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Singleton

import retrofit2.http.GET

@Singleton
public class SystemApi {
    public interface SystemApiService {
        @GET("system/info")
        public fun getSystemInfo(): Single<SystemInfoResponse>
    }

    private lateinit var webService: SystemApiService
    private lateinit var backgroundWebService: SystemApiService

    init {
        setupRestAdapters()
    }

    /**
     * Public, so callers can rebuild both clients after construction; each call replaces both
     * fields.
     */
    public fun setupRestAdapters() {
        webService = ApiUtils.getRestAdapter(Lists.newArrayList(ApiUtils.RetrofitOptions.HandleErrors)).create(SystemApiService::class.java)
        backgroundWebService = ApiUtils.getRestAdapter().create(SystemApiService::class.java)
    }

    /**
     * observeOn only moves result delivery to the Android main thread; it does not choose the
     * thread the request runs on.
     */
    public fun updateSystemInfo(): Single<SystemInfoResponse> {
        return backgroundWebService
            .getSystemInfo()
            .observeOn(AndroidSchedulers.mainThread())
    }
}
