/*
 * Implements both the confirmed-ride header callback and the passenger-removal status callback,
 * and forwards each event to a static handler on MatchedDetailsBaseContentFragment. Only the
 * removal callback reads the action id.
 */
package com.telvavan.android.scoopandroid.bottomsheet.fragment;

import com.telvavan.android.scoopandroid.bottomsheet.view.ConfirmedRideHeaderView;
import com.telvavan.android.scoopandroid.bottomsheet.view.MatchedPassengersLayout;
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;

public final class MatchedDetailsBaseContentHeaderListener implements ConfirmedRideHeaderView.ConfirmedRideHeaderViewListener, MatchedPassengersLayout.RemovalButtonStatusListener {
  public final int actionId;
  public final MatchedDetailsBaseContentFragment fragment;

  public MatchedDetailsBaseContentHeaderListener(MatchedDetailsBaseContentFragment matchedDetailsBaseContentFragment, int actionId) {
    this.actionId = actionId;
    this.fragment = matchedDetailsBaseContentFragment;
  }

  /**
   * The action id plays no part here: every instance sends the completed trip straight to the
   * complete-trip handler.
   */
  @Override
  public final void onCompleteTripClicked(OneWayTrip oneWayTrip) {
    MatchedDetailsBaseContentFragment.invokeCompleteTripClick(this.fragment, oneWayTrip);
  }

  @Override
  public final void onRemovalButtonStatusChanged(MatchedPassengersLayout.RemovalButtonStatus removalButtonStatus) {
    MatchedDetailsBaseContentFragment matchedDetailsBaseContentFragment = this.fragment;
    // Id 1 routes the status to the set handler. Every other id, 0 included, goes to the change
    // handler, so two instances that share one fragment can feed it different paths.
    switch (this.actionId) {
      case 1:
        MatchedDetailsBaseContentFragment.invokeRemovalButtonStatusSet(matchedDetailsBaseContentFragment, removalButtonStatus);
        return;
      default:
        MatchedDetailsBaseContentFragment.invokeRemovalButtonStatusChange(matchedDetailsBaseContentFragment, removalButtonStatus);
        return;
    }
  }
}
