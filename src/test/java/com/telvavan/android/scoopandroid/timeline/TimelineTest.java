package com.telvavan.android.scoopandroid.timeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.telvavan.android.scoopandroid.AppHost;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ServerAccount;
import com.telvavan.android.scoopandroid.activity.AccountActivity;
import com.telvavan.android.scoopandroid.activity.TripActivity;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.model.singletons.CardManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A signed-in commuter's launch leads to the commute timeline with the server's cards;
 * its ACCOUNT tab leads to the account hub.
 */
@RunWith(RobolectricTestRunner.class)
public class TimelineTest {
    @After
    public void tearDown() {
        AppHost.waitFor(() -> !CardManager.Instance.isCardRefreshInProgress(), 10_000);
        AccountManager.Instance.logout();
        AppHost.reset();
    }

    @Test
    public void aSignedInCommuterLandsOnTheTimelineWithTheServersCards() {
        ServerAccount commuter = ServerAccount.signUp("Pat", "sample.org").withHomeAndWork().saveInApp();

        Activity screen = AppHost.follow(AppHost.launch(), 10_000);
        assertEquals(TripActivity.class, screen.getClass());

        // The days of the cards the server builds, in its order, as the timeline heads them.
        List<String> days = new ArrayList<>();
        for (JsonElement card : commuter.get("views/flatCards").getAsJsonArray()) {
            String day = LocalDate.parse(card.getAsJsonObject().get("localCalendarDate").getAsString())
                    .format(DateTimeFormatter.ofPattern("EEEE M/d", Locale.US));
            if (!days.contains(day)) {
                days.add(day);
            }
        }
        assertFalse(days.isEmpty());
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(screen).contains(days.get(0)), 10_000));
        List<String> texts = AppHost.visibleTexts(screen);
        List<String> shownDays = new ArrayList<>();
        collectDayHeadings(screen.findViewById(R.id.container_fragment), shownDays);
        assertEquals(texts.toString(), days, shownDays);
        assertTrue(texts.toString(), texts.contains("Morning") || texts.contains("Evening"));
        // Each open trip says by when to schedule it: "Schedule by 9 PM today", "... 3 PM Wed".
        List<String> deadlines = new ArrayList<>();
        for (String text : texts) {
            if (text.startsWith("Schedule by")) {
                deadlines.add(text);
            }
        }
        assertFalse(texts.toString(), deadlines.isEmpty());
        for (String deadline : deadlines) {
            assertTrue(deadline, deadline.matches("Schedule by \\d{1,2} [AP]M (today|tomorrow|Mon|Tue|Wed|Thu|Fri|Sat|Sun)"));
        }

        // The ACCOUNT tab of the bottom menu leads to the account hub.
        AppHost.clickText(screen, "Account");
        Activity account = AppHost.next(10_000);
        assertEquals(AccountActivity.class, account.getClass());
    }

    /** The day headings of the timeline's cards, top to bottom. */
    private static void collectDayHeadings(View view, List<String> headings) {
        if (view.getId() == R.id.txt_timeline_card_header && view.isShown()) {
            headings.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectDayHeadings(((ViewGroup) view).getChildAt(i), headings);
            }
        }
    }
}
