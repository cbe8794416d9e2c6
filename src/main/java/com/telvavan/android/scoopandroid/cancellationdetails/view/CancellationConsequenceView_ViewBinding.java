/*
 * Binds a CancellationConsequenceView to its layout with Butter Knife. The constructor looks up
 * each required child view by id under the source view and stores it in the target's fields. It
 * also hooks the policy button's clicks to the target's onCancellationPolicyClicked. unbind
 * reverses this exactly once by nulling every field and removing the click listener.
 */
package com.telvavan.android.scoopandroid.cancellationdetails.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public class CancellationConsequenceView_ViewBinding implements Unbinder {
  /**
   * Holds the view until unbind; null afterwards is the marker that bindings were cleared.
   */
  private CancellationConsequenceView target;

  /**
   * Kept apart from the target's field so unbind can still remove the listener after the target
   * reference is dropped.
   */
  private View cancellationPolicyView;

  @UiThread
  public CancellationConsequenceView_ViewBinding(CancellationConsequenceView target) {
    // Uses the view itself as the root for lookups, so every bound id must sit inside this view's
    // own hierarchy.
    this(target, target);
  }

  @UiThread
  public CancellationConsequenceView_ViewBinding(final CancellationConsequenceView target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has another type, naming the
    // field from the description string in its message.
    target.consequenceTitle = Utils.findRequiredViewAsType(source, R.id.cancellation_consequence_title, "field 'consequenceTitle'", TextView.class);
    target.consequenceDescription = Utils.findRequiredViewAsType(source, R.id.cancellation_consequence_description, "field 'consequenceDescription'", TextView.class);
    target.quantityText = Utils.findRequiredViewAsType(source, R.id.cancellation_consequence_quantity_text, "field 'quantityText'", TextView.class);
    target.quantityLayout = Utils.findRequiredViewAsType(source, R.id.cancellation_consequence_fee_layout, "field 'quantityLayout'", LinearLayout.class);
    target.quantity = Utils.findRequiredViewAsType(source, R.id.cancellation_consequence_quantity, "field 'quantity'", TextView.class);
    target.buddyList = Utils.findRequiredViewAsType(source, R.id.cancellation_consequence_buddy_list, "field 'buddyList'", LinearLayout.class);
    target.waiverLayout = Utils.findRequiredViewAsType(source, R.id.cancellation_consequence_waiver, "field 'waiverLayout'", RelativeLayout.class);
    target.waiverTitle = Utils.findRequiredViewAsType(source, R.id.cancellation_consequence_fee_waiver_title, "field 'waiverTitle'", TextView.class);
    target.waiverDetail = Utils.findRequiredViewAsType(source, R.id.cancellation_consequence_fee_waiver_detail, "field 'waiverDetail'", TextView.class);
    target.routeBlockLayout = Utils.findRequiredViewAsType(source, R.id.cancellation_consequence_route_block_layout, "field 'routeBlockLayout'", LinearLayout.class);
    // Found once as a plain View so the same instance serves both the typed field and the click
    // listener below.
    View view = Utils.findRequiredView(source, R.id.cancellation_consequence_policy, "field 'cancellationPolicy' and method 'onCancellationPolicyClicked'");
    target.cancellationPolicy = Utils.castView(view, R.id.cancellation_consequence_policy, "field 'cancellationPolicy'", ScoopButton.class);
    cancellationPolicyView = view;
    // The debouncing listener filters rapid repeat clicks, so a double tap opens the policy once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCancellationPolicyClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CancellationConsequenceView target = this.target;
    // A second unbind throws, so callers must pair each binding with one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.consequenceTitle = null;
    target.consequenceDescription = null;
    target.quantityText = null;
    target.quantityLayout = null;
    target.quantity = null;
    target.buddyList = null;
    target.waiverLayout = null;
    target.waiverTitle = null;
    target.waiverDetail = null;
    target.routeBlockLayout = null;
    target.cancellationPolicy = null;

    // Clearing the listener drops the anonymous class that captures the target, so the view no
    // longer reaches it through the click handler.
    cancellationPolicyView.setOnClickListener(null);
    cancellationPolicyView = null;
  }
}
