// Stand-in for zendesk.support.guide.ArticleConfiguration (Zendesk support SDK), which Maven
// Central does not serve. The settings of the help article screen, built through
// ViewArticleActivity.builder(articleId).
package zendesk.support.guide;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import zendesk.configurations.Configuration;

public class ArticleConfiguration implements Configuration {

    static final String EXTRA_CONFIGURATION = "zendesk.support.guide.ArticleConfiguration";

    private final long articleId;
    private final boolean contactUsButtonVisible;

    private ArticleConfiguration(long articleId, boolean contactUsButtonVisible) {
        this.articleId = articleId;
        this.contactUsButtonVisible = contactUsButtonVisible;
    }

    public long getArticleId() {
        return articleId;
    }

    /** Kept for the screen; the stand-in screen draws no contact-us button either way. */
    public boolean isContactUsButtonVisible() {
        return contactUsButtonVisible;
    }

    public static class Builder {

        private final long articleId;
        private boolean contactUsButtonVisible = true;

        Builder(long articleId) {
            this.articleId = articleId;
        }

        @NonNull
        public Builder withContactUsButtonVisible(boolean contactUsButtonVisible) {
            this.contactUsButtonVisible = contactUsButtonVisible;
            return this;
        }

        /**
         * Opens the article screen.
         */
        public void show(@NonNull Context context) {
            context.startActivity(new Intent(context, ViewArticleActivity.class).putExtra(
                    EXTRA_CONFIGURATION, new ArticleConfiguration(articleId, contactUsButtonVisible)));
        }
    }
}
