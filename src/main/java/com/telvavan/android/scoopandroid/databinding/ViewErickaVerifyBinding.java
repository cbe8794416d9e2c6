/*
 * Wraps the view_ericka_verify layout, whose root is a RoundedLinearLayout and which has no bound
 * children. bind only null-checks and casts the root, and both inflate overloads route through it.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.RoundedLinearLayout;

public final class ViewErickaVerifyBinding implements ViewBinding {
  @NonNull
  private final RoundedLinearLayout rootView;

  /**
   * Private; bind is the only caller.
   */
  private ViewErickaVerifyBinding(@NonNull RoundedLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoundedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewErickaVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewErickaVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the return value as the RoundedLinearLayout root. Attachment to a
    // non-null parent is done by hand below.
    View root = inflater.inflate(R.layout.view_ericka_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewErickaVerifyBinding bind(@NonNull View rootView) {
    // A cast of null succeeds, so this explicit check is what stops a null root from being stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a RoundedLinearLayout throws ClassCastException here.
    return new ViewErickaVerifyBinding((RoundedLinearLayout) rootView);
  }
}
