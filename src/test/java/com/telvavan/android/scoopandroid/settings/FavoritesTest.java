/*
 * Exercises the carpool favorites screens against the test server. The favorites helper stores an
 * account in the app and opens Settings → Commute → Carpool favorites. The server's relationship
 * view then shows whether a person became a favorite or a top favorite. Invites are counted on the
 * server's invite list, and toast text is read from the app's custom layout. One test prepares a
 * top-favorite offer through the server before launch, so it is already pending when the screen
 * opens.
 */
package com.telvavan.android.scoopandroid.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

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
import org.robolectric.shadows.ShadowToast;

/**
 * A carpooler added by e-mail in the favorites settings becomes a favorite; an incoming top
 * favorite offer accepted from the pending list becomes a top favorite; an address without an
 * account is invited once.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    @After
    public void tearDown() {
        AccountManager.Instance.logout();
        AppHost.reset();
    }

    /** Signed in on the account tab, then Settings → Commute → Carpool favorites. */
    private static Activity favorites(ServerAccount account) {
        account.inNewYork().saveInApp();
        Activity screen = AppHost.follow(AppHost.launch(), 10_000);
        assertEquals(AccountActivity.class, screen.getClass());
        AppHost.click(screen, R.id.cell_settings);
        AppHost.click(screen, R.id.settings_commute);
        AppHost.click(screen, R.id.setting_carpool_favorites);
        return screen;
    }

    /**
     * Scans the relationships, including favorites, and decides on the first entry whose account
     * first name matches. The result is true when its "favorite" field is present and not JSON
     * null. It is false when no entry matches, so a waitFor keeps polling. First names are unique
     * only within a test.
     */
    private static boolean isFavorite(ServerAccount owner, String firstName) {
        for (JsonElement e : owner.get("views/relationships?includeFavorites=true").getAsJsonArray()) {
            JsonObject r = e.getAsJsonObject();
            if (firstName.equals(r.getAsJsonObject("account").get("firstName").getAsString())) {
                return r.get("favorite") != null && !r.get("favorite").isJsonNull();
            }
        }
        return false;
    }

    @Test
    public void aCarpoolerAddedByEmailBecomesAFavorite() {
        ServerAccount friend = ServerAccount.signUp("Zoe", "mail.test");
        ServerAccount account = ServerAccount.signUp("Ari", "mail.test");
        Activity screen = favorites(account);

        AppHost.click(screen, R.id.invite_cell_favorite);
        ((EditText) screen.findViewById(R.id.add_favorite_edittext)).setText(friend.email);
        // Submitting from the action bar's right button sends the typed address. The server
        // resolves it to the friend's account.
        AppHost.click(screen, R.id.favorites_layout_action_bar_right_button);

        assertTrue(AppHost.waitFor(() -> isFavorite(account, "Zoe"), 10_000));
        // The favorites list is checked through the string form of all visible texts, so "Zoe" may
        // match inside a longer label.
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(screen).toString().contains("Zoe"), 10_000));
    }

    @Test
    public void anIncomingTopFavoriteOfferAcceptedFromThePendingListBecomesATopFavorite() {
        ServerAccount account = ServerAccount.signUp("Uma", "mail.test");
        ServerAccount friend = ServerAccount.signUp("Vic", "mail.test");
        JsonObject offeree = new JsonObject();
        // The offer names the account by id as its offeree and is posted with the friend's token.
        // The friend is therefore the offerer, and the account sees one pending offer.
        offeree.addProperty("id", account.id());
        JsonObject offer = new JsonObject();
        offer.add("offeree", offeree);
        ServerAccount.call("POST", "topFavoriteOffers", friend.token, null, offer);
        Activity screen = favorites(account);

        AppHost.clickText(screen, "1 pending");
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(screen).contains("Vic"), 10_000));
        // Edit mode has to be entered before the pending row offers the Accept action.
        AppHost.click(screen, R.id.edit_button);
        AppHost.clickText(screen, "Accept");

        assertTrue(AppHost.waitFor(() -> {
            for (JsonElement e : account.get("views/relationships?includeTopFavorites=true").getAsJsonArray()) {
                JsonObject r = e.getAsJsonObject();
                if ("Vic".equals(r.getAsJsonObject("account").get("firstName").getAsString())) {
                    // The relationship with Vic counts only once its "topFavorite" value is a JSON
                    // object.
                    return r.get("topFavorite").isJsonObject();
                }
            }
            return false;
        }, 10_000));
    }

    @Test
    public void anAddressWithoutAnAccountIsInvitedOnce() {
        ServerAccount account = ServerAccount.signUp("Wes", "mail.test");
        String address = "new." + System.nanoTime() % 1_000_000 + "@mail.test";
        Activity screen = favorites(account);

        // Submits the same address twice. The first pass expects the invite-success toast and the
        // second expects the duplicate error, each read from the custom toast layout.
        for (int attempt = 0; attempt < 2; attempt++) {
            AppHost.click(screen, R.id.invite_cell_favorite);
            ((EditText) screen.findViewById(R.id.add_favorite_edittext)).setText(address);
            AppHost.click(screen, R.id.favorites_layout_action_bar_right_button);
            String expected = screen.getString(attempt == 0 ? R.string.add_invite_success : R.string.add_invite_error_duplicate);
            assertTrue(AppHost.waitFor(() -> expected.equals(toastMessage()), 10_000));
        }
        // After two submissions the server holds a single invite for this address.
        assertEquals(1, account.get("accounts/me/invites").getAsJsonArray().size());
        assertEquals(address, account.get("accounts/me/invites").getAsJsonArray().get(0).getAsJsonObject().get("email").getAsString());
    }

    /** The message of the app's latest own-layout toast. */
    private static String toastMessage() {
        // A null toast, or one without a custom view, gives null, so the wait in the invite loop
        // keeps polling until the message appears.
        Toast toast = ShadowToast.getLatestToast();
        TextView message = toast == null || toast.getView() == null ? null : toast.getView().findViewById(R.id.simple_message);
        return message == null ? null : message.getText().toString();
    }
}
