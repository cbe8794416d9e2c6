package com.telvavan.android.scoopandroid.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.AutoCompleteTextView;

import com.google.gson.JsonElement;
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
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * Job 39: the hybrid home's "set routine" checklist item opens the workplace settings
 * (telvavan://routine in AccountActivity, as TodayFragment and UpcomingFragment build it); a work
 * routine, a default building and a vaccination status (with a photo as proof where the company
 * asks for one) set there are held by the server. (A COVID test result asked for at check-in:
 * workplaceplanner/DeskCheckInTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class WorkplaceSettingsTest {

    @After
    public void tearDown() {
        AccountManager.Instance.logout();
        AppHost.reset();
    }

    @Test
    public void aWorkRoutineSetInWorkplaceSettingsIsSavedOnTheServer() {
        ServerAccount account = ServerAccount.signUp("Ana", "example.com").saveInApp();
        Activity home = AppHost.follow(AppHost.launch(), 10_000);

        // The checklist item's intent, as the Now and Upcoming screens start it.
        Intent routine = new Intent(home, AccountActivity.class).setData(Uri.parse("telvavan://routine"));
        home.startActivity(routine);
        Activity screen = AppHost.next(5_000);
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(screen).contains("Workplace"), 10_000));
        AppHost.click(screen, R.id.btnSetWorkRoutine);

        // Every weekday empty until the person chooses; "permanently remote" sets them all.
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(screen).contains("Save routine"), 10_000));
        AppHost.click(screen, R.id.checkboxPermanentlyRemote);
        AppHost.click(screen, R.id.btnSaveRoutine);

        assertTrue(AppHost.waitFor(() -> account.get("accounts/me/settings/hybridWorkPlan").getAsJsonObject()
                .get("isPermanentlyRemote").getAsBoolean(), 10_000));
        int days = 0;
        for (JsonElement day : account.get("accounts/me/settings/hybridWorkPlan").getAsJsonObject()
                .getAsJsonArray("routine")) {
            assertEquals("workingFromHome", ((JsonObject) day).get("status").getAsString());
            days++;
        }
        assertEquals(5, days);
    }

    @Test
    public void theDefaultBuildingChosenInWorkplaceSettingsIsSavedOnTheServer() {
        ServerAccount account = ServerAccount.signUp("Ben", "example.com").saveInApp();
        Activity home = AppHost.follow(AppHost.launch(), 10_000);
        home.startActivity(new Intent(home, AccountActivity.class).setData(Uri.parse("telvavan://routine")));
        Activity screen = AppHost.next(5_000);

        AutoCompleteTextView buildings = screen.findViewById(R.id.autocomplete_building);
        assertTrue(AppHost.waitFor(() -> buildings.isShown() && buildings.getAdapter() != null, 10_000));
        buildings.showDropDown();
        AppHost.idle();
        int south = -1;
        for (int i = 0; i < buildings.getAdapter().getCount(); i++) {
            if ("South Campus".equals(String.valueOf(buildings.getAdapter().getItem(i)))) {
                south = i;
            }
        }
        assertTrue(south >= 0);
        buildings.setListSelection(south);
        buildings.performCompletion();

        assertTrue(AppHost.waitFor(() -> {
            JsonElement building = account.get("accounts/me/settings/hybridWorkPlan").getAsJsonObject().get("defaultBuilding");
            return building.isJsonObject() && "building-south".equals(building.getAsJsonObject().get("id").getAsString());
        }, 10_000));
        assertEquals("South Campus", buildings.getText().toString());
    }

    @Test
    public void aPhotoProvingFullVaccinationIsUploadedForReview() {
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.CAMERA);
        ServerAccount account = ServerAccount.signUp("Vera", "example.com").saveInApp();
        Activity home = AppHost.follow(AppHost.launch(), 10_000);
        home.startActivity(new Intent(home, AccountActivity.class).setData(Uri.parse("telvavan://routine")));
        Activity screen = AppHost.next(5_000);
        AppHost.clickText(screen, "Vaccinations");
        // Nothing set yet; the status cell opens the sheet that sets it.
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(screen).contains("Not set"), 10_000));
        AppHost.click(screen, R.id.settings_vaccination_status);
        Dialog sheet = ShadowDialog.getLatestDialog();

        // Example Corp asks the fully vaccinated for proof: a gallery photo, through the cropper.
        sheet.findViewById(R.id.btn_vaccinated).performClick();
        sheet.findViewById(R.id.txt_upload_documentation).performClick();
        AppHost.idle();
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri photo = Uri.parse("content://media/external/images/media/9");
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        shadowOf(AppHost.app().getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(jpeg.toByteArray()));
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(photo));
        AppHost.idle();
        Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
        Activity cropper = AppHost.start(crop);
        shadowOf(screen).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        AppHost.idle();
        sheet.findViewById(R.id.btn_set_vaccine_status).performClick();

        // The status and its proof are on the server, the proof waiting for review.
        assertTrue(AppHost.waitFor(() -> !sheet.isShowing()
                && AppHost.visibleTexts(screen).contains("Fully vaccinated (pending review)"), 10_000));
        JsonObject covid19 = account.get("accounts/me").getAsJsonObject()
                .getAsJsonObject("vaccinationStatus").getAsJsonObject("covid19");
        assertEquals("fullyVaccinated", covid19.get("status").getAsString());
        assertEquals("pending", covid19.getAsJsonObject("proof").get("reviewStatus").getAsString());
    }
}
