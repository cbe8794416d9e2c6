// Stand-in for zendesk.core.Zendesk (Zendesk core SDK), which Maven Central does not serve. Keeps
// the help desk's settings and the current identity; nothing is sent anywhere.
package zendesk.core;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public enum Zendesk {
    INSTANCE;

    @Nullable
    private String zendeskUrl;
    @Nullable
    private String applicationId;
    @Nullable
    private String oauthClientId;
    @Nullable
    private Identity identity;

    public void init(@NonNull Context context, @NonNull String zendeskUrl,
            @NonNull String applicationId, @NonNull String oauthClientId) {
        this.zendeskUrl = zendeskUrl;
        this.applicationId = applicationId;
        this.oauthClientId = oauthClientId;
    }

    public void setIdentity(@NonNull Identity identity) {
        this.identity = identity;
    }

    /**
     * The identity last set, or null before any.
     */
    @Nullable
    public Identity getIdentity() {
        return identity;
    }
}
