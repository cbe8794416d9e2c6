/*
 * Drives the hybrid workplace screens through Robolectric against the test server. Each test first
 * sets up state on the server, such as accounts, reports, office days, guidelines or e-mails, then
 * launches the app and checks what Now, Upcoming and Team show. Where the app writes, the test
 * reads the server back. launch follows the launcher to its first screen, tab dismisses the
 * opening prompt and taps a bottom-menu tab, and tapDay pages the day strip until the day appears.
 * The browser sign-in is run by hand: the sign-in activity is built, its consent page fetched from
 * the server, and the redirect and result delivered back.
 */
package com.telvavan.android.scoopandroid.hybridworkplace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvavan.android.scoopandroid.AppHost;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ServerAccount;
import com.telvavan.android.scoopandroid.activity.OAuthConnectionActivity;
import com.telvavan.android.scoopandroid.hybridworkplace.home.NowActivity;
import com.telvavan.android.scoopandroid.hybridworkplace.team.TeamActivity;
import com.telvavan.android.scoopandroid.hybridworkplace.upcoming.UpcomingActivity;
import com.telvavan.android.scoopandroid.hybridworkplace.upcoming.UpcomingFragment;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.widget.cell.TeamMemberInfoCell;
import com.telvavan.android.scoopandroid.widget.view.bottommenu.TabType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.List;

/**
 * An Example Corp account (workplace planning) whose home and work are
 * outside the carpool area starts on the hybrid Now screen; its bottom menu leads to Upcoming (a
 * day's coworker attendance and the employee filter) and Team, and Now connects a calendar through
 * the browser sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HybridWorkplaceTest {

    @After
    public void tearDown() {
        // Logout runs in every test, since each one saves an account in the app before launching.
        AccountManager.Instance.logout();
        AppHost.reset();
    }

    @Test
    public void theLauncherOpensNowWithTheDayAndCoworkersInTheOffice() {
        ServerAccount nora = hybridAccount("Nora");
        ServerAccount ava = ServerAccount.signUp("Ava", "example.com");
        ava.setOfficeDay(LocalDate.now(), "building-hq");
        // The expected count comes from the server after Ava's office day is set, so it holds
        // whatever the server counts for the company today rather than a fixed number.
        long inOffice = officeRecords(nora, LocalDate.now());

        Activity now = launch();

        assertEquals(NowActivity.class, now.getClass());
        // The prompt shown over Now on opening is dismissed so the screen's own views can be read
        // and tapped.
        AppHost.clickText(now, "Not now");
        TextView coworkers = now.findViewById(R.id.layoutEnd).findViewById(R.id.txtNumCoworkers);
        // The count arrives after loading, so the text is polled until it equals the server's
        // number, for example "1" for a single record.
        assertTrue(AppHost.waitFor(() -> String.valueOf(inOffice).equals(coworkers.getText().toString()), 10_000));
        assertTrue(AppHost.visibleTexts(now).contains("going into the office"));
        assertTrue(AppHost.visibleTexts(now).contains("Set your weekly routine"));
    }

    @Test
    public void theUpcomingTabShowsTheWeekWithADirectReportsOfficeDay() {
        ServerAccount nora = hybridAccount("Nora");
        ServerAccount ava = ServerAccount.signUp("Ava", "example.com");
        nora.addReport(ava);
        LocalDate day = LocalDate.now();
        // Weekend days are skipped so the office day is a weekday the Upcoming week shows: from a
        // Saturday it moves two days to Monday, from a Sunday one.
        while (day.getDayOfWeek() == DayOfWeek.SATURDAY || day.getDayOfWeek() == DayOfWeek.SUNDAY) {
            day = day.plusDays(1);
        }
        ava.setOfficeDay(day, "building-hq");

        Activity upcoming = tab(launch(), TabType.UPCOMING);

        assertEquals(UpcomingActivity.class, upcoming.getClass());
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(upcoming).contains("1 direct report going into work"), 10_000));
        assertTrue(AppHost.visibleTexts(upcoming).contains("Ava"));
        // The day cell shows only the day of the month, for example "14", so that is the text
        // looked for.
        assertTrue(AppHost.visibleTexts(upcoming).contains(String.valueOf(day.getDayOfMonth())));
    }

    @Test
    public void aDaysCoworkerAttendanceShowsWhoIsInTheOfficeAndTheFilterNarrowsIt() {
        ServerAccount nora = hybridAccount("Nora");
        ServerAccount bea = ServerAccount.signUp("Bea", "example.com");
        ServerAccount cy = ServerAccount.signUp("Cy", "example.com");
        nora.addReport(bea);
        LocalDate day = LocalDate.now();
        while (day.getDayOfWeek() == DayOfWeek.SATURDAY || day.getDayOfWeek() == DayOfWeek.SUNDAY) {
            day = day.plusDays(1);
        }
        bea.setOfficeDay(day, "building-hq");
        cy.setOfficeDay(day, "building-south");
        // The count is taken from the server after both office days are set; the labels tapped
        // next include it.
        long inOffice = officeRecords(nora, day);

        Activity upcoming = tab(launch(), TabType.UPCOMING);
        AppHost.clickText(upcoming, "All");
        // Each label embeds the server's count, so with a count of 2 the taps look for "2 going to
        // work" and then "2 coworkers going into work".
        AppHost.clickText(upcoming, inOffice + " going to work");
        AppHost.clickText(upcoming, inOffice + " coworkers going into work");

        // The day's coworker attendance: the coworkers in the office, each at their building.
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(upcoming).contains("Going into work (" + inOffice + ")"), 10_000));
        assertTrue(AppHost.visibleTexts(upcoming).containsAll(List.of("Headquarters", "Bea", "South Campus", "Cy")));

        // The employee filter narrows the list to the team (Nora's direct report Bea).
        AppHost.find(upcoming.getWindow().getDecorView(), Toolbar.class)
                .getMenu().findItem(R.id.action_filter).getActionView().performClick();
        AppHost.idle();
        // The filter sheet is a dialog, so its views are found in the latest dialog's window.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        sheet.findViewById(R.id.teamGroupLayout).performClick();
        sheet.findViewById(R.id.apply_button).performClick();

        // After the team filter only Bea, Nora's report, remains, so the heading count drops to 1
        // and Cy is gone.
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(upcoming).contains("Going into work (1)"), 10_000));
        assertTrue(AppHost.visibleTexts(upcoming).contains("Bea"));
        assertFalse(AppHost.visibleTexts(upcoming).contains("Cy"));
    }

    @Test
    public void aManagerSeesTheTeamAndSetsItsAttendanceGuidelines() {
        ServerAccount nora = hybridAccount("Nora");
        ServerAccount ava = ServerAccount.signUp("Ava", "example.com");
        nora.addReport(ava);

        Activity team = tab(launch(), TabType.TEAMS);

        assertEquals(TeamActivity.class, team.getClass());
        // With one report added, the team heading shows a count of 2 and the MANAGER label.
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(team).contains("Nora's team (2)"), 10_000));
        assertTrue(AppHost.visibleTexts(team).contains("Ava"));
        assertTrue(AppHost.visibleTexts(team).contains("MANAGER"));
        AppHost.clickText(team, "View all");
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(team).containsAll(List.of("Schedule", "Details")), 10_000));
        // Back leaves View all for the team screen, where the guidelines control is.
        team.onBackPressed();
        AppHost.idle();
        AppHost.click(team, R.id.attendanceGuidelines);
        AppHost.clickText(team, "Set attendance guidelines");
        // Each "None" tap opens one picker: the first pair sets the maximum to 3 days and the
        // second the minimum to 2, as the server values checked below show.
        AppHost.clickText(team, "None");
        AppHost.clickText(team, "3 days");
        AppHost.clickText(team, "None");
        AppHost.clickText(team, "2 days");
        AppHost.clickText(team, "Set guidelines");

        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(team).contains("On"), 10_000));
        // The first guideline on the server must carry those values and point at Nora's team by
        // her id as referenceKey.
        JsonObject guideline = nora.get("teams/workAttendanceGuidelines").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(3, guideline.get("maxDays").getAsInt());
        assertEquals(2, guideline.get("minDays").getAsInt());
        assertEquals(nora.id(), guideline.getAsJsonObject("team").get("referenceKey").getAsString());
    }

    @Test
    public void aDayPickedOnTheDayScreenShowsThatDaysAttendanceGuideline() {
        // Here Ava is the one signed in to the app; Nora exists only on the server, as the lead
        // whose team guideline applies to Ava.
        ServerAccount nora = ServerAccount.signUp("Nora", "example.com");
        ServerAccount ava = hybridAccount("Ava");
        nora.addReport(ava);
        // next(MONDAY) is always after today, so run on a Monday it gives the Monday a week later.
        LocalDate monday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY));
        // Nora's team is to be in the office one day a week: Tuesday.
        JsonObject guideline = new JsonObject();
        guideline.addProperty("minDays", 1);
        guideline.addProperty("maxDays", 1);
        JsonArray requiredDays = new JsonArray();
        requiredDays.add("Tuesday");
        guideline.add("requiredDays", requiredDays);
        JsonObject team = new JsonObject();
        team.addProperty("referenceKey", nora.id());
        guideline.add("team", team);
        // Posted straight to the server with Nora's token, so the app learns of the guideline only
        // by loading it.
        ServerAccount.call("POST", "workAttendanceGuidelines", nora.token, null, guideline);

        // Ava opens next Monday from the Upcoming day strip, then picks Tuesday in the day screen's strip.
        Activity upcoming = tab(launch(), TabType.UPCOMING);
        tapDay(upcoming, monday);
        // The callout appearing on Monday shows the guideline has loaded before Tuesday is picked.
        assertTrue(AppHost.waitFor(() -> AppHost.shown(upcoming, R.id.txt_guidelines_callout), 10_000));
        tapDay(upcoming, monday.plusDays(1));

        assertTrue(AppHost.visibleTexts(upcoming).toString(),
                AppHost.waitFor(() -> AppHost.visibleTexts(upcoming).contains("In the office on Tuesday"), 10_000));
    }

    @Test
    public void aBasicTierManagerAddsAndRemovesReportsFromTheTeamTab() {
        // Harbor Studio, a basic-tier customer: its people build their teams in the app.
        ServerAccount nora = ServerAccount.signUp("Nora", "studio.net").inNewYork().saveInApp();
        nora.addReport(ServerAccount.signUp("Ava", "studio.net"));
        Activity team = tab(launch(), TabType.TEAMS);

        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(team).contains("Nora's team (2)"), 10_000));
        assertTrue(AppHost.visibleTexts(team).contains("Create or join your manager's team"));

        // The team's details: Nora adds Bo as a report, then removes Ava.
        ServerAccount.signUp("Bo", "studio.net");
        AppHost.clickText(team, "View all");
        AppHost.clickText(team, "Details");
        AppHost.clickText(team, "Add teammate");
        AppHost.clickText(team, "Bo");
        AppHost.clickText(team, "Add 1 direct report");
        // The list compares in order, so it passes only when the server lists the members as Ava
        // then Bo.
        assertTrue(AppHost.waitFor(() -> reports(nora).equals(List.of("Ava", "Bo")), 10_000));
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(team).contains("Bo"), 10_000));

        AppHost.clickText(team, "Edit");
        View ava = AppHost.findText(team, "Ava");
        // The name's text view sits inside the member cell, so parents are climbed until the
        // TeamMemberInfoCell that holds the remove button.
        while (!(ava instanceof TeamMemberInfoCell)) {
            ava = (View) ava.getParent();
        }
        ava.findViewById(R.id.imgRemove).performClick();
        // Removing asks for confirmation, and the report leaves the team only after this tap.
        AppHost.clickText(team, "Remove direct report");
        assertTrue(AppHost.waitFor(() -> reports(nora).equals(List.of("Bo")), 10_000));
        assertTrue(AppHost.waitFor(() -> !AppHost.visibleTexts(team).contains("Ava"), 10_000));
    }

    @Test
    public void aBasicTierCoworkerWithoutATeamIsAskedOnTheTeamTabIfTheyBecameAManager() {
        ServerAccount.signUp("Eli", "studio.net").inNewYork().saveInApp();
        Activity team = tab(launch(), TabType.TEAMS);

        // An account with no team and no reports gets this offer on the Team tab.
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(team).contains("Have you become a manager? Create a new team"), 10_000));
    }

    @Test
    public void connectingTheCalendarInTheBrowserShowsTheDaysMeetingsOnNow() {
        ServerAccount nora = ServerAccount.signUp("Nora", "example.com");
        ServerAccount ava = hybridAccount("Ava");
        nora.addReport(ava);
        Activity now = launch();
        AppHost.clickText(now, "Not now");

        AppHost.clickText(now, "Connect your calendar");
        // The provider sheet is a fragment found by its tag; its dialog exists only once the sheet
        // is shown, hence the wait below.
        DialogFragment providers = (DialogFragment) ((FragmentActivity) now).getSupportFragmentManager()
                .findFragmentByTag("CALENDAR_PROVIDER_SELECTION_BOTTOM_SHEET");
        assertTrue(AppHost.waitFor(() -> providers.getDialog().findViewById(R.id.btnGoogleSignIn).isShown(), 10_000));
        providers.getDialog().findViewById(R.id.btnGoogleSignIn).performClick();
        AppHost.idle();

        // The app's sign-in screen opens the provider's consent page in the browser (the host here):
        // the browser loads it from the server, which redirects back into the app with the outcome.
        Intent signIn = shadowOf(AppHost.app()).getNextStartedActivity();
        ActivityController<OAuthConnectionActivity> oauth = Robolectric.buildActivity(OAuthConnectionActivity.class, signIn);
        // Setting the calling activity lets the sign-in activity's result be handed to Now
        // afterwards.
        shadowOf(oauth.get()).setCallingActivity(now.getComponentName());
        // setup runs the activity through create, start and resume, during which it starts the
        // browser intent read next.
        oauth.setup();
        Intent browser = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        String page = browser.getData().toString();
        // The path from integrations/ on is fetched from the server as the browser would; indexOf
        // plus one drops the leading slash, so ".../integrations/x/consent" becomes
        // "integrations/x/consent".
        JsonObject consent = ServerAccount.call("GET", page.substring(page.indexOf("/integrations/") + 1), null, null, null)
                .getAsJsonObject();
        // The consent answer's success element is put into the redirect as its JSON text, and
        // newIntent delivers the redirect as the browser's return would.
        oauth.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("telvavan://oauth?success=" + consent.get("success"))));
        assertTrue(oauth.get().isFinishing());
        // The sign-in activity's result is passed to Now with the original sign-in intent, as the
        // system would on return.
        shadowOf(now).receiveResult(signIn, shadowOf(oauth.get()).getResultCode(), shadowOf(oauth.get()).getResultIntent());

        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(now).contains("See all calendar events"), 10_000));
        assertFalse(AppHost.visibleTexts(now).contains("Connect your calendar"));
        boolean googleConnected = false;
        for (JsonElement integration : ava.get("integrations").getAsJsonArray()) {
            JsonObject i = integration.getAsJsonObject();
            // The flag is or-ed across all integrations, so it ends true if any entry is a
            // connected google integration.
            googleConnected |= "google".equals(i.get("provider").getAsString()) && i.get("connected").getAsBoolean();
        }
        assertTrue(googleConnected);
    }

    @Test
    public void aFavoriteAddedFromTheTeamTabIsSavedOnTheServer() {
        ServerAccount nora = hybridAccount("Nora");
        String imani = ServerAccount.signUp("Imani", "example.com").id();
        Activity team = tab(launch(), TabType.TEAMS);

        AppHost.clickText(team, "Add favorites");
        SearchView search = ShadowDialog.getLatestDialog().findViewById(R.id.favoritesSearchView);
        // The query is set without submitting it, so the list filters as typing would.
        search.setQuery("Imani", false);
        AppHost.clickText(team, "Imani");
        AppHost.clickText(team, "Add 1 favorite");

        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(team).contains("Favorite coworkers (1)"), 10_000));
        JsonElement relationships = nora.get("views/relationships?includeTopFavorites=false"
                + "&includeTopFavoriteOffers=false&includeFavorites=true&includePersonalBlocks=false");
        assertEquals(1, relationships.getAsJsonArray().size());
        JsonObject favorite = relationships.getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(imani, favorite.getAsJsonObject("account").get("id").getAsString());
        assertTrue(favorite.get("favorite").isJsonObject());
    }

    @Test
    public void aFavoritePickedBeforeTheSearchChangesIsStillSaved() {
        ServerAccount nora = hybridAccount("Nora");
        String zuri = ServerAccount.signUp("Zuri", "example.com").id();
        ServerAccount.signUp("Tomas", "example.com");
        Activity team = tab(launch(), TabType.TEAMS);

        AppHost.clickText(team, "Add favorites");
        SearchView search = ShadowDialog.getLatestDialog().findViewById(R.id.favoritesSearchView);
        search.setQuery("Zuri", false);
        AppHost.clickText(team, "Zuri");
        // A new search: the pick is no longer on the screen, but the button still counts it.
        search.setQuery("Tomas", false);
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(team).contains("Tomas")
                && !AppHost.visibleTexts(team).contains("Zuri"), 10_000));
        AppHost.clickText(team, "Add 1 favorite");

        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(team).contains("Favorite coworkers (1)"), 10_000));
        JsonElement relationships = nora.get("views/relationships?includeTopFavorites=false"
                + "&includeTopFavoriteOffers=false&includeFavorites=true&includePersonalBlocks=false");
        assertEquals(1, relationships.getAsJsonArray().size());
        assertEquals(zuri, relationships.getAsJsonArray().get(0).getAsJsonObject()
                .getAsJsonObject("account").get("id").getAsString());
    }

    @Test
    public void aDayPickedAfterALinkOpenedAnotherDayStaysPickedWhenTheDaysReload() {
        hybridAccount("Ava");
        // next(TUESDAY) is always after today, so the linked day lies in a coming week.
        LocalDate tuesday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.TUESDAY));
        Activity now = launch();
        AppHost.clickText(now, "Not now");

        // A link opens Tuesday on the day screen; Ava picks Wednesday and works remotely that day.
        UpcomingFragment.Companion.startFromDeeplinkNavigation(AppHost.app(),
                new UpcomingFragment.Companion.DeepLinkState.DefaultSelectedDay(tuesday.toString()));
        // The day screen is the activity that follows Now after the link.
        Activity day = AppHost.follow(now, 5_000);
        TextView header = day.findViewById(R.id.txt_toolbar_header);
        // The toolbar header starts with the short weekday name, so "Tue," shows the linked day is
        // open.
        assertTrue(AppHost.waitFor(() -> header.getText().toString().startsWith("Tue,"), 10_000));
        tapDay(day, tuesday.plusDays(1));
        assertTrue(AppHost.waitFor(() -> header.getText().toString().startsWith("Wed,"), 10_000));
        AppHost.click(day, R.id.workLocationSetRemote);

        // Working remotely shows the remote emoji from the app's strings as the location text.
        String remote = day.getString(R.string.emoji_remote);
        assertTrue(AppHost.waitFor(() -> remote.equals(((TextView) day.findViewById(R.id.txtWorkLocation)).getText().toString()), 10_000));
        // The header is read again after the reload, so the picked Wednesday must still be
        // selected.
        assertTrue(header.getText().toString().startsWith("Wed,"));
    }

    @Test
    public void theGuidelineCalloutGoesAwayOnADayItSaysNothingAbout() {
        ServerAccount nora = ServerAccount.signUp("Nora", "example.com");
        ServerAccount ava = hybridAccount("Ava");
        nora.addReport(ava);
        LocalDate tuesday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.TUESDAY));
        // Nora's team is in the office on Tuesdays, with no limit on the days a week.
        JsonObject guideline = new JsonObject();
        guideline.addProperty("minDays", 0);
        // A range of 0 to 5 days sets no weekly limit, so the guideline speaks only to Tuesday.
        guideline.addProperty("maxDays", 5);
        JsonArray requiredDays = new JsonArray();
        requiredDays.add("Tuesday");
        guideline.add("requiredDays", requiredDays);
        ServerAccount.call("POST", "workAttendanceGuidelines", nora.token, null, guideline);

        Activity upcoming = tab(launch(), TabType.UPCOMING);
        tapDay(upcoming, tuesday);
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(upcoming).contains("In the office on Tuesday"), 10_000));
        tapDay(upcoming, tuesday.plusDays(1));

        // On Wednesday, a day the guideline does not name, the callout view must no longer be
        // shown.
        assertTrue(AppHost.waitFor(() -> !AppHost.shown(upcoming, R.id.txt_guidelines_callout), 10_000));
    }

    @Test
    public void theCalendarSheetOpenedAgainAfterAFailedLoadLoadsAgain() {
        // Ava joined Example Corp through her work e-mail, next to her own.
        ServerAccount ava = ServerAccount.signUp("Ava", "mail.test").inNewYork().saveInApp();
        String work = "ava." + System.nanoTime() % 100_000 + "@example.com";
        // The address is sent as a form body with the single emailAddress field.
        byte[] form = ("emailAddress=" + work).getBytes(StandardCharsets.UTF_8);
        ava.send("POST", "accounts/me/emails", "application/x-www-form-urlencoded", form);
        // The server verifies the address directly, so no mail round trip is needed.
        AppHost.server().verifyEmail(work);
        Activity now = launch();
        AppHost.clickText(now, "Not now");

        // While the work e-mail is off the account the calendar connection cannot load: the sheet closes.
        for (JsonElement email : ava.get("accounts/me/emails").getAsJsonArray()) {
            // The e-mail is deleted by the id the server gave it, found by matching the address.
            if (work.equals(email.getAsJsonObject().get("emailAddress").getAsString())) {
                ava.send("DELETE", "accounts/me/emails/" + email.getAsJsonObject().get("id").getAsString(), null, null);
            }
        }
        AppHost.clickText(now, "Connect your calendar");
        // Both the loading-error toast and a closed sheet must hold in the same poll.
        assertTrue(AppHost.waitFor(() -> now.getString(R.string.issue_loading_calendar).equals(ShadowToast.getTextOfLatestToast())
                && calendarSheet(now) == null, 10_000));

        // With the work e-mail back, the sheet opened again offers the sign-in.
        ava.send("POST", "accounts/me/emails", "application/x-www-form-urlencoded", form);
        AppHost.server().verifyEmail(work);
        AppHost.clickText(now, "Connect your calendar");
        assertTrue(AppHost.waitFor(() -> calendarSheet(now) != null
                && calendarSheet(now).findViewById(R.id.btnGoogleSignIn).isShown(), 10_000));
    }

    @Test
    public void theCalendarSheetShowsTheCalendarConnectedAfterTheBrowserSignIn() {
        hybridAccount("Ava");
        Activity now = launch();
        AppHost.clickText(now, "Not now");
        AppHost.clickText(now, "Connect your calendar");
        assertTrue(AppHost.waitFor(() -> calendarSheet(now) != null
                && calendarSheet(now).findViewById(R.id.btnGoogleSignIn).isShown(), 10_000));
        calendarSheet(now).findViewById(R.id.btnGoogleSignIn).performClick();
        AppHost.idle();

        // The browser sign-in, as in connectingTheCalendarInTheBrowserShowsTheDaysMeetingsOnNow.
        Intent signIn = shadowOf(AppHost.app()).getNextStartedActivity();
        ActivityController<OAuthConnectionActivity> oauth = Robolectric.buildActivity(OAuthConnectionActivity.class, signIn);
        shadowOf(oauth.get()).setCallingActivity(now.getComponentName());
        oauth.setup();
        String page = shadowOf(AppHost.app()).getNextStartedActivity().getData().toString();
        JsonObject consent = ServerAccount.call("GET", page.substring(page.indexOf("/integrations/") + 1), null, null, null)
                .getAsJsonObject();
        oauth.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("telvavan://oauth?success=" + consent.get("success"))));
        shadowOf(now).receiveResult(signIn, shadowOf(oauth.get()).getResultCode(), shadowOf(oauth.get()).getResultIntent());

        assertTrue(AppHost.waitFor(() -> calendarSheet(now) != null
                && AppHost.findText(calendarSheet(now), "Connected") != null, 10_000));
    }

    /** The calendar provider sheet's view, while it is open. */
    private static View calendarSheet(Activity screen) {
        DialogFragment sheet = (DialogFragment) ((FragmentActivity) screen).getSupportFragmentManager()
                .findFragmentByTag("CALENDAR_PROVIDER_SELECTION_BOTTOM_SHEET");
        // Returns null when the fragment is missing, its dialog not yet made, or the dialog not
        // showing, so callers test for null before using the view.
        return sheet == null || sheet.getDialog() == null || !sheet.getDialog().isShowing()
                ? null : sheet.getDialog().getWindow().getDecorView();
    }

    /** An Example Corp account with home and work in New York, where no carpool runs: no commute tab. */
    private static ServerAccount hybridAccount(String firstName) {
        ServerAccount account = ServerAccount.signUp(firstName, "example.com");
        // New York home and work addresses put the account outside the carpool area, so it starts
        // on Now with no commute tab.
        return account.inNewYork().saveInApp();
    }

    /** The first names of the members of the team the account leads, as the server holds it. */
    private static List<String> reports(ServerAccount lead) {
        List<String> names = new ArrayList<>();
        for (JsonElement team : lead.get("views/teams").getAsJsonArray()) {
            JsonElement teamLead = team.getAsJsonObject().get("teamLead");
            // Only teams led by this account count; teamLead can be JSON null, so it is checked to
            // be an object before its id is read.
            if (teamLead.isJsonObject() && lead.id().equals(teamLead.getAsJsonObject().get("id").getAsString())) {
                team.getAsJsonObject().getAsJsonArray("members")
                        .forEach(m -> names.add(m.getAsJsonObject().get("firstName").getAsString()));
            }
        }
        return names;
    }

    /** How many of the company's people the server has in the office that day. */
    private static long officeRecords(ServerAccount account, LocalDate day) {
        long count = 0;
        for (JsonElement record : account.get("workAttendanceRecords?localCalendarDate=" + day).getAsJsonArray()) {
            JsonElement indication = record.getAsJsonObject().get("indication");
            // Records with no indication, a null one, or any status other than workingFromOffice
            // are not counted.
            if (indication != null && indication.isJsonObject()
                    && "workingFromOffice".equals(indication.getAsJsonObject().get("status").getAsString())) {
                count++;
            }
        }
        return count;
    }

    /** The launcher, as the device's launcher starts it, then the screens the app goes on to. */
    private static Activity launch() {
        // Follows the launcher's hand-offs for up to ten seconds and returns the screen the app
        // settles on.
        return AppHost.follow(AppHost.launch(), 10_000);
    }

    /** A tap on the day in the screen's day strip, turned to the day's week first. */
    private static void tapDay(Activity screen, LocalDate day) {
        View[] cell = new View[1];
        // Each poll looks for the day-of-month text in the strip; if it is missing and a later
        // week page exists, the pager moves one week forward without animation, and the next poll
        // looks again.
        assertTrue(AppHost.waitFor(() -> {
            View strip = screen.findViewById(R.id.tr_calendar_days);
            cell[0] = strip == null ? null : AppHost.findText(strip, String.valueOf(day.getDayOfMonth()));
            ViewPager2 weeks = strip == null ? null : strip.findViewById(R.id.calendarViewPager);
            if (cell[0] == null && weeks != null && weeks.getAdapter() != null
                    && weeks.getCurrentItem() + 1 < weeks.getAdapter().getItemCount()) {
                weeks.setCurrentItem(weeks.getCurrentItem() + 1, false);
            }
            return cell[0] != null;
        }, 10_000));
        // The matched text view may not be clickable itself, so parents are climbed to the first
        // clickable one, stopping at the top of the view tree.
        while (!cell[0].isClickable() && cell[0].getParent() instanceof View) {
            cell[0] = (View) cell[0].getParent();
        }
        cell[0].performClick();
        AppHost.idle();
    }

    /** A tap on a tab of the bottom menu, and the screen it leads to. */
    private static Activity tab(Activity screen, TabType tab) {
        // The opening prompt is dismissed first so the tap reaches the menu.
        AppHost.clickText(screen, "Not now");
        // Each tab's view id is its TabType ordinal, so findViewById with the ordinal finds that
        // tab.
        screen.findViewById(R.id.bottom_menu_tab_layout).findViewById(tab.ordinal()).performClick();
        // The tab opens another activity, which is followed for up to five seconds and returned.
        return AppHost.follow(screen, 5_000);
    }
}
