/*
 * Wraps the account-hold steps layout so its header text, list container and two divider views are
 * reachable as typed fields. The inflate overloads inflate the layout, optionally add it to a
 * parent, and hand the root to bind. bind resolves all four children by resource ID, and the root
 * must be a LinearLayout.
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

public final class ViewAccountHoldStepsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so only generic View calls such as visibility changes are available
   * without a cast.
   */
  @NonNull
  public final View dividerRemediationList;

  /**
   * Found by ID inside the root, so it is a child of the root and not the root itself.
   */
  @NonNull
  public final LinearLayout layoutRemediationListContainer;

  @NonNull
  public final TextView tvAccountHoldStepsHeader;

  @NonNull
  public final View viewAccountHoldStepsDivider;

  private ViewAccountHoldStepsBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerRemediationList,
      @NonNull LinearLayout layoutRemediationListContainer,
      @NonNull TextView tvAccountHoldStepsHeader,
      @NonNull View viewAccountHoldStepsDivider) {
    this.rootView = rootView;
    this.dividerRemediationList = dividerRemediationList;
    this.layoutRemediationListContainer = layoutRemediationListContainer;
    this.tvAccountHoldStepsHeader = tvAccountHoldStepsHeader;
    this.viewAccountHoldStepsDivider = viewAccountHoldStepsDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountHoldStepsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountHoldStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the parent supplies layout parameters only; the view is added below
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_account_hold_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountHoldStepsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out at once, so later views are not
    // searched and only that first missing ID reaches the exception.
    missingId: {
      id = R.id.divider_remediation_list;
      View dividerRemediationList = ViewBindings.findChildViewById(rootView, id);
      if (dividerRemediationList == null) {
        break missingId;
      }

      id = R.id.layout_remediation_list_container;
      LinearLayout layoutRemediationListContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemediationListContainer == null) {
        break missingId;
      }

      id = R.id.tv_account_hold_steps_header;
      TextView tvAccountHoldStepsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountHoldStepsHeader == null) {
        break missingId;
      }

      id = R.id.view_account_hold_steps_divider;
      View viewAccountHoldStepsDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewAccountHoldStepsDivider == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here after every lookup has already succeeded.
      return new ViewAccountHoldStepsBinding((LinearLayout) rootView, dividerRemediationList,
          layoutRemediationListContainer, tvAccountHoldStepsHeader, viewAccountHoldStepsDivider);
    }
    // Resolves id, still set to the failed lookup, to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
