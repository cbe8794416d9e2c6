/*
 * Static helpers that hand the user off to other apps through Android Intents: the dialer, maps,
 * mail, SMS, ride-hailing apps, the app store, share sheets, file viewers and in-app support
 * requests. Most public methods build one Intent and pass it straight to startActivity on the
 * caller's Context. Some first check that an activity can handle it, others catch
 * ActivityNotFoundException and log or show a toast. The private helpers getPhoneNumbersString,
 * isPackageInstalled and getSendIntent build values for the public methods, and the static
 * accountManager is the only state shared across calls.
 */
package com.telvavan.android.scoopandroid.utility;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ScoopApplication;
import com.telvavan.android.scoopandroid.ScoopProvider;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.Address;
import com.telvavan.scoopapi.api.CarpoolCreditEstimate;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableSingleObserver;

import java.io.OutputStream;
import java.util.List;

import zendesk.support.request.RequestActivity;
import zendesk.support.request.RequestConfiguration;

public class SCIntent {

    private final static String TAG = "SCIntent";
    /**
     * Read once when the class is first loaded and shared by every call; only goToShare uses it,
     * to fetch the credit estimate it puts into the referral text.
     */
    private static AccountManager accountManager = ScoopProvider.Instance.accountManager();

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call. A
     * missing dialer or a security refusal is logged and the method returns quietly.
     */
    public static void goToCallPhone(Context context, String phoneNumber) {
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phoneNumber));
            context.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            ScoopLog.logError("Error launching intent to call a phone number", e);
        }
    }

    /**
     * Opens a "geo:0,0?q=" search URI, which asks a maps app to search for the address text. For
     * example, "1 Main St", "Springfield", "IL" gives "geo:0,0?q=1 Main St, Springfield, IL". A
     * null address or address field fails at trim() and is caught as a NullPointerException.
     */
    public static void goToDirections(Context context, Address address) {
        try {
            String streetAddress = address.getStreetAddress().trim();
            String city = address.getCity().trim();
            String state = address.getState().trim();
            String fullAddress = streetAddress + ", " + city + ", " + state;

            String url = "geo:0,0?q=" + fullAddress;

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

            context.startActivity(intent);
        } catch (NullPointerException | ActivityNotFoundException e) {
            ScoopLog.logError("Error going to single-waypoint directions", e);
        }
    }

    /**
     * Builds a driving-directions web URL with a destination and ordered stops, then hands it to
     * goToUrl. The catch also covers ActivityNotFoundException thrown from goToUrl, because
     * goToUrl does not catch it.
     */
    public static void goToDirections(Context context, Address address, List<Address> waypoints) {
        try {
            String streetAddress = address.getStreetAddress().trim();
            String city = address.getCity().trim();
            String state = address.getState().trim();
            // Each part is encoded on its own, then joined with plain commas, so commas inside a
            // field are escaped but the separators are not.
            String endFullAddressEncoded = Uri.encode(streetAddress + "," + city + "," + state);

            StringBuilder waypointsUri = new StringBuilder();

            // Every waypoint, including the last, is followed by an encoded "|" ("%7C"). For stops
            // A and B this gives "A,City,ST%7CB,City,ST%7C". An empty list leaves the waypoints
            // parameter empty.
            for (Address waypoint : waypoints) {
                waypointsUri.append(Uri.encode(waypoint.getStreetAddress().trim()));
                waypointsUri.append(",");
                waypointsUri.append(Uri.encode(waypoint.getCity().trim()));
                waypointsUri.append(",");
                waypointsUri.append(Uri.encode(waypoint.getState().trim()));
                waypointsUri.append(Uri.encode("|"));
            }

            String url = "https://www.google.com/maps/dir/?api=1&dir_action=navigate&travelmode=driving&destination=" + endFullAddressEncoded + "&waypoints=" + waypointsUri.toString();

            goToUrl(context, url);
        } catch (NullPointerException | ActivityNotFoundException e) {
            ScoopLog.logError("Error going to multi-waypoint directions", e);
        }
    }

    /**
     * Opens transit directions. With a null destination the URL has no destination parameter, so
     * only the mode is set. Only the launch sits inside the try, and the logged address is empty
     * when destination is null.
     */
    public static void goToTransitDirections(Context context, @Nullable Address destination) {
        String fullAddress = "";
        String url;

        if (destination != null) {
            String streetAddress = destination.getStreetAddress().trim();
            String city = destination.getCity().trim();
            String state = destination.getState().trim();
            fullAddress = streetAddress + ", " + city + ", " + state;
            url = "https://www.google.com/maps/dir/?api=1&dir_action=navigate&travelmode=transit&destination=" + fullAddress;
        } else {
            url = "https://www.google.com/maps/dir/?api=1&dir_action=navigate&travelmode=transit";
        }

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(intent);
        } catch (NullPointerException | ActivityNotFoundException e) {
            ScoopLog.logError("Error going to single-waypoint transit directions for address: " + fullAddress, e);
        }
    }

    /**
     * Uses the "message/rfc822" type so that mail apps are offered to handle the send. The email
     * argument goes into EXTRA_SUBJECT.
     */
    public static void goToEmail(Context context, String email, String text) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, email);
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, text);
        context.startActivity(emailIntent);
    }

    public static void goToLocationSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        context.startActivity(intent);
    }

    /**
     * Opens the ride-hailing app through its own URI scheme when isPackageInstalled finds its
     * package. Otherwise it opens that app's store page in a browser-handled http URL.
     */
    public static void goToLyft(Context context) {
        String url;
        if (isPackageInstalled(context, "me.lyft.android")) {
            url = "lyft://ridetype?id=lyft_line&partner=YOUR_LYFT_PARTNER_ID";   // Lyft app ride type and partner deep link
        } else {
            url = "http://play.google.com/store/apps/details?id=me.lyft.android"; // Lyft Play Store deep link
        }
        Intent lyftIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(lyftIntent);
    }

    /**
     * Opens the ride-hailing web link with ACTION_VIEW. If no activity can handle it, the error is
     * logged without the exception.
     */
    public static void goToUber(Context context) {
        Intent uberIntent;
        try {
            uberIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://m.uber.com/ul/?client_id=YOUR_UBER_CLIENT_ID&action=setPickup"));
            context.startActivity(uberIntent);
        } catch (ActivityNotFoundException e) {
            ScoopLog.logError("Error going to uber");
        }
    }

    /**
     * Same choice as the one-argument overload, but the app link also carries pickup and
     * destination coordinates. For example, an origin at 37.1,-122.2 adds
     * "pickup[latitude]=37.1&pickup[longitude]=-122.2". Both addresses must have coordinates.
     */
    public static void goToLyft(Context context, @NonNull Address origin, @NonNull Address destination) {
        String url;
        if (isPackageInstalled(context, "me.lyft.android")) {
            url = "lyft://ridetype?id=lyft_line&pickup[latitude]=" + origin.getCoordinates().latitude +
                    "&pickup[longitude]=" + origin.getCoordinates().longitude +
                    "&destination[latitude]=" + destination.getCoordinates().latitude +
                    "&destination[longitude]=" + destination.getCoordinates().longitude;
        } else {
            url = "http://play.google.com/store/apps/details?id=me.lyft.android"; // Lyft Play Store deep link
        }
        Intent lyftIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(lyftIntent);
    }

    public static void goToRateApp(Context context) {
        // Try Play Store
        final Uri uri = Uri.parse("market://details?id=" + ScoopApplication.getContext().getPackageName());
        final Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // queryIntentActivities returns an empty list when no store app handles the market:
        // scheme. Checking it first avoids an ActivityNotFoundException and lets the code fall
        // through to the web page.
        if (context.getPackageManager().queryIntentActivities(goToMarket, 0).size() > 0) {
            context.startActivity(goToMarket);
            return;
        }

        // Market (Google play) app seems not installed, lets try to open a Browser
        Intent browseIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName()));
        context.startActivity(browseIntent);
    }

    /**
     * Shows a progress dialog, asks accountManager for a credit estimate, and on success opens the
     * share sheet with the referral text. Both callbacks dismiss the dialog only if it is still
     * showing. On error the user sees a toast and no share happens.
     */
    public static void goToShare(Context context, final @NonNull Account account) {

        final Dialog progressDialog = Dialogs.progressDialog(context);

        accountManager.getCarpoolCreditEstimate(true)
                .subscribe(new DisposableSingleObserver<CarpoolCreditEstimate>() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Dialogs.toast(context.getString(R.string.error_getting_credits));
                    }

                    @Override
                    public void onSuccess(@NonNull CarpoolCreditEstimate carpoolCreditEstimate) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        int credits = carpoolCreditEstimate.getCreditWhenGettingReferred();
                        // credits is passed twice: first to choose the plural form, then as the
                        // format argument. With credits = 1 the singular string is chosen and "1"
                        // is put into it.
                        String creditsString = context.getResources().getQuantityString(R.plurals.free_trips, credits, credits);
                        // The referral format string takes two arguments in order: the pluralized
                        // trip text and the account's shareable promo code.
                        String referralText = String.format(context.getResources().getString(R.string.referral_text_share), creditsString, account.getShareablePromoCode());

                        Intent intent = getSendIntent(referralText);

                        context.startActivity(intent);
                    }
                });
    }

    /**
     * Inserts a new image row into the shared MediaStore on each call and writes the bitmap into
     * it as a JPEG at quality 100. It then shares that content URI with the optional subject and
     * the text.
     */
    public static void goToShareImage(Context context, @Nullable String subject, String text, Bitmap bitmap) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "title");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        try {
            OutputStream outstream;
            outstream = context.getContentResolver().openOutputStream(uri);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outstream);
            outstream.close();
        } catch (Exception e) {
            ScoopLog.logError("Error sharing image", e);
        }

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        if (subject != null) {
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        shareIntent.setType("image/jpeg");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the content URI without holding storage permission itself.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(shareIntent);
    }

    /**
     * Plain-text ACTION_SEND used by goToShare; the system offers the apps that accept text.
     */
    @NonNull
    private static Intent getSendIntent(String referralText) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, referralText);
        intent.setType("text/plain");
        return intent;
    }

    /**
     * Opens a mail chooser addressed to emailAddress, with a subject built from a string resource
     * and the app's version name.
     */
    public static void goToSupport(Context context, String emailAddress) {
        // Get app version
        String versionName;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package cannot be found, the version part of the subject is left
            // empty instead of failing.
            versionName = "";
        }

        String subject = String.format(context.getResources().getString(R.string.settings_feedback_subject), versionName);

        // A mailto: URI with ACTION_SENDTO limits handlers to mail apps. The chooser lets the user
        // pick one, and with no mail app a toast explains why nothing opened.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", emailAddress, null));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);

        try {
            context.startActivity(Intent.createChooser(intent, "Send email..."));
        } catch (ActivityNotFoundException e) {
            ScoopLog.logError("Error starting intent to send email to support", e);
            Toast.makeText(context, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Joins the numbers with getPhoneNumbersString and sends no message body.
     */
    public static void goToTextMessage(@NonNull Context context, @NonNull List<String> phoneNumbers) {
        String phoneNumbersString = getPhoneNumbersString(phoneNumbers);

        SCIntent.goToTextMessage(context, phoneNumbersString);
    }

    public static void goToTextMessage(@NonNull Context context, @NonNull String phoneNumber) {
        goToTextMessage(context, phoneNumber, null);
    }

    /**
     * All goToTextMessage overloads end in the String-and-body version below.
     */
    public static void goToTextMessage(@NonNull Context context, @NonNull List<String> phoneNumbers, String smsBody) {
        String phoneNumbersString = getPhoneNumbersString(phoneNumbers);

        SCIntent.goToTextMessage(context, phoneNumbersString, smsBody);
    }

    public static void goToTextMessage(@NonNull Context context, @NonNull String phoneNumber, @Nullable String smsBody) {

        Uri smsUri = Uri.parse("smsto:" + phoneNumber);
        Intent smsIntent = new Intent(Intent.ACTION_VIEW, smsUri);
        // The "sms_body" extra is added only for a non-null body, so the message field opens empty
        // otherwise.
        if (smsBody != null) {
            smsIntent.putExtra("sms_body", smsBody);
        }
        // Verify that the intent will resolve to an activity
        if (smsIntent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(smsIntent);
        } else {
            ScoopLog.logWarn("User does not have a text messaging app.");
            Dialogs.cautionScoopToast(context, context.getString(R.string.error_sending_text));
        }
    }

    /**
     * Appends a ';' after each number, so ["555", "777"] becomes "555;777;" and an empty list
     * gives "".
     */
    private static String getPhoneNumbersString(@NonNull List<String> phoneNumbers) {
        StringBuilder phoneNumbersStringBuilder = new StringBuilder();
        for (int i = 0; i < phoneNumbers.size(); i++) {
            phoneNumbersStringBuilder.append(phoneNumbers.get(i));
            phoneNumbersStringBuilder.append(';');
        }
        return phoneNumbersStringBuilder.toString();
    }

    /**
     * Asks the PackageManager for the package. NameNotFoundException means it is not installed, so
     * the result is false.
     */
    private static boolean isPackageInstalled(Context context, String packagename) {
        PackageManager pm = context.getPackageManager();
        boolean app_installed;
        try {
            PackageInfo info = pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            app_installed = info != null;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Launches the mail app's main screen through CATEGORY_APP_EMAIL. NEW_TASK lets this start
     * from a non-Activity Context.
     */
    public static void openEmailInbox(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addCategory(Intent.CATEGORY_APP_EMAIL);

        context.startActivity(intent);
    }

    /**
     * Wraps an image view intent in a chooser. NO_HISTORY keeps the viewer off the back stack once
     * the user leaves it, and a missing viewer shows a caution toast.
     */
    public static void openImageViewIntent(String imageFilePath, Activity activity) {

        Intent intentView = new Intent(Intent.ACTION_VIEW);
        intentView.setDataAndType(Uri.parse(imageFilePath), "image/*");
        intentView.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

        Intent intent = Intent.createChooser(intentView, "Open File");
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Dialogs.cautionScoopToast(activity, "There is no Image viewer on your device.");
        }
    }

    /**
     * Opens any URL with ACTION_VIEW. ActivityNotFoundException is not caught here, so callers
     * such as the multi-waypoint goToDirections catch it.
     */
    public static void goToUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Same pattern as openImageViewIntent, but with the "application/pdf" type and a PDF-specific
     * toast.
     */
    public static void openPdfIntent(String imageFilePath, Activity activity) {

        Intent intentView = new Intent(Intent.ACTION_VIEW);
        intentView.setDataAndType(Uri.parse(imageFilePath), "application/pdf");
        intentView.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

        Intent intent = Intent.createChooser(intentView, "Open File");
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Dialogs.cautionScoopToast(activity, "There is no PDF viewer on your device.");
        }
    }

    /**
     * Sets the support request's subject and tags from string resources for the chosen ticket
     * type, then opens the request screen. A null ticketType makes the enum switch throw
     * NullPointerException.
     */
    public static void goToZendeskRequestActivity(Context context, ZendeskTicketType ticketType) {
        RequestConfiguration.Builder builder = RequestActivity.builder();

        switch (ticketType) {
            case DATA_PRIVACY_REQUEST:
                builder = builder
                        .withRequestSubject(context.getString(R.string.zendesk_ticket_subject_data_privacy_request))
                        .withTags(context.getString(R.string.zendesk_ticket_tag_data_privacy_request));
                break;
            case SALES_INTEREST:
                builder = builder
                        .withRequestSubject(context.getString(R.string.zendesk_ticket_subject_connect_employer))
                        .withTags(context.getString(R.string.zendesk_ticket_tag_sales));
                break;
        }

        // Each builder call returns a builder that is stored back, so the subject and tags set in
        // the switch are carried into show.
        builder.show(context);
    }

    /**
     * Each constant selects one subject and tag pair in goToZendeskRequestActivity. A new constant
     * without a case opens the request screen with no subject or tags set.
     */
    public enum ZendeskTicketType {
        DATA_PRIVACY_REQUEST,
        SALES_INTEREST
    }
}
