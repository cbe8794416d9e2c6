/*
 * Defines how the preferred-carpool-mode settings screen talks to its presenter. The view passes
 * ride and drive taps and no-car switch changes to the presenter, and the presenter drives the
 * view's buttons and switch. A separate listener receives the finished settings patch.
 */
package com.telvavan.android.scoopandroid.settings.mvp;

import com.telvavan.scoopapi.api.request.AccountSettingsPatch;

public interface SettingsPreferredCarpoolModeContract {

    public enum CarpoolModeSelection {
        ride, drive
    }

    public interface View {
        void invalidState();
        void setPresenter(Presenter presenter );
        Presenter getPresenter();
        void toggleSwitch (boolean status);
        void toggleSwitchVisibility(boolean visible);
        void selectButton(CarpoolModeSelection mode);
        void unselectButton(CarpoolModeSelection mode);

    }

    public interface Presenter {
        void start();
        boolean isUserChange();
        void didChangeCarStatus(boolean isChecked);
        void didSelectPreferredCarpoolMode (CarpoolModeSelection mode);
        void savePreferredCarpoolMode();
        String getPreferredModeString();
    }

    /**
     * Receives the patch built on save; the listener, not the presenter, sends it.
     */
    public interface PreferredCarpoolModeEventListener {
        void didUpdatePreferredCarpoolMode(AccountSettingsPatch accountSettingsPatch);
    }

}
