/*
 * Hosts the preferred-carpool-mode settings screen and acts both as the presenter's view and as
 * the listener that performs the save. onCreateView binds the widgets, creates the presenter and
 * starts it. Taps on the ride and drive buttons and changes of the no-car switch are tracked in
 * analytics and passed to the presenter, which calls back into the view setters. The toolbar save
 * action asks the presenter for a patch, which returns through didUpdatePreferredCarpoolMode and
 * is sent to the account API behind a progress dialog, after which the screen pops itself.
 */
package com.telvavan.android.scoopandroid.settings.mvp.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ScoopProvider;
import com.telvavan.android.scoopandroid.settings.mvp.SettingsPreferredCarpoolModeContract;
import com.telvavan.android.scoopandroid.settings.mvp.presenter.SettingsPreferredCarpoolModePresenter;
import com.telvavan.android.scoopandroid.timeline.repo.TimelineRepo;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.api.request.AccountSettingsPatch;
import com.telvavan.scoopapi.api.response.AccountSettings;
import com.telvavan.scoopapi.utils.ApiUtils;

import io.reactivex.observers.DisposableSingleObserver;

public class SettingsPreferredCarpoolModeFragment extends Fragment
        implements SettingsPreferredCarpoolModeContract.View, SettingsPreferredCarpoolModeContract.PreferredCarpoolModeEventListener {

    @BindView(R.id.preferred_drive_button) ScoopButton driveButton;
    @BindView(R.id.preferred_no_car_toggle) SwitchCompat noCarSwitch;
    @BindView(R.id.preferred_ride_button) ScoopButton rideButton;

    /**
     * Assigned twice in onCreateView, once by the presenter's constructor through setPresenter and
     * once by the assignment there, both times to the same object.
     */
    protected SettingsPreferredCarpoolModeContract.Presenter presenter;

    /**
     * Public no-argument constructor, which the framework needs in order to re-create the
     * fragment.
     */
    public SettingsPreferredCarpoolModeFragment(){

    }


    /**
     * Records the tap, then lets the presenter switch to ride and repaint the buttons and switch.
     */
    @OnClick(R.id.preferred_ride_button)
    public void onRideClicked() {
        ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.profileAction.buttonPress.preferredModeSelect("passenger"));
        presenter.didSelectPreferredCarpoolMode(SettingsPreferredCarpoolModeContract.CarpoolModeSelection.ride);
    }

    @OnClick(R.id.preferred_drive_button)
    public void onDriveClicked() {
        ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.profileAction.buttonPress.preferredModeSelect("driver"));
        presenter.didSelectPreferredCarpoolMode(SettingsPreferredCarpoolModeContract.CarpoolModeSelection.drive);
    }

    /**
     * Also fires when the presenter sets the switch from code, so analytics are sent only once the
     * presenter reports userChange. The presenter is updated in both cases.
     */
    @OnCheckedChanged(R.id.preferred_no_car_toggle)
    public void onNoCarToggle() {
        if(presenter.isUserChange()){
            ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.profileAction.buttonPress.doesNotHaveCarSelection(noCarSwitch.isChecked()));
        }
        presenter.didChangeCarStatus(noCarSwitch.isChecked());
    }

    /**
     * Requires the host activity to be an AppCompatActivity with a support action bar: the cast
     * fails otherwise, and a missing bar throws on setTitle.
     */
    private void setupActionBar() {
        ActionBar actionBar = ((AppCompatActivity)getActivity()).getSupportActionBar();
        actionBar.setTitle(getString(R.string.settings_preferred_carpool_mode_title));
        actionBar.setDisplayHomeAsUpEnabled(true);
    }


    @Override
    public void setPresenter(SettingsPreferredCarpoolModeContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public SettingsPreferredCarpoolModeContract.Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void toggleSwitch(boolean status) {
        noCarSwitch.setChecked(status);
    }

    @Override
    public void toggleSwitchVisibility(boolean visible) {
        noCarSwitch.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets both buttons so exactly one is selected; the presenter also calls unselectButton for
     * the other one, which repeats the deselect.
     */
    @Override
    public void selectButton(SettingsPreferredCarpoolModeContract.CarpoolModeSelection mode) {
        switch (mode) {
            case ride:
                rideButton.setSelected(true);
                driveButton.setSelected(false);
                break;
            case drive:
                driveButton.setSelected(true);
                rideButton.setSelected(false);
                break;
            default:
                break;
        }
    }

    /**
     * Deselects only the named button and leaves the other untouched.
     */
    @Override
    public void unselectButton(SettingsPreferredCarpoolModeContract.CarpoolModeSelection mode) {
        switch (mode) {
            case ride:
                rideButton.setSelected(false);
                break;
            case drive:
                driveButton.setSelected(false);
                break;
            default:
                break;
        }
    }

    /**
     * Called when settings fail to load; it closes the screen by popping the back stack, and skips
     * this if the fragment is no longer attached.
     */
    @Override
    public void invalidState() {
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu to be called, which adds the save action.
        setHasOptionsMenu(true);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View root = inflater.inflate(R.layout.fragment_settings_preferred_carpool_mode, container, false);
        // Binding must come before the presenter starts, because presenter callbacks write
        // directly to the bound widgets.
        ButterKnife.bind(this, root);

        presenter = new SettingsPreferredCarpoolModePresenter(this, this, ScoopProvider.Instance.accountManager());

        // Resets userChange and begins loading settings; the widgets are repainted when the load
        // returns.
        presenter.start();
        setupActionBar();
        return root;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_preferred_role_toolbar, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Sends analytics with the current mode name, or an empty string when none is set, then
        // triggers the presenter, which calls back into didUpdatePreferredCarpoolMode.
        if (item.getItemId() == R.id.action_save) {
            ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.profileAction.buttonPress
                    .preferredModeSave(presenter.getPreferredModeString() == null ? "" : presenter.getPreferredModeString()));
            presenter.savePreferredCarpoolMode();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * On success the timeline is refreshed and the screen closes. On failure the dialog closes,
     * the error is logged and the user stays on the screen with their choices still set.
     */
    @Override
    public void didUpdatePreferredCarpoolMode(AccountSettingsPatch accountSettingsPatch) {
        // Obtained before subscribing; both callbacks below dismiss it.
        Dialog progressDialog = Dialogs.progressDialog(requireContext());

        ScoopProvider.Instance.accountManager()
                .patchAccountSettings(accountSettingsPatch)
                .subscribe(new DisposableSingleObserver<AccountSettings>() {
                    @Override
                    public void onError(Throwable e) {
                        progressDialog.dismiss();
                        ScoopLog.logError("Failed to update the user's preferred carpool mode.", e);
                    }

                    @Override
                    public void onSuccess(AccountSettings accountSettings) {
                        TimelineRepo.getInstance().refreshTimeline(ApiUtils.RequestVisibility.UserFacing);
                        progressDialog.dismiss();
                        // The fragment may have been detached while the request ran, so the
                        // activity is checked before popping.
                        if (getActivity() != null) {
                            getActivity().getSupportFragmentManager().popBackStack();
                        }
                    }
                });
    }
}
