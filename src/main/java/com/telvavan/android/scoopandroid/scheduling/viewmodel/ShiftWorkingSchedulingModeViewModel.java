/*
 * Tracks whether ride or drive is selected in the ShiftWorking scheduling mode picker and reports
 * the choice to a parent view model. initialize must run first, because it sets currentMode and
 * the parent that the click handlers call. A ride or drive click updates currentMode, refreshes
 * the two selection LiveData values, sends the mode to the parent and asks it to navigate back. A
 * drive click is sent to a not-able-to-drive modal instead when cached account settings mark the
 * user as having no car. Events for the modal and for driver setup are published as LiveData
 * values wrapped in Consumable.
 */
package com.telvavan.android.scoopandroid.scheduling.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.widget.view.TripNotAbleToDriveDialog;
import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.scoopapi.api.response.shiftworking.PartialTripRequest;

/**
 * View model for mode selection in ShiftWorking scheduling flow.
 */
public class ShiftWorkingSchedulingModeViewModel extends ViewModel {
    private MutableLiveData<Boolean> isRideButtonSelected = new MutableLiveData<>();
    private MutableLiveData<Boolean> isDriveButtonSelected = new MutableLiveData<>();

    /**
     * Each emission carries the listener that the dialog calls for its close and driver setup
     * buttons.
     */
    private MutableLiveData<Consumable<TripNotAbleToDriveDialog.ButtonActionListener>> showNotAbleToDriveModal = new MutableLiveData<>();

    private MutableLiveData<Consumable<Boolean>> hideNotAbleToDriveModal = new MutableLiveData<>();
    private MutableLiveData<Consumable<Boolean>> goToDriverSetup = new MutableLiveData<>();

    ShiftWorkingSchedulingParentViewModel parentViewModel;

    PartialTripRequest.RequestMode currentMode;

    /**
     * initialMode must not be null, because updateViewForMode switches on it and a switch on a
     * null enum throws NullPointerException.
     */
    public void initialize(ShiftWorkingSchedulingParentViewModel parentViewModel, PartialTripRequest.RequestMode initialMode) {
        this.currentMode = initialMode;
        this.parentViewModel = parentViewModel;
        updateViewForMode();
    }

    public LiveData<Boolean> getIsDriveButtonSelected() {
        return isDriveButtonSelected;
    }

    public LiveData<Boolean> getIsRideButtonSelected() {
        return isRideButtonSelected;
    }

    public LiveData<Consumable<TripNotAbleToDriveDialog.ButtonActionListener>> getShowNotAbleToDriveModal() {
        return showNotAbleToDriveModal;
    }

    public LiveData<Consumable<Boolean>> getHideNotAbleToDriveModal() {
        return hideNotAbleToDriveModal;
    }

    public LiveData<Consumable<Boolean>> getGoToDriverSetup() {
        return goToDriverSetup;
    }

    public void onDriveClicked() {
        // When the modal is shown, currentMode, the selection state and the parent all stay
        // unchanged, so the user remains on this screen.
        if (shouldShowNotAbleToDriveModal()) {
            showNotAbleToDriveModal();
        } else {
            currentMode = PartialTripRequest.RequestMode.driver;
            updateViewForMode();

            parentViewModel.updateMode(PartialTripRequest.RequestMode.driver);
            parentViewModel.onNavigateBack();
        }
    }

    public boolean shouldShowNotAbleToDriveModal() {
        AccountManager accountManager = AccountManager.Instance;
        // With no cached settings the check returns false, so driving is allowed rather than
        // blocked.
        if (accountManager.getCachedAccountSettings() == null) {
            return false;
        }
        return accountManager.getCachedAccountSettings().getScheduling().getDoesNotHaveCar();
    }

    public void showNotAbleToDriveModal() {
        // The listener closes over this view model, so either dialog button emits a hide event.
        // Driver setup also emits a navigation event after the hide.
        showNotAbleToDriveModal.setValue(new Consumable<>(new TripNotAbleToDriveDialog.ButtonActionListener() {
            @Override
            public void onCloseClicked() {
                hideNotAbleToDriveModal.setValue(new Consumable<>(true));
            }

            @Override
            public void onDriverSetupClicked() {
                hideNotAbleToDriveModal.setValue(new Consumable<>(true));
                goToDriverSetup.setValue(new Consumable<>(true));
            }
        }));
    }

    public void onRideClicked() {
        currentMode = PartialTripRequest.RequestMode.passenger;
        updateViewForMode();

        parentViewModel.updateMode(PartialTripRequest.RequestMode.passenger);
        parentViewModel.onNavigateBack();
    }

    public void updateViewForMode() {
        // Driver selects drive and clears ride, and passenger does the reverse; any other mode
        // clears both.
        switch (currentMode) {
            case driver:
                isRideButtonSelected.setValue(false);
                isDriveButtonSelected.setValue(true);
                break;
            case passenger:
                isRideButtonSelected.setValue(true);
                isDriveButtonSelected.setValue(false);
                break;
            default:
                isDriveButtonSelected.setValue(false);
                isRideButtonSelected.setValue(false);
                break;
        }
    }
}
