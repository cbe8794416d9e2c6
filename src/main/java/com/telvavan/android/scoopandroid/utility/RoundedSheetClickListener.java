/*
 * Click handler for confirm buttons in a rounded bottom sheet. It forwards the clicked view, the
 * sheet, a caller's Listener and a string value to one of two BottomSheetDialogUtilsKt handlers:
 * the top-favorite delete confirm for kind 0, move-to-favorites for any other kind.
 */
package com.telvavan.android.scoopandroid.utility;

import android.view.View;

import com.telvavan.android.scoopandroid.widget.view.bottommenudialogs.RoundedBottomSheetDialogFragment;
import com.telvavan.android.scooputils.Listener;

public final class RoundedSheetClickListener implements View.OnClickListener {
    public final int kind;
    public final RoundedBottomSheetDialogFragment fragment;
    public final Listener listener;
    public final String value;

    /**
     * None of the arguments is checked, so a null listener or value reaches the handler unchanged
     * on every click.
     */
    public RoundedSheetClickListener(RoundedBottomSheetDialogFragment roundedBottomSheetDialogFragment, Listener listener, String value, int kind) {
        this.kind = kind;
        this.fragment = roundedBottomSheetDialogFragment;
        this.listener = listener;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        RoundedBottomSheetDialogFragment roundedBottomSheetDialogFragment = this.fragment;
        String value = this.value;
        Listener listener = this.listener;
        switch (kind) {
            case 0:
                BottomSheetDialogUtilsKt.onTopFavoriteDeleteConfirmClick(roundedBottomSheetDialogFragment, listener, value, view);
                return;
            default:
                BottomSheetDialogUtilsKt.onMoveToFavoritesConfirmClick(roundedBottomSheetDialogFragment, listener, value, view);
                return;
        }
    }
}
