/*
 * Dispatches clicks on MatchedDetailsBaseContentFragment views to six static handlers on that
 * fragment. The action id stored at construction picks the handler, so each button gets its own
 * instance of this one class.
 */
package com.telvavan.android.scoopandroid.bottomsheet.fragment;

import android.view.View;

public final class MatchedDetailsBaseContentClickListener implements View.OnClickListener {
  public final int actionId;
  public final MatchedDetailsBaseContentFragment fragment;

  public MatchedDetailsBaseContentClickListener(MatchedDetailsBaseContentFragment matchedDetailsBaseContentFragment, int actionId) {
    this.actionId = actionId;
    this.fragment = matchedDetailsBaseContentFragment;
  }

  @Override
  public final void onClick(View view) {
    MatchedDetailsBaseContentFragment matchedDetailsBaseContentFragment = this.fragment;
    // Ids 0 to 4 map in order to the cancellation details, cancel carpool, get help, dismiss
    // message icon and health-and-safety review handlers. Any other id, for example 5 or -1,
    // dismisses the health-and-safety banner.
    switch (this.actionId) {
      case 0:
        MatchedDetailsBaseContentFragment.invokeCancellationDetailsClick(matchedDetailsBaseContentFragment, view);
        return;
      case 1:
        MatchedDetailsBaseContentFragment.invokeCancelCarpoolClick(matchedDetailsBaseContentFragment, view);
        return;
      case 2:
        MatchedDetailsBaseContentFragment.invokeGetHelpClick(matchedDetailsBaseContentFragment, view);
        return;
      case 3:
        MatchedDetailsBaseContentFragment.invokeDismissMessageIconClick(matchedDetailsBaseContentFragment, view);
        return;
      case 4:
        MatchedDetailsBaseContentFragment.invokeHealthAndSafetyReviewClick(matchedDetailsBaseContentFragment, view);
        return;
      default:
        MatchedDetailsBaseContentFragment.invokeHealthAndSafetyBannerDismiss(matchedDetailsBaseContentFragment, view);
        return;
    }
  }
}
