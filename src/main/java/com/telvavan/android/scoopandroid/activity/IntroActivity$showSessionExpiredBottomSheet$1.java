package com.telvavan.android.scoopandroid.activity;

import android.view.View;

import com.telvavan.android.scoopandroid.widget.view.bottommenudialogs.RoundedBottomSheetDialogFragment;

/**
 * The close button of the signed-out sheet that IntroActivity.showSessionExpiredBottomSheet shows;
 * entry point for ActivityClickListener (kind 0).
 */
final class IntroActivity$showSessionExpiredBottomSheet$1 {

    /**
     * Close: the sheet is dismissed.
     */
    static void dismissSheetOnClick(RoundedBottomSheetDialogFragment bottomSheetFragment, View view) {
        bottomSheetFragment.dismiss();
    }
}
