// Stand-in for zendesk.support.requestlist.RequestListActivity (Zendesk support SDK), which Maven
// Central does not serve. The user's requests live on the help desk, which cannot be reached here:
// the screen shows an empty list and the subject new requests would get.
package zendesk.support.requestlist;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

import zendesk.configurations.Configuration;
import zendesk.support.request.RequestConfiguration;

public class RequestListActivity extends Activity {

    @NonNull
    public static RequestListConfiguration.Builder builder() {
        return new RequestListConfiguration.Builder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringBuilder description = new StringBuilder("My requests\nNo requests yet.");
        @SuppressWarnings("unchecked")
        List<Configuration> configurations = (List<Configuration>)
                getIntent().getSerializableExtra(RequestListConfiguration.EXTRA_CONFIGURATIONS);
        if (configurations != null) {
            for (Configuration configuration : configurations) {
                if (configuration instanceof RequestConfiguration
                        && ((RequestConfiguration) configuration).getRequestSubject() != null) {
                    description.append("\nNew requests: ")
                            .append(((RequestConfiguration) configuration).getRequestSubject());
                }
            }
        }
        TextView text = new TextView(this);
        text.setText(description);
        setContentView(text);
    }
}
