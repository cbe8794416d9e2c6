/*
 * Wraps the root LinearLayout of view_cancel_impact_on_balance without exposing any child views;
 * inflate builds the tree, and bind only checks and casts the root.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvavan.android.scoopandroid.R;

public final class ViewCancelImpactOnBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewCancelImpactOnBalanceBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCancelImpactOnBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCancelImpactOnBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets the root take layout parameters from parent without
    // being added to it; the step below adds it only on request, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.view_cancel_impact_on_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCancelImpactOnBalanceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with a ClassCastException.
    return new ViewCancelImpactOnBalanceBinding((LinearLayout) rootView);
  }
}
