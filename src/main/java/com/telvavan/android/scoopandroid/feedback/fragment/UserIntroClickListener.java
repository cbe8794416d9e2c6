/*
 * Forwards clicks to the static positive, negative or skip entry point of
 * FeedbackUserIntroFragment, chosen by the id set at construction. display in that fragment
 * creates one instance per button, with ids 0, 1 and 2.
 */
package com.telvavan.android.scoopandroid.feedback.fragment;

import android.view.View;

public final class UserIntroClickListener implements View.OnClickListener {
    public final int id;
    public final FeedbackUserIntroFragment fragment;

    public UserIntroClickListener(FeedbackUserIntroFragment feedbackUserIntroFragment, int id) {
        this.id = id;
        this.fragment = feedbackUserIntroFragment;
    }

    @Override
    public final void onClick(View view) {
        FeedbackUserIntroFragment feedbackUserIntroFragment = this.fragment;
        switch (this.id) {
            case 0:
                FeedbackUserIntroFragment.onPositiveClick(feedbackUserIntroFragment, view);
                return;
            case 1:
                FeedbackUserIntroFragment.onNegativeClick(feedbackUserIntroFragment, view);
                return;
            // Ids other than 0 and 1 all act as skip, including any unexpected value.
            default:
                FeedbackUserIntroFragment.onSkipClick(feedbackUserIntroFragment, view);
                return;
        }
    }
}
