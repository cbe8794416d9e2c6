/*
 * Binds the eight view fields of SecondSeatingProspectDetailsCell to views in its layout and
 * releases them again in unbind; no click listeners are attached. Each lookup fails with an error
 * naming the field if the id is absent or the view has the wrong type.
 */
package com.telvavan.android.scoopandroid.secondseating.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class SecondSeatingProspectDetailsCell_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, where a null value marks the binding as already released.
   */
  private SecondSeatingProspectDetailsCell target;

  @UiThread
  public SecondSeatingProspectDetailsCell_ViewBinding(SecondSeatingProspectDetailsCell target) {
    // Uses the cell itself as the root to search, matching a cell that inflated its layout into
    // itself.
    this(target, target);
  }

  @UiThread
  public SecondSeatingProspectDetailsCell_ViewBinding(SecondSeatingProspectDetailsCell target,
      View view) {
    this.target = target;

    target.profileImageOne = Utils.findRequiredViewAsType(view, R.id.ss_detail_profile_image_one, "field 'profileImageOne'", ImageView.class);
    target.nameOne = Utils.findRequiredViewAsType(view, R.id.ss_detail_name_one, "field 'nameOne'", TextView.class);
    target.distanceOne = Utils.findRequiredViewAsType(view, R.id.ss_detail_distance_one, "field 'distanceOne'", TextView.class);
    target.profileImageTwo = Utils.findRequiredViewAsType(view, R.id.ss_detail_profile_image_two, "field 'profileImageTwo'", ImageView.class);
    target.nameTwo = Utils.findRequiredViewAsType(view, R.id.ss_detail_name_two, "field 'nameTwo'", TextView.class);
    target.distanceTwo = Utils.findRequiredViewAsType(view, R.id.ss_detail_distance_two, "field 'distanceTwo'", TextView.class);
    // divider is declared as a plain View, so only its presence is checked and no type cast is
    // made.
    target.divider = Utils.findRequiredView(view, R.id.ss_detail_waypoint_divider, "field 'divider'");
    target.waypointTwo = Utils.findRequiredViewAsType(view, R.id.ss_detail_waypoint_two, "field 'waypointTwo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondSeatingProspectDetailsCell target = this.target;
    // unbind may run only once, and a second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After clearing, the cell's view fields are null, so display code must not run on this cell
    // until it is bound again.
    target.profileImageOne = null;
    target.nameOne = null;
    target.distanceOne = null;
    target.profileImageTwo = null;
    target.nameTwo = null;
    target.distanceTwo = null;
    target.divider = null;
    target.waypointTwo = null;
  }
}
