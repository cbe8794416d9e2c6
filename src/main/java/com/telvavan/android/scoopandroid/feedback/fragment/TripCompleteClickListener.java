/*
 * Dispatches clicks to the cancel, give-feedback or done handler on FeedbackTripCompleteFragment,
 * chosen by the id given at construction. This lets one listener class serve all three actions.
 */
package com.telvavan.android.scoopandroid.feedback.fragment;

import android.view.View;

public final class TripCompleteClickListener implements View.OnClickListener {
    public final int id;
    public final FeedbackTripCompleteFragment fragment;

    public TripCompleteClickListener(FeedbackTripCompleteFragment feedbackTripCompleteFragment, int id) {
        this.id = id;
        this.fragment = feedbackTripCompleteFragment;
    }

    @Override
    public final void onClick(View view) {
        FeedbackTripCompleteFragment feedbackTripCompleteFragment = this.fragment;
        switch (this.id) {
            case 0:
                FeedbackTripCompleteFragment.handleCancelClick(feedbackTripCompleteFragment, view);
                return;
            case 1:
                FeedbackTripCompleteFragment.handleGiveFeedbackClick(feedbackTripCompleteFragment, view);
                return;
            // Any id other than 0 or 1, including negative ones, is treated as done.
            default:
                FeedbackTripCompleteFragment.handleDoneClick(feedbackTripCompleteFragment, view);
                return;
        }
    }
}
