package com.telvavan.android.scoopandroid.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.AutoCompleteTextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.telvavan.android.scoopandroid.AppHost;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ServerAccount;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The Now screen's onboarding checklist item "Set routine" opens the workplace settings;
 * work routine days (at home, in the office at a desk) and a default building set there are held
 * by the server.
 * (The vaccination status asked for at check-in: workplaceplanner/CheckInTest; a COVID test result:
 * workplaceplanner/DeskCheckInTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class WorkplaceSettingsTest {

    @After
    public void tearDown() {
        AccountManager.Instance.logout();
        AppHost.reset();
    }

    @Test
    public void aWorkRoutineSetInWorkplaceSettingsIsSavedOnTheServer() {
        ServerAccount account = ServerAccount.signUp("Ana", "example.com").inNewYork().saveInApp();
        Activity screen = workplaceSettings();
        AppHost.click(screen, R.id.btnSetWorkRoutine);
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(screen).contains("Save routine"), 10_000));

        // Monday, on its own page: at home, which moves on to Tuesday: in the office, at South
        // Campus, Pod A picked from the desks shown, which moves on to Wednesday: at home; Thursday
        // in the office at Headquarters, Pod A on floor 1; Friday at home.
        AppHost.click(screen, R.id.selectorViewWorkingFromHome);
        officeDay(screen, "South Campus");
        AppHost.click(screen, R.id.selectorViewWorkingFromHome);
        officeDay(screen, "Headquarters");
        AppHost.click(screen, R.id.selectorViewWorkingFromHome);
        AppHost.click(screen, R.id.btnSaveRoutine);

        JsonArray[] routine = new JsonArray[1];
        assertTrue(AppHost.waitFor(() -> !(routine[0] = account.get("accounts/me/settings/hybridWorkPlan")
                .getAsJsonObject().getAsJsonArray("routine")).get(0).getAsJsonObject().get("status").isJsonNull(), 10_000));
        String[] statuses = new String[5];
        for (int i = 0; i < 5; i++) {
            statuses[i] = String.valueOf(routine[0].get(i).getAsJsonObject().get("status"));
        }
        assertEquals("[\"workingFromHome\", \"workingFromOffice\", \"workingFromHome\", \"workingFromOffice\", \"workingFromHome\"]",
                java.util.Arrays.toString(statuses));
        assertEquals("building-south-f1-a", routine[0].get(1).getAsJsonObject().getAsJsonObject("pod").get("id").getAsString());
        assertEquals("building-hq-f1-a", routine[0].get(3).getAsJsonObject().getAsJsonObject("pod").get("id").getAsString());
        // Saved, the editor gives way to Workplace settings, which show the saved days.
        assertTrue(AppHost.waitFor(() -> {
            java.util.List<String> texts = AppHost.visibleTexts(screen);
            return texts.containsAll(java.util.Arrays.asList("Edit routine", "Headquarters")) && !texts.contains("Save routine");
        }, 10_000));
    }

    @Test
    public void theDefaultBuildingChosenInWorkplaceSettingsIsSavedOnTheServer() {
        ServerAccount account = ServerAccount.signUp("Ben", "example.com").inNewYork().saveInApp();
        Activity screen = workplaceSettings();
        AutoCompleteTextView buildings = pick(screen, "South Campus");

        assertTrue(AppHost.waitFor(() -> {
            JsonElement building = account.get("accounts/me/settings/hybridWorkPlan").getAsJsonObject().get("defaultBuilding");
            return building.isJsonObject() && "building-south".equals(building.getAsJsonObject().get("id").getAsString());
        }, 10_000));
        assertEquals("South Campus", buildings.getText().toString());
    }

    /** From the launcher to Now, whose checklist item "Set routine" opens the workplace settings. */
    private static Activity workplaceSettings() {
        Activity now = AppHost.follow(AppHost.launch(), 10_000);
        AppHost.clickText(now, "Not now");
        AppHost.clickText(now, "Set routine");
        Activity screen = AppHost.follow(now, 5_000);
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(screen).contains("Workplace"), 10_000));
        return screen;
    }

    /** The day on the page in the office, at the building, at the first Pod A of the desks shown. */
    private static void officeDay(Activity screen, String building) {
        AppHost.click(screen, R.id.selectorViewWorkingFromOffice);
        pick(screen, building);
        AppHost.click(screen, R.id.btnSelectSeating);
        AppHost.clickText(screen, "Pod A");
    }

    /** The building picked from the shown building list. */
    private static AutoCompleteTextView pick(Activity screen, String name) {
        AutoCompleteTextView[] buildings = new AutoCompleteTextView[1];
        assertTrue(AppHost.waitFor(() -> (buildings[0] = AppHost.find(screen.getWindow().getDecorView(),
                AutoCompleteTextView.class)) != null && buildings[0].getAdapter() != null, 10_000));
        buildings[0].showDropDown();
        AppHost.idle();
        int index = -1;
        for (int i = 0; i < buildings[0].getAdapter().getCount(); i++) {
            if (name.equals(String.valueOf(buildings[0].getAdapter().getItem(i)))) {
                index = i;
            }
        }
        assertTrue(index >= 0);
        buildings[0].setListSelection(index);
        buildings[0].performCompletion();
        AppHost.idle();
        return buildings[0];
    }
}
