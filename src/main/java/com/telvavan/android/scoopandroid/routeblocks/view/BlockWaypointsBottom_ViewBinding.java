/*
 * Binds BlockWaypointsBottom's eight row views by id and routes clicks on the two checkbox images
 * to onCheckOneClicked and onCheckTwoClicked through debouncing listeners. Each checkbox image is
 * both a bound field and a click source, so it is found once and then cast. Unbind clears every
 * field and listener, and it throws if called a second time.
 */
package com.telvavan.android.scoopandroid.routeblocks.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class BlockWaypointsBottom_ViewBinding implements Unbinder {
  private BlockWaypointsBottom target;

  /**
   * Held so unbind can remove the click listeners from the checkbox views.
   */
  private View checkImageOneView;
  private View checkImageTwoView;

  @UiThread
  public BlockWaypointsBottom_ViewBinding(BlockWaypointsBottom target) {
    this(target, target);
  }

  @UiThread
  public BlockWaypointsBottom_ViewBinding(final BlockWaypointsBottom target, View source) {
    this.target = target;

    target.profileOne = Utils.findRequiredViewAsType(source, R.id.profile_one, "field 'profileOne'", ImageView.class);
    target.nameOne = Utils.findRequiredViewAsType(source, R.id.name_one, "field 'nameOne'", TextView.class);
    target.companyOne = Utils.findRequiredViewAsType(source, R.id.company_one, "field 'companyOne'", TextView.class);
    View view;
    // The description names both the field and the method, so an error for a missing view points
    // to both uses.
    view = Utils.findRequiredView(source, R.id.check_image_one, "field 'checkImageOne' and method 'onCheckOneClicked'");
    // castView checks that the found view is an ImageView before it is assigned to the field.
    target.checkImageOne = Utils.castView(view, R.id.check_image_one, "field 'checkImageOne'", ImageView.class);
    checkImageOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckOneClicked();
      }
    });
    target.profileTwo = Utils.findRequiredViewAsType(source, R.id.profile_two, "field 'profileTwo'", ImageView.class);
    target.nameTwo = Utils.findRequiredViewAsType(source, R.id.name_two, "field 'nameTwo'", TextView.class);
    target.companyTwo = Utils.findRequiredViewAsType(source, R.id.company_two, "field 'companyTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check_image_two, "field 'checkImageTwo' and method 'onCheckTwoClicked'");
    target.checkImageTwo = Utils.castView(view, R.id.check_image_two, "field 'checkImageTwo'", ImageView.class);
    checkImageTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckTwoClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BlockWaypointsBottom target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileOne = null;
    target.nameOne = null;
    target.companyOne = null;
    target.checkImageOne = null;
    target.profileTwo = null;
    target.nameTwo = null;
    target.companyTwo = null;
    target.checkImageTwo = null;

    // Removing the listeners stops later clicks from reaching a target whose fields are now null.
    checkImageOneView.setOnClickListener(null);
    checkImageOneView = null;
    checkImageTwoView.setOnClickListener(null);
    checkImageTwoView = null;
  }
}
