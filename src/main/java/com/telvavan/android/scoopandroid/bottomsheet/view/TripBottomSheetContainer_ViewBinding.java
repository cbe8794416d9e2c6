/*
 * Fills and clears the two bound view fields of TripBottomSheetContainer: the constructor looks up
 * each required view by id and type, and unbind nulls them.
 */
package com.telvavan.android.scoopandroid.bottomsheet.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class TripBottomSheetContainer_ViewBinding implements Unbinder {
  private TripBottomSheetContainer target;

  @UiThread
  public TripBottomSheetContainer_ViewBinding(TripBottomSheetContainer target) {
    // Uses the container itself as the root searched for the views.
    this(target, target);
  }

  @UiThread
  public TripBottomSheetContainer_ViewBinding(TripBottomSheetContainer target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is absent or the view has
    // another type.
    target.tripBottomSheetContainer = Utils.findRequiredViewAsType(source, R.id.container_trip_bottom_sheet, "field 'tripBottomSheetContainer'", FrameLayout.class);
    target.cancellationsContainer = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_container_cancellations, "field 'cancellationsContainer'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TripBottomSheetContainer target = this.target;
    // A second unbind throws because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tripBottomSheetContainer = null;
    target.cancellationsContainer = null;
  }
}
