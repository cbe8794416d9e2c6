/*
 * Routes a view click to one of four static click handlers on BaseTripBottomSheetFragment, chosen
 * by the integer action id fixed when the listener is built, so one listener class can serve
 * several buttons on the same fragment.
 */
package com.telvavan.android.scoopandroid.bottomsheet.fragment;

import android.view.View;

public final class BaseTripBottomSheetClickListener implements View.OnClickListener {
  public final int actionId;
  public final BaseTripBottomSheetFragment fragment;

  public BaseTripBottomSheetClickListener(BaseTripBottomSheetFragment baseTripBottomSheetFragment, int actionId) {
    this.actionId = actionId;
    this.fragment = baseTripBottomSheetFragment;
  }

  @Override
  public final void onClick(View view) {
    BaseTripBottomSheetFragment baseTripBottomSheetFragment = this.fragment;
    // Id 0 goes to the collapse-state handler, 1 to back and 2 to expand. Any other value,
    // negatives included, falls to the collapse handler.
    switch (this.actionId) {
      case 0:
        BaseTripBottomSheetFragment.handleCollapseStateClick(baseTripBottomSheetFragment, view);
        return;
      case 1:
        BaseTripBottomSheetFragment.handleBackClick(baseTripBottomSheetFragment, view);
        return;
      case 2:
        BaseTripBottomSheetFragment.handleExpandClick(baseTripBottomSheetFragment, view);
        return;
      default:
        BaseTripBottomSheetFragment.handleCollapseClick(baseTripBottomSheetFragment, view);
        return;
    }
  }
}
