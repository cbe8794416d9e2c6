/*
 * Routes a view click to one of two handlers according to the action id fixed at construction. It
 * passes the stored context and the clicked view on unchanged.
 */
package com.telvavan.android.scoopandroid.scheduling.schedulingguidance.view;

import android.content.Context;
import android.view.View;

import com.telvavan.android.scoopandroid.utility.BottomSheetDialogUtilsKt;

/**
 * View.OnClickListener that dispatches a click to the action selected by its id.
 */
public final class GuidanceClickListener implements View.OnClickListener {

    public final int actionId;
    public final Context context;

    public GuidanceClickListener(Context context, int actionId) {
        this.actionId = actionId;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        switch (this.actionId) {
            // Only id 0 opens scheduling guidance; every other id, negatives included, goes to
            // BottomSheetDialogUtilsKt.onConfirmTopFavoriteHelpClick.
            case 0:
                SuggestionView.openSchedulingGuidance(this.context, v);
                return;
            default:
                BottomSheetDialogUtilsKt.onConfirmTopFavoriteHelpClick(this.context, v);
                return;
        }
    }
}
