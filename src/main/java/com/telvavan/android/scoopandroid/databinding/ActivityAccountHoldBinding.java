/*
 * Turns the activity_account_hold layout into typed view references. inflate builds the tree, and
 * bind resolves the two required children in order, throwing a NullPointerException that names the
 * first ID it cannot find.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

/**
 * Binding for activity_account_hold: a RelativeLayout root with a FrameLayout container and a
 * toolbar.
 */
public final class ActivityAccountHoldBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout containerAccountHold;

  @NonNull
  public final Toolbar toolbarAccountHold;

  /**
   * Private and reached only from bind once both children are found, so neither field is ever
   * null.
   */
  private ActivityAccountHoldBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout containerAccountHold, @NonNull Toolbar toolbarAccountHold) {
    this.rootView = rootView;
    this.containerAccountHold = containerAccountHold;
    this.toolbarAccountHold = toolbarAccountHold;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountHoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, the parent only shapes the root's layout params. With true, the
   * root is also added as the parent's last child, which needs a non-null parent.
   */
  @NonNull
  public static ActivityAccountHoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account_hold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountHoldBinding bind(@NonNull View rootView) {
    // Each lookup leaves its ID in id, so a missing view breaks out with the ID to report.
    int id;
    missingId: {
      id = R.id.container_account_hold;
      // For example, if the layout lacks container_account_hold, this returns null and the break
      // leaves id at that ID, so the toolbar lookup is never tried.
      FrameLayout containerAccountHold = ViewBindings.findChildViewById(rootView, id);
      if (containerAccountHold == null) {
        break missingId;
      }

      id = R.id.toolbar_account_hold;
      Toolbar toolbarAccountHold = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAccountHold == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityAccountHoldBinding((RelativeLayout) rootView, containerAccountHold,
          toolbarAccountHold);
    }
    // getResourceName yields the full package:type/entry name of the failing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
