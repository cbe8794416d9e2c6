/*
 * Holds typed references to the views of the view_cancel_fee_waived layout: a checkmark image and
 * two text views under a RelativeLayout root. inflate builds the view tree and hands it to bind,
 * which looks up each child by id and fails on the first id it cannot find. Otherwise it returns a
 * binding whose fields are all non-null.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class ViewCancelFeeWaivedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkmark;

  /**
   * Refers to the same RelativeLayout object that getRoot returns, not to a separate child view.
   */
  @NonNull
  public final RelativeLayout feeWaivedLayout;

  @NonNull
  public final TextView feeWaiverApplied;

  @NonNull
  public final TextView feeWaiverAppliedDetail;

  private ViewCancelFeeWaivedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView checkmark, @NonNull RelativeLayout feeWaivedLayout,
      @NonNull TextView feeWaiverApplied, @NonNull TextView feeWaiverAppliedDetail) {
    this.rootView = rootView;
    this.checkmark = checkmark;
    this.feeWaivedLayout = feeWaivedLayout;
    this.feeWaiverApplied = feeWaiverApplied;
    this.feeWaiverAppliedDetail = feeWaiverAppliedDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCancelFeeWaivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCancelFeeWaivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; it is applied afterwards through addView, so
    // a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_cancel_fee_waived, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCancelFeeWaivedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id tried, so a break reports the first missing view in the order
    // checkmark, fee_waiver_applied, fee_waiver_applied_detail; if only the detail text is absent,
    // the error ends in id/fee_waiver_applied_detail.
    missingId: {
      id = R.id.checkmark;
      ImageView checkmark = ViewBindings.findChildViewById(rootView, id);
      if (checkmark == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than by lookup, so this field can never raise the
      // missing-id error.
      RelativeLayout feeWaivedLayout = (RelativeLayout) rootView;

      id = R.id.fee_waiver_applied;
      TextView feeWaiverApplied = ViewBindings.findChildViewById(rootView, id);
      if (feeWaiverApplied == null) {
        break missingId;
      }

      id = R.id.fee_waiver_applied_detail;
      TextView feeWaiverAppliedDetail = ViewBindings.findChildViewById(rootView, id);
      if (feeWaiverAppliedDetail == null) {
        break missingId;
      }

      return new ViewCancelFeeWaivedBinding((RelativeLayout) rootView, checkmark, feeWaivedLayout,
          feeWaiverApplied, feeWaiverAppliedDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
