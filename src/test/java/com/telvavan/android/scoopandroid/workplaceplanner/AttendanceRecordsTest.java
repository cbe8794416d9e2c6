package com.telvavan.android.scoopandroid.workplaceplanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.telvavan.android.scoopandroid.AppHost;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ServerAccount;
import com.telvavan.android.scoopandroid.hybridworkplace.home.NowActivity;
import com.telvavan.android.scoopandroid.hybridworkplace.team.ListItemCoworkerAttendanceRecord;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.List;

/**
 * Attendance records: from the Now screen's coworkers card a hybrid worker sees today's
 * records the server holds (their own and their coworkers', under the building each goes to); the
 * filter's building criterion narrows the list to the people in that building. Reopened on the
 * filters applied, with nothing changed, the filter has nothing new to apply.
 */
@RunWith(RobolectricTestRunner.class)
public class AttendanceRecordsTest {

    @After
    public void tearDown() {
        AccountManager.Instance.logout();
        AppHost.reset();
    }

    @Test
    public void todaysRecordsAreListedAndNarrowedToTheBuildingPickedInTheFilter() {
        Activity now = todaysRecords();

        // Everyone's record under the building they go to, the person's own among them.
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(now)
                .containsAll(List.of("Headquarters", "Odile", "South Campus", "Pavel", "Imogen")), 10_000));

        // The filter sheet offers the company's buildings; South Campus is picked and applied.
        filterToolbar(now.getWindow().getDecorView()).getMenu().findItem(R.id.action_filter).getActionView().performClick();
        AppHost.clickText(now, "South Campus");
        Dialog filter = ShadowDialog.getLatestDialog();
        filter.findViewById(R.id.apply_button).performClick();

        assertTrue(AppHost.waitFor(() -> !filter.isShowing() && !AppHost.visibleTexts(now).contains("Odile"), 10_000));
        List<String> narrowed = AppHost.visibleTexts(now);
        assertTrue(narrowed.containsAll(List.of("South Campus", "Pavel", "Imogen")));
        assertFalse(narrowed.contains("Headquarters"));
    }

    @Test
    public void aCoworkerIsFoundByTheFirstLettersOfTheirName() {
        Activity now = todaysRecords();
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(now).containsAll(List.of("Odile", "Pavel")), 10_000));

        // The list narrows as the person types.
        MenuItem search = filterToolbar(now.getWindow().getDecorView()).getMenu().findItem(R.id.action_search);
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("pav", false);
        AppHost.idle();

        assertTrue(AppHost.waitFor(() -> !AppHost.visibleTexts(now).contains("Odile"), 10_000));
        assertTrue(AppHost.visibleTexts(now).contains("Pavel"));
    }

    @Test
    public void theFilterReopenedOnTheAppliedFavoritesHasNothingNewToApply() {
        // At the clinic: the server keeps the class's accounts, and three more at Example Corp
        // would push the other cases' coworkers down their list.
        Activity now = todaysRecords("clinic.org", "building-clinic", "building-clinic");
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(now).containsAll(List.of("Odile", "Pavel")), 10_000));

        // Pavel starred in his row, then the filter narrowed to favorites.
        View pavel = AppHost.findText(now, "Pavel");
        while (!(pavel instanceof ListItemCoworkerAttendanceRecord)) {
            pavel = (View) pavel.getParent();
        }
        pavel.findViewById(R.id.img_favorite).performClick();
        AppHost.idle();
        filterToolbar(now.getWindow().getDecorView()).getMenu().findItem(R.id.action_filter).getActionView().performClick();
        assertTrue(AppHost.waitFor(() -> sheetShows(R.id.favoritesGroupLayout), 10_000));
        AppHost.clickText(now, "Favorites");
        Dialog filter = ShadowDialog.getLatestDialog();
        filter.findViewById(R.id.apply_button).performClick();
        assertTrue(AppHost.waitFor(() -> !filter.isShowing() && !AppHost.visibleTexts(now).contains("Odile"), 10_000));
        assertTrue(AppHost.visibleTexts(now).contains("Pavel"));

        // Reopened with nothing changed: favorites still ticked, and Apply has nothing to apply.
        filterToolbar(now.getWindow().getDecorView()).getMenu().findItem(R.id.action_filter).getActionView().performClick();
        assertTrue(AppHost.waitFor(() -> sheetShows(R.id.favoriteCheckbox), 10_000));
        Dialog reopened = ShadowDialog.getLatestDialog();
        assertTrue(((CheckBox) reopened.findViewById(R.id.favoriteCheckbox)).isChecked());
        assertFalse(reopened.findViewById(R.id.apply_button).isEnabled());
    }


    /**
     * Imogen (home and work in New York, where no carpool runs: the launcher opens the hybrid Now
     * screen), Odile and Pavel in the office today; Now's coworkers card opens today's records.
     */
    private static Activity todaysRecords() {
        return todaysRecords("example.com", "building-hq", "building-south");
    }

    /** The same three at a company of the domain given, Odile at the first building, Imogen and Pavel at the second. */
    private static Activity todaysRecords(String domain, String odilesBuilding, String othersBuilding) {
        ServerAccount.signUp("Imogen", domain).inNewYork().saveInApp().setOfficeDay(LocalDate.now(), othersBuilding);
        ServerAccount.signUp("Odile", domain).setOfficeDay(LocalDate.now(), odilesBuilding);
        ServerAccount.signUp("Pavel", domain).setOfficeDay(LocalDate.now(), othersBuilding);
        Activity now = AppHost.follow(AppHost.launch(), 10_000);
        assertEquals(NowActivity.class, now.getClass());
        AppHost.clickText(now, "Not now");
        assertTrue(AppHost.waitFor(() -> AppHost.shown(now, R.id.layoutEnd), 10_000));
        now.findViewById(R.id.layoutEnd).performClick();
        return now;
    }

    /** Whether the sheet on top of the screen shows the view with the id. */
    private static boolean sheetShows(int id) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        View view = sheet != null && sheet.isShowing() ? sheet.findViewById(id) : null;
        return view != null && view.isShown();
    }

    /** The records screen's own toolbar, the one holding the filter item. */
    private static Toolbar filterToolbar(View view) {
        if (view instanceof Toolbar && ((Toolbar) view).getMenu().findItem(R.id.action_filter) != null) {
            return (Toolbar) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Toolbar found = filterToolbar(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
