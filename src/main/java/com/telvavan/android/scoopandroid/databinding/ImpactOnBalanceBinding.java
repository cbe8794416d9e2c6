/*
 * Binds the impact-on-balance layout, a LinearLayout holding a details text view and a fee-waived
 * text view. The inflate overloads inflate the layout and hand the root to bind. bind finds both
 * views by id, in that order, and throws naming the first one missing.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

/**
 * Only bind constructs this holder, after confirming both text views exist.
 */
public final class ImpactOnBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView impactOnBalanceDetails;

  @NonNull
  public final TextView impactOnBalanceFeeWaived;

  private ImpactOnBalanceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView impactOnBalanceDetails, @NonNull TextView impactOnBalanceFeeWaived) {
    this.rootView = rootView;
    this.impactOnBalanceDetails = impactOnBalanceDetails;
    this.impactOnBalanceFeeWaived = impactOnBalanceFeeWaived;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImpactOnBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImpactOnBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation; attaching happens separately when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.impact_on_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImpactOnBalanceBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view is reported by its resource name.
    int id;
    // If details is missing, the block exits at once, and the fee-waived view is never checked.
    missingId: {
      id = R.id.impact_on_balance_details;
      TextView impactOnBalanceDetails = ViewBindings.findChildViewById(rootView, id);
      if (impactOnBalanceDetails == null) {
        break missingId;
      }

      id = R.id.impact_on_balance_fee_waived;
      TextView impactOnBalanceFeeWaived = ViewBindings.findChildViewById(rootView, id);
      if (impactOnBalanceFeeWaived == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or it throws ClassCastException.
      return new ImpactOnBalanceBinding((LinearLayout) rootView, impactOnBalanceDetails,
          impactOnBalanceFeeWaived);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
