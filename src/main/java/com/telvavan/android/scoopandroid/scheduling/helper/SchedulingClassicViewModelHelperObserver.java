package com.telvavan.android.scoopandroid.scheduling.helper;

import androidx.lifecycle.Observer;

import com.telvavan.android.scoopandroid.scheduling.model.SelectedAndNotSelectedRequestAddresses;
import com.telvavan.android.scooputils.mvvmutils.Consumable;

/**
 * Dispatches eleven LiveData streams to SchedulingClassicViewModelHelper. Only caseId 7 expects
 * SelectedAndNotSelectedRequestAddresses. Every other id, including unlisted ones, casts the value
 * to Consumable.
 */
public final class SchedulingClassicViewModelHelperObserver implements Observer {
    public final int caseId;
    public final SchedulingClassicViewModelHelper helper;

    public SchedulingClassicViewModelHelperObserver(SchedulingClassicViewModelHelper schedulingClassicViewModelHelper, int i) {
        this.caseId = i;
        this.helper = schedulingClassicViewModelHelper;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.caseId) {
            case 0:
                SchedulingClassicViewModelHelper.handleDisplayToast(this.helper, (Consumable) obj);
                return;
            case 1:
                SchedulingClassicViewModelHelper.handleEmailSettingsDeactivated(this.helper, (Consumable) obj);
                return;
            case 2:
                SchedulingClassicViewModelHelper.handleShowHealthAndSafetyDialog(this.helper, (Consumable) obj);
                return;
            case 3:
                SchedulingClassicViewModelHelper.handleHideKeyboard(this.helper, (Consumable) obj);
                return;
            case 4:
                SchedulingClassicViewModelHelper.handleShowFirstScheduleDialog(this.helper, (Consumable) obj);
                return;
            case 5:
                SchedulingClassicViewModelHelper.handleNotAbleToDriveDialog(this.helper, (Consumable) obj);
                return;
            case 6:
                SchedulingClassicViewModelHelper.handleShowDriverPendingDialog(this.helper, (Consumable) obj);
                return;
            case 7:
                SchedulingClassicViewModelHelper.handleAddressSelection(this.helper, (SelectedAndNotSelectedRequestAddresses) obj);
                return;
            case 8:
                SchedulingClassicViewModelHelper.handleShowFirstRideNavigator(this.helper, (Consumable) obj);
                return;
            case 9:
                SchedulingClassicViewModelHelper.handleModeSelection(this.helper, (Consumable) obj);
                return;
            // Any id from 10 upward, or a negative one, triggers handleBackPress. Because the
            // Consumable cast still succeeds, a wrong id here runs the back-press handler instead
            // of throwing.
            default:
                SchedulingClassicViewModelHelper.handleBackPress(this.helper, (Consumable) obj);
                return;
        }
    }
}
