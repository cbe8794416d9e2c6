/*
 * Holds the preferred carpool mode and the no-car flag for the settings screen and keeps the view
 * in step with them. start() clears the user-change flag and loads the account settings. The
 * loaded values, and each later tap passed in by the view, flow through updatePreferredModeView to
 * repaint the switch and buttons. On save the two values are packed into a settings patch and
 * handed to the event listener, which sends it; this presenter makes no network write itself.
 */
package com.telvavan.android.scoopandroid.settings.mvp.presenter;

import com.telvavan.android.scoopandroid.ErrorHandler;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.settings.mvp.SettingsPreferredCarpoolModeContract;
import com.telvavan.scoopapi.api.request.AccountSettingsPatch;
import com.telvavan.scoopapi.api.response.AccountSettings;
import com.telvavan.scoopapi.api.response.shiftworking.PartialTripRequest;

import io.reactivex.annotations.Nullable;
import io.reactivex.observers.DisposableSingleObserver;

public class SettingsPreferredCarpoolModePresenter implements SettingsPreferredCarpoolModeContract.Presenter {

    private SettingsPreferredCarpoolModeContract.View stPreferredModeViewInterface;
    private final AccountManager accountManager;

    /**
     * Mirrors the checked state of the no-car switch; it is forced to false whenever drive is
     * picked.
     */
    private boolean doesNotHaveCar;
    /**
     * False from start() until the first view update finishes. The view sends switch analytics
     * only while this is true, so the toggle made while applying loaded settings is not reported.
     */
    private boolean userChange;

    /**
     * Null until settings load, or if the loaded settings give no mode; while null, a repaint sets
     * only the switch and leaves the buttons as they are.
     */
    @Nullable
    private PartialTripRequest.PreferredMode preferredMode;
    private SettingsPreferredCarpoolModeContract.PreferredCarpoolModeEventListener listener;

    public SettingsPreferredCarpoolModePresenter(SettingsPreferredCarpoolModeContract.PreferredCarpoolModeEventListener eventListener,
                                                 SettingsPreferredCarpoolModeContract.View stPreferredModeViewInterface,
                                                 AccountManager accountManager){
        this.listener = eventListener;
        this.accountManager = accountManager;
        this.stPreferredModeViewInterface = stPreferredModeViewInterface;
        this.stPreferredModeViewInterface.setPresenter(this);

    }

    /**
     * Pushes presenter state to the view: the switch state first, then for passenger it shows the
     * switch and selects ride, and for driver it hides the switch and selects drive. For example,
     * driver with doesNotHaveCar true checks the switch and then hides it.
     */
    private void updatePreferredModeView(){

        // Runs before userChange is set below, so a checked-change handler fired by this call
        // still sees the value set by start().
        stPreferredModeViewInterface.toggleSwitch(doesNotHaveCar);

        if(preferredMode != null){
            switch (preferredMode){
                case passenger:
                    stPreferredModeViewInterface.toggleSwitchVisibility(true);
                    stPreferredModeViewInterface.selectButton(SettingsPreferredCarpoolModeContract.CarpoolModeSelection.ride);
                    stPreferredModeViewInterface.unselectButton(SettingsPreferredCarpoolModeContract.CarpoolModeSelection.drive);
                    break;
                case driver:
                    stPreferredModeViewInterface.toggleSwitchVisibility(false);
                    stPreferredModeViewInterface.selectButton(SettingsPreferredCarpoolModeContract.CarpoolModeSelection.drive);
                    stPreferredModeViewInterface.unselectButton(SettingsPreferredCarpoolModeContract.CarpoolModeSelection.ride);
                    break;
                default:
                    break;
            }
        }

        userChange = true; //reset userChange to true if any value has been changed in views
    }

    @Override
    public void didChangeCarStatus(boolean isChecked) {
        this.doesNotHaveCar = isChecked;
        updatePreferredModeView();
    }

    @Override
    public void didSelectPreferredCarpoolMode(SettingsPreferredCarpoolModeContract.CarpoolModeSelection mode){
        switch (mode) {
            case ride:
                preferredMode = PartialTripRequest.PreferredMode.passenger;
                break;
            case drive:
                preferredMode = PartialTripRequest.PreferredMode.driver;
                // Choosing drive clears the no-car flag, so the refresh below unchecks the switch
                // before hiding it.
                doesNotHaveCar = false;
                break;
            default:
                break;
        }

        updatePreferredModeView();

    }


    /**
     * On failure the view is told to leave the screen and the error is logged. On success the
     * stored mode and no-car flag replace local state, and the view is repainted.
     */
    public void fetchRequiredData(){

                accountManager.getAccountSettings().subscribe(new DisposableSingleObserver<AccountSettings>() {
                    @Override
                    public void onError(Throwable e) {
                        stPreferredModeViewInterface.invalidState();
                        ErrorHandler.logError(e);
                    }

                    @Override
                    public void onSuccess(AccountSettings accountSettings) {

                        preferredMode = accountSettings.getScheduling().getPreferredRequestModeEnum();
                        doesNotHaveCar = accountSettings.getScheduling().getDoesNotHaveCar();
                        updatePreferredModeView();
                    }
                });

    }

    @Override
    @Nullable
    public String getPreferredModeString() {
        // Null when no mode is known; otherwise the mode's toString().
        return preferredMode == null ? null : preferredMode.toString();
    }

    @Override
    public boolean isUserChange() {
        return userChange;
    }

    /**
     * Sends the current state as it is, including a null mode if none was ever loaded or picked.
     */
    @Override
    public void savePreferredCarpoolMode() {
        AccountSettingsPatch accountSettingsPatch = new AccountSettingsPatch();
        accountSettingsPatch.getScheduling().setDoesNotHaveCar(doesNotHaveCar);
        accountSettingsPatch.getScheduling().setPreferredRequestMode(preferredMode);

        listener.didUpdatePreferredCarpoolMode(accountSettingsPatch);

    }

    @Override
    public void start(){
        userChange = false; //reset to false when view is initialized.
        fetchRequiredData();

    }


    
}
