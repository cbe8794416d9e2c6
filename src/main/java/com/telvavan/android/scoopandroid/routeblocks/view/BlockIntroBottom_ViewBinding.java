/*
 * Connects BlockIntroBottom's two carpooler row fields to views found by id, and clears them again
 * on unbind. The one-argument constructor looks the views up inside the target itself.
 */
package com.telvavan.android.scoopandroid.routeblocks.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.bottomsheet.view.MatchedCarpoolerInfoView;

public class BlockIntroBottom_ViewBinding implements Unbinder {
  private BlockIntroBottom target;

  @UiThread
  public BlockIntroBottom_ViewBinding(BlockIntroBottom target) {
    this(target, target);
  }

  @UiThread
  public BlockIntroBottom_ViewBinding(BlockIntroBottom target, View source) {
    this.target = target;

    // The lookup fails with an error naming the field when the id is missing from source.
    target.passengerOneInfo = Utils.findRequiredViewAsType(source, R.id.block_carpooler_info_1, "field 'passengerOneInfo'", MatchedCarpoolerInfoView.class);
    target.passengerTwoInfo = Utils.findRequiredViewAsType(source, R.id.block_carpooler_info_2, "field 'passengerTwoInfo'", MatchedCarpoolerInfoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlockIntroBottom target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passengerOneInfo = null;
    target.passengerTwoInfo = null;
  }
}
