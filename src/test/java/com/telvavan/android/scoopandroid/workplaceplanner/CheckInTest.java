package com.telvavan.android.scoopandroid.workplaceplanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvavan.android.scoopandroid.AppHost;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ServerAccount;
import com.telvavan.android.scoopandroid.hybridworkplace.home.NowActivity;
import com.telvavan.android.scoopandroid.hybridworkplace.upcoming.UpcomingActivity;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Job 34 (with job 39's vaccination status, which Example Corp asks for before an office day):
 * from the Now screen a hybrid worker sets today's work location to the office, gives the
 * vaccination status the check-in asks for, and submits; the server holds the office day. From the
 * upcoming week, several days picked in the bulk calendar get one status in one submission.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckInTest {

    @After
    public void tearDown() {
        AccountManager.Instance.logout();
        AppHost.reset();
    }

    @Test
    public void anOfficeDayCheckedInFromNowIsHeldByTheServer() {
        ServerAccount account = ServerAccount.signUp("Ana", "example.com").saveInApp();
        Activity screen = AppHost.follow(AppHost.launch(), 10_000);
        if (!(screen instanceof NowActivity)) {
            // The hybrid home, started the way its own start helper starts it.
            NowActivity.start(screen, false);
            screen = AppHost.next(5_000);
        }
        Activity now = screen;
        assertEquals(NowActivity.class, now.getClass());
        AppHost.clickText(now, "Not now");

        // Today's work location: the office → the check-in sheet, which asks for a vaccination status first.
        AppHost.click(now, R.id.workLocationSetOffice);
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(now).contains("Please set your vaccination status."), 10_000));
        AppHost.clickText(now, "Set vaccination status");
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.btn_not_vaccinated).performClick();
        sheet.findViewById(R.id.btn_set_vaccine_status).performClick();
        assertTrue(AppHost.waitFor(() -> !AppHost.visibleTexts(now).contains("Please set your vaccination status."), 10_000));
        assertEquals("notVaccinated", account.get("accounts/me").getAsJsonObject()
                .getAsJsonObject("vaccinationStatus").getAsJsonObject("covid19").get("status").getAsString());

        // The default building and a desk are offered; the person picks the office and submits.
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(now).contains("Headquarters"), 10_000));
        AppHost.click(now, R.id.selector_view_working_from_office);
        AppHost.click(now, R.id.btn_submit);

        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(now).contains("🏢 Headquarters"), 10_000));
        JsonObject indication = todaysIndication(account);
        assertNotNull(indication);
        assertEquals("workingFromOffice", indication.get("status").getAsString());
        assertEquals("building-hq", indication.getAsJsonObject("building").get("id").getAsString());
    }

    @Test
    public void daysPickedInTheBulkCalendarAreAllSetOnTheServer() {
        ServerAccount account = ServerAccount.signUp("Eli", "example.com").saveInApp();
        Activity home = AppHost.follow(AppHost.launch(), 10_000);
        // The upcoming week, started the way its own start helper starts it.
        UpcomingActivity.start(home, false);
        Activity upcoming = AppHost.next(5_000);
        AppHost.click(upcoming, R.id.btn_set_bulk_status);

        // Today and, when this week shows it, tomorrow: both working from home.
        View calendar = upcoming.findViewById(R.id.tr_calendar_days);
        assertTrue(AppHost.waitFor(() -> calendar.isShown() && AppHost.findText(calendar, day(0)) != null, 10_000));
        List<String> picked = new ArrayList<>();
        for (int offset = 0; offset < 2; offset++) {
            View cell = AppHost.findText(calendar, day(offset));
            if (cell != null) {
                while (!cell.isClickable()) {
                    cell = (View) cell.getParent();
                }
                cell.performClick();
                AppHost.idle();
                picked.add(LocalDate.now().plusDays(offset).toString());
            }
        }
        AppHost.click(upcoming, R.id.btn_next_bulk);
        AppHost.click(upcoming, R.id.selector_view_working_from_home);
        AppHost.click(upcoming, R.id.btn_submit);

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

    private static String day(int offset) {
        return String.valueOf(LocalDate.now().plusDays(offset).getDayOfMonth());
    }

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
