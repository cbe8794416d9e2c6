/*
 * Binds the three waiver views of a CancellationsImpactOnBalanceView to its fields by id under
 * source, and sets them to null again on unbind so the target no longer holds them.
 */
package com.telvavan.android.scoopandroid.cancellations.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class CancellationsImpactOnBalanceView_ViewBinding implements Unbinder {
  private CancellationsImpactOnBalanceView target;

  @UiThread
  public CancellationsImpactOnBalanceView_ViewBinding(
      CancellationsImpactOnBalanceView target) {
    // With no separate source, the view itself is searched, so its inflated children must already
    // be in place.
    this(target, target);
  }

  @UiThread
  public CancellationsImpactOnBalanceView_ViewBinding(CancellationsImpactOnBalanceView target,
      View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing under source or has the wrong type.
    target.feeWaiverApplied = Utils.findRequiredViewAsType(source, R.id.fee_waiver_applied, "field 'feeWaiverApplied'", TextView.class);
    target.feeWaivedLayout = Utils.findRequiredViewAsType(source, R.id.fee_waived_layout, "field 'feeWaivedLayout'", RelativeLayout.class);
    target.feeWaiverAppliedDetail = Utils.findRequiredViewAsType(source, R.id.fee_waiver_applied_detail, "field 'feeWaiverAppliedDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancellationsImpactOnBalanceView target = this.target;
    // Unbind works once; a repeat call throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feeWaiverApplied = null;
    target.feeWaivedLayout = null;
    target.feeWaiverAppliedDetail = null;
  }
}
