/*
 * Assigns AccountHoldStepsView's divider, header and list container fields by id, and sets them
 * back to null on unbind; calling unbind a second time throws.
 */
package com.telvavan.android.scoopandroid.accountholds.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class AccountHoldStepsView_ViewBinding implements Unbinder {
  private AccountHoldStepsView target;

  @UiThread
  public AccountHoldStepsView_ViewBinding(AccountHoldStepsView target) {
    this(target, target);
  }

  @UiThread
  public AccountHoldStepsView_ViewBinding(AccountHoldStepsView target, View source) {
    this.target = target;

    // The divider is looked up as a plain View, so any view type with that id fits, while the
    // other two must be a TextView and a LinearLayout.
    target.stepsDivider = Utils.findRequiredView(source, R.id.view_account_hold_steps_divider, "field 'stepsDivider'");
    target.stepsHeader = Utils.findRequiredViewAsType(source, R.id.tv_account_hold_steps_header, "field 'stepsHeader'", TextView.class);
    target.remediationListContainer = Utils.findRequiredViewAsType(source, R.id.layout_remediation_list_container, "field 'remediationListContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountHoldStepsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stepsDivider = null;
    target.stepsHeader = null;
    target.remediationListContainer = null;
  }
}
