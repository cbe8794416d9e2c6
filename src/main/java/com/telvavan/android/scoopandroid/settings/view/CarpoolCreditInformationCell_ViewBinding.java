/*
 * Generated ButterKnife binder for CarpoolCreditInformationCell. It finds the title, expiration,
 * source and redeem views by id and assigns them to the cell, and unbind nulls them. It attaches
 * no listeners; the cell sets the redeem click listener itself after binding.
 */
package com.telvavan.android.scoopandroid.settings.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class CarpoolCreditInformationCell_ViewBinding implements Unbinder {
  private CarpoolCreditInformationCell target;

  @UiThread
  public CarpoolCreditInformationCell_ViewBinding(CarpoolCreditInformationCell target) {
    // The single-argument form uses the cell as the root that is searched for the views.
    this(target, target);
  }

  @UiThread
  public CarpoolCreditInformationCell_ViewBinding(CarpoolCreditInformationCell target, View source
) {
    this.target = target;

    // Throws if a view is missing or has the wrong type, and the message names the field.
    target.carpoolCreditTitle = Utils.findRequiredViewAsType(source, R.id.cell_carpool_credit_title, "field 'carpoolCreditTitle'", TextView.class);
    target.carpoolCreditExpiration = Utils.findRequiredViewAsType(source, R.id.cell_carpool_credit_expiration, "field 'carpoolCreditExpiration'", TextView.class);
    target.carpoolCreditSource = Utils.findRequiredViewAsType(source, R.id.cell_carpool_credit_source, "field 'carpoolCreditSource'", TextView.class);
    target.redeemLayout = Utils.findRequiredViewAsType(source, R.id.cell_carpool_credit_redeem, "field 'redeemLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarpoolCreditInformationCell target = this.target;
    // target is cleared first, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carpoolCreditTitle = null;
    target.carpoolCreditExpiration = null;
    target.carpoolCreditSource = null;
    target.redeemLayout = null;
  }
}
