/*
 * Delivers a LiveData value to one of four static BackupCommuteRedeemedFragment handlers chosen by
 * type, casting the raw Object to what that handler takes. Types 0 and 1 expect a Consumable and 2
 * expects a BackupCommuteOption. Any other number expects a Boolean for the progress dialog, and a
 * mismatched stream throws ClassCastException when a value arrives.
 */
package com.telvavan.android.scoopandroid.backupcommute.fragment;

import androidx.lifecycle.Observer;

import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.scoopapi.api.backupcommute.BackupCommuteOption;

/**
 * Observer for BackupCommuteRedeemedFragment; {@code type} selects the handler to call.
 */
public final class RedeemedObserver implements Observer {
    public final int type;
    public final BackupCommuteRedeemedFragment fragment;

    public RedeemedObserver(BackupCommuteRedeemedFragment backupCommuteRedeemedFragment, int type) {
        this.type = type;
        this.fragment = backupCommuteRedeemedFragment;
    }

    @Override
    public final void onChanged(Object value) {
        BackupCommuteRedeemedFragment backupCommuteRedeemedFragment = this.fragment;
        // Each case returns after a single handler call; numbers other than 0, 1 and 2 all reach
        // the default.
        switch (type) {
            case 0:
                BackupCommuteRedeemedFragment.handleNavigateToService(backupCommuteRedeemedFragment, (Consumable) value);
                return;
            case 1:
                BackupCommuteRedeemedFragment.handleArticleNavigation(backupCommuteRedeemedFragment, (Consumable) value);
                return;
            case 2:
                BackupCommuteRedeemedFragment.showBackupCommuteOption(backupCommuteRedeemedFragment, (BackupCommuteOption) value);
                return;
            default:
                BackupCommuteRedeemedFragment.updateProgressDialog(backupCommuteRedeemedFragment, (Boolean) value);
                return;
        }
    }
}
