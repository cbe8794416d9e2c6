/*
 * Routes text from the other-reason view to the cancellation fragment, picking the comment it
 * fills by the branch given at construction.
 */
package com.telvavan.android.scoopandroid.cancellations.fragment;

import com.telvavan.android.scoopandroid.cancellations.view.CancellationsOtherView;

public final class CancellationReasonListener implements CancellationsOtherView.MCOtherListener {
    public final int branch;
    public final CancellationFragment fragment;

    public CancellationReasonListener(CancellationFragment cancellationFragment, int branch) {
        this.branch = branch;
        this.fragment = cancellationFragment;
    }

    @Override
    public final void reasonTextUpdated(String string) {
        CancellationFragment cancellationFragment = this.fragment;
        // A branch of 0 leaves the switch and updates the bottom comment; any other value takes
        // the default case, updates the top comment and returns, so each call fills exactly one
        // comment.
        switch (this.branch) {
            default: {
                CancellationFragment.applyTopComment(cancellationFragment, string);
                return;
            }
            case 0: 
        }
        CancellationFragment.applyBottomComment(cancellationFragment, string);
    }
}
