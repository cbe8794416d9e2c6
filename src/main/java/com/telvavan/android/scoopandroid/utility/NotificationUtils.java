/*
 * Creates the app's two notification channels and builds the Notification objects posted on them.
 * The channel methods need API 26 and must run before anything is posted to that channel ID. The
 * mapping channel is low importance and silent, while the updates channel has default importance
 * with vibration, lights and a badge. Every builder except the calendar loading one sets a tap
 * intent carrying PUSH_ID as true. getFCMNotification also chooses the target activity from the
 * push type string and adds that type as an extra. The calendar builders take caller-built
 * RemoteViews and add delete intents so dismissals reach their receivers.
 */
package com.telvavan.android.scoopandroid.utility;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.activity.AccountActivity;
import com.telvavan.android.scoopandroid.activity.IntentHandler;
import com.telvavan.android.scoopandroid.hybridworkplace.calendarnotifications.CalendarEventMorningNotificationDeleteReceiver;
import com.telvavan.android.scoopandroid.hybridworkplace.calendarnotifications.CalendarEventNotificationDeleteReceiver;
import com.telvavan.android.scoopandroid.hybridworkplace.calendarnotifications.util.MeetingNotificationAnalyticsType;
import com.telvavan.android.scoopandroid.settings.fragment.SettingsAccountFragment;

public class NotificationUtils {

    /**
     * These are the intent extra keys. PUSH_NOTIFICATION_TYPE carries the raw push type, and
     * PUSH_ID is always put as true.
     */
    public static final String PUSH_NOTIFICATION_TYPE = "pushNotificationType";
    public static final String PUSH_ID = "pushNotification";

    private static final String DEEP_LINK_UPCOMING_TAB = "telvavan://showUpcomingTab";

    /**
     * These push type strings are compared with equals in getFCMNotification. Any other value, or
     * null, opens IntentHandler with no data.
     */
    private static final String DID_NOT_MATCH_GUARANTEE_TYPE = "did_not_match_guarantee_paid";
    private static final String EMAIL_DEACTIVATED_TYPE = "deactivated_email_shift_working";
    private static final String WORK_ATTENDANCE_REMINDER_TYPE = "work_attendance_reminder";

    /**
     * These channel IDs are shared by the create methods and the builders. On API 26 and later, a
     * notification posted to an ID whose channel was never created is not shown.
     */
    private static String SCOOP_NOTIFICATION_CHANNEL_UPDATES_ID = "ScoopUpdatesChannel";
    private static String SCOOP_NOTIFICATION_CHANNEL_MAPPING_ID = "ScoopMappingChannel";

    /**
     * Low importance with lights, vibration and sound turned off, used by the location
     * notification. Android applies these settings when the channel is first created; creating the
     * same ID again later does not change them.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void createMappingNotificationChannel(Context context) {
        NotificationChannel channel =
                new NotificationChannel(SCOOP_NOTIFICATION_CHANNEL_MAPPING_ID,
                        context.getString(R.string.notification_channel_mapping),
                        NotificationManager.IMPORTANCE_LOW);

        channel.setDescription(context.getString(R.string.notification_channel_mapping_description));
        channel.enableLights(false);
        channel.enableVibration(false);
        channel.setSound(null, null);

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // getSystemService can return null, and the method then returns without creating a
        // channel.
        if (notificationManager == null) {
            return;
        }

        notificationManager.createNotificationChannel(channel);
    }

    /**
     * Default importance with vibration, a green light and an app badge, used by the push and
     * calendar notifications.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void createUpdatesNotificationChannel(Context context) {
        NotificationChannel channel =
                new NotificationChannel(SCOOP_NOTIFICATION_CHANNEL_UPDATES_ID,
                        context.getString(R.string.notification_channel_updates),
                        NotificationManager.IMPORTANCE_DEFAULT);

        channel.setDescription(context.getString(R.string.notification_channel_updates_description));
        channel.enableVibration(true);
        channel.setLightColor(ContextCompat.getColor(context, R.color.green_500));
        channel.setShowBadge(true);

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return;
        }

        notificationManager.createNotificationChannel(channel);
    }

    /**
     * Picks the tap target from the push type. It then builds a notification on the updates
     * channel with the app title and the message as both short and expanded text.
     */
    public static Notification getFCMNotification(Context context, String message,
                                                  @Nullable String pushNotificationType) {
        Intent notificationIntent;

        // Each branch checks for null before calling equals, so a null type falls through to the
        // plain IntentHandler intent.
        if (pushNotificationType != null
                && pushNotificationType.equals(EMAIL_DEACTIVATED_TYPE)) {
            notificationIntent = AccountActivity.createIntent(context,
                    AccountActivity.FragmentType.SettingsAccountFragment,
                    SettingsAccountFragment.DeepLinkState.SHOW_EMAIL);
        } else if (pushNotificationType != null
                && pushNotificationType.equals(DID_NOT_MATCH_GUARANTEE_TYPE)) {
            notificationIntent = AccountActivity.createIntent(context,
                    AccountActivity.FragmentType.SettingsActivityAndPaymentsFragment);
            // The payment analytics event is sent when this notification is built, before the user
            // sees or taps it.
            AnalyticsUtil.Companion.sendAnalyticsForPaymentReceived();
        } else if (pushNotificationType != null
                && pushNotificationType.equals(WORK_ATTENDANCE_REMINDER_TYPE)) {
            notificationIntent = new Intent(context, IntentHandler.class);
            // The deep link goes in the intent data so IntentHandler can route to the upcoming
            // tab. Data also counts when PendingIntents are matched, so this intent stays apart
            // from the plain one.
            notificationIntent.setData(Uri.parse(DEEP_LINK_UPCOMING_TAB));
        } else {
            notificationIntent = new Intent(context, IntentHandler.class);
        }

        // CLEAR_TOP closes any activities above the target if it is already in the task. The push
        // type extra is written even when it is null.
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        notificationIntent.putExtra(PUSH_ID, true);
        notificationIntent.putExtra(PUSH_NOTIFICATION_TYPE, pushNotificationType);
        // Apps targeting Android 12 and later must give FLAG_IMMUTABLE or FLAG_MUTABLE.
        // The request code follows the push type, so each type keeps its own intent and extras.
        int requestCode = pushNotificationType == null ? 0 : pushNotificationType.hashCode();
        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // On API 26 and later, the channel's sound setting applies instead of this one.
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        int notificationIcon = getIconResourceId();
        String title = getTitleString();

        // BigTextStyle lets a long message expand past the single collapsed line, and
        // setAutoCancel removes the notification when tapped.
        return new NotificationCompat.Builder(context, SCOOP_NOTIFICATION_CHANNEL_UPDATES_ID)
                .setSmallIcon(notificationIcon)
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setAutoCancel(true)
                .setSound(alarmSound)
                .setContentIntent(pendingIntent)
                .setColor(ContextCompat.getColor(context, R.color.green_500))
                .build();
    }

    /**
     * Small icon shared by every builder here.
     */
    @DrawableRes
    public static int getIconResourceId() {
        return R.drawable.ic_scoop_logomark_white_no_padding;
    }

    /**
     * Notification for location use on the mapping channel, with a fixed description and no
     * auto-cancel.
     */
    public static Notification getLocationNotification(Context context) {
        Intent notificationIntent = new Intent(context, IntentHandler.class);
        // SINGLE_TOP together with CLEAR_TOP reuses an IntentHandler already at the top rather
        // than starting another one.
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        notificationIntent.putExtra(PUSH_ID, true);
        // Request code 0 on an IntentHandler intent without data matches the PendingIntent of
        // getCalendarEventNotification and of a push with no type, because extras and flags are
        // ignored in matching. FLAG_UPDATE_CURRENT replaces the shared extras with these.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        String title = getTitleString();

        int notificationIcon = getIconResourceId();

        return new NotificationCompat.Builder(context, SCOOP_NOTIFICATION_CHANNEL_MAPPING_ID)
                .setContentTitle(title)
                .setContentText(context.getString(R.string.notification_location_description))
                .setSmallIcon(notificationIcon)
                .setContentIntent(pendingIntent)
                .setColor(ContextCompat.getColor(context, R.color.green_500))
                .build();
    }

    /**
     * Placeholder shown by the calendar event foreground service until the day's events load.
     */
    public static Notification getCalendarEventLoadingNotification(Context context) {
        // Set as ongoing and to alert only on its first post, so later updates stay silent. It has
        // no text, tap intent or delete intent.
        return new NotificationCompat.Builder(context, SCOOP_NOTIFICATION_CHANNEL_UPDATES_ID)
                .setSmallIcon(getIconResourceId())
                .setContentTitle(getTitleString())
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setColor(ContextCompat.getColor(context, R.color.green_500))
                .build();
    }

    /**
     * The meeting notification of the calendar event foreground service. A tap opens the app;
     * dismissing it reports the notification type and event to analytics.
     */
    public static Notification getCalendarEventNotification(Context context, RemoteViews collapsedView,
            RemoteViews expandedView, long notificationFirstShown, String subText, boolean isOngoing,
            MeetingNotificationAnalyticsType notificationType, String eventId) {
        // The tap opens IntentHandler through the same request-code-0 PendingIntent as the
        // location notification.
        Intent notificationIntent = new Intent(context, IntentHandler.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        notificationIntent.putExtra(PUSH_ID, true);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // setWhen with the first-shown time, together with setShowWhen, keeps the displayed time
        // fixed across re-posts. setOnlyAlertOnce keeps updates silent, and isOngoing decides
        // whether the user can dismiss the notification.
        return new NotificationCompat.Builder(context, SCOOP_NOTIFICATION_CHANNEL_UPDATES_ID)
                .setSmallIcon(getIconResourceId())
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setCustomContentView(collapsedView)
                .setCustomBigContentView(expandedView)
                .setSubText(subText)
                .setWhen(notificationFirstShown)
                .setShowWhen(true)
                .setOngoing(isOngoing)
                .setOnlyAlertOnce(true)
                .setContentIntent(pendingIntent)
                .setDeleteIntent(CalendarEventNotificationDeleteReceiver.Companion.getDeleteIntent(
                        context, notificationType.getValue(), eventId))
                .setColor(ContextCompat.getColor(context, R.color.green_500))
                .build();
    }

    /**
     * The morning summary of the day's meetings.
     */
    public static Notification getMorningCalendarSummaryNotification(Context context,
            RemoteViews collapsedView, RemoteViews expandedView) {
        Intent notificationIntent = new Intent(context, IntentHandler.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        notificationIntent.putExtra(PUSH_ID, true);
        // FLAG_ONE_SHOT lets this PendingIntent fire only once, and setAutoCancel removes the
        // summary when it is tapped.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                notificationIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Builder(context, SCOOP_NOTIFICATION_CHANNEL_UPDATES_ID)
                .setSmallIcon(getIconResourceId())
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setCustomContentView(collapsedView)
                .setCustomBigContentView(expandedView)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setDeleteIntent(CalendarEventMorningNotificationDeleteReceiver.Companion.getDeleteIntent(context))
                .setColor(ContextCompat.getColor(context, R.color.green_500))
                .build();
    }

    /**
     * Title shared by the push, location and calendar loading notifications.
     */
    public static String getTitleString() {
        return "Scoop";
    }
}
