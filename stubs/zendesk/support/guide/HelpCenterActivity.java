// Stand-in for zendesk.support.guide.HelpCenterActivity (Zendesk support SDK), which Maven Central
// does not serve. The help center's articles live on the help desk, which cannot be reached here:
// the screen shows only its title.
package zendesk.support.guide;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class HelpCenterActivity extends Activity {

    @NonNull
    public static HelpCenterConfiguration.Builder builder() {
        return new HelpCenterConfiguration.Builder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Help Center");
        setContentView(text);
    }
}
