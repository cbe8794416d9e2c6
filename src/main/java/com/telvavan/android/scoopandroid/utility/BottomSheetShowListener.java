/*
 * Routes a dialog's show callback to a helper that receives both the owning fragment and the shown
 * dialog, so show-time setup for the sheet can live outside the listener. The kind chosen at
 * construction picks the helper.
 */
package com.telvavan.android.scoopandroid.utility;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telvavan.android.scoopandroid.widget.view.bottommenudialogs.RoundedBottomSheetDialogFragment;

/**
 * Show listener shared by bottom sheet dialogs; {@code kind} selects which handler runs.
 */
public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final int kind;
    public final BottomSheetDialogFragment fragment;

    public BottomSheetShowListener(BottomSheetDialogFragment bottomSheetDialogFragment, int kind) {
        this.kind = kind;
        this.fragment = bottomSheetDialogFragment;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int kind = this.kind;
        BottomSheetDialogFragment bottomSheetDialogFragment = this.fragment;
        // Kind 0 accepts any BottomSheetDialogFragment. Every other kind casts to
        // RoundedBottomSheetDialogFragment, so the listener must only be built with that subclass
        // for those kinds.
        switch (kind) {
            case 0:
                BottomSheetDialogHelperFunctionsKt.onDialogShow(bottomSheetDialogFragment, dialogInterface);
                return;
            default:
                RoundedBottomSheetDialogFragment.onDialogShown((RoundedBottomSheetDialogFragment) bottomSheetDialogFragment, dialogInterface);
                return;
        }
    }
}
