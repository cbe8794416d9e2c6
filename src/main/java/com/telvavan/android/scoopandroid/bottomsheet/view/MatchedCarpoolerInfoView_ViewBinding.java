/*
 * Looks up each view field of a MatchedCarpoolerInfoView by resource id and assigns it, then
 * clears those fields again on unbind. One binding object serves one target: the constructor fills
 * all seven fields, and unbind may run only once, after which the target holds no view references.
 */
package com.telvavan.android.scoopandroid.bottomsheet.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;
import com.telvavan.android.scoopandroid.widget.view.UserImageLayout;

public class MatchedCarpoolerInfoView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private MatchedCarpoolerInfoView target;

  @UiThread
  public MatchedCarpoolerInfoView_ViewBinding(MatchedCarpoolerInfoView target) {
    // Uses the target itself as the search root, so every id must lie within its own inflated
    // views.
    this(target, target);
  }

  @UiThread
  public MatchedCarpoolerInfoView_ViewBinding(MatchedCarpoolerInfoView target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent from source or the view has
    // another type, so a mismatched layout fails here at bind time.
    target.carpoolerImageLayout = Utils.findRequiredViewAsType(source, R.id.carpooler_image_layout, "field 'carpoolerImageLayout'", UserImageLayout.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.textview_name, "field 'nameTextView'", TextView.class);
    target.companyNameTextView = Utils.findRequiredViewAsType(source, R.id.textview_company_name, "field 'companyNameTextView'", TextView.class);
    target.messagingIconImageView = Utils.findRequiredViewAsType(source, R.id.imageview_messaging_icon, "field 'messagingIconImageView'", ImageView.class);
    target.callIconImageView = Utils.findRequiredViewAsType(source, R.id.imageview_call_icon, "field 'callIconImageView'", ImageView.class);
    target.partialBottomDivider = Utils.findRequiredView(source, R.id.partial_bottom_divider, "field 'partialBottomDivider'");
    target.removeButton = Utils.findRequiredViewAsType(source, R.id.btn_remove, "field 'removeButton'", ScoopButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchedCarpoolerInfoView target = this.target;
    // Because target is cleared before the fields, a second unbind call always fails at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carpoolerImageLayout = null;
    target.nameTextView = null;
    target.companyNameTextView = null;
    target.messagingIconImageView = null;
    target.callIconImageView = null;
    target.partialBottomDivider = null;
    target.removeButton = null;
  }
}
