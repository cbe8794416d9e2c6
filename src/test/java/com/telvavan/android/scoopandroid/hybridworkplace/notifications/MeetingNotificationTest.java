package com.telvavan.android.scoopandroid.hybridworkplace.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;

import com.google.common.util.concurrent.ListenableFuture;
import com.telvavan.android.scoopandroid.AppHost;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ServerAccount;
import com.telvavan.android.scoopandroid.hybridworkplace.calendarnotifications.CalendarEventAlarmBroadcastReceiver;
import com.telvavan.android.scoopandroid.hybridworkplace.calendarnotifications.CalendarEventForegroundService;
import com.telvavan.android.scoopandroid.hybridworkplace.calendarnotifications.CalendarEventMorningWorker;
import com.telvavan.android.scoopandroid.hybridworkplace.calendarnotifications.MorningAlarmBroadcastReceiver;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scooputils.DevDataTime;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;

/**
 * Alarms delivered as the system delivers them. The meeting alarm starts the foreground
 * service, which shows the meeting about to start (and sends a running-late reply tapped in it);
 * the 7 AM alarm queues the morning worker, which (run as WorkManager runs it) shows the day's
 * meetings. Both read today's calendar from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class MeetingNotificationTest {

    private ServiceController<CalendarEventForegroundService> service;

    @After
    public void tearDown() {
        if (service != null) {
            service.destroy();
        }
        DevDataTime.INSTANCE.setShouldUseMockTime(false);
        AccountManager.Instance.logout();
        AppHost.reset();
    }

    @Test
    public void theMeetingAlarmShowsTheMeetingAboutToStart() {
        signInWithTeamSync(ZoneId.of("America/Los_Angeles"));
        meetingAlarmAt(9, 50);

        List<String> texts = new ArrayList<>();
        assertTrue(AppHost.waitFor(() -> notificationTexts(389, texts).contains("Upcoming: Mia's team sync"), 10_000));
        assertTrue(texts.toString(), texts.contains("10m") || texts.contains("11m"));
        assertEquals("First meeting", notifications().getNotification(389).extras
                .getCharSequence(Notification.EXTRA_SUB_TEXT).toString());
    }

    @Test
    public void theMeetingAboutToStartCountsInTheOfficeOnlyTheGuestsWhoAccepted() {
        ServerAccount me = signInWithTeamSync(ZoneId.of("America/Los_Angeles"));
        // Ana, invited and not yet answering, works from the office that day; Mia does not.
        me.setOfficeDay(nextWeekday(ZoneId.of("America/Los_Angeles")).toLocalDate(), "building-hq");
        meetingAlarmAt(9, 50);

        assertTrue(AppHost.waitFor(() -> notificationTexts(389, new ArrayList<>()).contains("Upcoming: Mia's team sync"), 10_000));
        View expanded = notifications().getNotification(389).bigContentView.apply(AppHost.app(), new FrameLayout(AppHost.app()));
        assertEquals("0 in office", ((TextView) expanded.findViewById(R.id.inOfficeGuests)).getText().toString());
    }

    @Test
    public void theMorningAlarmShowsTheDaysMeetings() throws Exception {
        signInWithTeamSync(ZoneId.systemDefault());
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        setClock(nextWeekday(ZoneId.systemDefault()).withHour(7).withMinute(2));

        new MorningAlarmBroadcastReceiver().onReceive(AppHost.app(),
                new Intent(AppHost.app(), MorningAlarmBroadcastReceiver.class));

        // WorkManager holds the queued work; run it as its WorkerWrapper does.
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(AppHost.app());
        WorkInfo queued = workManager.getWorkInfosByTag("CalendarEventMorningWorker").get().get(0);
        assertEquals(WorkInfo.State.ENQUEUED, queued.getState());
        WorkerParameters parameters = new WorkerParameters(queued.getId(), Data.EMPTY, queued.getTags(),
                new WorkerParameters.RuntimeExtras(), 0, 0, workManager.getConfiguration().getExecutor(),
                workManager.getWorkTaskExecutor(), workManager.getConfiguration().getWorkerFactory(), null, null);
        ListenableWorker worker = workManager.getConfiguration().getWorkerFactory()
                .createWorkerWithDefaultFallback(AppHost.app(), CalendarEventMorningWorker.class.getName(), parameters);
        ListenableFuture<ListenableWorker.Result> result = worker.startWork();
        assertTrue(AppHost.waitFor(result::isDone, 10_000));
        assertEquals(ListenableWorker.Result.success(), result.get());

        List<String> texts = notificationTexts(2040, new ArrayList<>());
        assertTrue(texts.toString(), texts.contains("You have 1 meeting today"));
        assertTrue(texts.toString(), texts.stream().anyMatch(text -> text.endsWith("| Mia's team sync")));
    }

    @Test
    public void theRunningLateReplyIsSentThroughTheServer() {
        ServerAccount me = signInWithTeamSync(ZoneId.of("America/Los_Angeles"));
        me.connect("slack");
        meetingAlarmAt(9, 50);
        assertTrue(AppHost.waitFor(() -> notificationTexts(389, new ArrayList<>()).contains("Upcoming: Mia's team sync"), 10_000));

        // The person taps "5 min late" in the expanded notification: its reply receiver hands the
        // message to the running service, which sends it through the server.
        View expanded = notifications().getNotification(389).bigContentView.apply(AppHost.app(), new FrameLayout(AppHost.app()));
        assertEquals("5 min late", ((TextView) expanded.findViewById(R.id.runningLateButton5m)).getText().toString());
        expanded.findViewById(R.id.runningLateButton5m).performClick();
        AppHost.idle();
        service.withIntent(nextServiceStart()).startCommand(0, 2);

        assertTrue(AppHost.waitFor(() -> {
            View shown = notifications().getNotification(389).bigContentView.apply(AppHost.app(), new FrameLayout(AppHost.app()));
            return shown.findViewById(R.id.runningLateButtons).getVisibility() == View.GONE
                    && shown.findViewById(R.id.runningLateMessageSent).getVisibility() == View.VISIBLE;
        }, 10_000));
    }

    @Test
    public void theMeetingAlarmOnTheDotKeepsTheServiceUntilTheMeetingIsShown() {
        signInWithTeamSync(ZoneId.of("America/Los_Angeles"));
        // The alarm fires at 9:45:00, the time the app set for the 10:00 meeting.
        meetingAlarmAt(9, 45);
        // The service reads the day's calendar: the meeting is not yet within 15 minutes.
        AppHost.waitFor(() -> shadowOf(service.get()).isStoppedBySelf(), 3_000);

        // A minute on, the service's next refresh shows the meeting.
        setClock(nextWeekday(ZoneId.of("America/Los_Angeles")).withHour(9).withMinute(46));
        assertTrue(AppHost.waitFor(() -> notificationTexts(389, new ArrayList<>()).contains("Upcoming: Mia's team sync"), 20_000));
        assertFalse(shadowOf(service.get()).isStoppedBySelf());
    }

    /**
     * The device's clock (the app's own mock time) at the time given on the next weekday, in the server's
     * zone, and the meeting alarm fires: its receiver starts the foreground service, which the system then runs.
     */
    private void meetingAlarmAt(int hour, int minute) {
        setClock(nextWeekday(ZoneId.of("America/Los_Angeles")).withHour(hour).withMinute(minute));
        new CalendarEventAlarmBroadcastReceiver().onReceive(AppHost.app(),
                new Intent(AppHost.app(), CalendarEventAlarmBroadcastReceiver.class));
        service = Robolectric.buildService(CalendarEventForegroundService.class, nextServiceStart()).create().startCommand(0, 1);
    }

    /** The next start of the meeting service that the app asked the system for. */
    private static Intent nextServiceStart() {
        Intent start = shadowOf(AppHost.app()).getNextStartedService();
        while (start != null && (start.getComponent() == null
                || !start.getComponent().getClassName().equals(CalendarEventForegroundService.class.getName()))) {
            start = shadowOf(AppHost.app()).getNextStartedService();
        }
        assertNotNull(start);
        return start;
    }

    /** Ana, signed in with her Google calendar connected, has Mia's team sync at 10:00 on the next weekday (in the zone given). */
    private static ServerAccount signInWithTeamSync(ZoneId zone) {
        ServerAccount lead = ServerAccount.signUp("Mia", "example.com");
        ServerAccount me = ServerAccount.signUp("Ana", "example.com");
        me.connect("google&scopes=calendar");
        AppHost.server().addCalendarEvent(me.email, "Mia's team sync",
                nextWeekday(zone).withHour(10).withMinute(0).withSecond(0).withNano(0), Duration.ofMinutes(30), lead.email);
        me.saveInApp();
        AppHost.follow(AppHost.launch(), 10_000);
        return me;
    }

    private static ZonedDateTime nextWeekday(ZoneId zone) {
        ZonedDateTime day = ZonedDateTime.now(zone).plusDays(1);
        while (day.getDayOfWeek() == DayOfWeek.SATURDAY || day.getDayOfWeek() == DayOfWeek.SUNDAY) {
            day = day.plusDays(1);
        }
        return day;
    }

    private static void setClock(ZonedDateTime time) {
        DevDataTime.INSTANCE.setMockTime(org.threeten.bp.Instant.ofEpochMilli(
                time.withSecond(0).withNano(0).toInstant().toEpochMilli()));
        DevDataTime.INSTANCE.setShouldUseMockTime(true);
    }

    private static org.robolectric.shadows.ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) AppHost.app().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /** The texts of the notification's collapsed view, as the system draws them. */
    private static List<String> notificationTexts(int id, List<String> texts) {
        texts.clear();
        Notification shown = notifications().getNotification(id);
        if (shown != null && shown.contentView != null) {
            collect(shown.contentView.apply(AppHost.app(), new FrameLayout(AppHost.app())), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
