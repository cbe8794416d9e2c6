/*
 * Routes a click to one of three static handlers on FeedbackCongratulationsFragment, chosen by the
 * integer fixed at construction, so one listener class serves the dismiss, schedule and learn
 * actions.
 */
package com.telvavan.android.scoopandroid.feedback.fragment;

import android.view.View;

public final class CongratulationsClickListener implements View.OnClickListener {
    public final int id;
    public final FeedbackCongratulationsFragment fragment;

    public CongratulationsClickListener(FeedbackCongratulationsFragment feedbackCongratulationsFragment, int id) {
        this.id = id;
        this.fragment = feedbackCongratulationsFragment;
    }

    @Override
    public final void onClick(View view) {
        FeedbackCongratulationsFragment feedbackCongratulationsFragment = this.fragment;
        switch (this.id) {
            case 0:
                FeedbackCongratulationsFragment.onDismissClick(feedbackCongratulationsFragment, view);
                return;
            case 1:
                FeedbackCongratulationsFragment.onScheduleClick(feedbackCongratulationsFragment, view);
                return;
            // Any id other than 0 or 1, not only 2, falls through to the learn handler.
            default:
                FeedbackCongratulationsFragment.onLearnClick(feedbackCongratulationsFragment, view);
                return;
        }
    }
}
