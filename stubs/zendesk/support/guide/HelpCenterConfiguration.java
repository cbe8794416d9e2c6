// Stand-in for zendesk.support.guide.HelpCenterConfiguration (Zendesk support SDK), which Maven
// Central does not serve. The settings of the help center screen, built through
// HelpCenterActivity.builder().
package zendesk.support.guide;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import zendesk.configurations.Configuration;

public class HelpCenterConfiguration implements Configuration {

    static final String EXTRA_CONFIGURATION = "zendesk.support.guide.HelpCenterConfiguration";

    private final boolean contactUsButtonVisible;
    private final boolean showConversationsMenuButton;

    private HelpCenterConfiguration(boolean contactUsButtonVisible,
            boolean showConversationsMenuButton) {
        this.contactUsButtonVisible = contactUsButtonVisible;
        this.showConversationsMenuButton = showConversationsMenuButton;
    }

    /** Kept for the screen; the stand-in screen draws no contact-us button either way. */
    public boolean isContactUsButtonVisible() {
        return contactUsButtonVisible;
    }

    /** Kept for the screen; the stand-in screen has no conversations menu either way. */
    public boolean isShowConversationsMenuButton() {
        return showConversationsMenuButton;
    }

    public static class Builder {

        private boolean contactUsButtonVisible = true;
        private boolean showConversationsMenuButton = true;

        Builder() {
        }

        @NonNull
        public Builder withContactUsButtonVisible(boolean contactUsButtonVisible) {
            this.contactUsButtonVisible = contactUsButtonVisible;
            return this;
        }

        @NonNull
        public Builder withShowConversationsMenuButton(boolean showConversationsMenuButton) {
            this.showConversationsMenuButton = showConversationsMenuButton;
            return this;
        }

        /**
         * Opens the help center screen.
         */
        public void show(@NonNull Context context) {
            context.startActivity(new Intent(context, HelpCenterActivity.class).putExtra(
                    EXTRA_CONFIGURATION,
                    new HelpCenterConfiguration(contactUsButtonVisible, showConversationsMenuButton)));
        }
    }
}
