/*
 * Shows the first-schedule dialog when a one-shot staging request pair arrives. Confirming that
 * dialog asks the fragment's summary view model to schedule. The dialog is built from the
 * going-to-shift request and an InstantAndTimeZone. That value pairs the parent view model's
 * request deadline with the going-to-shift time zone. Unlike the other dialog observers, this one
 * keeps no reference to its dialog on the fragment.
 */
package com.telvavan.android.scoopandroid.scheduling.fragment;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.telvavan.android.scoopandroid.locationtracking.LocationTrackingUtil;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.scheduling.viewmodel.ShiftWorkingSchedulingSummaryViewModel;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.scoopapi.api.request.shiftworking.StagingShiftWorkingRequestPair;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingDirection;
import com.telvavan.scoopapi.time.InstantAndTimeZone;

class ShiftWorkingFirstScheduleObserver implements Observer<Consumable<StagingShiftWorkingRequestPair>> {

    final ShiftWorkingSchedulingSummaryFragment fragment;

    public ShiftWorkingFirstScheduleObserver(ShiftWorkingSchedulingSummaryFragment shiftWorkingSchedulingSummaryFragment) {
        this.fragment = shiftWorkingSchedulingSummaryFragment;
    }

    /**
     * Checks location permission at confirm time, not at dialog creation. It tags the source as
     * FIRST_SCHEDULE_DIALOG and passes true as the last argument, whereas the summary's own
     * schedule button passes false.
     */
    private void onScheduleConfirmed(View view) {
        this.fragment.viewModel.onSchedule(
                LocationTrackingUtil.isLocationPermissionGranted(this.fragment.requireContext()),
                AccountManager.Instance,
                ShiftWorkingSchedulingSummaryViewModel.SchedulingSource.FIRST_SCHEDULE_DIALOG,
                true
        );
    }

    @Override
    public void onChanged(@Nullable Consumable<StagingShiftWorkingRequestPair> stagingShiftWorkingRequestPairConsumable) {
        if (stagingShiftWorkingRequestPairConsumable == null) {
            return;
        }

        // The pair is taken out of the consumable once. A null stops here, so no dialog is built.
        StagingShiftWorkingRequestPair stagingShiftWorkingRequestPair = stagingShiftWorkingRequestPairConsumable.getValueAndConsume();
        if (stagingShiftWorkingRequestPair == null) {
            return;
        }

        // Only the going-to-shift half of the pair is shown. The deadline comes from the parent
        // view model's time opening, so that opening must already be set when this event fires.
        Dialogs.firstScheduleDialog(
                fragment.getContext(),
                stagingShiftWorkingRequestPair.getGoingToShiftRequest(),
                new InstantAndTimeZone(
                        this.fragment.parentViewModel.getTimeOpening().getRequestDeadline(),
                        this.fragment.parentViewModel.getScoopTimeZone(ShiftWorkingDirection.goingToShift)
                ),
                this::onScheduleConfirmed
        ).show();
    }
}
