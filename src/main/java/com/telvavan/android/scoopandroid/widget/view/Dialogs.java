/*
 * Builds and shows the app's dialogs, pickers and toasts through static helpers that wrap the
 * Android dialog classes, the Material Components alert builder and several app views. Most one-
 * and two-button confirmations go through ScoopDialogBuilder. It inflates one of two layouts,
 * keeps the layout's own texts unless non-empty ones were set, and answers each button's Listener
 * with null before dismissing. Some helpers return an unshown Dialog or a
 * MaterialAlertDialogBuilder for the caller to show. getDialogWithView, the progress dialogs, the
 * toasts and the picker helpers show immediately instead. Date pickers are framework
 * DialogFragments that get their OnDateSetListener through a setter and pass each picked date on
 * with a 0-based month.
 */
package com.telvavan.android.scoopandroid.widget.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ScoopApplication;
import com.telvavan.android.scoopandroid.activity.TripActivity;
import com.telvavan.android.scoopandroid.bottomsheet.BottomSheetEventTrackingHandler;
import com.telvavan.android.scoopandroid.dialogs.CarpoolCreditInformationDialog;
import com.telvavan.android.scoopandroid.dialogs.ImageAlertDialogBuilder;
import com.telvavan.android.scoopandroid.dialogs.ProgressDialogGreenBox;
import com.telvavan.android.scoopandroid.ericka.view.ErickaCantFindVerifyView;
import com.telvavan.android.scoopandroid.ericka.view.ErickaReferralView;
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;
import com.telvavan.android.scoopandroid.profile.view.ProfileFullScreenImageLayout;
import com.telvavan.android.scoopandroid.secondseating.SecondSeatingExperienceHost;
import com.telvavan.android.scoopandroid.secondseating.dialog.SecondSeatingClaimConfirmationDialog;
import com.telvavan.android.scoopandroid.utility.AnalyticsScreen;
import com.telvavan.android.scoopandroid.utility.SCIntent;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.widget.ViewUtils;
import com.telvavan.android.scooputils.Listener;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.CommunityAccountVM;
import com.telvavan.scoopapi.api.PricingQuote;
import com.telvavan.scoopapi.api.response.shiftworking.PartialTripRequest;
import com.telvavan.scoopapi.api.secondseating.SecondSeatingProspectiveTrip;
import com.telvavan.scoopapi.time.InstantAndTimeZone;
import com.telvavan.scoopapi.time.ScoopTimeUtils;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.temporal.ChronoUnit;

import test.DevConsoleEndpointDialog;

/**
 * Convenience methods for consistently showing dialogs throughout the application.
 */
public class Dialogs {

    /**
     * The clicked view parameter is accepted only so timeDialogListener can pass it through; the
     * picker is built from initialDateTime alone.
     */
    public static void showTimePicker(
            Activity activity,
            TimePickerDialog.OnTimeSetListener onTimeSetListener,
            ZonedDateTime initialDateTime, View ignored) {
        // getHour() is 0 to 23, which is the range TimePickerDialog expects even in 12-hour mode,
        // so no conversion is needed.
        int hour = initialDateTime.getHour();
        int minute = initialDateTime.getMinute();
        // The false argument selects the 12-hour AM/PM view. The zone of initialDateTime only
        // affects the hour and minute read above, and the listener receives plain hour and minute
        // values.
        TimePickerDialog dialog = new TimePickerDialog(activity, onTimeSetListener, hour, minute, false);
        dialog.show();
    }

    @SuppressLint("ValidFragment")
    public static void birthdateDialog(Activity activity, DatePickerDialog.OnDateSetListener dateSetListener) {
        // The listener is set on the fragment instance rather than passed in a Bundle. It exists
        // only in the field set here, not in the fragment's saved state.
        DialogFragment newFragment = new BirthdatePickerDialog();
        ((BirthdatePickerDialog) newFragment).setListener(dateSetListener);
        // Uses the platform FragmentManager of the activity, not the AndroidX one, because the
        // fragment extends android.app.DialogFragment. mockDateDialog uses the same "datePicker"
        // tag.
        newFragment.show(activity.getFragmentManager(), "datePicker");
    }

    public static View.OnClickListener birthdateDialogClickListener(
            @NonNull Context context,
            @NonNull DatePickerDialog.OnDateSetListener dateSetListener
    ) {
        // The activity is resolved from the context when the view is clicked, not when the
        // listener is created, so openBirthdateDialog can log and do nothing if the context turns
        // out not to wrap an activity.
        return v -> openBirthdateDialog(context, dateSetListener, v);
    }

    public static View.OnFocusChangeListener birthdateDialogFocusListener(
            @NonNull Context context,
            @NonNull DatePickerDialog.OnDateSetListener dateSetListener
    ) {
        return (v, focused) -> {
            // The activity lookup runs on every focus change, including focus loss, so a
            // non-activity context logs an error even when the field is only losing focus.
            AppCompatActivity activity = ViewUtils.getActivity(context);
            if (activity == null) {
                ScoopLog.logError("Context not an activity");
                return;
            }

            // Opens the picker only when focus is gained. Losing focus does nothing, so tabbing
            // out of the field does not reopen it.
            if (focused) {
                birthdateDialog(activity, dateSetListener);
                // The keyboard is hidden after the picker fragment has been scheduled; a focused
                // text field may have raised it, and the date is entered through the picker
                // instead.
                ViewUtils.hideKeyboard(activity);
            }
        };
    }

    /**
     * Shared body of the click listener; it matches the focus listener's path without the focus
     * check.
     */
    private static void openBirthdateDialog(
            Context context,
            DatePickerDialog.OnDateSetListener dateSetListener,
            View view) {
        AppCompatActivity activity = ViewUtils.getActivity(context);
        if (activity == null) {
            ScoopLog.logError("Context not an activity");
            return;
        }

        birthdateDialog(activity, dateSetListener);
        ViewUtils.hideKeyboard(activity);
    }

    public static Dialog cantFindVerifyDialog(
            Context activity,
            ErickaCantFindVerifyView.PSCantFindVerifyListener cantFindVerifyListener) {
        // The view receives the listener directly, so its callbacks reach the caller without
        // passing through the dialog.
        ErickaCantFindVerifyView erickaCantFindVerifyView = new ErickaCantFindVerifyView(activity, cantFindVerifyListener);
        // getDialogWithView already shows the dialog, so the dialog returned here is visible when
        // the caller gets it.
        Dialog dialog = Dialogs.getDialogWithView(erickaCantFindVerifyView, activity, R.style.dialog_fade_and_scale);

        // Applied after the dialog is shown; the view's listener is the only way out because back
        // presses and outside touches are ignored from here on.
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * Shows the dialog before returning it, unlike most helpers here. A null windowAnimations
     * keeps the theme's window animation.
     */
    public static Dialog getDialogWithView(View view, Context context, @Nullable Integer windowAnimations) {
        final Dialog dialog = new Dialog(context);
        // Must run before setContentView, because Dialog.requestWindowFeature throws once content
        // has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the supplied view's own shape and margins show,
        // rather than the theme's dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (windowAnimations != null) {
            // Written straight into the window's live attributes before show(), so the copyFrom
            // below carries it into the final parameters.
            dialog.getWindow().getAttributes().windowAnimations = windowAnimations;
        }
        dialog.setContentView(view);
        dialog.show();
        // The size and gravity are applied after show() to the attached window. Copying the
        // current attributes first keeps the animation and the other window settings while only
        // the width, height and gravity change.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        // MATCH_PARENT width with WRAP_CONTENT height makes the dialog span the screen
        // horizontally and take only the height its view measures.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        return dialog;
    }

    public static Dialog carpoolCreditInformationDialog(
        @NonNull Context context,
        @Nullable PricingQuote pricingQuote,
        int transactionAmount,
        View.OnClickListener dismissListener
    ) {
        // Convenience overload that always uses the GENERAL display mode; pricingQuote may be null
        // and is passed on as given.
        return carpoolCreditInformationDialog(
            context,
            pricingQuote,
            transactionAmount,
            CarpoolCreditInformationDialog.DisplayMode.GENERAL,
            dismissListener
        );
    }

    public static Dialog carpoolCreditInformationDialog(
        @NonNull Context context,
        @Nullable PricingQuote pricingQuote,
        int transactionAmount,
        CarpoolCreditInformationDialog.DisplayMode displayMode,
        View.OnClickListener dismissListener
    ) {
        // Builds the dialog without showing it; whether and when it shows is up to
        // CarpoolCreditInformationDialog.instance and the caller.
        return CarpoolCreditInformationDialog.instance(
            context,
            pricingQuote,
            transactionAmount,
            displayMode,
            dismissListener
        );
    }

    public static void cautionScoopToast(Context context, String toastString) {
        // Each call builds a fresh Toast, so repeated calls queue separate toasts, each shown for
        // LENGTH_LONG.
        Toast toast = getCustomToast(context);
        // Error type gives the red-outlined background; the icon resource and the background are
        // chosen independently, so callers of showCustomScoopToast can mix them.
        toast.setView(setCustomToastLayoutImageAndText(CustomToastType.Error, R.drawable.ic_caution_white_on_24, toastString, context));
        toast.show();
    }

    public static void checkmarkScoopToast(Context context, String toastString) {
        Toast toast = getCustomToast(context);
        toast.setView(setCustomToastLayoutImageAndText(CustomToastType.Success,
                R.drawable.ic_checkmark_white_on_24, toastString, context));
        toast.show();
    }

    public static Dialog confirmCancelTripDialog(
            Context context,
            Listener doCancelListener,
            Listener abortCancelListener
    ) {
        // The confirmation text is passed as the dialog title and no message is set, so the
        // layout's message view keeps whatever text it is inflated with.
        ScoopDialogBuilder dialogBuilder = new ScoopDialogBuilder(context, context.getString(R.string.tr_pending_cancel_confirmation_text), DialogChoiceMode.TwoChoice);
        dialogBuilder.setYesButtonTitle(context.getString(R.string.yes));
        dialogBuilder.setNoButtonTitle(context.getString(R.string.no));
        dialogBuilder.setOnPositiveClickListener(doCancelListener);
        dialogBuilder.setOnNegativeClickListener(abortCancelListener);
        // Danger style is applied only to the yes button, because ScoopDialogBuilder.build styles
        // no other button.
        dialogBuilder.setYesButtonStyle(ScoopButton.ButtonStyle.Danger);
        return dialogBuilder.build();
    }

    /**
     * Returns an unshown two-choice dialog, which build() makes non-cancelable, so the user must
     * pick delete or cancel.
     */
    @NonNull
    public static Dialog confirmDeleteAddressDialog(
        @NonNull Context context,
        @NonNull Listener deleteAddressListener,
        @Nullable String addressId,
        @NonNull DeleteAddressDialogSource source
    ) {
        String title = context.getString(R.string.st_address_view_delete);
        String message = context.getString(R.string.st_address_view_delete_message);
        ScoopDialogBuilder dialogBuilder = new ScoopDialogBuilder(context, title, DialogChoiceMode.TwoChoice);
        // The delete path calls the caller's listener only; no cancel tracking happens on this
        // branch.
        dialogBuilder.setOnPositiveClickListener(deleteAddressListener);
        // Cancel is tracked through trackDeleteAddressCancel, which sends nothing when addressId
        // is null. The source decides which of the two events is sent.
        dialogBuilder.setOnNegativeClickListener(response -> trackDeleteAddressCancel(
            addressId,
            source,
            response
        ));
        dialogBuilder.setMessage(message);
        dialogBuilder.setYesButtonTitle(context.getString(R.string.delete));
        dialogBuilder.setNoButtonTitle(context.getString(R.string.cancel));
        // Switches build() to the separated-buttons layout instead of the default ButtonsNoSpace
        // one.
        dialogBuilder.setDialogStyle(DialogStyle.ButtonsSeparated);
        return dialogBuilder.build();
    }

    /**
     * Returns the builder, so the caller must create or show the dialog. The listener always
     * receives null.
     */
    public static MaterialAlertDialogBuilder confirmSignoutDialog(final Context mActivity, final Listener signoutListener) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(mActivity);
        builder.setMessage(mActivity.getString(R.string.settings_profile_signout_confirmation_title));
        builder.setPositiveButton(mActivity.getString(R.string.settings_profile_signout_confirmation_button),
                (dialog, which) -> signoutListener.onResponse(null)
        );
        // A null click listener still closes the dialog, because AlertDialog dismisses itself
        // after any of its standard buttons is pressed.
        builder.setNegativeButton(mActivity.getString(R.string.cancel), null);
        return builder;
    }

    @NonNull
    public static Dialog contactsPermissionsDialog(
            @NonNull Context context,
            @NonNull Listener goToSettingsListener
    ) {
        String title = context.getString(R.string.sp_community_list_permissions_dialog_title);
        String message = context.getString(R.string.sp_community_list_permissions_dialog_detail);
        ScoopDialogBuilder dialogBuilder = new ScoopDialogBuilder(context, title, DialogChoiceMode.TwoChoice);
        dialogBuilder.setOnPositiveClickListener(goToSettingsListener);
        dialogBuilder.setMessage(message);
        dialogBuilder.setYesButtonTitle(context.getString(R.string.sp_community_list_permissions_dialog_go_to_settings));
        dialogBuilder.setNoButtonTitle(context.getString(R.string.cancel));
        dialogBuilder.setDialogStyle(DialogStyle.ButtonsSeparated);
        return dialogBuilder.build();
    }

    /**
     * The parameter named title becomes the message body, while the visible title always comes
     * from the forced_update_title resource.
     */
    public static MaterialAlertDialogBuilder showForceUpdateDialog(String title, Context mActivity, Listener<Void> response) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(mActivity);
        builder.setTitle(mActivity.getString(R.string.forced_update_title));
        builder.setMessage(title);
        // AlertDialog dismisses after the positive button as it does for any standard button, so
        // the listener itself has to keep the user from continuing.
        builder.setPositiveButton(mActivity.getString(R.string.forced_update_positive_button),
                (dialog, which) -> response.onResponse(null)
        );
        // Non-cancelable stops back presses and outside touches from closing it, so the positive
        // button is the only way out.
        builder.setCancelable(false);
        return builder;
    }

    /**
     * Uses the application context and shows from the calling thread, unlike toastMainThread,
     * which posts to the main looper first.
     */
    public static void showGenericErrorToast() {
        String string = ScoopApplication.getContext().getString(R.string.error_generic);
        Toast.makeText(ScoopApplication.getContext(), string, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns an unshown builder whose only button is the positive one. Because it is cancelable,
     * a back press or outside touch closes it without calling positiveButtonAction.
     */
    public static MaterialAlertDialogBuilder showMaterialDialogWithPositiveButton(@Nullable final String title,
                                                                                  @NonNull final String message,
                                                                                  @NonNull final String positiveButtonText,
                                                                                  @NonNull final Listener<Void> positiveButtonAction,
                                                                                  @NonNull final Context context) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        // A null title leaves the builder without a title, so the dialog shows only the message
        // and the button.
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positiveButtonText, (dialog, which) -> positiveButtonAction.onResponse(null));
        builder.setCancelable(true);
        return builder;
    }

    /**
     * This returns the builder for the caller to show. A null theme keeps the default dialog theme
     * and a null title leaves the dialog without a title. Both actions receive null.
     */
    public static MaterialAlertDialogBuilder showMaterialDialogWithPositiveAndNegativeButtons(@Nullable @StyleRes final Integer overrideThemeResId,
                                                                                              @Nullable final String title,
                                                                                              @NonNull final String message,
                                                                                              @NonNull final String positiveButtonText,
                                                                                              @NonNull final String negativeButtonText,
                                                                                              @NonNull final Listener<Void> positiveButtonAction,
                                                                                              @NonNull final Listener<Void> negativeButtonAction,
                                                                                              @NonNull final Context context) {
        // The two-argument constructor applies the given style as a theme overlay on the context;
        // the one-argument form uses the context's default Material alert dialog theme.
        MaterialAlertDialogBuilder builder = overrideThemeResId == null
                ? new MaterialAlertDialogBuilder(context)
                : new MaterialAlertDialogBuilder(context, overrideThemeResId);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positiveButtonText, (dialog, which) -> positiveButtonAction.onResponse(null));
        builder.setNegativeButton(negativeButtonText, (dialog, which) -> negativeButtonAction.onResponse(null));
        // Cancelable, so dismissing by back press or outside touch calls neither listener; callers
        // that need to know about dismissal must watch for it themselves.
        builder.setCancelable(true);
        return builder;
    }

    public static Dialog emailAlreadyRegisteredDialog(
        Context context,
        View.OnClickListener signInExistingAccountListener,
        View.OnClickListener updateEmailAddressListener,
        View.OnClickListener contactCareListener) {
        // Built from the app's image alert builder. Sign-in is wired to the negative button,
        // updating the address to the positive one, and contacting care to the extra text button.
        ImageAlertDialogBuilder dialogBuilder = new ImageAlertDialogBuilder(context);
        dialogBuilder.setImage(AppCompatResources.getDrawable(context, R.drawable.ic_caution_red_on_32));
        dialogBuilder.setTitleText(context.getString(R.string.ac_email_registered_title));
        dialogBuilder.setMessageText(context.getString(R.string.ac_email_registered_detail));
        dialogBuilder.setNegativeButton(context.getString(R.string.ac_email_registered_sign_in), signInExistingAccountListener);
        dialogBuilder.setPositiveButton(context.getString(R.string.ac_email_registered_update_email), updateEmailAddressListener);
        dialogBuilder.setTextButton(context.getString(R.string.ac_email_registered_contact_care), contactCareListener);
        return dialogBuilder.build();
    }

    public static void referralCodeAppliedToast(Context context) {
        // Same as checkmarkScoopToast but with a fixed success message from resources.
        Toast toast = getCustomToast(context);
        toast.setView(setCustomToastLayoutImageAndText(CustomToastType.Success,
                R.drawable.ic_checkmark_white_on_24, context.getString(R.string.referral_applied_successfully), context));
        toast.show();
    }

    /**
     * errorString is shown as given; it is not looked up as a resource.
     */
    public static void referralCodeErrorToast(Context context, String errorString) {
        Toast toast = getCustomToast(context);
        toast.setView(setCustomToastLayoutImageAndText(CustomToastType.Error, R.drawable.ic_caution_white_on_24,
                errorString, context));
        toast.show();
    }

    /**
     * Despite its name, this opens the picker that starts on today's date, with no minimum or
     * maximum date set.
     */
    public static View.OnClickListener dateDialogListener(Activity activity, DatePickerDialog.OnDateSetListener onDateSetListener) {
        // The clicked view is not passed on; the picker depends only on the activity and the
        // listener captured here.
        return view -> mockDateDialog(activity, onDateSetListener);
    }

    public static Dialog driverPendingDialog(Context context, Account account) {
        String message = context.getString(R.string.tr_schedule_driver_pending_dialog_detail);
        String title = context.getString(R.string.tr_schedule_driver_pending_dialog_title);
        // One-choice, so the no button is hidden and the dialog stays cancelable. No positive
        // listener is set, so the got-it button only dismisses.
        ScoopDialogBuilder dialogBuilder = new ScoopDialogBuilder(context, title, DialogChoiceMode.OneChoice);
        dialogBuilder.setMessage(message);
        dialogBuilder.setYesButtonTitle(context.getString(R.string.got_it));
        return dialogBuilder.build();
    }

    public static AlertDialog endpointDialog(Context context, Listener<Object> okVal) {
        // The view is created with the dialog's context and handed to a plain framework
        // AlertDialog.Builder, not the Material one used elsewhere.
        DevConsoleEndpointDialog endpointView = new DevConsoleEndpointDialog(context);
        AlertDialog.Builder endpointDialogBuilder = new AlertDialog.Builder(context);
        endpointDialogBuilder.setView(endpointView);
        AlertDialog endpointDialog = endpointDialogBuilder.create();
        // okVal fires on every dismissal, whether it comes from the view's listener below, a back
        // press or an outside touch. It always receives null.
        endpointDialog.setOnDismissListener(dialog -> okVal.onResponse(null));

        // The view's listener closes the dialog, and that dismissal then reaches okVal through the
        // dismiss listener set above.
        endpointView.setDevConsoleListener(endpointDialog::dismiss);

        // Returned unshown; the caller must call show().
        return endpointDialog;
    }

    public static ProgressDialog greenBoxProgressDialog(@NonNull Context context) {
        // Defaults the text to the loading_ellipsized string resource and, like the two-argument
        // form, shows the dialog right away.
        return greenBoxProgressDialog(context, R.string.loading_ellipsized);
    }

    public static Dialog errorLoggingInDialog(Context context, Listener retryLogin, Listener doSignoutListener) {
        // Two-choice, so it is not cancelable and the user must retry or sign out.
        ScoopDialogBuilder dialogBuilder = new ScoopDialogBuilder(context, context.getString(R.string.intro_error_signing_in_title), DialogChoiceMode.TwoChoice);
        dialogBuilder.setMessage(context.getString(R.string.intro_error_signing_in_detail));
        dialogBuilder.setYesButtonTitle(context.getString(R.string.intro_error_signing_in_try_again));
        dialogBuilder.setNoButtonTitle(context.getString(R.string.intro_error_signing_in_sign_out));
        dialogBuilder.setOnPositiveClickListener(retryLogin);
        dialogBuilder.setOnNegativeClickListener(doSignoutListener);
        return dialogBuilder.build();

    }

    public static void errorToastMainThread(final String string) {
        // Builds a Handler on the application's main looper, so this can be called from any
        // thread; the toast is shown later on the main thread.
        Handler mainThread = new Handler(ScoopApplication.getContext().getMainLooper());
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                // Uses the application context because the post can run after the caller's own
                // context is gone.
                Dialogs.cautionScoopToast(ScoopApplication.getContext(), string);
            }
        });
    }

    public static Dialog errorLinkingFacebookDialog(
        Context context,
        View.OnClickListener cancelListener,
        View.OnClickListener tryAgainListener) {
        // Same image and layout pattern as emailAlreadyRegisteredDialog, with two buttons and no
        // text button.
        ImageAlertDialogBuilder dialogBuilder = new ImageAlertDialogBuilder(context);
        dialogBuilder.setImage(AppCompatResources.getDrawable(context, R.drawable.ic_caution_red_on_32));
        dialogBuilder.setTitleText(context.getString(R.string.fb_login_could_not_connect_dialog_title));
        dialogBuilder.setMessageText(context.getString(R.string.fb_login_could_not_connect_dialog_detail));
        dialogBuilder.setNegativeButton(context.getString(R.string.cancel), cancelListener);
        dialogBuilder.setPositiveButton(context.getString(R.string.try_again), tryAgainListener);
        return dialogBuilder.build();
    }

    public static Dialog whatAreCarpoolCreditsDialog(Context context, View.OnClickListener okValListener) {
        ImageAlertDialogBuilder dialogBuilder = new ImageAlertDialogBuilder(context);
        // The positive button is set before the texts; the builder's setters are independent, so
        // the order of these calls does not affect the result.
        dialogBuilder.setPositiveButton(context.getString(R.string.carpool_credits_how_they_work_positive_button_text), okValListener);
        dialogBuilder.setTitleText(context.getString(R.string.carpool_credits_how_they_work_title));
        dialogBuilder.setMessageText(context.getString(R.string.carpool_credits_how_they_work_explanation));
        //add desired image
        Resources resources = context.getResources();
        // A null theme resolves the drawable with no theme. The null check keeps the builder's
        // default image when the resource cannot be loaded.
        Drawable coinDrawable = ResourcesCompat.getDrawable(resources, R.drawable.ilo_coin, null);
        if (coinDrawable != null) {
            dialogBuilder.setImage(coinDrawable);
        }

        return dialogBuilder.build();
    }

    @NonNull
    public static ProgressDialog greenBoxProgressDialog(@NonNull Context context, int message) {
        // The ProgressDialog is only a window host; its own spinner content is replaced below by
        // ProgressDialogGreenBox.
        ProgressDialog progressDialog = new ProgressDialog(context);
        // Non-cancelable, so back presses do nothing and the caller must dismiss the returned
        // dialog when the work finishes.
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(true);
        // show() comes before setContentView because ProgressDialog installs its own layout while
        // it is first created; the custom view set afterwards replaces it.
        progressDialog.show();
        ProgressDialogGreenBox progressDialogGreenBox = new ProgressDialogGreenBox(context);
        // Set the message
        progressDialogGreenBox.setText(message);
        progressDialog.setContentView(progressDialogGreenBox);
        // Makes the window background transparent so only the green box view is visible around the
        // content.
        progressDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        return progressDialog;
    }

    /**
     * Returns an unshown dialog. requestDateTime is formatted into detail1, and the request mode
     * chooses one of three text sets and one of three analytics screens.
     */
    public static Dialog firstScheduleDialog(Context context, PartialTripRequest partialTripRequest, InstantAndTimeZone requestDateTime, View.OnClickListener okayClickListener) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Inflated from a layout resource here, so the findViewById calls below depend on the ids
        // in that layout.
        dialog.setContentView(R.layout.dialog_first_schedule);

        ScoopButton requestButton = (ScoopButton) dialog.findViewById(R.id.request_button);
        ScoopButton cancelButton = (ScoopButton) dialog.findViewById(R.id.dialog_cancel_button);

        TextView titleTextView = (TextView) dialog.findViewById(R.id.dialog_title);
        TextView detail1TextView = (TextView) dialog.findViewById(R.id.detail1);
        TextView detail2TextView = (TextView) dialog.findViewById(R.id.detail2);
        TextView detail3TextView = (TextView) dialog.findViewById(R.id.detail3);
        TextView supportTextView = (TextView) dialog.findViewById(R.id.support);

        // set the text depending on whether it's a driver, passenger or either first request
        String time = ScoopTimeUtils.displayTimeHHMMA(requestDateTime);

        String title;
        String detail1;
        String detail2;
        String detail3;
        String request;
        // Passenger and driver get their own texts, and any other mode falls into the else branch.
        // The show listener below repeats the same three-way split.
        if (partialTripRequest.getRequestMode() == PartialTripRequest.RequestMode.passenger) {
            title = context.getString(R.string.schedule_first_ride_title);
            detail1 = String.format(context.getString(R.string.schedule_first_ride_detail1), time);
            detail2 = context.getString(R.string.schedule_first_ride_detail2);
            detail3 = context.getString(R.string.schedule_first_ride_detail3);
            request = context.getString(R.string.schedule_first_ride_request);
        } else if (partialTripRequest.getRequestMode() == PartialTripRequest.RequestMode.driver) {
            title = context.getString(R.string.schedule_first_drive_title);
            detail1 = String.format(context.getString(R.string.schedule_first_drive_detail1), time);
            detail2 = context.getString(R.string.schedule_first_drive_detail2);
            detail3 = context.getString(R.string.schedule_first_drive_detail3);
            request = context.getString(R.string.schedule_first_drive_request);
        } else {
            title = context.getString(R.string.schedule_first_either_title);
            // In the either branch the formatted time is prefixed with " of " before it is
            // inserted, while the other branches insert the bare time.
            detail1 = String.format(context.getString(R.string.schedule_first_either_detail1_format), " of " + time);
            detail2 = context.getString(R.string.schedule_first_either_detail2);
            detail3 = context.getString(R.string.schedule_first_either_detail3);
            request = context.getString(R.string.schedule_first_either_request);
        }

        titleTextView.setText(title);
        // The detail and support strings are parsed as HTML, so markup in the resources renders as
        // styled text; the title and button text are set as plain strings.
        detail1TextView.setText(Html.fromHtml(detail1));
        detail2TextView.setText(Html.fromHtml(detail2));
        detail3TextView.setText(Html.fromHtml(detail3));
        requestButton.setText(request);
        supportTextView.setText(Html.fromHtml(context.getString(R.string.schedule_first_support)));

        requestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event carries the source currently held by BottomSheetEventTrackingHandler,
                // read when the button is pressed rather than when the dialog is built.
                ScoopAnalytics.getInstance().sendTrackEvent(
                        TrackEvent.scheduleAction.buttonPress.firstScheduleRequest(
                                BottomSheetEventTrackingHandler.getInstance().getSource()
                        )
                );
                // Dismisses before calling the caller's listener, so the listener runs with the
                // dialog already closed.
                dialog.dismiss();
                okayClickListener.onClick(v);
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog; no listener is called and no event is sent.
                dialog.dismiss();
            }
        });

        // The screen event is sent on every show, so showing the same dialog twice reports the
        // screen twice.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if (partialTripRequest.getRequestMode() == PartialTripRequest.RequestMode.passenger) {
                    ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.SchedulingFirstRideDialog);
                } else if (partialTripRequest.getRequestMode() == PartialTripRequest.RequestMode.driver) {
                    ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.SchedulingFirstDriveDialog);
                } else {
                    ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.SchedulingFirstEitherDialog);
                }
            }
        });

        return dialog;
    }

    public static Dialog fullScreenImageDialog(final Context context, CommunityAccountVM communityAccount) {
        // The full-screen theme without a title bar makes the image view cover the whole display.
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // The layout receives a callback that dismisses this dialog, so closing is driven from
        // inside the image view.
        ProfileFullScreenImageLayout fullscreenImageLayout = new ProfileFullScreenImageLayout(context, communityAccount, () -> dialog.dismiss());
        dialog.setContentView(fullscreenImageLayout);
        // Reads the name from the community account; a null communityAccount would already have
        // failed in the layout constructor above.
        dialog.setTitle(communityAccount.getName());
        return dialog;
    }

    public static Dialog futureTripsDialog(Context context,
                                           Listener goToFutureTrips,
                                           Listener backListener) {

        String futureTripsTitle = context.getString(R.string.st_future_trips_dialog_title);
        // Two-choice, so back presses do nothing and only the two buttons close it.
        ScoopDialogBuilder dialogBuilder = new ScoopDialogBuilder(context, futureTripsTitle, DialogChoiceMode.TwoChoice);
        dialogBuilder.setMessage(context.getString(R.string.st_future_trips_dialog_detail));
        dialogBuilder.setYesButtonTitle(context.getString(R.string.st_future_trips_dialog_button));
        dialogBuilder.setOnPositiveClickListener(goToFutureTrips);
        dialogBuilder.setNoButtonTitle(context.getString(R.string.scoop_close));
        dialogBuilder.setOnNegativeClickListener(backListener);

        return dialogBuilder.build();
    }

    public static ProgressDialog progressDialog(Context context) {
        // Same host pattern as greenBoxProgressDialog, with a fixed layout and no message text.
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(true);
        // Shown before the content is replaced, because ProgressDialog sets its own layout when it
        // is first created.
        progressDialog.show();
        progressDialog.setContentView(R.layout.dialog_progress);
        progressDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        return progressDialog;
    }

    public static Dialog payOnRequestDialog(
        @NonNull Context context,
        @NonNull String displayName,
        @NonNull View.OnClickListener onOkClickListener,
        @NonNull View.OnClickListener onReadMoreClickListener
    ) {
        // Unlike getDialogWithView, this builds the window but does not show it; the caller must
        // call show().
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_pay_on_request);
        // Layout parameters are applied before show(), so they take effect when the window is
        // first attached.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        // Clearing both flags lets the dialog window take focus and work with the soft keyboard.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        TextView titleTextView = dialog.findViewById(R.id.dialog_title);
        TextView detailTextView = dialog.findViewById(R.id.dialog_detail);
        ScoopButton doneButton = dialog.findViewById(R.id.dialog_cancel_button);
        TextView moreTextView = dialog.findViewById(R.id.dialog_read_more);

        // displayName fills the format argument of both the title and the body strings.
        titleTextView.setText(context.getString(R.string.pay_on_request_modal_title, displayName));
        detailTextView.setText(context.getString(R.string.pay_on_request_modal_content, displayName));
        // Done dismisses before calling onOkClickListener, so the listener sees the dialog already
        // closed.
        doneButton.setOnClickListener(view -> {
            dialog.dismiss();
            onOkClickListener.onClick(view);
        });
        // Read-more forwards the click without dismissing, so the dialog stays open behind
        // whatever the listener opens.
        moreTextView.setOnClickListener(onReadMoreClickListener::onClick);

        return dialog;
    }

    public static Dialog ratingsDialog(final Context context) {
        String ratingTitle = context.getString(R.string.rater_title);
        ScoopDialogBuilder dialogBuilder = new ScoopDialogBuilder(context, ratingTitle, DialogChoiceMode.TwoChoice);
        dialogBuilder.setMessage(context.getString(R.string.rater_detail));
        dialogBuilder.setYesButtonTitle(context.getString(R.string.rater_yes));
        dialogBuilder.setNoButtonTitle(context.getString(R.string.rater_no));
        // Yes records the analytics event first and then opens the rating destination; build()
        // dismisses the dialog after either button's listener returns.
        dialogBuilder.setOnPositiveClickListener(
                new Listener() {
                    @Override
                    public void onResponse(Object value) {
                        ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.rater.buttonPress.yes);
                        SCIntent.goToRateApp(context);
                    }
                }
        );
        dialogBuilder.setOnNegativeClickListener(new Listener() {
            @Override
            public void onResponse(Object value) {
                ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.rater.buttonPress.no);
            }
        });
        return dialogBuilder.build();
    }

    public static Dialog referralDialog(Context context, ErickaReferralView.PSReferralListener referralListener) {
        ErickaReferralView erickaReferralView = new ErickaReferralView(context, referralListener);
        // Same setup as cantFindVerifyDialog: the dialog is already showing when returned, and it
        // is made non-cancelable after showing.
        Dialog dialog = Dialogs.getDialogWithView(erickaReferralView, context, R.style.dialog_fade_and_scale);

        dialog.setCancelable(false);
        return dialog;
    }

    public static Dialog secondSeatingDeleteRequestConfirmationDialog(Context context,
                                                                      Listener doDeleteListener,
                                                                      Listener abortDeleteListener) {
        // The confirmation text becomes the title with no message, as in confirmCancelTripDialog,
        // and the yes button gets the Danger style.
        ScoopDialogBuilder dialogBuilder = new ScoopDialogBuilder(context, context.getString(R.string.ss_schedule_delete_request_confirmation_message), DialogChoiceMode.TwoChoice);
        dialogBuilder.setYesButtonTitle(context.getString(R.string.delete));
        dialogBuilder.setNoButtonTitle(context.getString(R.string.cancel));
        dialogBuilder.setOnPositiveClickListener(doDeleteListener);
        dialogBuilder.setOnNegativeClickListener(abortDeleteListener);
        dialogBuilder.setYesButtonStyle(ScoopButton.ButtonStyle.Danger);
        return dialogBuilder.build();
    }

    public static Dialog secondaryEmailSaved(Context context) {
        String secondaryEmailTitle = context.getString(R.string.secondary_email_saved_title);
        // One-choice with no yes title or listener, so the button keeps the layout's default text
        // and only dismisses.
        ScoopDialogBuilder dialogBuilder = new ScoopDialogBuilder(context, secondaryEmailTitle, DialogChoiceMode.OneChoice);
        dialogBuilder.setMessage(context.getString(R.string.secondary_email_saved));
        return dialogBuilder.build();
    }

    public static SecondSeatingClaimConfirmationDialog getClaimConfirmationDialog(@NonNull SecondSeatingExperienceHost secondSeatingHost, Instant timezoneReferenceInstant, SecondSeatingProspectiveTrip prospectiveTrip, @Nullable OneWayTrip requestedRide,
                                                                                  SecondSeatingClaimConfirmationDialog.ClaimConfirmationDialogListener claimConfirmationListener) {
        // The listener is attached after newInstance and is not passed in, so it belongs to this
        // instance only.
        SecondSeatingClaimConfirmationDialog secondSeatingClaimConfirmationDialog = SecondSeatingClaimConfirmationDialog.newInstance(secondSeatingHost, prospectiveTrip, requestedRide, timezoneReferenceInstant);
        secondSeatingClaimConfirmationDialog.setListener(claimConfirmationListener);
        return secondSeatingClaimConfirmationDialog;
    }

    public static Dialog shiftWorkingPersonalBlockDialog(Context context) {
        String futureTripsTitle = context.getString(R.string.sw_user_block_warning_title);
        // Same one-choice pattern as driverPendingDialog: the got-it button has no listener and
        // only dismisses.
        ScoopDialogBuilder dialogBuilder = new ScoopDialogBuilder(context, futureTripsTitle, DialogChoiceMode.OneChoice);
        dialogBuilder.setMessage(context.getString(R.string.sw_user_block_warning_subtitle));
        dialogBuilder.setYesButtonTitle(context.getString(R.string.got_it));
        return dialogBuilder.build();
    }

    /**
     * The message comes before the title in this signature, the reverse of the builder's
     * constructor order.
     */
    public static Dialog singleButtonDialog(Context context, String message, String title, String buttonTitle, Listener buttonListener) {
        ScoopDialogBuilder dialogBuilder = new ScoopDialogBuilder(context, title, DialogChoiceMode.OneChoice);
        dialogBuilder.setMessage(message);
        dialogBuilder.setYesButtonTitle(buttonTitle);
        dialogBuilder.setOnPositiveClickListener(buttonListener);
        return dialogBuilder.build();
    }

    public static void showCustomScoopToast(@NonNull Context context,
                                            @DrawableRes int leadingIcon,
                                            CustomToastType type,
                                            String toastString) {
        // General form of the custom toasts, in which the caller picks both the icon and the
        // background type.
        Toast toast = getCustomToast(context);
        toast.setView(setCustomToastLayoutImageAndText(type, leadingIcon, toastString, context));
        toast.show();
    }

    public static void toastMainThread(final String string) {
        // Posts to the main looper so callers off the main thread can show a plain short toast.
        Handler mainThread = new Handler(ScoopApplication.getContext().getMainLooper());
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                Dialogs.toast(string);
            }
        });
    }

    public static Dialog verifyEmailDialog(@NonNull Context context,
                                           @NonNull TripActivity.EmailVerificationDialogType type,
                                           @NonNull Listener gotItPressed) {
        ScoopDialogBuilder dialogBuilder = new ScoopDialogBuilder(context, context.getString(R.string.tr_second_seating_unverified_email_title), DialogChoiceMode.OneChoice);
        dialogBuilder.setYesButtonTitle(context.getString(R.string.got_it));
        // Only TRIP_REQUEST and SHORT_LIST set a message; any other type leaves the layout's
        // default message text in place.
        if (type == TripActivity.EmailVerificationDialogType.TRIP_REQUEST) {
            dialogBuilder.setMessage(context.getString(R.string.tr_schedule_email_not_verified));
        } else if (type == TripActivity.EmailVerificationDialogType.SHORT_LIST) {
            dialogBuilder.setMessage(context.getString(R.string.tr_second_seating_unverified_email));
        }
        dialogBuilder.setOnPositiveClickListener(gotItPressed);
        return dialogBuilder.build();
    }

    /**
     * Inflates the custom toast view. The CustomToastType only picks the background drawable, and
     * the icon comes from leadingImage.
     */
    private static View setCustomToastLayoutImageAndText(CustomToastType type, int leadingImage, String text, Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The throwaway LinearLayout lets inflate resolve the root's layout parameters;
        // attachToRoot false keeps the view unattached so the Toast can own it.
        LinearLayout container = new LinearLayout(context);
        View layout = inflater.inflate(R.layout.custom_toast, container, false);
        TextView message = layout.findViewById(R.id.simple_message);
        ImageView image = layout.findViewById(R.id.simple_image);
        LinearLayout background = layout.findViewById(R.id.custom_toast_background);
        message.setText(text);
        // AppCompatResources resolves vector drawables on older platform versions too.
        Drawable imageDrawable = AppCompatResources.getDrawable(context, leadingImage);
        image.setImageDrawable(imageDrawable);
        // Each CustomToastType value has its own case, so every type gets a background.
        switch (type) {
            case Error:
                background.setBackground(ContextCompat.getDrawable(context, R.drawable.rect_round_red_outline_white));
                break;
            case Success:
                background.setBackground(ContextCompat.getDrawable(context, R.drawable.rect_round_secondary_outline_white));
                break;
        }
        // The dimension is in pixels, converted by getDimensionPixelSize, and gives the toast the
        // same elevation as the action bar.
        background.setElevation(context.getResources().getDimensionPixelSize(R.dimen.action_bar_elevation));
        return layout;
    }

    private static Toast getCustomToast(Context context) {
        Toast toast = new Toast(context);
        // CENTER_VERTICAL with FILL_HORIZONTAL centers the toast vertically and stretches it
        // across the width; the offsets are zero.
        toast.setGravity(Gravity.CENTER_VERTICAL | Gravity.FILL_HORIZONTAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        return toast;
    }

    public static void toast(String string, int length) {
        // Uses the application context, so it needs no caller context but must run on a thread
        // with a looper, normally the main thread.
        Toast.makeText(ScoopApplication.getContext(), string, length).show();
    }

    public static void toast(String string) {
        // Defaults to the short duration; custom toasts from getCustomToast use the long one
        // instead.
        toast(string, Toast.LENGTH_SHORT);
    }

    public static View.OnClickListener timeDialogListener(Activity activity, ZonedDateTime initialDateTime, TimePickerDialog.OnTimeSetListener setListener) {
        // Each click reopens the picker with the same initialDateTime captured here, not with the
        // last time the user picked.
        return view -> showTimePicker(activity, setListener, initialDateTime, view);
    }

    private static void trackDeleteAddressCancel(
        String addressId,
        DeleteAddressDialogSource source,
        Object o
    ) {
        // With no address id there is nothing to attach to the event, so cancel is not tracked at
        // all.
        if (addressId == null) {
            return;
        }

        // The two sources send different events with the same id; each enum value has its own
        // case.
        switch (source) {
            case ADDRESS_LIST: {
                ScoopAnalytics.getInstance().sendTrackEvent(
                    TrackEvent.addressAction.buttonPress.addressDeleteCancel(addressId)
                );
                break;
            }
            case EDIT_ADDRESS: {
                ScoopAnalytics.getInstance().sendTrackEvent(
                    TrackEvent.addressAction.buttonPress.editAddressDeleteCancel(addressId)
                );
                break;
            }
        }
    }

    @SuppressLint("ValidFragment")
    public static void mockDateDialog(Activity activity, DatePickerDialog.OnDateSetListener onDateSetListener) {
        // The picker starts on today's date. It is shown under the same "datePicker" tag as
        // birthdateDialog.
        DialogFragment newFragment = new MockDatePickerDialog();
        ((MockDatePickerDialog) newFragment).setListener(onDateSetListener);
        newFragment.show(activity.getFragmentManager(), "datePicker");
    }

    /**
     * Chooses the toast background in setCustomToastLayoutImageAndText: Error gives the red
     * outline and Success the secondary-color outline.
     */
    public enum CustomToastType {
        Error, Success
    }

    /**
     * Callback set with one method per choice on a feedback sheet; no method in this class calls
     * it.
     */
    public interface FeedbackSheetListener {
        void contactSupportPressed();

        void faqPressed();

        void skipFeedbackPressed();

        void cancelPressed();
    }

    public static class BirthdatePickerDialog extends DatePickerFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Default the picker to 30 years ago
            LocalDate maxAgeDate = LocalDate.now().minus(30, ChronoUnit.YEARS);
            // For example, 30 years before any day of the current year gives the same month and
            // day in that earlier year; a leap-day start is clamped to the last valid day of its
            // month.
            int maxAgeYear = maxAgeDate.getYear();
            // LocalDate months run 1 to 12 while DatePickerDialog expects 0 to 11, so March (3) is
            // passed as 2.
            int maxAgeMonth = maxAgeDate.getMonthValue() - 1;
            int maxAgeDay = maxAgeDate.getDayOfMonth();
            // Create a new instance of DatePickerDialog and return it
            return new DatePickerDialog(getActivity(), this, maxAgeYear, maxAgeMonth, maxAgeDay);
        }
    }

    /**
     * Base for the pickers here: it acts as the dialog's OnDateSetListener and forwards each
     * picked date to the listener given through setListener.
     */
    public static class DatePickerFragment extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {
        private DatePickerDialog.OnDateSetListener listener;

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // The month forwarded is the picker's 0-based month, so receivers must add 1 to build
            // a LocalDate. A listener that was never set causes a NullPointerException here.
            listener.onDateSet(view, year, month, day);
        }

        public void setListener(DatePickerDialog.OnDateSetListener listener) {
            this.listener = listener;
        }
    }

    public static class MockDatePickerDialog extends DatePickerFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            LocalDate now = LocalDate.now();
            int year = now.getYear();
            // Converted to the picker's 0-based month, as in BirthdatePickerDialog.
            int month = now.getMonthValue() - 1;
            int day = now.getDayOfMonth();
            return new DatePickerDialog(getActivity(), this, year, month, day);
        }
    }

    public static class VacationPickerDialog extends DatePickerFragment {
        private LocalDate minDate;

        /**
         * Returns a new picker whose minDate is set. onCreateDialog dereferences minDate, so a
         * picker must be created through this method before its dialog is built.
         */
        public VacationPickerDialog getInstance(LocalDate minDate) {
            VacationPickerDialog vacationPickerDialog = new VacationPickerDialog();
            vacationPickerDialog.minDate = minDate;
            return vacationPickerDialog;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Start of that day in the device's default zone, in epoch milliseconds, which is the
            // unit DatePicker.setMinDate expects.
            long epochMillis = minDate.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
            int year = minDate.getYear();
            int month = minDate.getMonthValue() - 1;
            int day = minDate.getDayOfMonth();
            // The picker opens on minDate itself, so the initial selection always satisfies the
            // minimum.
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), this, year, month, day);
            // Dates before minDate cannot be picked; minDate itself stays selectable because the
            // limit is the start of that day.
            datePickerDialog.getDatePicker().setMinDate(epochMillis);
            return datePickerDialog;
        }
    }

    /**
     * Holds a dialog's title, texts, listeners, choice mode and style, and turns them into an
     * unshown Dialog through build(); each build() call creates a new Dialog.
     */
    public static class ScoopDialogBuilder {
        private final Context context;
        private final String title;
        @NonNull
        private DialogStyle dialogStyle = DialogStyle.ButtonsNoSpace;
        private CharSequence message;
        private String yesButtonTitle;
        private String noButtonTitle;
        private Listener onPositiveClickListener;
        private Listener onNegativeClickListener;
        /**
         * Set only through the constructor; a null value passes construction and fails later in
         * build().
         */
        private DialogChoiceMode choiceMode;
        private ScoopButton.ButtonStyle buttonStyle;

        /**
         * The title is required and shown as given, and the choice mode decides whether the no
         * button appears.
         */
        public ScoopDialogBuilder(Context context, String title, DialogChoiceMode choiceMode) {
            this.context = context;
            this.title = title;
            this.choiceMode = choiceMode;
        }

        public Dialog build() {
            if (choiceMode == null) {
                // Fails fast with IllegalStateException rather than producing a dialog with
                // undefined buttons.
                throw new IllegalStateException("No choice mode");
            }

            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Transparent background so the inflated layout's own shape is the visible frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // Both styles inflate a layout with yes and no buttons; the choice mode below decides
            // whether the no button is shown.
            switch (dialogStyle) {
                case ButtonsSeparated:
                    dialog.setContentView(R.layout.dialog_two_choice_buttons_separated);
                    break;
                case ButtonsNoSpace:
                    dialog.setContentView(R.layout.dialog_two_choice);
                    break;
            }

            ScoopButton yesButton = dialog.findViewById(R.id.yes_button);
            ScoopButton noButton = dialog.findViewById(R.id.no_button);
            TextView titleTextView = dialog.findViewById(R.id.title);
            TextView messageTextView = dialog.findViewById(R.id.message);
            titleTextView.setText(title);
            // Empty or null texts leave the layout's own default text in place rather than
            // blanking it.
            if (!TextUtils.isEmpty(message)) {
                messageTextView.setText(message);
            }

            if (!TextUtils.isEmpty(yesButtonTitle)) {
                yesButton.setText(yesButtonTitle);
            }
            if (!TextUtils.isEmpty(noButtonTitle)) {
                noButton.setText(noButtonTitle);
            }

            // Only the yes button can be restyled; the no button always keeps the layout's style.
            if (buttonStyle != null) {
                yesButton.setButtonStyle(buttonStyle);
            }

            // The listener fields are read when the button is clicked, not when the dialog is
            // built, so a listener set on this builder after build() is still the one that runs.
            yesButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onPositiveClickListener != null) {
                        // The Listener always receives null, so receivers cannot tell from the
                        // value which dialog answered.
                        onPositiveClickListener.onResponse(null);
                    }
                    // Dismisses after the listener returns, so a listener that throws leaves the
                    // dialog open.
                    dialog.dismiss();
                }
            });

            if (choiceMode == DialogChoiceMode.OneChoice) {
                // GONE removes the no button from the layout, and the dialog stays cancelable, so
                // a back press closes it without calling any listener.
                noButton.setVisibility(View.GONE);
            } else {
                // Two-choice dialogs can only be closed through one of their buttons
                dialog.setCancelable(false);
                noButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onNegativeClickListener != null) {
                            // Called before dismissal, as for the yes button; with no negative
                            // listener the button only closes the dialog.
                            onNegativeClickListener.onResponse(null);
                        }
                        dialog.dismiss();
                    }
                });
            }

            return dialog;
        }

        @NonNull
        public ScoopDialogBuilder setDialogStyle(@NonNull DialogStyle dialogStyle) {
            this.dialogStyle = dialogStyle;
            return this;
        }

        /**
         * Accepts styled CharSequence text; an empty value keeps the layout's default message.
         */
        public ScoopDialogBuilder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public ScoopDialogBuilder setNoButtonTitle(String noButtonTitle) {
            this.noButtonTitle = noButtonTitle;
            return this;
        }

        public ScoopDialogBuilder setOnNegativeClickListener(Listener onNegativeClickListener) {
            this.onNegativeClickListener = onNegativeClickListener;
            return this;
        }

        public ScoopDialogBuilder setOnPositiveClickListener(Listener onPositiveClickListener) {
            this.onPositiveClickListener = onPositiveClickListener;
            return this;
        }

        /**
         * Null restores nothing; it only means build() leaves the yes button's style untouched.
         */
        public ScoopDialogBuilder setYesButtonStyle(ScoopButton.ButtonStyle buttonStyle) {
            this.buttonStyle = buttonStyle;
            return this;
        }

        public ScoopDialogBuilder setYesButtonTitle(String yesButtonTitle) {
            this.yesButtonTitle = yesButtonTitle;
            return this;
        }
    }

    /**
     * OneChoice hides the no button and leaves the dialog cancelable; TwoChoice shows it and makes
     * the dialog non-cancelable.
     */
    public enum DialogChoiceMode {OneChoice, TwoChoice}

    /**
     * Selects the layout in ScoopDialogBuilder.build: ButtonsNoSpace is dialog_two_choice and
     * ButtonsSeparated is the separated-buttons layout.
     */
    public enum DialogStyle {ButtonsNoSpace, ButtonsSeparated}

    /**
     * Selects which cancel event trackDeleteAddressCancel sends for a given address id.
     */
    public enum DeleteAddressDialogSource {EDIT_ADDRESS, ADDRESS_LIST}

    /*
     * Button handlers of DialogClickListener: each answers the dialog's listener with null, as the
     * sign-out, confirmation and force-update dialogs above do.
     */

    static void onSignoutButtonClick(Listener listener, DialogInterface dialog, int which) {
        // A null listener throws NullPointerException here, since it is called without a check.
        listener.onResponse(null);
    }

    static void onConfirmationButtonClick(Listener listener, DialogInterface dialog, int which) {
        // The dialog and which arguments do not change the outcome; every click gives the same
        // null response.
        listener.onResponse(null);
    }

    static void onForceUpdateButtonClick(Listener listener, DialogInterface dialog, int which) {
        // Like the other two handlers, it leaves dismissal to the dialog, which closes itself
        // after a standard button is pressed.
        listener.onResponse(null);
    }
}
