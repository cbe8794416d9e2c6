/*
 * Robolectric tests that drive the app from its launcher through AppHost and check the result on
 * the server through ServerAccount. Each test signs up an account, reaches the Now screen and
 * dismisses its "Not now" prompt, then taps through the check-in or bulk calendar screens. Server
 * state is then polled with AppHost.waitFor until it matches or the timeout runs out. The helpers
 * day and todaysIndication turn today's date into the calendar text the screens show and the
 * record the server returns.
 */
package com.telvavan.android.scoopandroid.workplaceplanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvavan.android.scoopandroid.AppHost;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ServerAccount;
import com.telvavan.android.scoopandroid.hybridworkplace.home.NowActivity;
import com.telvavan.android.scoopandroid.hybridworkplace.upcoming.UpcomingActivity;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.widget.view.bottommenu.TabType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.List;

/**
 * With the vaccination status that Example Corp asks for before an office day:
 * from the Now screen a hybrid worker sets today's work location to the office, gives the
 * vaccination status the check-in asks for (with a photo as proof) and submits; the server holds
 * the status, its proof for review and the office day. From the Upcoming tab, several days picked
 * in the bulk calendar get one status in one submission.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckInTest {

    /**
     * Runs after every test: the account singleton is logged out and AppHost reset, so no session
     * or app state carries into the next test.
     */
    @After
    public void tearDown() {
        AccountManager.Instance.logout();
        AppHost.reset();
    }

    @Test
    public void anOfficeDayCheckedInFromNowIsHeldByTheServer() {
        // Camera permission is granted on the app before launch, so the test runs with it already
        // held.
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.CAMERA);
        ServerAccount account = ServerAccount.signUp("Ana", "example.com").inNewYork().saveInApp();
        Activity now = AppHost.follow(AppHost.launch(), 10_000);
        assertEquals(NowActivity.class, now.getClass());
        AppHost.clickText(now, "Not now");

        // Today's work location: the office → the check-in sheet, which asks for a vaccination status first.
        AppHost.click(now, R.id.workLocationSetOffice);
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(now).contains("Please set your vaccination status."), 10_000));
        AppHost.clickText(now, "Set vaccination status");
        Dialog sheet = ShadowDialog.getLatestDialog();

        // Example Corp asks the fully vaccinated for proof: a gallery photo, through the cropper.
        sheet.findViewById(R.id.btn_vaccinated).performClick();
        sheet.findViewById(R.id.txt_upload_documentation).performClick();
        AppHost.idle();
        // Tapping the documentation link starts an activity for result; the test takes that
        // pending intent and checks it is a system chooser rather than opening any picker.
        Intent chooser = shadowOf(now).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // A 64x64 bitmap compressed to JPEG at quality 90 is registered under this content URI in
        // the shadow content resolver, so reading the URI yields real image bytes; the chooser
        // result then hands that URI back as the picked photo.
        Uri photo = Uri.parse("content://media/external/images/media/9");
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        shadowOf(AppHost.app().getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(jpeg.toByteArray()));
        shadowOf(now).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(photo));
        AppHost.idle();
        // The picked photo makes the screen start a crop activity for result; it is started here
        // and its own result code and intent are fed back to Now, as the system would after
        // cropping.
        Intent crop = shadowOf(now).getNextStartedActivityForResult().intent;
        Activity cropper = AppHost.start(crop);
        shadowOf(now).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        AppHost.idle();
        sheet.findViewById(R.id.btn_set_vaccine_status).performClick();

        // The status and its proof are on the server, the proof waiting for review.
        JsonElement[] status = new JsonElement[1];
        // The lambda cannot assign a local, so the status read is kept in a one-element array and
        // the asserts below use the same value the wait accepted. The && order makes the covid19
        // proof lookup run only once the status is known to be an object.
        assertTrue(AppHost.waitFor(() -> !AppHost.visibleTexts(now).contains("Please set your vaccination status.")
                && (status[0] = account.get("accounts/me").getAsJsonObject().get("vaccinationStatus")).isJsonObject()
                && status[0].getAsJsonObject().getAsJsonObject("covid19").get("proof").isJsonObject(), 10_000));
        JsonObject covid19 = status[0].getAsJsonObject().getAsJsonObject("covid19");
        assertEquals("fullyVaccinated", covid19.get("status").getAsString());
        assertEquals("pending", covid19.getAsJsonObject("proof").get("reviewStatus").getAsString());

        // The default building and a desk are offered; the person picks the office and submits.
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(now).contains("Headquarters"), 10_000));
        // The office selector and then submit; the desk offered with the default building is left
        // as it is.
        AppHost.click(now, R.id.selector_view_working_from_office);
        AppHost.click(now, R.id.btn_submit);

        // The emoji-prefixed building name appears on Now only after the office day is saved, so
        // the server is read after it shows.
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(now).contains("🏢 Headquarters"), 10_000));
        // todaysIndication returns null when today has no indication object, so the null check
        // comes before any field is read.
        JsonObject indication = todaysIndication(account);
        assertNotNull(indication);
        assertEquals("workingFromOffice", indication.get("status").getAsString());
        assertEquals("building-hq", indication.getAsJsonObject("building").get("id").getAsString());
    }

    @Test
    public void anUnverifiedBasicTierPersonTappingTheOfficeIsAskedToVerifyTheEmail() {
        // Harbor Studio (basic tier, no buildings) joined through a verified work e-mail; the sign-up e-mail is not verified.
        ServerAccount account = ServerAccount.signUpUnverified("Uma", "mail.test").inNewYork().saveInApp();
        // The remainder of nanoTime gives a suffix from 0 to 99999, so the work address differs
        // from run to run.
        String work = "uma." + System.nanoTime() % 100_000 + "@studio.net";
        // A form-encoded POST adds the work address as a second e-mail on the account; the server
        // then marks only that one verified, leaving the sign-up address unverified.
        account.send("POST", "accounts/me/emails", "application/x-www-form-urlencoded",
                ("emailAddress=" + work).getBytes(StandardCharsets.UTF_8));
        AppHost.server().verifyEmail(work);
        Activity now = AppHost.follow(AppHost.launch(), 10_000);
        assertEquals(NowActivity.class, now.getClass());
        AppHost.clickText(now, "Not now");

        AppHost.click(now, R.id.workLocationSetOffice);
        // The failure message carries the screen's visible texts, so a failed wait shows what
        // appeared instead.
        assertTrue("The office tap did not ask to verify the e-mail: " + AppHost.visibleTexts(now),
                AppHost.waitFor(() -> AppHost.visibleTexts(now).contains("Verify your email"), 5_000));
        // No indication for today on the server: the office tap set nothing.
        assertNull(todaysIndication(account));
    }

    @Test
    public void daysPickedInTheBulkCalendarAreAllSetOnTheServer() {
        ServerAccount account = ServerAccount.signUp("Eli", "example.com").inNewYork().saveInApp();
        Activity now = AppHost.follow(AppHost.launch(), 10_000);
        AppHost.clickText(now, "Not now");
        // The bottom menu's tabs are looked up by an id equal to their TabType ordinal.
        now.findViewById(R.id.bottom_menu_tab_layout).findViewById(TabType.UPCOMING.ordinal()).performClick();
        Activity upcoming = AppHost.follow(now, 5_000);
        assertEquals(UpcomingActivity.class, upcoming.getClass());
        AppHost.click(upcoming, R.id.btn_set_bulk_status);

        // Today and, when this week shows it, tomorrow: both working from home.
        View calendar = upcoming.findViewById(R.id.tr_calendar_days);
        // Waits until the calendar is shown and today's day of the month is on it, so the first
        // pick below cannot miss.
        assertTrue(AppHost.waitFor(() -> calendar.isShown() && AppHost.findText(calendar, day(0)) != null, 10_000));
        List<String> picked = new ArrayList<>();
        // Offsets 0 and 1 are today and tomorrow. A day whose number is not on the calendar is
        // skipped, so picked lists only days that were tapped.
        for (int offset = 0; offset < 2; offset++) {
            View cell = AppHost.findText(calendar, day(offset));
            if (cell != null) {
                // The day's text view is not itself the tap target; the loop climbs to the first
                // clickable ancestor, the cell.
                while (!cell.isClickable()) {
                    cell = (View) cell.getParent();
                }
                cell.performClick();
                AppHost.idle();
                // Stored as ISO yyyy-MM-dd, the form the server gives in localCalendarDate.
                picked.add(LocalDate.now().plusDays(offset).toString());
            }
        }
        AppHost.click(upcoming, R.id.btn_next_bulk);
        AppHost.click(upcoming, R.id.selector_view_working_from_home);
        AppHost.click(upcoming, R.id.btn_submit);

        // Counts picked days that the server holds as working from home; the wait passes only when
        // every picked day is counted.
        assertTrue(AppHost.waitFor(() -> {
            int set = 0;
            for (JsonElement day : account.get("views/workCalendarDays").getAsJsonArray()) {
                JsonObject d = day.getAsJsonObject();
                if (picked.contains(d.get("localCalendarDate").getAsString()) && d.get("workAttendanceIndication").isJsonObject()
                        && "workingFromHome".equals(d.getAsJsonObject("workAttendanceIndication").get("status").getAsString())) {
                    set++;
                }
            }
            return set == picked.size();
        }, 10_000));
    }

    @Test
    public void theBulkCalendarShowsTwoWeeksAPage() {
        ServerAccount.signUp("Ivy", "example.com").inNewYork().saveInApp();
        Activity now = AppHost.follow(AppHost.launch(), 10_000);
        AppHost.clickText(now, "Not now");
        now.findViewById(R.id.bottom_menu_tab_layout).findViewById(TabType.UPCOMING.ordinal()).performClick();
        Activity upcoming = AppHost.follow(now, 5_000);
        AppHost.click(upcoming, R.id.btn_set_bulk_status);

        // The page holds this week and the next, Sunday to Saturday: two week rows, not the week after.
        View calendar = upcoming.findViewById(R.id.tr_calendar_days);
        assertTrue(AppHost.waitFor(() -> calendar.isShown() && AppHost.findText(calendar, day(0)) != null, 10_000));
        // previousOrSame(SUNDAY) gives the Sunday starting this week, and two weeks on is the
        // first day past the page. For a Wednesday, that is the Sunday three days back, plus 14
        // days.
        LocalDate weekAfter = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY)).plusWeeks(2);
        // The first child of the calendar's RecyclerView is one page; its children are week rows,
        // so two children means two weeks.
        ViewGroup page = (ViewGroup) AppHost.find(calendar, RecyclerView.class).getChildAt(0);
        assertEquals(2, page.getChildCount());
        assertNull(AppHost.findText(calendar, String.valueOf(weekAfter.getDayOfMonth())));
    }

    /**
     * Day of the month without padding, e.g. "5" for the fifth, as the calendar cells show it.
     */
    private static String day(int offset) {
        return String.valueOf(LocalDate.now().plusDays(offset).getDayOfMonth());
    }

    /**
     * Scans the calendar days for today's ISO date with an indication object and returns that
     * object, or null when there is none.
     */
    private static JsonObject todaysIndication(ServerAccount account) {
        for (JsonElement day : account.get("views/workCalendarDays").getAsJsonArray()) {
            JsonObject d = day.getAsJsonObject();
            if (LocalDate.now().toString().equals(d.get("localCalendarDate").getAsString())
                    && d.get("workAttendanceIndication").isJsonObject()) {
                return d.getAsJsonObject("workAttendanceIndication");
            }
        }
        return null;
    }
}
