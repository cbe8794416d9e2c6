/*
 * Opens the profile from the account tab of a signed-in New York account, then checks that edits
 * reach the server and that the public profile reads as expected. The photo test drives the
 * start-for-result chain by hand with Robolectric shadows. First the profile starts
 * AddProfilePhotoActivity, which offers a chooser. The chooser's camera entry is then built into a
 * CameraPreviewActivity whose result is fed back, and last the crop screen is started and its
 * result fed back before the upload is checked. startForResult launches the next activity the
 * caller started for a result, in the order the app queued them.
 */
package com.telvavan.android.scoopandroid.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telvavan.android.scoopandroid.AppHost;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ServerAccount;
import com.telvavan.android.scoopandroid.activity.AccountActivity;
import com.telvavan.android.scoopandroid.activity.AddProfilePhotoActivity;
import com.telvavan.android.scoopandroid.activity.CameraPreviewActivity;
import com.telvavan.android.scoopandroid.activity.ProfileActivity;
import com.telvavan.android.scoopandroid.activity.SettingsActivity;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The own profile in the settings: a changed name and a photo taken with the camera reach
 * the server; the public profile others see.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Set by openProfile, which each test calls, and used to read the account back from the
     * server.
     */
    private ServerAccount account;

    @After
    public void tearDown() {
        AccountManager.Instance.logout();
        AppHost.reset();
    }

    @Test
    public void aChangedFirstNameIsSavedOnTheServer() {
        Activity profile = openProfile();
        ((TextView) profile.findViewById(R.id.settings_profile_first_name)).setText("Samantha");
        // The server's record is polled for up to 10_000 ms rather than checked once right after
        // the click.
        AppHost.click(profile, R.id.add_button);

        assertTrue(AppHost.waitFor(() -> "Samantha".equals(
                account.get("accounts/me").getAsJsonObject().get("firstName").getAsString()), 10_000));
    }

    @Test
    public void aPhotoTakenWithTheCameraIsCroppedAndUploadedToTheAccount() {
        // Granted on the application's shadow before anything opens, since the test has no step
        // for answering a permission request.
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.CAMERA);
        Activity profile = openProfile();
        AppHost.click(profile, R.id.settings_profile_image);
        Activity addPhoto = startForResult(profile);
        assertEquals(AddProfilePhotoActivity.class, addPhoto.getClass());

        // The chooser of camera and gallery: the person picks the app's camera, and takes the photo.
        ShadowActivity.IntentForResult chooser = shadowOf(addPhoto).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        // The chooser's first initial intent is taken as the camera entry and started directly, as
        // no chooser is actually shown.
        Intent cameraEntry = (Intent) chooser.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        Activity camera = Robolectric.buildActivity(CameraPreviewActivity.class, cameraEntry).setup().get();
        AppHost.click(camera, R.id.camera_preview_take_photo_button);
        // Taking the photo finishes the camera activity; its result code is read only after that.
        assertTrue(AppHost.waitFor(camera::isFinishing, 10_000));
        // Hands the camera's result code back to addPhoto against the chooser intent, with an
        // empty data intent.
        shadowOf(addPhoto).receiveResult(chooser.intent, shadowOf(camera).getResultCode(), new Intent());

        // The crop screen, then the upload.
        Activity crop = startForResult(addPhoto);
        // The crop activity's own intent stands for the request, and its result code and data are
        // handed back as the system would.
        shadowOf(addPhoto).receiveResult(crop.getIntent(), shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        assertTrue(AppHost.waitFor(addPhoto::isFinishing, 10_000));
        assertEquals("Photo updated", ShadowToast.getTextOfLatestToast());
        JsonObject photo = account.get("accounts/me").getAsJsonObject().getAsJsonObject("profilePhoto");
        // The photo's baseUrl has to start with the test server's base URL, showing the upload
        // went there.
        assertTrue(photo.get("baseUrl").getAsString().startsWith(AppHost.server().baseUrl()));
    }

    @Test
    public void thePublicProfileShowsWhatOtherCarpoolersSee() {
        Activity profile = openProfile();
        AppHost.click(profile, R.id.settings_profile_view_public_profile);
        Activity publicProfile = AppHost.next(10_000);
        assertEquals(ProfileActivity.class, publicProfile.getClass());

        // A new account: no carpool yet, its phone verified.
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(publicProfile).contains("New to carpooling"), 10_000));
        // The first name given at sign-up.
        assertTrue(AppHost.visibleTexts(publicProfile).contains("Sam"));
        assertTrue(AppHost.visibleTexts(publicProfile).contains("Verified to ride"));
    }

    /** Launcher → Account tab → Profile. */
    private Activity openProfile() {
        account = ServerAccount.signUp("Sam", "mail.test");
        account.inNewYork().saveInApp();
        Activity screen = AppHost.follow(AppHost.launch(), 10_000);
        assertEquals(AccountActivity.class, screen.getClass());
        AppHost.click(screen, R.id.account_settings_profile_container);
        Activity profile = AppHost.next(10_000);
        assertEquals(SettingsActivity.class, profile.getClass());
        // Waits for the name to load before any test edits the fields.
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(profile).contains("Sam"), 10_000));
        return profile;
    }

    /** Starts the activity that the caller started for a result, as the system does. */
    private static Activity startForResult(Activity caller) {
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        // Launches the queued intent through AppHost, then lets queued work run with AppHost.idle
        // before the activity is returned.
        Activity activity = AppHost.start(started.intent);
        AppHost.idle();
        return activity;
    }
}
