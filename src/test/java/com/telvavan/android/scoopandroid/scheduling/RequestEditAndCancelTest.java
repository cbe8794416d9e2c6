package com.telvavan.android.scoopandroid.scheduling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import android.widget.NumberPicker;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telvavan.android.scoopandroid.AppHost;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ServerAccount;
import com.telvavan.android.scoopandroid.activity.FirstRideNavigatorActivity;
import com.telvavan.android.scoopandroid.activity.TripActivity;
import com.telvavan.android.scoopandroid.activity.mvp.view.FullScreenActivity;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.model.singletons.CardManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNumberPicker;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/** A pending carpool request edited and cancelled from its timeline card, and what its edit rests on. */
@RunWith(RobolectricTestRunner.class)
public class RequestEditAndCancelTest {

    private ServerAccount account;
    private JsonObject card;

    @After
    public void tearDown() {
        AppHost.waitFor(() -> !CardManager.Instance.isCardRefreshInProgress(), 10_000);
        AccountManager.Instance.logout();
        AppHost.reset();
    }

    @Test
    public void editingThePickupTimesReplacesTheRequestOnTheServer() throws Exception {
        Activity timeline = timelineWithPendingRequest();
        String oldId = request().get("id").getAsString();
        AppHost.clickText(timeline, "Pending");
        AppHost.clickText(timeline, "Edit");

        Activity edit = AppHost.next(10_000);
        assertEquals(FullScreenActivity.class, edit.getClass());
        // The screen opens in edit mode on the request's pickup times.
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(edit).contains("Edit"), 10_000));
        assertTrue(AppHost.visibleTexts(edit).stream().anyMatch(t -> t.matches("\\d+:\\d\\d [AP]M - \\d+:\\d\\d [AP]M")));
        // The person widens the pickup window: the last pickup time three steps later.
        AppHost.click(edit, R.id.tr_schedule_classic_schedule_layout);
        AppHost.click(edit, R.id.end_time_text);
        NumberPicker end = edit.findViewById(R.id.end_time_picker);
        scroll(end, end.getValue() + 3);
        AppHost.click(edit, R.id.choose_time_button);
        AppHost.click(edit, R.id.tr_schedule_button);
        confirmGuidelines();

        // The server holds a new pending request for the five times in place of the old one ...
        assertTrue(AppHost.waitFor(() -> !oldId.equals(request().get("id").getAsString()), 10_000));
        JsonObject edited = request();
        assertEquals("pending", edited.get("status").getAsString());
        assertEquals("passenger", edited.get("mode").getAsString());
        JsonArray slots = edited.getAsJsonArray("timeSlots");
        assertEquals(5, slots.size());
        assertEquals(slotId(0), slots.get(0).getAsJsonObject().get("id").getAsString());
        assertEquals(slotId(4), slots.get(4).getAsJsonObject().get("id").getAsString());
        // ... and the app is back on the timeline, the card still pending.
        Activity back = AppHost.follow(edit, 5_000);
        assertEquals(TripActivity.class, back.getClass());
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(back).contains("Pending"), 10_000));
    }

    @Test
    public void cancellingFromTheCardCancelsTheRequestOnTheServer() throws Exception {
        Activity timeline = timelineWithPendingRequest();
        AppHost.clickText(timeline, "Pending");
        AppHost.clickText(timeline, "Cancel");
        assertTrue(AppHost.visibleTexts(timeline).contains("Cancel this request?"));
        AppHost.clickText(timeline, "Yes");

        assertTrue(AppHost.waitFor(() -> "cancelled".equals(request().get("status").getAsString()), 10_000));
        // The timeline shows the day open for scheduling again.
        assertTrue(AppHost.waitFor(() -> !AppHost.visibleTexts(timeline).contains("Pending"), 10_000));
        assertFalse(AppHost.visibleTexts(timeline).contains("Cancel this request?"));
    }

    @Test
    public void takingTheSuggestedTimesMatchesTheRiderWithADriver() throws Exception {
        Activity timeline = timelineWithPendingRequest();
        // Another commuter of the same route drives later in the same window.
        ServerAccount driver = commuter("Dan");
        JsonObject commute = driver.get("views/flatCards?localCalendarDate=" + card.get("localCalendarDate").getAsString()
                + "&timeWindow=" + card.get("timeWindow").getAsString()).getAsJsonArray().get(0).getAsJsonObject()
                .getAsJsonObject("primaryCommute");
        request(driver, "driver", commute, 9, 10);
        AppHost.clickText(timeline, "Pending");
        AppHost.clickText(timeline, "Edit");
        Activity edit = AppHost.next(10_000);

        // The edit screen suggests the driver's times; the person takes them and saves.
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(edit).stream()
                .anyMatch(t -> t.startsWith("Try ") && t.endsWith(" for a better chance to match.")), 10_000));
        AppHost.clickText(edit, "Update request");
        AppHost.click(edit, R.id.tr_schedule_button);
        confirmGuidelines();

        // The request now holds the suggested times and is matched with the driver.
        assertTrue(AppHost.waitFor(() -> "matched".equals(request().get("status").getAsString()), 10_000));
        JsonArray slots = request().getAsJsonArray("timeSlots");
        assertEquals(2, slots.size());
        assertEquals(slotId(9), slots.get(0).getAsJsonObject().get("id").getAsString());
        assertEquals(slotId(10), slots.get(1).getAsJsonObject().get("id").getAsString());
    }

    @Test
    public void aFirstTimeMovedPastTheLastOneClearsTheLastUntilItIsChosenAgain() throws Exception {
        Activity timeline = timelineWithPendingRequest();
        AppHost.clickText(timeline, "Pending");
        AppHost.clickText(timeline, "Edit");
        Activity edit = AppHost.next(10_000);
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(edit).contains("Edit"), 10_000));
        AppHost.click(edit, R.id.tr_schedule_classic_schedule_layout);
        TextView last = edit.findViewById(R.id.end_time_text);
        View choose = edit.findViewById(R.id.choose_time_button);
        assertTrue(choose.isEnabled());

        // The first time moves to the fourth, past the request's last time: the last is cleared.
        AppHost.click(edit, R.id.start_time_text);
        scroll(edit.findViewById(R.id.start_time_picker), 3);
        assertEquals("Choose a time", last.getText().toString());
        assertFalse(choose.isEnabled());
        // The last time chosen again, the one after the new first: the range can be chosen.
        AppHost.click(edit, R.id.end_time_text);
        scroll(edit.findViewById(R.id.end_time_picker), 1);
        assertTrue(choose.isEnabled());
        AppHost.click(edit, R.id.choose_time_button);
        String range = times(3) + " - " + times(4);
        assertTrue(AppHost.visibleTexts(edit).toString(), AppHost.visibleTexts(edit).contains(range));
    }

    @Test
    public void aRiderWithoutACardIsSentToAddOneBeforeTheRequestGoesOut() throws Exception {
        Activity timeline = timelineWithPendingRequest(false);
        String id = request().get("id").getAsString();
        AppHost.clickText(timeline, "Pending");
        AppHost.clickText(timeline, "Edit");
        Activity edit = AppHost.next(10_000);
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(edit).contains("Edit"), 10_000));
        AppHost.click(edit, R.id.tr_schedule_button);
        confirmGuidelines();

        // The first-ride steps open on the missing card, and the server keeps the request as it was.
        Activity next = AppHost.next(10_000);
        assertEquals(FirstRideNavigatorActivity.class, next.getClass());
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(next).contains("Add a card to pay for rides."), 10_000));
        assertEquals(id, request().get("id").getAsString());
        assertEquals(2, request().getAsJsonArray("timeSlots").size());
    }

    /** A commuter ready to ride, with a pending request for the first two times of the next open card. */
    private Activity timelineWithPendingRequest() throws Exception {
        return timelineWithPendingRequest(true);
    }

    private Activity timelineWithPendingRequest(boolean cardOnFile) throws Exception {
        account = commuter("Pat");
        if (cardOnFile) {
            account.send("POST", "accounts/me/creditCards?replace=true", "application/x-www-form-urlencoded",
                    "stripeCardToken=tok_visa_4242&type=visa".getBytes(StandardCharsets.UTF_8));
        }
        account.send("POST", "accounts/me/profilePhotos?replace=true", "image/jpeg", new byte[] {1, 2, 3});
        for (JsonElement each : account.get("views/flatCards").getAsJsonArray()) {
            JsonObject slot = group(each.getAsJsonObject()).getAsJsonArray("timeSlots").get(0).getAsJsonObject();
            if (Instant.parse(slot.get("requestDeadline").getAsString()).isAfter(Instant.now().plusSeconds(300))) {
                card = each.getAsJsonObject();
                break;
            }
        }
        assertNotNull(card);
        request(account, "passenger", card.getAsJsonObject("primaryCommute"), 0, 1);
        account.saveInApp();
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

        Activity timeline = AppHost.follow(AppHost.launch(), 10_000);
        assertEquals(TripActivity.class, timeline.getClass());
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(timeline).contains("Pending"), 10_000));
        return timeline;
    }

    /**
     * A commuter of Sample Inc from Berkeley to San Francisco: more than 5 km from the Oakland homes
     * of other tests' commuters, so none of their requests left on the server matches these.
     */
    private static ServerAccount commuter(String name) {
        return ServerAccount.signUp(name, "sample.org")
                .addAddress("home", "2100 Shattuck Ave", "Berkeley", "CA", 37.8700, -122.2681)
                .addAddress("work", "1 Market St", "San Francisco", "CA", 37.7941, -122.3947);
    }

    /** A request of the account in the mode for two times of the card, as the server takes it. */
    private void request(ServerAccount who, String mode, JsonObject commute, int first, int second) {
        ServerAccount.call("POST", "trips/requests", who.token, null, JsonParser.parseString("{\"mode\":\"" + mode
                + "\",\"fromAddress\":{\"id\":\"" + commute.getAsJsonObject("fromAddress").get("id").getAsString()
                + "\"},\"toAddress\":{\"id\":\"" + commute.getAsJsonObject("toAddress").get("id").getAsString()
                + "\"},\"timeSlots\":[{\"id\":\"" + slotId(first) + "\"},{\"id\":\"" + slotId(second) + "\"}]}")
                .getAsJsonObject());
    }

    /** A person's scroll of the picker to the position: the value changes and the picker reports it. */
    private static void scroll(NumberPicker picker, int position) {
        int from = picker.getValue();
        picker.setValue(position);
        ((ShadowNumberPicker) Shadow.extract(picker)).getOnValueChangeListener().onValueChange(picker, from, position);
        AppHost.idle();
    }

    /** The card's time at the index as the screens show it, e.g. 7:45 AM. */
    private String times(int index) {
        JsonObject slot = group(card).getAsJsonArray("timeSlots").get(index).getAsJsonObject();
        return DateTimeFormatter.ofPattern("h:mm a", Locale.US).format(Instant.parse(slot.get("anchorTime").getAsString())
                .atZone(ZoneId.of(slot.get("timeZone").getAsString())));
    }

    private void confirmGuidelines() {
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing(), 10_000));
        View guidelines = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        guidelines.findViewById(R.id.checkbox_health_and_safety_certified).performClick();
        AppHost.idle();
        assertTrue(guidelines.findViewById(R.id.health_safety_confirm_button).performClick());
    }

    private static JsonObject group(JsonObject card) {
        return card.getAsJsonObject("primaryCommute").getAsJsonObject("timeSlotGroup");
    }

    private String slotId(int index) {
        return group(card).getAsJsonArray("timeSlots").get(index).getAsJsonObject().get("id").getAsString();
    }

    /** The request on the card's day and window, as the server now holds it. */
    private JsonObject request() {
        return account.get("views/flatCards?localCalendarDate=" + card.get("localCalendarDate").getAsString()
                + "&timeWindow=" + card.get("timeWindow").getAsString())
                .getAsJsonArray().get(0).getAsJsonObject().getAsJsonObject("request");
    }
}
