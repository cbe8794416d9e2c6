/*
 * Fills SimpleAddressCell's five annotated fields by looking up each id in the source view, with a
 * type check for all but the divider. unbind nulls the fields and throws IllegalStateException if
 * called again. No click handlers are attached here; clicks come from the cell's own
 * setOnClickListener.
 */
package com.telvavan.android.scoopandroid.widget.cell;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public class SimpleAddressCell_ViewBinding implements Unbinder {
  private SimpleAddressCell target;

  @UiThread
  public SimpleAddressCell_ViewBinding(SimpleAddressCell target) {
    this(target, target);
  }

  @UiThread
  public SimpleAddressCell_ViewBinding(SimpleAddressCell target, View source) {
    this.target = target;

    target.addressLine1 = Utils.findRequiredViewAsType(source, R.id.address_line1, "field 'addressLine1'", TextView.class);
    target.addressLine2 = Utils.findRequiredViewAsType(source, R.id.address_line2, "field 'addressLine2'", TextView.class);
    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progressWheel, "field 'progressWheel'", ProgressBar.class);
    // No cast is needed because the field is typed as a plain View.
    target.dividerLine = Utils.findRequiredView(source, R.id.cell_autocomplete_divider_line, "field 'dividerLine'");
    target.updateText = Utils.findRequiredViewAsType(source, R.id.address_update, "field 'updateText'", ScoopButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleAddressCell target = this.target;
    // A null target means unbind already ran, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressLine1 = null;
    target.addressLine2 = null;
    target.progressWheel = null;
    target.dividerLine = null;
    target.updateText = null;
  }
}
