/*
 * Dispatches clicks to one of two static handlers on FeedbackRouteFragment, picked by the id fixed
 * when the listener is created.
 */
package com.telvavan.android.scoopandroid.feedback.fragment;

import android.view.View;

public final class RouteClickListener implements View.OnClickListener {
    public final int id;
    public final FeedbackRouteFragment fragment;

    public RouteClickListener(FeedbackRouteFragment feedbackRouteFragment, int id) {
        this.id = id;
        this.fragment = feedbackRouteFragment;
    }

    @Override
    public final void onClick(View view) {
        FeedbackRouteFragment feedbackRouteFragment = this.fragment;
        switch (this.id) {
            case 0:
                FeedbackRouteFragment.onSubmitClick(feedbackRouteFragment, view);
                return;
            // Every id except 0 reaches onBlockRouteClick, so an unexpected id is still handled
            // there instead of being ignored.
            default:
                FeedbackRouteFragment.onBlockRouteClick(feedbackRouteFragment, view);
                return;
        }
    }
}
