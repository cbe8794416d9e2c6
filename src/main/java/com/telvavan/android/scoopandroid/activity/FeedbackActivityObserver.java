/*
 * Dispatches feedback-screen LiveData updates to four static handlers on FeedbackActivity,
 * selected by the kind set at construction. Each handler receives the stored activity and the cast
 * value.
 */
package com.telvavan.android.scoopandroid.activity;

import androidx.lifecycle.Observer;

import com.telvavan.android.scoopandroid.feedback.viewmodel.FeedbackViewModel;
import com.telvavan.android.scooputils.mvvmutils.Consumable;

public final class FeedbackActivityObserver implements Observer {
    // Selects which handler this observer forwards to.
    public final int kind;
    public final FeedbackActivity activity;

    public FeedbackActivityObserver(FeedbackActivity feedbackActivity, int kind) {
        this.kind = kind;
        this.activity = feedbackActivity;
    }

    @Override
    public final void onChanged(Object value) {
        // Kind 0 takes a Boolean, kind 1 a FeedbackViewModel.FeedbackState and the rest a
        // Consumable. Any kind other than 0 to 2 falls through to the toast handler.
        switch (this.kind) {
            case 0:
                FeedbackActivity.updateProgressDialog(this.activity, (Boolean) value);
                return;
            case 1:
                FeedbackActivity.handleFeedbackCompleteState(this.activity, (FeedbackViewModel.FeedbackState) value);
                return;
            case 2:
                FeedbackActivity.showShiftWorkingBlockDialog(this.activity, (Consumable) value);
                return;
            default:
                FeedbackActivity.showToastMessage(this.activity, (Consumable) value);
                return;
        }
    }
}
