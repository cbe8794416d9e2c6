/*
 * Shows and edits which trips the account wants notifications about, as one of two switch layouts
 * chosen by the shift-working status in AccountSettings: morning and evening switches for Monday
 * to Friday, or one full-day switch per day of the week. onCreateView binds the views, then draws
 * every switch from the settings cached in accountManager, or from a refresh when nothing is
 * cached. A tap locks its switch, puts only that window's value into a fresh AccountSettingsPatch
 * and sends it. Whether the request succeeds or fails, that switch is then redrawn from the
 * settings accountManager holds and unlocked.
 */
package com.telvavan.android.scoopandroid.settings.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.R2;
import com.telvavan.android.scoopandroid.ScoopApplication;
import com.telvavan.android.scoopandroid.ScoopProvider;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.android.scooputils.LifecycleUtils;
import com.telvavan.scoopapi.api.request.AccountSettingsPatch;
import com.telvavan.scoopapi.api.request.ForTrips;
import com.telvavan.scoopapi.api.response.AccountSettings;
import com.telvavan.scoopapi.api.response.ForTripsResponse;

import io.reactivex.observers.DisposableSingleObserver;

/**
 * Every display and click method reads the bound view fields, which are only set once onCreateView
 * has called ButterKnife.bind.
 */
public class SettingsMessagingDailyFragment extends Fragment {

    /* Dependencies */
    private AccountManager accountManager = ScoopProvider.Instance.accountManager();

    /* Views */
    @BindView(R2.id.classicDailyNotificationsLayout)
    LinearLayout classicDailyNotificationsLayout;

    /**
     * Only one of the two layouts is shown at a time: displayClassic and displayShiftWorking each
     * show their own layout and hide the other one every time they run.
     */
    @BindView(R2.id.shiftWorkingDailyNotificationsLayout)
    LinearLayout shiftWorkingDailyNotificationsLayout;

    /**
     * The ten classic switches, morning and evening for Monday to Friday, are each named like the
     * SwitchTimeWindowScoopClassic constant that redraws them. Both the click handler and the
     * display method compare against these exact instances.
     */
    @BindView(R2.id.mondayMorning)
    SwitchCompat mondayMorning;

    @BindView(R2.id.mondayEvening)
    SwitchCompat mondayEvening;

    @BindView(R2.id.tuesdayMorning)
    SwitchCompat tuesdayMorning;

    @BindView(R2.id.tuesdayEvening)
    SwitchCompat tuesdayEvening;

    @BindView(R2.id.wednesdayMorning)
    SwitchCompat wednesdayMorning;

    @BindView(R2.id.wednesdayEvening)
    SwitchCompat wednesdayEvening;

    @BindView(R2.id.thursdayMorning)
    SwitchCompat thursdayMorning;

    @BindView(R2.id.thursdayEvening)
    SwitchCompat thursdayEvening;

    @BindView(R2.id.fridayMorning)
    SwitchCompat fridayMorning;

    @BindView(R2.id.fridayEvening)
    SwitchCompat fridayEvening;

    /**
     * The seven shift-working switches, one full day each from Sunday to Saturday, match
     * SwitchTimeWindowScoopShiftWorking constant by constant.
     */
    @BindView(R2.id.sunday)
    SwitchCompat sunday;

    @BindView(R2.id.monday)
    SwitchCompat monday;

    @BindView(R2.id.tuesday)
    SwitchCompat tuesday;

    @BindView(R2.id.wednesday)
    SwitchCompat wednesday;

    @BindView(R2.id.thursday)
    SwitchCompat thursday;

    @BindView(R2.id.friday)
    SwitchCompat friday;

    @BindView(R2.id.saturday)
    SwitchCompat saturday;

    /* Models */
    public enum SwitchTimeWindowScoopClassic {
        /**
         * Order matters here. The none branch of displayClassic walks values() and stops at the
         * first none, so none must stay the last constant; any constant placed after it would
         * never be drawn.
         */
        mondayMorning, mondayEvening, tuesdayMorning, tuesdayEvening,
        wednesdayMorning, wednesdayEvening, thursdayMorning, thursdayEvening,
        fridayMorning, fridayEvening, none
    }

    /**
     * The same rule holds as for the classic enum: none stays last, because displayShiftWorking
     * ends its walk over values() when it reaches none, and the days before it are drawn in
     * declaration order.
     */
    public enum SwitchTimeWindowScoopShiftWorking {
        sunday, monday, tuesday, wednesday, thursday, friday, saturday, none
    }

    /**
     * The framework recreates fragments through this public no-argument constructor, so no state
     * may be passed in here. accountManager is already taken from ScoopProvider.Instance when the
     * field is initialised.
     */
    public SettingsMessagingDailyFragment() {
        // Required empty public constructor
    }

    /**
     * Sets no argument bundle; everything shown is read from accountManager when the view is
     * created.
     */
    public static SettingsMessagingDailyFragment newInstance() {
        return new SettingsMessagingDailyFragment();
    }

    /* Lifecycle events */

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_settings_messaging_daily,
                container, false);
        // Binding has to come before getSettingsAndUpdateView, since drawing the switches
        // dereferences the bound layout and switch fields.
        ButterKnife.bind(this, view);
        getSettingsAndUpdateView();
        // getString and requireActivity inside updateActionBarText both need the fragment to be
        // attached, which holds during onCreateView.
        updateActionBarText(getString(R.string.st_messaging_daily));
        return view;
    }

    /* UI events */

    @OnClick({R2.id.mondayMorning, R2.id.mondayEvening, R2.id.tuesdayMorning, R2.id.tuesdayEvening,
            R2.id.wednesdayMorning, R2.id.wednesdayEvening, R2.id.thursdayMorning, R2.id.thursdayEvening,
            R2.id.fridayMorning, R2.id.fridayEvening})
    public void onClickSwitchScoopClassic(SwitchCompat switchCompat) {
        // Build patch based on the switch clicked
        AccountSettingsPatch patch = new AccountSettingsPatch();
        // Locks the switch until the backend answers. displayClassic for this same window makes
        // it clickable again, so every path through sendPatch has to end there, or, with no
        // settings to draw from, in a failed fetch that unlocks the classic switches.
        switchCompat.setClickable(false);
        // Stays none if the clicked view matches no field. The patch is then sent with nothing
        // set, and the redraw covers all ten classic switches, which also unlocks them.
        SwitchTimeWindowScoopClassic switchTimeWindow = SwitchTimeWindowScoopClassic.none;
        // Only the tapped window is set on this fresh patch; every other field keeps whatever the
        // AccountSettingsPatch constructor gives it. isChecked already holds the new value,
        // because a SwitchCompat flips its state before its click listener runs. Example: turning
        // Tuesday evening on sets getTuesday().setEvening(true) and picks tuesdayEvening for the
        // redraw.
        ForTrips forTrips = patch.getCommunication().getScheduling()
                .getInterestedInTripsOn();
        if (switchCompat == mondayMorning) {
            forTrips.getMonday().setMorning(switchCompat.isChecked());
            switchTimeWindow = SwitchTimeWindowScoopClassic.mondayMorning;
        } else if (switchCompat == mondayEvening) {
            forTrips.getMonday().setEvening(switchCompat.isChecked());
            switchTimeWindow = SwitchTimeWindowScoopClassic.mondayEvening;
        } else if (switchCompat == tuesdayMorning) {
            forTrips.getTuesday().setMorning(switchCompat.isChecked());
            switchTimeWindow = SwitchTimeWindowScoopClassic.tuesdayMorning;
        } else if (switchCompat == tuesdayEvening) {
            forTrips.getTuesday().setEvening(switchCompat.isChecked());
            switchTimeWindow = SwitchTimeWindowScoopClassic.tuesdayEvening;
        } else if (switchCompat == wednesdayMorning) {
            forTrips.getWednesday().setMorning(switchCompat.isChecked());
            switchTimeWindow = SwitchTimeWindowScoopClassic.wednesdayMorning;
        } else if (switchCompat == wednesdayEvening) {
            forTrips.getWednesday().setEvening(switchCompat.isChecked());
            switchTimeWindow = SwitchTimeWindowScoopClassic.wednesdayEvening;
        } else if (switchCompat == thursdayMorning) {
            forTrips.getThursday().setMorning(switchCompat.isChecked());
            switchTimeWindow = SwitchTimeWindowScoopClassic.thursdayMorning;
        } else if (switchCompat == thursdayEvening) {
            forTrips.getThursday().setEvening(switchCompat.isChecked());
            switchTimeWindow = SwitchTimeWindowScoopClassic.thursdayEvening;
        } else if (switchCompat == fridayMorning) {
            forTrips.getFriday().setMorning(switchCompat.isChecked());
            switchTimeWindow = SwitchTimeWindowScoopClassic.fridayMorning;
        } else if (switchCompat == fridayEvening) {
            forTrips.getFriday().setEvening(switchCompat.isChecked());
            switchTimeWindow = SwitchTimeWindowScoopClassic.fridayEvening;
        }
        // The enum value is passed on rather than the view, so the redraw picks the same switch
        // once the request completes.
        sendPatch(patch, switchTimeWindow);
    }

    @OnClick({R2.id.sunday, R2.id.monday, R2.id.tuesday, R2.id.wednesday,
            R2.id.thursday, R2.id.friday, R2.id.saturday})
    public void onClickSwitchScoopShiftWorking(SwitchCompat switchCompat) {
        // Build patch based on the switch clicked
        AccountSettingsPatch patch = new AccountSettingsPatch();
        // Locks the day switch until the backend answers. displayShiftWorking for this day makes
        // it clickable again, or, with no settings to draw from, a failed fetch unlocks the days.
        switchCompat.setClickable(false);
        // Left as none when no day matches. In that case all seven day switches are redrawn and
        // unlocked.
        SwitchTimeWindowScoopShiftWorking switchTimeWindow = SwitchTimeWindowScoopShiftWorking.none;
        // Days are patched only through setFullDay, where the classic handler sets morning or
        // evening. Example: unticking Saturday sends getSaturday().setFullDay(false) and later
        // redraws only the saturday switch.
        ForTrips forTrips = patch.getCommunication().getScheduling()
                .getInterestedInTripsOn();
        if (switchCompat == sunday) {
            forTrips.getSunday().setFullDay(switchCompat.isChecked());
            switchTimeWindow = SwitchTimeWindowScoopShiftWorking.sunday;
        } else if (switchCompat == monday) {
            forTrips.getMonday().setFullDay(switchCompat.isChecked());
            switchTimeWindow = SwitchTimeWindowScoopShiftWorking.monday;
        } else if (switchCompat == tuesday) {
            forTrips.getTuesday().setFullDay(switchCompat.isChecked());
            switchTimeWindow = SwitchTimeWindowScoopShiftWorking.tuesday;
        } else if (switchCompat == wednesday) {
            forTrips.getWednesday().setFullDay(switchCompat.isChecked());
            switchTimeWindow = SwitchTimeWindowScoopShiftWorking.wednesday;
        } else if (switchCompat == thursday) {
            forTrips.getThursday().setFullDay(switchCompat.isChecked());
            switchTimeWindow = SwitchTimeWindowScoopShiftWorking.thursday;
        } else if (switchCompat == friday) {
            forTrips.getFriday().setFullDay(switchCompat.isChecked());
            switchTimeWindow = SwitchTimeWindowScoopShiftWorking.friday;
        } else if (switchCompat == saturday) {
            forTrips.getSaturday().setFullDay(switchCompat.isChecked());
            switchTimeWindow = SwitchTimeWindowScoopShiftWorking.saturday;
        }
        // Shift-working taps go through their own sender, so the redraw goes to
        // displayShiftWorking and to the shift-working layout.
        sendPatchShiftWorking(patch, switchTimeWindow);
    }

    /* Patching */

    /**
     * Sends given {@link AccountSettingsPatch} to the backend, then redisplays the affected switch.
     *
     * @param patch the changes made to {@link AccountSettings}
     * @param switchTimeWindow the time window to redisplay afterwards
     */
    private void sendPatch(AccountSettingsPatch patch,
                           SwitchTimeWindowScoopClassic switchTimeWindow) {
        // Neither callback uses the returned settings. Both redraw from getCachedAccountSettings,
        // so the switch shows whatever accountManager holds when the request ends. The redraw
        // method returns early once the LifecycleUtils check fails for this fragment.
        accountManager.patchAccountSettings(patch).subscribe(
                new DisposableSingleObserver<AccountSettings>() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Even after a failed request, the switch is redrawn from the settings
                        // accountManager holds. It then shows that stored value rather than the
                        // user's tap, and it is unlocked again. The message comes from the
                        // application's resources, as the fragment may have left by now.
                        updateViewModelsAndDisplayScoopClassic(switchTimeWindow);
                        Dialogs.toast(ScoopApplication.getContext().getResources()
                                .getString(R.string.st_messaging_error_updating));
                    }

                    @Override
                    public void onSuccess(@NonNull AccountSettings accountSettings) {
                        // The same redraw as on error, minus the toast, so a success also unlocks
                        // the switch.
                        updateViewModelsAndDisplayScoopClassic(switchTimeWindow);
                    }
                }
        );
    }

    /**
     * Sends given {@link AccountSettingsPatch} to the backend, then redisplays the affected switch.
     *
     * @param patch the changes made to {@link AccountSettings}
     * @param switchTimeWindow the time window to redisplay afterwards
     */
    private void sendPatchShiftWorking(AccountSettingsPatch patch,
                                       SwitchTimeWindowScoopShiftWorking switchTimeWindow) {
        // Mirrors sendPatch for the shift-working layout. Both outcomes end in
        // updateViewModelsAndDisplayScoopShiftWorking for the same day.
        accountManager.patchAccountSettings(patch).subscribe(
                new DisposableSingleObserver<AccountSettings>() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Same as the classic path: a failure still redraws and unlocks the day
                        // switch from the stored settings before the toast, whose message comes
                        // from the application's resources.
                        updateViewModelsAndDisplayScoopShiftWorking(switchTimeWindow);
                        Dialogs.toast(ScoopApplication.getContext().getResources()
                                .getString(R.string.st_messaging_error_updating));
                    }

                    @Override
                    public void onSuccess(@NonNull AccountSettings accountSettings) {
                        updateViewModelsAndDisplayScoopShiftWorking(switchTimeWindow);
                    }
                }
        );
    }

    /* Display */

    /**
     * Sets the action bar title and shows the back button.
     */
    private void updateActionBarText(@NonNull String text) {
        // The cast throws ClassCastException if the host is not an AppCompatActivity, and
        // requireActivity throws IllegalStateException when the fragment is not attached.
        AppCompatActivity activity = (AppCompatActivity) requireActivity();
        ActionBar actionBar = activity.getSupportActionBar();
        // A host without a support action bar gets no title and no back arrow; nothing else is
        // affected.
        if (actionBar == null) {
            return;
        }

        actionBar.setTitle(text);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_back_android_24);
    }

    /**
     * Displays the daily notification settings from the given {@link AccountSettings}.
     */
    private void updateViewForAccountSettings(AccountSettings accountSettings) {
        // Only Enabled and Disabled draw anything. For any other status, both layouts keep the
        // visibility they were inflated with and no switch is set from the settings.
        switch (accountSettings.getShiftWorkingStatus()) {
        case Enabled:
            // none asks for every switch of the layout. This is how the first draw after
            // onCreateView fills them all.
            displayShiftWorking(accountSettings, SwitchTimeWindowScoopShiftWorking.none);
            break;
        case Disabled:
            displayClassic(accountSettings, SwitchTimeWindowScoopClassic.none);
            break;
        default:
            break;
        }
    }

    /**
     * Displays the daily notification settings from the given {@link AccountSettings}.
     */
    private void displayClassic(AccountSettings accountSettings,
                                SwitchTimeWindowScoopClassic switchTimeWindow) {
        // Null settings, for example from a refresh, return before any view is touched, so
        // visibility, checked states and locks stay as they are.
        if (accountSettings == null) {
            return;
        }
        // Visibility is set again on every call, including each recursive call from the none
        // branch, so the display method that ran last decides which layout is visible.
        classicDailyNotificationsLayout.setVisibility(View.VISIBLE);
        shiftWorkingDailyNotificationsLayout.setVisibility(View.GONE);

        // Example: for tuesdayEvening, only that switch is unlocked and set to
        // getTuesday().getEvening(); the other nine keep their checked state and their lock.
        ForTripsResponse forTrips = accountSettings.getCommunication().getScheduling()
                .getInterestedInTripsOn();
        switch (switchTimeWindow) {
        case mondayMorning:
            mondayMorning.setClickable(true);
            mondayMorning.setChecked(forTrips.getMonday().getMorning());
            break;
        case mondayEvening:
            mondayEvening.setClickable(true);
            mondayEvening.setChecked(forTrips.getMonday().getEvening());
            break;
        case tuesdayMorning:
            tuesdayMorning.setClickable(true);
            tuesdayMorning.setChecked(forTrips.getTuesday().getMorning());
            break;
        case tuesdayEvening:
            tuesdayEvening.setClickable(true);
            tuesdayEvening.setChecked(forTrips.getTuesday().getEvening());
            break;
        case wednesdayMorning:
            wednesdayMorning.setClickable(true);
            wednesdayMorning.setChecked(forTrips.getWednesday().getMorning());
            break;
        case wednesdayEvening:
            wednesdayEvening.setClickable(true);
            wednesdayEvening.setChecked(forTrips.getWednesday().getEvening());
            break;
        case thursdayMorning:
            thursdayMorning.setClickable(true);
            thursdayMorning.setChecked(forTrips.getThursday().getMorning());
            break;
        case thursdayEvening:
            thursdayEvening.setClickable(true);
            thursdayEvening.setChecked(forTrips.getThursday().getEvening());
            break;
        case fridayMorning:
            fridayMorning.setClickable(true);
            fridayMorning.setChecked(forTrips.getFriday().getMorning());
            break;
        case fridayEvening:
            fridayEvening.setClickable(true);
            fridayEvening.setChecked(forTrips.getFriday().getEvening());
            break;
        case none:
            // Run through all
            for (SwitchTimeWindowScoopClassic switchTime : SwitchTimeWindowScoopClassic.values()) {
                if (switchTime == SwitchTimeWindowScoopClassic.none) {
                    break;
                }
                displayClassic(accountSettings, switchTime);
            }
            break;
        }
    }

    /**
     * Displays the daily notification settings from the given {@link AccountSettings}.
     */
    private void displayShiftWorking(AccountSettings accountSettings,
                                     SwitchTimeWindowScoopShiftWorking switchTimeWindow) {
        if (accountSettings == null) {
            return;
        }
        classicDailyNotificationsLayout.setVisibility(View.GONE);
        shiftWorkingDailyNotificationsLayout.setVisibility(View.VISIBLE);

        // The request side sets setFullDay, but a day's switch is shown checked according to
        // isEitherEnabled of that day's response. Example: for friday, only the friday switch is
        // unlocked and takes getFriday().isEitherEnabled().
        ForTripsResponse forTrips = accountSettings.getCommunication().getScheduling()
                .getInterestedInTripsOn();
        switch (switchTimeWindow) {
        case sunday:
            sunday.setClickable(true);
            sunday.setChecked(forTrips.getSunday().isEitherEnabled());
            break;
        case monday:
            monday.setClickable(true);
            monday.setChecked(forTrips.getMonday().isEitherEnabled());
            break;
        case tuesday:
            tuesday.setClickable(true);
            tuesday.setChecked(forTrips.getTuesday().isEitherEnabled());
            break;
        case wednesday:
            wednesday.setClickable(true);
            wednesday.setChecked(forTrips.getWednesday().isEitherEnabled());
            break;
        case thursday:
            thursday.setClickable(true);
            thursday.setChecked(forTrips.getThursday().isEitherEnabled());
            break;
        case friday:
            friday.setClickable(true);
            friday.setChecked(forTrips.getFriday().isEitherEnabled());
            break;
        case saturday:
            saturday.setClickable(true);
            saturday.setChecked(forTrips.getSaturday().isEitherEnabled());
            break;
        case none:
            // Run through all
            for (SwitchTimeWindowScoopShiftWorking switchTime : SwitchTimeWindowScoopShiftWorking.values()) {
                if (switchTime == SwitchTimeWindowScoopShiftWorking.none) {
                    break;
                }
                displayShiftWorking(accountSettings, switchTime);
            }
            break;
        }
    }

    /* API Helpers */

    /**
     * Gets the cached or refreshed {@link AccountSettings} and tells the UI to update.
     */
    private void getSettingsAndUpdateView() {
        // Returns before any lookup when LifecycleUtils.isAlive reports false, so nothing is drawn
        // or fetched.
        if (!LifecycleUtils.isAlive(this)) {
            return;
        }
        // A cached copy is drawn at once, without a network call. A refresh happens only when the
        // cache is empty.
        AccountSettings accountSettings = accountManager.getCachedAccountSettings();
        if (accountSettings != null) {
            updateViewForAccountSettings(accountSettings);
        } else {
            // Here the draw happens in onSuccess, after onCreateView has returned. Until then the
            // switches show the defaults from the layout.
            accountManager.refreshAccountSettings().subscribe(
                    new DisposableSingleObserver<AccountSettings>() {
                        @Override
                        public void onSuccess(AccountSettings accountSettings) {
                            updateViewForAccountSettings(accountSettings);
                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    }
            );
        }
    }

    /**
     * Updates the view models and displays the current time windows.
     *
     * @param switchTimeWindow the time window to update the models for
     */
    private void updateViewModelsAndDisplayScoopClassic(SwitchTimeWindowScoopClassic switchTimeWindow) {
        // Runs from request callbacks that may arrive when LifecycleUtils.isAlive no longer holds
        // for this fragment. It then does nothing, and the tapped switch stays locked.
        if (!LifecycleUtils.isAlive(this)) {
            return;
        }
        // Reads the cache, not the patch response, so the switch shows the value accountManager
        // holds. Whether that includes the tap depends on what patchAccountSettings did to the
        // cache.
        AccountSettings accountSettings = accountManager.getCachedAccountSettings();
        if (accountSettings != null) {
            displayClassic(accountSettings, switchTimeWindow);
        } else {
            // Without cached settings, the redraw waits for a fetch. If that fetch fails, the
            // switches are unlocked as they stand.
            accountManager.refreshAccountSettings().subscribe(
                    new DisposableSingleObserver<AccountSettings>() {
                        @Override
                        public void onSuccess(AccountSettings accountSettings) {
                            displayClassic(accountSettings, switchTimeWindow);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Unlocks each direct child of the classic layout without setting any
                            // checked state, so every switch keeps the position it had when the
                            // fetch failed.
                            for (int i = 0; i < classicDailyNotificationsLayout.getChildCount(); i++) {
                                classicDailyNotificationsLayout.getChildAt(i).setClickable(true);
                            }
                        }
                    }
            );
        }
    }

    /**
     * Updates the view models and displays the current time windows.
     *
     * @param switchTimeWindow the time window to update the models for
     */
    private void updateViewModelsAndDisplayScoopShiftWorking(SwitchTimeWindowScoopShiftWorking switchTimeWindow) {
        // Guards the shift-working redraw the same way; when it returns early, the tapped day
        // switch stays locked.
        if (!LifecycleUtils.isAlive(this)) {
            return;
        }
        // As with the classic path, the cached settings are used in place of the patch response to
        // decide the day's checked state.
        AccountSettings accountSettings = accountManager.getCachedAccountSettings();
        if (accountSettings != null) {
            displayShiftWorking(accountSettings, switchTimeWindow);
        } else {
            // With nothing cached, the redraw waits on a fetch; a failed fetch unlocks the day
            // switches as they stand.
            accountManager.refreshAccountSettings().subscribe(
                    new DisposableSingleObserver<AccountSettings>() {
                        @Override
                        public void onSuccess(AccountSettings accountSettings) {
                            displayShiftWorking(accountSettings, switchTimeWindow);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Unlocks each direct child of the shift-working layout as it stands;
                            // no checked state changes.
                            for (int i = 0; i < shiftWorkingDailyNotificationsLayout.getChildCount(); i++) {
                                shiftWorkingDailyNotificationsLayout.getChildAt(i).setClickable(true);
                            }
                        }
                    }
            );
        }
    }
}
