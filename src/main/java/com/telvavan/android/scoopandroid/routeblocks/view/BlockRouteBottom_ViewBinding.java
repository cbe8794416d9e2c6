/*
 * Looks up BlockRouteBottom's three selection icons, comment field and two labels by id. It wires
 * the pickup, dropoff and end-to-end layouts to the matching click methods through debouncing
 * listeners. The layout views are kept in fields so unbind can detach their listeners. Unbind also
 * clears every bound field on the target, and it can run only once.
 */
package com.telvavan.android.scoopandroid.routeblocks.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class BlockRouteBottom_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a repeated unbind is detected.
   */
  private BlockRouteBottom target;

  /**
   * Held only so unbind can remove the click listeners.
   */
  private View pickupLayoutView;
  private View dropoffLayoutView;
  private View endToEndLayoutView;

  @UiThread
  public BlockRouteBottom_ViewBinding(BlockRouteBottom target) {
    this(target, target);
  }

  @UiThread
  public BlockRouteBottom_ViewBinding(final BlockRouteBottom target, View source) {
    this.target = target;

    target.pickupImage = Utils.findRequiredViewAsType(source, R.id.pickup_image, "field 'pickupImage'", ImageView.class);
    target.dropoffImage = Utils.findRequiredViewAsType(source, R.id.dropoff_image, "field 'dropoffImage'", ImageView.class);
    target.endToEndImage = Utils.findRequiredViewAsType(source, R.id.end_to_end_image, "field 'endToEndImage'", ImageView.class);
    target.commentEdittext = Utils.findRequiredViewAsType(source, R.id.comment_edittext, "field 'commentEdittext'", EditText.class);
    target.dropoffTextView = Utils.findRequiredViewAsType(source, R.id.txt_dropoff, "field 'dropoffTextView'", TextView.class);
    target.pickupTextView = Utils.findRequiredViewAsType(source, R.id.txt_pickup, "field 'pickupTextView'", TextView.class);
    // One local is reused for each clickable layout. The anonymous listeners call target directly,
    // which is why the parameter is final.
    View view;
    view = Utils.findRequiredView(source, R.id.pickup_layout, "method 'onPickupClick'");
    pickupLayoutView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a fast
    // double tap does not run onPickupClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPickupClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dropoff_layout, "method 'onDropoffClick'");
    dropoffLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDropoffClick();
      }
    });
    // The end-to-end layout maps to onBothClick, which selects the endToEnd block type.
    view = Utils.findRequiredView(source, R.id.end_to_end_layout, "method 'onBothClick'");
    endToEndLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBothClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BlockRouteBottom target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pickupImage = null;
    target.dropoffImage = null;
    target.endToEndImage = null;
    target.commentEdittext = null;
    target.dropoffTextView = null;
    target.pickupTextView = null;

    // Listeners are removed before the references are dropped, so the layouts no longer call into
    // the unbound target.
    pickupLayoutView.setOnClickListener(null);
    pickupLayoutView = null;
    dropoffLayoutView.setOnClickListener(null);
    dropoffLayoutView = null;
    endToEndLayoutView.setOnClickListener(null);
    endToEndLayoutView = null;
  }
}
