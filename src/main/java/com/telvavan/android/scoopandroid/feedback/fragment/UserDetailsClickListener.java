/*
 * Routes clicks from the user-details feedback screen to one of eleven static handlers on
 * FeedbackUserDetailsFragment, chosen by the id fixed when the listener is created. Ids map to
 * handlers only by their position in this switch, so the fragment must create each listener with
 * the id of the handler it wants. Renumbering a case silently redirects clicks.
 */
package com.telvavan.android.scoopandroid.feedback.fragment;

import android.view.View;

public final class UserDetailsClickListener implements View.OnClickListener {
    public final int id;
    public final FeedbackUserDetailsFragment fragment;

    public UserDetailsClickListener(FeedbackUserDetailsFragment feedbackUserDetailsFragment, int id) {
        this.id = id;
        this.fragment = feedbackUserDetailsFragment;
    }

    @Override
    public final void onClick(View view) {
        FeedbackUserDetailsFragment feedbackUserDetailsFragment = this.fragment;
        switch (this.id) {
            case 0:
                FeedbackUserDetailsFragment.submitFeedback(feedbackUserDetailsFragment, view);
                return;
            // Ids 1 to 4 each toggle one rating aspect: safety, friendliness, cleanliness and
            // punctuality, in that order.
            case 1:
                FeedbackUserDetailsFragment.toggleSafety(feedbackUserDetailsFragment, view);
                return;
            case 2:
                FeedbackUserDetailsFragment.toggleFriendliness(feedbackUserDetailsFragment, view);
                return;
            case 3:
                FeedbackUserDetailsFragment.toggleCleanliness(feedbackUserDetailsFragment, view);
                return;
            case 4:
                FeedbackUserDetailsFragment.togglePunctuality(feedbackUserDetailsFragment, view);
                return;
            case 5:
                FeedbackUserDetailsFragment.onFavoriteButtonClicked(feedbackUserDetailsFragment, view);
                return;
            case 6:
                FeedbackUserDetailsFragment.onBlockUserClicked(feedbackUserDetailsFragment, view);
                return;
            // Ids 7 to 9 and the default case all deal with the top-favorite sheets: confirm,
            // existing, pending confirmation, and showing the pending sheet.
            case 7:
                FeedbackUserDetailsFragment.showConfirmTopFavoriteSheet(feedbackUserDetailsFragment, view);
                return;
            case 8:
                FeedbackUserDetailsFragment.showExistingTopFavoriteSheet(feedbackUserDetailsFragment, view);
                return;
            case 9:
                FeedbackUserDetailsFragment.onPendingTopFavoriteConfirmed(feedbackUserDetailsFragment, view);
                return;
            // Any id above 9, or any negative id, reaches showPendingTopFavoriteSheet, so a wrong
            // id opens that sheet instead of failing.
            default:
                FeedbackUserDetailsFragment.showPendingTopFavoriteSheet(feedbackUserDetailsFragment, view);
                return;
        }
    }
}
