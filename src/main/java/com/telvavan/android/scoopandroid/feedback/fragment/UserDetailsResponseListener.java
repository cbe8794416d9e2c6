/*
 * Implements the project's Listener callback by handing each response to one of two static
 * handlers on FeedbackUserDetailsFragment. The handler is picked by the id given at construction:
 * 0 for unfavorite, anything else for adding a top favorite.
 */
package com.telvavan.android.scoopandroid.feedback.fragment;

import com.telvavan.android.scooputils.Listener;

public final class UserDetailsResponseListener implements Listener {
    public final int id;
    public final FeedbackUserDetailsFragment fragment;

    public UserDetailsResponseListener(FeedbackUserDetailsFragment feedbackUserDetailsFragment, int id) {
        this.id = id;
        this.fragment = feedbackUserDetailsFragment;
    }

    @Override
    public final void onResponse(Object response) {
        FeedbackUserDetailsFragment feedbackUserDetailsFragment = this.fragment;
        switch (this.id) {
            case 0:
                FeedbackUserDetailsFragment.onUnfavoriteRequested(feedbackUserDetailsFragment, response);
                return;
            // The response is passed on untyped, so each handler must accept whatever the caller
            // delivers.
            default:
                FeedbackUserDetailsFragment.onAddTopFavoriteRequested(feedbackUserDetailsFragment, response);
                return;
        }
    }
}
