/*
 * A lifecycle Observer that forwards each emitted value to one of four static callbacks on
 * FeedbackUserDetailsFragment. The callback is chosen by the id given at construction, so the
 * fragment must pair each id with the stream whose value type that callback expects.
 */
package com.telvavan.android.scoopandroid.feedback.fragment;

import androidx.lifecycle.Observer;

import com.telvavan.android.scooputils.ResultOf;
import com.telvavan.android.scooputils.mvvmutils.Consumable;

public final class UserDetailsChangedObserver implements Observer {
    public final int id;
    public final FeedbackUserDetailsFragment fragment;

    public UserDetailsChangedObserver(FeedbackUserDetailsFragment feedbackUserDetailsFragment, int id) {
        this.id = id;
        this.fragment = feedbackUserDetailsFragment;
    }

    @Override
    public final void onChanged(Object value) {
        FeedbackUserDetailsFragment feedbackUserDetailsFragment = this.fragment;
        switch (this.id) {
            case 0:
                FeedbackUserDetailsFragment.onRemoveTopFavoriteConsumed(feedbackUserDetailsFragment, (Consumable) value);
                return;
            case 1:
                FeedbackUserDetailsFragment.onLoadingConsumed(feedbackUserDetailsFragment, (Consumable) value);
                return;
            case 2:
                FeedbackUserDetailsFragment.onAccountConsumed(feedbackUserDetailsFragment, (Consumable) value);
                return;
            default:
                FeedbackUserDetailsFragment.onUserResult(feedbackUserDetailsFragment, (ResultOf) value);
                return;
        }
    }
}
