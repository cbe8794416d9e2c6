/*
 * Follows the driver-setup deep link into AccountActivity and fills in the car tab. The model
 * field's suggestions come from a cursor over the bundled vehicle database, and a year is chosen
 * from a spinner. The test then saves and reads the server's record for the account's single
 * vehicle, checking each field that was entered.
 */
package com.telvavan.android.scoopandroid.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.AutoCompleteTextView;
import androidx.cursoradapter.widget.CursorAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.telvavan.android.scoopandroid.AppHost;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ServerAccount;
import com.telvavan.android.scoopandroid.activity.AccountActivity;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A car found in the bundled vehicle database, picked in the driver-setup link and saved on the server. */
@RunWith(RobolectricTestRunner.class)
public class DriverCarTest {

    @After
    public void tearDown() {
        AccountManager.Instance.logout();
        AppHost.reset();
    }

    @Test
    public void aCarPickedFromTheModelSearchInTheDriverSetupLinkIsSavedOnTheServer() {
        ServerAccount account = ServerAccount.signUp("Kai", "mail.test");
        account.inNewYork().saveInApp();

        // The deep link starts a new activity, so AppHost.next, not follow, waits up to 10 s for
        // it.
        AppHost.openLink(R.string.deep_link_driver_setup);
        Activity screen = AppHost.next(10_000);
        assertEquals(AccountActivity.class, screen.getClass());
        assertTrue(AppHost.waitFor(() -> AppHost.shown(screen, R.id.car_tab), 10_000));
        AppHost.click(screen, R.id.car_tab);
        assertTrue(AppHost.waitFor(() -> AppHost.shown(screen, R.id.car_info_autocomplete), 10_000));

        // Tapping the field focuses it, and typing part of the model searches the bundled cars.db.
        AutoCompleteTextView search = screen.findViewById(R.id.car_info_autocomplete);
        assertTrue(search.requestFocus());
        search.setText("Fit");
        // Filtering runs off the main thread, so the adapter is polled until it holds results. The
        // count and label are asserted only after that.
        assertTrue(AppHost.waitFor(() -> search.getAdapter().getCount() > 0, 10_000));
        CursorAdapter suggestions = (CursorAdapter) search.getAdapter();
        assertEquals(1, suggestions.getCount());
        // convertToString of the current cursor row is the text the field takes on completion. It
        // is asserted here so that the later equality after performCompletion is expected.
        assertEquals("Honda Fit", suggestions.convertToString(suggestions.getCursor()));
        // Robolectric gives the window no visibility, so the list the filter would open is opened here.
        search.showDropDown();
        AppHost.idle();
        // Selects row 0 in the opened list, then completes with it, which writes the row's text
        // into the field.
        search.setListSelection(0);
        search.performCompletion();
        assertEquals("Honda Fit", search.getText().toString());

        // The year spinner is asserted enabled only after a model has been picked.
        Spinner years = screen.findViewById(R.id.car_info_year_picker);
        assertTrue(years.isEnabled());
        int year = -1;
        // Scans every entry and keeps the last index equal to "2019". If there is none, the index
        // stays at -1 and the next assertion fails before setSelection can receive it.
        for (int i = 0; i < years.getCount(); i++) {
            if ("2019".equals(years.getItemAtPosition(i))) year = i;
        }
        assertTrue(year >= 0);
        years.setSelection(year);
        ((EditText) screen.findViewById(R.id.car_info_color)).setText("Blue");
        ((EditText) screen.findViewById(R.id.car_info_license)).setText("7ABC123");
        AppHost.click(screen, R.id.car_info_save_button);

        // Waits until exactly one vehicle exists, then reads it once. The make and model are
        // stored as separate fields split from "Honda Fit", and the year is stored as a number.
        assertTrue(AppHost.waitFor(() -> account.get("accounts/me").getAsJsonObject()
                .getAsJsonArray("vehicles").size() == 1, 10_000));
        JsonObject car = account.get("accounts/me").getAsJsonObject().getAsJsonArray("vehicles").get(0).getAsJsonObject();
        assertEquals("Honda", car.get("make").getAsString());
        assertEquals("Fit", car.get("model").getAsString());
        assertEquals(2019, car.get("year").getAsInt());
        assertEquals("Blue", car.get("color").getAsString());
        assertEquals("7ABC123", car.get("licensePlate").getAsString());
    }
}
