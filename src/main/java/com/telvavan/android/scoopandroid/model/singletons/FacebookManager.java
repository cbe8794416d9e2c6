package com.telvavan.android.scoopandroid.model.singletons;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.telvavan.android.scoopandroid.model.FacebookApi;
import com.telvavan.android.scooputils.ScoopLog;

import java.util.Arrays;

/**
 * Starts the Facebook SDK login. The outcome reaches the calling activity's CallbackManager,
 * which reports it through a FacebookConnectionInterface.
 */
public enum FacebookManager {
    Instance;

    public interface FacebookConnectionInterface {
        void loginCanceled();

        void loginFailed(@Nullable Throwable error);

        void loginSucceeded(@NonNull AccessToken facebookAccessToken);
    }

    /**
     * Opens the Facebook login for the public profile and e-mail permissions.
     */
    public void logInOnFacebookSdk(@NonNull Activity callingActivity,
                                   @NonNull FacebookApi.CallingLocation callingLocation) {
        ScoopLog.logInfo("Facebook login started from " + callingLocation.name());
        LoginManager.getInstance().logInWithReadPermissions(callingActivity,
                Arrays.asList(FacebookApi.FB_PERMISSION_PUBLIC_PROFILE, FacebookApi.FB_PERMISSION_EMAIL));
    }
}
