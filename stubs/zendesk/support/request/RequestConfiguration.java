// Stand-in for zendesk.support.request.RequestConfiguration (Zendesk support SDK), which Maven
// Central does not serve. The subject and tags of a new help desk request, built through
// RequestActivity.builder().
package zendesk.support.request;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import zendesk.configurations.Configuration;

public class RequestConfiguration implements Configuration {

    static final String EXTRA_CONFIGURATION = "zendesk.support.request.RequestConfiguration";

    @Nullable
    private final String requestSubject;
    @NonNull
    private final List<String> tags;

    private RequestConfiguration(@Nullable String requestSubject, @NonNull List<String> tags) {
        this.requestSubject = requestSubject;
        this.tags = tags;
    }

    @Nullable
    public String getRequestSubject() {
        return requestSubject;
    }

    @NonNull
    public List<String> getTags() {
        return tags;
    }

    public static class Builder {

        @Nullable
        private String requestSubject;
        @NonNull
        private List<String> tags = Collections.emptyList();

        Builder() {
        }

        @NonNull
        public Builder withRequestSubject(@Nullable String requestSubject) {
            this.requestSubject = requestSubject;
            return this;
        }

        @NonNull
        public Builder withTags(@NonNull String... tags) {
            this.tags = new ArrayList<>(Arrays.asList(tags));
            return this;
        }

        /**
         * The configuration, to hand to another support screen such as the request list.
         */
        @NonNull
        public Configuration config() {
            return new RequestConfiguration(requestSubject, tags);
        }

        /**
         * Opens the new request screen.
         */
        public void show(@NonNull Context context) {
            context.startActivity(new Intent(context, RequestActivity.class)
                    .putExtra(EXTRA_CONFIGURATION, config()));
        }
    }
}
