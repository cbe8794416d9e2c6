/*
 * Routes a click to one of two static handlers on PendingDetailViewClassic and passes along the
 * stored view and context. The index chosen at construction fixes which handler every click
 * reaches.
 */
package com.telvavan.android.scoopandroid.timeline.detail.view;

import android.content.Context;
import android.view.View;

public final class PendingDetailClickListener implements View.OnClickListener {
    public final Context context;
    public final int index;
    public final PendingDetailViewClassic view;

    public PendingDetailClickListener(PendingDetailViewClassic pendingDetailViewClassic, Context context, int index) {
        this.index = index;
        this.view = pendingDetailViewClassic;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.context;
        PendingDetailViewClassic pendingDetailViewClassic = this.view;
        // Index 0 goes to the edit handler, and any other value, not only 1, goes to the cancel
        // handler.
        switch (this.index) {
            case 0:
                PendingDetailViewClassic.onEditButtonClicked(pendingDetailViewClassic, context, view);
                return;
            default:
                PendingDetailViewClassic.onCancelButtonClicked(pendingDetailViewClassic, context, view);
                return;
        }
    }
}
