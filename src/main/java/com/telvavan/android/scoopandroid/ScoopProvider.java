/*
 * Gives one enum constant, Instance, as the access point to five manager singletons. Each method
 * returns that manager's own Instance field, so callers such as ScoopApplication's Zendesk
 * identity check reach every manager through ScoopProvider.Instance.
 */
package com.telvavan.android.scoopandroid;

import com.telvavan.android.scoopandroid.community.manager.CommunityAccountManager;
import com.telvavan.android.scoopandroid.feedback.manager.FeedbackManager;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.model.singletons.CardManager;
import com.telvavan.android.scoopandroid.model.singletons.SystemInfoManager;

public enum ScoopProvider {
    Instance;

    public AccountManager accountManager() {
        return AccountManager.Instance;
    }

    public CardManager cardManager() {
        return CardManager.Instance;
    }

    public CommunityAccountManager communityAccountManager() {
        return CommunityAccountManager.Instance;
    }

    public FeedbackManager feedbackManager() {
        return FeedbackManager.Instance;
    }

    public SystemInfoManager systemInfoManager() {
        return SystemInfoManager.Instance;
    }
}
