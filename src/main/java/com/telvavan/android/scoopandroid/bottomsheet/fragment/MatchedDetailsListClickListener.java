/*
 * Click listener that holds a list captured at construction. It passes that same list reference,
 * with the clicked view, to one of two MatchedDetailsBaseContentFragment handlers.
 */
package com.telvavan.android.scoopandroid.bottomsheet.fragment;

import android.view.View;

import java.util.List;

public final class MatchedDetailsListClickListener implements View.OnClickListener {
  public final int actionId;
  public final MatchedDetailsBaseContentFragment fragment;
  public final List list;

  public MatchedDetailsListClickListener(MatchedDetailsBaseContentFragment matchedDetailsBaseContentFragment, List list, int actionId) {
    this.actionId = actionId;
    this.fragment = matchedDetailsBaseContentFragment;
    this.list = list;
  }

  @Override
  public final void onClick(View view) {
    List list = this.list;
    MatchedDetailsBaseContentFragment matchedDetailsBaseContentFragment = this.fragment;
    // Id 0 sends the list to the late-communications handler. Every other id sends it to the
    // text-carpoolers handler.
    switch (this.actionId) {
      case 0:
        MatchedDetailsBaseContentFragment.invokeLateCommunicationsClick(matchedDetailsBaseContentFragment, list, view);
        return;
      default:
        MatchedDetailsBaseContentFragment.invokeTextCarpoolersClick(matchedDetailsBaseContentFragment, list, view);
        return;
    }
  }
}
