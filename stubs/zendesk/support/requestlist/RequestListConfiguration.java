// Stand-in for zendesk.support.requestlist.RequestListConfiguration (Zendesk support SDK), which
// Maven Central does not serve. Builds the Intent of the request list screen through
// RequestListActivity.builder(); the configurations handed to show go with it.
package zendesk.support.requestlist;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;

import zendesk.configurations.Configuration;

public class RequestListConfiguration implements Configuration {

    static final String EXTRA_CONFIGURATIONS = "zendesk.support.requestlist.Configurations";

    private RequestListConfiguration() {
    }

    public static class Builder {

        Builder() {
        }

        /**
         * Opens the request list screen, with the settings of the other support screens it leads
         * to (such as a RequestConfiguration for new requests).
         */
        public void show(@NonNull Context context, @NonNull Configuration... configurations) {
            context.startActivity(new Intent(context, RequestListActivity.class).putExtra(
                    EXTRA_CONFIGURATIONS, new ArrayList<>(Arrays.asList(configurations))));
        }
    }
}
