/*
 * Robolectric tests that drive the app's shift-working scheduling flow and check the result
 * through a real server account. `shiftWorker` signs up the account and prepares it, and
 * optionally `scheduledShift` posts a request pair directly. `shiftWorkerTimeline` then hands the
 * account to the app and opens the timeline. From there the tests tap through the scheduling
 * screens with `toTheRoles`, `chooseTimes` and the dialog helpers, and read the outcome back with
 * `requestPair`. The `account` and `opening` fields are shared between these helpers, so
 * `shiftWorker` must run before any other helper, and `opening` is meaningful only after
 * `scheduledShift`.
 */
package com.telvavan.android.scoopandroid.scheduling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telvavan.android.scoopandroid.AppHost;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ServerAccount;
import com.telvavan.android.scoopandroid.activity.AccountActivity;
import com.telvavan.android.scoopandroid.activity.TripActivity;
import com.telvavan.android.scoopandroid.activity.mvp.view.FullScreenActivity;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.model.singletons.CardManager;
import com.telvavan.android.scoopandroid.widget.view.TripNotAbleToDriveDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNumberPicker;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

/** A shift worker schedules the trips to and from a shift from the timeline. */
@RunWith(RobolectricTestRunner.class)
public class ShiftWorkingSchedulingTest {

    /**
     * Null until `shiftWorker` assigns it; every test calls `shiftWorker`, directly or through
     * `scheduledShift`, before anything reads it.
     */
    private ServerAccount account;

    @After
    public void tearDown() {
        // The result of this wait is not asserted, so a refresh still running after 10 s does not
        // fail the test; logout and reset still follow.
        AppHost.waitFor(() -> !CardManager.Instance.isCardRefreshInProgress(), 10_000);
        AccountManager.Instance.logout();
        AppHost.reset();
    }

    @Test
    public void bothTripsOfAShiftAreRequestedOnTheServer() {
        shiftWorker();
        Activity timeline = shiftWorkerTimeline("Schedule a carpool");
        // The schedule button of the last day's card on the timeline.
        List<View> buttons = new ArrayList<>();
        // `getTouchables` returns views in traversal order, so among the shown next buttons the
        // last one collected is taken as the last card's; if none is shown, `get(-1)` throws and
        // the test fails.
        for (View view : timeline.getWindow().getDecorView().getTouchables()) {
            if (view.getId() == R.id.tr_timeline_entry_btn_next && view.isShown()) {
                buttons.add(view);
            }
        }
        assertTrue(buttons.get(buttons.size() - 1).performClick());
        Activity scheduling = AppHost.next(10_000);
        assertEquals(FullScreenActivity.class, scheduling.getClass());

        toTheRoles(scheduling);
        // Riding, then the summary of both trips.
        AppHost.clickText(scheduling, "Ride");
        assertTrue(AppHost.visibleTexts(scheduling).contains("Ride to work"));
        assertTrue(AppHost.visibleTexts(scheduling).contains("Ride from work"));
        AppHost.clickText(scheduling, "Request");
        confirmGuidelinesAndRequest();

        // The server holds the pair on that last day: both trips pending, as a passenger, going
        // before returning.
        JsonObject[] pair = new JsonObject[1];
        // A one-element array lets the lambda keep the pair it polled; `waitFor` retries
        // `requestPair` until it returns non-null or 10 s pass.
        assertTrue(AppHost.waitFor(() -> (pair[0] = requestPair()) != null, 10_000));
        JsonArray cards = account.get("views/shiftWorkingCards").getAsJsonArray();
        // Gson compares JSON trees by content, so this ties the found pair to the last card, the
        // one whose button was tapped.
        assertEquals(pair[0], cards.get(cards.size() - 1).getAsJsonObject().get("shiftWorkingRequestPair"));
        JsonObject going = pair[0].getAsJsonObject("goingToShiftRequest");
        JsonObject returning = pair[0].getAsJsonObject("returningFromShiftRequest");
        assertEquals("pending", going.get("status").getAsString());
        assertEquals("pending", returning.get("status").getAsString());
        assertEquals("passenger", going.get("mode").getAsString());
        assertEquals("home", going.getAsJsonObject("fromAddress").get("type").getAsString());
        assertEquals("work", returning.getAsJsonObject("fromAddress").get("type").getAsString());
        // Compares the two instant strings lexically, which orders them by time when both share
        // one format; the trip to work must end before the trip home starts.
        assertTrue(end(going).compareTo(start(returning)) < 0);
        // The timeline shows the day's two trips pending.
        Activity back = AppHost.follow(scheduling, 5_000);
        assertEquals(TripActivity.class, back.getClass());
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(back).contains("Ride TO WORK"), 10_000));
        assertTrue(AppHost.visibleTexts(back).contains("ride home"));
    }

    @Test
    public void aShiftWorkerWithoutACarCannotChooseToDrive() {
        shiftWorker();
        // Set after sign-up but before `shiftWorkerTimeline` hands the account to the app, so the
        // launched app starts with it.
        ServerAccount.call("PATCH", "accounts/me/settings", account.token, null, JsonParser.parseString(
                "{\"scheduling\":{\"doesNotHaveCar\":true}}").getAsJsonObject());
        Activity timeline = shiftWorkerTimeline("Schedule a carpool");
        AppHost.clickText(timeline, "Schedule a carpool");
        Activity scheduling = AppHost.next(10_000);
        toTheRoles(scheduling);
        AppHost.clickText(scheduling, "Drive");

        // Not as a driver: the not-able-to-drive dialog shows over the roles, which stay, and it
        // leads to the driver setup.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof TripNotAbleToDriveDialog && dialog.isShowing());
        // The role choice stays shown under the dialog.
        assertTrue(AppHost.shown(scheduling, R.id.tr_schedule_sw_ride_button));
        assertTrue(dialog.findViewById(R.id.driver_setup_button).performClick());
        Activity setup = AppHost.next(10_000);
        assertEquals(AccountActivity.class, setup.getClass());
        // Opening the driver setup screen leaves the dialog dismissed.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void editingTheTripHomeReplacesThePairOnTheServer() {
        // `oldId` is the pair id from the server's POST response, used below to detect the
        // replacement.
        String oldId = scheduledShift();
        Activity timeline = shiftWorkerTimeline("Ride TO WORK");
        AppHost.clickText(timeline, "Ride TO WORK");
        AppHost.click(timeline, R.id.pending_edit_from_shift);
        Activity edit = AppHost.next(10_000);
        assertEquals(FullScreenActivity.class, edit.getClass());
        // The trip home opens on its times; the person moves its last pickup time two steps later.
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(edit).contains("2:00 PM - 2:30 PM"), 10_000));
        AppHost.click(edit, R.id.tr_schedule_sw_time_selection_layout);
        AppHost.click(edit, R.id.end_time_text);
        NumberPicker end = edit.findViewById(R.id.end_time_picker);
        // `NumberPicker.setValue` does not notify its listener, so the listener the shadow
        // captured is called by hand with the old and new values.
        int from = end.getValue();
        end.setValue(from + 2);
        ((ShadowNumberPicker) Shadow.extract(end)).getOnValueChangeListener().onValueChange(end, from, from + 2);
        AppHost.click(edit, R.id.choose_time_button);
        AppHost.click(edit, R.id.tr_schedule_sw_next_button);
        // Two steps moved the end from 2:30 to 3:00 PM, so each step here is 15 minutes.
        assertTrue(AppHost.visibleTexts(edit).contains("2:00 PM - 3:00 PM"));
        AppHost.clickText(edit, "Request");
        // This path confirms only the guidelines; no first-ride explainer is tapped.
        confirmGuidelines();

        // The server holds a new pair in place of the old one: the trip home widened, the trip to work kept.
        assertTrue(AppHost.waitFor(() -> requestPair() != null && !oldId.equals(requestPair().get("id").getAsString()), 10_000));
        JsonObject pair = requestPair();
        // Worked values: the trip home now ends 9 h + 1 h = 10 h after the opening (3:00 PM),
        // while the trip to work still ends 15 minutes (900 s) after it.
        assertEquals(opening.plusSeconds(9 * 3600 + 3600).toString(), end(pair.getAsJsonObject("returningFromShiftRequest")));
        assertEquals(opening.plusSeconds(900).toString(), end(pair.getAsJsonObject("goingToShiftRequest")));
    }

    @Test
    public void cancellingFromTheCardDeletesThePairOnTheServer() {
        scheduledShift();
        Activity timeline = shiftWorkerTimeline("Ride TO WORK");
        AppHost.clickText(timeline, "Ride TO WORK");
        AppHost.clickText(timeline, "Cancel");
        AppHost.clickText(timeline, "Yes");

        // The pair leaves the server first; the card's text may leave the timeline only on a later
        // refresh, hence the second wait.
        assertTrue(AppHost.waitFor(() -> requestPair() == null, 10_000));
        assertTrue(AppHost.waitFor(() -> !AppHost.visibleTexts(timeline).contains("Ride TO WORK"), 10_000));
    }

    /** The shift worker signed in as the app keeps it, on the timeline once it shows the text. */
    private Activity shiftWorkerTimeline(String shown) {
        // The account is saved before `launch`, so the app starts signed in as this account.
        account.saveInApp();
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity timeline = AppHost.follow(AppHost.launch(), 10_000);
        assertEquals(TripActivity.class, timeline.getClass());
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(timeline).contains(shown), 10_000));
        return timeline;
    }

    private void shiftWorker() {
        // Each call signs up a fresh account and overwrites the field.
        account = ServerAccount.signUp("Sam", "example.com").withHomeAndWork();
        account.send("POST", "accounts/me/creditCards?replace=true", "application/x-www-form-urlencoded",
                "stripeCardToken=tok_visa_4242&type=visa".getBytes(StandardCharsets.UTF_8));
        account.send("POST", "accounts/me/profilePhotos?replace=true", "image/jpeg", new byte[] {1, 2, 3});
        // Shift working is turned on after the card and photo are on file.
        ServerAccount.call("PATCH", "accounts/me/settings", account.token, null, JsonParser.parseString(
                "{\"scheduling\":{\"shiftWorking\":{\"isEnabled\":true}}}").getAsJsonObject());
    }

    /** The start of the opening of the shift trips scheduled on the server. */
    private Instant opening;

    /**
     * Trips to and from the first shift still open, as scheduled earlier: to work 15 minutes from
     * the opening's start, home half an hour from nine hours later. Returns the pair's id.
     */
    private String scheduledShift() {
        // The loop stops at the first card whose request deadline is more than 5 minutes away; if
        // none qualifies, `commute` keeps the last card's value.
        shiftWorker();
        JsonObject commute = null;
        for (JsonElement card : account.get("views/shiftWorkingCards").getAsJsonArray()) {
            commute = card.getAsJsonObject().getAsJsonObject("primaryCommute");
            if (Instant.parse(commute.getAsJsonObject("shiftWorkingTimeOpening").get("requestDeadline").getAsString())
                    .isAfter(Instant.now().plusSeconds(300))) {
                break;
            }
        }
        // This fails only when the server returns no cards at all.
        assertNotNull(commute);
        JsonObject timeOpening = commute.getAsJsonObject("shiftWorkingTimeOpening");
        // Kept in the field so tests can compute expected times from it.
        opening = Instant.parse(timeOpening.getAsJsonObject("timeSelectionRange").get("start").getAsString());
        String home = commute.getAsJsonObject("fromAddress").get("id").getAsString();
        String work = commute.getAsJsonObject("toAddress").get("id").getAsString();
        String id = timeOpening.get("id").getAsString();
        // The trip to work spans opening to opening + 900 s; the trip home spans opening + 9 h to
        // opening + 9 h 30 min; the response's `id` is returned.
        return ServerAccount.call("POST", "trips/shiftWorking/requestPairs", account.token, null, JsonParser.parseString(
                "{\"goingToShiftRequest\":" + trip(home, work, id, opening, opening.plusSeconds(900))
                + ",\"returningFromShiftRequest\":" + trip(work, home, id, opening.plusSeconds(9 * 3600),
                        opening.plusSeconds(9 * 3600 + 1800)) + "}").getAsJsonObject()).getAsJsonObject().get("id").getAsString();
    }

    /**
     * Builds the request JSON by concatenation; the ids are inserted unescaped, so they must
     * contain no quote character. `Instant.toString` supplies ISO-8601 times.
     */
    private static String trip(String from, String to, String opening, Instant start, Instant end) {
        return "{\"mode\":\"passenger\",\"preferredMode\":\"passenger\",\"fromAddress\":{\"id\":\"" + from
                + "\"},\"toAddress\":{\"id\":\"" + to + "\"},\"shiftWorkingTimeOpening\":{\"id\":\"" + opening
                + "\"},\"selectedTimeRange\":{\"start\":\"" + start + "\",\"end\":\"" + end + "\"}}";
    }

    /** From the first screen: the first times offered for the trip to the shift and back, then the roles. */
    private static void toTheRoles(Activity scheduling) {
        // The trip to the shift: home to work, its first pickup time and the next one.
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(scheduling).contains("Next: trip to shift"), 10_000));
        // The screen must show `Next: trip to shift` before any taps; each leg takes times, then
        // the next button moves to the following screen.
        chooseTimes(scheduling);
        AppHost.click(scheduling, R.id.tr_schedule_sw_next_button);
        // The trip back: work to home, the first times the screen offers after the shift.
        assertTrue(AppHost.visibleTexts(scheduling).contains("Next: from shift"));
        chooseTimes(scheduling);
        AppHost.click(scheduling, R.id.tr_schedule_sw_next_button);
        // Ends on the role choice, where the callers pick `Ride` or `Drive`.
        AppHost.clickText(scheduling, "Choose a role");
    }

    /**
     * Tapping the start and then the end text picks the first time and the next one; the
     * assertion's message lists all visible texts if no `h:mm AM - h:mm PM` range appears.
     */
    private static void chooseTimes(Activity scheduling) {
        AppHost.click(scheduling, R.id.tr_schedule_sw_time_selection_layout);
        AppHost.click(scheduling, R.id.start_time_text);
        AppHost.click(scheduling, R.id.end_time_text);
        AppHost.click(scheduling, R.id.choose_time_button);
        assertTrue(AppHost.visibleTexts(scheduling).toString(), AppHost.visibleTexts(scheduling).stream()
                .anyMatch(text -> text.matches("\\d+:\\d\\d [AP]M - \\d+:\\d\\d [AP]M")));
    }

    private static void confirmGuidelinesAndRequest() {
        // The guidelines come first; the explainer dialog follows them.
        confirmGuidelines();
        // The first-ride explainer, where the person asks for the rides.
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog().getWindow().getDecorView()
                .findViewById(R.id.request_button) != null, 10_000));
        // The latest dialog is now the explainer, as the wait above found its request button.
        View explainer = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // It names the shift's deadline, 12 hours before the opening at 5 AM.
        assertEquals("We will let you know by 5:00 PM if you have a ride.",
                ((TextView) explainer.findViewById(R.id.detail1)).getText().toString());
        // Tapping this button sends the request pair to the server.
        assertTrue(explainer.findViewById(R.id.request_button).performClick());
    }

    private static void confirmGuidelines() {
        // The latest dialog must also be showing, since an earlier, dismissed dialog may still be
        // the latest.
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing(), 10_000));
        View guidelines = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // `idle` lets the checkbox's effects run before the confirm button is tapped.
        guidelines.findViewById(R.id.checkbox_health_and_safety_certified).performClick();
        AppHost.idle();
        assertTrue(guidelines.findViewById(R.id.health_safety_confirm_button).performClick());
    }

    /**
     * Returns the first card's pair that is a JSON object, skipping JSON null, or null when no
     * card has one, which the cancelling test waits for.
     */
    private JsonObject requestPair() {
        for (JsonElement card : account.get("views/shiftWorkingCards").getAsJsonArray()) {
            JsonElement pair = card.getAsJsonObject().get("shiftWorkingRequestPair");
            if (pair != null && pair.isJsonObject()) {
                return pair.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Reads the time range the request selected; `end` reads the same range.
     */
    private static String start(JsonObject request) {
        return request.getAsJsonObject("selectedTimeRange").get("start").getAsString();
    }

    private static String end(JsonObject request) {
        return request.getAsJsonObject("selectedTimeRange").get("end").getAsString();
    }
}
