/*
 * Turns the launching Intent's data into one of three SystemInfoManager URLs by matching the text
 * after the first "//" against the Link names. Every path calls finish, so the activity shows no
 * screen of its own.
 */
package com.telvavan.android.scoopandroid.activity.nonui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.telvavan.android.scoopandroid.model.singletons.SystemInfoManager;
import com.telvavan.android.scoopandroid.utility.SCIntent;

/*
Opens the privacy, terms or driver info URL named by the link and then finishes.
 */
public class LinkActivity extends AppCompatActivity {
    private SystemInfoManager systemInfoManager = SystemInfoManager.Instance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String dataString = getIntent().getDataString();

        if (dataString == null) {
            finish();
        } else {
            int firstSlashSlash = dataString.indexOf("//");
            String relevantInfo = dataString.substring(firstSlashSlash + 2);
            String uri = "";
            // Matching is exact, so a trailing slash, path or query finds no match and the
            // activity finishes without opening anything.
            if (relevantInfo.equals(Link.privacy.toString())) {
                uri = systemInfoManager.getPrivacyPolicyUrl();
            } else if (relevantInfo.equals(Link.terms.toString())) {
                uri = systemInfoManager.getTermsUrl();
            } else if (relevantInfo.equals(Link.driver.toString())) {
                uri = systemInfoManager.getDriverInfoUrl();
            } else {
                finish();
                return;
            }

            SCIntent.goToUrl(this, uri);
            finish();
        }
    }

    public enum Link {
        privacy, terms, driver, defaultLink
    }

}
