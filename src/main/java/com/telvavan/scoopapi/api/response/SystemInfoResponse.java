/*
 * Carries system-wide settings filled from JSON: background image entries, contact numbers,
 * company email domains to reject, a favorites limit and new-version info. The only derived state
 * is a map from image key to URL, built on first request from the raw backgroundImages object and
 * cached; every other getter returns a stored field as it is.
 */
package com.telvavan.scoopapi.api.response;

import com.google.common.collect.Maps;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SystemInfoResponse {

    private HashMap<String, String> backgroundImageHashMap;
    @Expose
    private JsonObject backgroundImages;
    @Expose
    private ContactNumber contactNumbers;
    @Expose
    private List<String> invalidCompanyEmailDomains;
    @Expose
    private int maxNumberOfTopFavorites;
    @Expose
    private VersionInfo newVersion;

    /**
     * Constructs a hashmap of screen/page ID to image URL on first call, and then returns
     * the hashmap each time.
     */
    public HashMap<String, String> getBackgroundImageHashMap() {
        // The map is built once, so later changes to backgroundImages are not reflected; when
        // backgroundImages is null the cached map stays empty, not null, and is not rebuilt.
        if (backgroundImageHashMap == null) {
            backgroundImageHashMap = Maps.newHashMap();
            if (backgroundImages != null) {
                for (Map.Entry<String, JsonElement> entry : backgroundImages.entrySet()) {
                    // Each value must be a JSON object with a "url" primitive, or the Gson getAs
                    // calls throw; for example, {"TROverview":{"url":"u"}} yields the entry
                    // TROverview mapped to u.
                    String imageUrl = entry.getValue().getAsJsonObject()
                            .getAsJsonPrimitive("url").getAsString();
                    backgroundImageHashMap.put(entry.getKey(), imageUrl);
                }
            }
        }
        return backgroundImageHashMap;
    }

    public List<String> getInvalidCompanyEmailDomains() {
        return invalidCompanyEmailDomains;
    }

    public int getMaxNumberOfTopFavorites() {
        return maxNumberOfTopFavorites;
    }

    public VersionInfo getVersionInfo() {
        return newVersion;
    }

    /**
     * Requires contactNumbers to have been present in the JSON, since its fields are read
     * directly.
     */
    public String scoopTextNumber() {
        return contactNumbers.text;
    }

    public String scoopVoiceNumber() {
        return contactNumbers.voice;
    }

    public enum BackgroundImageKeys {
        TrTimeline("TROverview");

        BackgroundImageKeys(String key) {
            this.key = key;
        }

        private String key;

        public String getKey() {
            return key;
        }
    }

    public class ContactNumber {
        @Expose
        private String text;
        @Expose
        private String voice;
    }

    public class VersionInfo {
        @Expose
        private String message;
        @Expose
        @SerializedName("isAvailable")
        private boolean isNewVersionAvailable;
        @Expose
        private boolean forceUpdate;

        public String getMessage() {
            return message;
        }

        public boolean isNewVersionAvailable() {
            return isNewVersionAvailable;
        }

        public boolean shouldForceUpdate() {
            return forceUpdate;
        }
    }
}
