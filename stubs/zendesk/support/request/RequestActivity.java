// Stand-in for zendesk.support.request.RequestActivity (Zendesk support SDK), which Maven Central
// does not serve. The help desk cannot be reached here, so no request is sent: the screen shows
// the new request's subject and tags and the identity it would come from.
package zendesk.support.request;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import zendesk.core.AnonymousIdentity;
import zendesk.core.Identity;
import zendesk.core.Zendesk;

public class RequestActivity extends Activity {

    @NonNull
    public static RequestConfiguration.Builder builder() {
        return new RequestConfiguration.Builder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RequestConfiguration configuration = (RequestConfiguration)
                getIntent().getSerializableExtra(RequestConfiguration.EXTRA_CONFIGURATION);
        StringBuilder description = new StringBuilder("New request");
        if (configuration != null && configuration.getRequestSubject() != null) {
            description.append("\nSubject: ").append(configuration.getRequestSubject());
        }
        if (configuration != null && !configuration.getTags().isEmpty()) {
            description.append("\nTags: ").append(TextUtils.join(", ", configuration.getTags()));
        }
        Identity identity = Zendesk.INSTANCE.getIdentity();
        if (identity instanceof AnonymousIdentity && ((AnonymousIdentity) identity).getName() != null) {
            description.append("\nFrom: ").append(((AnonymousIdentity) identity).getName());
            if (((AnonymousIdentity) identity).getEmail() != null) {
                description.append(" <").append(((AnonymousIdentity) identity).getEmail()).append('>');
            }
        }
        TextView text = new TextView(this);
        text.setText(description);
        setContentView(text);
    }
}
