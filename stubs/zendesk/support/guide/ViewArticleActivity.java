// Stand-in for zendesk.support.guide.ViewArticleActivity (Zendesk support SDK), which Maven Central
// does not serve. Articles live on the help desk, which cannot be reached here: the screen shows
// the id of the article asked for.
package zendesk.support.guide;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class ViewArticleActivity extends Activity {

    @NonNull
    public static ArticleConfiguration.Builder builder(long articleId) {
        return new ArticleConfiguration.Builder(articleId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArticleConfiguration configuration = (ArticleConfiguration)
                getIntent().getSerializableExtra(ArticleConfiguration.EXTRA_CONFIGURATION);
        TextView text = new TextView(this);
        text.setText(configuration == null ? "Help article" : "Help article " + configuration.getArticleId());
        setContentView(text);
    }
}
