package com.telvavan.android.scoopandroid.hybridworkplace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvavan.android.scoopandroid.AppHost;
import com.telvavan.android.scoopandroid.ServerAccount;
import com.telvavan.android.scoopandroid.hybridworkplace.home.NowActivity;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scooputils.DevDataTime;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;

/**
 * A meeting of the day on Now (calendar and Slack connected, five minutes before it
 * starts) is highlighted; opened, it takes the person's RSVP to the server and sends their
 * running-late note to the other guests through Slack.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarEventTest {

    private ServerAccount me;
    private ZonedDateTime start;
    private String eventId;

    @After
    public void tearDown() {
        DevDataTime.INSTANCE.setShouldUseMockTime(false);
        AppHost.server().setClockAhead(Duration.ZERO);
        AccountManager.Instance.logout();
        AppHost.reset();
    }

    @Test
    public void aMeetingOpenedFromNowTakesTheRsvpAndTheRunningLateNote() {
        Activity now = launchBeforeTeamSync(0);
        // The Today highlights: the meeting about to start offers running late, and asks for an answer.
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(now).contains("Running late")
                && AppHost.visibleTexts(now).contains("Attending?"), 10_000));

        AppHost.clickText(now, "Mia's team sync");
        assertTrue(AppHost.waitFor(() -> tap(now.getWindow().getDecorView(), "Yes"), 10_000));
        assertTrue(AppHost.waitFor(() -> texts(now.getWindow().getDecorView()).contains("Going"), 10_000));
        assertEquals("accepted", myAnswer());

        assertTrue(tap(now.getWindow().getDecorView(), "Send"));
        // The first note is confirmed in a dialog before it goes out.
        assertTrue(tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Send"));
        assertTrue(AppHost.waitFor(() -> tap(now.getWindow().getDecorView(), "Open Slack channel"), 10_000));
        Intent slack = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, slack.getAction());
        assertTrue(slack.getDataString(), slack.getDataString().startsWith("slack://channel?")
                && slack.getDataString().endsWith("&id=" + eventId));
    }

    @Test
    public void aRunningLateNoteToMoreThanEightGuestsIsRefused() {
        Activity now = launchBeforeTeamSync(8);
        AppHost.clickText(now, "Mia's team sync");
        assertTrue(AppHost.waitFor(() -> tap(now.getWindow().getDecorView(), "Send"), 10_000));
        assertTrue(tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Send"));

        assertTrue(AppHost.waitFor(() -> texts(now.getWindow().getDecorView())
                .contains("Slack messages cannot be sent to meetings with more than 8 guests."), 10_000));
        assertFalse(texts(now.getWindow().getDecorView()).contains("Open Slack channel"));
    }

    /**
     * Ana (signed in, with her calendar and Slack connected) has Mia's team sync at 10:00 on the
     * next weekday in her calendar, Mia's invitation to her and as many more guests as asked. Now is
     * opened and reloaded at 9:55 that day, in the account's zone: the server's clock has moved on
     * to that day, and the app's own mock time (set on its dev console) too.
     */
    private Activity launchBeforeTeamSync(int moreGuests) {
        ServerAccount lead = ServerAccount.signUp("Mia", "example.com");
        me = ServerAccount.signUp("Ana", "example.com");
        me.inNewYork();
        me.connect("google&scopes=calendar").connect("slack");
        me.saveInApp();
        ZoneId zone = ZoneId.of(me.get("accounts/me/addresses").getAsJsonArray().get(0)
                .getAsJsonObject().get("timeZone").getAsString());
        start = nextWeekday(zone).withHour(10).withMinute(0).withSecond(0).withNano(0);
        List<String> guests = new ArrayList<>(List.of(lead.email));
        for (int i = 0; i < moreGuests; i++) {
            guests.add("guest" + i + "@example.com");
        }
        eventId = AppHost.server().addCalendarEvent(me.email, "Mia's team sync", start, Duration.ofMinutes(30),
                guests.toArray(new String[0]));
        AppHost.server().setClockAhead(Duration.between(Instant.now(), start.minusMinutes(5)));

        Activity now = AppHost.follow(AppHost.launch(), 10_000);
        assertEquals(NowActivity.class, now.getClass());
        AppHost.clickText(now, "Not now");
        DevDataTime.INSTANCE.setMockTime(org.threeten.bp.Instant.ofEpochMilli(start.minusMinutes(5).toInstant().toEpochMilli()));
        DevDataTime.INSTANCE.setShouldUseMockTime(true);
        AppHost.pullToRefresh(now);
        return now;
    }

    /** The person's answer to the day's team sync, as the server holds it. */
    private String myAnswer() {
        JsonElement events = me.get("calendars/views/events?startDateTime=" + start.toOffsetDateTime().minusHours(1)
                + "&endDateTime=" + start.toOffsetDateTime().plusHours(1));
        for (JsonElement attendee : events.getAsJsonArray().get(0).getAsJsonObject().getAsJsonArray("attendees")) {
            JsonObject a = attendee.getAsJsonObject();
            if (a.getAsJsonObject("account").get("accountId").getAsString().equals(me.id())) {
                return a.get("meetingResponseStatus").getAsString();
            }
        }
        return null;
    }

    /** Taps the Compose node showing the text (or its nearest clickable parent), as a person would. */
    private static boolean tap(View root, String text) {
        for (SemanticsNode node : nodes(root, new ArrayList<>())) {
            List<AnnotatedString> shown = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
            if (shown == null || shown.size() != 1 || !shown.get(0).getText().equals(text)) {
                continue;
            }
            for (SemanticsNode n = node; n != null; n = n.getParent()) {
                if (n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                    n.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
                    AppHost.idle();
                    return true;
                }
            }
        }
        return false;
    }

    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (SemanticsNode node : nodes(root, new ArrayList<>())) {
            List<AnnotatedString> shown = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
            if (shown != null) {
                shown.forEach(s -> texts.add(s.getText()));
            }
        }
        return texts;
    }

    /** The semantics nodes of the Compose views in the view tree. */
    private static List<SemanticsNode> nodes(View view, List<SemanticsNode> out) {
        if (view instanceof ViewRootForTest) {
            List<SemanticsNode> queue = new ArrayList<>();
            queue.add(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode());
            while (!queue.isEmpty()) {
                SemanticsNode node = queue.remove(0);
                out.add(node);
                queue.addAll(node.getChildren());
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                nodes(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    private static ZonedDateTime nextWeekday(ZoneId zone) {
        ZonedDateTime day = ZonedDateTime.now(zone).plusDays(1);
        while (day.getDayOfWeek() == DayOfWeek.SATURDAY || day.getDayOfWeek() == DayOfWeek.SUNDAY) {
            day = day.plusDays(1);
        }
        return day;
    }
}
