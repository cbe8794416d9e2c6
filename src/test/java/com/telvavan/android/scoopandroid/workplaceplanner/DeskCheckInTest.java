package com.telvavan.android.scoopandroid.workplaceplanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvavan.android.scoopandroid.AppHost;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ServerAccount;
import com.telvavan.android.scoopandroid.hybridworkplace.home.NowActivity;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.TimeZone;

/**
 * Floors, desks and check-in requirements: from the Now screen a hybrid worker checking in
 * to today's office day picks a floor's pod from the building's seating, and the server holds it in
 * the attendance record; where the company's policy asks the not fully vaccinated for a negative
 * COVID test, the check-in takes one (a PDF from the document picker) and the server holds it; once
 * today is an office day, Now asks for the person's arrival check-in, which reaches the server.
 */
@RunWith(RobolectricTestRunner.class)
public class DeskCheckInTest {

    @After
    public void tearDown() {
        AccountManager.Instance.logout();
        AppHost.reset();
    }

    @Test
    public void aDeskPickedForAnOfficeDayIsHeldByTheServer() {
        ServerAccount account = ServerAccount.signUp("Dee", "example.com").inNewYork().saveInApp();
        // The desk offered opens the building's floors and pods; the person picks floor 1's open pod.
        Activity now = seating(account);
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(now).contains("All floors"), 10_000));
        AppHost.clickText(now, "Pod A");
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(now).containsAll(List.of("Floor 1", "Pod A", "Submit")), 10_000));
        AppHost.click(now, R.id.btn_submit);

        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(now).contains("🏢 Headquarters"), 10_000));
        JsonObject floor = officeDay(account).getAsJsonObject("building").getAsJsonObject("floor");
        assertEquals("building-hq-f1", floor.get("id").getAsString());
        assertEquals("building-hq-f1-a", floor.getAsJsonObject("pod").get("id").getAsString());
    }

    @Test
    public void aTestResultTheCheckInAsksForIsHeldByTheServer() {
        // Northside Clinic asks the not fully vaccinated for a negative test from the last 3 days.
        ServerAccount account = ServerAccount.signUp("Tess", "clinic.org").inNewYork().saveInApp();
        Activity now = officeCheckIn(account);
        String warning = "A negative COVID test from the last 3 days is required.";
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(now).contains(warning), 10_000));
        AppHost.clickText(now, "Add negative COVID test");
        Dialog sheet = ShadowDialog.getLatestDialog();

        // Attach a PDF through the system's document picker, which answers with a content URI.
        sheet.findViewById(R.id.txtUploadTestDocumentation).performClick();
        AppHost.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.chooseDocument).performClick();
        AppHost.idle();
        Uri pdf = Uri.parse("content://com.android.externalstorage.documents/document/home%3Atest-result.pdf");
        Shadows.shadowOf(now.getContentResolver()).registerInputStream(pdf,
            new ByteArrayInputStream("%PDF-1.4 negative".getBytes(StandardCharsets.US_ASCII)));
        ShadowActivity shadow = Shadows.shadowOf(now);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(pdf));
        AppHost.idle();
        assertEquals("PDF selected", ((TextView) sheet.findViewById(R.id.subtitleFileAttached)).getText().toString());

        // The test was taken yesterday (newest dates first); save it.
        LocalDate yesterday = LocalDate.now().minusDays(1);
        RecyclerView dates = sheet.findViewById(R.id.testDatesRecyclerView);
        dates.scrollToPosition(1);
        AppHost.idle();
        AppHost.findText(dates, yesterday.format(DateTimeFormatter.ofPattern("EEE MM/d"))).performClick();
        AppHost.idle();
        sheet.findViewById(R.id.btnSaveCovidTest).performClick();

        assertTrue(AppHost.waitFor(() -> !AppHost.visibleTexts(now).contains(warning) && account
                .get("accounts/me/diseaseTestResults").getAsJsonObject().get("covid19").isJsonObject(), 10_000));
        assertEquals(yesterday.toString(), account.get("accounts/me/diseaseTestResults").getAsJsonObject()
                .getAsJsonObject("covid19").get("testDate").getAsString());
        AppHost.click(now, R.id.selector_view_working_from_office);
        AppHost.click(now, R.id.btn_submit);
        assertTrue(AppHost.waitFor(() -> officeDay(account) != null, 10_000));
    }

    @Test
    public void arrivingOnAPlannedOfficeDayIsConfirmedToTheServer() {
        ServerAccount account = ServerAccount.signUp("Ari", "example.com").inNewYork().saveInApp();
        String meta = "accounts/me/workAttendanceActuals/meta?timeZone=" + TimeZone.getDefault().getID();

        // Today's office day, set on the Now screen, asks there for a check-in on arrival.
        Activity now = office(account);
        AppHost.click(now, R.id.btn_submit);
        assertTrue(AppHost.waitFor(() -> AppHost.shown(now, R.id.checkin_button), 10_000));
        assertTrue(account.get(meta).getAsJsonObject().get("isActualsRequested").getAsBoolean());
        AppHost.click(now, R.id.checkin_button);
        AppHost.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.checkInButton).performClick();

        assertTrue(AppHost.waitFor(() -> AppHost.shown(now, R.id.txtCheckedIn), 10_000));
        assertFalse(account.get(meta).getAsJsonObject().get("isActualsRequested").getAsBoolean());
    }

    @Test
    public void aFullPodCannotBePicked() {
        // Ten colleagues take every desk of floor 1's Operations pod today.
        for (int i = 0; i < 10; i++) {
            ServerAccount colleague = ServerAccount.signUp("Cole" + i, "example.com");
            ServerAccount.call("POST", "accounts/me/workAttendanceIndications", colleague.token, null,
                officeDayAt("building-hq-f1", "building-hq-f1-b"));
        }
        Activity now = seating(ServerAccount.signUp("Fay", "example.com").inNewYork().saveInApp());
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(now).contains("0 of 10 desks open"), 10_000));

        // Tapping the full pod picks nothing: the seating list stays.
        AppHost.clickText(now, "Pod B");
        AppHost.idle();
        assertTrue(AppHost.visibleTexts(now).contains("All floors"));
        assertFalse(AppHost.visibleTexts(now).contains("Submit"));
    }

    private static JsonObject officeDayAt(String floorId, String podId) {
        JsonObject pod = new JsonObject();
        pod.addProperty("id", podId);
        JsonObject floor = new JsonObject();
        floor.addProperty("id", floorId);
        floor.add("pod", pod);
        JsonObject building = new JsonObject();
        building.addProperty("id", "building-hq");
        building.add("floor", floor);
        JsonObject day = new JsonObject();
        day.addProperty("localCalendarDate", LocalDate.now().toString());
        day.addProperty("status", "workingFromOffice");
        day.add("building", building);
        return day;
    }

    /** Today's check-in to the office at Headquarters, its desk tapped: the building's floors and pods. */
    private static Activity seating(ServerAccount account) {
        Activity now = office(account);
        AppHost.click(now, R.id.layout_desk);
        return now;
    }

    /** Today's check-in with the office at Headquarters picked. */
    private static Activity office(ServerAccount account) {
        Activity now = officeCheckIn(account);
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(now).contains("Headquarters"), 10_000));
        AppHost.click(now, R.id.selector_view_working_from_office);
        return now;
    }

    /** From the launcher to the Now screen, with a vaccination status on record, then today's office check-in. */
    private static Activity officeCheckIn(ServerAccount account) {
        JsonObject covid = new JsonObject();
        covid.addProperty("status", "notVaccinated");
        JsonObject status = new JsonObject();
        status.add("covid19", covid);
        ServerAccount.call("POST", "accounts/me/vaccinationStatuses", account.token, null, status);
        Activity now = nowScreen();
        AppHost.click(now, R.id.workLocationSetOffice);
        return now;
    }

    /** The Now screen reached from the launcher, its first-use prompt dismissed. */
    private static Activity nowScreen() {
        Activity now = AppHost.follow(AppHost.launch(), 10_000);
        assertEquals(NowActivity.class, now.getClass());
        AppHost.clickText(now, "Not now");
        return now;
    }

    private static JsonObject officeDay(ServerAccount account) {
        for (JsonElement day : account.get("views/workCalendarDays").getAsJsonArray()) {
            JsonElement indication = day.getAsJsonObject().get("workAttendanceIndication");
            if (indication.isJsonObject() && "workingFromOffice".equals(indication.getAsJsonObject().get("status").getAsString())) {
                return indication.getAsJsonObject();
            }
        }
        return null;
    }
}
