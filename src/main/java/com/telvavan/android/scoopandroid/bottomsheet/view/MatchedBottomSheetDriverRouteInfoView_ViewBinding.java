/*
 * Connects the driver route view's four view fields to the views in its layout and sets them back
 * to null on unbind. The one-argument constructor searches the view itself for the children; the
 * two-argument one searches a given source view.
 */
package com.telvavan.android.scoopandroid.bottomsheet.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public class MatchedBottomSheetDriverRouteInfoView_ViewBinding implements Unbinder {
  private MatchedBottomSheetDriverRouteInfoView target;

  @UiThread
  public MatchedBottomSheetDriverRouteInfoView_ViewBinding(MatchedBottomSheetDriverRouteInfoView target) {
    this(target, target);
  }

  @UiThread
  public MatchedBottomSheetDriverRouteInfoView_ViewBinding(MatchedBottomSheetDriverRouteInfoView target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the stated class; the quoted field name
    // goes into the exception thrown when the id is not found in the source.
    target.sectionTitleTextView = Utils.findRequiredViewAsType(source, R.id.textview_section_title, "field 'sectionTitleTextView'", TextView.class);
    target.routeMap = Utils.findRequiredViewAsType(source, R.id.matched_bottomsheet_driver_route_map, "field 'routeMap'", MapView.class);
    target.routeStatusTextView = Utils.findRequiredViewAsType(source, R.id.textview_route_status, "field 'routeStatusTextView'", TextView.class);
    target.routeDetailsButton = Utils.findRequiredViewAsType(source, R.id.button_route_details, "field 'routeDetailsButton'", ScoopButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchedBottomSheetDriverRouteInfoView target = this.target;
    // The target is cleared on the first unbind, so a second call throws here instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sectionTitleTextView = null;
    target.routeMap = null;
    target.routeStatusTextView = null;
    target.routeDetailsButton = null;
  }
}
