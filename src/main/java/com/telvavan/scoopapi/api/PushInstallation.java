/*
 * Describes this app installation for push notifications: device id, app id and version, build
 * number, platform, package name, token and id, all exposed to Gson. fromContext builds a full
 * record from the Android Context and the given values. forPatch derives a copy that carries only
 * device id, version, build number and token. The id comes only from the two-argument constructor
 * or setId.
 */
package com.telvavan.scoopapi.api;

import android.content.Context;
import android.provider.Settings;

import com.google.gson.annotations.Expose;

public class PushInstallation {

    @Expose
    private String appId;
    @Expose
    private String appVersion;
    @Expose
    private String deviceId;
    @Expose
    private String platform;
    @Expose
    private String packageName;
    @Expose
    private String id;
    @Expose
    private String deviceToken;
    @Expose
    private int buildNumber;

    /**
     * Private, so full records come from fromContext and partial ones from forPatch.
     */
    private PushInstallation() {

    }

    public PushInstallation(String id, String deviceToken) {
        this.id = id;
        this.deviceToken = deviceToken;
    }

    public static PushInstallation fromContext(Context context, String token, String appId, String appVersion, int buildNumber){
        PushInstallation installation = new PushInstallation();
        // The device id is the ANDROID_ID value from Settings.Secure, and the platform is fixed to
        // "android"; id stays null.
        installation.deviceId =
                Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        installation.appId = appId;
        installation.platform = "android";
        installation.packageName = context.getPackageName();
        installation.appVersion = appVersion;
        installation.buildNumber = buildNumber;
        installation.deviceToken = token;
        return installation;
    }

    public PushInstallation forPatch(){
        // Copies only device id, app version, build number and token; appId, platform, packageName
        // and id stay null in the patch.
        PushInstallation patch = new PushInstallation();
        patch.deviceId = this.deviceId;
        patch.appVersion = this.appVersion;
        patch.buildNumber = this.buildNumber;
        patch.deviceToken = this.deviceToken;
        return patch;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public int getBuildNumber() {
        return buildNumber;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public String getId() {
        return id;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPlatform() {
        return platform;
    }

    public void setId(String id) {
        this.id = id;
    }

}
