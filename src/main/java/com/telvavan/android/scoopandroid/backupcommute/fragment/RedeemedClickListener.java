/*
 * Forwards a click to a static BackupCommuteRedeemedFragment handler chosen by type, passing the
 * fragment and the clicked view. Type 0 calls the handler in the first case and any other number
 * calls onLearnMoreClick.
 */
package com.telvavan.android.scoopandroid.backupcommute.fragment;

import android.view.View;

/**
 * Click listener for BackupCommuteRedeemedFragment; {@code type} selects the handler to call.
 */
public final class RedeemedClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; only 0 selects the first case, every other value the default.
     */
    public final int type;
    public final BackupCommuteRedeemedFragment fragment;

    public RedeemedClickListener(BackupCommuteRedeemedFragment backupCommuteRedeemedFragment, int type) {
        this.type = type;
        this.fragment = backupCommuteRedeemedFragment;
    }

    @Override
    public final void onClick(View view) {
        BackupCommuteRedeemedFragment backupCommuteRedeemedFragment = this.fragment;
        switch (type) {
            case 0:
                BackupCommuteRedeemedFragment.onOpenLyftClick(backupCommuteRedeemedFragment, view);
                return;
            default:
                BackupCommuteRedeemedFragment.onLearnMoreClick(backupCommuteRedeemedFragment, view);
                return;
        }
    }
}
