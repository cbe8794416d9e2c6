package com.telvavan.android.scoopandroid.secondseating.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

/**
 * Fills the layout's button field by looking up its id under a source view, and nulls it again on
 * unbind. The one-argument constructor uses the layout itself as the source.
 */
public class SecondSeatingDriverTripRequestDetailsLayout_ViewBinding implements Unbinder {
  private SecondSeatingDriverTripRequestDetailsLayout target;

  @UiThread
  public SecondSeatingDriverTripRequestDetailsLayout_ViewBinding(SecondSeatingDriverTripRequestDetailsLayout target) {
    this(target, target);
  }

  @UiThread
  public SecondSeatingDriverTripRequestDetailsLayout_ViewBinding(
      SecondSeatingDriverTripRequestDetailsLayout target, View source) {
    this.target = target;

    // Throws if the id is missing or the view found there is not a ScoopButton.
    target.tripRequestDetailsButton = Utils.findRequiredViewAsType(source, R.id.ss_prospect_trip_request_details_button, "field 'tripRequestDetailsButton'", ScoopButton.class);
  }

  /**
   * Nulls the stored target before the field, so a second unbind throws "Bindings already
   * cleared".
   */
  @Override
  @CallSuper
  public void unbind() {
    SecondSeatingDriverTripRequestDetailsLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tripRequestDetailsButton = null;
  }
}
