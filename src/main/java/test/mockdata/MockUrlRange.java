/*
 * Builds AnnotatedText.UrlRange values for tests. The Builder's instance initializer sets a
 * default url and Range(0, 1), so build() works with no setter calls. The setters chain, and each
 * build() returns a new UrlRange.
 */
package test.mockdata;

import androidx.annotation.NonNull;

import com.telvavan.scoopapi.api.AnnotatedText;
import com.telvavan.scoopapi.api.Range;

public class MockUrlRange {
    public static class Builder {
        @NonNull
        private String url;
        @NonNull
        private Range range;

        {
            url = "https://www.nytimes.com";
            range = new Range(0, 1);
        }

        public Builder setUrl(@NonNull String url) {
            this.url = url;
            return this;
        }

        public Builder setRange(@NonNull Range range) {
            this.range = range;
            return this;
        }

        public AnnotatedText.UrlRange build() {
            return new AnnotatedText.UrlRange(url, range);
        }
    }
}
