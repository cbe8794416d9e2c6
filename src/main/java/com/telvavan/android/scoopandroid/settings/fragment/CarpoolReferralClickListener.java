/*
 * Routes clicks on the carpool referral screen to one of five static handlers on
 * CarpoolReferralFragment, so a single listener class serves several views. The selector fixed at
 * construction picks the handler, and the clicked view and stored fragment are passed through
 * unchanged.
 */
package com.telvavan.android.scoopandroid.settings.fragment;

import android.view.View;

public final class CarpoolReferralClickListener implements View.OnClickListener {
    public final int selector;
    public final CarpoolReferralFragment fragment;

    public CarpoolReferralClickListener(CarpoolReferralFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (selector) {
          case 0: CarpoolReferralFragment.forwardCodeClick(fragment, v);
            break;

          case 1: CarpoolReferralFragment.forwardTextClick(fragment, v);
            break;

          case 2: CarpoolReferralFragment.forwardEmailClick(fragment, v);
            break;

          case 3: CarpoolReferralFragment.forwardMoreClick(fragment, v);
            break;

          // Any selector other than 0 to 3, negatives included, reaches the retry handler.
          default: CarpoolReferralFragment.forwardRetryClick(fragment, v);
            break;
        }
    }
}
