/*
 * Shows a switch for shift-working scheduling and keeps it in step with the server's account
 * settings. Once the account is available, initWithAccount loads the settings and sets the switch,
 * and each toggle then sends a patch through AccountManager. A successful patch stores the new
 * state, clears the timeline repository and changes the card mode. A pending-future-trips error
 * shows a dialog that either opens the trip screen or dismisses and resets the switch, and other
 * errors reset it at once. isShiftScheduleEnabled holds the last state the server confirmed and is
 * the value every reset restores.
 */
package com.telvavan.android.scoopandroid.settings.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.telvavan.android.scoopandroid.ErrorHandler;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ScoopProvider;
import com.telvavan.android.scoopandroid.activity.TripActivity;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.model.singletons.CardManager;
import com.telvavan.android.scoopandroid.timeline.repo.TimelineRepo;
import com.telvavan.android.scoopandroid.utility.PerformanceTracker;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.ScoopApiError;
import com.telvavan.scoopapi.api.request.AccountSettingsPatch;
import com.telvavan.scoopapi.api.response.AccountSettings;
import com.telvavan.scoopapi.api.response.ShiftWorkingStatus;

import io.reactivex.observers.DisposableSingleObserver;

public class SettingsSchedulingFragment extends AccountBaseFragment {
    /**
     * Last server-confirmed shift-working state, written only after a successful load or patch.
     */
    private boolean isShiftScheduleEnabled;
    /**
     * Replaced on every toggle; it is shown only on the pending-future-trips error and closed by
     * its second action.
     */
    private Dialog futureTripDialog;

    @BindView(R.id.st_schedule_option_switch) SwitchMaterial scheduleSwitch;

    /**
     * Fetched from ScoopProvider during field initialisation, when the fragment object is
     * constructed.
     */
    private AccountManager accountManager = ScoopProvider.Instance.accountManager();

    /**
     * Static constructor method for a new instance of this class.
     * @return New instance of this class.
     */
    @NonNull
    public static SettingsSchedulingFragment newInstance() {
        return new SettingsSchedulingFragment();
    }

    /**
     * Any status other than ShiftWorkingStatus.Enabled counts as off. onError is empty, so a
     * failed load leaves both the field and the switch unchanged.
     */
    private void refreshAccountSettingsAndUpdateView() {
        accountManager.getAccountSettings()
                .subscribe(new DisposableSingleObserver<AccountSettings>() {
                    @Override
                    public void onSuccess(AccountSettings accountSettings) {
                        if (accountSettings.getShiftWorkingStatus() == ShiftWorkingStatus.Enabled) {
                            setShiftScheduleEnabled(true);
                        } else {
                            setShiftScheduleEnabled(false);
                        }
                        scheduleSwitch.setChecked(isShiftScheduleEnabled());
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * Updates the action bar text.
     * @param text Text to set.
     */
    private void updateActionBarText(@NonNull String text) {
        // requireActivity throws when the fragment is detached, and the cast assumes an
        // AppCompatActivity host; with no support action bar the method returns without changes.
        ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();

        if (actionBar == null) {
            return;
        }

        actionBar.setTitle(text);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_back_android_24);
    }

    /**
     * Sends isEnabled, the switch's new state, without touching isShiftScheduleEnabled first, so
     * on failure the field still holds the previous state to revert to.
     */
    private void updateSettings(boolean isEnabled) {
        // Built before the request so onError can show it. The first action opens the trip screen,
        // and the second dismisses the dialog and resets the switch.
        futureTripDialog = Dialogs.futureTripsDialog(
                getActivity(),
                input -> openTripActivity(input),
                input -> dismissFutureTripDialogAndResetSwitch(input));

        AccountSettingsPatch accountSettingsPatch = new AccountSettingsPatch();
        accountSettingsPatch.getScheduling().getShiftWorking().setEnabled(isEnabled);

        accountManager.patchAccountSettingsInBackground(accountSettingsPatch)
                .subscribe(new DisposableSingleObserver<AccountSettings>() {
                    @Override
                    public void onSuccess(AccountSettings accountSettings) {
                        setShiftScheduleEnabled(isEnabled);
                        // Drops cached timeline data and sets the card mode to match: enabling
                        // gives ShiftWorking and disabling gives Classic.
                        TimelineRepo.getInstance().clear();
                        CardManager.Instance.setScoopMode(
                                isEnabled
                                        ? CardManager.ScoopMode.ShiftWorking
                                        : CardManager.ScoopMode.Classic
                        );
                    }

                    @Override
                    public void onError(Throwable e) {
                        ScoopApiError error = ScoopApiError.fromThrowable(e);

                        // For this one error id the switch keeps the user's new position while the
                        // dialog is up; only the dialog's dismiss action puts it back.
                        if (error.getErrorId().equals("SHIFT_WORKING_PENDING_FUTURE_TRIPS")) {
                            ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.settingsAction.viewAction.disableShiftWorkingFutureTripsError);
                            futureTripDialog.show();
                        } else {
                            // Every other error resets the switch to the last confirmed state and
                            // logs the error.
                            scheduleSwitch.setChecked(isShiftScheduleEnabled());
                            ErrorHandler.logError(error);
                        }
                    }
                });
    }

    @Override
    public void initWithAccount() {
        // Populate view data
        refreshAccountSettingsAndUpdateView();
    }

    public boolean isShiftScheduleEnabled() {
        return isShiftScheduleEnabled;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_scheduling, container, false);

        // Creates SettingsSchedulingFragment_ViewBinding, which fills scheduleSwitch and connects
        // its checked-change listener to onToggleShiftSchedule.
        ButterKnife.bind(this, view);

        return view;
    }

    @OnCheckedChanged(R.id.st_schedule_option_switch)
    public void onToggleShiftSchedule() {
        // Without an account a toggle sends nothing, so the switch shows the new position while
        // the stored state stays unchanged.
        if (account == null) {
            return;
        }

        updateSettings(scheduleSwitch.isChecked());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        updateActionBarText(getResources().getString(R.string.st_scheduling_options_title));
    }

    public void setShiftScheduleEnabled(boolean shiftScheduleEnabled) {
        isShiftScheduleEnabled = shiftScheduleEnabled;
    }

    /*
     * Entry points for SettingsSchedulingResponseListener: the two actions of the future trips
     * dialog built in updateSettings.
     */

    static void onFutureTripsDialogConfirmed(SettingsSchedulingFragment fragment, Object input) {
        fragment.openTripActivity(input);
    }

    static void onFutureTripsDialogDismissed(SettingsSchedulingFragment fragment, Object input) {
        fragment.dismissFutureTripDialogAndResetSwitch(input);
    }

    /**
     * Undoes the user's toggle: closes the dialog and sets the switch back to the last confirmed
     * state.
     */
    private void dismissFutureTripDialogAndResetSwitch(Object input) {
        futureTripDialog.dismiss();
        scheduleSwitch.setChecked(isShiftScheduleEnabled());
    }

    private void openTripActivity(Object input) {
        // Starts TripActivity with the DirectedFromOtherScreen trigger; the switch keeps the
        // position the user chose.
        TripActivity.start(getActivity(), PerformanceTracker.TimelineTrigger.DirectedFromOtherScreen);
    }
}
