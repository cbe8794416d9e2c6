package com.telvavan.android.scoopandroid.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvavan.android.scoopandroid.AppHost;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.activity.AccountActivity;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 25: an address added in the commute settings is held by the server. */
@RunWith(RobolectricTestRunner.class)
public class CommuteAddressTest {

    @After
    public void tearDown() {
        AccountManager.Instance.logout();
        AppHost.reset();
    }

    @Test
    public void anAddressAddedInCommuteSettingsIsSavedOnTheServer() {
        ServerAccount account = ServerAccount.signUpAndSignIn("Sam", "Ortiz", "sam.ortiz@mail.test", "4155550163");
        account.addAddress("home", "350 W 42nd St", "New York", "NY", 40.7580, -73.9855);
        account.addAddress("work", "1 Centre St", "New York", "NY", 40.7127, -74.0041);
        account.saveInApp();
        Activity screen = AppHost.follow(AppHost.launch(), 10_000);
        assertEquals(AccountActivity.class, screen.getClass());

        // Account tab → Settings → Commute → Addresses → Add address: search, pick, label, save.
        click(screen, R.id.cell_settings);
        click(screen, R.id.settings_commute);
        click(screen, R.id.settings_addresses);
        click(screen, R.id.st_address_add_layout);
        ((EditText) screen.findViewById(R.id.st_add_address_autocomplete)).setText("Market");
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(screen).contains("1 Market St"), 10_000));
        clickText(screen, "1 Market St");
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(screen).contains("Gym"), 10_000));
        clickText(screen, "Gym");
        click(screen, R.id.st_add_address_save_button);

        assertTrue(AppHost.waitFor(() -> {
            for (JsonElement e : account.getArray("accounts/me/addresses")) {
                JsonObject address = e.getAsJsonObject();
                if ("1 Market St".equals(address.get("streetAddress").getAsString())) {
                    return "San Francisco".equals(address.get("city").getAsString())
                            && "Gym".equals(address.get("label").getAsString());
                }
            }
            return false;
        }, 10_000));
        assertEquals(3, account.getArray("accounts/me/addresses").size());
    }

    /** Taps the row that shows the text, as a person taps a search result. */
    private static void clickText(Activity screen, String text) {
        View view = find(screen.getWindow().getDecorView(), text);
        assertTrue(view != null);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void click(Activity screen, int id) {
        assertTrue(AppHost.waitFor(() -> screen.findViewById(id) != null && screen.findViewById(id).isShown(), 10_000));
        screen.findViewById(id).performClick();
        AppHost.waitFor(() -> false, 300);
    }
}
