package com.telvavan.android.scoopandroid.cancellations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvavan.android.scoopandroid.AppHost;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ServerAccount;
import com.telvavan.android.scoopandroid.activity.CancellationDetailActivity;
import com.telvavan.android.scoopandroid.activity.TripActivity;
import com.telvavan.android.scoopandroid.activity.TripItineraryActivity;
import com.telvavan.android.scoopandroid.locationtracking.BackgroundLocationService;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.model.singletons.CardManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * A matched rider cancels the carpool from the timeline sheet with one of the server's
 * reasons; the server records the cancellation and the timeline shows the trip as canceled.
 */
@RunWith(RobolectricTestRunner.class)
public class CancelMatchTest {
    @After
    public void tearDown() {
        AppHost.waitFor(() -> !CardManager.Instance.isCardRefreshInProgress(), 10_000);
        AccountManager.Instance.logout();
        AppHost.reset();
    }

    @Test
    public void aRiderCancelsTheCarpoolWithAReasonAndTheServerRecordsIt() {
        // A driver and a rider of one company who live and work near each other.
        ServerAccount driver = ServerAccount.signUp("Jordan", "sample.org").withHomeAndWork();
        ServerAccount rider = ServerAccount.signUp("Pat", "sample.org").withHomeAndWork().saveInApp();
        String matchId = ServerAccount.carpoolOnFirstOpenTrip(driver, rider);

        Activity timeline = AppHost.follow(AppHost.launch(), 10_000);
        assertEquals(TripActivity.class, timeline.getClass());
        AppHost.click(timeline, R.id.cancel_carpool_button);

        // The reasons offered are the server's, for someone leaving the carpool themselves.
        List<String> reasons = new ArrayList<>();
        for (JsonElement type : rider.get("trips/matches/" + matchId + "/cancellations/explanationTypes").getAsJsonArray()) {
            reasons.add(type.getAsJsonObject().get("description").getAsString());
        }
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(timeline).containsAll(reasons), 10_000));
        AppHost.clickText(timeline, "My plans have changed");
        AppHost.clickText(timeline, "Cancel trip");

        // The server holds the rider's cancellation with the reason chosen; the carpool is over.
        JsonObject[] match = new JsonObject[1];
        assertTrue(AppHost.waitFor(() -> (match[0] = rider.get("trips/matches/" + matchId).getAsJsonObject())
                .getAsJsonArray("cancellations").size() > 0, 10_000));
        JsonObject cancellation = match[0].getAsJsonArray("cancellations").get(0).getAsJsonObject();
        assertEquals("plansHaveChanged", cancellation.get("explanationType").getAsString());
        assertFalse(match[0].get("isValidCarpool").getAsBoolean());
        // The timeline's entry for the trip now says so, and leads to the cancellation's details:
        // the consequence the server recorded, and the carpooler left.
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(timeline).contains("Canceled"), 10_000));
        AppHost.clickText(timeline, "Canceled");
        Activity details = AppHost.next(10_000);
        assertEquals(CancellationDetailActivity.class, details.getClass());
        JsonObject consequence = cancellation.getAsJsonArray("consequences").get(0).getAsJsonObject();
        assertTrue(AppHost.visibleTexts(details).toString(), AppHost.waitFor(() -> AppHost.visibleTexts(details)
                .containsAll(List.of(consequence.get("title").getAsString(), consequence.get("details").getAsString())), 10_000));
        assertTrue(AppHost.visibleTexts(details).contains("Jordan"));
    }

    @Test
    public void theItinerarysCancellationScreensCloseWhenThePhoneTurns() {
        ServerAccount driver = ServerAccount.signUp("Jordan", "sample.org").withHomeAndWork();
        ServerAccount rider = ServerAccount.signUp("Pat", "sample.org").withHomeAndWork().saveInApp();
        String matchId = ServerAccount.carpoolOnFirstOpenTrip(driver, rider);
        // The system's side of the itinerary's binding to the location service.
        shadowOf(AppHost.app()).setComponentNameAndServiceForBindService(
                new ComponentName(AppHost.app(), BackgroundLocationService.class),
                Robolectric.buildService(BackgroundLocationService.class).create().get().onBind(null));
        Activity timeline = AppHost.follow(AppHost.launch(), 10_000);
        assertTrue(AppHost.waitFor(() -> AppHost.shown(timeline, R.id.view_route_clickable_area), 10_000));
        AppHost.click(timeline, R.id.view_route_clickable_area);
        Activity itinerary = AppHost.next(10_000);
        assertEquals(TripItineraryActivity.class, itinerary.getClass());

        // The cancel button for a reason; the phone turns there. The system cannot make those
        // screens again, so they close, back on the itinerary.
        openCancelReasons(itinerary);
        AppHost.clickText(itinerary, "My plans have changed");
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(itinerary).contains("Cancel trip"), 10_000));
        Activity turned = AppHost.turn(itinerary);
        assertFalse(AppHost.visibleTexts(turned).toString(), AppHost.visibleTexts(turned).contains("Cancel trip"));
        assertFalse(AppHost.visibleTexts(turned).contains("My plans have changed"));
        assertNull(((FragmentActivity) turned).getSupportFragmentManager().findFragmentById(R.id.cancellations_container));

        // The same at the end of the route's block (the driver, the whole route, a reason), where
        // the rider keeps or cancels the trip.
        openCancelReasons(turned);
        AppHost.clickText(turned, "This route isn't for me");
        assertTrue(AppHost.waitFor(() -> AppHost.shown(turned, AppHost.id(turned, "block_carpooler_info_1")), 10_000));
        AppHost.click(turned, AppHost.id(turned, "block_carpooler_info_1"));
        AppHost.click(turned, AppHost.id(turned, "btn_set_preference"));
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(turned).contains("Pickup and drop-off"), 10_000));
        AppHost.clickText(turned, "Pickup and drop-off");
        ((EditText) AppHost.view(turned, "comment_edittext")).setText("Too far out of my way");
        AppHost.click(turned, AppHost.id(turned, "btn_set_preference"));
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(turned).contains("Your change has been saved."), 10_000));
        Activity again = AppHost.turn(turned);
        assertFalse(AppHost.visibleTexts(again).toString(), AppHost.visibleTexts(again).contains("Your change has been saved."));
        assertNull(((FragmentActivity) again).getSupportFragmentManager().findFragmentById(R.id.cancellations_container));
        assertEquals(0, rider.get("trips/matches/" + matchId).getAsJsonObject().getAsJsonArray("cancellations").size());
    }

    /** The itinerary's options, then the cancellation's reasons. */
    private static void openCancelReasons(Activity itinerary) {
        AppHost.click(itinerary, R.id.more_button);
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(itinerary).contains("Cancel carpool"), 10_000));
        AppHost.clickText(itinerary, "Cancel carpool");
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(itinerary).contains("My plans have changed"), 10_000));
    }
}
