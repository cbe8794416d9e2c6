package com.telvavan.android.scoopandroid;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.google.firebase.FirebaseApp;
import com.squareup.picasso.Picasso;
import com.telvavan.android.scoopandroid.activity.TripActivity;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.timeline.repo.TimelineRepo;
import com.telvavan.android.scoopandroid.widget.view.bottommenu.BottomMenuViewModel;
import com.telvavan.android.scoopandroid.widget.view.bottommenu.TabItemVisibilityInfo;
import com.telvavan.android.scooputils.DevDataTime;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.net.URI;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import io.reactivex.subjects.BehaviorSubject;
import stubserver.StubServer;

/**
 * The host's part of a run, for the tests and the start example: the server replacement on the
 * port that the app's endpoint setting names (scoop.api.endpoint, set by the build), the
 * launcher activity from the manifest, and the screens that the app starts after it.
 */
public final class AppHost {

    private static StubServer server;
    private static final Map<Activity, ActivityController<? extends Activity>> SHOWN = new HashMap<>();

    private AppHost() {
    }

    /** The server replacement, started once for the whole run. */
    public static synchronized StubServer server() {
        if (server == null) {
            server = StubServer.start(URI.create(System.getProperty("scoop.api.endpoint")).getPort());
        }
        return server;
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the manifest's launcher activity, as the device's launcher would. */
    public static Activity launch() {
        server();
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return start(launcher);
    }

    /** Creates, starts and resumes the activity that the intent names. */
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            SHOWN.put(controller.get(), controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A VIEW intent for <deep_link_scheme>://<action>, resolved by the package manager and started. */
    public static Activity openLink(int action) {
        server();
        Uri link = Uri.parse(app().getString(R.string.deep_link_scheme) + "://" + app().getString(action));
        Intent view = new Intent(Intent.ACTION_VIEW, link)
                .addCategory(Intent.CATEGORY_BROWSABLE)
                .setPackage(app().getPackageName());
        ResolveInfo handler = app().getPackageManager().resolveActivity(view, 0);
        if (handler == null) {
            throw new AssertionError("no activity handles " + link);
        }
        view.setComponent(new ComponentName(handler.activityInfo.packageName, handler.activityInfo.name));
        return start(view);
    }

    /** Lets the app's threads and the main looper run until the app starts another activity. */
    public static Activity next(long timeoutMillis) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(app()).getNextStartedActivity()) != null, timeoutMillis);
        return started[0] == null ? null : start(started[0]);
    }

    /**
     * The person's timeline at a later moment: on the server's clock, and on the phone's as set in
     * the app's developer console (mock time, switched on).
     */
    public static Activity timelineAt(ServerAccount person, Instant at) {
        server().setClockAhead(Duration.between(Instant.now(), at));
        person.saveInApp();
        Activity timeline = follow(launch(), 10_000);
        if (!(timeline instanceof TripActivity)) {
            throw new AssertionError("Not on the timeline: " + timeline);
        }
        DevDataTime.INSTANCE.setMockTime(org.threeten.bp.Instant.ofEpochMilli(at.toEpochMilli()));
        view(timeline, "dev_console_use_mock_time").performClick();
        return timeline;
    }

    /**
     * Follows the activities that the app starts, one after another, and returns the last one;
     * each one started pauses and stops the one it covers, as the system does.
     */
    public static Activity follow(Activity from, long timeoutMillis) {
        Activity current = from;
        Intent[] started = new Intent[1];
        while (waitFor(() -> (started[0] = shadowOf(app()).getNextStartedActivity()) != null, timeoutMillis)) {
            ActivityController<? extends Activity> covered = SHOWN.remove(current);
            if (covered != null) {
                covered.pause().stop();
            }
            current = start(started[0]);
        }
        return current;
    }

    /** The phone turns: the system makes the screen again from its saved state; the screen it makes. */
    public static Activity turn(Activity screen) {
        screen.recreate();
        idle();
        return ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).stream()
                .filter(screen.getClass()::isInstance).findFirst().orElseThrow();
    }

    /** A messaging app on the phone, which opens "smsto:" links. */
    public static void installMessagingApp() {
        ComponentName messages = new ComponentName("org.example.messages", "org.example.messages.Compose");
        IntentFilter sms = new IntentFilter(Intent.ACTION_VIEW);
        sms.addCategory(Intent.CATEGORY_DEFAULT);
        sms.addDataScheme("smsto");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(messages);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(messages, sms);
    }

    /** Runs the main looper while the condition is false, up to the time given. */
    public static boolean waitFor(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** Runs the main looper and the app's threads for a moment, as after a person's tap. */
    public static void idle() {
        waitFor(() -> false, 300);
    }

    /** The id of the app's view with the name. */
    public static int id(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    /** The activity's view with the id name. */
    public static View view(Activity activity, String name) {
        View view = activity.findViewById(id(activity, name));
        if (view == null) {
            throw new AssertionError("No view " + name);
        }
        return view;
    }

    /** Whether the view with the id is on the screen. */
    public static boolean shown(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view != null && view.isShown();
    }

    /** Waits for the view with the id to show, and taps it. */
    public static void click(Activity activity, int id) {
        if (!waitFor(() -> shown(activity, id), 10_000)) {
            throw new AssertionError("Not shown: " + activity.getResources().getResourceEntryName(id));
        }
        activity.findViewById(id).performClick();
        idle();
    }

    /** Waits for the text to show, and taps where a person's tap on it lands (its nearest clickable view). */
    public static void clickText(Activity activity, String text) {
        View[] found = new View[1];
        if (!waitFor(() -> (found[0] = findText(activity, text)) != null, 10_000)) {
            throw new AssertionError("Not shown: " + text + " in " + visibleTexts(activity));
        }
        View target = found[0];
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performClick();
        idle();
    }

    /** The shown text view with the text, in the shown dialog or else the activity. */
    public static View findText(Activity activity, String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View found = dialog != null && dialog.isShowing() ? findText(dialog.getWindow().getDecorView(), text) : null;
        return found != null ? found : findText(activity.getWindow().getDecorView(), text);
    }

    /** The shown text view with the text in the view's tree, or null. */
    public static View findText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** An address field tapped, the place typed into its search and the matching place picked. */
    public static void pickPlace(Activity screen, int field, String typed, String place) {
        click(screen, field);
        click(screen, R.id.st_add_address_autocomplete);
        ((EditText) screen.findViewById(R.id.st_add_address_autocomplete)).setText(typed);
        if (!waitFor(() -> visibleTexts(screen).contains(place), 10_000)) {
            throw new AssertionError("Not offered: " + place);
        }
        clickText(screen, place);
        if (!waitFor(() -> shown(screen, field), 10_000)) {
            throw new AssertionError("The address form did not come back");
        }
    }

    /** The card form's number, expiry and security code typed in, as a person does. */
    public static void fillCard(Activity screen, String number, String expiry, String cvc) {
        ViewGroup form = screen.findViewById(R.id.credit_card_form);
        ((EditText) form.getChildAt(0)).setText(number);
        ((EditText) form.getChildAt(1)).setText(expiry);
        ((EditText) form.getChildAt(2)).setText(cvc);
    }

    /** The person's pull on the screen's list, which reloads it. */
    public static void pullToRefresh(Activity activity) {
        SwipeRefreshLayout swipe = find(activity.getWindow().getDecorView(), SwipeRefreshLayout.class);
        if (swipe == null) {
            throw new AssertionError("No pull to refresh on " + activity);
        }
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The first shown view of the type. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts a person sees on the screen: the shown dialog's, else the activity's. */
    public static List<String> visibleTexts(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog != null && dialog.isShowing()
                ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        // A closed drawer is laid out beside the screen, not on it.
        if (view.getParent() instanceof DrawerLayout
                && ((DrawerLayout.LayoutParams) view.getLayoutParams()).gravity != Gravity.NO_GRAVITY
                && !((DrawerLayout) view.getParent()).isDrawerOpen(view)) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    /**
     * Clears what the libraries keep once per process and the app's Application sets up again
     * for the next test (each test gets a new Application in the same class loader).
     */
    @SuppressWarnings("unchecked")
    public static void reset() {
        FirebaseApp.clearInstancesForTest();
        SHOWN.clear();
        // A device starts the app in a new process: no activity started yet, no timeline
        // repository holding the app container of an earlier Application, no service availability
        // known, and the bottom menu with no tab states and no menus of earlier screens listening.
        AccountManager.Instance.setIsScoopAvailable(null);
        try {
            Field singleton = Picasso.class.getDeclaredField("singleton");
            singleton.setAccessible(true);
            singleton.set(null, null);
            Field started = PushUpdateHandler.class.getDeclaredField("startedActivities");
            started.setAccessible(true);
            started.setInt(PushUpdateHandler.getInstance(), 0);
            Field timeline = TimelineRepo.class.getDeclaredField("sInstance");
            timeline.setAccessible(true);
            timeline.set(null, null);
            BottomMenuViewModel menu = BottomMenuViewModel.INSTANCE;
            for (Object subject : new Object[] {menu.getTabStates(), menu.getNavigateToTabState(), menu.getDisplayToast()}) {
                Field subscribers = subject.getClass().getDeclaredField("subscribers");
                Field none = subject.getClass().getDeclaredField("EMPTY");
                subscribers.setAccessible(true);
                none.setAccessible(true);
                ((AtomicReference<Object>) subscribers.get(subject)).set(none.get(null));
            }
            Field value = BehaviorSubject.class.getDeclaredField("value");
            value.setAccessible(true);
            ((AtomicReference<?>) value.get(menu.getTabStates())).set(null);
            Field info = BottomMenuViewModel.class.getDeclaredField("tabItemVisibilityInfo");
            info.setAccessible(true);
            info.set(null, new TabItemVisibilityInfo(false));
            menu.clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
