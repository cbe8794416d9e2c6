/*
 * Drives e-mail sign-up through the real screens. signUpWithEmail walks launcher, intro and
 * LoginOrSignupActivity, filling profile and password pages; pickProfilePhotoFromGallery fakes the
 * photo chooser and cropper by relaying each activity result by hand. The success test then enters
 * a phone, reads the texted code from the server and checks the stored account through
 * accounts/me. The other test pre-creates the e-mail and expects the refusal dialog with no phone
 * step. tearDown logs out and clears the registration singleton so pages start empty.
 */
package com.telvavan.android.scoopandroid.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telvavan.android.scoopandroid.AppHost;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ServerAccount;
import com.telvavan.android.scoopandroid.activity.IntroActivity;
import com.telvavan.android.scoopandroid.activity.LoginOrSignupActivity;
import com.telvavan.android.scoopandroid.activity.TripActivity;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.registration.manager.RegistrationManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * A new user signs up with e-mail from the intro screen (photo, name, e-mail, password),
 * confirms a phone with the texted code and lands on the commute screen; the server holds the account.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    @After
    public void tearDown() {
        AccountManager.Instance.logout();
        RegistrationManager.Instance.clearSignupInformation();
        AppHost.reset();
    }

    @Test
    public void signingUpWithEmailCreatesTheAccountOnTheServer() throws IOException {
        // A suffix below 10000 from the clock, so repeated runs use a fresh e-mail and phone.
        long n = System.nanoTime() % 10_000;
        String email = "newrider" + n + "@example.net";
        // %05d zero-pads n to five digits, e.g. n = 42 gives "5105500042", a ten-digit number.
        String phone = String.format("51055%05d", n);

        Activity signup = signUpWithEmail(email);

        assertTrue(AppHost.waitFor(() -> AppHost.shown(signup, R.id.ac_phone_edit), 10_000));
        ((TextView) signup.findViewById(R.id.ac_phone_edit)).setText(phone);
        signup.findViewById(R.id.phone_entry_next_button).performClick();

        assertTrue(AppHost.waitFor(() -> AppHost.shown(signup, R.id.code_entry), 10_000));
        ((TextView) signup.findViewById(R.id.code_entry)).setText(AppHost.server().lastMfaCode(phone));
        signup.findViewById(R.id.phone_verification_next).performClick();

        Activity home = AppHost.follow(signup, 10_000);
        assertEquals(TripActivity.class, home.getClass());
        // Reads the account back with the token the app stored, proving it exists on the server.
        JsonObject account = ServerAccount.call("GET", "accounts/me", AccountManager.Instance.getAccountAuthToken(), null, null)
                .getAsJsonObject();
        assertEquals(email, account.get("email").getAsString());
        assertEquals("Casey", account.get("firstName").getAsString());
        assertTrue(account.get("profilePhoto").isJsonObject());
        // Non-digits are stripped and only the suffix compared, so any prefix or formatting the
        // server adds does not matter.
        assertTrue(account.get("phone").getAsString().replaceAll("\\D", "").endsWith(phone));
    }

    @Test
    public void anEmailThatAlreadyHasAnAccountIsRefusedWithTheAppsDialog() throws IOException {
        String email = "taken" + System.nanoTime() % 10_000 + "@example.net";
        // The account is created on the server first, so the app's sign-up with the same e-mail
        // must collide.
        ServerAccount.signUp("Jordan", "Lee", email, "4155550123");

        Activity signup = signUpWithEmail(email);

        String title = signup.getString(R.string.ac_email_registered_title);
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(signup).contains(title), 10_000));
        assertTrue(AppHost.visibleTexts(signup).contains(signup.getString(R.string.ac_email_registered_sign_in)));
        // The flow must stop at the dialog: the phone page never appears and no one is signed in.
        assertFalse(AppHost.shown(signup, R.id.ac_phone_edit));
        assertFalse(AccountManager.Instance.isLoggedIn());
    }

    /** Launcher → Intro's continue → "sign up with e-mail" → photo, name and e-mail → password. */
    private static Activity signUpWithEmail(String email) throws IOException {
        Activity intro = AppHost.follow(AppHost.launch(), 10_000);
        assertEquals(IntroActivity.class, intro.getClass());
        intro.findViewById(R.id.continueButtonCommute).performClick();
        // AppHost.next waits up to 10 s for the activity the click started.
        Activity signup = AppHost.next(10_000);
        assertEquals(LoginOrSignupActivity.class, signup.getClass());
        assertTrue(AppHost.waitFor(() -> AppHost.shown(signup, R.id.btn_sign_up_email), 10_000));
        signup.findViewById(R.id.btn_sign_up_email).performClick();

        assertTrue(AppHost.waitFor(() -> AppHost.shown(signup, R.id.ac_profile_name_edit), 10_000));
        pickProfilePhotoFromGallery(signup);
        ((TextView) signup.findViewById(R.id.ac_profile_name_edit)).setText("Casey");
        ((TextView) signup.findViewById(R.id.ac_profile_email_edit)).setText(email);
        // The profile and password pages share this next button id.
        signup.findViewById(R.id.st_add_address_next_button).performClick();

        assertTrue(AppHost.waitFor(() -> AppHost.shown(signup, R.id.ac_account_edit), 10_000));
        ((TextView) signup.findViewById(R.id.ac_account_edit)).setText("carpool2024");
        signup.findViewById(R.id.st_add_address_next_button).performClick();
        return signup;
    }

    /**
     * The photo button → AddProfilePhotoActivity → the system's chooser, where the person picks a
     * gallery photo → the cropper → back to the sign-up screen.
     */
    private static void pickProfilePhotoFromGallery(Activity signup) throws IOException {
        // Granted beforehand so the photo flow does not halt on a runtime permission request.
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.CAMERA);
        signup.findViewById(R.id.ac_profile_photo_click_target).performClick();
        // Robolectric only records started intents; each one is popped here and launched
        // explicitly with AppHost.start.
        Intent addPhoto = shadowOf(AppHost.app()).getNextStartedActivity();
        Activity photo = AppHost.start(addPhoto);
        Intent chooser = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());

        Uri picked = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A blank 64×64 bitmap compressed to JPEG at quality 90 serves as the picked image's
        // bytes.
        Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // Registered at the picked Uri so the app can open the image through its ContentResolver.
        shadowOf(AppHost.app().getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(jpeg.toByteArray()));
        // Answers the chooser as if the person picked the gallery image.
        shadowOf(photo).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));

        Intent crop = shadowOf(AppHost.app()).getNextStartedActivity();
        Activity cropper = AppHost.start(crop);
        // The cropper's result is relayed back to the photo screen by hand, as no real activity
        // stack does it.
        shadowOf(photo).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // Receiving the crop result must make the photo screen finish itself with a result.
        assertTrue(photo.isFinishing());
        // That result is passed to the sign-up screen, completing the photo step before name and
        // e-mail are entered.
        shadowOf(signup).receiveResult(addPhoto, shadowOf(photo).getResultCode(), shadowOf(photo).getResultIntent());
    }
}
