/*
 * Walks a first-time driver through scheduling a carpool on the test server and checks that the
 * drive gets requested. The account starts with a photo and a car but no licence. The timeline's
 * scheduling flow runs to the request button. The onboarding screen that opens then takes the
 * birth date, the licence fields and the background-check consent. The test passes onboarding's
 * result to the scheduling activity itself through receiveResult, then reads the server's first
 * request and driving status. Teardown waits for any card refresh before logging out and clearing
 * the singletons, which outlive each test.
 */
package com.telvavan.android.scoopandroid.firstride;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.view.View;

import com.google.gson.JsonObject;
import com.telvavan.android.scoopandroid.AppHost;
import com.telvavan.android.scoopandroid.ServerAccount;
import com.telvavan.android.scoopandroid.activity.FirstRideNavigatorActivity;
import com.telvavan.android.scoopandroid.activity.TripActivity;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.model.singletons.CardManager;
import com.telvavan.android.scoopandroid.model.singletons.FirstRideManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A first-time driver who schedules a carpool gives the car and licence it needs, and the server holds them. */
@RunWith(RobolectricTestRunner.class)
public class FirstRideTest {
    @After
    public void tearDown() {
        // Waits up to ten seconds for a running card refresh to end before logout, so the reset
        // does not run underneath it; the wait's result is not checked, so teardown goes on either
        // way.
        AppHost.waitFor(() -> !CardManager.Instance.isCardRefreshInProgress(), 10_000);
        AccountManager.Instance.logout();
        // FirstRideManager is a singleton that keeps onboarding state across tests, so it is
        // emptied along with the logout and the host reset.
        FirstRideManager.Instance.clear();
        AppHost.reset();
    }

    @Test
    public void aFirstTimeDriverGivesALicenceWhenSchedulingAndTheDriveIsRequested() {
        // A new commuter with a photo and a car on file but no driver's licence or background check yet.
        ServerAccount driver = ServerAccount.signUp("Dana", "sample.org").withHomeAndWork();
        // Uploads a three-byte JPEG body as the profile photo, with replace=true, so the account
        // has a photo without going through the app's photo step.
        driver.send("POST", "accounts/me/profilePhotos?replace=true", "image/jpeg", new byte[] {1, 2, 3});
        driver.withCar();
        driver.saveInApp();
        // The location permission is granted before launch, so scheduling does not stop at a
        // permission prompt.
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

        // Scheduling a drive from the timeline, as in the scheduling job.
        Activity timeline = AppHost.follow(AppHost.launch(), 10_000);
        // A new account with home and work set lands on the timeline, TripActivity, after the
        // launcher's hand-offs are followed.
        assertEquals(TripActivity.class, timeline.getClass());
        AppHost.clickText(timeline, "Schedule a carpool");
        Activity scheduling = AppHost.next(10_000);
        AppHost.clickText(scheduling, "Choose a role");
        // The drive button picks the role and the next button confirms it; both ids are looked up
        // by name through the scheduling activity's resources.
        AppHost.click(scheduling, AppHost.id(scheduling, "tr_schedule_classic_drive_button"));
        AppHost.click(scheduling, AppHost.id(scheduling, "btn_schedule_classic_set_carpool_role"));
        AppHost.clickText(scheduling, "Choose times");
        AppHost.click(scheduling, AppHost.id(scheduling, "start_time_text"));
        AppHost.click(scheduling, AppHost.id(scheduling, "end_time_text"));
        AppHost.click(scheduling, AppHost.id(scheduling, "choose_time_button"));
        AppHost.click(scheduling, AppHost.id(scheduling, "tr_schedule_button"));
        // The guidelines open in a dialog, so their views are reached through the latest dialog's
        // window, while ids are still resolved against the scheduling activity.
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(scheduling).contains("Health and safety guidelines"), 10_000));
        View guidelines = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        guidelines.findViewById(AppHost.id(scheduling, "checkbox_health_and_safety_certified")).performClick();
        // Idling lets the checkbox change take effect before the confirm button is tapped;
        // performClick returns true only when a click listener handled it.
        AppHost.idle();
        assertTrue(guidelines.findViewById(AppHost.id(scheduling, "health_safety_confirm_button")).performClick());
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(scheduling).contains("Request a drive"), 10_000));
        // The request dialog replaces the guidelines dialog, so the latest dialog is read again
        // here rather than reusing the earlier decor view.
        assertTrue(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(AppHost.id(scheduling, "request_button")).performClick());
        Activity onboarding = AppHost.next(10_000);
        assertEquals(FirstRideNavigatorActivity.class, onboarding.getClass());
        // The driver's licence: the birth date from its picker, then the names, number and state.
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog
                && ShadowDialog.getLatestDialog().isShowing(), 10_000));
        DatePickerDialog birthdate = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 4 is May: the birth date set is 20 May 1990.
        birthdate.getDatePicker().updateDate(1990, 4, 20);
        birthdate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        type(onboarding, "driver_info_first_name", "Dana");
        type(onboarding, "driver_info_last_name", "Lee");
        onboarding.findViewById(AppHost.id(onboarding, "driver_middle_name_switch")).performClick();
        type(onboarding, "driver_info_license", "D1234567");
        type(onboarding, "driver_info_state", "CA");
        AppHost.click(onboarding, AppHost.id(onboarding, "driver_info_save_button"));
        // The background check, agreed to.
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(onboarding).contains("I agree to a background check."), 10_000));
        AppHost.click(onboarding, AppHost.id(onboarding, "ob_checkr_checkbox"));
        AppHost.click(onboarding, AppHost.id(onboarding, "st_add_address_next_button"));
        // Onboarding finishes itself once consent is given; its result code and intent stay
        // readable from its shadow afterwards.
        assertTrue(AppHost.waitFor(onboarding::isFinishing, 10_000));

        // The system hands the onboarding's result back to scheduling, which then requests the drive.
        shadowOf(scheduling).receiveResult(onboarding.getIntent(), shadowOf(onboarding).getResultCode(),
                shadowOf(onboarding).getResultIntent());
        // A one-element array lets the polling lambda keep the request it found, since a lambda
        // can capture only effectively final locals.
        JsonObject[] request = new JsonObject[1];
        // The wait's own result is ignored; the assertNotNull below reports the timeout instead.
        AppHost.waitFor(() -> (request[0] = driver.firstRequest()) != null, 10_000);
        assertNotNull(request[0]);
        assertEquals("driver", request[0].get("mode").getAsString());
        // The driving status is read from the server, not the app, so the test shows the licence
        // and consent were stored.
        JsonObject status = driver.get("accounts/me/drivingStatus").getAsJsonObject();
        assertTrue(status.get("allowed").getAsBoolean());
        assertEquals("clear", status.get("checkStatus").getAsString());
    }

    /**
     * Finds the EditText by resource name and fails with that name if the field is missing. It
     * sets the text, then idles so the field's listeners run before the next step.
     */
    private static void type(Activity activity, String name, String text) {
        EditText field = activity.findViewById(AppHost.id(activity, name));
        assertNotNull(name, field);
        field.setText(text);
        AppHost.idle();
    }

}
