/*
 * Forwards a view click to one of four static handlers on different screens, chosen by the kind
 * given at construction. The target is held as Object and cast to the screen type that the chosen
 * branch needs.
 */
package com.telvavan.android.scoopandroid.activity;

import android.view.View;

import com.telvavan.android.scoopandroid.widget.view.bottommenudialogs.RoundedBottomSheetDialogFragment;

public final class ActivityClickListener implements View.OnClickListener {
    // Selects which handler this listener forwards to.
    public final int kind;
    public final Object target;

    public ActivityClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The target must match the kind or the cast throws ClassCastException; for example, kind
        // 1 needs a FeedbackActivity. Every kind above 2 reaches the profile handler.
        switch (this.kind) {
            case 0:
                IntroActivity$showSessionExpiredBottomSheet$1.dismissSheetOnClick((RoundedBottomSheetDialogFragment) this.target, view);
                return;
            case 1:
                FeedbackActivity.handleToolbarBackClick((FeedbackActivity) this.target, view);
                return;
            case 2:
                IntroActivity.onContinueCommuteClick((IntroActivity) this.target, view);
                return;
            default:
                ProfileActivity.forwardShowFavoritesArticle((ProfileActivity) this.target, view);
                return;
        }
    }
}
