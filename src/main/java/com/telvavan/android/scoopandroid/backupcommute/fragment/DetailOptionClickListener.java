/*
 * Forwards a click to one of two static BackupCommuteDetailFragment handlers and passes them the
 * fragment, the trip and option pair and the bottom sheet captured at construction, plus the
 * clicked view. Type 0 calls onClaimCancelClicked and any other number calls
 * onClaimConfirmClicked, so two buttons can share this class with different type values.
 */
package com.telvavan.android.scoopandroid.backupcommute.fragment;

import android.view.View;

import com.telvavan.android.scoopandroid.backupcommute.BackupCommuteData;
import com.telvavan.android.scoopandroid.widget.view.bottommenudialogs.RoundedBottomSheetDialogFragment;

/**
 * Click listener for BackupCommuteDetailFragment; {@code type} selects the handler to call.
 */
public final class DetailOptionClickListener implements View.OnClickListener {
    public final int type;
    public final BackupCommuteDetailFragment fragment;
    public final BackupCommuteData.OneWayTripAndBackupCommuteOption tripAndOption;
    /**
     * The sheet is handed to the handler together with the click.
     */
    public final RoundedBottomSheetDialogFragment bottomSheet;

    public DetailOptionClickListener(BackupCommuteDetailFragment backupCommuteDetailFragment, BackupCommuteData.OneWayTripAndBackupCommuteOption oneWayTripAndBackupCommuteOption, RoundedBottomSheetDialogFragment roundedBottomSheetDialogFragment, int type) {
        this.type = type;
        this.fragment = backupCommuteDetailFragment;
        this.tripAndOption = oneWayTripAndBackupCommuteOption;
        this.bottomSheet = roundedBottomSheetDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        BackupCommuteDetailFragment backupCommuteDetailFragment = this.fragment;
        RoundedBottomSheetDialogFragment bottomSheet = this.bottomSheet;
        BackupCommuteData.OneWayTripAndBackupCommuteOption oneWayTripAndBackupCommuteOption = this.tripAndOption;
        // Only 0 selects the cancel handler; 1, or any other number, confirms.
        switch (type) {
            case 0:
                BackupCommuteDetailFragment.onClaimCancelClicked(backupCommuteDetailFragment, oneWayTripAndBackupCommuteOption, bottomSheet, view);
                return;
            default:
                BackupCommuteDetailFragment.onClaimConfirmClicked(backupCommuteDetailFragment, oneWayTripAndBackupCommuteOption, bottomSheet, view);
                return;
        }
    }
}
