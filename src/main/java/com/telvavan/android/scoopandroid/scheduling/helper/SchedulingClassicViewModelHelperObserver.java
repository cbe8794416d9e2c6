/*
 * Observer that lets SchedulingClassicViewModelHelper react to LiveData from the classic
 * scheduling flow, picking one of eleven static handlers by the case number stored at
 * construction. Ten cases take Consumable values for toasts, dialogs, keyboard hiding, navigation,
 * mode choice and back presses. Case 7 instead receives a SelectedAndNotSelectedRequestAddresses
 * value. The helper field is final, so each observer stays bound to one helper.
 */
package com.telvavan.android.scoopandroid.scheduling.helper;

import androidx.lifecycle.Observer;

import com.telvavan.android.scoopandroid.scheduling.model.SelectedAndNotSelectedRequestAddresses;
import com.telvavan.android.scooputils.mvvmutils.Consumable;

public final class SchedulingClassicViewModelHelperObserver implements Observer {
    public final int caseId;
    public final SchedulingClassicViewModelHelper helper;

    public SchedulingClassicViewModelHelperObserver(SchedulingClassicViewModelHelper schedulingClassicViewModelHelper, int caseId) {
        this.caseId = caseId;
        this.helper = schedulingClassicViewModelHelper;
    }

    @Override
    public final void onChanged(Object value) {
        // Cases 0 to 6 and 8 onward cast the value to Consumable, so each of their sources must
        // emit that type, or ClassCastException is thrown.
        switch (this.caseId) {
            case 0:
                SchedulingClassicViewModelHelper.handleDisplayToast(this.helper, (Consumable) value);
                return;
            case 1:
                SchedulingClassicViewModelHelper.handleEmailSettingsDeactivated(this.helper, (Consumable) value);
                return;
            case 2:
                SchedulingClassicViewModelHelper.handleShowHealthAndSafetyDialog(this.helper, (Consumable) value);
                return;
            case 3:
                SchedulingClassicViewModelHelper.handleHideKeyboard(this.helper, (Consumable) value);
                return;
            case 4:
                SchedulingClassicViewModelHelper.handleShowFirstScheduleDialog(this.helper, (Consumable) value);
                return;
            case 5:
                SchedulingClassicViewModelHelper.handleNotAbleToDriveDialog(this.helper, (Consumable) value);
                return;
            case 6:
                SchedulingClassicViewModelHelper.handleShowDriverPendingDialog(this.helper, (Consumable) value);
                return;
            case 7:
                // The only case whose value is a plain data object rather than a Consumable, so
                // its source differs in type from all the others.
                SchedulingClassicViewModelHelper.handleAddressSelection(this.helper, (SelectedAndNotSelectedRequestAddresses) value);
                return;
            case 8:
                SchedulingClassicViewModelHelper.handleShowFirstRideNavigator(this.helper, (Consumable) value);
                return;
            case 9:
                SchedulingClassicViewModelHelper.handleModeSelection(this.helper, (Consumable) value);
                return;
            default:
                // Any number above 9 or below 0 reaches handleBackPress.
                SchedulingClassicViewModelHelper.handleBackPress(this.helper, (Consumable) value);
                return;
        }
    }
}
