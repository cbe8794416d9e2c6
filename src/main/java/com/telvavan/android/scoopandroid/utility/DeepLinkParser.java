/*
 * Reads deep links delivered in Intents. Both Intent methods give up when there is no data URI or
 * it has no host, returning null or an empty map. getAction(Uri) returns the "action" query
 * parameter for links on the app's own host and the host itself for any other host.
 */
package com.telvavan.android.scoopandroid.utility;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ScoopApplication;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class DeepLinkParser {
    /**
     * Read from the application context when the class is first initialised, so that context must
     * exist before any method here is called.
     */
    private static final String ScoopHost =
            ScoopApplication.getContext().getResources().getString(R.string.app_link_host);

    @Nullable
    public static String getAction(@NonNull Intent intent) {
        if (intent.getData() == null || intent.getData().getHost() == null) {
            return null;
        }

        return getAction(intent.getData());
    }

    @NonNull
    public static Map<String, String> getQueryParameters(@NonNull Intent intent) {
        Map<String, String> queryParameters = new HashMap<>();
        if (intent.getData() == null || intent.getData().getHost() == null) {
            return queryParameters;
        }

        Uri deepLink = intent.getData();

        Set<String> arguments = deepLink.getQueryParameterNames();
        for (String argument : arguments) {
            // For a repeated parameter, getQueryParameter returns only the first value, so later
            // values are dropped.
            queryParameters.put(argument, deepLink.getQueryParameter(argument));
        }

        return queryParameters;
    }

    @Nullable
    public static String getAction(@NonNull Uri deepLink) {
        if (deepLink.getHost() == null) {
            return null;
        }

        // Links on our own host carry the action as a query parameter; for any other host the
        // host itself is the action
        String host = deepLink.getHost();
        if (host.equals(ScoopHost)) {
            // Yields null when an own-host link has no action parameter.
            return deepLink.getQueryParameter("action");
        } else {
            return host;
        }
    }
}
