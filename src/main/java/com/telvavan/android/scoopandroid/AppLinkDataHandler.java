package com.telvavan.android.scoopandroid;

import com.facebook.applinks.AppLinkData;

/**
 * The deferred app link callback of ScoopApplication: hands the link data to the application.
 */
public final class AppLinkDataHandler implements AppLinkData.CompletionHandler {
    @Override
    public final void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
        ScoopApplication.onAppLinkData(appLinkData);
    }
}
