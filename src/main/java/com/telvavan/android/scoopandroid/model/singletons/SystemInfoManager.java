package com.telvavan.android.scoopandroid.model.singletons;

import android.content.pm.ApplicationInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvavan.android.scoopandroid.ScoopApplication;
import com.telvavan.android.scooputils.EmailUtilsKt;
import com.telvavan.scoopapi.ApiProvider;
import com.telvavan.scoopapi.api.response.SystemInfoResponse;

import io.reactivex.Single;

import java.util.Collections;
import java.util.List;

/**
 * Holds the server's system info (system/info: version check, contact numbers, company e-mail
 * rules, top favorite limit) and the app's fixed links and help-center article ids.
 */
public enum SystemInfoManager {
    Instance;

    private static final String WEB_BASE_URL = "https://www.carpool.example/";
    private static final String ZENDESK_APP_ID = "carpool-android-app";
    private static final String ZENDESK_CLIENT_ID = "mobile_sdk_client_carpool_android";
    private static final String PUSH_APP_ID = "carpool-android";

    /**
     * The last system info the server sent; null until the first successful update.
     */
    @Nullable
    private SystemInfoResponse systemInfo;

    /**
     * Fetches system info from the server and keeps it. The result is delivered on the main
     * thread.
     */
    @NonNull
    public Single<SystemInfoResponse> updateSystemInfo() {
        return ApiProvider.Instance.systemApi().updateSystemInfo()
                .map(systemInfoResponse -> storeSystemInfo(this, systemInfoResponse));
    }

    /**
     * Step of updateSystemInfo (also reached through DispatchingFunction): keeps the response
     * and passes it on.
     */
    public static SystemInfoResponse storeSystemInfo(SystemInfoManager systemInfoManager, SystemInfoResponse systemInfoResponse) {
        systemInfoManager.systemInfo = systemInfoResponse;
        return systemInfoResponse;
    }

    public static Integer toMaxNumberOfTopFavorites(SystemInfoResponse systemInfoResponse) {
        return systemInfoResponse.getMaxNumberOfTopFavorites();
    }

    /**
     * The top favorite limit, from the kept system info when there is one, otherwise fetched.
     */
    @NonNull
    public Single<Integer> getMaxNumberTopFavorites() {
        Single<SystemInfoResponse> systemInfoSingle = systemInfo != null ? Single.just(systemInfo) : updateSystemInfo();
        return systemInfoSingle.map(SystemInfoManager::toMaxNumberOfTopFavorites);
    }

    /**
     * Null until system info has been loaded.
     */
    @Nullable
    public String getSupportTextNumber() {
        return systemInfo != null ? systemInfo.scoopTextNumber() : null;
    }

    /**
     * False only for an address whose domain is on the server's list of non-company domains;
     * before system info is loaded every address passes.
     */
    public boolean isACompanyEmail(@NonNull String email) {
        List<String> invalidDomains = systemInfo != null ? systemInfo.getInvalidCompanyEmailDomains() : null;
        return EmailUtilsKt.isEmailACompanyEmail(email, invalidDomains != null ? invalidDomains : Collections.emptyList());
    }

    /**
     * A debuggable build is the alpha build; any other is production.
     */
    public static ScoopApplication.ScoopBuildConfig getScoopBuildConfig() {
        boolean debuggable = ScoopApplication.getContext() != null
                && (ScoopApplication.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        return debuggable ? ScoopApplication.ScoopBuildConfig.ALPHA : ScoopApplication.ScoopBuildConfig.PRODUCTION;
    }

    public static String getPushAppId() {
        return PUSH_APP_ID;
    }

    public static String getZendeskAppId() {
        return ZENDESK_APP_ID;
    }

    public static String getZendeskClientId() {
        return ZENDESK_CLIENT_ID;
    }

    // region Links

    public String getPrivacyPolicyUrl() {
        return WEB_BASE_URL + "privacy";
    }

    public String getTermsUrl() {
        return WEB_BASE_URL + "terms";
    }

    public String getDriverInfoUrl() {
        return WEB_BASE_URL + "drivers";
    }

    public String getFrontSeatFavoriteUrl() {
        return WEB_BASE_URL + "favorites";
    }

    public static String getHowWeMatchUrl() {
        return WEB_BASE_URL + "how-we-match";
    }

    public static String getSecondSeatingInfoUrl() {
        return WEB_BASE_URL + "second-seating";
    }

    public static String getScheduleToDriveInfoUrl() {
        return WEB_BASE_URL + "schedule-to-drive";
    }

    public static String getScheduleToDriveReadMoreUrl() {
        return WEB_BASE_URL + "schedule-to-drive#read-more";
    }

    public static String getSchedulingGuidanceUrl() {
        return WEB_BASE_URL + "scheduling-guidance";
    }

    public static String getBalanceTutorialUrl() {
        return WEB_BASE_URL + "balance";
    }

    // endregion

    // region Help-center article ids

    public static Long getZendeskBackupCommuteArticleId() {
        return 360000000101L;
    }

    public static Long getZendeskCancellationDetailsArticleId() {
        return 360000000102L;
    }

    public static Long getZendeskFavoritesArticleId() {
        return 360000000103L;
    }

    public static Long getZendeskTopFavoritesArticleId() {
        return 360000000104L;
    }

    public static Long getZendeskHealthAndSafetykArticleId() {
        return 360000000105L;
    }

    public static Long getZendeskHowToLeaveFeedbackArticleId() {
        return 360000000106L;
    }

    // endregion
}
