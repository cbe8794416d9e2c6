/*
 * Routes a LiveData value to one of eleven static BackupCommuteDetailFragment handlers, chosen by
 * the integer type fixed at construction, so one class serves many streams. Observer is used raw,
 * so onChanged gets an Object and each case casts it to the type its handler takes. Pairing a type
 * number with the wrong LiveData throws ClassCastException when a value arrives. Types 0 to 9 have
 * their own cases, and any other number, such as 10 or -1, goes to showRedemptionResult.
 */
package com.telvavan.android.scoopandroid.backupcommute.fragment;

import androidx.lifecycle.Observer;

import com.telvavan.android.scoopandroid.backupcommute.viewmodel.BackupCommuteDetailViewModel;
import com.telvavan.android.scooputils.dataclass.FormattableString;
import com.telvavan.android.scooputils.mvvmutils.Consumable;

/**
 * Observer for BackupCommuteDetailFragment; {@code type} selects the handler to call.
 */
public final class DetailObserver implements Observer {
    /**
     * Compared with the switch labels in onChanged; final, so an instance always feeds the same
     * handler.
     */
    public final int type;
    /**
     * Passed as the first argument because every handler is static.
     */
    public final BackupCommuteDetailFragment fragment;

    public DetailObserver(BackupCommuteDetailFragment backupCommuteDetailFragment, int type) {
        this.type = type;
        this.fragment = backupCommuteDetailFragment;
    }

    @Override
    public final void onChanged(Object value) {
        BackupCommuteDetailFragment backupCommuteDetailFragment = this.fragment;
        // Each case returns straight after its call, so exactly one handler runs per value.
        switch (type) {
            case 0:
                BackupCommuteDetailFragment.updateTitle(backupCommuteDetailFragment, (FormattableString) value);
                return;
            case 1:
                BackupCommuteDetailFragment.updateProgressDialog(backupCommuteDetailFragment, (Boolean) value);
                return;
            case 2:
                BackupCommuteDetailFragment.updateDescription(backupCommuteDetailFragment, (FormattableString) value);
                return;
            case 3:
                BackupCommuteDetailFragment.updateActionBarTitle(backupCommuteDetailFragment, (FormattableString) value);
                return;
            case 4:
                BackupCommuteDetailFragment.updateButtonState(backupCommuteDetailFragment, (BackupCommuteDetailViewModel.ButtonState) value);
                return;
            case 5:
                // Types 5, 9 and the default pass the Consumable itself, so the handler decides
                // when to take its value.
                BackupCommuteDetailFragment.observeNavigateToService(backupCommuteDetailFragment, (Consumable) value);
                return;
            case 6:
                BackupCommuteDetailFragment.updateCoverageState(backupCommuteDetailFragment, (BackupCommuteDetailViewModel.CoverageState) value);
                return;
            case 7:
                BackupCommuteDetailFragment.updateEligibility(backupCommuteDetailFragment, (BackupCommuteDetailViewModel.EligibilityInformation) value);
                return;
            case 8:
                BackupCommuteDetailFragment.updateLearnMore(backupCommuteDetailFragment, (BackupCommuteDetailViewModel.InformationArticleIdAndButtonText) value);
                return;
            case 9:
                BackupCommuteDetailFragment.showAccountError(backupCommuteDetailFragment, (Consumable) value);
                return;
            default:
                BackupCommuteDetailFragment.showRedemptionResult(backupCommuteDetailFragment, (Consumable) value);
                return;
        }
    }
}
